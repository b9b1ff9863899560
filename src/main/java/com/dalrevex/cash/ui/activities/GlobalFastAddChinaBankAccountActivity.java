/*
 * Collects a bank account (holder name, ID number, bank, account number and a mobile number sent
 * with the +86 prefix) and submits it to the server as a common account. onCreate binds the views,
 * attaches text watchers that mark each field as correct while typing, and reads the currency and
 * source type from the intent extras. Tapping save runs isCanNext, then sends the request with
 * code 1067, whose reply is handled in onPostGet. onDialog stores the bank name and bankCode from
 * a 1079 message, and the notice dialogs opened in onPostGet come back to it with a DIALOG_FLAG
 * that picks the next screen.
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
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.databinding.ActivityGlobalFastAddAccountChinaBankBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.ChinaBankPopWindow;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.EditTextShowUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RegularUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.TextHintShowUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.Map;

/**
 * Serves as its own listener for HTTP replies, dialog results and item clicks, so every callback
 * in this class reads and writes the same fields below.
 */
public class GlobalFastAddChinaBankAccountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {
    ActivityGlobalFastAddAccountChinaBankBinding binding;

    InputItemLayout item_name;
    TextItemLayout item_bank;
    InputItemLayout item_account;
    InputItemLayout item_id;
    TextView tv_mobile_error;
    EditText et_mobile;
    TextView tv_mobile_hint;
    Button btn_save;

    /**
     * Read from the DATA_CURRENCY_1 extra and sent unchanged with the request; stays empty when
     * the intent has no extras.
     */
    String currencyType = "";
    /**
     * Set only by a 1079 dialog message, together with the bank name shown in item_bank; empty
     * until a bank is picked.
     */
    String bankCode = "";
    /**
     * Passed as the account type argument of the request; nothing in this class assigns it after
     * its initializer, so an empty string is sent.
     */
    String accType = "";

    //添加账户的来源，3时添加成功后进入确认页
    int type = 0;

    /**
     * 手机号输入框是否已填写
     */
    boolean mobileFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, so the findViewById calls below and the
        // binding fields refer to the same views.
        binding = ActivityGlobalFastAddAccountChinaBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // setInitText reads the binding, so it has to run after the inflation above.
        setInitText();
        setTitle(LanguageReadUtil.getString(this, "withdraw_account_list_add"));
        showActionLeft();

        tv_mobile_error = findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_error);
        et_mobile = findViewById(R.id.et_activity_exchange_currency_add_account_mobile);
        tv_mobile_hint = findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);

        item_id = findViewById(R.id.item_global_fast_add_account_id_card);
        item_name = findViewById(R.id.item_global_fast_add_account_name);
        item_account = findViewById(R.id.item_global_fast_add_account_number);
        item_bank = findViewById(R.id.item_global_fast_add_account_bank);
        // Registers this activity for TYPE clicks on the bank row; onItemClick opens the bank
        // picker for that flag.
        item_bank.setTextOnClick(ClickItem.ClickViewFlag.TYPE, this);


        btn_save = findViewById(R.id.btn_activity_exchange_currency_add_account_save);
        btn_save.setOnClickListener(this);

        initListener();


        // Extras are optional; without them type stays 0 and currencyType stays empty, so a
        // successful save ends with the success notice instead of the confirm page.
        if (getIntent() != null && getIntent().getExtras() != null) {
            currencyType = getIntent().getExtras().getString("DATA_CURRENCY_1", "");
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            // Only type 3 replaces the title; type 1 keeps the add-account title set above.
            if (type == 1 || type == 3) {
                if (type == 1) {

                } else {
                    setTitle(LanguageReadUtil.getString(this, "withdraw_receive_account_1"));
                }
            }
        }
    }

    /**
     * @Method: setInitText
     * @Description: 设置默认文本
     */
    private void setInitText() {
        binding.itemGlobalFastAddAccountBank.setTextHint(LanguageReadUtil.getString(this, "global_fast_str_add_account_bank_name"));
        binding.itemGlobalFastAddAccountIdCard.setHint(LanguageReadUtil.getString(this, "global_fast_str_add_account_id_no"));
        binding.itemGlobalFastAddAccountName.setHint(LanguageReadUtil.getString(this, "card_full_name"));
        binding.itemGlobalFastAddAccountNumber.setHint(LanguageReadUtil.getString(this, "global_fast_str_add_account_bank_number"));
        binding.etActivityExchangeCurrencyAddAccountMobile.setHint(LanguageReadUtil.getString(this, "exchange_currency_str_add_account_mobile"));
        binding.btnActivityExchangeCurrencyAddAccountSave.setHint(LanguageReadUtil.getString(this, "universal_confirm"));
    }

    /**
     * @Method: initListener
     * @Description: 设置输入框监听
     */
    private void initListener() {
        // Any non-empty trimmed text sets mobileFlag, but the hint turns to its correct state and
        // the error hides only at exactly 11 characters; for example, "138" sets mobileFlag true
        // while the hint stays in its non-correct state.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, false);
                } else {
                    mobileFlag = true;

                    if (s.toString().trim().length() == 11) {
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, true);
                        tv_mobile_error.setVisibility(View.INVISIBLE);
                    } else {
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, false);
                    }
                }
            }
        });

        // The trimmed ID text is checked with RegularUtil.isLegalId; empty or failing text puts
        // the item back into its hint state.
        item_id.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_id.hintCorrectly();
                } else {
                    if (RegularUtil.isLegalId(s.toString().trim())) {
                        item_id.showCorrectly();
                    } else {
                        item_id.hintCorrectly();
                    }
                }
            }
        });


        // The account number counts as correct only above 5 trimmed characters: "12345" keeps the
        // hint state, "123456" shows correct.
        item_account.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_account.hintCorrectly();
                } else {
                    if (s.toString().trim().length() > 5) {
                        item_account.showCorrectly();
                    } else {
                        item_account.hintCorrectly();
                    }
                }
            }


        });

        // The name needs at least 2 trimmed characters: "A" keeps the hint state, "Li" shows
        // correct.
        item_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_name.hintCorrectly();
                } else {
                    if (s.toString().trim().length() > 1) {
                        item_name.showCorrectly();
                    } else {
                        item_name.hintCorrectly();
                    }
                }
            }

        });
    }

    /**
     * @Method: isCanNext
     * @Description: 判断是否能够点击下一步
     */
    private boolean isCanNext() {
        // Checks name, ID, bank, account and mobile in that order and returns at the first
        // failure, so only that field gets an error; each item is judged by its own flag, not by
        // rereading its text.
        if (!item_name.isFlag()) {
            item_name.setError();
            return false;
        }

        if (!item_id.isFlag()) {
            item_id.setError();
            return false;
        }

        if (!item_bank.isFlag()) {
            item_bank.setError();
            return false;
        }

        if (!item_account.isFlag()) {
            item_account.setError();
            return false;
        }
        if (!mobileFlag) {
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(LanguageReadUtil.getString(this, "error_str_exchange_currency_account_mobile"));
            return false;
        } else {
            // Clears a mobile error left by an earlier failed attempt once the mobile field has
            // any text.
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first so a second tap cannot send a duplicate request; it is
        // enabled again right away when validation fails, or in onPostGet when the 1067 reply
        // arrives.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_exchange_currency_add_account_save:
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // Every field is trimmed before sending and the mobile gets the +86 prefix, so
                    // " 123 " is sent as "+86123"; the final argument 1067 is the same number
                    // onPostGet switches on.
                    HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), "",
                            item_name.getEditText().trim(), item_account.getEditText().trim(), item_bank.getTextShow().trim(), bankCode, accType,
                            item_id.getEditText().trim(), "+86" + et_mobile.getText().toString().trim(), "5", currencyType, GlobalFastAddChinaBankAccountActivity.this, 1067);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1028:
                // DIALOG_FLAG values match the codes given to NoticeDialog in onPostGet: 1067 is
                // the success notice, 1027 the login-again notice and 1026 the login-other notice;
                // a missing flag reads as 0 and nothing happens.
                if (1067 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Starts the login screen, then closes the tracked activities and this one.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Unlike the 1026 case, this path also calls LoginOutUtil.clean before closing
                    // the tracked activities.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1079:
                // The bank row is made clickable again even when no name came back; its text,
                // bankCode and correct state change only for a non-empty DATA_NAME.
                item_bank.setClickable(true);
                if (null != message.getData() && !StringUtil.isEmpty(message.getData().getString("DATA_NAME", ""))) {
                    item_bank.setTextShow(message.getData().getString("DATA_NAME", ""));
                    bankCode = message.getData().getString("DATA_CODE", "");
                    item_bank.showCorrectly();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {
        // A reply can arrive after the user has left; returning early keeps it from touching views
        // or opening dialogs on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed())
            return;

        switch (message.what) {
            case 1067:
                // Re-enables the save button disabled in onClick, whatever code the server
                // returns.
                btn_save.setEnabled(true);
                btn_save.setClickable(true);
                LoadingDialog.closeDialog();
                Map result = HttpConnectResult.getResult(message.getData());
                if ("00".equals(result.get("code"))) {
                    // Type 3 can only come from the intent extras, so getIntent().getExtras() is
                    // non-null here; those extras are forwarded together with the trimmed name and
                    // account number.
                    if (type == 3) {
                        startActivity(new Intent().setClass(this, GlobalFastConfirmActivity.class).putExtras(getIntent().getExtras())
                                .putExtra("DATA_NAME", item_name.getEditText().trim())
                                .putExtra("DATA_NUMBER", item_account.getEditText().trim()));
                        finish();
                    } else {
                        new NoticeDialog(this, 1067, this).showSuccessDialog(LanguageReadUtil.getString(this, "withdraw_add_account_success"));
                    }
                } else if ("98".equals(result.get("code"))) {
                    // While the application-wide flag is set, no further login notice is opened
                    // from here; code 98 leads to dialog flag 1027 and code 99 to 1026, both
                    // handled in onDialog.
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
                    // Any other code shows the server's msg, or a generic connection error when
                    // msg is empty; this dialog is built without a flag or listener.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ClickItem clickItem) {
        switch (clickItem.clickViewFlag) {
            case TYPE:
                // Hides the soft keyboard before opening the bank popup anchored to the row's text
                // view; onDialog's 1079 case is where a chosen bank name and code are stored.
                Util.keyboardHide(GlobalFastAddChinaBankAccountActivity.this, item_bank);
                ChinaBankPopWindow myPopWindow = new ChinaBankPopWindow(this, this);
                myPopWindow.setPopupWindow(item_bank.getTextView());
                break;

            default:
                break;
        }

    }
}
