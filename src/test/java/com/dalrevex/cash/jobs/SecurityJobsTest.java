package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.ChangeEmailActivity;
import com.dalrevex.cash.ui.activities.ChangeLoginPasswordActivity;
import com.dalrevex.cash.ui.activities.ChangeTradePasswordActivity;
import com.dalrevex.cash.ui.activities.DeleteAccountActivity;
import com.dalrevex.cash.ui.activities.FaceSafeVerifyActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MobileAndCodeActivity;
import com.dalrevex.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.RegisterVerificationCodeActivity;
import com.dalrevex.cash.ui.activities.SafeSettingActivity;
import com.dalrevex.cash.ui.activities.SetLoginPasswordActivity;
import com.dalrevex.cash.ui.activities.SetTradePasswordActivity;
import com.dalrevex.cash.ui.activities.SettingsActivity;
import com.dalrevex.cash.ui.activities.TradePasswordActivity;
import com.dalrevex.cash.ui.activities.TransparentActivity;
import com.dalrevex.cash.ui.activities.VerifyPassportActivity;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.views.InputItemLayout;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stubserver.StubServer;

public class SecurityJobsTest extends AppTest {

    /** P3: Me ▸ security ▸ trade password (none yet) sets it; a mismatched confirmation is refused first. */
    @Test
    public void p3SetTradePassword() {
        SafeSettingActivity safe = safeSetting(Users.registered());
        click(safe, R.id.layout_activity_safe_setting_trade_password);
        SetTradePasswordActivity set = next(SetTradePasswordActivity.class);
        type(set, R.id.item_new_password, "135790");
        type(set, R.id.item_confirm_password, "135791");
        click(set, R.id.btn_sure);
        assertTrue(texts(set.findViewById(R.id.item_confirm_password)), texts(set.findViewById(R.id.item_confirm_password)).contains("The passwords do not match"));

        type(set, R.id.item_confirm_password, "135790");
        click(set, R.id.btn_sure);
        assertEquals("Payment password set", message(notice("success")));
        assertTrue(UserInfo.getInfo().getHasPayPass());
    }

    /** P4: Me ▸ security ▸ trade password checks the old one (a wrong one is refused), then sets a new one. */
    @Test
    public void p4ChangeTradePassword() {
        SafeSettingActivity safe = safeSetting(Users.approved());
        click(safe, R.id.layout_activity_safe_setting_trade_password);
        ChangeTradePasswordActivity change = next(ChangeTradePasswordActivity.class);
        boxes(change, TRADE_BOXES, "111111");
        Dialog wrong = notice("wrong trade password");
        assertEquals("The trade password is wrong", message(wrong));
        sure(wrong);
        // A key more into the full last box leaves one digit there.
        EditText last = change.findViewById(R.id.et_activity_trade_password_5);
        last.setText("12");
        assertEquals(1, last.getText().length());
        sure(notice("wrong trade password again"));
        boxes(change, TRADE_BOXES, "");
        boxes(change, TRADE_BOXES, Users.TRADE_PASSWORD);
        SetTradePasswordActivity set = next(SetTradePasswordActivity.class);
        type(set, R.id.item_new_password, "246802");
        type(set, R.id.item_confirm_password, "246802");
        click(set, R.id.btn_sure);
        assertEquals("Payment password set", message(notice("success")));
    }

    /** P1: Me ▸ security ▸ login password: a wrong old password and a mismatched confirmation are refused; the change sends to login, where the new password works. */
    @Test
    public void p1ChangeLoginPassword() {
        Users.User u = Users.registered();
        SafeSettingActivity safe = safeSetting(u);
        click(safe, R.id.layout_activity_safe_setting_login_password);
        ChangeLoginPasswordActivity change = next(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, u.password);
        type(change, R.id.et_password, "newpass123");
        type(change, R.id.et_confirm, "newpass124");
        click(change, R.id.btn_activity_change_login_password_next);
        assertEquals("The passwords do not match", ((TextView) change.findViewById(R.id.tv_confirm_error)).getText().toString());
        type(change, R.id.et_old_password, "wrongpass1");
        type(change, R.id.et_confirm, "newpass123");
        click(change, R.id.btn_activity_change_login_password_next);
        Dialog wrong = notice("wrong old password");
        assertEquals("The old password is wrong", message(wrong));
        sure(wrong);

        type(change, R.id.et_old_password, u.password);
        click(change, R.id.btn_activity_change_login_password_next);
        Dialog done = notice("success");
        assertEquals("Password changed", message(done));
        sure(done);
        u.password = "newpass123";
        loginAgain(u);
    }

    /** P1, its "forgot" link: an SMS code, then a new login password, then login with it. */
    @Test
    public void p1ForgotLoginPasswordWhileLoggedIn() {
        Users.User u = Users.registered();
        SafeSettingActivity safe = safeSetting(u);
        click(safe, R.id.layout_activity_safe_setting_login_password);
        ChangeLoginPasswordActivity change = next(ChangeLoginPasswordActivity.class);
        click(change, R.id.tv_forget);
        RegisterVerificationCodeActivity code = next(RegisterVerificationCodeActivity.class);
        boxes(code, CODE_BOXES, StubServer.lastCheckCode(u.full()));
        click(code, R.id.btn_sure);
        setNewLoginPassword("reset1234");
        u.password = "reset1234";
        loginAgain(u);
    }

    /** P2: logged out, Login ▸ forgot: SMS code, the passport number (a wrong one is refused), a new password, then login with it. */
    @Test
    public void p2ResetForgottenLoginPassword() {
        Users.User u = Users.approved();
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(next(LoginActivity.class), R.id.tv_fragment_login_forget_password);
        MobileAndCodeActivity mobile = next(MobileAndCodeActivity.class);
        type(mobile, R.id.et_mobile, u.mobile);
        String before = StubServer.lastCheckCode(u.full());
        click(mobile, R.id.tv_code);
        waitFor("SMS code", () -> !StubServer.lastCheckCode(u.full()).equals(before));
        type(mobile, R.id.et_code, StubServer.lastCheckCode(u.full()));
        click(mobile, R.id.btn_sure);
        VerifyPassportActivity passport = next(VerifyPassportActivity.class);
        type(passport, R.id.item_activity_verify_passport_number, "X0000000");
        click(passport, R.id.btn_activity_verify_passport_next);
        Dialog wrong = notice("wrong passport");
        assertEquals("The passport number does not match our records", message(wrong));
        sure(wrong);
        type(passport, R.id.item_activity_verify_passport_number, u.passport);
        click(passport, R.id.btn_activity_verify_passport_next);
        setNewLoginPassword("forgot123");
        u.password = "forgot123";
        loginAgain(u);
    }

    /** P5 (with Q-K6's face check): the trade password's "forget" link: SMS code (a wrong one is refused), face liveness, a new trade password. */
    @Test
    public void p5ResetForgottenTradePassword() {
        Users.User u = Users.approved();
        SafeSettingActivity safe = safeSetting(u);
        click(safe, R.id.layout_activity_safe_setting_trade_password);
        click(next(ChangeTradePasswordActivity.class), R.id.tv_activity_trade_password_forget);
        RegisterVerificationCodeActivity code = next(RegisterVerificationCodeActivity.class);
        waitFor("SMS code", () -> code.findViewById(R.id.tv_activity_verification_code_regain_send_code).isEnabled() == false
                && StubServer.lastCheckCode(u.full()) != null);
        boxes(code, CODE_BOXES, "000000".equals(StubServer.lastCheckCode(u.full())) ? "111111" : "000000");
        click(code, R.id.btn_sure);
        Dialog wrong = notice("wrong code");
        assertEquals("The verification code is wrong or has expired", message(wrong));
        sure(wrong);
        boxes(code, CODE_BOXES, "");
        boxes(code, CODE_BOXES, StubServer.lastCheckCode(u.full()));
        click(code, R.id.btn_sure);
        FaceSafeVerifyActivity face = next(FaceSafeVerifyActivity.class);
        passLiveness(face, R.id.btn_face_safe_verify_sure);
        SetTradePasswordActivity set = next(SetTradePasswordActivity.class);
        type(set, R.id.item_new_password, "975310");
        type(set, R.id.item_confirm_password, "975310");
        click(set, R.id.btn_sure);
        assertEquals("Payment password set", message(notice("success")));
    }

    /** The SMS code screen for a new phone number (type 3) asks for a code to it and counts down to the next one. */
    @Test
    public void codeScreenForNewNumberSendsCode() {
        Users.registered();
        String number = "3706" + (1000000 + new java.util.Random().nextInt(8999999));
        RegisterVerificationCodeActivity code = start(RegisterVerificationCodeActivity.class,
                new Intent().putExtra("DATA_TYPE", 3).putExtra("DATA_NUMBER", number));
        waitFor("SMS code", () -> StubServer.lastCheckCode("+" + number) != null);
        TextView regain = code.findViewById(R.id.tv_activity_verification_code_regain_send_code);
        waitFor("countdown", () -> regain.getText().toString().endsWith("s)"));
    }

    /** Q-K1: Me ▸ my information, with no account type yet: choosing "personal" leads to the account information rows. */
    @Test
    public void qk1ChoosePersonalAccount() {
        MainActivity main = me(Users.registered());
        click(main, R.id.layout_fragment_me_base_info);
        OpenAccountSelectActivity select = next(OpenAccountSelectActivity.class);
        click(select, R.id.tv_activity_open_account_person);
        BaseInfoActivity info = next(BaseInfoActivity.class);
        assertEquals("21", UserInfo.getInfo().getUserType());
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Personal information") && shown.contains("ID card information")
                && shown.contains("Passport information") && shown.contains("Face recognition") && !shown.contains("Business account"));
    }

    /** P10: Me ▸ settings ▸ delete account: an empty reason is refused; after confirming, the account is closed and can no longer log in. */
    @Test
    public void p10DeleteAccount() {
        Users.User u = Users.registered();
        click(me(u), R.id.layout_fragment_me_settings);
        click(next(SettingsActivity.class), R.id.layout_fragment_me_delete_account);
        DeleteAccountActivity delete = next(DeleteAccountActivity.class);
        click(delete, R.id.btn_delete_account_apply);
        Dialog empty = notice("empty reason");
        assertEquals("Please enter a reason", message(empty));
        sure(empty);
        type(delete, R.id.et_delete_account_reason, "I no longer need the account");
        click(delete, R.id.btn_delete_account_apply);
        sure(notice("confirm"));
        Dialog done = notice("deleted");
        assertEquals("Your deletion request has been submitted", message(done));
        sure(done);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_fragment_login_mobile, u.mobile);
        type(login, R.id.et_activity_login_password, u.password);
        click(login, R.id.btn_activity_login_sure);
        assertEquals("The phone number or password is wrong", message(notice("login refused")));
    }

    /** P8: Me ▸ security ▸ fingerprint: on after a successful fingerprint check, off with one tap. */
    @Test
    public void p8FingerprintLoginOnAndOff() {
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        SafeSettingActivity safe = safeSetting(Users.registered());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.layout_fragment_me_finger).getVisibility());
        click(safe, R.id.layout_fragment_me_finger);
        waitForDialog("fingerprint prompt");
        finger.authenticationSucceeds();
        waitFor("finger login on", () -> PreferencesUtils.getInt(safe, "LOGIN_TYPE", 0) == 1);
        click(safe, R.id.layout_fragment_me_finger);
        assertEquals(0, PreferencesUtils.getInt(safe, "LOGIN_TYPE", 1));
    }

    /** P7: Me ▸ security ▸ email: the trade password, the face check, then the new address (an invalid one is refused) and its emailed code. */
    @Test
    public void p7ChangeEmail() {
        Users.User u = Users.approved();
        SafeSettingActivity safe = safeSetting(u);
        click(safe, R.id.layout_activity_safe_setting_email);
        TradePasswordActivity trade = next(TradePasswordActivity.class);
        boxes(trade, TRADE_BOXES, Users.TRADE_PASSWORD);
        click(trade, R.id.btn_activity_change_trade_password_sure);
        passLiveness(next(FaceSafeVerifyActivity.class), R.id.btn_face_safe_verify_sure);
        ChangeEmailActivity email = next(ChangeEmailActivity.class);
        type(email, R.id.item_change_email_input, "not-an-email");
        click(email, R.id.tv_code);
        String error = texts(email.findViewById(R.id.item_change_email_input));
        assertTrue(error, error.contains("Please enter a valid"));
        String address = "new" + u.mobile + "@mail.example";
        type(email, R.id.item_change_email_input, address);
        click(email, R.id.tv_code);
        Dialog sent = notice("email sent");
        assertEquals("Verification email sent", message(sent));
        sure(sent);
        type(email, R.id.et_code, StubServer.lastCheckCode(address));
        click(email, R.id.btn_change_email_next);
        assertEquals("Changed successfully", message(notice("email changed")));
        assertEquals(address, ((Map) ((Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data")).get("userInfo")).get("email"));
    }

    /** P6: Me ▸ security ▸ phone: the emailed code, the face check, then the new number's SMS code; the new number logs in. */
    @Test
    public void p6ChangeLoginPhone() {
        Users.User u = Users.approved();
        SafeSettingActivity safe = safeSetting(u);
        click(safe, R.id.layout_activity_safe_setting_login_tel);
        OpenAccountEmailCodeActivity emailCode = next(OpenAccountEmailCodeActivity.class);
        waitFor("email code", () -> StubServer.lastCheckCode(u.email) != null && !emailCode.findViewById(R.id.tv_activity_verification_code_regain_send_code).isEnabled());
        boxes(emailCode, CODE_BOXES, StubServer.lastCheckCode(u.email));
        click(emailCode, R.id.btn_sure);
        passLiveness(next(FaceSafeVerifyActivity.class), R.id.btn_face_safe_verify_sure);
        MobileAndCodeActivity mobile = next(MobileAndCodeActivity.class);
        String newMobile = "6" + (Integer.parseInt(u.mobile.substring(1)) + 1) % 10000000;
        type(mobile, R.id.et_mobile, newMobile);
        click(mobile, R.id.tv_code);
        waitFor("SMS code", () -> StubServer.lastCheckCode("+370" + newMobile) != null);
        type(mobile, R.id.et_code, "000000".equals(StubServer.lastCheckCode("+370" + newMobile)) ? "111111" : "000000");
        click(mobile, R.id.btn_sure);
        Dialog wrong = notice("wrong code");
        assertEquals("The verification code is wrong or has expired", message(wrong));
        sure(wrong);
        type(mobile, R.id.et_code, StubServer.lastCheckCode("+370" + newMobile));
        click(mobile, R.id.btn_sure);
        Dialog done = notice("phone changed");
        assertEquals("Login mobile number changed", message(done));
        sure(done);
        u.mobile = newMobile;
        loginAgain(u);
    }

    /** Q-K7: Me ▸ avatar: a picture from the album is uploaded as the profile photo (file type 16); the screen is free again. */
    @Test
    public void qk7UploadProfilePhoto() throws Exception {
        Users.User u = Users.registered();
        MainActivity main = me(u);
        click(main, R.id.img_account_head);
        TransparentActivity chooser = next(TransparentActivity.class);
        waitForDialog("camera or album").findViewById(R.id.tv_update_album).performClick();
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(main).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor("profile photo on the server", () -> Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).toString().contains("type=16"));
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Q-K6 in P2: an ID-card user, logged out, resets the login password through the face check (liveness, uploaduserfile with the faceId, checkfaceauth). */
    @Test
    public void qk6FaceCheckResetsForgottenLoginPassword() {
        Users.User u = idCardUser();
        UserInfo.getInfo().setUserId("");
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(next(LoginActivity.class), R.id.tv_fragment_login_forget_password);
        MobileAndCodeActivity mobile = next(MobileAndCodeActivity.class);
        type(mobile, R.id.et_mobile, u.mobile);
        String before = StubServer.lastCheckCode(u.full());
        click(mobile, R.id.tv_code);
        waitFor("SMS code", () -> !StubServer.lastCheckCode(u.full()).equals(before));
        type(mobile, R.id.et_code, StubServer.lastCheckCode(u.full()));
        click(mobile, R.id.btn_sure);
        FaceSafeVerifyActivity face = next(FaceSafeVerifyActivity.class);
        passLiveness(face, R.id.btn_face_safe_verify_sure);
        SetLoginPasswordActivity set = next(SetLoginPasswordActivity.class);
        assertEquals("Verification successful", ((TextView) face.findViewById(R.id.tv_face_safe_notice)).getText().toString());
        type(set, R.id.et_password, "faced1234");
        type(set, R.id.et_confirm, "faced1234");
        click(set, R.id.btn_sure);
        assertEquals("Password reset", message(notice("reset")));
    }

    // ---- helpers ----

    /** The new login password typed twice on the screen the reset flow opens; the server confirms the reset. */
    private void setNewLoginPassword(String password) {
        SetLoginPasswordActivity set = next(SetLoginPasswordActivity.class);
        type(set, R.id.et_password, password);
        type(set, R.id.et_confirm, password);
        click(set, R.id.btn_sure);
        Dialog done = notice("reset");
        assertEquals("Password reset", message(done));
        sure(done);
    }

    /** A registered user with a trade password whose ID card (both sides) and face the server has approved, set up through the server's endpoints. */
    private static Users.User idCardUser() {
        Users.User u = Users.registered();
        Users.call(l -> HttpConnect.setTradePassword(u.full(), "", "", Users.TRADE_PASSWORD, l, 6));
        Map<String, Object> doc = new HashMap<>();
        doc.put("type", "1");
        doc.put("idno", "ID" + u.mobile);
        Users.call(l -> HttpConnect.sendOpenAccountBaseInfo(u.full(), doc, l, 7));
        String picture = android.util.Base64.encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, android.util.Base64.DEFAULT);
        for (String fileType : new String[]{"1", "2", "8"}) {
            Users.call(l -> HttpConnect.updatePhotosOrFile(fileType, "1", picture, "", l, 8));
        }
        return u;
    }

    /** Presses the button that opens the liveness screen and hands its result back, as the system does. */
    private void passLiveness(Activity a, int button) {
        click(a, button);
        MotionLivenessActivity liveness = next(MotionLivenessActivity.class);
        shadowOf(a).receiveResult(liveness.getIntent(), shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
    }

    private static final int[] TRADE_BOXES = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1, R.id.et_activity_trade_password_2,
            R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4, R.id.et_activity_trade_password_5};
    private static final int[] CODE_BOXES = {R.id.et_activity_verification_code_0, R.id.et_activity_verification_code_1, R.id.et_activity_verification_code_2,
            R.id.et_activity_verification_code_3, R.id.et_activity_verification_code_4, R.id.et_activity_verification_code_5};

    /** Types a code as the keyboard does into the six-box screens: each key goes to the focused box, whose second character moves on to the next box; "" empties them from the last one. */
    private static void boxes(Activity a, int[] ids, String code) {
        for (int i = 0; i < ids.length; i++) {
            if (code.isEmpty()) {
                ((EditText) a.findViewById(ids[ids.length - 1 - i])).setText("");
            } else {
                int box = Math.max(0, i - 1);
                ((EditText) a.findViewById(ids[box])).setText(code.substring(box, i + 1));
            }
        }
    }

    /** On the login screen the app went to, logs in with the user's (new) password and reaches the main screen. */
    private MainActivity loginAgain(Users.User u) {
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_fragment_login_mobile, u.mobile);
        type(login, R.id.et_activity_login_password, u.password);
        click(login, R.id.btn_activity_login_sure);
        return next(MainActivity.class);
    }

    /** Logs in, opens the Me tab and its security row. */
    private SafeSettingActivity safeSetting(Users.User u) {
        MainActivity main = me(u);
        click(main, R.id.layout_fragment_me_safe_setting);
        return next(SafeSettingActivity.class);
    }

    /** Logs in and switches to the Me tab, as tapping it does. */
    private MainActivity me(Users.User u) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab specs without indicator views; select the tab as a tap does.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_safe_setting) != null);
        return main;
    }

    /** Types into an EditText or an InputItemLayout's field. */
    private static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        (v instanceof InputItemLayout ? ((InputItemLayout) v).getEditView() : (EditText) v).setText(text);
    }

    /** Waits for a notice dialog (not the loading one) and returns it. */
    private Dialog notice(String what) {
        waitFor(what, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_notice_message) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_dialog_notice_message)).getText().toString();
    }

    private static void sure(Dialog d) {
        d.findViewById(R.id.tv_dialog_notice_sure).performClick();
    }
}
