package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.CompleteActivity;
import com.dalrevex.cash.ui.activities.GlobalFast1Activity;
import com.dalrevex.cash.ui.activities.GlobalFastAccountList1Activity;
import com.dalrevex.cash.ui.activities.GlobalFastAddAccountActivity;
import com.dalrevex.cash.ui.activities.GlobalFastAddAliAccountActivity;
import com.dalrevex.cash.ui.activities.GlobalFastAddChinaBankAccountActivity;
import com.dalrevex.cash.ui.activities.GlobalFastConfirmActivity;
import com.dalrevex.cash.ui.activities.GlobalFastRuleWithTabActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.SearchCountryListActivity;
import com.dalrevex.cash.ui.activities.SearchSimpleListActivity;
import com.dalrevex.cash.ui.activities.TradePasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class GlobalFastJobsTest extends AppTest {
    private Users.User user;
    private GlobalFast1Activity global;

    /** G1: Home ▸ global opens the remittance screen; a country is picked, the amount typed, and the quote, fee and total follow. */
    @Test
    public void g1StartGlobalFastPayment() {
        GlobalFast1Activity g = openGlobalFast("500");
        assertTrue(texts(g.getWindow().getDecorView()), text(g, R.id.tv_global_fast_balance).contains("500.00"));
        pickCountry(g, "GB");
        waitFor("GBP rate", () -> text(g, R.id.tv_activity_global_fast_rate).contains("GBP"));
        ((EditText) g.findViewById(R.id.et_activity_global_fast_send_amount)).setText("200");
        assertEquals("170.00", text(g, R.id.et_activity_global_fast_receive_amount));
        assertTrue(text(g, R.id.tv_activity_global_fast_fee), text(g, R.id.tv_activity_global_fast_fee).contains("2.00"));
        assertTrue(text(g, R.id.tv_activity_global_fast_total), text(g, R.id.tv_activity_global_fast_total).contains("202.00"));
        // The other way round: the receiving amount typed gives the amount sent.
        ((EditText) g.findViewById(R.id.et_activity_global_fast_receive_amount)).setText("85");
        assertEquals("100.00", text(g, R.id.et_activity_global_fast_send_amount));
        assertTrue(text(g, R.id.tv_activity_global_fast_total), text(g, R.id.tv_activity_global_fast_total).contains("101.00"));
        // An amount above the balance is refused by the server's check.
        ((EditText) g.findViewById(R.id.et_activity_global_fast_send_amount)).setText("600");
        click(g, R.id.btn_activity_global_fast_sure);
        dialogSaying("Insufficient balance");
    }

    /** G2: the saved GB beneficiaries are listed for the order; one is deleted, another picked for the confirm screen. */
    @Test
    public void g2ChooseSavedBeneficiary() {
        GlobalFastAccountList1Activity list = orderTo("GB", "200", "Ann Lee:GB29NWBK60161331926819", "Bob Ray:GB94BARC10201530093459");
        ListView rows = list.findViewById(R.id.list_activity_list_container);
        waitFor("two beneficiaries", () -> rowTexts(rows).contains("Bob Ray"));
        assertTrue(rowTexts(rows), rowTexts(rows).contains("Ann Lee") && rowTexts(rows).contains("GB94BARC10201530093459"));
        row(rows, "Ann Lee").findViewById(R.id.tv_item_common_address_delete).performClick();
        sure(waitForDialog("delete question"));
        dialogSaying("Deleted");
        sure(ShadowDialog.getLatestDialog());
        waitFor("one beneficiary", () -> rowTexts(rows).contains("Bob Ray") && !rowTexts(rows).contains("Ann Lee"));
        row(rows, "Bob Ray").findViewById(R.id.layout_item_common_address).performClick();
        GlobalFastConfirmActivity confirm = next(GlobalFastConfirmActivity.class);
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bob Ray") && shown.contains("GB94BARC10201530093459") && shown.contains("170.00")
                && shown.contains("202.00"));
    }

    /**
     * G3: with no beneficiary yet the app opens the server's form for GB (ID type, dates, bank picked from the list);
     * then, from the same remittance screen, the China bank form and the Alipay form. Each new beneficiary is listed.
     * An empty form is refused with the field's message.
     */
    @Test
    public void g3AddBeneficiary() {
        GlobalFastAccountList1Activity list = orderTo("GB", "200");
        GlobalFastAddAccountActivity add = next(GlobalFastAddAccountActivity.class);
        LinearLayout rows = add.findViewById(R.id.layout_fragment_global_fast_add_account_contain);
        assertEquals(10, rows.getChildCount());
        click(add, R.id.btn_fragment_global_fast_add_account_sure);
        assertTrue(texts(rows), texts(rows).contains("Please enter a valid first name"));
        type(rows, 0, "Cara");
        type(rows, 1, "Moss");
        select(rows, 3);
        ListView idTypes = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_layout_simple_list);
        idTypes.performItemClick(null, 1, 1);
        type(rows, 4, "P7654321");
        pickDate(rows, 5, 2031);
        pickDate(rows, 6, 1988);
        select(rows, 8);
        SearchSimpleListActivity banks = next(SearchSimpleListActivity.class);
        ListView bankList = banks.findViewById(R.id.list_activity_list_container);
        bankList.performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(new Intent(add, SearchSimpleListActivity.class), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(rows, 9, "GB33BUKB20201555555555");
        assertTrue(texts(rows), texts(rows).contains("Passport") && texts(rows).contains("1988-") && texts(rows).contains("HSBC UK"));
        click(add, R.id.btn_fragment_global_fast_add_account_sure);
        added(list, add, "Cara Moss");

        GlobalFastAccountList1Activity cnList = orderTo(global, "CN", "200");
        GlobalFastAddChinaBankAccountActivity cn = next(GlobalFastAddChinaBankAccountActivity.class);
        ((EditText) cn.findViewById(R.id.item_global_fast_add_account_name).findViewById(R.id.et_layout_input_item_input)).setText("Li Wei");
        ((EditText) cn.findViewById(R.id.item_global_fast_add_account_id_card).findViewById(R.id.et_layout_input_item_input)).setText("11010519491231002X");
        cn.findViewById(R.id.item_global_fast_add_account_bank).findViewById(R.id.tv_layout_text_item_show).performClick();
        ListView cnBanks = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_layout_simple_list);
        cnBanks.performItemClick(null, 2, 2);
        ((EditText) cn.findViewById(R.id.item_global_fast_add_account_number).findViewById(R.id.et_layout_input_item_input)).setText("6222020200112233445");
        ((EditText) cn.findViewById(R.id.et_activity_exchange_currency_add_account_mobile)).setText("13800138000");
        click(cn, R.id.btn_activity_exchange_currency_add_account_save);
        added(cnList, cn, "Li Wei");

        GlobalFastAccountList1Activity aliList = orderTo(global, "CN_ALIPAY", "200");
        GlobalFastAddAliAccountActivity ali = next(GlobalFastAddAliAccountActivity.class);
        LinearLayout aliRows = ali.findViewById(R.id.layout_fragment_global_fast_add_account_contain);
        type(aliRows, 0, "Zhang");
        type(aliRows, 1, "Min");
        type(aliRows, 2, "zhang.min@mail.example");
        click(ali, R.id.btn_fragment_global_fast_add_account_sure);
        added(aliList, ali, "Min Zhang");
    }

    /** Types into the input of the form's row i. */
    private static void type(LinearLayout rows, int i, String text) {
        ((EditText) rows.getChildAt(i).findViewById(R.id.item_global_fast_add_account_input).findViewById(R.id.et_layout_input_item_input)).setText(text);
    }

    /** Taps the picker of the form's row i. */
    private static void select(LinearLayout rows, int i) {
        rows.getChildAt(i).findViewById(R.id.item_global_fast_add_account_select).performClick();
    }

    /** Picks 17 May of that year in the date dialog of row i. */
    private static void pickDate(LinearLayout rows, int i, int year) {
        select(rows, i);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, 4, 17);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add page reports the server's success; its result reloads the beneficiary list, which shows the name. */
    private void added(GlobalFastAccountList1Activity list, Activity add, String name) {
        Dialog ok = waitForShown(R.id.tv_dialog_notice_sure);
        assertTrue(texts(ok.getWindow().getDecorView()), texts(ok.getWindow().getDecorView()).contains("Account added"));
        sure(ok);
        assertTrue(add.isFinishing());
        shadowOf(list).receiveResult(new Intent(list, add.getClass()), shadowOf(add).getResultCode(), null);
        ListView rows = list.findViewById(R.id.list_activity_list_container);
        waitFor(name + " listed", () -> rowTexts(rows).contains(name));
    }

    /**
     * G4: a payment of 1200 EUR asks for the SMS code, then the trade password; the server takes amount and fee from the
     * wallet. A wrong trade password is refused first.
     */
    @Test
    public void g4ConfirmAndPay() {
        GlobalFastAccountList1Activity list = orderTo("GB", "1200", "Bob Ray:GB94BARC10201530093459");
        ListView rows = list.findViewById(R.id.list_activity_list_container);
        waitFor("beneficiary", () -> rowTexts(rows).contains("Bob Ray"));
        row(rows, "Bob Ray").findViewById(R.id.layout_item_common_address).performClick();
        GlobalFastConfirmActivity confirm = next(GlobalFastConfirmActivity.class);
        assertTrue(texts(confirm.getWindow().getDecorView()), texts(confirm.getWindow().getDecorView()).contains("1212.00"));
        click(confirm, R.id.btn_activity_payment_confirm_sure);
        Dialog sms = waitForShown(R.id.include_dialog_verification_code);
        keypad(sms.getWindow().getDecorView(), CODE_BOXES, StubServer.lastCheckCode(user.full()));
        sms.findViewById(R.id.btn_sure).performClick();
        TradePasswordActivity tp = next(TradePasswordActivity.class);
        keypad(tp.getWindow().getDecorView(), PASSWORD_BOXES, "000000");
        click(tp, R.id.btn_activity_change_trade_password_sure);
        dialogSaying("The trade password is wrong");
        ShadowDialog.getLatestDialog().dismiss();
        keypad(tp.getWindow().getDecorView(), PASSWORD_BOXES, Users.TRADE_PASSWORD);
        click(tp, R.id.btn_activity_change_trade_password_sure);
        waitFor("payment accepted", tp::isFinishing);
        shadowOf(confirm).receiveResult(tp.getIntent(), shadowOf(tp).getResultCode(), shadowOf(tp).getResultIntent());
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()), text(done, R.id.tv_activity_complete_amount).equals("-1,200EUR"));
        waitFor("balance after payment", () -> "288.00".equals(UserInfo.getInfo().getRealAccount().get("availableBalance")));
    }

    /** G5: the rules link of the remittance screen shows the server's limits: a bank tab by country and a wallet tab. */
    @Test
    public void g5LimitsAndRules() {
        GlobalFast1Activity g = openGlobalFast("10");
        click(g, R.id.layout_activity_global_fast_rule);
        GlobalFastRuleWithTabActivity rules = next(GlobalFastRuleWithTabActivity.class);
        TabHost tabs = rules.findViewById(android.R.id.tabhost);
        View content = rules.findViewById(android.R.id.tabcontent);
        waitFor("tabs", () -> texts(rules.getWindow().getDecorView()).contains("E-wallet"));
        assertTrue(texts(rules.getWindow().getDecorView()).contains("Bank account"));
        // Robolectric's TabHost shadow doesn't select the first tab added after the window is attached, as TabHost does.
        tabs.setCurrentTab(0);
        waitFor("bank limits", () -> texts(content).contains("United Kingdom"));
        assertTrue(texts(content), texts(content).contains("Philippines") && texts(content).contains("5000 EUR")
                && texts(content).contains("1% (min 1 EUR)"));
        tabs.setCurrentTab(1);
        waitFor("wallet limits", () -> texts(content).contains("GCash"));
        assertTrue(texts(content), texts(content).contains("Alipay") && texts(content).contains("2000 EUR"));
    }

    private static final int[] CODE_BOXES = {R.id.et_layout_verification_code_0, R.id.et_layout_verification_code_1,
            R.id.et_layout_verification_code_2, R.id.et_layout_verification_code_3, R.id.et_layout_verification_code_4,
            R.id.et_layout_verification_code_5};
    private static final int[] PASSWORD_BOXES = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1,
            R.id.et_activity_trade_password_2, R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4,
            R.id.et_activity_trade_password_5};

    /** Types digits as the keypad does: each key goes to the focused box, which passes a second digit on to the next box. */
    private static void keypad(View root, int[] boxes, String digits) {
        ((EditText) root.findViewById(boxes[0])).setText(digits.substring(0, 1));
        for (int i = 1; i < digits.length(); i++) {
            ((EditText) root.findViewById(boxes[i - 1])).append(digits.substring(i, i + 1));
        }
    }

    /** Waits for a showing dialog that holds the view id (the loading dialog comes and goes meanwhile). */
    private Dialog waitForShown(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Opens the remittance screen for an approved user holding 1500 EUR with these saved GBP beneficiaries ("name:IBAN") of
     * the country, and sends an order of that amount to reach the beneficiary list.
     */
    private GlobalFastAccountList1Activity orderTo(String country, String amount, String... beneficiaries) {
        global = openGlobalFast("1500", country, beneficiaries);
        return orderTo(global, country, amount);
    }

    /** On the remittance screen: picks the country, types the amount and sends the order; returns the beneficiary list. */
    private GlobalFastAccountList1Activity orderTo(GlobalFast1Activity g, String country, String amount) {
        pickCountry(g, country);
        waitFor("rate", () -> text(g, R.id.tv_activity_global_fast_rate).length() > 0);
        ((EditText) g.findViewById(R.id.et_activity_global_fast_send_amount)).setText(amount);
        click(g, R.id.btn_activity_global_fast_sure);
        return next(GlobalFastAccountList1Activity.class);
    }

    /** The list's row showing this text, made by its adapter (only a few rows fit on the test screen). */
    private static View row(ListView rows, String shown) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            View v = rows.getAdapter().getView(i, null, rows);
            if (texts(v).contains(shown)) {
                return v;
            }
        }
        throw new AssertionError("no row " + shown + " in " + rowTexts(rows));
    }

    private static String rowTexts(ListView rows) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            b.append(texts(rows.getAdapter().getView(i, null, rows)));
        }
        return b.toString();
    }

    private static void sure(Dialog d) {
        d.findViewById(R.id.tv_dialog_notice_sure).performClick();
    }

    /** Logs a funded, approved user in and opens the global fast payment screen from Home, through the KYC gate. */
    private GlobalFast1Activity openGlobalFast(String eur) {
        return openGlobalFast(eur, "", new String[0]);
    }

    private GlobalFast1Activity openGlobalFast(String eur, String country, String... beneficiaries) {
        Users.User u = Users.approved();
        user = u;
        StubServer.deposit(u.full(), "EUR", eur);
        for (String b : beneficiaries) {
            String[] nameAccount = b.split(":");
            String[] names = nameAccount[0].split(" ");
            String json = "{\"firstname\":\"" + names[0] + "\",\"lastname\":\"" + names[1] + "\",\"iban\":\"" + nameAccount[1] + "\"}";
            Users.call(l -> HttpConnect.globalFastAddAccount(u.full(), country, "GBP", json, l, 1));
        }
        MainActivity main = loginToMain(u);
        waitFor("home and the approved status", () -> main.findViewById(R.id.layout_global) != null
                && "1".equals(UserInfo.getInfo().getFengkongStatus()) && UserInfo.getInfo().getRealAccount() != null);
        main.findViewById(R.id.layout_global).performClick();
        GlobalFast1Activity g = next(GlobalFast1Activity.class);
        waitFor("quote", () -> text(g, R.id.tv_activity_global_fast_rate).length() > 0);
        return g;
    }

    /** Opens the country picker of the remittance screen and picks a country by code. */
    private void pickCountry(GlobalFast1Activity g, String code) {
        g.findViewById(R.id.item_activity_global_fast_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCountryListActivity picker = next(SearchCountryListActivity.class);
        ListView list = picker.findViewById(R.id.list_activity_list_container);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (code.equals(((Country) list.getAdapter().getItem(i)).getCode())) {
                position = i;
            }
        }
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        shadowOf(g).receiveResult(new Intent(g, SearchCountryListActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the latest dialog to be shown with a text containing the words. */
    private void dialogSaying(String words) {
        waitFor("a dialog saying " + words, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(words);
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
