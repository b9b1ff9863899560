/*
 * Offers fingerprint login in a reusable dialog that keeps its views between shows and starts a
 * new authentication on each showDialog call. The first call builds the views. Later calls instead
 * take a fresh FingerprintManagerCompat, CancellationSignal and callback and set isNewShowFlg.
 * Success reports 1074 to the listener after 500 ms, and the password button reports 1030 with the
 * flag in a DIALOG_FLAG bundle. The cancel button and close() only cancel the scan and dismiss.
 * Errors don't close the dialog; they replace the message text and leave the two buttons for the
 * user.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class FingerLoginDialog {
    Context mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    int flag = 0;
    // 1 while an existing dialog is shown again; errors from the previous authentication are then ignored
    int isNewShowFlg=0;
    FingerprintManagerCompat managerCompat;
    CancellationSignal mCancelSignal;
    TextView tv_message;
    /**
     * setCallBack replaces this field on construction and on every reshow. The error handler
     * compares itself with this field to tell the current callback from an older one.
     */
    private FingerprintManagerCompat.AuthenticationCallback callBak;

    /**
     * Whatever message arrives, this clears isNewShowFlg, dismisses the dialog and sends 1074. The
     * no-argument constructor ties it to the creating thread's looper.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            try {
                isNewShowFlg=0;
                if (mDialog.isShowing())
                    mDialog.dismiss();
            } catch (Exception e) {
            }
            if (FingerLoginDialog.this.mCloseListener != null) {
                message = new Message();
                message.what = 1074;
                FingerLoginDialog.this.mCloseListener.onDialog(message);
            }
        }
    };

    public FingerLoginDialog(Context context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
        managerCompat = FingerprintManagerCompat.from(mContext);
        mCancelSignal = new CancellationSignal();
        // The callback must exist before the first showDialog, because authenticate is called with
        // this field.
        setCallBack();
        isNewShowFlg=0;
    }

    public boolean isShowing() {
        return (mDialog!=null)&&mDialog.isShowing();
    }
    /**
     * Cancels the scan and dismisses without notifying the listener. It does nothing when the
     * dialog was never built or is already hidden.
     */
    public void close(){
        if(mDialog!=null&&mDialog.isShowing()) {
            try {
                mCancelSignal.cancel();
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }
    public void showDialog() {

        // Views, button listeners and cancelability are set up only once, and a reused dialog
        // keeps them. Each click disables the button it hit, so the buttons are re-enabled further
        // down before a reshow.
        if (mDialog == null) {
                mDialog = new Dialog(this.mContext, R.style.customDialog);

            this.mDialog.setContentView(R.layout.dialog_finger_login);
            this.tv_message = (TextView) this.mDialog.findViewById(R.id.tv_dialog_finger_message);
            tv_message.setText(LanguageReadUtil.getString(this.mContext, "finger_verify").replace("[XX]", "\n"));
            final TextView tv_button = (TextView) this.mDialog.findViewById(R.id.tv_dialog_finger_cancel);
            tv_button.setText(LanguageReadUtil.getString(this.mContext, "universal_cancel"));
            // Cancel reports nothing to the listener; it only stops the scan and hides the dialog.
            tv_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    view.setClickable(false);
                    view.setEnabled(false);
                    mCancelSignal.cancel();
                    try {
                        isNewShowFlg=0;
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                }
            });
            final TextView pwd_button = (TextView) this.mDialog.findViewById(R.id.tv_dialog_finger_password);
            pwd_button.setText(LanguageReadUtil.getString(this.mContext, "finger_login_with_password"));
            pwd_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    view.setClickable(false);
                    view.setEnabled(false);
                    mCancelSignal.cancel();
                    try {
                        isNewShowFlg=0;
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // The flag passed to the constructor goes back to the caller with the 1030
                    // message.
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", FingerLoginDialog.this.flag);
                        msg.setData(bundle);
                        msg.what = 1030;
                        mCloseListener.onDialog(msg);
                    }
                }
            });
            // A back press can't close the dialog, so the user leaves through the cancel or
            // password button.
            this.mDialog.setCancelable(false);
        }else{
            // This is the reshow path. Every close path has already cancelled the old signal, so a
            // new one is made. A new callback is made too, so the error filter can tell it apart
            // from the previous one.
            isNewShowFlg=1;
            managerCompat = FingerprintManagerCompat.from(mContext);
            mCancelSignal = new CancellationSignal();
            setCallBack();
        }
        try{

            // This listener is set on every call and reads the field at dismiss time, so dismissal
            // cancels whichever signal is current.
            this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    mCancelSignal.cancel();
                }
            });
            // Only a hidden dialog is refreshed and shown. If it is already visible, none of this
            // runs, yet a new authentication still starts below.
            if(!mDialog.isShowing()) {
                mDialog.findViewById(R.id.tv_dialog_finger_cancel).setEnabled(true);
                mDialog.findViewById(R.id.tv_dialog_finger_cancel).setClickable(true);
                mDialog.findViewById(R.id.tv_dialog_finger_password).setEnabled(true);
                mDialog.findViewById(R.id.tv_dialog_finger_password).setClickable(true);
                tv_message.setText(LanguageReadUtil.getString(this.mContext, "finger_verify").replace("[XX]", "\n"));
                AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
                mDialog.show();
            }
        } catch (Exception e) {
        }

        // This call sits outside the try, so authentication starts even if showing failed. It
        // passes a null crypto object, flags 0 and a null handler.
        managerCompat.authenticate(null, 0, mCancelSignal, callBak, null);
    }
    private void setCallBack(){
        callBak = new FingerprintManagerCompat.AuthenticationCallback() {
            public void onAuthenticationError(int error, CharSequence sb) {
                // While isNewShowFlg is 1, errors from an earlier authentication are ignored.
                // Otherwise the dialog stays open with an error text, leaving the user
                // the cancel or password choice.
                if(isNewShowFlg!=1 || callBak == this) {
                    // mCancelSignal is the field, so this cancels the newest signal. The check
                    // skips a second cancel when a button or a success has already cancelled it.
                    if (!mCancelSignal.isCanceled()) {
                        mCancelSignal.cancel();
                    }

                        if (mDialog.isShowing()) {
                            tv_message.setText(LanguageReadUtil.getString(mContext, "finger_login_error"));
                        }

                }
            }

            public void onAuthenticationHelp(int helpMsgId, CharSequence sb) {
                super.onAuthenticationHelp(helpMsgId, sb);
            }

            public void onAuthenticationFailed() {
                tv_message.setText(LanguageReadUtil.getString(mContext, "verify_finger_error").replace("[XX]", "\n"));
            }

            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                tv_message.setText(LanguageReadUtil.getString(mContext, "verify_finger_success"));
                // Cancelling ends the scan; the dialog itself closes only when the delayed handler
                // message arrives 500 ms later.
                mCancelSignal.cancel();
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        };
    }
}
