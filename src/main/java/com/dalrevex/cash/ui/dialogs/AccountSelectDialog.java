/*
 * Shows a bottom-sheet list of accounts, built from a list of maps through AccountSelectAdapter,
 * and reports the tapped row to an OnDialogListener with what 1052. The flag given to the
 * constructor is sent back as DIALOG_FLAG, so one listener can tell which caller opened the
 * dialog. After a tap the dialog dismisses itself. The dismiss listener then sends a second 1052
 * without data, as it also does when the dialog is cancelled.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.AccountSelectAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class AccountSelectDialog {
    Dialog mDialog;
    Activity mContext;
    List<Map<String, Object>> countryList;
    private OnDialogListener mCloseListener;
    int flag;

    public AccountSelectDialog(Activity context, int flag, List<Map<String, Object>> countryList, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.countryList = countryList;
        this.flag = flag;
    }

    public void showDialog() {
        // Delegates with an empty title and leaves the choice of text to the fallback below.
        showDialog("");
    }

    public void showDialog(String title) {
        mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
        mDialog.setContentView(R.layout.dialog_account_select);
        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_account_select_title);
        // When StringUtil.isEmpty accepts the title, the localized buy_pay_select_type text is
        // shown instead.
        if (!StringUtil.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText(LanguageReadUtil.getString(mContext, "buy_pay_select_type"));
        }
        ListView mListView = mDialog.findViewById(R.id.list_layout_simple_list);
        mListView.setAdapter(new AccountSelectAdapter(mContext, countryList));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.log("onItemClick=" + position);
                LogUtil.log("onItemClickL=" + id);
                if (mCloseListener != null) {
                    // Converts the list position to an index into countryList by subtracting one
                    // whenever the position exceeds the adapter id. For example, position 3 with
                    // id 2 gives index 2, while position 3 with id 3 gives 3.
                    int index = position > id ? position-1 : position;
                    Message msg = new Message();
                    msg.what = 1052;
                    Bundle data = new Bundle();
                    data.putInt("DATA_NUMBER", index);
                    data.putInt("DIALOG_FLAG", flag);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
                // Dismissing here triggers the dismiss listener, so the caller gets this data
                // message followed by an empty 1052.
                mDialog.dismiss();
            }
        });
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1052;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        // Only the density call and show are wrapped in try blocks. Exceptions from building the
        // dialog above reach the caller.
        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception ex){}

        try {
            mDialog.show();
        } catch (Exception ex) {}
    }
}
