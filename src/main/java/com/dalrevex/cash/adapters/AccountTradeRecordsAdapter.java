/*
 * Binds each trade-record map in the list to a row that shows a type icon, a name, a date and an
 * amount. getView inflates the row layout only when no view is recycled, caches its four child
 * views in a ViewHolder stored as the view's tag, and refills all four on every call, so a
 * recycled row never keeps an earlier record's values. A null list gives a count of zero, so no
 * rows are requested.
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
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class AccountTradeRecordsAdapter extends BaseAdapter {
	List<Map<String, Object>> commonAccounts;
	Context mContext; 
	
	public AccountTradeRecordsAdapter(Context con, List<Map<String, Object>> list) { 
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
		Map<String, Object> mTrade = commonAccounts.get(position);

		ViewHolder holder = null;
		View v = convertView;
		  
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(
					R.layout.item_account_trade_records, null);
			holder.img_type = (ImageView) v.findViewById(R.id.img_item_account_trade_records_type);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_item_account_trade_records_name);
			holder.tv_date = (TextView) v.findViewById(R.id.tv_item_account_trade_records_date); 
			holder.tv_amount = (TextView) v.findViewById(R.id.tv_item_account_trade_records_amount); 
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		
		// The icon comes first from the trade type. For types "120" and "122" with tradeStatus
		// "11", it is then replaced by the waiting icon, so the later call wins.
		holder.img_type.setImageResource(Util.getCardTradeTypeIcon((String) mTrade.get("tradeType"))); 
		if("122".equals((String) mTrade.get("tradeType")) || "120".equals((String) mTrade.get("tradeType"))){ 
			if(mTrade.get("tradeStatus")!=null && "11".equals(mTrade.get("tradeStatus"))){
				holder.img_type.setImageResource(R.drawable.account_trade_records_in_wait); 
			}
		}
		// A non-empty tradeTypeTxt from the record is shown as it is. Otherwise the name is looked
		// up from tradeType through Util.getTradeTypeName.
		holder.tv_name.setText((mTrade.get("tradeTypeTxt")!=null && !StringUtil.isEmpty((String) mTrade.get("tradeTypeTxt")))?(String) mTrade.get("tradeTypeTxt"):Util.getTradeTypeName(mContext, (String) mTrade.get("tradeType"))); 
		holder.tv_date.setText((String) mTrade.get("createDate")); 
		// The amount text joins three parts with no separators: the record's prefix, the amount
		// formatted by Util.numberShow, and the currency.
		holder.tv_amount.setText((String) mTrade.get("prefix") +Util.numberShow((String) mTrade.get("amount")) + (String) mTrade.get("currency")); 
		
		return v;
	}

	class ViewHolder { 
		ImageView img_type;
		TextView tv_name;
		TextView tv_date;  
		TextView tv_amount; 
 
	}

	 
}
