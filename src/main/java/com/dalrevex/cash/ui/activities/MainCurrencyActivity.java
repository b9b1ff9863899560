/*
 * Shows the balance and recent trades for the one currency passed in the DATA_CURRENCY extra.
 * setView reads the cached UserInfo accounts (the real account for EUR, the matching virtual
 * account for anything else), fills the balance views and, once an accountId is known, requests
 * the trade list. Both HTTP calls report back to onPostGet keyed by request code: 1024 fills the
 * records list, and 1026 refreshes the account and redraws. A LiveData flag on UserInfo also
 * triggers a redraw (1) or a refetch (2). Action buttons disable themselves when tapped and are
 * enabled again when a check fails or in onResume, while dialog and row results come back through
 * onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CurrencyRecordsAdapter;
import com.dalrevex.cash.databinding.FragmentMainCurrencyBinding;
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
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * The activity is the HTTP listener, dialog listener and click listener at once, so every callback
 * runs on this instance and shares the fields below.
 */
public class MainCurrencyActivity extends BaseChangeActionbarActivity implements OnHttpConnectListener, OnDialogListener, View.OnClickListener {
    /**
     * Inflated in onCreate and used here only to set translated labels; the interactive views are
     * looked up by id in initView.
     */
    FragmentMainCurrencyBinding binding;
    // 币种
    String currency;
    // 交易类型
    String type = "";
    // 币种编号
    String accountId = "";
    // 币种描述
    String accountDesc;

    //是否需要刷新数据
    boolean isRefresh = true;
    //是否显示金额标识符
    boolean isShowFlag = true;
    //resume标识符
    int onResumeFlag = 0;

    TextView tv_unavailable;
    TextView tv_available;
    //现货，法币总额
    TextView tv_amount;
    TextView tv_number;
    //入金，出金，闪兑
    LinearLayout layout_exchange;
    LinearLayout layout_deposit;
    LinearLayout layout_withdraw;
    LinearLayout layout_global_fast;
    LinearLayout layout_records;

    //交易记录
    LinearLayout layout_no;
    TextView tv_no;

    ListView list_records;
    CurrencyRecordsAdapter mAdapter;

    /**
     * Rows from the last 1024 response that had trades; onDialog case 1068 indexes into it by
     * position, and setRecordsShow writes into each row map.
     */
    List<Map<String, Object>> mList;

    SwipeRefreshLayout swipeRefreshLayout;


    LinearLayout layout_contain;
    CheckBox cb_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView finds its views by id in this
        // layout.
        super.onCreate(savedInstanceState);
        binding = FragmentMainCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setInitText();
        LanguageUtil.setChangeLanguageFlag(0);
        setAction(R.layout.actionbar_gray_alpha, R.drawable.bg_alpha);
        showActionLeft();

        initView();
    }

    /**
     * Labels come from LanguageReadUtil by key rather than from Android string resources.
     */
    private void setInitText() {
        binding.currencyAvailable.setText(LanguageReadUtil.getString(this, "currency_available"));
        binding.currencyDeposit.setText(LanguageReadUtil.getString(this, "main_deposit"));
        binding.currencyUnavailable.setText(LanguageReadUtil.getString(this, "currency_unavailable"));
        binding.currencyExchange.setText(LanguageReadUtil.getString(this, "main_exchange"));
        binding.currencyWithdraw.setText(LanguageReadUtil.getString(this, "main_withdraw"));
        binding.currencyFast.setText(LanguageReadUtil.getString(this, "main_global"));

        binding.currencyHistory.setText(LanguageReadUtil.getString(this, "currency_history"));
        binding.currencyMore.setText(LanguageReadUtil.getString(this, "currency_more"));
    }

    protected void initView() {
        // The starting intent must carry extras, because getExtras() is dereferenced directly.
        currency = getIntent().getExtras().getString("DATA_CURRENCY");

        cb_show = findViewById(R.id.img_currency_show);
        // Unchecking the box masks the four balance views. Checking it redraws through setView,
        // which also sends the records request again. In both cases the record rows receive the
        // new state through setRecordsShow.
        cb_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //金额显示与否
                isShowFlag = isChecked;
                if (!isChecked) {
                    tv_amount.setText("******");
                    tv_number.setText("******");
                    tv_available.setText("***");
                    tv_unavailable.setText("***");
                } else {
                    setView();
                }
                setRecordsShow(isShowFlag);
            }
        });

        //初始化下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fragment_main_currency_refresh);
        // Pull-to-refresh only refetches the account. The spinner is stopped in onPostGet case
        // 1026 whatever the response code, or by onLoadEnd in setView when no accountId is found.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //下拉刷新执行该方法
            @Override
            public void onRefresh() {
                //刷新数据
                getAccount();
            }
        });

        tv_unavailable = (TextView) findViewById(R.id.tv_unavailable);
        tv_available = (TextView) findViewById(R.id.tv_available);
        tv_amount = (TextView) findViewById(R.id.tv_fragment_main_currency_amount);
        tv_number = (TextView) findViewById(R.id.tv_fragment_main_currency_number);
        layout_exchange = (LinearLayout) findViewById(R.id.layout_fragment_main_currency_buy);
        layout_deposit = (LinearLayout) findViewById(R.id.layout_fragment_main_currency_recharge);
        layout_withdraw = (LinearLayout) findViewById(R.id.layout_fragment_main_currency_transfer);
        layout_global_fast = (LinearLayout) findViewById(R.id.layout_global);

        layout_exchange.setOnClickListener(this);
        layout_deposit.setOnClickListener(this);
        layout_withdraw.setOnClickListener(this);
        layout_global_fast.setOnClickListener(this);

        layout_records = findViewById(R.id.layout_history);
        layout_records.setOnClickListener(this);


        //交易列表是否无数据
        layout_no = (LinearLayout) findViewById(R.id.layout_records_no);
        tv_no = (TextView) findViewById(R.id.tv_records_list_no);

        list_records = (ListView) findViewById(R.id.list_activity_list_container);

        setTitle(currency);

        // The views start masked; setView overwrites them with real or zero values, or keeps them
        // masked when isShowFlag is false.
        tv_amount.setText("******");
        tv_number.setText("******");
        tv_available.setText("***");
        tv_unavailable.setText("***");
        // The observer is registered with this activity as lifecycle owner, before the first
        // setView and getAccount, so LiveData stops delivering once the activity is destroyed.
        setAccountChange();
        // Draws from the cached UserInfo data first. getAccount then refreshes from the server and
        // calls setView again on success, as the account observer does, so the records request
        // may be sent several times.
        setView();
        //获取账户
        getAccount();

    }

    /**
     * 获取交易明细
     */
    public void getList(String number, String type, String time, String time2) {
        LogUtil.log("getList:accountId=" + number);
        // The fixed arguments "1" and "5" are sent with the user's mobile number including country
        // code. A type of "0" becomes an empty string, so setView's call getList(id, "0", "", "")
        // sends no type and empty times. The reply comes back to onPostGet as 1024.
        HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(), number, "1", "5", time, time2, "0".equals(type) ? "" : type, this, 1024);
    }

    /**
     * 刷新账户
     */
    private void getAccount() {
        LogUtil.log("changeObserver:changeFlag=" + "getAccount");
        // The reply comes back to onPostGet as 1026.
        HttpConnect.getUserAccount(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * 监听账户变化
     */
    private void setAccountChange() {
        // A flag of 1 means the cached accounts changed, so only a redraw is needed. A flag of 2
        // asks for a fetch from the server. Any other value is only logged.
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer changeFlag) {
                LogUtil.log("changeObserver:changeFlag=" + changeFlag);
                if (changeFlag == 1) {
                    LogUtil.log("changeObserver:changeFlag=" + "setView");
                    setView();
                } else if (changeFlag == 2) {
                    getAccount();
                }
            }

        };

        // LiveData hands an already set value to a new observer once the owner is started, so an
        // existing flag of 1 or 2 acts on first display.
        UserInfo.getInfo().getAccountChangFlag().observe(this, observer);
    }

    private void onLoadEnd() {
        // Stops the pull-to-refresh spinner; setView calls it when no records request will follow.
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * 设置显示界面
     */
    private void setView() {
        // Skips drawing when a late response or observer event arrives after finish().
        if (this.isFinishing()) {
            LogUtil.log("MainCurrencyFragment:isRemoving()");
            return;
        }

        // EUR uses the single real account. It hides the exchange entry and shows the global
        // transfer entry, and zeros are written first so the views show "0.00" until the lookups
        // below succeed.
        if ("EUR".equals(currency)) {
            currency = "EUR";
            tv_number.setText("0.00");
            tv_unavailable.setText("0.00");
            tv_available.setText("0.00");
            layout_exchange.setVisibility(View.GONE);
            layout_global_fast.setVisibility(View.VISIBLE);
            try {
                // A failed cast or a null real account jumps to the catch, leaving any views
                // written before the failure as they are.
                accountId = (String) UserInfo.getInfo().getRealAccount().get("accountId");
                accountDesc = (String) UserInfo.getInfo().getRealAccount().get("accountDesc");
                tv_number.setText(Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")));
                tv_available.setText(Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")));
                // For EUR the approximate total is the available balance itself, prefixed with the
                // approximately-equal and euro icon resources.
                tv_amount.setText(this.getResources().getString(R.string.universal_approximately_equal) + this.getResources().getString(R.string.currency_eur_icon) + Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")));
            } catch (Exception e) {
                tv_number.setText("0.00");
            }


            // accountId is empty here only when no id has been found, so no records request will
            // be sent and the spinner is stopped now.
            if (StringUtil.isEmpty(accountId)) {
                onLoadEnd();
            }
        } else {
            // For currencies other than EUR, the defaults use six decimals and the total defaults
            // to an approximate "0.00" in euro.
            layout_global_fast.setVisibility(View.GONE);

            // 可用的是虚拟账户
            tv_number.setText("0.000000");
            tv_amount.setText(this.getResources().getString(R.string.universal_approximately_equal) + this.getResources().getString(R.string.currency_eur_icon) + "0.00");
            tv_unavailable.setText("0.000000");
            tv_available.setText("0.000000");

            // USDT also hides the exchange and deposit entries, on top of the global entry hidden
            // above.
            if ("USDT".equals(currency)) {
                layout_exchange.setVisibility(View.GONE);
                layout_deposit.setVisibility(View.GONE);
            }

            // Takes the first virtual account whose currency field equals this screen's currency.
            // The count and available views use availableBalance, and the total uses
            // balanceEqualEur. For example, with currency "USDT" and items [{currency:"BTC"},
            // {currency:"USDT", accountId:"A7"}], accountId becomes "A7" and the loop stops.
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                for (Map<String, Object> item : UserInfo.getInfo().getVirtualAccount()) {
                    if (StringUtil.isEmpty(currency)) {
                        continue;
                    }
                    if (currency.equals(item.get("currency"))) {
                        accountId = (String) item.get("accountId");
                        accountDesc = (String) item.get("accountDesc");
                        tv_number.setText(Util.numberShow((String) item.get("availableBalance")));
                        tv_available.setText(Util.numberShow((String) item.get("availableBalance")));
                        tv_amount.setText(this.getResources().getString(R.string.universal_approximately_equal) + this.getResources().getString(R.string.currency_eur_icon) + Util.numberShow((String) item.get("balanceEqualEur")));
                        break;
                    }
                }
                // No matching account means no records request, so the spinner is stopped here.
                if (StringUtil.isEmpty(accountId)) {
                    onLoadEnd();
                }
            } else {
                tv_number.setText("0.000000");
            }
        }

        // Each setView call with a known accountId sends a fresh records request.
        if (!StringUtil.isEmpty(accountId)) {
            getList(accountId, "0", "", "");
        }

        // Masking runs last, so it overrides every value written above while amounts are hidden.
        if (!isShowFlag) {
            tv_amount.setText("******");
            tv_number.setText("******");
            tv_available.setText("***");
            tv_unavailable.setText("***");
        }
    }


    @Override
    public void onDialog(Message msg) {
        // Results come from NoticeDialog and from the records adapter. They are told apart by
        // msg.what and, for 1028, by the DIALOG_FLAG the dialog was created with.
        switch (msg.what) {
            case 1028: // 普通提示框
                // 1052 comes from the dialog in isCanGoNext. User type "1" or "2" continues to
                // BaseInfoActivity, and any other type goes to OpenAccountSelectActivity.
                if (1052 == msg.getData().getInt("DIALOG_FLAG")) {
                    //实名认证开户
                    if ("1".equals(UserInfo.getInfo().getUserType()) || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(this, BaseInfoActivity.class));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountSelectActivity.class));
                    }
                } else if (1028 == msg.getData().getInt("DIALOG_FLAG")) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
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
            // Stores the chosen virtual account position in UserInfo, then redraws.
            case 1037:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    int position = msg.getData().getInt("DATA_NUMBER");
                    UserInfo.getInfo().setSelectVirtualAccountItem(position);
                    setView();
                }
                break;
            // A record row tap: DATA_NUMBER is a position in mList. The row's prefix is sent under
            // the DIALOG_FLAG key, and DATA_TYPE_1 is 0 for EUR and 1 for any other currency.
            case 1068:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    int item = msg.getData().getInt("DATA_NUMBER");
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_NUMBER", (String) mList.get(item).get("id"));
                    bundle.putString("DATA_TYPE", (String) mList.get(item).get("tradeType"));
                    bundle.putString("DIALOG_FLAG", (String) mList.get(item).get("prefix"));
                    bundle.putInt("DATA_TYPE_1", "EUR".equals(currency) ? 0 : 1);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(this, RecordsDetailActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 布局状态
     * @param isShow
     */
    private void setRecordsShow(boolean isShow) {
        // Writes the masking state into each row map under DATA_TYPE_1 ("1" when hidden, "" when
        // shown), then asks the adapter to redraw. A null or empty list is left alone.
        if (mList != null && !mList.isEmpty()) {
            for (Map<String, Object> item : mList) {
                item.put("DATA_TYPE_1", !isShow ? "1" : "");
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Drops responses that arrive once the activity is finishing or destroyed, when its views
        // should not be touched.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        switch (msg.what) {
            // "00" is success. "98" and "99" raise a one-time dialog whose button returns to
            // onDialog as 1027 or 1026. Any other code shows the server's msg, or a generic error,
            // in the empty-state view.
            case 1024: // 交易列表
                LoadingDialog.closeDialog();
                Map<String, Object> map1 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map1.get("code"))) {
                    Map<String, Object> map2 = (Map<String, Object>) map1.get("data");
                    String total = (String) map2.get("total");
                    // 总数只做解析，结果不使用
                    try {
                        Integer.valueOf(total).intValue();
                    } catch (Exception e) {
                    }

                    // A missing or empty tradeList shows the empty-state text and leaves the
                    // previous mList and adapter in place.
                    if (map2.get("tradeList") != null && ((List<Object>) map2.get("tradeList")).size() > 0) {
                        mList = (List<Map<String, Object>>) map2.get("tradeList");
                        // Each successful response builds a new adapter; masking is then applied
                        // so the rows match the checkbox.
                        mAdapter = new CurrencyRecordsAdapter(this, this, mList);
                        list_records.setAdapter(mAdapter);

                        layout_no.setVisibility(View.GONE);
                        setRecordsShow(isShowFlag);
                    } else {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(LanguageReadUtil.getString(this, "records_no"));
                    }
                } else if ("98".equals(map1.get("code"))) {
                    // The app-wide flag is set before the dialog is shown, so failures from both
                    // 1024 and 1026 raise only one dialog; nothing in this class clears it.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map1.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    layout_no.setVisibility(View.VISIBLE);
                    tv_no.setText(!StringUtil.isEmpty((String) map1.get("msg")) ? (String) map1.get("msg") : LanguageReadUtil.getString(this, "http_connect_connect_error"));
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                // The spinner is stopped before the result is parsed, so it ends for every
                // response code.
                swipeRefreshLayout.setRefreshing(false);
                // The raw result goes through getUserAccountResult before its code is checked.
                Map<String, Object> map = HttpConnectResult.getUserAccountResult(HttpConnectResult.getResult(msg.getData()));
                if ("00".equals(map.get("code"))) {
                    LogUtil.log("getList:setAccountChangFlag=" + 1);
                    UserInfo.getInfo().setAccountChangFlag(1);
                    setView();
                } else if ("98".equals(map.get("code"))) { // 98重新登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog(!StringUtil.isEmpty((String) map.get("msg")) ? (String) map.get("msg") : LanguageReadUtil.getString(this, "http_connect_connect_error"));
                }
                break;
        }
    }

    /**
     * With no payment password set, opens SetTradePasswordActivity with DATA_TYPE 2 and returns
     * false, so callers only need to enable their button again.
     */
    private boolean isHasPayPass() {
        if (UserInfo.getInfo().getHasPayPass()) {
            return true;
        }
        startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_TYPE", 2));
        return false;
    }

    //是否可继续其他操作--风控
    private boolean isCanGoNext() {
        // Status "1" falls through to the payment password check. "0" shows the wait-review
        // notice. Any other value, null included, shows a notice with a cancel option whose
        // confirm returns to onDialog as 1052.
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {
            return isHasPayPass();
        } else if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_wait_review"));
            return false;
        } else {
            new NoticeDialog(this, 1052, this).showDialog(LanguageReadUtil.getString(this, "main_currency_wait_complete"), LanguageReadUtil.getString(this, "universal_cancel"));
            return false;
        }
    }

    /**
     * 去转账
     */
    private void goToTransfer() {
        // Withdrawing a currency other than EUR needs only a payment password, without the status
        // check. BTC, ETH and OKEY get a notice with XXXX replaced by the currency code, and the
        // button is enabled again. Other currencies open TransferActivity with the currency and
        // accountId.
        if (isHasPayPass()) {
            if (currency.equals("BTC") || currency.equals("ETH") || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                layout_withdraw.setClickable(true);
            } else {
                startActivity(new Intent().setClass(this, TransferActivity.class).putExtra("DATA_CURRENCY", currency).putExtra("DATA_ACCOUNT_NUMBER", accountId));
            }
        } else {
            layout_withdraw.setClickable(true);
        }
    }

    /**
     * 购买
     */
    private void goToBuy() {
        // Needs the full isCanGoNext check. The same three currencies are refused with a notice,
        // and the rest open CurrencyExchangeActivity.
        if (isCanGoNext()) {
            if (currency.equals("BTC") || currency.equals("ETH") || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                layout_exchange.setClickable(true);
            } else {
                startActivity(new Intent().setClass(this, CurrencyExchangeActivity.class).putExtra("DATA_CURRENCY", currency).putExtra("DATA_ACCOUNT_NUMBER", accountId));
            }
        } else {
            layout_exchange.setClickable(true);
        }
    }

    /**
     * 现货兑换
     */
    private void goToExchange() {
        // Same checks, notice and target as goToBuy.
        if (isCanGoNext()) {
            if (currency.equals("BTC") || currency.equals("ETH") || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                layout_exchange.setClickable(true);
            } else {
                startActivity(new Intent().setClass(this, CurrencyExchangeActivity.class).putExtra("DATA_CURRENCY", currency).putExtra("DATA_ACCOUNT_NUMBER", accountId));
            }
        } else {
            layout_exchange.setClickable(true);
        }
    }

    /**
     * 去充值
     */
    private void goToRecharge() {
        // onClick has already passed isCanGoNext before calling this, so only the payment password
        // is checked again here. accountDesc is sent as DATA_NAME.
        if (isHasPayPass()) {
            if (currency.equals("BTC") || currency.equals("ETH") || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                layout_deposit.setClickable(true);
            } else {
                startActivity(new Intent().setClass(this, RechargeCodeActivity.class).putExtra("DATA_NAME", accountDesc).putExtra("DATA_ACCOUNT_NUMBER", accountId).putExtra("DATA_CURRENCY", currency));
            }
        } else {
            layout_deposit.setClickable(true);
        }
    }


    @Override
    public void onResume() {
        // Enables every entry again on return, because onClick disables the tapped view and the
        // paths that open a screen never enable it.
        onResumeFlag = 1;

        layout_deposit.setClickable(true);
        layout_withdraw.setClickable(true);
        layout_exchange.setClickable(true);
        layout_global_fast.setClickable(true);
        layout_records.setClickable(true);

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disabled first to block double taps while a screen opens. Each refusal path enables it
        // again, and a successful launch relies on onResume.
        v.setClickable(false);
        int i = v.getId();
        if (i == R.id.layout_fragment_main_currency_buy) {
            // 交易
            goToBuy();

        } else if (i == R.id.layout_fragment_main_currency_recharge) {
            //充值
            if ("EUR".equals(currency)) {
                // EUR deposit opens WalletChargeActivity after the status check, without the
                // payment password check that goToRecharge adds for other currencies.
                if (!isCanGoNext()) {
                    v.setClickable(true);
                    return;
                }
                //EUR内充-wallet
                startActivity(new Intent().setClass(this, WalletChargeActivity.class));
            } else {
                if (isCanGoNext()) {
                    //其他币种充值
                    goToRecharge();
                } else {
                    v.setClickable(true);
                }
            }
        } else if (i == R.id.layout_fragment_main_currency_transfer) {
            //提现
            if ("EUR".equals(currency)) {
                if (!isCanGoNext()) {
                    v.setClickable(true);
                    return;
                }
                //EUR提现
                startActivity(new Intent().setClass(this, WithdrawActivity.class));
            } else {
                goToTransfer();
            }
        }
        else if (i == R.id.layout_global) {
            if (isCanGoNext()) {
                //全球速汇
                startActivity(new Intent().setClass(this, GlobalFast1Activity.class));
            } else {
                v.setClickable(true);
            }
        } else if (i == R.id.layout_history) {
            // Records open without any status or password check, passing accountId even when it is
            // still empty.
            startActivity(new Intent(this, RecordsActivity.class).putExtra("DATA_CURRENCY", currency).putExtra("DATA_NUMBER", accountId));
        } else {
            // Any other id is passed to the base class.
            super.onClick(v);
        }
    }
}
