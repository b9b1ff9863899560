/*
 * Re-reads the signed-in user's profile and marks it as changed on success. onStartCommand sends
 * the request with this service as listener. onPostGet closes the loading dialog and stops the
 * service.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;

import java.util.Map;

public class GetUserInfoService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning) return;

        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            Map map = HttpConnectResult.getResult(msg.getData());
            // getUserInfoResult derives a second map from the parsed reply. Its code, not the
            // outer one, decides whether the change flag becomes 1.
            Map userInfoMap = HttpConnectResult.getUserInfoResult(map);
            if ("00".equals(userInfoMap.get("code"))) {
                UserInfo.getInfo().setUserInfoChangFlag(1);
            }
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
