package com.dalrevex.cash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ListView placed inside a ScrollView: it measures itself tall enough for all its rows, so it never
 * scrolls on its own.
 */
public class XScrollListView extends ListView {

    public XScrollListView(@NonNull Context context) {
        super(context);
    }

    public XScrollListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, makes ListView add up every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
