/*
 * Shows a non-cancelable download progress dialog and lets the caller push progress into it. show
 * must run first, because it creates the dialog and the progress views that setProgress and close
 * use. Calls made before show throw inside their try blocks and are only logged. setProgress
 * updates the bar and a percent label, and it closes the dialog once progress reaches 100. The
 * cancel button closes the dialog and posts message 1039, while the back button only closes it and
 * shows a toast.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class DownloadProgressDialog {

    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;

    ProgressBar mProgressbar;
    TextView tv_progress;

    int flag = 0;

    public DownloadProgressDialog(Context context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    /**
     * A progress of 100 or more closes the dialog. For example, 42 shows 42%, and 100 shows 100%
     * and then dismisses. Values above 100 go into the label unchanged.
     */
    public void setProgress(int progress) {
        try {
            mProgressbar.setProgress(progress);
            tv_progress.setText(progress + "%");

            if (100 <= progress) {
                mDialog.dismiss();
            }
        } catch (Exception ex) {
            LogUtil.log(ex.getMessage());
        }
    }

    /**
     * Dismisses without notifying the listener; failures, such as calling this before show, are
     * logged.
     */
    public void close() {
        try {
            mDialog.dismiss();
        } catch (Exception ex) {
            LogUtil.log(ex.getMessage());
        }
    }


    public void show() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_download);

        TextView download_title = mDialog.findViewById(R.id.download_title);
        download_title.setText(LanguageReadUtil.getString(mContext, "update_apk_download_title"));

        mProgressbar = mDialog.findViewById(R.id.pb_dialog_download_progress);
        tv_progress = mDialog.findViewById(R.id.tv_dialog_download_progress);
        // Shows 0% until the first setProgress call.
        tv_progress.setText("0%");

        TextView tv_version = mDialog.findViewById(R.id.tv_dialog_download_version);
        // The version line is hidden in this dialog.
        tv_version.setVisibility(View.GONE);

        Button btn_cancel = mDialog.findViewById(R.id.btn_dialog_download_cancel);
        btn_cancel.setText(LanguageReadUtil.getString(mContext, "update_apk_download_cancel"));
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ex) {
                    LogUtil.log(ex.getMessage());
                }

                // Cancel posts 1039 with DIALOG_FLAG 1031. No dismiss listener is set, so this is
                // the only message the dialog ever sends.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1039;

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", 1031);
                    msg.setData(b);

                    mCloseListener.onDialog(msg);
                }
            }
        });

        Button btn_back = mDialog.findViewById(R.id.btn_dialog_download_back);
        btn_back.setText(LanguageReadUtil.getString(mContext, "update_apk_download_dialog_back"));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Closes only the dialog and shows a toast, and the listener is not notified.
                    // Later setProgress calls still update the views of the closed dialog.
                    Toast.makeText(mContext, LanguageReadUtil.getString(mContext, "update_apk_download_back"), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    LogUtil.log(ex.getMessage());
                }
            }
        });

        // Back presses and outside touches do not close the dialog; only the two buttons, close,
        // or progress reaching 100 do.
        mDialog.setCancelable(false);

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception ex) {
            LogUtil.log(ex.getMessage());
        }
    }
}
