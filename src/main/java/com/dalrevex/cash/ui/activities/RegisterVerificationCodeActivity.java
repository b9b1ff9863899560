/*
 * Runs the six-box SMS code entry screen, whose behaviour depends on the DATA_TYPE extra. Each box
 * holds one digit; text and focus listeners shift characters and focus between boxes and join the
 * digits into verificationCode once the last box is filled. The "get again" link is driven by a
 * Handler countdown whose start time is saved per mobile number in preferences, so reopening the
 * screen resumes the remaining seconds. Confirm sends the code to the server for types 2 and 4, or
 * returns it to the caller for type 6. onPostGet then routes on the request code (1054 send, 1024
 * check, 1025 face id) to dialogs or the next activity.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

/*****************************************************************************
 * 手机验证码页
 *****************************************************************************/
public class RegisterVerificationCodeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * The six single-digit input boxes, indexed 0 to 5 from left to right.
     */
    EditText[] et_code = new EditText[6];
    TextView tv_mobile, tv_regain;
    Button btn_sure;
    /**
     * Set only when box 5 completes entry and cleared whenever a box is emptied, so the confirm
     * button is never enabled with a stale code.
     */
    String verificationCode = "";//手机验证码
    /**
     * Per-box digit mirror, written only by the split logic in afterTextChanged and by clearing;
     * the focus rules read it rather than the EditText contents.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box that currently accepts input; the focus listener sets it, and keyboard
     * calls target et_code[focusableFlag].
     */
    int focusableFlag = 0;
    /**
     * Screen mode from the DATA_TYPE extra, defaulting to 1; it decides whether a code is sent on
     * entry, which number is used, and where a successful check leads.
     */
    int type = 1;
    String mobileStr = "";
    /**
     * When false, the focus listener does not pop the keyboard; this stops a refocus right after
     * entry is complete from reopening it until message 3 resets the flag.
     */
    boolean showKeyFlag = true;
    /**
     * Remaining seconds on the resend countdown; each message 1 decrements it before display.
     */
    int secondShow = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        setTitle(LanguageReadUtil.getString(this, "mobile_code_title"));
        showActionLeft();
        // Types 1 and 2 skip sending a code here and only resume the countdown; every other type
        // requests a fresh code at once through getVerificationCode.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 1);
        }
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_mobile.setText(LanguageReadUtil.getString(this, "code_send_notice"));
        et_code[0] = findViewById(R.id.et_activity_verification_code_0);
        et_code[1] = findViewById(R.id.et_activity_verification_code_1);
        et_code[2] = findViewById(R.id.et_activity_verification_code_2);
        et_code[3] = findViewById(R.id.et_activity_verification_code_3);
        et_code[4] = findViewById(R.id.et_activity_verification_code_4);
        et_code[5] = findViewById(R.id.et_activity_verification_code_5);
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        tv_regain = findViewById(R.id.tv_activity_verification_code_regain_send_code);
        tv_regain.setText(LanguageReadUtil.getString(this, "mobile_get_again"));
        tv_regain.setOnClickListener(this);

        btn_sure = findViewById(R.id.btn_sure);
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
        btn_sure.setOnClickListener(this);
        if (type == 1 || type == 2) {
            mobileStr = UserInfo.getInfo().getMobileWithCountryCode();
            // Masks all but the last four digits, e.g. "+8613800001234" becomes "****1234"; a
            // number of four characters or fewer, or an empty one, is inserted unchanged.
            tv_mobile.setText(LanguageReadUtil.getString(this, "code_send_notice").replaceFirst("XXXX", StringUtil.isEmpty(mobileStr) || mobileStr.length() <= 4 ? mobileStr : "****" + mobileStr.substring(mobileStr.length() - 4)));
            // Resumes a countdown that was started less than a minute ago. For example, a
            // timestamp saved 15,400 ms ago gives 60 - 15 = 45, and the first tick then shows 44s.
            // Outside the 1 s to 60 s window, secondShow stays at 60.
            if (System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr + "DATA_TIME", 0) > 1000 &&
                    System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr + "DATA_TIME", 0) < 60000) {
                secondShow = 60 - new Double((System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr + "DATA_TIME", 0)) / 1000.0).intValue();
            }
            // The link stays disabled until sendButtonShow sees the countdown reach zero.
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
            // Starts the once-a-second tick; message 2 opens the keyboard half a second later,
            // after the layout has settled.
            mHandler.sendEmptyMessage(1);
            mHandler.sendEmptyMessageDelayed(2, 500);
        } else {
            getVerificationCode();
        }
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    /**
     * Keeps entry sequential by redirecting focus. An empty middle or last box hands focus back to
     * the previous box, and a filled box whose next box is also filled passes it forward. Each
     * redirect fires that box's own listener again, so focus cascades until it lands on the first
     * empty slot, or on the last filled box, which becomes focusableFlag.
     */
    private void addTextFocus(int i) {
        et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Boxes 1 to 4 may look both backward and forward; box 0 only looks forward
                    // and box 5 only backward, so the indexes i - 1 and i + 1 stay in range.
                    if (i > 0 && i < 5) {
                        if (StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[i + 1])) {
                            et_code[i + 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    } else if (i == 0) {
                        if (!StringUtil.isEmpty(passwordArr[i + 1])) {
                            et_code[i + 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    } else if (i == 5) {
                        if (StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    }
                    LogUtil.log("focusableFlag:" + focusableFlag);
                    // showKeyFlag is read here, so the keyboard stays closed during the 500 ms
                    // after the code was completed.
                    if (showKeyFlag) {
                        Util.keyboardShow(RegisterVerificationCodeActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Installs the focus rules and a TextWatcher on box i. A box normally holds one character;
     * typing a second one into it produces a two-character text, which is split so the first stays
     * and the second moves to box i + 1. Filling box 5 completes the code.
     */
    private void addTextChange(int i) {
        addTextFocus(i);
        // Disabling long-press and selection blocks pasting a whole code into one box, which the
        // split logic handles for at most two characters.
        et_code[i].setLongClickable(false);         //屏蔽长按粘贴
        et_code[i].setTextIsSelectable(false);
        et_code[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An emptied box clears its slot and the joined code, disables confirm, and
                    // steps focus back, with the cursor placed after the previous box's digit.
                    if (StringUtil.isEmpty(editable.toString().trim())) {
                        passwordArr[i] = "";
                        verificationCode = "";
                        setButtonClick(false);
                        if (i > 0) {
                            et_code[i - 1].requestFocus();
                            et_code[i - 1].setSelection(passwordArr[i - 1].length());
                        }
                    } else {
                        // Example: box 2 holds "4" and the user types "7", giving "47".
                        // passwordArr[2] becomes "4" and passwordArr[3] becomes "7", and focus
                        // moves to box 3. The setText calls re-enter this watcher with one
                        // character each, which changes nothing except in box 5.
                        if (editable.toString().trim().length() == 2) {

                            passwordArr[i] = editable.toString().trim().substring(0, 1);
                            // Box 5 has no right neighbour, so the extra character is dropped and
                            // only the first is kept.
                            if (i == 5) {
                                et_code[i].setText(passwordArr[i]);
                                et_code[i].setSelection(passwordArr[i].length());
                                return;
                            }
                            passwordArr[i + 1] = editable.toString().trim().substring(1);
                            et_code[i].setText(passwordArr[i]);
                            et_code[i + 1].setText(passwordArr[i + 1]);
                            et_code[i + 1].setSelection(passwordArr[i + 1].length());
                            et_code[i + 1].requestFocus();
                        } else if (i == 5) {
                            // Reached when box 5 holds exactly one character, either typed there
                            // or pushed in by a split from box 4; all six slots are concatenated
                            // in order into verificationCode.
                            showKeyFlag = false;
                            verificationCode = "";
                            for (String s : passwordArr) {
                                verificationCode = verificationCode + s;
                            }
                            Util.keyboardHide(RegisterVerificationCodeActivity.this, et_code[i]);
                            setButtonClick(true);
                            // Message 3 turns keyboard popping back on after 500 ms, once the
                            // focus changes caused by hiding the keyboard have passed.
                            mHandler.sendEmptyMessageDelayed(3, 500);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Enables or disables confirm and switches its background between the active selector and the
     * dimmed drawable.
     */
    private void setButtonClick(boolean click) {
        if (click) {
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setClickable(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    private void setKeyDownListener(int i) {
        et_code[i].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (focusableFlag == 0) {
                        if (!StringUtil.isEmpty(passwordArr[0])) {
                            et_code[0].setText("");
                            et_code[0].requestFocus();
                        }
                    } else {
                        if (StringUtil.isEmpty(passwordArr[focusableFlag])) {
                            focusableFlag--;
                            passwordArr[focusableFlag] = "";
                            et_code[focusableFlag].setText("");
                            et_code[focusableFlag].requestFocus();
                        } else {
                            passwordArr[focusableFlag] = "";
                            et_code[focusableFlag].setText("");
                            et_code[focusableFlag].requestFocus();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Message codes: 1 is a countdown tick, 2 opens the keyboard on the current box, and 3
     * re-allows keyboard popping.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Reschedules only while more than one second remains, so the tick that brings
                    // secondShow from 1 to 0 is the last one and re-enables the link.
                    if (secondShow > 1) {
                        this.sendEmptyMessageDelayed(1, 1000);
                    }
                    secondShow--;
                    sendButtonShow(secondShow);
                    break;
                case 2:
                    Util.keyboardShow(RegisterVerificationCodeActivity.this, et_code[focusableFlag]);
                    break;
                case 3:
                    showKeyFlag = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Types 2 and 4 verify the code on the server under request code 1024. Type 6 makes no request
     * and returns the code to the caller as the DATA_CODE extra with RESULT_OK.
     */
    private void check() {
        LoadingDialog.showDialog(RegisterVerificationCodeActivity.this);
        if (type == 2 || type == 4) {
            HttpConnect.checkValidateCode(UserInfo.getInfo().getMobileWithCountryCode(), verificationCode, type + "", this, 1024);
        } else if (type == 6) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("DATA_CODE", verificationCode));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view is disabled before handling, which blocks a second tap while a request
        // is in flight. Confirm is re-enabled when the 1024 response arrives, and the resend link
        // on send failure or when the countdown ends.
        v.setClickable(false);
        v.setEnabled(false);
        Util.keyboardHide(RegisterVerificationCodeActivity.this, v);
        switch (v.getId()) {
            case R.id.btn_sure:
                check();
                break;
            case R.id.tv_activity_verification_code_regain_send_code:
                getVerificationCode();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Resets the countdown to 60 and refreshes the masked number. It requests a new code for types
     * 2, 3, 4 and 6 under request code 1054. The countdown itself starts only when that request
     * succeeds.
     */
    private void getVerificationCode() {
        secondShow = 60;
        // Type 3 takes the number from the DATA_NUMBER extra and prefixes "+"; getExtras() must be
        // non-null in this mode.
        if (type == 3) {
            mobileStr = "+" + getIntent().getExtras().getString("DATA_NUMBER", "");
        } else {
            mobileStr = UserInfo.getInfo().getMobileWithCountryCode();
        }
        tv_mobile.setText(LanguageReadUtil.getString(this, "code_send_notice").replaceFirst("XXXX", StringUtil.isEmpty(mobileStr) || mobileStr.length() <= 4 ? mobileStr : "****" + mobileStr.substring(mobileStr.length() - 4)));
        if (type == 2 || type == 3 || type == 4 || type == 6) {
            HttpConnect.sendMessageCode(mobileStr, type + "", this, 1054);
        }
        tv_regain.setEnabled(false);
        tv_regain.setClickable(false);
    }

    /**
     * A positive second count shows gray text with a suffix, e.g. 44 gives "(44s)". Zero or below
     * restores the plain blue label and makes the link tappable again.
     */
    private void sendButtonShow(int second) {
        String codeTemp;
        if (second <= 0) {
            codeTemp = LanguageReadUtil.getString(this, "mobile_get_again");
            tv_regain.setTextColor(getResources().getColor(R.color.blue_5f));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(getResources().getColor(R.color.gray_8f));
            codeTemp = LanguageReadUtil.getString(this, "mobile_get_again") + "(" + second + "s)";
        }
        tv_regain.setText(codeTemp);
    }

    @Override
    public void onPostGet(Message msg) {
        // Responses can arrive after the user has left; this check keeps dialogs from being shown
        // on a finishing or destroyed activity.
        if (RegisterVerificationCodeActivity.this.isFinishing() || RegisterVerificationCodeActivity.this.isDestroyed()) {
            return;
        }
        switch (msg.what) {
            // Send-code response: any failure re-enables the resend link so the user can retry
            // without waiting.
            case 1054:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                        Map<String, Object> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == resultMap) {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                        } else if ("00".equals(resultMap.get("code"))) {
                            // On success the send time is stored under the mobile number plus
                            // "DATA_TIME", which onCreate reads to resume the countdown, and then
                            // the countdown starts.
                            long dataTime = System.currentTimeMillis();
                            LogUtil.log("VERIFICAtion_save", dataTime + "");
                            PreferencesUtils.putLong(this, mobileStr + "DATA_TIME", dataTime);
                            mHandler.sendEmptyMessage(1);
                            Util.keyboardShow(RegisterVerificationCodeActivity.this, et_code[focusableFlag]);
                        } else {
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));

                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        String hintStr = msg.getData().getString("http_message");
                        // Exception messages that mention a failed connection or "Time_out" get
                        // the localized network error; any other exception text is shown as
                        // received.
                        if (!StringUtil.isEmpty(hintStr) && (hintStr.contains("Failed to connect") || hintStr.contains("Time_out"))) {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                        } else {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(hintStr);
                        }
                    }
                }
                break;
            case 1024:
                // Confirm was disabled in onClick; whatever the outcome, it is handed back to the
                // inherited setClickable here.
                setClickable(btn_sure);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                        Map<String, Object> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == resultMap) {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                        } else if ("00".equals(resultMap.get("code"))) {
                            // Storing 0 puts the saved time outside the 60-second window in
                            // onCreate, so the next visit does not resume a countdown for a code
                            // that has already been used.
                            PreferencesUtils.putLong(this, mobileStr + "DATA_TIME", 0);
                            // Type 2: needPassport "1" leads to passport verification for user
                            // type "1", or to a face-id request with "2" for other user types.
                            // Without it, the user goes to SetLoginPasswordActivity.
                            if (type == 2) {
                                Map<String, String> dataMap = (Map<String, String>) resultMap.get("data");
                                //1：需要验证护照信息（重新注册认证），0：不需要验证护照信息，但需重新输入密码
                                if (dataMap != null && dataMap.get("needPassport") != null && !StringUtil.isEmpty(dataMap.get("needPassport")) && "1".equals(dataMap.get("needPassport"))) {
                                    if ("1".equals(UserInfo.getInfo().getUserType())) {
                                        startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 3));
                                        finish();
                                    } else {
                                        getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "2");
                                    }
                                } else {
                                    startActivity(new Intent().setClass(this, SetLoginPasswordActivity.class).putExtra("DATA_TYPE", type));
                                    finish();
                                }
                            } else if (type == 4) {
                                // Type 4 follows the same split with passport mode 4 and face mode
                                // "3". Otherwise it passes the returned uniqueId to
                                // SetTradePasswordActivity, and only when the data map is present.
                                Map<String, String> dataMap = (Map<String, String>) resultMap.get("data");
                                //1：需要验证护照信息（重新注册认证），0：不需要验证护照信息，但需重新输入密码
                                if (dataMap != null) {
                                    if (dataMap.get("needPassport") != null && !StringUtil.isEmpty(dataMap.get("needPassport")) && "1".equals(dataMap.get("needPassport"))) {
                                        if ("1".equals(UserInfo.getInfo().getUserType())) {
                                            startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));
                                            finish();
                                        } else {
                                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                                        }
                                    } else {
                                        startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_CODE", dataMap.get("uniqueId")).putExtra("DATA_TYPE", type));
                                        finish();
                                    }
                                }
                            }
                        } else if ("98".equals(resultMap.get("code"))) {
                            // A static flag in MyApplication allows only one such dialog at a
                            // time. The dialog flag (1027 or 1026) is returned to onDialog when
                            // the dialog is confirmed.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1027, RegisterVerificationCodeActivity.this);
                                noticeDialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(resultMap.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1026, RegisterVerificationCodeActivity.this);
                                noticeDialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                            }
                        } else {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));

                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                        String hintStr = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(hintStr) && (hintStr.contains("Failed to connect") || hintStr.contains("Time_out"))) {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                        } else {
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(hintStr);
                        }
                    }
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                // Face-id response: getResult builds the map straight from the message data,
                // without the http_flag checks used by the other two cases.
                Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("code"))) {
                    Map<String, String> dataMap = (Map<String, String>) resultMap.get("data");
                    // The face id is kept in the OpenAccountInfo singleton for the face
                    // verification screen. Type 2 opens that screen in mode 2 and type 4 in mode
                    // 3; every success finishes this screen.
                    OpenAccountInfo.getInfo().setFaceId(dataMap.get("faceId"));
                    if (type == 2) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 2));
                    } else if (type == 4) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                    }
                    finish();
                } else {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    //获取人脸唯一标识
    private void getFaceId(String mobile, String type) {
        // The loading dialog stays open until the 1025 response closes it in onPostGet.
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(mobile, type, this, 1025);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks and delayed keyboard messages so none of them runs against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        // Handles the dialogs opened for codes "98" and "99". Flag 1026 goes to LoginActivity and
        // flag 1027 goes to BeginActivity after LoginOutUtil.clean(). Both close the activities
        // tracked by ActivityManager and finish this one.
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
