/*
 * Logging helpers that pass every message, with the default tag Union.cash or a given tag, to
 * SystemLog4Debug(tag, msg). That method's body is empty, so nothing is written.
 */
package com.dalrevex.cash.utils;

public class LogUtil {
    private static final String TAG = "Union.cash";

    public static void SystemLog4Debug(String msg) {
        SystemLog4Debug(TAG, msg);
    }

    public static void log(String LogMsg) {
        SystemLog4Debug(TAG, LogMsg);
    }


    public static void log(String LogTAG, String LogMsg){
        LogMsg = StringUtil.isEmpty(LogMsg)?"":LogMsg;
        SystemLog4Debug(LogTAG, LogMsg);
    }

    public static void SystemLog4Debug(String tag, String msg) {
    }

}
