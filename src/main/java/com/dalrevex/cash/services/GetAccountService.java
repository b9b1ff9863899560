/*
 * On each start, requests the user's account for the mobile number with country code held in
 * UserInfo, using request code 1024. HttpConnect reports back through onPostGet. If the service is
 * still running, onPostGet closes the loading dialog and sets UserInfo's account-change flag to 1
 * when the parsed code is "00". The service then stops itself.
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

public class GetAccountService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        getCity();
        return super.onStartCommand(intent,flag,startId);
    }

    private void getCity() {
        HttpConnect.getUserAccount(UserInfo.getInfo().getMobileWithCountryCode(),this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Responses that arrive after isRunning turns false are dropped without calling stopSelf.
        if (!isRunning){
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
                Map<String, String> map_result = HttpConnectResult.getUserAccountResult(result);
                // Any code other than "00" leaves the flag unchanged, and the service stops
                // anyway.
                if ("00".equals(map_result.get("code")))
                    UserInfo.getInfo().setAccountChangFlag(1);
                stopSelf();
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
