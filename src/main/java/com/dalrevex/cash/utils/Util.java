/*
 * Static helpers for an Android money app: decimal arithmetic and formatting on numeric strings,
 * card-number masking, trade-type labels and icons, Base64 and MD5 strings, keyboard and
 * process-state checks, a GMT offset label, fingerprint support and a bank-name lookup from a
 * bundled JSON asset. Nearly every arithmetic helper passes each operand through isNumberEmpty,
 * which turns a comma into a dot and maps empty or unparsable text to "0", then works in
 * BigDecimal and converts to double, float, int or long only at the end. The formatting helpers
 * build on that arithmetic. setHeight, setTextSize and setWidth scale design values by screen
 * metrics held in the shared PhoneInfo singleton, which isInChina also reads and may refill. No
 * state is kept here; isRunForeground is the one method that needs an instance to be called.
 */
package com.dalrevex.cash.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.services.GetLocationService;
import com.dalrevex.cash.services.XGRegisterService;
import com.dalrevex.cash.views.MainItemLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Util {
    /**
     * 去除字符串末尾所有的0和点
     */
    public static String deleteZeroAndPoint(String str) {
        // Null or empty input gives "" rather than null, so callers can chain string calls on the
        // result.
        if (StringUtil.isEmpty(str)) {
            return "";
        }

        // Only text with a dot loses trailing zeros, one per recursive call: "12.500" becomes
        // "12.50" and then "12.5", while "100" is returned as is because it has no dot.
        if (str.contains(".") && str.endsWith("0")) {
            return deleteZeroAndPoint(str.substring(0, str.length() - 1));
        } else if (str.endsWith(".")) {
            // Reached when the zeros have run out up to the dot, as in "10.0" to "10." to "10";
            // removing the dot leaves the integer part.
            return str.replace(".", "");
        }
        return str;
    }

    /**
     * Decides from the coordinates held in PhoneInfo whether the device lies inside a fixed box,
     * latitude 3.51 to 53.33 and longitude 73.33 to 135.05, bounds included. For example latitude
     * 31.2 with longitude 121.5 passes, while the 0/0 pair fails because 0 is below 3.51.
     */
    public static boolean isInChina() {
        boolean isInChina;

        // Coordinates count as unusable when both are exactly zero or either string form contains
        // "4.9E"; only then is the fallback below attempted.
        if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0
                || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E")
                || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {

            // The fallback copies the values cached under GPS_LATITUDE1 and GPS_LONGITUDE1 (0 when
            // absent) into PhoneInfo, asks LocationUtil for a fix and starts GetLocationService;
            // any exception is swallowed so the box test still runs.
            try {
                PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(MyApplication.getInstance()
                        .getApplicationContext(), "GPS_LATITUDE1", 0));
                PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(MyApplication.getInstance()
                        .getApplicationContext(), "GPS_LONGITUDE1", 0));
                LocationUtil.getInstance(MyApplication.getInstance().getApplicationContext()).getLngAndLat();

                MyApplication.getInstance().getApplicationContext().startService(
                        new Intent(MyApplication.getInstance().getApplicationContext(), GetLocationService.class));

            } catch (Exception e) {
            }

            // The box test reads PhoneInfo again after the fallback, so it uses whatever those
            // steps left there, such as the cached pair.
            isInChina = 3.51 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 53.33
                    && PhoneInfo.getPhoneInfo().getDouLongitude() >= 73.33 && PhoneInfo.getPhoneInfo().getDouLongitude() <= 135.05;
        } else {
            isInChina = 3.51 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 53.33
                    && PhoneInfo.getPhoneInfo().getDouLongitude() >= 73.33 && PhoneInfo.getPhoneInfo().getDouLongitude() <= 135.05;
        }

        return isInChina;
    }

    /**
     * A null or empty array gives false; otherwise matching uses equals through List.contains, so
     * a null mResult matches only a null element.
     */
    public static boolean containList(String[] mList, String mResult) {
        if (mList != null && mList.length >= 1) {
            return Arrays.asList(mList).contains(mResult);
        }

        return false;
    }

    /**
     * The activity only supplies the context for the explicit intent that starts
     * XGRegisterService.
     */
    public static void startXGService(Activity activity) {
        Intent service = new Intent().setClass(activity, XGRegisterService.class);
        activity.startService(service);
    }

    /**
     * Scales a design size s by getHeight_33 / 33: the product is formed first, then
     * stringDivideInt divides by 33, rounds half-up to two places and drops the fraction. With
     * getHeight_33 at 66 and s "20", 66 × 20 = 1320 and 1320 / 33 = 40. An unparsable s counts as
     * 0.
     */
    public static int setHeight(String s) {
        return Util.stringDivideInt(Util.stringMultiply("" + PhoneInfo.getPhoneInfo().getHeight_33(), s)
                + "", "33");
    }

    /**
     * Same scaling against getTxt_size_18 and 18: with 27 and s "12", 27 × 12 = 324 and 324 / 18 =
     * 18.
     */
    public static int setTextSize(String s) {
        return Util.stringDivideInt(Util.stringMultiply("" + PhoneInfo.getPhoneInfo().getTxt_size_18(), s)
                + "", "18");
    }

    /**
     * Same scaling against getWidth_50 and 50: with 75 and s "10", 75 × 10 = 750 and 750 / 50 =
     * 15.
     */
    public static int setWidth(String s) {
        return Util.stringDivideInt(Util.stringMultiply("" + PhoneInfo.getPhoneInfo().getWidth_50(), s)
                + "", "50");
    }

    public static void setStatus(MainItemLayout mainItemLayoutView, String status) {
        setStatus(mainItemLayoutView, status, false);
    }

    /**
     * Every path makes the status visible and sets a color and a localized text: "0" gives the
     * blue wait-review text, "1" the green review-passed text, and empty, "2" or any other value
     * the yellow wait-complete text.
     */
    public static void setStatus(MainItemLayout mainItemLayoutView, String status, boolean isOthersTradeType) {
        if (StringUtil.isEmpty(status)) {
            mainItemLayoutView.setShowStatus(true);
            mainItemLayoutView.setStatusColor(R.color.text_yellow);
            mainItemLayoutView.setStatusTxt(LanguageReadUtil.getString(mainItemLayoutView.getContext(), "base_info_status_wait_complete"));
            return;
        }

        if ("0".equals(status)) {
            mainItemLayoutView.setShowStatus(true);
            mainItemLayoutView.setStatusColor(R.color.main_blue);
            mainItemLayoutView.setStatusTxt(LanguageReadUtil.getString(mainItemLayoutView.getContext(), "base_info_status_wait_review"));

        } else if ("1".equals(status)) {
            mainItemLayoutView.setShowStatus(true);
            mainItemLayoutView.setStatusColor(R.color.text_green);
            mainItemLayoutView.setStatusTxt(LanguageReadUtil.getString(mainItemLayoutView.getContext(), "base_info_status_review_pass"));

        } else if ("2".equals(status)) {
            mainItemLayoutView.setShowStatus(true);
            mainItemLayoutView.setStatusColor(R.color.text_yellow);
            mainItemLayoutView.setStatusTxt(LanguageReadUtil.getString(mainItemLayoutView.getContext(), "base_info_status_wait_complete"));

        } else {
            mainItemLayoutView.setShowStatus(true);
            mainItemLayoutView.setStatusColor(R.color.text_yellow);
            mainItemLayoutView.setStatusTxt(LanguageReadUtil.getString(mainItemLayoutView.getContext(), "base_info_status_wait_complete"));
        }
    }

    /**
     * Maps a trade type code to a localized label; codes not listed, "300" among them, give "". A
     * null type throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static String getTradeTypeName(Context mContext, String type) {
        LogUtil.log("getTradeTypeName:type=" + type);
        String name = "";

        switch (type) {
            case "120":
                name = LanguageReadUtil.getString(mContext, "main_deposit");
                break;
            case "110":
                name = LanguageReadUtil.getString(mContext, "main_withdraw");
                break;
            case "100":
                name = LanguageReadUtil.getString(mContext, "card_charge");
                break;
            case "200":
                name = LanguageReadUtil.getString(mContext, "trade_type_settlement");
                break;
            // "130" and "122" share the exchange-in label, while "123" gets exchange-out.
            case "130":
                name = LanguageReadUtil.getString(mContext, "trade_type_currency_exchange_in");
                break;
            case "122":
                name = LanguageReadUtil.getString(mContext, "trade_type_currency_exchange_in");
                break;
            case "123":
                name = LanguageReadUtil.getString(mContext, "trade_type_currency_exchange_out");
                break;
            case "500":
                name = LanguageReadUtil.getString(mContext, "trade_type_fee");
                break;
            case "151":
                name = LanguageReadUtil.getString(mContext, "trade_type_pay");
                break;
            case "121":
                name = LanguageReadUtil.getString(mContext, "trade_type_withdraw");
                break;
            // "127" and "600" both show the global fast title.
            case "127":
            case "600":
                name = LanguageReadUtil.getString(mContext, "global_fast_title");
                break;
        }

        return name;
    }

    /**
     * Picks the drawable for a trade type in the general list; the initial exchange icon is
     * overwritten on every path, since unknown codes reach the default deposit icon. A null type
     * throws as in getTradeTypeName.
     */
    public static int getTradeTypeIcon(String type) {
        LogUtil.log("getTradeTypeName:type=" + type);
        int resId = R.drawable.trade_type_exchange;

        switch (type) {
            case "120":
                resId = R.drawable.trade_type_deposit;
                break;

            // In this list "110" uses the incoming icon and "100" the outgoing one, while "120"
            // and "200" both use the deposit icon.
            case "110":
                resId = R.drawable.trade_type_in;
                break;

            case "100":
                resId = R.drawable.trade_type_out;
                break;

            case "200":
                resId = R.drawable.trade_type_deposit;
                break;

            case "122":
            case "123":
                resId = R.drawable.trade_type_exchange;
                break;

            case "130":
                resId = R.drawable.trade_type_buy;
                break;

            case "500":
                resId = R.drawable.trade_type_fee;
                break;

            case "151":
                resId = R.drawable.trade_type_payment;
                break;

            case "127":
            case "600":
                resId = R.drawable.trade_type_global;
                break;

            case "300":
                resId = R.drawable.trade_type_balance;
                break;

            case "121":
                resId = R.drawable.trade_type_withdraw;
                break;

            default:
                resId = R.drawable.trade_type_deposit;
                break;
        }

        return resId;
    }

    /**
     * Card-list variant: "120" and "110" both use the incoming icon, "100" and "121" the outgoing
     * one, and any unlisted code keeps the deposit icon set before the switch, as there is no
     * default branch.
     */
    public static int getCardTradeTypeIcon(String type) {
        LogUtil.log("getTradeTypeName:type=" + type);
        int resId = R.drawable.trade_type_deposit;

        switch (type) {
            case "120":
            case "110":
                resId = R.drawable.trade_type_in;
                break;

            case "100":
            case "121":
                resId = R.drawable.trade_type_out;
                break;

            case "122":
            case "123":
                resId = R.drawable.trade_type_exchange;
                break;

            case "130":
                resId = R.drawable.trade_type_buy;
                break;

            case "500":
                resId = R.drawable.trade_type_fee;
                break;

            case "151":
                resId = R.drawable.trade_type_payment;
                break;

            case "127":
            case "600":
                resId = R.drawable.trade_type_global;
                break;

            case "300":
                resId = R.drawable.trade_type_balance;
                break;
        }

        return resId;
    }

    /**
     * 字符串日期小于10则前面补0
     */
    public static String getDoubleWithString(String date) {
        // Only a single character is padded, so "7" becomes "07" while "12" and "123" come back
        // unchanged; null or empty gives "".
        if (StringUtil.isEmpty(date)) {
            date = "";
        } else if (date.length() == 1) {
            date = "0" + date;
        }

        return date;
    }

    /**
     * Bundle.getString with a default returns "" when the value is null or not stored as a String,
     * so numbers or booleans appear as "". A null bundle yields an empty map.
     */
    public static Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }

        for (String key : bundle.keySet()) {
            map.put(key, bundle.getString(key, ""));
        }

        return map;
    }

    /**
     * Treats the soft keyboard as shown when the decor view's height differs from the bottom of
     * the visible display frame by any amount; no threshold is applied, so any gap at all counts
     * as showing.
     */
    public static boolean isSoftShowing(Activity activity) {
        //获取当前根视图在屏幕上显示的大小
        int usableHeightNow = activity.getWindow().getDecorView().getHeight();

        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return usableHeightNow - r.bottom != 0;
    }


    /**
     * 判断程序是否在后台运行
     */
    public static boolean isRunBackground(Context context) {
        // Stops at the first process named after the package; only an importance of exactly
        // IMPORTANCE_BACKGROUND gives true, so other non-foreground levels return false, as does
        // finding no such process.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * 判断程序是否在前台运行
     */
    public boolean isRunForeground(Context context) {
        // Returns true only when a process named after the application package has importance
        // exactly IMPORTANCE_FOREGROUND; a null process list or no match gives false.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();// 获得运行在手机上的所有进程
        if (appProcesses == null) {

            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param bytes 需编码的byte 数组。
     * @return String编码后的字符串, 异常时编码字符串为空串""。
     * @discription：BASE64 加密
     */
    public static String base64Encode(byte[] bytes) {
        // Null input gives "" and so does an encoding exception. Base64.DEFAULT wraps long output
        // with line breaks; trim removes only the trailing break, so encodings longer than one
        // line keep their inner newlines.
        if (bytes == null) {
            return "";
        }

        String base64Encode = "";

        try {
            base64Encode = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return base64Encode.trim();
    }

    /**
     * @param text 待加密的内容。
     * @return String编码后的字符串, 异常时返回去除首尾空白的原字符串。
     * @discription：BASE64 加密
     */
    public static String base64Encode(String text) {
        // Encodes the text's bytes in the platform default charset, with the same line wrapping as
        // the byte overload; empty input gives "", and on an exception the trimmed input text
        // itself is returned.
        if (StringUtil.isEmpty(text)) {
            return "";
        }

        String base64Encode = "";
        try {
            base64Encode = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return text.trim();
        }

        return base64Encode.trim();
    }

    /**
     * 解码Base64字符串为UTF-8文本,解码失败时返回原字符串
     */
    public static String decodeSpecialStr(String str) {
        // Base64.decode throws IllegalArgumentException on malformed input, which is caught so the
        // original text comes back; bytes that are not valid UTF-8 do not throw but are replaced
        // with substitution characters by the String constructor.
        if (StringUtil.isEmpty(str)) {
            return "";
        }

        String data = "";

        try {
            byte[] jsonBytes = Base64.decode(str, Base64.DEFAULT);
            data = new String(jsonBytes, Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }

        return data;
    }

    /**
     * Removes the last character outside the address pattern [0-9a-zA-Z-,./ ], keeping the
     * allowed text on both sides of it.
     */
    public static void deleteDisallowedChar(Editable s) {
        // Only one character is removed per call, the disallowed one nearest the end; for "a#b$"
        // the result is "a#b", so text with several disallowed characters needs repeated calls.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (!String.valueOf(s.charAt(i)).matches("[0-9a-zA-Z-,./ ]")) {
                s.delete(i, i + 1);
                return;
            }
        }
    }

    /**
     * Flag 0 is the plain hide request; any exception, such as from a null view, is swallowed so
     * the caller continues.
     */
    public static void keyboardHide(Context context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * The view takes focus first so the input method has a focused target; SHOW_FORCED keeps the
     * keyboard up until it is hidden explicitly, for example through keyboardHide.
     */
    public static void keyboardShow(Context context, View v) {
        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Uses the raw offset, so daylight saving is ignored. Leading zeros of the hours and trailing
     * zeros of the minutes are then stripped, for example "GMT+08.00" becomes "GMT+8.".
     */
    public static String getTimeZone() {
        // The offset is built by createGmtOffsetString with "GMT" and a dot separator. Minus five
        // hours gives "GMT-05.00" and then "GMT-5."; plus five and a half hours gives "GMT+05.30"
        // and then "GMT+5.3"; a zero offset gives "GMT+00.00" and then "GMT+.".
        TimeZone tz = TimeZone.getDefault();
        String time = createGmtOffsetString(true, true, tz.getRawOffset());
        time = time.replaceAll("(?<=[+-])0+|0+$", "");
        return time;
    }

    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        // Integer division drops any seconds part of the offset, and the sign is taken from the
        // whole minutes. Example: 19800000 ms is 330 minutes, hours 5 and minutes 30, so
        // "GMT+05.30".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // Capacity 9 fits the full "GMT+hh.mm" form.
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(".");
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        // Left-pads with zeros up to count digits but never cuts a longer value: 5 becomes "05",
        // 123 stays "123".
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /*** 判断字符串是否是数字 */
    public static boolean isNumeric(String str) {
        // Only unsigned runs of ASCII digits pass; "-1", "1.5" and "12 34" return false.
        if (str == null || str.isEmpty()) {
            return false;
        } else {
            return str.matches("\\d+");
        }
    }

    /**
     * 获取银行号前6位和后4位，中间用*代替;同时每隔4个字符空一格
     */
    public static String getNumberFront6AndEnd4WithSpace(String rawNumberStr) {
        // Spaces are dropped before checking, and only all-digit input of at least six digits is
        // masked and regrouped; anything else comes back exactly as passed, spaces included.
        // Example: "6222 0212 3456 7890" becomes "622202******7890" and then "6222 02** ****
        // 7890".
        String result = rawNumberStr;

        if (StringUtil.isEmpty(rawNumberStr)) {
            return result;
        }
        rawNumberStr = rawNumberStr.replace(" ", "");
        if (!StringUtil.isEmpty(rawNumberStr) && rawNumberStr.length() >= 6 && isNumeric(rawNumberStr)) {
            result = rawNumberStr.substring(0, 6) + "******" + rawNumberStr.substring(rawNumberStr.length() - 4);
            result = get4Space(result);
        }

        return result;
    }

    /**
     * 获取银行号前6位和后4位，中间用*代替
     */
    public static String getNumberFront6AndEnd4(String rawNumberStr) {
        // Same masking as the spaced variant without regrouping: "6222021234567890" gives
        // "622202******7890"; non-numeric or shorter input is returned unchanged with its spaces.
        String result = rawNumberStr;

        if (StringUtil.isEmpty(rawNumberStr)) {
            return result;
        }

        rawNumberStr = rawNumberStr.replace(" ", "");
        if (!StringUtil.isEmpty(rawNumberStr) && rawNumberStr.length() >= 6 && isNumeric(rawNumberStr)) {
            result = rawNumberStr.substring(0, 6) + "******" + rawNumberStr.substring(rawNumberStr.length() - 4);
        }

        return result;
    }

    /**
     * 获取银行号前6位和后4位，中间用*代替
     */
    public static String getFront6AndEnd4(String rawNumberStr) {
        // Unlike the two masking helpers above, characters need not be digits, and input shorter
        // than six characters is returned with its spaces removed rather than as passed, so "12
        // 34" gives "1234".
        String result = rawNumberStr;

        if (StringUtil.isEmpty(rawNumberStr)) {
            return result;
        }

        rawNumberStr = rawNumberStr.replace(" ", "");
        result = rawNumberStr;
        if (!StringUtil.isEmpty(rawNumberStr) && rawNumberStr.length() >= 6) {
            result = rawNumberStr.substring(0, 6) + "******" + rawNumberStr.substring(rawNumberStr.length() - 4);
        }

        return result;
    }

    /**
     * 字符串每隔4个字符空一格
     */
    public static String get4Space(String rawCardNumber) {
        // Strings of one to four characters come back unchanged; longer ones are cut into groups
        // of four from the left, the last possibly shorter, so "123456789" becomes "1234 5678 9".
        // Existing spaces are kept and counted as characters.
        String result = rawCardNumber;
        if (StringUtil.isEmpty(rawCardNumber)) {
            return result;
        }

        if (rawCardNumber.length() >= 5) {
            StringBuilder builder = new StringBuilder();

            // 每4个字符输出一个空格
            for (int i = 0; i < rawCardNumber.length(); i += 4) {
                if (i > 0) {
                    builder.append(" ");
                }
                builder.append(rawCardNumber, i, Math.min(i + 4, rawCardNumber.length()));
            }

            result = builder.toString();
        }

        return result;
    }

    /**
     * 获取用*代替字符串里的非分隔符都替换成*，包括空格等特殊键
     */
    public static String getStarWithSeparator(String rawNumberStr) {
        if (StringUtil.isEmpty(rawNumberStr)) {
            return rawNumberStr;
        }

        return rawNumberStr.replaceAll("[^/]", "*");
    }

    /**
     * 计算MD5
     *
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static String calcMD5(String originalData) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        // Hashes the UTF-8 bytes of the input, turns the digest into hex with
        // StringUtil.bytesToHexStr and upper-cases it; the checked exceptions come from
        // MessageDigest.getInstance and getBytes.
        MessageDigest md = MessageDigest.getInstance("MD5");

        md.update(originalData.getBytes("UTF-8"));
        byte[] digest = md.digest();
        String strDesc = StringUtil.bytesToHexStr(digest);
        return strDesc.toUpperCase();
    }

    /**
     * @param md5Key  原始的md5值
     * @param preIdex 替换开始的位置
     * @param str     字符串
     * @return 返回新的md5码
     */
    public static String getNewMd5Key(String md5Key, int preIdex, String str) {
        // Strings shorter than 8 characters leave md5Key untouched. Otherwise the 7th, 5th, 3rd
        // and 1st characters counted from the end are joined and written over the four characters
        // starting at preIdex. For str "abcdefgh" this picks "bdfh", and md5Key "0123456789" with
        // preIdex 2 becomes "01bdfh6789". The result is logged before returning.
        int len = str.length();
        if (len < 8) {
            return md5Key;
        }

        String otherMd5Key = "" + str.charAt(len - 7) + str.charAt(len - 5) + str.charAt(len - 3)
                + str.charAt(len - 1);

        StringBuilder builder = new StringBuilder(md5Key);
        builder.replace(preIdex, preIdex + 4, otherMd5Key);
        LogUtil.log(builder.toString());
        return builder.toString();
    }

    /**
     * Turns a decimal amount string into a whole count of hundredths: a comma is read as the
     * decimal point, the sign is dropped, and longValue cuts off any fraction left after
     * multiplying by 100. "12,345" gives 1234.5 and then 1234; "1,234.56" becomes "1.234.56",
     * which fails to parse and gives 0.
     */
    public static long getLongWithString2(String number) {
        if (StringUtil.isEmpty(number)) {
            return 0;
        }

        number = number.replace(",", ".");

        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(number).abs();
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        final BigDecimal num = new BigDecimal(100);
        return bigDecimal.multiply(num).longValue();
    }

    /**
     * Same conversion at a factor of 1,000,000: "0.1234567" gives 123456.7 and then 123456;
     * invalid text gives 0, and the sign is always dropped.
     */
    public static long getLongWithString(String number) {
        if (StringUtil.isEmpty(number)) {
            return 0;
        }

        number = number.replace(",", ".");

        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(number).abs();
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        final BigDecimal num = new BigDecimal(1000000);
        return bigDecimal.multiply(num).longValue();
    }

    public static String doubleToString(double number) {
        // The sign is dropped before formatting. DecimalFormat follows the default locale, which
        // may write a comma as decimal separator, so the replace forces a dot; rounding is
        // DecimalFormat's default half-even. Example: -3.5 gives "3.50".
        number = Math.abs(number);
        DecimalFormat df = new DecimalFormat("0.00");
        String numberStr = df.format(number);
        numberStr = numberStr.replace(",", ".");
        return numberStr;
    }

    public static String getMin2String(String strNum) {
        String result = strNum;

        if (StringUtil.isEmpty(strNum)) {
            return result;
        }

        // isNumberEmpty reports "0" both for unparsable text and for the literal "0", and either
        // is returned as passed; "0.0" is not caught here and becomes "0.00".
        if ("0".equals(isNumberEmpty(strNum))) {
            return result;
        }

        strNum = strNum.replace(",", ".");

        // Three or more digits after the dot mean the value comes back unrounded with only the
        // comma changed: "1,2345" gives "1.2345". Shorter fractions are padded to two places and
        // lose the sign: "-7.5" gives "7.50".
        if (strNum.contains(".") && strNum.lastIndexOf(".") + 3 < strNum.length()) {
            return strNum;
        }

        double number = getStringDouble(strNum);
        number = Math.abs(number);

        DecimalFormat df = new DecimalFormat("0.00");
        String numberStr = df.format(number);

        numberStr = numberStr.replace(",", ".");

        return numberStr;
    }

    /**
     * Formats the absolute value with six decimals and a dot separator: 1.5 gives "1.500000".
     */
    public static String doubleToString4(double number) {
        number = Math.abs(number);
        DecimalFormat df = new DecimalFormat("0.000000");
        String numberStr = df.format(number);
        numberStr = numberStr.replace(",", ".");
        return numberStr;
    }

    /**
     * Rounds to two places before formatting, keeping the sign. The double is first written as a
     * decimal string, so BigDecimal multiplies its printed form exactly: 2.675 becomes 267.5,
     * Math.round gives 268, and dividing by 100 gives "2.68". Math.round rounds halves toward
     * positive infinity, so -2.675 ends as "-2.67".
     */
    public static String doubleToStr(double number) {
        String numberStr;

        number = stringMultiply("" + number, "100");
        number = stringDivide("" + (double) Math.round(number), "100");

        DecimalFormat df = new DecimalFormat("0.00");
        numberStr = df.format(number);

        numberStr = numberStr.replace(",", ".");
        return numberStr;
    }

    public static String doubleToStr4(double number) {
        // Same as doubleToStr at six places: the value is scaled by 1,000,000, rounded with
        // Math.round and divided back before formatting; the input is logged first.
        LogUtil.log("num=" + number);

        String numberStr;
        number = stringMultiply("" + number, "1000000");
        number = stringDivide("" + (double) Math.round(number), "1000000");

        DecimalFormat df = new DecimalFormat("0.000000");
        numberStr = df.format(number);

        numberStr = numberStr.replace(",", ".");
        return numberStr;
    }

    /**
     * Groups the integer part in threes by reversing it, cutting three-character pieces with
     * commas and reversing back; the part from the first dot on is appended untouched.
     * "1234567,89" becomes "1234567.89", then "7654321" is cut into "765,432,1" and reversed to
     * "1,234,567", giving "1,234,567.89".
     */
    public static String numberShow(String numStr) {
        if (numStr == null) {
            numStr = "";
        }

        numStr = numStr.replace(",", ".");
        String tail = "";

        if (numStr.contains(".")) {
            tail = numStr.substring(numStr.indexOf("."), numStr.length());
            numStr = numStr.substring(0, numStr.indexOf("."));
        }

        StringBuilder sb = new StringBuilder(numStr);
        sb.reverse();
        numStr = sb.toString();

        String newNumStr = "";

        for (int i = 0; i < numStr.length(); i++) {
            if (3 * (i + 1) > numStr.length()) {
                newNumStr += numStr.substring(3 * i, numStr.length());
                break;
            }
            newNumStr += numStr.substring(3 * i, 3 * (i + 1)) + ",";
        }

        // When the length is a multiple of three the loop leaves a trailing comma: "654321"
        // becomes "654,321,", and this trim gives "123,456" after reversal.
        if (newNumStr.endsWith(",")) {
            newNumStr = newNumStr.substring(0, newNumStr.length() - 1);
        }

        sb = new StringBuilder(newNumStr);
        sb.reverse();
        newNumStr = sb.toString();

        return newNumStr + tail;
    }

    /**
     * Removes every comma and turns null into "", undoing numberShow's grouping for integers:
     * "1,234,567" gives "1234567".
     */
    public static String strRemoveComma(String numStr) {
        if (numStr == null) {
            numStr = "";
        }

        numStr = numStr.replaceAll(",", "");

        return numStr;
    }

    /**
     * Pattern shared by the arithmetic helpers below: each operand goes through isNumberEmpty, so
     * empty or unparsable text counts as 0 and a comma as the decimal point, and the exact
     * BigDecimal result is converted only at the end. "0,1" plus "0.2" is exactly 0.3 before
     * conversion to double.
     */
    public static double stringAdd(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    public static double stringSub(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }

    /**
     * True only when the first value is strictly greater; equal values give false. The difference
     * is compared after conversion to double.
     */
    public static boolean isBig(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        double r = bigDecimal1.subtract(bigDecimal2).doubleValue();
        return r > 0;
    }

    /**
     * intValue drops the fraction toward zero: "5.9" minus "1" is 4.9, giving 4.
     */
    public static int stringSubInt(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.subtract(bigDecimal2).intValue();
    }

    public static double getStringDouble(String strNum) {
        return new BigDecimal(Util.isNumberEmpty(strNum)).doubleValue();
    }

    public static int getStringInt(String strNum) {
        // The fraction is dropped toward zero: "3.99" gives 3 and "-3.99" gives -3.
        return new BigDecimal(Util.isNumberEmpty(strNum)).intValue();
    }

    public static double stringMultiply(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.multiply(bigDecimal2).doubleValue();
    }

    /**
     * "2.5" times "3" is 7.5, returned as 7.
     */
    public static int stringMultiplyInt(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.multiply(bigDecimal2).intValue();
    }

    /**
     * Returns a numeric string, not a boolean: a comma becomes a dot, and text BigDecimal accepts
     * passes through, signs and exponents such as "-1e3" included; empty or unparsable text, text
     * with spaces among it, becomes "0". Examples: "1,5" gives "1.5", "abc" gives "0".
     */
    public static String isNumberEmpty(String strNum) {
        String newNum = "0";
        if (StringUtil.isEmpty(strNum)) {
            return newNum;
        }
        newNum = strNum.replace(",", ".");

        try {
            // 仅用于校验是否为合法数字
            new BigDecimal(newNum);
        } catch (Exception e) {
            newNum = "0";
        }

        return newNum;
    }

    /**
     * Rounds the quotient half-up to six places: "1" / "3" gives 0.333333. A divisor that is
     * empty, invalid or zero becomes 0 and BigDecimal.divide throws ArithmeticException.
     */
    public static double stringDivide(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.divide(bigDecimal2, 6, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Two places, half-up: "2" / "3" gives 0.67.
     */
    public static double stringDivide2(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.divide(bigDecimal2, 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Eight places, half-up, then narrowed to float, which holds only about seven significant
     * digits.
     */
    public static float stringDivideFloat5(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.divide(bigDecimal2, 8, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The quotient is rounded half-up to two places before intValue drops the fraction, so
     * rounding can carry into the integer: "299" / "100" gives 2.99 and then 2, but "2999" /
     * "1000" rounds 2.999 to 3.00 and gives 3.
     */
    public static int stringDivideInt(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.divide(bigDecimal2, 2, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Display form of a getLongWithString value: "123456789" divided by 1,000,000 gives
     * 123.456789, shown as "123.456789". The sign is kept here.
     */
    public static String getNumberWithString6(String numStr) {
        String str = null;
        double double_str = Util.stringDivide(numStr, "1000000");
        DecimalFormat df = new DecimalFormat("0.000000");
        str = df.format(double_str);
        str = str.replace(",", ".");
        return str;
    }

    /**
     * Display form of a getLongWithString2 value: "12345" gives 123.45, shown as "123.45".
     */
    public static String getNumberWithString2(String numStr) {
        String str = null;
        double double_str = Util.stringDivide(numStr, "100");
        DecimalFormat df = new DecimalFormat("0.00");
        str = df.format(double_str);
        str = str.replace(",", ".");
        return str;
    }

    /**
     * Two places, half-up, as a float: "1" / "8" gives 0.13.
     */
    public static float stringDivideFloat(String strNum1, String strNum2) {
        BigDecimal bigDecimal1 = new BigDecimal(Util.isNumberEmpty(strNum1));
        BigDecimal bigDecimal2 = new BigDecimal(Util.isNumberEmpty(strNum2));
        return bigDecimal1.divide(bigDecimal2, 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 是否支持指纹
     */
    public static boolean checkFingerprint(Context context) {
        // 版本支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs API 23 or later, a sensor and at least one enrolled fingerprint; each query
            // runs in a wrapper that turns any Throwable into false.
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
            if (fingerprintManager == null) {
                return false;
            } else {
                // 检测是否有指纹采集传感器
                boolean isDetected = isHardwareDetected(fingerprintManager);
                // 检测是否录入指纹
                return isDetected && isHasEnrolledFingerprints(fingerprintManager);
            }
        }

        return false;
    }

    /**
     * 检测是否有指纹采集传感器
     */
    private static boolean isHardwareDetected(FingerprintManagerCompat fingerprintManager) {
        // Catching Throwable rather than Exception makes errors raised by the platform call also
        // read as no sensor.
        try {
            return fingerprintManager.isHardwareDetected();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 检测是否有指纹录入
     */
    private static boolean isHasEnrolledFingerprints(FingerprintManagerCompat fingerprintManager) {
        // Same Throwable handling; false means no enrolled fingerprint as far as this check can
        // tell.
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static String getNameWithCode(Context context, String code) {
        // Looks up the entry whose "code" equals the given code in the list from getBank,
        // returning "name" when LanguageUtil reports Chinese and "englishName" otherwise. A null
        // list, an entry without "code" or a parse error throws inside the try and ends as "".
        try {
            if (StringUtil.isEmpty(code)) {
                return "";
            }

            List<Map<String, String>> listData = getBank(context);
            for (Map<String, String> map : listData) {
                if (map.get("code").equals(code)) {
                    return LanguageUtil.isChinese(context) ? map.get("name") : map.get("englishName");
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * 从assets读取银行列表
     */
    public static List<Map<String, String>> getBank(Context context) {
        // Parses the asset "yinhang" as a JSON array of string-to-string objects with Gson;
        // try-with-resources closes the reader and stream on every path. The reader uses the
        // platform default charset. An IOException gives null, while Gson's unchecked parse errors
        // reach the caller.
        try (InputStream is = context.getAssets().open("yinhang");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            List<Map<String, String>> list = new Gson().fromJson(reader, type);
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares case-insensitively against four region codes, so "cn" and "hk" pass; null or empty
     * gives false.
     */
    public static boolean isChina(String countryCode) {
        if (StringUtil.isEmpty(countryCode)) {
            return false;
        }

        countryCode = countryCode.toUpperCase();

        return "MO".equals(countryCode) || "TW".equals(countryCode) || "CN".equals(countryCode) || "HK".equals(countryCode);
    }

    public static boolean checkBiometric(Context context) {
        return false;
    }
}
