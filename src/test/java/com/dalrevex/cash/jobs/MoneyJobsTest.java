package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.BindingSettlementAccountActivity;
import com.dalrevex.cash.ui.activities.CoinListActivity;
import com.dalrevex.cash.ui.activities.CommonAccountActivity;
import com.dalrevex.cash.ui.activities.CommonAddActivity;
import com.dalrevex.cash.ui.activities.CommonAddressActivity;
import com.dalrevex.cash.ui.activities.CompleteActivity;
import com.dalrevex.cash.ui.activities.CurrencyExchangeActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MainCurrencyActivity;
import com.dalrevex.cash.ui.activities.RechargeCodeActivity;
import com.dalrevex.cash.ui.activities.ScanActivity;
import com.dalrevex.cash.ui.activities.TransferActivity;
import com.dalrevex.cash.ui.activities.WalletChargeActivity;
import com.dalrevex.cash.ui.activities.WithdrawActivity;
import com.dalrevex.cash.ui.fragments.AccountCardFragment;
import com.dalrevex.cash.ui.fragments.AccountListFragment;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer;

public class MoneyJobsTest extends AppTest {

    /** T1: Home ▸ withdraw ▸ USDT, sent to another user's phone number: fee, check, confirmation, trade password, balance moved; an empty amount and a wrong password are refused. */
    @Test
    public void t1SendCryptoToPhone() {
        Users.User to = Users.registered();
        TransferActivity t = coinList(funded("USDT", "100"), R.id.layout_fragment_main_withdraw, "USDT", TransferActivity.class);
        t.findViewById(R.id.item_activity_transfer_type).findViewById(R.id.tv_layout_text_item_show).performClick();
        pick(1);
        click(t, R.id.btn_activity_transfer_sure);
        assertEquals("Please enter an amount", text(t, R.id.tv_amount_error));

        EditText amount = t.findViewById(R.id.et_activity_transfer_amount);
        amount.requestFocus();
        amount.setText("30");
        EditText mobile = t.findViewById(R.id.et_transfer_mobile);
        mobile.requestFocus();
        mobile.setText(to.mobile);
        amount.requestFocus();
        click(t, R.id.btn_activity_transfer_sure);
        Dialog confirm = dialog("confirmation", R.id.btn_detail_sure);
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains(to.full()) && shown.contains("30.00USDT") && shown.contains("Test User"));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword("000000");
        assertEquals("The trade password is wrong", notice("wrong password"));

        click(t, R.id.btn_activity_transfer_sure);
        dialog("confirmation", R.id.btn_detail_sure).findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("-30.00USDT"));
        waitFor("balance refreshed", () -> "70.00".equals(balance("USDT")));
    }

    /** W1: Home ▸ withdraw ▸ EUR to the saved bank account: fee from the server's rate, confirmation, trade password, balance down by amount and fee; an empty amount is refused. */
    @Test
    public void w1WithdrawEur() {
        Users.User u = funded("EUR", "500");
        Users.call(l -> HttpConnect.saveSettlementAccount(u.full(), Util.base64Encode("Test User"), IBAN, "", "", l, 11));
        WithdrawActivity w = coinList(u, R.id.layout_fragment_main_withdraw, "EUR", WithdrawActivity.class);
        waitFor("account", () -> IBAN.equals(text(w, R.id.tv_activity_withdraw_account_number)));
        click(w, R.id.btn_activity_withdraw_sure);
        assertEquals("Please enter the withdrawal amount", notice("empty amount"));

        ((EditText) w.findViewById(R.id.et_activity_withdraw_amount)).setText("100");
        click(w, R.id.btn_activity_withdraw_sure);
        Dialog confirm = dialog("confirmation", R.id.btn_detail_sure);
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2.00") && shown.contains("102.00") && shown.contains(IBAN));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("-102.00EUR"));
        waitFor("balance refreshed", () -> "398.00".equals(UserInfo.getInfo().getRealAccount().get("availableBalance")));
    }

    /** W2: withdrawing with no bank account leads to adding one; an empty IBAN is refused, a saved one becomes the withdrawal account. */
    @Test
    public void w2AddSettlementAccount() {
        WithdrawActivity w = coinList(Users.approved(), R.id.layout_fragment_main_withdraw, "EUR", WithdrawActivity.class);
        sure("no account prompt");
        BindingSettlementAccountActivity b = next(BindingSettlementAccountActivity.class);
        View number = b.findViewById(R.id.item_activity_settlement_account_number);
        click(b, R.id.btn_activity_settlement_account_sure);
        assertEquals("Please enter a valid IBAN", ((TextView) number.findViewById(R.id.tv_layout_input_item_error)).getText().toString());

        ((EditText) number.findViewById(R.id.et_layout_input_item_input)).setText("LT60 1010 0123 4567 8901");
        click(b, R.id.btn_activity_settlement_account_sure);
        assertEquals("Account saved", sure("saved"));
        assertTrue(b.isFinishing());
        waitFor("account shown", () -> IBAN.equals(text(w, R.id.tv_activity_withdraw_account_number)));
        assertEquals("Test User", text(w, R.id.tv_activity_withdraw_account_name));
    }

    /** X1: Home ▸ USDC page ▸ exchange, switched to selling USDC for EUR: the server's quote, confirmation, trade password, both balances moved and the page shows the new one; an empty amount is refused. */
    @Test
    public void x1SellCurrency() {
        ViewGroup rows = loginToMain(funded("USDC", "200")).findViewById(R.id.layout_fragment_main_currency);
        waitFor("USDC row", () -> tap(rows, "USDC", R.id.layout_item_main_currency));
        MainCurrencyActivity page = next(MainCurrencyActivity.class);
        click(page, R.id.layout_fragment_main_currency_buy);
        CurrencyExchangeActivity x = next(CurrencyExchangeActivity.class);
        click(x, R.id.layout_activity_currency_exchange_behavior);
        assertEquals("USDC", text(x, R.id.layout_activity_currency_exchange_sale));
        assertEquals("EUR", text(x, R.id.tv_activity_currency_exchange_amount_currency));
        click(x, R.id.btn_activity_currency_exchange_sure);
        assertEquals("Please enter a valid amount", notice("empty amount"));

        ((EditText) x.findViewById(R.id.et_activity_currency_exchange_sale_amount)).setText("100");
        click(x, R.id.btn_activity_currency_exchange_sure);
        Dialog confirm = dialog("quote", R.id.btn_detail_sure);
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("91.54EUR") && shown.contains("0.50USDC") && shown.contains("0.92EUR"));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("-100.00USDC"));
        waitFor("balances refreshed", () -> "100.00".equals(text(page, R.id.tv_fragment_main_currency_number)) && "91.54".equals(UserInfo.getInfo().getRealAccount().get("availableBalance")));
    }

    /** D1: Home ▸ deposit ▸ EUR shows the server's bank details, beneficiary and the user's own reference, and copies them all. */
    @Test
    public void d1EurBankTransferDetails() {
        WalletChargeActivity c = coinList(Users.approved(), R.id.layout_deposit, "EUR", WalletChargeActivity.class);
        waitFor("bank details", () -> text(c, R.id.tv_wallet_charge_iban).length() > 0);
        sure("reference warning");
        assertEquals(UserInfo.getInfo().getUserId(), text(c, R.id.tv_wallet_charge_remark));
        assertEquals("The beneficiary is Wallet Client Funds. Enter " + UserInfo.getInfo().getUserId() + " as the payment reference.",
                text(c, R.id.tv_wallet_charge_warning_2));
        click(c, R.id.btn_wallet_charge_copy);
        sure("copied");
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(text(c, R.id.tv_wallet_charge_iban)) && copied.contains(text(c, R.id.tv_wallet_charge_bic))
                && copied.endsWith(":" + UserInfo.getInfo().getUserId()));
    }

    /** D2: Home ▸ deposit ▸ USDC shows the deposit address and its QR code, which copies, saves to the pictures folder (readable again) and shares through the file provider. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture is painted on a canvas
    public void d2CryptoDepositAddressQr() throws Exception {
        RechargeCodeActivity r = coinList(Users.approved(), R.id.layout_deposit, "USDC", RechargeCodeActivity.class);
        ImageView code = r.findViewById(R.id.img_activity_recharge_code);
        waitFor("QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        String address = text(r, R.id.tv_activity_recharge_address);
        assertTrue(address, address.matches("0x[0-9a-f]{40}"));
        assertEquals(address, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        click(r, R.id.img_activity_recharge_copy);
        assertEquals(address, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        sure("copied");
        click(r, R.id.btn_activity_recharge_save);
        sure("saved");
        File[] saved = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES)).listFiles((dir, name) -> name.startsWith("recharge_code"));
        assertEquals(1, saved.length);
        assertEquals(address, decode(BitmapFactory.decodeFile(saved[0].getPath())));

        r.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalrevex.cash.apk.file.provider", shared.getAuthority());
        try (java.io.InputStream picture = app.getContentResolver().openInputStream(shared)) {
            assertTrue(picture.read() >= 0);
        }
    }

    /** X2: the exchange screen opens buying USDC with EUR: from the wallet with the trade password, then again from the bank account with the SMS code. */
    @Test
    public void x2BuyCrypto() {
        Users.User u = funded("EUR", "500");
        Users.call(l -> HttpConnect.saveSettlementAccount(u.full(), Util.base64Encode("Test User"), IBAN, "", "", l, 11));
        CurrencyExchangeActivity x = coinList(u, R.id.layout_exchange, "USDC", CurrencyExchangeActivity.class);
        assertEquals("EUR", text(x, R.id.layout_activity_currency_exchange_sale));
        assertTrue(buy(x, "50").contains("46.48EUR"));
        tradePassword(Users.TRADE_PASSWORD);
        CompleteActivity done = next(CompleteActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("+50.00USDC"));
        waitFor("balances refreshed", () -> "50.00".equals(balance("USDC")) && "453.52".equals(UserInfo.getInfo().getRealAccount().get("availableBalance")));

        click(done, R.id.btn_activity_complete_again);
        CurrencyExchangeActivity bank = next(CurrencyExchangeActivity.class);
        waitFor("maximum", () -> text(bank, R.id.tv_activity_currency_exchange_balance).contains("USDC"));
        click(bank, R.id.layout_account);
        pick(1);
        assertEquals(IBAN, text(bank, R.id.tv_exchange_account));
        assertTrue(buy(bank, "20").contains("18.60EUR"));
        Dialog sms = dialog("SMS code", R.id.et_layout_verification_code_0);
        typeCode(sms, StubServer.lastCheckCode(u.full()), R.id.et_layout_verification_code_0, R.id.et_layout_verification_code_1,
                R.id.et_layout_verification_code_2, R.id.et_layout_verification_code_3, R.id.et_layout_verification_code_4, R.id.et_layout_verification_code_5);
        sms.findViewById(R.id.btn_sure).performClick();
        assertTrue(texts(next(CompleteActivity.class).getWindow().getDecorView()).contains("+20.00USDC"));
        waitFor("balances refreshed", () -> "70.00".equals(balance("USDC")) && "453.52".equals(UserInfo.getInfo().getRealAccount().get("availableBalance")));
    }

    /** C1: Me ▸ address book lists the saved addresses; one is deleted after confirmation, leaving the empty-list text. */
    @Test
    public void c1ViewAndDeleteAddressBook() {
        Users.User u = Users.approved();
        Users.call(l -> HttpConnect.addCommonAccount(u.full(), "Cold wallet", TRON, "Tron/Trc20", "USDT", "0", l, 12));
        CommonAccountActivity book = meTab(u, R.id.layout_address_book, CommonAccountActivity.class);
        waitFor("address row", () -> rows(book) > 0);
        String shown = texts(row(book, 0));
        assertTrue(shown, shown.contains("Cold wallet") && shown.contains("Tron/Trc20") && shown.contains(TRON));
        row(book, 0).findViewById(R.id.tv_item_common_address_delete).performClick();
        assertEquals("Delete this account?", sure("delete confirmation"));
        assertEquals("Deleted", sure("deleted"));
        waitFor("empty list", () -> "No saved addresses yet".equals(text(book, R.id.tv_activity_xlist_no)));
    }

    /** C2: address book ▸ add: an empty address is refused; with currency, chain and address filled the trade password is checked and the address saved, unavailable for 24 hours. */
    @Test
    public void c2AddAddress() {
        Users.User u = Users.approved();
        CommonAccountActivity book = meTab(u, R.id.layout_address_book, CommonAccountActivity.class);
        click(book, R.id.btn_account_list_add);
        CommonAddActivity add = next(CommonAddActivity.class);
        View currency = add.findViewById(R.id.item_activity_common_currency).findViewById(R.id.tv_layout_text_item_show);
        currency.performClick();
        pick("USDT");
        add.findViewById(R.id.item_activity_common_link_name).findViewById(R.id.tv_layout_text_item_show).performClick();
        pick("Tron/Trc20");
        View address = add.findViewById(R.id.item_activity_common_address);
        click(add, R.id.btn_activity_common_sure);
        assertEquals("Please enter a valid deposit address", ((TextView) address.findViewById(R.id.tv_layout_input_item_error)).getText().toString());

        ((EditText) add.findViewById(R.id.item_activity_common_name).findViewById(R.id.et_layout_input_item_input)).setText("Cold wallet");
        ((EditText) address.findViewById(R.id.et_layout_input_item_input)).setText(TRON);
        click(add, R.id.btn_activity_common_sure);
        tradePassword(Users.TRADE_PASSWORD);
        assertEquals("Account added", sure("saved"));
        assertTrue(add.isFinishing());
        Map list = Users.call(l -> HttpConnect.getCommonAccountList(u.full(), l, 13));
        assertTrue(list.toString(), list.toString().contains(TRON));
        // Saved with the 24-hour protection, the address shows as unavailable in the book.
        CommonAccountActivity again = start(CommonAccountActivity.class, book.getIntent());
        waitFor("protected address", () -> texts(again.getWindow().getDecorView()).contains("Unavailable"));
    }

    /** T2: the recipient's address is scanned from a QR code: the ETH/ERC20 network fee follows, and the amount plus fee leaves the balance. */
    @Test
    public void t2RecipientByQr() {
        TransferActivity t = coinList(funded("USDT", "100"), R.id.layout_fragment_main_withdraw, "USDT", TransferActivity.class);
        ((EditText) t.findViewById(R.id.et_activity_transfer_amount)).setText("30");
        click(t, R.id.img_activity_transfer_scan);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        String address = "0x52908400098527886e0f7030069857d2e4169ee7";
        shadowOf(t).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_CODE_RESULT", address));
        assertEquals(address, text(t, R.id.et_activity_transfer_address));
        waitFor("network fee", () -> text(t, R.id.tv_fee).startsWith("5"));
        click(t, R.id.btn_activity_transfer_sure);
        Dialog confirm = dialog("confirmation", R.id.btn_detail_sure);
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains(address) && shown.contains("35.00USDT"));
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        tradePassword(Users.TRADE_PASSWORD);
        next(CompleteActivity.class);
        waitFor("balance refreshed", () -> "65.00".equals(balance("USDT")));
    }

    /** C3: Transfer ▸ address book: the saved address picked from the list comes back to the transfer screen with its chain and name. */
    @Test
    public void c3PickAddressDuringTransfer() {
        Users.User u = funded("USDT", "100");
        Users.call(l -> HttpConnect.addCommonAccount(u.full(), "Cold wallet", TRON, "Tron/Trc20", "USDT", "0", l, 12));
        TransferActivity t = coinList(u, R.id.layout_fragment_main_withdraw, "USDT", TransferActivity.class);
        click(t, R.id.img_activity_transfer_common);
        CommonAddressActivity book = next(CommonAddressActivity.class);
        waitFor("address row", () -> rows(book) > 0);
        row(book, 0).findViewById(R.id.layout_item_common_address).performClick();
        assertTrue(book.isFinishing());
        shadowOf(t).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals(TRON, text(t, R.id.et_activity_transfer_address));
        assertEquals("Tron/Trc20", ((TextView) t.findViewById(R.id.item_activity_transfer_link_name).findViewById(R.id.tv_layout_text_item_show)).getText().toString());
        assertEquals("Cold wallet", ((EditText) t.findViewById(R.id.item_activity_transfer_name).findViewById(R.id.et_layout_input_item_input)).getText().toString());
        // Deleting the book's only address empties the list.
        click(t, R.id.img_activity_transfer_common);
        CommonAddressActivity again = next(CommonAddressActivity.class);
        waitFor("address row again", () -> rows(again) > 0);
        row(again, 0).findViewById(R.id.tv_item_common_address_delete).performClick();
        sure("delete confirmation");
        sure("deleted");
        waitFor("empty book", () -> rows(again) == 0);
    }

    /** C4: Me ▸ withdrawal accounts: the bank account tab shows its notice, lists the saved IBAN, edits it (the row's Edit) and deletes it; the card tab lists the bound card. */
    @Test
    public void c4ManageWithdrawalAccountsAndCards() {
        Users.User u = Users.approved();
        Users.call(l -> HttpConnect.saveSettlementAccount(u.full(), Util.base64Encode("Test User"), IBAN, "", "", l, 11));
        String card = bindCard(u);
        AccountCardActivity a = meTab(u, R.id.layout_fragment_me_withdraw_account, AccountCardActivity.class);
        View banks = fragment(a, AccountListFragment.class), cards = fragment(a, AccountCardFragment.class);
        waitFor("account row", () -> rows(banks) > 0);
        String shown = texts(row(banks, 0));
        assertTrue(shown, shown.contains(IBAN) && shown.contains("Test User"));
        assertEquals("Accounts used for withdrawals", ((TextView) banks.findViewById(R.id.tv_card_charge_notice)).getText().toString());

        row(banks, 0).findViewById(R.id.tv_item_common_address_change).performClick();
        BindingSettlementAccountActivity edit = next(BindingSettlementAccountActivity.class);
        EditText number = edit.findViewById(R.id.item_activity_settlement_account_number).findViewById(R.id.et_layout_input_item_input);
        assertEquals(IBAN, number.getText().toString());
        number.setText("LT12 1000 0111 0100 1000");
        click(edit, R.id.btn_activity_settlement_account_sure);
        assertEquals("Account saved", sure("saved"));
        waitFor("edited row", () -> rows(banks) > 0 && texts(row(banks, 0)).contains("LT121000011101001000"));

        row(banks, 0).findViewById(R.id.tv_item_common_address_delete).performClick();
        assertEquals("Delete this account?", sure("delete confirmation"));
        assertEquals("Deleted", sure("deleted"));
        waitFor("empty list", () -> "No accounts yet".equals(((TextView) banks.findViewById(R.id.tv_activity_xlist_no)).getText().toString()));

        click(a, R.id.layout_activity_account_business);
        waitFor("card row", () -> rows(cards) > 0);
        shown = texts(row(cards, 0));
        assertTrue(shown, shown.contains(card.substring(0, 4)) && shown.contains(card.substring(12)));
    }

    /** Q1: Transfer ▸ scan: the camera's preview frame holding a QR code is decoded, and the address comes back to the transfer screen. */
    @Test
    public void q1ScanQrCode() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        TransferActivity t = coinList(funded("USDT", "100"), R.id.layout_fragment_main_withdraw, "USDT", TransferActivity.class);
        click(t, R.id.img_activity_transfer_scan);
        ScanActivity scan = next(ScanActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : new ArrayList<>(surface.getCallbacks())) {
            c.surfaceCreated(surface);
        }
        Camera camera = CameraManager.get().getCamera();
        assertTrue(shadowOf(camera).isPreviewing());
        String address = "0x52908400098527886e0f7030069857d2e4169ee7";
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(address, size.width, size.height));
        waitFor("decoded", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(t).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals(address, text(t, R.id.et_activity_transfer_address));
    }

    // ---- helpers ----

    private static final String TRON = "TRx9wPq3Lm7Kd2Hs8Vb4Nc6Jf5Gt1Yz2Ae";

    private static final String IBAN = "LT601010012345678901";

    /** An approved user with money deposited in one currency. */
    private static Users.User funded(String currency, String amount) {
        Users.User u = Users.approved();
        StubServer.deposit(u.full(), currency, amount);
        return u;
    }

    /** Logs in, taps a Home button that opens the currency list, and picks that currency's row. */
    private <T extends Activity> T coinList(Users.User u, int homeButton, String currency, Class<T> screen) {
        MainActivity main = loginToMain(u);
        waitFor("home", () -> UserInfo.getInfo().getVirtualAccount() != null && main.findViewById(homeButton) != null);
        main.findViewById(homeButton).performClick();
        tap(next(CoinListActivity.class).findViewById(R.id.layout_coin_currency), currency, R.id.layout_currency);
        return next(screen);
    }

    /** Taps the part of the currency's row in a list of currency rows; false when no row has that currency. */
    private static boolean tap(ViewGroup rows, String currency, int part) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (currency.equals(rows.getChildAt(i).getTag(R.id.tag_currency_type))) {
                return rows.getChildAt(i).findViewById(part).performClick();
            }
        }
        return false;
    }

    /** A camera preview frame (NV21) of this size showing a QR code of the text in its middle on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 255);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    /** Reads a QR code picture back with ZXing's decoder, as it shows over the screen's white background. */
    private static String decode(Bitmap b) throws Exception {
        int pad = 20, w = b.getWidth() + 2 * pad, h = b.getHeight() + 2 * pad;
        int[] pixels = new int[w * h];
        b.getPixels(pixels, pad * w + pad, w, 0, 0, b.getWidth(), b.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24, grey = 255 - a + a * (pixels[i] & 0xff) / 255;
            pixels[i] = 0xff000000 | grey << 16 | grey << 8 | grey;
        }
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Types an amount to buy on the exchange screen, confirms it and accepts the server's quote. */
    private String buy(CurrencyExchangeActivity x, String amount) {
        ((EditText) x.findViewById(R.id.et_activity_currency_exchange_sale_amount)).setText(amount);
        click(x, R.id.btn_activity_currency_exchange_sure);
        Dialog confirm = dialog("quote", R.id.btn_detail_sure);
        String quote = texts(confirm.getWindow().getDecorView());
        confirm.findViewById(R.id.btn_detail_sure).performClick();
        return quote;
    }

    /** Logs in, opens the Me tab and taps one of its rows. */
    private <T extends Activity> T meTab(Users.User u, int rowId, Class<T> screen) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab indicators off the TabWidget; a tap on the Me tab sets the current tab.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(rowId) != null);
        main.findViewById(rowId).performClick();
        return next(screen);
    }

    /** The number of rows of a screen's list (without the list's header and footer). */
    private static int rows(Activity a) {
        return rows(a.getWindow().getDecorView());
    }

    private static View row(Activity a, int position) {
        return row(a.getWindow().getDecorView(), position);
    }

    /** The same for the list inside a view (a fragment's page). */
    private static int rows(View root) {
        return adapter(root) == null ? 0 : adapter(root).getCount();
    }

    private static View row(View root, int position) {
        ListView list = root.findViewById(R.id.list_activity_list_container);
        return adapter(root).getView(position, null, list);
    }

    private static ListAdapter adapter(View root) {
        ListAdapter adapter = ((ListView) root.findViewById(R.id.list_activity_list_container)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The view of a page fragment of a screen. */
    private static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Binds a new physical card (a fresh valid card number) to the user, with the billing address it needs; returns its number. */
    private static String bindCard(Users.User u) {
        Map<String, String> address = new java.util.HashMap<>();
        address.put("name", "Test User");
        address.put("mobile", u.full());
        address.put("countryCode", "LT");
        address.put("town", "Vilnius");
        address.put("postCode", "01100");
        address.put("address", "Gedimino pr. 1");
        Users.call(l -> HttpConnect.cardUpdateAddress(u.full(), address, l, 14));
        String first = "5" + String.format("%014d", (System.nanoTime() & Long.MAX_VALUE) % 100000000000000L);
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = (first.charAt(14 - i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += d > 9 ? d - 9 : d;
        }
        String number = first + (10 - sum % 10) % 10;
        Users.call(l -> HttpConnect.cardBinding(u.full(), "User", "Test", number, l, 15));
        return number;
    }

    /** Picks the row of the showing list dialog that shows this text. */
    private void pick(String label) {
        ListView list = dialog("list", R.id.list_layout_simple_list).findViewById(R.id.list_layout_simple_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                pick(i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the list");
    }

    /** Picks a row of the showing list dialog. */
    private void pick(int position) {
        Dialog d = dialog("list", R.id.list_layout_simple_list);
        ListView list = d.findViewById(R.id.list_layout_simple_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** The available balance the app holds for a currency. */
    private static String balance(String currency) {
        for (Map a : UserInfo.getInfo().getVirtualAccount()) {
            if (currency.equals(a.get("currency"))) {
                return (String) a.get("availableBalance");
            }
        }
        return null;
    }

    /** Types the trade password into the showing TradePasswordDialog. */
    private void tradePassword(String digits) {
        typeCode(dialog("trade password", R.id.et_layout_trade_password_0), digits, R.id.et_layout_trade_password_0, R.id.et_layout_trade_password_1,
                R.id.et_layout_trade_password_2, R.id.et_layout_trade_password_3, R.id.et_layout_trade_password_4, R.id.et_layout_trade_password_5);
    }

    /** Types six digits into a dialog's one-digit boxes as the keypad does: each digit goes to the focused box. */
    private static void typeCode(Dialog d, String digits, int... ids) {
        ((EditText) d.findViewById(ids[0])).setText(digits.substring(0, 1));
        for (int i = 1; i < 6; i++) {
            ((EditText) d.findViewById(ids[i - 1])).append(digits.substring(i, i + 1));
        }
    }

    /** The message of the showing notice dialog, which is then closed. */
    private String notice(String what) {
        Dialog d = dialog(what, R.id.tv_dialog_notice_message);
        String text = ((TextView) d.findViewById(R.id.tv_dialog_notice_message)).getText().toString();
        d.dismiss();
        return text;
    }

    /** Presses the confirm button of the showing notice dialog; returns its message. */
    private String sure(String what) {
        Dialog d = dialog(what, R.id.tv_dialog_notice_message);
        String text = ((TextView) d.findViewById(R.id.tv_dialog_notice_message)).getText().toString();
        d.findViewById(R.id.tv_dialog_notice_sure).performClick();
        return text;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
