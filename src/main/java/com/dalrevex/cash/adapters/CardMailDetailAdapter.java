/*
 * Draws a vertical timeline of tracking steps, one map per row, each with a desc and a time. Row 0
 * gets a blue point sized through Util.setWidth and Util.setHeight, a hidden upper connector and
 * distinct text colours. Later rows use a gray point, the layout's original point size and gray
 * text. The last row hides its lower connector, so the line ends at the final point.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class CardMailDetailAdapter extends BaseAdapter {
	List<Map> commonAccounts;
	Context mContext; 
	
	public CardMailDetailAdapter(Context con, List<Map> list) { 
		this.commonAccounts = list;
		this.mContext = con;
	}

	@Override
	public int getCount() {
		return commonAccounts != null ? commonAccounts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return commonAccounts != null ? commonAccounts.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.log("CardMailDetailAdapter:position="+position);
		Map mTrade = commonAccounts.get(position);

		ViewHolder holder = null;
		View v = convertView;
		  
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(
					R.layout.item_card_order_mail, null);
			holder.tv_location = (TextView) v.findViewById(R.id.tv_item_card_mail_location);
			holder.tv_time = (TextView) v.findViewById(R.id.tv_item_card_mail_time);
			holder.tv_top = (TextView) v.findViewById(R.id.tv_item_card_mail_top);
			holder.tv_bottom = (TextView) v.findViewById(R.id.tv_item_card_mail_bottom);
			holder.img_point = (ImageView) v.findViewById(R.id.img_item_card_mail_point);
			// The point's layout params from the inflated layout are saved once per view. This
			// lets a recycled view that was row 0 get its original size back.
			holder.pointParams = holder.img_point.getLayoutParams();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		} 
		// Each branch sets every property that the other branch changes, so a recycled view
		// carries nothing over from its previous position.
		if(position == 0){
			holder.img_point.setImageResource(R.drawable.card_mail_blue_point);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(Util.setWidth("10"), Util.setHeight("10"));
			holder.img_point.setLayoutParams(linearParams);//利用LayoutParams重新设置值
			holder.tv_top.setVisibility(View.INVISIBLE);
			holder.tv_location.setTextColor(mContext.getResources().getColor(R.color.black_19));
			holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.green_00));

		}else{
			holder.img_point.setImageResource(R.drawable.card_mail_gray_point);
			holder.img_point.setLayoutParams(holder.pointParams);
			holder.tv_top.setVisibility(View.VISIBLE);
			holder.tv_location.setTextColor(mContext.getResources().getColor(R.color.gray_73));
			holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray_73));
		}
		// With a single row, position 0 is also the last row, so it hides both connectors.
		if(position == commonAccounts.size()-1){
			holder.tv_bottom.setVisibility(View.INVISIBLE); 
		}else{
			holder.tv_bottom.setVisibility(View.VISIBLE); 
		}
		holder.tv_location.setText((String) mTrade.get("desc"));
		holder.tv_time.setText((String) mTrade.get("time"));   
		return v;
	} 
	 
	
	class ViewHolder {
		ImageView img_point;
		ViewGroup.LayoutParams pointParams;
		TextView tv_location;
		TextView tv_time; 
		TextView tv_top; 
		TextView tv_bottom; 

	} 
}
