package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.CardChargeActivity;
import com.dalrevex.cash.ui.activities.CardPaymentSettingActivity;
import com.dalrevex.cash.ui.activities.MobileAndCodeActivity;
import com.dalrevex.cash.ui.activities.SafeSettingActivity;
import com.dalrevex.cash.ui.activities.CardChargeCodeActivity;
import com.dalrevex.cash.ui.activities.CardRuleActivity;
import com.dalrevex.cash.ui.activities.CardCompleteAddressActivity;
import com.dalrevex.cash.ui.activities.CardOrderMailDetailActivity;
import com.dalrevex.cash.ui.activities.CardOrderRecordsDetailActivity;
import com.dalrevex.cash.ui.activities.CardOrderRecordsListActivity;
import com.dalrevex.cash.ui.activities.CardRecordDetailActivity;
import com.dalrevex.cash.ui.activities.CardRecordsActivity;
import com.dalrevex.cash.ui.activities.CardTransferActivity;
import com.dalrevex.cash.ui.activities.CompleteActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.views.InputItemLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class CardMoneyJobsTest extends AppTest {

    /**
     * K9: Card ▸ top-up from the wallet: fee, order, confirmation, trade password, then the completion screen, whose "again" reopens the same
     * card's form (an empty amount and a wrong trade password are refused); USDC paid from a chain address leads, with no amount typed, to the card's deposit address. (The screen never shows
     * the IBAN row.)
     */
    @Test
    public void k9TopUpCard() {
        MainActivity main = cardTab(withCard("200"));
        click(main, R.id.layout_card_transfer);
        CardChargeActivity charge = next(CardChargeActivity.class);
        click(charge, R.id.btn_card_charge_next);
        assertEquals("Please enter a valid amount", notice("empty amount"));

        ((EditText) charge.findViewById(R.id.et_card_charge_amount)).setText("50");
        click(charge, R.id.btn_card_charge_next);
        Dialog confirm = dialog("confirmation", R.id.btn_detail_sure);
        String order = texts(confirm.getWindow().getDecorView());
        assertTrue(order, order.contains("Top up the card with EUR") && order.contains("50.00EUR") && order.contains("0.00EUR"));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword("000000");
        assertEquals("The trade password is wrong", notice("wrong password"));

        click(charge, R.id.btn_card_charge_next);
        dialog("confirmation", R.id.btn_detail_sure).findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        String shown = texts(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("+50.00EUR"));

        // Top up again: the same card's form, whose order the server takes.
        click(done, R.id.btn_activity_complete_again);
        CardChargeActivity again = next(CardChargeActivity.class);
        assertEquals(charge.getIntent().getStringExtra("DATA_NUMBER"), ((TextView) again.findViewById(R.id.tv_card_number)).getText().toString());
        ((EditText) again.findViewById(R.id.et_card_charge_amount)).setText("20");
        click(again, R.id.btn_card_charge_next);
        confirm = dialog("confirmation", R.id.btn_detail_sure);
        order = texts(confirm.getWindow().getDecorView());
        assertTrue(order, order.contains("20.00EUR"));
        confirm.dismiss();

        // Crypto: USDC from a chain address leads to the card's deposit address screen.
        click(main, R.id.layout_card_transfer);
        CardChargeActivity crypto = next(CardChargeActivity.class);
        click(crypto, R.id.layout_card_charge_currency);
        ListView currencies = dialog("currencies", R.id.list_layout_simple_list).findViewById(R.id.list_layout_simple_list);
        currencies.performItemClick(null, 2, currencies.getAdapter().getItemId(2));
        click(crypto, R.id.layout_card_charge_type);
        dialog("pay type", R.id.layout_card_charge_pay_usdc_address).findViewById(R.id.layout_card_charge_pay_usdc_address).performClick();
        click(crypto, R.id.btn_card_charge_next);
        CardChargeCodeActivity code = next(CardChargeCodeActivity.class);
        TextView address = code.findViewById(R.id.tv_activity_recharge_address);
        waitFor("USDC address", () -> address.getText().length() > 0);
        assertTrue(address.getText().toString(), address.getText().toString().matches("0x[0-9a-f]{40}"));
    }

    /** K11: Card ▸ transfer out moves card balance back to the wallet: order, confirmation, trade password, completion; an empty amount is refused. */
    @Test
    public void k11CardToWallet() {
        MainActivity main = cardTab(withCard("100", "8000"));
        click(main, R.id.layout_card_charge);
        CardTransferActivity out = next(CardTransferActivity.class);
        click(out, R.id.btn_card_transfer_next);
        assertEquals("Please enter an amount", notice("empty amount"));

        ((EditText) out.findViewById(R.id.et_card_transfer_amount)).setText("30");
        click(out, R.id.btn_card_transfer_next);
        Dialog confirm = dialog("confirmation", R.id.btn_detail_sure);
        String order = texts(confirm.getWindow().getDecorView());
        assertTrue(order, order.contains("Transfer EUR to the wallet") && order.contains("30.00"));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        String shown = texts(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("-30.00EUR"));
        Map card = firstCard();
        assertEquals("50.00", ((Map) ((List) card.get("info")).get(0)).get("balance"));
    }

    /** K13: Card ▸ more records lists the card's records, a record opens its detail, and the filter narrows the list by trade type (the card still shown masked). */
    @Test
    public void k13CardRecords() {
        MainActivity main = cardTab(withCard("100", "8000"));
        click(main, R.id.layout_card_records_more);
        CardRecordsActivity records = next(CardRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_activity_list_container);
        waitFor("records", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        list.performItemClick(null, first, list.getAdapter().getItemId(first));
        CardRecordDetailActivity detail = next(CardRecordDetailActivity.class);
        TextView amount = detail.findViewById(R.id.tv_layout_record_detail_amount);
        waitFor("record detail", () -> amount.getText().length() > 0);
        assertEquals("+80.00EUR", amount.getText().toString());

        String number = ((TextView) records.findViewById(R.id.tv_card_records_number)).getText().toString();
        click(records, R.id.layout_card_records_number);
        Dialog filter = dialog("filter", R.id.tv_type_withdraw);
        filter.findViewById(R.id.tv_type_withdraw).performClick();
        filter.findViewById(R.id.btn_detail_sure).performClick();
        TextView none = records.findViewById(R.id.tv_activity_xlist_no);
        waitFor("filtered list", () -> none.isShown());
        assertEquals("No records", none.getText().toString());
        assertEquals(number, ((TextView) records.findViewById(R.id.tv_card_records_number)).getText().toString());
    }

    /**
     * K12: a physical card ordered to an address the courier can't use: the Card tab's notice leads to the orders, the order's
     * detail to the address form (an empty name is refused), the fixed address sends the card, and its tracking shows the courier's trace.
     */
    @Test
    public void k12CardOrders() {
        Users.User u = approvedWithEur("100");
        Users.call(l -> HttpConnect.cardApplyPay(u.full(), applyRequest(u, "2", "2500", "1500", "Vilnius", "1", "Gedimino pr. 1"), l, 14));
        MainActivity main = loginToMain(u);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Dialog refused = dialog("refused address notice", R.id.tv_dialog_notice_sure);
        assertEquals("Your delivery address was rejected. Please enter it again.", message(refused));
        refused.findViewById(R.id.tv_dialog_notice_sure).performClick();
        CardOrderRecordsListActivity orders = next(CardOrderRecordsListActivity.class);
        ListView list = orders.findViewById(R.id.list_activity_xlist_container);
        waitFor("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        list.performItemClick(null, first, list.getAdapter().getItemId(first));
        ActivityController<CardOrderRecordsDetailActivity> detail = nextController(CardOrderRecordsDetailActivity.class);
        TextView status = detail.get().findViewById(R.id.tv_activity_mastercard_order_detail_status);
        waitFor("order detail", () -> status.getText().length() > 1);
        assertEquals("Address required", status.getText().toString());
        click(detail.get(), R.id.btn_card_order_detail_add);

        CardCompleteAddressActivity form = next(CardCompleteAddressActivity.class);
        click(form, R.id.btn_card_apply_next);
        assertTrue(texts(form.findViewById(R.id.item_card_apply_name)).contains("Please enter a valid recipient name"));
        ((InputItemLayout) form.findViewById(R.id.item_card_apply_name)).getEditView().setText("User Test");
        ((EditText) form.findViewById(R.id.et_card_apply_mobile)).setText(u.mobile);
        ((InputItemLayout) form.findViewById(R.id.item_card_apply_post)).getEditView().setText("01100");
        ((InputItemLayout) form.findViewById(R.id.item_card_apply_address)).getEditView().setText("Gedimino pr. 1");
        form.findViewById(R.id.item_card_apply_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent lithuania = new Intent().putExtra("DATA_CODE", "LT").putExtra("DATA_NAME", "Lithuania")
                .putExtra("DATA_PATH", form.getResources().getIdentifier("national_flag_lt", "drawable", form.getPackageName()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, lithuania);
        ((InputItemLayout) form.findViewById(R.id.item_card_apply_city)).getEditView().setText("Vilnius");
        click(form, R.id.btn_card_apply_next);
        waitFor("address saved", form::isFinishing);

        detail.pause().resume();
        waitFor("order sent", () -> status.getText().toString().equals("Shipped"));
        click(detail.get(), R.id.tv_activity_mastercard_order_detail_post_search);
        CardOrderMailDetailActivity mail = next(CardOrderMailDetailActivity.class);
        ListView trace = mail.findViewById(R.id.list_card_order_mail_container);
        waitFor("courier trace", () -> trace.getAdapter() != null && trace.getAdapter().getCount() > 0);
        String shown = texts(mail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Handed to the courier") && shown.contains("Card produced") && shown.contains("Gedimino pr. 1, Vilnius 01100, LT"));
    }

    /** K10: Card ▸ USDT shows the card's deposit address for each chain with its QR code; copy puts the address on the clipboard. */
    @Test
    public void k10CardDepositAddress() {
        MainActivity main = cardTab(withCard("100"));
        click(main, R.id.layout_card_front_usdt);
        CardChargeCodeActivity code = next(CardChargeCodeActivity.class);
        TextView address = code.findViewById(R.id.tv_activity_recharge_address);
        ImageView qr = code.findViewById(R.id.img_activity_recharge_code);
        waitFor("address and QR", () -> address.getText().length() > 0 && qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(address.getText().toString(), address.getText().toString().matches("0x[0-9a-f]{40}"));
        click(code, R.id.layout_activity_recharge_name_1);
        assertTrue(address.getText().toString(), address.getText().toString().matches("T[1-9A-HJ-NP-Za-km-z]{33}"));
        click(code, R.id.img_activity_recharge_copy);
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** K14: Card ▸ menu ▸ rules shows the server's card limits and fees and its note. */
    @Test
    public void k14CardRules() {
        MainActivity main = cardTab(withCard("100"));
        click(main, R.id.tv_card_menu_order);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_rules).performClick();
        CardRuleActivity rules = next(CardRuleActivity.class);
        TextView note = rules.findViewById(R.id.tv_card_rule_notice);
        waitFor("rules", () -> note.getText().length() > 0);
        assertEquals("The first 1,000 of each currency topped up to your cards is free of charge.", note.getText().toString());
        String shown = texts(rules.findViewById(R.id.layout_card_rule_parent));
        assertTrue(shown, shown.contains("Single payment limit") && shown.contains("5,000 EUR") && shown.contains("Top-up fee"));
    }

    /** K15: Card ▸ phone icon changes the card-holder's phone with the SMS code sent to the new number; a wrong code is refused. */
    @Test
    public void k15CardHolderPhone() {
        Users.User u = withCard("100");
        MainActivity main = cardTab(u);
        click(main, R.id.img_fragment_card_mobile_change);
        MobileAndCodeActivity phone = next(MobileAndCodeActivity.class);
        // another number than the user's own, whose registration code the server also keeps
        String holder = (u.mobile.startsWith("69") ? "68" : "69") + u.mobile.substring(2);
        ((EditText) phone.findViewById(R.id.et_mobile)).setText(holder);
        click(phone, R.id.tv_code);
        waitFor("SMS code", () -> StubServer.lastCheckCode("+370" + holder) != null);
        String code = StubServer.lastCheckCode("+370" + holder);
        ((EditText) phone.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.btn_sure);
        assertEquals("The verification code is wrong or has expired", notice("wrong code"));
        ((EditText) phone.findViewById(R.id.et_code)).setText(code);
        click(phone, R.id.btn_sure);
        assertEquals("Changed successfully", notice("changed"));
    }

    /** P9: Me ▸ security ▸ payment setting lists the cards; choosing USDT makes the card spend its USDT balance first. */
    @Test
    public void p9CardPaymentPriority() {
        Users.User u = withCard("100");
        MainActivity main = loginToMain(u);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_safe_setting) != null);
        click(main, R.id.layout_fragment_me_safe_setting);
        SafeSettingActivity safe = next(SafeSettingActivity.class);
        click(safe, R.id.layout_payment_setting);
        CardPaymentSettingActivity setting = next(CardPaymentSettingActivity.class);
        ListView list = setting.findViewById(R.id.list_activity_list_container);
        waitFor("cards", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((RadioButton) row.findViewById(R.id.radio_eur)).isChecked());
        row.findViewById(R.id.radio_usdt).performClick();
        Dialog done = dialog("changed", R.id.tv_dialog_notice_sure);
        assertEquals("Changed successfully", message(done));
        done.findViewById(R.id.tv_dialog_notice_sure).performClick();
        waitFor("list reloaded", () -> ((RadioButton) list.getAdapter().getView(0, null, list).findViewById(R.id.radio_usdt)).isChecked());
        assertEquals("USDT", firstCard().get("payPriority"));
    }

    // ---- helpers ----

    /**
     * An approved user with EUR in the wallet and an active virtual card, applied for and paid from the wallet
     * with the request the app's card-apply screens send (TradePasswordActivity type 8).
     */
    private Users.User withCard(String eur) {
        return withCard(eur, null);
    }

    /** As withCard(eur), then the card topped up from the wallet with EUR cents, as CardChargeActivity does. */
    private Users.User withCard(String eur, String cardCents) {
        Users.User u = approvedWithEur(eur);
        Users.call(l -> HttpConnect.cardApplyPay(u.full(), applyRequest(u, "1", "1000", "0", "", "", ""), l, 10));
        if (cardCents != null) {
            String asn = (String) firstCard().get("intactCardNo");
            String orderNo = "BV" + UserInfo.getInfo().getUserId() + System.currentTimeMillis();
            Users.call(l -> HttpConnect.cardChargeOrder(u.full(), orderNo, "EUR", "1", cardCents, "0", asn, "1", "", "", "", l, 11));
            Map<String, String> charge = new HashMap<>();
            charge.put("orderNo", orderNo);
            charge.put("fee", "0");
            charge.put("amount", cardCents);
            charge.put("accountNum", "");
            charge.put("accountName", "");
            charge.put("currency", "EUR");
            charge.put("pin", DES.encryptDES(Users.TRADE_PASSWORD, "CHANGEME"));
            charge.put("tradeType", "1");
            charge.put("paymentType", "1");
            charge.put("cardAsn", asn);
            charge.put("smsCode", "");
            Users.call(l -> HttpConnect.cardCharge(u.full(), charge, l, 12));
        }
        return u;
    }

    /** An approved user (Users.approved) with EUR in the wallet. */
    private static Users.User approvedWithEur(String eur) {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", eur);
        return u;
    }

    /** The card application paid from the wallet, as TradePasswordActivity type 8 sends it (cardType 1 virtual, 2 physical; EUR cents). */
    private static Map<String, String> applyRequest(Users.User u, String cardType, String price, String mailing, String town, String postCode, String address) {
        Map<String, String> p = new HashMap<>();
        p.put("orderNo", "BV" + UserInfo.getInfo().getUserId() + System.currentTimeMillis());
        p.put("receiveName", "User Test");
        p.put("mobileCode", u.countryCode);
        p.put("localMobile", u.mobile);
        p.put("receiveCountry", "LT");
        p.put("receiveTown", town);
        p.put("receivePostcode", postCode);
        p.put("receiveAddress", address);
        p.put("amount", price);
        p.put("mailingCost", mailing);
        p.put("currency", "EUR");
        p.put("cardType", cardType);
        p.put("pin", DES.encryptDES(Users.TRADE_PASSWORD, "DES_KEY_PLACEHOLDER"));
        p.put("smsCode", "");
        p.put("cardAsn", "");
        p.put("balance", "");
        return p;
    }

    /** As next(type), keeping the controller so the screen can be paused and resumed as when a screen it started closes. */
    private <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null) {
                reached.add(i.getComponent().getShortClassName());
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The user's first card as the server lists it (getmcardlist). */
    private static Map firstCard() {
        Map list = Users.call(l -> HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(), l, 13));
        return (Map) ((List) ((Map) list.get("data")).get("accountList")).get(0);
    }

    /** Logs in and taps the Card tab; waits for the first card's page. */
    private MainActivity cardTab(Users.User u) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab specs without indicator views, so the tab is selected as its tap does.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor("card page", () -> {
            TextView number = main.findViewById(R.id.tv_fragment_card_number);
            return number != null && number.getText().length() > 0 && main.findViewById(R.id.layout_card_front).getVisibility() == View.VISIBLE;
        });
        return main;
    }

    /** Types the trade password into the showing TradePasswordDialog as the keypad does: each digit goes to the focused box. */
    private void tradePassword(String digits) {
        Dialog d = dialog("trade password", R.id.et_layout_trade_password_0);
        int[] ids = {R.id.et_layout_trade_password_0, R.id.et_layout_trade_password_1, R.id.et_layout_trade_password_2,
                R.id.et_layout_trade_password_3, R.id.et_layout_trade_password_4, R.id.et_layout_trade_password_5};
        ((EditText) d.findViewById(ids[0])).setText(digits.substring(0, 1));
        for (int i = 1; i < 6; i++) {
            ((EditText) d.findViewById(ids[i - 1])).append(digits.substring(i, i + 1));
        }
    }

    /** The message of the showing notice dialog. */
    private String notice(String what) {
        Dialog d = dialog(what, R.id.tv_dialog_notice_message);
        String text = message(d);
        d.dismiss();
        return text;
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_dialog_notice_message)).getText().toString();
    }
}
