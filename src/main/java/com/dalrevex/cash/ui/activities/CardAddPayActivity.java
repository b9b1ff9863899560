/*
 * Screen for paying for a new card: it shows the card fee and shipping fee, the holder name and
 * the user's EUR, USDT and USDC balances, then submits the order. onCreate reads the intent extras
 * and fires two requests: the saved-account list (1052) and the fee quote (1026). Their replies
 * arrive in onPostGet, keyed by request code, and fill shared fields (mCommon, cardFee, postFee,
 * usdcFee, postUsdc). The next button opens a payment dialog, whose choice comes back through
 * onDialog. That choice leads either to TradePasswordActivity (request 1070) or to an order check
 * (1024), which may ask for an SMS code before the final pay call (1025).
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardAddPayBinding;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.CardApplyPayDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.VerificationCodeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the HTTP callback and the dialog callback, so every request and every dialog routes
 * back through onPostGet and onDialog by its integer code.
 */
public class CardAddPayActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    ActivityCardAddPayBinding binding;
    Button btn_next;
    TextView tv_card_fee, tv_post, tv_name, tv_type, tv_usdt, tv_eur, tv_usdc;
    List<Map> mCommon;
    /**
     * Sent as orderNo in both the check and the pay request, so the pay call refers to the order
     * that was checked; it is regenerated after failed checks and before a resend.
     */
    String tradeId;//订单号
    String cardType = "0";//是否数字卡：0代表是实体卡，1代表数字卡
    /**
     * EUR amounts held as decimal strings: the server's integer cents divided by 100 in the 1026
     * handler.
     */
    String cardFee = "0.00";
    String postFee = "";
    /**
     * USDC amounts kept exactly as the server returns them; they are divided by 1,000,000 only
     * when shown or compared against a balance.
     */
    String usdcFee = "";
    String postUsdc = "";
    /**
     * Card kind read from the DATA_TYPE extra; a value of 5 adds "3" as the fee-type argument to
     * both the fee query and the pay request.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCardAddPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "card_add_title"));
        setInitText();
        // The order number is created once here and reused across retries until a failure or a
        // resend replaces it.
        tradeId = getTradeId();
        btn_next = (Button) findViewById(R.id.btn_activity_mastercard_apply_pay_sure);
        btn_next.setOnClickListener(this);
        tv_card_fee = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_fee);
        tv_post = (TextView) findViewById(R.id.tv_card_add_pay_post_fee);
        tv_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_name);
        tv_type = (TextView) findViewById(R.id.tv_card_apply_pay_type);
        tv_eur = (TextView) findViewById(R.id.tv_card_add_pay_balance);
        tv_usdt = (TextView) findViewById(R.id.tv_card_add_pay_usdt_balance);
        tv_usdc = (TextView) findViewById(R.id.tv_card_add_pay_usdc_balance);
        // initView must run before getCardFee, because the fee query reads type and the fee reply
        // branches on cardType, and both are set there.
        initView();
        getCommonList();
        getCardFee();//获取费用
    }

    /**
     * Fills the static labels with localized strings looked up by key instead of with layout
     * resources.
     */
    private void setInitText() {
        binding.cardFee.setText(LanguageReadUtil.getString(this, "card_apply_fee"));
        binding.cardBalance.setText(LanguageReadUtil.getString(this, "card_add_balance_eur"));
        binding.cardType.setText(LanguageReadUtil.getString(this, "card_apply_type"));
        binding.cardHolder.setText(LanguageReadUtil.getString(this, "card_add_name"));
        binding.cardShipping.setText(LanguageReadUtil.getString(this, "card_post_fee"));
        binding.cardBalanceUsdt.setText(LanguageReadUtil.getString(this, "card_add_balance_usdt"));
        binding.cardBalanceUsdc.setText(LanguageReadUtil.getString(this, "card_add_balance_usdc"));
        binding.btnActivityMastercardApplyPaySure.setText(LanguageReadUtil.getString(this, "universal_next_step"));
    }

    /**
     * 获取提现列表
     */
    public void getCommonList() {
        // Queries the user's saved account list; the reply (1052) fills mCommon for the payment
        // dialog and may set the withdraw account used in the order maps.
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), "", "2", this, 1052);
    }

    /**
     * 获取申请卡的费用
     */
    private void getCardFee() {
        // The loading dialog stays open until the 1026 reply closes it, whatever the result code.
        LoadingDialog.showDialog(this);
        // Country and card number come from the previous screen's extras and default to "" when
        // missing.
        HttpConnect.cardGetFee(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_COUNTRY_2", ""),
                5 == type ? "3" : "",
                getIntent().getExtras().getString("DATA_NUMBER", ""), this, 1026);
    }

    /**
     * 获取订单号
     */
    private String getTradeId() {
        // Builds "PY" + user id + formatted system time + five random digits, so two orders in the
        // same time slot still differ by the random suffix.
        return "PY" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Reads the card kind from the extras; a digital card ("1") hides the shipping-fee row and
     * divider, because it has no postage.
     */
    private void initView() {
        cardType = getIntent().getExtras().getString("DATA_ISSUE", "0");//是否数字卡：0代表是实体卡，1代表数字卡
        type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        LogUtil.log("cardType=" + cardType);
        LogUtil.log("type=" + type);
        if ("1".equals(cardType)) {
            tv_type.setText(LanguageReadUtil.getString(this, "NewLan00305"));
            findViewById(R.id.tv_card_add_pay_post_fee_line).setVisibility(View.GONE);
            findViewById(R.id.layout_card_add_pay_post_fee).setVisibility(View.GONE);
        } else {
            tv_type.setText(LanguageReadUtil.getString(this, "NewLan00306"));
        }
        // Holder name is given names and surname, each trimmed and joined by one space; applyCard
        // and both order maps read it back from this view.
        tv_name.setText(UserInfo.getInfo().getGivnames().trim() + " " + UserInfo.getInfo().getSurname().trim());
        // The balances are only displayed from the extras, with zero-valued defaults; isEnough
        // checks against the account data held in UserInfo instead.
        tv_usdt.setText(getIntent().getExtras().getString("DATA_balance", "0.000000"));
        tv_usdc.setText(getIntent().getExtras().getString("DATA_AMOUNT_1", "0.000000"));
        tv_eur.setText(getIntent().getExtras().getString("DATA_amount", "0.00"));
    }


    @Override
    protected void onResume() {
        // onClick disables the button to block double taps, so returning to this screen turns it
        // back on.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disable first so that a second tap cannot open a second dialog while the first is being
        // prepared.
        v.setEnabled(false);
        v.setClickable(false);
        if (v.getId() == R.id.btn_activity_mastercard_apply_pay_sure) {
            // The dialog needs the USDC quote; until the fee reply has arrived, the tap does
            // nothing except re-enable the button.
            if (isCanNext()) {
                // Passes the USDC total (fee + postage, divided by 1,000,000 and formatted to four
                // decimals) and the EUR total (card + post fee). For example, "10000000" and
                // "2000000" give 12; 15.00 and 5.00 give 20.
                new CardApplyPayDialog(this, Util.doubleToStr4(Util.stringDivide(Util.stringAdd(usdcFee, postUsdc) + "", "1000000")),
                        Util.stringAdd(cardFee, postFee) + "", 2, mCommon, this)
                        .showDialog(LanguageReadUtil.getString(this, "card_apply_fee"));
            } else {
                v.setEnabled(true);
                v.setClickable(true);
            }
        } else {
            super.onClick(v);
        }
    }


    /**
     * Receives the payment choice: 1 pays from the EUR balance, 2 from USDC. Nothing happens if
     * the balance check fails, because isEnough has already shown a notice.
     */
    private void applyCard(int type) {
        if (isEnough(type)) {
            Bundle bundle = new Bundle();
            // Copies every incoming extra (address, card number, country) onward, then overrides
            // the keys below for the password screen.
            bundle.putAll(getIntent().getExtras());
            bundle.putString("DATA_NAME", tv_name.getText().toString().trim());
            // DATA_TYPE is overwritten with 8, so the original card kind is kept separately under
            // DATA_TYPE_1.
            bundle.putInt("DATA_TYPE", 8);
            bundle.putInt("DATA_TYPE_1", this.type);//记录是哪种卡
            bundle.putString("DATA_id", tradeId);
            // The USDC path sends the raw unscaled amounts; the EUR path passes the decimal
            // strings through Util.getLongWithString2, the same conversion the order maps use.
            if (2 == type) {
                bundle.putString("DATA_amount", usdcFee);
                bundle.putString("DATA_CURRENCY", "USDC");
                bundle.putString("DATA_FEE", postUsdc);
            } else {
                bundle.putString("DATA_amount", Util.getLongWithString2(cardFee) + "");
                bundle.putString("DATA_FEE", Util.getLongWithString2(postFee) + "");
                bundle.putString("DATA_CURRENCY", "EUR");
            }
            // The result comes back in onActivityResult under request code 1070.
            startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1070);
        }
    }

    /**
     * 判断余额是否足够
     *
     * @param type 1使用EUR余额支付，2使用USDC支付
     */
    private boolean isEnough(int type) {
        // EUR check: available balance minus (card fee + post fee) must not be negative. For
        // example, a balance of 20.00 with fees of 15.00 + 5.00 leaves 0 and passes.
        if (1 == type) {
            double st = Util.stringSub((String) UserInfo.getInfo().getRealAccount().get("availableBalance"), Util.stringAdd(cardFee, postFee) + "");
            if (st >= 0) {
                return true;
            } else {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "universal_balance_no_enough"));
                return false;
            }
        } else if (2 == type) {
            // Scales the raw USDC total down by 1,000,000 in the same way as the dialog amount, so
            // the comparison is made in whole USDC.
            String fee = Util.doubleToStr4(Util.stringDivide(Util.stringAdd(usdcFee, postUsdc) + "", "1000000"));
            String balance = "0";
            // Takes the first virtual-account entry whose currency is "USDC". With no such entry,
            // or no accounts, the balance stays "0" and any positive fee fails.
            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                for (int i = 0; i < UserInfo.getInfo().getVirtualAccount().size(); i++) {
                    Map map = UserInfo.getInfo().getVirtualAccount().get(i);
                    if ("USDC".equals(map.get("currency"))) {
                        balance = (String) map.get("availableBalance");
                        break;
                    }
                }
            }
            if (Util.stringSub(balance, fee) >= 0) {
                return true;
            } else {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "universal_balance_no_enough"));
                return false;
            }
        }
        // Any type other than 1 or 2 is treated as enough.
        return true;
    }

    /**
     * usdcFee is set only by a successful fee reply, so it serves as the "quote loaded" flag.
     */
    private boolean isCanNext() {
        return !StringUtil.isEmpty(usdcFee);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1070) {
            // The button is re-enabled whatever the password screen returned, so the user can
            // retry after cancelling.
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
            // On success the card state is marked with check 1, and the notice and remark from the
            // password screen are forwarded, or "" when it returned no extras.
            if (resultCode == RESULT_OK) {
                CardInfo.getInfo().setCheck(1);
                startActivity(new Intent(this, CompleteActivity.class)
                        .putExtra("DATA_TYPE", 8)
                        .putExtra("DATA_notice", (data != null && data.getExtras() != null) ? data.getExtras().getString("DATA_notice") : "")
                        .putExtra("DATA_REMARK", (data != null && data.getExtras() != null) ? data.getExtras().getString("DATA_REMARK") : ""));
                finish();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 申请卡
     */
    private void cardApplyOrder() {
        // Order check before payment, sent as request 1024. Its reply decides whether an SMS code
        // is needed or the order is already complete.
        LoadingDialog.showDialog(this);
        // The address and fee fields match cardApplyPay; only paymentType is added here, while
        // feeType and smsCode are sent only with the pay call.
        Map map = new HashMap();
        map.put("orderNo", tradeId);//订单号
        map.put("receiveName", tv_name.getText().toString().trim());//姓名
        map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));//收件人电话
        map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));//收件人国家
        map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));//收件人城市
        map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));//收件邮编
        map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));//收件地址
        map.put("amount", Util.getLongWithString2(cardFee) + "");//卡费用
        map.put("mailingCost", Util.getLongWithString2(postFee) + "");//邮寄费用
        map.put("accountNum", UserInfo.getInfo().getWithdrawAccountNumber());//账户
        // The stored account name is passed through Util.decodeSpecialStr, or "" when empty; it
        // and accountNum come from the 1052 reply.
        map.put("accountName", StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? "" : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));//账户名
        map.put("currency", "EUR");
        map.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));//卡号
        map.put("cardType", cardType);//0实体卡 1数字卡
        map.put("paymentType", "2");
        HttpConnect.cardApplyCheck(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
    }

    /**
     * 确认信息
     *
     * @param smsCode 验证码
     */
    private void cardApplyPay(String smsCode) {
        // Final pay call, sent as request 1025 with the SMS code typed into the verification
        // dialog; it must reuse the tradeId the 1024 check accepted.
        LoadingDialog.showDialog(this);
        Map map = new HashMap();
        map.put("orderNo", tradeId);//订单号
        map.put("receiveName", tv_name.getText().toString().trim());//姓名
        map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));//收件人电话
        map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));//收件人国家
        map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));//收件人城市
        map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));//收件邮编
        map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));//收件地址
        map.put("amount", Util.getLongWithString2(cardFee) + "");//卡费用
        map.put("mailingCost", Util.getLongWithString2(postFee) + "");//邮寄费用
        map.put("accountNum", UserInfo.getInfo().getWithdrawAccountNumber());//账户
        map.put("accountName", StringUtil.isEmpty(UserInfo.getInfo().getWithdrawAccountName()) ? "" : Util.decodeSpecialStr(UserInfo.getInfo().getWithdrawAccountName()));//账户名
        map.put("currency", "EUR");
        map.put("cardType", cardType);//0实体卡 1数字卡
        // Card kind 5 sends feeType "3", the same value getCardFee passes for that kind.
        if (type == 5) {
            map.put("feeType", "3");//费用类型
        }
        map.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));//卡号
        map.put("smsCode", smsCode);//验证码
        HttpConnect.cardApplyPay(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1025);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the screen has closed; touching views or starting activities
        // then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map mapResult;
        switch (msg.what) {
            // A failed or empty account-list reply is silently ignored and leaves mCommon null for
            // the dialog.
            case 1052:
                mapResult = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(mapResult.get("code"))) {
                    Map mapData = (Map) mapResult.get("data");
                    if (mapData.get("commonAccountList") != null && ((List) mapData.get("commonAccountList")).size() > 0) {
                        mCommon = (List) mapData.get("commonAccountList");
                        List<Map> listCommon = (List<Map>) mapData.get("commonAccountList");
                        if (listCommon != null && !listCommon.isEmpty() && listCommon.size() > 0) {
                            for (Map map : listCommon) {
                                // Every account whose bankCode starts with the fixed prefix
                                // overwrites the withdraw name and number in UserInfo, so with
                                // several matches the last one wins.
                                if (!StringUtil.isEmpty((String) map.get("bankCode")) && ((String) map.get("bankCode")).startsWith("UAPULT22")) {
                                    UserInfo.getInfo().setWithdrawAccountName((String) map.get("accountName"));
                                    UserInfo.getInfo().setWithdrawAccountNumber((String) map.get("accountNum"));
                                }
                            }
                        }
                    }
                }
                break;
            // Fee reply: the loading dialog is closed and the button re-enabled whether or not the
            // quote succeeded.
            case 1026:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                mapResult = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(mapResult.get("code"))) {
                    Map map = (Map) mapResult.get("data");
                    if (map != null && map.size() > 0) {
                        Map map1 = (Map) map.get("eurWallet");
                        LogUtil.log("cardType=" + cardType);
                        // Digital cards use the "v" fee with zero postage; physical cards use "s"
                        // for the card and "m" for shipping. All are cents, so "1500" is shown as
                        // the euro sign plus 15.
                        if ("1".equals(cardType)) {
                            cardFee = Util.doubleToStr(Util.stringDivide2((String) map1.get("v"), "100"));//单位是分
                            postFee = "0";
                            LogUtil.log("cardFee1=" + cardFee);
                            tv_card_fee.setText(getResources().getString(R.string.currency_eur_icon) + cardFee);
                        } else {
                            cardFee = Util.doubleToStr(Util.stringDivide2((String) map1.get("s"), "100"));//单位是分
                            postFee = Util.doubleToStr(Util.stringDivide2((String) map1.get("m"), "100"));//单位是分
                            tv_card_fee.setText(getResources().getString(R.string.currency_eur_icon) + cardFee);
                            tv_post.setText(getResources().getString(R.string.currency_eur_icon) + postFee);
                        }
                        LogUtil.log("cardFee=" + cardFee);

                        // The same keys are read from usdcWallet but kept raw. A missing
                        // usdcWallet map would leave usdcFee empty and keep the button inert.
                        Map map2 = (Map) map.get("usdcWallet");
                        if ("1".equals(cardType)) {
                            usdcFee = (String) map2.get("v");//单位是菲斯
                            postUsdc = "0";//单位是菲斯
                        } else {
                            usdcFee = (String) map2.get("s");//单位是菲斯
                            postUsdc = (String) map2.get("m");//单位是菲斯
                        }
                    }
                } else if ("98".equals(mapResult.get("code"))) {
                    //退出登录到登录界面
                    if (!MyApplication.isIsLoginOtherShow()) {
                        // The application-wide flag lets only one re-login notice show even if
                        // several replies fail together; its flag 1027 later routes through
                        // onDialog to the start screen.
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(mapResult.get("code"))) {
                    //其他设备登陆
                    if (!MyApplication.isIsLoginOtherShow()) {
                        // Flag 1026 on the notice makes onDialog send the user to the login screen
                        // after logging in elsewhere.
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) mapResult.get("msg"));
                }
                break;
            // Order-check reply; a null bundle skips all handling, but the button is still
            // re-enabled above.
            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (msg.getData() != null) {
                    mapResult = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(mapResult.get("code"))) {
                        Map mapData = (Map) mapResult.get("data");
                        if (mapData != null && mapData.size() > 0) {
                            // When needSms is "1", the send time is saved under the mobile number
                            // plus "DATA_TIME", and the code dialog opens with mode "4". Its input
                            // returns as onDialog message 1038.
                            if ("1".equals((String) mapData.get("needSms"))) {
                                PreferencesUtils.putLong(this, (String) mapData.get("mobile") + "DATA_TIME", System.currentTimeMillis());
                                new VerificationCodeDialog(this, this).showDialog((String) mapData.get("mobile"), "4");
                            } else {
                                // Without SMS the order is already done, so the server's tips go
                                // straight to the completion screen.
                                CardInfo.getInfo().setCheck(1);
                                startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_notice", (String) mapData.get("tips")).putExtra("DATA_TYPE", 8));
                                finish();
                            }
                        } else {
                            // A success code with no data is treated as a failure, so a fresh
                            // order number is made before the user retries.
                            tradeId = getTradeId();//刷新订单号
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) mapResult.get("msg"));
                        }
                    } else if ("98".equals(mapResult.get("code"))) {
                        //退出登录到登录界面
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(mapResult.get("code"))) {
                        // Replaces the order number as the other-device branch begins; the 98
                        // branch leaves it unchanged.
                        tradeId = getTradeId();//刷新订单号
                        //其他设备登陆
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }
                    } else {
                        // Generic failures also get a new order number, so the next check is not
                        // sent under the rejected one.
                        tradeId = getTradeId();//刷新订单号
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) mapResult.get("msg"));
                    }
                }
                break;

            // Pay reply: any "00" result completes the order; tips are forwarded only when the
            // reply carries data.
            case 1025:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    mapResult = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(mapResult.get("code"))) {
                        Map mapData = (Map) mapResult.get("data");
                        if (mapData != null && mapData.size() > 0) {
                            CardInfo.getInfo().setCheck(1);
                            startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_notice", (String) mapData.get("tips")).putExtra("DATA_TYPE", 8));
                            finish();
                        } else {
                            CardInfo.getInfo().setCheck(1);
                            startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_TYPE", 8));
                            finish();
                        }
                    } else if ("98".equals(mapResult.get("code"))) {
                        //退出登录到登录界面
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(mapResult.get("code"))) {
                        //其他设备登陆
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) mapResult.get("msg"));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Confirmation of a notice dialog: the action-bar back button is re-enabled, then the
            // DIALOG_FLAG it was created with decides where to go.
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Both 1026 and 1051 open the login screen and close the tracked activity stack.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //其他设备登陆
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    //退出登陆到登陆页面
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //退出登录到登录界面
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Session-expired (1027) also clears the saved login through LoginOutUtil
                    // before returning to the start screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Verification dialog result: DATA_TYPE 1 asks for a resend, which re-runs the order
            // check under a new order number so the server issues a fresh code.
            case 1038:
                btn_next.setClickable(true);
                Util.keyboardHide(this, btn_next);
                if (msg.getData() != null) {
                    if (1 == msg.getData().getInt("DATA_TYPE", 0)) {
                        LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
                        tradeId = getTradeId();//刷新订单号
                        cardApplyOrder();
                    } else {
                        // Otherwise the typed code is submitted; an empty code is ignored and
                        // leaves the dialog flow waiting.
                        String code = msg.getData().getString("DATA_CODE");
                        if (!StringUtil.isEmpty(code)) {
                            Util.keyboardHide(this, btn_next);
                            cardApplyPay(code);
                        }
                    }
                }
                break;
            // Payment choice: DATA_NUMBER 1 and 2 go to the EUR and USDC password flow, 3 submits
            // the order check directly, and any other value or an empty bundle does nothing.
            case 1034:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (msg.getData() != null) {
                    if (!msg.getData().isEmpty()) {
                        int number = msg.getData().getInt("DATA_NUMBER", 0);
                        if (number == 1) {
                            applyCard(1);
                        } else if (number == 2) {
                            applyCard(2);
                        } else if (3 == number) {
                            cardApplyOrder();
                        }
                    }
                }
                break;

        }
    }
}
