package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.FaceSafeVerifyActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.LoginWithFingerActivity;
import com.dalrevex.cash.ui.activities.SafeSettingActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.OpenAccountBaseInfoAddressActivity;
import com.dalrevex.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.dalrevex.cash.ui.activities.RegisterActivity;
import com.dalrevex.cash.ui.activities.RegisterEmailActivity;
import com.dalrevex.cash.ui.activities.SettingsActivity;
import com.dalrevex.cash.ui.activities.WebActivity;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stubserver.StubServer;

public class LoginJobsTest extends AppTest {

    /** L1: phone and password on a new device: the SMS code step, then the face check, then the main screen. */
    @Test
    public void l1LoginWithPhoneAndPassword() {
        PhoneInfo.getPhoneInfo().setImei("an-older-phone");
        Users.User u = Users.approved();
        PhoneInfo.getPhoneInfo().setImei("a-new-phone");
        LoginActivity login = launchToLogin();
        // Showing the password keeps the field a text field.
        click(login, R.id.cb_activity_login_password);
        int shown = ((EditText) login.findViewById(R.id.et_activity_login_password)).getInputType();
        assertEquals(InputType.TYPE_CLASS_TEXT, shown & InputType.TYPE_MASK_CLASS);
        typeLogin(login, u.mobile, "wrong1234");
        click(login, R.id.btn_activity_login_sure);
        dialogShowing("The phone number or password is wrong");

        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        typeCode(codeDialog(), StubServer.lastCheckCode(u.full()));
        FaceSafeVerifyActivity face = next(FaceSafeVerifyActivity.class);
        click(face, R.id.btn_face_safe_verify_sure);
        Intent liveness = next(MotionLivenessActivity.class).getIntent();
        shadowOf(face).receiveResult(liveness, Activity.RESULT_OK, null);
        waitFor("face accepted", () -> texts(face.getWindow().getDecorView()).contains("Verification successful"));
        click(face, R.id.btn_face_safe_verify_sure);
        shadowOf(login).receiveResult(face.getIntent(), Activity.RESULT_OK, null);
        MainActivity main = next(MainActivity.class);
        assertEquals(u.mobile, UserInfo.getInfo().getMobile());
    }

    /** L3: the login screen's country code picker: searching "Germany" and picking it sets +49 and logs a +49 number in. */
    @Test
    public void l3PickPhoneCountryCode() {
        PhoneInfo.getPhoneInfo().setImei("this-phone");
        Users.User u = new Users.User();
        u.countryCode = "49";
        u = phoneUser(u, false);
        LoginActivity login = launchToLogin();
        click(login, R.id.layout_fragment_login_country);
        Dialog codes = waitForDialog("country codes");
        ((EditText) codes.findViewById(R.id.et_search)).setText("Germany");
        ((ListView) codes.findViewById(R.id.list_container)).performItemClick(null, 0, 0);
        assertEquals("+49", ((TextView) login.findViewById(R.id.tv_fragment_login_country)).getText().toString());
        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        next(OpenAccountBaseInfoAddressActivity.class);
        assertEquals("+49" + u.mobile, UserInfo.getInfo().getMobileWithCountryCode());
    }

    /** L4: Me ▸ settings ▸ log out, confirmed → the login screen, with the session cleared and the number kept. */
    @Test
    public void l4LogOut() {
        Users.User u = registeredHere();
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab indicators off the TabWidget; a tap on the Me tab sets the current tab.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_settings) != null);
        click(main, R.id.layout_fragment_me_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        click(settings, R.id.btn_fragment_me_exit_login);
        dialogShowing("Do you want to log out?", false).findViewById(R.id.tv_dialog_notice_sure).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertTrue(StringUtil.isEmpty(UserInfo.getInfo().getUserId()));
        assertEquals(u.mobile, ((EditText) login.findViewById(R.id.et_fragment_login_mobile)).getText().toString());
    }

    /** L5: a login on another device (99) sends the user to the login screen; a lapsed session (98) to the splash, also from a main screen just opened; each time the user logs in again. */
    @Test
    public void l5KickedOutAndLogInAgain() throws Exception {
        Users.User u = registeredHere();
        MainActivity main = loginToMain(u);
        StubServer.loginElsewhere(u.full());
        pullToRefresh(main);
        dialogShowing("logged in on another device", false).findViewById(R.id.tv_dialog_notice_sure).performClick();
        LoginActivity login = next(LoginActivity.class);
        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        main = next(MainActivity.class);

        StubServer.expireSessions(u.full());
        pullToRefresh(main);
        dialogShowing("Your session has expired", false).findViewById(R.id.tv_dialog_notice_sure).performClick();
        next(BeginActivity.class);
        login = next(LoginActivity.class);
        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        next(MainActivity.class);

        // A main screen that opens on a lapsed session: its own account request meets the 98.
        StubServer.expireSessions(u.full());
        start(MainActivity.class, new Intent(app, MainActivity.class));
        dialogShowing("Your session has expired", false).findViewById(R.id.tv_dialog_notice_sure).performClick();
        next(BeginActivity.class);
    }

    /** L2: Me ▸ security ▸ fingerprint on; the relaunched app asks for the fingerprint and logs in with it → main screen. */
    @Test
    public void l2LoginWithFingerprint() {
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        Users.User u = registeredHere();
        MainActivity main = loginToMain(u);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_safe_setting) != null);
        click(main, R.id.layout_fragment_me_safe_setting);
        SafeSettingActivity safe = next(SafeSettingActivity.class);
        click(safe, R.id.layout_fragment_me_finger);
        waitForDialog("fingerprint prompt");
        finger.authenticationSucceeds();
        waitFor("finger login on", () -> PreferencesUtils.getInt(app, "LOGIN_TYPE", 0) == 1);

        // The user closes the app and opens it again from the launcher.
        ShadowDialog.reset();
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginWithFingerActivity fingerLogin = next(LoginWithFingerActivity.class);
        assertTrue(texts(fingerLogin.getWindow().getDecorView()).contains(u.mobile.substring(0, 4) + "****"));
        waitFor("fingerprint login prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_finger_password) != null);
        finger.authenticationFails();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Fingerprint not recognised\nPlease try again"));
        finger.authenticationSucceeds();
        next(MainActivity.class);
        assertEquals(u.full(), UserInfo.getInfo().getMobileWithCountryCode());
        assertEquals(1, PreferencesUtils.getInt(app, "LOGIN_TYPE", 0));
    }

    /** A3: Me ▸ settings ▸ language: Traditional Chinese fetches and saves its pack and the main screen comes back in Chinese; English switches back. */
    @Test
    public void a3SwitchAppLanguage() {
        MainActivity main = loginToMain(registeredHere());
        waitFor("the server's language list", () -> LanguageReadUtil.getSavedLanguageList(app).contains("ZH"));
        main = pickLanguage(main, "中文");
        assertEquals("zh", LanguageUtil.getAppLocale(main).getLanguage());
        assertEquals("歡迎回來", PreferencesUtils.getLanguageString(app, "STRING_login_welcome", "", "zh"));
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("設定") && shown.contains("安全") && shown.contains("邀請好友"));

        main = pickLanguage(main, "English");
        assertEquals("en", LanguageUtil.getAppLocale(main).getLanguage());
        shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Settings") && shown.contains("Security"));
    }

    /** Opens Me ▸ settings ▸ language, taps the row with that name and returns the main screen the app restarts, on its Me tab. */
    private MainActivity pickLanguage(MainActivity main, String name) {
        ShadowDialog.reset();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_settings) != null);
        click(main, R.id.layout_fragment_me_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        click(settings, R.id.layout_fragment_me_language);
        ListView list = waitForDialog("language list").findViewById(R.id.list_layout_simple_list);
        shadowOf(list).populateItems();
        int row = 0;
        while (!texts(list.getChildAt(row)).contains(name)) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        MainActivity restarted = next(MainActivity.class);
        assertTrue(main.isFinishing() && settings.isFinishing());
        ((TabHost) restarted.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> restarted.findViewById(R.id.layout_fragment_me_settings) != null);
        return restarted;
    }

    /** Pulls the home tab's list down (the refresh gesture's listener, as the layout calls it). */
    private void pullToRefresh(MainActivity main) throws Exception {
        ShadowDialog.reset();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_fragment_main_refresh);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    /** Users.registered(), on this test's phone. */
    private static Users.User registeredHere() {
        PhoneInfo.getPhoneInfo().setImei("this-phone");
        return Users.registered();
    }

    /** R1: email, slide puzzle (a miss first: the server's new puzzle and message), email code, phone and SMS code → base info screen. */
    @Test
    public void r1CreateAccount() {
        String mobile = "6" + (1000000 + new java.util.Random().nextInt(8999999));
        String email = "new" + mobile + "@mail.example";
        LoginActivity login = launchToLogin();
        click(login, R.id.layout_register);
        RegisterEmailActivity reg = next(RegisterEmailActivity.class);
        ((EditText) reg.findViewById(R.id.et_email)).setText(email);
        click(reg, R.id.tvGetCode);
        Dialog puzzle = puzzle();
        slide(puzzle, 2);
        waitFor("a new puzzle", () -> texts(puzzle.getWindow().getDecorView()).contains("Please slide the piece into place"));
        slide(puzzle, holeX(puzzle));
        dialogShowing("Verification email sent");
        ((EditText) reg.findViewById(R.id.et_code)).setText(StubServer.lastCheckCode(email));
        ((CheckBox) reg.findViewById(R.id.cb_service)).setChecked(true);
        click(reg, R.id.btn_register);

        RegisterActivity phone = next(RegisterActivity.class);
        ((EditText) phone.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) phone.findViewById(R.id.et_password)).setText(Users.PASSWORD);
        click(phone, R.id.btn_register);
        typeCode(codeDialog(), StubServer.lastCheckCode("+370" + mobile));
        next(OpenAccountBaseInfoAddressActivity.class);
        assertEquals("+370" + mobile, UserInfo.getInfo().getMobileWithCountryCode());
        assertTrue(PreferencesUtils.getBoolean(app, "LOGIN_FLAG", false));
        assertEquals(Users.PASSWORD, PreferencesUtils.getString(app, "+370" + mobile + "LOGIN_PASSWORD", ""));
        assertEquals(email, UserInfo.getInfo().getEmail());
    }

    /** Waits for the slide puzzle dialog. */
    private Dialog puzzle() {
        waitFor("slide puzzle", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.drag_sb) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the puzzle's slider to x and lets go. */
    private static void slide(Dialog d, int x) {
        SeekBar bar = d.findViewById(R.id.drag_sb);
        bar.setProgress(x);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Where the user sees the hole: the first column, at the piece's height, clearly darker than the picture's left edge. */
    private static int holeX(Dialog d) {
        Bitmap bg = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.drag_iv_cover)).getDrawable()).getBitmap();
        int best = 0;
        int bestRun = 0;
        for (int row = 0; row < bg.getHeight(); row += 5) {
            int edge = brightness(bg.getPixel(0, row));
            for (int x = 0; x < bg.getWidth(); x++) {
                if (brightness(bg.getPixel(x, row)) < edge * 2 / 3) {
                    int run = 0;
                    while (x + run < bg.getWidth() && brightness(bg.getPixel(x + run, row)) < edge * 2 / 3) {
                        run++;
                    }
                    if (run > bestRun) {
                        bestRun = run;
                        best = x;
                    }
                    break;
                }
            }
        }
        return best;
    }

    private static int brightness(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    /** R2: the sign-up screen's terms and privacy links open the web screen on their addresses. */
    @Test
    public void r2ReadTermsAndPrivacy() {
        LoginActivity login = launchToLogin();
        click(login, R.id.layout_register);
        RegisterEmailActivity reg = next(RegisterEmailActivity.class);
        TextView service = reg.findViewById(R.id.tv_service);
        ClickableSpan[] links = ((Spanned) service.getText()).getSpans(0, service.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(service);
        WebActivity terms = next(WebActivity.class);
        assertEquals("https://app.example/en/terms-conditions", terms.getIntent().getStringExtra("DATA_data"));
        links[1].onClick(service);
        WebActivity privacy = next(WebActivity.class);
        assertEquals("https://app.example/en/privacy-policy", privacy.getIntent().getStringExtra("DATA_data"));
        assertTrue(texts(privacy.getWindow().getDecorView()), texts(privacy.getWindow().getDecorView()).contains("Privacy"));
    }

    /** R3: a phone user without base info logs in (last step 1), fills names, birthday, nationality and email → email code screen. */
    @Test
    public void r3PersonalBaseInfo() {
        Users.User u = phoneUser(false);
        LoginActivity login = launchToLogin();
        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        OpenAccountBaseInfoAddressActivity info = next(OpenAccountBaseInfoAddressActivity.class);
        click(info, R.id.btn_activity_base_info_next);
        assertTrue(texts(info.findViewById(R.id.item_activity_base_info_given_name)).contains("Please enter a valid last name"));

        input(info, R.id.item_activity_base_info_given_name, "Doe");
        input(info, R.id.item_activity_base_info_name, "Jane");
        input(info, R.id.item_activity_base_info_email, u.email);
        info.findViewById(R.id.item_activity_base_info_birth).findViewById(R.id.tv_layout_text_item_show).performClick();
        DatePickerDialog date = (DatePickerDialog) waitForDialog("date picker");
        date.updateDate(1991, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        info.findViewById(R.id.item_activity_base_info_nationality).findViewById(R.id.tv_layout_text_item_show).performClick();
        Dialog countries = waitForDialog("country list");
        ((EditText) countries.findViewById(R.id.et_search)).setText("Lithuania");
        ListView list = countries.findViewById(R.id.list_container);
        list.performItemClick(null, 0, 0);
        click(info, R.id.btn_activity_base_info_next);
        OpenAccountEmailCodeActivity code = next(OpenAccountEmailCodeActivity.class);
        assertEquals(1, code.getIntent().getIntExtra("DATA_TYPE", 0));
        assertEquals(u.email, UserInfo.getInfo().getEmail());
        assertTrue(texts(code.getWindow().getDecorView()).contains("****" + u.email.substring(u.email.indexOf('@') - 4)));
    }

    /** R4: a user whose email is unverified logs in (last step 2), types the emailed code (a wrong one first) → main screen. */
    @Test
    public void r4VerifyRegistrationEmail() {
        Users.User u = phoneUser(true);
        LoginActivity login = launchToLogin();
        typeLogin(login, u.mobile, u.password);
        click(login, R.id.btn_activity_login_sure);
        OpenAccountEmailCodeActivity code = next(OpenAccountEmailCodeActivity.class);
        String right = StubServer.lastCheckCode(u.email);
        typeCode(code.getWindow().getDecorView(), EMAIL_CODE_IDS, right.equals("000000") ? "111111" : "000000");
        dialogShowing("The verification code is wrong or has expired");
        clearCode(code.getWindow().getDecorView(), EMAIL_CODE_IDS);
        typeCode(code.getWindow().getDecorView(), EMAIL_CODE_IDS, right);
        Dialog done = dialogShowing("Registration complete", false);
        done.findViewById(R.id.tv_dialog_notice_sure).performClick();
        next(MainActivity.class);
    }

    private static final int[] EMAIL_CODE_IDS = {R.id.et_activity_verification_code_0, R.id.et_activity_verification_code_1,
            R.id.et_activity_verification_code_2, R.id.et_activity_verification_code_3, R.id.et_activity_verification_code_4,
            R.id.et_activity_verification_code_5};

    /** A user registered by phone through the server's endpoints; with base info (and an email, not yet verified) if asked. */
    private static Users.User phoneUser(boolean baseInfo) {
        PhoneInfo.getPhoneInfo().setImei("this-phone");
        return phoneUser(new Users.User(), baseInfo);
    }

    private static Users.User phoneUser(Users.User u, boolean baseInfo) {
        u.mobile = "6" + (1000000 + new java.util.Random().nextInt(8999999));
        u.email = "p" + u.mobile + "@mail.example";
        UserInfo.getInfo().setCountryCode(u.countryCode);
        UserInfo.getInfo().setMobile(u.mobile);
        java.util.Map unique = Users.call(l -> HttpConnect.sendMessageCode(u.full(), "1", "", "", "", l, 1));
        String uniqueId = (String) ((java.util.Map) unique.get("data")).get("uniqueId");
        java.util.Map reg = Users.call(l -> HttpConnect.register("+" + u.countryCode, u.full(), u.password,
                StubServer.lastCheckCode(u.full()), uniqueId, "", l, 2));
        UserInfo.getInfo().setMd5Key((String) ((java.util.Map) reg.get("data")).get("md5Key"));
        UserInfo.getInfo().setUserId((String) ((java.util.Map) reg.get("data")).get("userId"));
        if (baseInfo) {
            java.util.Map<String, Object> base = new java.util.HashMap<>();
            base.put("surname", "Doe");
            base.put("givnames", "Jane");
            base.put("nationalityCode", "LT");
            base.put("birthday", "1991-05-17");
            base.put("email", u.email);
            Users.call(l -> HttpConnect.sendBaseInfo(u.full(), base, l, 3));
        }
        return u;
    }

    private static void input(Activity a, int item, String text) {
        ((EditText) a.findViewById(item).findViewById(R.id.et_layout_input_item_input)).setText(text);
    }

    private LoginActivity launchToLogin() {
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return next(LoginActivity.class);
    }

    private static void typeLogin(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_fragment_login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(password);
    }

    /** Waits for the six-digit code dialog. */
    private Dialog codeDialog() {
        waitFor("code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.include_dialog_verification_code) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static final int[] DIALOG_CODE_IDS = {R.id.et_layout_verification_code_0, R.id.et_layout_verification_code_1,
            R.id.et_layout_verification_code_2, R.id.et_layout_verification_code_3, R.id.et_layout_verification_code_4,
            R.id.et_layout_verification_code_5};

    private static void typeCode(Dialog d, String code) {
        typeCode(d.getWindow().getDecorView(), DIALOG_CODE_IDS, code);
    }

    /** Types the code key by key as the screen moves on: a second digit typed in a field spills into the next; then confirms. */
    private static void typeCode(View root, int[] ids, String code) {
        ((EditText) root.findViewById(ids[0])).setText(code.substring(0, 1));
        for (int i = 0; i < 5; i++) {
            ((EditText) root.findViewById(ids[i])).append(code.substring(i + 1, i + 2));
        }
        root.findViewById(R.id.btn_sure).performClick();
    }

    /** Clears the code fields from the last one back, as the delete key does. */
    private static void clearCode(View root, int[] ids) {
        for (int i = 5; i >= 0; i--) {
            ((EditText) root.findViewById(ids[i])).setText("");
        }
    }

    /** Waits for a showing dialog with that text and closes it. */
    private Dialog dialogShowing(String text) {
        return dialogShowing(text, true);
    }

    private Dialog dialogShowing(String text, boolean dismiss) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog saying " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        if (dismiss) {
            found[0].dismiss();
        }
        return found[0];
    }
}
