/*
 * Shows a bottom-anchored confirmation sheet for a currency exchange and reports the user's choice
 * to an OnDialogListener as Message objects with what 1063. The constructor only stores the
 * context, the listener and a flag. Each showDialog call builds a fresh Dialog, fills its labels
 * from LanguageReadUtil and its values from the passed strings, wires the two buttons and a
 * dismiss listener, then shows it. Only the confirm path attaches the flag, under the key
 * DIALOG_FLAG, so a receiver can tell confirm apart by whether that data is present.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class ExchangeConfirmDialog {
    Context mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    Button btn_sure;
    /**
     * The dialog only passes this back, unchanged, in the confirm message's bundle and reads it
     * nowhere else.
     */
    int flag = 0;

    public ExchangeConfirmDialog(Context context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
    }

    /**
     * All amounts arrive as preformatted strings and are only concatenated with a currency code,
     * so no arithmetic or rounding happens here; for example payTotal "100.50" with fromCurrency
     * "USD" shows as "100.50USD". The rate row reads "1" + fromCurrency + the approximately-equal
     * string resource + rate + toCurrency. The exchange-amount row and the received row both show
     * exchangeAmount with toCurrency.
     */
    public void showDialog(String fromCurrency, String toCurrency, String exchangeAmount, String fee, String payTotal, String rate) {
        try {
            // Any exception while building is swallowed by the outer catch, which can leave
            // mDialog partly set up; the show step further down still runs on whatever exists,
            // inside its own catch.
            this.mDialog = new Dialog(this.mContext, R.style.BottomInAndOutTheme);
            this.mDialog.setContentView(R.layout.dialog_currency_exchange_detail);
            ((TextView) this.mDialog.findViewById(R.id.exchange_total)).setText(LanguageReadUtil.getString(this.mContext, "exchange_pay_total"));
            ((TextView) this.mDialog.findViewById(R.id.exchange_amount)).setText(LanguageReadUtil.getString(this.mContext, "exchange_amount"));
            ((TextView) this.mDialog.findViewById(R.id.exchange_rate)).setText(LanguageReadUtil.getString(this.mContext, "global_fast_str_confirm_rate_info"));
            ((TextView) this.mDialog.findViewById(R.id.exchange_fee)).setText(LanguageReadUtil.getString(this.mContext, "withdraw_fee"));
            ((TextView) this.mDialog.findViewById(R.id.exchange_received)).setText(LanguageReadUtil.getString(this.mContext, "withdraw_receive"));

            ((TextView) this.mDialog.findViewById(R.id.tv_detail_title)).setText(LanguageReadUtil.getString(this.mContext, "exchange_title").replace("XXXX", toCurrency));
            ((TextView) this.mDialog.findViewById(R.id.tv_detail_total)).setText(payTotal + fromCurrency);
            ((TextView) this.mDialog.findViewById(R.id.tv_exchange_amount)).setText(exchangeAmount + toCurrency);
            ((TextView) this.mDialog.findViewById(R.id.tv_rate)).setText("1" + fromCurrency + mContext.getString(R.string.universal_approximately_equal) + rate + toCurrency);
            ((TextView) this.mDialog.findViewById(R.id.tv_fee)).setText(fee + fromCurrency);
            ((TextView) this.mDialog.findViewById(R.id.tv_receive_amount)).setText(exchangeAmount + toCurrency);

            Button cancelButton = (Button) this.mDialog.findViewById(R.id.btn_detail_cancel);
            cancelButton.setText(LanguageReadUtil.getString(this.mContext, "universal_cancel"));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Message message = new Message();
                    // Cancel sends 1063 with no data. The dismiss that follows also fires the
                    // dismiss listener, so one tap gives the listener two data-free 1063 messages.
                    message.what = 1063;
                    ExchangeConfirmDialog.this.mCloseListener.onDialog(message);
                    try {
                        ExchangeConfirmDialog.this.mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            this.btn_sure = (Button) this.mDialog.findViewById(R.id.btn_detail_sure);
            this.btn_sure.setText(LanguageReadUtil.getString(this.mContext, "universal_confirm"));
            this.btn_sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Message message = new Message();
                    message.what = 1063;
                    Bundle bundle = new Bundle();
                    // The flag goes into a Bundle only here. The dismissal after this message
                    // triggers the dismiss listener, which sends a second 1063 without data.
                    bundle.putInt("DIALOG_FLAG", flag);
                    message.setData(bundle);
                    ExchangeConfirmDialog.this.mCloseListener.onDialog(message);
                    try {
                        ExchangeConfirmDialog.this.mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            // A back press closes the sheet without any button message, so the listener then sees
            // only the data-free 1063 from the dismiss listener.
            this.mDialog.setCancelable(true);
            this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    if (ExchangeConfirmDialog.this.mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1063;
                        ExchangeConfirmDialog.this.mCloseListener.onDialog(message);
                    }
                }
            });
            // 80 is Gravity.BOTTOM, and width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT,
            // so the sheet spans the screen width at the bottom and is only as tall as its
            // content.
            this.mDialog.getWindow().setGravity(80);
            WindowManager.LayoutParams layoutParams = this.mDialog.getWindow().getAttributes();
            layoutParams.width = -1;
            layoutParams.height = -2;
            this.mDialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
        }

        try {
            // The AutoSize library's density is reapplied to the global resources just before
            // showing; a failure here is ignored and the show still runs.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            this.mDialog.show();
        } catch (Exception e) {
        }
    }
}
