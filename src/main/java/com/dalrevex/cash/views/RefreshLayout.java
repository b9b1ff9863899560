/*
 * Adds a switch to the swipe-to-refresh container so the pull gesture can be turned off at runtime
 * without disabling the view itself.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {
    boolean swipeEnable = true;

    public RefreshLayout(@NonNull Context context) {
        super(context);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While swiping is disabled, touch events are never intercepted, so each one goes on to the
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Refusing nested scrolls keeps a scrolling child from driving the refresh drag.
        return swipeEnable && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    /**
     * Takes effect from the next intercepted event or nested scroll start; the default is enabled.
     */
    public void setSwipeEnable(boolean enable){
        swipeEnable = enable;
    }
}
