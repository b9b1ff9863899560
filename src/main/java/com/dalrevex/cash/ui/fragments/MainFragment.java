/*
 * Home screen that shows total assets, one row per account currency, a message ticker and
 * shortcuts to deposit, withdraw, exchange, global transfer and help. initView looks up views and
 * wires listeners, adds a banner child fragment, and builds the currency rows from cached UserInfo
 * data. It then registers LiveData observers on the UserInfo and MessagesInfo singletons and sends
 * two requests: account (code 1024) and card expiry (code 1078). Replies arrive in onPostGet; a
 * good account reply sets the account-change flag to 1, the value the account observer answers by
 * rebuilding the rows. Dialog buttons report back through onDialog, keyed by the DIALOG_FLAG each
 * dialog was given, and showFlag masks every shown amount as "******".
 */
package com.dalrevex.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.FragmentMainBinding;
import com.dalrevex.cash.datas.MessagesInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.services.GetMessagesService;
import com.dalrevex.cash.services.GetUserInfoService;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CoinListActivity;
import com.dalrevex.cash.ui.activities.GlobalFast1Activity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainCurrencyActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsDetailActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.SetTradePasswordActivity;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.NoticeFullDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.ScrollBanner;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener,
        View.OnClickListener {

    /**
     * Used only by setInitText to fill the static labels; every other view is found through
     * mView.findViewById.
     */
    FragmentMainBinding binding;

    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_total;
    TextView tv_time;
    TextView tv_balance;
    LinearLayout layout_btc;
    LinearLayout layout_eth;
    LinearLayout layout_usdt;
    LinearLayout layout_okey;
    LinearLayout layout_exchange;
    LinearLayout layout_withdraw;
    LinearLayout layout_notice;
    CheckBox img_show;

    LinearLayout layout_currency;
    LinearLayout layout_wallet;
    LinearLayout layout_global;
    LinearLayout layout_deposit;

    ScrollBanner scrollBanner;

    ImageView img_notice;
    ImageView img_help;

    TextView tv_btc_amount;
    TextView tv_btc_balance;
    TextView tv_eth_amount;
    TextView tv_eth_balance;
    TextView tv_usdt_amount;
    TextView tv_usdt_balance;
    TextView tv_okey_amount;
    TextView tv_okey_balance;

    /**
     * True shows real amounts, false masks totals and row amounts as "******"; driven by the
     * img_show checkbox and read by setView, layoutAddView and addCurrencyView.
     */
    boolean showFlag = true;

    /**
     * Inflates without attaching to container, since the fragment system attaches the view; the
     * root goes through the base class's getView and that result becomes the fragment view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = com.dalrevex.cash.databinding.FragmentMainBinding.inflate(inflater, container, false);
        return getView(binding.getRoot());
    }

    /**
     * Each label is looked up by key through LanguageReadUtil; this relies on binding, so it must
     * run after onCreateView.
     */
    private void setInitText() {
        binding.tvFragmentMainTime.setText(LanguageReadUtil.getString(getContext(), "app_name"));
        binding.mainTotal.setText(LanguageReadUtil.getString(getContext(), "main_total_assets"));
        binding.mainEur.setText(LanguageReadUtil.getString(getContext(), "currency_eur"));
        binding.mainDeposit.setText(LanguageReadUtil.getString(getContext(), "main_deposit"));
        binding.mainWithdraw.setText(LanguageReadUtil.getString(getContext(), "main_withdraw"));
        binding.mainExchange.setText(LanguageReadUtil.getString(getContext(), "main_exchange"));
        binding.mainFast.setText(LanguageReadUtil.getString(getContext(), "main_global"));
        binding.mainAssets.setText(LanguageReadUtil.getString(getContext(), "main_currency"));
    }


    /**
     * Order matters: labels are set first, then views are found and wired, then rows are drawn
     * from cached data, observers are registered, and only after that are the requests sent, so
     * the account reply finds the observers in place.
     */
    @Override
    protected void initView() {
        setInitText();

        img_help = mView.findViewById(R.id.img_help);
        img_notice = mView.findViewById(R.id.img_notice);
        img_help.setOnClickListener(this);
        img_notice.setOnClickListener(this);
        layout_currency = mView.findViewById(R.id.layout_fragment_main_currency);
        layout_notice = mView.findViewById(R.id.layout_fragment_main_home_notice);
        scrollBanner = mView.findViewById(R.id.scroll_fragment_main_home_banner);
        layout_notice.setOnClickListener(this);

        layout_global = mView.findViewById(R.id.layout_global);
        layout_global.setOnClickListener(this);
        layout_deposit = mView.findViewById(R.id.layout_deposit);
        layout_deposit.setOnClickListener(this);

        swipeRefreshLayout = mView.findViewById(R.id.swipe_fragment_main_refresh);
        // The refresh spinner is stopped only in onPostGet for code 1024, so each pull-to-refresh
        // relies on that account reply arriving.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAccount();
                //重新获取消息
                getActivity().startService(new Intent().setClass(getActivity(), GetMessagesService.class));
            }
        });

        tv_balance = mView.findViewById(R.id.tv_main_balance);
        tv_total = mView.findViewById(R.id.tv_fragment_main_total);
        tv_time = mView.findViewById(R.id.tv_fragment_main_time);

        layout_exchange = mView.findViewById(R.id.layout_exchange);
        layout_exchange.setOnClickListener(this);

        img_show = mView.findViewById(R.id.img_main_show);
        // Toggling only re-renders text through setView; the rows themselves are not rebuilt.
        img_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showFlag = isChecked;
                setView();
            }
        });

        tv_btc_balance = mView.findViewById(R.id.tv_main_btc_balance);
        tv_eth_balance = mView.findViewById(R.id.tv_main_eth_balance);
        tv_usdt_balance = mView.findViewById(R.id.tv_main_usdt_balance);
        tv_okey_balance = mView.findViewById(R.id.tv_main_okey_balance);

        layout_withdraw = mView.findViewById(R.id.layout_fragment_main_withdraw);
        layout_withdraw.setOnClickListener(this);
        layout_wallet = mView.findViewById(R.id.layout_fragment_main_wallet);
        layout_wallet.setOnClickListener(this);
        layout_btc = mView.findViewById(R.id.layout_fragment_main_btc);
        layout_btc.setOnClickListener(this);
        layout_eth = mView.findViewById(R.id.layout_fragment_main_eth);
        layout_eth.setOnClickListener(this);
        layout_usdt = mView.findViewById(R.id.layout_fragment_main_usdt);
        layout_usdt.setOnClickListener(this);
        layout_okey = mView.findViewById(R.id.layout_fragment_main_okey);
        layout_okey.setOnClickListener(this);

        // commitAllowingStateLoss lets the transaction go through even if the host state has
        // already been saved, where commit would throw.
        MainHomeBannerFragment num = new MainHomeBannerFragment();
        getChildFragmentManager().beginTransaction().add(R.id.frame_fragment_main_home_ads,
                num)
                .commitAllowingStateLoss();

        // Draws the rows once from whatever UserInfo already holds, so the screen has content
        // before the account reply returns.
        addCurrencyView();
        setStatus();
        setUserInfoChange();
        setAccountChange();
        //更新账户
        getAccount();

        //查询卡过期状态
        checkCardExpired();
    }

    /**
     * Only restores the tv_time reference when it is null; it does not set any text.
     */
    private void setTime() {
        if (tv_time == null) {
            tv_time = mView.findViewById(R.id.tv_fragment_main_time);
        }
    }

    /**
     * 更新账户
     */
    private void getAccount() {
        // 1024 comes back as msg.what in onPostGet, which refreshes the rows on success.
        HttpConnect.getUserAccount(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    private void checkCardExpired() {
        // 1078 is both the request code handled in onPostGet and the DIALOG_FLAG of the
        // card-expiry dialog handled in onDialog.
        HttpConnect.getCardExpired(UserInfo.getInfo().getMobileWithCountryCode(), this, 1078);
    }

    /**
     * Both observers are bound to this fragment's lifecycle through observe(this, ...), so they
     * stop when the fragment is destroyed. The has-new flag is observed here for the bell icon and
     * again in setAccountChange for the ticker, so one change updates both.
     */
    private void setUserInfoChange() {
        final Observer<Boolean> hasNew = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean boo) {
                //获取有没有新消息
                if (boo) {
                    img_notice.setImageResource(R.drawable.main_notice_red);
                } else {
                    img_notice.setImageResource(R.drawable.main_notice);
                }
            }
        };
        MessagesInfo.getInfo().getHasNewFlagLive().observe(this, hasNew);

        // Only positive values trigger setStatus; zero and negatives are ignored.
        final Observer<Integer> os = new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                if (i > 0) {
                    setStatus();
                }
            }
        };
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, os);

        //获取用户信息
        getActivity().startService(new Intent().setClass(getContext(), GetUserInfoService.class));
    }

    /**
     * Account-flag values: 1 rebuilds the rows from cached data, 2 sends a new account request,
     * and any other value does nothing. A successful 1024 reply sets 1, so a refresh ends in a
     * rebuild.
     */
    private void setAccountChange() {
        final Observer<Integer> accountChangeObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                if (i == 1) {
                    //账户变更 ui处理
                    addCurrencyView();
                } else if (i == 2) {
                    //更新账户
                    getAccount();
                }
            }
        };
        UserInfo.getInfo().getAccountChangFlag().observe(this, accountChangeObserver);

        // When new messages exist, the ticker is loaded with MessagesInfo's list and scrolling
        // starts; otherwise it is hidden and stopped. onClick later indexes that same list by the
        // ticker position.
        final Observer<Boolean> hasNewMessagesObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    layout_notice.setVisibility(View.VISIBLE);
                    scrollBanner.setListMap(MessagesInfo.getInfo().getMessages());
                    scrollBanner.startScroll();
                } else {
                    layout_notice.setVisibility(View.GONE);
                    scrollBanner.stopScroll();
                }
            }
        };
        MessagesInfo.getInfo().getHasNewFlagLive().observe(this, hasNewMessagesObserver);
    }


    /**
     * Updates rows in place rather than rebuilding them, reading the ViewHolder and currency code
     * that layoutAddView stored as keyed tags on each row.
     */
    private void setView() {
        //总余额
        if (showFlag) {
            tv_total.setText(UserInfo.getInfo().getTotalAssets());
        } else {
            tv_total.setText("******");
        }

        if (layout_currency != null && layout_currency.getChildCount() > 0) {
            for (int i = 0; i < layout_currency.getChildCount(); i++) {
                View currencyView = layout_currency.getChildAt(i);
                ViewHolder holder = (ViewHolder) currencyView.getTag(R.id.tag_kyc_view_id);
                String code = (String) currencyView.getTag(R.id.tag_currency_type);
                if (showFlag) {
                    // Only a row tagged exactly "EUR" reads the real account, and its available
                    // balance fills both the amount and the approximate-euro line.
                    if ("EUR".equals(code)) {
                        holder.tv_balance.setText(Util.numberShow((String) UserInfo.getInfo().getRealAccount()
                                .get("availableBalance")));
                        holder.tv_eur_amount.setText(getResources().getString(R.string.universal_approximately_equal) +
                                getResources().getString(R.string.currency_eur_icon) +
                                Util.numberShow((String) UserInfo.getInfo().getRealAccount()
                                        .get("availableBalance")));
                    } else {
                        if (UserInfo.getInfo().getVirtualAccount() != null
                                && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                            // Any other row is matched by currency code against the virtual
                            // account list; for row "BTC" the map whose "currency" is "BTC"
                            // supplies availableBalance and balanceEqualEur. If no map matches,
                            // the row keeps its previous text.
                            for (Map<String, Object> map : UserInfo.getInfo().getVirtualAccount()) {
                                if (code.equals(map.get("currency"))) {
                                    holder.tv_balance.setText(Util.numberShow((String) map.get("availableBalance")));
                                    holder.tv_eur_amount.setText(getResources().getString(R.string.universal_approximately_equal) +
                                            getResources().getString(R.string.currency_eur_icon) +
                                            Util.numberShow((String) map.get("balanceEqualEur")));
                                }
                            }
                        }
                    }
                } else {
                    holder.tv_balance.setText("******");
                    holder.tv_eur_amount.setText("******");
                }
            }
        }
    }

    /**
     * Builds one currency row and appends it to layout_currency. Masking follows showFlag at
     * creation time, so rows built while hidden start as "******".
     */
    private void layoutAddView(String currencyType, String balance, String euroBalance) {
        // Plain tag of the current millisecond time plus four random digits, set beside the two
        // keyed tags.
        String tag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();

        // Inflated with a null parent, so the width and height are supplied by the addView call
        // below.
        View currencyView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_currency,
                null);

        holder.tv_name = currencyView.findViewById(R.id.tv_item_currency_name);
        holder.img_currency = currencyView.findViewById(R.id.img_item_currency);
        holder.tv_notice = currencyView.findViewById(R.id.tv_item_currency_notice);
        holder.tv_balance = currencyView.findViewById(R.id.tv_item_currency_balance);
        holder.tv_eur_amount = currencyView.findViewById(R.id.tv_item_currency_amount);
        holder.tv_name.setText(currencyType);
        holder.img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(getContext(), currencyType));
        holder.tv_notice.setText(CurrencyUtil.getCurrencyNotice(getContext(), currencyType));
        if (showFlag) {
            holder.tv_balance.setText(balance);
            holder.tv_eur_amount.setText(euroBalance);
        } else {
            holder.tv_balance.setText("******");
            holder.tv_eur_amount.setText("******");
        }

        holder.layout_contain = currencyView.findViewById(R.id.layout_item_main_currency);
        // The inner container carries the currency code for onClick's layout_item_main_currency
        // case, which passes it as DATA_CURRENCY.
        holder.layout_contain.setTag(R.id.tag_currency_type, currencyType);
        holder.layout_contain.setOnClickListener(this);

        currencyView.setTag(tag);
        // Keyed tags let setView find this row's text views and currency code without another
        // lookup.
        currencyView.setTag(R.id.tag_kyc_view_id, holder);
        currencyView.setTag(R.id.tag_currency_type, currencyType);

        layout_currency.addView(currencyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Rebuilds every row from scratch: the real account row first, then one row per virtual
     * account in list order. Without the removal, each call would stack duplicate rows.
     */
    private void addCurrencyView() {
        //清空
        layout_currency.removeAllViews();
        //欧元
        if (UserInfo.getInfo().getRealAccount() != null
                && UserInfo.getInfo().getRealAccount().size() > 0) {
            layoutAddView((String) UserInfo.getInfo().getRealAccount().get("currency"),
                    Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")),
                    getResources().getString(R.string.universal_approximately_equal) +
                            getResources().getString(R.string.currency_eur_icon) +
                            Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")));
        }
        //其他币种
        if (UserInfo.getInfo().getVirtualAccount() != null
                && UserInfo.getInfo().getVirtualAccount().size() > 0) {
            // Supported currencies are rebuilt as a comma-led string: for BTC then ETH the result
            // is ",BTC,ETH". When the virtual list is null or empty, this block is skipped and the
            // previous value stays.
            UserInfo.getInfo().setSupportCurrency("");
            for (Map<String, Object> map : UserInfo.getInfo().getVirtualAccount()) {
                UserInfo.getInfo().setSupportCurrency(UserInfo.getInfo().getSupportCurrency() + "," + (String) map.get("currency"));
                layoutAddView((String) map.get("currency"),
                        Util.numberShow((String) map.get("availableBalance")),
                        getResources().getString(R.string.universal_approximately_equal) +
                                getResources().getString(R.string.currency_eur_icon) +
                                Util.numberShow((String) map.get("balanceEqualEur")));
            }
        }

        //总余额
        if (showFlag) {
            tv_total.setText(UserInfo.getInfo().getTotalAssets());
        } else {
            tv_total.setText("******");
        }
    }

    /**
     * Handles button results from NoticeDialog and NoticeFullDialog. msg.what tells which branch
     * runs, and DIALOG_FLAG identifies the dialog that was shown.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1031:
                // For the card-expiry dialog, a checked box stores true under the prefix + user id
                // + the content saved when the dialog was shown. For user "42" and content "X" the
                // key is "CARD_EXPIRED_DIALOG_NOTICE42X", which onPostGet checks before showing
                // that content again. An unchecked box clears the saved content.
                if (1078 == msg.getData().getInt("DIALOG_FLAG")) {
                    boolean isCheck = msg.getData().getBoolean("DIALOG_CHECK_FLAG");
                    if (isCheck) {
                        PreferencesUtils.putBoolean(getContext(),
                                "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() +
                                        PreferencesUtils.getString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE",
                                                ""), true);
                    } else {
                        PreferencesUtils.putBoolean(getContext(),
                                "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(),
                                false);
                        PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", "");
                    }
                }
                break;
            case 1028:
                // Same remember-choice handling as above, and this branch also opens
                // AccountCardActivity with DATA_TYPE 1.
                if (1078 == msg.getData().getInt("DIALOG_FLAG")) {
                    boolean isCheck = msg.getData().getBoolean("DIALOG_CHECK_FLAG");
                    if (isCheck) {
                        PreferencesUtils.putBoolean(getContext(),
                                "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() +
                                        PreferencesUtils.getString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE",
                                                ""), true);
                    } else {
                        PreferencesUtils.putBoolean(getContext(),
                                "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(),
                                false);
                        PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", "");
                    }
                    startActivity(new Intent(getContext(), AccountCardActivity.class)
                            .putExtra("DATA_TYPE", 1));
                } else if (1052 == msg.getData().getInt("DIALOG_FLAG")) {
                    if ("1".equals(UserInfo.getInfo().getUserType())
                            || "2".equals(UserInfo.getInfo().getUserType())) {
                        startActivity(new Intent().setClass(getContext(), BaseInfoActivity.class));
                    } else {
                        startActivity(new Intent().setClass(getContext(),
                                OpenAccountSelectActivity.class));
                    }
                } else if (1028 == msg.getData().
                        getInt("DIALOG_FLAG")) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1026 == msg.getData()
                        .getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == msg.getData()
                        .getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Replies can arrive after the user has left the screen, so nothing is touched unless the
     * fragment is still attached and its activity and context are alive.
     */
    @Override
    public void onPostGet(Message msg) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || getContext() == null || isRemoving())
            return;

        switch (msg.what) {
            // Both spinners are closed first, so they stop whatever code the server returns.
            case 1024:
                swipeRefreshLayout.setRefreshing(false);
                LoadingDialog.closeDialog();
                Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
                Map<String, Object> map = HttpConnectResult.getUserAccountResult(result);
                // "00" marks success, and the row rebuild happens through the account observer
                // rather than here.
                if ("00".equals(map.get("code"))) {
                    UserInfo.getInfo().setAccountChangFlag(1);
                } else if ("98".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(),
                                1027, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(),
                                1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                    }
                } else {
                    // For any other code, the server's msg is shown, or a generic error text when
                    // that msg is empty.
                    new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                            LanguageReadUtil.getString(getContext(), "http_connect_connect_error") :
                            (String) map.get("msg"));
                }
                break;
            // Decides whether to show the card-expiry notice. A non-empty title is always saved to
            // preferences, even when no dialog follows.
            case 1078:
                LoadingDialog.closeDialog();
                Map<String, Object> cardExpiredMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(cardExpiredMap.get("code"))) {
                    Map<String, Object> expiredMap = (Map<String, Object>) cardExpiredMap.get("data");
                    if (expiredMap != null && !expiredMap.isEmpty() && expiredMap.size() > 0) {
                        //title提示
                        if (expiredMap.get("title") != null && !StringUtil.isEmpty((String) expiredMap.get("title"))) {
                            PreferencesUtils.putString(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + "title",
                                    (String) expiredMap.get("title"));
                        }
                        // When the status reads as 2 the method returns, so no content is checked
                        // and no dialog is shown.
                        if (Util.getStringInt(expiredMap.get("expireStatus") + "") == 2) {
                            return;
                        }
                        //提示内容
                        if (expiredMap.get("content") != null &&
                                !StringUtil.isEmpty((String) expiredMap.get("content"))) {
                            //判断当前提示内容是否已经不再显示
                            if (PreferencesUtils.getBoolean(getContext(),
                                    "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() + expiredMap.get("content"),
                                    false)) {
                                return;
                            }
                            // Saves the shown content and resets the flag, so onDialog can build
                            // the same key from it when the box is ticked.
                            PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", (String) expiredMap.get("content"));
                            PreferencesUtils.putBoolean(getContext(),
                                    "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(),
                                    false);
                            new NoticeFullDialog(getActivity(), 1078, this)
                                    .showDialog(R.drawable.dialog_notice, (String) expiredMap.get("title"),
                                            (String) expiredMap.get("content"),
                                            LanguageReadUtil.getString(getContext(), "card_no_remind"),
                                            LanguageReadUtil.getString(getContext(), "universal_cancel"),
                                            LanguageReadUtil.getString(getContext(), "card_replace"));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setStatus() {
    }

    /**
     * Gates the money actions. Only FengkongStatus "1" together with an existing pay password
     * returns true; "1" without one opens SetTradePasswordActivity with DATA_TYPE 2. "0" shows a
     * wait-for-review notice, and any other value, null included, shows a dialog with flag 1052
     * handled in onDialog. Every false path has already shown the user something.
     */
    private boolean isCanGoNext() {
        if ("1".equals(UserInfo.getInfo().getFengkongStatus())) {
            if (UserInfo.getInfo().getHasPayPass()) {
                return true;
            } else {
                startActivity(new Intent().setClass(getContext(), SetTradePasswordActivity.class)
                        .putExtra("DATA_TYPE", 2));
                return false;
            }
        } else if ("0".equals(UserInfo.getInfo().getFengkongStatus())) {
            new NoticeDialog(getActivity())
                    .showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_review"));
            return false;
        }
        new NoticeDialog(getActivity(),
                1052, this)
                .showDialog(LanguageReadUtil.getString(getContext(), "main_currency_wait_complete"),
                        LanguageReadUtil.getString(getContext(), "universal_cancel"));
        return false;
    }

    /**
     * onClick disables each tapped view to block a double launch, and this re-enables them on
     * return. The null checks cover views not yet looked up; layout_notice is also re-enabled here
     * because its click case does not restore it.
     */
    @Override
    public void onResume() {
        setTime();
        if (img_notice != null) {
            img_notice.setClickable(true);
        }
        if (img_help != null) {
            img_help.setClickable(true);
        }
        if (layout_btc != null) {
            layout_btc.setClickable(true);
        }
        if (layout_eth != null) {
            layout_eth.setClickable(true);
        }
        if (layout_usdt != null) {
            layout_usdt.setClickable(true);
        }
        if (layout_okey != null) {
            layout_okey.setClickable(true);
        }
        if (layout_withdraw != null) {
            layout_withdraw.setClickable(true);
        }
        if (layout_deposit != null) {
            layout_deposit.setClickable(true);
        }
        if (layout_exchange != null) {
            layout_exchange.setClickable(true);
        }
        if (layout_global != null) {
            layout_global.setClickable(true);
        }
        if (layout_wallet != null) {
            layout_wallet.setClickable(true);
        }
        layout_notice.setEnabled(true);
        layout_notice.setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Disabled before the switch so a second fast tap does nothing. Gated cases restore it
        // when isCanGoNext refuses; cases that start an activity wait for onResume.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.layout_global:
                if (isCanGoNext()) {
                    startActivity(new Intent().setClass(getContext(), GlobalFast1Activity.class));
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.layout_fragment_main_wallet:
            case R.id.layout_fragment_main_btc:
            case R.id.layout_fragment_main_eth:
            case R.id.layout_fragment_main_usdt:
            case R.id.layout_fragment_main_okey:
                // DATA_TYPE per tile: wallet 0, usdt 1, okey 2, btc 3, eth 4. These open
                // MainCurrencyActivity without the isCanGoNext gate.
                int type;
                if (view.getId() == R.id.layout_fragment_main_wallet) {
                    type = 0;
                } else if (view.getId() == R.id.layout_fragment_main_btc) {
                    type = 3;
                } else if (view.getId() == R.id.layout_fragment_main_eth) {
                    type = 4;
                } else if (view.getId() == R.id.layout_fragment_main_usdt) {
                    type = 1;
                } else {
                    type = 2;
                }
                startActivity(new Intent().setClass(getContext(), MainCurrencyActivity.class)
                        .putExtra("DATA_TYPE", type));
                break;
            // Withdraw, deposit and exchange all open CoinListActivity, told apart by DATA_TYPE 2,
            // 1 and 3, and each is gated by isCanGoNext.
            case R.id.layout_fragment_main_withdraw:
                if (isCanGoNext()) {
                    startActivity(new Intent().setClass(getContext(), CoinListActivity.class)
                            .putExtra("DATA_TYPE", 2));
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.layout_deposit:
                if (isCanGoNext()) {
                    startActivity(new Intent().setClass(getContext(), CoinListActivity.class)
                            .putExtra("DATA_TYPE", 1));
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.layout_exchange:
                if (isCanGoNext()) {
                    startActivity(new Intent().setClass(getContext(), CoinListActivity.class)
                            .putExtra("DATA_TYPE", 3));
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.img_notice:
                startActivity(new Intent(getActivity(), MessageRecordsActivity.class));
                break;
            case R.id.layout_fragment_main_home_notice:
                LogUtil.log("ScrollBanner:" + scrollBanner.getPosition());
                // The banner position is the message whose line the ticker shows. The id goes
                // through Double and then intValue, so "12.0" is sent as "12".
                startActivity(new Intent(getContext(), MessageRecordsDetailActivity.class)
                        .putExtra("DATA_id", Double.valueOf(((Map<String, Object>)
                                MessagesInfo.getInfo().getMessages().get(scrollBanner.getPosition()))
                                .get("id") + "").intValue() + ""));
                break;
            // Registers the current user id with the Intercom library, updates language, name,
            // email, phone and a platform custom attribute, then opens the conversations list. The
            // view stays disabled until onResume.
            case R.id.img_help:
                Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());
                Intercom.client().registerIdentifiedUser(registration);
                Intercom.client().handlePushMessage();
                UserAttributes userAttributes = new UserAttributes.Builder()
                        .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                        .withName(UserInfo.getInfo().getGivnames())
                        .withEmail(UserInfo.getInfo().getEmail())
                        .withCustomAttribute("app_platform", "AcmeApp")
                        .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                        .build();
                Intercom.client().updateUser(userAttributes);
                Intercom.client().displayConversationsList();
                break;
            // Currency rows are re-enabled at once because onResume only re-enables the fixed
            // shortcut views and has no reference to rows built by layoutAddView.
            case R.id.layout_item_main_currency:
                startActivity(new Intent().setClass(getContext(), MainCurrencyActivity.class)
                        .putExtra("DATA_CURRENCY", (String) view.getTag(R.id.tag_currency_type)));
                view.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * One per currency row, stored as that row's tag so setView can update its texts without
     * another findViewById.
     */
    class ViewHolder {
        ImageView img_currency;
        TextView tv_name;
        TextView tv_notice;
        TextView tv_balance;
        TextView tv_eur_amount;
        LinearLayout layout_contain;
    }
}
