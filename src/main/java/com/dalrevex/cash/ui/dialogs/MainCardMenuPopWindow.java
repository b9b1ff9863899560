/*
 * Opens a drop-down menu under an anchor view with two entries, order and rules, and dims the host
 * activity while it is open. Tapping an entry sends what 1029 with DATA_NUMBER 1 or 2 and then
 * dismisses the popup. The dismiss listener restores the window alpha and sends another 1029
 * without data. Each show inflates a fresh popup and replaces mPopupWindow.
 */
package com.dalrevex.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class MainCardMenuPopWindow {
    FragmentActivity mContext;
    PopupWindow mPopupWindow;
    private OnDialogListener mCloseListener;

    public MainCardMenuPopWindow(FragmentActivity mContext, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
    }

    /**
     * An open popup is dismissed first, which triggers its dismiss listener, so the old instance
     * restores alpha and reports 1029 before the new one is built.
     */
    public void showPopupWindow(View parent) {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.dialog_main_card_menu, null);
        // The last argument makes the popup focusable, so touches outside it and the back key
        // close it.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        TextView cardOrder = view.findViewById(R.id.card_order);
        cardOrder.setText(LanguageReadUtil.getString(mContext, "card_order"));

        TextView cardRules = view.findViewById(R.id.card_rules);
        cardRules.setText(LanguageReadUtil.getString(mContext, "card_rules"));

        LinearLayout layout_order = view.findViewById(R.id.layout_order);
        layout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap yields two 1029 messages: this one with DATA_NUMBER, then the dismiss one
                // with no data. Message.getData returns an empty bundle for the second, so getInt
                // reads 0 there.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("DATA_NUMBER", 1);
                    msg.setData(data);
                    msg.what = 1029;
                    mCloseListener.onDialog(msg);
                }
                mPopupWindow.dismiss();
            }
        });
        LinearLayout layout_rules = view.findViewById(R.id.layout_rules);
        layout_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("DATA_NUMBER", 2);
                    msg.setData(data);
                    msg.what = 1029;
                    mCloseListener.onDialog(msg);
                }
                mPopupWindow.dismiss();
            }
        });

//设置popupWindow
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_alpha));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1029;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // Shifts the popup 120 pixels left of the anchor's left edge.
            mPopupWindow.showAsDropDown(parent, -120, 0);
            // The dim is applied only after showAsDropDown returns, so a failed show leaves the
            // window alpha untouched.
            backgroundAlpha(0.5f);
        } catch (Exception e) {
        }

    }

    /**
     * Sets the alpha of the whole activity window: 0.5 is half transparent and 1 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

}
