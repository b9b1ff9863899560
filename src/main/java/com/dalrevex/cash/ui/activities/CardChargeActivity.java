/*
 * Runs the screen that tops up a card from a chosen currency (EUR, USDT or USDC) and a chosen
 * funding source, from amount entry through to the server charge. onCreate sets the screen up,
 * then sends the fee, common-account and charge-rate requests. Every result comes back in
 * onPostGet, keyed by request code. Amount edits run through a TextWatcher that trims decimals and
 * recomputes saleFee from the rates that the rate response stored in CardInfo. Next either opens
 * CardChargeCodeActivity for address pay types or creates an order (1025); its response builds
 * mIntent, which dialog callbacks in onDialog later read to send the final charge (1070).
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardChargeBinding;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.CardChargePayDialog;
import com.dalrevex.cash.ui.dialogs.CardWithdrawConfirmDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.ui.dialogs.ToastShowDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both network callbacks (onPostGet) and dialog callbacks (onDialog).
 * Each request or dialog is told apart only by its integer code.
 */
public class CardChargeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    ActivityCardChargeBinding binding;
    EditText et_amount;
    TextView tv_balance, tv_amount_currency;
    TextView tv_fee, tv_currency;
    TextView tv_max,tv_pay_type;
    LinearLayout layout_type, layout_currency;
    ImageView img_type;
    Button btn_next;

    /**
     * freeBalance is the fee-free allowance for the current currency, copied from CardInfo in
     * setFee. saleFee is the fee that setFee last computed as a display string, and the order and
     * confirm steps reuse it.
     */
    String freeBalance, saleFee;
    /**
     * Largest payable amount from the 1024 fee response, already scaled back to a decimal string.
     * It stays null until that response succeeds.
     */
    private String maxPayAccount;

    /**
     * accountNumber and walletBalance are refreshed by setBalance from the UserInfo account
     * matching currency. Pay type 2 instead sets accountNumber to the stored withdraw account
     * number.
     */
    String accountName = "", accountNumber = "", walletBalance = "0.00";
    /**
     * Funding source code. 1 is the EUR wallet, 2 the stored withdraw account, 3 and 5 the USDT
     * and USDC wallets, and 4 and 6 the USDT and USDC address flows, which skip the amount check
     * and the order request.
     */
    int payType = 1;
    String currency = "EUR";
    /**
     * Maximum digits allowed after the decimal point in the amount field: 2 for EUR, 6 for USDT
     * and USDC. The TextWatcher enforces it.
     */
    int indexNum = 2;

    LinearLayout layout_amount;
    /**
     * Built only by a successful 1025 order response. cardCharge reads every charge parameter from
     * its extras, so it needs that response to have arrived first.
     */
    Intent mIntent;
    /**
     * Choices shown by the currency dialog. A dialog result's DATA_NUMBER is used as an index into
     * this list.
     */
    List<String> currencyArr;
    String cardAsn= "", orderNo="";

    TextView tv_card_number, tv_card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "trade_type_in"));

        // DATA_NUMBER from the launching intent is the card identifier. It is stored here and also
        // sent with the order and forwarded to the address flow.
        cardAsn = getIntent().getExtras().getString("DATA_NUMBER", "");
        btn_next = findViewById(R.id.btn_card_charge_next);
        btn_next.setOnClickListener(this);

        layout_amount = findViewById(R.id.layout_amount);
        et_amount = findViewById(R.id.et_card_charge_amount);
        tv_fee = findViewById(R.id.tv_card_charge_fee);
        tv_amount_currency = findViewById(R.id.tv_exchange_currency);
        tv_pay_type = findViewById(R.id.tv_card_charge_type);
        tv_balance = findViewById(R.id.tv_card_charge_balance);
        tv_currency = findViewById(R.id.tv_card_charge_currency);
        tv_max = findViewById(R.id.tv_activity_withdraw_all);
        img_type = findViewById(R.id.img_card_charge_type);
        tv_max.setOnClickListener(this);

        layout_currency = findViewById(R.id.layout_card_charge_currency);
        layout_currency.setOnClickListener(this);
        layout_type = findViewById(R.id.layout_card_charge_type);
        layout_type.setOnClickListener(this);

        tv_card_number = findViewById(R.id.tv_card_number);
        tv_card_type = findViewById(R.id.tv_card_type);

        // initView must run before setTxt. setTxt rewrites the amount text, and the watcher
        // attached here is what recomputes the fee.
        initView();

        tv_card_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
        tv_card_type.setText(getIntent().getExtras().getString("DATA_NAME"));

        // setTxt applies the default EUR settings and ends by sending the fee/max request.
        // getCommonList and getRate then fill the withdraw account and the fee rates
        // asynchronously.
        setTxt();
        getCommonList();
        getRate();
    }

    private void setInitText() {
        binding.cardFrom.setText(LanguageReadUtil.getString(this, "withdraw_from"));
        binding.cardTo.setText(LanguageReadUtil.getString(this, "withdraw_to"));
        binding.cardTransferType.setText(LanguageReadUtil.getString(this, "transfer_type"));
        binding.cardAmount.setText(LanguageReadUtil.getString(this, "transfer_detail_amount"));
        binding.tvActivityWithdrawAll.setText(LanguageReadUtil.getString(this, "withdraw_max"));
        binding.btnCardChargeNext.setText(LanguageReadUtil.getString(this, "trade_type_in"));
    }

    /**
     * Finds the account id for the current currency and requests the fee and maximum for the typed
     * amount. EUR uses the real account. The others take the first virtual account whose currency
     * matches, so accountId stays empty when none matches. Empty or non-positive amounts are sent
     * as "0".
     */
    private void getFee() {
        LogUtil.log("getFee:currency=" + currency);
        String accountId = "";
        if ("EUR".equals(currency)) {
            accountId = (String) UserInfo.getInfo().getRealAccount().get("accountId");
        } else {
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                    LogUtil.log("getFee:map.currency=" + map.get("currency"));
                    if (!StringUtil.isEmpty(currency) && currency.equals(map.get("currency"))) {
                        accountId = (String) map.get("accountId");
                        break;
                    }
                }
            }
        }
        String amount = et_amount.getText().toString();
        if (StringUtil.isEmpty(amount) || !Util.isBig(amount, "0")){
            amount = "0";
        }
        getMax(amount, accountId);
    }

    /**
     * Converts the amount with getLongWithString2 for EUR and getLongWithString for other
     * currencies, the same pairing used for the order and the charge. It also picks the trade code
     * that differs by currency, then sends request 1024. The loading dialog it opens is closed in
     * the 1024 branch of onPostGet.
     */
    private void getMax(String amount, String accountId){
        String money = "";
        String trade = "";
        if ("EUR".equals(currency)) {
            money = Util.getLongWithString2(amount) + "";
            trade = "1216";
        } else {
            money = Util.getLongWithString(amount) + "";
            trade = "1218";
        }
        LoadingDialog.showDialog(this);
        HttpConnect.getTradeFee(UserInfo.getInfo().getMobileWithCountryCode(), trade, "", "", money, currency, accountId, this, 1024);
    }

    /**
     * Request 1067 runs without a loading dialog, and its failure codes are ignored. Its only
     * effect is to set the withdraw account name and number that pay type 2 relies on.
     */
    public void getCommonList() {
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), "", "2", this, 1067);
    }

    /**
     * Request 1026 returns fee rates and fee-free balances for all three currencies. Until it
     * succeeds, setFee works with whatever CardInfo already holds.
     */
    private void getRate() {
        LoadingDialog.showDialog(this);
        HttpConnect.cardGetChargeRate(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * Shows the available balance for the current currency and records its account id and balance.
     * If no matching account exists, accountNumber and walletBalance keep their previous values
     * and the balance line is left as it was. The max link is shown in every case.
     */
    private void setBalance() {
        if ("EUR".equals(currency)) {
            if (UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().size() > 0) {
                accountNumber = (String) UserInfo.getInfo().getRealAccount().get("accountId");
                walletBalance = (String) UserInfo.getInfo().getRealAccount().get("availableBalance");

                tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance")
                        + ":" + Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")) + currency);
                tv_balance.setVisibility(View.VISIBLE);
            }
            tv_max.setVisibility(View.VISIBLE);
        } else {
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                    if (currency.equals(map.get("currency"))) {
                        accountNumber = (String) map.get("accountId");
                        walletBalance = (String) map.get("availableBalance");

                        tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance")
                                + ":" + Util.numberShow((String) map.get("availableBalance")) + currency);
                        tv_balance.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            tv_max.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the pay type, decimal limit, hint and icons to the default source for the selected
     * currency. Setting the trimmed text again fires the TextWatcher, which recomputes the fee. It
     * then refreshes the balance and asks the server for a new maximum. A currency other than
     * these three skips straight to the balance and fee steps.
     */
    private void setTxt() {
        if ("EUR".equals(currency)) {
            tv_currency.setText(currency);
            payType = 1;
            indexNum = 2;
            et_amount.setHint("0.00");
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_eur);
            tv_amount_currency.setText(currency);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "account_wallet_name"));

        } else if ("USDT".equals(currency)) {
            tv_currency.setText(currency);
            tv_amount_currency.setText(currency);
            payType = 3;
            indexNum = 6;
            et_amount.setHint("0.000000");
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_usdt);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "usdt_wallet"));
        }
        else if ("USDC".equals(currency)) {
            tv_currency.setText(currency);
            tv_amount_currency.setText(currency);
            payType = 5;
            indexNum = 6;
            et_amount.setHint("0.000000");
            et_amount.setText(et_amount.getText().toString().trim());
            et_amount.setSelection(et_amount.getText().toString().trim().length());
            img_type.setImageResource(R.drawable.currency_flag_usdc);
            tv_pay_type.setText(LanguageReadUtil.getString(this, "usdc_wallet"));
        }
        setBalance();
        getFee();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is disabled first to block repeated taps. Each branch must re-enable
        // it. The pay-type row is re-enabled by dialog callbacks 1034 or 1030 or by onResume. The
        // next button stays disabled on success until the 1025 response or onResume.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_card_charge_currency:
                Util.keyboardHide(this, v);
                // Falls back to the three built-in currencies when the list was never filled.
                if (currencyArr == null || currencyArr.isEmpty()) {
                    currencyArr = new ArrayList<>();
                    currencyArr.add("EUR");
                    currencyArr.add("USDT");
                    currencyArr.add("USDC");
                }
                new SimpleDialog(this, 1, currencyArr, this).showDialog(LanguageReadUtil.getString(this, "withdraw_type"));
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.layout_card_charge_type:
                Util.keyboardHide(this, layout_type);
                new CardChargePayDialog(this, this).showDialog(currency, payType);
                break;
            case R.id.btn_card_charge_next:
                if (isCanNext()) {

                    // Address pay types hand off to CardChargeCodeActivity with the card id and
                    // currency. No amount or order is created here.
                    if (payType == 4 || payType == 6){

                        startActivity(new Intent().setClass(this, CardChargeCodeActivity.class)
                                .putExtra("DATA_NAME", "")
                                .putExtra("DATA_NUMBER", cardAsn)
                                .putExtra("DATA_CURRENCY", currency)
                        );
                    }else {
                        setChargeOrder();
                    }

                }else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.tv_activity_withdraw_all:
                // If the wallet has funds but the server's maximum is not positive, the fee would
                // take the whole balance, so a notice is shown instead of filling the field.
                // Otherwise the maximum is copied into the amount field, and the cursor is moved
                // to its end only when the value is non-empty.
                if (Util.isBig(walletBalance, "0") && !Util.isBig(maxPayAccount, "0")){
                    ToastShowDialog.showSuccessToast(this, LanguageReadUtil.getString(this, "withdraw_balance_fee"));
                } else {
                    et_amount.setText(maxPayAccount);
                    if (!StringUtil.isEmpty(maxPayAccount)){
                        et_amount.setSelection(et_amount.getText().toString().trim().length());
                    }
                }
                v.setEnabled(true);
                v.setClickable(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    /**
     * 获取订单号
     */
    public String getTradeId() {
        // Builds an order number from the prefix "BV", the user id, the formatted system time and
        // five random digits. For example, user 42 would give "BV42" followed by the time text
        // and, say, "03917".
        return "BV" + UserInfo.getInfo().getUserId()
                + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Stores the new order number in orderNo so the 1025 response can put it in mIntent as
     * DATA_id. That same number is later sent by cardCharge.
     */
    private void setChargeOrder() {
        orderNo = getTradeId();
        LoadingDialog.showDialog(this);
        // This local variable shadows the field of the same name, so the field is not changed. It
        // is filled only for pay type 2, from the withdraw account name that the 1067 response
        // stored.
        String accountName = "";
        if (payType == 2){
            accountName = StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? "" : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName());;
        }
        // The amount and saleFee are scaled with the same EUR/non-EUR converters as getMax. The
        // card id is re-read from the launch extras, and the "1" argument sits in the slot that
        // cardCharge fills as tradeType. The response arrives as request 1025.
        HttpConnect.cardChargeOrder(UserInfo.getInfo().getMobileWithCountryCode(),
                orderNo,
                currency,
                "1",
                "EUR".equals(currency) ? Util.getLongWithString2(et_amount.getText().toString().trim()) + "" : Util.getLongWithString(et_amount.getText().toString().trim()) + "",
                "EUR".equals(currency) ? Util.getLongWithString2(saleFee) + "" : Util.getLongWithString(saleFee) + "",
                getIntent().getExtras().getString("DATA_NUMBER"),
                payType + "",
                "",
                accountNumber,
                accountName,
                CardChargeActivity.this,
                1025);
    }

    /**
     * Address pay types always pass. Otherwise an empty amount, or one that parses to 0 or less,
     * shows an error dialog and blocks the order.
     */
    private boolean isCanNext() {
        if (payType == 4 || payType == 6){
            return true;
        }
        if (StringUtil.isEmpty(et_amount.getText().toString().trim()) || 0.0 >= Util.getStringDouble(et_amount.getText().toString().trim())) {
            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "currency_exchange_amount_error"));
            return false;
        }
        return true;
    }

    /**
     * Only the part of the amount above the fee-free balance is charged, at the currency's rate,
     * with negatives clamped to zero. For example, amount 150, free balance 100 and rate 0.01 give
     * (150 - 100) * 0.01 = 0.5. Amount 80 gives -20, which clamps to 0, so the fee is 0. EUR is
     * formatted with doubleToStr and the others with doubleToStr4.
     */
    private void setFee(String amount) {
        String freePoint = "";
        if (currency.equals("EUR")){
            freeBalance = CardInfo.getInfo().getEurFeeBalance();
            freePoint = CardInfo.getInfo().getFeeRate();
        } else  if (currency.equals("USDT")){
            freeBalance = CardInfo.getInfo().getUsdtFeeBalance();
            freePoint = CardInfo.getInfo().getUsdtFeeRate();
        } else  {
            freeBalance = CardInfo.getInfo().getUsdcFeeBalance();
            freePoint = CardInfo.getInfo().getUsdcFeeRate();
        }
        double currAmount = Util.stringSub(amount, freeBalance);
        if (currAmount < 0){
            currAmount = 0;
        }
        currAmount = Util.stringMultiply(currAmount + "", freePoint);
        if (currAmount < 0){
            currAmount = 0;
        }
        if (currency.equals("EUR")){
            saleFee = Util.doubleToStr(currAmount);
        }else {
            saleFee = Util.doubleToStr4(currAmount);
        }
        tv_fee.setText(LanguageReadUtil.getString(this, "currency_exchange_detail_fee")
                + CurrencyUtil.getAmountAndCurrencySymbol(this, currency, saleFee));
    }

    private void initView() {

        // Highlights the amount box while the field has focus.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                layout_amount.setSelected(hasFocus);
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts digits beyond indexNum after the point. For example, with indexNum 2,
                // "12.345" has 6 - 1 - 2 = 3 decimals, so it becomes "12.34". Calling setText
                // fires this watcher again, and the shortened text passes the check.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > indexNum) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + indexNum + 1);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // Blocks leading zeros. For example, "05" is reset to "0" with the cursor at 1,
                // while "0.5" is kept because its second character is a point.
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
                if (StringUtil.isEmpty(s.toString().trim())) {
                    setFee("0.0");
                } else {
                    setFee(s.toString().trim());
                }
            }


        });
    }

    @Override
    protected void onResume() {
        // Re-enables the controls that onClick left disabled when it opened another screen or
        // dialog, so they work again on return.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        layout_type.setEnabled(true);
        layout_type.setClickable(true);
        super.onResume();
    }

    /**
     * Sends the final charge using values captured in mIntent by the 1025 response rather than the
     * current fields. So the charged amount and fee are the confirmed ones even if the field was
     * edited since. The code passed in is DES-encrypted before it is sent as pin. The result
     * arrives as request 1070.
     */
    private void cardCharge(String code) {
        LoadingDialog.showDialog(this);
        String currencyCharge = mIntent.getExtras().getString("DATA_CURRENCY", "");
        Map map = new HashMap<>();
        map.put("orderNo", mIntent.getExtras().getString("DATA_id", ""));
        // Fee and amount are scaled back using the currency stored in mIntent, matching the
        // conversion used when the order was created.
        map.put("fee", "EUR".equals(currencyCharge) ? Util.getLongWithString2(mIntent.getExtras().getString("DATA_FEE", "")) + "" : Util.getLongWithString(mIntent.getExtras().getString("DATA_FEE", "")) + "");
        map.put("amount", "EUR".equals(currencyCharge) ? Util.getLongWithString2(mIntent.getExtras().getString("DATA_amount", "")) + "" : Util.getLongWithString(mIntent.getExtras().getString("DATA_amount", "")) + "");
        map.put("accountNum", mIntent.getExtras().getString("DATA_ACCOUNT_NUMBER", ""));
        map.put("accountName", mIntent.getExtras().getString("DATA_ACCOUNT_NAME", ""));
        map.put("currency", currencyCharge);
        map.put("pin", DES.encryptDES(code, "CHANGEME"));

        map.put("tradeType", "1");
        map.put("paymentType", "1");
        map.put("cardAsn", mIntent.getExtras().getString("DATA_NUMBER", ""));

        // DATA_CODE is read from mIntent. Its extras were copied from the launch intent, so any
        // code passed at launch is carried here.
        map.put("smsCode", mIntent.getExtras().getString("DATA_CODE", ""));

        HttpConnect.cardCharge(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1070);

    }

    /**
     * 获取是否需要验证
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        // Request 1052 returns which verification step the user must take. The 1052 branch of
        // onPostGet routes to the matching screen.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1052);
    }

    /**
     * 获取faceId
     */
    private void getFaceId(String mobile, String type) {
        LoadingDialog.showDialog(this);
        // Request 1062 is sent when the check needs a passport and the user type is not "1". Its
        // response stores the face id and opens the face verification screen.
        HttpConnect.getFaceId(mobile, type, this, 1062);
    }

    @Override
    public void onPostGet(Message msg) {
        // Responses that arrive after the screen has closed are dropped, so no dialog is shown on
        // a dead activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                Map feeMap = HttpConnectResult.getResult(msg.getData());
                // In every branch, "00" means success. "98" asks for a fresh login (dialog flag
                // 1027) and "99" reports a login elsewhere (dialog flag 1026). The shared
                // MyApplication flag lets only one such notice show at a time across screens.
                if ("00".equals(feeMap.get("code"))) {
                    Map map = (Map) feeMap.get("data");
                    // A missing maximum becomes "0". Otherwise it is converted back with two
                    // decimals for EUR or six for the other currencies, matching indexNum.
                    maxPayAccount = map.get("maxPayAccount") != null
                            ? ("EUR".equals(currency)
                            ? Util.getNumberWithString2((String) map.get("maxPayAccount"))
                            : Util.getNumberWithString6((String) map.get("maxPayAccount"))) : "0";
                } else if ("98".equals(feeMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeActivity.this, 1027, CardChargeActivity.this).showDialog(LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(feeMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeActivity.this, 1026, CardChargeActivity.this).showDialog(LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CardChargeActivity.this).showDialog(StringUtil.isEmpty((String) feeMap.get("msg")) ? LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_connect_error") : (String) feeMap.get("msg"));
                }
                break;
            case 1025:
                // The next button is re-enabled here whatever the outcome, ending the lock set in
                // onClick.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                Map withdrawMap = HttpConnectResult.getResult(msg.getData());
                if (withdrawMap == null) {
                    new NoticeDialog(this)
                            .showDialog(LanguageReadUtil
                                    .getString(this, "http_connect_connect_error"));
                } else if ("00".equals(withdrawMap.get("code"))) {
                    Map wMap = (Map) withdrawMap.get("data");
                    // Shows the confirmation with server values where present. Otherwise it uses
                    // local values: amount plus saleFee as the total, the typed amount as the
                    // transfer amount, and saleFee as the fee. For example, 100 typed with fee 0.5
                    // shows a total of 100.5.
                    new CardWithdrawConfirmDialog(this, this)
                            .showDialog(wMap.get("currency") == null ? currency : (String) wMap.get("currency"),
                                    wMap.get("amount") == null
                                            ? (Util.stringAdd(et_amount.getText().toString().trim(), saleFee) + "")
                                            : (String) wMap.get("amount"),
                                    wMap.get("txAmount") == null
                                            ? et_amount.getText().toString().trim()
                                            : (String) wMap.get("txAmount"),
                                    wMap.get("fee") == null
                                            ? saleFee
                                            : (String) wMap.get("fee"), cardAsn);
                    // mIntent keeps the launch extras plus the order number and the confirmed fee,
                    // currency, account and amounts. cardCharge reads these later, so the charge
                    // uses exactly what the user confirmed.
                    mIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    bundle.putString("DATA_id", orderNo);

                    bundle.putString("DATA_TYPE_1", "" + payType);
                    bundle.putString("DATA_FEE", wMap.get("fee") == null ? saleFee : (String) wMap.get("fee"));
                    bundle.putString("DATA_CURRENCY", wMap.get("currency") == null
                            ? currency
                            : (String) wMap.get("currency"));
                    // Only pay type 2 records a beneficiary name. Both branches take the account
                    // number from the server, falling back to accountNumber.
                    if (payType == 2){
                        bundle.putString("DATA_ACCOUNT_NUMBER", wMap.get("benAccountNum") == null ? accountNumber : (String) wMap.get("benAccountNum"));
                        bundle.putString("DATA_ACCOUNT_NAME", wMap.get("benAccountName") == null ? (StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? "" : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName())) : (String) wMap.get("benAccountName"));
                    }else {
                        bundle.putString("DATA_ACCOUNT_NUMBER", wMap.get("benAccountNum") == null ? accountNumber:(String) wMap.get("benAccountNum"));
                    }
                    bundle.putString("DATA_TOTAL_AMOUNT", wMap.get("amount") == null
                            ? (Util.stringAdd(et_amount.getText().toString().trim(), saleFee) + "")
                            : (String) wMap.get("amount"));
                    bundle.putString("DATA_amount", wMap.get("txAmount") == null
                            ? et_amount.getText().toString().trim()
                            : (String) wMap.get("txAmount"));
                    mIntent.putExtras(bundle);
                } else if ("98".equals(withdrawMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeActivity.this, 1027, CardChargeActivity.this).showDialog(LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(withdrawMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeActivity.this, 1026, CardChargeActivity.this).showDialog(LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CardChargeActivity.this).showDialog(StringUtil.isEmpty((String) withdrawMap.get("msg")) ? LanguageReadUtil.getString(CardChargeActivity.this, "http_connect_connect_error") : (String) withdrawMap.get("msg"));
                }
                break;
            case 1067:
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    Map commonListMap = (Map) map.get("data");
                    if (commonListMap.get("commonAccountList") != null && ((List) commonListMap.get("commonAccountList")).size() > 0) {
                        List commonList = (List) commonListMap.get("commonAccountList");
                        if (commonList != null && !commonList.isEmpty() && commonList.size() > 0) {
                            for (Object object : commonList) {
                                Map commonMap = (Map) object;
                                // Each common account whose bank code starts with the given prefix
                                // overwrites the stored withdraw name and number. When several
                                // match, the last one in the list wins.
                                if (!StringUtil.isEmpty((String) commonMap.get("bankCode")) && ((String) commonMap.get("bankCode")).startsWith("UAPULT22")) {
                                    UserInfo.getInfo().setWithdrawAccountName((String) commonMap.get("accountName"));
                                    UserInfo.getInfo().setWithdrawAccountNumber((String) commonMap.get("accountNum"));
                                }
                            }
                        }

                    }
                }
                break;
            case 1070:
                LoadingDialog.closeDialog();
                Map sdkData = HttpConnectResult.getResult(msg.getData());
                if (sdkData == null) {
                    new NoticeDialog(this, this)
                            .showDialog(LanguageReadUtil
                                    .getString(this, "http_connect_connect_error"));
                } else if ("00".equals(sdkData.get("code"))) {
                    // On success, the completion screen gets type 12, the currency, the funding
                    // account, the card id, the typed amount, the server message, and any tips
                    // text as the remark. This screen then closes.
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    bundle.putInt("DATA_TYPE", 12);
                    bundle.putString("DATA_CURRENCY", currency);
                    bundle.putString("DATA_NUMBER", accountNumber);
                    bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_NUMBER"));
                    bundle.putString("DATA_amount", et_amount.getText().toString().trim());
                    bundle.putString("DATA_notice", (String) sdkData.get("msg"));
                    String remarkcontent = "";
                    if(sdkData.get("data") != null && ((Map)sdkData.get("data")).get("tips") != null){
                        remarkcontent = (String)((Map)sdkData.get("data")).get("tips");
                    }
                    bundle.putString("DATA_REMARK", remarkcontent);
                    startActivity(new Intent(this, CompleteActivity.class).putExtras(bundle));
                    finish();
                } else {
                    // Code "55" and other failures show the server message, or a generic error
                    // when it is empty. The final branch tags its dialog with 1055.
                    if ("55".equals(sdkData.get("code"))) {

                        new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) sdkData.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) sdkData.get("msg"));
                    } else if ("98".equals(sdkData.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this)
                                    .showDialog(LanguageReadUtil
                                            .getString(this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(sdkData.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this)
                                    .showDialog(LanguageReadUtil
                                            .getString(this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this, 1055, this)
                                .showDialog(StringUtil.isEmpty((String) sdkData.get("msg"))
                                        ? LanguageReadUtil
                                        .getString(this, "http_connect_connect_error")
                                        : (String) sdkData.get("msg"));
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                Map chargeRateResult = HttpConnectResult.getResult(msg.getData());
                if (chargeRateResult == null) {
                    new NoticeDialog(this)
                            .showDialog(LanguageReadUtil
                                    .getString(this, "http_connect_connect_error"));
                } else if ("00".equals(chargeRateResult.get("code"))) {
                    Map dataMap = (Map) chargeRateResult.get("data");
                    // Stores the rate and fee-free balance for all three currencies in CardInfo,
                    // then recomputes the fee for the amount already typed.
                    CardInfo.getInfo().setFeeRate((String) dataMap.get("feeRate"));
                    CardInfo.getInfo().setUsdtFeeRate((String) dataMap.get("feeRateUsdt"));
                    CardInfo.getInfo().setUsdtFeeBalance((String) dataMap.get("freeUsdtBalance"));
                    CardInfo.getInfo().setUsdcFeeRate((String) dataMap.get("feeRateUsdc"));
                    CardInfo.getInfo().setUsdcFeeBalance((String) dataMap.get("freeUsdcBalance"));
                    CardInfo.getInfo().setEurFeeBalance((String) dataMap.get("freeBalance"));
                    setFee(et_amount.getText().toString());
                } else if ("98".equals(chargeRateResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this)
                                .showDialog(LanguageReadUtil
                                        .getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(chargeRateResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(LanguageReadUtil
                                        .getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) chargeRateResult.get("msg"))
                                    ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error")
                                    : (String) chargeRateResult.get("msg"));
                }
                break;
            case 1062:
                LoadingDialog.closeDialog();
                Map faceIdMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(faceIdMap.get("code"))) {
                    Map data = (Map) faceIdMap.get("data");
                    OpenAccountInfo.getInfo().setFaceId((String) data.get("faceId"));
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                    finish();
                } else {
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) faceIdMap.get("msg"))
                                    ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error")
                                    : (String) faceIdMap.get("msg"));
                }
                break;
            case 1052:
                LoadingDialog.closeDialog();
                Map needMsgMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(needMsgMap.get("code"))) {
                    Map data = (Map) needMsgMap.get("data");
                    // needMsg "1" sends the user to SMS verification. Otherwise needPassport "1"
                    // sends user type "1" to passport verification and other users to the face id
                    // request. With neither flag set, the user goes to set a trade password. The
                    // branches that open a screen also close this one.
                    if (data != null && "1".equals(data.get("needMsg"))) {
                        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));
                        finish();
                    } else {
                        if (data != null && data.get("needPassport") != null && !StringUtil.isEmpty((String) data.get("needPassport")) && "1".equals(data.get("needPassport"))) {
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
                    }
                } else {
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) needMsgMap.get("msg"))
                                    ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error")
                                    : (String) needMsgMap.get("msg"));
                }
                break;
        }

    }

    @Override
    public void onDialog(Message msg) {
        // Dialog results come back here keyed by msg.what, with their values in the message's
        // Bundle.
        switch (msg.what) {
            case 1037:
                layout_currency.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // The selected index picks the new currency. setTxt then resets the pay
                        // type, decimal limit and icons, and asks for a new maximum.
                        if (currency != currencyArr.get(msg.getData().getInt("DATA_NUMBER", 0))) {
                            currency = currencyArr.get(msg.getData().getInt("DATA_NUMBER", 0));
                            tv_currency.setText(currency);
                            setTxt();
                        }
                    }
                }
                break;
            case 1034:
                layout_type.setEnabled(true);
                layout_type.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // A missing DATA_NUMBER gives pay type 0, which matches no branch below, so
                    // only the field changes. Wallet types refresh the balance. The
                    // withdraw-account and address types hide the balance and max link.
                    payType = msg.getData().getInt("DATA_NUMBER", 0);
                    if (payType == 1) {
                        img_type.setImageResource(R.drawable.bank_head_union_cash);
                        tv_pay_type.setText(LanguageReadUtil.getString(this, "account_wallet_name"));
                        setBalance();
                    } else if (payType == 2) {
                        img_type.setImageResource(R.drawable.bank_head_paytend);
                        tv_pay_type.setText("Paytend");
                        // The funding account becomes the stored withdraw account number. It is
                        // set as the balance text but kept hidden.
                        accountNumber = UserInfo.getInfo().getWithdrawAccountNumber();
                        tv_balance.setText(accountNumber);
                        tv_balance.setVisibility(View.GONE);
                        tv_max.setVisibility(View.GONE);
                    } else if (payType == 3) {
                        img_type.setImageResource(R.drawable.currency_flag_usdt);
                        tv_pay_type.setText(LanguageReadUtil.getString(this, "usdt_wallet"));
                        setBalance();
                    } else if (payType == 4) {
                        img_type.setImageResource(R.drawable.currency_flag_usdt);
                        tv_pay_type.setText(LanguageReadUtil.getString(this, "card_charge_usdt_address"));
                        tv_balance.setVisibility(View.GONE);
                        tv_max.setVisibility(View.GONE);
                    }
                    else if (payType == 5) {
                        img_type.setImageResource(R.drawable.currency_flag_usdc);
                        tv_pay_type.setText(LanguageReadUtil.getString(this, "usdc_wallet"));
                        setBalance();
                    }else if (payType == 6) {
                        img_type.setImageResource(R.drawable.currency_flag_usdc);
                        tv_pay_type.setText(LanguageReadUtil.getString(this, "card_charge_usdc_address"));
                        tv_balance.setVisibility(View.GONE);
                        tv_max.setVisibility(View.GONE);
                    }


                }

                break;
            case 1030:
                layout_type.setEnabled(true);
                layout_type.setClickable(true);
                break;
            case 1038:
                // Opens the trade password dialog only when the confirmation returned a true
                // DIALOG_FLAG.
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().getBoolean("DIALOG_FLAG")) {
                    new TradePasswordDialog(this, this).showDialog("12");
                }
                break;
            case 1028:
                // Re-enables the action bar back button, then handles notices tagged by onPostGet.
                // Flags 1026 and 1051 go to login. Flag 1027 clears the stored session and goes to
                // the start screen. Each of these closes the tracked activities and this one.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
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
                // Starts the verification-requirement check, whose response may lead to SMS,
                // passport, face or trade-password setup.
                getNeedMsg();
                break;
            case 1065:
                Util.keyboardHide(this, btn_next);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // The entered code starts the final charge. This requires mIntent from a
                    // successful order response.
                    cardCharge(msg.getData().getString("DATA_CODE"));
                }
                break;
        }
    }
}
