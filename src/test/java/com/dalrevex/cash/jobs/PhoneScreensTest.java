package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CoinListActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MobileAndCodeActivity;
import com.dalrevex.cash.ui.activities.RegisterEmailActivity;
import com.dalrevex.cash.ui.activities.SettingsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens within three touches of the start, on a 360 x 740 dp phone with real text layout: every control
 * shown (a view with a click listener, an input, a list row) has a size, lies on the screen once scrolled to, and
 * a touch at its centre reaches it. The walk itself goes by touch.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest extends AppTest {
    private final List<String> faults = new ArrayList<>();

    @Test
    public void walkFromTheStartByTouch() {
        Users.User u = Users.approved();
        start(BeginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginActivity login = next(LoginActivity.class);
        usable(login.getWindow().getDecorView());
        tap(login.findViewById(R.id.layout_activity_login_and_register_language));
        usableAndClose(waitForDialog("the language list"));
        tap(login.findViewById(R.id.layout_fragment_login_country));
        usableAndClose(waitForDialog("the country codes"));
        tap(login.findViewById(R.id.tv_fragment_login_forget_password));
        usableAndFinish(next(MobileAndCodeActivity.class));
        tap(login.findViewById(R.id.layout_register));
        usableAndFinish(next(RegisterEmailActivity.class));
        tap(login.findViewById(R.id.et_fragment_login_mobile));
        ((EditText) login.findViewById(R.id.et_fragment_login_mobile)).setText(u.mobile);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(u.password);
        tap(login.findViewById(R.id.btn_activity_login_sure));
        MainActivity main = next(MainActivity.class);
        TabWidget tabs = tabBar(main.findViewById(android.R.id.tabhost));
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tap(tabs.getChildTabViewAt(i));
            usable(main.getWindow().getDecorView());
        }
        tap(main.findViewById(R.id.layout_deposit));
        usableAndFinish(next(CoinListActivity.class));
        tap(tabs.getChildTabViewAt(2));
        tap(main.findViewById(R.id.layout_fragment_me_settings));
        usableAndFinish(next(SettingsActivity.class));
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Robolectric's TabHost adds each tab's view to the host itself, over the content; Android adds it to the
     * TabWidget, with the widget's own layout and click listener. Moves them there.
     */
    private static TabWidget tabBar(TabHost host) {
        while (host.getChildCount() > 1) {
            View tab = host.getChildAt(1);
            host.removeViewAt(1);
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            host.getTabWidget().addView(tab);
        }
        return host.getTabWidget();
    }

    private void usableAndFinish(Activity activity) {
        usable(activity.getWindow().getDecorView());
        activity.finish();
    }

    private void usableAndClose(Dialog dialog) {
        usable(dialog.getWindow().getDecorView());
        dialog.dismiss();
        waitFor("the dialog to close", () -> true);
    }

    /** Every control shown under root is usable. */
    private void usable(View root) {
        waitFor("the screen to settle", () -> true);
        check(root, root);
    }

    private void check(View root, View view) {
        // a pager's other pages come on screen by a swipe, and the pager hands each touch to its page
        if (!view.isShown() || view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX()) {
            return;
        }
        if (!(view instanceof ViewPager) && (view.hasOnClickListeners() || view instanceof EditText || row(view))) {
            try {
                reach(root, view, false);
            } catch (AssertionError fault) {
                faults.add(root.getContext().getClass().getSimpleName() + ": " + fault.getMessage());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps a control by touch: it must be usable, and the touch goes through the window as a finger's would. */
    private void tap(View view) {
        waitFor("the screen to settle", () -> true);
        reach(view.getRootView(), view, true);
        waitFor("the tap", () -> true);
    }

    private void reach(View root, View view, boolean click) {
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), Math.min(view.getHeight(), root.getHeight())), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect();
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + Math.min(view.getHeight(), root.getHeight()) / 2;
        assertTrue(name + " is off the screen at " + x + "," + y, view.getGlobalVisibleRect(shown) && shown.contains(x, y)
                && x < root.getWidth() && y < root.getHeight() && root.getWidth() <= 360 * root.getResources().getDisplayMetrics().density);
        // a control the screen has switched off for now is still to be reached: switch it on for the touch
        boolean enabled = view.isEnabled();
        boolean clickable = view.isClickable();
        if (!click) {
            view.setEnabled(true);
            view.setClickable(true);
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50));
        boolean reached = pressed(view);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, click ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        if (!click) {
            view.setEnabled(enabled);
            view.setClickable(clickable);
        }
        assertTrue(name + " is not reached by a touch at " + x + "," + y, reached);
    }

    /** A row of a list that the user can pick (not a header the list keeps folded). */
    private static boolean row(View view) {
        if (!(view.getParent() instanceof AbsListView)) {
            return false;
        }
        AbsListView list = (AbsListView) view.getParent();
        int position = list.getPositionForView(view);
        return position != AdapterView.INVALID_POSITION && list.getAdapter().isEnabled(position);
    }

    /** The touch reached the view when it, or a control inside it, shows as pressed. */
    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
