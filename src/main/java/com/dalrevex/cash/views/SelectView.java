/*
 * An image view that carries a checked flag through the Checkable interface; the flag is set from
 * an XML attribute or in code and reported to an optional listener. Changing the flag does not
 * alter the image.
 */
package com.dalrevex.cash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalrevex.cash.R;

public class SelectView extends androidx.appcompat.widget.AppCompatImageView implements Checkable {
    Context mContext;
    CompoundButton.OnCheckedChangeListener mListener;
    boolean isChecked = false;

    public SelectView(Context context) {
        this(context,null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.SelectView);
        boolean check = array.getBoolean(0,false);
        setChecked(check);
        array.recycle();
    }

    /**
     * The listener receives null as the button because this view is not a CompoundButton. The call
     * from init comes before any listener can be set, so the XML state is never reported.
     */
    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        if (mListener != null)
            mListener.onCheckedChanged(null, checked);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
