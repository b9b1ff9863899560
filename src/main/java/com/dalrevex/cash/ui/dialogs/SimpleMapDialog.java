/*
 * Shows a drop-down PopupWindow under an anchor view that lists map entries through
 * SimpleMapAdapter, which also receives the caller's currentCode. Tapping a row sends message 1037
 * with the index under DATA_NUMBER and the flag under DIALOG_FLAG, and then dismisses. The dismiss
 * listener sends a code of 1030 rather than 1037, with no data, so a close can be told apart from
 * a selection by its code alone.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SimpleMapAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleMapDialog {
    PopupWindow mPopupWindow;
    int flag;
    /**
     * The constructor requires an Activity, which is used for inflation, resources and the
     * adapter.
     */
    Activity mContext;
    private OnDialogListener mCloseListener;
    List<Map<String, String>> countryList;

    public SimpleMapDialog(Activity context, int flag, List<Map<String, String>> countryList, OnDialogListener onCloseListener) {
        mContext = context;
        mCloseListener = onCloseListener;
        this.countryList = countryList;
        this.flag = flag;
    }


    public void setPopupWindow(View view, String currentCode) {

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_list, null);
        // The width follows the anchor's measured width, which is 0 if the anchor has not been
        // laid out yet.
        mPopupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);


        final ListView lv_code = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        // currentCode is only handed to the adapter; this class does not read it.
        SimpleMapAdapter memberCodeAdapter = new SimpleMapAdapter(mContext, countryList, currentCode);
        lv_code.setAdapter(memberCodeAdapter);

        lv_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // Position 5 with id 4 is reported as 4; otherwise the row position is sent
                    // unchanged.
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

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_alpha));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1030;
                    mCloseListener.onDialog(message);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            // Any exception from showing the popup is caught and dropped.
            mPopupWindow.showAsDropDown(view);
        } catch (Exception e) {
        }

    }
}
