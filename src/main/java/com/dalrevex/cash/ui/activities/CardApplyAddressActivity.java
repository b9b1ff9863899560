/*
 * Collects a card's receiving or billing address (name, mobile with dial prefix, country, city,
 * street, door and postcode), prefills it from a server lookup, offers street suggestions, and
 * forwards the entries as Bundle extras to a payment screen. onCreate binds the views, initView
 * attaches text watchers that keep one boolean flag per field, init builds a Google Places client,
 * and getAddress asks the server for a saved address whose reply lands in onPostGet. Street edits
 * call searchAddress, which uses Baidu suggestion search when the country is "CN" and Places
 * autocomplete otherwise; both refill the shared address list behind list_address. Country, city
 * and dial-code choices arrive through onDialog, onItemClick or onActivityResult and reset the
 * state that depends on them. Confirm runs isCanNext over the flags and then starts
 * CardAddPayActivity or CardApplyPayActivity, depending on type.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dalrevex.cash.databinding.ActivityCardApplyAddressBinding;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.CityPopWindow;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SearchCountryCodeDialog;
import com.dalrevex.cash.utils.CountryFlagUtil;
import com.dalrevex.cash.utils.EditTextShowUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click, HTTP-reply and dialog-reply listener for its own views and requests, so one
 * object's fields carry state between watchers, network callbacks and dialog results. Integer
 * codes such as 1024, 1026, 1033, 1034 and 1035 tie each reply to the call that started it.
 */
public class CardApplyAddressActivity extends BaseDealActivity implements OnItemClickListener, OnHttpConnectListener, OnDialogListener {

    Button btn_next;
    ActivityCardApplyAddressBinding binding;
    LinearLayout layout_country, layout_mobile;
    TextView tv_mobile_country, tv_mobile_error, tv_mobile_hint;
    EditText et_mobile;
    ScrollView scroll_parent;
    ListView list_address;
    /**
     * Suggestion strings shared by both search providers and by the item-click handlers that read
     * them by position. Each search clears it before sending its request, and the matching
     * callback refills it.
     */
    List<String> address = new ArrayList<>();
    /**
     * The last street chosen from the suggestions or prefilled from the server. For non-"CN"
     * countries, ideographs are removed from it. The street watcher compares the field with this
     * value, so a chosen or prefilled street hides the list instead of starting another search.
     */
    String selectAddress = "";
    /**
     * contactCountryCode stays empty until a country is prefilled or picked; "CN" switches both
     * the search provider and the street rules. contactCityCode holds the code of a city picked
     * from a list or prefilled. It is cleared when the city text drops to one character or fewer,
     * and when the country changes.
     */
    String contactCountryCode = "", contactCityCode = "";
    /**
     * Validity flags read only by isCanNext. The watchers set them, and so do the selection
     * callbacks and the prefill. The usual rule is a trimmed length above 1. mobileFlag is written
     * by both the et_mobile watcher and the item_mobile watcher, so whichever fired last decides.
     */
    boolean zipFlag = false, contactCountryCodeFlag = false, contactCityCodeFlag = false, contactAddressFlag = false, mobileFlag = false, nameFlag = false;
    /**
     * Read from the DATA_TYPE extra, with 0 as the default. A value of 2 or 5 routes the confirm
     * button to CardAddPayActivity. A value of -1 changes the flag passed to the country and city
     * pickers.
     */
    int type = 0;
    /* 谷歌 */
    PlacesClient placesClient;
    /**
     * Read from the DATA_ISSUE extra, with "0" as the default. "1" switches the title to the
     * billing-address text, sets countryFlag to 1 and skips the postcode error notice.
     */
    String cardChannel = "0";
    /**
     * The city name shown when a city was picked together with its code. DATA_CITY_2 carries
     * contactCityCode only while the city field still equals this name; otherwise it carries the
     * typed text. For example, a picked "Lyon" sends its code, but editing the field to "Lyons"
     * sends "Lyons".
     */
    String contactCityCodeTemp = "";
    /**
     * Either 0 or 1. It only selects which flag value the country dialog receives.
     */
    int countryFlag = 0;
    /*
     * item layout
     * */
    InputItemLayout item_name, item_mobile, item_city, item_address, item_door, item_post;
    TextItemLayout item_country;
    /**
     * Attribution footer built once in onCreate. It is attached to list_address for Places results
     * and detached again for Baidu results.
     */
    TextView tv_foot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound layout becomes the content view, so the findViewById lookups below and the
        // binding fields in setInitText address the same view tree.
        binding = ActivityCardApplyAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "card_apply_receive_address"));
        // Hints are set before the extras are read. The mobile hint must exist before it is copied
        // into tv_mobile_hint a few lines later.
        setInitText();
        // The extras are optional. Without them the screen keeps type 0 and channel "0" and
        // behaves as a receiving-address form.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            cardChannel = getIntent().getExtras().getString("DATA_ISSUE", "0");
        }
        if ("1".equals(cardChannel)) {
            setTitle(LanguageReadUtil.getString(this, "card_apply_bill_address"));
            countryFlag = 1;
        }
        layout_country = (LinearLayout) findViewById(R.id.layout_card_apply_mobile_country);
        layout_country.setOnClickListener(this);
        layout_mobile = (LinearLayout) findViewById(R.id.layout_mobile);
        tv_mobile_country = (TextView) findViewById(R.id.tv_card_apply_mobile_country);
        tv_mobile_error = (TextView) findViewById(R.id.tv_card_apply_mobile_error);
        tv_mobile_hint = (TextView) findViewById(R.id.tv_card_apply_mobile_hint);
        et_mobile = (EditText) findViewById(R.id.et_card_apply_mobile);
        // tv_mobile_hint mirrors the EditText hint as a separate label, which
        // EditTextShowUtil.setError later receives along with the field.
        tv_mobile_hint.setText(et_mobile.getHint());
        // A default dial prefix taken from the logged-in user. The prefill in onPostGet or a
        // dial-code dialog result can replace it.
        tv_mobile_country.setText("+" + UserInfo.getInfo().getCountryCode());
        btn_next = (Button) findViewById(R.id.btn_card_apply_next);
        btn_next.setOnClickListener(this);
        list_address = (ListView) findViewById(R.id.list_apply_address);
        scroll_parent = (ScrollView) findViewById(R.id.scroll_apply_address_parent);
        // Taps on the scroll area reach onClick, which hides the suggestion list and re-enables
        // the scroll view.
        scroll_parent.setOnClickListener(this);
        // The footer view is created here once and reused, so findAutocompletePredictions can test
        // getFooterViewsCount before adding it again.
        tv_foot = new TextView(this);
        tv_foot.setText("powered by Google");
        tv_foot.setGravity(Gravity.CENTER);
        tv_foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item_name = (InputItemLayout) findViewById(R.id.item_card_apply_name);
        item_mobile = (InputItemLayout) findViewById(R.id.item_card_apply_mobile);
        item_country = (TextItemLayout) findViewById(R.id.item_card_apply_country);
        item_country.setTextOnClick(ClickItem.ClickViewFlag.COUNTRY, this);
        item_city = (InputItemLayout) findViewById(R.id.item_card_apply_city);
        item_post = (InputItemLayout) findViewById(R.id.item_card_apply_post);
        // Outside channel "1", the postcode row gets its specific error text. The postcode watcher
        // sets the same notice again after a valid entry.
        if (!"1".equals(cardChannel)) {
            item_post.setErrorNotice(LanguageReadUtil.getString(this, "card_apply_post_error"));
        }
        item_address = (InputItemLayout) findViewById(R.id.item_card_apply_address);
        item_door = (InputItemLayout) findViewById(R.id.item_card_apply_address_door);
        // initView needs every row above to be looked up first, because its watchers and focus
        // listeners reference them.
        initView();
        item_city.setImgIconClickable(true);
        // This activity handles the city icon click in onClick, which opens the city list only
        // after a country is known.
        item_city.setImgIconOnClickLister(this);
        // The Places client is built before any street typing can reach
        // findAutocompletePredictions, which calls it without a null check.
        init();
        // Starts the saved-address request. Its reply fills the form in onPostGet.
        getAddress();
    }

    /**
     * Applies localised hints and button text through LanguageReadUtil keys, using the view
     * binding rather than the looked-up fields.
     */
    private void setInitText() {
        binding.itemCardApplyName.setHint(LanguageReadUtil.getString(this, "card_apply_receive_name"));
        binding.etCardApplyMobile.setHint(LanguageReadUtil.getString(this, "card_apply_mobile"));
        binding.itemCardApplyCountry.setTextHint(LanguageReadUtil.getString(this, "card_apply_country"));
        binding.itemCardApplyCity.setHint(LanguageReadUtil.getString(this, "card_apply_city"));
        binding.itemCardApplyAddress.setHint(LanguageReadUtil.getString(this, "person_info_address_street"));
        binding.itemCardApplyAddressDoor.setHint(LanguageReadUtil.getString(this, "person_info_address_door"));
        binding.itemCardApplyPost.setHint(LanguageReadUtil.getString(this, "business_city_post"));
        binding.btnCardApplyNext.setText(LanguageReadUtil.getString(this, "universal_confirm"));
    }

    /**
     * Wires focus and text listeners so each field keeps its flag and its valid or neutral look up
     * to date while the user types. The street watcher also starts suggestion searches.
     */
    private void initView() {
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Marks the mobile container as selected while the field has focus, so its
                // background selector can show the focused state.
                layout_mobile.setSelected(hasFocus);
            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile number counts only with more than 4 characters: "1234" leaves
                // mobileFlag false and "12345" sets it. A short entry shows no error here;
                // isCanNext reports it.
                if (StringUtil.isEmpty(s.toString()) || s.toString().length() <= 4) {
                    mobileFlag = false;
                } else {
                    // Clears the red error styling that isCanNext applies, as soon as the number
                    // becomes long enough.
                    tv_mobile_error.setVisibility(View.INVISIBLE);
                    layout_mobile.setBackgroundResource(R.drawable.selector_card_gray_purple_r8);
                    mobileFlag = true;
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
                // Filtering runs for every country except "CN", including while no country is
                // chosen and the code is still empty.
                if (!"CN".equals(contactCountryCode)) {
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char c = s.charAt(i);
                            // The range 0x4E00 to 0x9FFF is the CJK Unified Ideographs block. Such
                            // characters are deleted directly from the Editable, and that edit
                            // fires the watchers again.
                            if (c >= 0x4e00 && c <= 0x9FFF) {
                                s.delete(i, i + 1);
                            }
                        }
                        if (s.length() > 0) {
                            // Only one disallowed character is removed, so the filter counts on the
                            // recursive call after each delete. For example, "12 Main#" loses "#"
                            // and "12 Main" then passes.
                            if (!s.toString().matches("^[0-9a-zA-Z-,./ ]+$")) {
                                Util.deleteDisallowedChar(s);
                            }
                        }
                    }
                }
                // The door row has no flag field here; this only switches its look. isCanNext asks
                // item_door.isFlag() instead. One non-blank character stays neutral, and two or
                // more show it as valid.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_door.hintCorrectly();
                } else if (s.toString().trim().length() > 1) {
                    item_door.showCorrectly();
                } else {
                    item_door.hintCorrectly();
                }
            }
        });
        // The street icon forces a search regardless of length. An empty street only shows the
        // row's error.
        item_address.setImgIconOnClickLister(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(item_address.getEditText().trim())) {
                    item_address.setError();
                } else {
                    searchAddress(true);
                }
            }
        });

        // Keeps the row's own focus styling. Gaining focus scrolls the street row toward the top
        // so the suggestion list below it has room; losing focus hides the list.
        item_address.getEditView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                item_address.onFocusChange(hasFocus);
                if (hasFocus) {
                    scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
                } else {
                    list_address.setVisibility(View.GONE);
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
                // Applies the same ideograph and character-set filtering as the door field, with
                // the same exemption for "CN".
                if (!"CN".equals(contactCountryCode)) {
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char c = s.charAt(i);
                            if (c >= 0x4e00 && c <= 0x9FFF) {
                                s.delete(i, i + 1);
                            }
                        }
                        if (s.length() > 0) {
                            if (!s.toString().matches("^[0-9a-zA-Z-,./ ]+$")) {
                                Util.deleteDisallowedChar(s);
                            }
                        }
                    }
                }
                // An empty street hides the list without searching and marks the street invalid.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    contactAddressFlag = false;
                    item_address.hintCorrectly();
                    list_address.setVisibility(View.GONE);
                } else {
                    // Validity and searching are separate: a one-character street is marked
                    // invalid but can still start a forced search through the icon.
                    if (s.toString().trim().length() > 1) {
                        contactAddressFlag = true;
                        item_address.showCorrectly();
                    } else {
                        contactAddressFlag = false;
                        item_address.hintCorrectly();
                    }
                    // If the text equals selectAddress, it came from a pick or from the prefill,
                    // so the list closes and no request is sent. Any other change goes to
                    // searchAddress with its length thresholds.
                    if (!StringUtil.isEmpty(selectAddress) && selectAddress.equals(item_address.getEditText())) {
                        list_address.setVisibility(View.GONE);
                    } else {
                        searchAddress(false);
                    }
                }
            }
        });
        // The city watcher only tracks text length. A typed city of two or more characters is
        // valid even without a code, and DATA_CITY_2 then falls back to the text.
        item_city.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    // Clearing the code here stops a code that belonged to the old text from being
                    // sent with a new city name.
                    contactCityCodeFlag = false;
                    contactCityCode = "";
                    item_city.hintCorrectly();
                } else if (s.toString().trim().length() > 1) {
                    contactCityCodeFlag = true;
                    item_city.showCorrectly();
                } else {
                    contactCityCodeFlag = false;
                    contactCityCode = "";
                    item_city.hintCorrectly();
                }
            }
        });
        // The receiver name needs more than one non-blank character. For example, "A" leaves
        // nameFlag false and "Al" sets it.
        item_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                    item_name.hintCorrectly();
                } else if (s.toString().trim().length() > 1) {
                    nameFlag = true;
                    item_name.showCorrectly();
                } else {
                    nameFlag = false;
                    item_name.hintCorrectly();
                }
            }
        });
        // Writes the same mobileFlag as the et_mobile watcher, with a looser threshold of more
        // than one trimmed character.
        item_mobile.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mobileFlag = false;
                    item_mobile.hintCorrectly();
                } else if (s.toString().trim().length() > 1) {
                    mobileFlag = true;
                    item_mobile.showCorrectly();
                } else {
                    mobileFlag = false;
                    item_mobile.hintCorrectly();
                }
            }
        });
        item_post.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The postcode strips ideographs for every country, with no "CN" exemption and no
                // character-set regex.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
                }
                if (StringUtil.isEmpty(s.toString().trim())) {
                    zipFlag = false;
                    item_post.hintCorrectly();
                } else if (s.toString().trim().length() > 1) {
                    zipFlag = true;
                    item_post.showCorrectly();
                    // The postcode error notice is set again after each valid entry outside
                    // channel "1", matching the setup in onCreate.
                    if (!"1".equals(cardChannel)) {
                        item_post.setErrorNotice(LanguageReadUtil.getString(CardApplyAddressActivity.this, "card_apply_post_error"));
                    }
                } else {
                    zipFlag = false;
                    item_post.hintCorrectly();
                }
            }
        });
    }

    /**
     * Decides whether to query a provider. isRight is true for the icon tap and false for typing.
     * For "CN", typing starts a Baidu search once the street is longer than 6 characters and the
     * city is filled in: 6 characters wait and 7 search. For other countries, a chosen code is
     * needed and typing starts a Places search at 20 or more characters. A 19-character street
     * waits.
     */
    private void searchAddress(boolean isRight) {
        if (!StringUtil.isEmpty(item_address.getEditText())) {
            if ("CN".equals(contactCountryCode)) {
                if (isRight || item_address.getEditText().length() > 6) {
                    if (!StringUtil.isEmpty(item_city.getEditText())) {
                        // Baidu needs the city text as its region, so an empty city cancels the
                        // search even when the icon forces one.
                        searchWithBaidu(item_city.getEditText(), item_address.getEditText());
                    }
                }
            } else {
                if (!StringUtil.isEmpty(contactCountryCode)) {
                    if (isRight || item_address.getEditText().length() >= 20) {
                        findAutocompletePredictions(item_address.getEditText());
                    }
                }
            }
        }
    }

    /**
     * Initialises the Places SDK once per process, guarded by Places.isInitialized, and creates
     * the client this activity uses for autocomplete queries.
     */
    private void init() {
        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }
        // Create a new PlacesClient instance
        placesClient = Places.createClient(this);
    }

    /**
     * Sends one Places autocomplete query for the street text s, limited to the chosen country.
     * The success listener shows the predictions only if the field still holds exactly s.
     */
    private void findAutocompletePredictions(String s) {
        try {
            FindAutocompletePredictionsRequest.Builder requestBuilder;
            // The old suggestions are dropped before the request goes out, so a stale list is not
            // shown or clicked while the reply is pending.
            if (address != null && !address.isEmpty()) {
                address.clear();
                list_address.setAdapter(null);
                list_address.setVisibility(View.GONE);
            }
            requestBuilder = FindAutocompletePredictionsRequest.builder()
                    .setQuery(s)
                    .setCountries(Arrays.asList(contactCountryCode));
            // Origin, location bias and restriction are cleared and the types filter is empty, so
            // the query is limited by country alone.
            requestBuilder.setOrigin(null);
            requestBuilder.setLocationBias(null);
            requestBuilder.setLocationRestriction(null);
            requestBuilder.setTypesFilter(new ArrayList<String>());
            final FindAutocompletePredictionsRequest.Builder finalRequestBuilder = requestBuilder;
            // A fresh session token is attached to each request.
            finalRequestBuilder.setSessionToken(AutocompleteSessionToken.newInstance());
            Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(finalRequestBuilder.build());
            task.addOnSuccessListener(response -> {
                LogUtil.log(response.toString());
                try {
                    // Replies arrive asynchronously. If the user typed further after sending s,
                    // this reply is discarded and the newer query's reply fills the list.
                    if (!s.equals(item_address.getEditText())) {
                        return;
                    }
                    address.clear();
                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        LogUtil.log(prediction.getFullText(null).toString());
                        // getFullText(null) returns the prediction text without style spans, so
                        // plain strings go into the list.
                        address.add(prediction.getFullText(null).toString());
                    }
                    if (address != null && !address.isEmpty()) {
                        SimpleAdapter adapter = new SimpleAdapter(CardApplyAddressActivity.this, address);
                        list_address.setVisibility(View.VISIBLE);
                        list_address.setAdapter(adapter);
                        // The footer is added only once, because the ListView keeps it across
                        // adapter changes.
                        if (list_address.getFooterViewsCount() < 1) {
                            list_address.addFooterView(tv_foot);
                        }
                        scroll_parent.scrollTo(0, Util.getStringInt(CardApplyAddressActivity.this.findViewById(R.id.layout_item_address).getY() + ""));
                        list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The footer follows the items, so its position equals
                                // address.size(). For example, with 5 predictions, positions 0 to
                                // 4 are addresses and 5 is the footer, which the guard ignores.
                                if (position < address.size()) {
                                    selectAddress = address.get(position);
                                    if (!"CN".equals(contactCountryCode)) {
                                        if (!StringUtil.isEmpty(selectAddress)) {
                                            for (int i = 0; i < address.get(position).length(); i++) {
                                                char c = address.get(position).charAt(i);
                                                if (c >= 0x4e00 && c <= 0x9FFF) {
                                                    selectAddress = selectAddress.replace(c + "", "");
                                                }
                                            }
                                        }
                                    }
                                    // The field gets the raw suggestion. Its watcher then filters
                                    // the text, and selectAddress holds the stripped copy the
                                    // watcher compares against, so no new search starts.
                                    item_address.setEditText(address.get(position));
                                    list_address.setVisibility(View.GONE);
                                }
                            }
                        });
                        // If the field was emptied while the reply was pending, the list is hidden
                        // again.
                        if (StringUtil.isEmpty(item_address.getEditText())) {
                            list_address.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any error while filling the list only hides it.
                    if (list_address != null) {
                        list_address.setVisibility(View.GONE);
                    }
                }
            });
            // Failures are only logged. The list stays as it was cleared before the request.
            task.addOnFailureListener(exception -> {
                exception.printStackTrace();
                LogUtil.log(exception.getMessage());
            });
        } catch (Exception e) {

        }
    }

    /**
     * The parameter named address is the street text; this.address is the shared suggestion list.
     * Results are accepted only while the street field still equals that parameter.
     */
    private void searchWithBaidu(String city, String address) {
        try {
            if (this.address != null && !this.address.isEmpty()) {
                this.address.clear();
                list_address.setAdapter(null);
                list_address.setVisibility(View.GONE);
            }
            // Each call makes its own SuggestionSearch, destroyed once its reply arrives. Its
            // listener refills the shared list cleared above, only while the street is unchanged.
            SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
            OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
                @Override
                public void onGetSuggestionResult(SuggestionResult res) {
                    LogUtil.log("onGetSuggestionResult");
                    mSuggestionSearch.destroy();
                    // destroy runs before the staleness check, so a discarded reply still releases
                    // its search object.
                    if (!address.equals(item_address.getEditText())) {
                        return;
                    }
                    try {
                        CardApplyAddressActivity.this.address.clear();
                        // 获取在线建议检索结果
                        if (SearchResult.ERRORNO.NO_ERROR == res.error) {
                            if (res.getAllSuggestions() != null) {
                                for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                                    LogUtil.log(info.toString());
                                    if (!StringUtil.isEmpty(info.getAddress())) {
                                        // Each entry joins the suggestion's address and key with
                                        // no separator, and suggestions with an empty address are
                                        // skipped. For example, address "District A" and key
                                        // "Tower B" become "District ATower B".
                                        CardApplyAddressActivity.this.address.add(info.getAddress() + info.getKey());
                                    }
                                }
                                if (CardApplyAddressActivity.this.address != null && !CardApplyAddressActivity.this.address.isEmpty()) {
                                    SimpleAdapter adapter = new SimpleAdapter(CardApplyAddressActivity.this, CardApplyAddressActivity.this.address);
                                    if (list_address != null) {
                                        list_address.setAdapter(adapter);
                                        list_address.setVisibility(View.VISIBLE);
                                        // Baidu results carry no Google attribution, so a footer
                                        // left by an earlier Places search is removed.
                                        if (list_address.getFooterViewsCount() > 0) {
                                            list_address.removeFooterView(tv_foot);
                                        }
                                        scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
                                        list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Guards against positions past the list, as in the
                                                // Places handler.
                                                if (position < CardApplyAddressActivity.this.address.size()) {
                                                    selectAddress = CardApplyAddressActivity.this.address.get(position);
                                                    // This path is reached only while the country is
                                                    // "CN", so this stripping runs only if the country
                                                    // changed between the request and the click.
                                                    if (!"CN".equals(contactCountryCode)) {
                                                        if (!StringUtil.isEmpty(selectAddress)) {
                                                            for (int i = 0; i < CardApplyAddressActivity.this.address.get(position).length(); i++) {
                                                                char c = CardApplyAddressActivity.this.address.get(position).charAt(i);
                                                                if (c >= 0x4e00 && c <= 0x9FFF) {
                                                                    selectAddress = selectAddress.replace(c + "", "");
                                                                }
                                                            }
                                                        }
                                                    }
                                                    item_address.setEditText(CardApplyAddressActivity.this.address.get(position));
                                                    list_address.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                        if (StringUtil.isEmpty(item_address.getEditText())) {
                                            list_address.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Provider errors are only logged. The list stays cleared.
                            LogUtil.log(res.error + "");
                        }
                    } catch (Exception e) {
                        if (list_address != null) {
                            list_address.setVisibility(View.GONE);
                        }
                    }
                }
            };
            mSuggestionSearch.setOnGetSuggestionResultListener(listener);
            // citylimit(false) lets suggestions outside the given city be returned, and the city
            // only biases the results.
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .city(city)
                    .citylimit(false)
                    .keyword(address));
        } catch (Exception e) {

        }
    }

    /**
     * onClick disables the confirm button before leaving for the payment screen. Re-enabling it
     * here lets the user resubmit after coming back.
     */
    @Override
    protected void onResume() {
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }


    /**
     * Each click first disables the tapped view to block double taps. Branches that stay on this
     * screen re-enable it here, and the country and city pickers re-enable theirs in onDialog or
     * onActivityResult.
     */
    @Override
    public void onClick(View view) {
        view.setClickable(false);
        // Any click elsewhere on the form closes an open suggestion list.
        if (list_address != null) {
            list_address.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_card_apply_next:
                if (isCanNext()) {
                    // A type of 2 or 5 builds the extras here and opens CardAddPayActivity; other
                    // types go through getApplyPay to CardApplyPayActivity with the same keys.
                    if (type != 2 && type != 5) {
                        getApplyPay();
                    } else {
                        Bundle bundle = new Bundle();
                        // Incoming extras are carried forward first, so the address keys added
                        // below override any of the same name.
                        bundle.putAll(getIntent().getExtras());
                        bundle.putString("DATA_NAME", item_name.getEditText().trim());
                        bundle.putString("DATA_COUNTRY", tv_mobile_country.getText().toString());
                        bundle.putString("DATA_MOBILE", et_mobile.getText().toString().trim());
                        // The code is sent only while it still matches the picked name. For
                        // example, a picked "Lyon" with code X sends X; after editing to "Lyon 2"
                        // the text is sent instead.
                        bundle.putString("DATA_CITY_2", !StringUtil.isEmpty(contactCityCode) && item_city.getEditText().trim().equals(contactCityCodeTemp) ? contactCityCode : item_city.getEditText().trim());
                        bundle.putString("DATA_COUNTRY_2", contactCountryCode);
                        bundle.putString("DATA_CITY_NAME", item_city.getEditText().trim());
                        bundle.putString("DATA_COUNTRY_NAME", item_country.getTextShow().trim());
                        bundle.putString("DATA_ZIP", item_post.getEditText().trim());
                        // Street (trimmed) and door (untrimmed) are joined with ", ". "12 High St"
                        // and "Flat 3" become "12 High St, Flat 3".
                        bundle.putString("DATA_ADDRESS_1", item_address.getEditText().trim() + ", " + item_door.getEditText());
                        startActivity(new Intent().setClass(this, CardAddPayActivity.class).putExtras(bundle));
                    }
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            case R.id.scroll_apply_address_parent:
                view.setEnabled(true);
                view.setClickable(true);
                break;
            case R.id.layout_card_apply_mobile_country:
                // The dialog flag is 99 when type is -1, otherwise 98 for countryFlag 1 and 97 for
                // the rest. The chosen dial code returns through onDialog case 1034, which also
                // re-enables this row.
                new SearchCountryCodeDialog(this, type != -1 ? (countryFlag != 1 ? 97 : 98) : 99, this).showDialog();
                break;
            case R.id.img_layout_input_item_picture:
                Util.keyboardHide(this, view);
                // Cities are listed per country, so without a country code the city row shows an
                // error and the icon is re-enabled straight away.
                if (StringUtil.isEmpty(contactCountryCode)) {
                    item_city.setError(LanguageReadUtil.getString(CardApplyAddressActivity.this, "card_apply_city_error"));
                    item_city.hintCorrectly();
                    view.setEnabled(true);
                    view.setClickable(true);
                } else {
                    // The result returns under request code 1033 to onActivityResult, which
                    // re-enables the icon and stores the city code and name.
                    startActivityForResult(new Intent().setClass(this, SearchCityListActivity.class).putExtra("DIALOG_FLAG", type != -1 ? 98 : 0).putExtra("DATA_CODE", contactCountryCode), 1033);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds the same extras as the inline branch in onClick and opens CardApplyPayActivity. The
     * street and door are joined with ", ", and DATA_CITY_2 follows the same code-or-text rule.
     */
    private void getApplyPay() {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putString("DATA_NAME", item_name.getEditText().trim());
        bundle.putString("DATA_COUNTRY", tv_mobile_country.getText().toString());
        bundle.putString("DATA_MOBILE", et_mobile.getText().toString().trim());

        bundle.putString("DATA_CITY_2", !StringUtil.isEmpty(contactCityCode) && item_city.getEditText().trim().equals(contactCityCodeTemp) ? contactCityCode : item_city.getEditText().trim());
        bundle.putString("DATA_COUNTRY_2", contactCountryCode);

        bundle.putString("DATA_CITY_NAME", item_city.getEditText().trim());
        bundle.putString("DATA_COUNTRY_NAME", item_country.getTextShow().trim());
        bundle.putString("DATA_ZIP", item_post.getEditText().trim());
        bundle.putString("DATA_ADDRESS_1", item_address.getEditText().trim() + ", " + item_door.getEditText());
        startActivity(new Intent().setClass(this, CardApplyPayActivity.class).putExtras(bundle));
    }

    /**
     * Checks the fields in screen order. The first failure shows that row's error, scrolls to it
     * and returns false, so only one error is shown per tap.
     */
    private boolean isCanNext() {
        if (!nameFlag) {
            item_name.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_name.getY() + ""));
            return false;
        }
        if (!mobileFlag) {
            // The mobile block is styled separately from the InputItemLayout rows: error text, red
            // stroke background and a scroll to the row.
            EditTextShowUtil.setError(this, tv_mobile_error, et_mobile, tv_mobile_hint);
            layout_mobile.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
            scroll_parent.scrollTo(0, Util.getStringInt(layout_mobile.getY() + ""));
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }
        if (!contactCountryCodeFlag) {
            item_country.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_country.getY() + ""));
            return false;
        }
        if (!contactCityCodeFlag) {
            item_city.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_city.getY() + ""));
            return false;
        }
        if (!contactAddressFlag) {
            item_address.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_address.getY() + ""));
            return false;
        } else if ("CN".equals(contactCountryCode)) {
            contactAddressFlag = false;
            for (int i = 0; i < item_address.getEditText().length(); i++) {
                char c = item_address.getEditText().charAt(i);
                if (c >= 0x4e00 && c <= 0x9FFF) {
                    contactAddressFlag = true;
                    break;
                }
            }
            if (!contactAddressFlag) {
                item_address.setError(LanguageReadUtil.getString(CardApplyAddressActivity.this, "address_cn_notice"));
                scroll_parent.scrollTo(0, Util.getStringInt(item_address.getY() + ""));
                return false;
            }
        }
        // The door row's state comes from its own isFlag, not from a field in this class.
        if (!item_door.isFlag()) {
            item_door.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_door.getY() + ""));
            return false;
        }
        if (!zipFlag) {
            item_post.setError();
            scroll_parent.scrollTo(0, Util.getStringInt(item_post.getY() + ""));
            return false;
        }
        return true;
    }

    /*
     * 获取默认地址
     * */
    private void getAddress() {
        // Shows the loading dialog, which onPostGet closes, and asks for the saved address of the
        // logged-in mobile number under request code 1024.
        LoadingDialog.showDialog(this);
        HttpConnect.cardGetAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the screen has closed; in that case they are ignored and no
        // views are touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                // Confirm is re-enabled whatever the outcome, so a failed lookup does not lock the
                // form.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (msg.getData() != null) {
                    Map<String, Object> data_map = HttpConnectResult.getResult(msg.getData());
                    // "00" means success, and data holds the saved address as string pairs. An
                    // empty map leaves the form as the user sees it.
                    if ("00".equals(data_map.get("code"))) {
                        Map<String, String> map = (Map<String, String>) data_map.get("data");
                        if (map != null && map.size() > 0) {
                            item_name.setEditText(map.get("receiveName") == null ? "" : map.get("receiveName").trim());
                            /* mobile */
                            String mobile = map.get("localMobile") == null ? "" : map.get("localMobile");
                            String mobileCode = map.get("mobileCode") == null ? "" : map.get("mobileCode");
                            // A saved dial code replaces the default prefix before the number is
                            // split from it below.
                            if (!StringUtil.isEmpty(mobileCode)) {
                                tv_mobile_country.setText(mobileCode);
                            }
                            // If the saved number begins with the shown prefix, that prefix is
                            // removed. For example, prefix "+44" and number "+44123456" give
                            // "123456".
                            if (!StringUtil.isEmpty(mobile) && mobile.startsWith(tv_mobile_country.getText().toString().trim())) {
                                et_mobile.setText(mobile.replace(tv_mobile_country.getText().toString().trim(), ""));
                            } else {
                                et_mobile.setText(mobile);
                            }
                            if (map.get("receiveCountry") != null) {
                                contactCountryCode = map.get("receiveCountry");
                                Country country = CityAndCountryList.getList(this).getCountry(contactCountryCode);
                                // Only a country found in CityAndCountryList marks the country
                                // valid and shows its English name, or its plain text when the
                                // English name is empty, with its flag.
                                if (country != null) {
                                    contactCountryCodeFlag = true;
                                    item_country.setTextShow(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish());
                                    item_country.setTextFlag(getResources().getDrawable(CountryFlagUtil.getCountryFlag(this, country.getCode())));
                                }
                            }
                            if (map.get("receiveTown") != null && !StringUtil.isEmpty(contactCountryCode)) {
                                contactCityCode = map.get("receiveTown");
                                // The saved city code is resolved by CityPopWindow with this
                                // activity as listener. onDialog case 1033 is the handler that
                                // fills the city from a DATA_CODE and DATA_NAME pair.
                                new CityPopWindow(this, contactCountryCode, 1, this).getCity(contactCityCode);
                            }
                            selectAddress = map.get("receiveAddress") == null ? "" : map.get("receiveAddress");
                            if (!"CN".equals(contactCountryCode)) {
                                if (!StringUtil.isEmpty(selectAddress)) {
                                    for (int i = 0; i < map.get("receiveAddress").length(); i++) {
                                        char c = map.get("receiveAddress").charAt(i);
                                        if (c >= 0x4e00 && c <= 0x9FFF) {
                                            selectAddress = selectAddress.replace(c + "", "");
                                        }
                                    }
                                }
                            }
                            // Setting the field to selectAddress lets the street watcher see a
                            // match, so the prefill normally opens no suggestion list.
                            item_address.setEditText(selectAddress);
                            item_post.setEditText(map.get("receivePostcode") == null ? "" : map.get("receivePostcode"));
                        }
                    } else if ("98".equals(data_map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(data_map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        // Other codes show the server's message, or a generic connection error
                        // when it is empty.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) data_map.get("msg")) ? LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_connect_error") : (String) data_map.get("msg"));
                    }
                }
                break;
            // A reply tagged 1026 also leads to CardApplyPayActivity with the same extras as
            // getApplyPay. Its error dialog is tagged 1052, so confirming it closes this screen.
            case 1026:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                Map<String, Object> data_map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(data_map.get("code"))) {
                    Map<String, String> map = (Map<String, String>) data_map.get("data");
                    if (map != null && map.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putAll(getIntent().getExtras());
                        bundle.putString("DATA_NAME", item_name.getEditText().trim());
                        bundle.putString("DATA_COUNTRY", tv_mobile_country.getText().toString());
                        bundle.putString("DATA_MOBILE", et_mobile.getText().toString().trim());
                        bundle.putString("DATA_CITY_2", !StringUtil.isEmpty(contactCityCode) && item_city.getEditText().trim().equals(contactCityCodeTemp) ? contactCityCode : item_city.getEditText().trim());
                        bundle.putString("DATA_COUNTRY_2", contactCountryCode);
                        bundle.putString("DATA_CITY_NAME", item_city.getEditText().trim());
                        bundle.putString("DATA_COUNTRY_NAME", item_country.getTextShow().trim());
                        bundle.putString("DATA_ZIP", item_post.getEditText().trim());
                        bundle.putString("DATA_ADDRESS_1", item_address.getEditText().trim() + ", " + item_door.getEditText());
                        startActivity(new Intent().setClass(this, CardApplyPayActivity.class).putExtras(bundle));
                    }
                } else if ("98".equals(data_map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(data_map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this, 1052, this).showDialog(StringUtil.isEmpty((String) data_map.get("msg")) ? LanguageReadUtil.getString(CardApplyAddressActivity.this, "http_connect_connect_error") : (String) data_map.get("msg"));
                }
            default:
                break;
        }
    }

    /**
     * Handles dialog results. For what 1028, DIALOG_FLAG names the dialog being confirmed: 1052
     * closes this screen, 1026 and 1051 go to LoginActivity and close the tracked activities, and
     * 1027 also clears login data and returns to BeginActivity.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // The action-bar back button is re-enabled before the navigation branches below.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    CardApplyAddressActivity.this.finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CardApplyAddressActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    startActivity(new Intent().setClass(CardApplyAddressActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CardApplyAddressActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Delivers a city as a code and a name. Storing the name in contactCityCodeTemp keeps
            // the code in use until the user edits the city text.
            case 1033:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String code = msg.getData().getString("DATA_CODE", "");
                    // The flag is set before the text changes. The city watcher then confirms it
                    // for names of two or more characters.
                    contactCityCodeFlag = true;
                    contactCityCode = code;
                    contactCityCodeTemp = msg.getData().getString("DATA_NAME", "");
                    item_city.setEditText(msg.getData().getString("DATA_NAME", ""));
                }
                break;
            case 1034:
                // The dial-code row was disabled in onClick; it is re-enabled even when the dialog
                // returns no data.
                layout_country.setClickable(true);
                layout_country.setEnabled(true);
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                    String number = msg.getData().getString("DATA_NUMBER", "");
                    LogUtil.log(number);
                    tv_mobile_country.setText("+" + number);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from picker screens. Each case re-enables the control that launched it, then
     * applies the data only when the result is RESULT_OK and has extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1033:
                item_city.setImgIconClickable(true);
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && !data.getExtras().isEmpty()) {
                        String code = data.getExtras().getString("DATA_CODE", "");
                        contactCityCodeFlag = true;
                        contactCityCode = code;
                        String name = data.getExtras().getString("DATA_NAME", "");
                        contactCityCodeTemp = name;
                        item_city.setEditText(name);
                    }
                }
                break;
            case 1034:
                item_country.setTextClickable(true);
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && !data.getExtras().isEmpty()) {
                        String countryCode = data.getExtras().getString("DATA_CODE", "");
                        LogUtil.log("DIALOG_COUNTRY_FINISH=" + countryCode);
                        // Picking the current country again changes nothing. A new country clears
                        // the city and its code, because they belonged to the old country.
                        if (!countryCode.equals(contactCountryCode)) {
                            item_city.setEditText("");
                            contactCityCode = "";
                            contactCityCodeFlag = false;
                            contactCountryCode = countryCode;
                            contactCountryCodeFlag = true;
                            if (contactCountryCode.equals("CN")) {
                                // "CN" streets get plain text input. Other countries get word
                                // capitalisation plus the email-address variation.
                                item_address.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else {
                                item_address.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                // Setting the street to its own text runs the street watcher
                                // again, so text typed under the old country is filtered under the
                                // new country's rules.
                                item_address.setEditText(item_address.getEditText());
                            }
                            item_country.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                            item_country.setTextFlag(getResources().getDrawable(CountryFlagUtil.getCountryFlag(this, countryCode)));
                        }
                    }
                }
                break;
            case 1035:
                // A dial-code result also re-enables the country-code row and sets the "+" prefix,
                // as onDialog case 1034 does.
                layout_country.setClickable(true);
                layout_country.setEnabled(true);
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && !data.getExtras().isEmpty()) {
                        String number = data.getExtras().getString("DATA_NUMBER", "");
                        LogUtil.log(number);
                        tv_mobile_country.setText("+" + number);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Handles clicks from the item rows. Only the country text row's COUNTRY click is acted on; it
     * opens the country dialog with its own listener for result 1034.
     */
    @Override
    public void onItemClick(ClickItem clickItem) {
        switch (clickItem.clickViewId) {
            case TEXT:
                switch (clickItem.clickViewFlag) {
                    case COUNTRY:
                        item_country.setTextClickable(true);
                        Util.keyboardHide(this, item_country);
                        // The dialog flag mapping matches onClick: 99 for type -1, otherwise 98
                        // when countryFlag is 1 and 97 when it is not.
                        new SearchCountryCodeDialog(this, type != -1 ? (countryFlag == 1 ? 98 : 97) : 99, new OnDialogListener() {
                            @Override
                            public void onDialog(Message msg) {
                                if (msg.what == 1034) {
                                    item_country.setTextClickable(true);
                                    if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                                        String countryCode = msg.getData().getString("DATA_CODE", "");
                                        LogUtil.log(countryCode);
                                        // Applies the same reset as onActivityResult case 1034
                                        // when a different country is chosen. The flag drawable is
                                        // set only when the dialog supplies a positive DATA_PATH
                                        // resource id.
                                        if (!countryCode.equals(contactCountryCode)) {
                                            item_city.setEditText("");
                                            contactCityCode = "";
                                            contactCityCodeFlag = false;
                                            contactCountryCode = countryCode;
                                            contactCountryCodeFlag = true;
                                            if (contactCountryCode.equals("CN")) {
                                                item_address.setInputType(InputType.TYPE_CLASS_TEXT);
                                            } else {
                                                item_address.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                                item_address.setEditText(item_address.getEditText());
                                            }
                                            item_country.setTextShow(msg.getData().getString("DATA_NAME", ""));
                                            if (msg.getData().getInt("DATA_PATH", 0) > 0) {
                                                item_country.setTextFlag(getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
                                            }
                                        }
                                    }
                                }
                            }
                        }).showDialog(StringUtil.isEmpty(UserInfo.getInfo().getLiveCountryCode()) ? UserInfo.getInfo().getNationality() : UserInfo.getInfo().getLiveCountryCode(), !StringUtil.isEmpty(UserInfo.getInfo().getLiveCountryCode()) && !UserInfo.getInfo().getNationality().equals(UserInfo.getInfo().getLiveCountryCode()) ? UserInfo.getInfo().getNationality() : "");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
