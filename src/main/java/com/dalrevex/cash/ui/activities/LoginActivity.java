/*
 * Runs the login screen: it restores the saved phone number and country code, checks the mobile
 * and password on every edit, and enables the submit button only when checkSure passes. Network
 * replies come back through onPostGet, keyed by the request code given to HttpConnect (1026
 * version, 1051 login, 1038 SMS code, 1052 account). Dialog results come back through onDialog,
 * keyed by the id given to each dialog. A login reply of "12" sends an SMS code and opens a
 * verification dialog whose input runs login again. The activity-scoped VersionUpdateViewModel
 * holds the version-check data, which can block login for a forced update, and download-progress
 * LiveData drives a progress dialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityLoginBinding;
import com.dalrevex.cash.datas.DownLoadProgress;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.VersionUpdateViewModel;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.DownloadProgressDialog;
import com.dalrevex.cash.ui.dialogs.LanguageDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SearchCountryCodeDialog;
import com.dalrevex.cash.ui.dialogs.VerificationCodeDialog;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.UpdateUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LoginActivity extends BaseNoActionBarActivity implements View.OnClickListener, OnDialogListener, OnHttpConnectListener {

    TextView tv_forget, tv_country, btn_sure;
    LinearLayout layout_country, layout_mobile, layout_register, layout_language;
    EditText et_mobile, et_password;
    CheckBox cb_password;
    ImageView img_country, img_language;

    TextView tv_language;

    /**
     * mobileFlag and passwordFlag are set by the text watchers and read by checkSure.
     * countryCodeFlag is set to true each time a country code is stored.
     */
    boolean mobileFlag = false, passwordFlag = false, countryCodeFlag;
    /**
     * countryCode holds digits only; a "+" is added when it is shown and when phone strings are
     * built. codeFlagId is lowercased to build the drawable name "national_flag_<id>".
     */
    String countryCode = "", codeFlagId = "";
    VersionUpdateViewModel model;

    ActivityLoginBinding binding;
    /**
     * Filled from a successful send-code reply (1038), or from the verification dialog's
     * DATA_UNIQUEID when that value is non-empty; otherwise the earlier value is kept.
     */
    String uniqueId;
    /**
     * Created the first time a non-negative progress arrives, reused for later updates, and set to
     * null when the download is cancelled, so the next download builds a new dialog.
     */
    DownloadProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarBlack();
        LoginOutUtil.clean();
        LanguageUtil.setChangeLanguageFlag(0);
        // The binding root becomes the content view, so findViewById and the binding fields refer
        // to the same views.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The language views must be found before getDefaultLanguage runs, because it writes into
        // tv_language and img_language.
        tv_language = findViewById(R.id.tv_activity_login_and_register_language);
        img_language = findViewById(R.id.img_activity_login_and_register_language);
        layout_language = findViewById(R.id.layout_activity_login_and_register_language);
        layout_language.setOnClickListener(this);
        getDefaultLanguage();
        initView();
        //设置国际化内容
        setInitText();
    }

    /**
     * 设置文本内容（包含国际化）
     */
    private void setInitText() {
        binding.tvLoginWelcome.setText(LanguageReadUtil.getString(this, "login_welcome"));
        binding.tvLoginPhone.setText(LanguageReadUtil.getString(this, "register_phone"));
        binding.etFragmentLoginMobile.setHint(LanguageReadUtil.getString(this, "register_mobile"));
        binding.etActivityLoginPassword.setHint(LanguageReadUtil.getString(this, "register_password"));
        binding.tvFragmentLoginForgetPassword.setText(LanguageReadUtil.getString(this, "login_forget"));
        binding.btnActivityLoginSure.setText(LanguageReadUtil.getString(this, "register_login"));
        binding.tvLoginCreate.setText(LanguageReadUtil.getString(this, "login_create"));
        binding.tvLoginSign.setText(LanguageReadUtil.getString(this, "register_sure"));
    }

    /**
     * Starts from two default locales paired by index with R.array.language_name. A saved list
     * that has data.resultList replaces both lists with its languageKey locales and
     * languageChineseName labels. The first locale whose language code matches the app locale
     * picks the label: index 0 gets the Chinese icon and any later index the English icon.
     * Example: with the defaults and app locale "en", the loop matches index 1 and shows
     * language_name[1] with the English icon. With no match, the views keep their layout contents.
     */
    private void getDefaultLanguage() {
        LanguageUtil.setChangeLanguageFlag(0);
        Locale[] locales = new Locale[]{Locale.TRADITIONAL_CHINESE, Locale.ENGLISH};
        String[] save_language = getResources().getStringArray(R.array.language_name);
        List<Locale> mLocales = Arrays.asList(locales);
        List<String> mLanguages = Arrays.asList(save_language);
        String languageListStr = LanguageReadUtil.getSavedLanguageList(LoginActivity.this);
        if (!StringUtil.isEmpty(languageListStr)) {
            LogUtil.log("languageListStr=" + languageListStr);
            Map<String, Object> result = HttpConnectResult.getResultMap(languageListStr);
            Map<String, Object> mapData = (Map<String, Object>) result.get("data");
            if (mapData != null && !mapData.isEmpty() && mapData.size() > 0) {
                List<Map<String, Object>> resultList = (List<Map<String, Object>>) mapData.get("resultList");
                if (resultList != null && !resultList.isEmpty() && resultList.size() > 0) {
                    mLocales = new ArrayList<>();
                    mLanguages = new ArrayList<>();
                    for (Map<String, Object> languageMap : resultList) {
                        mLocales.add(LanguageReadUtil.getLocale((String) languageMap.get("languageKey")));
                        mLanguages.add((String) languageMap.get("languageChineseName"));
                    }
                }
            }
        }
        String language = LanguageUtil.getAppLocale(this).getLanguage();
        for (int i = 0; i < mLocales.size(); i++) {
            if (language.equals(mLocales.get(i).getLanguage())) {
                // The icon is chosen by position in the list, not by the language itself, so the
                // first entry of a server list always gets the Chinese icon.
                if (i > 0) {
                    img_language.setImageResource(R.drawable.language_english);
                } else {
                    img_language.setImageResource(R.drawable.language_chinese);
                }
                // The label is read at the same index as the matching locale, so each label list
                // needs at least as many entries as its locale list.
                tv_language.setText(mLanguages.get(i));
                break;
            }
        }
    }

    protected void initView() {
        tv_forget = findViewById(R.id.tv_fragment_login_forget_password);
        tv_forget.setOnClickListener(this);
        layout_register = findViewById(R.id.layout_register);
        layout_register.setOnClickListener(this);
        tv_country = findViewById(R.id.tv_fragment_login_country);
        img_country = findViewById(R.id.img_fragment_login_country);
        layout_mobile = findViewById(R.id.layout_mobile);
        et_mobile = findViewById(R.id.et_fragment_login_mobile);
        layout_country = findViewById(R.id.layout_fragment_login_country);
        layout_country.setOnClickListener(this);
        et_password = findViewById(R.id.et_activity_login_password);
        // The asset font is set at startup and set again in the checkbox listener below.
        et_password.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
        cb_password = findViewById(R.id.cb_activity_login_password);
        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    // Checked shows the password as visible text; unchecked masks it again.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // setInputType can replace the typeface for password input types, so the asset
                // font is applied again after each switch.
                et_password.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
                // Moves the cursor to the end of the text after the input type changes.
                et_password.setSelection(et_password.getText().toString().length());
            }
        });
        btn_sure = findViewById(R.id.btn_activity_login_sure);
        btn_sure.setOnClickListener(this);
        addWatcher();
        setDefaultLogin();
        // The ViewModel must exist before setDownloadLive, whose observer reads it, and before
        // getAppVersion, whose reply fills it.
        model = ViewModelProviders.of(LoginActivity.this).get(VersionUpdateViewModel.class);
        setDownloadLive();
        // The version check is skipped while DOWNLOAD_APK_FLAG is saved as true. Cancelling the
        // download in onDialog case 1039 resets the flag to false.
        if (!PreferencesUtils.getBoolean(this, "DOWNLOAD_APK_FLAG", false)) {
            getAppVersion();
        }
    }

    /**
     * Observes the shared download progress with this activity as lifecycle owner. Nothing happens
     * until the model holds an update URL. A value of 0 or more shows or updates the progress
     * dialog. -2 closes the dialog, resets progress to -1 and opens the web update. Other negative
     * values such as -1 or -3 are ignored.
     */
    private void setDownloadLive() {
        Observer<Integer> downloadObserver = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer progress) {
                LogUtil.log("downloadObserver:getProgress" + DownLoadProgress.getInfo().getProgress());
                LogUtil.log("downloadObserver:progress" + progress);
                if (model != null && !StringUtil.isEmpty(model.getUpdateUrl())) {
                    LogUtil.log("downloadObserver:model=" + model.getUpdateUrl());
                    if (progress >= 0) {
                        if (mProgressDialog == null) {
                            LogUtil.log("downloadObserver:mProgressDialog=null");
                            // Id 1039 routes this dialog's cancel result to onDialog case 1039.
                            mProgressDialog = new DownloadProgressDialog(LoginActivity.this, 1039, LoginActivity.this);
                            mProgressDialog.show();
                            LogUtil.log("downloadObserver:mProgressDialog.show");
                        }
                        mProgressDialog.setProgress(progress);
                        LogUtil.log("downloadObserver:mProgressDialog.setProgress");
                    } else if (progress == -2) {
                        if (mProgressDialog != null) {
                            mProgressDialog.close();
                        }
                        // Setting progress to -1 makes a repeated delivery fall into the ignored
                        // branch, so the web update is not opened twice.
                        DownLoadProgress.getInfo().setProgress(-1);
                        UpdateUtil.updateWithWeb(LoginActivity.this, model.getUpdateUrl());
                    }
                }
            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(LoginActivity.this, downloadObserver);
    }

    /**
     * 获取版本信息
     */
    private void getAppVersion() {
        // The loading dialog is closed when the 1026 reply reaches onPostGet.
        LoadingDialog.showDialog(LoginActivity.this);
        HttpConnect.getAPPVersion(this, 1026);
    }

    /**
     * 获取语言列表
     */
    private void getLanguageList() {
        // The reply arrives in onPostGet case 1070, which closes this loading dialog.
        LoadingDialog.showDialog(LoginActivity.this);
        HttpConnect.getLanguageList(this, 1070);
    }

    /**
     * Puts the last saved mobile number back in the field, with the cursor at the end. If either
     * the saved country code or the saved flag id is empty, both are replaced by the default pair
     * "370"/"LT". Only saved values get a length filter: "86" allows 11 characters, any other code
     * 20. A missing flag drawable throws inside the try, and the image is left in its layout
     * state.
     */
    private void setDefaultLogin() {
        String mobile = PreferencesUtils.getString(this, "LOGIN_MOBILE", "");
        if (!StringUtil.isEmpty(mobile)) {
            et_mobile.setText(mobile);
            et_mobile.setSelection(mobile.length());
        }
        countryCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE", "");
        codeFlagId = PreferencesUtils.getString(this, "LOGIN_COUNTRY_FLAG_1", "");
        if (StringUtil.isEmpty(countryCode) || StringUtil.isEmpty(codeFlagId)) {
            countryCode = "370";
            codeFlagId = "LT";
            tv_country.setText("+" + countryCode);
            try {
                int mipmap = GetResourcesUtils.getDrawableId(this, "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT));
                Drawable drawable = getResources().getDrawable(mipmap);
                img_country.setImageDrawable(drawable);
                img_country.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
            countryCodeFlag = true;
        } else {
            tv_country.setText("+" + countryCode);
            if ("86".equals(countryCode)) {
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            try {
                int mipmap = GetResourcesUtils.getDrawableId(this, "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT));
                Drawable drawable = getResources().getDrawable(mipmap);
                img_country.setImageDrawable(drawable);
                img_country.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
            countryCodeFlag = true;
        }
    }

    private void addWatcher() {
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text must be longer than 5 characters: "12345" clears the flag and
                // "123456" sets it.
                if (!StringUtil.isEmpty(editable.toString().trim()) && editable.toString().trim().length() > 5) {
                    mobileFlag = true;
                } else {
                    mobileFlag = false;
                }
                // Each edit re-runs checkSure through setButtonClick, including its location side
                // effects.
                setButtonClick();
            }
        });
        // Marks the surrounding mobile layout as selected while the field has focus.
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    layout_mobile.setSelected(true);
                } else {
                    layout_mobile.setSelected(false);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At least 8 characters are needed. Spaces count here, although login trims the
                // password before sending it.
                if (StringUtil.isEmpty(editable.toString())) {
                    passwordFlag = false;
                } else if (editable.toString().length() > 7) {
                    passwordFlag = true;
                } else {
                    passwordFlag = false;
                }
                setButtonClick();
            }
        });
    }

    @Override
    public void onResume() {
        // Clicks disable the tapped view, so these three are re-enabled when the user returns from
        // a screen opened by a click.
        layout_language.setClickable(true);
        tv_forget.setClickable(true);
        layout_register.setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled at once to block double taps. Each branch or later callback
        // is responsible for making it clickable again.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.layout_activity_login_and_register_language:
                view.setClickable(false);
                new LanguageDialog(this, 1, this).showDialog();
                break;
            case R.id.layout_register:
                // setBaseLanguage is inherited and runs before the register screen starts.
                setBaseLanguage();
                startActivity(new Intent().setClass(LoginActivity.this, RegisterEmailActivity.class));
                break;
            case R.id.layout_fragment_login_country:
                Util.keyboardHide(LoginActivity.this, layout_country);
                new SearchCountryCodeDialog(LoginActivity.this, this).showDialog();
                break;
            case R.id.btn_activity_login_sure:
                if (checkSure()) {
                    // With flag false, checkUpdate returns true only for a forced update (isPower
                    // "1"), after showing its notice. The button is then re-enabled and no login
                    // is sent. An optional update does not stop the login.
                    if (model != null && checkUpdate(model.getVersion(), false)) {
                        view.setClickable(true);
                        return;
                    }
                    // The first attempt sends an empty code. A reply of "12" starts the SMS
                    // verification, which calls login again with the entered code.
                    login("");
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.tv_fragment_login_forget_password:
                // DATA_TYPE 2 is passed to the mobile-and-code screen. That screen is left to
                // re-enable tv_forget through onResume.
                startActivity(new Intent().setClass(this, MobileAndCodeActivity.class).putExtra("DATA_TYPE", 2));
                break;
            default:
        }
    }

    /**
     * The country code and trimmed mobile are stored in the UserInfo singleton first, because the
     * request and the later account calls build the full number from it. The reply is handled as
     * 1051.
     */
    private void login(String code) {
        LoadingDialog.showDialog(LoginActivity.this);
        UserInfo.getInfo().setCountryCode(countryCode);
        UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());
        HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), et_password.getText().toString().trim(), code, LoginActivity.this, 1051);
    }

    /**
     * Checks run in order: a non-empty country code, mobileFlag, exactly 11 trimmed digits when
     * the code is "86", then passwordFlag. The location step never returns false. If the PhoneInfo
     * coordinates are both 0, or either string contains "4.9E", it loads the last saved
     * GPS_LATITUDE1/GPS_LONGITUDE1 floats (default 0) and requests a fresh fix. Otherwise it saves
     * the current coordinates as floats.
     */
    private boolean checkSure() {
        if (StringUtil.isEmpty(countryCode)) {
            return false;
        }
        if (!mobileFlag) {
            return false;
        }
        // For "86" the length must be exactly 11. Other codes rely on the more-than-5 rule from
        // mobileFlag.
        if (countryCode.equals("86") && et_mobile.getText().toString().trim().length() != 11) {
            return false;
        }
        if (!passwordFlag) {
            return false;
        }
        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0)
                || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(this, "GPS_LATITUDE1", 0));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(this, "GPS_LONGITUDE1", 0));
            if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0)
                    || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
                // A fix is requested whether or not the saved values were usable; both paths still
                // return true.
                LocationUtil.getInstance(LoginActivity.this).getLngAndLat();
                return true;
            }
            LocationUtil.getInstance(LoginActivity.this).getLngAndLat();
        } else {
            // Doubles are narrowed to float for storage, so the saved coordinates keep less
            // precision than the live ones.
            PreferencesUtils.putFloat(this, "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(this, "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
        }
        return true;
    }

    /**
     * Case 1034 takes a country choice returned as an activity result, with the same extras as
     * onDialog case 1034. It assumes getExtras() is non-null whenever data is non-null. Case 1062
     * is the face-verification result started from the login reply; RESULT_OK goes on to fetch the
     * account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1034:
                layout_country.setClickable(true);
                layout_country.setEnabled(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    countryCode = data.getExtras().getString("DATA_NUMBER", "");
                    countryCodeFlag = true;
                    codeFlagId = data.getExtras().getString("DATA_CODE", "");
                    tv_country.setText("+" + countryCode);
                    img_country.setImageResource(data.getExtras().getInt("DATA_PATH"));
                    img_country.setVisibility(View.VISIBLE);
                }
                break;
            case 1062:
                if (resultCode == RESULT_OK) {
                    getAccountInfo();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Enabled state, clickability and background all follow the single checkSure result, so the
     * button looks disabled whenever it cannot be pressed.
     */
    private void setButtonClick() {
        if (checkSure()) {
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setClickable(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // DIALOG_FLAG 1024 matches the id checkUpdate gives its update NoticeDialog.
                // Confirming that dialog starts the update with the model's URL, version and flag.
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    btn_sure.setClickable(true);
                    UpdateUtil.update(LoginActivity.this, model.getUpdateUrl(), model.getVersion(), model.getFlag());
                }
                break;
            case 1037:
                // setClickable is inherited. The language layout is re-enabled on any close, but
                // the activity is recreated only when the dialog reports LANGUAGE_SELECT.
                setClickable(layout_language);
                if (msg.getData() != null && msg.getData().size() > 0 && "LANGUAGE_SELECT".equals(msg.getData().getString("DIALOG_FLAG"))) {
                    reCreate();
                }
                break;
            case 1034:
                // This mirrors onActivityResult case 1034 and then refreshes the button, because a
                // changed code can change the "86" length rule. The length filter on the mobile
                // field is not updated here.
                setClickable(layout_country);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    final String code = msg.getData().getString("DATA_NUMBER", "");
                    codeFlagId = msg.getData().getString("DATA_CODE", "");
                    countryCode = code;
                    countryCodeFlag = true;
                    tv_country.setText("+" + code);
                    img_country.setImageResource(msg.getData().getInt("DATA_PATH"));
                    img_country.setVisibility(View.VISIBLE);
                }
                setButtonClick();
                break;
            case 1038:
                btn_sure.setClickable(true);
                if (msg.getData() != null) {
                    String inputCode = msg.getData().getString("DATA_CODE");
                    // A blank DATA_UNIQUEID keeps the uniqueId received from the send-code reply.
                    uniqueId = StringUtil.isEmpty(msg.getData().getString("DATA_UNIQUEID")) ? uniqueId : msg.getData().getString("DATA_UNIQUEID");
                    // An empty code ends the dialog flow without a request; the button was already
                    // re-enabled above.
                    if (StringUtil.isEmpty(inputCode)) {
                        return;
                    }
                    login(inputCode);
                }
                break;
            case 1039:
                // DIALOG_FLAG 1031 cancels the download. Progress -3 falls into the observer's
                // ignored branch, the download flag is cleared so the next launch checks the
                // version again, and the file at the update URL's store path is deleted.
                if (1031 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    DownLoadProgress.getInfo().setProgress(-3);
                    PreferencesUtils.putBoolean(this, "DOWNLOAD_APK_FLAG", false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
                    if (mProgressDialog != null) {
                        mProgressDialog = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the server version as an int; a value that is not a number stays -1 and never counts
     * as newer. Example: server "25", local 24, isPower "1" shows the forced notice with an empty
     * cancel text and returns true. With isPower "0" and flag true, the notice offers cancel and
     * the method returns false. "||" in the message becomes a line break. A local code of -1 skips
     * both cases.
     */
    private boolean checkUpdate(String version_PHP, boolean flag) {
        int version_Request = -1;
        try {
            version_Request = Integer.valueOf(version_PHP);
        } catch (Exception e) {
        }
        final int version_Local = PhoneInfoUtil.getVerCode(LoginActivity.this);
        final String isPower = model.getIsPower();

        if (version_Local != -1 && version_Request > version_Local) {
            if ("1".equals(isPower)) {
                new NoticeDialog(LoginActivity.this, 1024, this).showDialog(model.getUpdateMsg().replace("||", "\n"), "", LanguageReadUtil.getString(this, "about_version_update"));
                return true;
            } else if (flag) {
                new NoticeDialog(LoginActivity.this, 1024, this).showDialog(model.getUpdateMsg().replace("||", "\n"), LanguageReadUtil.getString(this, "universal_cancel"), LanguageReadUtil.getString(this, "about_version_update"));
            }
        }
        return false;
    }

    /**
     * Uses the number stored in UserInfo by login; the reply is handled as 1052.
     */
    private void getAccountInfo() {
        LoadingDialog.showDialog(LoginActivity.this);
        HttpConnect.getUserAccount(UserInfo.getInfo().getMobileWithCountryCode(), this, 1052);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, and any
        // loading dialog they would have closed is left as is.
        if (isFinishing() || isDestroyed()) return;
        switch (msg.what) {
            case 1026:
                LoadingDialog.closeDialog();
                Map<String, Object> maps_version = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(maps_version.get("code"))) {
                    Map<String, Object> data = (Map<String, Object>) maps_version.get("data");
                    if (data != null && data.size() > 0) {
                        model.setUpdateUrl((String) data.get("downloadUrl"));
                        // A missing msg falls back to the default new-version text, and a missing
                        // webFlag becomes "". Other fields are cast as given, so a missing
                        // downloadUrl leaves the update URL null and the download observer stays
                        // idle.
                        String msg_update = data.get("msg") == null ? LanguageReadUtil.getString(this, "about_new_version_notice") : (String) data.get("msg");
                        model.setUpdateMsg(msg_update);
                        model.setIsPower((String) data.get("isPower"));
                        model.setVersion((String) data.get("appVersion"));
                        model.setFlag(data.get("webFlag") != null ? (String) data.get("webFlag") : "");
                        // flag true offers optional updates here at startup, while the login click
                        // offers only forced ones.
                        checkUpdate((String) data.get("appVersion"), true);
                    }
                }
                break;
            case 1070:
                LoadingDialog.closeDialog();
                Map<String, Object> mapData = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(mapData.get("code"))) {
                    Map<String, Object> languages = (Map<String, Object>) mapData.get("data");
                }
                break;
            case 1038:
                LoadingDialog.closeDialog();
                Map<String, Object> maps = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(maps.get("code"))) {
                    long currentTime = System.currentTimeMillis();
                    // Saves the send time under "+<code><mobile>DATA_TIME". For example, code 370
                    // and mobile 123456 give the key "+370123456DATA_TIME".
                    PreferencesUtils.putLong(this, "+" + countryCode + et_mobile.getText().toString().trim() + "DATA_TIME", currentTime);
                    Map<String, Object> map = (Map<String, Object>) maps.get("data");
                    uniqueId = (String) map.get("uniqueId");
                    showSendMessageDialog();
                } else {
                    new NoticeDialog(LoginActivity.this).showDialog((String) maps.get("msg"));
                }
                break;
            case 1051:
                // The button, disabled by the click, is re-enabled for every login reply.
                btn_sure.setClickable(true);
                Map<String, Object> maps_login = HttpConnectResult.getResult(msg.getData());
                Map<String, Object> map_login = HttpConnectResult.getLoginResult(maps_login);
                Object code_login = map_login.get("code");
                if ("00".equals(code_login)) {
                    PreferencesUtils.putBoolean(this, "LOGIN_FLAG", true);
                    PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), 2, "LOGIN_USER_FLAG", true);
                    String oldMobile = PreferencesUtils.getString(this, "LOGIN_MOBILE", "");
                    // The mobile number is written only when it changed, and only then is
                    // LOGIN_TYPE reset to 0.
                    if (!oldMobile.equals(et_mobile.getText().toString().trim())) {
                        PreferencesUtils.putString(this, "LOGIN_MOBILE", et_mobile.getText().toString().trim());
                        PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
                    }
                    // The country code and flag are saved so that setDefaultLogin restores them on
                    // the next launch. The password is stored under a key prefixed by the full
                    // number.
                    PreferencesUtils.putString(this, "LOGIN_COUNTRY_FLAG_1", codeFlagId);
                    PreferencesUtils.putString(this, "LOGIN_COUNTRY_CODE", countryCode);
                    PreferencesUtils.putString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", et_password.getText().toString().trim());
                    String mLastSteps = UserInfo.getInfo().getLastSteps();
                    // Routing follows UserInfo's last step: "1" opens the address step, "2" the
                    // email-code step, and any other value reads remoteLogin from the reply data.
                    if (mLastSteps.equals("1")) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(LoginActivity.this, OpenAccountBaseInfoAddressActivity.class));
                    } else if (mLastSteps.equals("2")) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(LoginActivity.this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 1));
                    } else {
                        Map<String, Object> mapData_login = (Map<String, Object>) map_login.get("data");
                        // remoteLogin "1" stores the faceId and starts face verification with
                        // result code 1062. Otherwise the loading dialog stays open until the
                        // account reply 1052 closes it.
                        if ("1".equals(mapData_login.get("remoteLogin"))) {
                            LoadingDialog.closeDialog();
                            OpenAccountInfo.getInfo().setFaceId((String) mapData_login.get("faceId"));
                            startActivityForResult(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 1), 1062);
                        } else {
                            Util.startXGService(LoginActivity.this);
                            getAccountInfo();
                        }
                    }
                } else if ("12".equals(code_login)) {
                    // Code "12" asks for an SMS code. The loading dialog stays open until the
                    // send-code reply 1038.
                    sendMessage();
                } else {
                    LoadingDialog.closeDialog();
                    new NoticeDialog(LoginActivity.this).showDialog((String) map_login.get("msg"));
                }
                break;
            case 1024:
                LoadingDialog.closeDialog();
                Map<String, Object> maps_user = HttpConnectResult.getUserAccountResult(HttpConnectResult.getResult(msg.getData()));
                if ("00".equals(maps_user.get("code"))) {
                    startActivity(new Intent().setClass(this, MainActivity.class));
                    finish();
                } else if ("98".equals(maps_user.get("code"))) {
                    // The MyApplication flag lets only one re-login notice show at a time, whether
                    // for "98" or "99".
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(maps_user.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog((String) maps_user.get("msg"));
                }
                break;
            case 1052:
                LoadingDialog.closeDialog();
                Map<String, Object> mapData_user = HttpConnectResult.getResult(msg.getData());
                HttpConnectResult.getUserAccountResult(mapData_user);
                // Only "00" continues to MainActivity and closes this screen; any other code shows
                // a generic connection error.
                if ("00".equals(mapData_user.get("code"))) {
                    startActivity(new Intent().setClass(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    new NoticeDialog(LoginActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                }
                break;
            default:
                break;
        }
    }

    private void sendMessage() {
        LoadingDialog.showDialog(LoginActivity.this);
        // Sends type "6" to the full "+code" number; the reply is handled as 1038.
        HttpConnect.sendMessageCode("+" + countryCode + et_mobile.getText().toString().trim(), "6", LoginActivity.this, 1038);
    }

    private void showSendMessageDialog() {
        // The code the user enters returns through onDialog case 1038 and then runs login.
        new VerificationCodeDialog(LoginActivity.this, this).showDialog("+" + countryCode + et_mobile.getText().toString().trim(), "6", 1);
    }

    /**
     * Starts a fresh LoginActivity and finishes this one, so onCreate reloads every text and the
     * language label in the newly chosen language.
     */
    private void reCreate() {
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.start_anim, R.anim.out_anim);
        finish();
    }

}
