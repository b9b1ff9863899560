/*
 * Lists the user's currencies as rows and, when one is tapped, opens the next screen for the
 * action chosen by the DATA_TYPE extra: recharge (1), withdraw (2) or exchange (3). Rows are built
 * from the shared `UserInfo` accounts: the fiat account unless exchanging, then each virtual
 * account except USDT for recharge and exchange. While building them, the shown virtual currencies
 * are recorded back into `UserInfo`. `onClick` sends each tap to `goNext`, which finds the
 * matching account id and description and either shows a "not supported" notice or starts the
 * target activity and finishes this one. Withdraw and exchange first require an existing trade
 * password.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

public class CoinListActivity extends BaseActivity implements OnDialogListener {

    //通过type 判断 需要填充的信息
    //1：充值   2：提现   3：兑换

    LinearLayout layout_currency;

    /**
     * Fixed rows for five named currencies; each has a matching image below that is made visible
     * when the row is tapped.
     */
    LinearLayout layout_eur;
    LinearLayout layout_usdt;
    LinearLayout layout_okey;
    LinearLayout layout_btc;
    LinearLayout layout_eth;

    ImageView img_eur;
    ImageView img_usdt;
    ImageView img_okey;
    ImageView img_btc;
    ImageView img_eth;

    /**
     * Stays 0 when the extra is absent, and then `goNext` matches no case, so a tap does nothing.
     */
    int type = 0;

    //=======activity==========//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coin_list);

        LanguageUtil.getAppLocale(this).getLanguage();

        setTitle(LanguageReadUtil.getString(this, "coin_list_title"));
        showActionLeft();

        type = getIntent().getExtras().getInt("DATA_TYPE");

        layout_currency = (LinearLayout) findViewById(R.id.layout_coin_currency);

        layout_eur = (LinearLayout) findViewById(R.id.layout_eur);
        layout_eur.setOnClickListener(this);
        layout_usdt = (LinearLayout) findViewById(R.id.layout_usdt);
        layout_usdt.setOnClickListener(this);
        layout_okey = (LinearLayout) findViewById(R.id.layout_okey);
        layout_okey.setOnClickListener(this);
        layout_btc = (LinearLayout) findViewById(R.id.layout_btc);
        layout_btc.setOnClickListener(this);
        layout_eth = (LinearLayout) findViewById(R.id.layout_eth);
        layout_eth.setOnClickListener(this);

        img_eur = (ImageView) findViewById(R.id.img_eur);
        img_usdt = (ImageView) findViewById(R.id.img_usdt);
        img_okey = (ImageView) findViewById(R.id.img_okey);
        img_btc = (ImageView) findViewById(R.id.img_btc);
        img_eth = (ImageView) findViewById(R.id.img_eth);

        // Hides the fixed rows that the action does not offer: USDT for recharge, and EUR plus
        // USDT for exchange.
        if (type == 1) {
            layout_usdt.setVisibility(View.GONE);
        }
        if (type == 3) {
            layout_eur.setVisibility(View.GONE);
            layout_usdt.setVisibility(View.GONE);
        }

        addCurrencyView();
    }

    //======组件设置==========//

    private void layoutAddView(String currency) {
        // Millisecond time followed by four random digits, stored as the row's plain tag.
        String viewId = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();
        View layoutView = LayoutInflater.from(this).inflate(R.layout.item_coin, null);

        holder.tv_name = (TextView) layoutView.findViewById(R.id.tv_coin_currency);
        holder.img_currency = (ImageView) layoutView.findViewById(R.id.img_coin_currency);
        holder.tv_notice = (TextView) layoutView.findViewById(R.id.tv_coin_notice);
        holder.img_select = (ImageView) layoutView.findViewById(R.id.img_coin_select);

        holder.tv_name.setText(currency);
        holder.img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currency));
        holder.tv_notice.setText(CurrencyUtil.getCurrencyNotice(this, currency));

        holder.layout_currency = (LinearLayout) layoutView.findViewById(R.id.layout_currency);
        // The currency tag on the clickable part is what `onClick` reads for the `layout_currency`
        // case.
        holder.layout_currency.setTag(R.id.tag_currency_type, currency);
        holder.layout_currency.setOnClickListener(this);

        layoutView.setTag(viewId);
        layoutView.setTag(R.id.tag_kyc_view_id, holder);
        layoutView.setTag(R.id.tag_currency_type, currency);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layout_currency.addView(layoutView, -1, -2);
    }

    private void addCurrencyView() {
        // Clears old rows first so that calling this again does not add duplicates.
        layout_currency.removeAllViews();

        //添加法币货币 type 等于3 兑换时，不显示法币
        if (type != 3) {
            // The fiat row is added only when the real-account map has entries, and never for
            // exchange.
            if (UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().size() > 0) {
                layoutAddView((String) UserInfo.getInfo().getRealAccount().get("currency"));
            }
        }

        if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
            // Rebuilt from empty each time the virtual list is non-empty, with a comma before
            // every shown currency. Example: type 2 with USDT and BTC gives ",USDT,BTC"; type 1
            // with the same list gives ",BTC".
            UserInfo.getInfo().setSupportCurrency("");
            for (Map virtualMap : UserInfo.getInfo().getVirtualAccount()) {
                //充值、兑换 时，不显示USDT
                if ((type == 3 || type == 1)
                        && "USDT".equals((String) virtualMap.get("currency"))) {
                    // Skipped currencies get neither a row nor an entry in the supported list.
                    continue;
                }
                layoutAddView((String) virtualMap.get("currency"));
                UserInfo.getInfo().setSupportCurrency(
                        UserInfo.getInfo().getSupportCurrency() + "," + (String) virtualMap.get("currency"));
            }
        }
    }

    //======方法==========//

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        //防止重复点击
        view.setClickable(false);
        // The tapped view stays unclickable unless a path below re-enables it; on success the
        // activity finishes anyway.
        switch (view.getId()) {

            case R.id.img_action_left:
                finish();
                break;

            case R.id.layout_eur:
                img_eur.setVisibility(View.VISIBLE);
                goNext("EUR", view);
                break;

            case R.id.layout_usdt:
                img_usdt.setVisibility(View.VISIBLE);
                goNext("USDT", view);
                break;

            case R.id.layout_okey:
                img_okey.setVisibility(View.VISIBLE);
                goNext("OKEY", view);
                break;

            case R.id.layout_btc:
                img_btc.setVisibility(View.VISIBLE);
                goNext("BTC", view);
                break;

            case R.id.layout_eth:
                img_eth.setVisibility(View.VISIBLE);
                goNext("ETH", view);
                break;

            case R.id.layout_currency:
                // Rows built by `layoutAddView` all share this id and are told apart by their
                // currency tag.
                goNext((String) view.getTag(R.id.tag_currency_type), view);
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    private void goNext(String currency, View view) {
        String accountId = "";
        String accountDesc = "";
        // Non-EUR currencies take id and description from the first virtual account with the same
        // currency; EUR takes them from the real account. With no match, both stay "".
        if (!"EUR".equals(currency)) {
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                for (Map accountMap : UserInfo.getInfo().getVirtualAccount()) {
                    if (!StringUtil.isEmpty(currency) && currency.equals(accountMap.get("currency"))) {
                        accountId = (String) accountMap.get("accountId");
                        accountDesc = (String) accountMap.get("accountDesc");
                        break;
                    }
                }
            }

        } else {
            //法币货币 EUR
            if (UserInfo.getInfo().getRealAccount() != null) {
                accountId = (String) UserInfo.getInfo().getRealAccount().get("accountId");
                accountDesc = (String) UserInfo.getInfo().getRealAccount().get("accountDesc");
            }
        }

        // Types other than 1, 2 or 3 fall through with no action and no re-enabling.
        switch (type) {
            case 1:
                //充值  不支持虚拟币 创建账户
                if (currency.equals("BTC")
                        || currency.equals("ETH")
                        || currency.equals("OKEY")) {
                    // "XXXX" in the notice is replaced by the currency. Example: tapping BTC
                    // inserts "BTC". The view is then re-enabled so the user can pick another.
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                    //防止重复点击
                    view.setClickable(true);
                    view.setEnabled(true);

                } else {
                    if ("EUR".equals(currency)) {
                        //法币充值
                        Intent currencyIntent = new Intent();
                        currencyIntent.setClass(CoinListActivity.this, WalletChargeActivity.class);
                        startActivity(currencyIntent);
                        finish();

                    } else {
                        //虚拟币充值
                        Intent currencyIntent = new Intent();
                        // Non-EUR recharge passes the account description, account id and currency
                        // to the recharge screen.
                        currencyIntent.setClass(CoinListActivity.this, RechargeCodeActivity.class)
                                .putExtra("DATA_NAME", accountDesc)
                                .putExtra("DATA_ACCOUNT_NUMBER", accountId)
                                .putExtra("DATA_CURRENCY", currency);
                        startActivity(currencyIntent);
                        finish();
                    }
                }
                break;

            case 2:
                //提现 不支持 BTC ETH OKEY
                if (currency.equals("BTC")
                        || currency.equals("ETH")
                        || currency.equals("OKEY")) {
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                    //防止重复点击
                    view.setClickable(true);
                    view.setEnabled(true);

                } else {
                    if ("EUR".equals(currency)) {
                        Intent currencyIntent = new Intent();
                        currencyIntent.setClass(CoinListActivity.this, WithdrawActivity.class);
                        startActivity(currencyIntent);
                        finish();

                    } else {
                        // Non-EUR withdrawal goes to the transfer screen, subject to the
                        // trade-password check.
                        goToTransfer(currency, accountId, view);
                    }
                }
                break;

            case 3:
                //兑换
                goToExchange(currency, accountId, view);
                break;
        }
    }

    private void goToExchange(String currency, String accountId, View view) {
        // Without a trade password the set-password screen is opened and this list closes instead
        // of continuing.
        if (isHasPayPass()) {
            if (currency.equals("BTC")
                    || currency.equals("ETH")
                    || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                //防止重复点击
                view.setClickable(true);

            } else {
                //只有支持的币种 才兑换
                Intent currencyIntent = new Intent();
                currencyIntent.setClass(CoinListActivity.this, CurrencyExchangeActivity.class)
                        .putExtra("DATA_CURRENCY", currency)
                        .putExtra("DATA_ACCOUNT_NUMBER", accountId);
                startActivity(currencyIntent);
                finish();

            }
        } else {
            // The list is closed, so after setting a password the user does not come back here.
            view.setClickable(true);
            finish();
        }
    }

    private void goToTransfer(String currency, String accountId, View view) {
        if (isHasPayPass()) {
            if (currency.equals("BTC")
                    || currency.equals("ETH")
                    || currency.equals("OKEY")) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "main_currency_support_notice").replace("XXXX", currency));
                //防止重复点击
                view.setClickable(true);

            } else {
                //只有支持的币种 才提现并转账

                Intent transferIntent = new Intent();
                transferIntent.setClass(CoinListActivity.this, TransferActivity.class)
                        .putExtra("DATA_CURRENCY", currency)
                        .putExtra("DATA_ACCOUNT_NUMBER", accountId);
                startActivity(transferIntent);
                finish();
            }
        } else {
            view.setClickable(true);
            finish();
        }
    }

    /**
     * Returns whether the user has a trade password. When not, it also starts the set-password
     * screen with DATA_TYPE 2, so callers only need to clean up.
     */
    private boolean isHasPayPass() {
        if (!UserInfo.getInfo().getHasPayPass()) {
            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_TYPE", 2));
            return false;
        }
        return true;
    }

    //======方法==========//

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
        }
    }

    /**
     * Views of one inflated currency row, stored on the row under `tag_kyc_view_id`.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_notice;
        ImageView img_currency;
        ImageView img_select;
        LinearLayout layout_currency;
    }
}
