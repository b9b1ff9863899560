/*
 * Shows a single-choice list of strings in one of two forms: a drop-down PopupWindow sized to an
 * anchor view (setPopupWindow), or a full-width Dialog pinned to the bottom of the screen
 * (showDialog). Both forms wrap countryList in a SimpleAdapter and report through the
 * OnDialogListener with message code 1037. A tap sends a message whose Bundle carries the chosen
 * index under DATA_NUMBER and this instance's flag under DIALOG_FLAG, and then dismisses. The
 * dismiss listener then sends a second 1037 message with no data. So a selection reaches the
 * listener as two messages in that order, while a plain dismissal yields only the empty one.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SimpleAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleDialog {
    Dialog mDialog;
    PopupWindow mPopupWindow;
    /**
     * Echoed back unchanged under DIALOG_FLAG, so one listener can tell which list answered.
     */
    int flag;
    Context mContext;
    private OnDialogListener mCloseListener;
    List<String> countryList;

    public SimpleDialog(Context context, int flag, List<String> countryList, OnDialogListener onCloseListener) {
        mContext = context;
        mCloseListener = onCloseListener;
        this.countryList = countryList;
        this.flag = flag;
    }


    public void setPopupWindow(View view) {

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_list, null);
        // The popup width is the anchor's current width, which is 0 if the anchor has not been
        // laid out yet; the final true makes the popup focusable.
        mPopupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);


        final ListView lv_code = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        SimpleAdapter memberCodeAdapter = new SimpleAdapter(mContext, countryList);
        lv_code.setAdapter(memberCodeAdapter);

        lv_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // Decrements the index when the row position is ahead of the adapter's item
                    // id. For example, position 3 with id 2 is reported as 2, while position 3
                    // with id 3 stays 3.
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
                    message.what = 1037;
                    mCloseListener.onDialog(message);
                }
            }
        });
        try {
            // Reapplies AndroidAutoSize density adaptation to the global resources just before
            // showing; any exception is dropped so display still goes ahead.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            // Shows the popup below the anchor; an exception here is caught and dropped, so the
            // caller gets no sign if nothing appeared.
            mPopupWindow.showAsDropDown(view);
        } catch (Exception e) {
        }
    }


    public void showDialog(String titleStr) {
        showDialog(titleStr, false);
    }

    /**
     * hasCancel is only passed through to SimpleAdapter's three-argument constructor; the
     * one-argument showDialog uses false.
     */
    public void showDialog(String titleStr, boolean hasCancel) {
        mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mDialog.setContentView(R.layout.dialog_account_select);
        // When titleStr is null or empty, the title view keeps whatever the layout defines.
        if (!StringUtil.isEmpty(titleStr)) {
            TextView tvTitle = (TextView) mDialog.findViewById(R.id.tv_dialog_account_select_title);
            tvTitle.setText(titleStr);
        }
        final ListView lv_code = (ListView) mDialog.findViewById(R.id.list_layout_simple_list);
        SimpleAdapter memberCodeAdapter = new SimpleAdapter(mContext, countryList, hasCancel);
        lv_code.setAdapter(memberCodeAdapter);

        lv_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.log("onItemClick=" + position);
                LogUtil.log("onItemClickL=" + id);
                if (mCloseListener != null) {
                    // Same adjustment as in the popup, applied after the raw values are logged:
                    // position 4 with id 3 is sent as 3.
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
                mDialog.dismiss();
            }
        });

        // Cancelable, so Back closes the dialog without a selection and only the data-less 1037
        // message reaches the listener.
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1037;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // Pins the window to the bottom and sets it to full width with content height; the
        // attributes are read, changed and written back with setAttributes.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            mDialog.show();
        } catch (Exception e) {
        }


    }
}
