/*
 * Shows a bottom-anchored list dialog over the given entries and reports the tapped row to the
 * listener. Each showDialog call builds a fresh dialog with a ScopeAdapter. A tap sends message
 * 1052 with the row index and the flag given at construction, then dismisses. Every dismissal
 * sends another 1052 message with no data.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.ScopeAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LogUtil;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class ScopeDialog {
    Dialog mPopupWindow;
    Activity mContext;
    private OnDialogListener mCloseListener;
    List<Map> countryList;
    /**
     * Sent back unchanged as DIALOG_FLAG with each pick.
     */
    int flag = 0;

    public ScopeDialog(Activity mContext, int flag, List<Map> countryList, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.countryList = countryList;
        this.flag = flag;
    }

    public void showDialog() {
        mPopupWindow = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mPopupWindow.setContentView(R.layout.dialog_account_select);
        ListView list_layout_simple_list = mPopupWindow.findViewById(R.id.list_layout_simple_list);
        list_layout_simple_list.setAdapter(new ScopeAdapter(mContext, countryList));
        list_layout_simple_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.log("onItemClick=" + position);
                LogUtil.log("onItemClickL=" + id);

                if (null != mCloseListener) {
                    // When position exceeds the row id it is lowered by one, so position 3 with id
                    // 2 sends 2; equal values pass unchanged.
                    if (position > id) {
                        position = position - 1;
                    }

                    Message message = new Message();
                    message.what = 1052;
                    Bundle data = new Bundle();
                    data.putInt("DATA_NUMBER", position);
                    data.putInt("DIALOG_FLAG", flag);
                    message.setData(data);
                    mCloseListener.onDialog(message);
                }
                // Dismissal runs the dismiss listener, so a pick yields two 1052 messages: first
                // the one with DATA_NUMBER, then one with no data.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setCancelable(true);
        mPopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1052;
                    mCloseListener.onDialog(message);
                }
            }
        });
        mPopupWindow.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mPopupWindow.getWindow().getAttributes(); // 获取对话框当前的参数值
        // MATCH_PARENT width and WRAP_CONTENT height: a full-width sheet sized to the list.
        p.width = -1;
        p.height = -2;
        mPopupWindow.getWindow().setAttributes(p);
        // The density conversion and the show each discard their exceptions, so a failure leaves
        // the dialog unshown without any report.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mPopupWindow.show();
        } catch (Exception e) {
        }
    }

}
