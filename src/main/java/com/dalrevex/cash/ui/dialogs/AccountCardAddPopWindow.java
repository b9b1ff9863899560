/*
 * Shows a dropdown popup under an anchor view with two rows, IBAN and card, and reports the choice
 * to an OnDialogListener as a Message with what 1029. Each call to showPopupWindow inflates a new
 * layout and PopupWindow. It dims the host activity window to half opacity while the popup is up
 * and restores full opacity when it is dismissed. A row click sends DATA_NUMBER 1 for IBAN or 2
 * for card and then dismisses, so the listener also receives the dismissal message, which carries
 * no data.
 */
package com.dalrevex.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class AccountCardAddPopWindow {
    FragmentActivity mContext;
    PopupWindow mPopupWindow;
    private OnDialogListener mCloseListener;

    public AccountCardAddPopWindow(FragmentActivity context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
    }

    public void showPopupWindow(View anchor) {
        // Dismissing a popup that is still on screen runs its dismiss listener first, so the
        // listener sees a bare 1029 before the new popup is built.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();

        View base = LayoutInflater.from(mContext).inflate(R.layout.dialog_account_card_add, null);
        // The final true makes the popup focusable; together with the background drawable set
        // below, this lets an outside touch or the back key close it.
        mPopupWindow = new PopupWindow(base, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ((TextView) base.findViewById(R.id.add_new_iban)).setText(LanguageReadUtil.getString(mContext, "add_new_iban"));
        ((TextView) base.findViewById(R.id.add_new_card)).setText(LanguageReadUtil.getString(mContext, "add_new_card"));

        ((LinearLayout) base.findViewById(R.id.layout_iban)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        ((LinearLayout) base.findViewById(R.id.layout_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // The popup is shifted left from the anchor by the amount Util.setWidth("105")
            // returns. The window is dimmed only after showing succeeds, and any exception is
            // dropped, leaving the window undimmed.
            mPopupWindow.showAsDropDown(anchor, (-1) * Util.setWidth("105"), 0);
            backgroundAlpha(0.5f);
        }catch (Exception ex){}
    }

    /**
     * Sets the alpha of the host activity's whole window: 0.5 dims everything behind the popup,
     * and 1 restores it on dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
}
