/*
 * Shows a bottom sheet summarising a card withdrawal, with total, amount, fee, amount received and
 * card number, and reports the user's answer through OnDialogListener. The caller passes
 * display-ready strings; each amount is shown with the currency code appended directly, and the
 * title text has XXXX replaced by the currency. Confirm sends a what 1038 message whose Bundle has
 * DIALOG_FLAG true, while cancel sends one with no data. Every dismissal then sends another
 * data-less 1038 message, so only DIALOG_FLAG marks a confirmation.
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
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 国际卡取款详情
 */

public class CardWithdrawConfirmDialog {

    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    Button btn_sure;

    public CardWithdrawConfirmDialog(Context context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
    }

    /**
     * Values are shown as given, with no formatting or arithmetic; for example, total 105.00 and
     * currency USD display as 105.00USD. The received-amount row is filled from withdraw, the same
     * value as the amount row.
     */
    public void showDialog(String currency, String total, String withdraw, String fee, String card) {
        // If building fails partway, the error is swallowed and show is still attempted below.
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_card_withdraw_detail);
            TextView tv_amount = (TextView) mDialog.findViewById(R.id.withdraw_amount);
            tv_amount.setText(LanguageReadUtil.getString(mContext, "transfer_detail_amount"));
            TextView tv_fee = (TextView) mDialog.findViewById(R.id.withdraw_fee);
            tv_fee.setText(LanguageReadUtil.getString(mContext, "withdraw_fee"));
            TextView tv_receive = (TextView) mDialog.findViewById(R.id.withdraw_received);
            tv_receive.setText(LanguageReadUtil.getString(mContext, "withdraw_receive"));
            TextView tv_total = (TextView) mDialog.findViewById(R.id.withdraw_total);
            tv_total.setText(LanguageReadUtil.getString(mContext, "transfer_total"));
            TextView tv_card = (TextView) mDialog.findViewById(R.id.withdraw_card);
            tv_card.setText(LanguageReadUtil.getString(mContext, "card_id"));
            TextView tv_detail_title = ((TextView) mDialog.findViewById(R.id.tv_detail_title));
            tv_detail_title.setText(LanguageReadUtil.getString(mContext, "card_trade_in").replace("XXXX", currency));
            TextView tv_detail_total_amount = ((TextView) mDialog.findViewById(R.id.tv_detail_total_amount));
            tv_detail_total_amount.setText(total + currency);
            TextView tv_detail_amount = ((TextView) mDialog.findViewById(R.id.tv_detail_amount));
            tv_detail_amount.setText(withdraw + currency);
            TextView tv_detail_fee = ((TextView) mDialog.findViewById(R.id.tv_detail_fee));
            tv_detail_fee.setText(fee + currency);
            TextView tv_detail_receive_amount = ((TextView) mDialog.findViewById(R.id.tv_detail_receive_amount));
            tv_detail_receive_amount.setText(withdraw + currency);
            TextView tv_detail_card_number = ((TextView) mDialog.findViewById(R.id.tv_detail_card_number));
            tv_detail_card_number.setText(card);
            final Button btn_cancel = (Button) mDialog.findViewById(R.id.btn_detail_cancel);
            btn_cancel.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel reports a message with no Bundle, and the listener gets another such
                    // message from the dismiss listener once the sheet closes.
                    Message msg = new Message();
                    msg.what = 1038;
                    mCloseListener.onDialog(msg);
                    try {
                        mDialog.dismiss();
                    }catch (Exception e){
                    }
                }
            });
            btn_sure = (Button) mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1038;
                    // DIALOG_FLAG true is the only thing that separates a confirmation from the
                    // data-less messages sent by cancel and dismissal.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DIALOG_FLAG", true);
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                    try {
                        mDialog.dismiss();
                    }catch (Exception e){
                    }
                }
            });
            mDialog.setCancelable(true);
            // Sends a data-less 1038 message on every close, including after cancel or confirm, so
            // the listener receives a second message in those cases.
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
            // Aligns the sheet to the bottom, full width and as tall as its content.
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
        //AutoSize适配
        try {
            // Reapplies AutoSize's global density before showing; errors here and in show are
            // ignored, so nothing is thrown to the caller.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
