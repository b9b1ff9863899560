/*
 * Signs in a stored phone number through a finger login dialog, after first asking the server for
 * the current app version. On the first window layout it either requests the version or, when a
 * pending APK download flag is set, opens the finger dialog directly. Dialog events arrive in
 * onDialog and network replies in onPostGet, each told apart by the number passed when the dialog
 * or request was created. A successful login leads to an account request, to a sign-up, code or
 * face-check screen, or to a notice. The model holds version data shared by the version reply,
 * update checks and the download observer, while isShow carries the dialog's open state across
 * pause and resume.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.DownLoadProgress;
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.VersionUpdateViewModel;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.DownloadProgressDialog;
import com.dalrevex.cash.ui.dialogs.FingerLoginDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.UpdateUtil;
import com.dalrevex.cash.utils.Util;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.util.Map;

public class LoginWithFingerActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {

    /**
     * Created on the first showFingerDialog call and reused afterwards; onPause closes it if it is
     * showing.
     */
    FingerLoginDialog mDialog;

    TextView tv_mobile;
    TextView img_finger;
    TextView tv_other;
    /**
     * Read from preferences in onCreate; together with countryCode it forms "+" + countryCode +
     * mobile, used both as the login account and inside the saved password's preference key.
     */
    String mobile;
    String countryCode;

    /**
     * -1 means no dialog is pending, 0 means showFingerDialog opened it, and 1 means it was open
     * when the activity paused, so onResume must reopen it.
     */
    int isShow = -1;
    VersionUpdateViewModel model;
    /**
     * Created on the first non-negative download progress and set back to null when the download
     * is cancelled, so the next download builds a fresh dialog.
     */
    DownloadProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing this app-wide flag lets the one-time "logged in elsewhere" notice in onPostGet
        // be shown again from this screen.
        MyApplication.setIsLoginOtherShow(false);
        LoginOutUtil.clean();
        setContentView(R.layout.activity_login_with_finger);

        setTitle(LanguageReadUtil.getString(this, "finger_login_title"));

        tv_mobile = findViewById(R.id.tv_activity_login_with_finger_mobile);
        img_finger = findViewById(R.id.tv_activity_login_with_finger_finger);

        img_finger.setText(LanguageReadUtil.getString(this, "finger_login_click"));
        img_finger.setOnClickListener(this);
        tv_other = findViewById(R.id.tv_activity_login_with_finger_other);

        tv_other.setText(LanguageReadUtil.getString(this, "finger_login_other"));
        tv_other.setOnClickListener(this);

        model = ViewModelProviders.of(this).get(VersionUpdateViewModel.class);

        mobile = PreferencesUtils.getString(this, "LOGIN_MOBILE", "");
        countryCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE", "");
        // The number is masked when longer than 4 characters: country code "1" and mobile
        // "5550001234" display as "+1 5550****1234". A 5-character mobile "12345" shows "+1
        // 1234****2345"; 4 or fewer characters show unmasked.
        tv_mobile.setText("+" + countryCode + " " + (mobile.length() > 4 ? mobile.substring(0, 4) + "****" + mobile.substring(mobile.length() - 4) : mobile));
        // The progress observer is registered before the layout listener can start any update
        // flow.
        setDownloadLive();
        initOnLayoutListener();
    }

    private void initOnLayoutListener() {
        // The body runs on the first layout pass only; without removing the listener, every later
        // layout would request the version or reopen the dialog again.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // While an APK download is flagged as in progress the version check is skipped;
                // onDialog clears the flag when that download is cancelled.
                if (!PreferencesUtils.getBoolean(LoginWithFingerActivity.this, "DOWNLOAD_APK_FLAG", false)) {
                    getAppVersion();
                } else {
                    showFingerDialog();
                }
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setDownloadLive() {
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Progress updates are ignored until a version reply has stored an update URL in
                // the model.
                if (model != null) {
                    if (StringUtil.isEmpty(model.getUpdateUrl())) {
                        return;
                    }
                    // Non-negative values are forwarded to the progress dialog, and -2 closes it
                    // and opens the update URL through UpdateUtil.updateWithWeb. Other negative
                    // values, such as -1 and -3 set elsewhere here, are ignored.
                    if (integer >= 0) {
                        if (mProgressDialog == null) {
                            mProgressDialog = new DownloadProgressDialog(LoginWithFingerActivity.this, 1039, LoginWithFingerActivity.this);
                            mProgressDialog.show();
                        }
                        mProgressDialog.setProgress(integer);
                    } else if (integer == -2) {
                        if (mProgressDialog != null) {
                            mProgressDialog.close();
                        }
                        // LiveData hands its latest value to observers that attach later, so
                        // resetting to -1 keeps a stale -2 from reopening the web update.
                        DownLoadProgress.getInfo().setProgress(-1);
                        UpdateUtil.updateWithWeb(LoginWithFingerActivity.this, model.getUpdateUrl());
                    }
                }
            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(this, observer);
    }

    private void getAccount() {
    }

    private void getAppVersion() {
        LoadingDialog.showDialog(this);
        // The reply arrives in onPostGet under 1024, and that case closes the loading dialog shown
        // just before.
        HttpConnect.getAPPVersion(this, 1024);
    }

    private void getAccountInfo() {
        LoadingDialog.showDialog(this);
        // Called after a login without remote-login checking, or after face verification returns
        // RESULT_OK; the reply case 1052 closes the loading dialog.
        HttpConnect.getUserAccount(UserInfo.getInfo().getMobileWithCountryCode(), this, 1052);
    }

    /**
     * 显示Finger识别框
     */
    private void showFingerDialog() {
        isShow = 0;
        if (mDialog == null) {
            mDialog = new FingerLoginDialog(this, 1074, this);
        }
        mDialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_login_with_finger_finger: {
                // The model is assigned in onCreate, so a click normally runs checkUpdate with
                // isCancel false. An optional update then opens the finger dialog at once, while a
                // forced update still shows its notice.
                if (model == null) {
                    showFingerDialog();
                } else {
                    checkUpdate(model.getVersion(), false);
                }
            }
            break;
            case R.id.tv_activity_login_with_finger_other: {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                finish();
            }
            break;
            default: {
                super.onClick(v);
            }
            break;
        }
    }

    @Override
    protected void onPause() {
        // Marks the dialog for reopening in onResume before closing it, so leaving and returning
        // to the screen restores it.
        if (mDialog != null && mDialog.isShowing()) {
            isShow = 1;
            mDialog.close();
        }
        super.onPause();
    }

    /**
     * Always returns true; its real work is a side effect. Unusable coordinates are replaced by
     * the last saved ones and a new location fetch is started, while usable coordinates are saved
     * as the fallback for later.
     */
    private boolean isCanLogin() {
        // Since && binds tighter than ||, this reads as: both coordinates are zero, or either
        // coordinate's text contains "4.9E".
        if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0
                || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            // Saved values are floats, so a restored coordinate carries float precision rather
            // than the original double.
            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(this, "GPS_LATITUDE1", 0.0f));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(this, "GPS_LONGITUDE1", 0.0f));
            if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0)
                    || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
                LocationUtil.getInstance(this).getLngAndLat();
                return true;
            }
            LocationUtil.getInstance(this).getLngAndLat();
        } else {
            PreferencesUtils.putFloat(this, "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(this, "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
        }
        return true;
    }

    private void login(String code) {
        LoadingDialog.showDialog(this);
        // The password comes from preferences under a per-number key. For country code "1" and
        // mobile "5550001" the key is "+15550001LOGIN_PASSWORD", with "1" as the default. The code
        // is empty for a plain finger login, or a verification code from dialog 1038 or from the
        // code screen's result.
        HttpConnect.login("+" + countryCode + mobile, PreferencesUtils.getString(this, "+" + countryCode + mobile + "LOGIN_PASSWORD", "1"), code, "1", this, 1051);
    }

    @Override
    public void onDialog(Message msg) {
        // The action bar height is recorded on every dialog callback, before the event is
        // dispatched.
        PhoneInfo.getPhoneInfo().setActionBarHeight(getSupportActionBar().getHeight());

        // msg.what names the dialog event, and DIALOG_FLAG in the data carries the number the
        // dialog was created with, e.g. 1024 for the update notice, 1027 for the re-login notice,
        // 1074 for the finger dialog and 1039 for the download dialog.
        switch (msg.what) {
            case 1028: {
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    UpdateUtil.update(this, model.getUpdateUrl(), model.getVersion(), model.getFlag());
                    return;
                }

                // 判断是否在其他设备中登陆
                if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                    return;
                }
            }
            break;
            case 1030: {
                // A close triggered from onPause keeps isShow at 1 so onResume reopens the dialog;
                // any other close resets the state.
                if (isShow != 1) {
                    isShow = -1;
                }
                if (msg.getData() != null && 1074 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    finish();
                }
            }
            break;
            case 1041: {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                finish();
            }
            break;
            case 1074: {
                // isCanLogin always returns true, so 1074 always logs in with an empty code and
                // 1038 always uses the code in msg.obj.
                if (isCanLogin()) {
                    login("");
                }
            }
            break;
            case 1038: {
                if (isCanLogin()) {
                    login((String) msg.obj);
                }
            }
            break;
            case 1039: {
                // Cancelling the download clears the pending flag, deletes the partly downloaded
                // file for the update URL, and posts -3, which the observer ignores.
                if (1031 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    PreferencesUtils.putBoolean(this, "DOWNLOAD_APK_FLAG", false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
                    DownLoadProgress.getInfo().setProgress(-3);
                    mProgressDialog = null;
                    return;
                }
            }
            break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive while the activity is finishing or destroyed are dropped, so no
        // dialog or navigation starts on a dead screen.
        if(isFinishing() || isDestroyed()){
            return;
        }
        switch (msg.what) {
            // 成功获取到APP版本信息
            case 1024: {
                LoadingDialog.closeDialog();
                if (msg.getData() == null) {
                    return;
                }
                // Except for a null data bundle, every failed, empty or unexpected version reply
                // falls back to the finger dialog, so a version problem still lets the user log
                // in.
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map2 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map2 == null) {
                        showFingerDialog();
                    } else if ("00".equals(map2.get("code"))) {
                        map2 = (Map<String, Object>) map2.get("data");
                        if (map2 != null && map2.size() > 0) {
                            String version = (String) map2.get("appVersion");
                            model.setUpdateUrl((String) map2.get("downloadUrl"));
                            // A missing message falls back to a localized notice; checkUpdate
                            // later turns each "||" in it into a line break.
                            model.setUpdateMsg(map2.get("msg") == null ? LanguageReadUtil.getString(this, "about_new_version_notice") : (String) map2.get("msg"));
                            model.setIsPower((String) map2.get("isPower"));
                            model.setVersion((String) map2.get("appVersion"));
                            model.setFlag(map2.get("webFlag") == null ? "" : (String) map2.get("webFlag"));
                            checkUpdate(version);
                        } else {
                            showFingerDialog();
                        }
                    } else if ("99".equals(map2.get("code"))) {
                        showFingerDialog();
                    } else {
                        showFingerDialog();
                    }
                } else {
                    showFingerDialog();
                }
            }
            break;
            case 1051: {
                // On code "00" the login flags are saved, then lastSteps "1" or "2" sends the user
                // back to unfinished account opening. Otherwise remoteLogin "1" requires face
                // verification (result 1062), and any other value goes on to the account request.
                Map<String, Object> resultMap = HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
                if ("00".equals(resultMap.get("code"))) {
                    BranchUtil.setEvent(this, BRANCH_STANDARD_EVENT.LOGIN.getName());
                    PreferencesUtils.putInt(this, "LOGIN_TYPE", 1);
                    PreferencesUtils.putBoolean(this, "LOGIN_FLAG", true);
                    PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), 2, "LOGIN_USER_FLAG", true);
                    UserInfo.getInfo().setMobile(mobile);
                    UserInfo.getInfo().setCountryCode(countryCode);
                    if (UserInfo.getInfo().getLastSteps().equals("1")) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(this, OpenAccountBaseInfoAddressActivity.class));
                        finish();
                    } else if (UserInfo.getInfo().getLastSteps().equals("2")) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 1));
                        finish();
                    } else {
                        Map<String, String> data = (Map<String, String>) resultMap.get("data");
                        if ("1".equals(data.get("remoteLogin"))) {
                            LoadingDialog.closeDialog();
                            OpenAccountInfo.getInfo().setFaceId(data.get("faceId"));
                            startActivityForResult(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 1), 1062);
                        } else {
                            // The loading dialog stays open here because getAccountInfo shows it
                            // again and case 1052 closes it.
                            Util.startXGService(this);
                            getAccountInfo();
                        }
                    }
                } else if ("12".equals(resultMap.get("code"))) {
                    UserInfo.getInfo().setMobile(mobile);
                    UserInfo.getInfo().setCountryCode(countryCode);
                    LoadingDialog.closeDialog();
                    Intent intent1 = new Intent();
                    intent1.setClass(this, RegisterVerificationCodeActivity.class);
                    intent1.putExtra("DATA_TYPE", 6);
                    startActivityForResult(intent1, 1054);
                } else if ("99".equals(resultMap.get("code"))) {
                    LoadingDialog.closeDialog();
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_format_error"));
                } else if ("98".equals(resultMap.get("code"))) {
                    LoadingDialog.closeDialog();
                    // The app-wide flag lets only the first "logged in elsewhere" notice show.
                    // Confirming it arrives in onDialog as 1028 with flag 1027.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else {
                    LoadingDialog.closeDialog();
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                }
            }
            break;
            case 1052: {
                LoadingDialog.closeDialog();
                Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
                // The return value is not kept; the "00" check below reads the unparsed result
                // map.
                HttpConnectResult.getUserAccountResult(resultMap);
                if ("00".equals(resultMap.get("code"))) {
                    startActivity(new Intent().setClass(this, MainActivity.class));
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                }
            }
            break;
            // Handled like the account reply, except that code "99" shows a one-time notice
            // created with 1026 instead of a generic error.
            case 1026: {
                LoadingDialog.closeDialog();
                Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
                resultMap = HttpConnectResult.getUserInfoResult(resultMap);
                if ("00".equals(resultMap.get("code"))) {
                    startActivity(new Intent().setClass(this, MainActivity.class));
                    finish();
                } else if ("98".equals(resultMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(resultMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                }
            }
            break;
        }
    }

    private boolean checkUpdate(String version) {
        return checkUpdate(version, true);
    }

    /**
     * Returns true only for a forced update. A version that is not an integer stays -1 and never
     * counts as newer, and an installed code of -1 also skips the update. For example, a server
     * version "35" against installed 34 is an update, while "35" against 35 opens the finger
     * dialog.
     */
    private boolean checkUpdate(String version, boolean isCancel) {
        int vCode = -1;
        try {
            vCode = Integer.valueOf(version);
        } catch (Exception ex) {
        }
        int code = PhoneInfoUtil.getVerCode(this);
        if (code != -1 && vCode > code) {
            // An isPower of "1" shows the notice with an empty cancel label, so the user is
            // offered only the update.
            if ("1".equals(model.getIsPower())) {
                new NoticeDialog(this, 1024, this).showDialog(model.getUpdateMsg().replace("||", "\n"), "", LanguageReadUtil.getString(this, "about_version_update"));
                return true;
            } else {
                // Only the version reply passes true, giving an optional update a cancelable
                // notice; a click passes false and goes straight to the finger dialog.
                if (isCancel) {
                    new NoticeDialog(this, 1024, this).showDialog(model.getUpdateMsg().replace("||", "\n"), LanguageReadUtil.getString(this, "universal_cancel"), LanguageReadUtil.getString(this, "about_version_update"));
                } else {
                    showFingerDialog();
                }
                return false;
            }
        } else {
            showFingerDialog();
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Reopens the dialog that onPause closed.
        if (isShow == 1) {
            showFingerDialog();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1054: {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from the code screen must carry a DATA_CODE extra, which is sent
                    // as the login code.
                    login(data.getExtras().getString("DATA_CODE"));
                }
            }
            break;
            case 1062: {
                if (resultCode == RESULT_OK) {
                    // Successful face verification finishes the remote login by loading the
                    // account, whose reply opens MainActivity.
                    getAccountInfo();
                }
            }
            break;
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
            break;
        }
    }

}
