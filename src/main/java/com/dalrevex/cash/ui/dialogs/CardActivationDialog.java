/*
 * Shows a bottom-anchored, non-cancelable card activation form where the user picks an expiry date
 * and types a CVV, then reports the outcome to the caller's OnDialogListener as a message with
 * code 1078. showDialog builds the view and wires every button, and it must run before onDialog,
 * since onDialog writes into the date field that showDialog looks up. Tapping the date field opens
 * a DateDialog with this object as its listener; that dialog answers through onDialog with code
 * 1032 and the picked value, which lands in the date field. The flag given to the three-argument
 * constructor is echoed back, so one listener can tell several activation dialogs apart.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class CardActivationDialog implements OnDialogListener{

    /**
     * Receives every outcome; it is null with the one-argument constructor, in which case results
     * go nowhere.
     */
    private OnDialogListener mCloseListener;
    TextView et_date;
    EditText et_cvv;
    TextView tv_error;
    Dialog mDialog;
    Context mContext;
    /**
     * Caller-chosen id returned as DIALOG_FLAG on confirm; stays 0 when one of the first two
     * constructors is used.
     */
    int flag = 0;
    public CardActivationDialog(Context context){
        mContext = context;
        mCloseListener = null;
    }
    public CardActivationDialog(Context context, OnDialogListener closeListener){
        mContext = context;
        mCloseListener = closeListener;
    }
    public CardActivationDialog(Context context, int id, OnDialogListener closeListener){
        mContext = context;
        mCloseListener = closeListener;
        flag = id;
    }
    public void showDialog(){
        try {
            // Each call builds a new dialog and replaces mDialog and the view fields, so handlers
            // and onDialog act on the most recent one.
            mDialog = new Dialog(mContext, R.style.customDialog);
            mDialog.setContentView(R.layout.dialog_card_activation);
            TextView tv_title = mDialog.findViewById(R.id.tv_dialog_notice_message);
            tv_title.setText(LanguageReadUtil.getString(mContext, "card_activation_title"));
            ((TextView) mDialog.findViewById(R.id.card_notice)).setText(LanguageReadUtil.getString(mContext, "card_activation_notice"));
            ((TextView) mDialog.findViewById(R.id.card_cvv)).setText(LanguageReadUtil.getString(mContext, "card_cvv"));
            ((TextView) mDialog.findViewById(R.id.card_date)).setText(LanguageReadUtil.getString(mContext, "card_valid"));
            ((LinearLayout) mDialog.findViewById(R.id.layout_card_cvv_notice)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clickability is switched off only while the help dialog below is set up
                    // synchronously, then restored.
                    v.setClickable(false);
                    NoticeLeftDialog noticeLeftDialog = new NoticeLeftDialog(mContext);
                    // The [XX] markers in the localized help text become line breaks.
                    noticeLeftDialog.showDialog(false,LanguageReadUtil.getString(mContext, "card_cvv_title"),
                            LanguageReadUtil.getString(mContext, "card_cvv_notice").replace("[XX]","\n"),LanguageReadUtil.getString(mContext, "card_cvv_sure"));
                    v.setClickable(true);
                }
            });
            tv_error = mDialog.findViewById(R.id.tv_card_activation_error);
            et_cvv = mDialog.findViewById(R.id.et_card_activation_cvv);
            et_date = mDialog.findViewById(R.id.et_card_activation_date);
            et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing this as the listener routes the chosen date back into onDialog.
                    DateDialog dateDialog = new DateDialog(mContext, CardActivationDialog.this);
                    dateDialog.showDatePickDialogYearAndMonth();
                }
            });

            TextView tv_cancel = mDialog.findViewById(R.id.tv_dialog_notice_cancel);
            tv_cancel.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // Cancel sends code 1078 with no bundle, so a receiver can tell it from a
                    // confirm by the missing DATA_DATE.
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1078;
                        mCloseListener.onDialog(message);
                    }
                }
            });
            TextView tv_sure = mDialog.findViewById(R.id.tv_dialog_notice_sure);
            tv_sure.setText(LanguageReadUtil.getString(mContext, "card_activation_sure"));
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields must be non-empty; otherwise the error row shows the notice
                    // text, the dialog stays open and nothing reaches the listener. No format
                    // check is made here.
                    if(StringUtil.isEmpty(et_date.getText().toString()) || StringUtil.isEmpty(et_cvv.getText().toString()) ){
                        tv_error.setVisibility(View.VISIBLE);
                        tv_error.setText(LanguageReadUtil.getString(mContext, "card_activation_notice"));
                        return;
                    }
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception exception) {
                    }
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1078;
                        Bundle bundle=new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putString("DATA_DATE", et_date.getText().toString());
                        // The CVV travels under the key DATA_data, next to the date under
                        // DATA_DATE and the id under DIALOG_FLAG.
                        bundle.putString("DATA_data", et_cvv.getText().toString());
                        message.setData(bundle);
                        mCloseListener.onDialog(message);
                    }
                }
            });

            // Back presses and outside touches do not close it, so it ends through cancel or
            // confirm.
            mDialog.setCancelable(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, including those from the cancel and confirm
                    // handlers, and sends a bare 1078 message.
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1078;
                        mCloseListener.onDialog(message);
                    }
                }
            });
        } catch (Exception e){
        }
        // Anchors the window to the screen bottom at full width and content height.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        try{
            // Re-applies the AutoSize global density to the app resources before showing; failures
            // are ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){
        }
        try {
            mDialog.show();
        } catch (Exception e) {}
    }

    @Override
    public void onDialog(Message msg) {
        // Only code 1032 with a non-empty bundle updates the date; a missing DATA_REMARK gives an
        // empty string.
        if (msg.what == 1032){
            if(msg.getData() != null && !msg.getData().isEmpty()){
                String remark = msg.getData().getString("DATA_REMARK", "");
                et_date.setText(remark);
            }
        }
    }
}
