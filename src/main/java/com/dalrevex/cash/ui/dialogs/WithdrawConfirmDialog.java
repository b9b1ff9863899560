/*
 * Shows a bottom-anchored confirmation sheet that lists a withdrawal's amounts, payee and
 * destination, and reports the choice to an OnDialogListener. The two shorter showDialog overloads
 * pass "" for the destination fields they lack, and the full overload hides the row of every empty
 * field. Confirm sends a 1038 message carrying DIALOG_FLAG true, and cancel sends 1038 without
 * data; both then dismiss. The dismiss listener sends a further data-less 1038, so a caller tells
 * confirm apart by DIALOG_FLAG, not by counting messages.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class WithdrawConfirmDialog {
    /**
     * Used both to build the Dialog and as the context for LanguageReadUtil string lookups.
     */
    Context mContext;
    Dialog mDialog;
    Button btn_sure;
    private OnDialogListener mCloseListener;

    /**
     * 构造方法
     *
     * @param context       上下文
     * @param mDialogListen 监听
     */
    public WithdrawConfirmDialog(Context context,
                                 OnDialogListener mDialogListen) {
        mContext = context;
        mCloseListener = mDialogListen;
    }

    /**
     * Address form of the sheet: bank and account are passed empty, so their rows are hidden.
     */
    public void showDialog(String amount, String feeUnit, String feeAmount,
                           String total, String name, String address) {
        showDialog(amount, feeUnit, feeAmount, total, name, address, "", "");

    }

    /**
     * Bank form of the sheet: address is passed empty, so the address row is hidden.
     */
    public void showDialog(String amount, String feeUnit, String feeAmount,
                           String total, String name, String bank,
                           String account) {
        showDialog(amount, feeUnit, feeAmount, total, name, "", bank, account);

    }

    /**
     * All setup runs in one try block, so an exception skips the rest of the setup but show is
     * still attempted. Row labels are looked up by key through LanguageReadUtil, and "XXXX" in the
     * title is replaced by amount.
     */
    public void showDialog(String amount, String feeUnit, String feeAmount,
                           String total, String name, String address, String bank,
                           String account) {
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            // 为确认框设置布局
            mDialog.setContentView(R.layout.dialog_transfer_detail);
            ((TextView) mDialog.findViewById(R.id.withdraw_amount))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_amount"));
            ((TextView) mDialog.findViewById(R.id.withdraw_fee))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_fee"));
            ((TextView) mDialog.findViewById(R.id.withdraw_received))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_receive"));
            ((TextView) mDialog.findViewById(R.id.withdraw_total))
                    .setText(LanguageReadUtil.getString(mContext, "transfer_total"));
            ((TextView) mDialog.findViewById(R.id.withdraw_payee))
                    .setText(LanguageReadUtil.getString(mContext, "common_address_note_optional"));
            ((TextView) mDialog.findViewById(R.id.withdraw_address))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_address"));
            ((TextView) mDialog.findViewById(R.id.withdraw_bank))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_detail_receive_bank"));
            ((TextView) mDialog.findViewById(R.id.withdraw_account))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_detail_receive_account"));
            ((TextView) mDialog.findViewById(R.id.tv_detail_title))
                    .setText(LanguageReadUtil.getString(mContext, "withdraw_title").replace("XXXX", amount));
            ((TextView) mDialog.findViewById(R.id.tv_detail_amount)).setText(feeUnit + amount);

            ((TextView) mDialog.findViewById(R.id.tv_detail_fee)).setText(feeAmount + amount);
            ((TextView) mDialog.findViewById(R.id.tv_detail_receive_amount)).setText(feeUnit + amount);
            ((TextView) mDialog.findViewById(R.id.tv_detail_total_amount)).setText(total + amount);
            ((TextView) mDialog.findViewById(R.id.tv_detail_name))
                    .setText(StringUtil.isEmpty(name) ? "--" : name);

            // Each optional row is hidden when its value is empty by StringUtil.isEmpty; otherwise
            // the value is written into the row.
            LinearLayout layout_address = mDialog.findViewById(R.id.layout_address);
            if (StringUtil.isEmpty(address)) {
                layout_address.setVisibility(View.GONE);
            } else {
                ((TextView) mDialog.findViewById(R.id.tv_detail_address)).setText(address);
            }

            // Bank row, with the same empty test as the address row.
            LinearLayout layout_bank = mDialog.findViewById(R.id.layout_bank);
            if (StringUtil.isEmpty(bank)) {
                layout_bank.setVisibility(View.GONE);
            } else {
                ((TextView) mDialog.findViewById(R.id.tv_detail_bank)).setText(bank);
            }

            // Account row, with the same empty test as the address row.
            LinearLayout layout_account = mDialog.findViewById(R.id.layout_account);
            if (StringUtil.isEmpty(account)) {
                layout_account.setVisibility(View.GONE);
            } else {
                ((TextView) mDialog.findViewById(R.id.tv_detail_account)).setText(account);
            }

            // Cancel reports a 1038 message with no bundle and then dismisses.
            Button trade_cancel = mDialog.findViewById(R.id.btn_detail_cancel);
            trade_cancel.setText(LanguageReadUtil.getString(mContext, "universal_cancel"));
            trade_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = new Message();
                    message.what = 1038;
                    mCloseListener.onDialog(message);
                    try {
                        mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            // Confirm is the only path that sets DIALOG_FLAG, and it is the signal the caller uses
            // to proceed.
            btn_sure = mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 1038;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DIALOG_FLAG", true);
                    message.setData(bundle);
                    mCloseListener.onDialog(message);
                    try {
                        mDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            // Cancelable, so the back key also dismisses the sheet, and only the dismiss
            // listener's message is sent.
            mDialog.setCancelable(true);
            // Runs after every dismissal, including those from the two buttons, and always sends a
            // data-less 1038.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 消失提示框
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1038;
                        mCloseListener.onDialog(message);
                    }
                }
            });

            // Anchors the sheet to the bottom at full width, with height fitted to its content.
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = dialogWindow
                    .getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(attributes);
        } catch (Exception e) {
        }
        try {
            // Applies AutoSize's global density conversion to the resources before the sheet is
            // shown.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            // Shown in its own try block, so a failure here is ignored like the earlier setup
            // failures.
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
