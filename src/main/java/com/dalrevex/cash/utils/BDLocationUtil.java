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
    static BDLocation bdiLocation;

    private static myLocationListener mLocationListener;
    private static MyLocationListenner myListener;

    /**
     * Works only after intiLocation has run, because mLocationClient is null until then. Both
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
    public static void intiLocation(Context context) {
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

    public static void intiLocation() {
        try {
            LogUtil.log("baidu_location:" + "intiLocation");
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
            LogUtil.log("baidu_location:" + "intiLocation:Exception=" + e.getMessage());
        }
    }

    /**
     * Follows the same filtering and saving steps as myLocationListener.
     */
    public static class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // bdiLocation is stored only after validation, so getLocaticn and getLocaticnCity
                // return the last accepted reading.
                // laStr holds the longitude and loStr the latitude.
                String laStr = location.getLongitude()+"";
                String loStr = location.getLatitude()+"";
                LogUtil.log("baidu_location:" + "BDLocationListener");
                LogUtil.log("baidu_location:" + "location.getLatitude()" + loStr);
                LogUtil.log("baidu_location:" + "location.getLongitude()" + laStr);
                // values containing "4.9E" are the SDK's placeholder for an invalid position
                if (!StringUtil.isEmpty(laStr) && !StringUtil.isEmpty(loStr) && !laStr.contains("4.9E") && !loStr.contains("4.9E")){
                    bdiLocation = location;
                    LogUtil.log("baidu_location:" + "BDLocationListener");
                    LogUtil.log("baidu_location:" + "location.getLatitude()" + location.getLatitude());
                    LogUtil.log("baidu_location:" + "location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(bdiLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdiLocation.getLongitude());


                    // Coordinates are narrowed to float for storage. Near 116 degrees the float
                    // step is about 0.0000076 degrees, under a metre.
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                    PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    try {
                        // The scan span is 0, so stopping after the first valid fix ends updates
                        // until intiLocation runs again.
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
                String laStr = poiLocation.getLongitude() + "";
                String loStr = poiLocation.getLatitude() + "";
                if (!StringUtil.isEmpty(laStr) && !StringUtil.isEmpty(loStr) && !laStr.contains("4.9E") && !loStr.contains("4.9E")) {
                    bdiLocation = poiLocation;
                    LogUtil.log("baidu_location");
                    PhoneInfo.getPhoneInfo().setLatitude(bdiLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdiLocation.getLongitude());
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
    public static String[] getLocaticn(){
        String[] str = new String[2];
        String lo = "";
        String la = "";
        if (null != bdiLocation ) {
            lo = bdiLocation.getLongitude() + "";
            la = bdiLocation.getLatitude() + "";
        }
        str[0] = lo;
        str[1] = la;
        return str;
    }

    public static String[] getLocaticnCity(){
        String[] str = new String[2];
        String province = "";
        String city = "";
        if (null != bdiLocation ) {
            // A null province or city becomes the text "null" through string concatenation.
            province = bdiLocation.getProvince() + "";
            city = bdiLocation.getCity() + "";
        }
        str[0] = province;
        str[1] = city;
        return str;
    }

    public static class myLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                String laStr = location.getLongitude() + "";
                String loStr = location.getLatitude() + "";
                LogUtil.log("baidu_location:" + "BDAbstractLocationListener");
                LogUtil.log("baidu_location:" + "location.getLatitude()" + loStr);
                LogUtil.log("baidu_location:" + "location.getLongitude()" + laStr);
                if (!StringUtil.isEmpty(laStr) && !StringUtil.isEmpty(loStr) && !laStr.contains("4.9E") && !loStr.contains("4.9E")) {
                    bdiLocation = location;
                    LogUtil.log("baidu_location:" + "BDAbstractLocationListener");
                    LogUtil.log("baidu_location:" + "location.getLatitude()" + location.getLatitude());
                    LogUtil.log("baidu_location:" + "location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(bdiLocation.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(bdiLocation.getLongitude());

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
