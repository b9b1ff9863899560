package com.dalrevex.cash.views.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevex.cash.views.pickerview.adapter.NumericWheelAdapter;
import com.dalrevex.cash.views.pickerview.listener.OnItemSelectedListener;

/**
 * Vertical picker wheel. It shows the current item between two lines with neighbours above and
 * below; dragging turns it, and on release it settles on the nearest item and reports its index.
 */
public class WheelView extends View {
    /**
     * Rows drawn: the current one and three on each side.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.0f;

    private NumericWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem = 0;
    /**
     * Pixels the wheel is turned past currentItem while a finger drags it.
     */
    private float offset = 0;
    private float lastY;
    private Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(@NonNull Context context) {
        this(context, null);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        // currentItem is kept: a shorter adapter can leave it past the end until the caller moves it.
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        this.offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Size in sp, applied to every row.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
        invalidate();
    }

    private float getItemHeight() {
        return paintCenterText.getTextSize() * LINE_SPACING;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paintIndicator);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up turns the wheel to later items.
                offset += lastY - event.getRawY();
                lastY = event.getRawY();
                normalize(false);
                invalidate();
                break;
            default:
                normalize(true);
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                break;
        }
        return true;
    }

    /**
     * Moves whole rows from offset into currentItem, wrapping (cyclic) or stopping at the ends.
     * With settle, the rest is rounded to the nearest row.
     */
    private void normalize(boolean settle) {
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        int steps = settle ? Math.round(offset / itemHeight) : (int) (offset / itemHeight);
        offset -= steps * itemHeight;
        currentItem += steps;
        if (isLoop) {
            currentItem = ((currentItem % count) + count) % count;
        } else if (currentItem < 0 || (currentItem == 0 && offset < 0)) {
            currentItem = 0;
            offset = 0;
        } else if (currentItem > count - 1 || (currentItem == count - 1 && offset > 0)) {
            currentItem = count - 1;
            offset = 0;
        }
        if (settle) {
            offset = 0;
        }
    }
}
