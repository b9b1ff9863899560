package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as Android would, against the in-process stand-in server: the manifest's
 * application, started activities built from the intents the app sends, started services run,
 * the main looper's clock moved on while the HTTP answers come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected final List<String> reached = new ArrayList<>();
    /** How long waitFor waits, in real time (a loaded machine answers slowly). */
    protected long waitMillis = 60000;

    @Before
    public void startServer() throws Exception {
        System.setProperty("cash.server.url", StubServer.start(0));
        app = RuntimeEnvironment.getApplication();
        // The app keeps its device id in a static that outlives Robolectric's reset between tests: forget it, as a
        // fresh install would, or the next user registers under the last test's device and logs in from a "new" one.
        PhoneInfo.getPhoneInfo().setImei("");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** Moves the main looper's clock on by step while the app's services run and answers arrive, until done. */
    protected void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; reached " + reached);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the services the app has started, as the system would. */
    protected void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(c, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Intent pending;

    /** Waits for the app to start an activity of this class, then creates and shows it from that intent. */
    protected <T extends Activity> T next(Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent i;
            while (pending == null && (i = shadowOf(app).getNextStartedActivity()) != null) {
                reached.add(i.getComponent().getShortClassName());
                if (i.getComponent().getClassName().equals(type.getName())) {
                    pending = i;
                }
            }
            return pending != null;
        });
        Intent intent = pending;
        pending = null;
        return start(type, intent);
    }

    /** Creates and shows an activity from the given intent. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Launches the app as its launcher would and logs the user in on the login screen; returns the main screen. */
    protected MainActivity loginToMain(Users.User user) {
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_fragment_login_mobile)).setText(user.mobile);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(user.password);
        click(login, R.id.btn_activity_login_sure);
        return next(MainActivity.class);
    }

    /** Waits for a showing dialog that holds the view id (the app's loading dialog comes and goes meanwhile). */
    protected Dialog dialog(String what, int id) {
        Dialog[] found = new Dialog[1];
        waitFor(what, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected Dialog waitForDialog(String what) {
        waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The texts shown in a view tree, in order. */
    protected static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
    }
}
