package com.dalrevex.cash.services;

import android.app.Service;

import com.dalrevex.cash.manger.ActivityManager;

/**
 * isRunning is true from onCreate to onDestroy, so replies that arrive after the service stopped
 * can be ignored.
 */
public abstract class BaseService extends Service {
    protected boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        ActivityManager.getInstance().addServiceToList(this);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        ActivityManager.getInstance().removeServiceFromList(this);
        super.onDestroy();
    }
}
