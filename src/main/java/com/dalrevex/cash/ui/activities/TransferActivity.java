/*
 * Runs the withdraw screen, where the user sends a balance of one currency either to a chain
 * address or to a mobile number. onCreate wires the views, then initView picks the currency and
 * chain from the launching Intent, and setTransferType shows the fields for the chosen mode and
 * asks the server for fee parameters. The reply arrives in onPostGet under request code 1025 and
 * fills the min, max, rate and max-pay fields that calculateFee and the Max button read.
 * Submitting runs isCanNext, then transfer() (check request 1024), which shows a confirm dialog
 * and builds mBundle. Dialog messages arriving in onDialog then drive getNeedMsg (1052) or the
 * final transfer(smsCode) (1070), which needs the uniqueId stored in mBundle by the check reply.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.databinding.ActivityTransferBinding;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.OpenAccountInfo;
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
import com.dalrevex.cash.ui.dialogs.SearchCountryCodeDialog;
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.ui.dialogs.WithdrawConfirmDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.EditTextShowUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own HTTP callback (onPostGet), dialog callback (onDialog) and picker callback
 * (onItemClick), and routes every request, dialog and activity result by a numeric code in a
 * switch.
 */
public class TransferActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {

    LinearLayout layout_amount, layout_address, layout_mobile, layout_mobile_parent;
    ImageView img_currency, img_scan, img_common, img_country, img_mobile_common;
    TextView tv_currency, tv_max, tv_amount_error, tv_address_hint, tv_address_error, tv_mobile_error;
    TextView tv_balance, tv_fee, tv_receive, tv_mobile_hint;
    EditText et_amount, et_mobile;
    TextView et_address, tv_country;
    InputItemLayout item_name;
    TextItemLayout item_link, item_type;
    Button btn_sure;
    ScrollView scroll_parent;
    List<String> linkArray, typeArray;
    LinearLayout layout_country;

    /**
     * Validation gates for isCanNext: addressFlag goes true once an address is picked or scanned,
     * countryFlag once a country code is set, and mobileFlag while the mobile text is longer than
     * 4 characters.
     */
    boolean addressFlag = false, countryFlag = false, mobileFlag = false;
    String currency;
    String tradeId = "";
    int transferType = 0;//0:地址转账 1:手机号转账
    /**
     * Amount used by the last fee request that got past the amount check; the 1025 reply updates
     * the fee label only when this is non-empty and not "0".
     */
    String getFeeAmount = "";
    // 提现界面data
    Intent mBundle;
    /**
     * Filled from the 1025 fee reply through Util.getNumberWithString6, and "0" when the server
     * omits the key; the Max button copies it into the amount field.
     */
    private String maxPayAccount;
    /**
     * Upper fee cap, applied in calculateFee only when it is above zero, so a reply without
     * maxFeeCur means no cap.
     */
    private String maxFeeCur;
    /**
     * Lower bound for the computed fee; it is set from the reply's "fee" key, the same value the
     * 1025 handler shows as the fee.
     */
    private String minFeeCur = "";
    /**
     * Multiplier applied to the amount in calculateFee; it stays null until the first successful
     * fee reply.
     */
    private String feeRate;

    ActivityTransferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Localized texts come from LanguageReadUtil keys rather than layout strings, so they are
        // set on the binding before any other setup.
        setInitText();
        // 设置标题
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "main_withdraw"));

        scroll_parent = findViewById(R.id.scroll_activity_transfer_parent);
        layout_amount = findViewById(R.id.layout_amount);
        layout_address = findViewById(R.id.layout_transfer_address);

        img_currency = findViewById(R.id.img_activity_transfer_currency);
        tv_max = findViewById(R.id.tv_activity_transfer_max);
        tv_max.setOnClickListener(this);
        tv_balance = findViewById(R.id.tv_balance);
        tv_amount_error = findViewById(R.id.tv_amount_error);
        tv_fee = findViewById(R.id.tv_fee);
        tv_receive = findViewById(R.id.tv_receive);
        layout_mobile_parent = findViewById(R.id.layout_transfer_mobile_parent);
        layout_mobile = findViewById(R.id.layout_transfer_mobile);
        et_mobile = findViewById(R.id.et_transfer_mobile);
        tv_mobile_error = findViewById(R.id.tv_transfer_mobile_error);
        tv_mobile_hint = findViewById(R.id.tv_transfer_mobile_hint);

        tv_country = findViewById(R.id.tv_transfer_country);
        img_country = findViewById(R.id.img_transfer_country);
        layout_country = findViewById(R.id.layout_transfer_country);
        layout_country.setOnClickListener(this);
        img_mobile_common = findViewById(R.id.img_transfer_mobile_common);
        img_mobile_common.setOnClickListener(this);

        et_amount = findViewById(R.id.et_activity_transfer_amount);
        // Normalizes typed amounts; each setText inside onTextChanged fires this watcher again
        // with the corrected text, so every rule must leave already-valid input unchanged.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most 6 digits after the point: "1.1234567" has 7 digits after the
                    // dot at index 1, so it is cut to subSequence(0, 8) = "1.123456" and the
                    // cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 6 + 1);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor goes after it (index 2).
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" or "00" is cut back to "0",
                // while "0.5" passes because its second character is ".".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The received amount shown is the entered amount itself (plus "0", formatted by
                // Util.doubleToStr4), not the amount minus the fee; empty or non-positive input
                // resets both labels to "0".
                if (!StringUtil.isEmpty(et_amount.getText().toString()) && Util.isBig(et_amount.getText().toString(), "0")) {
                    tv_receive.setText(Util.doubleToStr4(Util.stringAdd(et_amount.getText().toString(), "0")) + currency);
                } else {
                    tv_receive.setText("0" + currency);
                    tv_fee.setText("0" + currency);
                }
                // The fee label is recomputed on every edit from the cached fee parameters, with
                // no server call; the server is only asked when focus leaves the field.
                calculateFee(et_amount.getText().toString());
            }
        });
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                layout_amount.setSelected(hasFocus);
                // On losing focus with a positive amount, a fresh fee request is sent so that min,
                // max and rate match the current amount and destination.
                if (!hasFocus) {
                    if (!StringUtil.isEmpty(et_amount.getText().toString()) && Util.isBig(et_amount.getText().toString(), "0")) {
                        getFee();
                    }
                }
            }
        });
        tv_currency = findViewById(R.id.tv_activity_transfer_currency);
        et_address = findViewById(R.id.et_activity_transfer_address);
        et_address.setOnClickListener(this);
        tv_address_hint = findViewById(R.id.tv_activity_transfer_address_hint);
        img_common = findViewById(R.id.img_activity_transfer_common);
        img_common.setOnClickListener(this);
        img_scan = findViewById(R.id.img_activity_transfer_scan);
        img_scan.setOnClickListener(this);
        tv_address_error = findViewById(R.id.tv_activity_transfer_address_error);
        item_type = findViewById(R.id.item_activity_transfer_type);
        item_type.setTextOnClick(ClickItem.ClickViewFlag.SCOPE, this);
        // typeArray is null on a new activity, so it is built here from the transfer_type_name
        // keys; index 0 is address transfer and index 1 is mobile transfer, matching transferType,
        // which other code uses as an index into this list.
        if (typeArray == null || typeArray.isEmpty()) {
            String[] strs = getResources().getStringArray(R.array.transfer_type_name);
            typeArray = new ArrayList<>();
            for (String str : strs) {
                typeArray.add(LanguageReadUtil.getString(this, str));
            }
        }
        transferType = 0;
        item_type.setTextShow(typeArray.get(0));

        item_link = findViewById(R.id.item_activity_transfer_link_name);
        item_name = findViewById(R.id.item_activity_transfer_name);
        // The optional note field only toggles its correctness marker; it never blocks submission.
        item_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    item_name.showCorrectly();
                } else {
                    item_name.hintCorrectly();
                }
            }
        });
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                layout_mobile.setSelected(hasFocus);
                // Leaving the mobile field with more than 3 trimmed characters triggers a fee
                // request, although mobileFlag needs more than 4 characters, so a 4-character
                // number fetches a fee but fails validation.
                if (!hasFocus) {
                    if (!StringUtil.isEmpty(et_mobile.getText().toString()) && et_mobile.getText().toString().trim().length() > 3) {
                        getFee();
                    }
                }
            }
        });

        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mobileFlag only turns true above 4 characters (untrimmed); the error text is
                // hidden at that point but is not shown again when the text gets shorter.
                if (!StringUtil.isEmpty(s.toString()) && s.toString().length() > 4) {
                    tv_mobile_error.setVisibility(View.INVISIBLE);
                    mobileFlag = true;
                } else {
                    mobileFlag = false;
                }
            }
        });


        btn_sure = findViewById(R.id.btn_activity_transfer_sure);
        btn_sure.setOnClickListener(this);


        // initView must run before setTransferType, because getFee, called from there, reads
        // currency and the chain label that initView sets.
        initView();
        setTransferType();
    }

    /**
     * Only fills localized labels, hints and titles on the binding; it has no other state.
     */
    private void setInitText() {
        binding.tvCardChargeNotice.setText(LanguageReadUtil.getString(this, "exchange_notice"));
        binding.withdrawAmount.setText(LanguageReadUtil.getString(this, "withdraw_amount"));
        binding.etActivityTransferAmount.setHint(LanguageReadUtil.getString(this, "withdraw_amount_enter"));
        binding.itemActivityTransferType.setTextHint(LanguageReadUtil.getString(this, "withdraw_type"));
        binding.itemActivityTransferLinkName.setTextHint(LanguageReadUtil.getString(this, "charge_chain_name"));
        binding.itemActivityTransferName.setHint(LanguageReadUtil.getString(this, "common_address_note_optional"));
        binding.itemActivityTransferName.setTitle(LanguageReadUtil.getString(this, "common_address_note_optional_1"));
        binding.tvActivityTransferAddressHint.setText(LanguageReadUtil.getString(this, "withdraw_address"));
        binding.etActivityTransferAddress.setHint(LanguageReadUtil.getString(this, "universal_select").replace("XXXX", LanguageReadUtil.getString(this, "withdraw_address")));
        binding.tvTransferMobileHint.setText(LanguageReadUtil.getString(this, "transfer_type_mobile"));
        binding.etTransferMobile.setHint(LanguageReadUtil.getString(this, "withdraw_mobile_enter"));
        binding.withdrawFee.setText(LanguageReadUtil.getString(this, "withdraw_network_fee"));
        binding.withdrawReceived.setText(LanguageReadUtil.getString(this, "withdraw_receive"));
        binding.btnActivityTransferSure.setText(LanguageReadUtil.getString(this, "main_withdraw"));
    }

    /**
     * Computes the fee from cached server parameters: fee = amount × feeRate, raised to minFeeCur
     * when that is bigger, then capped at maxFeeCur if that cap is above zero. For example, amount
     * 100 with rate 0.001 gives 0.1, which a min of 1 raises to 1; with a max of "0" no cap
     * applies.
     */
    private void calculateFee(String amount) {
        if (!StringUtil.isEmpty(amount) && Util.isBig(amount, "0")) {

            String fee = "" + Util.stringMultiply(amount, feeRate);
            if (Util.isBig(minFeeCur, fee)) {
                fee = minFeeCur;
            }

            if (Util.isBig(maxFeeCur, "0")) {
                if (Util.isBig(fee, maxFeeCur)) {
                    fee = maxFeeCur;
                }
            }
            // && binds tighter than ||, so the label changes only for address mode with an address
            // entered, or for mobile mode with a valid-length number; otherwise the previous fee
            // text stays.
            if (transferType == 0 && !StringUtil.isEmpty(et_address.getText().toString())
                    || transferType == 1 && mobileFlag) {
                tv_fee.setText(fee + currency);
            }
        } else {
            // Empty or non-positive amounts show "-" plus the currency.
            tv_fee.setText("-" + currency);
        }
    }

    /**
     * 获取手续费
     */
    private void getFee() {
        // accountId is taken from the first virtual account whose currency matches, and stays
        // empty if none matches or the list is null or empty.
        String accountId = "";
        if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
            for (Map obj : UserInfo.getInfo().getVirtualAccount()) {
                if (!StringUtil.isEmpty(currency) && currency.equals(obj.get("currency"))) {
                    accountId = (String) obj.get("accountId");
                    break;
                }
            }
        }
        String amount = et_amount.getText().toString();
        // Any amount that is not above zero is treated as empty, so no request is sent and the fee
        // shows "-".
        if (StringUtil.isEmpty(amount) || !Util.isBig(amount, "0")) {
            amount = "";
        }
        if (StringUtil.isEmpty(amount)) {
            tv_fee.setText("-" + currency);
            return;
        }
        getFeeAmount = amount;
        String address = et_address.getText().toString();
        LogUtil.log("getFee:" + address);
        // Each mode needs its destination before a fee can be asked for: an address in mode 0, a
        // mobile number in mode 1.
        if (StringUtil.isEmpty(address) && transferType == 0) {
            tv_fee.setText("-" + currency);
            return;
        }
        if (StringUtil.isEmpty(et_mobile.getText().toString().trim()) && transferType == 1) {
            tv_fee.setText("-" + currency);
            return;
        }
        if (transferType == 0) {
            // The fee type code comes from the chain label: "1212" for ETH/ERC20 and "1213" for
            // Tron/Trc20. Any other label, such as the BTC label set in initView, sends no request
            // and leaves the fee text unchanged.
            if ("ETH/ERC20".equals(item_link.getTextShow())) {
                getFee("1212", address, "", "" + Util.getLongWithString(amount), currency, accountId);
            } else if ("Tron/Trc20".equals(item_link.getTextShow())) {
                getFee("1213", address, "", "" + Util.getLongWithString(amount), currency, accountId);
            }
        } else {
            // Mobile transfers use type "1211" with the target built as the country text (which
            // holds the "+") followed by the trimmed number, for example "+44" and "7700" give
            // "+447700".
            getFee("1211", address, tv_country.getText().toString() + et_mobile.getText().toString().trim(), "" + Util.getLongWithString(amount), currency, accountId);
        }
    }

    /**
     * Shows the loading dialog and sends the fee request; the reply comes back to onPostGet under
     * code 1025, which closes the dialog. The currency parameter hides the field of the same name.
     */
    private void getFee(String type, String address, String target, String amount, String currency, String accountId) {
        LoadingDialog.showDialog(this);
        HttpConnect.getTradeFee(UserInfo.getInfo().getMobileWithCountryCode(), type, target, address, amount, currency, accountId, TransferActivity.this, 1025);
    }

    /**
     * Shows the fields of the current mode and hides those of the other, then requests a fee for
     * the new destination.
     */
    private void setTransferType() {
        if (transferType == 0) {
            layout_mobile_parent.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            item_link.setVisibility(View.VISIBLE);
            item_name.setVisibility(View.VISIBLE);
            getFee();
        } else {
            layout_mobile_parent.setVisibility(View.VISIBLE);
            // On first entry into mobile mode the country code defaults to the user's own, and the
            // flag drawable is looked up by the name "national_flag_" plus the lower-cased country
            // from CityAndCountryList; with no country found, the flag is hidden.
            if (StringUtil.isEmpty(tv_country.getText().toString())) {
                tv_country.setText("+" + UserInfo.getInfo().getCountryCode());
                if (!StringUtil.isEmpty(CityAndCountryList.getList(this)
                        .getCountryWithCountryCode(UserInfo.getInfo().getCountryCode()))) {
                    int icon = getResources().getIdentifier("national_flag_" + CityAndCountryList.getList(this)
                                    .getCountryWithCountryCode(UserInfo.getInfo().getCountryCode()).toLowerCase(Locale.ROOT),
                            "drawable", getPackageName());
                    img_country.setImageResource(icon);
                    img_country.setVisibility(View.VISIBLE);
                } else {
                    img_country.setVisibility(View.GONE);
                }
                // The defaulted code counts as chosen, so isCanNext does not ask for a country
                // when it was filled here.
                countryFlag = true;
            }
            layout_address.setVisibility(View.GONE);
            item_link.setVisibility(View.GONE);
            item_name.setVisibility(View.GONE);
            getFee();
        }
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        // The launching Intent must carry extras with DATA_CURRENCY; getExtras() is used without a
        // null check here and in onClick.
        currency = getIntent().getExtras().getString("DATA_CURRENCY");
        tv_currency.setText(currency);
        // BTC and ETH get a fixed chain label and no chain picker, so linkArray stays null for
        // them and the TYPE picker is never wired.
        if ("BTC".equals(currency)) {
            img_currency.setImageResource(R.drawable.currency_flag_btc);
            item_link.setIconShow(View.GONE);
            item_link.setTextShow(LanguageReadUtil.getString(this, "currency_btc"));
        } else if ("ETH".equals(currency)) {
            img_currency.setImageResource(R.drawable.currency_flag_eth);
            item_link.setIconShow(View.GONE);
            item_link.setTextShow("ETH/ERC20");
        } else {
            // Other currencies use the user's chain list, or for USDC the USDC list; an empty or
            // null list falls back to the fixed label "ETH/ERC20" with no picker.
            linkArray = UserInfo.getInfo().getLinkArr();
            if ("OKEY".equals(currency)) {
                img_currency.setImageResource(R.drawable.currency_flag_okey);
            } else if ("USDT".equals(currency)) {
                img_currency.setImageResource(R.drawable.currency_flag_usdt);
            } else if ("USDC".equals(currency)) {
                img_currency.setImageResource(R.drawable.currency_flag_usdc);
                linkArray = UserInfo.getInfo().getUsdcLinkArr();
            }
            if (linkArray == null || linkArray.isEmpty()) {
                item_link.setIconShow(View.GONE);
                item_link.setTextShow("ETH/ERC20");
            } else {
                item_link.setIconShow(View.VISIBLE);
                // Keeps an already shown chain label and otherwise defaults to the first entry of
                // the list.
                if (StringUtil.isEmpty(item_link.getTextShow())) {
                    item_link.setTextShow(linkArray.get(0));
                }
                item_link.setTextOnClick(ClickItem.ClickViewFlag.TYPE, this);
            }
        }
        tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance") + ":" + getCurrencyBalance(currency) + currency);
        tv_receive.setText("0" + currency);
    }

    /**
     * Returns the availableBalance of the first virtual account whose currency matches, and "0.00"
     * when the currency is empty or no account matches.
     */
    private String getCurrencyBalance(String currency) {

        String balance = "0.00";
        if (!StringUtil.isEmpty(currency)) {
            for (Map obj : UserInfo.getInfo().getVirtualAccount()) {
                if (currency.equals(obj.get("currency"))) {
                    balance = (String) obj.get("availableBalance");
                    break;
                }
            }

        }

        return balance;
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing that error: amount,
     * then for address mode the chain, address and address prefix, and for mobile mode the country
     * and number.
     */
    private boolean isCanNext() {
        // 转出金额不为空//转出金额大于0
        if (0 == Util.getLongWithString(et_amount.getText().toString().trim())) {
            tv_amount_error.setText(LanguageReadUtil.getString(this, "transfer_amount_no"));//金额不能空
            tv_amount_error.setVisibility(View.VISIBLE);
            return false;
        }
        // Address mode: the chain must be flagged as chosen and an address picked or scanned; then
        // addresses on chains starting with "ETH" must begin with "0x" and those on chains
        // starting with "Tron" must begin with "T". Other chains skip the prefix check.
        if (transferType == 0) {
            if (!item_link.isFlag()) {
                item_link.setError();
                return false;
            }
            if (!addressFlag) {
                tv_address_error.setText(LanguageReadUtil
                        .getString(this, "universal_error_select_1").replace("XXXX",
                                LanguageReadUtil
                                        .getString(this, "withdraw_address")));//请选择提现地址！
                return false;
            } else {
                tv_address_error.setVisibility(View.INVISIBLE);
            }
            if (item_link.getTextShow().startsWith("ETH")) {
                if (!et_address.getText().toString().startsWith("0x")) {
                    item_link.setError(LanguageReadUtil.getString(this, "common_address_link_error"));
                    return false;
                }
            } else if (item_link.getTextShow().startsWith("Tron")) {
                if (!et_address.getText().toString().startsWith("T")) {
                    item_link.setError(LanguageReadUtil.getString(this, "common_address_link_error"));
                    return false;
                }
            } else {
                item_link.showCorrectly();
            }
        } else {
            //手机号有效性
            if (!countryFlag) {
                // Without a chosen country, the error reuses the country field's hint,
                // lower-cased, in place of XXXX in the "please select" text.
                String hintStr = tv_country.getHint().toString();
                if (!StringUtil.isEmpty(hintStr)) {
                    hintStr = hintStr.toLowerCase();
                }
                tv_mobile_error.setText(LanguageReadUtil
                        .getString(this, "universal_error_select_1").replace("XXXX", hintStr));
                tv_mobile_error.setVisibility(View.VISIBLE);
                return false;
            }

            else if (!mobileFlag) {
                //输入框图层警惕 输入框提示字体转移
                EditTextShowUtil.setError(this,tv_mobile_error,et_mobile,tv_mobile_hint);
                return false;
            } else {
                tv_mobile_error.setVisibility(View.INVISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is disabled at once to block double taps; each branch enables it again,
        // either directly when nothing follows or later in the matching result or dialog callback.
        v.setClickable(false);
        Util.keyboardHide(this, v);
        switch (v.getId()) {
            case R.id.tv_activity_transfer_max:
                // Fills in maxPayAccount from the last fee reply; the setSelection call is wrapped
                // because the text may be empty or shorter than expected.
                et_amount.setText(maxPayAccount);
                try {
                    et_amount.setSelection(et_amount.getText().toString().trim().length());
                } catch (Exception ignore) {
                }
                v.setClickable(true);
                break;
            case R.id.btn_activity_transfer_sure:
                // On a valid form the button stays disabled until the 1024 check reply enables it
                // again in onPostGet.
                if (isCanNext()) {
                    transfer();
                } else {
                    v.setClickable(true);
                }
                break;
            case R.id.et_activity_transfer_address:
            case R.id.img_activity_transfer_common:
            case R.id.img_transfer_mobile_common:
                // Address field and both book icons open the saved address list with the currency
                // and account number; the result returns under 1068, where all three views are
                // enabled again.
                startActivityForResult(
                        new Intent().setClass(this, CommonAddressActivity.class).
                                putExtra("DATA_CURRENCY", currency).
                                putExtra("DATA_ACCOUNT_NUMBER", getIntent().getExtras().
                                        getString("DATA_ACCOUNT_NUMBER")),
                        1068);
                break;
            case R.id.img_activity_transfer_scan:
                // The scanner opens at once only when the camera is already allowed; otherwise a
                // permission request (1044) is made and its callback opens the scanner.
                if (checkPermissions()) {
                    startActivityForResult(new Intent().setClass(this, ScanActivity.class),
                            1048);
                } else {
                    v.setClickable(true);
                }
                break;
            case R.id.layout_transfer_country:
                // The country picker reports back through onDialog under 1034, which enables the
                // layout again.
                new SearchCountryCodeDialog(this, this).showDialog();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * 检测相机权限
     */
    private boolean checkPermissions() {
        // Before API 23 permissions are granted at install, so the result is true; from API 23 a
        // missing CAMERA permission triggers the request and returns false.
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        1044);
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1044:
                img_scan.setClickable(true);
                // Re-checks the real permission state instead of reading grantResults, and opens
                // the scanner under 1048 only if the camera is now allowed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent().setClass(this, ScanActivity.class),
                            1048);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Country pick returned as an activity result: sets the flag icon from DATA_PATH and
            // the code as "+" plus DATA_NUMBER, then marks the country as chosen.
            case 1034:
                layout_country.setClickable(true);
                if (resultCode == RESULT_OK && !(data == null || data.getExtras().isEmpty())) {
                    String phone = data.getExtras().getString("DATA_NUMBER", "");
                    data.getExtras().getString("DATA_CODE", "");
                    LogUtil.log(phone);
                    img_country.setImageResource(data.getExtras().getInt("DATA_PATH"));
                    tv_country.setText("+" + phone);
                    countryFlag = true;
                }
                break;
            case 1068:
                et_address.setClickable(true);
                img_common.setClickable(true);
                img_mobile_common.setClickable(true);
                if (resultCode == RESULT_OK && !(data == null || data.getExtras() == null)) {
                    String address = data.getExtras().getString("DATA_ADDRESS", "");
                    String countryCode = data.getExtras().getString("DATA_COUNTRY", "");
                    String mobile = data.getExtras().getString("DATA_MOBILE", "");
                    String link = data.getExtras().getString("DATA_CODE", "");
                    // A saved entry with both country code and mobile switches the form to mobile
                    // mode; one with only an address switches to address mode. An entry with
                    // neither keeps the current mode.
                    if (!StringUtil.isEmpty(countryCode) && !StringUtil.isEmpty(mobile)) {
                        transferType = 1;
                        item_type.setTextShow(typeArray.get(1));
                        et_mobile.setText(mobile);
                        tv_country.setText(countryCode);
                        countryFlag = true;
                        if (!StringUtil.isEmpty(CityAndCountryList.getList(this)
                                .getCountryWithCountryCode(countryCode.replace("+", "")))) {
                            int icon = getResources().getIdentifier("national_flag_" + CityAndCountryList.getList(this)
                                            .getCountryWithCountryCode(countryCode.replace("+", "")).toLowerCase(Locale.ROOT),
                                    "drawable", getPackageName());
                            img_country.setImageResource(icon);
                            img_country.setVisibility(View.VISIBLE);
                        } else {
                            img_country.setVisibility(View.GONE);
                        }
                    } else if (!StringUtil.isEmpty(address)) {
                        item_type.setTextShow(typeArray.get(0));
                        transferType = 0;
                        // An empty chain code from the saved entry keeps the current chain label.
                        if (StringUtil.isEmpty(link)) {
                            item_link.setTextShow(item_link.getTextShow());
                        } else {
                            item_link.setTextShow(link);
                        }

                        et_address.setText(address);
                        addressFlag = true;
                        getFee();
                    }
                    // The saved entry's name goes into the note field in either mode, then
                    // setTransferType updates the visible fields and requests the fee.
                    item_name.setEditText(data.getExtras().getString("DATA_NAME"));
                    setTransferType();
                }
                break;
            case 1048://扫描二维码
                img_scan.setClickable(true);
                // A scanned code is put in the address field as read, with no format check; the
                // prefix check only runs later in isCanNext.
                if (resultCode == RESULT_OK && !(data == null || data.getExtras() == null)) {
                    et_address.setText(data.getExtras().getString("SCAN_CODE_RESULT"));
                    addressFlag = true;
                    getFee();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 网络请求提现
    private void transfer(String smsCode) {
        LoadingDialog.showDialog(this);
        HttpConnect
                .transfer(UserInfo.getInfo().getMobileWithCountryCode(),
                        mBundle.getExtras().getString("DATA_UNIQUEID"), tradeId, smsCode,
                        TransferActivity.this, 1070);
    }

    // 获取是否需要短信验证码
    private void getNeedMsg() {
        // Asks the server, with type "3", what extra verification the user needs; the reply comes
        // back under 1052.
        LoadingDialog.showDialog(this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3",
                TransferActivity.this, 1052);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // The DIALOG_FLAG values 1027 and 1026 match those given to NoticeDialog for the
                // server codes "98" and "99" in onPostGet: 1026 goes to login and 1027 also clears
                // the stored login. Both close the other activities in ActivityManager first.
                if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1034:
                // Country pick from SearchCountryCodeDialog, handled the same way as the 1034
                // activity result.
                layout_country.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String phone = msg.getData().getString("DATA_NUMBER", "");
                    msg.getData().getString("DATA_CODE", "");
                    LogUtil.log(phone);
                    img_country.setImageResource(msg.getData().getInt("DATA_PATH"));
                    tv_country.setText("+" + phone);
                    countryFlag = true;

                }
                break;
            case 1065:
                Util.keyboardHide(this, btn_sure);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // Submits the transfer with the code carried in DATA_CODE; nothing happens
                    // when the message has no data.
                    transfer(msg.getData().getString("DATA_CODE"));
                }
                break;
            case 1038:
                if (msg.getData() != null
                        && !msg.getData().isEmpty()) {
                    if (msg.getData().getBoolean("DIALOG_FLAG")) {
                        // A true DIALOG_FLAG opens the trade password dialog with type "4".
                        new TradePasswordDialog(this, this).showDialog("4");
                    }
                }
                break;
            case 1064:
                Util.keyboardHide(this, btn_sure);
                getNeedMsg();
                break;
            case 1037:
                if (item_link != null) {
                    item_link.setTextClickable(true);
                }
                if (item_type != null) {
                    item_type.setTextClickable(true);
                }
                // Picker results from SimpleDialog: flag 1024 is the chain picker and 1026 the
                // type picker, matching the flags set in onItemClick, and DATA_NUMBER is the index
                // chosen in linkArray or typeArray.
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {//链名称选择
                    item_link.setTextClickable(true);
                    if (msg.getData() != null
                            && msg.getData().size() > 0) {
                        item_link.setTextShow(linkArray.get(msg.getData()
                                .getInt("DATA_NUMBER")));
                        getFee();
                    }
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//转账类型选择
                    item_type.setTextClickable(true);
                    if (msg.getData() != null
                            && msg.getData().size() > 0) {
                        // The type is only applied on a real change; the mobile field is cleared
                        // and setTransferType swaps the fields and asks for a fresh fee.
                        if (transferType != msg.getData().getInt("DATA_NUMBER", 0)) {
                            transferType = msg.getData().getInt("DATA_NUMBER", 0);
                            item_type.setTextShow(typeArray.get(msg.getData()
                                    .getInt("DATA_NUMBER")));
                            et_mobile.setText("");
                            setTransferType();
                        }
                    }
                }
        }
    }

    /**
     * 获取交易单号
     */
    private String getTradeId() {
        // Builds the trade number as "TR" + user id + DateUtil.getSystemFormatTime() +
        // RandomUtil.getRandomNumStr(5); a new number is made for each submit.
        StringBuilder builder = new StringBuilder();
        builder.append("TR")
                .append(UserInfo.getInfo().getUserId())
                .append(DateUtil.getSystemFormatTime())
                .append(RandomUtil.getRandomNumStr(5));
        return builder.toString();
    }

    /**
     * 提现
     */
    private void transfer() {
        LoadingDialog.showDialog(this);
        tradeId = getTradeId();
        // Address mode sends the note, trimmed address, amount and chain label; mobile mode sends
        // blanks for these and passes country code plus number as the target. Both replies come
        // back under 1024.
        if (transferType == 0) {
            HttpConnect.transferCheck(UserInfo.getInfo().getMobileWithCountryCode(),
                    currency, item_name.getEditText(), et_address
                            .getText().toString().trim(), "" + Util
                            .getLongWithString(et_amount.getText()
                                    .toString().trim()), tradeId, item_link
                            .getTextShow(), TransferActivity.this, 1024);
        } else {
            HttpConnect.transferCheck(UserInfo.getInfo().getMobileWithCountryCode(),
                    currency, "", "", "" + Util
                            .getLongWithString(et_amount.getText()
                                    .toString().trim()), tradeId, "", tv_country.getText().toString()+et_mobile.getText().toString(), TransferActivity.this, 1024);
        }

    }
    /**
     * Requests a face verification id; the reply comes back under 1062.
     */
    private void getFaceId(String mobileWithCountryCode, String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(mobileWithCountryCode, type,this,1062);
    }
    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the user has left the screen; touching views or starting
        // activities then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1062: {
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                // On success the faceId is stored in OpenAccountInfo before FaceSafeVerifyActivity
                // opens with type 3 and this screen closes.
                if ("00".equals(map.get("code"))) {
                    Map map1 = (Map) map.get("data");
                    OpenAccountInfo.getInfo().setFaceId((String) map1.get("faceId"));
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).
                            putExtra("DATA_TYPE", 3));
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))
                            ? LanguageReadUtil.getString(this, "http_connect_connect_error")
                            : (String) map.get("msg"));
                }
            }
            break;
            case 1025: {//获取手续费
                LoadingDialog.closeDialog();
                Map feeMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(feeMap.get("code"))) {
                    Map data = (Map) feeMap.get("data");
                    // Missing keys default to "0", so a reply without maxFeeCur means no cap and
                    // one without feeRate makes calculateFee give at most the minimum fee.
                    minFeeCur = data.get("fee") != null ?
                            Util.getNumberWithString6((String) data.get("fee")) : "0";
                    maxFeeCur = data.get("maxFeeCur") != null ?
                            Util.getNumberWithString6((String) data.get("maxFeeCur")) : "0";
                    feeRate = data.get("feeRate") != null ?
                            Util.getNumberWithString6((String) data.get("feeRate")) : "0";

                    maxPayAccount = data.get("maxPayAccount") != null ?
                            Util.getNumberWithString6((String) data.get("maxPayAccount")) : "0";
                    // The label shows the server's base fee, not the rate-based value;
                    // calculateFee recomputes it on the next edit.
                    if (!StringUtil.isEmpty(getFeeAmount) && !"0".equals(getFeeAmount)) {
                        tv_fee.setText(data.get("fee") != null ?
                                Util.getNumberWithString6((String) data.get("fee")) + currency : "0" + currency);//手续费
                    }

                } else if ("98".equals(feeMap.get("code"))) {//需要重新登录
                    // The global isLoginOtherShow flag lets only one login-expired dialog show
                    // across the app, even when several replies fail at once; it is set to true
                    // here and not reset here.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(feeMap.get("code"))) {//其他设备登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) feeMap.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error")
                                    : (String) feeMap.get("msg"));
                }
            }
            break;
            case 1070: {//提现完成
                LoadingDialog.closeDialog();
                Map data = HttpConnectResult.getResult(msg.getData());
                // A null parsed result is treated as a connection error before any key is read.
                if (data == null) {
                    new NoticeDialog(this, this)
                            .showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if ("00".equals(data.get("code"))) {
                    //成功
                    startActivity(new Intent().setClass(this, CompleteActivity.class)
                            .putExtras(mBundle.getExtras())
                            .putExtra("DATA_notice", (String) data.get("msg"))
                            .putExtra("DATA_REMARK", data.get("data") != null && ((Map) data.get("data")).get("tips") != null ?
                                    (String) ((Map) data.get("data")).get("tips") : "")
                            .putExtra("DATA_TYPE", 4));
                    finish();
                } else if ("55".equals(data.get("code"))) {
                    new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) data.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error")
                                    : (String) data.get("msg"));
                } else if ("98".equals(data.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(data.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // 失败
                    new NoticeDialog(this, 1055, this).
                            showDialog(StringUtil.isEmpty((String) data.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error")
                                    : (String) data.get("msg"));
                }
            }
            break;
            case 1024: {//提现校验
                // The submit button is enabled again whatever the outcome, since it was disabled
                // in onClick for this request.
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                Map checkMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(checkMap.get("code"))) {
                    Map result = (Map) checkMap.get("data");
                    // The confirm dialog shows the server's view of the transfer: amount, fee
                    // ("0.00" if missing), total, and beneficiary name (decoded with
                    // Util.decodeSpecialStr) and number.
                    new WithdrawConfirmDialog(this, this) //提现-确认对话框,
                            .showDialog(currency, (String) result.get("txAmount"),
                                    result.get("fee") == null ? "0.00" : (String) result.get("fee"),//手续费
                                    (String) result.get("amount"), StringUtil.isEmpty((String) result
                                            .get("benAccountName")) ? "" :
                                            Util.decodeSpecialStr((String) result.get("benAccountName")),
                                    (String) result.get("benAccountNum"));
                    // mBundle is rebuilt from this reply; the available balance falls back to the
                    // locally known balance when the server sends none.
                    mBundle = new Intent();
                    mBundle.putExtra("DATA_FEE", result.get("fee") != null ?
                                    (String) result.get("fee") : "0.00")
                            .putExtra("DATA_balance",//可用余额
                                    result.get("balance") == null ?
                                            getCurrencyBalance(currency) : (String) result.get("balance"))
                            .putExtra("DATA_notice",
                                    result.get("settlementDate") != null ?
                                            (String) result.get("settlementDate") : "")//结算时间
                            .putExtra("DATA_amount",//输入金额
                                    (String) result.get("txAmount"))
                            .putExtra("DATA_TOTAL_AMOUNT", (String) result.get("amount"))
                            .putExtra("DATA_CURRENCY", (String) result.get("currency"))
                            .putExtra("DATA_NAME", (String) result.get("benAccountName"))// 收款账户名称
                            .putExtra("DATA_NUMBER", (String) result.get("benAccountNum"))
                            .putExtra("DATA_UNIQUEID", (String) result.get("uniqueId"))
                            .putExtra("DATA_id", tradeId);
                } else if ("98".equals(checkMap.get("code"))) {//需要重新登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(checkMap.get("code"))) {//其他设备登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) checkMap.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error")
                                    : (String) checkMap.get("msg"));
                }
            }
            break;
            case 1052: {//是否需要短信验证码
                LoadingDialog.closeDialog();
                Map resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("code"))) {
                    //是否需要手机验证码
                    Map result = (Map) resultMap.get("data");
                    // needMsg "1" sends the user to the verification code screen. Otherwise
                    // needPassport "1" sends users of type "1" to passport checks and all others
                    // to face verification; if neither is needed, the trade password screen opens
                    // with the DATA_CODE from the launching Intent.
                    if ("1".equals(result.get("needMsg"))) {
                        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class)
                                .putExtra("DATA_TYPE", 4));
                        finish();
                    } else {//是否需要身份证认证
                        if (result != null && result.get("needPassport") != null
                                && !StringUtil.isEmpty((String) result.get("needPassport"))
                                && "1".equals(result.get("needPassport"))) {//是否需要认证
                            if ("1".equals(UserInfo.getInfo().getUserType())) {
                                startActivity(new Intent()
                                        .setClass(this, VerifyPassportActivity.class)
                                        .putExtra("DATA_TYPE", 4));
                                finish();
                            } else {
                                getFaceId(UserInfo.getInfo().getMobileWithCountryCode(),
                                        "3");
                            }
                        } else {
                            //设置交易密码
                            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
                                    .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                                    .putExtra("DATA_NUMBER", ""));
                            finish();
                        }
                    }
                } else {
                    new NoticeDialog(this).
                            showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error")
                                    : (String) resultMap.get("msg"));
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(ClickItem item) {
        // Opens the matching picker; its choice comes back through onDialog under 1037 with flag
        // 1026 for transfer type and 1024 for chain.
        switch (item.clickViewFlag) {
            case SCOPE://binding.itemActivityTransferType
                // Rebuilds typeArray in the same way as onCreate, in case it is empty when the
                // picker is opened.
                if (typeArray == null || typeArray.isEmpty()) {
                    String[] strs = getResources().getStringArray(R.array.transfer_type_name);
                    typeArray = new ArrayList<>();
                    for (String str : strs) {
                        typeArray.add(LanguageReadUtil.getString(this, str));
                    }
                }
                Util.keyboardHide(this, item_type);
                new SimpleDialog(this, 1026, typeArray, this)
                        .showDialog(item_type.getTextHint());
                break;
            case TYPE://binding.itemActivityTransferLinkName
                Util.keyboardHide(this, item_link);
                new SimpleDialog(this, 1024, linkArray, this)
                        .showDialog(item_link.getTextHint());
                break;
            default:
                break;
        }
    }
}
