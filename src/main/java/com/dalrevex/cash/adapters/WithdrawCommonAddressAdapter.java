/*
 * Lists saved payout accounts, plus an add row marked by itemType "-2". Each normal row is a
 * horizontal swipe view that hides edit and delete buttons to the right of a name area one screen
 * wide. Taps go to the OnDialogListener as a Message with the row position under DATA_NUMBER: what
 * is 1067 for add and edit, 1066 for delete and 1068 for a row tap. The row icon depends on
 * accountType, bankCode, phone fields or currency. Swipe state lives in the adapter fields oldx
 * and nowX, shared by every row: a scroll listener stores the latest x and the touch listener uses
 * it on finger-up to snap the row open or closed.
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
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.HorizontalScrollViewWithListener;

import java.util.List;
import java.util.Map;

/**
 * 收款帐户列表
 * 
 */
public class WithdrawCommonAddressAdapter extends BaseAdapter {
	// 收款帐户数据源
	List<Map> commonAccounts;
	Activity mContext;

	// 点击事件监听器
	OnDialogListener mListener;

	public WithdrawCommonAddressAdapter(Activity context,
			OnDialogListener listener, List<Map> commonAccounts) {
		this.commonAccounts = commonAccounts;
		mContext = context;
		mListener = listener;
	}

	@Override
	public int getCount() {
		if (commonAccounts == null)
			return 0;
		return commonAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts == null)
			return null;
		return commonAccounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * These are adapter fields, not per-row state: whichever row is being dragged writes them, and
	 * they are reset on each finger-down and finger-up.
	 */
	int oldx;
	int nowX;

	{
		oldx = 0;
		nowX = 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHoder = null;
		Map m = commonAccounts.get(position);
		// 判断是否缓存了ViewHoder
		if (convertView == null) {
			viewHoder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_common_address, null);
			viewHoder.img_head = (ImageView) convertView
					.findViewById(R.id.img_item_common_address_head);
			viewHoder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_common_address_name);
			viewHoder.tv_number = (TextView) convertView
					.findViewById(R.id.tv_item_common_address_number);
			viewHoder.layout_item = (LinearLayout) convertView
					.findViewById(R.id.layout_item_common_address);
			viewHoder.layout_name = (LinearLayout) convertView
					.findViewById(R.id.layout_item_common_address_name);
			viewHoder.tv_delete = (TextView) convertView
					.findViewById(R.id.tv_item_common_address_delete);
			viewHoder.tv_edit = (TextView) convertView
					.findViewById(R.id.tv_item_common_address_change);
			viewHoder.scrollView = (HorizontalScrollViewWithListener) convertView
					.findViewById(R.id.scroll_item_common_address);
			viewHoder.layout_add = (LinearLayout) convertView
					.findViewById(R.id.layout_activity_global_fast_account_list_add);
			viewHoder.common_add = (TextView) convertView
					.findViewById(R.id.common_add);
			convertView.setTag(viewHoder);

		} else {
			viewHoder = (ViewHolder) convertView.getTag();
		}

		// The add row and normal rows share one layout; each branch sets the visibility of both
		// layout_add and scrollView, so a recycled view of the other kind displays correctly.
		if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
			// -2添加
			viewHoder.layout_add.setVisibility(View.VISIBLE);
			viewHoder.common_add.setText(LanguageReadUtil.getString(mContext,
					"common_add"));
			viewHoder.scrollView.setVisibility(View.GONE);
			if (null != viewHoder.layout_add) {
				// The listener is reattached on every bind with the current position captured, so
				// a recycled view reports its new position and not an old one.
				viewHoder.layout_add.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// itemType is checked again at click time, so nothing is sent if the entry
						// at that position is no longer an add row.
						if ("-2".equals(commonAccounts.get(position).get(
								"itemType")))
							if (null != mListener) {
								Message msg = new Message();
								msg.what = 1067;
								Bundle b = new Bundle();
								b.putInt("DATA_NUMBER", position);
								msg.setData(b);
								mListener.onDialog(msg);
							}
					}
				});
			}
		} else {
			// 普通常用地址
			viewHoder.layout_add.setVisibility(View.GONE);
			// Resets the swipe, so a recycled view that was left open appears closed.
			viewHoder.scrollView.setVisibility(View.VISIBLE);
			viewHoder.scrollView.scrollTo(0, 0);
			// Making the name area exactly one screen wide fills the visible part and pushes edit
			// and delete off-screen to the right, reachable only by swiping.
			viewHoder.layout_name
					.setLayoutParams(new LinearLayout.LayoutParams(
							PhoneInfoUtil.getWinWidth(mContext),
							LinearLayout.LayoutParams.WRAP_CONTENT));
			// Default number text; the phone branch below may replace it.
			viewHoder.tv_number.setText((String) m.get("accountNum"));
			// 对特殊字符做转义还原
			viewHoder.tv_name
					.setText(Util.decodeSpecialStr((String) m.get("enAccountName")));
			// Types "2" and "5" both pick the paytend icon when bankCode starts with "UAPULT22".
			// Otherwise type "2" uses withdraw_head, and type "5" looks up a drawable named
			// "bank_flag_" plus bankCode.
			if ("2".equals(m.get("accountType"))) {
				// 银行
				if (!StringUtil.isEmpty((String) m.get("bankCode"))
						&& ((String) m.get("bankCode")).startsWith("UAPULT22")) {
					// paytend
					viewHoder.img_head
							.setImageResource(R.drawable.bank_head_paytend);
				} else {
					viewHoder.img_head
							.setImageResource(R.drawable.withdraw_head);
				}

			} else if ("5".equals(m.get("accountType"))) {
				// 银行卡
				String bankCode = (String) m.get("bankCode");
				if (!StringUtil.isEmpty((String) m.get("bankCode"))
						&& ((String) m.get("bankCode")).startsWith("UAPULT22")) {
					// paytend
					viewHoder.img_head
							.setImageResource(R.drawable.bank_head_paytend);
				} else {
					LogUtil.log("drawableId="
							+ (!StringUtil.isEmpty(bankCode)
									? GetResourcesUtils.getDrawableId(
											mContext, "bank_flag_" + bankCode)
									: -1));
					// The lookup must return an id above 0; an empty bankCode or a missing
					// drawable falls back to bank_flag_other. For bankCode "ABC" the name tried is
					// bank_flag_ABC.
					viewHoder.img_head
							.setImageResource(!StringUtil.isEmpty(bankCode)
									&& GetResourcesUtils.getDrawableId(
											mContext, "bank_flag_" + bankCode) > 0
									? GetResourcesUtils.getDrawableId(
											mContext, "bank_flag_" + bankCode)
									: R.drawable.bank_flag_other);
				}

			} else {
				String currency = "";
				if ((m.get("currency") != null && !StringUtil
						.isEmpty((String) m.get("currency")))) {
					// Uppercased so that "btc" also matches the "BTC" case below.
					currency = ((String) m.get("currency")).toUpperCase();
				}
				// Both preCode and telephone must be non-empty; then they are joined with no
				// separator, so preCode "44" and telephone "7000" show "447000".
				if (m.get("preCode") != null
						&& !StringUtil.isEmpty((String) m.get("preCode"))
						&& m.get("telephone") != null
						&& !StringUtil.isEmpty((String) m.get("telephone"))) {
					// 手机号
					viewHoder.tv_number
							.setText((String) m.get("preCode")
									+ (String) m.get("telephone"));
					viewHoder.img_head
							.setImageResource(R.drawable.bank_head_union_cash);
				} else {
					// 币种
					if ("BTC".equals(currency)) {
						viewHoder.img_head
								.setImageResource(R.drawable.currency_flag_btc);
					} else if ("ETH".equals(currency)) {
						viewHoder.img_head
								.setImageResource(R.drawable.currency_flag_eth);
					} else if ("USDT".equals(currency)) {
						viewHoder.img_head
								.setImageResource(R.drawable.currency_flag_usdt);
					} else if ("OKEY".equals(currency)) {
						viewHoder.img_head
								.setImageResource(R.drawable.currency_flag_okey);
					} else {
						// Clears the icon for other currencies, so a recycled view doesn't keep an
						// earlier row's image.
						viewHoder.img_head.setImageDrawable(null);
					}
				}
			}
			viewHoder.tv_edit.setText(LanguageReadUtil.getString(mContext,
					"universal_change"));
			// A final copy so the anonymous listeners below can reach this row's views.
			final ViewHolder holder = viewHoder;
			viewHoder.tv_edit.setOnClickListener(new View.OnClickListener() {

				/**
				 * 修改
				 */
				@Override
				public void onClick(View v) {
					// 移动到第一位
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
					// Edit sends the same code 1067 as the add row; only the itemType at
					// DATA_NUMBER tells the receiver which one it was.
					if (null != mListener) {
						Message msg = new Message();
						msg.what = 1067;
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", position);
						msg.setData(b);
						mListener.onDialog(msg);
					}
				}

			});

			viewHoder.tv_delete.setText(LanguageReadUtil.getString(mContext,
					"universal_delete"));
			viewHoder.tv_delete.setOnClickListener(new View.OnClickListener() {

				/**
				 * 删除
				 */
				@Override
				public void onClick(View v) {
					// 移动到第一位
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
					if (null != mListener) {
						Message msg = new Message();
						msg.what = 1066;
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", position);
						msg.setData(b);
						mListener.onDialog(msg);
					}
				}
			});

			viewHoder.layout_item.setOnClickListener(new View.OnClickListener() {

				/**
				 * 点击条目
				 */
				@Override
				public void onClick(View v) {
					// 移动到第一位
					holder.scrollView.fullScroll(View.FOCUS_LEFT);
					if (null != mListener) {
						Message msg = new Message();
						msg.what = 1068;
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", position);
						msg.setData(b);
						mListener.onDialog(msg);
					}
				}
			});

			viewHoder.scrollView
					.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
						@Override
						public void onScrollChanged(HorizontalScrollView view,
								int x, int y, int oldx, int oldy) {
							// The callback's oldx parameter shadows the field; only the nowX field
							// is updated here.
							nowX = x;
						}
					});

			viewHoder.scrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();

					switch (action) {
						// A new touch starts from zero, so leftover values from another row's drag
						// cannot affect this one.
						case MotionEvent.ACTION_DOWN :
							// 手指按下
							oldx = 0;
							nowX = 0;
							break;
						case MotionEvent.ACTION_MOVE :
							// 手指移动
							break;
						// With oldx kept at 0, this compares the last scroll x with half the
						// delete button's width. For a 200-pixel delete button, releasing at x 120
						// (above 100) scrolls to the scroll view's width, as far right as the
						// content allows, while releasing at 80 snaps back to 0.
						case MotionEvent.ACTION_UP :
							// 手指松开
							if (nowX - oldx > (holder.tv_delete.getWidth() / 2)) {
								// 展开
								holder.scrollView.scrollTo(
										holder.scrollView.getWidth(), 0);
							} else {
								// 收缩
								holder.scrollView.scrollTo(0, 0);
							}
							oldx = 0;
							nowX = 0;
							break;

					}
					// Returning false leaves the event unconsumed, so HorizontalScrollView still
					// does its own drag scrolling.
					return false;
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		ImageView img_head;

		TextView tv_name;

		TextView tv_number;

		LinearLayout layout_item;

		LinearLayout layout_name;

		TextView tv_edit;

		TextView tv_delete;

		HorizontalScrollViewWithListener scrollView;
		LinearLayout layout_add;
		TextView common_add;
	}

}
