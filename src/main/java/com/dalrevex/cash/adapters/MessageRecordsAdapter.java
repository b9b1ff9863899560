/*
 * Binds a list of News records into rows of the item_message_records layout for an AdapterView,
 * showing title, content and time. getCount and getItem report an empty list when the list is
 * null, so getView, which indexes the list without a check, is only reached while a list is set.
 * Rows are recycled through a ViewHolder stored as the view's tag. Every call re-applies colour
 * and dot visibility, because a reused row still carries the state of the item it showed before.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.News;

import java.util.List;

public class MessageRecordsAdapter extends BaseAdapter {
    List<News> commonAccounts;
    Context mContext;

    public MessageRecordsAdapter(Context context, List<News> list) {
        this.commonAccounts = list;
        this.mContext = context;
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

    /**
     * Caches the four TextViews found once at inflation, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_date;
        TextView tv_point;
        TextView tv_title;
        TextView tv_type;

        ViewHolder() {
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        News news = this.commonAccounts.get(i);
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_message_records, (ViewGroup) null);
            newHolder.tv_point = (TextView) view.findViewById(R.id.tv_item_message_records_point);
            newHolder.tv_type = (TextView) view.findViewById(R.id.tv_item_message_records_type);
            newHolder.tv_title = (TextView) view.findViewById(R.id.tv_item_message_records_title);
            newHolder.tv_date = (TextView) view.findViewById(R.id.tv_item_message_records_time);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The read flag is compared numerically with 1.0. When it equals 1, the three texts use
        // text_black_3; otherwise they use gray_79.
        viewHolder.tv_type.setTextColor((1.0d == Double.valueOf(news.getIsRead()).doubleValue() ? this.mContext.getResources().getColor(R.color.text_black_3) : this.mContext.getResources().getColor(R.color.gray_79)));
        viewHolder.tv_title.setTextColor((1.0d == Double.valueOf(news.getIsRead()).doubleValue() ? this.mContext.getResources().getColor(R.color.text_black_3) : this.mContext.getResources().getColor(R.color.gray_79)));
        viewHolder.tv_date.setTextColor((1.0d == Double.valueOf(news.getIsRead()).doubleValue() ? this.mContext.getResources().getColor(R.color.text_black_3) : this.mContext.getResources().getColor(R.color.gray_79)));
        // The same test shows the point view (0, VISIBLE) when the flag equals 1 and removes it
        // (8, GONE) otherwise.
        viewHolder.tv_point.setVisibility((1.0d == Double.valueOf(news.getIsRead()).doubleValue() ? 0 : 8));
        // Note the pairing: the title goes into tv_type and the content goes into tv_title.
        viewHolder.tv_type.setText(news.getTitle());
        viewHolder.tv_title.setText(news.getContent());
        viewHolder.tv_date.setText(news.getTime());
        return view;
    }
}
