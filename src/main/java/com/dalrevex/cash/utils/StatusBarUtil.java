/*
 * Adjusts the status bar: its colour, whether its icons are drawn dark for a light background, and
 * the top inset height to reserve. Separate paths serve different API levels: the decor view's
 * system UI flag on API 23 and later, WindowInsetsController on API 30 and later, and the AndroidX
 * compat controller otherwise. getStatusHeight falls back to PhoneInfo's stored status bar height
 * whenever cutout data is unavailable.
 */
package com.dalrevex.cash.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;

public class StatusBarUtil {


    /**
     * Only the icon appearance is set here: dark status bar icons when hex is true, light ones
     * when false.
     */
    public static void setStatusBarColor1(Window w, int color, boolean hex) {
        WindowInsetsControllerCompat mInsets = ViewCompat.getWindowInsetsController(w.getDecorView());
        if (mInsets != null) {
            LogUtil.log("WindowInsetsControllerCompat!=null");
            mInsets.setAppearanceLightStatusBars(hex);
        }else {
            LogUtil.log("WindowInsetsControllerCompat=null");
        }
    }

    /**
     * 取刘海屏安全区域与状态栏高度中的最大值
     * @return
     */
    public static int getStatusHeight(Activity activity) {
        // Cutout insets exist from API 28 (P); older devices and a null activity use the stored
        // height.
        if (activity==null||Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return PhoneInfo.getPhoneInfo().getStatusBarHeight();
        }
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null||activity.getWindow().getDecorView().getRootWindowInsets() == null) {
            return PhoneInfo.getPhoneInfo().getStatusBarHeight();
        }
        DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
        if (displayCutout != null) {
            int bottomHeight =displayCutout.getSafeInsetBottom();
            int topHeight = displayCutout.getSafeInsetTop();
            int leftHeight = displayCutout.getSafeInsetLeft();
            int rightHeight = displayCutout.getSafeInsetRight();
            // The largest of the four safe insets and the stored height wins; e.g. a top cutout
            // inset of 80 px with a stored 63 px gives 80.
            int statusHeight = Math.max(Math.max(Math.max(Math.max(bottomHeight,topHeight),leftHeight),rightHeight),PhoneInfo.getPhoneInfo().getStatusBarHeight());
            LogUtil.log("statusHeight="+statusHeight);
            return statusHeight;
        }else {
            return PhoneInfo.getPhoneInfo().getStatusBarHeight();
        }
    }


    /**
     * hex true sets the light-status-bar flag so icons turn dark; false clears just that bit,
     * keeping the other flags in vis.
     */
    public static void setStatusBarColor(Window w, int color, boolean hex) {
        try {
            //设置状态栏颜色
            w.setStatusBarColor(color);
            if (Build.VERSION.SDK_INT >= 23) {
                int vis = w.getDecorView().getSystemUiVisibility();
                // 0x2000: SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (hex) {
                    vis |= 0x2000;
                    w.getDecorView().setSystemUiVisibility(vis);
                } else {
                    vis &= ~0x2000;
                    w.getDecorView().setSystemUiVisibility(vis);
                }
            }
        } catch (Exception e) {
            LogUtil.log(!StringUtil.isEmpty(e.getMessage())?e.getMessage():"setStatusBarColor_Exception");
        }
    }

  public static void changeStatusFontColor(Activity activity,View view,boolean isDarkBG){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // A type of 0 under the light-status-bar mask clears that appearance, giving light
            // icons; the mask limits the change to this one bit.
            int type = 0;
            if(isDarkBG){//黑字
                type = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            }
            activity.getWindow().getInsetsController().setSystemBarsAppearance(type,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }else{
            try {
                ViewCompat.getWindowInsetsController(view).setAppearanceLightStatusBars(isDarkBG);
            } catch (Exception e) {
                // If the compat call throws, the bar falls back to white with dark icons via
                // setStatusBarColor.
                setStatusBarColor(activity.getWindow(),activity.getResources().getColor(R.color.white),true);
            }
        }
    }
  
}
