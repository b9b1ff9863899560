/*
 * Lets the signed-in user bind a card by entering its number. The holder name is filled from
 * UserInfo, and a watcher marks the number valid once it has more than five characters after
 * trimming. The confirm button posts the number with the user's mobile number and names through
 * HttpConnect.cardBinding. The reply comes back to onPostGet tagged 1024 and either opens the
 * address screen, opens the completion screen with the returned pin, or shows a notice dialog.
 * Session notices report back through onDialog, which routes to a login or start screen and closes
 * the tracked activities.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardBindingBinding;
import com.dalrevex.cash.datas.CardInfo;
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
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.Map;

public class CardBindingActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    TextItemLayout item_name;
    InputItemLayout item_number;  // 卡号
    /**
     * Disabled on each tap and re-enabled after failed validation, after the server reply and in
     * onResume, so repeated taps cannot send a second request while one is pending.
     */
    Button btn_next;
    ActivityCardBindingBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is used only for the localized texts in setInitText; the widgets the
        // logic reads are looked up separately with findViewById.
        binding = ActivityCardBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "card_binding"));
        
        btn_next = (Button) findViewById(R.id.btn_card_binding_next);
        btn_next.setOnClickListener(this);
        
        item_name = (TextItemLayout) findViewById(R.id.item_card_binding_given_name);
        item_number = (InputItemLayout) findViewById(R.id.item_card_binding_number);
    
        initView();
    
        // The shown name is the given names, one space, then the surname; it is display only,
        // since cardBinding reads the surname and given names from UserInfo itself.
        item_name.setTextShow(UserInfo.getInfo().getGivnames() + " " + UserInfo.getInfo().getSurname());
    }
    
    private void setInitText() {
        binding.itemCardBindingGivenName.setTextHint(LanguageReadUtil.getString(this, "card_full_name"));
        binding.itemCardBindingNumber.setHint(LanguageReadUtil.getString(this, "mastercard_str_apply_pay_card_number"));
        binding.tvMastercardBindingNotice.setText(LanguageReadUtil.getString(this, "binding_card_notice"));
        binding.btnCardBindingNext.setText(LanguageReadUtil.getString(this, "universal_confirm"));
    }
    
    private void initView() {
        item_number.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only input clears the valid mark; for example "  12345 "
                // trims to five characters and stays unmarked, while "123456" has six and is
                // marked valid.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    item_number.hintCorrectly();
                } else {
                    if (editable.toString().trim().length() > 5) {
                        item_number.showCorrectly();
                    } else {
                        item_number.hintCorrectly();
                    }
                }
            }
        });
    }
    
    /**
     * Hides the soft keyboard using the window token of the passed view, so the view must be
     * attached to this activity's window.
     */
    public void keyboardHide(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    @Override
    protected void onResume() {
        // Restores the button when the activity comes back from a screen it opened without
        // finishing, such as the address screen, after a tap had disabled it.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }
    
    @Override
    public void onClick(View v) {
        // The tapped view is disabled before anything else; on the valid-input path it stays
        // disabled until onPostGet re-enables it.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_card_binding_next:
                if (isCanNext()) {
                    // 下一步
                    cardBinding();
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
    
    private void cardBinding() {
        LoadingDialog.showDialog(this);
        // The trimmed card number is sent with the mobile number with country code, the surname
        // and the given names; 1024 comes back as msg.what in onPostGet, which is how the reply is
        // matched, and the loading dialog opened here is closed there.
        HttpConnect.cardBinding(UserInfo.getInfo().getMobileWithCountryCode(),
                UserInfo.getInfo().getSurname(),
                UserInfo.getInfo().getGivnames(),
                item_number.getEditText().trim(),
                this, 1024);
    }
    
    private boolean isCanNext() {
        // Checks the input's flag rather than its text, so validity depends on the state
        // InputItemLayout keeps, and marks the field in error when the flag is not set.
        if (!item_number.isFlag()) {
            item_number.setError();
            return false;
        }
        return true;
    }
    
    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the user has left; showing dialogs or starting activities from
        // a finishing or destroyed activity is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024: {
                // The loading dialog and the button are reset before any result checks, so they
                // recover even when the reply carries no data bundle.
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (msg.getData() == null) {
                    break;
                }
                
                Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    Map<String, Object> data = (Map<String, Object>)map.get("data");
                    // A success code with missing or empty data does nothing further and leaves
                    // the user on this screen.
                    if (data != null && data.size() > 0) {
                        if ("1".equals(data.get("needAddr"))) {
                            // This activity is not finished here, so backing out of the address
                            // screen returns to the entered number, which is passed along with
                            // DATA_TYPE 1.
                            startActivity(new Intent().setClass(CardBindingActivity.this, CardCompleteAddressActivity.class)
                                    .putExtra("DATA_TYPE", 1)
                                    .putExtra("DATA_NUMBER", item_number.getEditText().trim())
                            );
                        }else {
                            // Marks the shared CardInfo as checked before leaving. The pin is
                            // passed as received and decrypted by the completion screen. An absent
                            // pin becomes an empty string, so that screen keeps its pin row
                            // unchanged.
                            CardInfo.getInfo().setCheck(1);
                            startActivity(new Intent().setClass(CardBindingActivity.this, CardBindingCompleteActivity.class)
                                    .putExtra("DATA_CODE", data.get("pin") == null ? "" : (String) data.get("pin"))
                            );
                            finish();
                        }
                    }
                } else if ("98".equals(map.get("code"))) {
                    // The shared MyApplication flag is set before the dialog shows, so later
                    // replies reporting the same state show nothing while the flag stays set.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    // 账户在其他设备登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // Any other code shows the server's msg, or a generic connection error text
                    // when msg is empty.
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty((String) map.get("msg")) ?
                                    LanguageReadUtil.getString(CardBindingActivity.this, "http_connect_connect_error") :
                                    (String) map.get("msg"));
                }
            }
            break;
            default:
                break;
        }
    }
    
    @Override
    public void onDialog(Message msg) {
        // Re-enables the action bar back image before routing.
        if (msg.what == 1028) {// 退出当前用户
            getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
            getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
            // Flags 1026 and 1051 go to the login screen. 1027, used for the code 98 notice, also
            // clears the stored login through LoginOutUtil and goes to BeginActivity. In each case
            // the tracked activities are closed through ActivityManager and this one finishes.
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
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
