/*
 * Shows a bottom-anchored dialog for picking a country from a searchable list and reports the pick
 * to an OnDialogListener as a Message. showDialog builds countryList according to the flag, and
 * initDialog wires the views. setItemList filters countryList into countryShowList, and the
 * adapter displays that list. Typing in the search box refilters countryShowList through search or
 * setItemList, and the adapter is then told to refresh. The flag, set by a constructor, decides
 * the list source, the filtering, the ordering and the name language that is reported.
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
import com.dalrevex.cash.adapters.CountryDialogAdapter;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public class SearchCountryDialog {

    Context mContext;

    Dialog mDialog;
    OnDialogListener mListener;
    EditText et_input;
    ListView list;
    ImageView img_delete;
    /**
     * Mode selector: 11 uses the caller's code list, 97 keeps the countries not in the
     * card-exclusion array and can move two countries to the top, 98 and 99 keep only codes in the
     * euro array, and any other value shows the full list.
     */
    int flag = 0;
    CountryDialogAdapter mAdapter;
    /**
     * Master list that search and the blank-input reset read from; showDialog always replaces it
     * with a new list, whatever the constructor loaded.
     */
    List<Country> countryList;
    /**
     * Filtered rows shown in the list; setItemList clears and refills this same object rather than
     * creating a new one.
     */
    List<Country> countryShowList;
    /**
     * Country codes used only in flag 11; the values SEPA, CN and CN_ALIPAY get hand-built entries
     * instead of a lookup.
     */
    String[] globalFastCountry;

    public SearchCountryDialog(Context context, OnDialogListener listener) {
        super();
        mContext = context;
        mListener = listener;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public SearchCountryDialog(Context context, int f, OnDialogListener listener) {
        super();
        mContext = context;
        mListener = listener;
        flag = f;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public SearchCountryDialog(Context context, int f, String[] activityCountryCodes, OnDialogListener listener) {
        super();
        mContext = context;
        mListener = listener;
        flag = f;
        globalFastCountry = activityCountryCodes;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }


    public void showDialog() {
        showDialog("", "");
    }

    /**
     * choose and current are used only in flag 97; empty strings (as passed by the no-argument
     * overload) skip the reordering.
     */
    public void showDialog(String choose, String current) {

        mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);

        mDialog.setContentView(R.layout.dialog_country_select);

        // For flag 11 the list follows the order of the given codes; a null or empty code array
        // falls back to a single CN entry.
        if (flag == 11) {
            countryList = new ArrayList<>();

            if (globalFastCountry != null && globalFastCountry.length >= 1) {
                for (String s : globalFastCountry) {
                    if ("SEPA".equals(s)) {
                        Country country = new Country("SEPA(IBAN)", "SEPA(IBAN)", "SEPA", "00");
                        countryList.add(country);
                        continue;
                    }

                    if ("CN".equals(s)) {
                        Country country = new Country("中国(银联卡)", "China(UnionPay Card)", "CN", "86");
                        countryList.add(country);
                        continue;
                    }

                    if ("CN_ALIPAY".equals(s)) {
                        Country country = new Country("中国(支付宝)", "CHINA(Alipay)", "CN_ALIPAY", "86");
                        countryList.add(country);
                        continue;
                    }

                    countryList.add(CityAndCountryList.getList(mContext).getCountry(s));
                }

            } else {
                countryList.add(CityAndCountryList.getList(mContext).getCountry("CN"));
            }
        } else {
            // A copy is built so the reordering below does not change the list held by
            // CityAndCountryList.
            countryList = new ArrayList<>();
            countryList.addAll(CityAndCountryList.getList(mContext).getCountryList());
        }

        // Matching uses contains and indexOf, so it depends on Country.equals. For choose "DE" and
        // current "FR", DE moves to index 0 and FR to index 1. If both name the same country, it
        // ends at index 1.
        if (flag == 97) {

            if (!StringUtil.isEmpty(choose)) {
                LogUtil.log("Country:" + choose);
                Country c = new Country(choose);
                if (countryList.contains(c)) {
                    c = countryList.get(countryList.indexOf(c));
                    countryList.remove(c);
                    countryList.add(0, c);
                }
            }

            if (!StringUtil.isEmpty(current)) {
                LogUtil.log("National:" + current);
                Country c = new Country(current);
                if (countryList.contains(c)) {
                    c = countryList.get(countryList.indexOf(c));
                    countryList.remove(c);
                    countryList.add(1, c);
                }
            }

        }

        initDialog();

    }

    public void initDialog() {

        et_input = (EditText) mDialog.findViewById(R.id.et_search);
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
                // A lone "+" is treated as blank, so that search never runs on an empty string
                // after the prefix is stripped.
                if (StringUtil.isEmpty(s.toString().trim()) || "+".equals(s.toString().trim())) {// input is blank or "+"
                    if (countryList == null || countryList.size() == 0) {
                        return;
                    } else {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // search returns true even when nothing matches, so the list is refreshed to
                    // show no rows.
                    if (search(s.toString().trim())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        img_delete = (ImageView) mDialog.findViewById(R.id.img_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setText("");
            }
        });

        list = (ListView) mDialog.findViewById(R.id.list_container);
        // countryShowList must be filled before the adapter is built, because the adapter receives
        // this list. The text watcher only uses mAdapter after the user types, by which time it is
        // set.
        setItemList(countryList);

        // Flags 97 and 98 pass the extra argument 98 to the adapter; all other flags use the
        // two-argument constructor.
        if (97 == flag || 98 == flag) {
            mAdapter = new CountryDialogAdapter(mContext, countryShowList, 98);
        } else {
            mAdapter = new CountryDialogAdapter(mContext, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the reported position is larger than the row id, the position is lowered by
                // one before it indexes countryShowList.
                if (position > id) {
                    position--;
                }
                Message msg = new Message();
                msg.what = 1034;
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", flag);
                // The flag image is found by name, e.g. code "DE" gives "national_flag_de";
                // getIdentifier returns 0 when no such drawable exists.
                bundle.putInt("DATA_PATH", mContext.getResources().getIdentifier("national_flag_" + countryShowList.get(position).getCode().toLowerCase(Locale.ROOT), "drawable", mContext.getPackageName()));
                // Flags 97 and 98 always prefer the English name. Other flags prefer the Chinese
                // text on a Chinese locale and English otherwise, each falling back to the other
                // when empty.
                if (97 == flag || 98 == flag) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText() : countryShowList.get(position).getEnglish());
                } else {
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ?
                            (StringUtil.isEmpty(countryShowList.get(position).getText()) ?
                                    countryShowList.get(position).getEnglish() : countryShowList.get(position).getText())
                            : (StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText()
                            : countryShowList.get(position).getEnglish()));
                }
                bundle.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                // This is the index in the master list, not the visible row; it is -1 if the item
                // is not found there.
                bundle.putInt("DATA_id", countryList.indexOf(countryShowList.get(position)));
                msg.setData(bundle);
                mListener.onDialog(msg);
                // Dismissing also fires the dismiss listener below, so a pick delivers two
                // messages: first the one with data, then an empty one with the same what.
                mDialog.dismiss();

            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Sent with no Bundle on every dismiss, whether by a pick, the back key or a tap
                // outside.
                Message msg = new Message();
                msg.what = 1034;
                mListener.onDialog(msg);
            }
        });

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The MATCH_PARENT height set just above is replaced by the stored window height scaled by
        // 0.8.
        lp.height = Util.stringMultiplyInt(PhoneInfo.getPhoneInfo().getWinHeight() + "", "0.8");
        mDialog.getWindow().setAttributes(lp);
        // Any exception from the density conversion or from show is caught and ignored, so the
        // call returns without showing the dialog.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Lazily loaded code list, shared by two meanings: the euro array for flags 98 and 99, and the
     * card-exclusion array for flag 97. Because the flag never changes after construction, one
     * instance only ever loads one of them.
     */
    List<String> euroCountryList;

    /**
     * Rebuilds countryShowList from the given list with the flag's filter, so search results are
     * filtered the same way as the full list.
     */
    private void setItemList(List<Country> list) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }

        for (Country c : list) {
            if (99 == flag || 98 == flag) {// keep only euro countries

                if (euroCountryList == null || euroCountryList.isEmpty()) {
                    euroCountryList = Arrays.asList(mContext.getResources().getStringArray(R.array.euro_country_31));
                }

                if (euroCountryList.contains(c.getCode())) {
                    countryShowList.add(c);
                    continue;
                }

            } else if (97 == flag) {// drop countries excluded from card application

                if (euroCountryList == null || euroCountryList.isEmpty()) {
                    euroCountryList = Arrays.asList(mContext.getResources().getStringArray(R.array.card_apply_exclude_country));
                }

                if (!euroCountryList.contains(c.getCode())) {
                    countryShowList.add(c);
                    continue;
                }

            } else {
                countryShowList.add(c);
            }
        }
    }

    /**
     * Strips one leading "+" and then does a case-insensitive substring match against the local
     * name, the English name, the code and the dialing code. For example, "49" matches any country
     * whose dialing code or names contain 49. It returns false only when there is nothing to
     * search or the input is empty.
     */
    private boolean search(String strPhone) {

        if (!StringUtil.isEmpty(strPhone) && strPhone.startsWith("+")) {
            strPhone = strPhone.replaceFirst("\\+", "");
        }

        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(strPhone)) {
            return false;
        }
        List<Country> list = new ArrayList<>();
        for (Country c : countryList) {
            if ((!StringUtil.isEmpty(c.getText()) && c.getText().toUpperCase().contains(strPhone.toUpperCase()))
                    || (!StringUtil.isEmpty(c.getEnglish()) && c.getEnglish().toUpperCase().contains(strPhone.toUpperCase()))
                    || (!StringUtil.isEmpty(c.getCode()) && c.getCode().toUpperCase().contains(strPhone.toUpperCase()))
                    || (!StringUtil.isEmpty(c.getCountryCode()) && c.getCountryCode().toUpperCase().contains(strPhone.toUpperCase()))) {
                list.add(c);
            }
        }
        setItemList(list);
        return true;
    }

}
