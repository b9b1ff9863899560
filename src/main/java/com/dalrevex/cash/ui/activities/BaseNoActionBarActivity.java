package com.dalrevex.cash.ui.activities;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.StatusBarUtil;

/**
 * A screen without the action bar; its layout draws its own top.
 */
public class BaseNoActionBarActivity extends BaseActivity {

    @Override
    protected void setDefaultAction() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * A white status bar with black icons.
     */
    protected void setBarBlack() {
        StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.white), true);
    }
}
