/*
 * Shows a card's PIN and ACS code, taken DES-encrypted from the intent extras and decrypted into
 * single-character boxes, and lets the user ask for either code to be changed. Tapping a change
 * icon opens a CardChangePasswordDialog. Its result reaches onDialog as message 1065, which joins
 * the digits on screen and sends them to HttpConnect.cardChangePassword under request code 1026
 * (PIN) or 1025 (ACS). onPostGet handles the reply: "00" opens CardChangeCompleteActivity, while
 * "98" and "99" raise login notices whose confirmation comes back to onDialog as message 1028.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardLookPasswordBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.CardChangePasswordDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

/*
 * 查看密码二级页面
 * */
public class CardLookPasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    ActivityCardLookPasswordBinding binding;
    LinearLayout layout_pin, layout_acs;
    ImageView img_acs, img_pin;
    TextView tv_notice;
    /**
     * cardChannel is read from the DATA_ISSUE extra; the value "2" hides the ACS block and is
     * passed on to the completion screen.
     */
    String cardAsn, cardChannel = "", cardType = "";
    /**
     * et_code gets four PIN boxes in onCreate, matching etCodeNumber, while tv_acs always has six
     * ACS boxes.
     */
    TextView[] et_code;
    TextView[] tv_acs = new TextView[6];

    /**
     * Caps how many decrypted PIN characters are shown: a decrypted "123456" fills the boxes with
     * 1, 2, 3, 4.
     */
    int etCodeNumber = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardLookPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        setTitle(LanguageReadUtil.getString(this, "card_look_password_dialog_title"));
        showActionLeft();
        // If there are no extras, cardAsn stays null and cardChannel and cardType keep their
        // defaults.
        if (getIntent().getExtras() != null) {
            cardAsn = getIntent().getExtras().getString("DATA_NUMBER", "");
            cardChannel = getIntent().getExtras().getString("DATA_ISSUE", "");
            cardType = getIntent().getExtras().getString("DATA_TYPE", "2");
        }

        tv_notice = findViewById(R.id.tv_activity_mastercard_look_password_notice);
        layout_acs = findViewById(R.id.layout_look_password_acs);
        etCodeNumber = 4;
        et_code = new TextView[4];
        tv_acs[0] = findViewById(R.id.tv_master_acs_password_0);
        tv_acs[1] = findViewById(R.id.tv_master_acs_password_1);
        tv_acs[2] = findViewById(R.id.tv_master_acs_password_2);
        tv_acs[3] = findViewById(R.id.tv_master_acs_password_3);
        tv_acs[4] = findViewById(R.id.tv_master_acs_password_4);
        tv_acs[5] = findViewById(R.id.tv_master_acs_password_5);
        img_acs = findViewById(R.id.img_look_password_acs_change);
        img_acs.setOnClickListener(this);
        layout_pin = findViewById(R.id.layout_look_password_pin);
        et_code[0] = findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1] = findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2] = findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3] = findViewById(R.id.et_activity_change_trade_password_3);
        img_pin = findViewById(R.id.img_look_password_pin_change);
        img_pin.setOnClickListener(this);

        // An empty PIN extra means the card has no PIN, so the PIN block is hidden instead of
        // filled.
        String pin_data = getIntent().getExtras().getString("DATA_CODE", "");
        if (!StringUtil.isEmpty(pin_data)) {
            layout_pin.setVisibility(View.VISIBLE);
            String showData = DES.decryptMode("NAPZGNAW", pin_data);
            if (!StringUtil.isEmpty(showData)) {
                char[] code = showData.toCharArray();
                if (code.length > 0) {
                    // Only the shorter of the two lengths is used: a decrypted "12" fills the
                    // first two boxes and leaves the other two with their layout text.
                    int length = Math.min(code.length, etCodeNumber);
                    for (int i = 0; i < length; i++) {
                        et_code[i].setText(code[i] + "");
                    }
                }
            }
        } else {
            //返回pin为空，则无pin
            layout_pin.setVisibility(View.GONE);
        }
        // The ACS block is hidden when this extra is empty or when the card channel is "2", even
        // if a value is present.
        String acs = getIntent().getExtras().getString("DATA_data", "");

        if (StringUtil.isEmpty(acs) || "2".equals(cardChannel)) {
            layout_acs.setVisibility(View.GONE);
        } else {
            layout_acs.setVisibility(View.VISIBLE);
            String showData = DES.decryptMode("NAPZGNAW", acs);
            if (!StringUtil.isEmpty(showData)) {
                char[] code = showData.toCharArray();
                // Each of the six ACS boxes gets one character of the decrypted string, in order.
                for (int i = 0; i < 6; i++) {
                    tv_acs[i].setText(code[i] + "");
                }
            }
        }
    }

    /**
     * Fills the static labels with localized text that LanguageReadUtil looks up by key, so these
     * labels come from the app's own language lookup instead of being set directly in the layout.
     */
    private void setInitText() {
        binding.tvMastercardLookPasswordPinNotice.setText(LanguageReadUtil.getString(this, "card_look_password_pin_notice"));
        binding.tvActivityMastercardChangePasswordUseNotice.setText(LanguageReadUtil.getString(this, "card_look_password_pin"));
        binding.tvActivityMastercardLookPasswordNotice.setText(LanguageReadUtil.getString(this, "card_change_pin_notice"));
        binding.cardAcs.setText(LanguageReadUtil.getString(this, "card_look_password_acs"));
        binding.cardAcsNotice.setText(LanguageReadUtil.getString(this, "card_look_password_acs_notice"));
    }

    @Override
    public void onClick(View v) {
        // The ACS icon always opens the dialog with (2, 2); the PIN icon uses (3, 1) for channel
        // "2" and (1, 1) otherwise, and onDialog later branches on a DIALOG_FLAG of 1 or 2.
        switch (v.getId()) {
            case R.id.img_look_password_acs_change://修改ACS密码
                new CardChangePasswordDialog(this, 2, 2, this).showDialog();
                break;
            case R.id.img_look_password_pin_change://修改pin密码
                // The channel is read again from the extras here, not from the cardChannel field;
                // both hold the same value when extras were present at creation.
                if ("2".equals(getIntent().getExtras().getString("DATA_ISSUE", ""))) {
                    new CardChangePasswordDialog(this, 3, 1, this).showDialog();
                } else {
                    new CardChangePasswordDialog(this, 1, 1, this).showDialog();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {//处理返回数据
        // Replies that arrive after the screen is closing are dropped, so no dialog or activity is
        // started from a finished screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map map;
        switch (msg.what) {
            // 1025 is the request code sent with the ACS change in onDialog.
            case 1025://修改acs密码
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());

                // A null map means the reply could not be turned into a result, so a generic
                // connection error is shown.
                if (map == null) {
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if ("00".equals(map.get("code"))) {
                    // DATA_TYPE 2 tells the completion screen that the ACS code was changed; this
                    // screen then closes.
                    startActivity(new Intent(this, CardChangeCompleteActivity.class).putExtra("DATA_ISSUE", cardChannel).putExtra("DATA_TYPE", 2));
                    finish();
                } else if ("98".equals(map.get("code"))) {
                    // The shared MyApplication flag lets only one login notice appear at a time;
                    // tag 1027 is what onDialog matches to clear the login and return to
                    // BeginActivity.
                    if (!MyApplication.isIsLoginOtherShow()) {//再次退出登录
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        // Tag 1026 is what onDialog matches to send the user to LoginActivity.
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
                break;
            // Handles the reply to a PIN change the same way as the ACS branch, except that
            // DATA_TYPE 1 marks the PIN as changed.
            case 1026://修改pin密码
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                if (map == null) {
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if ("00".equals(map.get("code"))) {
                    startActivity(new Intent(this, CardChangeCompleteActivity.class).putExtra("DATA_ISSUE", cardChannel).putExtra("DATA_TYPE", 1));
                    finish();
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
                } else
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {

        // 1028 carries the tag of the notice the user confirmed: 1026 goes to LoginActivity, 1
        // only closes this screen, and 1027 clears the login data before going to BeginActivity.
        switch (msg.what) {
            case 1028:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//退出登录
                    startActivity((new Intent()).setClass(CardLookPasswordActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {//操作返回上一界面
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {//再次退出登录
                    startActivity(new Intent().setClass(CardLookPasswordActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // 1065 brings back the change dialog's result. Both change icons are enabled again
            // first, even if the dialog returned nothing.
            case 1065:
                if (img_acs != null)
                    img_acs.setEnabled(true);
                if (img_pin != null)
                    img_pin.setEnabled(true);
                // An empty or missing bundle means the dialog returned no code, so no request is
                // made.
                if (msg.getData() == null || msg.getData().size() <= 0)
                    return;
                String code = msg.getData().getString("DATA_CODE", "");
                if (!StringUtil.isEmpty(code)) {
                    LoadingDialog.showDialog(this);
                    // The loading dialog shown above is closed in onPostGet, or right away when
                    // the flag is neither 1 nor 2.
                    int flag = msg.getData().getInt("DIALOG_FLAG", 0);
                    if (flag == 1) {//修改pin密码
                        String newPin = "";
                        // The new PIN is the digits now in the boxes, joined in order: boxes 1, 2,
                        // 3, 4 give "1234", sent as type "1".
                        for (TextView editText : et_code) {
                            newPin += editText.getText().toString().trim();
                        }
                        HttpConnect.cardChangePassword(UserInfo.getInfo().getMobileWithCountryCode(), "1", cardAsn, newPin, code, this, 1026);
                    } else if (flag == 2) {//修改acs密码
                        String newPin = "";
                        // The six ACS boxes are joined the same way and sent as type "2"; the
                        // reply comes back under 1025.
                        for (TextView editText : tv_acs) {
                            newPin += editText.getText().toString().trim();
                        }
                        HttpConnect.cardChangePassword(UserInfo.getInfo().getMobileWithCountryCode(), "2", cardAsn, newPin, code, this, 1025);
                    } else
                        LoadingDialog.closeDialog();
                }
                break;
        }
    }
}
