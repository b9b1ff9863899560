/*
 * Final step of account opening: the confirm button logs the user in, and on success the app
 * continues to MainActivity. login shows a loading dialog and calls HttpConnect.login with tag
 * 1051, using the mobile number from UserInfo and a password kept in preferences. onPostGet then
 * handles the reply. Code "00" starts the XG service, opens MainActivity and closes the deal
 * activities. Any other code shows a NoticeDialog with flag 1027; confirming it clears login data
 * and sends the user back to LoginActivity through onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.Util;

import java.util.Objects;

public class OpenAccountSuccessActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener {
    Button btn_next;
    TextView tv_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_complete);

        tv_success = findViewById(R.id.open_success);
        tv_success.setText(LanguageReadUtil.getString(this, "register_complete_success"));
        btn_next = findViewById(R.id.btn_activity_open_account_complete_next);
        btn_next.setText(LanguageReadUtil.getString(this, "universal_confirm"));
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_open_account_complete_next:
                login();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 登录
     * */
    private void login() {
        LoadingDialog.showDialog(this);
        // The preference key is the mobile number with country code followed by "LOGIN_PASSWORD".
        // If nothing is stored under it, "1" is sent.
        String password = PreferencesUtils.getString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", "1");
        // 1051 is the message tag that onPostGet matches to recognise this reply.
        HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), password, this, 1051);
    }



    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, so no
        // dialogs or views are touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {

            case 1051:
                LoadingDialog.closeDialog();
                // The button is made clickable and enabled again whatever the result.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                java.util.Map dataString =HttpConnectResult.getResult(msg.getData());
                // Objects.equals also handles a null code, which is treated as a failed login.
                String result = (String) HttpConnectResult.getLoginResult(dataString).get("code");
                if(Objects.equals(result, "00")){
                    Util.startXGService(this);
                    startActivity(new Intent().setClass(OpenAccountSuccessActivity.this, MainActivity.class));
                    // Closes the deal activity list, unlike the logout path in onDialog, which
                    // closes the full list.
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }else{
                    new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                }
                break;
        }
    }


    /**
     * Dialog监听回调
     * */
    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1028) {
            // Only the 1028 message with flag 1027, sent by the failure notice, acts here; every
            // other message is ignored.
            if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(OpenAccountSuccessActivity.this, LoginActivity.class));
                LoginOutUtil.clean();  //退出清理数据
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

}
