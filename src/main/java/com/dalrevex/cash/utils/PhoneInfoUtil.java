/*
 * Collects device facts for the app: a flattened device report built from the PhoneInfo singleton
 * and Build fields, screen and status bar sizes, and the version code and name from the package
 * manager. It also scales view sizes from PhoneInfo's stored screen values. Version lookups fall
 * back to StaticArguments constants when the package is not found.
 */
package com.dalrevex.cash.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalrevex.cash.constants.StaticArguments;
import com.dalrevex.cash.datas.PhoneInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PhoneInfoUtil {
    public static String getMobileInfo() {
        //返回手机的一些当前配置和网络信息，记录等等
        Map map = new HashMap<>();
        // Values come from the PhoneInfo singleton, so longitude and latitude are whatever
        // LocationUtil last stored there.
        map.put("mobileID", PhoneInfo.getPhoneInfo().getImei());
        map.put("temNo", PhoneInfo.getPhoneInfo().getImsi());

        map.put("appVersion", PhoneInfo.getPhoneInfo().getVersionCode() + "");
        // Brand and model are joined without a separator, so brand "abc" and model "X1" give
        // "abcX1".
        map.put("mobileType", PhoneInfoUtil.phoneBrand() + PhoneInfoUtil.phoneType());
        map.put("sysVersion", PhoneInfoUtil.systemVersion());
        map.put("longitude", PhoneInfo.getPhoneInfo().getLongitude());
        map.put("latitude", PhoneInfo.getPhoneInfo().getLatitude());
        map.put("timeZone", Util.getTimeZone());//时区;
        map.put("appTime", DateUtil.getSystemFormatTime());
        map.put("appName", "union.cash");

        // 去除组装后JSON中的双引号
        return JsonUtil.assemblyJson(map).replace("\"", "");
    }

    //获取手机型号
    public static String phoneType() {
        // MODEL is a static field read through an instance, so the value is the same as
        // Build.MODEL.
        Build build = new Build();
        return build.MODEL;
    }

    //获取手机品牌
    public static String phoneBrand() {
        Build build = new Build();
        return build.BRAND;
    }

    //获取系统版本
    public static String systemVersion() {
        return Build.VERSION.RELEASE;//获取系统版本
    }

    //获取手机高度
    @SuppressWarnings("deprecation")
    public static int getWinHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    //获取手机宽度
    @SuppressWarnings("deprecation")
    public static int getWinWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    //获取状态栏的高度
    public static int getStatusHeight(Activity activity) {
        int result = 0;
        Resources resources = activity.getResources();
        // The identifier is looked up by name in the platform's android package at run time.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    //获取状态栏高度
    public static int getStateBar2(Activity activity) {
        //通过反射class，去获取顶部.
        int statusHeight = 0;
        Class<?> atClass;
        try {
            // Reads the status bar dimen id by reflection on the platform's internal R class. Any
            // failure falls back to 20 dp scaled by the display density and rounded up, so density
            // 2.75 gives 55 pixels.
            atClass = Class.forName("com.android.internal.R$dimen");
            Object obj = atClass.newInstance();
            Field field = atClass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(x);
            return statusHeight;
        } catch (Exception e) {
            e.printStackTrace();
            double ceil = Math.ceil(20 * activity.getResources().getDisplayMetrics().density);
            return Double.valueOf(ceil).intValue();
        }
    }


    //获取当前的版本号
    public static int getVerCode(Context context) {
        int verCode = StaticArguments.APP_VERSION_CODE;
        try {
            // If the package cannot be found, the StaticArguments.APP_VERSION_CODE value set above
            // is returned.
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }


    /**
     * Passes PhoneInfo's getHeight_33 value and defaultHigh to Util.stringMultiply, then passes
     * that result with "33" to Util.stringDivideInt. All operands travel as strings.
     */
    public static int setHeight(String defaultHigh) {
        //设置相对应的高度
        return Util.stringDivideInt(Util.stringMultiply(PhoneInfo.getPhoneInfo().getHeight_33()+"", defaultHigh)+"", "33");
    }

    /**
     * Same scheme as setHeight, using getWidth_50 and the divisor "50".
     */
    public static int setWidth(String defaultWidth) {
        //给View设置的宽度
        return Util.stringDivideInt(Util.stringMultiply(PhoneInfo.getPhoneInfo().getWidth_50()+"", defaultWidth)+"", "50");

    }

    //获取当前的版本
    public static String getVerName(Context context) {
        // StaticArguments.APP_VERSION_NAME is kept when the package lookup fails.
        String versionName = StaticArguments.APP_VERSION_NAME;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
