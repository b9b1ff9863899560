/*
 * Shows the account-security menu and sends each row tap to a screen for payment settings, email,
 * login phone, login password or trade password, or flips the face/fingerprint login switch. A
 * single clickFlag gates taps: onClick sets it, and it is cleared again in onResume, after the
 * need-message reply, or when onDialog handles the finger dialog result. The login-phone row runs
 * a network chain: getNeedMsg asks whether a message step is needed, and onPostGet then opens a
 * code screen or a passport screen, or calls getFaceId. The getFaceId reply stores the faceId in
 * OpenAccountInfo and opens face verification. The switch state lives in the LOGIN_TYPE
 * preference, which is read at creation and written on each toggle.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.FingerDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.MainItemLayout;

import java.util.Map;

/**
 * 安全设置-面容管理：修改安全验证(登录密码/交易密码)、邮箱、手机(风控开户成功)
 */
public class SafeSettingActivity extends BaseActivity implements OnHttpConnectListener,OnDialogListener {
    /**
     * Menu rows; each one is wired to this activity's onClick, which switches on the view id.
     */
    MainItemLayout layout_login_tel, layout_login_password, layout_trade_password, layout_finger, layout_email,layout_payment_setting;
    /**
     * Set by the first tap and checked by later ones, so only one navigation or request starts at
     * a time. It is cleared in onResume, in the 1062 reply, in the switch-off branch and in dialog
     * results 1074 and 1075. The 1025 path leaves it set but finishes the activity.
     */
    boolean clickFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this,"account_safe"));
        setContentView(R.layout.activity_safe_setting);
        layout_payment_setting = (MainItemLayout) findViewById(R.id.layout_payment_setting);
        layout_payment_setting.setOnClickListener(this);
        layout_email = (MainItemLayout) findViewById(R.id.layout_activity_safe_setting_email);
        layout_email.setOnClickListener(this);
        layout_login_tel = (MainItemLayout) findViewById(R.id.layout_activity_safe_setting_login_tel);
        layout_login_tel.setOnClickListener(this);
        layout_login_password = (MainItemLayout) findViewById(R.id.layout_activity_safe_setting_login_password);
        layout_login_password.setOnClickListener(this);
        layout_trade_password = (MainItemLayout) findViewById(R.id.layout_activity_safe_setting_trade_password);
        layout_trade_password.setOnClickListener(this);
        layout_finger = (MainItemLayout) findViewById(R.id.layout_fragment_me_finger);
        layout_finger.setOnClickListener(this);
        layout_payment_setting.setTitle(LanguageReadUtil.getString(this,"account_payment_setting"));
        layout_email.setTitle(LanguageReadUtil.getString(this,"change_email_title"));
        layout_login_tel.setTitle(LanguageReadUtil.getString(this,"safe_set_login_mobile"));
        layout_login_password.setTitle(LanguageReadUtil.getString(this,"safe_set_login_password"));
        layout_trade_password.setTitle(LanguageReadUtil.getString(this,"safe_set_trade_password"));
        layout_finger.setTitle(LanguageReadUtil.getString(this,"main_user_face_or_finger"));
        // The phone and email rows appear only when the fengkong status is exactly "1"; a null or
        // any other value hides them.
        if (!"1".equals(UserInfo.getInfo().getFengkongStatus())) {
            layout_login_tel.setVisibility(View.GONE);
            layout_email.setVisibility(View.GONE);
        }
        // Without fingerprint support the switch row is hidden. Otherwise its background mirrors
        // the stored LOGIN_TYPE: purple for 1, gray for anything else, including the default 0.
        if(Util.checkFingerprint(this)){
            layout_finger.setOnClickListener(this);
            layout_finger.setShowStatus(true);
            layout_finger.setStatusColor(R.color.alpha);
            if(1 == PreferencesUtils.getInt(this,"LOGIN_TYPE",0)){
                layout_finger.setStatusBg(R.drawable.bg_switch_purple);
            }else{
                layout_finger.setStatusBg(R.drawable.bg_switch_gray);
            }
        }else{
            layout_finger.setVisibility(View.GONE);
        }


    }
    @Override
    protected void onResume() {
        // Reset here so that a tap which opened another screen unlocks the menu when the user
        // comes back.
        clickFlag = false;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
//        防止重复点击
        if (!clickFlag) {
            clickFlag = true;
        } else {
            // A second tap before the flag is cleared is dropped entirely, including taps that
            // would have reached super.onClick.
            return;
        }
        switch (v.getId()) {
            case R.id.layout_payment_setting:
                startActivity(new Intent().setClass(this, CardPaymentSettingActivity.class));
                break;
            case R.id.layout_activity_safe_setting_login_tel:
//                1.调用需要发送短信接口
//                2.需要发送，跳过此Activity
//                3.不需要跳过该Activity
                getNeedMsg();
                break;
            case R.id.layout_activity_safe_setting_email:
                startActivity(new Intent().setClass(this, TradePasswordActivity.class).putExtra("DATA_TYPE",18));
                break;
            case R.id.layout_activity_safe_setting_login_password:
                startActivity(new Intent().setClass(this, ChangeLoginPasswordActivity.class).putExtra("DATA_TYPE",2));
                break;
            case R.id.layout_activity_safe_setting_trade_password:
                // Users who already have a pay password go to the change screen and others go to
                // the set screen; both get DATA_TYPE 2.
                if(UserInfo.getInfo().getHasPayPass()){
                    startActivity(new Intent().setClass(this, ChangeTradePasswordActivity.class).putExtra("DATA_TYPE",2));
                }else{
                    startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_TYPE",2));
                }
                break;
            case R.id.layout_fragment_me_finger:
                // Turning the switch off needs no verification: LOGIN_TYPE drops to 0 at once, and
                // the flag is freed here because no dialog follows. Turning it on opens
                // FingerDialog with this activity as listener, and onDialog's 1074 and 1075
                // branches then set the switch on or off.
                if(1 == PreferencesUtils.getInt(this,"LOGIN_TYPE",0)){
                    //                用密码验证，关闭
                    PreferencesUtils.putInt(this,"LOGIN_TYPE",0);
                    layout_finger.setStatusBg(R.drawable.bg_switch_gray);
                    clickFlag = false;
                }else{
                    new FingerDialog(this,0,this).showDialog();
                }
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    private void getNeedMsg(){
        LoadingDialog.showDialog(this);
        // The request code 1062 passed here comes back as msg.what in onPostGet. The number sent
        // includes the country code.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(),"1",this, 1062);
    }

    private void getFaceId(String mobileWithCountryCode,String needMsg){
        LoadingDialog.showDialog(this);
        // The reply arrives in onPostGet under 1025; needMsg is forwarded as given.
        HttpConnect.getFaceId(mobileWithCountryCode,needMsg,this,1025);
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the screen has closed, and in that case no dialog or activity
        // is started.
        if(isFinishing()||isDestroyed()){
            return;
        }
        switch (msg.what) {
            case 1062:
                LoadingDialog.closeDialog();
                // The flag is freed before branching, so a failed request leaves the row tappable
                // again.
                clickFlag = false;
                Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
                String code = (String) map.get("code");
                // Only code "00" counts as success. Any other code shows the server's msg, or the
                // generic connection-error text when msg is empty.
                if ("00".equals(code)) {
                    Map<String, Object> map2 = (Map<String, Object>) map.get("data");
                    String needMsg = (String) map2.get("needMsg");
//                    需要发送短信，跳到发送短信页面
                    if ("1".equals(needMsg)) {
                        startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE",2));
//                        不需要发送短信，跳到页面验证页面(護照)
//                        不需要发送短信，调用护照接口，跳到面容验证页面(身份证)
                    } else {
                        // With no message step, user type "1" verifies by passport; any other type
                        // first requests a faceId, passing "1" as needMsg.
                        if("1".equals(UserInfo.getInfo().getUserType())){
                            startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE",1));
                        }else{
                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(),"1");
                        }
                    }
                } else {
                    String msg1 = (String) map.get("msg");
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(msg1) ? LanguageReadUtil.getString(this,"http_connect_connect_error") : msg1);
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, Object> getmap = HttpConnectResult.getResult(msg.getData());
                String getcode = (String) getmap.get("code");
                if ("00".equals(getcode)) {
                    Map<String, Object> map2 = (Map<String, Object>) getmap.get("data");
                    // The faceId is stored in the shared OpenAccountInfo instance before
                    // FaceSafeVerifyActivity starts. This screen then finishes, so going back does
                    // not return to it.
                    OpenAccountInfo.getInfo().setFaceId((String)map2.get("faceId"));
                    startActivity(new Intent().setClass(this,FaceSafeVerifyActivity.class).putExtra("DATA_TYPE",4));
                    finish();
                } else {
                    String msg1 = (String) getmap.get("msg");
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(msg1) ? LanguageReadUtil.getString(this,"http_connect_connect_error") : msg1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // Re-enables the action-bar back button first. Flags 1026 and 1051 then return to
                // LoginActivity, and 1027 calls LoginOutUtil.clean and opens BeginActivity; each
                // of these closes the ActivityManager list and finishes.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1051){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            case 1074:
                clickFlag = false;
                // Finger dialog success: stores 1 and shows the purple switch, matching what
                // onCreate reads.
                PreferencesUtils.putInt(this,"LOGIN_TYPE",1);
                layout_finger.setStatusBg(R.drawable.bg_switch_purple);
                break;
            case 1075:
                clickFlag = false;
                // Failure: stores 0 and shows the gray switch. The text in msg.obj is shown only
                // when it is a non-empty string.
                PreferencesUtils.putInt(this,"LOGIN_TYPE",0);
                layout_finger.setStatusBg(R.drawable.bg_switch_gray);
                if(msg.obj!=null&&!StringUtil.isEmpty((String)msg.obj)){
                    new NoticeDialog(this).showDialog((String)msg.obj);
                }
                break;
            default:
                break;
        }

    }


}
