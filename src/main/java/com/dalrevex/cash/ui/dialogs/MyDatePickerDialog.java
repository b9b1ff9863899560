/*
 * Extends the platform date picker dialog so it can optionally hide the day column. The two
 * constructors that take isDismiss hide it when isDismiss is true; the others only delegate.
 * hideDay finds the day column by its range rather than its position, so it works whatever column
 * order the layout uses.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, OnDateSetListener callBack,
                              int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }


    public MyDatePickerDialog(Context context, int themeResId,
                              OnDateSetListener callBack, int year, int monthOfYear,
                              int dayOfMonth) {
        super(context, themeResId, callBack, year, monthOfYear, dayOfMonth);
    }

    public MyDatePickerDialog(Context context, int themeResId,
                              OnDateSetListener callBack, int year, int monthOfYear,
                              int dayOfMonth, boolean isDismiss) {
        super(context, themeResId, callBack, year, monthOfYear, dayOfMonth);
        //隐藏某一列
        if(isDismiss){
            hideDay(context);
        }
    }

    public MyDatePickerDialog(Context context,OnDateSetListener callBack,
                              int year, int monthOfYear, int dayOfMonth,boolean isDismiss) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        //隐藏某一列
        if(isDismiss){
            hideDay(context);
        }
    }

    /**
     * 隐藏DatePicker中最大值在28到31之间的那一列（日）
     */
    private void hideDay(Context context) {
        try {
            // The names are positional: which column each variable holds depends on the order the
            // layout lays them out.
            NumberPicker  mDayPicker, mMonthPicker, mYearPicker;
            // Assumes the spinner layout, where the first child's first child holds the three
            // NumberPickers. Any other tree makes a cast or index fail, the exception is
            // swallowed, and nothing is hidden.
            mDayPicker = (NumberPicker) ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(0);
            mMonthPicker = (NumberPicker) ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(1);
            mYearPicker = (NumberPicker) ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(2);


            int maxday = mDayPicker.getMaxValue();
            int maxmonth = mMonthPicker.getMaxValue();
            int maxyear = mYearPicker.getMaxValue();

            //隐藏天
            if (maxday >= 28 && maxday<=31) {
                mDayPicker.setVisibility(View.GONE);
            } else if (maxmonth >= 28 && maxmonth<=31) {
                mMonthPicker.setVisibility(View.GONE);
            } else if (maxyear >= 28 && maxyear<=31) {
                mYearPicker.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }
    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
    }
}
