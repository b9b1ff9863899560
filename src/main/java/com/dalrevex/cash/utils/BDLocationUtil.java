package com.dalrevex.cash.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.manger.MyApplication;

/**
 * Holds a single static Baidu LocationClient and the last location it reported. All of this state
 * is shared across the whole process.
 */
public class BDLocationUtil {

    private static LocationClient mLocationClient;
    static BDLocation bdLocation;

    private static myLocationListener mLocationListener;
    private static MyLocationListenner myListener;

    /**
     * Works only after initLocation has run, because mLocationClient is null until then. Both
     * listeners are unregistered.
     */
    public static  void destroyLocation(){
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.unRegisterLocationListener(mLocationListener);
    }

    /**
     * Each call creates and starts a new client that replaces the stored one. It uses the
     * application context, and exceptions are dropped without logging. The no-argument overload
     * logs them.
     */
    public static void initLocation(Context context) {
        try {
            // Privacy consent is set before the client is constructed, as the Baidu SDK requires.
            LocationClient.setAgreePrivacy(true);

            if (mLocationClient != null) {
                destroyLocation();
            }
            mLocationClient = new LocationClient(context.getApplicationContext());

            myListener = new MyLocationListenner();
            mLocationListener = new myLocationListener();


            // Both listener types are registered. Each stores the fix and stops the client, so
            // whichever gets a valid result first ends the request.
            mLocationClient.registerLocationListener(mLocationListener);
            mLocationClient.registerLocationListener(myListener);

            // Options are applied before start so the single-shot settings take effect.
            setLocationOption();
            mLocationClient.start();
        }catch (Exception e){

        }
    }

    public static void initLocation() {
        try {
            LogUtil.log("baidu_location:" + "initLocation");
            LocationClient.setAgreePrivacy(true);
            if (mLocationClient != null) {
                destroyLocation();
            }
            mLocationClient = new LocationClient(MyApplication.getInstance().getApplicationContext());



            myListener = new MyLocationListenner();
            mLocationListener = new myLocationListener();

            mLocationClient.registerLocationListener(mLocationListener);
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            mLocationClient.start();

        } catch (Exception e) {
            LogUtil.log("baidu_location:" + "initLocation:Exception=" + e.getMessage());
        }
    }

    /**
     * Follows the same filtering and saving steps as myLocationListener.
     */
    public static class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // bdLocation is stored only after validation, so getLocation and getLocationCity
                // return the last accepted reading.
                String longitudeStr = location.getLongitude()+"";
                String latitudeStr = location.getLatitude()+"";
                LogUtil.log("baidu_location:" + "BDLocationListener");
                LogUtil.log("baidu_location:" + "location.getLatitude()" + latitudeStr);
                LogUtil.log("baidu_location:" + "location.getLongitude()" + longitudeStr);
                // values containing "4.9E" are the SDK's placeholder for an invalid position
                if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr) && !longitudeStr.contains("4.9E") && !latitudeStr.contains("4.9E")){
                    bdLocation = location;
                    LogUtil.log("baidu_location:" + "BDLocationListener");
                    LogUtil.log("baidu_location:" + "location.getLatitude()" + location.getLatitude());
                    LogUtil.log("baidu_location:" + "location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(bdLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdLocation.getLongitude());


                    // Coordinates are narrowed to float for storage. Near 116 degrees the float
                    // step is about 0.0000076 degrees, under a metre.
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    try {
                        // The scan span is 0, so stopping after the first valid fix ends updates
                        // until initLocation runs again.
                        mLocationClient.stop();
                    } catch (Exception e) {

                    }
                }
            }
        }

        /**
         * Applies the same checks and storage as onReceiveLocation to a POI result.
         */
        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation != null) {
                String longitudeStr = poiLocation.getLongitude() + "";
                String latitudeStr = poiLocation.getLatitude() + "";
                if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr) && !longitudeStr.contains("4.9E") && !latitudeStr.contains("4.9E")) {
                    bdLocation = poiLocation;
                    LogUtil.log("baidu_location");
                    PhoneInfo.getPhoneInfo().setLatitude(bdLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdLocation.getLongitude());
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    try {
                        mLocationClient.stop();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Returns {longitude, latitude} as strings, or two empty strings before any location has
     * arrived.
     */
    public static String[] getLocation(){
        String[] str = new String[2];
        String lo = "";
        String la = "";
        if (null != bdLocation ) {
            lo = bdLocation.getLongitude() + "";
            la = bdLocation.getLatitude() + "";
        }
        str[0] = lo;
        str[1] = la;
        return str;
    }

    public static String[] getLocationCity(){
        String[] str = new String[2];
        String province = "";
        String city = "";
        if (null != bdLocation ) {
            // A null province or city becomes the text "null" through string concatenation.
            province = bdLocation.getProvince() + "";
            city = bdLocation.getCity() + "";
        }
        str[0] = province;
        str[1] = city;
        return str;
    }

    public static class myLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                String longitudeStr = location.getLongitude() + "";
                String latitudeStr = location.getLatitude() + "";
                LogUtil.log("baidu_location:" + "BDAbstractLocationListener");
                LogUtil.log("baidu_location:" + "location.getLatitude()" + latitudeStr);
                LogUtil.log("baidu_location:" + "location.getLongitude()" + longitudeStr);
                if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr) && !longitudeStr.contains("4.9E") && !latitudeStr.contains("4.9E")) {
                    bdLocation = location;
                    LogUtil.log("baidu_location:" + "BDAbstractLocationListener");
                    LogUtil.log("baidu_location:" + "location.getLatitude()" + location.getLatitude());
                    LogUtil.log("baidu_location:" + "location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(bdLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdLocation.getLongitude());

                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    try {
                        mLocationClient.stop();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    private static void setLocationOption() {
        LocationClientOption mOption = new LocationClientOption();
        //设置定位模式：低功耗
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //返回百度经纬度坐标
        mOption.setCoorType("bd09ll");

        mOption.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
        //间隔为0，即仅定位一次
        mOption.setScanSpan(0);
        //使用gps
        mOption.setOpenGnss(true);
        //GPS有效时输出GPS结果
        mOption.setLocationNotify(true);

        //stop时杀死定位服务进程
        mOption.setIgnoreKillProcess(false);

        //收集Crash信息
        mOption.SetIgnoreCacheException(false);

        //WiFi缓存有效期，单位ms
        mOption.setWifiCacheTimeOut(300 * 1000);

        //不使用模拟GPS
        mOption.setEnableSimulateGnss(false);
        //返回新版本的国家码和行政区划码
        mOption.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(mOption);
    }
}
