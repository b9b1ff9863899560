/*
 * Offers several date pickers that open on today's date and post the result to an OnDialogListener
 * as message 1032, with the constructor's flag under DIALOG_FLAG. showDialog and
 * showDatePickDialog return a yyyy-MM-dd string under DATA_REMARK. showDatePickDialogMax does the
 * same but blocks dates after now, and showDatePickDialogYearAndMonth returns MM/YY.
 * showLongDatePickDialog puts the date in msg.obj and adds a button that sends a localized label
 * instead. Each show method replaces mDialog, and each close posts a message with no payload (1030
 * for the long picker, 1032 otherwise), so listeners must check for the payload.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.DatePicker;

import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import java.util.Calendar;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 选择日期
 */
public class DateDialog {

    Context mContext;
    private OnDialogListener mCloseListener;
    DatePickerDialog mDialog;
    /**
     * Defaults to 0 with the two-argument constructor; it is only echoed back to the listener.
     */
    int flag = 0;

    public DateDialog(Context context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
    }

    public DateDialog(Context context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    public void showDialog() {
        // Same as calling showDatePickDialog.
        showDatePickDialog();
    }

    public void showDatePickDialogYearAndMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // MyDatePickerDialog takes an extra true argument whose effect is defined in that class.
        // Today's day is passed in, but the result ignores the day.
        mDialog = new MyDatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Reduces the year to two digits by subtracting 2000, then wraps it by 100
                        // until it lies in 0..100. For example, 2025 gives 25, and 1998 gives -2
                        // and then 98. 100 is inside the range, so 2100 stays 100.
                        int year2 = year - 2000;
                        while (true) {
                            if (year2 < 0 || year2 > 100) {
                                if (year2 < 0) {
                                    year2 += 100;
                                } else if (year2 > 100) {
                                    year2 -= 100;
                                }
                            } else {
                                break;
                            }
                        }
                        // Pads single digits, so 2005 becomes 05.
                        String yy = year2 < 10 ? "0" + (year2) : (year2) + "";
                        // DatePicker months are zero-based, so January arrives as 0 and is shifted
                        // to 1 before padding.
                        monthOfYear += 1;
                        String mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";

                        // The result is MM/YY; for example, March 2025 gives 03/25, and the chosen
                        // day is dropped.
                        String czTime = new StringBuffer().append(mm).append("/").append(yy).toString();

                        if (mCloseListener != null) {
                            Message msg = new Message();

                            Bundle b = new Bundle();
                            b.putInt("DIALOG_FLAG", flag);
                            b.putString("DATA_REMARK", czTime);
                            msg.setData(b);

                            msg.what = 1032;
                            mCloseListener.onDialog(msg);
                        }
                    }
                }, year, month, day, true);
        // Also fires after a date is set, because the picker closes after its positive button. The
        // listener therefore gets the data message first and then a bare 1032.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1032;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Unlike the other pickers, no AutoSize density conversion runs before this show.
        try {
            mDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * 日期选择器
     */
    public void showDatePickDialog() {
        // Opens on today's date with no range limits.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        monthOfYear += 1;
                        String monthAndDay = null;
                        if (monthOfYear < 10) {
                            monthAndDay = "0" + monthOfYear;
                        } else {
                            monthAndDay = monthOfYear + "";
                        }
                        String day = "";
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }
                        // Builds yyyy-MM-dd from the padded parts; for example, year 2024,
                        // monthOfYear 0 and day 5 give 2024-01-05.
                        String czTime = new StringBuffer().append(year).append("-").append(monthAndDay).append("-")
                                .append(day).toString();

                        if (mCloseListener != null) {
                            Message msg = new Message();

                            Bundle b = new Bundle();
                            b.putInt("DIALOG_FLAG", flag);
                            b.putString("DATA_REMARK", czTime);
                            msg.setData(b);

                            msg.what = 1032;
                            mCloseListener.onDialog(msg);
                        }
                    }
                }, year, month, day);
        // Posts 1032 without DATA_REMARK on every close, including right after a date is chosen.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1032;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * 日期选择器
     */
    public void showDatePickDialogMax() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        monthOfYear += 1;
                        String monthAndDay = null;
                        if (monthOfYear < 10) {
                            monthAndDay = "0" + monthOfYear;
                        } else {
                            monthAndDay = monthOfYear + "";
                        }
                        String day = "";
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }
                        String czTime = new StringBuffer().append(year).append("-").append(monthAndDay).append("-")
                                .append(day).toString();

                        if (mCloseListener != null) {
                            Message msg = new Message();

                            Bundle b = new Bundle();
                            b.putInt("DIALOG_FLAG", flag);
                            b.putString("DATA_REMARK", czTime);
                            msg.setData(b);

                            msg.what = 1032;
                            mCloseListener.onDialog(msg);
                        }
                    }
                }, year, month, day);

        // Caps the picker at the current moment so no future date can be chosen. The starting date
        // is today, so it is within range.
        mDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1032;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * 日期选择器
     */
    public void showLongDatePickDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        monthOfYear += 1;
                        String monthAndDay = null;
                        if (monthOfYear < 10) {
                            monthAndDay = "0" + monthOfYear;
                        } else {
                            monthAndDay = monthOfYear + "";
                        }
                        String day = "";
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }
                        String czTime = new StringBuffer().append(year).append("-").append(monthAndDay).append("-")
                                .append(day).toString();

                        if (mCloseListener != null) {
                            Message msg = new Message();
                            // This picker returns the date in msg.obj rather than under
                            // DATA_REMARK, so its listener must read obj.
                            msg.obj = czTime;

                            Bundle b = new Bundle();
                            b.putInt("DIALOG_FLAG", flag);
                            msg.setData(b);

                            msg.what = 1032;
                            mCloseListener.onDialog(msg);
                        }
                    }
                }, year, month, day);

        // The neutral button sends the localized label itself as msg.obj. The listener tells this
        // choice from a real date by comparing obj with the same string.
        mDialog.setButton(DialogInterface.BUTTON_NEUTRAL, LanguageReadUtil.getString(mContext, "withdraw_date_long"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.obj = LanguageReadUtil.getString(mContext, "withdraw_date_long");

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    msg.setData(b);

                    msg.what = 1032;
                    mCloseListener.onDialog(msg);
                }
                // Closing here fires the dismiss listener, which sends 1030 after the label
                // message.
                mDialog.dismiss();
            }
        });

        // This picker reports closes as 1030 rather than 1032, so only its 1032 messages carry a
        // result.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1030;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception ex) {

        }
    }
}
