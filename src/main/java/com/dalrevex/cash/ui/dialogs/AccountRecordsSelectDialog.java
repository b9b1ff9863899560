/*
 * Builds a bottom-sheet dialog for filtering account records by trade type and date range, and
 * hands the filter to an OnDialogListener with what 1038. Seven type labels act as a single-choice
 * group: each click stores an index in selectType, and setType highlights that label. Tapping
 * either date label opens a SelectDateDialog, and its result fills both dates at once. Confirm
 * sends DIALOG_FLAG true, the string from the account_records_type array at selectType, and both
 * dates. Every dismissal, including the one after confirm, then sends a bare 1038.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class AccountRecordsSelectDialog {
    Dialog mDialog;
    Context mContext;
    TextView tv_withdraw;
    TextView tv_deposit;
    TextView tv_buy;
    TextView tv_sale;
    TextView tv_all;
    TextView tv_in;
    TextView tv_out;
    TextView tv_start;
    TextView tv_end;

    Button btn_sure;
    private OnDialogListener mCloseListener;
    /**
     * This is an index into list_type, from 0 to 6, in the order all, deposit, withdraw, exchange,
     * global, in, out. The array resource needs at least seven entries, or confirming with index 6
     * throws.
     */
    int selectType = 0;
    List<String> list_type;

    public AccountRecordsSelectDialog(Context context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        // The type strings are read once here from resources, not through LanguageReadUtil like
        // the visible labels.
        list_type = Arrays.asList(context.getResources().getStringArray(R.array.account_records_type));
    }

    public void showDialog() {
        try {
            // A fresh Dialog and fresh label bindings are created on every call, so no selection
            // survives from an earlier showing.
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_account_records_select_type);

            ((TextView) mDialog.findViewById(R.id.tv_action_title)).setText(LanguageReadUtil.getString(mContext, "records_select_title"));
            ((TextView) mDialog.findViewById(R.id.tv_action_left)).setText(LanguageReadUtil.getString(mContext, "card_select_type"));
            ((TextView) mDialog.findViewById(R.id.select_date)).setText(LanguageReadUtil.getString(mContext, "records_date"));

            tv_all = mDialog.findViewById(R.id.tv_type_all);
            tv_all.setText(LanguageReadUtil.getString(mContext, "records_select_trade_type_all"));
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 0;
                    setType(tv_all);
                }
            });
            tv_deposit = mDialog.findViewById(R.id.tv_type_deposit);
            tv_deposit.setText(LanguageReadUtil.getString(mContext, "main_deposit"));
            tv_deposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 1;
                    setType(tv_deposit);
                }
            });

            tv_withdraw = mDialog.findViewById(R.id.tv_type_withdraw);
            tv_withdraw.setText(LanguageReadUtil.getString(mContext, "main_withdraw"));
            tv_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 2;
                    setType(tv_withdraw);
                }
            });
            // tv_buy is bound to the exchange label and tv_sale to the global label. Their
            // indexes, 3 and 4, pick entries 3 and 4 of list_type.
            tv_buy = mDialog.findViewById(R.id.tv_type_exchange);
            tv_buy.setText(LanguageReadUtil.getString(mContext, "main_exchange"));
            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 3;
                    setType(tv_buy);
                }
            });
            tv_sale = mDialog.findViewById(R.id.tv_type_global);
            tv_sale.setText(LanguageReadUtil.getString(mContext, "main_global"));
            tv_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 4;
                    setType(tv_sale);
                }
            });

            tv_in = mDialog.findViewById(R.id.tv_type_in);
            tv_in.setText(LanguageReadUtil.getString(mContext, "trade_type_in"));
            tv_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 5;
                    setType(tv_in);
                }
            });
            tv_out = mDialog.findViewById(R.id.tv_type_out);
            tv_out.setText(LanguageReadUtil.getString(mContext, "trade_type_out"));
            tv_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 6;
                    setType(tv_out);
                }
            });

            tv_start = mDialog.findViewById(R.id.tv_date_start);
            tv_start.setHint(LanguageReadUtil.getString(mContext, "records_select_start_date"));
            tv_end = mDialog.findViewById(R.id.tv_date_end);
            tv_end.setHint(LanguageReadUtil.getString(mContext, "records_select_end_date"));

            final LinearLayout layout_date = mDialog.findViewById(R.id.layout_date);
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The label stays unclickable until SelectDateDialog calls back, which stops a
                    // second tap from opening another picker in the meantime.
                    view.setClickable(false);
                    new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            view.setClickable(true);
                            // Message.getData creates an empty Bundle when none was set, so the
                            // isEmpty test is what skips callbacks without dates. Any result
                            // replaces both dates, whichever label was tapped.
                            if (msg.getData() != null && !msg.getData().isEmpty()) {
                                tv_start.setText(msg.getData().getString("DATA_DATE"));
                                tv_end.setText(msg.getData().getString("DATA_DATE_2"));
                            }
                        }
                    }).showDatePickDialog(0);
                }
            });
            tv_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    view.setClickable(false);
                    new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            view.setClickable(true);
                            if (msg.getData() != null && !msg.getData().isEmpty()) {
                                tv_start.setText(msg.getData().getString("DATA_DATE"));
                                tv_end.setText(msg.getData().getString("DATA_DATE_2"));
                            }
                        }
                    }).showDatePickDialog(1);
                }
            });
            Button btn_reset = mDialog.findViewById(R.id.btn_detail_reset);

            btn_reset.setText(LanguageReadUtil.getString(mContext, "universal_reset"));
            // Reset restores the same state that showDialog starts from, type all with both dates
            // blank. It sends nothing to the listener.
            btn_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 0;
                    setType(tv_all);
                    tv_end.setText("");
                    tv_start.setText("");
                }
            });
            // This initial state is set only after all seven labels have been found, because
            // setType touches each of them.
            selectType = 0;
            setType(tv_all);
            tv_end.setText("");
            tv_start.setText("");

            btn_sure = mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = 1038;
                    Bundle data = new Bundle();
                    data.putBoolean("DIALOG_FLAG", true);
                    // For example, after a tap on the withdraw label selectType is 2, so DATA_TYPE
                    // is the third array entry. Unset dates go out as empty strings, not as
                    // missing keys.
                    data.putString("DATA_TYPE", list_type.get(selectType));
                    data.putString("DATA_DATE", tv_start.getText().toString().toString());
                    data.putString("DATA_DATE_2", tv_end.getText().toString().toString());
                    msg.setData(data);
                    // The dismiss below fires the dismiss listener, so the caller gets a second
                    // 1038 after this one. Only this message carries DIALOG_FLAG true, which marks
                    // the one holding the filter.
                    mCloseListener.onDialog(msg);
                    try {
                        mDialog.dismiss();
                    } catch (Exception ex) {}
                }
            });

            mDialog.setCancelable(true);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1038;
                        mCloseListener.onDialog(msg);
                    }
                }
            });
            // Pins the window to the bottom edge, at full screen width and content height.
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(lp);

        } catch (Exception ex) {}

        // Density is adjusted just before show, so the dialog lays out with the AutoSize metrics.
        // Each step has its own try, so a failure in one does not skip the next.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception ex) {}

        try {
            mDialog.show();
        } catch (Exception ex) {}
    }

    /**
     * Clears the selection and sets gray_8f text on all seven labels, then marks only the passed
     * label as selected in blue_5f. Exactly one type label is highlighted at a time.
     */
    private void setType(TextView type) {
        tv_all.setSelected(false);
        tv_withdraw.setSelected(false);
        tv_deposit.setSelected(false);
        tv_buy.setSelected(false);
        tv_sale.setSelected(false);
        tv_in.setSelected(false);
        tv_out.setSelected(false);


        tv_all.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_withdraw.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_deposit.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_buy.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_sale.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_in.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_out.setTextColor(mContext.getResources().getColor(R.color.gray_8f));


        type.setSelected(true);
        type.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
    }
}
