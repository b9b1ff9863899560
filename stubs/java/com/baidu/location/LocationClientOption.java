// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (not served here).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving
    }

    public enum FirstLocType {
        SPEED_IN_FIRST_LOC
    }

    LocationMode locationMode;
    String coorType;
    FirstLocType firstLocType;
    int scanSpan;
    boolean openGnss;
    boolean locationNotify;
    boolean ignoreKillProcess;
    boolean ignoreCacheException;
    int wifiCacheTimeOut;
    boolean enableSimulateGnss;
    boolean needNewVersionRgc;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setFirstLocType(FirstLocType type) {
        firstLocType = type;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setOpenGnss(boolean open) {
        openGnss = open;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setWifiCacheTimeOut(int timeOut) {
        wifiCacheTimeOut = timeOut;
    }

    public void setEnableSimulateGnss(boolean enable) {
        enableSimulateGnss = enable;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }
}
