/*
 * Lets a signed-in user ask for account deletion by typing a reason and confirming in a dialog. A
 * text watcher keeps reasonFlag and the length counter current. The apply button checks the flag
 * and opens a confirm dialog tagged 1063, which leads through onDialog to deleteAccount and a
 * request tagged 1024. onPostGet turns the reply code into a tagged dialog, and that tag decides
 * in onDialog which screen comes next.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

public class DeleteAccountActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    EditText et_reason;
    Button btn_next;
    TextView tv_length;

    /**
     * Written only by the text watcher: true when the trimmed reason has at least 20 characters;
     * isCanNext reads it before the confirm dialog is allowed.
     */
    boolean reasonFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        setTitle(LanguageReadUtil.getString(this, "account_delete"));
        showActionLeft();
        init();
    }

    /**
     * Binds the views, fills them with localized strings and routes apply-button taps to onClick;
     * the watcher is added last, after tv_length is bound, because its callback writes to that
     * view.
     */
    private void init() {
        TextView tv_notice = (TextView) findViewById(R.id.tv_delete_notice);
        tv_notice.setText(LanguageReadUtil.getString(this, "delete_account_notice"));
        tv_length = (TextView) findViewById(R.id.tv_reason_length);
        et_reason = (EditText) findViewById(R.id.et_delete_account_reason);
        et_reason.setHint(LanguageReadUtil.getString(this, "delete_account_reason"));
        btn_next = (Button) findViewById(R.id.btn_delete_account_apply);
        btn_next.setText(LanguageReadUtil.getString(this, "delete_account_apply"));
        btn_next.setOnClickListener(this);

        addTextWatcher();
    }

    private void addTextWatcher() {
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit; both the flag and the counter use the trimmed text, so
            // leading and trailing spaces never count toward the 20-character minimum.
            @Override
            public void afterTextChanged(Editable editable) {

                // a reason of at least 20 characters is required before applying
                reasonFlag = !StringUtil.isEmpty(editable.toString().trim()) && editable.toString().trim().length() >= 20;

                // The counter shows the trimmed length over 50, e.g. "  refund too slow  " gives
                // "15/50"; this method only displays the 50 and does not cut longer text.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    tv_length.setText("0/50");
                }else{
                    tv_length.setText(editable.toString().trim().length()+"/50");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Blocks repeat taps while a check, dialog or request is pending; the apply view becomes
        // clickable again on a failed check, in onPostGet, or on dialog message 1030.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.btn_delete_account_apply:
                if (isCanNext()) {
                    // Tag 1063 is the DIALOG_FLAG value onDialog matches to call deleteAccount, so
                    // the request is sent only after this dialog reports back.
                    NoticeDialog dialog = new NoticeDialog(this, 1063, this);
                    dialog.showDialog(LanguageReadUtil.getString(this, "delete_account_apply_notice"), LanguageReadUtil.getString(this, "universal_cancel"));
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Shows the loading dialog, then submits the country-coded mobile number and the trimmed
     * reason; the reply comes back to onPostGet under tag 1024, which closes the loading dialog.
     */
    private void deleteAccount() {
        LoadingDialog.showDialog(this);
        HttpConnect.submitDeleteAccount(UserInfo.getInfo().getMobileWithCountryCode(), et_reason.getText().toString().trim(), DeleteAccountActivity.this, 1024);
    }

    private boolean isCanNext() {
        if (!reasonFlag) {
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.showDialog(LanguageReadUtil.getString(this, "delete_account_reason_notice"));
            return false;
        }
        return true;
    }

    @Override
    public void onPostGet(Message message) {
        // Replies that arrive once the screen is finishing or destroyed are dropped, so no dialog
        // is opened on a dead activity.
        if (!isFinishing() && !isDestroyed()) {
            switch (message.what) {
                case 1024:
                    LoadingDialog.closeDialog();

                    btn_next.setClickable(true);
                    btn_next.setEnabled(true);

                    Map<String, String> result = HttpConnectResult.getResult(message.getData());
                    // Each reply code maps to a dialog tag that onDialog routes on: "00" gives
                    // 1052, "98" gives 1027 and "99" gives 1026; any other code shows the reply's
                    // "msg" text in an untagged dialog.
                    if ("00".equals(result.get("code"))) {
                        NoticeDialog dialog = new NoticeDialog(this, 1052, this);
                        dialog.showSuccessDialog(LanguageReadUtil.getString(this, "delete_account_success_notice"));
                    } else if ("98".equals(result.get("code"))) {
                        // The app-wide flag is checked and then set, so while it stays set no
                        // second login prompt is opened, even when several replies carry this
                        // code.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1027, this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(result.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                            dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }
                    } else {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(result.get("msg"));
                    }

                    break;
            }
        }
    }


    @Override
    public void onDialog(Message message) {
        // For message 1028 the DIALOG_FLAG tag picks the follow-up: 1063 sends the request; 1052,
        // 1026 and 1051 open LoginActivity; 1027 opens BeginActivity and calls
        // LoginOutUtil.clean(). Each navigating branch starts the new screen before closing the
        // managed activities and finishing this one.
        switch (message.what) {
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

                if (1063 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    deleteAccount();
                } else if (1052 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (message.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Makes the apply button and the action-bar left image usable again.
            case 1030:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

                break;
        }
    }


}
