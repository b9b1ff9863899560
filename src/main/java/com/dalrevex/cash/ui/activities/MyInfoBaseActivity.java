/*
 * Collects a user's basic profile (two names, birth date, nationality, living country, city,
 * postcode, street, door and email), checks it as it is typed, and sends it to the server.
 * onCreate binds the views, addTextWatcher installs filters that set the boolean validity flags,
 * initView fills the form from UserInfo and makes it editable or read-only, and init prepares a
 * Places client. The street field drives address suggestions: Baidu suggestion search when
 * countryCode is "CN", Google Places autocomplete otherwise, and both fill the shared address list
 * shown in list_address. Picker results come back through onItemClick, onActivityResult and
 * onDialog into countryCode, cityCode and nationalityCode. The next button runs isCanNext over the
 * flags and sends the form with request code 1024, and onPostGet handles the reply.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SimpleAdapter;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.DateDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own listener for HTTP replies (onPostGet), dialog results (onDialog) and
 * taps on the TextItemLayout pickers (onItemClick), so the numeric request and dialog codes below
 * link each call to its handler.
 */
public class MyInfoBaseActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {

    /**
     * item_given_name holds the value sent as surname and item_name the value sent as givnames;
     * initView fills them the same way round.
     */
    InputItemLayout item_given_name, item_name, item_address, item_door, item_post, item_email;
    TextItemLayout item_birth, item_nationality, item_country, item_city;
    Button btn_next;
    ListView list_address;
    FrameLayout layout_parent;
    /**
     * Current suggestion texts. Both search paths share this list, and the list's item click
     * listeners read it by position, so it has to match what the adapter shows.
     */
    List<String> address = new ArrayList<>();
    PlacesClient placesClient;
    /**
     * countryCode chooses the search provider and the postcode rule, and Baidu search needs
     * cityCode. selectAddress is the last suggestion picked, or the stored address; while the
     * field equals it, no new search starts. An empty value means nothing has been chosen.
     */
    String selectAddress = "", countryCode = "", cityCode = "", nationalityCode = "";
    /**
     * Only the text watchers set these flags, and only isCanNext reads them; all start false.
     */
    boolean givenNameFlag, nameFlag, addressFlag = false, zipFlag = false, emailFlag = false;
    ScrollView scroll_parent;
    /**
     * Footer row with the Google attribution text. It is added under Google results and removed
     * for Baidu results.
     */
    TextView tv_foot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_base);
        // User types "1" and "11" are grouped here, as in the userType value of the request and in
        // the reply handling.
        if ("1".equals(UserInfo.getInfo().getUserType()) || "11".equals(UserInfo.getInfo().getUserType())) {
            setTitle(LanguageReadUtil.getString(this, "business_legal_basic_info"));
        } else {
            setTitle(LanguageReadUtil.getString(this, "person_info_title"));
        }
        showActionLeft();
        item_given_name = findViewById(R.id.item_activity_base_info_given_name);
        item_name = findViewById(R.id.item_activity_base_info_name);
        item_birth = findViewById(R.id.item_activity_base_info_birth);
        item_nationality = findViewById(R.id.item_activity_base_info_nationality);
        item_country = findViewById(R.id.item_activity_base_info_country);
        item_city = findViewById(R.id.item_activity_base_info_city);
        item_post = findViewById(R.id.item_activity_base_info_post);
        item_address = findViewById(R.id.item_activity_base_info_address);
        item_door = findViewById(R.id.item_activity_base_info_address_door);
        list_address = findViewById(R.id.list_base_info_address);
        item_email = findViewById(R.id.item_activity_base_info_email);
        btn_next = findViewById(R.id.btn_activity_base_info_next);
        setInitText();
        scroll_parent = findViewById(R.id.scroll_base_info_parent);
        layout_parent = findViewById(R.id.layout_base_info_parent);
        // Any touch on the background hides the suggestion list. Returning false lets the touch go
        // on to the click listener set next.
        layout_parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (list_address != null) {
                    list_address.setVisibility(View.GONE);
                }
                return false;
            }
        });
        layout_parent.setOnClickListener(this);
        // Built once and reused as the footer, so addFooterView and removeFooterView always act on
        // the same view.
        tv_foot = new TextView(this);
        tv_foot.setText("powered by Google");
        tv_foot.setGravity(Gravity.CENTER);
        tv_foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addTextWatcher();
        initView();
        init();
    }

    private void setInitText() {
        item_name.setHint(LanguageReadUtil.getString(this, "person_info_name"));
        item_given_name.setHint(LanguageReadUtil.getString(this, "person_info_given_name"));
        item_address.setHint(LanguageReadUtil.getString(this, "person_info_address_street"));
        item_birth.setTextHint(LanguageReadUtil.getString(this, "person_info_birth"));
        item_country.setTextHint(LanguageReadUtil.getString(this, "person_info_country"));
        item_city.setTextHint(LanguageReadUtil.getString(this, "person_info_city"));
        item_door.setHint(LanguageReadUtil.getString(this, "person_info_address_door"));
        item_post.setHint(LanguageReadUtil.getString(this, "person_info_city_post"));
        item_nationality.setTextHint(LanguageReadUtil.getString(this, "person_info_nationality"));
        item_email.setHint(LanguageReadUtil.getString(this, "person_info_email"));
        btn_next.setText(LanguageReadUtil.getString(this, "universal_next_step"));
    }

    /**
     * With true, the four pickers and the next button are wired to this activity. With false, the
     * form is locked for viewing: text fields lose focusability, pickers become unclickable, and
     * the next button and the door field are hidden.
     */
    private void setClickLister(boolean isCan) {
        if (isCan) {
            item_birth.setTextOnClick(ClickItem.ClickViewFlag.BIRTH, MyInfoBaseActivity.this);
            item_nationality.setTextOnClick(ClickItem.ClickViewFlag.NATIONALITY, MyInfoBaseActivity.this);
            item_country.setTextOnClick(ClickItem.ClickViewFlag.COUNTRY, MyInfoBaseActivity.this);
            item_city.setTextOnClick(ClickItem.ClickViewFlag.CITY, MyInfoBaseActivity.this);
            btn_next.setOnClickListener(MyInfoBaseActivity.this);
        } else {
            item_name.setFocusable(false);
            item_given_name.setFocusable(false);
            item_nationality.setClickable(false);
            item_birth.setClickable(false);
            item_country.setClickable(false);
            item_city.setClickable(false);
            btn_next.setClickable(false);
            btn_next.setVisibility(View.GONE);
            item_address.setFocusable(false);
            item_door.setFocusable(false);
            item_door.setVisibility(View.GONE);
            item_post.setFocusable(false);
            item_email.setFocusable(false);
        }
    }

    private void initView() {
        // With a non-empty status, the fields are filled from UserInfo. Status "2" keeps them
        // editable and any other value locks them; an empty status gives a blank, editable form.
        if (!StringUtil.isEmpty(UserInfo.getInfo().getBaseInfoFkStatus())) {
            item_name.setEditText(UserInfo.getInfo().getGivnames());
            item_given_name.setEditText(UserInfo.getInfo().getSurname());
            item_birth.setTextShow(UserInfo.getInfo().getBirthday());
            nationalityCode = UserInfo.getInfo().getNationality();
            Country n = CityAndCountryList.getList(this).getCountry(nationalityCode);
            if (n != null) {
                // A Chinese UI prefers the local name and falls back to English; other languages
                // do the reverse. The flag drawable is looked up by name, e.g. code "DE" gives
                // national_flag_de, and Locale.ROOT keeps the lowercasing the same whatever the
                // device language.
                item_nationality.setTextShow(LanguageUtil.isChinese(MyInfoBaseActivity.this)?(StringUtil.isEmpty(n.getText())?n.getEnglish():n.getText()):(StringUtil.isEmpty(n.getEnglish())?n.getText():n.getEnglish()));
                item_nationality.setTextFlag(getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_" + n.getCode().toLowerCase(Locale.ROOT))));
            }
            countryCode = UserInfo.getInfo().getLiveCountryCode();
            Country c = CityAndCountryList.getList(this).getCountry(countryCode);
            if (c != null) {
                item_country.setTextShow(LanguageUtil.isChinese(MyInfoBaseActivity.this)?(StringUtil.isEmpty(c.getText())?c.getEnglish():c.getText()):(StringUtil.isEmpty(c.getEnglish())?c.getText():c.getEnglish()));
                item_country.setTextFlag(getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_" + c.getCode().toLowerCase(Locale.ROOT))));
            }
            item_city.setTextShow(UserInfo.getInfo().getCityName());
            cityCode = UserInfo.getInfo().getCityCode();
            item_post.setEditText(UserInfo.getInfo().getPostCode());
            LogUtil.log("address=" + UserInfo.getInfo().getAddress());
            // The stored address is decoded before display and also kept as selectAddress, so the
            // address watcher starts no search for this unchanged text.
            selectAddress =Util.decodeSpecialStr(UserInfo.getInfo().getAddress());
            item_address.setEditText(selectAddress);
            item_email.setEditText(UserInfo.getInfo().getEmail());
            // Email is hidden once the form is prefilled, but isCanNext still requires emailFlag
            // and the request still sends the field.
            item_email.setVisibility(View.GONE);
            if ("2".equals(UserInfo.getInfo().getBaseInfoFkStatus())) {
                setClickLister(true);
            } else {
                setClickLister(false);
            }
        } else {
            setClickLister(true);
        }
    }

    private void addTextWatcher() {
        item_post.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF. Each
                // delete edits the Editable and fires this watcher again.
                if (s.length() > 0) {
                    for (int len = 0; len < s.length(); len++) {
                        char c = s.charAt(len);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(len, len + 1);
                        }
                    }
                }
                // An empty postcode is accepted unless countryCode is "US". A non-empty one needs
                // at least two non-space characters, e.g. "7" fails and "75" passes. The empty
                // case leaves the field's marker as it was.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    if ("US".equals(countryCode)) {
                        zipFlag = false;
                    } else {
                        zipFlag = true;
                    }
                } else {
                    if (s.toString().trim().length() > 1) {
                        zipFlag = true;
                        item_post.showCorrectly();
                    } else {
                        zipFlag = false;
                        item_post.hintCorrectly();
                    }
                }
            }
        });
        item_name.addEditTextTextWatcher(new TextWatcher() {
            // number counts first-letter upper-casings made while the length stays the same. Once
            // it reaches 10, the capitalization step is skipped until the length changes; length
            // is reset to 0 when the text is cleared.
            int number = 0;
            int length = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int len = 0; len < s.length(); len++) {
                        char c = s.charAt(len);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(len, len + 1);
                        }
                    }
                }

                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                    length = 0;
                } else {
                    if (s.toString().length() != length) {
                        length = s.toString().length();
                        number = 0;
                    }
                    if (number != 10) {
                        // Upper-cases the first character, then getIndex upper-cases the character
                        // after each space, e.g. "ann lee" becomes "Ann Lee".
                        if (!StringUtil.isEmpty(s.toString().substring(0, 1)) && !s.toString().substring(0, 1).toUpperCase().equals(s.toString().substring(0, 1))) {
                            s.replace(0, 1, s.toString().substring(0, 1).toUpperCase());
                            number++;
                        }
                        getIndex(0, s);
                    }
                    // The name counts as valid once its trimmed text has at least two characters.
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        item_name.showCorrectly();
                    } else {
                        nameFlag = false;
                        item_name.hintCorrectly();
                    }
                }
            }
        });
        // Uses the same CJK filter, capitalization and two-character rule as item_name, but writes
        // givenNameFlag.
        item_given_name.addEditTextTextWatcher(new TextWatcher() {
            int number = 0;
            int length = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int len = 0; len < s.length(); len++) {
                        char c = s.charAt(len);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(len, len + 1);
                        }
                    }
                }

                if (StringUtil.isEmpty(s.toString().trim())) {
                    givenNameFlag = false;
                    length = 0;
                } else {
                    if (s.toString().length() != length) {
                        length = s.toString().length();
                        number = 0;
                    }
                    if (number != 10) {
                        if (!StringUtil.isEmpty(s.toString().substring(0, 1)) && !s.toString().substring(0, 1).toUpperCase().equals(s.toString().substring(0, 1))) {
                            s.replace(0, 1, s.toString().substring(0, 1).toUpperCase());
                            number++;
                        }
                        getIndex(0, s);
                    }
                    if (s.toString().trim().length() > 1) {
                        givenNameFlag = true;
                        item_given_name.showCorrectly();
                    } else {
                        givenNameFlag = false;
                        item_given_name.hintCorrectly();
                    }
                }
            }
        });
        item_door.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For any country but "CN", CJK characters are removed first. The remaining text
                // must then match the pattern below, which allows ASCII letters, digits, space and
                // a few punctuation marks.
                if (!"CN".equals(countryCode)) {
                    if (s.length() > 0) {
                        for (int len = 0; len < s.length(); len++) {
                            char c = s.charAt(len);
                            if (c >= 0x4e00 && c <= 0x9fff) {
                                s.delete(len, len + 1);
                            }
                        }
                        if (s.length() > 0) {
                            String regex = "^[0-9a-zA-Z-,./ ]+$";
                            if (!s.toString().matches(regex)) {
                                // Only one disallowed character is removed. The deletion re-enters
                                // this watcher, which checks the shorter text again, until it
                                // matches or becomes empty.
                                Util.deleteDisallowedChar(s);
                            }
                        }
                    }
                }
                // The door field has no flag in this class. isCanNext reads item_door.isFlag()
                // instead.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_door.hintCorrectly();
                } else {
                    item_door.showCorrectly();
                }
            }
        });
        // Tapping the search icon calls searchAddress with isShow true, which bypasses its length
        // thresholds, and only does so when the field is not blank.
        item_address.setImgIconOnClickLister(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(item_address.getEditText().trim())) {
                    searchAddress(true);
                }
            }
        });
        item_address.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same character filter as the door field, skipped when countryCode is "CN".
                if (!"CN".equals(countryCode)) {
                    if (s.length() > 0) {
                        for (int len = 0; len < s.length(); len++) {
                            char c = s.charAt(len);
                            if (c >= 0x4e00 && c <= 0x9fff) {
                                s.delete(len, len + 1);
                            }
                        }
                        if (s.length() > 0) {
                            String regex = "^[0-9a-zA-Z-,./ ]+$";
                            if (!s.toString().matches(regex)) {
                                Util.deleteDisallowedChar(s);
                            }
                        }
                    }
                }
                if (StringUtil.isEmpty(s.toString().trim())) {
                    addressFlag = false;
                    item_address.hintCorrectly();
                    list_address.setVisibility(View.GONE);
                } else {
                    // The street counts as valid at six or more trimmed characters.
                    if (s.toString().trim().length() > 5) {
                        addressFlag = true;
                        item_address.showCorrectly();
                    } else {
                        addressFlag = false;
                        item_address.hintCorrectly();
                    }
                    // Text equal to the last picked suggestion starts no search. Picking an item
                    // writes it into the field, so this keeps the list from reopening right after
                    // a pick.
                    if (!StringUtil.isEmpty(selectAddress) && selectAddress.equals(item_address.getEditText())) {
                        list_address.setVisibility(View.GONE);
                    } else {
                        searchAddress(false);
                    }
                }
            }
        });
        // Losing focus hides the suggestion list. Gaining focus scrolls the scroll view to the
        // address block's y position.
        item_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    list_address.setVisibility(View.GONE);
                } else {
                    scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_base_info_address).getY() + ""));
                }
            }
        });
        item_email.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    emailFlag = false;
                    item_email.hintCorrectly();
                } else {
                    // Valid only when the trimmed text matches Android's Patterns.EMAIL_ADDRESS.
                    if (Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                        emailFlag = true;
                        item_email.showCorrectly();
                    } else {
                        emailFlag = false;
                        item_email.hintCorrectly();
                    }
                }
            }
        });
    }

    /**
     * isShow is true only for the icon tap. For "CN", Baidu runs when forced or when the text is
     * over six characters, and only once cityCode is set, because the city name is the search
     * city. Otherwise Google runs when a country is set and the search is forced or the text has
     * at least 20 characters; e.g. 12 typed characters search only on an icon tap.
     */
    private void searchAddress(boolean isShow) {
        if (!StringUtil.isEmpty(item_address.getEditText())) {
            if ("CN".equals(countryCode)) {
                if ((isShow || item_address.getEditText().length() > 6)) {
                    if (!StringUtil.isEmpty(cityCode)) {
                        searchWithBaidu(item_city.getTextShow(), item_address.getEditText());
                    }
                }
            } else {
                if (!StringUtil.isEmpty(countryCode)) {
                    if (isShow || item_address.getEditText().length() >= 20) {
                        findAutocompletePredictions(item_address.getEditText());
                    }
                }
            }
        }
    }

    private void init() {
        // Places is initialized once per process, and each activity instance creates its own
        // client.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }
        placesClient = Places.createClient(this);
    }

    private void findAutocompletePredictions(String address) {
        try {
            // The parameter address shadows the field, hence this.address for the list. Old
            // suggestions are cleared before the request so they cannot be shown or clicked while
            // it is pending.
            if (this.address != null && !this.address.isEmpty()) {
                this.address.clear();
                list_address.setAdapter(null);
                list_address.setVisibility(View.GONE);
            }
            FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                    .setQuery(address)
                    .setCountries(Arrays.asList(countryCode))
                    .setOrigin(null)
                    .setLocationBias(null)
                    .setLocationRestriction(null)
                    .setTypesFilter(new ArrayList<>());
            // Every request gets a new session token, and the query is limited to countryCode.
            requestBuilder.setSessionToken(AutocompleteSessionToken.newInstance());
            Task<FindAutocompletePredictionsResponse> task =
                    placesClient.findAutocompletePredictions(requestBuilder.build());
            task.addOnSuccessListener(
                    (response) -> {
                        try {
                            // Replies for text that has since changed are discarded, so a slow
                            // reply cannot replace newer suggestions.
                            if (!address.equals(item_address.getEditText())) {
                                return;
                            }
                            this.address.clear();
                            list_address.setAdapter(null);
                            list_address.setVisibility(View.GONE);
                            LogUtil.log(response.toString());
                            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                                // getFullText(null) returns the prediction's text with no styled
                                // spans.
                                LogUtil.log(prediction.getFullText(null).toString());
                                this.address.add(prediction.getFullText(null).toString());
                            }
                            if (this.address != null && !this.address.isEmpty()) {
                                SimpleAdapter adapter = new SimpleAdapter(MyInfoBaseActivity.this, this.address);
                                list_address.setAdapter(adapter);
                                list_address.setVisibility(View.VISIBLE);
                                // The Google footer is added at most once, however many replies
                                // arrive.
                                if (list_address.getFooterViewsCount() < 1) {
                                    list_address.addFooterView(tv_foot);
                                }
                                scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_base_info_address).getY() + ""));
                                list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The footer row also takes a position, one past the last
                                        // suggestion, so the position is checked against the list
                                        // size before it is used.
                                        if (position < MyInfoBaseActivity.this.address.size()) {
                                            selectAddress = MyInfoBaseActivity.this.address.get(position);
                                            item_address.setEditText(MyInfoBaseActivity.this.address.get(position));
                                            list_address.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                if (StringUtil.isEmpty(item_address.getEditText())) {
                                    list_address.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            if (list_address != null) {
                                list_address.setVisibility(View.GONE);
                            }
                        }
                    });
            // Failures are only logged; no suggestions are shown for that request.
            task.addOnFailureListener(
                    (exception) -> {
                        exception.printStackTrace();
                        LogUtil.log(exception.getMessage());
                    });
        } catch (Exception e) {
        }
    }

    private void searchWithBaidu(String city, String key) {
        try {
            // Same clearing as in the Google path, so a pending Baidu query shows no old items.
            if (this.address != null && !this.address.isEmpty()) {
                this.address.clear();
                list_address.setAdapter(null);
                list_address.setVisibility(View.GONE);
            }
            //百度搜索
            SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
            //搜索反馈回调
            OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
                // A new SuggestionSearch is created for each request and destroyed as soon as its
                // result arrives.
                public void onGetSuggestionResult(SuggestionResult res) {
                    LogUtil.log("onGetSuggestionResult");
                    mSuggestionSearch.destroy();
                    //获取在线建议检索结果
                    try {
                        // Errors are only logged. A successful reply with a null suggestion list
                        // leaves the list as it was.
                        if (SearchResult.ERRORNO.NO_ERROR == res.error) {
                            if (res.getAllSuggestions() != null) {
                                // Replies for text that has since changed are discarded, as in the
                                // Google path.
                                if (!key.equals(item_address.getEditText())) {
                                    return;
                                }
                                MyInfoBaseActivity.this.address.clear();
                                list_address.setAdapter(null);
                                list_address.setVisibility(View.GONE);
                                //普通的联想
                                for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                                    LogUtil.log(info.toString());
                                    // Suggestions without an address are skipped. Each item shows
                                    // the address and key joined with no separator.
                                    if (!StringUtil.isEmpty(info.getAddress())) {
                                        MyInfoBaseActivity.this.address.add(info.getAddress() + info.getKey());
                                    }
                                }
                                if (MyInfoBaseActivity.this.address != null && !MyInfoBaseActivity.this.address.isEmpty()) {
                                    SimpleAdapter adapter = new SimpleAdapter(MyInfoBaseActivity.this, MyInfoBaseActivity.this.address);
                                    list_address.setAdapter(adapter);
                                    list_address.setVisibility(View.VISIBLE);
                                    // Removes the Google footer so Baidu results appear without
                                    // it.
                                    if (list_address.getFooterViewsCount() > 0) {
                                        list_address.removeFooterView(tv_foot);
                                    }
                                    scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_base_info_address).getY() + ""));
                                    list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (position < MyInfoBaseActivity.this.address.size()) {
                                                selectAddress = MyInfoBaseActivity.this.address.get(position);
                                                item_address.setEditText(MyInfoBaseActivity.this.address.get(position));
                                                list_address.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    if (StringUtil.isEmpty(item_address.getEditText())) {
                                        list_address.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            LogUtil.log(String.valueOf(res.error));
                        }
                    } catch (Exception e) {
                        if (list_address != null) {
                            list_address.setVisibility(View.GONE);
                        }
                    }
                }
            };
            //设置建议搜索的结果监听
            mSuggestionSearch.setOnGetSuggestionResultListener(listener);
            // citylimit(false) allows results outside the given city.
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .city(city)
                    .citylimit(false)
                    .keyword(key)
            );
        } catch (Exception e) {
        }
    }

    /**
     * Upper-cases the character just after index number, then recurses from that character through
     * getIndex. It stops when number is -1 (no space found) or the space is the last character,
     * e.g. "ann " has its space at 3 and 3 + 2 > 4.
     */
    private void replace(int number, Editable s) {
        if (number >= 0 && number + 2 <= s.toString().length()) {
            if (!StringUtil.isEmpty(s.toString().substring(number + 1, number + 2))) {
                if (!s.toString().substring(number + 1, number + 2).toUpperCase().equals(s.toString().substring(number + 1, number + 2))) {
                    s.replace(number + 1, number + 2, s.toString().substring(number + 1, number + 2).toUpperCase());
                }
                getIndex(number + 1, s);
            }
        }
    }

    /**
     * Finds the next space at or after number and passes its index to replace; an index of -1 ends
     * the recursion.
     */
    private void getIndex(int number, Editable s) {
        int index = s.toString().indexOf(" ", number);
        replace(index, s);
    }

    @Override
    public void onClick(View v) {
        // The view is disabled at once so a double tap cannot send twice. Background taps and a
        // failed check re-enable it here; after a send, onPostGet re-enables the next button.
        v.setEnabled(false);
        v.setClickable(false);
        if (list_address != null) {
            list_address.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.layout_base_info_parent:
            case R.id.scroll_base_info_parent:
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.btn_activity_base_info_next:
                if (isCanNext()) {
                    // Nationality is written to UserInfo before the request, whatever the reply
                    // turns out to be.
                    UserInfo.getInfo().setNationality(nationalityCode);
                    LoadingDialog.showDialog(MyInfoBaseActivity.this);
                    Map<String, Object> para = new HashMap<>();
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "11".equals(UserInfo.getInfo().getUserType())) {
                        para.put("userType", "1");
                    } else {
                        para.put("userType", "2");
                    }
                    // surname comes from item_given_name and givnames from item_name, matching how
                    // initView fills them.
                    para.put("surname", item_given_name.getEditText());
                    para.put("givnames", item_name.getEditText());
                    para.put("nationalityCode", nationalityCode);
                    para.put("countryCode", countryCode);
                    para.put("cityCode", cityCode);
                    para.put("birthday", item_birth.getTextShow());
                    para.put("postCode", item_post.getEditText());
                    // Street and door are sent as one string, joined with ", ", Base64-encoded.
                    para.put("addrLine", Util.base64Encode(item_address.getEditText() + ", " + item_door.getEditText()));
                    para.put("email", item_email.getEditText());
                    // Request code 1024 routes the reply to case 1024 in onPostGet.
                    HttpConnect.sendBaseInfo(UserInfo.getInfo().getMobileWithCountryCode(), para, this, 1024);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.img_action_left:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }


    /**
     * Checks the fields in form order and marks only the first invalid one. Email is checked even
     * when initView has hidden it.
     */
    private boolean isCanNext() {
        if (!givenNameFlag) {
            item_given_name.setError();
            return false;
        }
        if (!nameFlag) {
            item_name.setError();
            return false;
        }
        if (!item_birth.isFlag()) {
            item_birth.setError();
            return false;
        }
        if (!item_nationality.isFlag()) {
            item_nationality.setError();
            return false;
        }
        if (!item_country.isFlag()) {
            item_country.setError();
            return false;
        }
        if (!item_city.isFlag()) {
            item_city.setError();
            return false;
        }
        if (!zipFlag) {
            item_post.setError();
            return false;
        }
        if (!addressFlag) {
            item_address.setError();
            return false;
        }
        if (!item_door.isFlag()) {
            item_door.setError();
            return false;
        }
        if (!emailFlag) {
            item_email.setError();
            return false;
        }
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                Map map = HttpConnectResult.getResult(msg.getData());
                // Code "00" is success, "98" and "99" open login dialogs, and any other code shows
                // the server's msg text.
                if ("00".equals(map.get("code"))) {
                    // On success, UserInfo takes the email, the user type and the change flag 2,
                    // and the form is locked. The success dialog carries flag 1052, which onDialog
                    // turns into finish.
                    UserInfo.getInfo().setEmail(item_email.getEditText());
                    if (!"1".equals(UserInfo.getInfo().getUserType()) && !"11".equals(UserInfo.getInfo().getUserType())) {
                        UserInfo.getInfo().setUserType("2");
                    }
                    UserInfo.getInfo().setUserInfoChangFlag(2);
                    setClickLister(false);
                    new NoticeDialog(MyInfoBaseActivity.this, 1052, MyInfoBaseActivity.this).showSuccessDialog(LanguageReadUtil.getString(this, "person_info_update_success"));
                } else if ("98".equals(map.get("code"))) {
                    // The shared MyApplication flag lets only the first of these login dialogs
                    // open.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MyInfoBaseActivity.this, 1027, MyInfoBaseActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MyInfoBaseActivity.this, 1026, MyInfoBaseActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(MyInfoBaseActivity.this).showDialog((String) map.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1032:
                // The birth item is re-enabled whether or not a date came back; a picked date
                // arrives in DATA_REMARK.
                item_birth.setTextClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    item_birth.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                }
                break;
            case 1030:
                // Codes 1030 and 1028 both re-enable the action-bar back button. 1028 then acts on
                // the DIALOG_FLAG of the dialog that sent it.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // 1052 closes this screen. 1026 and 1051 open LoginActivity and close the listed
                // activities. 1027 opens BeginActivity after LoginOutUtil.clean().
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                    break;
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                    break;
                }else if(msg.getData().getInt("DIALOG_FLAG", 0)==1051){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1033:
                // The picker item is re-enabled whatever the result, so a cancelled pick leaves it
                // usable.
                item_city.setTextClickable(true);
                if (resultCode == RESULT_OK) {
                    if (data != null && !data.getExtras().isEmpty()) {
                        cityCode = data.getExtras().getString("DATA_CODE", "");
                        item_city.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                    }
                }
                break;
            // 1034 serves both country pickers. DIALOG_FLAG 1 means nationality and any other
            // value the living country, matching the flags sent in onItemClick.
            case 1034:
                item_nationality.setTextClickable(true);
                item_country.setTextClickable(true);
                if (resultCode == RESULT_OK) {
                    if (data != null && !data.getExtras().isEmpty()) {
                        if (1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                            nationalityCode = data.getExtras().getString("DATA_CODE", "");
                            item_nationality.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                            // DATA_PATH carries the flag drawable's resource id.
                            item_nationality.setTextFlag(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                        } else {
                            String code = data.getExtras().getString("DATA_CODE", "");
                            // A different country clears the city and cityCode, because the city
                            // picker is opened with countryCode. Picking the same country again
                            // changes nothing.
                            if (!code.equals(countryCode)) {
                                countryCode = code;
                                item_city.setTextShow("");
                                cityCode = "";
                                item_country.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                                item_country.setTextFlag(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                            }
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(ClickItem item) {
        // Any picker tap hides the suggestion list first.
        if (list_address != null) {
            list_address.setVisibility(View.GONE);
        }
        switch (item.clickViewId) {
            case TEXT:
                switch (item.clickViewFlag) {
                    case BIRTH:
                        Util.keyboardHide(this, item_birth);
                        new DateDialog(MyInfoBaseActivity.this, MyInfoBaseActivity.this).showDatePickDialog();
                        break;
                    case NATIONALITY:
                        Util.keyboardHide(this, item_nationality);
                        // Nationality and living country open the same list screen, told apart by
                        // DIALOG_FLAG 1 or 2; both return with request code 1034.
                        startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 1), 1034);
                        break;
                    case COUNTRY:
                        Util.keyboardHide(this, item_country);
                        startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 2), 1034);
                        break;
                    case CITY:
                        // The city picker needs a country first. Without one, the error is shown
                        // and the item is re-enabled instead of opening the list.
                        if (StringUtil.isEmpty(countryCode)) {
                            item_city.setError(LanguageReadUtil.getString(this, "person_info_city_error"));
                            item_city.setTextClickable(true);
                        } else {
                            Util.keyboardHide(this, item_city);
                            startActivityForResult(new Intent().setClass(MyInfoBaseActivity.this, SearchCityListActivity.class).putExtra("DATA_CODE", countryCode).putExtra("DIALOG_FLAG", 1), 1033);
                        }
                        break;
                }
                break;
        }
    }
}
