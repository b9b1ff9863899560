/*
 * Sets or clears the left compound drawable of a TextView, either a fixed icon or a given flag
 * sized from PhoneInfo.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.PhoneInfo;

public class TextHintShowUtil {


    public static void TextHintShowUtil(Context context,TextView view,boolean isShow){
        if(isShow){
            view.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.input_icon_entered_correctly), null, null, null);
        }else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    public static void textSetFlag(TextView tvFlag,Drawable flag) {
        if(flag!=null) {
            // setCompoundDrawables draws with these bounds, so both width and height come from
            // PhoneInfo rather than the image; a null flag clears the left drawable.
            flag.setBounds(0, 0,  PhoneInfo.getPhoneInfo().getWidth_50(),PhoneInfo.getPhoneInfo().getHeight_33() );
        }
        tvFlag.setCompoundDrawables(flag, null, null, null);
    }

    public static void textSetFlagHeight(TextView tvFlag,Drawable flag) {
        if(flag!=null) {
            // Keeps the image's own width but forces the height.
            flag.setBounds(0, 0,  flag.getIntrinsicWidth(),PhoneInfo.getPhoneInfo().getHeight_33() );
        }
        tvFlag.setCompoundDrawables(flag, null, null, null);
    }
}
