/*
 * Collects a six-character email verification code one box at a time, asks the server to send the
 * code and then to check it, and then routes the user according to the DATA_TYPE extra. On
 * creation it picks the email (from the intent for type 4, otherwise from UserInfo) and shows it
 * masked. Except for type 1, it also requests a code at once. The six boxes' text watchers and
 * focus listeners share passwordArr, focusableFlag and showKeyFlag: a second character typed into
 * a box spills into the next one, and filling the last box assembles verificationCode and enables
 * the confirm button. Server replies reach onPostGet by request id (1052 send, 1024 check, 1025
 * face id, 1051 login), and dialog closings reach onDialog, where the flag given to each
 * NoticeDialog picks the next step. mHandler drives a 60-second resend countdown whose start time
 * is kept in preferences per email address.
 */
package com.dalrevex.cash.ui.activities;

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
import com.dalrevex.cash.ui.dialogs.ChangeEmailDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

//开户邮箱验证码界面
public class OpenAccountEmailCodeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Despite its name, this view shows the masked email address (see setEmailShow).
     */
    TextView tv_mobile;
    TextView tv_regain;
    EditText[] et_code = new EditText[6];
    String verificationCode = "";
    /**
     * One character per box, filled only through the spill in addTextChange; a box's own first
     * character is stored when a second one is typed into it.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box that currently takes input, set by the focus listener once redirection
     * settles; also picks the box the keyboard is shown for.
     */
    int focusableFlag = 0;
    String email = "";
    int type = 0;//1注册，2人脸识别，4：修改邮箱
    Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_email_code);
        setTitle(LanguageReadUtil.getString(this, "email_sure_title"));
        showActionLeft();
        // With no extras, type stays 0, so the code is sent on open, like every type other than 1.
        if (getIntent().getExtras() != null) type = getIntent().getExtras().getInt("DATA_TYPE", 1);
        tv_mobile = (TextView) findViewById(R.id.tv_activity_verification_code_mobile);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        //获取输入框集合
        et_code[0] = (EditText) findViewById(R.id.et_activity_verification_code_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_verification_code_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_verification_code_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_verification_code_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_verification_code_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_verification_code_5);
        for (int i = 0; i < et_code.length; i++) {
            addTextChange(i);
        }
        tv_regain = (TextView) findViewById(R.id.tv_activity_verification_code_regain_send_code);
        setInitText();
        //倒计时监听事件
        tv_regain.setOnClickListener(this);
        if (type == 4) {
            email = getIntent().getExtras().getString("DATA_NUMBER");
        } else {
            email = UserInfo.getInfo().getEmail();
        }
        // An empty address opens a dialog flagged 1026, whose closing leads to LoginActivity in
        // onDialog.
        if (StringUtil.isEmpty(email)) {
            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
        } else {
            setEmailShow(email);
            // Type 1 sends nothing on open and starts no countdown; it only raises the keyboard
            // after 500 ms through handler message 2.
            if (type != 1) {
                LoadingDialog.showDialog(this);
                sendEmail(email, "1", type + "", "", 1052);
                showActionLeft();
            } else {
                mHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    private void setInitText() {
        tv_mobile.setText(LanguageReadUtil.getString(this, "email_address"));
        tv_regain.setText(LanguageReadUtil.getString(this, "mobile_get_again"));
        ((TextView) findViewById(R.id.tv_activity_account_update_error)).setText(LanguageReadUtil.getString(this, "email_code_notice"));
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
    }

    private void setAgain(String mobile) {
        // Elapsed milliseconds since the last successful send to this address; with no stored time
        // it equals the current epoch time, so the second branch enables resending.
        long dataTime = System.currentTimeMillis() - PreferencesUtils.getLong(this, mobile + "DATA_TIME", 0);
        if (dataTime > 1000 && dataTime < 60000) {
            // Example: 12,400 ms elapsed gives 12.4, truncated to 12, so secondShow is 48 and the
            // first tick shows "(47s)".
            secondShow = 60 - Double.valueOf(dataTime / 1000.0).intValue();
            mHandler.sendEmptyMessage(1);
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
        } else if (dataTime > 60000) {
            sendButtonShow(-1);
        } else {
            // An elapsed time of 1000 ms or less, as right after a send, counts down from the
            // current secondShow, which onPostGet has just reset to 60.
            mHandler.sendEmptyMessage(1);
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
        }
    }

    /**
     * Remaining countdown seconds, decremented by handler message 1; sendButtonShow treats 0 or
     * less as finished.
     */
    int secondShow = 60;

    /**
     * Only the zero-or-below branch re-enables the link; the countdown branch changes the text and
     * colour, and setAgain disables the link.
     */
    private void sendButtonShow(int second) {
        String showText;
        if (second <= 0) {
            showText = LanguageReadUtil.getString(this, "mobile_get_again");
            tv_regain.setTextColor(getResources().getColor(R.color.blue_5f));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(getResources().getColor(R.color.gray_8f));
            showText = LanguageReadUtil.getString(this, "mobile_get_again") + "(" + second + "s)";
        }
        tv_regain.setText(showText);
    }

    /**
     * foreOper "1" requests a code (request id 1052) and "2" checks one with Code (request id
     * 1024, via checkEmail); the user's mobile number with country code always goes along.
     */
    private void sendEmail(String email, String foreOper, String type, String Code, int requestId) {
        HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), email, foreOper, type, Code, this, requestId);
    }

    //显示脱敏邮箱
    private void setEmailShow(String email) {
        String showEmail = email;
        // Only a local part longer than four characters is masked, keeping its last four: a
        // seven-character local part "abcdefg" becomes "****defg". Shorter addresses are shown
        // whole.
        if (showEmail.indexOf("@") > 4) {
            showEmail = "****" + showEmail.substring(showEmail.indexOf("@") - 4);
        }
        tv_mobile.setText(LanguageReadUtil.getString(this, "email_address") + showEmail);
    }

    //获取焦点监听事件
    private void addTextFocus(final int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is redirected so it settles on the last filled box: an empty box passes
                // focus back, and a box whose next box is filled passes it forward. Each
                // redirected box runs this listener again. Example: boxes 0 and 1 filled, tap box
                // 4: focus goes 4, 3, 2, then stops at 1, so focusableFlag becomes 1.
                if (hasFocus) {
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else if (index == 0) {
                        if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else if (index == 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }
                    LogUtil.log("showKeyFlag:" + showKeyFlag);
                    LogUtil.log("focusableFlag:" + focusableFlag);
                    // showKeyFlag is false from the moment the code is completed until handler
                    // message 3, so focus moves in that window do not reopen the keyboard.
                    if (showKeyFlag) {
                        Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Cleared when the last box is filled and set again 500 ms later by handler message 3.
     */
    boolean showKeyFlag = true;

    //输入监听事件
    private void addTextChange(final int index) {
        addTextFocus(index);
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Any exception inside this watcher is caught and ignored, leaving the box
                    // text as it is.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[index] = "";
                        setButtonClick(false);
                        // Clearing a box moves focus to the previous one and puts the cursor after
                        // its character, so repeated deletes walk backwards.
                        if (index > 0) {
                            et_code[index - 1].requestFocus();
                            et_code[index - 1].setSelection(passwordArr[index - 1].length());
                        }
                    } else {
                        // A box already holding one character receives a second: the first stays
                        // and the second moves on. Example: box 2 holds "4" and "7" is typed, so
                        // box 2 becomes "4", box 3 becomes "7" and focus moves to box 3.
                        if (s.toString().trim().length() == 2) {
                            passwordArr[index] = s.toString().trim().substring(0, 1);
                            if (index == 5) {
                                // Resetting the last box to one character re-enters this watcher
                                // with length 1, which takes the completion branch below.
                                et_code[index].setText(passwordArr[index]);
                                et_code[index].setSelection(passwordArr[index].length());
                                return;
                            }
                            // The array is written before setText on the next box, because setText
                            // on box 5 re-enters the watcher at once and its completion branch
                            // reads passwordArr.
                            passwordArr[index + 1] = s.toString().trim().substring(1);
                            et_code[index].setText(passwordArr[index]);
                            et_code[index + 1].setText(passwordArr[index + 1]);
                            et_code[index + 1].setSelection(passwordArr[index + 1].length());
                            et_code[index + 1].requestFocus();
                        } else if (index == 5) {
                            showKeyFlag = false;
                            verificationCode = "";
                            for (String password : passwordArr) {
                                verificationCode += password;
                            }
                            Util.keyboardHide(OpenAccountEmailCodeActivity.this, et_code[index]);
                            setButtonClick(true);
                            // Message 3 restores showKeyFlag after 500 ms, past the requestFocus
                            // that follows the spill into box 5.
                            mHandler.sendEmptyMessageDelayed(3, 500);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Enabling swaps the confirm button to its active background; disabling, done whenever a box
     * is emptied, swaps it back.
     */
    private void setButtonClick(boolean isClick) {
        if (isClick) {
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
     * Verifies the typed code; the reply arrives in onPostGet as 1024.
     */
    private void checkEmail(String email, String foreOper, String type, String Code) {
        sendEmail(email, foreOper, type, Code, 1024);
    }

    private void setKeyDownListener(final int index) {
        et_code[index].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On a delete key press an empty current box steps focusableFlag back one and
                // clears that earlier box; a filled one is cleared in place. Box 0 is only
                // cleared.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (focusableFlag == 0) {
                        if (!StringUtil.isEmpty(passwordArr[0])) {
                            et_code[0].setText("");
                            et_code[0].requestFocus();
                        }
                    } else if (StringUtil.isEmpty(passwordArr[focusableFlag])) {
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
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tapped view stays unclickable until a reply or dialog re-enables it: onPostGet 1024
        // for the confirm button, 1052 or onDialog 1030 for the resend link.
        v.setClickable(false);
        Util.keyboardHide(this, v);
        switch (v.getId()) {
            case R.id.tv_activity_verification_code_regain_send_code:
                if (type == 1) {
                    // During registration the resend link opens the change-email dialog instead of
                    // sending; its result arrives in onDialog as 1038, its dismiss as 1030.
                    new ChangeEmailDialog(this, 1, this).showDialog(email);
                } else {
                    LoadingDialog.showDialog(this);
                    sendEmail(email, "1", type + "", "", 1052);
                }
                break;
            case R.id.btn_sure:
                LoadingDialog.showDialog(this);
                checkEmail(email, "2", type + "", verificationCode);
                break;
            default:
                // Views other than the resend link and confirm button go to the base activity's
                // handler.
                super.onClick(v);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is closing are dropped, so no dialog is shown on
        // a finished screen.
        if (isFinishing() || isDestroyed()) return;
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                btn_sure.setClickable(true);
                Map checkResult = HttpConnectResult.getResult(msg.getData());
                // "00" means the code was accepted. The next step depends on type: 1 logs in after
                // the success dialog, 2 goes to passport or face verification, 3 opens
                // RegisterVerificationCodeActivity, and 4 saves the new email and closes.
                if ("00".equals(checkResult.get("code"))) {
                    if (type == 1) {
                        BranchUtil.setEvent(this, "Email_verified");
                        new NoticeDialog(this, 1052, this).showSuccessDialog(LanguageReadUtil.getString(this, "register_complete_success"));
                    } else if (type == 2) {
                        // Users of type "1" go to passport verification; others first fetch a face
                        // id, continued in case 1025.
                        if ("1".equals(UserInfo.getInfo().getUserType())) {
                            startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 1));
                            finish();
                        } else {
                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "1");
                        }
                    } else if (type == 3) {
                        startActivity(new Intent(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));
                        finish();
                    } else if (type == 4) {
                        UserInfo.getInfo().setEmail(email);
                        new NoticeDialog(this, 1060, this).showSuccessDialog(LanguageReadUtil.getString(this, "card_change_success"));
                    }
                } else if ("98".equals(checkResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(checkResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // A blank server message falls back to a generic connection error text.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) checkResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) checkResult.get("msg"));
                }
                break;
            case 1052:
                LoadingDialog.closeDialog();
                tv_regain.setClickable(true);
                Map result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    // This success dialog's flag 1038 comes back through onDialog's 1028 case to
                    // raise the keyboard. It is distinct from onDialog's own what value 1038, the
                    // change-email result.
                    new NoticeDialog(this, 1038, this).showSuccessDialog(LanguageReadUtil.getString(this, "email_sure_send_success"));
                    // The send time is stored under the address plus "DATA_TIME", so setAgain can
                    // work out the remaining wait later.
                    PreferencesUtils.putLong(OpenAccountEmailCodeActivity.this, email + "DATA_TIME", System.currentTimeMillis());
                    secondShow = 60;
                    setAgain(email);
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
                    // Unlike the 1024 case, the server message is shown with no fallback text.
                    new NoticeDialog(this).showDialog((String) result.get("msg"));
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map facesResult = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(facesResult.get("code"))) {
                    Map json = (Map) facesResult.get("data");
                    // The face id is kept in OpenAccountInfo; this screen finishes whether or not
                    // type 2 opens FaceSafeVerifyActivity.
                    OpenAccountInfo.getInfo().setFaceId((String) json.get("faceId"));
                    if (type == 2) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 4));
                    }
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) facesResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) facesResult.get("msg"));
                }
                break;
            case 1051:
                LoadingDialog.closeDialog();
                // The raw result passes through getLoginResult before its code is read.
                Map accountResult = HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
                if ("00".equals(accountResult.get("code"))) {
                    Util.startXGService(this);
                    startActivity(new Intent().setClass(this, MainActivity.class));
                    ActivityManager.getInstance().closeDealList();
                    finish();
                } else {
                    // A failed login opens dialog 1027, which clears the session and returns to
                    // BeginActivity.
                    new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown, keyboard and flag messages so none run against the destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getFaceId(String mobile, String userType) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(mobile, userType, this, 1025);
    }

    private void login() {
        LoadingDialog.showDialog(this);
        // Logs in with the password stored under the mobile number plus "LOGIN_PASSWORD", or a
        // fixed fallback when none is stored; the reply is 1051.
        String password = PreferencesUtils.getString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", "1");
        HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), password, this, 1051);
    }

    /**
     * Created with the constructor without a looper, so it is bound to the thread building the
     * activity, the main thread, and its messages touch views safely there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://倒计时
                    // One tick per second: the next one is scheduled before decrementing, so at 1
                    // no tick follows and the decrement to 0 re-enables the resend link.
                    if (secondShow > 1) mHandler.sendEmptyMessageDelayed(1, 1000);
                    secondShow--;
                    sendButtonShow(secondShow);
                    break;
                case 2://弹键盘
                    Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[focusableFlag]);
                    break;
                case 3:
                    showKeyFlag = true;
                    break;
            }
        }
    };

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // The change-email dialog returns the new address under "DATA_data". It is saved to
            // UserInfo, shown masked, and a code is sent to it with type "1".
            case 1038: // 更换邮箱
                LoadingDialog.showDialog(OpenAccountEmailCodeActivity.this);
                tv_regain.setClickable(true);
                tv_regain.setEnabled(true);
                email = msg.getData().getString("DATA_data");
                UserInfo.getInfo().setEmail(email);
                setEmailShow(email);
                sendEmail(email, "1", "1", "", 1052);
                break;
            case 1030:
                // The change-email dialog was dismissed, so the resend link that onClick disabled
                // is re-enabled.
                tv_regain.setClickable(true);
                break;
            case 1028:
                // Case 1028 carries the flag the NoticeDialog was built with, which picks the
                // follow-up action.
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    login();
                } else if (1060 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    ActivityManager.getInstance().closeDealList();
                    finish();
                } else if (1038 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[focusableFlag]);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1051 == msg.getData().getInt("DIALOG_FLAG", 0)) {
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
        }
    }
}
