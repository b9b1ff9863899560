/*
 * Collects a six-digit trade password through six single-character boxes in a dialog that slides
 * up from the bottom. Each box has a text watcher and a focus listener that share passwordArr and
 * focusableFlag. The text watcher pushes a two-character entry on into the next box and steps back
 * on delete. The focus listener redirects focus to the right box. When the last box receives its
 * character, the entries of passwordArr are joined and sent to the listener as what 1028, and any
 * dismissal reports what 1065. showDialog must run before any other member, since it fills et_code
 * and creates mDialog.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class LookCardPasswordDialog {
    Context mContext;
    /**
     * Passed back unchanged as DIALOG_FLAG in the result bundle, so one listener can tell apart
     * several dialogs that report 1028.
     */
    int flag = 0;
    private OnDialogListener mCloseListener;
    Dialog mDialog;
    /**
     * Indexed 0 to 5 in screen order; every listener assumes exactly six boxes.
     */
    EditText[] et_code = new EditText[6];
    /**
     * Rebuilt from scratch on each completion, so a second completion does not append to the
     * first.
     */
    String tradePassword = "";
    TextView tv_forget;
    /**
     * Per-box values read by both listeners. They are written only when a two-character entry is
     * split or a box is cleared.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box the focus listener last accepted; the keyboard is always shown against this
     * box.
     */
    int focusableFlag = 0;
    String uniqueId = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so it
     * must be created on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled, and it is posted by showDialog after show(), by which
            // time et_code[0] is filled.
            if (msg.what == 1) {
                //弹出软键盘
                try {
                    LogUtil.log("focusableFlag=" + focusableFlag);
                    et_code[0].setSelection(0);
                    et_code[0].requestFocus();

                    LogUtil.log("keyboardShow");
                    Util.keyboardShow(mContext, et_code[0]);
                } catch (Exception e) {

                    LogUtil.log("keyboardShow:e");
                }
            }
            super.handleMessage(msg);


        }
    };

    /**
     * Use this constructor when the caller needs flag to identify this dialog among several that
     * report to one listener.
     */
    public LookCardPasswordDialog(Context mContext, int flag, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }

    public LookCardPasswordDialog(Context mContext, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = 0;

    }

    /**
     * Any exception while building or showing is swallowed, so a failure leaves no dialog and
     * sends no callback.
     */
    public void showDialog(String title) {
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_card_trade_password);
            TextView txtTitle = mDialog.findViewById(R.id.tv_card_trade_password_title);
            txtTitle.setText(title);
            TextView tv_card_trade_password_title = mDialog.findViewById(R.id.password_notice);
            tv_card_trade_password_title.setText(LanguageReadUtil.getString(mContext, "trade_password_notice"));
            et_code[0] = mDialog.findViewById(R.id.et_layout_trade_password_0);
            et_code[1] = mDialog.findViewById(R.id.et_layout_trade_password_1);
            et_code[2] = mDialog.findViewById(R.id.et_layout_trade_password_2);
            et_code[3] = mDialog.findViewById(R.id.et_layout_trade_password_3);
            et_code[4] = mDialog.findViewById(R.id.et_layout_trade_password_4);
            et_code[5] = mDialog.findViewById(R.id.et_layout_trade_password_5);

            //给每个EditText输入框设置监听器
            for (int i = 0; i < 6; i++) {
                addTextChange(i);
            }

            //关闭dialog
            ImageView dialog_close = mDialog.findViewById(R.id.img_dialog_trade_password_close);
            dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Util.keyboardHide(mContext, et_code[0]);
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }

                }
            });


            // Back and outside taps can close the dialog, and the dismiss listener still sends
            // 1065. A completed entry also dismisses through check, so the listener sees 1065 as
            // well as 1028.
            mDialog.setCancelable(true);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        LogUtil.log("keyboardHide");
                        Util.keyboardHide(mContext, et_code[0]);

                    } catch (Exception e) {

                        LogUtil.log("keyboardHide:e");

                    }
                    if (mCloseListener != null) {
                        LogUtil.log("keyboardHide:mCloseListener");
                        Message msg = new Message();
                        msg.what = 1065;
                        mCloseListener.onDialog(msg);
                    }

                }
            });
            // Docks the window to the bottom and stretches it to full width with its content
            // height.
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams composeEmailsDialogParams = mDialog.getWindow().getAttributes();

            composeEmailsDialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            composeEmailsDialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(composeEmailsDialogParams);

            try {
                // Reapplies the AutoSize density before show() so the layout is measured with the
                // adapted metrics.
                AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            } catch (Exception e) {
            }
            mDialog.show();

            // Focuses box 0 and raises the keyboard 410 ms after show() through the handler.
            mHandler.sendEmptyMessageDelayed(1, 410);

        } catch (Exception e) {
        }
    }

    /**
     * When a box gains focus, the listener may hand focus on to another box, and that box's
     * listener runs in turn, so focus can cascade. A box in 1 to 4 with an empty entry passes
     * focus back. A box whose next entry is filled passes it forward. Otherwise the box keeps
     * focus. Box 0 always keeps focus, and box 5 keeps it only when filled. For example, with
     * entries "1","2","","","","" a tap on box 4 steps back through 3 and 2 and settles on box 1,
     * whose next entry is empty.
     */
    private void addTextFocus(int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }

                    } else if (index == 0) {
                        focusableFlag = index;

                    } else if (index == 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }

                    LogUtil.log("keyboardShow");
                    // Runs on every focus gain, including intermediate steps of a cascade, where
                    // focusableFlag may still hold an earlier box.
                    Util.keyboardShow(mContext, et_code[focusableFlag]);
                }

            }
        });
    }

    /**
     * Long press and text selection are turned off so the boxes offer no copy or paste menu.
     */
    private void addTextChange(int index) {
        addTextFocus(index);
        et_code[index].setLongClickable(false);//设置长按不出现复制
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty and takes the delete branch.
                if (!StringUtil.isEmpty(s.toString().trim())) {

                    int tlen = s.toString().trim().length();
                    // A second character typed into a filled box gives length 2. The first stays
                    // and the second moves to the next box. The setText calls re-enter this
                    // watcher for both boxes. For example, typing "8" into box 4 holding "7" sets
                    // passwordArr[4]="7" and passwordArr[5]="8". Box 5 then receives "8" and runs
                    // the completion branch below.
                    if (tlen == 2) {
                        passwordArr[index] = s.toString().trim().substring(0, 1);
                        passwordArr[index + 1] = s.toString().trim().substring(1);
                        et_code[index].setText(passwordArr[index]);
                        et_code[index + 1].setText(passwordArr[index + 1]);
                        et_code[index + 1].setSelection(passwordArr[index + 1].length());
                        et_code[index + 1].requestFocus();
                    } else {
                        // A single character in boxes 0 to 4, or three or more characters, changes
                        // nothing here.
                        if (index < 5) {
                        }
                        //最后一个输入框，拼接密码并校验
                        else {
                            tradePassword = "";
                            for (String password : passwordArr) {
                                tradePassword += password;
                            }
                            //隐藏软键盘
                            Util.keyboardHide(mContext, et_code[index]);
                            check(tradePassword);
                        }
                    }
                } else {
                    //清空后光标移到左边
                    passwordArr[index] = "";
                    if (index > 0) {
                        et_code[index - 1].requestFocus();
                        et_code[index - 1].setSelection(passwordArr[index - 1].length());
                    }
                }

            }
        });
    }

    /**
     * Dismisses first, whether or not a listener is set, then reports what 1028 with DIALOG_FLAG
     * and DATA_CODE.
     */
    private void check(String password) {


        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
        if (mCloseListener != null) {
            Message msg = new Message();
            msg.what = 1028;
            Bundle data = new Bundle();
            data.putInt("DIALOG_FLAG", flag);
            data.putString("DATA_CODE", password);
            msg.setData(data);
            mCloseListener.onDialog(msg);
        }
    }

    /**
     * 通过比较根视图的高度和可见区域来判断是否软键盘显示
     */
    private boolean isSoftShowing() {
        //获取当前根视图的高度
        int screenHeight = mDialog.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        mDialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // The keyboard is taken as shown when the visible frame ends above two-thirds of the decor
        // height. For example, with a height of 1800 the limit is 1200, so a bottom of 1000
        // returns true.
        return screenHeight * 2 / 3 > rect.bottom;
    }


}
