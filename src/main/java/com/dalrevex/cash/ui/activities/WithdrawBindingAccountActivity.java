/*
 * Lets the user view, enter or change the bank account used for withdrawals (account number, bank
 * name, SWIFT code) beside an account-holder name, and saves it to the server. initView fills the
 * fields from the UserInfo singleton and picks a mode from the withdraw-account status. Status "0"
 * locks the form and hides the button; "1" shows the saved data with the button disabled until a
 * field is edited; any other non-empty value allows changes; an empty status gives a fresh form.
 * Text watchers set isChange and mark each field once it is long enough, and onClick validates the
 * fields and sends request 1024. onPostGet updates UserInfo on success or shows dialogs, and
 * onDialog uses their ids to finish the screen or send the user to log in again.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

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
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.Map;

public class WithdrawBindingAccountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Editable rows for account number, bank name and SWIFT code; the holder name is a
     * display-only text row.
     */
    InputItemLayout item_number, item_bank_name, item_swift;
    TextItemLayout item_name;
    Button btn_next;

    public WithdrawBindingAccountActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_binding_account);
        setTitle(LanguageReadUtil.getString(this, "settlement_account_title"));
        showActionLeft();
        item_name = findViewById(R.id.item_activity_settlement_account_name);
        item_number = findViewById(R.id.item_activity_settlement_account_number);
        item_bank_name = findViewById(R.id.item_activity_settlement_account_bank_name);
        item_swift = findViewById(R.id.item_activity_settlement_account_swift);
        btn_next = findViewById(R.id.btn_activity_settlement_account_sure);
        item_name.setTextHint(LanguageReadUtil.getString(this, "settlement_account_name"));
        item_number.setHint(LanguageReadUtil.getString(this, "settlement_account_number"));
        item_bank_name.setHint(LanguageReadUtil.getString(this, "settlement_account_bank_name"));
        item_swift.setHint(LanguageReadUtil.getString(this, "settlement_account_swift"));
        btn_next.setText(LanguageReadUtil.getString(this, "universal_submit"));
        // Watchers are attached before initView fills the fields; initView then sets isChange
        // itself for status "1".
        addTextWatcher();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // An empty status means no account has been saved yet, so the editable branch below is
        // used.
        if (!StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountFkStatus())) {
            // Shows the saved account name decoded with Util.decodeSpecialStr, or the profile name
            // when none is saved.
            item_name.setTextShow(StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? UserInfo.getInfo().getName() : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));
            item_number.setEditText(UserInfo.getInfo().getWithdrawAccountNumber());
            item_bank_name.setEditText(UserInfo.getInfo().getWithdrawBankName());
            item_swift.setEditText(UserInfo.getInfo().getWithdrawBankCode());
            // Status "0" makes the whole form read-only.
            if ("0".equals(UserInfo.getInfo().getWithdrawAccountFkStatus())) {//不可编辑
                setClickLister(false);
            } else {
                setClickLister(true);
                if ("1".equals(UserInfo.getInfo().getWithdrawAccountFkStatus())) {
                    // Set after the three fields are filled, so any watcher call triggered by
                    // filling them cannot leave the button enabled for unchanged saved data.
                    isChange = false;
                    setBtnClick();
                }
                // For any non-empty status other than "0", the button is relabelled as a change
                // action.
                btn_next.setText(LanguageReadUtil.getString(this, "universal_change"));
            }
        } else {
            item_name.setTextShow(StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? UserInfo.getInfo().getName() : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));
            setClickLister(true);
        }
    }

    /**
     * With true, only the click listener is attached. With false, the button is hidden and every
     * row loses focus, so the form can neither be edited nor submitted.
     */
    private void setClickLister(boolean isCan) {
        if (isCan) {
            btn_next.setOnClickListener(this);
        } else {
            btn_next.setClickable(false);
            btn_next.setVisibility(View.GONE);
            item_name.setFocusable(false);
            item_number.setFocusable(false);
            item_bank_name.setFocusable(false);
            item_swift.setFocusable(false);
        }
    }

    /**
     * Enabled and clickable state both follow isChange.
     */
    private void setBtnClick() {
        if (isChange) {
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
        } else {
            btn_next.setEnabled(false);
            btn_next.setClickable(false);
        }
    }

    private void addTextWatcher() {
        item_number.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including clearing the field, re-enables submission.
                isChange = true;
                setBtnClick();
                // The account number is marked correct only when it has more than one trimmed
                // character. For example, "7" stays unmarked and "78" is marked.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    item_number.hintCorrectly();
                } else if (editable.toString().trim().length() > 1) {
                    item_number.showCorrectly();
                } else {
                    item_number.hintCorrectly();
                }
            }
        });
        item_bank_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isChange = true;
                setBtnClick();
                // Same rule as the account number: more than one trimmed character is needed.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    item_bank_name.hintCorrectly();
                } else if (editable.toString().trim().length() > 1) {
                    item_bank_name.showCorrectly();
                } else {
                    item_bank_name.hintCorrectly();
                }
            }
        });
        item_swift.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isChange = true;
                setBtnClick();
                // The SWIFT code needs more than three trimmed characters. For example, "ABC"
                // stays unmarked and "ABCD" is marked.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    item_swift.hintCorrectly();
                } else if (editable.toString().trim().length() > 3) {
                    item_swift.showCorrectly();
                } else {
                    item_swift.hintCorrectly();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Made unclickable first so a second tap cannot send a duplicate request. It becomes
        // clickable again when validation fails or when the 1024 response arrives.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_activity_settlement_account_sure://保存信息
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // The holder name is sent Base64-encoded, and the user is identified by the
                    // mobile number with country code. Request code 1024 is how onPostGet
                    // recognises the reply.
                    HttpConnect.saveSettlementAccount(UserInfo.getInfo().getMobileWithCountryCode(), Util.base64Encode(item_name.getTextShow()), item_number.getEditText(), item_bank_name.getEditText(),
                            item_swift.getEditText(), this, 1024);
                } else {
                    view.setClickable(true);
                }
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Starts false. It stays false only for status "1" until the user types; any text change sets
     * it to true.
     */
    boolean isChange = false;

    /**
     * Fields are checked in screen order, and only the first invalid field shows its error. For
     * example, with an empty bank name and an empty SWIFT code, only the bank name is flagged.
     */
    private boolean isCanNext() {
        if (!item_number.isFlag()) {
            item_number.setErrorNoHandler();
            return false;
        }
        if (!item_bank_name.isFlag()) {
            item_bank_name.setError();
            return false;
        }
        if (!item_swift.isFlag()) {
            item_swift.setErrorNoHandler();
            return false;
        }
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies arriving after the activity is closing are ignored, because the dialogs below
        // need a live window.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The button is restored whatever the result code.
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
            Map map = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(map.get("code"))) {
                // On "00" the cache stores exactly what was submitted, with the name
                // Base64-encoded as sent. Status "1" makes a reopened screen show the saved data
                // with the button disabled, and change flag 4 is recorded for other screens.
                UserInfo.getInfo().setWithdrawAccountNumber(item_number.getEditText());
                UserInfo.getInfo().setWithdrawBankName(item_bank_name.getEditText());
                UserInfo.getInfo().setWithdrawBankCode(item_swift.getEditText());
                UserInfo.getInfo().setWithdrawAccountName(Util.base64Encode(item_name.getTextShow()));
                UserInfo.getInfo().setWithdrawAccountFkStatus("1");
                UserInfo.getInfo().setUserInfoChangFlag(4);
                new NoticeDialog(this, 1024, this).showSuccessDialog(LanguageReadUtil.getString(this, "settlement_account_success"));
            } else if ("98".equals(map.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                }
            } else if ("99".equals(map.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                }
            } else {
                // Any other code shows the server's own message, in a dialog opened without an id
                // or listener.
                new NoticeDialog(this).showDialog((String) map.get("msg"));
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // DIALOG_FLAG values match the dialog ids used in onPostGet. 1024 (saved) just finishes;
        // 1026 opens LoginActivity; 1027 clears login data and opens BeginActivity. Each case
        // first re-enables the action-bar back arrow.
        switch (msg.what) {
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1024) {
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    // Closes the other tracked activities after the new screen is started, so the
                    // user cannot navigate back into the expired session.
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // 1030 only re-enables the back arrow.
            case 1030:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }
}
