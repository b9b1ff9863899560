/*
 * Presents a searchable country list and returns the tapped country, including its index in the
 * source list, as an activity result. onCreate reads an integer flag from DIALOG_FLAG, which
 * decides where the source list comes from. Flag 11 builds the list from a string array of codes,
 * adding hand-built entries for three special codes. Other flags copy the full CityAndCountryList,
 * and flag 97 also moves up to two given countries to the top. showDialog wires the action-bar
 * search field and the list view. Each refill goes through setItemList into the single
 * countryShowList instance the adapter holds, applying a euro-only filter for flags 99 and 98 or
 * an exclusion filter for flag 97.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CountryDialogAdapter;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchCountryListActivity extends BasePurpleActivity {
    EditText et_input;

    ListView list;

    ImageView img_delete;


    CountryDialogAdapter mAdapter;

    /*Intent flag*/
    int flag = 0;

    /**
     * Codes passed in under DATA_COUNTRY when flag is 11; kept only to build countryList.
     */
    String[] globalFastCountry;
    /**
     * Source list in display order. Search scans it, and DATA_id in the result is an index into
     * it.
     */
    List<Country> countryList;
    /**
     * Rows the adapter shows. It is cleared and refilled in place because the adapter keeps this
     * exact reference.
     */
    List<Country> countryShowList;
    /**
     * Holds either the euro_country_31 codes (flags 99 and 98) or the card_apply_exclude_country
     * codes (flag 97). The flag does not change after onCreate, so only one of the two arrays is
     * ever loaded.
     */
    List<String> euroCountryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        this.setTheme(R.style.BlueActionBar);
        super.onCreate(savedInstanceState);


        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // Defaults to 0 when DIALOG_FLAG is absent, and it is only nonzero when extras exist,
            // so the branches on 11 and 97 can call getExtras() safely.
            flag = this.getIntent().getExtras().getInt(
                    "DIALOG_FLAG", 0);
        }


        this.setContentView(R.layout.activity_simple_list);


        //ActionBar
        setAction(R.layout.actionbar_search_delete, R.drawable.bg_white_card);
        this.showActionLeft();

        if (flag == 11) {
            // Under flag 11, DATA_COUNTRY is a string array; under flag 97 the same key is read as
            // a single string.
            globalFastCountry = getIntent().getExtras().getStringArray("DATA_COUNTRY");
            countryList = new ArrayList<>();
            if (globalFastCountry != null && globalFastCountry.length >= 1)
                for (String code : globalFastCountry) {
                    // SEPA, CN and CN_ALIPAY are built directly rather than looked up, so each
                    // carries its own names and dialing code. Any other code is fetched from
                    // CityAndCountryList.
                    if ("SEPA".equals(code)) {
                        Country country = new Country("SEPA(IBAN)", "SEPA(IBAN)", "SEPA", "00");
                        countryList.add(country);
                    } else if ("CN".equals(code)) {
                        Country country = new Country("中国(银联卡)", "China(UnionPay Card)", "CN", "86");
                        countryList.add(country);
                    } else if ("CN_ALIPAY".equals(code)) {
                        Country country = new Country("中国(支付宝)", "CHINA(Alipay)", "CN_ALIPAY", "86");
                        countryList.add(country);
                    } else {
                        countryList.add(CityAndCountryList.getList(this).getCountry(code));
                    }
                }
            else {
                // A missing or empty code array falls back to a single CN entry, so the list is
                // never empty under flag 11.
                countryList.add(CityAndCountryList.getList(this).getCountry("CN"));
            }
        } else {
            countryList = new ArrayList<>();
            countryList.addAll(CityAndCountryList.getList(this).getCountryList());
        }


        // Move the passed-in countries to the top of the list
        if (flag == 97) {
            if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_COUNTRY"))) {
                LogUtil.log("Country:"+getIntent().getExtras().getString("DATA_COUNTRY"));
                Country country = new Country(getIntent().getExtras().getString("DATA_COUNTRY"));
                // The match is found through Country equality against a code-only instance. The
                // loaded entry obtained with indexOf is what gets moved, so the moved row keeps
                // its full names and dialing code. A code with no match is ignored.
                if (countryList.contains(country)) {
                    Country country1 = countryList.get(countryList.indexOf(country));
                    countryList.remove(country);
                    countryList.add(0, country1);
                }
            }
            if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_COUNTRY_2"))) {
                LogUtil.log("National:"+getIntent().getExtras().getString("DATA_COUNTRY_2"));
                Country country = new Country(getIntent().getExtras().getString("DATA_COUNTRY_2"));
                if (countryList.contains(country)) {
                    Country country1 = countryList.get(countryList.indexOf(country));
                    countryList.remove(country);
                    // Index 1 places the second country right after the first; the list needs at
                    // least one element for this insert.
                    countryList.add(1, country1);
                }

            }

        }


        this.showDialog();

    }

    public void showDialog() {

        et_input = (EditText) this.getSupportActionBar().getCustomView()
                .findViewById(R.id.et_actionbar_search_delete_input);
        img_delete = (ImageView) this.getSupportActionBar().getCustomView()
                .findViewById(R.id.img_actionbar_search_delete_delete);

        et_input.setHint(LanguageReadUtil.getString(this,
                "universal_search"));
        et_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "+" restores the whole list. search would strip the "+"
                // to an empty key and return false without changing the rows.
                if (StringUtil.isEmpty(s.toString().trim()) || "+".equals(s.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (search(s.toString().trim())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }


            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which restores the full list.
                et_input.setText("");

            }
        });

        list = (ListView) this.findViewById(R.id.list_activity_list_container);

        // Fills countryShowList before the adapter exists, so the adapter is constructed with a
        // non-null list.
        setItemList(countryList);
        if (98 == flag || 97 == flag) {
            // Flags 98 and 97 both select the adapter's variant built with the argument 98.
            mAdapter = new CountryDialogAdapter(this, countryShowList,98);
        } else {
            mAdapter = new CountryDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the clicked position is larger than the row id, for example when a header
                // row shifts positions by one, step back one: position 3 with id 2 reads item 2 of
                // countryShowList.
                position = position > id ? (position - 1) : position;
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", flag);

                // Flag drawable id from the lower-cased code, e.g. "FR" gives national_flag_fr;
                // getIdentifier returns 0 when no drawable has that name.
                bundle.putInt("DATA_PATH",
                        getResources().getIdentifier(
                                "national_flag_"
                                        + countryShowList.get(position).getCode()
                                        .toLowerCase(Locale.ROOT), "drawable",
                                getPackageName()));

                // Flags 98 and 97 return the English name whatever the app language, falling back
                // to the local text when it is empty.
                if (98 == flag || 97 == flag) {
                    bundle.putString("DATA_NAME", (StringUtil.isEmpty(
                            countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText() : countryShowList.get(position).getEnglish()));
                } else {
                    if (LanguageUtil.isChinese(SearchCountryListActivity.this))
                        bundle.putString("DATA_NAME", (StringUtil.isEmpty(
                                countryShowList.get(position).getText()) ? countryShowList.get(position).getEnglish() : countryShowList.get(position).getText()));
                    else
                        bundle.putString("DATA_NAME", (StringUtil.isEmpty(
                                countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText() : countryShowList.get(position).getEnglish()));
                }

                bundle.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                // Index of the chosen row in countryList, not in the filtered rows. indexOf relies
                // on Country equality and gives -1 when there is no match.
                bundle.putInt("DATA_id", countryList.indexOf(countryShowList.get(position)));
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }

        });

    }

    /**
     * Rebuilds countryShowList from the given list under the flag's rule. Flags 99 and 98 keep
     * only codes in the euro array, flag 97 drops codes in the exclusion array, and any other flag
     * keeps everything. The full list and search results both pass through here.
     */
    private void setItemList(List<Country> countryNewList) {
        if (countryShowList == null)
            countryShowList = new ArrayList<>();
        else
            countryShowList.clear();
        for (Country country : countryNewList) {

            if (99 == flag || 98 == flag) {
                if (euroCountryList == null || euroCountryList.isEmpty())
                    euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
                if (euroCountryList.contains(country.getCode()))
                    countryShowList.add(country);
            } else if (97 == flag) {
                if (euroCountryList == null || euroCountryList.isEmpty())
                    euroCountryList = Arrays.asList(getResources().getStringArray(R.array.card_apply_exclude_country));
                // The test is inverted relative to the 99/98 branch: a country stays unless its
                // code is listed in card_apply_exclude_country.
                if (!euroCountryList.contains(country.getCode()))
                    countryShowList.add(country);
            } else {
                countryShowList.add(country);

            }
        }
    }

    @Override
    public void finish() {

        Util.keyboardHide(this, this.getSupportActionBar().getCustomView()
                .findViewById(R.id.img_action_left));
        super.finish();
        // Called after super.finish so this exit animation is used for the close.
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }


    /**
     * Keeps countries whose local name, English name, code or dialing code contains the key,
     * ignoring case; "+86" becomes "86" and matches by dialing code. Returns false only when the
     * key or countryList is empty. The matches then go through setItemList, so the flag filter
     * still applies.
     */
    private boolean search(String searchkey) {
        if (!StringUtil.isEmpty(searchkey)) {
            if (searchkey.startsWith("+")) {
                searchkey = searchkey.replaceFirst("\\+", "");
            }
        }

        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(searchkey))
            return false;

        List<Country> countriesSearchList = new ArrayList<>();
        for (Country card : countryList) {
            if ((!StringUtil.isEmpty(card.getText()) && card.getText()
                    .toUpperCase()
                    .contains(searchkey.toUpperCase())) || (!StringUtil.isEmpty(card.getEnglish()) && card.getEnglish()
                    .toUpperCase()
                    .contains(searchkey.toUpperCase())) || (!StringUtil.isEmpty(card.getCode()) && card.getCode()
                    .toUpperCase()
                    .contains(searchkey.toUpperCase())) || (!StringUtil.isEmpty(card.getCountryCode()) && card.getCountryCode()
                    .toUpperCase()
                    .contains(searchkey.toUpperCase()))) {
                countriesSearchList.add(card);
            }

        }
        setItemList(countriesSearchList);
        return true;
    }
}
