/*
 * Binds trade-record maps to item_wallet_trade_records rows, each with a type icon, a name, the
 * createDate string and an amount line. The icon comes from Util.getCardTradeTypeIcon for the
 * tradeType, but tradeType "122" or "120" with tradeStatus "11" switches it to the in-wait
 * drawable. When DATA_TYPE_1 is "1" the amount is masked; otherwise prefix, formatted amount and
 * currency are joined. Row views are recycled through a ViewHolder stored as the tag.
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

/**
 * 钱包交易记录列表
 * 
 * 
 */
public class WalletTradeRecordsAdapter extends BaseAdapter {
	// 交易记录数据源
	List<Map<String, Object>> commonAccounts;
	Context mContext;

	public WalletTradeRecordsAdapter(Context context,
			List<Map<String, Object>> commonAccounts) {
		this.commonAccounts = commonAccounts;
		mContext = context;
	}

	@Override
	public int getCount() {
		if (commonAccounts != null) {
			return commonAccounts.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts != null) {
			return commonAccounts.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 对应item_wallet_trade_records.xml
		ViewHolder viewHoder;
		Map<String, Object> m = commonAccounts.get(position);
		// 判断是否缓存了ViewHoder
		if (convertView == null) {
			viewHoder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_wallet_trade_records, null);
			viewHoder.img_type = (ImageView) convertView
					.findViewById(R.id.img_item_account_trade_records_type);
			viewHoder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_account_trade_records_name);
			viewHoder.tv_date = (TextView) convertView
					.findViewById(R.id.tv_item_account_trade_records_date);
			viewHoder.tv_amount = (TextView) convertView
					.findViewById(R.id.tv_item_account_trade_records_amount);
			convertView.setTag(viewHoder);
		} else {
			viewHoder = (ViewHolder) convertView.getTag();
		}
		viewHoder.img_type.setImageResource(Util
				.getCardTradeTypeIcon((String) m.get("tradeType")));
		// This check must run after the type icon is set, because it only overrides that icon;
		// rows that fail the test keep the icon from getCardTradeTypeIcon, and since every bind
		// sets an icon first, a recycled view never keeps the in-wait drawable by mistake.
		if (("122".equals((String) m.get("tradeType")) || "120"
				.equals((String) m.get("tradeType")))
				&& (m.get("tradeStatus") != null && "11"
						.equals(m.get("tradeStatus")))) {
			// 处理中
			viewHoder.img_type
					.setImageResource(R.drawable.account_trade_records_in_wait);
		}

		// A non-empty tradeTypeTxt from the record wins; only when it is null or empty is the name
		// derived from the tradeType code through Util.getTradeTypeName.
		viewHoder.tv_name.setText((m.get("tradeTypeTxt") != null && !StringUtil
				.isEmpty((String) m.get("tradeTypeTxt")))
				? (String) m.get("tradeTypeTxt")
				: Util.getTradeTypeName(mContext, (String) m.get("tradeType")));
		viewHoder.tv_date.setText((String) m.get("createDate"));
		// Both branches write tv_amount, so a recycled row never shows a previous row's amount.
		if ("1".equals(m.get("DATA_TYPE_1"))) {
			// 隐藏金额
			viewHoder.tv_amount.setText("******");
		} else {
			// The three parts are joined with no separator, so prefix, the amount after
			// Util.numberShow and the currency code appear back to back.
			viewHoder.tv_amount.setText((String) m.get("prefix")
					+ Util.numberShow((String) m.get("amount"))
					+ (String) m.get("currency"));
		}

		return convertView;
	}

	class ViewHolder {
		ImageView img_type;
		TextView tv_name;
		TextView tv_date;
		TextView tv_amount;
	}
}
