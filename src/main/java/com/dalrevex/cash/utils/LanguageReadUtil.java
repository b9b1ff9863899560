/*
 * Maps between language codes and Locales, and reads and writes language packs and translated
 * strings through PreferencesUtils, keyed by a language type. A pack is saved per type together
 * with its flag and version. getString looks up a saved translation for the app's current
 * language, then falls back to the app's string resources.
 */
package com.dalrevex.cash.utils;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

public class LanguageReadUtil {

    public static String replaceLast(String text, String regex, String replacement) {
        // The text is matched literally, not as a regular expression: replaceLast("a.b.c", ".",
        // "-") gives "a.b-c". Text with no match is returned unchanged.
        int lastIndex = text.lastIndexOf(regex);
        if (lastIndex == -1) {
            return text;
        }

        String beginString = text.substring(0, lastIndex);
        String finalString = text.substring(lastIndex + regex.length());
        return beginString + replacement + finalString;
    }

    public static String getKey(String language) {
        // Maps "zh" to "zh-Hant", keeps "en" and upper-cases anything else, so "pt" becomes "PT".
        // A null argument throws NullPointerException in the switch.
        switch (language) {
            case "zh":
                return "zh-Hant";
            case "en":
                return "en";
            default:
                return language.toUpperCase();
        }
    }

    public static Locale getLocale(String languageKey) {
        // Keys are matched case-sensitively. "ZH" gives Traditional Chinese (zh_TW) and "EN-US"
        // gives Locale.US; any other key becomes a language-only Locale, so "FR" gives "fr" with
        // no country.
        switch (languageKey) {
            case "ZH":
                return Locale.TRADITIONAL_CHINESE;
            case "EN-US":
                return Locale.US;
            case "PT-PT":
                return new Locale("pt-PT");
            default:
                return new Locale(languageKey.toLowerCase());
        }
    }

    public static String getSavedLanguageVersion(Context context) {
        return PreferencesUtils.getLanguageString(context, "LANGUAGE_SAVE_VERSION", "0");
    }
    public static String getSavedLanguageVersion(Context context, String type) {
        return PreferencesUtils.getLanguageString(context, "LANGUAGE_SAVE_VERSION", "0", type);
    }

    public static String getSavedLanguage(Context context) {
        return PreferencesUtils.getLanguageString(context, "LANGUAGE_NATIONAL_FLAG", "");
    }
    public static String getSavedLanguageDefault(Context context, String defaultStr) {
        return PreferencesUtils.getLanguageString(context, "LANGUAGE_NATIONAL_FLAG", defaultStr, defaultStr);
    }
    public static String getSavedLanguage(Context context, String type) {
        return PreferencesUtils.getLanguageString(context, "LANGUAGE_NATIONAL_FLAG", "", type);
    }

    /**
     * One key holds the language list JSON for all types; getLanguageTypes parses it.
     */
    public static String getSavedLanguageList(Context context) {
        return PreferencesUtils.getString(context, "LANGUAGE_SUPPORT_LIST", "");
    }
    public static boolean saveLanguageList(Context context, String json) {
        return PreferencesUtils.putString(context, "LANGUAGE_SUPPORT_LIST", json);
    }

    /**
     * 需要type拼接在key的后面
     * @param context
     * @param map
     * @param type
     * @param version
     * @return
     */
    public static boolean saveLanguage(Context context, Map map, String type, String version) {
        // Null or empty data, or an empty type, returns false before anything is written.
        if (map == null || map.isEmpty() || StringUtil.isEmpty(type)) {
            return false;
        }

        // PreferencesUtils.clean runs for this type before the flag, version and map are written.
        PreferencesUtils.clean(context, type);

        PreferencesUtils.putLanguageString(context, "LANGUAGE_NATIONAL_FLAG", type, type);
        PreferencesUtils.putLanguageString(context, "LANGUAGE_SAVE_VERSION", version, type);
        PreferencesUtils.putLanguageMap(context, map, type);

        return true;
    }
    public static boolean saveLanguage(Context context, Map map, String type) {
        if (map == null || map.isEmpty() || StringUtil.isEmpty(type)) {
            // On invalid input this variant calls PreferencesUtils.clean with 3 before returning
            // false, unlike the four-argument one.
            PreferencesUtils.clean(context, 3);
            return false;
        }

        PreferencesUtils.putLanguageString(context, "LANGUAGE_NATIONAL_FLAG", type);
        PreferencesUtils.putLanguageMap(context, map, type);

        return true;
    }

    public static void saveString(Context context, String text, String value, String type) {
        // Translated strings are stored with a "STRING_" prefix, so text "login" is kept under
        // "STRING_login".
        PreferencesUtils.putLanguageString(context, "STRING_" + text, value, type);
    }
    public static void saveString(Context context, String text, String value) {
        PreferencesUtils.putLanguageString(context, "STRING_" + text, value);
    }

    public static String getString(Context context, String text) {
        if (context == null) {
            return "";
        }
        // The lookup uses the app's current language as the type.
        String s = PreferencesUtils.getLanguageString(context, "STRING_" + text, "", LanguageUtil.getAppLocaleLanguage());
        if (StringUtil.isEmpty(s)) {
            String packageName = context.getPackageName();
            // Falls back to a string resource whose name equals text. getIdentifier gives 0 when
            // there is none, and then the empty saved value is returned.
            int resId = context.getResources().getIdentifier(text, "string", packageName);
            if (resId > 0) {
                try {
                    String result = context.getString(resId);
                    return result;
                } catch (Exception e) {
                    return "";
                }
            }
            return s;
        } else {
            return s;
        }
    }
}
