/*
 * Shows the bank details a user pays into to fund the wallet, fetched from the server, and lets
 * the user copy them to the clipboard. onCreate fills the static labels through the view binding,
 * wires the value views found by id, builds the first warning with a tappable SEPA link, and calls
 * getChargeDetail, whose reply under code 1024 arrives in onPostGet. There a "00" reply fills the
 * fields from data.eurMap through initView and then shows a memo notice dialog; "98" and "99" show
 * one shared re-login dialog; other codes show the server message. onDialog passes the three copy
 * views to setClickable on every dialog message and handles the navigation flags.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.NoLineClickSpan;
import com.dalrevex.cash.databinding.ActivityWalletChargeBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.ReceiptSepaNoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

public class WalletChargeActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {
    TextView tv_name;
    TextView tv_bank_name;
    TextView tv_bic;
    TextView tv_iban;
    TextView tv_address;
    TextView tv_remark;
    TextView tv_remark_notice;
    ImageView img_address;
    ImageView img_remark;
    ImageView img_hide;
    TextView tv_warning_1;
    TextView tv_warning_2;
    TextView tv_warning_3;
    Button btn_copy;

    /**
     * Used only for label text; the value views are looked up with findViewById on the same
     * inflated layout.
     */
    ActivityWalletChargeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root must be set as content before the findViewById calls below, or they
        // would find nothing.
        binding = ActivityWalletChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(WalletChargeActivity.this, "main_deposit"));
        btn_copy = findViewById(R.id.btn_wallet_charge_copy);
        btn_copy.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_wallet_charge_account);
        tv_iban = findViewById(R.id.tv_wallet_charge_iban);
        tv_bank_name = findViewById(R.id.tv_wallet_charge_bank_name);
        tv_bic = findViewById(R.id.tv_wallet_charge_bic);
        tv_address = findViewById(R.id.tv_wallet_charge_bank_address);
        img_address = findViewById(R.id.img_wallet_address_copy);
        img_address.setOnClickListener(this);
        tv_remark = findViewById(R.id.tv_wallet_charge_remark);
        img_remark = findViewById(R.id.img_wallet_remark_copy);
        img_remark.setOnClickListener(this);
        tv_remark_notice = findViewById(R.id.tv_wallet_charge_remark_notice);
        img_hide = findViewById(R.id.img_notice);
        img_hide.setOnClickListener(this);
        // The note under the remark row is built once here and does not depend on server data.
        tv_remark_notice.setText(getEurMemoBottom());
        tv_warning_1 = findViewById(R.id.tv_wallet_charge_warning_1);
        tv_warning_2 = findViewById(R.id.tv_wallet_charge_warning_2);
        tv_warning_3 = findViewById(R.id.tv_wallet_charge_warning_3);
        tv_warning_1.setText(getWarning1ClickableSpan());
        tv_warning_1.setMovementMethod(LinkMovementMethod.getInstance());
        // The value fields stay empty until the reply arrives, and stay empty if the reply carries
        // no eurMap.
        getChargeDetail();
    }

    private void setInitText()
    {
        binding.chargeTitle.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_notice"));
        binding.chargeName.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_name"));
        binding.chargeBic.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_bic"));
        binding.chargeIban.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_number"));
        binding.chargeBank.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_bank_name"));
        binding.chargeAddress.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_bank_address"));
        binding.chargeMemo.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_memo"));
        binding.btnWalletChargeCopy.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_copy_all"));
        binding.chargeNote.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_warning"));
    }

    private void getChargeDetail() {
        LoadingDialog.showDialog(WalletChargeActivity.this);
        HttpConnect.getChargeDetail(UserInfo.getInfo().getMobileWithCountryCode(), WalletChargeActivity.this, 1024);
    }

    private void initView(Map<String, String> map) {
        tv_name.setText(map.get("accountName"));
        tv_iban.setText(map.get("accountNum"));
        tv_bank_name.setText(map.get("bankName"));
        tv_bic.setText(map.get("bicCode"));
        tv_address.setText(map.get("bankAddress"));
        tv_remark.setText(map.get("postscript"));
        // Warnings 2 and 3 are built only after the reply, since both embed the beneficiary name
        // and warning 2 also the postscript.
        tv_warning_2.setText(getWarning2ClickableSpan(map.get("benAccountName"), map.get("postscript")));
        tv_warning_2.setMovementMethod(LinkMovementMethod.getInstance());
        // The first XXXX in the template gets the trimmed beneficiary name, or an empty string
        // when the name is missing.
        tv_warning_3.setText(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_warning_3").replaceFirst("XXXX", map.get("benAccountName") == null ? "" : map.get("benAccountName").trim()));
    }

    private SpannableString getWarning1ClickableSpan() {
        // Example: a template "Use XXXX only" with SEPA text "SEPA" becomes "Use SEPA only", and
        // the span runs from indexOf("SEPA") to that index plus 4.
        String result = LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_warning_1").replaceFirst("XXXX", LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_sepa"));
        String protocol = LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_sepa");
        SpannableString sp = new SpannableString(result);
        // The template must contain XXXX so the SEPA text appears in the result; the range is
        // taken at its first occurrence.
        int end = result.indexOf(protocol) + protocol.length();
        // Tapping the link opens the SEPA notice dialog; LinkMovementMethod, set in onCreate, is
        // what lets the span receive the tap.
        sp.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                new ReceiptSepaNoticeDialog(WalletChargeActivity.this, WalletChargeActivity.this).showDialog();
            }
        }, result.indexOf(protocol), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range is colored so the link stands out from the rest of the warning.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple_79)), result.indexOf(protocol), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private SpannableString getWarning2ClickableSpan(String benAccountName, String postscript) {
        // The last "XXXX" gets the postscript, then the first gets the trimmed name. So "Pay XXXX,
        // memo XXXX" becomes "Pay NAME, memo MEMO". A missing value is treated as empty.
        if (benAccountName == null) benAccountName = "";
        if (postscript == null) postscript = "";
        String result = LanguageReadUtil.replaceLast(LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_warning_2"), "XXXX", postscript).replaceFirst("XXXX", benAccountName.trim());
        SpannableString sp = new SpannableString(result);
        // The highlight covers the first occurrence of the postscript in the final text, found
        // after both replacements are done.
        int end = result.indexOf(postscript) + postscript.length();
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_69)), result.indexOf(postscript), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private SpannableString getEurMemoDialog() {
        String Memo = LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_memo");
        // The memo label, the same text that heads the remark row, is put into the dialog template
        // and colored.
        String result = LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_dialog_notice").replaceFirst("XXXX", Memo);
        SpannableString sp = new SpannableString(result);
        int end = result.indexOf(Memo) + Memo.length();
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_6b)), result.indexOf(Memo), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private SpannableString getEurMemoBottom() {
        String EURAccount = LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_notice_1");
        // The leading "*" shifts all positions by one; indexOf searches the final string, so the
        // colored range still lines up.
        String result = "*" + LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_notice_input").replaceFirst("XXXX", EURAccount);
        SpannableString sp = new SpannableString(result);
        int end = result.indexOf(EURAccount) + EURAccount.length();
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_6b)), result.indexOf(EURAccount), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    @Override
    public void onClick(View v) {
        // Each tapped view is disabled first; the notice toggle re-enables itself right away,
        // while the copy views wait for onDialog.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.img_notice:
                // Warnings 2 and 3 are shown or hidden together, and the arrow is turned 180
                // degrees when shown and back to 0 when hidden.
                if (tv_warning_2.getVisibility() == View.VISIBLE) {
                    tv_warning_2.setVisibility(View.GONE);
                    tv_warning_3.setVisibility(View.GONE);
                    img_hide.setRotation(0);
                } else {
                    tv_warning_2.setVisibility(View.VISIBLE);
                    tv_warning_3.setVisibility(View.VISIBLE);
                    img_hide.setRotation(180);
                }
                v.setClickable(true);
                break;
            case R.id.btn_wallet_charge_copy:
                ClipboardManager cm_1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies six "label:value" lines joined by newlines, using the text currently
                // shown, so before the reply arrives every value is empty.
                ClipData mClipData_1 = ClipData.newPlainText("bank info", LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_name") + ":" + tv_name.getText().toString().trim() + "\n"
                        + LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_number") + ":" + tv_iban.getText().toString().trim() + "\n"
                        + LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_bank_name") + ":" + tv_bank_name.getText().toString().trim() + "\n"
                        + LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_bic") + ":" + tv_bic.getText().toString().trim() + "\n"
                        + LanguageReadUtil.getString(WalletChargeActivity.this, "settlement_account_bank_address") + ":" + tv_address.getText().toString().trim() + "\n"
                        + LanguageReadUtil.getString(WalletChargeActivity.this, "wallet_charge_remark") + ":" + tv_remark.getText().toString().trim());
                cm_1.setPrimaryClip(mClipData_1);
                // The dialog has this activity as its listener, so its closing reaches onDialog,
                // which hands the copy views to setClickable.
                new NoticeDialog(WalletChargeActivity.this, WalletChargeActivity.this).showSuccessDialog(LanguageReadUtil.getString(WalletChargeActivity.this, "recharge_copy_success"));
                break;
            case R.id.img_wallet_address_copy:
                ClipboardManager cm_2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData_2 = ClipData.newPlainText("bank info", tv_address.getText().toString().trim());
                cm_2.setPrimaryClip(mClipData_2);
                new NoticeDialog(WalletChargeActivity.this, WalletChargeActivity.this).showSuccessDialog(LanguageReadUtil.getString(WalletChargeActivity.this, "recharge_copy_success"));
                break;
            case R.id.img_wallet_remark_copy:
                ClipboardManager cm_3 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData_3 = ClipData.newPlainText("bank info", tv_remark.getText().toString().trim());
                cm_3.setPrimaryClip(mClipData_3);
                new NoticeDialog(WalletChargeActivity.this, WalletChargeActivity.this).showSuccessDialog(LanguageReadUtil.getString(WalletChargeActivity.this, "recharge_copy_success"));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Runs for every dialog message, before the what check, so any dialog closing passes the
        // copy views to setClickable.
        setClickable(img_address);
        setClickable(img_remark);
        setClickable(btn_copy);
        // Inside what 1028, flag 1028 just closes this screen; 1026 goes to login and 1027 also
        // runs LoginOutUtil.clean and goes to the start screen, both after closing the activity
        // list.
        if (msg.what == 1028) {
            if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                finish();
            } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(WalletChargeActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // 跳转到启动界面
                startActivity(new Intent().setClass(WalletChargeActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Late replies to a closing or destroyed screen are ignored.
        if (isFinishing() || isDestroyed())
            return;
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The whole reply Bundle is parsed by HttpConnectResult.getResult, and only the code
            // it yields is inspected here.
            Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(resultMap.get("code"))) {
                // data and eurMap are unchecked casts; a missing or empty map skips initView and
                // leaves the fields blank, but the memo dialog below still appears.
                Map<String, Object> data = (Map<String, Object>) resultMap.get("data");
                if (null != data && !data.isEmpty()) {
                    Map<String, String> eurMap = (Map<String, String>) data.get("eurMap");
                    if (null != eurMap && !eurMap.isEmpty()) {
                        initView(eurMap);
                    }
                }
                // Shown after every "00" reply, with the memo text built by getEurMemoDialog.
                new NoticeDialog(WalletChargeActivity.this).showTitleDialog(R.drawable.notice_waring, LanguageReadUtil.getString(WalletChargeActivity.this, "card_cvv_title"), getEurMemoDialog(), LanguageReadUtil.getString(WalletChargeActivity.this, "universal_confirm"));
            } else if ("98".equals(resultMap.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(WalletChargeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(WalletChargeActivity.this, "http_connect_login_again"));
                }
            } else if ("99".equals(resultMap.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(WalletChargeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(WalletChargeActivity.this, "http_connect_login_other"));
                }
            } else {
                // The msg value is cast to String; when it is empty or missing, the generic
                // connection-error text is shown instead.
                new NoticeDialog(WalletChargeActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(WalletChargeActivity.this, "http_connect_connect_error") : (String) resultMap.get("msg"));
            }
        }
    }
}
