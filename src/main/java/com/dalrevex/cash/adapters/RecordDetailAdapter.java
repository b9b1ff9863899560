/*
 * Shows name/value pairs as a rounded card of rows from item_trade_records_detail; each pair is a
 * map with "name", "value" and an optional "show" key. Row backgrounds depend on position, so the
 * first and last rows carry the card's rounded top and bottom. A copy icon appears only on rows
 * whose "show" is "0" and whose value is non-empty. Tapping the icon reports the row to the
 * OnDialogListener passed to the three-argument constructor. The two-argument constructor leaves
 * the listener null, so those taps do nothing.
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
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class RecordDetailAdapter extends BaseAdapter {
    List<Map<String, String>> commonAccounts;
    Context mContext;
    OnDialogListener mListener;

    public RecordDetailAdapter(Context context, List<Map<String, String>> list) {
        this.commonAccounts = list;
        this.mContext = context;
    }

    public RecordDetailAdapter(Context context, OnDialogListener onDialogListener, List<Map<String, String>> list) {
        this.commonAccounts = list;
        this.mContext = context;
        this.mListener = onDialogListener;
    }

    @Override
    public int getCount() {
        if (this.commonAccounts != null) {
            return this.commonAccounts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (this.commonAccounts != null) {
            return this.commonAccounts.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        ImageView img_copy;
        LinearLayout layout_parent;
        TextView tv_name;
        TextView tv_value;

        ViewHolder() {
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        Map<String, String> map = this.commonAccounts.get(i);
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_trade_records_detail, (ViewGroup) null);
            newHolder.layout_parent = (LinearLayout) view.findViewById(R.id.layout_item_trade_records_detail_container);
            newHolder.img_copy = (ImageView) view.findViewById(R.id.img_item_trade_records_detail_copy);
            newHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_trade_records_detail_name);
            newHolder.tv_value = (TextView) view.findViewById(R.id.tv_item_trade_records_detail_value);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // For three rows, row 0 gets the top drawable, row 2 the bottom one and row 1 the plain
        // card. A single-row list takes the top drawable because the first test wins.
        if (i == 0) {
            viewHolder.layout_parent.setBackgroundResource(R.drawable.bg_top_gray_f5_radius_12);
        } else if (i == this.commonAccounts.size() - 1) {
            viewHolder.layout_parent.setBackgroundResource(R.drawable.bg_bottom_gray_f5_radius_12);
        } else {
            viewHolder.layout_parent.setBackgroundResource(R.drawable.bg_card_gray_f5);
        }
        // Setting a listener makes the container clickable, so taps on it are consumed here and
        // have no effect.
        viewHolder.layout_parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        viewHolder.tv_name.setText(map.get("name"));
        viewHolder.tv_value.setText(map.get("value"));
        // Example: value "abc" with show "0" shows the icon. Show "1", a missing show key or an
        // empty value hides it, which also resets recycled rows.
        if (StringUtil.isEmpty(map.get("value")) || StringUtil.isEmpty(map.get("show")) || !"0".equals(map.get("show"))) {
            viewHolder.img_copy.setVisibility(8);
        } else {
            LogUtil.log(map.get("name"), map.get("show"));
            viewHolder.img_copy.setVisibility(0);
            viewHolder.img_copy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Clickability is switched off only for the duration of the synchronous
                    // onDialog call.
                    view.setClickable(false);
                    if (RecordDetailAdapter.this.mListener != null) {
                        Message message = new Message();
                        message.what = 1068;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", i);
                        // The value is reread from the list at click time, using the position
                        // captured when the row was bound. It is sent with message code 1068
                        // alongside that position.
                        bundle.putString("DATA_ADDRESS", RecordDetailAdapter.this.commonAccounts.get(i).get("value"));
                        message.setData(bundle);
                        RecordDetailAdapter.this.mListener.onDialog(message);
                    }
                    view.setClickable(true);
                }
            });
        }
        return view;
    }
}
