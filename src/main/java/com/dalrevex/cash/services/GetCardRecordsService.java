/*
 * Fetches a card's trade list for the signed-in mobile number and stores the raw reply as a card
 * record. onStartCommand takes the card number and time from the intent and passes them to
 * getCity. The anonymous listener in getCity handles the reply, so the class's own onPostGet stays
 * empty.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class GetCardRecordsService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras no request is made, so nothing in this class calls stopSelf for that
        // start.
        if (intent.getExtras() != null) {
            String number = intent.getExtras().getString("DATA_NUMBER", "");
            String time = intent.getExtras().getString("DATA_TIME", "");
            getCity(number, time);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity(String number, String time) {
        HttpConnect.getCardTradeList(UserInfo.getInfo().getMobileWithCountryCode(), number, "0", "2", "", "", "", "", new OnHttpConnectListener() {
            @Override
            public void onPostGet(Message msg) {
                // Replies that arrive after isRunning turns false are dropped without touching
                // CardInfo.
                if (!isRunning) return;

                if (msg.what == 1024) {
                    if ("00".equals(HttpConnectResult.getResult(msg.getData()).get("code"))) {
                        LogUtil.log("getCardRecordService");
                        // The record keeps the number and time from the start intent, the current
                        // app language and the unparsed http_message body.
                        Map<String, String> map = new HashMap<>();
                        map.put("DATA_NUMBER", number);
                        map.put("DATA_TIME", time);
                        map.put("APP_LANGUAGE", LanguageUtil.getAppLocaleLanguage());
                        map.put("DATA_data", msg.getData().getString("http_message"));
                        CardInfo.getInfo().addCardRecords(map);
                    }
                    // Stops on every 1024 reply, whether or not the code was "00".
                    stopSelf();
                }
            }
        }, 1024);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {

    }
}
