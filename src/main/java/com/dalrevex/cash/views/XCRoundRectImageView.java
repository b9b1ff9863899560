/*
 * Draws an image view with rounded corners by clipping the canvas to a rounded rectangle before
 * the image is drawn.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class XCRoundRectImageView extends AppCompatImageView {
    float height;
    float width;

    public XCRoundRectImageView(@NonNull Context context) {
        this(context,null);
    }

    public XCRoundRectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public XCRoundRectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size is cached here for onDraw; before the first layout both values are 0, so no
     * clipping happens.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a fixed 20 pixels, and each corner is a quadratic curve that uses
        // the corner point as its control point. The clip applies only when both sides exceed the
        // radius, so a view 15 pixels tall draws unclipped.
        int radius = 20;
        if(width>radius && height>radius){
            Path path = new Path();
            //起点，从左上角圆角的右侧开始，顺时针
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
