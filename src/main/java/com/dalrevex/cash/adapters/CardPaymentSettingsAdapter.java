/*
 * Lists payment cards, each with a short label and a pair of EUR and USDT radio buttons that show
 * the card's payPriority. Each bind reuses or inflates the row through a ViewHolder and builds the
 * label from the last four characters of intactCardNo. It chooses the image and the label wording
 * from cardType and affiliation, then sets the radio state. A tap on the currency that differs
 * from the stored payPriority sends message 1036 to the OnDialogListener with that currency and
 * the card's masterCardId; this adapter never writes payPriority back into the map.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardPaymentSettingsAdapter extends BaseAdapter {
	List<Map> commonAccounts;
	Context mContext;
	OnDialogListener mListener;
	
	public CardPaymentSettingsAdapter(Context con, List<Map> list,OnDialogListener myDialog) {
		this.commonAccounts = list;
		this.mListener = myDialog;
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
		final Map mTrade = commonAccounts.get(position);

		ViewHolder holder = null;
		View v = convertView;
		LogUtil.log("RECORDS_NUMBER", "position:"+position);
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_card_payment_settings, null);
			holder.img_head = (ImageView) v.findViewById(R.id.img_item_order_head);
			holder.tv_number = (TextView) v.findViewById(R.id.tv_card_number); 
			holder.radio_eur = (RadioButton) v.findViewById(R.id.radio_eur);
			holder.radio_usdt = (RadioButton) v.findViewById(R.id.radio_usdt);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		String masterCardId_show = (String) mTrade.get("intactCardNo");
		String masterCardId_type =(String) mTrade.get("cardType");
		String payPriority =(String) mTrade.get("payPriority");
		// Keeps only the last four characters, in parentheses: "1234567890123456" becomes
		// "(3456)". A value of four characters or fewer, such as "12", is wrapped whole as "(12)".
		if(StringUtil.isEmpty(masterCardId_show) || masterCardId_show.length()<=4){
			masterCardId_show = "("+masterCardId_show+")";
		}else{
			masterCardId_show = "("+masterCardId_show.substring(masterCardId_show.length()-4)+")";
		}
		// A non-empty cardType other than "1" gets the entity wording and a pending image, with a
		// "Unioncash" affiliation selecting card_uc_wait. Any other cardType gets the virtual
		// wording and card_order_v.
		if (!StringUtil.isEmpty(masterCardId_type) && !"1".equals(masterCardId_type)){
			holder.tv_number.setText(LanguageReadUtil.getString(mContext, "card_master_entity")+masterCardId_show);
			if ("Unioncash".equals(mTrade.get("affiliation"))) {
				holder.img_head.setBackgroundResource(R.drawable.card_uc_wait);
			} else {
				holder.img_head.setBackgroundResource(R.drawable.card_wait);
			}
		}else{
			holder.img_head.setBackgroundResource(R.drawable.card_order_v);
			holder.tv_number.setText(LanguageReadUtil.getString(mContext, "card_master_virtual")+masterCardId_show);
		}
		// Only the exact string "USDT" selects USDT; any other value, including a missing
		// payPriority, shows EUR as checked. Both buttons are set explicitly, so a recycled row
		// keeps no old state.
		if("USDT".equals(payPriority)){
			holder.radio_usdt.setChecked(true);
			holder.radio_eur.setChecked(false);
		}else{
			holder.radio_usdt.setChecked(false);
			holder.radio_eur.setChecked(true);
		}
		
		// The test reads payPriority from the map, not from the button state. Nothing here updates
		// the map, so each click on the currency that is not stored sends the request again until
		// new data is bound.
		holder.radio_eur.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!"EUR".equals(mTrade.get("payPriority"))){
					Message message = new Message();
					message.what = 1036;
					Bundle bn = new Bundle();
					bn.putString("DATA_CURRENCY", "EUR");
					// The request identifies the card by masterCardId, while the label is built
					// from intactCardNo.
					bn.putString("DATA_NUMBER", (String)mTrade.get("masterCardId"));
					message.setData(bn);
					mListener.onDialog(message);
				}
			}
		});
		holder.radio_usdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!"USDT".equals(mTrade.get("payPriority"))){
					Message message = new Message();
					message.what = 1036;
					Bundle bn = new Bundle();
					bn.putString("DATA_CURRENCY", "USDT");
					bn.putString("DATA_NUMBER", (String)mTrade.get("masterCardId"));
					message.setData(bn);
					mListener.onDialog(message);
				}
			}
		});
		return v;
	}
	  
	class ViewHolder{
		ImageView img_head; 
		TextView tv_number; 
		RadioButton radio_eur;
		RadioButton radio_usdt;
	}
 
}
