package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.CardAddPayActivity;
import com.dalrevex.cash.ui.activities.CardApplyAddressActivity;
import com.dalrevex.cash.ui.activities.CardApplyNoticeActivity;
import com.dalrevex.cash.ui.activities.CardApplyPayActivity;
import com.dalrevex.cash.ui.activities.CardBindingActivity;
import com.dalrevex.cash.ui.activities.CardBindingCompleteActivity;
import com.dalrevex.cash.ui.activities.CardChangeCompleteActivity;
import com.dalrevex.cash.ui.activities.CardCompleteAddressActivity;
import com.dalrevex.cash.ui.activities.CardLookPasswordActivity;
import com.dalrevex.cash.ui.activities.CardRecordsActivity;
import com.dalrevex.cash.ui.activities.CardStatusActivity;
import com.dalrevex.cash.ui.activities.CardStatusSuccessActivity;
import com.dalrevex.cash.ui.activities.CompleteActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.SearchCityListActivity;
import com.dalrevex.cash.ui.activities.SearchCountryListActivity;
import com.dalrevex.cash.ui.activities.TradePasswordActivity;
import com.dalrevex.cash.utils.DES;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class CardJobsTest extends AppTest {

    /** K1: the Card tab shows the card's face, its balances, its last records and the billing address; the number can be copied. */
    @Test
    public void k1ViewMyCards() {
        Users.User u = userWithCard();
        MainActivity main = cardTab(u);
        waitFor("last records", () -> ((ListView) main.findViewById(R.id.list_card_records)).getCount() > 0);
        String number = text(main, R.id.tv_fragment_card_number);
        assertTrue(number, number.matches("5354\\d{12}"));
        ViewPager pager = main.findViewById(R.id.vp_card_mastercard);
        assertEquals(2, pager.getAdapter().getCount());
        String face = texts(pager);
        assertTrue(face, face.contains(number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12)));
        assertEquals("50.00", text(main, R.id.tv_card_front_eur).trim());
        assertEquals("50.00", text(main, R.id.tv_card_total));
        View records = main.findViewById(R.id.list_card_records);
        waitFor("records shown", () -> texts(records).contains("50.00"));
        assertEquals("Vilnius", text(main, R.id.tv_fragment_card_city));
        assertEquals("01100", text(main, R.id.tv_fragment_card_post));

        // The full number and its copy key are on the card's back: a tap on the face and the trade password turn it.
        click(main, R.id.layout_fragment_main_card_mastercard_positive);
        keypad(dialog("trade password", R.id.et_layout_trade_password_0), TRADE_BOXES, Users.TRADE_PASSWORD);
        waitFor("card back", () -> main.findViewById(R.id.img_fragment_card_number_copy).isShown());
        click(main, R.id.img_fragment_card_number_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Hidden balances stay hidden when the card list reloads (the tab left and shown again); the records icon opens the records.
        click(main, R.id.img_main_show);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentTab(1);
        List<Map> shown = CardInfo.getInfo().getList();
        waitFor("card list reloaded", () -> CardInfo.getInfo().getList() != shown);
        assertEquals("******", text(main, R.id.tv_card_total));
        assertEquals("***", text(main, R.id.tv_card_front_eur));
        click(main, R.id.img_card_records_more);
        next(CardRecordsActivity.class);
    }

    /**
     * K2: Card ▸ add page ▸ apply for a physical card: notice with the fee, delivery address (the address search
     * finds nothing, the city comes from the server's list), paid from the EUR wallet with the trade password; the
     * completion screen follows and the card waits for activation. An empty address form is refused. A virtual card
     * then costs its price alone, all that the wallet still holds.
     */
    @Test
    public void k2ApplyForPhysicalCard() {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "50");
        MainActivity main = cardTab(u, R.id.layout_card_apply);
        waitFor("card prices", () -> text(main, R.id.tv_card_p_price).endsWith("25.00"));
        click(main, R.id.layout_card_apply);
        CardApplyNoticeActivity notice = next(CardApplyNoticeActivity.class);
        click(notice, R.id.layout_card_apply);
        CardApplyAddressActivity address = next(CardApplyAddressActivity.class);
        loaded();
        click(address, R.id.btn_card_apply_next);
        assertTrue(address.findViewById(R.id.item_card_apply_name).findViewById(R.id.tv_layout_input_item_error).getVisibility() == View.VISIBLE);

        type(address, R.id.item_card_apply_name, "User Test");
        ((EditText) address.findViewById(R.id.et_card_apply_mobile)).setText(u.mobile);
        address.findViewById(R.id.item_card_apply_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        Dialog countries = dialog("countries", R.id.list_container);
        ((EditText) countries.findViewById(R.id.et_search)).setText("Lithuania");
        ListView countryList = countries.findViewById(R.id.list_container);
        countryList.performItemClick(null, 0, 0);
        pickCity(address, 0);
        String city = text(address.findViewById(R.id.item_card_apply_city), R.id.et_layout_input_item_input);
        assertTrue(city, city.length() > 1);
        type(address, R.id.item_card_apply_address, "Gedimino pr. 1");
        address.findViewById(R.id.item_card_apply_address).findViewById(R.id.img_layout_input_item_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, address.findViewById(R.id.list_apply_address).getVisibility());
        type(address, R.id.item_card_apply_address_door, "Flat 2#B");
        assertEquals("Flat 2B", text(address.findViewById(R.id.item_card_apply_address_door), R.id.et_layout_input_item_input));
        type(address, R.id.item_card_apply_address_door, "Flat 2");
        type(address, R.id.item_card_apply_post, "01100");
        loaded();
        click(address, R.id.btn_card_apply_next);

        CardApplyPayActivity pay = next(CardApplyPayActivity.class);
        waitFor("fees", () -> text(pay, R.id.tv_activity_mastercard_apply_pay_card_fee).contains("25"));
        assertTrue(text(pay, R.id.tv_activity_mastercard_apply_pay_receiver_address).contains(city + " 01100"));
        payFromWallet(pay);
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("Activate the card with its expiry date and CVV when it arrives."));
        Map card = firstCard();
        assertEquals("2", card.get("cardType"));
        assertEquals("4", card.get("status"));
        assertTrue(eurWallet(u), eurWallet(u).contains("availableBalance=10.00"));

        // Then a virtual card, from the add page after the new card: no postage, only its price is charged.
        MainActivity cards = cardTab(u, R.id.layout_card_activation);
        ViewPager pager = cards.findViewById(R.id.vp_card_mastercard);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        waitFor("add page", () -> cards.findViewById(R.id.layout_card_apply).isShown());
        click(cards, R.id.layout_add_v);
        click(cards, R.id.layout_card_apply);
        click(next(CardApplyNoticeActivity.class), R.id.layout_card_apply);
        CardApplyPayActivity virtual = next(CardApplyPayActivity.class);
        waitFor("fee", () -> text(virtual, R.id.tv_activity_mastercard_apply_pay_card_fee).contains("10"));
        payFromWallet(virtual);
        next(CompleteActivity.class);
        assertTrue(eurWallet(u), eurWallet(u).contains("availableBalance=0.00"));
    }

    /** The user's EUR wallet as the server tells it. */
    private static String eurWallet(Users.User u) {
        return ((Map) ((Map) Users.call(l -> HttpConnect.getUserAccount(u.full(), l, 1)).get("data")).get("realAccount")).toString();
    }

    /** K3: a received physical card is activated with its expiry date and CVV; an empty CVV and a wrong CVV are refused. */
    @Test
    public void k3ActivateCard() {
        MainActivity main = cardTab(userWithCard("2"), R.id.layout_card_activation);
        Map card = firstCard();
        String expiry = (String) card.get("expiredDate");
        String cvv = DES.decryptMode("NAPZGNAW", (String) card.get("cvv"));
        click(main, R.id.layout_card_activation);
        Dialog activation = dialog("activation", R.id.et_card_activation_cvv);
        pickExpiry(activation, expiry);
        assertEquals(expiry.substring(0, 2) + "/" + expiry.substring(2), text(activation, R.id.et_card_activation_date));
        activation.findViewById(R.id.tv_dialog_notice_sure).performClick();
        assertEquals("Please enter the CVV printed on the back of your card", text(activation, R.id.tv_card_activation_error));

        ((EditText) activation.findViewById(R.id.et_card_activation_cvv)).setText(cvv.equals("000") ? "001" : "000");
        activation.findViewById(R.id.tv_dialog_notice_sure).performClick();
        assertEquals("The expiry date or CVV does not match the card", notice("wrong CVV"));

        click(main, R.id.layout_card_activation);
        activation = dialog("activation", R.id.et_card_activation_cvv);
        pickExpiry(activation, expiry);
        ((EditText) activation.findViewById(R.id.et_card_activation_cvv)).setText(cvv);
        activation.findViewById(R.id.tv_dialog_notice_sure).performClick();
        assertEquals("Card activated", notice("activated"));
        assertEquals("1", firstCard().get("status"));
    }

    /**
     * K4: Card ▸ bind a physical card: the server asks for the address first, then binds the card and the
     * completion screen shows its PIN. An empty card number is refused. The town picked from the list is saved as its code.
     */
    @Test
    public void k4BindPhysicalCard() {
        Users.User u = Users.approved();
        MainActivity main = cardTab(u, R.id.layout_card_binding);
        click(main, R.id.layout_card_binding);
        CardBindingActivity bind = next(CardBindingActivity.class);
        click(bind, R.id.btn_card_binding_next);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.item_card_binding_number).findViewById(R.id.tv_layout_input_item_error).getVisibility());

        type(bind, R.id.item_card_binding_number, luhnNumber("535411223344556"));
        click(bind, R.id.btn_card_binding_next);
        CardCompleteAddressActivity address = next(CardCompleteAddressActivity.class);
        loaded();
        type(address, R.id.item_card_apply_name, "User Test");
        ((EditText) address.findViewById(R.id.et_card_apply_mobile)).setText(u.mobile);
        address.findViewById(R.id.item_card_apply_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCountryListActivity countries = next(SearchCountryListActivity.class);
        ((EditText) countries.getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_delete_input)).setText("Lithuania");
        ((ListView) countries.findViewById(R.id.list_activity_list_container)).performItemClick(null, 0, 0);
        shadowOf(address).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        pickCity(address, 1);
        type(address, R.id.item_card_apply_post, "01100");
        type(address, R.id.item_card_apply_address, "Gedimino pr. 1");
        click(address, R.id.btn_card_apply_next);

        CardBindingCompleteActivity done = next(CardBindingCompleteActivity.class);
        Map card = firstCard();
        assertEquals(luhnNumber("535411223344556"), card.get("intactCardNo"));
        assertEquals(DES.decryptMode("NAPZGNAW", (String) card.get("pin")), text(done, R.id.tv_activity_mastercard_binding_complete_pin));
        assertEquals("LT002", savedTown());
    }

    /** K5: Card ▸ view PIN asks the trade password, then shows the card's PIN and 3-D Secure password; a wrong trade password is refused. */
    @Test
    public void k5ShowCardPin() {
        MainActivity main = cardTab(userWithCard());
        click(main, R.id.layout_card_look);
        keypad(dialog("trade password", R.id.et_layout_trade_password_0), TRADE_BOXES, "000000");
        assertEquals("The trade password is wrong", notice("wrong trade password"));

        CardLookPasswordActivity look = lookPin(main);
        Map card = firstCard();
        String pin = "", acs = "";
        for (int id : new int[]{R.id.et_activity_change_trade_password_0, R.id.et_activity_change_trade_password_1,
                R.id.et_activity_change_trade_password_2, R.id.et_activity_change_trade_password_3}) {
            pin += text(look, id);
        }
        for (int id : new int[]{R.id.tv_master_acs_password_0, R.id.tv_master_acs_password_1, R.id.tv_master_acs_password_2,
                R.id.tv_master_acs_password_3, R.id.tv_master_acs_password_4, R.id.tv_master_acs_password_5}) {
            acs += text(look, id);
        }
        assertEquals(DES.decryptMode("NAPZGNAW", (String) card.get("pin")), pin);
        assertEquals(DES.decryptMode("NAPZGNAW", (String) card.get("encryptionAcs")), acs);
    }

    /**
     * K6: from the PIN screen, a new PIN typed twice is saved; a second entry that differs is refused. The 3-D Secure
     * password is changed the same way, in one field on the screen, key by key.
     */
    @Test
    public void k6ChangeCardPin() {
        MainActivity main = cardTab(userWithCard());
        CardLookPasswordActivity look = lookPin(main);
        click(look, R.id.img_look_password_acs_change);
        Dialog acs = dialog("change 3-D Secure", R.id.et_mastercard_change_6_pin);
        EditText six = acs.findViewById(R.id.et_mastercard_change_6_pin);
        assertTrue(six.isShown() && six.getGlobalVisibleRect(new Rect()));
        for (int round = 0; round < 2; round++) {
            six.setText("");
            for (char key : "864209".toCharArray()) {
                six.append(String.valueOf(key));
            }
        }
        acs.findViewById(R.id.tv_mastercard_change_password_sure).performClick();
        next(CardChangeCompleteActivity.class);
        assertEquals("864209", DES.decryptMode("NAPZGNAW", (String) firstCard().get("encryptionAcs")));

        look = lookPin(main);
        click(look, R.id.img_look_password_pin_change);
        Dialog change = dialog("change PIN", R.id.et_dialog_card_trade_pin_0);
        int[] boxes = {R.id.et_dialog_card_trade_pin_0, R.id.et_dialog_card_trade_pin_1, R.id.et_dialog_card_trade_pin_2, R.id.et_dialog_card_trade_pin_3};
        digits(change, boxes, "1357");
        digits(change, boxes, "7531");
        TextView error = change.findViewById(R.id.tv_mastercard_change_password_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The passwords do not match", error.getText().toString());

        digits(change, boxes, "2468");
        digits(change, boxes, "2468");
        change.findViewById(R.id.tv_mastercard_change_password_sure).performClick();
        CardChangeCompleteActivity done = next(CardChangeCompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("PIN changed"));
        assertEquals("2468", DES.decryptMode("NAPZGNAW", (String) firstCard().get("pin")));
    }

    /** K7: Card ▸ lost report freezes the card with the trade password; the card then offers unfreezing, which restores it. */
    @Test
    public void k7FreezeAndUnfreezeCard() {
        MainActivity main = cardTab(userWithCard());
        CardStatusActivity status = reportLost(main);
        click(status, R.id.btn_activity_mastercard_status_remove_lost);
        confirmTradePassword(status);
        CardStatusSuccessActivity unfrozen = next(CardStatusSuccessActivity.class);
        assertTrue(texts(unfrozen.getWindow().getDecorView()).contains("Your card can be used again"));
        assertEquals("1", firstCard().get("status"));
    }

    /**
     * K8: a lost physical card's status screen offers a replacement: the delivery form (the town picked again from the list,
     * a flat added), paid from the wallet with the trade password; the new card takes over the balance and is mailed to
     * that town, which the saved address keeps as the list's code.
     */
    @Test
    public void k8ReplaceLostCard() {
        Users.User u = userWithCard("2");
        Map card = firstCard();
        String old = (String) card.get("intactCardNo");
        Users.call(l -> HttpConnect.cardActivation(u.full(), old, DES.decryptMode("NAPZGNAW", (String) card.get("cvv")), (String) card.get("expiredDate"), l, 27));
        MainActivity main = cardTab(u);
        CardStatusActivity status = reportLost(main);
        click(status, R.id.btn_activity_mastercard_status_add);
        CardApplyAddressActivity address = next(CardApplyAddressActivity.class);
        loaded();
        pickCity(address, 1);
        type(address, R.id.item_card_apply_address_door, "Flat 2");
        click(address, R.id.btn_card_apply_next);
        CardAddPayActivity pay = next(CardAddPayActivity.class);
        loaded();
        payFromWallet(pay);
        next(CompleteActivity.class);
        Map oldCard = null, newCard = null;
        for (Object c : (List) ((Map) Users.call(l -> HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(), l, 26)).get("data")).get("accountList")) {
            if (old.equals(((Map) c).get("intactCardNo"))) {
                oldCard = (Map) c;
            } else {
                newCard = (Map) c;
            }
        }
        assertEquals("10", oldCard.get("status"));
        assertEquals("50.00", ((Map) ((List) newCard.get("info")).get(0)).get("balance"));
        Map order = (Map) ((List) ((Map) Users.call(l -> HttpConnect.cardGetOrderList(u.full(), "0", "1", l, 28)).get("data")).get("orderList")).get(0);
        assertEquals("Gedimino pr. 1, Flat 2, Kaunas 01100, LT", order.get("addrLine"));
        assertEquals("LT002", savedTown());
    }

    // ---- helpers ----

    /**
     * An approved user with a billing address and an active virtual card topped up with 50 EUR, all through the
     * requests the app's own screens send (address form, card application paid from the wallet, card top-up).
     */
    private Users.User userWithCard() {
        return userWithCard("1");
    }

    /** The same with a card of this type: 1 virtual (ready to use), 2 physical (mailed, waiting to be activated). */
    private Users.User userWithCard(String cardType) {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "200");
        Map<String, String> address = new HashMap<>();
        address.put("name", "User Test");
        address.put("mobile", u.full());
        address.put("countryCode", "LT");
        address.put("town", "Vilnius");
        address.put("postCode", "01100");
        address.put("address", "Gedimino pr. 1");
        Users.call(l -> HttpConnect.cardUpdateAddress(u.full(), address, l, 20));
        Map<String, String> p = new HashMap<>();
        p.put("orderNo", "BV" + UserInfo.getInfo().getUserId() + System.currentTimeMillis());
        p.put("receiveName", "User Test");
        p.put("mobileCode", u.countryCode);
        p.put("localMobile", u.mobile);
        p.put("receiveCountry", "LT");
        p.put("receiveTown", "Vilnius");
        p.put("receivePostcode", "01100");
        p.put("receiveAddress", "Gedimino pr. 1");
        p.put("amount", "1".equals(cardType) ? "1000" : "2500");
        p.put("mailingCost", "1".equals(cardType) ? "0" : "1500");
        p.put("currency", "EUR");
        p.put("cardType", cardType);
        p.put("pin", DES.encryptDES(Users.TRADE_PASSWORD, "DES_KEY_PLACEHOLDER"));
        p.put("smsCode", "");
        p.put("cardAsn", "");
        p.put("balance", "");
        Users.call(l -> HttpConnect.cardApplyPay(u.full(), p, l, 21));
        Map card = (Map) ((List) ((Map) Users.call(l -> HttpConnect.getCardList(u.full(), l, 22)).get("data")).get("accountList")).get(0);
        String asn = (String) card.get("intactCardNo");
        String orderNo = "CC" + System.currentTimeMillis();
        Users.call(l -> HttpConnect.cardChargeOrder(u.full(), orderNo, "EUR", "1", "5000", "0", asn, "1", "", asn, "", l, 23));
        Map<String, String> charge = new HashMap<>();
        charge.put("orderNo", orderNo);
        charge.put("amount", "5000");
        charge.put("currency", "EUR");
        charge.put("cardAsn", asn);
        charge.put("pin", DES.encryptDES(Users.TRADE_PASSWORD, "CHANGEME"));
        Users.call(l -> HttpConnect.cardCharge(u.full(), charge, l, 24));
        return u;
    }

    /**
     * Card ▸ lost: the status screen, report lost with the trade password, then back on the Card tab (switching
     * tabs reloads the card list) the lost card's status screen again.
     */
    private CardStatusActivity reportLost(MainActivity main) {
        click(main, R.id.layout_card_lost);
        CardStatusActivity status = next(CardStatusActivity.class);
        click(status, R.id.btn_activity_mastercard_status_lost);
        confirmTradePassword(status);
        CardStatusSuccessActivity frozen = next(CardStatusSuccessActivity.class);
        assertTrue(texts(frozen.getWindow().getDecorView()).contains("Reported lost"));
        assertEquals("6", firstCard().get("status"));
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(1);
        waitFor("card list reloaded", () -> "6".equals(CardInfo.getInfo().getList().get(0).get("status")));
        click(main, R.id.layout_card_lost);
        return next(CardStatusActivity.class);
    }

    /** On a delivery form: the city field's list icon, then this row of the server's town list. */
    private void pickCity(android.app.Activity form, int row) {
        form.findViewById(R.id.item_card_apply_city).findViewById(R.id.img_layout_input_item_picture).performClick();
        SearchCityListActivity cities = next(SearchCityListActivity.class);
        ListView cityList = cities.findViewById(R.id.list_container);
        waitFor("city list", () -> cityList.getCount() > 0);
        cityList.performItemClick(null, row, row);
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    /** The town of the user's saved delivery address, as the server gives it back (getuseraddress). */
    private static String savedTown() {
        return (String) ((Map) Users.call(l -> HttpConnect.cardGetAddress(UserInfo.getInfo().getMobileWithCountryCode(), l, 29)).get("data")).get("receiveTown");
    }

    /** The user's first card as the server lists it (getmcardlist). */
    private static Map firstCard() {
        return (Map) ((List) ((Map) Users.call(l -> HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(), l, 25)).get("data")).get("accountList")).get(0);
    }

    /** Card ▸ view PIN with the right trade password: the PIN screen. */
    private CardLookPasswordActivity lookPin(MainActivity main) {
        click(main, R.id.layout_card_look);
        keypad(dialog("trade password", R.id.et_layout_trade_password_0), TRADE_BOXES, Users.TRADE_PASSWORD);
        return next(CardLookPasswordActivity.class);
    }

    /** On a card's pay screen: confirms, picks the EUR wallet and gives the trade password. */
    private void payFromWallet(android.app.Activity pay) {
        click(pay, R.id.btn_activity_mastercard_apply_pay_sure);
        Dialog payWith = dialog("payment method", R.id.layout_card_apply_pay_wallet);
        payWith.findViewById(R.id.layout_card_apply_pay_wallet).performClick();
        payWith.findViewById(R.id.tv_dialog_mastercard_apply_pay_sure).performClick();
        confirmTradePassword(pay);
    }

    /** On TradePasswordActivity (started for a result by from): types the trade password, confirms, and hands its result back. */
    private void confirmTradePassword(android.app.Activity from) {
        TradePasswordActivity tp = next(TradePasswordActivity.class);
        int[] boxes = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1, R.id.et_activity_trade_password_2,
                R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4, R.id.et_activity_trade_password_5};
        keypad(tp.getWindow().getDecorView(), boxes, Users.TRADE_PASSWORD);
        click(tp, R.id.btn_activity_change_trade_password_sure);
        waitFor("trade password accepted", tp::isFinishing);
        shadowOf(from).receiveResult(tp.getIntent(), shadowOf(tp).getResultCode(), shadowOf(tp).getResultIntent());
    }

    /** A card number: the first 15 digits and their Luhn check digit, as printed on a real card. */
    private static String luhnNumber(String first15) {
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = first15.charAt(14 - i) - '0';
            if (i % 2 == 0) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return first15 + (10 - sum % 10) % 10;
    }

    /** Waits until no dialog shows: the screen's first answer (behind the loading dialog) has arrived. */
    private void loaded() {
        waitFor("loading", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the expiry field and picks the card's month and year (MMyy) in the date picker. */
    private static void pickExpiry(Dialog activation, String expiry) {
        activation.findViewById(R.id.et_card_activation_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2)) - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final int[] TRADE_BOXES = {R.id.et_layout_trade_password_0, R.id.et_layout_trade_password_1, R.id.et_layout_trade_password_2,
            R.id.et_layout_trade_password_3, R.id.et_layout_trade_password_4, R.id.et_layout_trade_password_5};

    /** Types digits as the keypad does: each key goes to the focused box, which passes a second digit on to the next box. */
    private static void keypad(Dialog d, int[] boxes, String digits) {
        keypad(d.getWindow().getDecorView(), boxes, digits);
    }

    private static void keypad(View root, int[] boxes, String digits) {
        ((EditText) root.findViewById(boxes[0])).setText(digits.substring(0, 1));
        for (int i = 1; i < digits.length(); i++) {
            ((EditText) root.findViewById(boxes[i - 1])).append(digits.substring(i, i + 1));
        }
    }

    /** Types one digit into each box in turn. */
    private static void digits(Dialog d, int[] boxes, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) d.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        }
    }

    /** Logs in and taps the Card tab; waits for the first card's page. */
    private MainActivity cardTab(Users.User u) {
        return cardTab(u, R.id.layout_card_front);
    }

    /** Logs in and taps the Card tab; waits for the view shown for the first card (or for no card). */
    private MainActivity cardTab(Users.User u, int shown) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab indicators off the TabWidget; a tap on a tab sets the current tab.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor("card page", () -> {
            View front = main.findViewById(shown);
            // layout_card_front is visible before the card list is in, so also wait for the list.
            return front != null && front.getVisibility() == View.VISIBLE
                    && (shown != R.id.layout_card_front || CardInfo.getInfo().getList() != null);
        });
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Types into the input field of one of the app's InputItemLayout rows. */
    private static void type(android.app.Activity a, int item, String text) {
        ((EditText) a.findViewById(item).findViewById(R.id.et_layout_input_item_input)).setText(text);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The message of the showing notice dialog, which is then closed. */
    private String notice(String what) {
        Dialog d = dialog(what, R.id.tv_dialog_notice_message);
        String text = ((TextView) d.findViewById(R.id.tv_dialog_notice_message)).getText().toString();
        d.dismiss();
        return text;
    }
}
