package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.XgPushInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.receiver.MessageReceiver;
import com.dalrevex.cash.ui.activities.AboutActivity;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.InstallApkActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsActivity;
import com.dalrevex.cash.ui.activities.ServiceFeeActivity;
import com.dalrevex.cash.ui.activities.SettingsActivity;
import com.dalrevex.cash.ui.activities.ShareActivity;
import com.dalrevex.cash.ui.activities.WebActivity;
import com.dalrevex.cash.ui.activities.XgReceiveActivity;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

public class SettingsJobsTest extends AppTest {

    /** A1: Me ▸ settings lists about, language, delete account and log out; language opens the language list. */
    @Test
    public void a1SettingsHub() {
        SettingsActivity settings = settings(Users.registered());
        String shown = texts(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("About us") && shown.contains("Language") && shown.contains("Delete account") && shown.contains("Log out"));
        click(settings, R.id.layout_fragment_me_language);
        String languages = texts(dialogWith("Select language").getWindow().getDecorView());
        assertTrue(languages, languages.contains("English"));
    }

    /** A2: settings ▸ about shows the version; a check finds nothing newer on the server; the user agreement opens. */
    @Test
    public void a2AboutAndCheckForUpdate() {
        click(settings(Users.registered()), R.id.layout_fragment_me_about);
        AboutActivity about = next(AboutActivity.class);
        click(about, R.id.layout_activity_about_check_update);
        dialogWith("You have the latest version");
        String shown = texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 1.4.6"));
        click(about, R.id.layout_activity_about_service);
        WebActivity web = next(WebActivity.class);
        assertEquals("https://www.company.example/en/terms-conditions", web.getIntent().getStringExtra("DATA_data"));
    }

    /** A4: Me ▸ fees lists the server's service fees, the chain fees nested under the crypto transfer. */
    @Test
    public void a4ServiceFeeList() {
        click(meTab(Users.registered()), R.id.layout_fragment_me_fee);
        ServiceFeeActivity fees = next(ServiceFeeActivity.class);
        RecyclerView list = fees.findViewById(R.id.recyclerContainer);
        waitFor("fee rows", () -> list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Crypto transfer") && shown.contains("ETH/ERC20")
                && shown.contains("Card top-up (first 1,000 EUR free)"));
    }

    /**
     * U1: the server announces a newer version: About offers it (with cancel); a forced one blocks login; the update
     * hands the server's address to the DownloadManager and, once downloaded, the APK to the system installer.
     */
    @Test
    public void u1UpdateTheApp() {
        Users.User u = Users.registered();
        String url = "https://www.download.example/union.cash.apk";
        try {
            StubServer.announceVersion("147", false);
            click(settings(u), R.id.layout_fragment_me_about);
            next(AboutActivity.class);
            String optional = texts(dialogWith("A new version 147 is available.\nPlease update the app.").getWindow().getDecorView());
            assertTrue(optional, optional.contains("Cancel"));

            StubServer.announceVersion("147", true);
            ShadowDialog.reset();
            start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            LoginActivity login = next(LoginActivity.class);
            assertFalse(texts(dialogWith("A new version 147").getWindow().getDecorView()).contains("Cancel"));
            ((android.widget.EditText) login.findViewById(R.id.et_fragment_login_mobile)).setText(u.mobile);
            ((android.widget.EditText) login.findViewById(R.id.et_activity_login_password)).setText(u.password);
            ShadowDialog.reset();
            click(login, R.id.btn_activity_login_sure);
            dialogWith("A new version 147").findViewById(R.id.tv_dialog_notice_sure).performClick();
            waitFor("download queued", () -> PreferencesUtils.getLong(app, "DOWNLOAD_APK_MANAGER_ID" + url, -1) >= 0);
            // A second update while the download runs only tells where it is.
            click(login, R.id.btn_activity_login_sure);
            dialogWith("A new version 147").findViewById(R.id.tv_dialog_notice_sure).performClick();
            assertEquals("Downloading in the background", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.announceVersion("146", false);
        }
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse("the forced update let the login through", i.getComponent().getClassName().equals(MainActivity.class.getName()));
        }
        long id = PreferencesUtils.getLong(app, "DOWNLOAD_APK_MANAGER_ID" + url, -1);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        // The system's download finishes.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        next(InstallApkActivity.class);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(dm.getUriForDownloadedFile(id), installer.getData());
    }

    /** Q2: Me ▸ share shows the invite code, the friends who joined with it and the server's promotion; the code copies. */
    @Test
    public void q2InviteFriends() {
        Users.User u = Users.registered();
        String inviter = UserInfo.getInfo().getUserId();
        joinInvitedBy(inviter);
        click(meTab(u), R.id.layout_fragment_me_share);
        ShareActivity share = next(ShareActivity.class);
        waitFor("invite count", () -> "1".equals(text(share, R.id.tv_share_invite_number)));
        assertEquals(inviter, text(share, R.id.tv_share_code_number));
        assertTrue(text(share, R.id.tv_share_notice).startsWith("Share your invitation code " + inviter));
        click(share, R.id.tv_share_code_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(inviter, clip.getPrimaryClip().getItemAt(0).getText().toString());
        dialogWith("Copied");
    }

    /** N1: logging in binds the user's account to this device's push token. */
    @Test
    public void n1PushRegistration() {
        loginToMain(Users.registered());
        String userId = UserInfo.getInfo().getUserId();
        waitFor("push account bound", () -> userId.equals(app.getSharedPreferences("tpush_stand_in", Context.MODE_PRIVATE).getString("account", null)));
        assertNotNull(XGPushConfig.getToken(app));
    }

    /**
     * N2: a tapped notification opens the splash without a session; with one, msgType 1 asks the records to
     * refresh, 2 opens the personal messages, 10 the card accounts.
     */
    @Test
    public void n2OpenFromNotification() {
        LoginOutUtil.clean();
        assertEquals(BeginActivity.class.getName(), openNotification("2").getComponent().getClassName());

        loginToMain(Users.registered());
        // A pushed message without a pushType is taken quietly.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setClass(app, MessageReceiver.class)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"msgType\":\"1\",\"printMsg\":\"news\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        notificationClicked("1");
        waitFor("records refresh", () -> Boolean.TRUE.equals(XgPushInfo.getInfo().getRecordsRefresh().getValue()));
        assertEquals(AccountCardActivity.class.getName(), openNotification("10").getComponent().getClassName());
        notificationClicked("2");
        Intent messages = openNotification("2");
        assertEquals(0, messages.getIntExtra("DATA_TYPE", -1));
        MessageRecordsActivity records = start(MessageRecordsActivity.class, messages);
        waitFor("welcome message", () -> texts(records.getWindow().getDecorView()).contains("Welcome"));
    }

    /** The push service's broadcast for a tapped notification. */
    private void notificationClicked(String msgType) {
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setClass(app, MessageReceiver.class)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"msgType\":\"" + msgType + "\",\"printMsg\":\"news\"}"));
        waitFor("push type " + msgType, () -> msgType.equals(XgPushInfo.getInfo().getType()));
    }

    /** Opens the notification's intent as the system resolves it; returns the screen the app starts next. */
    private Intent openNotification(String msgType) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xgscheme://com.dalrevex.cash/notify_detail?msgType=" + msgType + "&printMsg=news"));
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(XgReceiveActivity.class.getName(), target.activityInfo.name);
        Activity push = start(XgReceiveActivity.class, view);
        assertTrue(push.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** A friend signs up with the inviter's code, through the server's registration endpoints. */
    private static void joinInvitedBy(String inviterId) {
        String mobile = "+3706" + (1000000 + (int) (Math.random() * 8999999));
        Map unique = Users.call(l -> HttpConnect.sendMessageCode(mobile, "1", "", "", "", l, 1));
        String uniqueId = (String) ((Map) unique.get("data")).get("uniqueId");
        Users.call(l -> HttpConnect.register("+370", mobile, Users.PASSWORD, StubServer.lastCheckCode(mobile), uniqueId, inviterId, l, 2));
    }

    private MainActivity meTab(Users.User u) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab indicators off the TabWidget; a tap on a tab sets the current tab.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_settings) != null);
        ShadowDialog.reset();
        return main;
    }

    private SettingsActivity settings(Users.User u) {
        click(meTab(u), R.id.layout_fragment_me_settings);
        return next(SettingsActivity.class);
    }

    /** Waits for a dialog showing this text. */
    private Dialog dialogWith(String text) {
        waitFor("a dialog with " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
