/*
 * Builds a read-only table of withdrawal limits from the server reply carried in the fragment
 * arguments. onCreateView picks the wallet or general limit list by DATA_TYPE_1. For each entry,
 * layoutAddView inflates a group row, and layoutAddValueView inflates one row per detail with its
 * name, maximum single amount and fee. The root view is cached in mView and rebuilt only when it
 * is missing or the app language differs from the saved setting. It is always detached from its
 * previous parent before being returned.
 */
package com.dalrevex.cash.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RandomUtil;

import java.util.List;
import java.util.Map;

public class GlobalFastRuleFragment extends Fragment {


    LinearLayout layout_contain;
    List<Map> mapList;
    View mView;
    int type = 0;//1-wallet limits, otherwise general limits

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the current language differs from the saved setting, the stored language and
        // country are applied first, and isSame later forces the layout to be rebuilt, so the rows
        // are produced after the change.
        boolean isSame = LanguageUtil.isSameWithSetting(getContext());
        if (!isSame) {
            String language = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            String country = PreferencesUtils.getString(getContext(), "APP_COUNTRY", "");
            LanguageUtil.changeLanguage(getContext(), language, country);
        }
        // Callers must supply arguments holding DATA_TYPE_1 and a result bundle whose data map
        // exists; any DATA_TYPE_1 other than 1 selects limitList.
        type = getArguments().getInt("DATA_TYPE_1",0);
        Map map = (Map) HttpConnectResult.getResult(getArguments()).get("data");
        if (type == 1) {
            mapList = (List) map.get("walletLimitList");
        } else {
            mapList = (List) map.get("limitList");
        }

        // mapList is reassigned on every call, but rows are only built here, so a cached view
        // keeps the rows from the call that built it.
        if (mView == null || !isSame) {
            mView = inflater.inflate(R.layout.activity_global_fast_rule, null);
            layout_contain = mView.findViewById(R.id.layout_global_fast_rule_contain);
            if (mapList != null && mapList.size() > 0) {
                for (int i = 0; i < mapList.size(); i++) {
                    layoutAddView(i);
                }

            }

        }
        // A View may have only one parent, so the cached root is removed from the container it was
        // last attached to before the framework adds it again.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Holds the three text cells of one detail row and is attached to that row under
     * tag_kyc_view_id.
     */
    class ViewHolder1 {
        public TextView tv_name, tv_value, tv_fee;
    }

    class ViewHolder {
        TextView tv_title;
        LinearLayout layout_contain;
    }

    /**
     * Builds the group for mapList[position]. For example, with type 1 and an entry holding
     * countryCode X and two detail maps, the title shows X's Chinese or English country name, the
     * column header reads the wallet label, and two value rows are added using each detail's name.
     */
    private void layoutAddView(int position) {
        // Tag value is the current millis with four random digits appended as text, e.g. 1000 and
        // 0042 give 10000042.
        String uid = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_global_fast_rule_item, null);
        holder.tv_title = v.findViewById(R.id.tv_item_global_fast_rule_item_name);
        TextView tv_name = v.findViewById(R.id.tv_item_global_fast_rule_name);
        TextView tv_global = v.findViewById(R.id.global_limit);
        tv_global.setText(LanguageReadUtil.getString(getContext(), "withdraw_max_limit"));
        if (type == 0) {
            // General limits have no group title, and the name column is labelled as country.
            holder.tv_title.setVisibility(View.GONE);
            tv_name.setText(LanguageReadUtil.getString(getContext(), "card_apply_country"));//country
        } else {
            tv_name.setText(LanguageReadUtil.getString(getContext(), "global_fast_add_bank_id_wallet"));
            holder.tv_title.setText(LanguageUtil.isChinese(getContext())?CityAndCountryList.getList(getContext()).getCountry((String) mapList.get(position).get("countryCode")).getText():CityAndCountryList.getList(getContext()).getCountry((String) mapList.get(position).get("countryCode")).getEnglish());
        }
        holder.layout_contain = v.findViewById(R.id.layout_item_global_fast_rule_item_contain);
        // A missing or empty limitDetailList leaves the group with its header only.
        List<Map> list = (List) mapList.get(position).get("limitDetailList");
        if (list != null && list.size() > 0) {
            for (Map map : list) {
                if (type == 0) {
                    layoutAddValueView(holder.layout_contain, (String) map.get("countryCode"), (String) map.get("maxSingleAmount"), (String) map.get("fee"));
                } else {
                    layoutAddValueView(holder.layout_contain, (String) map.get("name"), (String) map.get("maxSingleAmount"), (String) map.get("fee"));
                }
            }
        }
        v.setTag(uid);
        v.setTag(R.id.tag_kyc_view_id, holder);
        layout_contain.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds one detail row to the given group container. For type 0 the name is a country code
     * resolved to its Chinese or English country name, falling back to the raw code when
     * CityAndCountryList has no entry. For type 1 the name is shown as given. Value and fee are
     * shown as given.
     */
    private void layoutAddValueView(LinearLayout view, String name, String value, String fee) {
        String uid = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder1 holder = new ViewHolder1();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_global_fast_rule_value, null);
        holder.tv_fee = v.findViewById(R.id.tv_item_global_fast_rule_value_fee);
        holder.tv_name = v.findViewById(R.id.tv_item_global_fast_rule_value_country);
        if (type == 0) {
            if (CityAndCountryList.getList(getContext()).getCountry(name)!=null) {
                holder.tv_name.setText(LanguageUtil.isChinese(getContext()) ? CityAndCountryList.getList(getContext()).getCountry(name).getText() : CityAndCountryList.getList(getContext()).getCountry(name).getEnglish());
            }else {
                holder.tv_name.setText(name);
            }
        } else {
            holder.tv_name.setText(name);
        }
        holder.tv_value = v.findViewById(R.id.tv_item_global_fast_rule_value_amount);
        holder.tv_value.setText(value);
        holder.tv_fee.setText(fee);
        v.setTag(uid);
        v.setTag(R.id.tag_kyc_view_id, holder);
        view.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
