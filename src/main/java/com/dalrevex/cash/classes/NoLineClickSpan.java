/*
 * Clickable text span that draws in the paint's link color with no underline and does nothing on
 * click.
 */
package com.dalrevex.cash.classes;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 自定义ClickableSpan去下划线
 */
public class NoLineClickSpan extends ClickableSpan {

    public NoLineClickSpan(){
        super();
    }

    /**
     * Empty, so a click on the span has no effect.
     */
    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false); // 去掉下划线
    }
}
