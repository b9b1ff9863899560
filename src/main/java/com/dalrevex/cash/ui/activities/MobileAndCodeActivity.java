/*
 * A phone-number verification screen: the user picks a country code, enters a mobile number,
 * requests an SMS code and confirms it, and the result then drives a type-specific server flow.
 * Two TextWatchers keep mobileFlag and codeFlag current, and setButtonClick reads both, plus
 * countryCode, to enable the confirm button. Each server call passes this activity as listener
 * with a request id (1038 send code, 1026 need-message check, 1054 verify code, 1025 face id, 1024
 * change mobile), and onPostGet dispatches the reply by that id. The full number is always built
 * as "+" + countryCode + trimmed input, for example "+370" and "61234567" give "+37061234567". A
 * Handler counts the resend delay down, and dialogs report back through onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.datas.OpenAccountInfo;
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
import com.dalrevex.cash.ui.dialogs.ToastShowDialog;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Locale;
import java.util.Map;

/**
 * Acts as the listener for HTTP replies, dialog callbacks and item clicks, so every asynchronous
 * step of the flow comes back into this one instance.
 */
public class MobileAndCodeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {

    TextView tv_code, tv_country;
    Button btn_sure;
    EditText et_mobile, et_code;
    LinearLayout layout_country;
    ImageView img_country, img_delete;

    /**
     * Read from the DATA_TYPE extra; 2, 3 and 10 pick the title, the hint and the branch taken
     * after the code is verified, and any other value falls through to the defaults.
     */
    int type = 0;
    String countryCode = "";
    /**
     * Flag identifier used to build the drawable name "national_flag_" plus its lowercase form.
     */
    String codeFlagId = "";
    /**
     * Validity of the number field and the code field, kept current by the TextWatchers in
     * initView and combined in checkSure.
     */
    boolean mobileFlag, codeFlag;
    /**
     * Returned by a successful send-code reply and passed on to changeMobile or changeCardMobile,
     * so the code must have been sent in this session before those calls.
     */
    String uniqueId = "";
    /**
     * Seconds left on the resend countdown; 60 means the countdown has not started, and a value
     * below 1 means it has run out.
     */
    int secondShow = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionLeft();
        setContentView(R.layout.activity_mobile_and_code);
        // Without extras, type stays 0 and the screen uses the default title and hint.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        if (type == 2) {
            setTitle(LanguageReadUtil.getString(this, "login_password_forget"));
        } else if (type == 3) {
            setTitle(LanguageReadUtil.getString(this, "safe_set_login_mobile"));
        } else {
            setTitle(LanguageReadUtil.getString(this, "change_login_tel_title"));
        }

        ((TextView) findViewById(R.id.code_phone))
                .setText(LanguageReadUtil.getString(this, "register_phone"));

        et_mobile = (EditText) findViewById(R.id.et_mobile);

        if (type == 3 || type == 10) {
            et_mobile.setHint(LanguageReadUtil.getString(this, "change_login_tel_title"));
        } else {
            et_mobile.setHint(LanguageReadUtil.getString(this, "register_mobile"));
        }

        et_code = (EditText) findViewById(R.id.et_code);
        et_code.setHint(LanguageReadUtil.getString(this, "mobile_code"));

        layout_country = (LinearLayout) findViewById(R.id.layout_country);
        layout_country.setOnClickListener(this);

        tv_country = (TextView) findViewById(R.id.tv_country);

        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_code.setText(LanguageReadUtil.getString(this, "mobile_get_code"));
        tv_code.setOnClickListener(this);

        img_country = (ImageView) findViewById(R.id.img_country);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        img_delete.setOnClickListener(this);

        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
        btn_sure.setOnClickListener(this);

        // Watchers are attached before initCountry runs, but initCountry only sets filters and
        // labels, so the watchers do not fire until the user edits a field.
        initView();

        initCountry();
    }

    /**
     * Restores the last saved country only when both the code and the flag id are stored;
     * otherwise it falls back to the hard-coded default pair.
     */
    private void initCountry() {
        countryCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE", "");
        codeFlagId = PreferencesUtils.getString(this, "LOGIN_COUNTRY_FLAG_1", "");

        if(!StringUtil.isEmpty(countryCode) && !StringUtil.isEmpty(codeFlagId)) {
            tv_country.setText("+" + countryCode);

            // Numbers under code 86 are capped at 11 characters and all others at 20, matching the
            // length rule the mobile watcher checks.
            if("86".equals(countryCode)) {
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }

            // A failed drawable lookup is swallowed, so the label still shows the code and
            // setVisibility is simply skipped.
            try {
                img_country.setImageDrawable(getResources().getDrawable(GetResourcesUtils.getDrawableId(
                        this, "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT))));
                img_country.setVisibility(View.VISIBLE);
            } catch (Exception e){

            }


        } else {
            // Default to Lithuania when no country was saved
            countryCode = "370";
            codeFlagId = "LT";
            tv_country.setText("+" + countryCode);
            try {
                img_country.setImageDrawable(getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT))));
                img_country.setVisibility(View.VISIBLE);
            } catch (Exception e){

            }
        }
    }

    /**
     * Both watchers only recompute their flag in afterTextChanged and then call setButtonClick, so
     * any edit re-evaluates the confirm button.
     */
    private void initView() {
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Valid means non-empty after trimming and, for code 86, exactly 11 characters,
                // while for any other code more than 4; for example "12345" under +370 passes but
                // "1234" does not.
                if (!StringUtil.isEmpty(s.toString().trim())
                        && (("86").equals(countryCode) == false && s.toString().trim().length() > 4
                        || ("86").equals(countryCode) == true && s.toString().trim().length() == 11)) {
                    mobileFlag = true;
                    // The get-code label is re-enabled only when no countdown is running, so
                    // typing a valid number during the 59 to 1 second countdown does not unlock a
                    // resend.
                    if(secondShow==60 || secondShow<1) {
                        tv_code.setTextColor(getResources().getColor(R.color.blue_5f));
                        setClickable(tv_code);
                    }
                } else {
                    mobileFlag = false;
                    tv_code.setTextColor(getResources().getColor(R.color.gray_8f));
                    tv_code.setClickable(false);
                }
                setButtonClick();
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code counts as entered only at exactly 6 trimmed characters; 5 or 7 keep the
                // confirm button disabled.
                if (!StringUtil.isEmpty(s.toString().trim())
                        && s.toString().trim().length() == 6) {
                    codeFlag = true;
                } else {
                    codeFlag = false;
                }
                setButtonClick();
            }
        });
    }

    /**
     * Renders one countdown tick: a positive value shows for example "42s" in grey, and zero or
     * below shows the resend label and unlocks it again only if the number is still valid.
     */
    private void sendButtonShow(int num) {
        String showString = "";

        if (num <= 0) {
            showString = LanguageReadUtil.getString(MobileAndCodeActivity.this, "mobile_get_again");
            if (mobileFlag) {
                tv_code.setTextColor(getResources().getColor(R.color.blue_5f));
                setClickable(tv_code);
            }
        } else {
            tv_code.setTextColor(getResources().getColor(R.color.gray_8f));
            showString = num + "s";
        }

        tv_code.setText(showString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                checkCode();
                break;
            case R.id.tv_code:
                // When the type is 2, the number is first stored in UserInfo and a need-message
                // check runs (reply 1026), which may or may not lead to sending an SMS; all other
                // types send the SMS directly (reply 1038).
                if (mobileFlag) {
                    if(type==2) {
                        UserInfo.getInfo().setCountryCode(countryCode);
                        UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());
                        getNeedMsg();
                    } else {
                        getCode();
                    }
                } else {
                    setClickable(v);
                }
                break;
            case R.id.layout_country:
                Util.keyboardHide(this, layout_country);
                // Type 3 opens the country picker with an extra argument of 88, and every other
                // type uses the two-argument form; the choice comes back through onDialog with
                // what 1034.
                if (type == 3) {
                    new SearchCountryCodeDialog(this, 88, this).showDialog();
                } else {
                    new SearchCountryCodeDialog(this,this).showDialog();
                }
                break;
            case R.id.img_delete:
                et_mobile.setText("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Enables the confirm button and switches to the active background only when checkSure holds;
     * otherwise it is disabled and given the faded background.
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

    /**
     * Asks the server, with type "2", whether this number needs an SMS code; the reply arrives as
     * 1026 and decides between SMS, password reset, passport check or face id.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(MobileAndCodeActivity.this);
        HttpConnect.getNeedMsg("+" + countryCode + et_mobile.getText().toString().trim()
                , "2", MobileAndCodeActivity.this, 1026);
    }

    /**
     * Shows the loading dialog before sending; the 1038 reply closes it.
     */
    private void getCode() {
        LoadingDialog.showDialog(MobileAndCodeActivity.this);
        sendMessage();
    }

    private void sendMessage() {
        HttpConnect.sendMessageCode("+" + countryCode + et_mobile.getText().toString().trim(),
                "" + type, MobileAndCodeActivity.this, 1038);
    }

    /**
     * All three conditions must hold: a non-empty country code, a valid number and a 6-character
     * code.
     */
    private boolean checkSure() {
        boolean flag = true;

        flag = flag && !StringUtil.isEmpty(countryCode);
        flag = flag && mobileFlag;
        flag = flag && codeFlag;

        return flag;
    }

    /**
     * Handles callbacks from NoticeDialog and the country picker, which are routed here by
     * msg.what and, for notices, by the DIALOG_FLAG extra.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // Flag 1028 comes from the card-change success notice and closes the deal screens
                // only when the type is 10; flag 1026 returns to LoginActivity, and flag 1027
                // clears the login state and goes to BeginActivity, in both cases closing the
                // activity list.
                if (1028 == msg.getData().getInt("DIALOG_FLAG")) {
                    if (type == 10) {
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    }
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(MobileAndCodeActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1034:
                // Handles the country chosen in SearchCountryCodeDialog; an empty bundle leaves
                // the country unchanged but still re-evaluates the button.
                setClickable(layout_country);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    String code = msg.getData().getString("DATA_NUMBER", "");
                    codeFlagId = msg.getData().getString("DATA_CODE", "");
                    countryCode = code;
                    tv_country.setText("+" + code);
                    // The new length filter is applied before the text is set again, so re-setting
                    // it trims an over-long number and re-runs the mobile watcher under the new
                    // country's rule; the cursor is then moved to the end.
                    et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter("86".equals(countryCode) ? 11 : 20)});
                    et_mobile.setText(et_mobile.getText().toString());
                    et_mobile.setSelection(et_mobile.getText().length());
                    img_country.setImageResource(msg.getData().getInt("DATA_PATH"));
                    img_country.setVisibility(View.VISIBLE);
                }
                setButtonClick();
                break;
        }
    }

    /**
     * Requests a face id for the given number and type; the reply arrives as 1025, where the id is
     * stored in OpenAccountInfo.
     */
    private void getFaceId(String mobile, String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(mobile, type,
                MobileAndCodeActivity.this, 1025);
    }

    /**
     * Sends the number, the code and the screen type for server verification; the 1054 reply
     * chooses the next step by type.
     */
    private void checkCode() {
        LoadingDialog.showDialog(this);
        HttpConnect.checkValidateCode("+" + countryCode + et_mobile.getText().toString().trim(),
                et_code.getText().toString().trim(),
                "" + type, MobileAndCodeActivity.this, 1054);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the screen is finishing or destroyed are dropped, so no dialog
        // or view is touched on a dead activity.
        if(isFinishing() || isDestroyed()) {
            return;
        }

        switch (msg.what) {
            case 1038: {
                LoadingDialog.closeDialog();
                Map<String, Object> sendMessageMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(sendMessageMap.get("code"))) {
                    // Stores the send time under a key made of the full number plus "DATA_TIME",
                    // then restarts the countdown at 60 and starts it with an immediate tick.
                    long time = System.currentTimeMillis();
                    PreferencesUtils.putLong(this, "+" + countryCode + et_mobile.getText().toString().trim() + "DATA_TIME", time);
                    secondShow = 60;
                    mHandler.sendEmptyMessage(1);
                    Map<String, String> data = (Map<String, String>) sendMessageMap.get("data");
                    uniqueId = data.get("uniqueId");
                    // The notice text has "[XX]" replaced by a line break and the first "XXXX"
                    // replaced by the entered number.
                    ToastShowDialog.showSuccessToast(MobileAndCodeActivity.this,
                            LanguageReadUtil.getString(MobileAndCodeActivity.this, "mobile_send_notice").replace("[XX]", "\n").
                                    replaceFirst("XXXX", et_mobile.getText().toString().trim()));
                } else {
                    new NoticeDialog(this).showDialog((String) sendMessageMap.get("msg"));
                }
                break;
            }
            case 1026: {
                LoadingDialog.closeDialog();
                setButtonClick();
                Map<String, Object> needMsgMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(needMsgMap.get("code"))) {
                    Map<String, String> data = (Map<String, String>) needMsgMap.get("data");
                    // A needMsg of "1" means an SMS is required, so the code is sent; otherwise
                    // the needPassport and userType fields choose between password reset, passport
                    // verification and face id without an SMS.
                    if (data != null && "1".equals(data.get("needMsg"))) {
                        getCode();
                    } else {
                        // A missing data map or any needPassport other than "1" goes straight to
                        // SetLoginPasswordActivity with DATA_TYPE 2.
                        if (data == null || data.get("needPassport") == null || StringUtil.isEmpty(data.get("needPassport")) || !"1".equals(data.get("needPassport"))) {
                            startActivity(new Intent().setClass(MobileAndCodeActivity.this, SetLoginPasswordActivity.class).putExtra("DATA_TYPE", 2));
                            finish();
                        } else {
                            // The passport branch starts VerifyPassportActivity without finishing
                            // this screen, while the face-id branch waits for the 1025 reply.
                            if ("1".equals(data.get("userType"))) {
                                startActivity(new Intent().setClass(MobileAndCodeActivity.this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 3));
                            } else {
                                getFaceId("+" + countryCode + et_mobile.getText().toString().trim(), "2");
                            }
                        }
                    }
                } else {
                    // Falls back to the generic connection-error text when the server gives no
                    // message.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) needMsgMap.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) needMsgMap.get("msg"));
                }
                break;
            }
            case 1025: {
                LoadingDialog.closeDialog();
                Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    Map<String, String> data = (Map<String, String>) result.get("data");
                    // The face id is stored for later screens, and the activity finishes whatever
                    // the type, but only type 2 opens FaceSafeVerifyActivity first.
                    OpenAccountInfo.getInfo().setFaceId(data.get("faceId"));
                    if (type == 2) {
                        startActivity(new Intent().setClass(MobileAndCodeActivity.this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 2));
                    }
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
                }
                break;
            }
            case 1054: {
                LoadingDialog.closeDialog();
                // Parsed with getResultString rather than getResult, and a successful reply with
                // no data map does nothing further.
                Map codeResult = HttpConnectResult.getResultString(msg.getData());
                if ("00".equals(codeResult.get("code"))) {
                    Map<String, String> data = (Map<String, String>) codeResult.get("data");
                    if (data != null) {
                        OpenAccountInfo.getInfo().setFaceId(data.get("faceId"));
                        if (type == 2) {
                            // For type 2 this repeats the passport and userType choice made in the
                            // 1026 branch, except that no SMS is required any more and the
                            // password screen is opened without a DATA_TYPE extra.
                            if ("1".equals(data.get("needPassport"))) {
                                if ("1".equals(data.get("userType"))) {
                                    startActivity(new Intent().setClass(MobileAndCodeActivity.this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 3));
                                    finish();
                                } else {
                                    getFaceId("+" + countryCode + et_mobile.getText().toString().trim(), "2");
                                }
                            } else {
                                startActivity(new Intent(MobileAndCodeActivity.this, SetLoginPasswordActivity.class));
                                finish();
                            }
                        } else if (type == 3) {
                            // Type 3 changes the login mobile with the untrimmed code and the
                            // uniqueId saved from the 1038 reply; the outcome arrives as 1024.
                            LoadingDialog.showDialog(this);
                            HttpConnect.changeMobile("+" + countryCode + et_mobile.getText().toString().trim(),
                                    "+" + countryCode,
                                    et_code.getText().toString(), uniqueId,
                                    MobileAndCodeActivity.this, 1024);
                        } else if (type == 10) {
                            // Type 10 also needs the DATA_ACCOUNT_NUMBER extra passed in the
                            // starting intent.
                            HttpConnect.changeCardMobile("+" + countryCode + et_mobile.getText().toString().trim(),
                                    "+" + countryCode,
                                    et_code.getText().toString(),
                                    getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
                                    uniqueId,
                                    MobileAndCodeActivity.this, 1024);
                        }
                    }
                } else {
                    new NoticeDialog(MobileAndCodeActivity.this).showDialog((String) codeResult.get("msg"));
                }
                break;
            }
            case 1024: {
                LoadingDialog.closeDialog();
                Map<String, Object> mobileResult = HttpConnectResult.getResult(msg.getData());
                // On success the notice carries flag 1028 for type 10 and flag 1026 otherwise, so
                // dismissing it leads to the matching onDialog branch.
                if ("00".equals(mobileResult.get("code"))) {
                    if (type == 10) {
                        new NoticeDialog(this, 1028, this).showSuccessDialog(LanguageReadUtil.getString(this, "card_change_success"));
                    } else {
                        new NoticeDialog(this, 1026, this).showSuccessDialog(LanguageReadUtil.getString(this, "change_login_tel_success"));
                    }
                } else if ("98".equals(mobileResult.get("code"))) {
                    // Codes "98" and "99" share a global flag in MyApplication, so only one
                    // session notice appears even if several replies report it; "98" leads to the
                    // logout path (1027) and "99" to the login screen (1026).
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(mobileResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog((String) mobileResult.get("msg"));
                }
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of SearchCountryCodeListActivity; unlike the dialog path, it updates
        // only the code, the label and the flag image.
        switch (requestCode) {
            case 1034:
                setClickable(layout_country);
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (!data.getExtras().isEmpty()) {
                            String code = data.getExtras().getString("DATA_NUMBER", "");
                            countryCode = code;
                            tv_country.setText("+" + code);
                            img_country.setImageDrawable(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onItemClick(ClickItem item) {
        // Only a TEXT click with the COUNTRY flag opens the full country list for a result under
        // request code 1034.
        switch (item.clickViewId) {
            case TEXT:
                switch (item.clickViewFlag) {
                    case COUNTRY:
                        Util.keyboardHide(this, layout_country);
                        startActivityForResult(new Intent()
                                        .setClass(this, SearchCountryCodeListActivity.class)
                                        .putExtra("DIALOG_FLAG", 2),
                                1034);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending countdown tick so the handler stops calling sendButtonShow after the
        // views are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Counts the resend timer down once per second
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick schedules the next one only while more than one second remains, then
            // decrements and renders; starting from 60 this shows 59s down to 1s, and the final
            // tick reaches 0 and shows the resend label.
            switch (msg.what) {
                case 1:
                    if (secondShow > 1){
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    secondShow--;
                    sendButtonShow(secondShow);
                    break;
            }
        }
    };
}
