// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushConfig (not served here; the real SDK needs native libraries and Tencent's push service).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    static final String PREFS = "tpush_stand_in";
    static final String KEY_TOKEN = "token";

    private static boolean debug;
    private static boolean otherPush;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    /** This device's token, made once on this device and kept; null before the first registration. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    static String getOrCreateToken(Context context) {
        String token = getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
