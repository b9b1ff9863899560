/*
 * Lets the user enter a name, mobile number, country, city, postcode and street address, fills
 * them in from the server's saved copy, and sends them back as one update. onCreate wires the
 * views and then calls getAddress, whose reply in onPostGet fills the fields and the country and
 * city codes. Text watchers keep a set of boolean validity flags, which isCanNext checks before
 * updateAddress posts the form; depending on type, a successful save either closes the screen or
 * goes on to cardBinding. While the street is typed, searchAddress asks Baidu for suggestions when
 * the country is CN and Google Places otherwise, and shows them in list_address. Country and city
 * come back from picker activities through onActivityResult.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalrevex.cash.datas.CardInfo;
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
import com.dalrevex.cash.utils.CountryFlagUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.EditTextShowUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardCompleteAddressActivity extends BaseDealActivity implements OnItemClickListener, OnHttpConnectListener, OnDialogListener {
  InputItemLayout item_name, item_mobile, item_city, item_post, item_address;
  TextItemLayout item_country;
  TextView tv_mobile_country, tv_mobile_error, tv_mobile_hint;
  EditText et_mobile;
  Button btn_next;
  ListView list_address;
  ScrollView scroll_parent;
  /**
   * Suggestion texts from the most recent search, in list order; the list's item click indexes
   * into it, so it is cleared and refilled together with the adapter.
   */
  List<String> address = new ArrayList<>();
  /**
   * Created once in init from the Places SDK and reused for every Google prediction request.
   */
  PlacesClient placesClient;
  /**
   * Attribution footer added under Google results and removed again for Baidu results; footer rows
   * take list positions after the suggestions.
   */
  TextView tv_foot;
  /**
   * selectAddress holds the last chosen or loaded address with characters in the 0x4E00–0x9FFF
   * range removed; contactCountryCode is the selected country code and gates which search runs;
   * contactCityCode is the city code from the picker, or empty when the city is typed by hand.
   */
  String selectAddress = "", contactCountryCode = "", contactCityCode = "";
  /**
   * Validity flags set by the text watchers and pickers; isCanNext reads them in a fixed order.
   * mobileFlag is written by two different watchers, so whichever fired last decides its value.
   */
  boolean zipFlag = false, contactCountryCodeFlag = false, contactCityCodeFlag = false, contactAddressFlag = false, mobileFlag = false, nameFlag = false;
  /**
   * Mode passed in DATA_TYPE: 1 binds the card after saving, 2 sends DATA_NUMBER as orderId, -1
   * changes the flag sent to both pickers, and anything else just saves and closes.
   */
  int type = 0;
  /**
   * contactCityCodeTemp is the city name the picker returned alongside contactCityCode;
   * updateAddress sends the code only while the field still shows exactly this name.
   */
  String cardChannel = "0", contactCityCodeTemp = "";
  ActivityCardApplyAddressBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // View binding is used only for the hint and label texts in setInitText; the other views are
    // looked up with findViewById on the same inflated layout.
    binding = ActivityCardApplyAddressBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setInitText();
    showActionLeft();
    setTitle(LanguageReadUtil.getString(this, "card_apply_bill_address"));
    // Without extras, type stays 0 and cardChannel stays "0", so a save simply closes the screen.
    if (getIntent().getExtras() != null) {
      type = getIntent().getExtras().getInt("DATA_TYPE", 0);
      cardChannel = getIntent().getExtras().getString("DATA_ISSUE", "0");
    }
    btn_next = (Button) findViewById(R.id.btn_card_apply_next);
    btn_next.setOnClickListener(this);
    list_address = (ListView) findViewById(R.id.list_apply_address);
    scroll_parent = (ScrollView) findViewById(R.id.scroll_apply_address_parent);
    // Tapping the scroll background goes through onClick, which hides the suggestion list.
    scroll_parent.setOnClickListener(this);
    tv_foot = new TextView(this);
    tv_foot.setText("powered by Google");
    tv_foot.setGravity(Gravity.CENTER);
    tv_foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    item_name = (InputItemLayout) findViewById(R.id.item_card_apply_name);
    item_mobile = (InputItemLayout) findViewById(R.id.item_card_apply_mobile);
    tv_mobile_country = (TextView) findViewById(R.id.tv_card_apply_mobile_country);
    tv_mobile_error = (TextView) findViewById(R.id.tv_card_apply_mobile_error);
    tv_mobile_hint = (TextView) findViewById(R.id.tv_card_apply_mobile_hint);
    et_mobile = (EditText) findViewById(R.id.et_card_apply_mobile);
    // Helper tied to the mobile hint and field; isCanNext later calls its static setError with the
    // same views to show the error state.
    new EditTextShowUtil(tv_mobile_hint, et_mobile);
    // Starts with the logged-in user's country code; the getAddress reply may replace it with the
    // saved mobileCode.
    tv_mobile_country.setText("+" + UserInfo.getInfo().getCountryCode());
    item_country = (TextItemLayout) findViewById(R.id.item_card_apply_country);
    item_country.setTextOnClick(ClickItem.ClickViewFlag.COUNTRY, this);
    item_city = (InputItemLayout) findViewById(R.id.item_card_apply_city);
    item_post = (InputItemLayout) findViewById(R.id.item_card_apply_post);
    item_address = (InputItemLayout) findViewById(R.id.item_card_apply_address);
    // Focusing the street field scrolls its container into view so suggestions appear under it;
    // losing focus hides the suggestion list.
    item_address.getEditView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        item_address.onFocusChange(hasFocus);
        if (hasFocus) {
          scroll_parent.scrollTo(0, Util.getStringInt("" + findViewById(R.id.layout_item_address).getY()));
        } else {
          list_address.setVisibility(View.GONE);
        }
      }
    });
    // Watchers are added before the server reply arrives, so the setEditText calls in the 1024
    // case set the validity flags as if the user had typed.
    initView();
    item_city.setImgIconClickable(true);
    // The city field's icon opens the city picker; its click arrives in onClick as
    // img_layout_input_item_picture.
    item_city.setImgIconOnClickLister(this);
    init();
    // Runs last, after every view and watcher is ready for the reply handled in onPostGet.
    getAddress();
  }

  /**
   * Fills all hints and the button label from LanguageReadUtil so the texts follow the app's
   * language setting rather than the layout's strings.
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

  private void initView() {
    et_mobile.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // A number counts as valid only above 4 characters: "12345" sets mobileFlag, while "1234"
        // or empty clears it. The error label is hidden here but only shown again by isCanNext.
        if (StringUtil.isEmpty(editable.toString()) || editable.toString().length() <= 4) {
          mobileFlag = false;
        } else {
          tv_mobile_error.setVisibility(View.INVISIBLE);
          mobileFlag = true;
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
        // Removes ideographs from the street text in place; each delete edits the Editable that
        // this watcher is observing.
        if (s.length() > 0) {
          for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // 判断字符是否为中文的范围值查资料可得
            if (c >= 0x4E00 && c <= 0x9fff) {
              // 替换操作
              s.delete(i, i + 1);
            }
          }
        }
        // A blank street hides suggestions; 2 or more non-blank characters count as valid, and a
        // single character does not.
        if (StringUtil.isEmpty(s.toString().trim())) {
          contactAddressFlag = false;
          list_address.setVisibility(View.GONE);
        } else {
          if (s.toString().trim().length() > 1) {
            contactAddressFlag = true;
            item_address.showCorrectly();
          } else {
            contactAddressFlag = false;
            item_address.hintCorrectly();
          }
          // After a suggestion is picked, the field ends up equal to the stored selectAddress, so
          // the list is hidden instead of starting another search for the text just chosen.
          if (!StringUtil.isEmpty(selectAddress) && selectAddress.equals(item_address.getEditText())) {
            list_address.setVisibility(View.GONE);
          } else {
            searchAddress();
          }
        }
      }
    });
    item_city.addEditTextTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any edit to the city text marks it valid at 2 or more characters but keeps the picked
        // code; updateAddress decides later whether that code still applies. Blank or 1-character
        // text drops the code.
        if (StringUtil.isEmpty(s.toString().trim())) {
          contactCityCodeFlag = false;
          contactCityCode = "";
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
    item_name.addEditTextTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Name must have at least 2 non-blank characters; "A" is rejected and "Al" is accepted.
        if (StringUtil.isEmpty(s.toString().trim())) {
          nameFlag = false;
        } else if (s.toString().trim().length() > 1) {
          nameFlag = true;
          item_name.showCorrectly();
        } else {
          nameFlag = false;
          item_name.hintCorrectly();
        }
      }
    });
    item_mobile.addEditTextTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Same 2-character rule as the name, but it writes the shared mobileFlag that the
        // et_mobile watcher also sets with its stricter 4-character limit.
        if (StringUtil.isEmpty(s.toString().trim())) {
          mobileFlag = false;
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
        // The postcode gets the same ideograph removal as the street, then the 2-character
        // validity rule.
        if (s.length() > 0) {
          for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // 判断字符是否为中文的范围值查资料可得
            if (c >= 0x4E00 && c <= 0x9fff) {
              // 替换操作
              s.delete(i, i + 1);
            }
          }
        }
        if (StringUtil.isEmpty(s.toString().trim())) {
          zipFlag = false;
        } else if (s.toString().trim().length() > 1) {
          zipFlag = true;
          item_post.showCorrectly();
        } else {
          zipFlag = false;
          item_post.hintCorrectly();
        }
      }
    });
  }

  /**
   * Chooses the provider from the country code. With CN it needs a city and at least 7 street
   * characters for Baidu; any other non-empty country needs at least 20 characters for Google. For
   * example, 12 characters under CN searches, while the same 12 under any other country does
   * nothing.
   */
  private void searchAddress() {
    // Skips the search when Util.stringSub of the current time and the stored
    // searchAddressDATA_TIME preference is 500 or less, or when the street is empty.
    if (Util.stringSub(DateUtil.getSystemTimeMillis(), PreferencesUtils.getString(this, "searchAddressDATA_TIME", "0")) <= 500.0 || StringUtil.isEmpty(item_address.getEditText())) {
      return;
    }
    if ("CN".equals(contactCountryCode)) {
      if (!StringUtil.isEmpty(item_city.getEditText()) && item_address.getEditText().length() >= 7) {//百度
        searchWithBaidu(item_city.getEditText(), item_address.getEditText());
      }
    } else {
      if (!StringUtil.isEmpty(contactCountryCode) && item_address.getEditText().length() >= 20) {
        findAutocompletePredictions(item_address.getEditText());//谷歌
      }
    }
  }

  /**
   * Initializes the Places SDK only once per process, then creates a client tied to this activity.
   */
  private void init() {
    //Google
    if (!Places.isInitialized()) {
      Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
    }
    placesClient = Places.createClient(this);
  }

  /**
   * Exceptions thrown while building or sending the request are swallowed, so a failed request
   * leaves the list empty and hidden.
   */
  private void findAutocompletePredictions(String data) {
    try {
      // Old suggestions are hidden before the new request goes out, so a stale list is never shown
      // while the reply is pending.
      if (address != null && (!address.isEmpty())) {
        address.clear();
        list_address.setAdapter(null);
        list_address.setVisibility(View.GONE);
      }
      // Limits predictions to the selected country, with no origin, bias, restriction or type
      // filter.
      FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
        .setQuery(data)
        .setCountries(Arrays.asList(contactCountryCode))
        .setOrigin(null)
        .setLocationBias(null)
        .setLocationRestriction(null)
        .setTypesFilter(new ArrayList<>());
      // Every call uses a fresh session token, so predictions are not grouped into one session
      // across keystrokes.
      builder.setSessionToken(AutocompleteSessionToken.newInstance());
      Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(builder.build());
      task.addOnSuccessListener(findAutocompletePredictionsResponse -> {
        LogUtil.log(findAutocompletePredictionsResponse.toString());
        // Replies for a query that no longer matches the field are ignored.
        if (!data.equals(item_address.getEditText())) {
          return;
        }
        try {
          address.clear();
          list_address.setAdapter(null);
          // Each prediction's full text becomes one row; a null style argument asks for plain
          // text.
          for (AutocompletePrediction p : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
            LogUtil.log(p.getFullText(null).toString());
            address.add(p.getFullText(null).toString());
          }
          if (address != null && (!address.isEmpty())) {
            SimpleAdapter adapter = new SimpleAdapter(this, address);
            list_address.setAdapter(adapter);
            list_address.setVisibility(View.VISIBLE);
            // Adds the attribution footer only once; a second addFooterView would add a duplicate
            // row.
            if (list_address.getFooterViewsCount() < 1) {
              list_address.addFooterView(tv_foot);
            }
            scroll_parent.scrollTo(0, Util.getStringInt("" + findViewById(R.id.layout_item_address).getY()));
            list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Footer rows also report clicks; with 3 suggestions the footer is position 3, and
                // 3 < 3 fails, so tapping it does nothing.
                if (position < address.size()) {
                  selectAddress = address.get(position);
                  if (!StringUtil.isEmpty(selectAddress)) {
                    // Stores the chosen text without ideographs so it can match the field after
                    // the street watcher strips the same characters.
                    for (int i = 0; i < address.get(position).length(); i++) {
                      char c = address.get(position).charAt(i);
                      // 判断字符是否为中文的范围值查资料可得
                      if (c >= 0x4E00 && c <= 0x9fff) {
                        // 替换操作
                        selectAddress = selectAddress.replace(c + "", "");
                      }
                    }
                  }
                  // Setting the text fires the street watcher; it then sees selectAddress equal to
                  // the field and hides the list instead of searching again.
                  item_address.setEditText(address.get(position));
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
      // Failures are only logged; the list was already hidden before the request.
      task.addOnFailureListener(e -> {
        e.printStackTrace();
        LogUtil.log(e.getMessage());
        // 搜索失败
      });
    } catch (Exception e) {
    }
  }

  /**
   * Baidu suggestion search scoped to a city name but allowed beyond it by citylimit(false); each
   * call creates its own search object, which the listener destroys once the reply arrives.
   */
  private void searchWithBaidu(String city, String data) {
    try {
      if (address != null && (!address.isEmpty())) {
        address.clear();
        list_address.setAdapter(null);
        list_address.setVisibility(View.GONE);
      }
      SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
      mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
          LogUtil.log("onGetSuggestionResult");
          // Destroyed first, before the stale-reply check, so an ignored reply still releases its
          // search object.
          mSuggestionSearch.destroy();
          // Replies for a query that no longer matches the field are ignored.
          if (!data.equals(item_address.getEditText())) {
            return;
          }
          try {
            address.clear();
            list_address.setAdapter(null);
            if (SearchResult.ERRORNO.NO_ERROR == suggestionResult.error) {
              if (suggestionResult.getAllSuggestions() != null) {
                for (SuggestionResult.SuggestionInfo p : suggestionResult.getAllSuggestions()) {
                  LogUtil.log(p.toString());
                  if (!StringUtil.isEmpty(p.getAddress())) {
                    // Only suggestions with an address are kept, shown as address followed by key;
                    // with none the list stays hidden.
                    address.add(p.getAddress() + p.getKey());
                  }
                }
                if (address != null && (!address.isEmpty())) {
                  SimpleAdapter adapter = new SimpleAdapter(CardCompleteAddressActivity.this, address);
                  list_address.setAdapter(adapter);
                  list_address.setVisibility(View.VISIBLE);
                  // Removes the Google footer left by an earlier Google search, since these
                  // results do not come from Google.
                  if (list_address.getFooterViewsCount() > 0) {
                    list_address.removeFooterView(tv_foot);
                  }
                  scroll_parent.scrollTo(0, Util.getStringInt("" + findViewById(R.id.layout_item_address).getY()));
                  list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                      // Same footer-safe bounds check and ideograph-stripped selection as in the
                      // Google listener.
                      if (position < address.size()) {
                        selectAddress = address.get(position);
                        if (!StringUtil.isEmpty(selectAddress)) {
                          for (int i = 0; i < address.get(position).length(); i++) {
                            char c = address.get(position).charAt(i);
                            // 判断字符是否为中文的范围值查资料可得
                            if (c >= 0x4E00 && c <= 0x9fff) {
                              // 替换操作
                              selectAddress = selectAddress.replace(c + "", "");
                            }
                          }
                        }
                        item_address.setEditText(address.get(position));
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
              LogUtil.log(String.valueOf(suggestionResult.error));
              // 搜素失败
            }
          } catch (Exception e) {
            if (list_address != null) {
              list_address.setVisibility(View.GONE);
            }
          }
        }
      });
      mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).citylimit(false).keyword(data));
    } catch (Exception e) {
    }
  }

  /**
   * Re-enables the confirm button, which onClick disables at each tap and which stays disabled
   * while a request runs.
   */
  @Override
  protected void onResume() {
    btn_next.setEnabled(true);
    btn_next.setClickable(true);
    super.onResume();
  }

  @Override
  public void onClick(View view) {
    // Each tap disables its view first to block double taps; every branch that does not start work
    // re-enables it, and the confirm button is re-enabled by the server reply.
    view.setClickable(false);
    if (list_address != null) {
      list_address.setVisibility(View.GONE);
    }
    switch (view.getId()) {
      case R.id.btn_card_apply_next:
        // On success the button stays disabled; updateAddress shows the loading dialog and the
        // 1026 reply re-enables it.
        if (isCanNext()) {
          updateAddress();
        } else {
          view.setEnabled(true);
          view.setClickable(true);
        }
        break;
      case R.id.scroll_apply_address_parent:
        if (list_address != null) {
          list_address.setVisibility(View.GONE);
        }
        view.setEnabled(true);
        view.setClickable(true);
        break;
      // City icon. A country must be chosen first, because the picker is opened with
      // contactCountryCode as DATA_CODE; with no country it only shows the city error.
      case R.id.img_layout_input_item_picture:
        Util.keyboardHide(this, view);
        if (StringUtil.isEmpty(contactCountryCode)) {
          item_city.setError(LanguageReadUtil.getString(this, "card_apply_city_error"));
          item_city.hintCorrectly();
          view.setEnabled(true);
          view.setClickable(true);
        } else {
          // The flag is 97 unless type is -1, then 0. The result comes back as request code 1033
          // in onActivityResult.
          startActivityForResult(new Intent().setClass(this, SearchCityListActivity.class).putExtra("DIALOG_FLAG", type != -1 ? 97 : 0).putExtra("DATA_CODE", contactCountryCode), 1033);
        }
        break;
      default:
        super.onClick(view);
        break;
    }
  }

  /**
   * Checks fields in screen order and stops at the first failure, so only that one field is
   * marked; for example, an invalid name hides any mobile error.
   */
  private boolean isCanNext() {
    if (!nameFlag) {
      item_name.setError();
      return false;
    }
    if (!mobileFlag) {
      EditTextShowUtil.setError(CardCompleteAddressActivity.this, tv_mobile_error, et_mobile, tv_mobile_hint);
      return false;
    }
    // Clears a mobile error left from an earlier failed check once the number is valid.
    tv_mobile_error.setVisibility(View.INVISIBLE);
    if (!contactCountryCodeFlag) {
      item_country.setError();
      return false;
    }
    if (!contactCityCodeFlag) {
      item_city.setError();
      return false;
    }
    if (!zipFlag) {
      item_post.setError();
      return false;
    }
    if (!contactAddressFlag) {
      item_address.setError();
      return false;
    }
    return true;
  }

  /**
   * Loads the saved address; the reply arrives in onPostGet with what 1024.
   */
  private void getAddress() {
    LoadingDialog.showDialog(this);
    HttpConnect.cardGetAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
  }

  /**
   * Builds the form map from the trimmed field texts. The mobile is the shown country prefix
   * joined to the typed number, e.g. "+1" and "5550100" give "+15550100".
   */
  private void updateAddress() {
    LoadingDialog.showDialog(this);
    Map<String, String> data = new HashMap<String, String>();
    data.put("name", item_name.getEditText().trim());
    data.put("mobile", tv_mobile_country.getText().toString() + et_mobile.getText().toString());
    data.put("countryCode", contactCountryCode);
    if (type == 2) {
      // In mode 2 the order number from the starting intent is sent with the address.
      data.put("orderId", getIntent().getExtras().getString("DATA_NUMBER", ""));
    }
    // Sends the city code only if the field text still equals the name the picker returned; e.g.
    // picking code "C1" named "Springfield" and then editing the field to "Springfield North"
    // sends "Springfield North" as the town.
    data.put("town", (!StringUtil.isEmpty(contactCityCode) && item_city.getEditText().trim().equals(contactCityCodeTemp)) ? contactCityCode : item_city.getEditText().trim());
    data.put("postCode", item_post.getEditText().trim());
    data.put("address", item_address.getEditText().trim());
    HttpConnect.cardUpdateAddress(UserInfo.getInfo().getMobileWithCountryCode(), data, this, 1026);
  }

  /**
   * Called only after a successful save in mode 1; sends the user's names and the DATA_NUMBER
   * extra, and the reply comes back as what 1025.
   */
  private void cardBinding() {
    LoadingDialog.showDialog(this);
    HttpConnect.cardBinding(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getSurname(), UserInfo.getInfo().getGivnames(), getIntent().getExtras().getString("DATA_NUMBER"), this, 1025);
  }

  @Override
  public void onPostGet(Message msg) {
    // Replies can arrive after the screen closes; they are dropped then so no dialog or view
    // update hits a finishing activity.
    if (!isFinishing() && !isDestroyed()) {
      Map<String, Object> result;
      switch (msg.what) {
        case 1024:
          LoadingDialog.closeDialog();
          btn_next.setClickable(true);
          btn_next.setEnabled(true);
          if (msg.getData() != null) {
            result = HttpConnectResult.getResult(msg.getData());
            // Code "00" means success; "98" and "99" open a login dialog once, guarded by the
            // shared MyApplication flag; any other code shows the server message or a generic
            // error.
            if ("00".equals(result.get("code"))) {
              Map<String, String> receiveAddr = (Map<String, String>) result.get("data");
              if (receiveAddr != null && receiveAddr.size() > 0) {
                this.item_name.setEditText(receiveAddr.get("receiveName") == null ? "" : receiveAddr.get("receiveName").trim());
                String finalPhone = receiveAddr.get("localMobile") == null ? "" : receiveAddr.get("localMobile");
                String finalPhoneCountryCode = receiveAddr.get("mobileCode") == null ? "" : receiveAddr.get("mobileCode");
                if (!StringUtil.isEmpty(finalPhoneCountryCode)) {
                  tv_mobile_country.setText(finalPhoneCountryCode);
                }
                // Removes the country prefix from a saved number that includes it, e.g. prefix
                // "+1" and "+15550100" give "5550100"; otherwise the number is shown unchanged.
                if (!StringUtil.isEmpty(finalPhone) && finalPhone.startsWith(tv_mobile_country.getText().toString().trim())) {
                  et_mobile.setText(finalPhone.replace(tv_mobile_country.getText().toString().trim(), ""));
                } else {
                  et_mobile.setText(finalPhone);
                }
                if (receiveAddr.get("receiveCountry") != null) {
                  contactCountryCode = receiveAddr.get("receiveCountry");
                  // The country is marked valid and shown only when the local country list knows
                  // the code; an unknown code stays stored but contactCountryCodeFlag stays false.
                  Country country2 = CityAndCountryList.getList(this).getCountry(contactCountryCode);
                  if (country2 != null) {
                    contactCountryCodeFlag = true;
                    item_country.setTextShow(StringUtil.isEmpty(country2.getEnglish()) ? country2.getText() : country2.getEnglish());
                    item_country.setTextFlag(getResources().getDrawable(CountryFlagUtil.getCountryFlag(this, country2.getCode())));
                  }
                }
                if (receiveAddr.get("receiveTown") != null && !StringUtil.isEmpty(contactCountryCode)) {
                  contactCityCode = receiveAddr.get("receiveTown");
                  // Resolves the saved town code through CityPopWindow with this activity as its
                  // listener; the city name is not set here directly.
                  new CityPopWindow(CardCompleteAddressActivity.this, contactCountryCode, 1, CardCompleteAddressActivity.this).getCity(contactCityCode);
                }
                // The saved address is shown without ideographs, and the same stripped text is
                // kept in selectAddress so the watcher does not start a search for it.
                this.selectAddress = receiveAddr.get("receiveAddress") == null ? "" : receiveAddr.get("receiveAddress");
                if (!StringUtil.isEmpty(selectAddress)) {
                  for (int i = 0; i < receiveAddr.get("receiveAddress").length(); i++) {
                    char c = receiveAddr.get("receiveAddress").charAt(i);
                    // 判断字符是否为中文的范围值查资料可得
                    if (c >= 0x4E00 && c <= 0x9fff) {
                      // 替换操作
                      selectAddress = selectAddress.replace(c + "", "");
                    }
                  }
                }
                this.item_address.setEditText(selectAddress);
                this.item_post.setEditText(receiveAddr.get("receivePostcode") != null ? receiveAddr.get("receivePostcode") : "");
              }
            } else if ("98".equals(result.get("code"))) {
              if (!MyApplication.isIsLoginOtherShow()) {
                MyApplication.setIsLoginOtherShow(true);
                new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
              }
            } else if ("99".equals(result.get("code"))) {
              if (!MyApplication.isIsLoginOtherShow()) {
                MyApplication.setIsLoginOtherShow(true);
                new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
              }
            } else {
              new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
            }
          }
          break;
        case 1025:
          LoadingDialog.closeDialog();
          btn_next.setClickable(true);
          btn_next.setEnabled(true);
          if (msg.getData() != null) {
            result = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(result.get("code"))) {
              Map<String, String> bind = (Map<String, String>) result.get("data");
              if (bind != null && bind.size() > 0) {
                // needAddr "1" keeps the user here with the server message; any other value marks
                // the card as checked and opens the completion screen with the returned pin.
                if ("1".equals(bind.get("needAddr"))) {
                  new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
                } else {
                  CardInfo.getInfo().setCheck(1);
                  startActivity(new Intent().setClass(this, CardBindingCompleteActivity.class).putExtra("DATA_CODE", bind.get("pin") != null ? bind.get("pin") : ""));
                  finish();
                }
              }
            } else if ("98".equals(result.get("code"))) {
              if (!MyApplication.isIsLoginOtherShow()) {
                MyApplication.setIsLoginOtherShow(true);
                new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
              }
            } else if ("99".equals(result.get("code"))) {
              if (!MyApplication.isIsLoginOtherShow()) {
                MyApplication.setIsLoginOtherShow(true);
                new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
              }
            } else {
              new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
            }
          }
          break;
        case 1026:
          LoadingDialog.closeDialog();
          btn_next.setClickable(true);
          btn_next.setEnabled(true);
          // Unlike the other cases, this reply is read without a null check on its data.
          result = HttpConnectResult.getResult(msg.getData());
          if ("00".equals(result.get("code"))) {
            Map<String, String> data = (Map<String, String>) result.get("data");
            // A success with empty data does nothing further; the button is already re-enabled so
            // the user can submit again.
            if (data != null && data.size() > 0) {
              if (1 == type) {
                cardBinding();
              } else {
                finish();
              }
            }
          } else if ("98".equals(result.get("code"))) {
            if (!MyApplication.isIsLoginOtherShow()) {
              MyApplication.setIsLoginOtherShow(true);
              new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
            }
          } else if ("99".equals(result.get("code"))) {
            if (!MyApplication.isIsLoginOtherShow()) {
              MyApplication.setIsLoginOtherShow(true);
              new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
            }
          } else {
            // This error dialog carries flag 1052, which closes the screen when it comes back
            // through onDialog.
            new NoticeDialog(this, 1052, this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Handles callbacks from dialogs and the city popup; the message what picks the source and the
   * data carries the details.
   */
  @Override
  public void onDialog(Message msg) {
    switch (msg.what) {
      case 1033:
        // Takes a city code and name in the same shape as the picker result, so the town code
        // loaded in onPostGet is kept only while the field shows this name.
        if (msg.getData() != null && (!msg.getData().isEmpty()) && msg.getData().size() > 0) {
          String cityCode = msg.getData().getString("DATA_CODE", "");
          contactCityCodeFlag = true;
          contactCityCode = cityCode;
          contactCityCodeTemp = msg.getData().getString("DATA_NAME", "");
          item_city.setEditText(msg.getData().getString("DATA_NAME", ""));
        }
        break;
      case 1028:
        // Re-enables the action bar's back button, then routes on the DIALOG_FLAG the dialog was
        // created with.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
        if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
          finish();
        } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
          // Flags 1026 and 1051 both open the login screen and close the tracked activities; 1027
          // also clears the login state and starts from BeginActivity instead.
          startActivity(new Intent().setClass(this, LoginActivity.class));
          ActivityManager.getInstance().closeList();
          finish();
        } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
          startActivity(new Intent().setClass(this, LoginActivity.class));
          ActivityManager.getInstance().closeList();
          finish();
        } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
          startActivity(new Intent().setClass(this, BeginActivity.class));
          LoginOutUtil.clean();
          ActivityManager.getInstance().closeList();
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1034:
        // Country picker result. Picking the same country keeps the city; a different country
        // clears the city text and code, since they belonged to the old country.
        item_country.setTextClickable(true);
        if (resultCode == Activity.RESULT_OK && data != null && (!data.getExtras().isEmpty())) {
          String countryCode = data.getExtras().getString("DATA_CODE", "");
          if (!countryCode.equals(contactCountryCode)) {
            item_city.setEditText("");
            contactCityCode = "";
            contactCityCodeFlag = false;
            contactCountryCode = countryCode;
            contactCountryCodeFlag = true;
            item_country.setTextShow(data.getExtras().getString("DATA_NAME", ""));
            // DATA_PATH is read as a drawable resource id for the flag; the picker is relied on to
            // always send it.
            item_country.setTextFlag(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
          }
        }
        break;
      case 1033:
        // Re-enables the city icon whether or not a city was chosen.
        item_city.setImgIconClickable(true);
        if (resultCode == Activity.RESULT_OK && data != null && (!data.getExtras().isEmpty())) {
          String cityCode = data.getExtras().getString("DATA_CODE", "");
          contactCityCodeFlag = true;
          contactCityCode = cityCode;
          String cityName = data.getExtras().getString("DATA_NAME", "");
          // The name is kept so updateAddress can tell whether the field still shows the picked
          // city.
          contactCityCodeTemp = cityName;
          item_city.setEditText(cityName);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onItemClick(ClickItem click) {
    switch (click.clickViewId) {
      case TEXT:
        switch (click.clickViewFlag) {
          case COUNTRY:
            item_country.setTextClickable(true);
            Util.keyboardHide(this, item_country);
            // The picker gets flag 99 when type is -1 and 98 otherwise.
            startActivityForResult(new Intent().setClass(CardCompleteAddressActivity.this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", -1 == type ? 99 : 98), 1034);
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
