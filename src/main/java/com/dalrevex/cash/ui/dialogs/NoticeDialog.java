/*
 * Shows a centered message dialog with an optional icon, an optional title and cancel button, and
 * a sure button that is always present. Every overload ends in the five-argument showDialog,
 * passing "" for absent text and -1 for no icon. Sure reports what 1028 and cancel reports 1031,
 * both carrying DIALOG_FLAG and DATA_data from the constructor. Every dismissal also reports 1030.
 * The saved app language is reapplied before each build.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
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
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeDialog {
    Activity mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    /**
     * Together with data, echoed back in the button messages so one listener can tell callers
     * apart; data defaults to -1.
     */
    int flag = 0;
    int data = -1;

    public NoticeDialog(Activity mContext) {
        this.mContext = mContext;
        this.mCloseListener = null;
    }

    public NoticeDialog(Activity mContext, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
    }

    public NoticeDialog(Activity mContext, int flag, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }

    public NoticeDialog(Activity mContext, int flag, int data, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
        this.data = data;
    }

    public void showDialog(int id) {
        // Resolves the resource id to its text and shows it with the notice icon and a default
        // sure label.
        showDialog(mContext.getResources().getString(id));
    }

    public void showDialog(CharSequence message) {
        showDialog(R.drawable.dialog_notice, message, "", "");
    }

    public void showDialogWithSure(int id, String sureText) {
        showDialog(mContext.getResources().getString(id), "", sureText);
    }

    public void showDialogWithSure(CharSequence message, String sureText) {
        showDialog(message, "", sureText);
    }

    public void showDialog(int id, String cancelText) {
        showDialog(mContext.getResources().getString(id), cancelText, "");
    }

    public void showDialog(CharSequence message, String cancelText) {
        showDialog(message, cancelText, "");
    }

    public void showDialog(CharSequence message, String cancelText, String sureText) {
        showDialog(R.drawable.dialog_notice, message, cancelText, sureText);
    }

    public void showSuccessDialog(int id) {
        showDialog(R.drawable.notice_success, mContext.getResources().getString(id), "", "");
    }

    public void showSuccessDialog(CharSequence message) {
        showDialog(R.drawable.notice_success, message, "", "");
    }

    public void showSuccessDialog(CharSequence message, String sureText) {
        showDialog(R.drawable.notice_success, message, "", sureText);
    }

    public void showSuccessDialog(int id, String sureText) {
        showDialog(R.drawable.notice_success, mContext.getResources().getString(id), "", sureText);
    }

    public void showDialog(int img, CharSequence message, String cancelText, String sureText) {
        showDialog(img, "", message, cancelText, sureText);
    }

    public void showTitleDialog(int idTitle, int idMessage, int idSure) {
        // Passing -1 as the icon hides the image view.
        showDialog(-1, mContext.getString(idTitle), mContext.getString(idMessage), "", mContext.getString(idSure));
    }

    public void showTitleDialog(int img, int idTitle, int idMessage, int idCancel, int idSure) {
        showDialog(img, mContext.getString(idTitle), mContext.getString(idMessage), mContext.getString(idCancel), mContext.getString(idSure));
    }

    public void showTitleDialog(int idTitle, int idMessage, int idCancel, int idSure) {
        showDialog(-1, mContext.getString(idTitle), mContext.getString(idMessage), mContext.getString(idCancel), mContext.getString(idSure));
    }

    public void showTitleDialog(String title, CharSequence message, String sureText) {
        showDialog(-1, title, message, "", sureText);
    }

    public void showTitleDialog(int img, String title, CharSequence message, String cancelText, String sureText) {
        showDialog(img, title, message, cancelText, sureText);
    }

    public void showTitleDialog(int img, String title, CharSequence message, String sureText) {
        showDialog(img, title, message, "", sureText);
    }


    public void showDialog(int img, String title, CharSequence message, String cancelText, String sureText) {
        // Without an activity the method returns before building anything, so no callback is sent.
        if(mContext == null){
            return;
        }
        //切换语言
        try {
            // Language and country come from preferences with "" defaults; a failure here is
            // ignored and the dialog is still built.
            LanguageUtil.changeLanguage(mContext, PreferencesUtils.getString(mContext, "APP_LANGUAGE", ""), PreferencesUtils.getString(mContext, "APP_COUNTRY", ""));
        } catch (Exception e) {
        }
        try {
//创建视图Dialog,很简单，跟创建一个视图对象一样
            mDialog = new Dialog(mContext, R.style.customDialog);
//利用布局文件创建视图对象
            mDialog.setContentView(R.layout.dialog_notice);
            ImageView img_dialog_notice = mDialog.findViewById(R.id.img_dialog_notice);
            if (-1 == img) {
                img_dialog_notice.setVisibility(View.GONE);
            } else {
                // An id that names no drawable throws, and the icon is hidden instead of shown
                // broken.
                try {
                    img_dialog_notice.setImageResource(img);
                } catch (Exception e) {
                    img_dialog_notice.setVisibility(View.GONE);
                }
            }
            // The title view is made visible and filled only for a non-empty title.
            if (!StringUtil.isEmpty(title)) {
                TextView tv_title = mDialog.findViewById(R.id.tv_dialog_notice_title);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            }
            TextView tv_message = mDialog.findViewById(R.id.tv_dialog_notice_message);
            // Lets a long message scroll inside its text view.
            tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_message.setText(message);
            // The cancel button and its divider appear only when cancelText is non-empty.
            if (!StringUtil.isEmpty(cancelText)) {
                TextView tv_cancel = mDialog.findViewById(R.id.tv_dialog_notice_cancel);
                mDialog.findViewById(R.id.view_dialog_notice_cancel_line).setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText(cancelText);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        // Dismiss runs first, and its listener adds a 1030 message. So a cancel
                        // tap reaches the listener as 1031 plus 1030, and a sure tap as 1028 plus
                        // 1030.
                        if (mCloseListener != null) {
                            Message msg = new Message();
                            msg.what = 1031;
                            Bundle data = new Bundle();
                            data.putInt("DIALOG_FLAG", flag);
                            // Qualified with NoticeDialog.this because the local Bundle named data
                            // hides the field.
                            data.putInt("DATA_data", NoticeDialog.this.data);
                            msg.setData(data);
                            mCloseListener.onDialog(msg);
                        }

                    }
                });
            }
            TextView tv_sure = mDialog.findViewById(R.id.tv_dialog_notice_sure);
            if (!StringUtil.isEmpty(sureText)) {
                tv_sure.setText(sureText);
            } else {
                // An empty sureText falls back to the localized universal_sure label.
                tv_sure.setText(LanguageReadUtil.getString(mContext, "universal_sure"));
            }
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
                        Bundle data = new Bundle();
                        data.putInt("DIALOG_FLAG", flag);
                        data.putInt("DATA_data", NoticeDialog.this.data);
                        msg.setData(data);
                        mCloseListener.onDialog(msg);
                    }
                }
            });

            // Back and outside taps cannot close the dialog, so it closes only through its buttons
            // or a dismiss call.
            mDialog.setCancelable(false);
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
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        // show() is guarded on its own, so a failure here is swallowed like one while building.
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
