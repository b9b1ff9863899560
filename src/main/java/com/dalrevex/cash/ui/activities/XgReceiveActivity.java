/*
 * Handles a push-notification link. It copies the "msgType" and "printMsg" query parameters of the
 * intent's data URI into the XgPushInfo singleton, routes on login state and type, and always
 * finishes itself at the end of onCreate. Without a user id it records that login is needed and
 * starts BeginActivity. With a user id, type "1" flags records for refresh; "2" and "3" open
 * MessageRecordsActivity with DATA_TYPE 0 or 1; "10" opens AccountCardActivity. Each screen is
 * opened only if ActivityManager does not already list it, and other types only finish.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.XgPushInfo;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

public class XgReceiveActivity extends BaseActivity {

    public XgReceiveActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the begin-screen layout for the brief moment before finish.
        setContentView(R.layout.activity_begin);
        // Without intent data, XgPushInfo keeps whatever type and message it already held.
        if (getIntent() != null && getIntent().getData() != null){
            Uri uri = getIntent().getData();
            if(uri != null) {
                LogUtil.log("XG_TAG",uri.toString());
                // customContent is only logged; it is not stored.
                LogUtil.log("XG_TAG_custom",uri.getQueryParameter("customContent"));
                XgPushInfo.getInfo().setType(uri.getQueryParameter("msgType"));
                XgPushInfo.getInfo().setPrintMsg(uri.getQueryParameter("printMsg"));
            }else {
                XgPushInfo.getInfo().setType("");
                XgPushInfo.getInfo().setPrintMsg("");
            }
        }
        // An empty user id is treated as logged out. The push is marked for handling after login
        // and the app restarts from BeginActivity.
        if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
            XgPushInfo.getInfo().setXgLogin(true);
            if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.LoginActivity") || ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.LoginWithFingerActivity")) {
                startActivity(new Intent().setClass(this, BeginActivity.class));
            } else {
                startActivity(new Intent().setClass(this, BeginActivity.class));
            }
        } else {
            XgPushInfo.getInfo().setXgLogin(false);
            LogUtil.log("XG_TAG","msgType="+XgPushInfo.getInfo().getType());
            if ("1".equals(XgPushInfo.getInfo().getType())) {
                // Type "1" opens no screen; it only sets a flag telling the records list to
                // refresh.
                XgPushInfo.getInfo().setRecordsRefresh(true);
            }else if ("2".equals(XgPushInfo.getInfo().getType())) {
                //MessageRecordsActivity.class
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG","containActivity=com.dalrevex.cash.ui.activities.MessageRecordsActivity");
                } else {
                    // Type "2" opens the message list with DATA_TYPE 0 and type "3" with DATA_TYPE
                    // 1, unless that screen is already open.
                    startActivity(new Intent().setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 0));
                }
            }else if ("3".equals(XgPushInfo.getInfo().getType())) {//MessageRecordsActivity
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG","containActivity=com.dalrevex.cash.ui.activities.MessageRecordsActivity");
                } else {
                    startActivity(new Intent().setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 1));
                }
            }else if ("10".equals(XgPushInfo.getInfo().getType())) {//AccountCardActivity
                if (ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.AccountCardActivity")){
                    LogUtil.log("XG_TAG","containActivity=com.dalrevex.cash.ui.activities.AccountCardActivity");
                } else {
                    // Only this route adds FLAG_ACTIVITY_NEW_TASK when starting the screen.
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, AccountCardActivity.class).putExtra("DATA_TYPE", 1));
                }
            }
        }
        // Reached on every path, so this activity never stays in the back stack.
        finish();
    }
}
