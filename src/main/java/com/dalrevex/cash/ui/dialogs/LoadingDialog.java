/*
 * Keeps one app-wide progress dialog in a static field and offers static calls to show, relabel
 * and close it. Each showDialog dismisses any dialog still held, builds a new one through
 * createDialog, sets its text and cancelability, and shows it. closeDialog and a user cancel both
 * clear the field. setMessage only changes the text of a dialog that is showing, and the
 * no-message overload shows the localized wait text without allowing cancel.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class LoadingDialog {
    /**
     * All callers share this one dialog, so showing from one screen replaces a dialog shown from
     * another. The dialog keeps the Context it was built with until the field is cleared.
     */
    static Dialog mProgressDialog = null;

    public static void closeDialog() {
        if (mProgressDialog == null)
            return;
        // A held dialog that is not showing is neither dismissed nor cleared here; the next
        // showDialog replaces it.
        if (mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
            }
            mProgressDialog = null;
        }
    }

    public static void showDialog(Context context, int messageId, boolean cancelable) {
        if (context == null)
            return;
        try {
            // The saved language and country preferences, with empty-string defaults, are applied
            // before the text resource id is set, so the lookup happens after that change. Any
            // failure is ignored.
            LanguageUtil.changeLanguage(context, PreferencesUtils.getString(context, "APP_LANGUAGE", ""), PreferencesUtils.getString(context, "APP_COUNTRY", ""));
        } catch (Exception e) {
        }
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
            }

        }
        mProgressDialog = null;
        mProgressDialog = createDialog(context);
        TextView messageView = (TextView) mProgressDialog.findViewById(R.id.tv_dialog_message);
        messageView.setText(messageId);
        mProgressDialog.setCancelable(cancelable);
        // When the dialog is cancelable, a back press dismisses it and clears the static field, so
        // closeDialog and setMessage then see no dialog.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(context.getResources());
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        // A null or empty message returns before anything else, leaving any current dialog
        // untouched. Unlike the id overload, this one does not reapply the saved language.
        if ((message == null) || (message.length() < 1))
            return;
        if (context == null)
            return;
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
            }

        }
        mProgressDialog = null;
        mProgressDialog = createDialog(context);
        TextView messageView = (TextView) mProgressDialog.findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(context.getResources());
            mProgressDialog.show();
        } catch (Exception e) {
        }

    }

    private static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.new_circle_progress);
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }

    /**
     * Does nothing when no dialog is held or the held one is hidden.
     */
    public static void setMessage(int messageId) {
        if (mProgressDialog == null)
            return;
        if (mProgressDialog.isShowing()) {
            ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(messageId);
        }
    }

    public static void setMessage(String message) {
        if (mProgressDialog == null)
            return;
        if (mProgressDialog.isShowing()) {
            ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(message);
        }
    }

    /**
     * Shows the localized "dialog_progress_wait" text and passes false, so a back press can't
     * cancel it and closeDialog must be called.
     */
    public static void showDialog(Context context) {
        showDialog(context, LanguageReadUtil.getString(context, "dialog_progress_wait"),false);
    }
}
