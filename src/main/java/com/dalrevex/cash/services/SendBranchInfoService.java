/*
 * Sends a URL taken from the start intent to the server and stops once a reply arrives.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.utils.StringUtil;

public class SendBranchInfoService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The url defaults to "", so a start without extras takes the empty branch in getCity.
        String url = "";
        if (intent.getExtras() != null) {
            url = intent.getExtras().getString("DATA_data", "");
        }
        getCity(url);
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity(String url) {
        // An empty DATA_data ends the service at once without any request.
        if (StringUtil.isEmpty(url)) {
            stopSelf();
        } else {
            HttpConnect.sendBranchInfo("111111", url, this, 1024);
        }

    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning) return;

        // The reply's content is ignored; any 1024 message stops the service while isRunning
        // holds.
        if (msg.what == 1024) {

            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
