/*
 * Shows a drop-down list of banks under an anchor view and reports the chosen one. The bank list
 * is loaded once in the constructor from Util.getBank and reused each time setPopupWindow builds a
 * new popup sized to the anchor's width. Selecting a row posts message 1079 with the bank's
 * display name and code, then dismisses the popup. The name is Chinese or English depending on the
 * locale. Every dismissal also posts a bare 1079, so the listener must check the data to tell a
 * choice from a close.
 */
package com.dalrevex.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.ChinaBankDialogAdapter;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class ChinaBankPopWindow {

    FragmentActivity mContext;
    private OnDialogListener mCloseListener;
    PopupWindow mPopupWindow;

    ListView mListView;
    ChinaBankDialogAdapter mAdapter;
    /**
     * Each map holds the name, englishName and code keys that the click handler reads.
     */
    List<Map<String, String>> countryList;

    public ChinaBankPopWindow(FragmentActivity context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;

        countryList = Util.getBank(mContext);
    }

    public void setPopupWindow(View view) {
        View mLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);
        // The width copies the anchor's current width, so the anchor must already be laid out or
        // the popup is zero wide. The true argument makes the popup focusable.
        mPopupWindow = new PopupWindow(mLayout, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mListView = mLayout.findViewById(R.id.list_layout_simple_list);
        mAdapter = new ChinaBankDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // When position exceeds id, the index moves down one before the list is read;
                    // for example, position 3 with id 2 reads entry 2.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1079;
                    Bundle b = new Bundle();
                    // In a Chinese locale the name key is used, otherwise englishName; the code is
                    // sent either way.
                    b.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ? countryList.get(position).get("name") : countryList.get(position).get("englishName"));
                    b.putString("DATA_CODE", countryList.get(position).get("code"));
                    msg.setData(b);
                    mCloseListener.onDialog(msg);
                }
                // Dismissal runs even without a listener, and it triggers the bare 1079 below
                // after the data message.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_alpha));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1079;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(view);
        } catch (Exception ex) {
        }
    }
}
