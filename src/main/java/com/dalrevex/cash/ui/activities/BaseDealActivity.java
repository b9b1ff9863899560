package com.dalrevex.cash.ui.activities;

import android.os.Bundle;

import com.dalrevex.cash.manger.ActivityManager;

/**
 * A screen of a multi-step flow: it also joins ActivityManager's deal list, so the flow's end
 * closes all its screens at once with closeDealList().
 */
public class BaseDealActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addDealActivityToList(this);
    }
}
