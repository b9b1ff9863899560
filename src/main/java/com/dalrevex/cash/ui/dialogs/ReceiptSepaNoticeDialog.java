/*
 * Shows a bottom sheet-style dialog listing three localized notes and a title, then tells the
 * listener when it goes away. Each showDialog call inflates a new Dialog into mDialog, fills the
 * three note views and the title, anchors the window to the bottom at full width, and shows it.
 * Dismissal is the only event reported, as a Message with what=1034 and no extras.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class ReceiptSepaNoticeDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;

    public ReceiptSepaNoticeDialog(Context context, OnDialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void showDialog() {
        // An empty title makes the main overload use the localized "wallet_charge_sepa" string.
        showDialog("");
    }

    public void showDialog(final String title) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_receipt_sepa_notice);

        TextView tv_tip = mDialog.findViewById(R.id.receipt_notice_1);
        // The literal marker "[XX]" in each localized note is turned into a line break so one
        // string can span several lines.
        tv_tip.setText(LanguageReadUtil.getString(mContext, "receipt_str_eur_sepa_area_country_1").replace("[XX]","\n"));

        tv_tip = mDialog.findViewById(R.id.receipt_notice_2);
        tv_tip.setText(LanguageReadUtil.getString(mContext, "receipt_str_eur_sepa_area_country_2").replace("[XX]","\n"));

        tv_tip = mDialog.findViewById(R.id.receipt_notice_3);
        tv_tip.setText(LanguageReadUtil.getString(mContext, "receipt_str_eur_sepa_area_country_3").replace("[XX]","\n"));

        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_receipt_sepa_notice_title);
        // A null or empty title falls back to the default localized heading.
        if (!StringUtil.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText(LanguageReadUtil.getString(mContext, "wallet_charge_sepa"));
        }

        // Cancelable is left at the Dialog default here, so back presses and outside taps can
        // dismiss it and still reach this listener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message msg = new Message();
                    msg.what = 1034;
                    mListener.onDialog(msg);
                }
            }
        });

        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width and sit at the bottom edge.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams=mDialog.getWindow().getAttributes();
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        try {
            // Reapplies the AutoSize density adaptation before showing; errors from it or from
            // show are swallowed.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
