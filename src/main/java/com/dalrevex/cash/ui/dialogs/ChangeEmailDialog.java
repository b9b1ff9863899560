/*
 * Shows a non-cancelable dialog that lets the user confirm or edit an email address, prefilled
 * with the given value. A text watcher keeps emailFlag in step with whether the trimmed input
 * matches Android's email pattern. The confirm button reads that flag: when it is true it posts
 * message 1038 with the caller's flag and the trimmed address, otherwise it shows a localized
 * error. The cancel button and every dismissal post message 1030 to the same listener. Construct
 * with a flag and a listener, then call showDialog, which builds fresh views on each call.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 邮箱确认
 */
public class ChangeEmailDialog {

    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;

    EditText et_input;
    TextView tv_error;
    /**
     * True only while the trimmed text matches Patterns.EMAIL_ADDRESS; blank or non-matching text
     * sets it false. The confirm handler relies on this flag and does not validate again.
     */
    boolean emailFlag = false;
    /**
     * Echoed back as DIALOG_FLAG in the 1038 message, so one listener can tell apart dialogs
     * opened with different flags.
     */
    int flag = 0;

    public ChangeEmailDialog(Context context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    public void showDialog(String email) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_email_change);

        TextView tv_title = mDialog.findViewById(R.id.email_title);
        tv_title.setText(LanguageReadUtil.getString(mContext, "email_sure_again_email"));

        TextView tv_notice = mDialog.findViewById(R.id.email_notice);
        tv_notice.setText(LanguageReadUtil.getString(mContext, "email_change_notice"));

        et_input = mDialog.findViewById(R.id.et_dialog_email_change_input);
        tv_error = mDialog.findViewById(R.id.tv_dialog_email_change_error);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A valid entry hides the error, but an invalid one leaves it as it is; the error
                // is only shown from the confirm button.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    emailFlag = false;
                } else {
                    if (Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                        emailFlag = true;
                        tv_error.setVisibility(View.INVISIBLE);
                    } else {
                        emailFlag = false;
                    }
                }
            }
        });
        // Set after the watcher is attached, so the prefilled value is validated too and a valid
        // prefill can be confirmed without typing.
        et_input.setText(email);
        // Puts the cursor at the end of the prefilled text; the isEmpty check guards the length
        // call.
        et_input.setSelection(StringUtil.isEmpty(email) ? 0 : email.length());

        // Back presses and outside touches do not close the dialog, so it closes only through the
        // two buttons.
        mDialog.setCancelable(false);

        TextView tv_cancel = mDialog.findViewById(R.id.tv_dialog_email_change_cancel);
        tv_cancel.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ex) {
                }
                // The dismiss above also fires the dismiss listener, so the caller receives 1030
                // here and again from that listener.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1030;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        TextView tv_sure = mDialog.findViewById(R.id.tv_dialog_email_change_sure);
        tv_sure.setText(LanguageReadUtil.getString(mContext, "universal_sure"));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailFlag) {
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        // 1038 carries the confirmed address under DATA_data. The dismiss that
                        // follows sends 1030 after this message.
                        msg.what = 1038;
                        Bundle b = new Bundle();
                        b.putInt("DIALOG_FLAG", flag);
                        b.putString("DATA_data", et_input.getText().toString().trim());
                        msg.setData(b);
                        mCloseListener.onDialog(msg);
                    }
                    mDialog.dismiss();
                } else {
                    // The generic input-error text has an XXXX placeholder, which is replaced with
                    // the localized email label.
                    tv_error.setText(LanguageReadUtil.getString(mContext, "universal_error_input_1").replace("XXXX", LanguageReadUtil.getString(mContext, "person_info_email")));
                    tv_error.setVisibility(View.VISIBLE);
                    // Re-enables the button so the user can correct the address and confirm again.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
            }
        });

        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Fires on every dismissal, including after a successful confirm, so 1030 alone
                // does not mean the user cancelled.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1030;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Reapplies AutoSize's global density adaptation before showing. Failures here and in show
        // are ignored, which leaves the dialog unshown.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception ex) {
        }
        try {
            mDialog.show();
        } catch (Exception ex) {
        }
    }
}
