/*
 * Keeps the app's display language in step with a language and country stored in preferences under
 * APP_LANGUAGE and APP_COUNTRY, together with an APP_LANGUAGE_SETTING flag. The changeLanguage
 * overloads build a Locale, write it into the current Resources configuration through
 * changeAppLanguage and setLanguage, and save it. attachBaseContext, the activity callback and
 * getAppLocaleLanguage later read the saved values back and reapply them when the app locale no
 * longer matches. getAppLocale reads the active locale from the configuration, and the static
 * isOnlyChinese switch makes the readers report Chinese instead. All state here is static and
 * shared across the process.
 */
package com.dalrevex.cash.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.dalrevex.cash.manger.MyApplication;

import java.util.Locale;

public class LanguageUtil {
    /**
     * 切换语言
     * 1，或不传此项,允许切换语言;
     * 2,传此项，不允许切换语言
     */
    private static int changeLanguageFlag = 0;

    /**
     * Setting 2 makes all three changeLanguage overloads return at once. Any other value,
     * including the initial 0, allows changes, and the flag applies to the whole process rather
     * than to one context.
     */
    public static void setChangeLanguageFlag(int changeLanguageFlag) {
        LanguageUtil.changeLanguageFlag = changeLanguageFlag;
    }

    /**
     * 切换app语言
     */
    public static void changeLanguage(Context context, String language) {
        if (changeLanguageFlag == 2) {
            return;
        }
        // A null or empty language does nothing. Otherwise the language alone makes a locale with
        // an empty country, so "en" saves APP_LANGUAGE=en and an empty APP_COUNTRY.
        if (!TextUtils.isEmpty(language)) {
            Locale locale = new Locale(language);
            // The flag is written before the locale is applied, and changeAppLanguage then saves
            // the locale because isSaveLocal is true.
            PreferencesUtils.putBoolean(context, "APP_LANGUAGE_SETTING", true);
            changeAppLanguage(context, locale, true);
        }
    }

    /**
     * 根据语言和国家切换app语言
     */
    public static void changeLanguage(Context context, String language, String country) {
        if (changeLanguageFlag == 2) {
            return;
        }
        // Proceeds when either part is non-empty, so ("en", "") yields Locale en with no country.
        // A null part still reaches the Locale constructor, which throws NullPointerException for
        // null arguments.
        if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(country)) {
            Locale locale = new Locale(language, country);
            PreferencesUtils.putBoolean(context, "APP_LANGUAGE_SETTING", true);
            changeAppLanguage(context, locale, true);
        }
    }


    /**
     * 根据语言和国家切换app语言
     *
     * @param flag 是否记录为app语言设置
     */
    public static void changeLanguage(Context context, String language, String country, boolean flag) {
        if (changeLanguageFlag == 2) {
            return;
        }
        if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(country)) {
            Locale locale = new Locale(language, country);
            // Unlike the other overloads, here the caller decides the APP_LANGUAGE_SETTING flag.
            // The locale itself is still saved, because changeAppLanguage is given isSaveLocal
            // true.
            PreferencesUtils.putBoolean(context, "APP_LANGUAGE_SETTING", flag);
            changeAppLanguage(context, locale, true);
        }
    }

    /**
     * 判断SDK版本，改变app的语言
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean isSaveLocal) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLanguage edits the Configuration object held by these Resources, and
        // updateConfiguration then pushes the edited object back so resource lookups use the new
        // locale.
        setLanguage(context, locale, configuration);
        resources.updateConfiguration(configuration, metrics);

        // Locale.setDefault changes the default for the whole process, not just for this context.
        // Any exception in this block is swallowed, so the save below still runs.
        try {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            context.createConfigurationContext(configuration);
        } catch (Exception e) {
        }
        // Callers that only restore an already stored locale pass false, so the preferences are
        // not rewritten.
        if (isSaveLocal) {
            saveLanguageSetting(context, locale);
        }
    }

    private static void setLanguage(Context context, Locale locale, Configuration configuration) {
        // sdk 24开始
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the locale list is replaced by a single entry, so getAppLocale,
            // which reads the first list entry, returns exactly this locale.
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(new Locale[]{locale}));
            context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
        }
    }

    /**
     * Updates the given context's resources in place and returns the same object, so it can wrap a
     * base context.
     */
    public static Context attachBaseContext(Context context) {
        String language = PreferencesUtils.getString(context, "APP_LANGUAGE", "");
        String country = PreferencesUtils.getString(context, "APP_COUNTRY", "");
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getAppLocale(context);
        //存在存储的语言&&并存储的语言存在变化
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country) && !isSameLocal(locale, language, country)) {
            Locale resultLocale = new Locale(language, country);
            setLanguage(context, resultLocale, configuration);
        } else {
            setLanguage(context, locale, configuration);
        }
        resources.updateConfiguration(configuration, metrics);
        return context;
    }

    /**
     * 存储的语言与app当前语言相比较，是否一样
     */
    public static boolean isSameWithSetting(Context context) {
        Locale locale = getAppLocale(context);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String spLanguage = PreferencesUtils.getString(context, "APP_LANGUAGE", "");
        String spCountry = PreferencesUtils.getString(context, "APP_COUNTRY", "");
        // Only the language decides the result, and the country values read above do not, so en_US
        // and en_GB count as the same.
        return language.equals(spLanguage);
    }

    /**
     * 判定与app当前语言与当前语言、国家是否相同
     */
    public static boolean isSameLocal(Locale locale, String language, String country) {
        String Language = locale.getLanguage();
        String Country = locale.getCountry();
        // String.equals is case-sensitive. Locale returns lowercase languages and uppercase
        // countries, so values saved by saveLanguageSetting compare correctly, while a
        // hand-written "us" would not match "US".
        if (Language.equals(language) && Country.equals(country)) {
            return true;
        }
        return false;
    }

    /**
     * 保持语言设置选项到本地
     */
    public static void saveLanguageSetting(Context context, Locale locale) {
        PreferencesUtils.putString(context, "APP_LANGUAGE", locale.getLanguage());
        PreferencesUtils.putString(context, "APP_COUNTRY", locale.getCountry());
    }

    /**
     * 获取当前app语言（返回local）
     */

    public static Locale getAppLocale() {
        // Uses the application context, so the result reflects the application's resources rather
        // than any one activity's.
        return getAppLocale(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * 获取当前语言key
     */
    public static String getAppLocaleLanguageKey() {
        return LanguageReadUtil.getKey(getAppLocaleLanguage());
    }

    /**
     * 获取当前的语言
     */
    public static String getAppLocaleLanguage() {
        if (isOnlyChinese) return Locale.CHINESE.getLanguage();
        String language = "";
        // When a language was explicitly set and the app language no longer matches it, this
        // getter reapplies the stored locale as a side effect. It does not save again, and it
        // returns the stored language.
        if (PreferencesUtils.getBoolean(MyApplication.getInstance().getApplicationContext(), "APP_LANGUAGE_SETTING") && !isSameWithSetting(MyApplication.getInstance().getApplicationContext())) {
            Locale resultLocale = new Locale(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), "APP_LANGUAGE", ""), PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), "APP_COUNTRY", ""));
            changeAppLanguage(MyApplication.getInstance().getApplicationContext(), resultLocale, false);
            language = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), "APP_LANGUAGE", "");
        } else {
            language = getAppLocale(MyApplication.getInstance().getApplicationContext()).getLanguage();
        }
        return language;
    }

    /**
     * 获取当前app语言
     */
    public static Locale getAppLocale(Context context) {
        // With isOnlyChinese true, every reader reports Chinese (zh_CN) regardless of the
        // configuration.
        if (isOnlyChinese) return new Locale(Locale.CHINESE.getLanguage(), Locale.CHINA.getCountry());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * 当前app语言是否为中文(适用多语言版本)
     */
    public static boolean isChinese(Context context) {
        if (isOnlyChinese) return true;
        String language = getAppLocale(context).getLanguage();
        boolean isZh = false;
        if (!StringUtil.isEmpty(language)) {
            // Matches when the language code is "zh", which is the language of both Locale.CHINA
            // and Locale.CHINESE.
            if (language.equals(Locale.CHINA.getLanguage()) || language.equals(Locale.CHINESE.getLanguage()) || language.equals(Locale.SIMPLIFIED_CHINESE) || language.equals(Locale.TRADITIONAL_CHINESE)) {
                isZh = true;
            }
        }
        return isZh;
    }

    /**
     * 根据语言代码，当前语言是否是中文(适用多语言版本)
     *
     * @param language 语言代码
     */
    public static boolean isChinese(String language) {
        boolean isChinese = false;
        if (!StringUtil.isEmpty(language)) {
            // Only an exact "zh" matches, so "zh-CN", "ZH" and "" all return false.
            if (language.equals(Locale.CHINA.getLanguage())) {
                isChinese = true;
            }
        }
        return isChinese;
    }

    /**
     * 获取系统当前语言环境
     */
    public static LocaleListCompat getSystemLanguage() {
        // Reads the device-wide configuration from Resources.getSystem, so in-app locale changes
        // made above do not show up here.
        Configuration configuration = Resources.getSystem().getConfiguration();
        return ConfigurationCompat.getLocales(configuration);
    }

    /**
     * When true, getAppLocale, getAppLocaleLanguage and both uses in isChinese report Chinese
     * without consulting the configuration.
     */
    private static boolean isOnlyChinese = false;//是否仅支持中文版本,true为仅支持中文

    //活动生命周期回调
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Takes effect only once this object is registered with the Application. On each activity
        // creation it reapplies the stored locale to that activity when both parts are stored and
        // the language differs, without saving again.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String language = PreferencesUtils.getString(activity, "APP_LANGUAGE", "");
            String country = PreferencesUtils.getString(activity, "APP_COUNTRY", "");
            if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country) && !isSameWithSetting(activity)) {
                Locale resultLocale = new Locale(language, country);
                changeAppLanguage(activity, resultLocale, false);
            }
        }

        // The remaining lifecycle callbacks do nothing.
        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

}
