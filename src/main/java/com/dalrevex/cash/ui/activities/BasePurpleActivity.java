package com.dalrevex.cash.ui.activities;

import com.dalrevex.cash.R;

/**
 * A screen whose bar starts as R.layout.actionbar_purple (back arrow and title on purple).
 */
public class BasePurpleActivity extends BaseActivity {

    @Override
    protected void setDefaultAction() {
        setAction(R.layout.actionbar_purple, R.color.purple_79);
    }
}
