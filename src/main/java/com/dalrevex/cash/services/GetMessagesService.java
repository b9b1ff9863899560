/*
 * Polls the server for new messages and records whether any arrived. onStartCommand sends the
 * request for the signed-in mobile number with this service as listener. onPostGet closes the
 * loading dialog, updates MessagesInfo on a "00" reply and stops the service.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dalrevex.cash.datas.MessagesInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class GetMessagesService extends BaseService implements OnHttpConnectListener {
    public GetMessagesService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        // The 3 is passed through unchanged. onPostGet acts only on messages whose what equals the
        // 1024 passed here.
        HttpConnect.getMessageList(UserInfo.getInfo().getMobileWithCountryCode(), 3, this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning) return;

        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                // Only a success flag with a "00" code touches MessagesInfo. Error and exception
                // flags fall through to stopSelf.
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    Map map0 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map0 != null && "00".equals(map0.get("code"))) {
                        Map<String, Object> map = (Map<String, Object>) map0.get("data");
                        // A non-empty newList replaces the stored messages and raises the
                        // new-message flag. A missing or empty list clears the flag but leaves the
                        // earlier messages stored.
                        if ((List<Map<String, String>>) map.get("newList") != null
                                && ((List<Map<String, String>>) map.get("newList")).size() > 0) {
                            MessagesInfo.getInfo().setMessages((List<Map>) map.get("newList"));
                            MessagesInfo.getInfo().setHasNewFlag(true);
                        } else {
                            MessagesInfo.getInfo().setHasNewFlag(false);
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
            // Runs for every 1024 reply, including one with a null bundle.
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
