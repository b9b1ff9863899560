/*
 * Renders trade records, each an untyped map from the list, as rows with a type label and optional
 * note, an icon, a date and a signed amount. A tap on a row reaches the OnDialogListener as
 * message 1068 with the position under DATA_NUMBER. getView derives every field from the map on
 * each bind and sets colours and visibility explicitly, since row views are recycled through the
 * ViewHolder tag. The text colours a row has when first inflated are saved in its holder, so later
 * binds can return to them after showing a record in gray.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class CurrencyRecordsAdapter extends BaseAdapter{
	Context mContext;
	/**
	 * Backing records. A null list makes getCount 0 and getItem null.
	 */
	List<Map<String, Object>> commonAccounts;
	OnDialogListener mListener;
	boolean isCanLoadMore = false;
	private static final int TYPE_CONTENT	= 0; //正常_内容
	private static final int TYPE_FOOTER	= 1; //尾部
	public CurrencyRecordsAdapter(Context mContext, OnDialogListener listener,
								  List<Map<String, Object>> commonAccounts){
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = listener;
	}
	
	@Override
	public int getCount() {
		if(commonAccounts != null){
			return commonAccounts.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(commonAccounts != null){
			return commonAccounts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Map<String, Object> map = commonAccounts.get(position);
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_currency_trade_records, null);
			holder.tv_amount = (TextView) convertView.findViewById(R.id.tv_item_currency_trade_records_amount);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_item_currency_trade_records_date);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_currency_trade_records_type);
			holder.tv_type_notice = (TextView) convertView.findViewById(R.id.tv_item_currency_trade_records_type_notice);
			holder.img_type = (ImageView) convertView.findViewById(R.id.img_type);
			holder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_currency_trade_records);
			// Captured once from the freshly inflated layout before any bind changes them, so they
			// hold the layout's own colours.
			holder.amountColors = holder.tv_amount.getTextColors();
			holder.typeColors = holder.tv_type.getTextColors();
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Types 120 and 121 always take their label from Util.getTradeTypeName. Other types prefer
		// a non-empty tradeTypeTxt from the record and fall back to the same lookup.
		if("121".equals
				(map.get("tradeType"))
				|| "120".equals
				(map.get("tradeType"))){
			holder.tv_type.setText(Util.getTradeTypeName(mContext, (String) map.get("tradeType")));
		}else{
			holder.tv_type.setText(map.get("tradeTypeTxt") != null
					&& !StringUtil.isEmpty((String) map.get("tradeTypeTxt")) ?
					(String) map.get("tradeTypeTxt") : Util.getTradeTypeName(mContext, (String) map.get("tradeType")));
		}

		//设置交易类型附注
		if(map.get("tradeTypeSign") != null && !StringUtil.isEmpty((String) map.get("tradeTypeSign"))){
			// A tradeTypeSign of "fee", for example, shows as "(fee)". The view is hidden when the
			// sign is missing or empty, so a recycled row drops an earlier note.
			holder.tv_type_notice.setText("(" + (String) map.get("tradeTypeSign") + ")");
			holder.tv_type_notice.setVisibility(View.VISIBLE);
		}else{
			holder.tv_type_notice.setVisibility(View.GONE);
		}

		// The chosen label is cut before its first "(", e.g. "Transfer(in)" becomes "Transfer". A
		// label starting with "(" ends up empty.
		if(!StringUtil.isEmpty(holder.tv_type.getText().toString()) && holder.tv_type.getText().toString().contains("(")){
			holder.tv_type.setText(holder.tv_type.getText().toString().substring(0, holder.tv_type.getText().toString().indexOf("(")));
		}
		// The icon comes from tradeType when present. Without it the prefix decides: "-" gives the
		// outgoing icon, any other prefix the incoming one, and with neither the image is left
		// unchanged.
		if(map.get("tradeType") != null){
			holder.img_type.setImageResource(Util.getTradeTypeIcon((String) map.get("tradeType")));
		}else{
			if(map.get("prefix") != null){
				holder.img_type.setImageResource("-".equals(map.get("prefix")) ? R.drawable.trade_type_out : R.drawable.trade_type_in);
			}
		}

		//交易类型122、120且状态为11--显示灰色
		if(map.get("tradeType") != null
				&& ("122".equals((String) map.get("tradeType"))
				|| "120".equals((String) map.get("tradeType")))
				&& map.get("tradeStatus") != null && "11".equals((String) map.get("tradeStatus"))) {
			// In the else branch the saved colour lists are put back, undoing gray left on this
			// recycled row by an earlier record.
			holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.text_gray_A));
			holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.text_gray_A));
		}else{
			holder.tv_amount.setTextColor(holder.amountColors);
			holder.tv_type.setTextColor(holder.typeColors);
		}

		holder.tv_date.setText((String)map.get("createDate"));
		// A DATA_TYPE_1 of "1" hides the amount behind six asterisks. Otherwise the optional
		// prefix goes before Util.numberShow of the amount, e.g. prefix "-" and amount "5" give
		// "-" followed by numberShow's rendering of "5".
		if("1".equals(map.get("DATA_TYPE_1"))){
			holder.tv_amount.setText("******");
		}else{
			holder.tv_amount.setText((map.get("prefix") != null ? (String)map.get("prefix") : "") + Util.numberShow((String)map.get("amount")));
		}
		
		LogUtil.log("RECORDS_NUMBER", "position:" + position);
		// Set on every bind, so the captured position is the current row's. The parameter is
		// declared final for this anonymous class.
		holder.layout_item.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
				if (mListener != null) {
					Message message = new Message();
					message.what = 1068;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					message.setData(bundle);
					mListener.onDialog(message);
				}
			}
		});
		return convertView;
		}

	/**
	 * Besides the cached views, keeps the row's original amount and type colour lists for undoing
	 * gray.
	 */
	class ViewHolder{
		TextView tv_date;
		TextView tv_amount;
		TextView tv_type;
		TextView tv_type_notice;
		ImageView img_type;
		LinearLayout layout_item;
		ColorStateList amountColors;
		ColorStateList typeColors;
	}
}
