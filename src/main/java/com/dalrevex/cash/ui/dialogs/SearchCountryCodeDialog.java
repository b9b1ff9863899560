/*
 * Shows a searchable country picker near the bottom of the screen and reports the chosen country
 * to the listener. showDialog(code1, code2) and showDialog() fill countryList from
 * CityAndCountryList and shape it by flag. setItemList copies it into countryShowList, the list
 * the adapter holds, applying the euro filter for flags 98 and 99. Typing reruns that copy on
 * either the full list or the search result. A tap sends message 1034 with the name, dialling
 * code, code, flag drawable id and flag, then dismisses, and each dismissal sends another 1034
 * with no data.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CountryCodeDialogAdapter;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SearchCountryCodeDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;

    EditText et_input;
    ImageView img_delete;
    ListView list;
    /**
     * Source list for the current show, shaped by flag; search reads it without changing it.
     */
    List<Country> countryList;
    /**
     * The list the adapter was built with. setItemList clears and refills this same object instead
     * of replacing it, so notifyDataSetChanged sees the new rows.
     */
    List<Country> countryShowList;

    CountryCodeDialogAdapter mAdapter;
    List<String> euroCountryList;
    /**
     * Selects behaviour: 87 pins two given countries to the top, 88 drops CN, and 98 and 99 show
     * only euro countries. 98 also uses the adapter's 98 mode and prefers English names.
     */
    int flag = 0;

    public SearchCountryCodeDialog(Context context, OnDialogListener listener) {
        mContext = context;
        mListener = listener;

        flag = 0;
    }

    public SearchCountryCodeDialog(Context context, int flag, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        this.flag = flag;
    }

    /**
     * For flag 87 the list prepared here is what showDialog() displays; for any other flag
     * showDialog() rebuilds the list from scratch.
     */
    public void showDialog(String code1, String code2) {
        countryList = new ArrayList();
        countryList.addAll(CityAndCountryList.getList(mContext).getCountryList());

        if (flag == 87) {
            // Each pinned country is first removed, matched by equals against a Country built from
            // the code alone, then reinserted, so it is not listed twice; code1 "DE" and code2
            // "FR" give DE at index 0 and FR at index 1.
            if (!StringUtil.isEmpty(code1)) {
                Country country = new Country(code1);
                countryList.remove(country);
                countryList.add(0, country);
            }

            if (!StringUtil.isEmpty(code2)) {
                Country country = new Country(code2);
                countryList.remove(country);
                countryList.add(1, country);
            }
        }

        if (flag == 88) {
            try {
                countryList.remove(new Country("CN"));
            } catch (Exception e) {
            }
        }

        showDialog();
    }

    public void showDialog() {
        // Rebuilt from the source list on every show, except that a flag 87 list already ordered
        // by showDialog(code1, code2) is kept, so removals never pile up across shows.
        if (flag != 87 || countryList == null) {
            countryList = new ArrayList();
            countryList.addAll(CityAndCountryList.getList(mContext).getCountryList());
        }

        // Removing an absent element leaves the list unchanged, so repeating this after
        // showDialog(code1, code2) has already done it has no further effect.
        if (flag == 88) {
            try {
                countryList.remove(new Country("CN"));
            } catch (Exception e) {
            }
        }

        mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mDialog.setContentView(R.layout.dialog_country_select);

        et_input = mDialog.findViewById(R.id.et_search);
        et_input.setHint(LanguageReadUtil.getString(mContext, "universal_search"));
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box or a lone "+" restores the full list; the size check skips the
                // refresh when there are no countries.
                if (StringUtil.isEmpty(s.toString().trim()) || "+".equals(s.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The adapter is refreshed only when search rebuilt the rows; with no source
                    // countries the rows stay as they were.
                    if (search(s.toString().trim())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        img_delete = mDialog.findViewById(R.id.img_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the full list.
                et_input.setText("");
            }
        });

        list = mDialog.findViewById(R.id.list_container);

        // The rows must exist before the adapter is created, since the adapter receives the
        // countryShowList object itself.
        setItemList(countryList);

        if (98 == flag) {
            mAdapter = new CountryCodeDialogAdapter(mContext, countryShowList, 98);
        } else {
            mAdapter = new CountryCodeDialogAdapter(mContext, countryShowList);
        }
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When position exceeds the row id it is lowered by one, so position 5 with id 4
                // reads row 4 of countryShowList.
                if (position > id) {
                    position = position - 1;
                }
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", flag);
                // Resource id of a drawable named from the lowercased code, so "DE" gives
                // national_flag_de; getIdentifier returns 0 when no such drawable exists.
                data.putInt("DATA_PATH", mContext.getResources().
                        getIdentifier("national_flag_" + countryShowList.get(position).getCode().toLowerCase(), "drawable", mContext.getPackageName()));

                if (98 == flag) {
                    // Flag 98 prefers the English name. Otherwise a Chinese locale prefers the
                    // text name and any other locale the English one, and each falls back to the
                    // other when empty.
                    data.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText() : countryShowList.get(position).getEnglish());
                } else {
                    data.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ?
                            (StringUtil.isEmpty(countryShowList.get(position).getText()) ? countryShowList.get(position).getEnglish() : countryShowList.get(position).getText()) :
                            (StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText() : countryShowList.get(position).getEnglish()));
                }
                data.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
                data.putString("DATA_CODE", countryShowList.get(position).getCode());

                Message message = new Message();
                message.what = 1034;
                message.setData(data);
                mListener.onDialog(message);
                // Dismissal then sends a second 1034 message with no data.
                mDialog.dismiss();
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1034;
                    mListener.onDialog(message);
                }
            }
        });

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = -1;
        p.height = -1;
        // The height is overwritten with 0.8 times the window height from PhoneInfo, so the -1 set
        // just above has no effect; the width stays MATCH_PARENT.
        p.height = Util.stringMultiplyInt(PhoneInfo.getPhoneInfo().getWinHeight() + "", "0.8");
        mDialog.getWindow().setAttributes(p);

        // If the density conversion throws, show is skipped too, since both sit in one try.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Builds rows from the list passed in rather than from countryList, so search results get the
     * same euro filter; with flag 99, for example, a match on a non-euro country is dropped.
     */
    private void setItemList(List<Country> countryList) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }

        for (Country country : countryList) {
            // flags 98 and 99 restrict the list to euro countries
            if (99 == flag || 98 == flag) {
                // The euro code list is read once per instance and reused for every later refresh.
                if (null == euroCountryList || euroCountryList.isEmpty()) {
                    String[] array = mContext.getResources().getStringArray(R.array.euro_country_31);
                    euroCountryList = Arrays.asList(array);
                }
                if (euroCountryList.contains(country.getCode())) {
                    countryShowList.add(country);
                }
            } else {
                countryShowList.add(country);
            }
        }
    }

    /**
     * A leading "+" is stripped, so "+49" matches any dialling code containing 49. Matching is a
     * case-insensitive substring test on the text name, English name, code and dialling code.
     */
    private boolean search(String keyword) {
        if (!StringUtil.isEmpty(keyword) && keyword.startsWith("+")) {
            keyword = keyword.replaceFirst("\\+", "");
        }

        // Returning false tells the caller nothing changed, so the caller skips the refresh.
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(keyword)) {
            return false;
        }
        // This local list shadows the field; setItemList copies the matches into the field that
        // the adapter holds.
        List<Country> countryShowList = new ArrayList<>();

        for (Country country : countryList) {
            if ((!StringUtil.isEmpty(country.getText()) && country.getText().toUpperCase().contains(keyword.toUpperCase()))
                    || (!StringUtil.isEmpty(country.getEnglish()) && country.getEnglish().toUpperCase().contains(keyword.toUpperCase()))
                    || (!StringUtil.isEmpty(country.getCode()) && country.getCode().toUpperCase().contains(keyword.toUpperCase()))
                    || (!StringUtil.isEmpty(country.getCountryCode()) && country.getCountryCode().toUpperCase().contains(keyword.toUpperCase()))) {

                countryShowList.add(country);
            }
        }

        // An empty match list still returns true, so the adapter then shows no rows.
        setItemList(countryShowList);
        return true;
    }

}
