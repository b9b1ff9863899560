/*
 * Collects a six-digit trade password in a bottom Dialog made of six single-character EditTexts
 * and reports it through OnDialogListener. Focus and text listeners on every field move the cursor
 * between fields. A focus change is redirected back to an unfilled slot or forward past filled
 * ones, and a second character typed into a field is split off into the next field. When the last
 * field is set, the slots in passwordArr are joined and sent as message 1065 with DATA_CODE and
 * DATA_TYPE. Dismissal then sends a data-less 1065, and the forget link sends 1064 before that
 * same dismissal message.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class TradePasswordDialog implements View.OnClickListener {
    Dialog mDialog;
    Context mContext;
    private OnDialogListener mCloseListener;
    int flag;
    TextView tv_forget;//忘记密码
    EditText[] et_code = new EditText[6];//六位验证码
    String tradePassword = ""; //拼接 赋值
    /**
     * A field's digit is written here only when a second character arrives and is split off; the
     * slots start as null.
     */
    String[] passwordArr = new String[6]; //验证码值
    /**
     * Index of the field that last kept focus; keyboardShow and keyboardHide target this field.
     */
    int focusableFlag = 0;

    String type = "";

    /**
     * Cleared when the password completes, so later focus changes no longer open the keyboard.
     */
    boolean showKeyFlag = true;


    public TradePasswordDialog(Context context, int flag, OnDialogListener onCloseListener) {
        mContext = context;
        mCloseListener = onCloseListener;
        this.flag = flag;
    }

    public TradePasswordDialog(Context context, OnDialogListener onCloseListener) {
        mContext = context;
        mCloseListener = onCloseListener;
        this.flag = 0;
    }


    /**
     * type is echoed back as DATA_TYPE. passwordArr, tradePassword, focusableFlag and showKeyFlag
     * are not reset, so they carry over into another showDialog call on the same instance.
     */
    public void showDialog(String type) {
        this.type = type;
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_trade_password);
            ((TextView) (mDialog.findViewById(R.id.tv_title))).setText(LanguageReadUtil.getString(mContext, "trade_password_title"));
            ((TextView) (mDialog.findViewById(R.id.password_notice))).setText(LanguageReadUtil.getString(mContext, "trade_password_notice"));

            et_code[0] = mDialog.findViewById(R.id.et_layout_trade_password_0);
            et_code[1] = mDialog.findViewById(R.id.et_layout_trade_password_1);
            et_code[2] = mDialog.findViewById(R.id.et_layout_trade_password_2);
            et_code[3] = mDialog.findViewById(R.id.et_layout_trade_password_3);
            et_code[4] = mDialog.findViewById(R.id.et_layout_trade_password_4);
            et_code[5] = mDialog.findViewById(R.id.et_layout_trade_password_5);


            // Each index gets both a focus listener and a text listener, because addTextChange
            // also calls addTextFocus.
            for (int i = 0; i < 6; i++) {
                addTextChange(i);
            }

            ImageView dialog_close = mDialog.findViewById(R.id.img_password_close);
            dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mDialog.dismiss();
                    } catch (Exception ce) {

                    }
                }
            });


            tv_forget = mDialog.findViewById(R.id.tv_layout_trade_password_forget);
            tv_forget.setText(LanguageReadUtil.getString(mContext, "login_forget"));
            tv_forget.setOnClickListener(this);

            mDialog.setCancelable(true);
            // Runs on every dismissal, including after the completion message, so a completed
            // entry reaches the listener as two 1065 messages, and only the first carries data.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1065;
                        mCloseListener.onDialog(message);
                    }
                }
            });
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        // Runs even if the setup above threw, and any exception from show() is dropped as well.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * @param index 当前焦点
     * @desp 获得焦点的条件 1、手机点击 --> 获得焦点 2、当前焦点textChange没有获得值，自动回退
     */
    private void addTextFocus(final int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Example: slots 0 and 1 are filled and the user taps field 3. Slot 3 is empty, so
                // focus goes to field 2; slot 2 is empty, so focus goes to field 1. Slot 1 is
                // filled and slot 2 is empty, so field 1 keeps focus and focusableFlag becomes 1.
                // Each nested requestFocus runs this listener for that field, so the keyboard call
                // uses the last index that kept focus.
                if (hasFocus) {
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {//当前焦点值没有 回退
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {//当前值有，下一个有 自动获得下一个焦点
                            et_code[index + 1].requestFocus();
                        } else { //下一个没有
                            focusableFlag = index;
                        }
                    } else if (index == 0) {//下一个没有不回退
                        if (!StringUtil.isEmpty(passwordArr[index + 1])) {//下一个焦点获得，自动获得下一个焦点
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else if (index == 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {//当前焦点值没有 回退
                            et_code[index - 1].requestFocus();
                        } else { //当前有值，焦点还是当前
                            focusableFlag = index;
                        }
                    }
                    if(showKeyFlag){
                        Util.keyboardShow(mContext, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * @param index 下标
     * @desp 添加输入过程中 自动获得焦点处理
     */

    private void addTextChange(final int index) {
        addTextFocus(index);//添加获得焦点监听
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field was emptied: its slot is cleared, and focus steps back one field with
                // the cursor at the end of that field's text; field 0 only clears its slot.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    passwordArr[index] = "";
                    if (index > 0) {
                        et_code[index - 1].requestFocus();
                        et_code[index - 1].setSelection(passwordArr[index - 1].length());
                    }
                } else { //当前有值
                    // Example: field 2 holds 4 and the user types 7, giving 47. Slot 2 becomes 4,
                    // slot 3 becomes 7, both fields are rewritten and focus moves to field 3. Each
                    // setText reruns a watcher with one character, which does nothing for indexes
                    // 0 to 4 and completes the entry for index 5.
                    if (editable.toString().trim().length() == 2) {/**当 输入2个字符的时候*/
                        passwordArr[index] = editable.toString().trim().substring(0, 1);
                        passwordArr[index + 1] = editable.toString().trim().substring(1);
                        et_code[index].setText(passwordArr[index]);
                        et_code[index + 1].setText(passwordArr[index + 1]);
                        et_code[index + 1].setSelection(passwordArr[index + 1].length());
                        et_code[index + 1].requestFocus();
                    } else if (index >= 5) {
                        showKeyFlag=false;
                        tradePassword = "";
                        for (String str : passwordArr) {
                            tradePassword = tradePassword + str;
                        }
                        Util.keyboardHide(mContext, et_code[focusableFlag]);
                        check();
                    }
                }
            }
        });
    }

    /**
     * Only forwards to closeDialog; the password is not checked here.
     */
    private void check() {
        closeDialog();
    }

    private void closeDialog() {
        Message message = new Message();
        message.what = 1065;
        Bundle bundle = new Bundle();
        bundle.putString("DATA_CODE", tradePassword);
        bundle.putString("DATA_TYPE", type);
        message.setData(bundle);
        mCloseListener.onDialog(message);
        try {
            mDialog.dismiss();
        } catch (Exception ce) {

        }
    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view before anything else, so further taps are ignored; nothing in
        // this class re-enables it.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_layout_trade_password_forget://忘记密码
                // Hides the keyboard, sends 1064, then dismisses, which adds the data-less 1065.
                Util.keyboardHide(mContext, tv_forget);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1064;
                    mCloseListener.onDialog(message);
                }
                try {
                    mDialog.dismiss();
                } catch (Exception ce) {
                }
                break;


        }
    }
}
