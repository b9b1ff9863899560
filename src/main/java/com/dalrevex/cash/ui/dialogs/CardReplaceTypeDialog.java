/*
 * Shows a bottom dialog offering two card actions, replacing the current card and adding a new
 * one, and reports the choice through OnDialogListener. A tap on either row sends a message with
 * what 1037 whose Bundle holds DIALOG_FLAG, set to the constructor's flag, and DATA_TYPE, which is
 * 1 for replace or 2 for add; the dialog is then dismissed. Every dismissal also sends a 1037
 * message with no data, so a choice reaches the listener as a data message followed by an empty
 * one.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 选择更换卡片 & 绑定新卡的选择对话框
 */

public class CardReplaceTypeDialog {

    /**
     * Passed back unchanged as the int DIALOG_FLAG in each choice message; it is -1 when the
     * two-argument constructor is used.
     */
    int flag;
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;

    public CardReplaceTypeDialog(Context context, int flag, OnDialogListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
        this.flag = flag;
    }

    public CardReplaceTypeDialog(Context context, OnDialogListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
        this.flag = -1;
    }

    /**
     * 卡片相关选择的对话框
     */
    public void showDialog(boolean isReplace){
        // Each call builds a new Dialog; nothing in this method catches errors from building the
        // views, so they reach the caller.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_card_replace);
        TextView title = (TextView) mDialog.findViewById(R.id.tvCardReplaceTitle);
        title.setText(LanguageReadUtil.getString(mContext, "card_dialog_select"));
        TextView mastercard = (TextView) mDialog.findViewById(R.id.tvCardReplace);
        mastercard.setText(LanguageReadUtil.getString(mContext, "card_dialog_replace"));
        TextView mastercard_notice = (TextView) mDialog.findViewById(R.id.tvCardReplaceNotice);
        mastercard_notice.setText(LanguageReadUtil.getString(mContext, "card_replace_notice"));
        TextView visa = (TextView) mDialog.findViewById(R.id.tvCardAdd);
        visa.setText(LanguageReadUtil.getString(mContext, "card_dialog_add"));
        TextView visa_notice = (TextView) mDialog.findViewById(R.id.tvCardAddNotice);
        visa_notice.setText(LanguageReadUtil.getString(mContext, "card_add_notice"));
        ImageView close = (ImageView) mDialog.findViewById(R.id.img_dialog_card_replace_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        LinearLayout layout_replace = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_card_replace);
        // When isReplace is false, the replace row and its divider line are hidden, leaving only
        // the add action, so DATA_TYPE 1 cannot be sent.
        if (isReplace){
            layout_replace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Making the row unclickable before reporting stops a quick second tap from
                    // sending the choice twice.
                    v.setClickable(false);
                    if (mListener != null){
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putInt("DATA_TYPE", 1);
                        msg.setData(bundle);
                        msg.what = 1037;
                        mListener.onDialog(msg);
                    }
                    mDialog.dismiss();
                }
            });
        }else {
            //隐藏更换卡片
            layout_replace.setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_card_replace_line).setVisibility(View.GONE);
        }
        LinearLayout layout_add = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_card_add);
        layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (mListener != null){
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", flag);
                    bundle.putInt("DATA_TYPE", 2);
                    msg.setData(bundle);
                    msg.what = 1037;
                    mListener.onDialog(msg);
                }
                mDialog.dismiss();
            }
        });
        // Fires for the close icon, the back key and outside taps, and also after a row choice.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null){
                    Message msg = new Message();
                    msg.what = 1037;
                    mListener.onDialog(msg);
                }
            }
        });
        // Aligns the dialog to the bottom, full width and as tall as its content.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
        //AutoSize适配
        try {
            // Applies AutoSize's global density before showing; failures here and in show are
            // ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
