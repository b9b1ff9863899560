/*
 * Shows one balance row per currency map, with the currency code, its flag from CurrencyUtil and
 * the trimmed balance. Rows are recycled through a ViewHolder kept in the view's tag. Each bind
 * attaches a click listener to the row container, which sends message 1069 to the OnDialogListener
 * with the card number, the card type and this adapter's selectItem. CardAccountAdapter builds one
 * of these per card row, using the three-argument constructor.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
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
import com.dalrevex.cash.utils.CurrencyUtil;

import java.util.List;
import java.util.Map;

public class CardBalanceAdapter extends BaseAdapter {
	List<Map> commonAccounts;
	OnDialogListener mListener;
	Context mContext;

    /**
     * This constructor leaves selectItem at 0 and onlyShowEurFlag at false, their field defaults.
     */
    public CardBalanceAdapter(Context con, OnDialogListener myDialog, List<Map> list) {
		this.commonAccounts = list;
		this.mListener = myDialog;
		this.mContext = con;
	}

	/**
	 * This index is sent as DATA_id in every click message. It is fixed when the adapter is built
	 * and does not follow the tapped position.
	 */
	int selectItem = 0;
	public CardBalanceAdapter(Context con, OnDialogListener myDialog, List<Map> list, int selectItem) {
		this.commonAccounts = list;
		this.mListener = myDialog;
		this.mContext = con;
		this.selectItem = selectItem;
	}

	boolean onlyShowEurFlag = false;
	public CardBalanceAdapter(Context con, OnDialogListener myDialog, List<Map> list, boolean onlyShowEurFlag) {
		this.commonAccounts = list;
		this.mListener = myDialog;
		this.mContext = con;
		this.onlyShowEurFlag = onlyShowEurFlag;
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
		return getViewHolderView(position,convertView,parent);
	}

	public View getViewHolderView(final int position, View convertView, ViewGroup parent) {
		final Map mTrade = commonAccounts.get(position);
		ViewHolder holder = null;
		View v = convertView;
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_account_balance, null);
			holder.layout_container = (LinearLayout) v.findViewById(R.id.layout_item_account_balance_container);
			holder.tv_type = (TextView) v.findViewById(R.id.tv_item_account_balance_type);
			holder.img_type = (ImageView) v.findViewById(R.id.img_item_account_balance_type);
			holder.tv_amount = (TextView) v.findViewById(R.id.tv_item_account_balance_balance);
			holder.tv_freeze = (TextView) v.findViewById(R.id.tv_item_account_balance_freeze);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		setIcon(holder,(String) mTrade.get("currency"));
		// Each map must hold a balance. The value is cast and trimmed with no null check, so a
		// missing balance throws NullPointerException.
		holder.tv_amount.setText(((String) mTrade.get("balance")).trim());
		// The listener is rebuilt on each bind, so a recycled view reports the card of the row it
		// now shows, not the row it was created for.
		holder.layout_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 1069;
				Bundle bundle = new Bundle();
				bundle.putString("DATA_NUMBER", (String) mTrade.get("intactCardNo"));
				bundle.putString("DATA_TYPE", (String) mTrade.get("cardType"));
				bundle.putInt("DATA_id", selectItem);
				message.setData(bundle);
				mListener.onDialog(message);
			}
		});
		return v;
	}

	/**
	 * The currency string serves both as the label text and as the key that CurrencyUtil uses to
	 * find the flag drawable.
	 */
	private void setIcon(ViewHolder holder,  String currency){ 
		holder.tv_type.setText(currency);
		holder.img_type.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext, currency));
	}
		  
	
	class ViewHolder {
		TextView tv_currency; 
		TextView tv_type;
		ImageView img_type;
		TextView tv_amount;
		TextView tv_freeze;
		LinearLayout layout_container;
	}
}
