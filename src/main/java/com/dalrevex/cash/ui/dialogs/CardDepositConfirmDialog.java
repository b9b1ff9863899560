/*
 * Shows a bottom sheet summarising a card deposit in one currency: the total, fee and received
 * amount, each shown as the caller's string followed by the currency code, with no arithmetic.
 * Cancel and confirm both send the listener message 1038 and dismiss, and only confirm adds
 * DIALOG_FLAG true. Each dismissal, including by the back key since the dialog is cancelable, then
 * sends another 1038 with no data, so a listener can tell confirmation apart only by that flag.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 卡交易 入账明细
 */
public class CardDepositConfirmDialog {
    Context mContext;
    Dialog mDialog;
    //底部按钮
    Button btn_sure;
    //监听
    private OnDialogListener mCloseListener;

    /**
     * The listener receives every 1038 message, whether it comes from the buttons or from
     * dismissal.
     */
    public CardDepositConfirmDialog(Context context,OnDialogListener listener){
        mContext = context;
        mCloseListener = listener;
    }

    /**
     * Builds the views inside one try, so a failure partway through leaves whatever was already
     * built, and the method still tries to show it. Amounts appear verbatim: a total of "100.00"
     * with currency "EUR" reads "100.00EUR".
     */
    public void showDialog(String currency, String total_amount,String receive_amount,String service_fee) {

        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_card_deposit_detail);
            TextView deposit_amount = mDialog.findViewById(R.id.deposit_amount);
            deposit_amount.setText(LanguageReadUtil.getString(mContext, "transfer_total"));
            TextView deposit_fee = mDialog.findViewById(R.id.deposit_fee);
            deposit_fee.setText(LanguageReadUtil.getString(mContext, "withdraw_fee"));
            TextView deposit_received = mDialog.findViewById(R.id.deposit_received);
            deposit_received.setText(LanguageReadUtil.getString(mContext, "transfer_detail_amount"));
            TextView tv_title = mDialog.findViewById(R.id.tv_detail_title);
            // Every XXXX placeholder in the title template is replaced by the currency code.
            tv_title.setText(LanguageReadUtil.getString(mContext, "card_trade_out").replace("XXXX",currency));
            TextView tv_amount = mDialog.findViewById(R.id.tv_detail_amount);
            tv_amount.setText(total_amount+currency);
            TextView tv_service_fee = mDialog.findViewById(R.id.tv_detail_fee);
            tv_service_fee.setText(service_fee+currency);
            TextView tv_receive_amount = mDialog.findViewById(R.id.tv_detail_receive_amount);
            tv_receive_amount.setText(receive_amount+currency);

            Button btn_cancel = mDialog.findViewById(R.id.btn_detail_cancel);
            btn_cancel.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 1038;

                    // Cancel reports 1038 with no data; the dismiss that follows sends a second
                    // data-less 1038.
                    mCloseListener.onDialog(message);

                    try{
                        mDialog.dismiss();
                    }catch (Exception e){

                    }
                }
            });

            btn_sure = mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Message message = new Message();
                    message.what = 1038;

                    Bundle bundle = new Bundle();
                    // DIALOG_FLAG true marks confirmation; the listener then also gets the
                    // data-less 1038 from the dismiss handler.
                    bundle.putBoolean("DIALOG_FLAG",true);
                    message.setData(bundle);

                    mCloseListener.onDialog(message);

                    try{
                        mDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });

            // Because the dialog is cancelable, the back key closes it, which reaches the listener
            // only through the dismiss handler, with no flag.
            mDialog.setCancelable(true);
            // 当dialog消失时触发该事件
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1038;


                        mCloseListener.onDialog(message);
                    }
                }
            });

            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM); // 设置显示在底部
            WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            mDialog.getWindow().setAttributes(attributes);

        }catch (Exception e){

        }
        try {
            // Reapplies the AutoSize library's density conversion to the global resources before
            // showing; failures are ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){

        }
        try {
            // Any exception here is swallowed, including the one from a null mDialog when building
            // failed at its first step, so nothing appears and no message is sent.
            mDialog.show();
        }catch (Exception e){

        }

    }
}
