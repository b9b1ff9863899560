/*
 * Shows a bottom-anchored dialog for choosing a date range: two text fields hold the start and end
 * dates, and three wheels (year, month, day) pick the date. Tapping a field makes it the target,
 * stored in tvFlag. Each wheel listener rebuilds a year-month-day string from all three wheel
 * positions and writes it only into the target field. Confirm checks the order with
 * DateUtil.isLate and either shows the error label or sends message 1032 with both strings to the
 * listener. showDatePickDialog builds the views, so it must run before initPicker or setPicker can
 * touch the wheels.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.pickerview.adapter.NumericWheelAdapter;
import com.dalrevex.cash.views.pickerview.lib.WheelView;
import com.dalrevex.cash.views.pickerview.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectDateDialog {
    /**
     * Chooses which field is active when the no-argument showDatePickDialog opens the dialog: 1
     * selects the end field, any other value the start field. The two-argument constructor leaves
     * it at 0.
     */
    int flag = 0;
    Context mContext;
    View timePickerView;
    Dialog mDialog;
    /**
     * Lowest year on the year wheel. Wheel index i stands for year startYear + i, so index 0 is
     * 2010. endYear is filled in by initPicker.
     */
    private int startYear = 2010;
    private int endYear;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    TextView tv_start, tv_end, tv_error;

    /**
     * Receives message 1032 on cancel, on confirm and on every dismissal. Because the button
     * handlers call dismiss, one confirm delivers two messages: first the one carrying data, then
     * the bare one from the dismiss listener. Tell them apart by the DIALOG_FLAG entry in the
     * bundle.
     */
    private OnDialogListener mCloseListener;

    public SelectDateDialog(Context context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
    }

    public SelectDateDialog(Context context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
    }

    public void showDatePickDialog() {
        showDatePickDialog(flag);
    }

    /**
     * The parameter shadows the field, so callers can override the initially active field for one
     * showing. Each call builds a new Dialog and reassigns every view field.
     */
    public void showDatePickDialog(int flag) {
        mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mDialog.setContentView(R.layout.dialog_records_select_date);

        // header
        TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_action_title);
        tv_title.setText(LanguageReadUtil.getString(mContext, "records_date"));

        TextView tv_action_to = (TextView) mDialog.findViewById(R.id.date_to);
        tv_action_to.setText(LanguageReadUtil.getString(mContext, "records_select_date_to"));

        // The error text is set once here. Its visibility is shown only by the confirm handler and
        // hidden only by the wheel listeners, once start is no longer later than end.
        tv_error = (TextView) mDialog.findViewById(R.id.tv_date_error);
        tv_error.setText(LanguageReadUtil.getString(mContext, "records_date_error"));


        tv_start = (TextView) mDialog.findViewById(R.id.tv_date_start);
        tv_start.setHint(LanguageReadUtil.getString(mContext, "records_select_start_date"));
        // Makes start the target of later wheel changes and swaps the highlight colours. The
        // wheels are not moved to the date already in this field.
        tv_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvFlag = 0;
                tv_start.setSelected(true);
                tv_start.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
                tv_end.setSelected(false);
                tv_end.setTextColor(mContext.getResources().getColor(R.color.black_25));
            }
        });

        tv_end = (TextView) mDialog.findViewById(R.id.tv_date_end);
        tv_end.setHint(LanguageReadUtil.getString(mContext, "records_select_end_date"));
        tv_end.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvFlag = 1;
                tv_end.setSelected(true);
                tv_end.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
                tv_start.setSelected(false);
                tv_start.setTextColor(mContext.getResources().getColor(R.color.black_25));
            }
        });
        // Picks the initial target field. Every showing sets tvFlag to 0 or 1 here, so the -1
        // initial value is never in effect once the wheels can fire.
        if (flag == 1) {
            tvFlag = 1;
            tv_end.setSelected(true);
            tv_end.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
            tv_start.setSelected(false);
            tv_start.setTextColor(mContext.getResources().getColor(R.color.black_25));
        } else {
            tvFlag = 0;
            tv_start.setSelected(true);
            tv_start.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
            tv_end.setSelected(false);
            tv_end.setTextColor(mContext.getResources().getColor(R.color.black_25));
        }
        // time picker
        timePickerView = mDialog.findViewById(R.id.layout_date_picker);
        // Must follow the lookup of timePickerView, because initPicker searches for the wheels
        // inside that view.
        setDate();

        // action button
        TextView tv_left = (TextView) mDialog.findViewById(R.id.tv_action_left);
        tv_left.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
        tv_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel message carries no bundle, so the receiver sees no DIALOG_FLAG.
                Message message = new Message();
                message.what = 1032;
                mCloseListener.onDialog(message);
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        TextView tv_right = (TextView) mDialog.findViewById(R.id.tv_action_right);
        tv_right.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
        tv_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DateUtil.isLate(tv_start.getText().toString(), tv_end.getText().toString())) {
                    tv_error.setVisibility(View.VISIBLE);
                } else {
                    Message message = new Message();
                    message.what = 1032;
                    Bundle b = new Bundle();
                    // DIALOG_FLAG marks a confirmed result; DATA_DATE is the start string and
                    // DATA_DATE_2 the end string, exactly as shown in the fields.
                    b.putBoolean("DIALOG_FLAG", true);
                    b.putString("DATA_DATE", tv_start.getText().toString());
                    b.putString("DATA_DATE_2", tv_end.getText().toString());
                    message.setData(b);
                    mCloseListener.onDialog(message);
                    try {
                        mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Fires for every dismissal, including the dismiss calls in both button handlers. Unlike
        // those handlers, it guards against a null listener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1032;
                    mCloseListener.onDialog(message);
                }
            }
        });

        // Anchors the dialog to the screen bottom at full width and content height, so the window
        // can be used by the style passed to the Dialog.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        try {
            // Reapplies AutoSize density scaling to the resources before showing. Any exception
            // from scaling or show is swallowed, so the dialog may silently not appear.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }

    private void setDate() {
        initPicker(timePickerView);
        // The system date is split on "-" and read as three parts: year, 1-based month and day.
        // For example, parts year/3/15 give month index 2 and day 15 to setPicker.
        String temp[] = DateUtil.getSystemDate().split("-");
        setPicker(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]) - 1, Integer.parseInt(temp[2]));
    }

    // 初始化年、月、日滚轮及其监听
    public void initPicker(View view) {
        final Calendar c = Calendar.getInstance();
        // The year wheel runs from startYear to the current year inclusive, giving endYear -
        // startYear + 1 entries.
        endYear = c.get(Calendar.YEAR);
        // 年
        wv_year = (WheelView) view.findViewById(R.id.wheel_activity_records_search_date_year);
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
        wv_month = (WheelView) view.findViewById(R.id.wheel_activity_records_search_date_month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_day = (WheelView) view.findViewById(R.id.wheel_activity_records_search_date_day);
        // 添加"年"监听
        OnItemSelectedListener wheelListener_year = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Year is derived from the index. The string below reads the wheel's current item
                // instead.
                int year_num = index + startYear;
                int maxDay = 0;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    maxDay = 31;
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    maxDay = 30;
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else { // 闰年
                    // Leap year means divisible by 4 but not by 100, or divisible by 400: 2012 and
                    // 2000 give 29 days, 2100 gives 28.
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        maxDay = 29;
                        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                    } else {
                        maxDay = 28;
                        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                    }
                }
                // Clamps the day to the new month length. Day index 30 (the 31st) becomes index 29
                // when the month becomes a 30-day month, and index 27 in a non-leap February. The
                // local value is clamped as well, in case the wheel still reports the old index.
                int currentDay = wv_day.getCurrentItem();
                if (wv_day.getCurrentItem() > maxDay - 1) {
                    wv_day.setCurrentItem(maxDay - 1);
                    currentDay = wv_day.getCurrentItem();
                    if (currentDay > maxDay - 1) {
                        currentDay = maxDay - 1;
                    }
                }

                StringBuffer sb = new StringBuffer();
                sb.append((wv_year.getCurrentItem() + startYear)).append("-")
                        .append(Util.getDoubleWithString((wv_month.getCurrentItem() + 1) + ""))
                        .append("-").append(Util.getDoubleWithString((currentDay + 1) + ""));

                // Only the active field is written. The other field keeps whatever string it last
                // received.
                if (tvFlag == 0) {
                    tv_start.setText(sb.toString());
                } else if (tvFlag == 1) {
                    tv_end.setText(sb.toString());
                }
                // This only hides the error; a bad order is reported solely when confirm is
                // pressed.
                if (!DateUtil.isLate(tv_start.getText().toString(), tv_end.getText().toString())) {
                    tv_error.setVisibility(View.INVISIBLE);
                }
            }
        };

        // 添加"月"监听
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int month_num = index + 1;
                int maxDay = 0;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    maxDay = 31;
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    maxDay = 30;
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else {
                    if (((wv_year.getCurrentItem() + startYear) % 4 == 0 && (wv_year.getCurrentItem() + startYear) % 100 != 0) || (wv_year.getCurrentItem() + startYear) % 400 == 0) {
                        maxDay = 29;
                        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                    } else {
                        maxDay = 28;
                        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                    }
                }
                // Same clamp as in the year listener, so switching from a 31st to February lands
                // on the 28th or 29th.
                int currentDay = wv_day.getCurrentItem();
                if (wv_day.getCurrentItem() > maxDay - 1) {
                    wv_day.setCurrentItem(maxDay - 1);
                    currentDay = wv_day.getCurrentItem();
                    if (currentDay > maxDay - 1) {
                        currentDay = maxDay - 1;
                    }
                }

                StringBuffer sb = new StringBuffer();
                sb.append((wv_year.getCurrentItem() + startYear)).append("-")
                        .append(Util.getDoubleWithString((wv_month.getCurrentItem() + 1) + "")).append("-")
                        .append(Util.getDoubleWithString((currentDay + 1) + ""));

                if (tvFlag == 0) {
                    tv_start.setText(sb.toString());
                } else if (tvFlag == 1) {
                    tv_end.setText(sb.toString());
                }
                if (!DateUtil.isLate(tv_start.getText().toString(), tv_end.getText().toString())) {
                    tv_error.setVisibility(View.INVISIBLE);
                }
            }
        };

        // 添加"日"监听
        OnItemSelectedListener wheelListener_day = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // The day listener changes no adapters. It rebuilds the string from all three
                // wheels and routes it the same way.
                StringBuffer sb = new StringBuffer();
                sb.append((wv_year.getCurrentItem() + startYear)).append("-")
                        .append(Util.getDoubleWithString((wv_month.getCurrentItem() + 1) + "")).append("-")
                        .append(Util.getDoubleWithString((wv_day.getCurrentItem() + 1) + ""));
                if (tvFlag == 0) {
                    tv_start.setText(sb.toString());
                } else if (tvFlag == 1) {
                    tv_end.setText(sb.toString());
                }
                if (!DateUtil.isLate(tv_start.getText().toString(), tv_end.getText().toString())) {
                    tv_error.setVisibility(View.INVISIBLE);
                }
            }
        };

        // Listeners are attached after the year and month adapters are set. The day adapter is set
        // later, in setPicker.
        wv_year.setOnItemSelectedListener(wheelListener_year);
        wv_month.setOnItemSelectedListener(wheelListener_month);
        wv_day.setOnItemSelectedListener(wheelListener_day);
        // 选择器字体大小
        float textSize = 20;
        wv_day.setTextSize(textSize);
        wv_month.setTextSize(textSize);
        wv_year.setTextSize(textSize);
        // The year wheel does not wrap, so scrolling past the current year cannot jump to 2010.
        // Month and day wheels wrap around.
        wv_year.setCyclic(false);
        wv_month.setCyclic(true);
        wv_day.setCyclic(true);
    }

    /**
     * Takes a 0-based month and a 1-based day. The year must lie between startYear and endYear for
     * its index to exist on the year wheel. This method positions the wheels and sets the day
     * count, but its own code writes nothing into the text fields.
     */
    public void setPicker(int year, int month, int day) {
        wv_year.setCurrentItem(year - startYear);
        wv_month.setCurrentItem(month);

        int maxDate = 0;

        // Same month-length and leap-year rule as the listeners, applied to the given year rather
        // than a wheel position.
        if (list_big.contains(String.valueOf((month + 1)))) {
            maxDate = 31;
            wv_day.setAdapter(new NumericWheelAdapter(1, maxDate));
        } else if (list_little.contains(String.valueOf((month + 1)))) {
            maxDate = 30;
            wv_day.setAdapter(new NumericWheelAdapter(1, maxDate));
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                maxDate = 29;
                wv_day.setAdapter(new NumericWheelAdapter(1, maxDate));
            } else {
                maxDate = 28;
                wv_day.setAdapter(new NumericWheelAdapter(1, maxDate));
            }
        }

        // Converts the 1-based day to a wheel index. For example, day 15 becomes index 14.
        wv_day.setCurrentItem(day - 1);
    }

    /**
     * 1-based month numbers as strings, matching String.valueOf of a month number. 31-day months
     * are in months_big, 30-day months in months_little; February is in neither.
     */
    String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    String[] months_little = {"4", "6", "9", "11"};

    List<String> list_big = Arrays.asList(months_big);
    List<String> list_little = Arrays.asList(months_little);
    /**
     * The target field for wheel changes: 0 is start, 1 is end, and -1 before any dialog has been
     * shown.
     */
    int tvFlag = -1;
}
