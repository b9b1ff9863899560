/*
 * Binds card-order maps to rows that show the order number, the creation date, a coloured status
 * text and a card image. Views are recycled through a ViewHolder held in the view's tag. The
 * status text and the card image are chosen from the order's orderStatus and cardType codes, with
 * the text read through LanguageReadUtil.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardOrderRecordsAdapter extends BaseAdapter {
	/**
	 * Values are read as strings under the keys orderNo, createDate, orderStatus, cardType and
	 * affiliation.
	 */
	List<Map<String, String>> commonAccounts;
	Context mContext; 
	
	public CardOrderRecordsAdapter(Context con, List<Map<String, String>> list) { 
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
		Map<String, String> mTrade = commonAccounts.get(position);

		ViewHolder holder = null;
		View v = convertView;
		LogUtil.log("RECORDS_NUMBER", "position:"+position);
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(
					R.layout.item_card_order, null);
			holder.tv_status = (TextView) v.findViewById(R.id.tv_item_mastercard_order_status);
			holder.img_head = (ImageView) v.findViewById(R.id.img_item_order_head);
			holder.tv_number = (TextView) v.findViewById(R.id.tv_item_mastercard_order_number);
			holder.card_order = (TextView) v.findViewById(R.id.card_order);
			holder.tv_date = (TextView) v.findViewById(R.id.tv_item_mastercard_order_date); 
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		 // The label read for the card_order_list_number key is joined directly to orderNo, with
		 // nothing between them.
		 holder.tv_number.setText(LanguageReadUtil.getString(mContext, "card_order_list_number")+mTrade.get("orderNo"));  
		 // The createDate string is shown exactly as stored; no date formatting happens here.
		 holder.tv_date.setText(mTrade.get("createDate"));
		 // Only codes "1", "3", "4", "5" and "6" set text and colour. Any other code clears the
		 // text, so a recycled view does not keep the previous row's status.
		 String status = mTrade.get("orderStatus");
		if("1".equals(status)){
			holder.tv_status.setText(LanguageReadUtil.getString(mContext, "base_info_status_wait_review")); 
			holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_1f));        
		}else if("6".equals(status)){
			holder.tv_status.setText(LanguageReadUtil.getString(mContext, "card_order_status_add")); 
			holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red_e4));
		}else if("3".equals(status)){
			holder.tv_status.setText(LanguageReadUtil.getString(mContext, "card_order_status_card")); 
			holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_9f));
		}else if("4".equals(status)){
			holder.tv_status.setText(LanguageReadUtil.getString(mContext, "card_order_status_mail")); 
			holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.green_7e));
		}else if("5".equals(status)){
			holder.tv_status.setText(LanguageReadUtil.getString(mContext, "card_order_status_received")); 
			holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.purple_48));
		}else{
			holder.tv_status.setText("");
		}
		 // A non-empty cardType other than "1" shows a pending card image, chosen by affiliation.
		 // An empty cardType, or "1", shows the card_order_v image. For example, cardType "2" with
		 // affiliation "Unioncash" gives card_uc_wait, while cardType "2" with any other
		 // affiliation gives card_wait.
		 String virtualType = mTrade.get("cardType");
		if (!StringUtil.isEmpty(virtualType) && !"1".equals(virtualType)){
			// The affiliation match is exact and case-sensitive, so "unioncash" falls through to
			// card_wait.
			if ("Unioncash".equals(mTrade.get("affiliation"))) {
				holder.img_head.setBackgroundResource(R.drawable.card_uc_wait);
			} else {
				holder.img_head.setBackgroundResource(R.drawable.card_wait);
			}
		}else{
			holder.img_head.setBackgroundResource(R.drawable.card_order_v);   
		}
		return v;
	} 
	
	class ViewHolder{
		TextView card_order;
		ImageView img_head;
		TextView tv_number;
		TextView tv_status;
		TextView tv_date;
	}

	
}
