/*
 * Asks the server for the country code tied to the signed-in mobile number and saves it to
 * preferences. onStartCommand sends the request with this service as listener. onPostGet closes
 * the loading dialog, stores the value on a "00" code and stops the service.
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
import com.dalrevex.cash.utils.PreferencesUtils;

import java.util.Map;

public class GetCountryCodeService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        HttpConnect.getCountryCode(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning) return;

        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            Map map = HttpConnectResult.getResult(msg.getData());
            // On success the data map's countryCode is written under REGISTER_COUNTRY_CODE. Any
            // other code leaves the stored value as it was.
            if ("00".equals(map.get("code"))) {
                Map<String, String> dataMap = (Map<String, String>) map.get("data");
                String countryCode = dataMap.get("countryCode");
                PreferencesUtils.putString(GetCountryCodeService.this, "REGISTER_COUNTRY_CODE", countryCode);
            }
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
