/*
 * Builds and shows a bottom-anchored filter dialog for records, where the user picks one of four
 * trade types and a start and end date filled from a SelectDateDialog. The constructor loads the
 * records_type labels. showDialog wires every view and resets to type 0 with empty dates, and
 * setType keeps one type view highlighted. Confirming sends message 1038 to the listener with the
 * chosen type label and both date strings, then dismisses. Every dismissal, including that one,
 * sends a further 1038 message with no data.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class RecordsSelectDialog {
    Context mContext;
    Dialog mDialog;
    /**
     * Labels indexed by selectType when confirming, so the records_type array needs at least four
     * entries.
     */
    List<String> list_type;
    TextView tv_all;
    TextView tv_buy;
    TextView tv_sale;
    TextView tv_in;
    TextView tv_start;
    TextView tv_end;
    Button btn_sure;
    /**
     * Index of the chosen type: 0 is the all view, 1 the deposit view held in tv_sale, 2 the
     * withdraw view held in tv_buy and 3 the exchange view held in tv_in; it picks the DATA_TYPE
     * label.
     */
    int selectType = 0;
    /**
     * Receives both the confirm message and the dismissal message; the dismissal path sends only
     * when it is non-null.
     */
    private OnDialogListener mCloseListener;

    /**
     * The type labels are read once here, from the resources of the context given at construction.
     */
    public RecordsSelectDialog(Context mContext, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        String[] array = mContext.getResources().getStringArray(R.array.records_type);
        list_type = Arrays.asList(array);
    }

    /**
     * A new Dialog is created and every view rewired on each call, so selectType and both dates
     * start over each time the dialog is shown.
     */
    public void showDialog() {
        // Any exception during setup is discarded, and the show below still runs inside its own
        // try.
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_records_select_type);
            TextView tv_title = mDialog.findViewById(R.id.select_title);
            tv_title.setText(LanguageReadUtil.getString(mContext, "records_select_title"));
            TextView tv_type = mDialog.findViewById(R.id.select_type);
            tv_type.setText(LanguageReadUtil.getString(mContext, "card_select_type"));
            TextView tv_date = mDialog.findViewById(R.id.select_date);
            tv_date.setText(LanguageReadUtil.getString(mContext, "records_date"));
            TextView tv_to = mDialog.findViewById(R.id.select_to);
            tv_to.setText(LanguageReadUtil.getString(mContext, "records_select_date_to"));

            tv_all = mDialog.findViewById(R.id.tv_type_all);
            tv_all.setText(LanguageReadUtil.getString(mContext, "records_select_trade_type_all"));
            // Each type view stores its own index and passes itself to setType, which repaints all
            // four.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = 0;
                    setType(tv_all);
                }
            });
            tv_sale = mDialog.findViewById(R.id.tv_type_deposit);
            tv_sale.setText(LanguageReadUtil.getString(mContext, "main_deposit"));
            tv_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = 1;
                    setType(tv_sale);
                }
            });
            tv_buy = mDialog.findViewById(R.id.tv_type_withdraw);
            tv_buy.setText(LanguageReadUtil.getString(mContext, "main_withdraw"));
            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = 2;
                    setType(tv_buy);
                }
            });
            tv_in = mDialog.findViewById(R.id.tv_type_exchange);
            tv_in.setText(LanguageReadUtil.getString(mContext, "main_exchange"));
            tv_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = 3;
                    setType(tv_in);
                }
            });

            tv_start = mDialog.findViewById(R.id.tv_date_start);
            tv_start.setHint(LanguageReadUtil.getString(mContext, "records_select_start_date"));
            tv_end = mDialog.findViewById(R.id.tv_date_end);
            tv_end.setHint(LanguageReadUtil.getString(mContext, "records_select_end_date"));

            LinearLayout layout_date = mDialog.findViewById(R.id.layout_date);
            // The field is made unclickable until the date picker reports back, so repeated taps
            // cannot open several pickers; the callback re-enables it whether or not a date came
            // back.
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    v.setClickable(false);
                    SelectDateDialog selectDateDialog = new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message message) {
                            v.setClickable(true);
                            // An absent or empty bundle means no date was chosen and leaves both
                            // fields as they were; otherwise start and end are overwritten
                            // together from DATA_DATE and DATA_DATE_2.
                            if (null == message.getData() || message.getData().isEmpty()) {
                            } else {
                                tv_start.setText(message.getData().getString("DATA_DATE"));
                                tv_end.setText(message.getData().getString("DATA_DATE_2"));
                            }
                        }
                    });
                    selectDateDialog.showDatePickDialog(0);
                }
            });
            // Same as the start field except that it passes 1 instead of 0 to showDatePickDialog;
            // the result still fills both fields.
            tv_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    v.setClickable(false);

                    SelectDateDialog selectDateDialog = new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message message) {
                            v.setClickable(true);
                            if (null == message.getData() || message.getData().isEmpty()) {
                            } else {
                                tv_start.setText(message.getData().getString("DATA_DATE"));
                                tv_end.setText(message.getData().getString("DATA_DATE_2"));
                            }
                        }
                    });
                    selectDateDialog.showDatePickDialog(1);
                }
            });

            Button btn_reset = mDialog.findViewById(R.id.btn_detail_reset);
            btn_reset.setHint(LanguageReadUtil.getString(mContext, "universal_reset"));
            // Reset returns to the initial state: type 0 highlighted and both dates emptied,
            // matching the defaults applied just below.
            btn_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = 0;
                    setType(tv_all);
                    tv_end.setText("");
                    tv_start.setText("");
                }
            });

            // The initial state is applied only after all four type views are bound, since setType
            // touches each of them.
            selectType = 0;
            setType(tv_all);
            tv_end.setText("");
            tv_start.setText("");

            btn_sure = mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setHint(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dates are sent as displayed, so an untouched field sends an empty string;
                    // choosing withdraw, for example, sends list_type.get(2) as DATA_TYPE.
                    Message message = new Message();
                    message.what = 1038;
                    Bundle data = new Bundle();
                    data.putBoolean("DIALOG_FLAG", true);
                    data.putString("DATA_TYPE", list_type.get(selectType));
                    data.putString("DATA_DATE", tv_start.getText().toString().toString());
                    data.putString("DATA_DATE_2", tv_end.getText().toString().toString());
                    message.setData(data);
                    mCloseListener.onDialog(message);
                    try {
                        // Dismissing runs the dismiss listener, so after this message the listener
                        // gets a second 1038 message without data.
                        mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            mDialog.setCancelable(true);
            // Runs on cancel, on outside touch and after confirm; the message carries no data,
            // which tells it apart from the confirm message holding DIALOG_FLAG.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1038;
                        mCloseListener.onDialog(message);
                    }
                }
            });

            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width sheet as tall as its
            // content.
            p.width = -1;
            p.height = -2;
            mDialog.getWindow().setAttributes(p);
        } catch (Exception e) {
        }

        try {
            // The AutoSize density conversion is reapplied to the resources just before showing,
            // so the dialog layout is measured with the adapted density.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Clears selection and sets gray text on all four type views, then selects the given one in
     * blue; it leaves selectType alone, which each caller sets itself.
     */
    private void setType(TextView view) {
        tv_all.setSelected(false);
        tv_buy.setSelected(false);
        tv_sale.setSelected(false);
        tv_in.setSelected(false);

        tv_all.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_buy.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_sale.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_in.setTextColor(mContext.getResources().getColor(R.color.gray_8f));

        view.setSelected(true);
        view.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
    }

}
