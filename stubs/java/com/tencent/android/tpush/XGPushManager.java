// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushManager (not served here; the real SDK needs native libraries and Tencent's push service).
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    static final String KEY_ACCOUNT = "account";

    private XGPushManager() {
    }

    /**
     * Binds the account to this device's token locally (there is no push server to tell) and
     * reports success with the token, on the main thread as the SDK does.
     */
    public static void bindAccount(Context context, String account, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getOrCreateToken(context);
        XGPushConfig.prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(token, 0);
                }
            });
        }
    }
}
