/*
 * Scroll container that reports each scroll-offset change to one optional callback and slows
 * flings. The platform calls onScrollChanged as the content moves. The override forwards the
 * offsets to the callback after the superclass has handled them, and setting the listener to null
 * stops the reports.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWithListener extends HorizontalScrollView {
    public HorizontalScrollViewWithListener(Context context) {
        super(context);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Holds at most one callback; each setScrollViewListener call replaces the previous one.
     */
    private OnScrollChangeListener scrollChangeListener = null;

    /**
     * 设置滚动接口
     *
     * @param scrollChangeListener
     */
    public void setScrollViewListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * * 滚动监听接口
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            // Forwards the new offsets in the x and y slots; oldx and oldy pass
            // through unchanged.
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void fling(int velocityX) {
        // Halves the requested velocity with integer division before the normal fling, so 3000
        // becomes 1500 and -3 becomes -1, which shortens the glide.
        super.fling(velocityX / 2);
    }
}
