package com.dalrevex.cash.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Compact timestamp for file names and order numbers, e.g. "20240131235959".
     */
    public static String getSystemFormatTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * Shown as the list refresh time, e.g. "2024-01-31 23:59:59".
     */
    public static String getSystemTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getSystemTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getSystemDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * True when both "yyyy-MM-dd" dates are set and start is after end. An empty or unreadable
     * date is not late.
     */
    public static boolean isLate(String start, String end) {
        if (StringUtil.isEmpty(start) || StringUtil.isEmpty(end)) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return format.parse(start).after(format.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" alone. An empty or unreadable value gives the
     * epoch, so it is never after another date.
     */
    public static Date getDateTime(String dateTime) {
        if (!StringUtil.isEmpty(dateTime)) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            } catch (ParseException e) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime);
                } catch (ParseException e1) {
                }
            }
        }
        return new Date(0);
    }
}
