/*
 * Lists named entries, each a raw Map, in rows of the item_simple layout. It picks a
 * language-appropriate name for each row and optionally shows a right-hand image. The flag given
 * at construction controls that image for every row; the two-argument constructor sets it to -1.
 * Rows are reused through a tagged ViewHolder, so both the text and the image visibility are set
 * on each call.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageUtil;

import java.util.List;
import java.util.Map;

public class ScopeAdapter extends BaseAdapter {
    List<Map> commonAccounts;
    int flag;
    Context mContext;

    public ScopeAdapter(Context context, List<Map> list) {
        this.commonAccounts = list;
        this.mContext = context;
        this.flag = -1;
    }

    public ScopeAdapter(Context context, List<Map> list, int i) {
        this.commonAccounts = list;
        this.mContext = context;
        this.flag = i;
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
        ImageView img_right;
        TextView tv_name;

        ViewHolder() {
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        Map map = this.commonAccounts.get(i);
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_simple, (ViewGroup) null);
            newHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_simple_context);
            newHolder.img_right = (ImageView) view.findViewById(R.id.img_item_simple_right);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // In a Chinese locale, "nameChs" is preferred and "name" is the fallback; otherwise the
        // order is reversed. Example: a map holding only "name" shows that value in either locale.
        viewHolder.tv_name.setText(LanguageUtil.isChinese(this.mContext) ? (map.get("nameChs") == null ? (String) map.get("name") : (String) map.get("nameChs")) : (map.get("name") == null ? (String) map.get("nameChs") : (String) map.get("name")));
        // Only a flag of 11 shows the image; any other value, including the default -1, hides it.
        if (this.flag == 11) {
            viewHolder.img_right.setVisibility(0);
        } else {
            viewHolder.img_right.setVisibility(8);
        }
        return view;
    }
}
