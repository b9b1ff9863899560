package com.dalrevex.cash.ui.activities;

/**
 * A screen that swaps in its own bar with setAction(layout, background) right after
 * super.onCreate.
 */
public class BaseChangeActionbarActivity extends BaseActivity {
}
