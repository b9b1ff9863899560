/*
 * Builds and shows a modal notice dialog with an optional header image, title, scrollable message,
 * checkbox, optional left button and an always-present right button. Shorter overloads fill in
 * defaults and all lead to the six-argument showDialog, which inflates a fresh Dialog each call
 * and stores it in mDialog for the click handlers. Button taps dismiss the dialog and, when a
 * listener was given, send a Message carrying the constructor's flag and the current checkbox
 * state. Any dismissal also sends what=1030 with no data, so a listener sees that code after a
 * button tap as well.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeFullDialog {
    Activity mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    /**
     * Caller-chosen tag echoed back as DIALOG_FLAG so one listener can tell several dialogs apart;
     * stays 0 unless the three-argument constructor is used.
     */
    int flag = 0;
    /**
     * Mirrors the checkbox and is sent as DIALOG_CHECK_FLAG; it is not reset between showDialog
     * calls on the same instance.
     */
    boolean checkFlag = false;

    public NoticeFullDialog(Activity context) {
        this.mContext = context;
        mCloseListener = null;
    }

    public NoticeFullDialog(Activity context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
    }

    public NoticeFullDialog(Activity context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
    }

    public void showDialogOnlyTitle(String title, String msg) {
        // Empty cancel text hides the left button, so only the right button shows, labelled with
        // the localized "universal_sure" string.
        showDialogOnlyTitle(title, msg, "", LanguageReadUtil.getString(mContext, "universal_sure"));
    }

    public void showDialogOnlyTitle(String title, String msg, String cancel, String sure) {
        // An imageId of -1 makes the main overload hide the header image instead of loading a
        // resource.
        showDialog(-1, title, msg, cancel, sure);
    }

    public void showDialog(int imgId, String title, String msg, String cancel, String sure) {
        // Empty check text keeps the checkbox hidden, so checkFlag stays false unless an earlier
        // call on this instance changed it.
        showDialog(imgId, title, msg, "", cancel, sure);
    }

    public void showDialog(int imageId, String title, String msg, String check, String cancel, String sure) {
        // Creating a Dialog on a finishing or destroyed Activity would fail when shown, so the
        // call does nothing in that case.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // A new Dialog replaces mDialog on every call; the click handlers read mDialog when
        // tapped, so they act on the latest one.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_notice_full);
        ImageView img_dialog_notice = mDialog.findViewById(R.id.img_dialog_notice_head);
        // -1 means no image; any other value is loaded as a drawable resource id.
        if (imageId == -1) {
            img_dialog_notice.setVisibility(View.GONE);
        } else {
            img_dialog_notice.setImageResource(imageId);
        }
        TextView tv_dialog_notice_msg = mDialog.findViewById(R.id.tv_dialog_notice_msg);
        // Scrolling movement lets a long message scroll inside the TextView instead of stretching
        // the dialog.
        tv_dialog_notice_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_dialog_notice_msg.setText(msg);
        if (!StringUtil.isEmpty(title)) {
            TextView tv_notice_title = mDialog.findViewById(R.id.tv_dialog_notice_title);
            tv_notice_title.setText(title);
            tv_notice_title.setVisibility(View.VISIBLE);
        }
        // The checkbox is shown only when check text is given; its listener keeps checkFlag in
        // step so the buttons can report it.
        if (!StringUtil.isEmpty(check)) {
            CheckBox cb_notice_select = mDialog.findViewById(R.id.cb_notice_select);
            cb_notice_select.setVisibility(View.VISIBLE);
            cb_notice_select.setText(check);
            cb_notice_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    checkFlag = b;
                }
            });
        }
        // The left button and its divider stay in their layout-default state unless cancel text is
        // non-empty; it reports what=1031.
        if (!StringUtil.isEmpty(cancel)) {
            TextView tv_cancel = mDialog.findViewById(R.id.tv_dialog_notice_cancel);
            tv_cancel.setVisibility(View.VISIBLE);
            mDialog.findViewById(R.id.view_dialog_notice_cancel_line).setVisibility(View.VISIBLE);
            tv_cancel.setText(cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dismiss is guarded and its exceptions swallowed so the listener is still
                        // notified even if the window is already gone.
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1031;
                        Bundle b = new Bundle();
                        b.putInt("DIALOG_FLAG", flag);
                        b.putBoolean("DIALOG_CHECK_FLAG", checkFlag);
                        msg.setData(b);
                        mCloseListener.onDialog(msg);
                    }
                }
            });
        }
        // The right button is always wired and reports what=1028 with the same flag and checkbox
        // extras.
        TextView tv_sure = mDialog.findViewById(R.id.tv_dialog_notice_sure);
        tv_sure.setText(sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1028;
                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    b.putBoolean("DIALOG_CHECK_FLAG", checkFlag);
                    msg.setData(b);
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // Back and outside taps cannot close it; only the two buttons end the dialog.
        mDialog.setCancelable(false);
        // Runs for every dismissal, including the ones done by the button handlers, so a tap
        // yields both the button code and 1030.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1030;
                    mCloseListener.onDialog(msg);
                }
            }
        });
        try {
            // Reapplies the AutoSize density adaptation to the Activity resources just before
            // showing, so the dialog layout is measured with it.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
