/*
 * Lists card accounts, one row per map, and each row holds a nested ListView of that card's
 * balances. For every row, getView reuses or inflates the view through PersonViewHolder, shows the
 * card number through Util.getFront6AndEnd4, picks a background from cardType, and builds a fresh
 * CardBalanceAdapter over the map's "info" list. A tap on a nested item and a tap on the row
 * container both send the same message to the shared OnDialogListener: code 1069, carrying the
 * card's intactCardNo and cardType.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class CardAccountAdapter extends BaseAdapter {
	/**
	 * Each map is read for intactCardNo, cardType and an "info" list of balance maps, which the
	 * nested adapter uses.
	 */
	List<Map> commonAccounts;
	OnDialogListener mListener;
	Context mContext;

	public CardAccountAdapter(Context con, OnDialogListener myDialog, List<Map> list) {
		this.commonAccounts = list;
		this.mListener = myDialog;
		this.mContext = con;
	}

	@Override
	public int getCount() {
		return commonAccounts != null ? commonAccounts.size() : 0;
	}

	@Override
	public Map getItem(int position) {
		return commonAccounts != null ? commonAccounts.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getPersonViewHolderView(position,convertView,parent);
	}

	public View getPersonViewHolderView(final int position, View convertView, ViewGroup parent) {
		final Map mTrade = commonAccounts.get(position);
		PersonViewHolder holder = null;
		View v = convertView;
		if (v == null) {
			holder = new PersonViewHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_account_number, null);
			holder.img_account_type = (ImageView) v.findViewById(R.id.img_item_account_number_type);
			holder.tv_account_name = (TextView) v.findViewById(R.id.tv_item_account_number_name);
			holder.list_container = (ListView) v.findViewById(R.id.list_item_account_number_container);
			holder.layout_container = (LinearLayout) v.findViewById(R.id.layout_item_account_number_container);
			holder.layout_back = (LinearLayout) v.findViewById(R.id.layout_item_card_number_back);
			v.setTag(holder);
		} else {
			holder = (PersonViewHolder) v.getTag();
		}
		holder.img_account_type.setImageResource(R.drawable.card_master_head);
		holder.tv_account_name.setText(Util.getFront6AndEnd4((String) mTrade.get("intactCardNo")));
		// Card type "2" gets the blue top background. Every other value, including a missing one,
		// gets the default card background.
		if ("2".equals((String) mTrade.get("cardType"))) {
			holder.layout_back.setBackgroundResource(R.drawable.bg_card_blue_top_8);
		} else {
			holder.layout_back.setBackgroundResource(R.drawable.card_account_back_v);
		}
		// The nested adapter is rebuilt on each call, so a recycled row shows the balances of the
		// card it now displays. It is given the same listener, so taps on its row containers also
		// report there.
		CardBalanceAdapter mTradeAdapter = new CardBalanceAdapter(mContext, mListener, (List<Map>) mTrade.get("info"));
		holder.list_container.setAdapter(mTradeAdapter);
		// The listener is set again on each call because it closes over this row's map. Keeping a
		// recycled view's old listener would report the previous card.
		holder.list_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
				Message message = new Message();
				message.what = 1069;
				Bundle bundle = new Bundle();
				bundle.putString("DATA_NUMBER", (String) mTrade.get("intactCardNo"));
				bundle.putString("DATA_TYPE", (String) mTrade.get("cardType"));
				message.setData(bundle);
				mListener.onDialog(message);
			}

		});

		// This sends the same message as the item-click path, so a tap on the card container
		// reports the card's number and type.
		holder.layout_container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 1069;
				Bundle bundle = new Bundle();
				bundle.putString("DATA_NUMBER", (String) mTrade.get("intactCardNo"));
				bundle.putString("DATA_TYPE", (String) mTrade.get("cardType"));
				message.setData(bundle);
				mListener.onDialog(message);
			}
		});
		return v;
	}

	private boolean isSelect(Map<String, Object> trade) {
		return false;
	}

	class PersonViewHolder {
		ImageView img_account_type;
		TextView tv_account_name;
		ListView list_container; 
		LinearLayout layout_container;
		LinearLayout layout_back;
	}
}
