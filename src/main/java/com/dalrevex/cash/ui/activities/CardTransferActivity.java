/*
 * Runs a card transfer-out screen. The user picks EUR, USDT or USDC and enters an amount that is
 * capped at that currency's number of decimal places, to be moved between the card named by the
 * intent's DATA_NUMBER extra and the user's wallet account for that currency. Pressing next checks
 * the amount, creates an order through HttpConnect.cardChargeOrder, and shows the server's amount,
 * transaction amount and fee in a confirmation dialog. Dialog results then lead to a trade
 * password dialog, and the code returned with result 1065 is sent with the same order number
 * through HttpConnect.cardTransfer. Server replies arrive in onPostGet and dialog results in
 * onDialog, each keyed by message code, while the fields currency, indexNum, accountNumber,
 * balance and orderNo carry state between these callbacks.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardTransferBinding;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.CardDepositConfirmDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardTransferActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * Used only by setInitText to set the localized labels; the other views are found by id in the
     * same inflated layout.
     */
    ActivityCardTransferBinding binding;
    TextView tv_max, tv_amount_currency, tv_pay_type, tv_balance;
    TextView tv_currency;
    EditText et_amount;
    ImageView img_type;
    Button btn_next;
    LinearLayout layout_currency, layout_amount;

    /**
     * The selected currency, always one of the currencyArr entries. It drives the balance lookup,
     * the decimal limit, the account choice and how amounts are converted for both requests.
     */
    String currency = "EUR";// 币种
    /**
     * Maximum digits after the decimal point in et_amount. setTxt sets it to 2 for EUR and 6 for
     * USDT and USDC, and the text watcher enforces it.
     */
    int indexNum = 2;// 保留小数位数
    int payType = 1;// 支付币种，1：EUR，2：USDT, 3:USDC
    /**
     * Wallet account id for the current currency, filled by setTxt from UserInfo. It is sent as
     * accountNum and handed to the next screens.
     */
    String accountNumber = "";// 资产账户
    /**
     * Card balance text for the current currency as found by setBalance, or empty when no entry
     * matches. The max button copies it into the amount field.
     */
    String balance = "";

    TextView tv_card_number, tv_card_type;
    /**
     * Set by transferCheck on each valid next press. cardTransfer reuses it, so the transfer
     * refers to the same order the confirmation was built from.
     */
    String orderNo;//订单号
    /**
     * Built on the first currency tap. Dialog result 1037 returns an index into this list, so the
     * order of entries decides which currency is picked.
     */
    List<String> currencyArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run after binding is assigned, because it writes through binding's views.
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "trade_type_out"));
        btn_next = findViewById(R.id.btn_card_transfer_next);
        btn_next.setOnClickListener(this);
        tv_max = findViewById(R.id.tv_activity_withdraw_all);
        tv_max.setOnClickListener(this);

        layout_amount = findViewById(R.id.layout_amount);
        img_type = findViewById(R.id.img_exchange_currency);
        et_amount = findViewById(R.id.et_card_transfer_amount);
        tv_amount_currency = findViewById(R.id.tv_exchange_currency);
        tv_pay_type = findViewById(R.id.tv_card_transfer_account_name);
        tv_balance = findViewById(R.id.tv_card_transfer_account_number);
        layout_currency = findViewById(R.id.layout_card_transfer_currency);
        tv_currency = findViewById(R.id.tv_card_transfer_currency);
        layout_currency.setOnClickListener(this);

        tv_card_number = findViewById(R.id.tv_card_number);
        tv_card_type = findViewById(R.id.tv_card_type);


        // Attaches the text watcher before setTxt runs, so the setText calls in setTxt already
        // pass through the decimal limit.
        initView();

        // The launching intent must carry extras. DATA_NUMBER is also the card key for setBalance
        // and the card field sent in both requests.
        tv_card_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
        tv_card_type.setText(getIntent().getExtras().getString("DATA_NAME"));

        // Applies the default EUR settings: decimals, hint, flag, wallet label, balance and
        // account.
        setTxt();
    }

    private void setInitText() {
        binding.cardTo.setText(LanguageReadUtil.getString(this, "withdraw_to"));
        binding.cardFrom.setText(LanguageReadUtil.getString(this, "withdraw_from"));
        binding.cardTransferType.setText(LanguageReadUtil.getString(this, "transfer_type"));
        binding.cardAmount.setText(LanguageReadUtil.getString(this, "transfer_detail_amount"));
        binding.btnCardTransferNext.setText(LanguageReadUtil.getString(this, "trade_type_out"));
        binding.tvActivityWithdrawAll.setText(LanguageReadUtil.getString(this, "withdraw_max"));
    }

    private void initView() {
        // 焦点监听
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The container's selected state follows the field's focus.
                layout_amount.setSelected(hasFocus);
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Cuts extra decimals. With indexNum 2, "12.345" has 6 chars and the dot at index
                // 2, so 6-1-2=3 > 2, and the text becomes subSequence(0, 2+2+1) = "12.34" with the
                // caret at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > indexNum) {
                        s = s.toString().subSequence(0, s.toString()
                                .indexOf(".") + indexNum + 1);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret after the dot, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reset to "0", while "0.5"
                // is kept. Each setText here fires the watcher again, and that nested pass finds
                // the corrected text already valid.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        // A valid next press leaves the button disabled, so returning to this screen turns it back
        // on.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }

    private void setBalance() {
        // Cleared before the search, so a card or currency without an entry shows an empty balance
        // rather than the previous currency's value.
        balance = "";
        tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance") + ":" + balance + currency);
        // Each CardInfo entry is one card, matched by intactCardNo against DATA_NUMBER. Its "info"
        // list holds one map per currency with a balance, and the first match sets the label and
        // ends the search.
        for (Map map : CardInfo.getInfo().getList()) {
            if (!getIntent().getExtras().getString("DATA_NUMBER").equals(map.get("intactCardNo"))) {
                continue;
            }
            for (Map descMap : (List<Map>) map.get("info")) {
                if (descMap.get("currency").equals(currency)) {
                    balance = (String) descMap.get("balance");
                    tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance") + ":" + balance + currency);
                    return;
                }
            }
        }
    }

    /**
     * Applies the settings for the current currency. Each branch sets indexNum before re-setting
     * the amount text, so the watcher trims the existing input to the new limit.
     */
    private void setTxt() {
        if ("EUR".equals(currency)) {
            tv_currency.setText(currency);
            payType = 1;
            indexNum = 2;
            setBalance();
            et_amount.setHint("0.00");

            // Setting the same trimmed text again fires the watcher with the new indexNum. For
            // example, "1.123456" entered under USDT becomes "1.12" after switching to EUR, and
            // the caret moves to the end.
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_eur);
            tv_amount_currency.setText(currency);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "withdraw_wallet"));
            // EUR takes accountId from the real account map, when that map is present and not
            // empty.
            if (UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().size() > 0) {
                accountNumber = (String) UserInfo.getInfo().getRealAccount().get("accountId");
            }
        } else if ("USDT".equals(currency)) {
            tv_currency.setText(currency);
            payType = 2;
            indexNum = 6;
            setBalance();
            et_amount.setHint("0.000000");
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_usdt);
            tv_amount_currency.setText(currency);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "usdt_wallet"));
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                // Takes the first virtual account whose currency is USDT.
                for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                    if ("USDT".equals(map.get("currency"))) {
                        accountNumber = (String) map.get("accountId");
                        break;
                    }
                }
            }
        } else if ("USDC".equals(currency)) {
            tv_currency.setText(currency);
            payType = 3;
            indexNum = 6;
            setBalance();
            et_amount.setHint("0.000000");
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_usdc);
            tv_amount_currency.setText(currency);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "usdc_wallet"));
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                // Takes the first virtual account whose currency is USDC.
                for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                    if ("USDC".equals(map.get("currency"))) {
                        accountNumber = (String) map.get("accountId");
                        break;
                    }
                }
            }
        }
    }

    /**
     * 单击响应
     */
    @Override
    public void onClick(View v) {
        // Disabled at once to block repeated taps. Every branch re-enables it except a valid next
        // press, which stays disabled until the 1024 reply, onActivityResult or onResume.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_card_transfer_currency:
                Util.keyboardHide(this, v);
                // Built once and then reused, keeping the indexes returned by the dialog stable.
                if (currencyArr == null || currencyArr.isEmpty()) {
                    currencyArr = new ArrayList<>();
                    currencyArr.add("EUR");
                    currencyArr.add("USDT");
                    currencyArr.add("USDC");
                }
                new SimpleDialog(this, 1, currencyArr, this)
                        .showDialog(LanguageReadUtil.getString(this, "card_deposit_type"));
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.tv_activity_withdraw_all:
                // Fills the field from the looked-up balance, and the watcher then limits its
                // decimals.
                et_amount.setText(Util.deleteZeroAndPoint(balance));
                et_amount.setSelection(et_amount.getText().toString().trim().length());
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.btn_card_transfer_next:

                // On success the button stays disabled while the order request runs.
                if (isCanNext()) {
                    transferCheck();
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

    /**
     * Order number built as "BV", then the user id, then DateUtil's formatted current time, then
     * five random digits. For user id 42 that is "BV42", the time text, and something like
     * "07315".
     */
    public String getTradeId() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("BV");
        buffer.append(UserInfo.getInfo().getUserId());
        buffer.append(DateUtil.getSystemFormatTime());
        buffer.append(RandomUtil.getRandomNumStr(5));
        return buffer.toString();
    }

    /**
     * Sends the original extras plus DATA_TYPE 13, order number, currency, account and amount to
     * TradePasswordActivity. Its result returns to onActivityResult under request code 1070.
     */
    private void getToNext() {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("DATA_TYPE", 13);
        bundle.putString("DATA_id", orderNo);
        bundle.putString("DATA_CURRENCY", currency);
        bundle.putString("DATA_ACCOUNT_NUMBER", accountNumber);
        bundle.putString("DATA_amount", et_amount.getText().toString().trim());
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1070);
    }

    /**
     * Shows the loading dialog and sends the transfer. The reply comes back in onPostGet under
     * code 1070, where the dialog is closed.
     */
    private void cardTransfer(String pin) {
        LoadingDialog.showDialog(this);
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        // EUR amounts go through Util.getLongWithString2 and the others through
        // Util.getLongWithString, the same split transferCheck uses, so both requests carry the
        // amount in the same form.
        map.put("amount", "EUR".equals(currency) ? ("" + Util.getLongWithString2(et_amount.getText().toString().trim())) :
                ("" + Util.getLongWithString(et_amount.getText().toString().trim())));
        map.put("currency", currency);
        // The PIN passes through DES.encryptDES before it is put in the request.
        map.put("pin", DES.encryptDES(pin, "CHANGEME"));
        map.put("accountNum", accountNumber);
        // Falls back to "" if the extra is missing.
        map.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));
        HttpConnect.cardTransfer(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1070);
    }

    private boolean isCanNext() {
        // Rejects empty or non-positive input: "", "0" and "0.00" all show the notice and return
        // false.
        if (StringUtil.isEmpty(et_amount.getText().toString().trim()) || 0 >= Util.getStringDouble(et_amount.getText().toString().trim())) {
            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "transfer_amount_no"));
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Request code of TradePasswordActivity, started from getToNext.
            case 1070:
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                // Only RESULT_OK moves on; any other result just leaves the button enabled again.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    bundle.putInt("DATA_TYPE", 13);
                    bundle.putString("DATA_CURRENCY", currency);
                    bundle.putString("DATA_NUMBER", accountNumber);
                    bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_NUMBER"));
                    bundle.putString("DATA_amount", et_amount.getText().toString().trim());
                    // The returned intent's extras are added after this bundle, so a key present
                    // in both takes the returned value.
                    startActivity(new Intent(this, CompleteActivity.class).putExtras(bundle).putExtras(intent.getExtras()));
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    /**
     * 创建订单并获取确认信息
     */
    private void transferCheck() {
        // The loading dialog is closed in onPostGet case 1024.
        LoadingDialog.showDialog(this);
        // A fresh order number on every attempt.
        orderNo = getTradeId();
        // The amount uses the same currency-based conversion as cardTransfer. The card number
        // comes from DATA_NUMBER, and the reply arrives as code 1024.
        HttpConnect.cardChargeOrder(UserInfo.getInfo().getMobileWithCountryCode(), orderNo, currency,
                "2", "EUR".equals(currency) ? ("" + Util.getLongWithString2(et_amount.getText().toString().trim())) : ("" + Util.getLongWithString(et_amount.getText().toString().trim())),
                "", getIntent().getExtras().getString("DATA_NUMBER", ""), "1", "", accountNumber, "", this, 1024);
    }

    /**
     * 服务器返回数据处理
     */
    @Override
    public void onPostGet(Message msg) {
        // Ignores replies that arrive after the screen has started closing, so no dialog or
        // activity is started from a finished activity.
        if (this.isFinishing() || isDestroyed()) return;
        switch (msg.what) {
            // Reply to getNeedMsg. needMsg "1" opens the verification code screen. needPassport
            // "1" opens the passport screen for user type "1", and otherwise requests a face id.
            // Any other reply opens SetTradePasswordActivity with the DATA_CODE extra. Each
            // screen-opening path finishes this activity.
            case 1052://消息验证码
                LoadingDialog.closeDialog();
                Map NeedMsgResults;
                Map NeedMsgResult = HttpConnectResult.getResult(msg.getData());

                if (NeedMsgResult != null && "00".equals(NeedMsgResult.get("code"))) {//成功
                    NeedMsgResults = (Map) NeedMsgResult.get("data");

                    if ("1".equals(NeedMsgResults.get("needMsg"))) {
                        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));
                        finish();
                    } else if (NeedMsgResults != null
                            && NeedMsgResults.get("needPassport") != null
                            && !StringUtil.isEmpty((String) NeedMsgResults.get("needPassport"))
                            && "1".equals(NeedMsgResults.get("needPassport"))) {//是否需要护照认证


                        if ("1".equals(UserInfo.getInfo().getUserType())) {

                            startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));
                            finish();
                        } else {

                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                        }

                    } else {
                        startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", "")).putExtra("DATA_NUMBER", ""));
                        finish();
                    }
                } else {//失败
                    // Uses the generic connection message when the reply or its msg is missing.
                    if (NeedMsgResult == null || StringUtil.isEmpty((String) NeedMsgResult.get("msg"))) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        new NoticeDialog(this).showDialog((String) NeedMsgResult.get("msg"));

                    }
                }
                break;
            // Reply to the order request from transferCheck. The next button is re-enabled
            // whatever the outcome.
            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                Map result = HttpConnectResult.getResult(msg.getData());
                if (result == null) {
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if ("00".equals(result.get("code"))) {//成功
                    Map<String, Object> map = (Map<String, Object>) result.get("data");
                    // Missing fields fall back to local values: amount becomes the input added to
                    // "0.00" through Util.stringAdd, txAmount becomes the raw input, and fee
                    // becomes "0.00".
                    new CardDepositConfirmDialog(this, this).showDialog(currency,
                            map.get("amount") == null ?
                                    ("" + Util.stringAdd(et_amount.getText().toString().trim(), "0.00")) :
                                    (String) map.get("amount"),
                            map.get("txAmount") == null ? et_amount.getText().toString().trim() : (String) map.get("txAmount"),
                            map.get("fee") != null ? (String) map.get("fee") : "0.00");
                } else if ("98".equals(result.get("code"))) {
                    // The application-wide flag lets only one session dialog show at a time. Flags
                    // 1027 and 1026 are read back in onDialog case 1028.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {//失败
                    if (StringUtil.isEmpty((String) result.get("msg"))) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        new NoticeDialog(this).showDialog((String) result.get("msg"));
                    }
                }
                break;
            // Stores the face id in OpenAccountInfo, then opens FaceSafeVerifyActivity with type 3
            // and closes this screen.
            case 1062: //getFaceId返回
                LoadingDialog.closeDialog();
                Map getFaceIdResult = HttpConnectResult.getResult(msg.getData());
                if (getFaceIdResult != null && "00".equals(getFaceIdResult.get("code"))) {//成功
                    Map getFaceIdResults = (Map) getFaceIdResult.get("data");
                    OpenAccountInfo.getInfo().setFaceId((String) getFaceIdResults.get("faceId"));

                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
                            .putExtra("DATA_TYPE", 3));
                    finish();
                } else {//失败
                    if (getFaceIdResult == null || StringUtil.isEmpty((String) getFaceIdResult.get("msg"))) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        new NoticeDialog(this).showDialog((String) getFaceIdResult.get("msg"));
                    }
                }
                break;
            // Reply to cardTransfer.
            case 1070:
                LoadingDialog.closeDialog();
                Map resultCard = HttpConnectResult.getResult(msg.getData());
                if (resultCard == null) {
                    new NoticeDialog(this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                } else if ("00".equals(resultCard.get("code"))) {//成功
                    // On success, DATA_NUMBER is overwritten with the wallet account, and the card
                    // number moves to DATA_data. The server's msg becomes DATA_notice, and
                    // data.tips becomes DATA_REMARK, or "" when absent.
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    bundle.putInt("DATA_TYPE", 13);
                    bundle.putString("DATA_CURRENCY", currency);
                    bundle.putString("DATA_NUMBER", accountNumber);
                    bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_NUMBER"));
                    bundle.putString("DATA_amount", et_amount.getText().toString().trim());
                    bundle.putString("DATA_notice", (String) resultCard.get("msg"));
                    bundle.putString("DATA_REMARK",
                            (resultCard.get("data") == null || ((Map<String, Object>) resultCard.get("data")).get("tips") == null) ?
                                    "" : (String) ((Map<String, Object>) resultCard.get("data")).get("tips"));
                    startActivity(new Intent(this, CompleteActivity.class).putExtras(bundle));
                    finish();
                } else if ("55".equals(resultCard.get("code"))) {
                    new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) resultCard.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultCard.get("msg"));
                } else if ("98".equals(resultCard.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(resultCard.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {//失败
                    // Other failures show the message with dialog flag 1055.
                    new NoticeDialog(this, 1055, this).showDialog(StringUtil.isEmpty((String) resultCard.get("msg")) ?
                            LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultCard.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Triggered by dialog result 1064. The reply is handled in onPostGet under code 1052.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1052);
    }

    // 获取faceId
    private void getFaceId(String account, String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(account, type, this, 1062);
    }

    /**
     * 对话框返回
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // Re-enables the action bar's left button before acting on the flag.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flags 1026 and 1051 go to LoginActivity. Flag 1027 goes to BeginActivity and
                // calls LoginOutUtil.clean. Each calls ActivityManager's closeList and finishes
                // this screen.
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
                break;
            case 1064:
                Util.keyboardHide(this, btn_next);
                getNeedMsg();
                break;
            case 1038:
                // Empty data is ignored, and only a true DIALOG_FLAG opens the trade password
                // dialog with type "13".
                if (msg.getData() == null || msg.getData().isEmpty()) {
                } else if (msg.getData().getBoolean("DIALOG_FLAG", false)) {
                    new TradePasswordDialog(this, this).showDialog("13");
                }
                break;
            case 1065:
                Util.keyboardHide(this, btn_next);
                // Passes the DATA_CODE string from the dialog to cardTransfer as the PIN. Empty
                // data does nothing.
                if (msg.getData() == null || msg.getData().isEmpty()) {
                } else {
                    cardTransfer(msg.getData().getString("DATA_CODE"));
                }
                break;
            case 1037:
                // Re-enables the currency row. Flag 1 matches the type passed to SimpleDialog in
                // onClick, and the returned index picks the entry from currencyArr before setTxt
                // reapplies the settings.
                layout_currency.setClickable(true);
                layout_currency.setEnabled(true);
                if (msg.getData() == null || msg.getData().isEmpty()) {
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    currency = currencyArr.get(msg.getData().getInt("DATA_NUMBER", 0));
                    tv_currency.setText(currency);
                    setTxt();
                }
                break;
            default:
                break;
        }
    }
}
