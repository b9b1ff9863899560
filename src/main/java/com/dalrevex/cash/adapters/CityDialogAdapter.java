/*
 * Lists City objects as single-line text rows, choosing for each city either its Chinese name or
 * its plain name. The two constructors differ only in flag, which defaults to -1. A flag of 99
 * switches getView to a rule where Chinese names are preferred only for cities whose country code
 * is CN, HK or TW. In both modes an empty preferred name falls back to the other one.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;

public class CityDialogAdapter extends BaseAdapter {
    List<City> commonAccounts;
    Context mContext;
    /**
     * Only the value 99 changes behaviour; every other value takes the default naming rule.
     */
    int flag;

    public CityDialogAdapter(Context mContext, List<City> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        flag = -1;
    }

    public CityDialogAdapter(Context mContext, List<City> commonAccounts, int flag) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        this.flag = flag;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City map = commonAccounts.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
            holder.tv_name = convertView.findViewById(R.id.tv_item_simple_context);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 中文环境下，中国大陆、中国香港、中国台湾的城市优先显示中文名，其余城市优先显示name
        if (99 == flag) {
            // For example, in a Chinese locale a city with country code JP shows getName() unless
            // it is empty, while the same city under the default rule shows getNameChs() first.
            holder.tv_name.setText((LanguageUtil.isChinese(mContext) && ("HK".equals(map.getCountryCode())
                    || "CN".equals(map.getCountryCode())
                    || "TW".equals(map.getCountryCode())))
                    ? (StringUtil.isEmpty(map.getNameChs())?map.getName():map.getNameChs())
                    : (StringUtil.isEmpty(map.getName())?map.getNameChs():map.getName()));
        } else {
            // Default rule: a Chinese locale prefers getNameChs() and any other locale prefers
            // getName(), each falling back to the other when empty.
            holder.tv_name.setText(LanguageUtil.isChinese(mContext) ? (StringUtil.isEmpty(map.getNameChs()) ? map.getName() : map.getNameChs()) : (StringUtil.isEmpty(map.getName()) ? map.getNameChs() : map.getName()));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
