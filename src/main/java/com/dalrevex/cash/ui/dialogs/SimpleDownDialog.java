/*
 * Presents the string list as a full-width bottom Dialog using the dialog_simple_list layout,
 * whichever setPopupWindow overload is called. A tapped row sends message 1037 to the
 * OnDialogListener with DATA_NUMBER and DIALOG_FLAG and then dismisses the dialog. The dismiss
 * listener follows with a data-less 1037, so a selection produces two messages and a plain
 * dismissal produces one.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SimpleAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleDownDialog {
    /**
     * Holds a Dialog despite its name, and is replaced on every setPopupWindow call.
     */
    Dialog mPopupWindow;
    int flag;
    Context mContext;
    private OnDialogListener mCloseListener;
    List<String> countryList;

    public SimpleDownDialog(Context context, int flag, List<String> countryList, OnDialogListener onCloseListener) {
        mContext = context;
        mCloseListener = onCloseListener;
        this.countryList = countryList;
        this.flag = flag;
    }


    public void setPopupWindow(View view) {
        // Ignores the anchor view and builds the same bottom dialog as the no-argument form.
        setPopupWindow();
    }

    public void setPopupWindow() {
        mPopupWindow = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mPopupWindow.setContentView(R.layout.dialog_simple_list);
        ListView lv_code = (ListView) mPopupWindow.findViewById(R.id.list_layout_simple_list);

        SimpleAdapter memberCodeAdapter = new SimpleAdapter(mContext, countryList);
        lv_code.setAdapter(memberCodeAdapter);

        lv_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // Example: position 2 with id 1 is reported as 1; when position does not
                    // exceed id, it is sent unchanged.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message message = new Message();
                    message.what = 1037;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", position);
                    bundle.putInt("DIALOG_FLAG", flag);
                    message.setData(bundle);
                    mCloseListener.onDialog(message);
                }
                mPopupWindow.dismiss();
            }
        });

        // A Dialog is cancelable by default, so Back closes it and only this data-less message is
        // sent.
        mPopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1037;
                    mCloseListener.onDialog(message);
                }
            }
        });
        mPopupWindow.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mPopupWindow.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mPopupWindow.getWindow().setAttributes(lp);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            // Exceptions from show() are swallowed, so the caller is not told if the dialog never
            // appears.
            mPopupWindow.show();
        } catch (Exception e) {
        }

    }
}
