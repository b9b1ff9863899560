package com.dalrevex.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ItemAccountCardBinding;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Card accounts, one row per card with its balances nested below. A tap on the card or on one of
 * its balances sends 1069 with DATA_id set to the card's position in the list.
 */
public class AccountCardAdapter extends BaseAdapter {
	List<Map> cards;
	OnDialogListener mListener;
	Context mContext;

	public AccountCardAdapter(Context con, OnDialogListener myDialog, List<Map> list) {
		this.cards = list;
		this.mListener = myDialog;
		this.mContext = con;
	}

	@Override
	public int getCount() {
		return cards != null ? cards.size() : 0;
	}

	@Override
	public Map getItem(int position) {
		return cards != null ? cards.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map card = cards.get(position);
		ItemAccountCardBinding holder;
		if (convertView == null) {
			holder = ItemAccountCardBinding.inflate(LayoutInflater.from(mContext));
			convertView = holder.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (ItemAccountCardBinding) convertView.getTag();
		}
		String cardType = (String) card.get("cardType");
		holder.imgFragmentAccountType.setImageResource(R.drawable.card_master_head);
		// Non-empty and not "1" is a physical card, as in the order and payment lists.
		holder.tvFragmentAccountCardType.setText(LanguageReadUtil.getString(mContext,
				!StringUtil.isEmpty(cardType) && !"1".equals(cardType) ? "card_master_entity" : "card_master_virtual"));
		holder.tvFragmentAccountName.setText((String) card.get("accountName"));
		holder.tvFragmentAccountNumber.setText(Util.get4Space(Util.getFront6AndEnd4((String) card.get("intactCardNo"))));
		holder.tvFragmentAccountStatus.setText(LanguageReadUtil.getString(mContext,
				"6".equals(card.get("status")) ? "card_lost" : "card_status_normal"));
		// The balance lines report this card's position themselves.
		holder.listItemAccountNumberContainer.setAdapter(new CardBalanceAdapter(mContext, mListener, (List<Map>) card.get("info"), position));
		holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 1069;
				Bundle bundle = new Bundle();
				bundle.putString("DATA_NUMBER", (String) card.get("intactCardNo"));
				bundle.putString("DATA_TYPE", (String) card.get("cardType"));
				bundle.putInt("DATA_id", position);
				message.setData(bundle);
				mListener.onDialog(message);
			}
		});
		return convertView;
	}
}
