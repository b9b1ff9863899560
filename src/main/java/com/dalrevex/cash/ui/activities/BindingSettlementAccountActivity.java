/*
 * Shows a form for one settlement bank account (holder name, account number, bank name, SWIFT) and
 * saves it to the server. The DATA_TYPE extra picks the mode: 2 shows a read-only detail filled
 * from intent extras, and any other value builds an editable add form. Pressing save checks the
 * number field, shows a loading dialog and sends a request tagged 1024. onPostGet handles the
 * reply and opens NoticeDialogs, whose close events come back through onDialog to decide where to
 * navigate. For user type "1", the holder name can be picked from a list: onItemClick opens a
 * SimpleDialog, and the picked index returns in onDialog as 1037.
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
import com.dalrevex.cash.classes.ClickItem;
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
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 结算中心-绑定银行卡
 */
public class BindingSettlementAccountActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {
    //结算中心-绑定银行卡
    TextItemLayout item_name;
    InputItemLayout item_number;
    InputItemLayout item_bank_name;
    InputItemLayout item_swift;
    Button btn_next;
    /**
     * Holds the name choices for the picker; it stays null until the picker is first opened, and
     * onDialog indexes into it.
     */
    List<String> nameArr;
    /**
     * Read from DATA_TYPE: 2 means read-only detail; 1 makes a successful save return RESULT_OK; 3
     * forwards to the confirm screen after saving; any value other than 2 shows the add form.
     */
    int type = 0;//0 为添加，2为详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_settlement_account);
        showActionLeft();
        // Without extras, type stays 0, so the add form is shown.
        if (getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        // The title is the only thing chosen here; fields are configured later in initView and
        // setBtnClick.
        if (2 == type) {
            setTitle(LanguageReadUtil.getString(this, "settlement_account_detail"));
        } else {
            setTitle(LanguageReadUtil.getString(this, "settlement_add_account"));
        }
        item_name = findViewById(R.id.item_activity_settlement_account_name);
        item_number = findViewById(R.id.item_activity_settlement_account_number);
        item_bank_name = findViewById(R.id.item_activity_settlement_account_bank_name);
        item_swift = findViewById(R.id.item_activity_settlement_account_swift);
        btn_next = findViewById(R.id.btn_activity_settlement_account_sure);
        // The activity is the click listener, so the save button is handled in onClick.
        btn_next.setOnClickListener(this);
        // Hints are set and the text watchers attached before initView fills in any field values.
        setInitText();
        addTextWatcher();
        initView();
    }

    //设置文字
    private void setInitText() {
        item_name.setTextHint(LanguageReadUtil.getString(this, "settlement_account_name"));
        item_number.setHint(LanguageReadUtil.getString(this, "settlement_account_number"));
        item_bank_name.setHint(LanguageReadUtil.getString(this, "settlement_account_bank_name"));
        item_swift.setHint(LanguageReadUtil.getString(this, "settlement_account_swift"));
        btn_next.setText(LanguageReadUtil.getString(this, "settlement_save"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        if (type == 2) {
            // Safe to read extras here because type can only be 2 when extras were present; the
            // name is decoded with Util.decodeSpecialStr, while the other three values are used as
            // given.
            item_name.setTextShow(Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_NAME")));
            item_number.setEditText(getIntent().getExtras().getString("DATA_NUMBER"));
            item_bank_name.setEditText(getIntent().getExtras().getString("DATA_BANK_NAME"));
            item_swift.setEditText(getIntent().getExtras().getString("DATA_SWIFT"));
        } else {
            // Only user type "1" can change the holder name; tapping it reaches onItemClick with
            // the TYPE flag.
            if ("1".equals(UserInfo.getInfo().getUserType())) {
                item_name.setIconShow(View.VISIBLE);
                item_name.setTextClickable(true);
                item_name.setTextOnClick(ClickItem.ClickViewFlag.TYPE, this);
            } else {
                item_name.setIconShow(View.GONE);
                item_name.setTextClickable(false);
            }
            // The name falls back in order: the decoded withdraw account name if it is set, else
            // the business name if the user type is "1" and it is non-empty, else the personal
            // name. Example: empty account name, type "1", business name "Acme" gives "Acme".
            item_name.setTextShow(StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? ("1".equals(UserInfo.getInfo().getUserType()) && !StringUtil.isEmpty(UserInfo.getInfo().getBusinessName()) ? UserInfo.getInfo().getBusinessName() : UserInfo.getInfo().getName()) : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));
            // In add mode only name and number are visible, but the hidden bank name and SWIFT
            // values are still sent on save.
            item_bank_name.setVisibility(View.GONE);
            item_swift.setVisibility(View.GONE);
        }
        setBtnClick();
    }

    /**
     * Switches the three input fields between editable (any mode but 2) and read-only, and hides
     * the save button in detail mode.
     */
    private void setBtnClick() {
        if (2 != type) {//添加或修改
            item_bank_name.setEnabled(true);
            item_number.setEnabled(true);
            item_swift.setEnabled(true);
            item_number.setFocusable(true);
            item_bank_name.setFocusable(true);
            item_swift.setFocusable(true);
            btn_next.setVisibility(View.VISIBLE);
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
        } else {//详情
            item_number.setFocusable(false);
            item_bank_name.setFocusable(false);
            item_swift.setFocusable(false);
            item_bank_name.setEnabled(false);
            item_number.setEnabled(false);
            item_swift.setEnabled(false);
            btn_next.setVisibility(View.GONE);
        }
    }

    //添加监听
    private void addTextWatcher() {
        item_number.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check mark appears only when the trimmed text is longer than one character:
                // "A" hides it and "AB" shows it.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_number.hintCorrectly();
                } else {
                    if (s.toString().trim().length() > 1) {
                        item_number.showCorrectly();
                    } else {
                        item_number.hintCorrectly();
                    }
                }
            }
        });
        item_bank_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank name uses the same rule as the number: a trimmed length of 2 or more is
                // marked correct.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_bank_name.hintCorrectly();
                } else {
                    if (s.toString().trim().length() > 1) {
                        item_bank_name.showCorrectly();
                    } else {
                        item_bank_name.hintCorrectly();
                    }
                }
            }
        });
        item_swift.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_swift.hintCorrectly();
                } else {
                    // SWIFT needs more than three trimmed characters: "ABC" stays unmarked and
                    // "ABCD" is marked.
                    if (s.toString().trim().length() > 3) {
                        item_swift.showCorrectly();
                    } else {
                        item_swift.hintCorrectly();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The clicked view is disabled at once to block double taps; it is re-enabled on failed
        // validation or when the reply arrives.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_settlement_account_sure://添加
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // The holder name is Base64-encoded before sending; 1024 is the request code
                    // that onPostGet matches on.
                    HttpConnect.saveSettlementAccount(UserInfo.getInfo().getMobileWithCountryCode(), Util.base64Encode(item_name.getTextShow()), item_number.getEditText(), item_bank_name.getEditText(), item_swift.getEditText(), this, 1024);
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
     * Only the number field's flag, set by its validation, gates the save; bank name and SWIFT are
     * not checked here.
     */
    private boolean isCanNext() {
        if (item_number.isFlag()) {
            return true;
        } else {
            item_number.setErrorNoHandler();
            return false;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies arriving after the activity has started closing are ignored, so no dialogs open
        // on a dead window.
        if (!isFinishing() && !isDestroyed()) {
            if (msg.what == 1024) {
                LoadingDialog.closeDialog();
                // The save button is re-enabled for every reply, whether it succeeded or failed.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                Map map = HttpConnectResult.getResult(msg.getData());
                // "00" means success; "98" and "99" are the two login-state codes handled below.
                if ("00".equals(map.get("code"))) {
                    if (type == 3) {
                        Map data = (Map) map.get("data");
                        // Passes all the original extras on, plus the trimmed name and number, to
                        // GlobalFastConfirmActivity, then closes this screen.
                        startActivity(new Intent().setClass(this, GlobalFastConfirmActivity.class).putExtras(getIntent().getExtras())
                                .putExtra("DATA_NAME", item_name.getTextShow().trim())
                                .putExtra("DATA_NUMBER", item_number.getEditText().trim()));
                        finish();
                    } else {
                        // Marks the user info as changed with flag 4, then shows a success dialog
                        // tagged 1024 whose close is handled in onDialog.
                        UserInfo.getInfo().setUserInfoChangFlag(4);//银行卡更改
                        new NoticeDialog(this, 1024, this).showSuccessDialog(LanguageReadUtil.getString(this, "settlement_account_success"));
                    }
                } else if ("98".equals(map.get("code"))) {
                    // The shared MyApplication flag keeps a second login dialog from opening while
                    // one is already flagged; closing this one (1027) clears login data and goes
                    // to BeginActivity.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    // Closing this dialog (1026) opens LoginActivity and closes the activities
                    // tracked by ActivityManager.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // Any other code shows the server's msg text in a plain notice with no
                    // follow-up action.
                    new NoticeDialog(this).showDialog((String) map.get("msg"));
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Message 1028 is a dialog close event; its DIALOG_FLAG holds the tag the NoticeDialog was
        // created with, which picks the next screen.
        switch (msg.what) {
            case 1028:
                // Restores the action bar back icon to a usable state when a dialog closes.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1024) {
                    // Only type 1 reports RESULT_OK to the caller; other types just finish.
                    if (1 == type) {
                        setResult(RESULT_OK);
                    }
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Name picker result: DATA_NUMBER is the picked position. With the list [business
            // name, name], index 1 shows the personal name.
            case 1037://姓名dialog
                item_name.setClickable(true);
                item_name.setTextClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    int i = msg.getData().getInt("DATA_NUMBER", 0);
                    // Guards against an index past the end of the list built in onItemClick.
                    if (i < nameArr.size()) {
                        item_name.setTextShow(nameArr.get(i));
                    }
                }
                break;
            case 1030:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }

    @Override
    public void onItemClick(ClickItem clickItem) {
        switch (clickItem.clickViewFlag) {
            case TYPE:
                // The list is built once, business name first and personal name second, and reused
                // on later clicks.
                if (nameArr == null || nameArr.isEmpty()) {
                    nameArr = new ArrayList<>();
                    nameArr.add(UserInfo.getInfo().getBusinessName());
                    nameArr.add(UserInfo.getInfo().getName());
                }
                // The picker is anchored to the name text view, and its choice comes back through
                // onDialog as 1037.
                new SimpleDialog(this, 1, nameArr, this).setPopupWindow(item_name.getTextView());
                break;
        }
    }
}
