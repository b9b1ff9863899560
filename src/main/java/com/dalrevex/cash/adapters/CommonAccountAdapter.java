/*
 * Lists saved withdrawal accounts as swipeable rows, each a map of string fields, plus an "add"
 * row. getView either shows the add row or binds an account row inside a horizontal scroll view
 * whose edit and delete buttons are revealed by swiping or by tapping the row. Button taps do not
 * change the data themselves. They build a Message with a code in what and the row position under
 * DATA_NUMBER, then hand it to the OnDialogListener. Swipe tracking uses the two adapter-level
 * offset fields, which all rows share.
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

public class CommonAccountAdapter extends BaseAdapter {
    /**
     * Start offset of the current swipe; it is set to 0 on each touch down and up, so the release
     * test measures from 0.
     */
    int oldx = 0;
    /**
     * Latest horizontal scroll offset reported by a row's scroll listener, shared by all rows and
     * reset on each touch down and up.
     */
    int nowX = 0;
    List<Map> commonAccounts;
    Activity mContext;
    /**
     * May be null; every click handler checks it and then sends nothing.
     */
    OnDialogListener mListener;

    public CommonAccountAdapter(Activity mContext, OnDialogListener listener, List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        this.mListener = listener;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag. Both branches below set
        // the visibility of layout_add and scrollView, because a recycled row may have shown the
        // other kind of item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_account, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_item_common_address_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_common_address_name);
            holder.tv_mask = (TextView) convertView.findViewById(R.id.tvMask50);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_common_address_number);
            holder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address);
            holder.layout_name = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address_name);
            holder.tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_item_common_address_delete);
            holder.tv_edit = (LinearLayout) convertView.findViewById(R.id.tv_item_common_address_change);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_common_address_status);
            holder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_common_address);
            holder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_activity_global_fast_account_list_add);
            holder.common_add = (TextView) convertView.findViewById(R.id.common_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // "-2" marks the trailing "add account" item
        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
            holder.layout_add.setVisibility(View.VISIBLE);
            holder.common_add.setText(LanguageReadUtil.getString(mContext, "withdraw_account_list_add"));
            holder.scrollView.setVisibility(View.GONE);

            if (holder.layout_add != null) {
                // The listener is replaced on each bind so the captured position is the row now
                // shown; the item type is checked again at click time before code 1067 is sent
                // with that position.
                holder.layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
                            if (mListener != null) {
                                Message m = new Message();
                                m.what = 1067;

                                Bundle mdata = new Bundle();
                                mdata.putInt("DATA_NUMBER", position);
                                m.setData(mdata);

                                mListener.onDialog(m);
                            }
                        }
                    }
                });
            }
        } else {
            holder.layout_add.setVisibility(View.GONE);
            holder.scrollView.setVisibility(View.VISIBLE);
            // A recycled row may still be scrolled open from its last use, so it is put back to
            // the closed position.
            holder.scrollView.scrollTo(0, 0);

            // The name block is given the full window width, so inside the horizontal scroll view
            // it fills the visible area and anything after it in the row stays off-screen until
            // the row is scrolled.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PhoneInfoUtil.getWinWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.layout_name.setLayoutParams(params);

            holder.tv_number.setText((String) map.get("accountNum"));

            // With no account name only the swift code is shown; otherwise the decoded name and
            // the swift code are joined by a space.
            if (StringUtil.isEmpty((String) map.get("accountName"))) {
                holder.tv_name.setText((String) map.get("swiftCode"));
            } else {
                holder.tv_name.setText(Util.decodeSpecialStr((String) map.get("accountName")) + " " + map.get("swiftCode"));
            }
            // Only the exact string "0" marks the account unusable; a missing or other value hides
            // both the status text and the mask.
            if ("0".equals(map.get("isCanUse"))) {
                holder.tv_status.setText(LanguageReadUtil.getString(mContext, "common_address_cannot_use"));
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_mask.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_mask.setVisibility(View.GONE);
            }
            // Type "2" accounts get one of two fixed bank icons, chosen by the bank code prefix;
            // every other type picks an icon from the currency code.
            if ("2".equals(map.get("accountType"))) {
                if (!StringUtil.isEmpty((String) map.get("bankCode")) && ((String) map.get("bankCode")).startsWith("UAPULT22")) {
                    holder.img_head.setImageResource(R.drawable.bank_head_paytend);
                } else {
                    holder.img_head.setImageResource(R.drawable.withdraw_head);
                }
            } else {
                String currency = "";
                // A null or empty currency leaves the empty string, which matches none of the
                // codes below and clears the icon.
                if (map.get("currency") != null && !StringUtil.isEmpty((String) map.get("currency"))) {
                    currency = ((String) map.get("currency")).toUpperCase();
                }
                // The currency is upper-cased above, so "usdt" matches too. Codes outside these
                // five show no icon.
                if ("BTC".equals(currency)) {
                    holder.img_head.setImageResource(R.drawable.currency_flag_btc);
                } else if ("ETH".equals(currency)) {
                    holder.img_head.setImageResource(R.drawable.currency_flag_eth);
                } else if ("USDT".equals(currency)) {
                    holder.img_head.setImageResource(R.drawable.currency_flag_usdt);
                } else if ("OKEY".equals(currency)) {
                    holder.img_head.setImageResource(R.drawable.currency_flag_okey);
                } else if ("USDC".equals(currency)) {
                    holder.img_head.setImageResource(R.drawable.currency_flag_usdc);
                } else {
                    holder.img_head.setImageDrawable(null);
                }
            }
            // The listeners below need a final reference to this row's holder so they can scroll
            // it.
            final ViewHolder localViewHolder = holder;
            // Edit scrolls the row closed and sends code 1067 with the position, the same code and
            // key the add row uses.
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                    if (mListener != null) {
                        Message m = new Message();
                        m.what = 1067;

                        Bundle mdata = new Bundle();
                        mdata.putInt("DATA_NUMBER", position);
                        m.setData(mdata);

                        mListener.onDialog(m);
                    }
                }
            });

            // Delete also scrolls the row closed, but sends code 1066 with the position.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                    if (mListener != null) {
                        Message m = new Message();
                        m.what = 1066;

                        Bundle mdata = new Bundle();
                        mdata.putInt("DATA_NUMBER", position);
                        m.setData(mdata);

                        mListener.onDialog(m);
                    }
                }
            });

            // Tapping the row body opens it by scrolling fully right, showing the buttons without
            // a swipe.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localViewHolder.scrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });

            // Records the live scroll offset so the touch handler can judge the swipe distance on
            // release.
            holder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                    nowX = x;
                }
            });

            holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            oldx = 0;
                            nowX = 0;
                            break;
                        case MotionEvent.ACTION_UP:
                            // Example: with a delete button 200 px wide, a release at offset 120
                            // exceeds 100 and the row snaps open, while a release at 80 snaps it
                            // shut. Scrolling to the full view width overshoots, and the scroll
                            // view clamps it to its largest offset.
                            if (nowX - oldx > (localViewHolder.tv_delete.getWidth() / 2)) {
                                localViewHolder.scrollView.scrollTo(localViewHolder.scrollView.getWidth(), 0);
                            } else {
                                localViewHolder.scrollView.scrollTo(0, 0);
                            }
                            oldx = 0;
                            nowX = 0;
                            break;
                    }
                    // Returning false passes the event on to the scroll view, so its own dragging
                    // still happens alongside the snapping above.
                    return false;
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_mask;
        TextView tv_number;
        TextView tv_status;

        ImageView img_head;

        TextView common_add;

        LinearLayout tv_delete;
        LinearLayout tv_edit;
        LinearLayout layout_item;
        LinearLayout layout_name;
        LinearLayout layout_add;

        HorizontalScrollViewWithListener scrollView;
    }
}
