/*
 * Lists language choices in a ListView, one row per map. Each row shows the LANGUAGE_TYPE text,
 * and the row whose LANGUAGE_SELECT flag is true gets a check image and a gray card background.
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

import java.util.List;
import java.util.Map;

public class LanguageAdapter extends BaseAdapter {

	Context mContext;
	
	List<Map<String,Object>> commonAccounts;// 语言信息
	
	public LanguageAdapter(Context context,List<Map<String,Object>> commonAccounts){
		this.commonAccounts = commonAccounts;
		mContext = context;
	}

	@Override
	public int getCount() {
		
		// A null list counts as empty, and getItem returns null for it.
		return commonAccounts!=null?commonAccounts.size():0;
	}

	@Override
	public Object getItem(int position) {
		
		
		return commonAccounts!=null?commonAccounts.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Map<String,Object> map = commonAccounts.get(position);
		
		ViewHolder viewHolder;
		// Rows are inflated once and their views cached in the tag; later calls reuse convertView
		// and only rebind.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_language, null);
			viewHolder.layout_contain = (LinearLayout) convertView.findViewById(R.id.layout_contain);
			viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_language_type);
			viewHolder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_language_national_flag);
			viewHolder.img_select = (ImageView) convertView.findViewById(R.id.img_item_language_select);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_type.setText((String)map.get("LANGUAGE_TYPE"));

		// LANGUAGE_SELECT is unboxed from Boolean, so every map needs a non-null value or this
		// throws NullPointerException. INVISIBLE rather than GONE keeps the check image's space in
		// the layout.
		viewHolder.img_select.setVisibility((Boolean) map.get("LANGUAGE_SELECT") ?View.VISIBLE:View.INVISIBLE);
		// Visibility and background are both set on every bind, so a recycled row loses its
		// previous selection look.
		viewHolder.layout_contain.setBackgroundResource((Boolean) map.get("LANGUAGE_SELECT") ?R.drawable.bg_card_gray_f5_r8:R.drawable.bg_white_card);

		return convertView;
		
	}
	
	 class ViewHolder {
		 LinearLayout layout_contain;
		 TextView tv_type;
		 ImageView img_flag;
		 ImageView img_select;
	  }

}
