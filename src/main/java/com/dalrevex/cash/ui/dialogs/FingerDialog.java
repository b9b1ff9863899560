/*
 * Runs one fingerprint check behind a non-cancelable dialog and reports the outcome to an
 * OnDialogListener: 1074 after success, and 1075 after an error or a user cancel. showDialog shows
 * the dialog and then starts FingerprintManagerCompat.authenticate with the shared callback and
 * the CancellationSignal made in the constructor. Success waits 500 ms through mHandler before
 * dismissing, so the success text stays visible. The cancel button and the error callback both
 * cancel the signal, and the isClose flag keeps a cancel from being reported twice.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class FingerDialog {
    Context mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    int flag = 0;
    /**
     * Only the cancel button sets this; once it is true, the error callback stops sending its own
     * 1075.
     */
    boolean isClose = false;
    FingerprintManagerCompat managerCompat;
    CancellationSignal mCancelSignal;
    TextView tv_message;
    /**
     * Every authenticate call on this instance uses this callback. Its methods touch tv_message
     * and mDialog, so showDialog must have run first.
     */
    private FingerprintManagerCompat.AuthenticationCallback callBak = new FingerprintManagerCompat.AuthenticationCallback() {
        public void onAuthenticationError(int error, CharSequence sb) {
            LogUtil.log(sb.toString());
            mCancelSignal.cancel();
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // A user cancel has already sent 1075. If cancelling the signal then produces an error
            // callback, isClose keeps it from sending a second one; otherwise the error text
            // travels in msg.obj.
            if (FingerDialog.this.mCloseListener != null && !isClose) {
                Message msg = new Message();
                msg.what = 1075;
                msg.obj = sb.toString();
                FingerDialog.this.mCloseListener.onDialog(msg);
            }
        }

        public void onAuthenticationHelp(int helpMsgId, CharSequence sb) {
            super.onAuthenticationHelp(helpMsgId, sb);
        }

        // A non-matching finger only updates the text. The scan keeps running, so the user can try
        // again without a new authenticate call.
        public void onAuthenticationFailed() {
            FingerDialog.this.tv_message.setText(LanguageReadUtil.getString(FingerDialog.this.mContext, "verify_finger_error").replace("[XX]", "\n"));
        }

        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            FingerDialog.this.tv_message.setText(LanguageReadUtil.getString(FingerDialog.this.mContext, "verify_finger_success"));
            // The delayed message lets the success text show for half a second before the handler
            // dismisses the dialog and reports.
            FingerDialog.this.mHandler.sendEmptyMessageDelayed(1, 500);
        }
    };

    /**
     * The no-argument Handler constructor ties this to the looper of the thread that creates the
     * object. It ignores the incoming message and always dismisses, then sends a fresh 1074.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            try {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            } catch (Exception e) {
            }
            if (FingerDialog.this.mCloseListener != null) {
                message = new Message();
                message.what = 1074;
                FingerDialog.this.mCloseListener.onDialog(message);
            }
        }
    };

    public FingerDialog(Context context, int flag, OnDialogListener closeListener) {

        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
        managerCompat = FingerprintManagerCompat.from(mContext);
        mCancelSignal = new CancellationSignal();
    }

    public void showDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.customDialog);
        this.mDialog.setContentView(R.layout.dialog_finger);
        this.tv_message = (TextView) this.mDialog.findViewById(R.id.tv_dialog_finger_message);
        tv_message.setText(LanguageReadUtil.getString(this.mContext, "finger_verify").replace("[XX]", "\n"));

        final TextView tv_button = (TextView) this.mDialog.findViewById(R.id.tv_dialog_finger_cancel);
        tv_button.setText(LanguageReadUtil.getString(this.mContext, "universal_cancel"));
        tv_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isClose = true;
                view.setClickable(false);
                view.setEnabled(false);
                mCancelSignal.cancel();
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1075;
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // A back press can't close this dialog, so closing goes through the cancel button or the
        // authentication callbacks.
        this.mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }

        // This call sits after show and outside the try, so authentication starts even if showing
        // failed. It passes a null crypto object, flags 0 and a null handler.
        managerCompat.authenticate(null, 0, mCancelSignal, callBak, null);
    }
}
