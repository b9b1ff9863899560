package com.dalrevex.cash.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrevex.cash.ui.activities.BeginActivity;

import org.junit.Test;

/**
 * The start command (README): launches the app from its launcher activity against the stand-in
 * server, follows each activity the app starts until it settles, and prints the screen it stops on.
 * Run with -Dtest=AppStart; the normal test run leaves it out.
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        waitMillis = 15000;
        Activity screen = start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        System.out.println("reached " + screen.getClass().getSimpleName());
        while (true) {
            Intent[] next = new Intent[1];
            try {
                waitFor("the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            } catch (AssertionError settled) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            screen = start(type, next[0]);
            System.out.println("reached " + type.getSimpleName());
        }
        System.out.println("--- " + screen.getClass().getSimpleName() + " shows:\n" + texts(screen.getWindow().getDecorView()));
    }
}
