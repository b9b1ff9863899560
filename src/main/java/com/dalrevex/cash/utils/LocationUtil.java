/*
 * Reads a device location and hands it to a listener. getInstance returns a process-wide singleton
 * and rebinds its context on every call. getLngAndLat then picks a provider, reports the last
 * known fix through onLocationResult and asks for a single fresh fix, which arrives through
 * locationListener and is forwarded to OnLocationChange. The default getLngAndLat stores the
 * coordinates in the PhoneInfo singleton, where PhoneInfoUtil.getMobileInfo reads them. The
 * listener and LocationManager are instance fields, so a later call replaces the listener that an
 * earlier request will report to.
 */
package com.dalrevex.cash.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dalrevex.cash.datas.PhoneInfo;

public class LocationUtil {
    private Context mContext;
    private LocationManager locationManager;
    private static LocationUtil instance;
    private OnLocationResultListener mOnLocationListener;

    private LocationUtil() {

    }

    /**
     * Not synchronized. Each call overwrites the stored context, so the instance holds whichever
     * context was passed last.
     */
    public static LocationUtil getInstance(Context mContext) {
        if (instance == null) {
            instance = new LocationUtil();
        }
        instance.mContext = mContext;
        return instance;
    }

    /**
     * 获取经纬度
     */
    public void getLngAndLat() {
        // Both callbacks write latitude and longitude into PhoneInfo, so the fresh fix overwrites
        // the last known one when it arrives.
        getLngAndLat(new OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                LogUtil.log("onLocationResult:Latitude=" + location.getLatitude());
                LogUtil.log("onLocationResult:Longitude=" + location.getLongitude());
                PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
            }

            @Override
            public void OnLocationChange(Location location) {
                LogUtil.log("OnLocationChange:Latitude=" + location.getLatitude());
                LogUtil.log("OnLocationChange:Longitude=" + location.getLongitude());
                PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
            }
        });
    }

    public void getLngAndLat(OnLocationResultListener mOnLocationListener) {

        // The listener is stored before the context check, so even a call that returns early
        // replaces the listener used by locationListener.
        this.mOnLocationListener = mOnLocationListener;
        if (mContext == null) {
            return;
        }
        LogUtil.log("getLngAndLat");
        Location location;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Asks for low accuracy and low power, no altitude or bearing, and allows cost, so a
        // coarse provider can qualify; getBestProvider with true considers only enabled providers.
        criteria.setAccuracy(Criteria.ACCURACY_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String locationProvider = null;
        if (locationManager != null) {

            locationProvider = locationManager.getBestProvider(criteria, true);
            // If no suitable provider is found, null is returned.

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either fine or coarse permission nothing is requested and the listener
                // is never called.
                LogUtil.log("LocationUtil-->No");
            } else {
                // With no best provider, only a last known fix is tried, network first and then
                // GPS, and no fresh update is requested.
                if (locationProvider == null) {
                    LogUtil.log("locationProvider");
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            if (mOnLocationListener != null) {
                                mOnLocationListener.onLocationResult(location);
                            }
                        }
                    } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            if (mOnLocationListener != null) {
                                mOnLocationListener.onLocationResult(location);
                            }
                        }
                    }

                } else {
                    location = locationManager.getLastKnownLocation(locationProvider);

                    if (location != null) {
                        if (mOnLocationListener != null) {
                            mOnLocationListener.onLocationResult(location);
                        }
                    } else {
                        // When the best provider has no cached fix, network is tried before GPS,
                        // and the provider chosen is remembered for the single update below.
                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                if (mOnLocationListener != null) {
                                    mOnLocationListener.onLocationResult(location);
                                }
                                locationProvider = LocationManager.NETWORK_PROVIDER;
                            } else {
                                // If network has no cached fix either, the best enabled provider
                                // is looked up again for the update request.
                                locationProvider = locationManager.getBestProvider(criteria, true);
                            }
                        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                if (mOnLocationListener != null) {
                                    mOnLocationListener.onLocationResult(location);
                                }
                            }
                            locationProvider = LocationManager.GPS_PROVIDER;
                        }
                    }
                    // A fresh fix is requested even after a cached one was delivered, so the
                    // listener can receive onLocationResult and later OnLocationChange.
                    locationManager.requestSingleUpdate(locationProvider, locationListener, null);
                }
            }
        }
    }

    /**
     * Forwards fresh fixes to whichever listener is stored when they arrive. The provider status
     * callbacks only log.
     */
    public LocationListener locationListener =
            new LocationListener() {

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    LogUtil.log("onProviderEnabled:provider=" + provider);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    LogUtil.log("onProviderEnabled:provider=" + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    if (mOnLocationListener != null) {
                        mOnLocationListener.OnLocationChange(location);
                    }
                }
            };

    /**
     * locationManager is assigned only inside getLngAndLat after the context check, so this needs
     * an earlier call that got that far.
     */
    public void removeListener() {
        locationManager.removeUpdates(locationListener);
    }

    /**
     * onLocationResult receives cached fixes, and OnLocationChange receives the fix from the
     * single update request.
     */
    public interface OnLocationResultListener {
        /**
         * Callback接口
         */
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
