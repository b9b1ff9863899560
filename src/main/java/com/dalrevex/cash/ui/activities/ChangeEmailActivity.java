/*
 * Lets the user change their account email: a valid address and a six-character code must be
 * entered before the confirm button is enabled, and the code is requested through a resend link
 * guarded by a 60-second countdown. Text watchers on both inputs call setButtonClick, and a valid
 * email also resumes the countdown from the send time saved in preferences, so returning to the
 * screen keeps the remaining wait. Both requests go through sendEmail and return in onPostGet
 * keyed by their request number; results that need navigation show a NoticeDialog whose outcome is
 * handled in onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.InputItemLayout;

import java.util.Map;

public class ChangeEmailActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener {


    /**
     * Its isFlag() is what both checkSure and isCanNext treat as "the email is valid".
     */
    InputItemLayout item_email;

    Button btn_next;
    EditText et_code;
    TextView tv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_email);
        showActionLeft();
        btn_next=(Button) findViewById(R.id.btn_change_email_next);
        btn_next.setOnClickListener(this);


        item_email =  (InputItemLayout) findViewById(R.id.item_change_email_input);
        setTitle(LanguageReadUtil.getString(this, "change_email_title"));




        tv_code=(TextView) findViewById(R.id.tv_code);
        tv_code.setOnClickListener(this);
        et_code=(EditText)findViewById(R.id.et_code);

        setInitText();

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonClick();
            }
        });


        item_email.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // The email is checked after trimming, so surrounding spaces do not fail the pattern
              // match.
              if (!StringUtil.isEmpty(s.toString().trim())&&Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()){
                  item_email.showCorrectly();
                  // On each valid keystroke setAgain recomputes the countdown from the stored send
                  // time; it clears pending messages first, so repeated calls never run two
                  // countdowns at once.
                  setAgain();
                  setButtonClick();
              }else {
                  item_email.hintCorrectly();
                  setButtonClick();
              }
            }
        });

        // Runs once after the views are wired so the button starts disabled while both inputs are
        // empty.
        setButtonClick();

    }

    private void setInitText(){
        tv_code.setText(LanguageReadUtil.getString(this, "mobile_get_code"));
        et_code.setHint(LanguageReadUtil.getString(this, "mobile_code"));

        ((TextView)findViewById(R.id.tv_card_charge_notice)).setText(LanguageReadUtil.getString(this, "email_change_notice_1"));

        btn_next.setText(LanguageReadUtil.getString(this, "universal_confirm"));

    }

    private boolean checkSure(){

        // The code must be exactly six characters after trimming; the isEmpty check is implied by
        // the length check.
        return item_email.isFlag()&&!StringUtil.isEmpty(et_code.getText().toString().trim())&&et_code.getText().toString().trim().length()==6;
    }


    private void setButtonClick(){
        if (checkSure()){
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            btn_next.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        }else {
            btn_next.setEnabled(false);
            btn_next.setClickable(false);
            btn_next.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }


    /**
     * Seconds left before the code can be requested again; the handler and setAgain both read and
     * change it.
     */
    int secondShow=60;
    // Counts the resend countdown down once per second
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The next tick is only scheduled while more than one second remains, so from 60 the
            // display runs 59 down to 0, and sendButtonShow(0) then re-enables the link.
            if (msg.what==1) {
                if (secondShow > 1) {
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
                secondShow--;
                sendButtonShow(secondShow);
            }

        }
    };


    private void setAgain(){
        mHandler.removeMessages(1);
        // Milliseconds since the last successful send; with no stored time the default of 0 makes
        // this far above 60000, so the link is shown enabled.
        long time= System.currentTimeMillis()-PreferencesUtils.getLong(this, "EMAILDATA_TIME",0);
        if (time>1000&&time<60000){
            // Resumes with the seconds not yet waited, e.g. 15500 ms elapsed gives 15 whole
            // seconds and secondShow 45, which the first tick lowers to 44.
            secondShow=60-Double.valueOf(time/1000d).intValue();
            mHandler.sendEmptyMessage(1);
            tv_code.setEnabled(false);
            tv_code.setClickable(false);
        }else if (time>60000){
            sendButtonShow(-1);
        }else {
            // Also reached right after a send, when under a second has passed, so the countdown
            // starts from the secondShow set by the caller.
            mHandler.sendEmptyMessage(1);
            tv_code.setEnabled(false);
            tv_code.setClickable(false);
        }
    }

    private void sendButtonShow(int send){

        String get_code;
        // Zero or below, including the -1 from setAgain, means the wait is over: plain label and
        // clickable link; otherwise the remaining seconds are appended, e.g. "(42s)".
        if (send<=0){
            get_code=LanguageReadUtil.getString(this, "mobile_get_code");
            tv_code.setTextColor(getResources().getColor(R.color.blue_5f));
            tv_code.setEnabled(true);
            tv_code.setClickable(true);
        }else {
            tv_code.setTextColor(getResources().getColor(R.color.gray_8f));
            get_code = LanguageReadUtil.getString(this, "mobile_get_code")+"("+send+"s)";
        }

        tv_code.setText(get_code);
    }

    @Override
    protected void onResume() {
        setButtonClick();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler does not keep updating views after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled at once to block double taps while a request is in flight;
        // onPostGet re-enables it when the response arrives.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.btn_change_email_next:
                if (isCanNext()){
                    // The last argument is the request number that onPostGet switches on to tell
                    // the confirm result from the code-request result.
                    sendEmail(item_email.getEditText(), "2", "4", et_code.getText().toString().trim(), 1024);
                }else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }

                break;

            case R.id.tv_code:
                if (isCanNext()) {
                    sendEmail(item_email.getEditText(),"1", "4", "", 1054);
                }

                break;

            default:
                super.onClick(v);
                break;
        }
    }


    private void sendEmail(String email,String ids,String sms_type,String code,int http_what){

        LoadingDialog.showDialog(this);
        // Sends the user's mobile number with country code alongside the entered email; the
        // response is delivered to onPostGet with http_what as msg.what.
        HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), email,ids, sms_type, code, this, http_what);
    }


    private boolean isCanNext(){

        if (!item_email.isFlag()){
            item_email.setError();
            return false;
        }

        return true;
    }


    @Override
    public void onDialog(Message msg) {

        // DIALOG_FLAG carries the number a NoticeDialog was created with in onPostGet, so each
        // branch acts on the dialog that was shown: 1060 after a successful change, 1026 and 1027
        // after the "99" and "98" responses.
        if (msg.what== 1028){
                if (1060==msg.getData().getInt("DIALOG_FLAG",0)){
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }else if (1026==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (msg.getData().getInt("DIALOG_FLAG",0)==1051){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (1027==msg.getData().getInt("DIALOG_FLAG",0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Unlike the other branches, this one also clears the stored login via
                    // LoginOutUtil before returning to the start screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
        }
    }

    @Override
    public void onPostGet(Message msg) {

        // A response can arrive after the user has left; touching dialogs or views then would act
        // on a dead activity.
        if (isFinishing()||isDestroyed()){
            return;
        }

        switch (msg.what){
            case 1054:
                LoadingDialog.closeDialog();
                tv_code.setClickable(true);
                tv_code.setEnabled(true);
                Map<String,String> map_check= HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map_check.get("code"))){
                    new NoticeDialog(this, 1038, this).showSuccessDialog(LanguageReadUtil.getString(ChangeEmailActivity.this, "email_sure_send_success"));
                    // The send time is saved before setAgain so that the countdown, and any later
                    // recalculation when the screen is reopened, starts from this moment.
                    PreferencesUtils.putLong(this, "EMAILDATA_TIME", System.currentTimeMillis());
                    secondShow=60;
                    setAgain();
                }else if ("98".equals(map_check.get("code"))) {
                    // The shared flag is set before the dialog is shown, so a second response with
                    // the same code does not open another dialog while the flag stays set.
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1027,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                    }
                }else if ("99".equals(map_check.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1026,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                    }
                }else {
                    // Any other code shows the server's message as-is, whereas the confirm branch
                    // below falls back to a generic error text when the message is empty.
                    new NoticeDialog(this).showDialog(map_check.get("msg"));
                }

                break;

            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                Map<String,String> resultMap= HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("code"))){

                    // The new address is stored locally only after the server returns "00"; the
                    // success dialog's flag 1060 then closes the flow in onDialog.
                    UserInfo.getInfo().setEmail(item_email.getEditText());
                    new NoticeDialog(this, 1060, this).showSuccessDialog(LanguageReadUtil.getString(ChangeEmailActivity.this, "card_change_success"));
                } else if ("98".equals(resultMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1027,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                    }
                }else if ("99".equals(resultMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1026,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                    }
                }else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(resultMap.get("msg"))? LanguageReadUtil.getString(ChangeEmailActivity.this,"http_connect_connect_error"):resultMap.get("msg"));
                }
                break;

        }
    }
}
