/*
 * Lets the user pick an app language from a bottom-sheet list. The constructor loads the language
 * entries once through LanguageDataUtil, and each showDialog hands them to a LanguageAdapter. A
 * row tap passes the chosen index back to LanguageDataUtil.selectLanguage and closes the sheet.
 * Every dismissal, by a tap or by a back press, sends 1037 to the OnDialogListener when one is
 * set.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.LanguageAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageDataUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class LanguageDialog {
    Activity mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    int flag = 0;
    /**
     * Loaded once per instance, so the list reflects the languages known when the dialog object
     * was created, not when it is shown.
     */
    List<Map<String, Object>> countryList;

    public LanguageDialog(Activity context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        countryList = new LanguageDataUtil().getLanguageTypes(context);
        this.flag = flag;
    }

    public void showDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.BottomInAndOutTheme);
        this.mDialog.setContentView(R.layout.dialog_account_select);
        ((TextView) this.mDialog.findViewById(R.id.tv_dialog_account_select_title)).setText(LanguageReadUtil.getString(this.mContext, "main_user_language"));
        ListView listView = (ListView) this.mDialog.findViewById(R.id.list_layout_simple_list);
        listView.setAdapter(new LanguageAdapter(this.mContext, countryList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.log("onItemClick=" + position);
                LogUtil.log("onItemClickL=" + id);
                // The language is applied only when a listener was supplied; with a null listener
                // the tap just closes the sheet.
                if (mCloseListener != null) {
                    // a position beyond the row id is shifted back by one
                    int i = position;
                    // For example, position 3 with row id 2 selects index 2, while position 2 with
                    // id 2 keeps index 2.
                    if (position > id)
                        i = position - 1;
                    new LanguageDataUtil().selectLanguage(mContext, countryList, i);
                }
                // Dismissing here fires the dismiss listener below, so a tap also leads to the
                // 1037 message.
                LanguageDialog.this.mDialog.dismiss();
            }
        });
        this.mDialog.setCancelable(true);
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1037;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // 80 is Gravity.BOTTOM, and width -1 (MATCH_PARENT) with height -2 (WRAP_CONTENT) makes a
        // full-width sheet sized to its list.
        this.mDialog.getWindow().setGravity(80);
        WindowManager.LayoutParams layoutParams = this.mDialog.getWindow().getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        this.mDialog.getWindow().setAttributes(layoutParams);

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            this.mDialog.show();
        } catch (Exception e) {
        }
    }
}
