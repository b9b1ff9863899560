/*
 * Loads one message by the DATA_id extra and shows its date, title and body under a greeting built
 * from the stored user's given names. onCreate binds the four text views and sends the detail
 * request, tagged 1024, with this activity as listener. onPostGet receives the reply, fills the
 * views on code "00" and otherwise shows a notice. Replies that end the session pass through a
 * NoticeDialog back into onDialog, which leaves for the login or start screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.services.GetMessagesService;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

/**
 * @description: 消息记录详细界面
 */
public class MessageRecordsDetailActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_team;
    TextView tv_name;
    TextView tv_time;
    TextView tv_context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitle(LanguageReadUtil.getString(this, "message_title"));
        showActionLeft();
        tv_team = findViewById(R.id.tv_fragment_message_detail_team);
        tv_name = findViewById(R.id.tv_fragment_message_detail_name);
        tv_time = findViewById(R.id.tv_fragment_message_detail_time);
        tv_context = findViewById(R.id.tv_fragment_message_detail_context);
        // getExtras() is used without a null check, so the activity has to be started with extras;
        // a missing DATA_id is sent as an empty string.
        HttpConnect.getMessageDetail(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_id", ""), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, so no view
        // or dialog is touched on a screen that is gone.
        if (!isFinishing() && !isDestroyed()) {
            if (msg.what == 1024) {
                LoadingDialog.closeDialog();
                // The message service is started for every 1024 reply, whether or not it
                // succeeded.
                startService(new Intent().setClass(this, GetMessagesService.class));
                // The result is parsed only when the transfer flag equals HTTP_FLAG_SUCCESS; any
                // other flag leaves the views empty and shows no notice.
                if (null != msg.getData() && HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    Map result = HttpConnectResult.getResult(msg.getData());
                    if ("00".equals(result.get("code"))) {
                        Map data = (Map) result.get("data");
                        tv_name.setText("Hi " + UserInfo.getInfo().getGivnames() + ",");
                        tv_team.setText("The Example Team");
                        tv_time.setText((String) data.get("newsDate"));
                        // The message title replaces the generic title set in onCreate; title and
                        // body pass through Util.decodeSpecialStr, while the date is shown as
                        // received.
                        setTitle(Util.decodeSpecialStr((String) data.get("enNewsTitle")));
                        tv_context.setText(Util.decodeSpecialStr((String) data.get("enNewsContent")));
                    } else if ("98".equals(result.get("code"))) {
                        // The flag is shared across the application, so no further session notice
                        // appears while it is set; 1027 and 1026 are the values onDialog checks.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(MessageRecordsDetailActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(result.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(MessageRecordsDetailActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        String notice;
                        // An empty server msg falls back to the localized connection error text.
                        if (StringUtil.isEmpty((String) result.get("msg"))) {
                            notice = LanguageReadUtil.getString(MessageRecordsDetailActivity.this, "http_connect_connect_error");
                        } else {
                            notice = (String) result.get("msg");
                        }
                        new NoticeDialog(MessageRecordsDetailActivity.this).showDialog(notice);
                    }
                }
            }
        }


    }

    @Override
    public void onDialog(Message msg) {
        // With what 1028, flag 1026 goes to LoginActivity, and 1027 clears login data through
        // LoginOutUtil.clean and goes to BeginActivity; both close the tracked activities and
        // finish this one.
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //其他设备登录
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //重新开始
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
