/*
 * Shows a bottom-anchored sheet with six one-character code boxes, runs a 60-second resend
 * countdown, and reports the entered code to the caller as OnDialogListener messages whose what is
 * 1038. Text watchers and focus listeners on the boxes fill passwordArr. When the last box
 * completes, they join it into verificationCode and enable confirm. Confirm either returns the
 * code at once or, for types "2" and "3", first has the server check it through HttpConnect;
 * onPostGet handles that reply (1024) and the resend reply (1038). The countdown is driven by
 * mHandler message 1 and seeded from a per-mobile send time kept in preferences, so reopening
 * within a minute resumes the remaining seconds. showDialog must run first, because it creates
 * every view the other methods touch.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 验证码弹框
 */
public class VerificationCodeDialog implements View.OnClickListener, OnHttpConnectListener{
    int flag = 0;
    Activity mContext;
    /**
     * Filled by showDialog; box i always pairs with passwordArr[i].
     */
    EditText[] et_code = new EditText[6];
    Button btn_sure;
    TextView tv_regain;
    String verificationCode = "", mobile = "";
    /**
     * Holds the character recorded for each box at the same index; verificationCode is these six
     * entries concatenated in order.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box where focus finally rests after the redirection in addTextFocus; the
     * keyboard and handler message 2 target this box.
     */
    int focusableFlag = 0;
    /**
     * Taken from the data of a successful resend reply and returned to the caller as
     * DATA_UNIQUEID.
     */
    String type = "", uniqueId = "";
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    /**
     * Number of layout passes on which the keyboard is forced open for box 0; checkCode and
     * closeDialog set it to 0, so the layout listener removes itself on its next call.
     */
    int isFirst = 3;
    //输验证码输完会集中隐藏
    boolean showKeyFlag = true;
    /**
     * Seconds left before resend is allowed; each handler message 1 decrements it and redraws
     * tv_regain.
     */
    int secondShow = 60;

    public VerificationCodeDialog(Activity context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    public VerificationCodeDialog(Activity context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = 0;
    }

    public void showDialog(String mobile, String type) {
        showDialog(mobile, type, 0);
    }

    /**
     * Builds the views, installs the listeners, starts or resumes the countdown through setAgain,
     * then shows the sheet. type picks the paths taken later by check and sendCode. Each of the
     * three try blocks ignores its own exception, and the later blocks still run.
     */
    public void showDialog(String mobile, String type, int flag) {
        this.type = type;
        this.mobile = mobile;
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_verification_code);
            View includeView = mDialog.findViewById(R.id.include_dialog_verification_code);
            et_code[0] = includeView.findViewById(R.id.et_layout_verification_code_0);
            et_code[1] = includeView.findViewById(R.id.et_layout_verification_code_1);
            et_code[2] = includeView.findViewById(R.id.et_layout_verification_code_2);
            et_code[3] = includeView.findViewById(R.id.et_layout_verification_code_3);
            et_code[4] = includeView.findViewById(R.id.et_layout_verification_code_4);
            et_code[5] = includeView.findViewById(R.id.et_layout_verification_code_5);
            // addTextChange also installs the focus listener, so every box gets both.
            for (int i = 0; i < et_code.length; i++) {
                addTextChange(i);
            }
            TextView tv_verification_code_mobile = mDialog.findViewById(R.id.tv_activity_verification_code_mobile);
            tv_verification_code_mobile.setVisibility(View.VISIBLE);
            String str = LanguageReadUtil.getString(mContext, "code_send_notice");
            // Only the last four characters are shown: a ten-digit mobile "0123456789" becomes
            // "****6789". A mobile of four characters or fewer is inserted whole.
            if (StringUtil.isEmpty(mobile) || mobile.length() <= 4) {
                str = str.replaceFirst("XXXX", mobile);
            } else {
                str = str.replaceFirst("XXXX", "****" + mobile.substring(mobile.length() - 4));
            }
            tv_verification_code_mobile.setText(str);
            tv_regain = includeView.findViewById(R.id.tv_layout_verification_code_again_send_code);
            tv_regain.setText(LanguageReadUtil.getString(mContext, "mobile_get_again"));
            tv_regain.setOnClickListener(this);

            btn_sure = mDialog.findViewById(R.id.btn_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(this);
            // Must come after tv_regain is assigned, because setAgain and the countdown write to
            // it.
            setAgain(mobile);

            mDialog.setCancelable(true);
            // Runs on every dismissal, including those started by closeDialog and sendCode. It
            // stops the countdown chain and sends the caller a 1038 message with no data.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        mHandler.removeMessages(1);
                    } catch (Exception e) {
                    }
                    //消失提示框
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1038;
                        mCloseListener.onDialog(message);
                    }
                }
            });

            // Anchors the sheet to the bottom at full screen width, with height fitted to its
            // content.
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(attributes);
        } catch (Exception e) {
        }
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
            // isFirst starts at 3, so the first three layout passes each reopen the keyboard on
            // box 0. The first pass after isFirst reaches 0 unregisters the listener.
            et_code[0].getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            LogUtil.log("isFirst" + isFirst);
                            if (isFirst > 0) {
                                isFirst--;
                                Util.keyboardShow(mContext, et_code[0]);
                            } else {
                                et_code[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Redirects focus so it lands on the last filled box, or on box 0 when none is filled.
     * Example: boxes 0–2 filled and the user taps empty box 4. Box 4 sends focus to 3, which is
     * empty and sends it to 2. Box 2 is filled and box 3 is empty, so focus stays on 2. Typing
     * there gives box 2 two characters, which afterTextChanged splits forward.
     */
    private void addTextFocus(final int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Boxes 1 to 4 check both neighbours. Box 0 never moves back, and box 5 never
                    // moves forward.
                    if (index > 0 && index < 5) {
                        //本项无验证码则聚焦前一个，下一项有验证码则聚焦后一个
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else if (index == 0) {
                        //下一个聚焦,验证码不为空则聚焦下一个,否则聚焦本项
                        if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else if (index == 5) {
                        //本项无验证码则聚焦前一个，否则聚焦本项
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }

                    LogUtil.log("focusableFlag:" + focusableFlag);
                    if (showKeyFlag) {
                        Util.keyboardShow(mContext, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Each box is fed by a TextWatcher; long press and text selection are switched off on the box.
     */
    private void addTextChange(final int index) {
        addTextFocus(index);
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
                try {
                    // A cleared box empties its slot, disables confirm and moves the cursor to the
                    // end of the previous box.
                    if (StringUtil.isEmpty(editable.toString().trim())) {
                        passwordArr[index] = "";
                        setButtonClick(false);
                        if (index > 0) {
                            et_code[index - 1].requestFocus();
                            et_code[index - 1].setSelection(passwordArr[index - 1].length());
                        }
                    } else {
                        //输入内容为两位时，第二位移到下一项
                        if (editable.toString().trim().length() == 2) {
                            passwordArr[index] = editable.toString().trim().substring(0, 1);
                            // Box 5 has no next box, so the second character is dropped.
                            // Re-setting box 5 to one character fires this watcher again and takes
                            // the completion branch below.
                            if (index == 5) {
                                et_code[index].setText(passwordArr[index]);
                                et_code[index].setSelection(passwordArr[index].length());
                                return;
                            }
                            passwordArr[index + 1] = editable.toString().trim().substring(1);
                            et_code[index].setText(passwordArr[index]);
                            et_code[index + 1].setText(passwordArr[index + 1]);
                            et_code[index + 1].setSelection(passwordArr[index + 1].length());
                            et_code[index + 1].requestFocus();
                        } else if (index == 5) {
                            showKeyFlag = false;
                            verificationCode = "";
                            for (String s : passwordArr) {
                                verificationCode = verificationCode + s;
                            }
                            Util.keyboardHide(mContext, et_code[index]);
                            setButtonClick(true);
                            mHandler.sendEmptyMessageDelayed(3, 500);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The time read here is stored under mobile + "DATA_TIME" by a successful resend in onPostGet.
     * Example: 15,400 ms elapsed gives 60 − 15 = 45, so the first tick shows "(44s)". If no time
     * is stored, the default 0 makes the interval exceed 60,000, and resend is enabled at once.
     */
    private void setAgain(String mobile) {
        long dataTime = PreferencesUtils.getLong(mContext, mobile + "DATA_TIME", 0L);
        long intervalTime = System.currentTimeMillis() - dataTime;
        if (intervalTime > 1000 && intervalTime < 60000) {
            secondShow = 60 - Double.valueOf(intervalTime / 1000.0d).intValue();
            mHandler.sendEmptyMessage(1);
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
        } else if (intervalTime > 60000) {
            sendButtonShow(-1);
        } else {
            //从头开始倒计时
            mHandler.sendEmptyMessage(1);
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
        }
    }

    /**
     * A value of zero or less shows the plain blue label and re-enables the link. A positive value
     * shows it grey with the seconds appended, e.g. "(12s)". Disabling the link is left to the
     * callers.
     */
    private void sendButtonShow(int second) {
        String showStr;
        if (second <= 0) {
            showStr = LanguageReadUtil.getString(mContext, "mobile_get_again");
            tv_regain.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
            showStr = LanguageReadUtil.getString(mContext, "mobile_get_again") + "(" + second + "s)";
        }
        tv_regain.setText(showStr);
    }

    /**
     * Confirm is enabled only when box 5 completes and is disabled whenever any box is cleared;
     * the background shows which state it is in.
     */
    private void setButtonClick(boolean result) {
        if (result) {
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setClickable(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are blocked on the view before acting, so repeated taps do not send twice. The
        // resend link becomes clickable again through sendButtonShow when the countdown ends or a
        // send fails.
        v.setClickable(false);
        int id = v.getId();
        if (id == R.id.btn_sure) {
            check();
        } else if (id == R.id.tv_layout_verification_code_again_send_code) {
            sendCode();
        }
    }

    //类型2、3需先由服务端校验验证码
    private void check() {
        if ("2".equals(type) || "3".equals(type)) {
            checkCode();
        } else {
            closeDialog();
        }
    }

    /**
     * Returns verificationCode, uniqueId, result as DATA_NUMBER and type as DATA_TYPE_1 in one
     * 1038 message. The dismiss that follows triggers the dismiss listener, so the caller then
     * gets a second 1038 message without data.
     */
    private void closeDialog(String result, String type) {
        isFirst = 0;
        Util.keyboardHide(mContext, et_code[5]);
        Message message = new Message();
        message.what = 1038;
        Bundle bundle = new Bundle();
        bundle.putString("DATA_CODE", verificationCode);
        bundle.putString("DATA_UNIQUEID", uniqueId);
        bundle.putString("DATA_NUMBER", result);
        bundle.putString("DATA_TYPE_1", type);
        message.setData(bundle);
        mCloseListener.onDialog(message);
        try {
            mDialog.dismiss();
        } catch (Exception e) {
        }
    }

    private void closeDialog() {
        closeDialog("", "");
    }

    /**
     * Hides the keyboard and shows the loading dialog; the server's verdict comes back to
     * onPostGet with what 1024.
     */
    private void checkCode() {
        isFirst = 0;
        Util.keyboardHide(mContext, et_code[5]);
        LoadingDialog.showDialog(mContext);
        HttpConnect.checkValidateCode(mobile, verificationCode, type, this, 1024);
    }

    private void setKeyDownListener(int index) {
        //删除键：清空当前项，当前项为空时清空并聚焦上一项
        et_code[index].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    LogUtil.log("keyCode=" + keyCode);
                    if (focusableFlag == 0) {
                        //此项无内容不作处理
                        if (!StringUtil.isEmpty(passwordArr[0])) {
                            et_code[0].setText("");
                            et_code[0].requestFocus();
                        }
                    } else if (StringUtil.isEmpty(passwordArr[focusableFlag])) {
                        focusableFlag--;
                        passwordArr[focusableFlag] = "";
                        et_code[focusableFlag].setText("");
                        et_code[focusableFlag].requestFocus();
                    } else {
                        passwordArr[focusableFlag] = "";
                        et_code[focusableFlag].setText("");
                        et_code[focusableFlag].requestFocus();
                    }
                }
                return false;
            }
        });
    }

    //发送验证码,重设接收时间
    private void sendCode() {
        //类型1、4、5交由调用方处理,回传DATA_TYPE为1
        if ("4".equals(type) || "5".equals(type) || "1".equals(type)) {
            // For these types the caller sends the code. The dialog returns DATA_TYPE 1 as an int
            // and then dismisses itself.
            LogUtil.log("sendCode");
            Message message = new Message();
            message.what = 1038;
            Bundle bundle = new Bundle();
            bundle.putInt("DATA_TYPE", 1);
            message.setData(bundle);
            mCloseListener.onDialog(message);
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        } else {
            // Other types request a new code here; the reply comes back to onPostGet as 1038.
            LoadingDialog.showDialog(mContext);
            HttpConnect.sendMessageCode(mobile, type, this, 1038);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this object. Message 1 is a countdown tick, and message 3 re-allows the keyboard.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Util.keyboardShow(mContext, et_code[focusableFlag]);
                    break;
                case 1:
                    //1秒中发送次消息
                    if (secondShow > 1) {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    secondShow--;
                    sendButtonShow(secondShow);
                    break;
                case 3:
                    showKeyFlag = true;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPostGet(Message message) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, so no
        // dialogs are shown on a dead window.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        switch (message.what) {
            case 1038:
                LoadingDialog.closeDialog();
                Map sendCode = HttpConnectResult.getResultString(message.getData());
                // "00" marks success. The send time is stored for setAgain, uniqueId is kept for
                // closeDialog, and the countdown restarts from 60.
                if ("00".equals(sendCode.get("code"))) {
                    long dataTime = System.currentTimeMillis();
                    PreferencesUtils.putLong(mContext, mobile + "DATA_TIME", dataTime);
                    Map<String, String> codes = (Map<String, String>) sendCode.get("data");
                    uniqueId = codes.get("uniqueId");
                    secondShow = 60;
                    mHandler.sendEmptyMessage(1);
                } else {
                    // On failure the link is re-enabled at once, and the server's msg is shown in
                    // a NoticeDialog.
                    sendButtonShow(-1);
                    NoticeDialog sendCodeDialog = new NoticeDialog(mContext);
                    sendCodeDialog.showDialog((String) sendCode.get("msg"));
                }

                break;
            case 1024:
                LoadingDialog.closeDialog();
                Map codeMap = HttpConnectResult.getResultString(message.getData());
                // When the check succeeds with data, the code stores faceId in OpenAccountInfo and
                // returns needPassport and userType. Without data, it returns empty strings. When
                // the check fails, the sheet stays open with the server message.
                if ("00".equals(codeMap.get("code"))) {
                    Map<String, String> maps = (Map<String, String>) codeMap.get("data");
                    if (maps != null) {
                        OpenAccountInfo.getInfo().setFaceId(maps.get("faceId"));
                        closeDialog(maps.get("needPassport"), maps.get("userType"));
                    } else {
                        closeDialog();
                    }
                } else {
                    NoticeDialog checkNoticeDialog = new NoticeDialog(mContext);
                    checkNoticeDialog.showDialog((String) codeMap.get("msg"));
                }
                break;
            default:
                break;
        }
    }


}
