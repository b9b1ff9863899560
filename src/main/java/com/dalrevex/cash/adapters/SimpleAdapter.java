/*
 * Feeds a ListView from a list of strings, one row per entry, each shown in the single text view
 * of item_simple. Row views are recycled: a ViewHolder is stored as the view's tag, so inflating
 * and findViewById happen only when the ListView has no old view to reuse. When the three-argument
 * constructor gets true, each string is passed through Util.getFront6AndEnd4 before display.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.Util;

import java.util.List;

/**
 * 简单的listview
 * 
 */
public class SimpleAdapter extends BaseAdapter {
	// 数据源
	List<String> commonAccounts;
	Context mContext;

	// 是否显示前6后4
	boolean show4 = false;

	/**
	 * Leaves show4 false, so every string is shown exactly as stored.
	 */
	public SimpleAdapter(Context context, List<String> commonAccounts) {
		this.commonAccounts = commonAccounts;
		mContext = context;
	}

	public SimpleAdapter(Context context, List<String> commonAccounts,
			boolean showCardNumber) {
		this.commonAccounts = commonAccounts;
		mContext = context;
		this.show4 = showCardNumber;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows and getView is never
		// reached with a null list.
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

		// 对应item_simple.xml
		ViewHolder viewHoder = null;
		// The item is read before the recycle branch; both branches end with a holder whose text
		// is overwritten, so a reused view never keeps an earlier row's string.
		String select = commonAccounts.get(position);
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

		if (show4) {
			viewHoder.tv_name.setText(Util.getFront6AndEnd4(select));
		} else {
			viewHoder.tv_name.setText(select);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;

	}
}
