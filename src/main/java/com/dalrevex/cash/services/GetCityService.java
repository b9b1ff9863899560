/*
 * Downloads the town list for a country code and replaces the cached CityList with it.
 * onStartCommand stores the code, then getCity sends the request with this service as listener.
 * onPostGet parses the reply, closes the loading dialog and stops the service.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.datas.CityList;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetCityService extends BaseService implements OnHttpConnectListener {
    /**
     * Starts as "". A start without extras keeps whatever an earlier start stored, while extras
     * lacking DATA_CODE reset it to "".
     */
    String countryCode = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getExtras() != null) {
            countryCode = intent.getExtras().getString("DATA_CODE", "");
        }
        // The request goes out even when no code was supplied.
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        HttpConnect.getCityList(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning) return;

        if (msg.what == 1024) {
            // The dialog closes before any checks, so it also closes on failure replies.
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    Map map0 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map0 != null && "00".equals(map0.get("code"))) {
                        List<Map<String, String>> list0 = (List<Map<String, String>>) map0.get("townList");
                        // An empty or missing townList leaves the stored city list unchanged
                        // rather than clearing it.
                        if (list0 != null && list0.size() > 0) {
                            List<City> list = new ArrayList<>();
                            for (Map<String, String> map : list0) {
                                // Each entry is converted by toCity in list order.
                                list.add(HttpConnectResult.toCity(map));
                            }
                            CityList.getList(GetCityService.this).setCityList(list);
                        }
                    }
                } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                    // nothing to do for 405
                } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                    String notification = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(notification)) {
                        if (notification.contains("Failed to connect")) {
                        } else if (notification.contains("Time_out")) {
                        }
                    }
                }
            }
            // Reached for every 1024 reply, including a null bundle, error or exception flags.
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
