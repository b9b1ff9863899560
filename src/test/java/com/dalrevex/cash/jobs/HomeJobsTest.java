package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.CoinListActivity;
import com.dalrevex.cash.ui.activities.CurrencyExchangeActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MainCurrencyActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsDetailActivity;
import com.dalrevex.cash.ui.activities.RecordsActivity;
import com.dalrevex.cash.ui.activities.RecordsDetailActivity;
import com.dalrevex.cash.ui.activities.ShareActivity;
import com.dalrevex.cash.ui.activities.TransferActivity;
import com.dalrevex.cash.ui.activities.WalletChargeActivity;
import com.dalrevex.cash.ui.activities.WebActivity;
import com.dalrevex.cash.views.ScrollBanner;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class HomeJobsTest extends AppTest {

    /** H1: the dashboard shows the total and a row per currency from the server's accounts, the bell's red dot, the news ticker and the banner; (M2) a tap on the ticker opens the message of the line it shows. */
    @Test
    public void h1Dashboard() {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "150");
        StubServer.deposit(u.full(), "USDT", "20");
        MainActivity main = home(u);
        waitFor("total", () -> "168.40".equals(text(main, R.id.tv_fragment_main_total)));
        String rows = texts(main.findViewById(R.id.layout_fragment_main_currency));
        assertTrue(rows, rows.contains("EUR\n") && rows.contains("150.00") && rows.contains("20.00") && rows.contains("≈€18.40"));
        View ticker = main.findViewById(R.id.layout_fragment_main_home_notice);
        waitFor("news ticker", () -> ticker.getVisibility() == View.VISIBLE && texts(ticker).contains("Your deposit of 20.00 USDT has arrived."));
        assertEquals(R.drawable.main_notice_red, shadowOf(((ImageView) main.findViewById(R.id.img_notice)).getDrawable()).getCreatedFromResId());
        ViewGroup banner = main.findViewById(R.id.vp_fragment_main_home_banner_ads);
        waitFor("banner", () -> banner.getChildCount() > 0);

        // A line past the first message has slid in (the line at rest in place).
        ScrollBanner lines = main.findViewById(R.id.scroll_fragment_main_home_banner);
        TextView one = lines.findViewById(R.id.tv_banner1), two = lines.findViewById(R.id.tv_banner2);
        waitFor("second line", () -> lines.getPosition() > 0 && (one.getTranslationY() == 0) != (two.getTranslationY() == 0));
        String shown = (one.getTranslationY() == 0 ? one : two).getText().toString();
        ticker.performClick();
        TextView body = next(MessageRecordsDetailActivity.class).findViewById(R.id.tv_fragment_message_detail_context);
        waitFor("message body", () -> body.getText().length() > 0);
        assertEquals(shown, body.getText().toString());
    }

    /** H2: a currency row opens that account's page with its balance and latest records. */
    @Test
    public void h2CurrencyAccountPage() {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "150");
        StubServer.deposit(u.full(), "EUR", "50.5");
        MainCurrencyActivity page = eurPage(u);
        assertEquals("200.50", text(page, R.id.tv_fragment_main_currency_number));
        String shown = rowTexts(page.findViewById(R.id.list_activity_list_container));
        assertTrue(shown, shown.contains("+50.50") && shown.contains("+150.00") && shown.contains("Deposit"));
    }

    /** H3: deposit, withdraw and exchange each list the currencies and route the choice by currency; BTC is refused. */
    @Test
    public void h3ChooseCoin() {
        MainActivity main = home(Users.approved());
        click(main, R.id.layout_deposit);
        coin(next(CoinListActivity.class), "EUR").performClick();
        next(WalletChargeActivity.class);
        click(main, R.id.layout_fragment_main_withdraw);
        coin(next(CoinListActivity.class), "USDT").performClick();
        assertEquals("USDT", next(TransferActivity.class).getIntent().getStringExtra("DATA_CURRENCY"));
        click(main, R.id.layout_exchange);
        CoinListActivity coins = next(CoinListActivity.class);
        String listed = texts(coins.findViewById(R.id.layout_coin_currency));
        assertTrue(listed, !listed.contains("EUR\n") && !listed.contains("USDT\n") && listed.contains("USDC\n"));
        coin(coins, "BTC").performClick();
        assertTrue(texts(waitForDialog("refusal").getWindow().getDecorView()).contains("BTC is not supported for this operation yet"));
        ShadowDialog.getLatestDialog().dismiss();
        coin(coins, "USDC").performClick();
        CurrencyExchangeActivity exchange = next(CurrencyExchangeActivity.class);
        assertEquals("USDC", exchange.getIntent().getStringExtra("DATA_CURRENCY"));
        assertTrue(exchange.getIntent().getStringExtra("DATA_ACCOUNT_NUMBER").length() > 0);
    }

    /** H5: tapping a banner opens its page in the app's web screen; a banner without a page opens the share screen. */
    @Test
    public void h5OpenBanner() throws Exception {
        MainActivity main = home(Users.approved());
        ViewPager banner = main.findViewById(R.id.vp_fragment_main_home_banner_ads);
        waitFor("banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 2
                && banner.findViewById(R.id.img_item_main_home_banner_picture) != null);
        banner.findViewById(R.id.img_item_main_home_banner_picture).performClick();
        WebActivity web = next(WebActivity.class);
        String page = web.getIntent().getStringExtra("DATA_data");
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_activity_web)).getLastLoadedUrl());
        assertTrue(!web.isFinishing());
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<html>"));
        }

        banner.setCurrentItem(banner.getCurrentItem() + 1);
        banner.findViewById(R.id.img_item_main_home_banner_picture).performClick();
        next(ShareActivity.class);
    }

    /**
     * H4: the help button registers the user with Intercom and asks for the conversation list. With the placeholder
     * keys Intercom keeps its own do-nothing client, so no support screen opens and the user stays on the dashboard.
     */
    @Test
    public void h4LiveSupport() {
        MainActivity main = home(Users.approved());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens reached so far
        }
        click(main, R.id.img_help);
        assertEquals("InvalidIntercom", Intercom.client().getClass().getSimpleName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(!main.isFinishing());
    }

    /** H6: a card near its end brings the reminder popup on the dashboard; "replace" opens the card list for replacement. */
    @Test
    public void h6ExpiringCardReminder() {
        Users.User u = Users.approved();
        String order = "H6" + System.nanoTime();
        Map<String, String> check = new HashMap<>();
        check.put("cardType", "1");
        check.put("orderNo", order);
        Users.call(l -> HttpConnect.cardApplyCheck(u.full(), check, l, 1));
        Map<String, String> pay = new HashMap<>(check);
        pay.put("smsCode", StubServer.lastCheckCode(u.full()));
        Users.call(l -> HttpConnect.cardApplyPay(u.full(), pay, l, 2));
        StubServer.cardsNearExpiry(u.full());
        home(u);
        Dialog reminder = waitForDialog("reminder");
        String shown = texts(reminder.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Card expiring") && shown.contains("You can apply for a replacement."));
        reminder.findViewById(R.id.tv_dialog_notice_sure).performClick();
        assertEquals(1, next(AccountCardActivity.class).getIntent().getIntExtra("DATA_TYPE", 0));
    }

    /** Y1: the history lists pages of 10, loads the next page, and the type and date filters ask the server again. */
    @Test
    public void y1BrowseAndFilterHistory() {
        Users.User u = Users.approved();
        for (int i = 1; i <= 12; i++) {
            StubServer.deposit(u.full(), "EUR", "" + i);
        }
        MainCurrencyActivity page = eurPage(u);
        click(page, R.id.layout_history);
        RecordsActivity records = next(RecordsActivity.class);
        ListView list = records.findViewById(R.id.list_activity_list_container);
        waitFor("first page", () -> dataRows(list) == 10);
        click(records, R.id.xlistview_footer_content);
        waitFor("second page", () -> dataRows(list) == 12);
        click(records, R.id.img_action_right);
        Dialog filter = waitForDialog("filter");
        filter.findViewById(R.id.tv_type_withdraw).performClick();
        filter.findViewById(R.id.btn_detail_sure).performClick();
        // Before the reply is in, no row of the old list stays on screen to be tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getChildCount());
        View none = records.findViewById(R.id.layout_activity_xlist_no);
        waitFor("no withdrawals", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("No records", text(records, R.id.tv_activity_xlist_no));

        click(records, R.id.img_action_right);
        filter = waitForDialog("filter");
        filter.findViewById(R.id.tv_type_deposit).performClick();
        filter.findViewById(R.id.btn_detail_sure).performClick();
        waitFor("deposits", () -> dataRows(list) == 10);

        // A date range in the wheels' first year, before any of the deposits.
        click(records, R.id.img_action_right);
        filter = waitForDialog("filter");
        filter.findViewById(R.id.tv_date_start).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        firstYear(picker, R.id.tv_date_start);
        firstYear(picker, R.id.tv_date_end);
        String start = ((TextView) picker.findViewById(R.id.tv_date_start)).getText().toString();
        assertTrue(start, start.startsWith("2010-"));
        picker.findViewById(R.id.tv_action_right).performClick();
        assertEquals(start, ((TextView) filter.findViewById(R.id.tv_date_start)).getText().toString());
        filter.findViewById(R.id.btn_detail_sure).performClick();
        waitFor("none in 2010", () -> dataRows(list) == 0 && none.getVisibility() == View.VISIBLE);
    }

    /** In the date picker: selects the start or end field and turns the year wheel as far back as it goes. */
    private static void firstYear(Dialog picker, int field) {
        picker.findViewById(field).performClick();
        View year = picker.findViewById(R.id.wheel_activity_records_search_date_year);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100000, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100000, 0));
    }

    /** Y2: a record opens its detail, with the rows the trade type's arrays name. */
    @Test
    public void y2TransactionDetail() {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "75");
        MainCurrencyActivity page = eurPage(u);
        ListView list = page.findViewById(R.id.list_activity_list_container);
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_item_currency_trade_records).performClick();
        RecordsDetailActivity detail = next(RecordsDetailActivity.class);
        ListView rows = detail.findViewById(R.id.list_activity_trade_records_detail_container);
        waitFor("detail rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        String shown = rowTexts(rows);
        assertTrue(shown, shown.startsWith("+75.00EUR\nDeposit\n") && shown.contains("Type\nDeposit\nAmount\n75.00EUR\nTime\n"));
    }

    /** M1: the bell opens the personal messages, unread ones marked; the public tab lists the notices. */
    @Test
    public void m1MessageLists() {
        MessageRecordsActivity messages = messages();
        ListView list = messages.findViewById(R.id.list_activity_xlist_container);
        String shown = rowTexts(list);
        // a row shows its title, its date, then its body
        assertTrue(shown, shown.matches("(?s).*Deposit received\n[^\n]+\nYour deposit of 30\\.00 EUR has arrived\\.\n.*") && shown.contains("Welcome\n"));
        assertEquals(3, unread(list));
        // A tap on the tab (under Robolectric the tab indicators sit outside the TabWidget, so select it as its click does).
        ((TabHost) messages.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor("public list", () -> rowTexts(messages.findViewById(R.id.list_activity_xlist_container)).contains("Service notice"));
    }

    /** M2: a message opens with its title, body and date; it is then read. */
    @Test
    public void m2ReadMessage() {
        MessageRecordsActivity messages = messages();
        ListView list = messages.findViewById(R.id.list_activity_xlist_container);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        MessageRecordsDetailActivity detail = next(MessageRecordsDetailActivity.class);
        TextView body = detail.findViewById(R.id.tv_fragment_message_detail_context);
        waitFor("message body", () -> body.getText().length() > 0);
        assertEquals("Your deposit of 30.00 EUR has arrived.", body.getText().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Deposit received"));
        assertTrue(text(detail, R.id.tv_fragment_message_detail_time).startsWith("20"));
        assertEquals(2, unread(list));
    }

    /** M3: "mark all as read" asks first, then the server marks every message read and the list reloads unmarked. */
    @Test
    public void m3MarkAllRead() {
        MessageRecordsActivity messages = messages();
        click(messages, R.id.img_action_right);
        waitForDialog("confirm").findViewById(R.id.tv_dialog_notice_sure).performClick();
        MessageRecordsActivity again = next(MessageRecordsActivity.class);
        ListView list = again.findViewById(R.id.list_activity_xlist_container);
        waitFor("reloaded list", () -> rowTexts(list).contains("Deposit received"));
        assertEquals(0, unread(list));
    }

    /** An approved user with a deposit (3 personal messages), on the home tab's bell. */
    private MessageRecordsActivity messages() {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), "EUR", "30");
        click(home(u), R.id.img_notice);
        MessageRecordsActivity messages = next(MessageRecordsActivity.class);
        waitFor("personal list", () -> rowTexts(messages.findViewById(R.id.list_activity_xlist_container)).contains("Welcome"));
        return messages;
    }

    /** Every row of the list as its adapter draws it, including those scrolled out of view. */
    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static String rowTexts(ListView list) {
        StringBuilder b = new StringBuilder();
        rows(list).forEach(r -> b.append(texts(r)));
        return b.toString();
    }

    /** Rows showing the unread mark. */
    private static int unread(ListView list) {
        int n = 0;
        for (View row : rows(list)) {
            View point = row.findViewById(R.id.tv_item_message_records_point);
            n += point != null && point.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private MainActivity home(Users.User u) {
        MainActivity main = loginToMain(u);
        LinearLayout rows = main.findViewById(R.id.layout_fragment_main_currency);
        waitFor("currency rows", () -> rows.getChildCount() > 0);
        return main;
    }

    /** Logs in and taps the EUR row, waiting for its records. */
    private MainCurrencyActivity eurPage(Users.User u) {
        MainActivity main = home(u);
        LinearLayout rows = main.findViewById(R.id.layout_fragment_main_currency);
        rows.getChildAt(0).findViewById(R.id.layout_item_main_currency).performClick();
        MainCurrencyActivity page = next(MainCurrencyActivity.class);
        ListView list = page.findViewById(R.id.list_activity_list_container);
        waitFor("records", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return page;
    }

    /** The row of that currency in the coin list. */
    private static View coin(CoinListActivity coins, String currency) {
        ViewGroup rows = coins.findViewById(R.id.layout_coin_currency);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (currency.equals(rows.getChildAt(i).getTag(R.id.tag_currency_type))) {
                return rows.getChildAt(i).findViewById(R.id.layout_currency);
            }
        }
        throw new AssertionError(currency + " not listed: " + texts(rows));
    }

    private static int dataRows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
