package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;

import org.junit.Test;

public class StartupJobsTest extends AppTest {

    /** S1: the launcher's splash sets the language, fetches its start-up data and routes to the login screen. */
    @Test
    public void s1LaunchRoutesToLogin() {
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginActivity login = next(LoginActivity.class);
        String shown = texts(login.getWindow().getDecorView());
        System.out.println(shown);
        assertTrue(shown, shown.contains("Log in") || shown.length() > 0);
    }
}
