/*
 * Keeps a cached ad image in preferences. A "DATA_TYPE" extra of 1 downloads the image at the URL
 * already held in AdPictureInfo. Any other start first requests ad metadata with request code
 * 1024. onPostGet stores the event status, and it saves the version and URL when either has
 * changed. When the status is "1" it fetches the image on a new thread. In both routes the image
 * is stored as a string under "AD_PICTURE".
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.dalrevex.cash.datas.AdPictureInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.utils.ImageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GetAdPictureService extends BaseService implements OnHttpConnectListener {
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // Only a DATA_TYPE of 1 selects the image download; a missing extra defaults to 0 and
        // requests metadata.
        if (intent.getExtras() != null && 1 == intent.getExtras().getInt("DATA_TYPE",0)){
            getPicture();
        }else {
            getAd();
        }
        return super.onStartCommand(intent,flag,startId);
    }
    /**
     * 下载图片
     */
    private void getPicture() {
        LogUtil.log("GetAdPictureService:getPicture");
        if (!StringUtil.isEmpty(AdPictureInfo.getInfo().getEventUrl())) {
            LogUtil.log("GetAdPictureService:getPicture:"+AdPictureInfo.getInfo().getEventUrl());
            try{
                // Waits up to 90 seconds for the decoded bitmap. Any failure or timeout is caught
                // and printed, and the service still stops.
                Bitmap bitmap = Glide.with(this)
                        .asBitmap()
                        .load(AdPictureInfo.getInfo().getEventUrl())
                        .submit()
                        .get(90, TimeUnit.SECONDS);
                if (bitmap != null && bitmap.getByteCount() > 0){
                    PreferencesUtils.putString(this, "AD_PICTURE",ImageUtil.bitmapToString(bitmap));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        stopSelf();
    }

    private void getAd() {
        LogUtil.log("GetAdPictureService:getAd");
        // Requests ad data for code "001"; the response arrives in onPostGet under request code
        // 1024.
        HttpConnect.getAdPicture("001",this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (!isRunning){
            return;
        }
        switch (msg.what) {
            case 1024:
                Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
                // Only a "00" response updates status, version or URL.
                if ("00".equals(result.get("code"))) {
                    Map<String,Object> map = (Map<String,Object>)result.get("data");
                    // The event status is stored in the singleton and under "AD_PICTURE_STATUS" on
                    // every "00" response.
                    AdPictureInfo.getInfo().setEventStatus((String)map.get("eventStatus"));
                    PreferencesUtils.putString(this,"AD_PICTURE_STATUS",AdPictureInfo.getInfo().getEventStatus());
                    LogUtil.log("GetAdPictureService:getAd:version:"+AdPictureInfo.getInfo().getVersion());
                    // The image is refreshed only when the server's version or eventUrl differs
                    // from the cached one, and a field missing from the response never counts as a
                    // change. For example, a cached version "2" against a server "3" triggers the
                    // update.
                    if ((map.get("version") != null && !AdPictureInfo.getInfo().getVersion().equals((String)map.get("version"))) || (map.get("eventUrl") != null && !AdPictureInfo.getInfo().getEventUrl().equals((String)map.get("eventUrl")))){
                        AdPictureInfo.getInfo().setVersion((String)map.get("version"));
                        PreferencesUtils.putString(this,"AD_PICTURE_VERSION",AdPictureInfo.getInfo().getVersion());
                        // If the response lacks eventUrl, the cached URL is kept and saved again.
                        AdPictureInfo.getInfo().setEventUrl(map.get("eventUrl") == null ? AdPictureInfo.getInfo().getEventUrl() : (String)map.get("eventUrl"));
                        PreferencesUtils.putString(this,"AD_PICTURE_URL",AdPictureInfo.getInfo().getEventUrl());
                        // The image is fetched only for event status "1"; for other statuses the
                        // new version and URL are saved without a fetch.
                        if ("1".equals(AdPictureInfo.getInfo().getEventStatus())){
                            LogUtil.log("GetAdPictureService:getAd:"+AdPictureInfo.getInfo().getEventUrl());
                            // Glide's get blocks for up to 90 seconds, so the fetch runs on its
                            // own thread instead of the callback thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        Bitmap bitmap = Glide.with(GetAdPictureService.this)
                                                .asBitmap()
                                                .load(AdPictureInfo.getInfo().getEventUrl())
                                                .submit()
                                                .get(90, TimeUnit.SECONDS);
                                        if (bitmap != null && bitmap.getByteCount() > 0){
                                            String value = ImageUtil.bitmapToString(bitmap);
                                            LogUtil.log("GetAdPictureService:save:"+value.length());
                                            PreferencesUtils.putString(GetAdPictureService.this, "AD_PICTURE",value);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }
                    }
                }
                // Reached for every 1024 response, so the service stops whatever the code was. The
                // download thread keeps running after stopSelf.
                stopSelf();
            default:
                break;
        }
    }


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
