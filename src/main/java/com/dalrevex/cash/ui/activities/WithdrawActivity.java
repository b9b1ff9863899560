/*
 * Runs the withdrawal screen: it shows the balance and currency of the real account held in
 * UserInfo, fetches the fee terms and the user's saved payout accounts, and lets the user pick an
 * account and enter an amount. Withdrawal takes two server calls that share one tradeId:
 * withdrawCheck returns the fee breakdown for a confirm dialog, and that dialog's code is then
 * sent through withdraw. Every network reply comes back through onPostGet, keyed by the request
 * code given to HttpConnect, and every dialog result comes back through onDialog, keyed by
 * msg.what. The feeRate/minFee/maxFee strings, mList, accountId, tradeId and mBundle are the state
 * these callbacks hand on to each other.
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

import androidx.lifecycle.Observer;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityWithdrawBinding;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.AccountSelectDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.ToastShowDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.ui.dialogs.WithdrawConfirmDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
    TextView tv_account, tv_balance, tv_currency, tv_name, tv_all;
    LinearLayout layout_account_detail, layout_account;
    Button btn_sure, btn_binding;
    EditText et_amount;
    /**
     * Fee terms as strings, filled in only by the 1025 reply and only when that reply carries a
     * non-empty feeRate; the "all" button does its arithmetic on them.
     */
    String feeRate;
    String minFee;
    String maxFee;

    ImageView img_currency;

    Intent mBundle;

    /**
     * Replaced in onCreate by the currency of the real account; it selects the flag image and is
     * passed to the confirm dialog and the completion screen.
     */
    String currency = "EUR";
    /**
     * Set by getTradeId just before withdrawCheck, then reused unchanged by withdraw and stored as
     * DATA_id, so the check and the withdrawal name the same trade.
     */
    String tradeId = "";

    /**
     * Both set by setAccount from the chosen saved-account map; accountId goes to the server in
     * withdrawCheck.
     */
    String accountType = "";
    String accountId = "";

    /**
     * mList is the saved-account list exactly as the 1026 reply returns it; mShowList holds those
     * same map objects plus one trailing entry marked "add", and it feeds the selection dialog.
     */
    List<Map<String, Object>> mList, mShowList;
    /**
     * The pattern gives at least one integer digit and exactly two decimals with no grouping, so 5
     * formats as "5.00"; the decimal separator follows the default locale, which is why callers
     * replace "," with ".".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");

    /**
     * Builds the view, fills the balance and currency from the real account, subscribes to
     * user-info changes, then starts the account-list and fee-rate requests; their replies arrive
     * later in onPostGet cases 1026 and 1025.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //初始化文字
        setInitText();
        ActivityManager.getInstance().addDealActivityToList(this);
        ActivityManager.getInstance().addDealParentActivityToList(this);
        setTitle(LanguageReadUtil.getString(this, "main_withdraw"));
        showActionLeft();
        img_currency = findViewById(R.id.img_activity_withdraw_currency);
        layout_account = findViewById(R.id.layout_activity_withdraw_account_show);
        layout_account_detail = findViewById(R.id.layout_activity_withdraw_account);
        layout_account_detail.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_activity_withdraw_account_name);
        tv_account = findViewById(R.id.tv_activity_withdraw_account_number);
        btn_sure = findViewById(R.id.btn_activity_withdraw_sure);
        btn_sure.setOnClickListener(this);
        btn_binding = findViewById(R.id.btn_activity_withdraw_binding);
        btn_binding.setOnClickListener(this);

        et_amount = findViewById(R.id.et_activity_withdraw_amount);
        // Keeps the amount at two decimal places and normalises leading characters; each setText
        // here fires this watcher again, and the rewritten text then passes every check unchanged.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" the length is 6 and the dot is
                    // at index 2, so 6-1-2 = 3 > 2, and the text is cut to subSequence(0, 5) =
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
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

        tv_balance = findViewById(R.id.tv_activity_withdraw_balance);
        tv_currency = findViewById(R.id.tv_activity_withdraw_currency);
        tv_all = findViewById(R.id.tv_activity_withdraw_all);
        tv_all.setOnClickListener(this);
        // The balance label joins the localised caption, the formatted available balance and the
        // currency code, all taken from the real-account map.
        tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_balance") + ":" + Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")) + (String) UserInfo.getInfo().getRealAccount().get("currency"));
        tv_currency.setText((String) UserInfo.getInfo().getRealAccount().get("currency"));
        currency = (String) UserInfo.getInfo().getRealAccount().get("currency");

        //国旗
        img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currency));

        //相关修改获取回调
        setUserInfoChange();

        //获取已绑定的常用账户列表
        LoadingDialog.showDialog(this);
        LogUtil.log("getCommonList");
        getCommonList("");

        // No loading dialog is shown for the rate request, and the 1025 case does not close one.
        getRate();
    }

    private void setInitText() {
        binding.withdrawFrom.setText(LanguageReadUtil.getString(this, "withdraw_from"));
        binding.withdrawTo.setText(LanguageReadUtil.getString(this, "withdraw_to"));
        binding.withdrawAmount.setText(LanguageReadUtil.getString(this, "withdraw_amount"));
        binding.withdrawAccount.setText(LanguageReadUtil.getString(this, "withdraw_wallet"));
        binding.tvActivityWithdrawAll.setText(LanguageReadUtil.getString(this, "withdraw_max"));
        binding.etActivityWithdrawAmount.setHint(LanguageReadUtil.getString(this, "withdraw_amount_enter"));
        binding.btnActivityWithdrawSure.setText(LanguageReadUtil.getString(this, "main_withdraw"));
    }

    /**
     * Asks for the currency rate; the reply, tagged 1025, fills feeRate, minFee and maxFee.
     */
    private void getRate() {
        HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(), "", "", "", "1219", WithdrawActivity.this, 1025);
    }

    /**
     * Shows the chosen saved account, reveals the withdraw button in place of the binding button,
     * and records the account's id for withdrawCheck.
     */
    private void setAccount(Map map) {
        btn_binding.setVisibility(View.GONE);
        layout_account.setVisibility(View.VISIBLE);
        btn_sure.setVisibility(View.VISIBLE);
        accountType = "2";
        accountId = (String) map.get("id");
        tv_account.setText((String) map.get("accountNum"));
        tv_name.setText(Util.decodeSpecialStr((String) map.get("accountName")));
    }

    /**
     * Fills the account area from the withdraw-account fields of UserInfo. An empty status hides
     * both buttons; any other status shows the account and the withdraw button, and that button is
     * disabled unless the status is "1".
     */
    private void initView() {
        String status = UserInfo.getInfo().getWithdrawAccountFkStatus();
        if ("".equals(status)) {
            btn_binding.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
        } else {
            btn_binding.setVisibility(View.GONE);
            btn_sure.setVisibility(View.VISIBLE);
            layout_account.setVisibility(View.VISIBLE);
            // Numbers longer than four characters are masked to their first four, six asterisks
            // and their last four, so "1234567890" shows as "1234******7890"; shorter or empty
            // numbers are shown as they are.
            tv_account.setText(StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountNumber()) || UserInfo.getInfo().getWithdrawAccountNumber().length() <= 4 ? UserInfo.getInfo().getWithdrawAccountNumber() : UserInfo.getInfo().getWithdrawAccountNumber().substring(0, 4) + "******" + UserInfo.getInfo().getWithdrawAccountNumber().substring(UserInfo.getInfo().getWithdrawAccountNumber().length() - 4));
            tv_name.setText(StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? "" : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));
            if (!"1".equals(UserInfo.getInfo().getWithdrawAccountFkStatus())) {
                btn_sure.setEnabled(false);
            }
        }
        // The localised template carries an "XXXX" placeholder, which is replaced by the formatted
        // balance plus the currency code.
        tv_balance.setText(LanguageReadUtil.getString(this, "withdraw_account_balance_1").replace("XXXX", Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")) + (String) UserInfo.getInfo().getRealAccount().get("currency")));
        tv_currency.setText((String) UserInfo.getInfo().getRealAccount().get("currency"));
        currency = (String) UserInfo.getInfo().getRealAccount().get("currency");
    }

    /**
     * Observes UserInfo's change flag for as long as this activity's lifecycle allows, and reloads
     * the saved-account list whenever the posted value is above 1.
     */
    private void setUserInfoChange() {
        Observer<Integer> nameObserver = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer resultCode) {
                LogUtil.log("changeFlag=" + resultCode);
                if (resultCode > 1) {
                    getCommonList("");
                }
            }
        };
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, nameObserver);
    }

    /**
     * Rebuilds mShowList from mList, marking each entry with "select" so the dialog can tick the
     * current account. The maps are shared with mList, so mList's entries gain the same key.
     */
    private void setItemList() {
        if (mShowList == null) {
            mShowList = new ArrayList<>();
        } else {
            mShowList.clear();
        }
        for (Map<String, Object> map :
                mList) {
            // An entry is ticked when accountType is "WalletAccount" and matches the entry's
            // accountType, or when the entry's accountNum equals the number shown on screen; every
            // other entry is cleared to "0".
            if ("WalletAccount".equals(accountType) && accountType.equals(map.get("accountType"))) {
                map.put("select", "1");
            } else if (tv_account.getText().toString().trim().equals(map.get("accountNum"))) {
                map.put("select", "1");
            } else {
                map.put("select", "0");
            }
            mShowList.add(map);
        }
        // The trailing "add" entry sits at index mList.size(), which onDialog case 1052 reads as a
        // request to bind a new account.
        Map<String, Object> map = new HashMap<>();
        map.put("add", "1");
        mShowList.add(map);
    }

    /**
     * The clicked view is made unclickable first so repeated taps cannot start a second action;
     * each branch turns it back on when its action ends, sometimes from a later callback.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_activity_withdraw_account:
                //提现账户选择
                Util.keyboardHide(this, v);
                // With no accounts loaded yet, the list is fetched again instead of opening an
                // empty selection dialog.
                if (mList == null || mList.isEmpty()) {
                    LoadingDialog.showDialog(this);
                    getCommonList("");
                    v.setEnabled(true);
                    v.setClickable(true);
                } else {
                    setItemList();
                    // The view stays unclickable here; onDialog case 1052 makes it clickable again
                    // once an entry is chosen.
                    new AccountSelectDialog(this, 0, mShowList, this).showDialog(LanguageReadUtil.getString(this, "withdraw_receive_account"));
                }
                break;
            case R.id.tv_activity_withdraw_all:
                // Fills in the largest amount whose fee still fits in the balance. The first guess
                // is balance / (1 + feeRate); if that fee falls below minFee or above maxFee, the
                // guess becomes balance minus that limit. For example, balance 100, rate 0.01, min
                // 2, max 10: 100 / 1.01 gives "99.01", whose fee of 0.9901 is below 2, so the
                // amount becomes 98.00.
                String all = df.format(Util.stringDivide2((String) UserInfo.getInfo().getRealAccount().get("availableBalance"), Util.stringAdd("1", feeRate) + ""));
                // The formatted string is fed back into the string helpers, so a locale comma is
                // turned into a dot first.
                all = all.replace(",", ".");
                LogUtil.log("amount=" + all);
                //手续费
                if (Util.isBig(minFee, Util.stringMultiply(all, feeRate) + "")) {
                    //计算金额和小最低费用
                    all = df.format(Util.stringSub((String) UserInfo.getInfo().getRealAccount().get("availableBalance"), minFee));
                    LogUtil.log("amountMin=" + all);
                } else if (Util.isBig(Util.stringMultiply(all, feeRate) + "", maxFee)) {
                    //计算金额和大最大费用
                    all = df.format(Util.stringSub((String) UserInfo.getInfo().getRealAccount().get("availableBalance"), maxFee));
                    LogUtil.log("amountMax=" + all);
                }
                // The min/max branches format again, so the comma is replaced a second time.
                all = all.replace(",", ".");
                //判断是否提现金额
                if (Util.isBig(all, "0")) {
                    // Only a positive result is entered, with the cursor moved to the end; zero or
                    // less shows the insufficient-balance toast.
                    et_amount.setText(all);
                    et_amount.setSelection(et_amount.getText().toString().length());
                } else {
                    //提现余额不足
                    ToastShowDialog.showSuccessToast(this, LanguageReadUtil.getString(WithdrawActivity.this, "withdraw_balance_fee"));
                }
                v.setClickable(true);
                break;
            case R.id.btn_activity_withdraw_sure:
                Util.keyboardHide(this, v);
                // On success the button stays unclickable until the 1024 reply turns it back on.
                if (canNext()) {
                    // A fresh trade id is made for each check, so every press of the withdraw
                    // button starts a new trade.
                    tradeId = getTradeId();
                    withdrawCheck();
                } else {
                    v.setClickable(true);
                }
                break;
            case R.id.btn_activity_withdraw_binding:
                Util.keyboardHide(this, v);
                startActivity(new Intent().setClass(this, BindingSettlementAccountActivity.class));
                // The amount field is cleared when the user leaves to bind an account.
                et_amount.setText("");
                v.setClickable(true);
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Rejects the input when Util.getLongWithString reads it as 0; this covers an empty field and
     * a field that holds only zero.
     */
    private boolean canNext() {
        if (0 == Util.getLongWithString(et_amount.getText().toString().trim())) {
            //输入提现金额
            new NoticeDialog(WithdrawActivity.this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "withdraw_amount_no"));
            return false;
        }
        return true;
    }

    /**
     * The id is "WD" followed by the user id, the formatted system time and a five-digit random
     * string.
     */
    private String getTradeId() {
        //用户ID + 系统时间 + 随机五位数字
        return "WD" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Set to 1 when the user leaves from the no-account notice to bind an account, so onResume
     * knows to reload the list.
     */
    int addAccountFlag = 0;

    @Override
    protected void onResume() {
        // The flag is cleared before the reload, so each trip to the binding screen triggers only
        // one refresh.
        if (addAccountFlag == 1) {
            //获取列表
            addAccountFlag = 0;
            LoadingDialog.showDialog(WithdrawActivity.this);
            getCommonList("");
        }
        super.onResume();
    }

    /**
     * Handles results from the dialogs this class opens; msg.what names the kind of dialog, and
     * for notices DIALOG_FLAG carries the code this class passed to NoticeDialog.
     */
    @Override
    public void onDialog(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            case 1028:
                // 1052 is the code of the no-account notice, 1028 of the list-error notice, 1026
                // of the logged-in-elsewhere notice and 1027 of the login-again notice; each code
                // leads to the screen that fits it.
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //无常用账号，跳转绑定
                    addAccountFlag = 1;
                    startActivity(new Intent().setClass(this, BindingSettlementAccountActivity.class));
                } else if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    // The tracked activity list is closed before this one finishes, so the login
                    // screen is left on its own.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Session data is cleared before the tracked activities close.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1031:
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                }
                break;
            // Account choice: DATA_NUMBER is the tapped index in mShowList. Any index at or past
            // mList.size() is the trailing "add" entry, which opens the binding screen.
            case 1052:
                // Makes the account area clickable again, undoing the block set in onClick.
                layout_account_detail.setClickable(true);
                //选择提现常用账户
                if (msg.getData() != null && msg.getData().size() > 0) {
                    int n = msg.getData().getInt("DATA_NUMBER", 0);
                    if (n >= mList.size()) {
                        //跳转关联账号界面
                        startActivity(new Intent().setClass(this, BindingSettlementAccountActivity.class));
                    } else {
                        setAccount(mList.get(n));
                    }
                }
                break;
            // The confirm dialog returns a code, which is sent with the stored tradeId as the
            // actual withdrawal.
            case 1065:
                Util.keyboardHide(this, btn_sure);
                //确定提现
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    withdraw(msg.getData().getString("DATA_CODE"));
                }
                break;
            // A true DIALOG_FLAG opens the trade-password dialog.
            case 1038:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    bundle = msg.getData();
                    boolean flag = bundle.getBoolean("DIALOG_FLAG");
                    if (flag) {
                        new TradePasswordDialog(this, this).showDialog("7");
                    }
                }
                break;
            // The forgot-password path first asks the server what extra proof is needed; the reply
            // arrives as 1052 in onPostGet.
            case 1064:
                Util.keyboardHide(this, btn_sure);
                //忘记密码
                getNeedMsg();
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1052 sends the reply to the matching case in onPostGet; the same number is used
     * separately as a msg.what in onDialog.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(WithdrawActivity.this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1052);
    }

    /**
     * Sends the confirmation code with the tradeId set before withdrawCheck; the 1070 reply relies
     * on mBundle, which the 1024 reply filled.
     */
    private void withdraw(String code) {
        LoadingDialog.showDialog(this);
        HttpConnect.withdraw(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, code, this, 1070);
    }

    /**
     * The mobile argument is passed through as given; every call in this class passes "". The
     * reply arrives as 1026.
     */
    public void getCommonList(String mobile) {
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), mobile, "2", this, 1026);
    }

    private void withdrawCheck() {
        LoadingDialog.showDialog(this);
        // Sends the amount as Util.getLongWithString2 converts it, together with the chosen
        // account id, the account number on screen and the new tradeId.
        HttpConnect.withdrawCheck(UserInfo.getInfo().getMobileWithCountryCode(), Util.getLongWithString2(et_amount.getText().toString().trim()) + "", accountId, tv_account.getText().toString().trim(), tradeId, this, 1024);
    }

    //获取拍证faceId
    private void getFaceId(String userId, String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(userId, type, this, 1062);
    }

    /**
     * Handles every server reply by request code. Code "00" means success, and "98" and "99" open
     * one session notice, kept to one at a time across the app by MyApplication's flag.
     */
    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity has started finishing are dropped, so no dialog
        // is shown on a closed screen.
        if (!isFinishing() && !isDestroyed()) {
            switch (msg.what) {
                case 1025:
                    Map serviceMap = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        Map map = (Map) serviceMap.get("data");
                        // The three fee fields change only when a non-empty feeRate is present, so
                        // a reply without one leaves the earlier values in place.
                        if (null != map.get("feeRate") && !StringUtil.isEmpty((String) map.get("feeRate"))) {
                            feeRate = map.get("feeRate") != null ? (String) map.get("feeRate") : "";
                            minFee = map.get("minFee") != null ? (String) map.get("minFee") : "";
                            maxFee = map.get("maxFee") != null ? (String) map.get("maxFee") : "";
                        }
                    } else if ("98".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                //获取绑定常用账户列表
                case 1026:
                    // Closes the loading dialog opened by whichever call fetched the list.
                    LoadingDialog.closeDialog();
                    serviceMap = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        Map map = (Map) serviceMap.get("data");
                        // A missing or empty list shows the notice with code 1052; choosing its
                        // add-account option returns to onDialog, which opens the binding screen
                        // and sets addAccountFlag.
                        if (null == map.get("commonAccountList") || ((List) map.get("commonAccountList")).isEmpty()) {
                            //无账号走绑定
                            new NoticeDialog(this, 1052, WithdrawActivity.this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "withdraw_binding_account"), LanguageReadUtil.getString(WithdrawActivity.this, "universal_cancel"), LanguageReadUtil.getString(WithdrawActivity.this, "settlement_add_account"));
                        } else {
                            // Replaces the list and selects its first entry by default.
                            mList = (List<Map<String, Object>>) map.get("commonAccountList");
                            if (null == mList || mList.isEmpty() || mList.size() <= 0) {
                                new NoticeDialog(this, 1052, WithdrawActivity.this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "withdraw_binding_account"), LanguageReadUtil.getString(WithdrawActivity.this, "universal_cancel"), LanguageReadUtil.getString(WithdrawActivity.this, "settlement_add_account"));
                            } else {
                                //有账户绑定显示第一个
                                setAccount(mList.get(0));
                            }
                        }
                    } else if ("98".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this, 1028, this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                case 1024:
                    //提现校验
                    btn_sure.setClickable(true);
                    LoadingDialog.closeDialog();
                    serviceMap = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        Map map = (Map) serviceMap.get("data");

                        // A missing fee is shown as "0.00" and the beneficiary name is decoded
                        // only when present; the other values are passed as the server returned
                        // them.
                        new WithdrawConfirmDialog(this, this).showDialog(
                                currency, (String) map.get("txAmount") , map.get("fee") == null ? "0.00" : (String) map.get("fee"), (String) map.get("amount"), StringUtil.isEmpty((String) map.get("benAccountName"))?"":Util.decodeSpecialStr((String) map.get("benAccountName")), (String) map.get("benBankName"), (String) map.get("benAccountNum"));
                        // Collects the check results into an intent whose extras are copied to
                        // CompleteActivity if the withdrawal succeeds; a missing balance falls
                        // back to the locally held available balance.
                        mBundle = new Intent();
                        mBundle.putExtra("DATA_TYPE", 7).putExtra("DATA_FEE", map.get("fee") == null ? "0.00" : (String) map.get("fee")).putExtra("DATA_balance", map.get("balance") == null ? (String) UserInfo.getInfo().getRealAccount().get("availableBalance") : (String) map.get("balance")).
                                putExtra("DATA_amount", (String) map.get("txAmount")).putExtra("DATA_TOTAL_AMOUNT", (String) map.get("amount")).putExtra("DATA_CURRENCY", currency).putExtra("DATA_NAME", (String) map.get("benAccountName")).
                                putExtra("DATA_NUMBER", (String) map.get("benAccountNum")).putExtra("DATA_BANK_NAME", (String) map.get("benBankName")).putExtra("DATA_id", tradeId);
                    } else if ("98".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                case 1070:
                    //提现
                    LoadingDialog.closeDialog();
                    serviceMap = HttpConnectResult.getResult(msg.getData());
                    // A null result map gets the generic connection-error notice before any code
                    // is read.
                    if (serviceMap == null) {
                        //错误处理
                        new NoticeDialog(this, this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        startActivity(new Intent().setClass(this, CompleteActivity.class).putExtras(mBundle.getExtras()).putExtra("DATA_notice", (String) serviceMap.get("msg")).putExtra("DATA_REMARK", serviceMap.get("data") != null && ((Map) serviceMap.get("data")).get("tips") != null ? (String) ((Map) serviceMap.get("data")).get("tips") : "").putExtra("DATA_TYPE", 7));
                        // On success CompleteActivity gets the extras from the check, the server
                        // message and any "tips" text, and this screen closes.
                        finish();
                    } else if ("55".equals(serviceMap.get("code"))) {
                        //错误处理
                        new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    } else if ("98".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(serviceMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(WithdrawActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        //错误处理
                        new NoticeDialog(this, 1055, this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                // Picks the recovery route: a needMsg of "1" goes to code verification; a
                // needPassport of "1" goes to passport verification for user type "1" and to a
                // face-id request for others; otherwise the user goes straight to setting a new
                // trade password.
                case 1052:
                    //忘记交易密码查询是否需要补充资料
                    LoadingDialog.closeDialog();
                    serviceMap = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        Map map = (Map) serviceMap.get("data");
                        if ("1".equals(map.get("needMsg"))) {
                            startActivity(new Intent().setClass(WithdrawActivity.this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));
                            finish();
                        } else if (null != map && null != map.get("needPassport") && !StringUtil.isEmpty((String) map.get("needPassport")) && "1".equals(map.get("needPassport"))) {
                            if ("1".equals(UserInfo.getInfo().getUserType())) {
                                startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));
                                finish();
                            } else {
                                //获取faceId，上传护照
                                getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                            }
                        } else {
                            //直接设置密码
                            startActivity(new Intent().setClass(WithdrawActivity.this, SetTradePasswordActivity.class).putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", "")).putExtra("DATA_NUMBER",""));
                            // The password screen gets DATA_CODE from the intent that launched
                            // this activity, with "" as the default.
                            finish();
                        }
                    } else {
                        new NoticeDialog(WithdrawActivity.this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(WithdrawActivity.this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                case 1062:
                    //获取faceId
                    LoadingDialog.closeDialog();
                    serviceMap = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(serviceMap.get("code"))) {
                        //成功处理
                        Map map = (Map) serviceMap.get("data");
                        // The face id is kept on the shared OpenAccountInfo so the verification
                        // screen opened next can read it.
                        OpenAccountInfo.getInfo().setFaceId((String) map.get("faceId"));
                        startActivity(new Intent().setClass(WithdrawActivity.this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                        finish();
                    } else {
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) serviceMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) serviceMap.get("msg"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * View binding created in onCreate; setInitText reads it for the localised labels.
     */
    ActivityWithdrawBinding binding;
}
