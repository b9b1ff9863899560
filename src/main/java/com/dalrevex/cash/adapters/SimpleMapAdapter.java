/*
 * Feeds a ListView from a list of string maps and shows one value per row, the one stored under
 * showKey, in the single text view of item_simple. Row views are recycled through a ViewHolder
 * kept as the view's tag, and a null list is treated as empty.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.cash.R;

import java.util.List;
import java.util.Map;

/**
 * 简单的listview
 * 
 */
public class SimpleMapAdapter extends BaseAdapter {
	// 数据源
	List<Map<String, String>> commonAccounts;
	Context mContext;

	// 显示的字段key
	String showKey;

	public SimpleMapAdapter(Context context,
			List<Map<String, String>> commonAccounts, String showKey) {
		this.commonAccounts = commonAccounts;
		mContext = context;
		// The same key is used for every row; a map without that key gives null from m.get, and
		// that null is what setText receives.
		this.showKey = showKey;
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
			// Returns the whole map, not just the shown value, so a click handler can read any
			// field of the row.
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

		// 对应item_simple.xml
		ViewHolder viewHoder = null;
		Map<String, String> m = commonAccounts.get(position);
		// 判断是否缓存了ViewHoder
		if (convertView == null) {
			viewHoder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_simple, null);
			viewHoder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_simple_context);
			convertView.setTag(viewHoder);
		} else {
			viewHoder = (ViewHolder) convertView.getTag();
		}

		// Set on every bind, including recycled views, so no stale text from another row survives.
		viewHoder.tv_name.setText(m.get(showKey));

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;

	}
}
