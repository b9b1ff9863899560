/*
 * Feeds a ListView of saved withdrawal accounts held as untyped maps, inflating or reusing one row
 * view per entry in getView. An entry whose itemType is "-2" becomes a lone add row. Every other
 * entry becomes a horizontally swipeable row showing name, number, icon and availability, with
 * edit and delete buttons reached by swiping. Each click goes to the OnDialogListener as a Message
 * whose what is 1066, 1067 or 1068, with the row position in its Bundle under DATA_NUMBER. Swipe
 * snapping keeps its offset in the oldx and nowX fields, which every row shares between touch
 * events.
 */
package com.dalrevex.cash.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.HorizontalScrollViewWithListener;

import java.util.List;
import java.util.Map;

public class CommonAddressAdapter extends BaseAdapter{
	Activity mContext;
	OnDialogListener mListener;
	/**
	 * Backing rows. A null list gives an empty adapter through getCount and getItem, and getView
	 * is only asked for positions below getCount.
	 */
	List<Map> commonAccounts;
	/**
	 * Shared by every row. The touch listener resets both to 0 on press and on release, and during
	 * a gesture only nowX is written, by the scroll listener, so oldx stays 0.
	 */
	int oldx = 0;
	int nowX = 0;

	public CommonAddressAdapter(Activity mContext, OnDialogListener listener, List<Map> commonAccounts){
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = listener;
	}
	
	@Override
	public int getCount() {
		if(commonAccounts == null){
			return 0;
		}
		return commonAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		if(commonAccounts == null){
			return null;
		}
		return commonAccounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Map map = commonAccounts.get(position);
		final ViewHolder holder;
		// Rows are recycled. A new row inflates the layout once and caches its views in a
		// ViewHolder stored as the tag, and a reused row gets that holder back, so each bind below
		// must set or reset every property it shows.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_account, null);
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_item_common_address_head);
			holder.tv_mask = (TextView) convertView.findViewById(R.id.tvMask50);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_common_address_name);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_common_address_status);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_common_address_number);
			holder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address);
			holder.layout_name = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address_name);
			holder.tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_item_common_address_delete);
			holder.tv_edit = (LinearLayout) convertView.findViewById(R.id.tv_item_common_address_change);
			holder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_common_address);
			holder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_activity_global_fast_account_list_add);
			holder.common_add = (TextView) convertView.findViewById(R.id.common_add);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// item type "-2" marks the "add account" entry
		if("-2".equals(commonAccounts.get(position).get("itemType"))){
			holder.layout_add.setVisibility(View.VISIBLE);
			holder.common_add.setText(LanguageReadUtil.getString(mContext, "withdraw_account_list_add"));
			holder.scrollView.setVisibility(View.GONE);
			if (holder.layout_add != null) {
				holder.layout_add.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The item type is read again at click time from the list's current
						// contents, so a click sends nothing unless the entry now at this position
						// is still the add entry.
						if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
							if (mListener != null) {
								// Code 1067 is also what the edit button sends, so both requests
								// reach the listener in the same shape and differ only in
								// position.
								Message message = new Message();
								message.what = 1067;
								Bundle bundle = new Bundle();
								bundle.putInt("DATA_NUMBER", position);
								message.setData(bundle);
								mListener.onDialog(message);
							}
						}
					}
				});
			}
		}else{
			holder.layout_add.setVisibility(View.GONE);
			holder.scrollView.setVisibility(View.VISIBLE);
			// A recycled row may have been left swiped open by an earlier entry, so it is scrolled
			// back to the start before rebinding.
			holder.scrollView.scrollTo(0, 0);
			// Gives the name section a fixed width from PhoneInfoUtil.getWinWidth instead of
			// wrapping its content, so its width does not depend on the name's length.
			holder.layout_name.setLayoutParams(new LinearLayout.LayoutParams(PhoneInfoUtil.getWinWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT));
			holder.tv_number.setText((String)map.get("accountNum"));

			// An empty accountName shows only swiftCode. Otherwise the decoded name, a space and
			// swiftCode are joined, e.g. "Main" and "ABCD" give "Main ABCD".
			holder.tv_name.setText(StringUtil.isEmpty((String)map.get("accountName")) ? (String)map.get("swiftCode") :
					Util.decodeSpecialStr((String)map.get("accountName")) + " " + map.get("swiftCode"));
			
			// The else branch hides both the mask and the status because a recycled row may still
			// show them from an unusable account.
			if("0".equals(map.get("isCanUse"))){
				holder.tv_mask.setVisibility(View.VISIBLE);
				holder.tv_status.setText(LanguageReadUtil.getString(mContext, "common_address_cannot_use"));
				holder.tv_status.setVisibility(View.VISIBLE);
			}else{
				holder.tv_status.setVisibility(View.GONE);
				holder.tv_mask.setVisibility(View.GONE);
			}
			if("2".equals(map.get("accountType"))){
				// For accountType "2", the icon depends on whether bankCode starts with the fixed
				// prefix. An empty bankCode takes the general withdraw icon.
				if(!StringUtil.isEmpty(((String)map.get("bankCode"))) && ((String)map.get("bankCode")).startsWith("UAPULT22") ){
					holder.img_head.setImageResource(R.drawable.bank_head_paytend);
				}else{
					holder.img_head.setImageResource(R.drawable.withdraw_head);
				}
			}else{
				// Currency is upper-cased, so "btc" and "BTC" pick the same flag. A missing or
				// empty currency stays "" and matches none of the cases.
				String currency = "";
				if((map.get("currency") != null) && !StringUtil.isEmpty((String)map.get("currency"))){
					currency = ((String)map.get("currency")).toUpperCase();
				}
				// The phone test comes first. An entry with both preCode and telephone takes the
				// phone icon whatever its currency, and its number is replaced by the two joined,
				// e.g. "86" and "1380" show "861380".
				if((map.get("preCode") != null) && !StringUtil.isEmpty((String) map.get("preCode"))
						&& (map.get("telephone") != null) && !StringUtil.isEmpty((String) map.get("telephone"))){
					holder.tv_number.setText((String) map.get("preCode") + (String) map.get("telephone"));
					holder.img_head.setImageResource(R.drawable.bank_head_union_cash);
				}else if("BTC".equals(currency)){
					holder.img_head.setImageResource(R.drawable.currency_flag_btc);
				}else if("ETH".equals(currency)){
					holder.img_head.setImageResource(R.drawable.currency_flag_eth);
				}else if("USDT".equals(currency)){
					holder.img_head.setImageResource(R.drawable.currency_flag_usdt);
				}else if("OKEY".equals(currency)){
					holder.img_head.setImageResource(R.drawable.currency_flag_okey);
				}else if("USDC".equals(currency)){
					holder.img_head.setImageResource(R.drawable.currency_flag_usdc);
				}else{
					// Clearing the image keeps a recycled row from showing the previous entry's
					// icon.
					holder.img_head.setImageDrawable(null);
				}
			}
			// Listeners are set again on every bind, so the captured position and holder belong to
			// the current entry and not to the one this recycled view showed before. Each click
			// first scrolls the row back to the left.
			holder.tv_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
					if (mListener != null) {
						Message message = new Message();
						message.what = 1067;
						Bundle bundle = new Bundle();
						bundle.putInt("DATA_NUMBER", position);
						message.setData(bundle);
						mListener.onDialog(message);
					}
				}
			});
			holder.tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
					if (mListener != null) {
						Message message = new Message();
						message.what = 1066;
						Bundle bundle = new Bundle();
						bundle.putInt("DATA_NUMBER", position);
						message.setData(bundle);
						mListener.onDialog(message);
					}
				}
			});
			holder.layout_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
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

			// Records only the latest horizontal offset, which the touch listener reads on
			// release.
			holder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
				@Override
				public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
					nowX = x;
				}
			});

			// on release, snap the row open if swiped past half the delete button, otherwise closed
			holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
						case MotionEvent.ACTION_DOWN:
							// A new press starts a fresh gesture and discards any offset another
							// row left in the shared fields.
							oldx = 0;
							nowX = 0;
							break;
						case MotionEvent.ACTION_UP:
							// Because oldx is 0 here, this compares the last offset with half the
							// delete button's width. With a 200 px button, releasing at x=120
							// scrolls to the far right, and releasing at x=80 scrolls back to 0.
							if(nowX - oldx > holder.tv_delete.getWidth()/2){
								holder.scrollView.scrollTo(holder.scrollView.getWidth(), 0);
							}else{
								holder.scrollView.scrollTo(0, 0);
							}
							oldx = 0;
							nowX = 0;
							break;
							default:
								break;
					}
					
					// Returning false leaves the event to the scroll view, so it still follows the
					// finger and this listener only sets the final position on release.
					return false;
				}
			});
		}
		return convertView;
	}

	/**
	 * Holds one row's looked-up views, so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder{
		ImageView img_head;
		TextView tv_name;
		TextView tv_number;
		TextView tv_status;
		TextView tv_mask;
		HorizontalScrollViewWithListener scrollView;
		LinearLayout layout_item,layout_name,tv_delete,tv_edit,layout_add;
		TextView common_add;
	}
}
