/*
 * Registers the device for push with the XG push library in the background and binds it to the
 * logged-in user's id. Each call to registerXgPush starts a worker thread that counts the attempt,
 * binds the account when a user id exists, and schedules mXgRunnable to try again after 10
 * seconds. A success callback cancels that timer and stops the service. A failure retries at once
 * until the attempt count reaches 4, and then the service stops.
 */
package com.dalrevex.cash.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

public class XGRegisterService extends Service {
    private XGIOperateCallback pushcallback;
    private Context context;
    /**
     * Attempts started so far, raised at the top of each worker thread; once it reaches 4, neither
     * onFail nor the timer starts another attempt.
     */
    int xg_flag = 0;
    private boolean isRegisterXGFlag = false;


    public XGRegisterService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerXgPush();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * This field initializer runs while the service is being constructed, which happens on the
     * main thread, so the handler is bound to the main looper and mXgRunnable runs there even
     * though the worker thread posts it.
     */
    Handler mHandler = new Handler();
    /**
     * Fallback retry that fires 10 seconds after an attempt. It does nothing once onSuccess has
     * set isRegisterXGFlag.
     */
    Runnable mXgRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRegisterXGFlag) {
                registerXgPush();
            }
        }
    };
    /**
     * Only the thread start is synchronized; the attempt itself, its callback and the retry timer
     * all run after this method returns.
     */
    private synchronized void registerXgPush() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                xg_flag++;
                XGPushConfig.enableDebug(XGRegisterService.this, false);
                context = XGRegisterService.this.getApplicationContext();

                pushcallback = new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object arg0, int arg1) {
                        LogUtil.log("TAG--->", "注册成功");
                        LogUtil.log("TAG--->", "arg0=" + arg0 + ";arg1=" + arg1);
                        LogUtil.log("TAG--->", XGPushConfig.getToken(context));
                        isRegisterXGFlag = true;
                        try {
                            mHandler.removeCallbacks(mXgRunnable);
                        } catch (Exception e) {
                        }
                        XGRegisterService.this.stopSelf();
                    }

                    @Override
                    public void onFail(Object arg0, int arg1, String arg2) {
                        LogUtil.log("TAG--->", "注册失败");
                        LogUtil.log("TAG--->", "arg1=" + arg1 + "arg2=" + arg2);
                        LogUtil.log("TAG--->", "arg0=" + arg0.toString());
                        if (xg_flag < 4) {
                            registerXgPush();
                        } else {
                            XGRegisterService.this.stopSelf();
                        }
                    }
                };

                // Binding happens only for a logged-in user; with an empty id no callback fires,
                // so only the timer or the stop branch below ends the cycle.
                if (!StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
                    XGPushConfig.enableOtherPush(XGRegisterService.this, true);
                    XGPushManager.bindAccount(context, UserInfo.getInfo().getUserId(),
                            pushcallback);
                }
                // Example: attempts 1 to 3 each post a retry; attempt 4 posts none, and with no
                // user id the service stops here, otherwise the fourth callback decides.
                if (xg_flag < 4) {
                    mHandler.postDelayed(mXgRunnable, 10 * 1000);
                } else if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
                    XGRegisterService.this.stopSelf();
                }
                super.run();
            }
        };
        thread.start();
    }
}
