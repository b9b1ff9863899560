/*
 * Runs the payment step of a card application: it loads the EUR and USDC issuing and postage fees
 * and the saved collection accounts, shows them, and lets the user pay from the EUR wallet, the
 * USDC wallet or a collection account. onCreate starts two requests whose replies arrive in
 * onPostGet, routed by request code: 1026 fills the fee fields through initView, and 1052 stores
 * commonList. The next button opens a payment dialog whose choice comes back to onDialog as 1034.
 * Wallet payments go through applyCard and the trade password screen (result 1070). Account
 * payments go through cardApplyOrder (1024), an optional SMS code dialog (1038) and cardApplyPay
 * (1025). The fee strings, tradeId, position and cardType are shared between these callbacks, so
 * the fee reply must arrive before any payment can start.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardApplyPayBinding;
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
import com.dalrevex.cash.utils.BranchUtil;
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
 * Server replies reach onPostGet and dialog results reach onDialog, and both route on
 * Message.what, so each request or dialog code used below must stay unique within this class.
 */
public class CardApplyPayActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    ActivityCardApplyPayBinding binding;
    Button btn_next;
    LinearLayout layout_receive;
    TextView tv_card_fee,
            tv_post_fee,
            tv_name,
            tv_address_title,
            tv_type,
            tv_receiver_name,
            tv_receiver_mobile,
            tv_receiver_address;

    /**
     * "1" marks a virtual card, which has no postage and no delivery section; any other value is
     * handled as a physical card. It is read from the DATA_ISSUE extra, defaulting to "0".
     */
    String cardType = "0";

    /**
     * Order number sent with the check, pay and trade password steps. It is replaced after a
     * failed check and before an SMS resend, so a retry carries a new number.
     */
    String tradeId;
    /**
     * Saved collection accounts from reply 1052, indexed by position. It stays null until a reply
     * with a non-empty list arrives.
     */
    List<Map> commonList;

    String accountName = "", accountNumber = "";
    /**
     * Set in initView from the server value and shown as is. Requests send it converted through
     * Util.getLongWithString2, so its formatting feeds those amounts.
     */
    String cardFee = "0.00";// Card issuing fee
    /**
     * Raw usdcWallet values are kept unscaled and only converted for display and in isEnough.
     * While usdcFee is still empty, isCanNext keeps the next button from opening the payment
     * dialog.
     */
    String usdcFee = "";// Card issuing fee in usdc
    String postFee = "";// Mailing cost
    String postUsdc = "";// Mailing cost usdc
    /**
     * Index into commonList of the account picked in the payment dialog. It is set on choice 3 and
     * read again by the resend path and by cardApplyPay, so it must not change between the check
     * and the payment.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is used only for the label texts in setInitText; the value views below are
        // looked up by id.
        binding = ActivityCardApplyPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Labels come from LanguageReadUtil at runtime rather than from the layout strings.
        setInitText();

        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "card_details"));
        // Created up front so an order number exists before any payment choice; failure paths in
        // onPostGet replace it.
        tradeId = getTradeId();

        btn_next = findViewById(R.id.btn_activity_mastercard_apply_pay_sure);
        // Clicks on this button are handled in onClick; other ids are passed to the base class
        // there.
        btn_next.setOnClickListener(this);

        tv_card_fee = findViewById(R.id.tv_activity_mastercard_apply_pay_card_fee);
        tv_post_fee = findViewById(R.id.tv_card_apply_pay_post_fee);
        tv_name = findViewById(R.id.tv_activity_mastercard_apply_pay_name);
        tv_address_title = findViewById(R.id.tv_activity_apply_pay_address_title);
        tv_type = findViewById(R.id.tv_card_apply_pay_type);

        layout_receive = findViewById(R.id.layout_card_apply_pay_receive);
        tv_receiver_name = findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_name);
        tv_receiver_mobile = findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_mobile);
        tv_receiver_address = findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_address);

        // A virtual card hides the receiver block and the postage row, and initView sets its
        // postage to zero to match.
        cardType = getIntent().getExtras().getString("DATA_ISSUE", "0");
        if ("1".equals(cardType)) {
            layout_receive.setVisibility(View.GONE);
            findViewById(R.id.layout_card_apply_pay_post_fee).setVisibility(View.GONE);
            findViewById(R.id.tv_card_apply_pay_post_fee_line).setVisibility(View.GONE);
        }

        // Both requests start together. Only the fee request shows a loading dialog; the account
        // list request is silent, and if it fails commonList stays null.
        getApplyPay(getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
        getCommonList();
    }

    private void setInitText() {
        binding.cardFee.setText(LanguageReadUtil.getString(this, "card_apply_fee"));
        binding.cardInfo.setText(LanguageReadUtil.getString(this, "card_info"));
        binding.cardShipping.setText(LanguageReadUtil.getString(this, "card_post_fee"));
        binding.cardHolder.setText(LanguageReadUtil.getString(this, "card_apply_name"));
        binding.cardType.setText(LanguageReadUtil.getString(this, "card_apply_type"));
        binding.tvActivityApplyPayAddressTitle.setText(LanguageReadUtil.getString(this, "card_apply_receive_info"));
        binding.cardReceive.setText(LanguageReadUtil.getString(this, "card_apply_receive_name"));
        binding.cardPhone.setText(LanguageReadUtil.getString(this, "card_receive_mobile"));
        binding.cardAddress.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_address"));
        binding.btnActivityMastercardApplyPaySure.setText(LanguageReadUtil.getString(this, "universal_next_step"));
    }

    /**
     * Fetch the card fees for the given country
     */
    private void getApplyPay(String country) {
        // Closed again when reply 1026 reaches onPostGet, whatever its result code.
        LoadingDialog.showDialog(CardApplyPayActivity.this);
        // 1026 is the request code returned as Message.what in onPostGet.
        HttpConnect.cardGetFee(UserInfo.getInfo().getMobileWithCountryCode(), country, this, 1026);
    }

    public void getCommonList() {
        // The reply arrives as 1052 with no loading dialog; the "" and "2" arguments are passed as
        // they stand.
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), "", "2", this, 1052);
    }

    /**
     * Generate transaction number
     */
    private String getTradeId() {
        // For user id 123 the result is "PY123", followed by the formatted system time and five
        // random digits.
        return "PY" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Called only from the 1026 reply with the raw response text, which it parses again through
     * HttpConnectResult.getResultMap. It then reads eurWallet and usdcWallet from data.
     */
    private void initView(String data) {
        Map result = HttpConnectResult.getResultMap(data);
        Map mapData = (Map) result.get("data");
        Map eurWallet = (Map) mapData.get("eurWallet");
        // Read again from the intent, so the fee keys chosen below match the layout choice made in
        // onCreate.
        cardType = getIntent().getExtras().getString("DATA_ISSUE", "0");

        LogUtil.log("cardType=" + cardType);
        if ("1".equals(cardType)) {
            // Virtual card: the fee comes from key "v", passed with 100 to Util.stringDivide2 and
            // formatted by Util.doubleToStr. Postage is fixed at "0".
            cardFee = Util.doubleToStr(Util.stringDivide2((String) eurWallet.get("v"), "100"));
            postFee = "0";
            LogUtil.log("cardFee1=" + cardFee);
            tv_card_fee.setText(getResources().getString(R.string.currency_eur_icon) + cardFee);
            tv_post_fee.setText(getResources().getString(R.string.currency_eur_icon) + postFee);
            tv_type.setText(LanguageReadUtil.getString(this, "card_master_virtual"));
            tv_address_title.setText(LanguageReadUtil.getString(this, "card_apply_bill_address"));
        } else {
            // Physical card: key "s" gives the card fee and key "m" gives the postage, both scaled
            // the same way as the virtual fee.
            cardFee = Util.doubleToStr(Util.stringDivide2((String) eurWallet.get("s"), "100"));
            postFee = Util.doubleToStr(Util.stringDivide2((String) eurWallet.get("m"), "100"));
            tv_card_fee.setText(getResources().getString(R.string.currency_eur_icon) + cardFee);
            tv_post_fee.setText(getResources().getString(R.string.currency_eur_icon) + postFee);
            LogUtil.log("cardFeeElse=" + cardFee);
            tv_type.setText(LanguageReadUtil.getString(this, "card_master_entity"));
        }
        LogUtil.log("cardFee=" + cardFee);

        // USDC values use the same key choice, "v" versus "s" and "m", but are stored unscaled;
        // the 1000000 scaling happens in onClick and isEnough.
        Map usdcWallet = (Map) mapData.get("usdcWallet");
        if ("1".equals(cardType)) {
            usdcFee = (String) usdcWallet.get("v");
            postUsdc = "0";
        } else {
            usdcFee = (String) usdcWallet.get("s");
            postUsdc = (String) usdcWallet.get("m");
        }

        // The holder name is shown here and read back from this view as receiveName in both
        // requests and as DATA_NAME for the trade password screen.
        tv_name.setText(UserInfo.getInfo().getGivnames().trim() + " " + UserInfo.getInfo().getSurname().trim());
        tv_receiver_name.setText(getIntent().getExtras().getString("DATA_NAME"));
        // Country code and number are joined with no separator.
        tv_receiver_mobile.setText(getIntent().getExtras().getString("DATA_COUNTRY") + getIntent().getExtras().getString("DATA_MOBILE"));
        // An address "1 Main St", city "Paris", zip "75001" and country "France" shows as "1 Main
        // St , Paris 75001 , France"; missing parts become empty strings.
        tv_receiver_address.setText(getIntent().getExtras().getString("DATA_ADDRESS_1", "") + " , " + getIntent().getExtras().getString("DATA_CITY_NAME", "") + " " + getIntent().getExtras().getString("DATA_ZIP", "") + " , " + getIntent().getExtras().getString("DATA_COUNTRY_NAME", ""));
    }

    @Override
    protected void onResume() {
        // onClick disables the button, so it is re-enabled when the user returns from another
        // screen.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Disabled first to stop repeated taps; every later path re-enables it: a failed
        // isCanNext, the 1034 dialog result, server replies or onResume.
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_activity_mastercard_apply_pay_sure:
                // isCanNext fails until the fee reply has set usdcFee, so the dialog never opens
                // with empty amounts.
                if (!isCanNext()) {
                    view.setEnabled(true);
                    view.setClickable(true);
                } else {
                    if ("1".equals(cardType)) {
                        // Virtual card: the USDC amount is usdcFee passed with 1000000 to
                        // Util.stringDivide and formatted by Util.doubleToStr4, and the EUR amount
                        // is cardFee. The dialog also gets commonList for account payment and
                        // reports the choice back as 1034.
                        new CardApplyPayDialog(CardApplyPayActivity.this, Util.doubleToStr4(Util.stringDivide("" + usdcFee, "1000000")), "" + cardFee, 2, commonList, this).showDialog(LanguageReadUtil.getString(this, "card_apply_fee"));
                    } else {
                        // Physical card: postage is added in both currencies with Util.stringAdd
                        // before the same USDC conversion, so the dialog shows totals.
                        new CardApplyPayDialog(CardApplyPayActivity.this, Util.doubleToStr4(Util.stringDivide("" + Util.stringAdd(usdcFee, postUsdc), "1000000")), "" + Util.stringAdd(cardFee, postFee), 2, commonList, this).showDialog(LanguageReadUtil.getString(this, "card_apply_fee"));
                    }
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Checks whether the chosen wallet has enough balance for the payment
     */
    private boolean isEnough(int type) {
        // EUR: compares the real account's availableBalance with cardFee plus postFee using
        // Util.stringSub. A result of zero or more passes, so an exact balance is enough.
        if (1 == type) {
            String enough = "" + Util.stringAdd(cardFee, postFee);
            String txt = (String) UserInfo.getInfo().getRealAccount().get("availableBalance");

            if (Util.stringSub(txt, enough) >= 0) {
                return true;
            } else {
                new NoticeDialog(CardApplyPayActivity.this).showDialog(LanguageReadUtil.getString(this, "universal_balance_no_enough"));
                return false;
            }
        } else if (2 == type) {
            //Calculate usdc amount
            String enough = Util.doubleToStr4(Util.stringDivide("" + Util.stringAdd(usdcFee, postUsdc), "1000000"));
            // Stays "0" when the user has no virtual accounts or no USDC entry, so any positive
            // fee fails the check.
            String txt = "0";

            if (UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0) {
                // The first entry whose currency is "USDC" supplies the balance.
                for (Map currencyMap : UserInfo.getInfo().getVirtualAccount()) {
                    if ("USDC".equals(currencyMap.get("currency"))) {
                        txt = (String) currencyMap.get("availableBalance");
                        break;
                    }
                }
            }

            if (Util.stringSub(txt, enough) >= 0) {
                return true;
            } else {
                new NoticeDialog(CardApplyPayActivity.this).showDialog(LanguageReadUtil.getString(this, "universal_balance_no_enough"));
                return false;
            }
        }
        // Any other type passes without a balance check.
        return true;
    }

    private void applyCard(int type) {
        //Check the balance of using a wallet account
        if (isEnough(type)) {
            Bundle bundle = new Bundle();
            // All incoming extras are copied so the next screen gets the delivery data. DATA_NAME
            // is then overwritten with the holder name, and DATA_TYPE 8 and the order number are
            // added.
            bundle.putAll(getIntent().getExtras());
            bundle.putString("DATA_NAME", tv_name.getText().toString().trim());
            bundle.putInt("DATA_TYPE", 8);
            bundle.putString("DATA_id", tradeId);
            // USDC sends the raw server amounts, while EUR sends the formatted amounts converted
            // through Util.getLongWithString2.
            if (2 == type) {
                bundle.putString("DATA_FEE", postUsdc);
                bundle.putString("DATA_amount", usdcFee);
                bundle.putString("DATA_CURRENCY", "USDC");
            } else {
                bundle.putString("DATA_FEE", "" + Util.getLongWithString2(postFee));
                bundle.putString("DATA_amount", "" + Util.getLongWithString2(cardFee));
                bundle.putString("DATA_CURRENCY", "EUR");
            }
            // The result returns to onActivityResult under request code 1070.
            startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1070);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1070:
                // Re-enabled whatever the result, so a cancelled password entry leaves the screen
                // usable.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (resultCode == RESULT_OK) {
                    // As in the other success paths, CardInfo is marked with check 1 before the
                    // completion screen opens and this screen finishes.
                    CardInfo.getInfo().setCheck(1);
                    // Notice and remark fall back to "" when the result intent or its extras are
                    // missing.
                    startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_TYPE", 8).putExtra("DATA_notice", data != null ? (data.getExtras() != null ? data.getExtras().getString("DATA_notice") : "") : "").putExtra("DATA_REMARK", data != null ? (data.getExtras() != null ? data.getExtras().getString("DATA_REMARK") : "") : ""));
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //Card order check with the chosen collection account
    private void cardApplyOrder(String accountName, String accountNumber) {
        // Used only for collection account payment. The reply arrives as 1024 and decides whether
        // an SMS code is needed before cardApplyPay.
        LoadingDialog.showDialog(CardApplyPayActivity.this);
        Map map = new HashMap();
        map.put("orderNo", tradeId);
        // This step sends the mobile as a separate code and local number, while cardApplyPay sends
        // only the local number as receiveMobile.
        map.put("receiveName", tv_name.getText().toString().trim());
        map.put("mobileCode", getIntent().getExtras().getString("DATA_COUNTRY", ""));
        map.put("localMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
        map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
        map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
        map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
        map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
        map.put("amount", "" + Util.getLongWithString2(cardFee));//eur Card issuance fee
        map.put("mailingCost", "" + Util.getLongWithString2(postFee));//eur Mailing cost

        map.put("accountNum", accountNumber);
        map.put("accountName", accountName);
        map.put("currency", "EUR");
        map.put("cardType", cardType);

        // paymentType "2" is sent only in this check, not in cardApplyPay.
        map.put("paymentType", "2");
        HttpConnect.cardApplyCheck(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
    }

    //Purchase card payment, request data
    private void cardApplyPay(String code) {
        // Runs after an SMS code is entered. The account is read from commonList at position
        // rather than passed in, so position must still point at the account that was checked. The
        // reply arrives as 1025.
        LoadingDialog.showDialog(CardApplyPayActivity.this);
        Map map = new HashMap();
        map.put("orderNo", tradeId);
        map.put("receiveName", tv_name.getText().toString().trim());
        map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
        map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
        map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
        map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
        map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
        map.put("amount", "" + Util.getLongWithString2(cardFee));//eur Card issuance fee
        map.put("mailingCost", "" + Util.getLongWithString2(postFee));//eur Mailing cost
        map.put("accountNum", (String) commonList.get(position).get("accountNum"));
        // The account name goes through Util.decodeSpecialStr, as it did in the check, so both
        // requests send the same form.
        map.put("accountName", Util.decodeSpecialStr((String) commonList.get(position).get("accountName")));
        map.put("currency", "EUR");
        map.put("cardType", cardType);
        map.put("smsCode", code);
        HttpConnect.cardApplyPay(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1025);
    }

    @Override
    public void onPostGet(Message message) {
        // Replies can arrive after the screen has closed; returning here avoids touching the views
        // and dialogs of a finished activity.
        if (isFinishing() || isDestroyed())
            return;
        Map map;
        switch (message.what) {
            case 1026: // Card fees
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                map = HttpConnectResult.getResult(message.getData());
                // "00" means success. If data is empty, initView is skipped, usdcFee stays empty
                // and the next button keeps doing nothing.
                if ("00".equals(map.get("code"))) {
                    Map dataMap = (Map) map.get("data");
                    if (dataMap != null && dataMap.size() > 0) {
                        // Passes the raw response text rather than the parsed map, because
                        // initView parses it itself.
                        initView(message.getData().getString("http_message"));
                    }
                } else if ("98".equals(map.get("code"))) {
                    // The shared MyApplication flag is set before showing, so further 98 or 99
                    // replies while it is set add no more prompts. Dialog id 1027 leads to
                    // BeginActivity once onDialog receives 1028.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardApplyPayActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        // Dialog id 1026 leads to LoginActivity when the notice closes.
                        new NoticeDialog(CardApplyPayActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_other"));
                    }
                } else {
                    // Other codes show the server msg, or a generic error when it is empty. Id
                    // 1052 matches no branch of the 1028 handler, so closing it only re-enables
                    // the back icon.
                    new NoticeDialog(CardApplyPayActivity.this, 1052, this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_connect_error") : (String) map.get("msg"));
                }
                break;
            case 1024: //Purchase card application check
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (message.getData() != null) {
                    map = HttpConnectResult.getResult(message.getData());
                    if ("00".equals(map.get("code"))) {
                        Map dataMap = (Map) map.get("data");
                        if (dataMap != null && dataMap.size() > 0) {
                            String needSms = (String) dataMap.get("needSms");
                            // When needSms is "1", the current time is stored under the returned
                            // mobile plus "DATA_TIME" before the code dialog opens; the dialog's
                            // result comes back as 1038.
                            if ("1".equals(needSms)) {
                                PreferencesUtils.putLong(CardApplyPayActivity.this, (String) dataMap.get("mobile") + "DATA_TIME", System.currentTimeMillis());
                                new VerificationCodeDialog(this, this).showDialog((String) dataMap.get("mobile"), "4");
                            } else {
                                //User does not need sms call to apply for api
                                CardInfo.getInfo().setCheck(1);
                                // No SMS step: the check itself completes the order, and its tips
                                // text is passed on as the notice.
                                startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_notice", (String) dataMap.get("tips")).putExtra("DATA_TYPE", 8));
                                finish();
                            }
                        } else {
                            // A success code with empty data counts as a failure, and a new order
                            // number is made for the retry.
                            tradeId = getTradeId();
                            new NoticeDialog(CardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_connect_error") : (String) map.get("msg"));
                        }
                    } else if ("98".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(CardApplyPayActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        // Reply 99 also replaces the order number, while 98 does not.
                        tradeId = getTradeId();
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(CardApplyPayActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        tradeId = getTradeId();
                        new NoticeDialog(CardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_connect_error") : (String) map.get("msg"));
                    }
                }
                break;
            case 1025: //Purchase card payment, request data
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    map = HttpConnectResult.getResult(message.getData());
                    if ("00".equals(map.get("code"))) {
                        Map dataMap = (Map) map.get("data");
                        if (dataMap != null && dataMap.size() > 0) {
                            // Both success branches mark CardInfo, open the completion screen and
                            // finish; they differ only in whether a tips notice is passed.
                            CardInfo.getInfo().setCheck(1);
                            startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_notice", (String) dataMap.get("tips")).putExtra("DATA_TYPE", 8));
                            finish();
                        } else {
                            CardInfo.getInfo().setCheck(1);
                            startActivity(new Intent(this, CompleteActivity.class).putExtra("DATA_TYPE", 8));
                            finish();
                        }
                    } else if ("98".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(CardApplyPayActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(CardApplyPayActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(CardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(CardApplyPayActivity.this, "http_connect_connect_error") : (String) map.get("msg"));
                    }
                }
                break;
            //query collection account
            case 1052:
                // No loading dialog and no error prompt here: a code other than "00", or an empty
                // list, leaves commonList unchanged.
                map = HttpConnectResult.getResult(message.getData());
                if ("00".equals(map.get("code"))) {
                    Map dataMap = (Map) map.get("data");
                    if (dataMap.get("commonAccountList") != null && ((List) dataMap.get("commonAccountList")).size() > 0) {
                        List commonAccountList = (List) dataMap.get("commonAccountList");
                        if (commonAccountList != null && !commonAccountList.isEmpty() && commonAccountList.size() > 0) {
                            // The reply's own list object is stored and later given to
                            // CardApplyPayDialog.
                            commonList = commonAccountList;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // DATA_NUMBER 1 is the EUR wallet, 2 is USDC and 3 is a collection account. The
            // default 0 matches none of them, so only the button is re-enabled.
            case 1034: // Payment method chosen
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (message.getData() != null && !message.getData().isEmpty()) {
                    int flag = message.getData().getInt("DATA_NUMBER", 0);
                    if (flag == 1) { // EURO operation
                        BranchUtil.setEvent(this,"Select_Euro_payment_BuyCard");
                        applyCard(1);
                    } else if (flag == 2) { //USDC transaction
                        BranchUtil.setEvent(this,"Select_USDC_payment_BuyCard");
                        applyCard(2);
                    } else if (3 == flag) { //IBAN collection account payment
                        BranchUtil.setEvent(this,"Select_PaytendIBAN_payment_BuyCard");
                        // Here DATA_id is the account's index in commonList, not an order number.
                        position = message.getData().getInt("DATA_id", 0);
                        // Verify the chosen collection account
                        cardApplyOrder(Util.decodeSpecialStr((String) commonList.get(position).get("accountName")), (String) commonList.get(position).get("accountNum"));
                    }
                }
                break;
            case 1038:// Verification code dialog
                // Only clickability is restored here, not the enabled state.
                btn_next.setClickable(true);
                Util.keyboardHide(CardApplyPayActivity.this, btn_next);
                if (message.getData() != null) {
                    // DATA_TYPE 1 is a resend request. A new order number is made and the check
                    // runs again, and its 1024 reply opens a fresh code dialog.
                    if (1 == message.getData().getInt("DATA_TYPE", 0)) {
                        LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
                        tradeId = getTradeId();
                        //Verification collection account
                        cardApplyOrder(Util.decodeSpecialStr((String) commonList.get(position).get("accountName")), (String) commonList.get(position).get("accountNum"));
                    } else {
                        String verificationCode = message.getData().getString("DATA_CODE");
                        // An empty code does nothing, so the user stays on the current state.
                        if (!StringUtil.isEmpty(verificationCode)) {
                            Util.keyboardHide(CardApplyPayActivity.this, btn_next);
                            // The code is sent with the account at the stored position.
                            cardApplyPay(verificationCode);
                        }
                    }
                }
                break;
            case 1028:// Notice dialog closed
                // Restores the action bar back icon when a notice closes.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flags 1026 and 1051 both open LoginActivity and clear the ActivityManager list.
                // Flag 1027 also calls LoginOutUtil.clean and opens BeginActivity instead. Other
                // flags leave the screen open.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (message.getData().getInt("DIALOG_FLAG", 0) == 1051) {//POPUP login to login page
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {//	Interface 98 token failed, return to the start page
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    /**
     * True once initView has stored a non-empty usdcFee from the fee reply; before that it holds
     * "".
     */
    private boolean isCanNext() {
        return !StringUtil.isEmpty(usdcFee);
    }
}
