/*
 * Shows six one-character boxes for the user's current trade password, sends the joined value for
 * checking once the sixth box is filled, and opens the screen for setting a new trade password
 * when the check succeeds. The text watchers and focus listeners share the per-box array
 * `passwordArr` and the flags `focusableFlag` and `showKeyFlag` to move the cursor between boxes.
 * The "forget" link asks the server which verification the user needs and routes to an SMS,
 * passport, face or direct reset screen. Every server reply arrives in `onPostGet`, keyed by the
 * request code passed to `HttpConnect` (1024 check, 1025 face id, 1026 verification need).
 * Login-error dialogs come back through `onDialog`.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

public class ChangeTradePasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * One input box per password position, index 0 to 5; each box holds at most one character once
     * its watcher has run.
     */
    EditText[] et_code = new EditText[6];
    TextView tv_notice;
    TextView tv_forget;

    String password = "";
    /**
     * Character currently held by each box, same index as `et_code`; entries stay null until that
     * box's watcher first runs, and are joined in order to build `password`.
     */
    String[] passwordArr = new String[6];

    //获取焦点的位置
    int focusableFlag = 0;
    /**
     * When false, focus changes do not pop up the soft keyboard; cleared on submission and set
     * back only by the dialog callback.
     */
    boolean showKeyFlag = true;

    //======activity声明==========//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_trade_password);

        setTitle(LanguageReadUtil.getString(this, "trade_password_change"));
        showActionLeft();

        et_code[0] = (EditText) findViewById(R.id.et_activity_trade_password_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_trade_password_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_trade_password_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_trade_password_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_trade_password_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_trade_password_5);
        // `addTextChange` also installs the focus listener, so every box gets both a focus
        // listener and a text watcher.
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        tv_notice = (TextView) findViewById(R.id.tv_activity_change_trade_password_notice);
        tv_notice.setVisibility(View.VISIBLE);

        tv_forget = (TextView) findViewById(R.id.tv_activity_trade_password_forget);
        tv_forget.setOnClickListener(this);
        tv_forget.setVisibility(View.VISIBLE);

        //======组件设置==========//

        tv_forget.setText(LanguageReadUtil.getString(this, "login_forget"));
        tv_notice.setText(LanguageReadUtil.getString(this, "login_password_input_old"));

        //=====初始界面===============//

        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    /**
     * Keeps focus on the boundary between filled and empty boxes: a box that gains focus either
     * passes it on to a neighbour or records itself in `focusableFlag`.
     */
    private void addTextFocus(final int i) {
        et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    // For a middle box, an empty slot sends focus one box back, and a filled slot
                    // with a filled successor sends it one box forward; this repeats box by box.
                    // Example: with boxes 0–2 filled, tapping box 4 moves focus to 3, then to 2,
                    // and box 2 is recorded.
                    if (i > 0 && i < 5) {
                        if (StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else {
                            //当前文本框内有值，直接改变焦点
                            if (!StringUtil.isEmpty(passwordArr[i + 1])) {
                                et_code[i + 1].requestFocus();
                            } else {
                                focusableFlag = i;
                            }
                        }
                    } else if (i == 0) {
                        focusableFlag = i;
                    } else if (i == 5) {
                        // The last box has no successor, so it only falls back to box 4 when empty
                        // and otherwise keeps focus.
                        if (StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    }
                    LogUtil.log("showKeyFlag:" + showKeyFlag);
                    LogUtil.log("focusableFlag:" + focusableFlag);
                    // Reopens the keyboard on the recorded box unless a submission is in progress.
                    if (showKeyFlag) {
                        Util.keyboardShow(ChangeTradePasswordActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Wires one box so that typing a second character spills it into the next box, deleting moves
     * back, and filling the last box submits.
     */
    private void addTextChange(final int i) {
        addTextFocus(i);
        et_code[i].setLongClickable(false);
        et_code[i].setTextIsSelectable(false);
        et_code[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the character empties this slot and puts the cursor at the end of the
                // previous box, so repeated backspaces walk left.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    passwordArr[i] = "";
                    if (i > 0) {
                        et_code[i - 1].requestFocus();
                        et_code[i - 1].setSelection(passwordArr[i - 1].length());
                    }
                } else {
                    // A second character typed into the last box replaces the first. Example: "47"
                    // becomes "7". The `setText` re-enters this watcher with one character, and
                    // that pass stores it and submits.
                    if (s.toString().trim().length() == 2 && i == 5) {
                        et_code[i].setText(s.toString().trim().substring(1));
                        et_code[i].setSelection(1);
                    } else if (s.toString().trim().length() == 2) {
                        // A second character typed into a middle box is split across this box and
                        // the next one. Example: "12" in box 1 gives box 1 "1" and box 2 "2", and
                        // focus moves to box 2 so the next key lands there.
                        passwordArr[i] = s.toString().trim().substring(0, 1);
                        passwordArr[i + 1] = s.toString().trim().substring(1);
                        // Both `setText` calls re-enter the watchers with single characters, which
                        // store the values again; when the next box is box 5, that pass also
                        // submits.
                        et_code[i].setText(passwordArr[i]);
                        et_code[i + 1].setText(passwordArr[i + 1]);
                        et_code[i + 1].setSelection(passwordArr[i + 1].length());
                        et_code[i + 1].requestFocus();
                    } else {
                        // A single character is simply stored. Only the last box triggers the
                        // check, and only after its slot is set.
                        passwordArr[i] = s.toString().trim();
                        if (i == 5) {
                            //下一步事件
                            showKeyFlag = false;
                            Util.keyboardHide(ChangeTradePasswordActivity.this, et_code[i]);

                            LoadingDialog.showDialog(ChangeTradePasswordActivity.this);

                            // Joins the six slots in box order. Example: slots
                            // "1","2","3","4","5","6" give "123456".
                            password = "";
                            for (String value : passwordArr) {
                                password += value;
                            }
                            // The reply comes back to `onPostGet` with what = 1024.
                            HttpConnect.checkTradePassword(UserInfo.getInfo().getMobileWithCountryCode(), password, ChangeTradePasswordActivity.this, 1024);
                        }
                    }
                }
            }
        });
    }

    //======方法==========//

    @Override
    public void onClick(View view) {
        //防止重复点击
        view.setClickable(false);
        // The view stays disabled until `onResume` runs or the verification-need reply (1026)
        // re-enables the forget link.
        view.setEnabled(false);
        if (view.getId() == R.id.tv_activity_trade_password_forget) {
            Util.keyboardHide(this, tv_forget);
            getNeedMsg();
        } else {
            super.onClick(view);
        }
    }

    /**
     * 查询用户需要的验证方式
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        // The reply is handled under request code 1026 in `onPostGet`.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1026);
    }

    private void getFaceId(String mobile, String type) {
        LoadingDialog.showDialog(this);
        // Reached only from the 1026 reply; its own reply is handled under request code 1025.
        HttpConnect.getFaceId(mobile, type, this, 1025);
    }

    @Override
    protected void onResume() {
        // Re-enables the forget link after returning from a screen it opened, undoing the lock set
        // in `onClick`.
        tv_forget.setClickable(true);
        tv_forget.setEnabled(true);
        super.onResume();
    }

    //======方法==========//

    @Override
    public void onPostGet(Message message) {
        // Replies that arrive after the screen is closing are dropped, so no dialog or navigation
        // starts from a dead activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Any reply hides the keyboard that the last box might still hold.
        Util.keyboardHide(ChangeTradePasswordActivity.this, et_code[5]);
        switch (message.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    //获取http访问返回
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == message.getData().getInt("http_flag")) {
                        //访问成功
                        Map resultMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (resultMap == null) {
                            new NoticeDialog(this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                        } else {
                            // "00" means the old password matched, so this screen is replaced by
                            // the set-password screen.
                            if ("00".equals(resultMap.get("code"))) {
                                //访问成功  处理业务==========================================//
                                //设置交易密码
                                Intent intent = new Intent();
                                intent.setClass(ChangeTradePasswordActivity.this, SetTradePasswordActivity.class);
                                //完成后 退出
                                startActivity(intent);
                                finish();
                            } else if ("98".equals(resultMap.get("code"))) {
                                //访问成功  处理返回失败  个人信息错误
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    // 1027 is handed back by the dialog as `DIALOG_FLAG`,
                                    // selecting the branch in `onDialog` that clears login data.
                                    new NoticeDialog(this, 1027, this)
                                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                                }
                            } else if ("99".equals(resultMap.get("code"))) {
                                //访问成功  处理返回失败  账号在其他设备登陆
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    // This 1026 is a dialog flag read in `onDialog`; it is
                                    // separate from the HTTP request code 1026 in this switch.
                                    new NoticeDialog(this, 1026, this)
                                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                                }
                            } else {
                                //访问成功  处理返回失败  code 非 00  dialog显示msg
                                new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))
                                        ? LanguageReadUtil.getString(this, "http_connect_connect_error")
                                        : (String) resultMap.get("msg"));
                            }
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == message.getData().getInt("http_flag")) {
                        //访问失败 ,服务器不能处理  dialog显示服务器异常
                        new NoticeDialog(this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));

                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == message.getData().getInt("http_flag")) {
                        //访问失败 ,未访问接口  此时，body中内容为错误内容
                        String information = message.getData().getString("http_message");
                        // Messages containing "Failed to connect" or "Time_out" get the generic
                        // network-error text; any other exception text is shown as is.
                        if (!StringUtil.isEmpty(information)
                                && (information.contains("Failed to connect") || information.contains("Time_out"))) {
                            //访问不能连接
                            new NoticeDialog(this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                        } else {
                            //dialog显示获取的错误信息
                            new NoticeDialog(this, this).showDialog(information);
                        }
                    }
                }
                break;

            case 1025: {
                LoadingDialog.closeDialog();
                Map faceIdMap = HttpConnectResult.getResult(message.getData());
                if ("00".equals(faceIdMap.get("code"))) {
                    Map data = (Map) faceIdMap.get("data");
                    // The face id is stored on the shared `OpenAccountInfo` object so the face
                    // verification screen can read it.
                    OpenAccountInfo.getInfo().setFaceId((String) data.get("faceId"));
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                    finish();

                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) faceIdMap.get("msg"))
                            ? LanguageReadUtil.getString(this, "http_connect_connect_error")
                            : (String) faceIdMap.get("msg"));
                }
                break;
            }

            case 1026: {
                LoadingDialog.closeDialog();
                // The forget link is unlocked here as well as in `onResume`, because the branches
                // below may not leave this screen.
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                Map needMsgMap = HttpConnectResult.getResult(message.getData());
                if ("00".equals(needMsgMap.get("code"))) {
                    Map data = (Map) needMsgMap.get("data");
                    // Checks run in order: needMsg "1" first, then needPassport "1", and only when
                    // neither is "1" does it go straight to setting the password.
                    if (data != null && "1".equals(data.get("needMsg"))) {
                        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));

                    } else if (data != null
                            && data.get("needPassport") != null
                            && !StringUtil.isEmpty((String) data.get("needPassport"))
                            && "1".equals(data.get("needPassport"))) {
                        // With needPassport set, users whose type is "1" verify a passport; all
                        // others first fetch a face id (reply 1025).
                        if ("1".equals(UserInfo.getInfo().getUserType())) {
                            startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));

                        } else {
                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                        }

                    } else {
                        // Passes on the DATA_CODE extra from the intent that started this screen,
                        // or "" if the key is absent.
                        startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
                                .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                                .putExtra("DATA_NUMBER", ""));
                    }

                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) needMsgMap.get("msg"))
                            ? LanguageReadUtil.getString(this, "http_connect_connect_error")
                            : (String) needMsgMap.get("msg"));
                }
                break;
            }
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1028:
                // Selects the action by the flag given when the dialog was built: 1026 for a login
                // on another device, 1027 for bad account data.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //账号在其他设备登陆，跳转到登录界面
                    Intent intent = new Intent();
                    intent.setClass(ChangeTradePasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //个人信息错误，清除登录信息后跳转到起始界面
                    Intent intent = new Intent();
                    intent.setClass(ChangeTradePasswordActivity.this, BeginActivity.class);
                    startActivity(intent);
                    // Login data is cleared and the activity stack closed after the start screen
                    // is launched, and this activity finishes last.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1030:
                // Lets focus changes show the keyboard again after a submission turned it off.
                showKeyFlag = true;
                break;
        }
    }

}
