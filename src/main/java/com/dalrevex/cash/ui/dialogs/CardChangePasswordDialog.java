/*
 * Shows a modal dialog where the user types a new card PIN or ACS code twice and, once both
 * entries match and the confirm button is pressed, hands it to an OnDialogListener. The
 * constructor fixes the mode and box count from type, and showDialog must then be called to build
 * the views, attach the watchers and show the dialog. In PIN mode each digit has its own EditText,
 * whose text watcher and focus listener push focus forward or back between boxes. In ACS mode one
 * EditText holds the whole code and mirrors each typed character into six TextView cells as a
 * point string. Both modes share passwordArr, password, passwordTemp and inputFlag: the first full
 * entry is saved and the boxes are cleared, the second is compared against it, and a mismatch
 * restarts from the first entry.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class CardChangePasswordDialog {

    Context mContext;
    Dialog mDialog;
    TextView tv_title, tv_error;
    /**
     * Caller-chosen value echoed back as DIALOG_FLAG in the cancel and confirm messages so the
     * listener can tell which request this dialog answered.
     */
    int flag = 0;
    /**
     * 0 while the first entry is being typed, 1 while the confirmation entry is being typed; a
     * mismatch sets it back to 0.
     */
    int inputFlag = 0;

    int type = 0; // 1 or 3: pin, otherwise acs
    private OnDialogListener mCloseListener;
    LinearLayout layout_6_pin, layout_4_pin;
    EditText[] et_pin;
    EditText et_6_pin;
    TextView[] et_code = new TextView[6];
    /**
     * password is rebuilt from passwordArr whenever it is needed; passwordTemp holds the completed
     * first entry and stays empty until one exists.
     */
    String password = "", passwordTemp = "";
    /**
     * Index of the PIN box that most recently kept focus, used by the focus listener to decide
     * which box receives the soft keyboard.
     */
    int focusableFlag = 0;
    /**
     * One slot per entered character, sized 6 even in four-box mode; it is replaced with a fresh
     * array of nulls after each completed entry.
     */
    String[] passwordArr = new String[6];
    /**
     * When false, the PIN focus listener no longer opens the keyboard on focus changes;
     * MSG_SHOW_KEY still opens it explicitly.
     */
    boolean showKeyFlag = true;
    /**
     * Number of PIN boxes in use: 6 for type 3, otherwise 4.
     */
    int etCodeNumber = 4;


    public CardChangePasswordDialog(Context context, int type, int flag,
                                    OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
        this.type = type;
        // Type 3 gets six PIN boxes and every other type gets four. The array is sized here, so
        // showDialog can rely on et_pin.length matching etCodeNumber in PIN mode.
        if (type == 3) {
            etCodeNumber = 6;
            et_pin = new EditText[6];
        } else
            et_pin = new EditText[4];
    }

    public void showDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_card_change_pin);
        tv_title = mDialog.findViewById(R.id.tv_mastercard_change_password_title);
        tv_title.setText(LanguageReadUtil.getString(mContext, "card_look_password_pin"));

        ((TextView) mDialog.findViewById(R.id.card_pin_notice)).setText(LanguageReadUtil.getString(mContext,
                "card_change_password_acs_notice"));
        tv_error = mDialog.findViewById(R.id.tv_mastercard_change_password_error);

        layout_4_pin = mDialog.findViewById(R.id.layout_mastercard_change_4_pin);
        layout_6_pin = mDialog.findViewById(R.id.layout_mastercard_change_6_pin);
        // Types 1 and 3 use the per-digit PIN boxes; any other type uses the ACS layout with one
        // input field and six display cells.
        if (type == 1 || type == 3) {
            tv_title.setText(LanguageReadUtil.getString(mContext,
                    "card_change_password_pin"));
            layout_6_pin.setVisibility(View.GONE);
            layout_4_pin.setVisibility(View.VISIBLE);
            et_pin[0] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_0);
            et_pin[1] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_1);
            et_pin[2] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_2);
            et_pin[3] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_3);
            // Boxes 4 and 5 are made visible only in six-digit mode, so the layout must contain
            // them even for four-digit dialogs.
            if (etCodeNumber == 6) {
                et_pin[4] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_4);
                et_pin[5] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_5);
                et_pin[4].setVisibility(View.VISIBLE);
                et_pin[5].setVisibility(View.VISIBLE);
            }
            // Every in-use box gets its own watcher and focus listener, bound to its index i.
            for (int i = 0; i < etCodeNumber; i++)
                addPinTextChange(i);


        } else {
            tv_title.setText(LanguageReadUtil.getString(mContext,
                    "card_change_password_acs"));
            layout_4_pin.setVisibility(View.GONE);
            layout_6_pin.setVisibility(View.VISIBLE);
            et_6_pin = mDialog.findViewById(R.id.et_mastercard_change_6_pin);
            et_code[0] = mDialog.findViewById(R.id.et_dialog_card_trade_password_0);
            et_code[1] = mDialog.findViewById(R.id.et_dialog_card_trade_password_1);
            et_code[2] = mDialog.findViewById(R.id.et_dialog_card_trade_password_2);
            et_code[3] = mDialog.findViewById(R.id.et_dialog_card_trade_password_3);
            et_code[4] = mDialog.findViewById(R.id.et_dialog_card_trade_password_4);
            et_code[5] = mDialog.findViewById(R.id.et_dialog_card_trade_password_5);
            // In ACS mode the watcher is attached only to the single input field; the et_code
            // cells are display-only.
            addTextChange();
        }

        TextView tv_sure;

        TextView tv_cancel = mDialog.findViewById(R.id.tv_mastercard_change_password_cancel);
        tv_cancel.setText(LanguageReadUtil.getString(mContext,
                "universal_cancel"));
        // Cancel dismisses the dialog and reports a 1065 message that carries DIALOG_FLAG but no
        // DATA_CODE, which is how the listener can tell a cancel from a confirm.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
            }
        });

        tv_sure = mDialog.findViewById(R.id.tv_mastercard_change_password_sure);
        tv_sure.setText(LanguageReadUtil.getString(mContext,
                "universal_sure"));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is rebuilt from passwordArr, not from the input views, so it reflects
                // the confirmation entry when one is complete.
                password = "";
                for (String str : passwordArr)
                    if (!StringUtil.isEmpty(str))
                        password += str;
                // An empty passwordTemp means no first entry has been completed yet, so the user
                // is asked for the new password.
                if (StringUtil.isEmpty(passwordTemp)) {
                    tv_error.setText(LanguageReadUtil.getString(mContext,
                            "login_password_input_new"));
                    tv_error.setVisibility(View.VISIBLE);
                    return;
                }

                // If only the first entry is done, passwordArr was reset to nulls and password is
                // empty here, so this check fails and asks the user to confirm.
                if (!passwordTemp.equals(password)) {
                    tv_error.setText(LanguageReadUtil.getString(mContext,
                            "login_password_input_sure"));
                    tv_error.setVisibility(View.VISIBLE);
                    return;
                }
                tv_error.setVisibility(View.INVISIBLE);

                try {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                } catch (Exception e) {
                }

                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    Bundle data = new Bundle();
                    // DATA_CODE is present only on this confirm path.
                    data.putString("DATA_CODE", password);
                    data.putInt("DIALOG_FLAG", flag);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // The back key and outside touches do not close the dialog, so it closes through the
        // buttons or through code that calls dismiss.
        mDialog.setCancelable(false);
        // Every dismissal, including those from the two buttons, also sends a bare 1065 message
        // with no data bundle, so the listener receives that in addition to any message a button
        // sent.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                Util.keyboardHide(mContext, tv_title);

                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    mCloseListener.onDialog(msg);

                }

            }
        });

        try {
            // Reapplies the AutoSize density scaling to the global resources before showing; a
            // failure here is ignored and the dialog is still shown.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {

        }
        try {
            mDialog.show();

            // The delay lets the dialog window appear before focus is requested and the soft
            // keyboard is asked for, which it would otherwise miss.
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_KEY, 500);
        } catch (Exception e) {

        }


    }

    final static int MSG_SHOW_KEY = 1;
    /**
     * Runs on the looper of the thread that created this object. MSG_SHOW_KEY focuses the first
     * PIN box, or the ACS input, and opens the soft keyboard; any exception is swallowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_KEY:
                    try {
                        EditText etTemp;
                        if (type == 1 || type == 3)
                            etTemp = et_pin[0];
                        else
                            etTemp = et_6_pin;

                        etTemp.setFocusable(true);
                        etTemp.requestFocus();
                        etTemp.findFocus();
                        InputMethodManager imm = (InputMethodManager)
                                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etTemp, 0);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    private void clean() {
        if (type == 1 || type == 3) {
            LogUtil.log("clean=true");
            // Clearing from the last box back to the first matters: each cleared PIN box fires its
            // watcher, which moves focus to the previous box, so focus walks back toward box 0.
            for (int i = etCodeNumber - 1; i >= 0; i--)
                et_pin[i].setText("");
        } else {
            // Clearing the ACS input fires its watcher with empty text, which resets slot 0 and
            // cell 0; the loop then blanks the remaining cells.
            et_6_pin.setText("");
            for (int i = 5; i >= 0; i--)
                et_code[i].setText("");
        }

    }

    private void addTextChange() {
        // Tapping the cell row re-focuses the ACS input and re-raises the keyboard, since the
        // cells themselves do not take input.
        layout_6_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(MSG_SHOW_KEY);
            }
        });

        // Long press and text selection are turned off so the code can only be typed or deleted at
        // the end, keeping the text length equal to the number of filled cells.
        et_6_pin.setLongClickable(false);
        et_6_pin.setTextIsSelectable(false);
        et_6_pin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtil.isEmpty(et_6_pin.getText().toString())) {
                    et_6_pin.setSelection(et_6_pin.getText().toString().length());
                    et_6_pin.setTextIsSelectable(false);

                }
            }
        });


        et_6_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[0] = "";
                        et_code[0].setText("");
                    } else {
                        tv_error.setVisibility(View.INVISIBLE);
                        // For 1 to 5 characters only the last one is new. For example, text "123"
                        // gives lengthTemp 3, stores "3" in slot 2, shows a point in cell 2, and
                        // clears slots and cells 3 to 5, which also handles deletion.
                        if (s.toString().trim().length() > 0 && s.toString().trim().length() < 6) {
                            int lengthTemp = s.toString().trim().length();

                            passwordArr[lengthTemp - 1] = s.toString().trim().substring(lengthTemp - 1);
                            et_code[lengthTemp - 1].setText(LanguageReadUtil.getString(mContext,
                                    "universal_point"));

                            for (int i = lengthTemp; i < 6; i++) {
                                passwordArr[i] = "";
                                et_code[i].setText("");
                            }

                        } else {


                            // Six or more characters: the sixth character completes the code and
                            // goes in slot 5; slots 0 to 4 were filled as the earlier characters
                            // arrived.
                            et_code[5].setText(LanguageReadUtil.getString(mContext,
                                    "universal_point"));

                            passwordArr[5] = s.toString().trim().substring(5);

                            password = "";
                            for (String str : passwordArr)
                                if (!StringUtil.isEmpty(str))
                                    password += str;

                            // First full entry: it is kept in passwordTemp, and the slots and
                            // views are reset so the same field collects the confirmation.
                            if (inputFlag == 0) {
                                passwordTemp = password;
                                password = "";

                                passwordArr = new String[6];
                                clean();
                                tv_title.setText(LanguageReadUtil.getString(mContext,
                                        "card_change_password_again"));
                                inputFlag = 1;
                                mHandler.sendEmptyMessage(MSG_SHOW_KEY);
                            } else {
                                // On a match nothing is sent yet; the user still has to press
                                // confirm, which dismisses the dialog and reports the code.
                                if (passwordTemp.equals(password)) {
                                    Util.keyboardHide(mContext, et_6_pin);

                                } else {
                                    // On a mismatch both entries are dropped and the dialog
                                    // returns to first-entry state with an error shown.
                                    passwordTemp = "";
                                    password = "";
                                    passwordArr = new String[6];

                                    tv_title.setText(LanguageReadUtil.getString(mContext,
                                            "card_change_password_acs"));
                                    clean();
                                    inputFlag = 0;

                                    mHandler.sendEmptyMessage(MSG_SHOW_KEY);

                                    tv_error.setVisibility(View.VISIBLE);
                                    tv_error.setText(LanguageReadUtil.getString(mContext,
                                            "trade_password_no_same"));
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Redirects focus so a box cannot be entered out of order. For example, with four boxes where
     * 0 and 1 hold "1" and "2", tapping box 3 (empty) moves focus to box 2 (empty, so back again)
     * and then to box 1, which is filled with an empty next box, so focusableFlag becomes 1 and
     * the keyboard opens there.
     */
    private void addTextPinFocus(final int i) {
        et_pin[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // A middle box that is filled but whose next box is also filled passes focus
                    // forward, so focus settles on the last filled box.
                    if (i > 0 && i < etCodeNumber - 1) {
                        if (StringUtil.isEmpty(passwordArr[i]))
                            et_pin[i - 1].requestFocus();
                        else {
                            if (!StringUtil.isEmpty(passwordArr[i + 1])) {
                                et_pin[i + 1].requestFocus();
                            } else
                                focusableFlag = i;
                        }

                    } else if (i == 0)
                        focusableFlag = i;
                    else if (i == etCodeNumber - 1) {
                        if (StringUtil.isEmpty(passwordArr[i]))
                            et_pin[i - 1].requestFocus();
                        else
                            focusableFlag = i;
                    }

                    // The keyboard is shown on focusableFlag, which may be a box visited earlier
                    // in this chain of focus requests.
                    if (showKeyFlag)
                        Util.keyboardShow(mContext, et_pin[focusableFlag]);


                }
            }
        });
    }

    /**
     * Wires one PIN box. Each box holds one digit, and when a second digit arrives it spills into
     * the next box, so typing moves across the boxes from left to right.
     */
    private void addPinTextChange(final int i) {
        addTextPinFocus(i);


        et_pin[i].setLongClickable(false);
        et_pin[i].setTextIsSelectable(false);

        et_pin[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An emptied box, from a backspace or from clean(), clears its slot and steps
                    // focus back to the previous box.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[i] = "";
                        if (i > 0) {
                            et_pin[i - 1].requestFocus();
                            et_pin[i - 1].setSelection(passwordArr[i - 1].length());
                        }
                    } else {
                        tv_error.setVisibility(View.INVISIBLE);
                        if (s.toString().trim().length() == 2 && i == etCodeNumber - 1) {
                            // The last box has no following box, so it keeps one digit only.
                            et_pin[i].setText(s.toString().trim().substring(0, 1));
                            // The setText above re-enters this watcher with a single character,
                            // which stores the digit and completes the entry; this line then puts
                            // the cursor after it.
                            et_pin[i].setSelection(1);
                        } else if (s.toString().trim().length() == 2) {
                            // For example, box 0 holds "1" and the user types "2", giving "12":
                            // box 0 is set back to "1", box 1 receives "2", and box 1's own
                            // watcher then stores that digit.
                            passwordArr[i] = s.toString().trim().substring(0, 1);
                            passwordArr[i + 1] = s.toString().trim().substring(1);
                            et_pin[i].setText(passwordArr[i]);
                            et_pin[i + 1].setText(passwordArr[i + 1]);
                            et_pin[i + 1].setSelection(passwordArr[i + 1].length());
                            et_pin[i + 1].requestFocus();

                        } else {
                            // A single character is stored as the box's digit; only the last box
                            // triggers the completion logic below.
                            passwordArr[i] = s.toString().trim();
                            LogUtil.log("i=" + i);
                            if (i == etCodeNumber - 1) {
                                LogUtil.log("i == (etCodeNumber - 1)=true");
                                // Cleared before the reset so the focus changes caused by clean()
                                // do not keep reopening the keyboard through the focus listener.
                                showKeyFlag = false;
                                password = "";
                                for (String str : passwordArr)
                                    if (!StringUtil.isEmpty(str))
                                        password += str;
                                LogUtil.log("inputFlag=" + inputFlag);
                                // The same two-pass confirmation as in ACS mode: the first full
                                // entry is saved and the boxes are cleared for the second, and the
                                // handler re-focuses box 0.
                                if (inputFlag == 0) {
                                    passwordTemp = password;
                                    password = "";
                                    passwordArr = new String[6];

                                    clean();

                                    tv_title.setText(LanguageReadUtil.getString(mContext,
                                            "card_change_password_again"));
                                    inputFlag = 1;
                                    mHandler.sendEmptyMessage(MSG_SHOW_KEY);
                                } else {
                                    // A match only hides the keyboard; the code is delivered when
                                    // the user presses confirm.
                                    if (passwordTemp.equals(password)) {
                                        showKeyFlag = false;
                                        Util.keyboardHide(mContext, et_pin[i]);


                                    } else {
                                        // A mismatch discards both entries, restores the PIN
                                        // title, returns to the first pass and shows the mismatch
                                        // error.
                                        passwordTemp = "";
                                        password = "";
                                        passwordArr = new String[6];

                                        clean();
                                        tv_title.setText(LanguageReadUtil.getString(mContext,
                                                "card_change_password_pin"));
                                        inputFlag = 0;

                                        mHandler.sendEmptyMessage(MSG_SHOW_KEY);

                                        tv_error.setVisibility(View.VISIBLE);
                                        tv_error.setText(LanguageReadUtil.getString(mContext,
                                                "trade_password_no_same"));
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    LogUtil.log("focusableException:" + e.getMessage());
                }

            }
        });

    }
}
