/*
 * Fills a ListView with saved accounts, and each map becomes either an add row or an account row.
 * An account row sits in a horizontal scroll view, and swiping it reveals edit and delete actions.
 * On release, the touch listener snaps the row open or shut, using the offset the scroll listener
 * stores in adapter-wide fields. Taps go to the OnDialogListener as a Message whose what code
 * names the action and whose DATA_NUMBER extra is the row position: 1067 for add or edit, 1066 for
 * delete, 1068 for a tap on the row.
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

public class GlobalFastCommonAddressAdapter extends BaseAdapter {

    /**
     * Receives every action message; when it is null, taps still scroll the row back but send
     * nothing.
     */
    OnDialogListener mListener;

    List<Map> commonAccounts;// 常用账号信息

    /**
     * These swipe offsets are shared by all rows, not kept per row, and are zeroed on each touch
     * down and on each release. oldx is only ever set to 0.
     */
    int oldx = 0;
    int nowX = 0;

    Activity mContext;

    public GlobalFastCommonAddressAdapter(Activity context, OnDialogListener listener, List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        mContext = context;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reads the map for this position; convertView is reused, so views are looked up only when
        // a new row is inflated.
        Map map = commonAccounts.get(position);

        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_global_common_account, null);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_item_common_address_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_common_address_name);
            viewHolder.tv_currency = (TextView) convertView.findViewById(R.id.tv_item_common_currency);
            viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_common_address_number);
            viewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address);
            viewHolder.layout_name = (LinearLayout) convertView.findViewById(R.id.layout_item_common_address_name);
            viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_item_common_address_delete);
            viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_item_common_address_change);
            viewHolder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_common_address);
            viewHolder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_activity_global_fast_account_list_add);
            viewHolder.common_add = (TextView) convertView.findViewById(R.id.common_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 是否为显示添加item
        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {

            // A map whose itemType is the string "-2" becomes the add row: the add layout is shown
            // and the swipeable account layout hidden.
            viewHolder.layout_add.setVisibility(View.VISIBLE);
            viewHolder.common_add.setText(LanguageReadUtil.getString(mContext, "withdraw_account_list_add"));
            viewHolder.scrollView.setVisibility(View.GONE);
            if (viewHolder.layout_add != null) {
                viewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item type is checked again at tap time, against the list as it is
                        // then, before message 1067 is sent for this position.
                        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
                            if (mListener != null) {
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

        } else {

            // This branch undoes what the add branch set, since a recycled view may come from
            // either kind of row.
            viewHolder.layout_add.setVisibility(View.GONE);
            viewHolder.scrollView.setVisibility(View.VISIBLE);
            // Scrolling back to the start keeps a recycled row from appearing with its actions
            // already revealed.
            viewHolder.scrollView.scrollTo(0, 0);

            // The name area is given the full window width and wrap-content height, so on its own
            // it fills the width of the screen.
            viewHolder.layout_name.setLayoutParams(new LinearLayout.LayoutParams(PhoneInfoUtil.getWinWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT));

            viewHolder.tv_number.setText((String) map.get("accountNum"));
            viewHolder.tv_currency.setText((String) map.get("currency"));

            viewHolder.tv_name.setText(Util.decodeSpecialStr((String) map.get("enAccountName")));

            // The icon depends on accountType. Types "2" and "5" first test the bank code for the
            // prefix shown and use a dedicated bank icon on a match. Otherwise type 2 falls back
            // to a generic withdraw icon and type 5 to a per-bank flag.
            if ("2".equals(map.get("accountType"))) {
                //PayTend Bank Transfer
                if(!StringUtil.isEmpty((String) map.get("bankCode")) && ((String) map.get("bankCode")).startsWith("UAPULT22")) {
                    viewHolder.img_head.setImageResource(R.drawable.bank_head_paytend);
                }else {
                    viewHolder.img_head.setImageResource(R.drawable.withdraw_head);
                }
            } else if ("5".equals(map.get("accountType"))) {
                String bankCodeTemp = (String) map.get("bankCode");
                if(!StringUtil.isEmpty((String) map.get("bankCode")) && ((String) map.get("bankCode")).startsWith("UAPULT22")) {
                    viewHolder.img_head.setImageResource(R.drawable.bank_head_paytend);
                }else {
                    LogUtil.log("drawableId=" + (!StringUtil.isEmpty(bankCodeTemp) ? GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + bankCodeTemp) : -1));
                    // The flag is looked up by the name bank_flag_ plus the bank code, for example
                    // bank_flag_ABC for code ABC. An id above 0 is used; any other id, or an empty
                    // code, falls back to bank_flag_other.
                    viewHolder.img_head.setImageResource(!StringUtil.isEmpty(bankCodeTemp) && GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + bankCodeTemp) > 0 ? GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + bankCodeTemp) : R.drawable.bank_flag_other);
                }
            } else {
                // For other types the currency is upper-cased before comparing, so "usdt" and
                // "USDT" pick the same flag; a missing currency stays empty and matches none.
                String currency = "";
                if (map.get("currency") != null && !StringUtil.isEmpty((String) map.get("currency"))) {
                    currency = ((String) map.get("currency")).toUpperCase();
                }
                // A non-empty dial prefix and telephone take precedence over the currency; their
                // concatenation replaces the accountNum text set above.
                if (map.get("preCode") != null && !StringUtil.isEmpty((String) map.get("preCode"))
                        && map.get("telephone") != null && !StringUtil.isEmpty((String) map.get("telephone"))) {
                    viewHolder.tv_number.setText((String) map.get("preCode") + (String) map.get("telephone"));
                    viewHolder.img_head.setImageResource(R.drawable.bank_head_union_cash);
                } else if ("BTC".equals(currency)) {
                    viewHolder.img_head.setImageResource(R.drawable.currency_flag_btc);
                } else if ("ETH".equals(currency)) {
                    viewHolder.img_head.setImageResource(R.drawable.currency_flag_eth);
                } else if ("USDT".equals(currency)) {
                    viewHolder.img_head.setImageResource(R.drawable.currency_flag_usdt);
                } else if ("OKEY".equals(currency)) {
                    viewHolder.img_head.setImageResource(R.drawable.currency_flag_okey);

                } else {
                    // When nothing matches, the image is cleared so a recycled row does not keep
                    // the previous row's icon.
                    viewHolder.img_head.setImageDrawable(null);
                }
            }

            viewHolder.tv_edit.setText(LanguageReadUtil.getString(mContext, "universal_change"));
            viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action first scrolls the row back to its start, closing any revealed
                    // actions, then sends its message; edit sends the same code, 1067, as the add
                    // row.
                    viewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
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

            viewHolder.tv_delete.setText(LanguageReadUtil.getString(mContext, "universal_delete"));
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.scrollView.fullScroll(View.FOCUS_LEFT);

                    if (mListener != null) {
                        Message message = new Message();
                        // Delete uses code 1066.
                        message.what = 1066;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", position);
                        message.setData(bundle);

                        mListener.onDialog(message);
                    }
                }
            });
            viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                    if (mListener != null) {
                        Message message = new Message();
                        // A tap on the row body uses code 1068.
                        message.what = 1068;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", position);
                        message.setData(bundle);

                        mListener.onDialog(message);
                    }
                }
            });

            // 监听scrollview的滑动距离来获取当前位置
            viewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {

                    // Only the latest horizontal offset is kept; the touch listener reads it on
                    // release.
                    nowX = x;
                }
            });

            // 手指的点击事件
            viewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:// 按下
                            oldx = 0;
                            nowX = 0;

                            break;
                        case MotionEvent.ACTION_UP:// 抬起

                            // On release, the row opens when dragged more than half the delete
                            // view's width, and otherwise snaps back. With a 200 px delete view
                            // and nowX at 120, 120 - 0 exceeds 100, so the row scrolls as far
                            // right as it can.
                            if (nowX - oldx > viewHolder.tv_delete.getWidth() / 2) {
                                viewHolder.scrollView.scrollTo(viewHolder.scrollView.getWidth(), 0);
                            } else {
                                viewHolder.scrollView.scrollTo(0, 0);
                            }

                            oldx = 0;
                            nowX = 0;
                            break;
                    }
                    // Returning false leaves the event to the scroll view, so dragging and
                    // flinging still work while this listener watches.
                    return false;
                }
            });

        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem returns null for it.
        return commonAccounts == null ? 0 : commonAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return commonAccounts == null ? null : commonAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Views of one row, stored in the row's tag when it is inflated.
     */
    class ViewHolder {

        LinearLayout layout_item;// item
        LinearLayout layout_name;
        LinearLayout layout_add;
        TextView tv_delete;
        TextView tv_edit;
        TextView tv_name;
        TextView tv_currency;
        TextView tv_number;
        ImageView img_head;
        TextView common_add;// 添加

        HorizontalScrollViewWithListener scrollView;// 滚动布局
    }

}
