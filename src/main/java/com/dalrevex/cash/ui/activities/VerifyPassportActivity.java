/*
 * Checks a passport number typed by the signed-in user against the server, then continues to the
 * screen chosen by the DATA_TYPE extra. A text watcher keeps numberFlag true only while the
 * trimmed input is longer than four characters, and the next button calls the server only when it
 * is true. The reply arrives in onPostGet under code 1024, where "00" routes by step, "98" and
 * "99" raise a single re-login dialog guarded by a flag in MyApplication, and other codes show an
 * error. onDialog turns the dialogs' flags into a jump to the login or start screen after closing
 * the activity list.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.cash.R;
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
import com.dalrevex.cash.views.InputItemLayout;

import java.util.Map;

public class VerifyPassportActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    // 输入框和下一步按钮
    InputItemLayout item_passport;
    Button btn_next;
    /**
     * Read from the DATA_TYPE extra; it is 7 when extras exist without that key and stays 0 when
     * there are no extras. Values 1 to 4 pick a next screen, and any other value goes to the
     * success-dialog branch.
     */
    int step = 0;
    // 标识
    boolean numberFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_passport);
        setTitle(LanguageReadUtil.getString(VerifyPassportActivity.this, "verify_passport_title"));
        showActionLeft();
        if (null != getIntent().getExtras()) {
            step = getIntent().getExtras().getInt("DATA_TYPE", 7);
        }
        TextView title = findViewById(R.id.verify_title);
        TextView notice = findViewById(R.id.verify_notice);
        title.setText(LanguageReadUtil.getString(VerifyPassportActivity.this, "verify_passport_title"));
        notice.setText(LanguageReadUtil.getString(VerifyPassportActivity.this, "verify_passport_notice"));
        item_passport = findViewById(R.id.item_activity_verify_passport_number);
        item_passport.setHint(LanguageReadUtil.getString(VerifyPassportActivity.this, "verify_passport_passport_number"));
        btn_next = findViewById(R.id.btn_activity_verify_passport_next);
        btn_next.setText(LanguageReadUtil.getString(VerifyPassportActivity.this, "universal_next_step"));
        btn_next.setOnClickListener(this);
        addWatcher();
    }

    private void addWatcher() {
        item_passport.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "AB12" (4 characters) sets false and hides the correct mark; "AB123"
                // sets true and shows it; an empty field sets false and leaves the mark as it was.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    numberFlag = false;
                } else if (s.toString().trim().length() > 4)
                {
                    numberFlag = true;
                    item_passport.showCorrectly();
                }else {
                    numberFlag = false;
                    item_passport.hintCorrectly();
                }
            }
        });
    }

    private boolean isCanNext()
    {
        // Marks the field in error, so a tap with too short an input gives visible feedback
        // instead of silently doing nothing.
        if(!numberFlag)
            item_passport.setError();
        return numberFlag;
    }

    @Override
    public void onClick(View v) {
        // Disabled at once to stop double submission; it is re-enabled on a failed check, on any
        // reply in onPostGet, or in onResume.
        v.setClickable(false);
        Util.keyboardHide(VerifyPassportActivity.this, v);
        switch (v.getId()) {
            case R.id.btn_activity_verify_passport_next:
                if(isCanNext())
                    next();
                else
                    v.setClickable(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Re-enables the button when the user comes back from a later screen, because next()
        // leaves it unclickable until a reply arrives.
        btn_next.setClickable(true);
        super.onResume();
    }

    private void next()
    {
        LoadingDialog.showDialog(VerifyPassportActivity.this);
        LogUtil.log(UserInfo.getInfo().getMobileWithCountryCode());
        // Sends the mobile number with country code and the typed passport number; 1024 tags the
        // reply that onPostGet looks for.
        HttpConnect.verifyPassport(UserInfo.getInfo().getMobileWithCountryCode(), item_passport.getEditText(), VerifyPassportActivity.this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // A reply reaching a closing or destroyed screen is dropped, so no dialog is shown on a
        // dead window.
        if (isFinishing() || isDestroyed())
            return;
        // Re-enabled for any reply, before its code is checked, so the user can retry after an
        // error.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        // 护照验证返回结果
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            if (null != msg.getData()) {
                // 网络请求成功并返回正常
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    // The server text is parsed into key/value pairs; a null map is reported with
                    // the generic connection-error text.
                    Map<String, String> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    // 若为空，弹窗提示
                    if (null == map) {
                        new NoticeDialog(VerifyPassportActivity.this).showDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_connect_error"));
                    } else {
                        // 00 验证成功，按 step 跳转对应界面；98、99 提示重新登录；其余弹窗提示错误信息
                        if ("00".equals(map.get("code"))) {
                            // Step 1 goes to MobileAndCodeActivity with type 3, step 2 to
                            // ChangeEmailActivity, step 3 to SetLoginPasswordActivity with type 2
                            // and the number, and step 4 to SetTradePasswordActivity; each then
                            // closes this screen.
                            if(step == 1)
                            {
                                startActivity(new Intent().setClass(VerifyPassportActivity.this, MobileAndCodeActivity.class).putExtra("DATA_TYPE", 3));
                                finish();
                            }else if(step == 4)
                            {
                                // Step can only be 4 when extras were present, so reading
                                // DATA_CODE here has a Bundle to read from; the typed number is
                                // passed on as DATA_NUMBER.
                                startActivity(new Intent().setClass(VerifyPassportActivity.this, SetTradePasswordActivity.class)
                                        .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE"))
                                        .putExtra("DATA_NUMBER", item_passport.getEditText()));
                                finish();
                            }else if(step == 2)
                            {
                                startActivity(new Intent().setClass(VerifyPassportActivity.this, ChangeEmailActivity.class));
                                finish();
                            }else if(step == 3)
                            {
                                startActivity(new Intent().setClass(VerifyPassportActivity.this, SetLoginPasswordActivity.class).putExtra("DATA_TYPE", 2).putExtra("DATA_NUMBER", item_passport.getEditText()));
                                finish();
                            } else {
                                // Any other step, including 0 and the default 7, resets LOGIN_TYPE
                                // to 0 and shows a success dialog with flag 1028, whose handling
                                // in onDialog returns to login.
                                PreferencesUtils.putInt(VerifyPassportActivity.this, "LOGIN_TYPE", 0);
                                new NoticeDialog(VerifyPassportActivity.this, 1028, VerifyPassportActivity.this).showSuccessDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "trade_password_change_success"));
                            }
                        } else if ("98".equals(map.get("code"))) {
                            // The shared flag is set before showing the dialog, so a second
                            // expired-session reply on any screen that checks it does not stack
                            // another notice.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(VerifyPassportActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(map.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(VerifyPassportActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_login_other"));
                            }
                        } else {
                            // Shows the server's msg when it has text, otherwise the generic
                            // connection-error text.
                            new NoticeDialog(VerifyPassportActivity.this).showDialog(StringUtil.isEmpty(map.get("msg")) ? LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_connect_error") : map.get("msg"));
                        }
                    }
                } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(VerifyPassportActivity.this).showDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_connect_error"));
                    // 网络请求失败，弹窗提示
                } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                    String error = msg.getData().getString("http_message");
                    // Connection failures and timeouts get the localized network-error text; any
                    // other exception text is shown as it is.
                    if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out")))
                        new NoticeDialog(VerifyPassportActivity.this).showDialog(LanguageReadUtil.getString(VerifyPassportActivity.this, "http_connect_net_error"));
                    else
                        new NoticeDialog(VerifyPassportActivity.this).showDialog(error);
                }
            }
        }
    }


    @Override
    public void onDialog(Message msg) {
        // Only messages with what 1028 are handled here; the DIALOG_FLAG inside then picks the
        // action.
        if (msg.what == 1028) {
            // 1028 is the success dialog's flag: it opens login, closes the activity list and
            // finishes this screen.
            if (1028 == msg.getData().getInt("DIALOG_FLAG")) {
                startActivity(new Intent().setClass(VerifyPassportActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            }else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // 跳转到登录界面
                startActivity(new Intent().setClass(VerifyPassportActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // 跳转到启动界面
                startActivity(new Intent().setClass(VerifyPassportActivity.this, BeginActivity.class));
                // Unlike 1026, this path also runs LoginOutUtil.clean, and it opens the start
                // screen rather than login.
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
