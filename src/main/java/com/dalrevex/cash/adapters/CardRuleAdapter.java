/*
 * Shows a list of maps as rows of a name and a value, reading the "name" and "value" entries of
 * each map into the two text views of an inflated item_card_rule row. The constructor keeps the
 * given list itself rather than a copy, so edits to that list appear once the owner calls
 * notifyDataSetChanged.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;

import java.util.List;
import java.util.Map;

public class CardRuleAdapter extends BaseAdapter {
    /**
     * May be null: getCount then reports zero rows and getItem returns null, so the list draws
     * empty.
     */
    List<Map> commonAccounts;
    Context mContext;

    public CardRuleAdapter(Context mContext, List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (commonAccounts != null) {
            return commonAccounts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (commonAccounts != null) {
            return commonAccounts.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        // A recycled row keeps its holder in the view tag, so the findViewById lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_card_rule, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_service_fee_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_service_fee_number);
            holder.layout_container = (LinearLayout) convertView.findViewById(R.id.layout_item_service_fee_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both values are cast to String, so a map entry of another type throws ClassCastException
        // here.
        holder.tv_name.setText((String) map.get("name"));
        holder.tv_number.setText((String)map.get("value"));

        holder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_number;
        LinearLayout layout_container;
    }
}
