/*
 * Lists settlement accounts in swipeable rows from item_settlement_account and reports taps to an
 * OnDialogListener. Each report is a Message carrying the row position under "DATA_NUMBER". A map
 * whose "itemType" is "-2" becomes an add-entry row; every other map becomes an account row inside
 * a horizontal scroll view whose touch handling snaps it open or closed on release. Rows are
 * recycled via a tagged ViewHolder, so getView resets the scroll position, icon and texts on each
 * bind. The snap logic uses the adapter-wide oldx and nowX fields, shared by all rows, which a
 * scroll listener feeds and the touch listener reads.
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

public class SettlementAccountAdapter extends BaseAdapter {
    /**
     * Scroll offsets shared by every row. ACTION_DOWN and ACTION_UP set both to 0, and the scroll
     * listener writes the latest horizontal offset into nowX; within this class, oldx is only ever
     * set to 0.
     */
    int oldx = 0;
    int nowX = 0;
    List<Map> commonAccounts;
    Activity mContext;
    OnDialogListener mListener;

    public SettlementAccountAdapter(Activity activity, OnDialogListener onDialogListener, List<Map> list) {
        this.commonAccounts = list;
        this.mContext = activity;
        this.mListener = onDialogListener;
    }

    public int getCount() {
        if (this.commonAccounts == null) {
            return 0;
        }
        return this.commonAccounts.size();
    }

    public Object getItem(int i) {
        if (this.commonAccounts == null) {
            return null;
        }
        return this.commonAccounts.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    class ViewHolder {
        TextView common_add;
        ImageView img_head;
        LinearLayout layout_add;
        LinearLayout layout_item;
        LinearLayout layout_name;
        HorizontalScrollViewWithListener scrollView;
        LinearLayout tv_delete;
        LinearLayout tv_edit;
        TextView tv_mask;
        TextView tv_name;
        TextView tv_number;
        TextView tv_status;

        ViewHolder() {
        }
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        String upperCase;
        // map and commonAccounts.get(i) are the same entry; the itemType test reads the list
        // directly.
        Map map = this.commonAccounts.get(i);
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_settlement_account, (ViewGroup) null);
            newHolder.img_head = (ImageView) view.findViewById(R.id.img_item_common_address_head);
            newHolder.tv_mask = (TextView) view.findViewById(R.id.tvMask50);
            newHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_common_address_name);
            newHolder.tv_status = (TextView) view.findViewById(R.id.tv_item_common_address_status);
            newHolder.tv_number = (TextView) view.findViewById(R.id.tv_item_common_address_number);
            newHolder.layout_item = (LinearLayout) view.findViewById(R.id.layout_item_common_address);
            newHolder.layout_name = (LinearLayout) view.findViewById(R.id.layout_item_common_address_name);
            newHolder.tv_delete = (LinearLayout) view.findViewById(R.id.tv_item_common_address_delete);
            newHolder.tv_edit = (LinearLayout) view.findViewById(R.id.tv_item_common_address_change);
            newHolder.scrollView = (HorizontalScrollViewWithListener) view.findViewById(R.id.scroll_item_common_address);
            newHolder.layout_add = (LinearLayout) view.findViewById(R.id.layout_activity_global_fast_account_list_add);
            newHolder.common_add = (TextView) view.findViewById(R.id.common_add);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The add-entry row hides the account scroll view and shows layout_add with a localized
        // label. Each branch sets both visibilities, so a recycled row can switch between row
        // types.
        if ("-2".equals(this.commonAccounts.get(i).get("itemType"))) {
            viewHolder.layout_add.setVisibility(View.VISIBLE);
            viewHolder.common_add.setText(LanguageReadUtil.getString(this.mContext, "withdraw_account_list_add"));
            viewHolder.scrollView.setVisibility(View.GONE);
            if (viewHolder.layout_add != null) {
                viewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // itemType is checked again at click time, against the current list entry
                        // at the bound position, before message 1067 is sent.
                        if ("-2".equals(SettlementAccountAdapter.this.commonAccounts.get(i).get("itemType")) && SettlementAccountAdapter.this.mListener != null) {
                            Message message = new Message();
                            message.what = 1067;
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_NUMBER", i);
                            message.setData(bundle);
                            SettlementAccountAdapter.this.mListener.onDialog(message);
                        }
                    }
                });
            }
        } else {
            viewHolder.layout_add.setVisibility(View.GONE);
            viewHolder.scrollView.setVisibility(View.VISIBLE);
            // Resets a recycled row that was left swiped open back to zero scroll.
            viewHolder.scrollView.scrollTo(0, 0);
            // Fixes the name area's width to the value PhoneInfoUtil.getWinWidth returns, with
            // height -2 (WRAP_CONTENT), so its width does not depend on the text length.
            viewHolder.layout_name.setLayoutParams(new LinearLayout.LayoutParams(PhoneInfoUtil.getWinWidth(this.mContext), -2));
            // tv_number first shows "accountNum"; the phone branch below may overwrite it.
            viewHolder.tv_number.setText((String) map.get("accountNum"));
            viewHolder.tv_name.setText(Util.decodeSpecialStr((String) map.get("accountName")));
            // accountType "2" chooses between two bank drawables by a bankCode prefix. Any other
            // type shows a phone-number layout when both "preCode" and "telephone" are present, or
            // a currency flag otherwise.
            if ("2".equals(map.get("accountType"))) {
                if (!StringUtil.isEmpty((String) map.get("bankCode")) && ((String) map.get("bankCode")).startsWith("UAPULT22")) {
                    viewHolder.img_head.setImageResource(R.drawable.bank_head_paytend);
                } else {
                    viewHolder.img_head.setImageResource(R.drawable.withdraw_head);
                }
            } else {
                if (map.get("currency") == null || StringUtil.isEmpty((String) map.get("currency"))) {
                    upperCase = "";
                } else {
                    // Upper-casing makes the match case-insensitive; for example, "usdt" becomes
                    // "USDT" and picks the USDT flag.
                    upperCase = ((String) map.get("currency")).toUpperCase();
                }
                // Example: preCode "+1" with telephone "5550100" sets the number text to
                // "+15550100" and shows the union cash head. If either value is missing or empty,
                // the currency flag is used instead.
                if (map.get("preCode") == null || StringUtil.isEmpty((String) map.get("preCode")) || map.get("telephone") == null || StringUtil.isEmpty((String) map.get("telephone"))) {
                    if ("BTC".equals(upperCase)) {
                        viewHolder.img_head.setImageResource(R.drawable.currency_flag_btc);
                    } else if ("ETH".equals(upperCase)) {
                        viewHolder.img_head.setImageResource(R.drawable.currency_flag_eth);
                    } else if ("USDT".equals(upperCase)) {
                        viewHolder.img_head.setImageResource(R.drawable.currency_flag_usdt);
                    } else if ("OKEY".equals(upperCase)) {
                        viewHolder.img_head.setImageResource(R.drawable.currency_flag_okey);
                    } else {
                        // Clearing the image keeps a recycled row from showing the previous
                        // account's icon when no currency matches.
                        viewHolder.img_head.setImageDrawable(null);
                    }
                } else {
                    viewHolder.tv_number.setText((String) map.get("preCode") + (String) map.get("telephone"));
                    viewHolder.img_head.setImageResource(R.drawable.bank_head_union_cash);
                }
            }
            // Each button first calls fullScroll(17), which is View.FOCUS_LEFT, to scroll the row
            // back to its left edge before notifying the listener. Edit sends 1067, the same code
            // the add-entry row uses; delete sends 1066; a tap on the row body sends 1068.
            viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.scrollView.fullScroll(17);
                    if (SettlementAccountAdapter.this.mListener != null) {
                        Message message = new Message();
                        message.what = 1067;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", i);
                        message.setData(bundle);
                        SettlementAccountAdapter.this.mListener.onDialog(message);
                    }
                }
            });
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.scrollView.fullScroll(17);
                    if (SettlementAccountAdapter.this.mListener != null) {
                        Message message = new Message();
                        message.what = 1066;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", i);
                        message.setData(bundle);
                        SettlementAccountAdapter.this.mListener.onDialog(message);
                    }
                }
            });
            viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.scrollView.fullScroll(17);
                    if (SettlementAccountAdapter.this.mListener != null) {
                        Message message = new Message();
                        message.what = 1068;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", i);
                        message.setData(bundle);
                        SettlementAccountAdapter.this.mListener.onDialog(message);
                    }
                }
            });
            // Stores the current horizontal offset into the adapter-wide nowX on every scroll
            // change; the other parameters are ignored.
            viewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView horizontalScrollView, int i, int i2, int i3, int i4) {
                    SettlementAccountAdapter.this.nowX = i;
                }
            });
            viewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Every branch returns false, so the scroll view still handles the touch and
                    // scrolls normally; this listener only adds the snap on release.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            SettlementAccountAdapter.this.oldx = 0;
                            SettlementAccountAdapter.this.nowX = 0;
                            return false;
                        case MotionEvent.ACTION_UP:
                            // snap open when dragged past half of the delete button, otherwise close
                            if (SettlementAccountAdapter.this.nowX - SettlementAccountAdapter.this.oldx > viewHolder.tv_delete.getWidth() / 2) {
                                viewHolder.scrollView.scrollTo(viewHolder.scrollView.getWidth(), 0);
                            } else {
                                viewHolder.scrollView.scrollTo(0, 0);
                            }
                            // Both offsets go back to 0 after the snap, including any value the
                            // scrollTo above wrote through the scroll listener.
                            SettlementAccountAdapter.this.oldx = 0;
                            SettlementAccountAdapter.this.nowX = 0;
                            return false;
                        default:
                            return false;
                    }
                }
            });
        }
        return view;
    }
}
