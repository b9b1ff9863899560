/*
 * Fills a dialog list with one row per map, each showing a localized name and a square flag image
 * chosen from the map's "code" entry. getView takes the row text from "name" when LanguageUtil
 * reports a Chinese locale and from "englishName" otherwise. It then finds the flag drawable by a
 * resource name built from the code.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChinaBankDialogAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount gives zero and getView is never asked for a row.
     */
    List<Map<String, String>> commonAccounts;
    Context mContext;

    public ChinaBankDialogAdapter(Context mContext, List<Map<String, String>> commonAccounts) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        // Views are looked up only when a row is first inflated and are cached in the tag for
        // recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);
            holder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(LanguageUtil.isChinese(mContext) ? (CharSequence) map.get("name") : (CharSequence) map.get("englishName"));

        holder.img_flag.setVisibility(View.VISIBLE);
        // Both sides use the same PhoneInfo width value, so the flag is square; the params are
        // rebuilt on every bind.
        holder.img_flag.setLayoutParams(new LinearLayout.LayoutParams(
                PhoneInfo.getPhoneInfo().getWidth_50(), PhoneInfo.getPhoneInfo().getWidth_50()));
        // The code is lowercased with Locale.ROOT so the resource name does not depend on the
        // device locale; for example a code of "HK" gives the name bank_flag_hk. A map without a
        // "code" entry throws a NullPointerException here.
        holder.img_flag.setImageResource(GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + ((String) map.get("code")).toLowerCase(Locale.ROOT)));

        return convertView;
    }

    class ViewHolder {
        ImageView img_flag;
        TextView tv_name;
    }
}
