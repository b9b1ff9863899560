/*
 * Runs a two-way currency exchange screen. One mode sells EUR to buy the currency passed in the
 * "DATA_CURRENCY" extra. The other sells that currency for another, EUR when reached through the
 * switch icon. The mode setup methods reset the shared fields (currencies, inputFlag, account) and
 * fetch the convertible maximum. The confirm button validates the amount, then requests a rate
 * quote or a buy check; the reply fills mBundle and opens a confirmation dialog. Dialog results
 * arrive in onDialog and network replies in onPostGet, both switched on the request code each call
 * passes, and a finished trade opens CompleteActivity carrying mBundle.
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
import com.dalrevex.cash.databinding.ActivityCurrencyExchangeBinding;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.AccountSelectDialog;
import com.dalrevex.cash.ui.dialogs.ExchangeConfirmDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.ui.dialogs.VerificationCodeDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汇率兑换页面
 */
public class CurrencyExchangeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_currency, tv_exchange, tv_balance;
    ImageView img_buy, img_exchange, img_sale, img_account, img_balance_notice, layout_behavior;
    TextView tv_sale, tv_account, tv_behavior, tv_max;
    LinearLayout layout_account, layout_balance;
    Button btn_sure;
    EditText et_amount;
    String rate = "";
    /**
     * The currency paid out: "EUR" in the sell-EUR mode, the intent currency in the other mode.
     */
    String saleCurrencyType = "";//卖类型
    String buyCurrencyType = "EUR";//买类型
    /**
     * 0 when selling the intent currency, so the amount box holds a sale-currency amount and
     * next() asks for a rate. 1 when selling EUR, so the amount is in the buy currency and next()
     * runs a buy check. The 1070 reply also reads it to pick the CompleteActivity type.
     */
    int inputFlag = 0;
    /**
     * Read by the text watcher on every edit, so a change applies from the next keystroke on.
     */
    int indexNum = 6; //小数点后位数
    /**
     * Sent as the buy/sell flag to buyCheck and chooses between Util.getLongWithString and
     * getLongWithString2 for the amount; only setSaleEurView assigns it, always to 1.
     */
    int isBuyOrSell = 1;//0:sell，1:buy
    /**
     * An Intent used only as a holder of extras. The 1026 or 1055 reply fills it, the submit
     * methods read it, and it is handed whole to CompleteActivity. Every submit path dereferences
     * it, so those paths depend on a confirm reply having set it first.
     */
    Intent mBundle;
    /**
     * Set by sendSms and buySure. gotToBuy reuses the value left by the latest sendSms, so the
     * code submission carries the same order number as the SMS request.
     */
    String orderNo = "";
    /**
     * Keyed by upper-case currency code; while it is null, isCanNext skips the limit check
     * entirely.
     */
    Map<String, String> limitMap;
    /**
     * Indexed by the DATA_NUMBER value of a 1037 dialog message to pick the new buy currency.
     */
    List<String> currencyArr;
    /**
     * accountType is "WalletAccount" or "2" as set by setAccount, and accountId is the chosen
     * entry's "id". Both are sent with the buy check and copied into mBundle.
     */
    String accountType, accountId;
    /**
     * Rows for AccountSelectDialog: each mAccountList entry tagged with a "select" flag, followed
     * by one trailing "add" row.
     */
    List<Map<String,Object>> mAccountShowList;
    /**
     * The common account list from the 1052 reply, or a single wallet entry synthesized by
     * setItemList when the server gave none.
     */
    List<Map<String,Object>> mAccountList;
    /**
     * Both maxima come from the 1025 reply. setMax shows them, and the "max" text copies them into
     * the amount box.
     */
    String maxPayAccount  = "0.00";
    String maxBuyAccount  = "0.00";
    ActivityCurrencyExchangeBinding binding ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  =ActivityCurrencyExchangeBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the findViewById calls below resolve to
        // the same view objects the binding holds.
        setContentView(binding.getRoot());
        // Must run after the binding is inflated, because it writes the localized labels straight
        // through the binding.
        setInitText();
        setTitle(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "main_exchange"));
        showActionLeft();

        // Each listener is this activity, so all taps go through onClick below.
        tv_balance = (TextView) findViewById(R.id.tv_activity_currency_exchange_balance);
        layout_balance = (LinearLayout) findViewById(R.id.layout_balance);
        img_balance_notice = (ImageView) findViewById(R.id.img_balance_notice);
        img_balance_notice.setOnClickListener(this);
        tv_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_amount_currency);
        tv_exchange = (TextView) findViewById(R.id.tv_exchange_currency);
        img_exchange = (ImageView) findViewById(R.id.img_exchange_currency);
        tv_max = (TextView) findViewById(R.id.tv_activity_exchange_all);
        tv_max.setOnClickListener(this);
        et_amount = (EditText) findViewById(R.id.et_activity_currency_exchange_sale_amount);
        tv_sale = (TextView) findViewById(R.id.layout_activity_currency_exchange_sale);
        layout_behavior = (ImageView) findViewById(R.id.layout_activity_currency_exchange_behavior);
        layout_behavior.setOnClickListener(this);
        btn_sure = (Button) findViewById(R.id.btn_activity_currency_exchange_sure);
        btn_sure.setOnClickListener(this);
        img_buy = (ImageView) findViewById(R.id.img_activity_currency_exchange_buy_currency);
        img_sale = (ImageView) findViewById(R.id.img_activity_currency_exchange_sale_currency);

        layout_account = (LinearLayout) findViewById(R.id.layout_account);
        layout_account.setOnClickListener(this);
        tv_account = (TextView) findViewById(R.id.tv_exchange_account);
        img_account = (ImageView) findViewById(R.id.img_account_down);

        // The watcher is installed before any mode setup, so the amount-clearing setText calls
        // there already pass through it.
        initView();
        // The launching intent must carry a "DATA_CURRENCY" extra; it is read here and again by
        // each mode setup method.
        img_exchange.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, getIntent().getExtras().getString
                ("DATA_CURRENCY")));
        tv_exchange.setText(getIntent().getExtras().getString("DATA_CURRENCY"));

        // The screen always opens in the sell-EUR mode with the wallet as the paying account.
        setSaleEurView();
    }
    /**
     * Fills the static labels from LanguageReadUtil keys instead of layout strings, so they follow
     * the app's own language setting.
     */
    private void setInitText(){
        binding.exchangePaymentAccount.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "records_detail_pay_account"));
        binding.exchangePay.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "exchange_pay"));
        binding.exchangeTransferIn.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "fast_receive"));
        binding.exchangeAmount.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "exchange_amount"));
        binding.btnActivityCurrencyExchangeSure.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "universal_confirm"));
        binding.etActivityCurrencyExchangeSaleAmount.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "withdraw_amount_enter"));
        binding.tvActivityExchangeAll.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "withdraw_max"));
    }
    /**
     * 切换为卖出当前币种、买入指定币种
     */
    private void setReceiveEurView(String type) {
        // The sale side becomes the intent currency and the buy side the argument, which is "EUR"
        // when reached from the switch icon.
        saleCurrencyType = getIntent().getExtras().getString("DATA_CURRENCY");//卖类型
        buyCurrencyType = type;//买类型
        tv_currency.setText(type);
        tv_sale.setText(saleCurrencyType);
        img_sale.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, saleCurrencyType));
        img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, buyCurrencyType));
        rate = "1";
        // Mode 0: the amount is entered in the sale currency and the confirm button leads to
        // getRate.
        inputFlag = 0;
        // The paying account is fixed here. The row is not tappable and its arrow is hidden. The
        // label key is built from the lower-cased sale currency plus "_wallet", so a sale currency
        // "ABC" reads "abc_wallet".
        layout_account.setClickable(false);
        img_account.setVisibility(View.GONE);
        tv_account.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this,saleCurrencyType.toLowerCase()+"_wallet"));
        layout_behavior.setClickable(true);
        indexNum = 6;
        et_amount.setText("");
        // Wallet type lets the getMax call below go through; accountId keeps whatever value it
        // held before the switch.
        accountType = "WalletAccount";
        getMax();

    }

    private void setSaleEurView() {
        // Both currencies are set before setDefaultWallet, because it reaches getMax, which reads
        // them to build the request.
        saleCurrencyType = "EUR";
        buyCurrencyType = getIntent().getExtras().getString("DATA_CURRENCY");
        setDefaultWallet();
        tv_currency.setText(buyCurrencyType);
        tv_sale.setText(saleCurrencyType);
        img_sale.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, saleCurrencyType));
        img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, buyCurrencyType));
        // Mode 1: the amount is a buy-currency amount, checked by withdrawCheck and later
        // submitted through the SMS flow.
        isBuyOrSell = 1;
        rate = "1";
        inputFlag = 1;
        // The account row and its arrow are enabled here, because setReceiveEurView turns them
        // off.
        layout_account.setClickable(true);
        layout_account.setClickable(true);
        img_account.setVisibility(View.VISIBLE);
        tv_account.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"withdraw_wallet"));
        layout_behavior.setClickable(true);
        indexNum = 6;
        et_amount.setText("");
        // Asks for the common account list using the wallet id that setDefaultWallet just stored.
        // A non-empty 1052 reply then selects the first listed account instead.
        getCommonList(accountId);
        getMax();
    }

    /**
     * Asks the server for the maximum pay and buy amounts, only while the wallet is the paying
     * account. The source is the real account's accountId when selling EUR, otherwise the first
     * virtual account whose currency matches. With no match it is an empty string. The 1025 reply
     * closes the loading dialog and calls setMax.
     */
    private void getMax(){
        if("WalletAccount".equals(accountType)){
            LoadingDialog.showDialog(CurrencyExchangeActivity.this);
            String fromAccount;
            if ("EUR".equals(saleCurrencyType)) {
                fromAccount = (String) UserInfo.getInfo().getRealAccount().get("accountId");
            } else {
                fromAccount = "";
                if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                    for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                        if (saleCurrencyType.equals(map.get("currency"))) {
                            fromAccount = (String) map.get("accountId");
                            break;
                        }
                    }
                }
            }
            HttpConnect.getMax(UserInfo.getInfo().getMobileWithCountryCode(),fromAccount,saleCurrencyType,buyCurrencyType,"WalletAccount",CurrencyExchangeActivity.this
                    , 1025);
        }
    }

    /**
     * The fixed "2" and "1" arguments are passed as they stand; the reply arrives in onPostGet
     * under 1052.
     */
    public void getCommonList(String accountNumber){
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(),accountNumber,"2","1",this, 1052);
    }
    /**
     * 初始化编辑框，控制小数位数位6位
     */
    private void initView() {
        // All corrections happen in onTextChanged. Each setText there runs the watcher again with
        // the corrected text, which then passes every check unchanged.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 控制小数点的位数，不大于6位
                if (s.toString().contains(".")) {
                    // Digits after the point are counted from the end. For "1.1234567", 9 - 1 - 1
                    // = 7 > 6, so the text is cut to index 1 + 6 + 1 = 8, giving "1.123456", and
                    // the cursor moves to the end.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > indexNum) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + indexNum + 1);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // 如果首字符，是.，前面加0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // 如果首位是0，第二位必须是.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Looks up the available balance for a currency: the real account for "EUR", else the first
     * virtual account with that currency. It returns "0.00" for an empty currency or no match, and
     * serves as the DATA_balance fallback in the 1026 reply.
     */
    private String getCurrencyBalance(String currency) {
        if (!StringUtil.isEmpty(currency)) {
            if ("EUR".equals(currency)) {
                return (String) UserInfo.getInfo().getRealAccount().get("availableBalance");
            } else if (UserInfo.getInfo().getVirtualAccount() != null) {
                for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                    if (currency.equals((String) map.get("currency"))) {
                        return (String) map.get("availableBalance");
                    }
                }
            }
        }
        return "0.00";
    }

    /***
     * 获取汇率
     */
    private void getRate() {
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        // Asks for a "sell" quote from the sale to the buy currency, with the amount converted by
        // Util.getLongWithString. The 1026 reply opens the confirm dialog and re-enables the
        // button.
        HttpConnect.getCurrencyExchangeRate(UserInfo.getInfo().getMobileWithCountryCode(), saleCurrencyType, buyCurrencyType, "sell",
                Util.getLongWithString(et_amount.getText().toString().trim())+"",
                this, 1026);
    }

    @Override
    protected void onResume() {
        // Nothing is refreshed on resume; the maxima and the account list are fetched only during
        // mode setup.
        super.onResume();
    }
    /**
     * Sends the same request as sendSms, but under a fresh order number, with the entered code,
     * and answered under 1070 instead of 1038. It is reached from a 1065 dialog result whose
     * DATA_TYPE is "5".
     */
    private void buySure(String smsCode) {
        LoadingDialog.showDialog(this);
        String mRate = mBundle.getExtras().getString("DATA_RATE");
        String mCurrency1 = mBundle.getExtras().getString("DATA_CURRENCY_1");
        String mCurrency = mBundle.getExtras().getString("DATA_CURRENCY");
        String tradeToAccountType = mBundle.getExtras().getString("DATA_TYPE_1");
        // A new order number is generated for this submission rather than reusing the one from
        // sendSms.
        orderNo = getTradeId();
        HttpConnect.buySendSms(UserInfo.getInfo().getMobileWithCountryCode(), orderNo,
                mCurrency, mCurrency1, "1",
                Util.getLongWithString(mBundle.getExtras().getString("DATA_AMOUNT_1"))+"",
                mRate, tradeToAccountType,
                mBundle.getExtras().getString("DATA_id"),
                "WalletAccount".equals(tradeToAccountType)?"":mBundle.getExtras().getString("DATA_ACCOUNT_NUMBER"),
                smsCode,
                this, 1070);

    }
    /**
     * Builds a trade id from "EX", the user id, the formatted system time and five random digits,
     * so each currencyExchange call gets a fresh id.
     */
    public String getExTradeId() {
        return "EX" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Submits a mode-0 trade from the mBundle filled by the 1026 reply. DATA_STATUS 0 sends "sell"
     * with DATA_amount converted by getLongWithString; any other value sends "buy" with
     * DATA_NUMBER converted by getLongWithString2. The reply arrives under 1070.
     */
    private void currencyExchange(String code) {
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        HttpConnect.currencyExchange(UserInfo.getInfo().getMobileWithCountryCode(),
                mBundle.getExtras().getString("DATA_CURRENCY"),//卖的币种
                mBundle.getExtras().getString("DATA_ISSUE"),//买的币种
                mBundle.getExtras().getInt("DATA_STATUS") == 0 ? "sell" : "buy",
                mBundle.getExtras().getInt("DATA_STATUS") == 0 ? Util.getLongWithString(mBundle.getExtras().getString("DATA_amount"))+"" :
                        Util.getLongWithString2(mBundle.getExtras().getString("DATA_NUMBER"))+"",
                getExTradeId(), code,
                mBundle.getExtras().getString("DATA_RATE"), this, 1070);
    }

    /**
     * A wallet payer must first pass the trade password dialog, opened with "5". A bound account
     * goes straight to the SMS request.
     */
    private void goToBuy() {

        if("WalletAccount".equals(accountType)){
            new TradePasswordDialog(CurrencyExchangeActivity.this, this).showDialog("5");//交易密码
        }else {
            sendSms();
        }
    }
    /**
     * Same layout as getExTradeId but with the "BV" prefix; used for the buy orders of the
     * sell-EUR mode.
     */
    public String getTradeId(){
        return "BV" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Starts the mode-1 trade with an empty code and records orderNo for the later gotToBuy. The
     * 1038 reply either asks for a verification code or reports the trade status.
     */
    private void sendSms(){
        String mRate = mBundle.getExtras().getString("DATA_RATE");
        String mCurrency1 = mBundle.getExtras().getString("DATA_CURRENCY_1");
        String mCurrency =mBundle.getExtras().getString("DATA_CURRENCY");
        orderNo = getTradeId();
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        String tradeToAccountType = mBundle.getExtras().getString("DATA_TYPE_1");
        // The paying account number is sent empty for a wallet and as the stored label text for a
        // bound account; the amount is the raw entry from DATA_AMOUNT_1, converted here.
        HttpConnect.buySendSms(UserInfo.getInfo().getMobileWithCountryCode(), orderNo,
                mCurrency, mCurrency1, "1",
                Util.getLongWithString(mBundle.getExtras().getString("DATA_AMOUNT_1"))+"",
                mRate, tradeToAccountType,
                mBundle.getExtras().getString("DATA_id"),
                "WalletAccount".equals(tradeToAccountType)?"":mBundle.getExtras().getString("DATA_ACCOUNT_NUMBER"),
                "",this, 1038);
    }

    /**
     * Confirms the trade with the entered code. It reuses orderNo from the latest sendSms, so it
     * must follow one. Its reply also arrives under 1038.
     */
    private void gotToBuy(String smsCode) {
        String mRate = mBundle.getExtras().getString("DATA_RATE");
        String mCurrency1 = mBundle.getExtras().getString("DATA_CURRENCY_1");
        String mCurrency =mBundle.getExtras().getString("DATA_CURRENCY");
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        String tradeToAccountType = mBundle.getExtras().getString("DATA_TYPE_1");

        HttpConnect.buySure(UserInfo.getInfo().getMobileWithCountryCode(), orderNo,
                mCurrency, mCurrency1, "1",
                Util.getLongWithString(mBundle.getExtras().getString("DATA_AMOUNT_1"))+"",
                mRate, smsCode, tradeToAccountType,
                mBundle.getExtras().getString("DATA_id"),
                "WalletAccount".equals(tradeToAccountType)?"":mBundle.getExtras().getString("DATA_ACCOUNT_NUMBER"),
                this, 1038);
    }

    /**
     * Asks with "3" which verification step is needed; the 1064 reply sends the user to the
     * matching screen and closes this one.
     */
    private void getNeedMsg(){
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", CurrencyExchangeActivity.this, 1064);
    }

    @Override
    public void onDialog(Message msg) {
        // Dialog results are keyed by msg.what; their data carries DIALOG_FLAG, DATA_NUMBER,
        // DATA_TYPE or DATA_CODE, depending on the case.
        switch (msg.what) {
            case 1064:
                Util.keyboardHide(CurrencyExchangeActivity.this, btn_sure);
                getNeedMsg();
                break;

            case 1052:
                // Re-enables the account row that onClick disabled. An index at or past
                // mAccountList.size() is the trailing "add" row. With two accounts, rows 0 and 1
                // select an account and row 2 opens the binding screen.
                layout_account.setClickable(true);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    int index = msg.getData().getInt("DATA_NUMBER", 0);
                    if (index >= mAccountList.size()) {
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, BindingSettlementAccountActivity.class));
                        return;
                    }
                    setAccount(mAccountList.get(index));
                }
                break;

            case 1037:
                // A flag of 1 picks a new buy currency. setReceiveEurView then rebuilds mode 0
                // around it, clearing the amount and fetching the maximum again.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        String currencyType = currencyArr.get(msg.getData().getInt("DATA_NUMBER", 0));
                        if (buyCurrencyType != currencyType) {
                            buyCurrencyType = currencyType;
                            tv_currency.setText(currencyType);
                            img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, buyCurrencyType));
                            setReceiveEurView(currencyType);
                        }
                    }
                }
                break;

            case 1028:
                // The flags 1026 and 1027 are the same values passed to NoticeDialog in the "99"
                // and "98" branches of onPostGet. Both close the tracked activities; 1027 also
                // calls LoginOutUtil.clean and opens BeginActivity instead of LoginActivity.
                if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//登录被顶到
                    startActivity(new Intent().setClass(CurrencyExchangeActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CurrencyExchangeActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1038:
                // Re-enables the confirm button. DATA_TYPE 1 resends the SMS request, which also
                // draws a new order number. Otherwise a non-empty code is submitted through
                // gotToBuy, and an empty code does nothing.
                btn_sure.setClickable(true);
                Util.keyboardHide(CurrencyExchangeActivity.this, btn_sure);
                if (msg.getData() != null) {
                    if (1 == msg.getData().getInt("DATA_TYPE", 0)) {
                        LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
                        sendSms();
                    } else {
                        String code = msg.getData().getString("DATA_CODE");
                        if (!StringUtil.isEmpty(code)) {
                            Util.keyboardHide(CurrencyExchangeActivity.this, btn_sure);
                            gotToBuy(code);
                        }
                    }
                }
                break;

            case 1063:
                // A flag of 1 opens the trade password dialog with "6"; any other flag continues
                // the purchase through goToBuy. Empty data is ignored.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG")) {
                        new TradePasswordDialog(CurrencyExchangeActivity.this, this).showDialog("6");
                    } else {
                        goToBuy();
                    }
                }
                break;

            case 1065:
                // A DATA_TYPE of "5", the value goToBuy passes to TradePasswordDialog, goes to
                // buySure. Any other type submits the mode-0 trade through currencyExchange.
                Util.keyboardHide(CurrencyExchangeActivity.this, btn_sure);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String smsCode = msg.getData().getString("DATA_CODE");
                    if (!"5".equals(msg.getData().getString("DATA_TYPE"))) {
                        currencyExchange(smsCode);
                    } else {
                        buySure(smsCode);
                    }
                }
                break;
        }
    }

    /**
     * 是否可以下一步，交易金额是否输入正确
     *
     * @return 是否可以下一步
     */
    private boolean isCanNext() {
        // Selling and buying the same currency is refused before the amount is looked at.
        if (saleCurrencyType.equals(buyCurrencyType)) {
            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"currency_exchange_type_same"));
            return false;
        }

        // An empty amount, or one whose converted value is zero or below, is refused.
        if (StringUtil.isEmpty(et_amount.getText().toString().trim()) || Util.getLongWithString(et_amount.getText().toString().trim()) <= 0) {
            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"currency_exchange_amount_error"));
            return false;
        }
        // Without a limit map, any positive amount passes.
        if (limitMap == null) return true;
        // The limit is looked up in the currency the amount box is denominated in: the sale
        // currency in mode 0, the buy currency in mode 1.
        if (inputFlag == 0) {
            String limit = limitMap.get(saleCurrencyType.toUpperCase());
            // A missing limit or one that converts to zero or less means no limit.
            if (0 >= Util.getStringInt(limit)) return true;
            // When Util.stringSub(limit, amount) is positive, the notice is shown with "XXXX"
            // replaced by the limit followed by the currency code, so a limit "10" with "EUR"
            // reads "10EUR".
            if (Util.stringSub(limit, et_amount.getText().toString().trim()) > 0) {
                new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"currency_exchange_amount_small_1")
                        .replace("XXXX", limit+saleCurrencyType));
                return false;
            }
        } else {
            String limit = limitMap.get(buyCurrencyType.toUpperCase());
            if (0 >= Util.getStringInt(limit)) return true;
            if (Util.stringSub(limit, et_amount.getText().toString().trim()) > 0) {
                new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"currency_exchange_amount_small_1")
                        .replace("XXXX", limit+buyCurrencyType));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first to block repeated taps. Each branch re-enables it: the
        // notice and max branches at once, and the confirm button on failed validation or in the
        // 1026, 1055 and 1038 replies. The switch icon is re-enabled by the mode setup methods,
        // and the account row by the 1052 dialog result.
        v.setClickable(false);
        Util.keyboardHide(CurrencyExchangeActivity.this, v);
        switch (v.getId()) {
            case R.id.img_balance_notice:
                new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"exchange_convertible_notice"));
                v.setClickable(true);
                break;
            case R.id.btn_activity_currency_exchange_sure:
                if (isCanNext()) {
                    next();
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;

            case R.id.layout_activity_currency_exchange_behavior:
                // Toggles the mode. From mode 0 it returns to selling EUR, and from mode 1 it
                // switches to selling the intent currency for EUR.
                if (inputFlag == 0) {
                    setSaleEurView();
                } else {
                    setReceiveEurView("EUR");
                }
                break;
            case R.id.tv_activity_exchange_all:
                // When selling EUR the amount is in the buy currency, so maxBuyAccount is used;
                // otherwise maxPayAccount. Util.deleteZeroAndPoint trims the value before it is
                // written, and the cursor is moved to the end.
                if("EUR".equals(saleCurrencyType)){
                    et_amount.setText(Util.deleteZeroAndPoint(maxBuyAccount));
                } else {
                    et_amount.setText(Util.deleteZeroAndPoint(maxPayAccount));
                }
                if(!StringUtil.isEmpty(et_amount.getText().toString())){
                    et_amount.setSelection(et_amount.getText().toString().length());
                }
                v.setClickable(true);
                break;
            case R.id.layout_account:
                Util.keyboardHide(this, v);
                // The rows are rebuilt right before the dialog opens, so the selected mark matches
                // the current account label.
                setItemList();
                AccountSelectDialog accountSelectDialog = new AccountSelectDialog(this,0,mAccountShowList,this);
                accountSelectDialog.showDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    private void next() {
        // Mode 0 asks for a rate quote and mode 1 runs the buy check; both replies close the
        // loading dialog and re-enable the button.
        if (inputFlag == 0) {
            getRate();
        } else {
            withdrawCheck();
        }
    }

    /**
     * 买入前检查，获取兑换确认信息
     */
    private void withdrawCheck() {
        LoadingDialog.showDialog(this);
        // Sends the buy currency, "EUR" as the paying currency, the buy/sell flag, the converted
        // amount and the account type and id. The account number is empty for a wallet and
        // otherwise the label, where setAccount put the accountNum. The reply arrives under 1055.
        HttpConnect.buyCheck(UserInfo.getInfo().getMobileWithCountryCode(), buyCurrencyType, "EUR", isBuyOrSell+"",
                isBuyOrSell == 1?Util.getLongWithString(et_amount.getText().toString().trim())+"": Util.getLongWithString2(et_amount.getText().toString().trim())+"",
                accountType, accountId,
                "WalletAccount".equals(accountType)? "" : tv_account.getText().toString().trim(),
                this, 1055);

    }

    private void setItemList(){
        // The list object is reused and cleared, so the dialog built from it sees only this call's
        // rows.
        if(mAccountShowList == null){
            mAccountShowList = new ArrayList<>();
        } else {
            mAccountShowList.clear();
        }
        // With no server list, a single wallet entry built from the real account is used, so the
        // dialog always offers a row besides "add".
        if(mAccountList == null || mAccountList.isEmpty()) {
            mAccountList = new ArrayList<>();

            Map<String,Object> walletMap = new HashMap<>();
            walletMap.put("accountType", "WalletAccount");
            walletMap.put("id", UserInfo.getInfo().getRealAccount().get("accountId"));
            walletMap.put("availableBalance", UserInfo.getInfo().getRealAccount().get("availableBalance"));
            walletMap.put("accountName", Util.base64Encode(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"account_wallet_name")));
            walletMap.put("currency", UserInfo.getInfo().getRealAccount().get("currency"));
            mAccountList.add(walletMap);
        }
        // An entry is marked when the wallet is selected and it is the wallet entry, or when its
        // accountNum equals the current label. The "select" key is written into the maps of
        // mAccountList themselves.
        for(Map<String,Object> map : mAccountList){
            if("WalletAccount".equals(accountType)&&accountType.equals(map.get("accountType"))){
                map.put("select","1");
            } else if(tv_account.getText().toString().trim().equals(map.get("accountNum"))){
                map.put("select","1");
            } else {
                map.put("select","0");
            }
            mAccountShowList.add(map);
        }

        // The "add" row goes last, so its index equals mAccountList.size(), which onDialog 1052
        // relies on.
        Map<String,Object> addMap = new HashMap<>();
        addMap.put("add","1");
        mAccountShowList.add(addMap);
    }

    /**
     * Builds the same wallet entry as setItemList's fallback and applies it through setAccount,
     * which sets the type, id and label and fetches the maximum.
     */
    private void setDefaultWallet(){
        Map<String,Object> walletMap = new HashMap<>();
        walletMap.put("accountType", "WalletAccount");
        walletMap.put("id", UserInfo.getInfo().getRealAccount().get("accountId"));
        walletMap.put("availableBalance", UserInfo.getInfo().getRealAccount().get("availableBalance"));
        walletMap.put("accountName", Util.base64Encode(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"account_wallet_name")));
        walletMap.put("currency", UserInfo.getInfo().getRealAccount().get("currency"));
        setAccount(walletMap);
    }


    private void getFaceId(String mobileWithCountryCode, String checkOption) {
        LoadingDialog.showDialog(this);
        // The 1062 reply stores the returned faceId and opens face verification.
        HttpConnect.getFaceId(mobileWithCountryCode, checkOption, this, 1062);
    }

    /**
     * A wallet entry shows the max text and fetches the maximum. An entry of type "2" shows its
     * accountNum and hides both the balance row and the max text, since no maximum applies. Any
     * other accountType leaves the selection unchanged.
     */
    private void setAccount(Map map){
        if("WalletAccount".equals(map.get("accountType"))){
            accountType = "WalletAccount";
            accountId =  (String)map.get("id");
            tv_account.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this,"account_wallet_name"));
            tv_max.setVisibility(View.VISIBLE);
            getMax();
        } else if("2".equals(map.get("accountType"))){
            accountType = "2";
            accountId =  (String)map.get("id");
            tv_account.setText((String)map.get("accountNum"));
            layout_balance.setVisibility(View.INVISIBLE);
            tv_max.setVisibility(View.INVISIBLE);
        }
    }

    private void setMax(){
        // When buying EUR, the maximum is shown as maxPayAccount in the sale currency. Otherwise
        // it is maxBuyAccount in the buy currency, so selling EUR for "ABC" with maxBuyAccount
        // "120.5" appends "120.5ABC" to the label.
        if("EUR".equals(buyCurrencyType)){
            tv_balance.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "withdraw_convertible")+ maxPayAccount + saleCurrencyType);
            layout_balance.setVisibility(View.VISIBLE);
            tv_max.setVisibility(View.VISIBLE);
        } else {
            tv_balance.setText(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "withdraw_convertible")+ maxBuyAccount + buyCurrencyType);
            layout_balance.setVisibility(View.VISIBLE);
            tv_max.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is closing are dropped, so no dialog is shown and
        // no activity is started from a finishing window.
        if (isFinishing() || isDestroyed()) return;
        Map result;
        switch (msg.what) {
            case 1064:
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                // needMsg "1" opens the verification code screen with type 4. needPassport "1"
                // opens the passport screen for user type "1", otherwise a face id request with
                // "3". Any other answer opens the set-trade-password screen with this activity's
                // DATA_CODE extra. Each navigation finishes this activity.
                if ("00".equals(result.get("code"))) {
                    Map data = (Map) result.get("data");
                    if(data != null && "1".equals(data.get("needMsg"))){
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE",4));
                        finish();
                    } else if(data != null && data.get("needPassport") != null && !StringUtil.isEmpty((String) data.get("needPassport")) &&  "1".equals(data.get("needPassport"))) {//需要护照
                        if("1".equals(UserInfo.getInfo().getUserType())) {
                            startActivity(new Intent().setClass(CurrencyExchangeActivity.this, VerifyPassportActivity.class).putExtra("DATA_TYPE",4));
                            finish();
                        } else {
                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(),"3");
                        }
                    } else {
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, SetTradePasswordActivity.class).putExtra("DATA_CODE",
                                getIntent().getExtras().getString("DATA_CODE", "")).putExtra("DATA_NUMBER", ""));//去设置交易密码
                        finish();
                    }

                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;
            case 1026:
                // A null result shows the connection error. A success whose rate is empty shows
                // nothing; the user can only retry from the re-enabled button.
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if (result == null) {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error"));
                } else if ("00".equals(result.get("code"))) {
                    Map map = (Map) result.get("data");
                    if (map.get("rate") != null && !StringUtil.isEmpty((String) map.get("rate"))) {
                        // Confirm dialog type 1 belongs to mode 0. The fee falls back to "0.00"
                        // when absent.
                        new ExchangeConfirmDialog(CurrencyExchangeActivity.this,1,this)
                                .showDialog(saleCurrencyType,buyCurrencyType,
                                        (String) map.get("buyAmount"),
                                        map.get("fee") == null ? "0.00" : (String) map.get("fee"),
                                        (String) map.get("amount"),
                                        (String) map.get("rate"));
                        // DATA_STATUS is put as the int 0, so currencyExchange later reads it with
                        // getInt and submits a "sell".
                        mBundle = new Intent();
                        mBundle.putExtra("DATA_STATUS",0)
                                .putExtra("DATA_FEE", map.get("fee") != null ? (String) map.get("fee") : "0.00")
                                .putExtra("DATA_amount",(String)map.get("sellAmount"))//转出币种金额
                                .putExtra("DATA_CURRENCY",(String)map.get("sellCurrency"))
                                .putExtra("DATA_ISSUE",(String)map.get("buyCurrency"))
                                .putExtra("DATA_NUMBER",(String)map.get("buyAmount"))
                                .putExtra("DATA_RATE",(String)map.get("rate"))
                                .putExtra("DATA_balance", map.get("balance") == null ? getCurrencyBalance(saleCurrencyType) : (String) map.get("balance"))
                                .putExtra("DATA_TOTAL_AMOUNT",(String) map.get("amount"));

                    }
                } else if ("98".equals(result.get("code"))) {
                    // The application-wide flag is set before the notice is shown, so concurrent
                    // replies from this or other screens cannot stack a second session notice.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }

                break;
            case 1062:
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                // Stores the returned faceId in OpenAccountInfo before opening
                // FaceSafeVerifyActivity with type 3 and closing this screen.
                if ("00".equals(result.get("code"))) {
                    Map map = (Map) result.get("data");
                    OpenAccountInfo.getInfo().setFaceId((String)map.get("faceId"));
                    startActivity(new Intent().setClass(CurrencyExchangeActivity.this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE",3));
                    finish();
                } else  {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;
            case 1038:
                // The button is both enabled and made clickable, since it may have been disabled
                // either way on the way here.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if (result == null) {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error"));
                } else if ("00".equals(result.get("code"))) {
                    Map map = (Map) result.get("data");
                    // needSms "1" saves the current time under the mobile number plus "DATA_TIME",
                    // then opens the code dialog for that number with "4". tradeStatus "1"
                    // completes with type 5. Statuses "2" and "3" show tradeStatusDesc, and any
                    // other status shows nothing.
                    if ("1".equals((String) map.get("needSms"))) {
                        PreferencesUtils.putLong(CurrencyExchangeActivity.this, ((String) map.get("mobile")) + "DATA_TIME", System.currentTimeMillis());
                        new VerificationCodeDialog(CurrencyExchangeActivity.this, this).showDialog(((String) map.get("mobile")),"4"); //验证码
                    } else if ("1".equals((String) map.get("tradeStatus"))) {
                        //交易成功
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, CompleteActivity.class)
                                .putExtras(mBundle)
                                .putExtra("DATA_TYPE", 5));
                        finish();
                    } else if ("2".equals((String) map.get("tradeStatus")) || "3".equals((String) map.get("tradeStatus"))) {
                        new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) map.get("tradeStatusDesc")) ?
                                LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                                ((String) map.get("tradeStatusDesc")));

                    }
                } else if ("98".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;

            case 1055:
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    Map map = (Map) result.get("data");
                    // Confirm dialog type 2 belongs to mode 1 and shows the virtual amount, the
                    // fee (defaulting to "0.00"), the pay amount and the exchange rate from the
                    // reply.
                    new ExchangeConfirmDialog(CurrencyExchangeActivity.this,2,this)
                            .showDialog(saleCurrencyType,buyCurrencyType,
                                    (String) map.get("virtualAmount"),
                                    map.get("payFee") == null ? "0.00" : (String) map.get("payFee"),
                                    (String) map.get("payAmount"),
                                    (String) map.get("exchangeRate"));
                    // DATA_AMOUNT_1 keeps the raw text of the amount box, which sendSms, gotToBuy
                    // and buySure convert later. DATA_STATUS is stored here as the string "1".
                    mBundle = new Intent();
                    mBundle.putExtra("DATA_FEE", map.get("payFee") != null ? (String) map.get("payFee") : "0.00")
                            .putExtra("DATA_amount",(String)map.get("virtualAmount"))
                            .putExtra("DATA_AMOUNT_1",et_amount.getText().toString().trim())
                            .putExtra("DATA_TOTAL_AMOUNT",(String)map.get("payAmount"))
                            .putExtra("DATA_CURRENCY",(String)map.get("virtualCurrency"))
                            .putExtra("DATA_CURRENCY_1",(String)map.get("payCurrency"))
                            .putExtra("DATA_RATE",(String)map.get("exchangeRate"))
                            .putExtra("DATA_balance", map.get("balance") == null ? (String) UserInfo.getInfo().getRealAccount().get("availableBalance") : (String) map.get("balance"))
                            .putExtra("DATA_ACCOUNT_NUMBER", tv_account.getText().toString().trim())
                            .putExtra("DATA_TYPE_1", accountType)
                            .putExtra("DATA_STATUS", "1")
                            .putExtra("DATA_id", accountId);
                } else if ("98".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;

            case 1070:
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if (result == null) {
                    new NoticeDialog(CurrencyExchangeActivity.this, CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error"));
                } else if ("00".equals(result.get("code"))) {
                    // On success, the result screen gets mBundle, the server message and
                    // data.tips, or "" when either is missing. Type 6 is used for mode 0 and type
                    // 5 for mode 1, and this activity finishes.
                    if (inputFlag == 0) {
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, CompleteActivity.class)
                                .putExtras(mBundle)
                                .putExtra("DATA_notice", (String) result.get("msg"))
                                .putExtra("DATA_REMARK", result.get("data") != null && ((Map) result.get("data")).get("tips") != null ?
                                        (String) ((Map) result.get("data")).get("tips") : "")
                                .putExtra("DATA_TYPE", 6));
                    } else {
                        startActivity(new Intent().setClass(CurrencyExchangeActivity.this, CompleteActivity.class)
                                .putExtras(mBundle)
                                .putExtra("DATA_notice", (String) result.get("msg"))
                                .putExtra("DATA_REMARK", result.get("data") != null && ((Map) result.get("data")).get("tips") != null ?
                                        (String) ((Map) result.get("data")).get("tips") : "")
                                .putExtra("DATA_TYPE", 5));
                    }
                    finish();
                } else if ("55".equals(result.get("code"))) {
                    // Code "55" shows the server message in a notice tied to this listener. The
                    // final else uses code 1055 for the same kind of notice.
                    new NoticeDialog(CurrencyExchangeActivity.this, this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                } else if ("98".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this, 1055, this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;

            case 1052:
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                // A non-empty commonAccountList replaces mAccountList and selects its first entry.
                // A missing or empty list keeps the current wallet selection.
                if("00".equals(result.get("code"))){
                    Map map = (Map)result.get("data");
                    if(map.get("commonAccountList") != null && ((List) map.get("commonAccountList")).size() >0 ){
                        mAccountList = (List)map.get("commonAccountList");
                        if (mAccountList != null && !mAccountList.isEmpty() && mAccountList.size() > 0) {
                            setAccount(mAccountList.get(0));
                        }
                    }
                } else if ("98".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }

                break;

            case 1025:
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                // A null result shows the connection error. On success, a missing maximum becomes
                // "0" before setMax refreshes the balance label.
                if(result == null){
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error"));
                } else if("00".equals(result.get("code"))){
                    Map<String,Object> map = (Map<String,Object>)result.get("data");
                    maxPayAccount =map.get("maxPayAccount") != null?(String)map.get("maxPayAccount"):"0";
                    maxBuyAccount =map.get("maxBuyAccount") != null?(String)map.get("maxBuyAccount"):"0";
                    setMax();
                } else if ("98".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(result.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ?
                            LanguageReadUtil.getString(CurrencyExchangeActivity.this, "http_connect_connect_error") :
                            ((String) result.get("msg")));
                }
                break;
        }
    }
}
