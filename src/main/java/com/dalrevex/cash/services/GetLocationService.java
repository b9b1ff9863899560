/*
 * Gathers the device's latitude and longitude into PhoneInfo from several location sources.
 * onStartCommand starts the LocationUtil lookup in getCity and then initialises BDLocationUtil.
 * getGmsLocation does the same through the Google Play fused provider. Every source writes the
 * same PhoneInfo fields, so the last callback to arrive sets the stored coordinates.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.utils.BDLocationUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LogUtil;

public class GetLocationService extends BaseService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The LocationUtil request is issued before BDLocationUtil is set up. The service stops
        // only when one of the stopSelf callbacks runs.
        getCity();
        BDLocationUtil.initLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getGmsLocation() {
        LogUtil.log("google_location:getGmsLocation");
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The cached last fix is stored if present but does not stop the service; the current-fix
        // callback below does.
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                LogUtil.log("google_location:getLastLocation");
                if (location != null) {
                    LogUtil.log("google_location:location.getLatitude()" + location.getLatitude());
                    LogUtil.log("google_location:location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                }
            }
        });
        // PRIORITY_LOW_POWER asks for a current fix at roughly city-level accuracy to save power.
        locationClient.getCurrentLocation(LocationRequest.PRIORITY_LOW_POWER, new CancellationToken() {
            @Override
            public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                stopSelf();
                return null;
            }

            @Override
            public boolean isCancellationRequested() {
                stopSelf();
                return false;
            }
        }).addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                LogUtil.log("google_location:getCurrentLocation");
                // A null location leaves the previous coordinates in place but still stops the
                // service.
                if (location != null) {
                    LogUtil.log("google_location:location.getLatitude()" + location.getLatitude());
                    LogUtil.log("google_location:location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                }
                stopSelf();
            }
        });
    }


    private void getCity() {
        LocationUtil.getInstance(this).getLngAndLat(new LocationUtil.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                LogUtil.log("LocationUtil:onLocationResult");
                if (location != null) {
                    LogUtil.log("LocationUtil:location.getLatitude()" + location.getLatitude());
                    LogUtil.log("LocationUtil:location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                }
            }

            @Override
            public void OnLocationChange(Location location) {
                LogUtil.log("LocationUtil:OnLocationChange");
                if (location != null) {
                    LogUtil.log("LocationUtil:location.getLatitude()" + location.getLatitude());
                    LogUtil.log("LocationUtil:location.getLongitude()" + location.getLongitude());
                    PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                    PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                }
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
