/*
 * Lets a signed-in user change the login password by entering the current password, a new one and
 * its confirmation, or branch off to a verification-code screen when the current password is
 * forgotten. Text watchers on the three fields recompute three validity flags and the rule hint
 * panels, and each change re-decides whether the confirm button is enabled. Pressing it checks
 * that the new and confirmation entries match, then sends the change request with request code
 * 1024. The forget link sends a code request with code 1038 or, inside the one-minute window,
 * opens the verification screen directly. Both replies come back through onPostGet, and the
 * dialogs they open report back through onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityChangeLoginPasswordBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RegularUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

/**
 * Serves as its own HTTP callback and dialog callback, and registers itself as the click listener,
 * so onClick, onPostGet and onDialog are its whole event surface.
 */
public class ChangeLoginPasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener{

    /**
     * Each password field has a checkbox that switches that field between masked and visible text.
     */
    EditText et_old,et_new,et_confirm;
    CheckBox cb_old,cb_new,cb_confirm;
    Button btn_next;
    /**
     * Binding is used only for setting localized texts; the same views are also looked up by id
     * into the fields below, both from the one inflated hierarchy.
     */
    ActivityChangeLoginPasswordBinding binding;

    TextView tv_confirm_error;

    /**
     * Rule hint panels under the new and confirmation fields, each with a length icon and a
     * content icon that switch between correct and error drawables.
     */
    LinearLayout layout_confirm,layout_password;
    ImageView img_confirm_length,img_confirm_content,img_password_length,img_password_content;

    TextView tv_forget;

    /**
     * Validity of the current, new and confirmation fields, written only by the text watchers; the
     * confirm button is enabled only while all three are true.
     */
    boolean oldFlag,oneFlag,sureFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be inflated and set as the content view before setInitText and any
        // findViewById, or those lookups would find nothing.
        binding = ActivityChangeLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        setTitle(LanguageReadUtil.getString(this,"login_password_change"));
        showActionLeft();

        // Views are looked up before any listener is installed, because the listeners and
        // addWatcher read these fields.
        layout_confirm = findViewById(R.id.layout_confirm_notice);
        img_confirm_length = findViewById(R.id.img_confirm_length);
        img_confirm_content = findViewById(R.id.img_confirm_content);

        layout_password = findViewById(R.id.layout_password_notice);
        img_password_length = findViewById(R.id.img_password_length);
        img_password_content = findViewById(R.id.img_password_content);

        tv_forget = findViewById(R.id.tv_forget);
        // Click routing for the forget link and the confirm button goes through onClick below,
        // which disables the clicked view first.
        tv_forget.setOnClickListener(this);

        btn_next = findViewById(R.id.btn_activity_change_login_password_next);
        btn_next.setOnClickListener(this);

        et_old = findViewById(R.id.et_old_password);
        // The asset font is applied to each password field here and again whenever its visibility
        // checkbox toggles.
        et_old.setTypeface(Typeface.createFromAsset(getAssets(),"sansregular.ttf"));
        cb_old = findViewById(R.id.cb_old_password);
        // Checked shows the password as plain text and unchecked masks it again; the other two
        // checkboxes repeat this for their own fields.
        cb_old.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    et_old.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    et_old.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Font is applied again after the input type change so the field keeps the same
                // face in masked and visible mode.
                et_old.setTypeface(Typeface.createFromAsset(getAssets(),
                "sansregular.ttf"));
                // Moves the cursor to the end, so the toggle does not leave it at the start of the
                // existing text.
                et_old.setSelection(et_old.getText().toString().length());
            }
        });
        et_new = findViewById(R.id.et_password);
        et_new.setTypeface(Typeface.createFromAsset(getAssets(),
                "sansregular.ttf"));
        cb_new = findViewById(R.id.cb_password);
        cb_new.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    et_new.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    et_new.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et_new.setTypeface(Typeface.createFromAsset(getAssets(),
                "sansregular.ttf"));
                et_new.setSelection(et_new.getText().toString().length());
            }
        });
        et_confirm = findViewById(R.id.et_confirm);
        et_confirm.setTypeface(Typeface.createFromAsset(getAssets(),
                "sansregular.ttf"));
        cb_confirm = findViewById(R.id.cb_confirm);
        cb_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    et_confirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    et_confirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et_confirm.setTypeface(Typeface.createFromAsset(getAssets(),
                "sansregular.ttf"));
                et_confirm.setSelection(et_confirm.getText().toString().length());
            }
        });
        tv_confirm_error = findViewById(R.id.tv_confirm_error);

        // Installed last, after all views are bound, so the first text or focus event cannot meet
        // a null field.
        addWatcher();
    }
    /**
     * Fills every label, hint and button text from LanguageReadUtil keys rather than fixed
     * resource strings; the confirmation fields reuse the same rule texts as the new-password
     * fields.
     */
    private void setInitText(){
        binding.tvNotice.setText(LanguageReadUtil.getString(this,"password_current"));
        binding.etOldPassword.setHint(LanguageReadUtil.getString(this,"password_current_enter"));
        binding.tvNewNotice.setText(LanguageReadUtil.getString(this,"trade_password_new"));
        binding.etPassword.setHint(LanguageReadUtil.getString(this,"reset_password_new"));
        binding.tvConfirmNotice.setText(LanguageReadUtil.getString(this,"login_password_input_sure"));
        binding.etConfirm.setHint(LanguageReadUtil.getString(this,"login_password_input_sure"));
        binding.tvPasswordContentNew.setText(LanguageReadUtil.getString(this,"register_password_content"));
        binding.tvPasswordLengthNew.setText(LanguageReadUtil.getString(this,"register_password_length"));
        binding.tvPasswordNoticeNew.setText(LanguageReadUtil.getString(this,"register_password_notice"));
        binding.tvPasswordContentConfirm.setText(LanguageReadUtil.getString(this,"register_password_content"));
        binding.tvPasswordLengthConfirm.setText(LanguageReadUtil.getString(this,"register_password_length"));
        binding.tvPasswordNoticeConfirm.setText(LanguageReadUtil.getString(this,"register_password_notice"));
        binding.tvForget.setText(LanguageReadUtil.getString(this,"login_forget"));
        binding.btnActivityChangeLoginPasswordNext.setText(LanguageReadUtil.getString(this,"universal_confirm"));
    }
    /**
     * Attaches text watchers that keep the three validity flags and the hint icons current, and
     * focus listeners that show or hide the hint panels.
     */
    private void addWatcher(){
        et_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Current password is only checked for length, on the trimmed text: it must be at
                // least 8 characters, so "  pass123  " (7 after trimming) leaves oldFlag false.
                if(StringUtil.isEmpty(editable.toString().trim())){
                    oldFlag = false;
                }else {
                    if(editable.toString().trim().length()>7){
                        oldFlag = true;
                    }else {
                        oldFlag = false;
                    }
                }

                setBtnClickable();
            }
        });

        et_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input marks both rules as failed and shows the panel.
                if(StringUtil.isEmpty(editable.toString())){
                    oneFlag = false;
                    img_password_length.setImageResource(R.drawable.input_error);
                    img_password_content.setImageResource(R.drawable.input_error);
                    layout_password.setVisibility(View.VISIBLE);
                }else {
                    // Length is measured on the untrimmed text but the content rule is applied to
                    // the trimmed text, so "abc1234 " counts 8 characters for length while
                    // RegularUtil.isPassword sees "abc1234".
                    if(editable.toString().length() > 7&& RegularUtil.isPassword(editable.toString().trim())){
                        img_password_length.setImageResource(R.drawable.input_correct);
                        img_password_content.setImageResource(R.drawable.input_correct);
                        oneFlag = true;
                        layout_password.setVisibility(View.INVISIBLE);
                    }else {

                        // When the input fails, each rule is judged on its own so the user sees
                        // which one is missing, for example length correct but content wrong.
                        if(editable.toString().length()>7){
                            img_password_length.setImageResource(R.drawable.input_correct);
                        }else {
                            img_password_length.setImageResource(R.drawable.input_error);
                        }

                        // Content rule is whatever RegularUtil.isPassword accepts; this class only
                        // shows its result.
                        if(RegularUtil.isPassword(editable.toString().trim())){
                            img_password_content.setImageResource(R.drawable.input_correct);
                        }else {
                            img_password_content.setImageResource(R.drawable.input_error);
                        }

                        oneFlag = false;
                        layout_password.setVisibility(View.VISIBLE);
                    }
                }
                setBtnClickable();
            }
        });

        et_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirmation field runs the same length and content checks as the new password
                // but sets sureFlag; whether the two entries match is only checked on button press
                // in isCanNext.
                if(StringUtil.isEmpty(editable.toString())){
                    sureFlag = false;
                    img_confirm_length.setImageResource(R.drawable.input_error);
                    img_confirm_content.setImageResource(R.drawable.input_error);
                    layout_confirm.setVisibility(View.VISIBLE);
                }else {
                    // A valid entry hides the panel with INVISIBLE rather than GONE, so the space
                    // it takes stays reserved.
                    if(editable.toString().length() > 7&& RegularUtil.isPassword(editable.toString().trim())){
                        img_confirm_length.setImageResource(R.drawable.input_correct);
                        img_confirm_content.setImageResource(R.drawable.input_correct);
                        sureFlag = true;
                        layout_confirm.setVisibility(View.INVISIBLE);
                    }else {

                        if(editable.toString().length()>7){
                            img_confirm_length.setImageResource(R.drawable.input_correct);
                        }else {
                            img_confirm_length.setImageResource(R.drawable.input_error);
                        }

                        if(RegularUtil.isPassword(editable.toString().trim())){
                            img_confirm_content.setImageResource(R.drawable.input_correct);
                        }else {
                            img_confirm_content.setImageResource(R.drawable.input_error);
                        }

                        sureFlag = false;

                        layout_confirm.setVisibility(View.VISIBLE);
                    }
                }
                setBtnClickable();
            }
        });

        // On gaining focus while the new password is not yet valid, the panel is shown and its
        // icons refreshed from the current text; losing focus, or focusing a valid field, hides
        // it.
        et_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Icons are recomputed here as well as in the watcher, since no text change has
                // yet set them when the field is first focused.
                if(b&&!oneFlag){
                    layout_password.setVisibility(View.VISIBLE);
                    if(StringUtil.isEmpty(et_new.getText().toString())){
                        img_password_length.setImageResource(R.drawable.input_error);
                        img_password_content.setImageResource(R.drawable.input_error);
                    }else {
                        if(et_new.getText().toString().length()>7){
                            img_password_length.setImageResource(R.drawable.input_correct);
                        }else {
                            img_password_length.setImageResource(R.drawable.input_error);
                        }

                        if(RegularUtil.isPassword(et_new.getText().toString().trim())){
                            img_password_content.setImageResource(R.drawable.input_correct);
                        }else {
                            img_password_content.setImageResource(R.drawable.input_error);
                        }
                    }
                }else {
                    layout_password.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Same focus handling as for the new password, driven by sureFlag and the confirmation
        // text.
        et_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b&&!sureFlag){
                    layout_confirm.setVisibility(View.VISIBLE);
                    if(StringUtil.isEmpty(et_confirm.getText().toString())){
                        img_confirm_length.setImageResource(R.drawable.input_error);
                        img_confirm_content.setImageResource(R.drawable.input_error);
                    }else {
                        if(et_confirm.getText().toString().length()>7){
                            img_confirm_length.setImageResource(R.drawable.input_correct);
                        }else {
                            img_confirm_length.setImageResource(R.drawable.input_error);
                        }

                        if(RegularUtil.isPassword(et_confirm.getText().toString().trim())){
                            img_confirm_content.setImageResource(R.drawable.input_correct);
                        }else {
                            img_confirm_content.setImageResource(R.drawable.input_error);
                        }
                    }
                }else {
                    layout_confirm.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Called after every text change; the drawable is swapped along with the enabled state so the
     * disabled look matches.
     */
    private void setBtnClickable(){
        if(oldFlag&&oneFlag&&sureFlag){
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        }else {
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }
    /**
     * Returns whether the new and confirmation texts are exactly equal, untrimmed; on a match it
     * clears any earlier error styling, and on a mismatch it shows the localized error and a
     * red-stroked background.
     */
    private boolean isCanNext(){
        if(et_new.getText().toString().equals(et_confirm.getText().toString())){
            et_confirm.setBackgroundResource(R.drawable.selector_card_gray_to_white_purple_r12);
            tv_confirm_error.setVisibility(View.INVISIBLE);
        }else {
            tv_confirm_error.setText(LanguageReadUtil.getString(this,"login_and_register_set_login_password_different"));
            et_confirm.setBackgroundResource(R.drawable.bg_card_gray_f5_stroke_red_f5_r8);
            tv_confirm_error.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }
    /**
     * Shows the loading dialog, then sends the account's mobile number with country code, the old
     * password as typed and the new password trimmed; request code 1024 routes the reply to
     * onPostGet.
     */
    private void changePassword(){
        LoadingDialog.showDialog(this);
        HttpConnect.changePassword(UserInfo.getInfo().getMobileWithCountryCode(),et_old.getText().toString(),et_new.getText().toString().trim(),this,1024);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables the forget link again when returning here, because the direct path through
        // goNext sends no reply that would enable it.
        tv_forget.setEnabled(true);
        tv_forget.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is disabled first so a second tap cannot send a duplicate request; each
        // branch below is responsible for enabling it again.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()){
            case R.id.btn_activity_change_login_password_next:
                // Only a matching confirmation sends the request; the button is enabled again when
                // the reply for 1024 arrives.
                if(isCanNext()){
                    Util.keyboardHide(this,view);
                    changePassword();
                }else {
                    // On a mismatch no request is made, so the button is enabled again at once.
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;
            case R.id.tv_forget:
                Util.keyboardHide(this,view);
                // The forget link stays disabled until the 1038 reply arrives or the activity
                // resumes, which covers the case where getCode opens the next screen without a
                // request.
                getCode();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Decides between asking the server for a new verification code and reusing the last one,
     * based on when a code was last sent for this mobile number.
     */
    private void getCode(){
        long currentTime = System.currentTimeMillis();
        LogUtil.log("VERIFICAtion_now",""+currentTime);
        // Timestamp is stored per number under the mobile with country code plus "DATA_TIME"; with
        // nothing saved it reads 0, so the difference is the whole current epoch time and a
        // request is always sent.
        long saveTime = PreferencesUtils.getLong(this, UserInfo.getInfo().getMobileWithCountryCode()+"DATA_TIME",0);
        long timeDifference = currentTime-saveTime;
        LogUtil.log("VERIFICAtion",""+timeDifference);
        // A new code is requested at most once a minute; otherwise reuse the one already sent
        if(timeDifference>=60*1000){
            // Example: a code saved 45 000 ms ago gives 45 000 < 60 000 and goes straight to
            // goNext, while 75 000 ms ago sends a new request whose reply arrives as 1038.
            LoadingDialog.showDialog(ChangeLoginPasswordActivity.this);
            HttpConnect.sendMessageCode(UserInfo.getInfo().getMobileWithCountryCode(),"2",this,1038);
        }else {
            goNext();
        }
    }
    /**
     * Opens the verification-code screen with DATA_TYPE 2, the same value passed as the second
     * argument of sendMessageCode.
     */
    private void goNext(){
        Intent intent = new Intent();
        intent.setClass(ChangeLoginPasswordActivity.this,RegisterVerificationCodeActivity.class);
        intent.putExtra("DATA_TYPE",2);
        startActivity(intent);
    }

    @Override
    public void onPostGet(Message msg) {
        // A reply can arrive after the screen is closed; returning early avoids opening dialogs on
        // a finishing or destroyed activity.
        if(isFinishing()||isDestroyed()){
            return;
        }
        switch (msg.what){
            case 1038:
                // Loading dialog is closed and the forget link enabled again whatever the outcome.
                LoadingDialog.closeDialog();
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                if(msg.getData()!=null){
                    if(HttpConnectUtil.HTTP_FLAG_SUCCESS==msg.getData().getInt("http_flag")){
                        // Result map is parsed from the raw http_message string; a null map means
                        // the body could not be parsed and shows the generic connection error.
                        Map data = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                        if(data==null){
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_connect_error"));
                        } else if("00".equals(data.get("code"))){
                            long currentTime = System.currentTimeMillis();
                            LogUtil.log("VERIFICAtion_save",""+currentTime);
                            PreferencesUtils.putLong(this, UserInfo.getInfo().getMobileWithCountryCode()+"DATA_TIME",currentTime);
                            goNext();
                        }else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) data.get("msg"))?
                                    LanguageReadUtil.getString(this,"http_connect_connect_error"):(String) data.get("msg"));
                        }
                    }else if(HttpConnectUtil.HTTP_FLAG_ERROR==msg.getData().getInt("http_flag")){
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_connect_error"));
                    }else if(HttpConnectUtil.HTTP_FLAG_EXCEPTION==msg.getData().getInt("http_flag")){
                        String error = msg.getData().getString("http_message");
                        // Exceptions whose text contains "Failed to connect" or "Time_out" get the
                        // localized network message; any other exception text is shown to the user
                        // as is.
                        if(!StringUtil.isEmpty(error)&&(error.contains("Failed to connect")||error.contains("Time_out"))){
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_net_error"));
                        }else {
                            new NoticeDialog(ChangeLoginPasswordActivity.this).showDialog(error);
                        }
                    }
                }
                break;
            case 1024:
                // Confirm button is enabled again on every reply, so a failed change can be
                // retried.
                LoadingDialog.closeDialog();
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                // Unlike the 1038 branch, the result map here is read from the message data
                // through HttpConnectResult.getResult.
                Map data = HttpConnectResult.getResult(msg.getData());
                if("00".equals(data.get("code"))){
                    // Success opens a dialog created with code 1028, whose dismissal reaches
                    // onDialog and leads to the login screen.
                    new NoticeDialog(this,1028,this).showSuccessDialog(LanguageReadUtil.getString(this,"login_password_change_success"),LanguageReadUtil.getString(this,"login_password_login_again"));
                }else if("98".equals(data.get("code"))){
                    // For "98" and "99" the app-wide flag on MyApplication is set before showing
                    // the dialog, so while it stays set no further re-login dialog is opened from
                    // this screen.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1027,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                    }
                }else if("99".equals(data.get("code"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1026,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                    }
                }else {
                    // Any other code shows the server msg, or the generic connection error if msg
                    // is empty.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) data.get("msg"))?
                            LanguageReadUtil.getString(this,"http_connect_connect_error"):(String) data.get("msg"));
                }
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what){
            case 1028:
                // DIALOG_FLAG picks the action: 1028 and 1026 open the login screen, close the
                // tracked activities and finish this one.
                if(1028==message.getData().getInt("DIALOG_FLAG")){
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1026==message.getData().getInt("DIALOG_FLAG",0)){
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1027==message.getData().getInt("DIALOG_FLAG",0)){
                    Intent intent = new Intent();
                    intent.setClass(this, BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
