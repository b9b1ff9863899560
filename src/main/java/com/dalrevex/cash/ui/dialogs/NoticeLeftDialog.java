/*
 * Builds and shows a modal notice dialog whose message sits beside an icon, with an optional
 * title, optional left button and a right button that always appears. Many convenience overloads
 * turn string resource ids into text and fill defaults, all ending in the six-argument showDialog.
 * That method inflates a new Dialog into mDialog, wires the buttons to dismiss it and, when a
 * listener exists, send a Message with the constructor's flag and data values. Any dismissal sends
 * what=1030 without extras. Failures while building or showing are caught and dropped.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeLeftDialog {
    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    /**
     * Tag returned to the listener as DIALOG_FLAG; 0 unless a constructor that takes flag is used.
     */
    int flag = 0;
    /**
     * Extra integer returned as DATA_data; stays -1 unless the four-argument constructor is used.
     */
    int data = -1;

    public NoticeLeftDialog(Context context) {
        this.mContext = context;
        mCloseListener = null;
    }

    public NoticeLeftDialog(Context context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
    }

    public NoticeLeftDialog(Context context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
    }

    public NoticeLeftDialog(Context context, int flag, int data, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
        this.data = data;
    }

    public void showDialog(int msgId) {
        // Resolves the id through the context resources, then follows the CharSequence path, so
        // the result has the default icon, no title, no left button and the default confirm label.
        showDialog(mContext.getResources().getString(msgId));
    }

    public void showDialog(final CharSequence msg) {
        // Example trace: showDialog("Saved") goes to showDialog("Saved", "", ""), then to the icon
        // overload with R.drawable.dialog_notice, then to the main method with isHaveImage true
        // and an empty title.
        showDialog(msg, "", "");
    }

    public void showDialogWithSure(int msgId, String sure) {
        showDialog(mContext.getResources().getString(msgId), "", sure);
    }

    public void showDialogWithSure(final CharSequence msg, String sure) {
        showDialog(msg, "", sure);
    }

    public void showDialog(final int msgId, final String leftBtn) {
        showDialog(mContext.getResources().getString(msgId), leftBtn, "");
    }

    public void showDialog(final CharSequence message, final String leftBtn, final String sure) {
        // Chooses the generic notice icon; the showSuccessDialog overloads take the same route
        // with R.drawable.notice_success instead.
        showDialog(R.drawable.dialog_notice, message, leftBtn, sure);
    }

    public void showSuccessDialog(int msgId) {
        showDialog(R.drawable.notice_success, mContext.getResources().getString(msgId), "", "");
    }

    public void showSuccessDialog(final CharSequence msg) {
        showDialog(R.drawable.notice_success, msg, "", "");
    }

    public void showSuccessDialog(final CharSequence msg, String sure) {
        showDialog(R.drawable.notice_success, msg, "", sure);
    }

    public void showSuccessDialog(int msgId, String sure) {
        showDialog(R.drawable.notice_success, mContext.getResources().getString(msgId), "", sure);
    }

    public void showDialog(int res_Id, CharSequence msg, String leftBtn, String rightBtn) {
        // Always shows the image and passes an empty title, so the title view is hidden.
        showDialog(res_Id, true, "", msg, leftBtn, rightBtn);
    }

    public void showDialog(boolean showImage, String title, CharSequence message, String sure) {
        // Lets the caller hide the icon and set a title; there is never a left button on this
        // path.
        showDialog(R.drawable.dialog_notice, showImage, title, message, "", sure);
    }

    public void showDialog(boolean showImage, int titleId, int msgId, int sure) {
        // All three int arguments are string resource ids, including sure, which becomes the right
        // button label.
        showDialog(R.drawable.dialog_notice, showImage, mContext.getResources().getString(titleId), mContext.getResources().getString(msgId), "", mContext.getResources().getString(sure));
    }

    public void showTitleDialog(int res_Id, String title, CharSequence message, String leftBtn, String rightBtn) {
        // Same as the icon overload but with a title, which is shown only when non-empty.
        showDialog(res_Id, true, title, message, leftBtn, rightBtn);
    }

    // show confirm dialog
    public void showDialog(int res_Id, boolean isHaveImage, String title, CharSequence message, String leftBtn, String rightBtn) {
        // show dialog
        try {
            // The whole build runs inside one try so a failed lookup or resource error skips the
            // rest of the setup without throwing to the caller.
            this.mDialog = new Dialog(mContext, R.style.customDialog);
            mDialog.setContentView(R.layout.dialog_notice_left);

            ImageView iv_icon = mDialog.findViewById(R.id.img_dialog_notice);
            if (isHaveImage) {
                // If res_Id cannot be loaded as a drawable the generic notice icon is used
                // instead.
                try {
                    iv_icon.setImageResource(res_Id);
                } catch (Exception e) {
                    iv_icon.setImageResource(R.drawable.dialog_notice);
                }
            } else {
                iv_icon.setVisibility(View.GONE);
            }

            TextView tv_title = mDialog.findViewById(R.id.tv_dialog_notice_title);
            // An empty or null title hides the title view completely so the message moves up.
            if (StringUtil.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
            }

            TextView tv_message = mDialog.findViewById(R.id.tv_dialog_notice_message);
            // Scrolling movement keeps a long message inside the dialog's bounds.
            tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_message.setText(message);

            // display left button?
            if (!StringUtil.isEmpty(leftBtn)) {
                // Shown only for non-empty leftBtn text, together with its divider line; a tap
                // reports what=1031.
                TextView tv_left = mDialog.findViewById(R.id.tv_dialog_notice_cancel);
                mDialog.findViewById(R.id.view_dialog_notice_cancel_line).setVisibility(View.VISIBLE);
                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText(leftBtn);
                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        // The listener gets the same two extras from both buttons; only msg.what
                        // tells which was tapped.
                        if (mCloseListener != null) {
                            Message msg = new Message();
                            msg.what = 1031;
                            Bundle b = new Bundle();
                            b.putInt("DIALOG_FLAG", flag);
                            b.putInt("DATA_data", data);
                            msg.setData(b);
                            mCloseListener.onDialog(msg);
                        }
                    }
                });
            }

            // display right button
            TextView tv_right = mDialog.findViewById(R.id.tv_dialog_notice_sure);
            // Empty right-button text falls back to the localized "universal_sure" string, so the
            // button always has a label.
            if (!StringUtil.isEmpty(rightBtn)) {
                tv_right.setText(rightBtn);
            } else {
                tv_right.setText(LanguageReadUtil.getString(mContext, "universal_sure"));
            }

            // The right button reports what=1028 after dismissing.
            tv_right.setOnClickListener(new View.OnClickListener() {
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
                        b.putInt("DATA_data", data);
                        msg.setData(b);
                        mCloseListener.onDialog(msg);
                    }
                }
            });

            // Back and outside taps are disabled, so the buttons are the only way to close it.
            mDialog.setCancelable(false);
            // Fires for every dismissal, including those started by the button handlers, so a tap
            // also produces a what=1030 message.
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
        } catch (Exception e) {
        }
        try {
            // Reapplies the AutoSize density adaptation to the context resources before the dialog
            // is measured.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            // Show failures, such as a context that can no longer host a window, are swallowed.
            this.mDialog.show();
        } catch (Exception e) {
        }
    }
}
