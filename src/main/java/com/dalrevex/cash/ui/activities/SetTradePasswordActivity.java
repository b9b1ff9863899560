/*
 * Lets the user set a six-character trade password and sends it to the server together with a code
 * and passport string taken from the launching intent. Each of the two input rows marks itself
 * correct when its trimmed text is exactly six characters. Pressing the confirm button checks both
 * rows and whether they match, then shows a loading dialog and sends the request tagged 1024. The
 * reply arrives in onPostGet, which re-enables the button and shows a notice dialog. In onDialog,
 * that dialog's flag decides whether the screen closes the deal activities, returns to login or
 * clears the session.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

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
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;

import java.util.Map;

public class SetTradePasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * The two password rows. The confirm row's text is what gets submitted, once isCanNext has
     * shown that it equals the new row's text.
     */
    InputItemLayout
            item_new,
            item_confirm;

    Button btn_sure;

    /**
     * Request values. code and passport stay "" when the intent has no extras, and password is
     * filled only by a confirm click that passes validation.
     */
    String
            password = "",
            code = "",
            passport = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trade_password);
        setTitle(LanguageReadUtil.getString(this, "trade_password_set"));
        showActionLeft();
        // Extras are optional. A missing key falls back to "" instead of null through
        // Bundle.getString's default argument.
        if (getIntent().getExtras() != null) {
            code = getIntent().getExtras().getString("DATA_CODE", "");
            passport = getIntent().getExtras().getString("DATA_NUMBER", "");
        }

        item_new = (InputItemLayout) findViewById(R.id.item_new_password);
        item_confirm = (InputItemLayout) findViewById(R.id.item_confirm_password);
        item_new.setHint(LanguageReadUtil.getString(this, "trade_password_new"));
        item_confirm.setHint(LanguageReadUtil.getString(this, "login_password_input_sure"));
        item_confirm.setEditHint(LanguageReadUtil.getString(this, "trade_password_confirm_enter"));

        // toggles between visible (144) and hidden (129) password input
        item_new.setCheckBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item_new.setInputType(144);
                } else {
                    item_new.setInputType(129);
                }
                // The asset font is applied again after every toggle, because switching an Android
                // text field to a password input type can change its typeface.
                item_new.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
                // Puts the cursor back at the end of the existing text, for example after the
                // sixth character of a six-character entry.
                item_new.setSelection(item_new.getEditText().length());
            }
        });

        item_confirm.setCheckBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item_confirm.setInputType(144);
                } else {
                    item_confirm.setInputType(129);
                }
                item_confirm.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
                item_confirm.setSelection(item_confirm.getEditText().length());
            }
        });

        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
        // The activity handles its own clicks. onClick deals with btn_sure and passes every other
        // id to the base class.
        btn_sure.setOnClickListener(this);

        addTextChange();
    }

    /**
     * Adds the same check to both rows. A row shows its correct mark only when its trimmed text
     * has exactly six characters. For example, "123456" shows it, while "12345", "1234567" and an
     * empty entry hide it.
     */
    private void addTextChange() {
        item_new.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so surrounding spaces do not count toward the six
                // characters and a blank entry is handled as empty.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_new.hintCorrectly();
                } else if (6 == s.toString().trim().length()) {
                    item_new.showCorrectly();
                } else {
                    item_new.hintCorrectly();
                }
            }
        });

        item_confirm.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_confirm.hintCorrectly();
                } else if (6 == s.toString().trim().length()) {
                    item_confirm.showCorrectly();
                } else {
                    item_confirm.hintCorrectly();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // The button is disabled at the start to block repeated submissions. It is re-enabled
        // below if validation fails, or in onPostGet when the 1024 reply arrives.
        v.setClickable(false);
        Util.keyboardHide(this, v);
        switch (v.getId()) {
            case R.id.btn_sure:
                if (isCanNext()) {
                    // Reading the confirm row gives the same value as the new row, because
                    // isCanNext has already required the two texts to be equal.
                    password = item_confirm.getEditText();
                    changeTradePassword();
                } else {
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Runs its checks in order and stops at the first failure, marking only the row at fault. It
     * checks the new row's flag first, then the confirm row's flag, then whether the two texts are
     * equal.
     */
    private boolean isCanNext() {
        if (!item_new.isFlag()) {
            item_new.setError();
            return false;
        }

        if (!item_confirm.isFlag()) {
            item_confirm.setError();
            return false;
        }

        // Compares the untrimmed texts with equals, so they must match character for character. A
        // mismatch gets its own message on the confirm row.
        if (!item_new.getEditText().equals(item_confirm.getEditText())) {
            item_confirm.setError(LanguageReadUtil.getString(this, "trade_password_no_same"));
            return false;
        }

        return true;
    }

    /**
     * The loading dialog is opened before the request so that onPostGet can close it. The tag 1024
     * lets onPostGet recognise this reply.
     */
    private void changeTradePassword() {
        LoadingDialog.showDialog(this);
        HttpConnect.setTradePassword(UserInfo.getInfo().getMobileWithCountryCode(), code, passport, password, this, 1024);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        // A reply can arrive after the user has left. Nothing is shown for a finishing or
        // destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // Re-enables the button that onClick disabled. This happens for every 1024 reply,
            // errors included.
            btn_sure.setClickable(true);
            if (msg.getData() != null) {
                // http_flag separates a completed exchange, an HTTP error and an exception whose
                // text is in http_message. Any other value, or a missing Bundle, shows nothing.
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                    // A null map means the body could not be turned into a result map, so a
                    // generic connection error is shown.
                    if (map == null) {
                        new NoticeDialog(SetTradePasswordActivity.this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        if ("00".equals(map.get("code"))) {
                            // Marks the shared UserInfo as having a pay password before showing
                            // the success dialog. That dialog carries flag 1, which onDialog
                            // handles.
                            UserInfo.getInfo().setHasPayPass(true);
                            new NoticeDialog(this, 1, this).showSuccessDialog(LanguageReadUtil.getString(this, "trade_password_change_success"));
                        } else if ("98".equals(map.get("code"))) {
                            // MyApplication's shared flag lets only the first "98" or "99" reply
                            // raise a session dialog. This class sets the flag but never clears
                            // it.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(SetTradePasswordActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(map.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(SetTradePasswordActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                            }
                        } else {
                            // Any other code shows the server's msg text, or the generic
                            // connection error when msg is empty.
                            new NoticeDialog(SetTradePasswordActivity.this, this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
                        }
                    }
                } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(SetTradePasswordActivity.this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // Connection failures and timeouts are recognised by substrings of the
                    // exception text and get a localised network message. Any other exception text
                    // is shown as is.
                    if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                        new NoticeDialog(SetTradePasswordActivity.this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                    } else {
                        new NoticeDialog(SetTradePasswordActivity.this, this).showDialog(message);
                    }
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Only messages with what 1028 are handled. DIALOG_FLAG is read with a default of 0, which
        // matches no branch, so a missing flag does nothing.
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1026 belongs to the dialog for a login on another device. It opens the
                // login screen, closes the activities in ActivityManager's list, then finishes.
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1 belongs to the success dialog. It closes the deal activities through
                // ActivityManager and then this screen.
                ActivityManager.getInstance().closeDealList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1027 belongs to the log-in-again dialog. It also clears stored login data
                // through LoginOutUtil before closing the list.
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
