/*
 * Handles a tapped push notification by copying the message type and text from the intent's data
 * URI into XgPushInfo, then routing the user. Without a user id it opens BeginActivity, unless a
 * login screen is already open. With a user id it refreshes records or opens the message or
 * account screen chosen by the type. The service stops itself after every start.
 */
package com.dalrevex.cash.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.XgPushInfo;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.ui.activities.AccountCardActivity;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsActivity;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

/**
 * Extends Service directly, so there is no isRunning check and every start is handled.
 */
public class XGReceiveService extends Service {
    public XGReceiveService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls the private onCreate(Intent) overload, not the lifecycle onCreate, so the routing
        // runs on each start command.
        onCreate(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onCreate(Intent intent) {
        // Without a data URI, the type and text from an earlier push stay in XgPushInfo and drive
        // the routing below.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                LogUtil.log("XG_TAG", uri.toString());

                XgPushInfo.getInfo().setType(uri.getQueryParameter("msgType"));
                XgPushInfo.getInfo().setPrintMsg(uri.getQueryParameter("printMsg"));
            }
        }
        // A missing user id marks the push as waiting for login. BeginActivity starts only when
        // neither login activity is in the ActivityManager list.
        if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
            XgPushInfo.getInfo().setXgLogin(true);
            if (!ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.LoginActivity")
                    && !ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.LoginWithFingerActivity")) {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
                startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, BeginActivity.class));
            }
        } else {
            XgPushInfo.getInfo().setXgLogin(false);
            //有 UserId,
            LogUtil.log("XG_TAG", "msgType=" + XgPushInfo.getInfo().getType());
            // Types "2" and "3" both open MessageRecordsActivity, with DATA_TYPE 1 and 0
            // respectively, and "10" opens AccountCardActivity. Each is skipped if that screen is
            // already in the list, and unknown types do nothing.
            if ("1".equals(XgPushInfo.getInfo().getType())) {
                XgPushInfo.getInfo().setRecordsRefresh(true);
            } else if ("2".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.dalrevex.cash.ui.activities.MessageRecordsActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 1));
                }
            } else if ("3".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.dalrevex.cash.ui.activities.MessageRecordsActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 0));
                }
            } else if ("10".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.AccountCardActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.dalrevex.cash.ui.activities.AccountCardActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, AccountCardActivity.class).putExtra("DATA_TYPE", 1));
                }
            }
        }
        stopSelf();
    }
}
