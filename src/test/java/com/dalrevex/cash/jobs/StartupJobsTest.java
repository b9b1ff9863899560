package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.dalrevex.cash.R;

import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.SecondAdActivity;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;

import org.junit.Test;

import java.util.Locale;

import stubserver.StubServer;

public class StartupJobsTest extends AppTest {

    /** S1: the launcher's splash sets the language, fetches its start-up data and routes to the login screen. */
    @Test
    public void s1LaunchRoutesToLogin() {
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginActivity login = next(LoginActivity.class);
        String shown = texts(login.getWindow().getDecorView());
        assertTrue(PreferencesUtils.getBoolean(login, "APP_LANGUAGE_SETTING"));
        assertTrue(shown, shown.contains("Welcome back") && shown.contains("Log in") && shown.contains("+370"));
        waitFor("start-up answers", () -> "1".equals(PreferencesUtils.getString(app, "AD_PICTURE_VERSION", ""))
                && "LT".equals(PreferencesUtils.getString(app, "REGISTER_COUNTRY_CODE", "")));

    }
    /** S2: on a German device with no language saved, the splash fetches the server's language list, finds no German pack, falls back to English and goes on. */
    @Test
    public void s2FirstRunLanguageChoice() {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            LoginActivity login = next(LoginActivity.class);
            assertTrue(LanguageReadUtil.getSavedLanguageList(login).contains("EN-US"));
            assertTrue(PreferencesUtils.getBoolean(login, "APP_LANGUAGE_SETTING"));
            assertEquals("en", LanguageUtil.getAppLocale(login).getLanguage());
            assertTrue(texts(login.getWindow().getDecorView()).contains("Welcome back"));
        } finally {
            Locale.setDefault(device);
        }
    }

    /** S4: the server announces a splash event; the next launch shows its downloaded picture, and closing it opens the login. */
    @Test
    public void s4SplashEventAd() {
        StubServer.announceEvent(true);
        try {
            start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            next(LoginActivity.class);
            waitFor("event picture", () -> !PreferencesUtils.getString(app, "AD_PICTURE", "").isEmpty());
            start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            SecondAdActivity ad = next(SecondAdActivity.class);
            assertNotNull(((ImageView) ad.findViewById(R.id.layout_ad)).getDrawable());
            click(ad, R.id.img_ad_close);
            next(LoginActivity.class);
        } finally {
            StubServer.announceEvent(false);
        }
    }
    /**
     * S3: a tapped referral link opens the app: Branch's session callback hands its referring data to SendBranchInfoService, which
     * reports it to the server (Base64, decoded there). Branch can't reach its own servers here, so the data is its
     * offline answer, a JSON object all the same.
     */
    @Test
    public void s3ReferralAttribution() {
        int before = StubServer.branchInfos().size();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dalrevexcash://open?ref=friend42")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(BeginActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(BeginActivity.class, link);
        next(LoginActivity.class);
        waitFor("referral reported", () -> StubServer.branchInfos().size() > before);
        String info = StubServer.branchInfos().get(StubServer.branchInfos().size() - 1);
        assertTrue(info, info.startsWith("{"));
    }
}
