/*
 * Drives the email half of a sign-up screen: the user types an email, solves a slide-puzzle
 * picture check to get an emailed code, enters that six-character code and ticks the terms box,
 * and is then passed on to RegisterActivity. Text watchers and the checkbox set emailFlag and
 * codeFlag and call setButtonClick, which enables the register button only when isCanNext agrees.
 * Each network step goes through HttpConnect with a request code (1026 puzzle, 1038 send code,
 * 1024 verify) and comes back in onPostGet, while dialog results come back in onDialog. The
 * uniqueId field links the steps: a successful send stores it, and verify needs it. The send time,
 * saved in preferences, drives a 60-second resend countdown run by mHandler.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.NoLineClickSpan;
import com.dalrevex.cash.databinding.ActivityRegisterEmailBinding;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.PictureDragDialog;
import com.dalrevex.cash.utils.ImageUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

public class RegisterEmailActivity extends BaseNoActionBarActivity implements View.OnClickListener, OnHttpConnectListener, OnDialogListener {

    ActivityRegisterEmailBinding binding;

    LinearLayout layout_login, layout_email;
    TextView tv_country, tv_service, tv_code;
    EditText et_email, et_code;
    RelativeLayout layout_code;
    CheckBox cb_service;
    Button btn_sure;
    /**
     * Set only by the text watchers: emailFlag when the trimmed email matches
     * Patterns.EMAIL_ADDRESS, codeFlag when the trimmed code has exactly 6 characters.
     */
    boolean emailFlag, codeFlag;

    /**
     * Kept so a send-code reply can re-show a new puzzle in the same dialog (code "66") or close
     * it (other codes).
     */
    PictureDragDialog mDragDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Labels and hints are filled in at run time from LanguageReadUtil keys, so the layout's
        // own text is replaced here.
        setInitText();
        setBarBlack();
        LanguageUtil.setChangeLanguageFlag(0);
        initView();
    }

    private void setInitText() {
        binding.tvGetCode.setText(LanguageReadUtil.getString(this, "mobile_get_code"));
        binding.registerWelcome.setText(LanguageReadUtil.getString(this, "register_welcome"));
        binding.registerPhone.setText(LanguageReadUtil.getString(this, "email"));
        binding.registerAlready.setText(LanguageReadUtil.getString(this, "register_have"));
        binding.registerLogin.setText(LanguageReadUtil.getString(this, "register_login"));
        binding.btnRegister.setText(LanguageReadUtil.getString(this, "register_sure"));

        binding.etCode.setHint(LanguageReadUtil.getString(this, "mobile_get_code"));
        binding.etEmail.setHint(LanguageReadUtil.getString(this, "enter_email_address"));
    }

    protected void initView() {
        // The content view is binding.getRoot(), so these lookups return the same views that the
        // binding fields point to. For example, et_email and binding.etEmail are one EditText.
        layout_login = findViewById(R.id.layout_login);
        layout_login.setOnClickListener(this);
        tv_country = findViewById(R.id.tv_country);
        layout_email = findViewById(R.id.layout_email);
        layout_code = findViewById(R.id.layout_code);
        et_code = findViewById(R.id.et_code);
        et_email = findViewById(R.id.et_email);
        tv_code = findViewById(R.id.tvGetCode);
        tv_code.setOnClickListener(this);
        cb_service = findViewById(R.id.cb_service);
        tv_service = findViewById(R.id.tv_service);
        btn_sure = findViewById(R.id.btn_register);
        btn_sure.setOnClickListener(this);
        addWatcher();
        onSetProtocol();
    }

    private void addWatcher() {
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both failure branches clear emailFlag, and the final setButtonClick runs on
                // every edit, so deleting characters from a valid address disables the button at
                // once.
                if (!StringUtil.isEmpty(editable.toString().trim())) {
                    if (Patterns.EMAIL_ADDRESS.matcher(editable.toString().trim()).matches()){

                        emailFlag = true;
                        setButtonClick();
                    }else{
                        emailFlag = false;
                    }

                } else {
                    emailFlag = false;
                }
                setButtonClick();
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length test counts characters after trimming. "123 456" is 7 characters and
                // fails, while " 123456 " trims to 6 and passes.
                if (!StringUtil.isEmpty(editable.toString().trim()) && editable.toString().trim().length() == 6) {
                    codeFlag = true;
                } else {
                    codeFlag = false;
                }
                setButtonClick();
            }
        });

        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focus state is copied onto the field's wrapper layout, so a selector
                // background can outline the active field.
                if (b) {
                    layout_email.setSelected(true);
                } else {
                    layout_email.setSelected(false);
                }
            }
        });
        et_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    layout_code.setSelected(true);
                } else {
                    layout_code.setSelected(false);
                }
            }
        });
        cb_service.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking or unticking the terms box re-runs the same enable check as the text
                // fields.
                setButtonClick();
            }
        });

    }

    /**
     * Restarts the resend countdown from the saved send time. Between 1 and 60 seconds ago, the
     * remaining seconds are worked out. For example, 15300 ms gives 15.3, which truncates to 15,
     * so secondShow becomes 45, and the first tick then shows 44. After more than 60 seconds the
     * link is re-enabled. Otherwise (at most 1 second, or exactly 60000 ms) the countdown runs
     * from the current secondShow.
     */
    private void setAgain() {
        long now = System.currentTimeMillis();

        long temp = PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0);
        long times = now - temp;
        if (times > 1000 && times < 60 * 1000) {
            Double timeD = Double.valueOf(times / 1000.00);
            secondShow = 60 - timeD.intValue();
            mHandler.sendEmptyMessage(1);
            tv_code.setEnabled(false);
            tv_code.setClickable(false);
        } else if (times > 60 * 1000) {
            sendButtonShow(-1);
        } else {
            mHandler.sendEmptyMessage(1);
            tv_code.setEnabled(false);
            tv_code.setClickable(false);
        }


    }

    int secondShow = 60;
    /**
     * Each message 1 counts down once. While secondShow is above 1, it schedules the next tick one
     * second later. When secondShow is 1 it does not reschedule, so the count drops to 0 and
     * sendButtonShow(0) re-enables the link. Starting from 60, that gives 60 ticks, showing 59
     * down to 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (secondShow > 1) {
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
                secondShow--;
                sendButtonShow(secondShow);
            }
        }
    };

    /**
     * A positive count shows a gray label with "(Ns)" appended. Zero or less, such as the -1 from
     * setAgain, restores the blue label and makes it clickable again.
     */
    private void sendButtonShow(int count) {
        String sentText = "";
        if (count > 0) {
            tv_code.setTextColor(getResources().getColor(R.color.gray_8f));
            sentText = LanguageReadUtil.getString(RegisterEmailActivity.this, "mobile_get_code") + "(" + count + "s)";
        } else {
            sentText = LanguageReadUtil.getString(RegisterEmailActivity.this, "mobile_get_code");
            tv_code.setTextColor(getResources().getColor(R.color.blue_5f));
            tv_code.setEnabled(true);
            tv_code.setClickable(true);
        }
        tv_code.setText(sentText);
    }

    protected void onSetProtocol() {
        tv_service.setText(getRegisterClickableSpan());
        tv_service.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The template's first "XXXX" is replaced by the terms title and the next one by the privacy
     * title. Each clickable span and colour span is then placed at the first indexOf match of its
     * title in the built message. This means both titles must appear in the final text.
     */
    private SpannableString getRegisterClickableSpan() {
        String termsOfConditions = LanguageReadUtil.getString(RegisterEmailActivity.this, "register_service_terms");
        String privacy = LanguageReadUtil.getString(RegisterEmailActivity.this, "register_service_policy");
        String text = LanguageReadUtil.getString(RegisterEmailActivity.this, "register_service");
        String message = text.replaceFirst("XXXX", termsOfConditions)
                .replaceFirst("XXXX", privacy);

        SpannableString spannableString = new SpannableString(message);

        NoLineClickSpan termsOfConditionsSpan = new NoLineClickSpan() {
            @Override
            public void onClick(View view) {
                // Opens the in-app WebActivity with a fixed page address under "DATA_data" and the
                // localized title under "DATA_NAME".
                startActivity(new Intent()
                        .setClass(RegisterEmailActivity.this, WebActivity.class)
                        .putExtra("DATA_data", "https://app.example/en/terms-conditions")
                        .putExtra("DATA_NAME", LanguageReadUtil.getString(RegisterEmailActivity.this, "register_service_terms")));
            }
        };
        spannableString.setSpan(termsOfConditionsSpan, message.indexOf(termsOfConditions), message.indexOf(termsOfConditions) + termsOfConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple_79)), message.indexOf(termsOfConditions), message.indexOf(termsOfConditions) + termsOfConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        NoLineClickSpan privacySpan = new NoLineClickSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent()
                        .setClass(RegisterEmailActivity.this, WebActivity.class)
                        .putExtra("DATA_data", "https://app.example/en/privacy-policy")
                        .putExtra("DATA_NAME", LanguageReadUtil.getString(RegisterEmailActivity.this, "register_service_policy")));
            }
        };
        spannableString.setSpan(privacySpan, message.indexOf(privacy), message.indexOf(privacy) + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple_79)), message.indexOf(privacy), message.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the login row just closes this screen, returning to whatever started it.
            case R.id.layout_login: {
                finish();
            }
            break;
            case R.id.tvGetCode: {
                // The stored time defaults to 0, so on the first tap the difference is the whole
                // current time and a puzzle is fetched. Within 60 seconds of a send, the tap only
                // refreshes the countdown.
                long now = System.currentTimeMillis();
                LogUtil.log("VERIFICAtion_now", "" + now);
                long temp = PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0);
                long times = now - temp;
                LogUtil.log("VERIFICAtion", "" + times);
                if (times >= 1000 * 60) {
                    LoadingDialog.showDialog(this);
                    getCodePicture();
                } else {
                    showSendMessageDialog();
                }
            }
            break;
            case R.id.btn_register: {
                // uniqueId stays empty until a send-code reply succeeds (or a dialog result
                // supplies one), so registering before requesting a code only shows a notice.
                if (StringUtil.isEmpty(uniqueId)) {
                    new NoticeDialog(RegisterEmailActivity.this).showDialog(
                            LanguageReadUtil.getString(this, "login_and_register_get_code_first"));
                } else {
                    verify(uniqueId);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sends the trimmed email, the fixed "12", the uniqueId from the send step and the trimmed
     * code. The reply arrives in onPostGet as request 1024.
     */
    private void verify(String uniqueId) {
        LoadingDialog.showDialog(this);
        HttpConnect.verifyMessageCode(et_email.getText().toString().trim(),
                "12", uniqueId, et_code.getText().toString().trim(), this, 1024);
    }


    private void getCodePicture() {
        LoadingDialog.showDialog(this);
        // The reply arrives as request 1026 and carries the puzzle images and the Y position.
        HttpConnect.getPictureVerification(et_email.getText().toString().trim(), this, 1026);
    }

    /**
     * Y position of the current puzzle piece. It is set from each puzzle reply and sent back with
     * the user's x offset in sendMessage.
     */
    String positionY = "";

    /**
     * xMove is the horizontal offset reported by the drag dialog. It is paired with the stored
     * positionY and sent with the fixed "11", and the reply is request 1038.
     */
    private void sendMessage(String xMove) {
        LogUtil.log(xMove);
        HttpConnect.sendMessageCode(et_email.getText().toString().trim(), "11", xMove,
                positionY, this, 1038);
    }

    /**
     * Besides enabling the button, this swaps between the active selector and the faded
     * background.
     */
    private void setButtonClick() {
        if (isCanNext()) {
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    //判断 能否下一步 条件
    private boolean isCanNext() {
        // The checks run in order and return early, so the location handling below runs only once
        // email, code and terms are all valid.
        if (!emailFlag) {
            return false;
        }

        if (!codeFlag) {
            return false;
        }

        if (!cb_service.isChecked()) {
            return false;
        }

        // When the current coordinates are both zero or either string form contains the checked
        // text, the last saved pair is loaded from preferences (default 0), and a fresh location
        // request is made in both inner branches. Otherwise the current pair is saved for later.
        // The method returns true whatever the location outcome.
        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0)
                || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {

            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(RegisterEmailActivity.this, "GPS_LATITUDE1", 0));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(RegisterEmailActivity.this, "GPS_LONGITUDE1", 0));
            if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0)
                    || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {

                LocationUtil.getInstance(this).getLngAndLat();
            } else {
                LocationUtil.getInstance(this).getLngAndLat();
            }
        } else {

            PreferencesUtils.putFloat(this, "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(this, "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
        }
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the screen has started finishing are dropped, so no dialogs or
        // activities are started from a closing screen.
        if (isFinishing()||isDestroyed()){
            return;
        }
        Map<String, Object> result;
        switch (msg.what) {
            case 1024: {
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    // Joining with an empty string turns a missing uniqueId into the text "null"
                    // rather than a null reference.
                    String uniqueId = (String) ((Map<String, Object>) result.get("data")).get("uniqueId");
                    uniqueId = uniqueId + "";
                    // The email is saved on the shared UserInfo before moving on, and this screen
                    // finishes so that back does not return here.
                    UserInfo.getInfo().setEmail(et_email.getText().toString().trim());
                    startActivity(new Intent(this, RegisterActivity.class).putExtra("DATA_UNIQUEID", uniqueId));
                    finish();
                } else {
                    new NoticeDialog(RegisterEmailActivity.this).showDialog((String) result.get("msg"));
                }
            }
            break;
            //获取图片验证
            case 1026: {
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    Map<String, Object> map = (Map<String, Object>) result.get("data");
                    // The same Y string is kept for the later send call and parsed as a float to
                    // place the piece. A non-numeric value would throw from parseFloat.
                    positionY = (String) map.get("Y");
                    // This activity is passed as the dialog's listener, so the dialog's callbacks
                    // arrive in onDialog.
                    mDragDialog = new PictureDragDialog(this, this);
                    mDragDialog.showDialog(ImageUtil.stringToBitmap((String) map.get("shadeImage")),
                            ImageUtil.stringToBitmap((String) map.get("cutoutImage")), Float.parseFloat(positionY));
                } else {
                    // On failure the register button state is recomputed and made clickable again
                    // before the error notice shows, falling back to a generic message when msg is
                    // empty.
                    setButtonClick();
                    btn_sure.setClickable(true);
                    new NoticeDialog(RegisterEmailActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg"))
                            ? LanguageReadUtil.getString(RegisterEmailActivity.this, "http_connect_connect_error") : (String) result.get("msg"));

                }
            }
            break;
            //发送验证码
            case 1038: {
                LoadingDialog.closeDialog();
                result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("code"))) {
                    if (mDragDialog != null) {
                        mDragDialog.close();
                        mDragDialog = null;
                    }
                    // Saving the send time here is what the 60-second gate in onClick and setAgain
                    // measures against.
                    PreferencesUtils.putLong(RegisterEmailActivity.this, "EMAILDATA_TIME", System.currentTimeMillis());
                    // The success notice is built with request code 1038 and this listener, so
                    // closing it reports back through onDialog case 1038.
                    new NoticeDialog(RegisterEmailActivity.this, 1038, this)
                            .showSuccessDialog(LanguageReadUtil.getString(RegisterEmailActivity.this, "email_sure_send_success"));
                    Map<String, Object> map = (Map<String, Object>) result.get("data");
                    uniqueId = (String) map.get("uniqueId");

                    // secondShow is reset before setAgain. The saved time is only moments old, so
                    // setAgain takes its last branch and counts down from a full 60.
                    secondShow = 60;
                    setAgain();
                } else if ("66".equals(result.get("code"))) {
                    Map<String, Object> map = (Map<String, Object>) result.get("data");
                    positionY = (String) map.get("Y");
                    mDragDialog.showDialog(ImageUtil.stringToBitmap((String) map.get("shadeImage")),
                            ImageUtil.stringToBitmap((String) map.get("cutoutImage")),
                            Float.parseFloat(positionY),
                            StringUtil.isEmpty((String) result.get("msg"))
                                    ? LanguageReadUtil.getString(RegisterEmailActivity.this, "http_connect_connect_error") : (String) result.get("msg")
                    );
                } else {
                    if (mDragDialog != null) {
                        mDragDialog.close();
                        mDragDialog = null;
                    }
                    new NoticeDialog(RegisterEmailActivity.this).showDialog(
                            (String) result.get("msg"));
                }
            }
            break;
        }
    }

    private void showSendMessageDialog() {
        setAgain();
    }

    String uniqueId = "";

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so the handler does not update tv_code after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // A non-empty DATA_CODE is taken as the puzzle's x offset and starts the send-code
            // request. An empty one sends nothing, but the button state is still refreshed.
            case 1065: {
                setButtonClick();
                btn_sure.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String xMove = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(xMove)) {
                        LoadingDialog.showDialog(RegisterEmailActivity.this);
                        sendMessage(xMove);
                    }
                }
            }
            break;
            case 1038: {
                btn_sure.setClickable(true);
                if (msg.getData() != null) {
                    // DATA_TYPE 1 asks for a fresh puzzle. Any other result may carry a code and a
                    // replacement uniqueId, and an empty DATA_UNIQUEID keeps the current one.
                    if (1 == msg.getData().getInt("DATA_TYPE", 0)) {
                        LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
                        getCodePicture();
                    } else {
                        String code = msg.getData().getString("DATA_CODE");
                        uniqueId = StringUtil.isEmpty(msg.getData().getString("DATA_UNIQUEID")) ? uniqueId : msg.getData().getString("DATA_UNIQUEID");
                        if (!StringUtil.isEmpty(code)) {
                            register(code);
                        }
                    }
                }

            }
            break;
        }
    }

    /**
     * Shows the loading dialog for the given code.
     */
    private void register(String xMove) {
        LoadingDialog.showDialog(this);
    }

}
