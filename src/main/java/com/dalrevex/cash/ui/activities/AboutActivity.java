/*
 * Shows the about screen with the app version, a link to the user agreement, and an app update
 * check. onCreate sends a silent version request tagged 1024, and tapping the check-update row
 * sends the same request with isCheckFlag set so that results and errors appear in dialogs.
 * onPostGet copies the server's version data into VersionUpdateViewModel, then checkUpdate
 * compares it with the installed version code and offers an update; confirming that dialog reaches
 * onDialog and starts UpdateUtil.update. Download progress arrives through DownLoadProgress
 * LiveData and drives a progress dialog, and cancelling that dialog is also handled in onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityAboutBinding;
import com.dalrevex.cash.datas.DownLoadProgress;
import com.dalrevex.cash.datas.VersionUpdateViewModel;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.DownloadProgressDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.UpdateUtil;
import com.dalrevex.cash.views.MainItemLayout;

import java.util.Map;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
    MainItemLayout layout_update;
    VersionUpdateViewModel model;
    ActivityAboutBinding binding;
    /**
     * False for the automatic check made in onCreate, so that check only updates the status text;
     * a tap sets it true and nothing resets it, so every later response shows dialogs.
     */
    boolean isCheckFlag = false;
    /**
     * Records that the agreement page was opened, so onResume can re-enable the row that onClick
     * disabled.
     */
    boolean isAgreeClick = false;
    DownloadProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LanguageUtil.getAppLocale(this).getLanguage();
        model = ViewModelProviders.of(AboutActivity.this).get(VersionUpdateViewModel.class);

        setTitle(LanguageReadUtil.getString(this, "about_title"));
        showActionLeft();

        setInitText();

        findViewById(R.id.layout_activity_about_service).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_activity_about_app_version)).setText(LanguageReadUtil.getString(this, "about_version") + "1.4.6");

        layout_update = findViewById(R.id.layout_activity_about_check_update);
        layout_update.setOnClickListener(this);

        setDownloadLive();

        // Silent check: isCheckFlag is still false, so a failure shows no dialog.
        HttpConnect.getAPPVersion(this, 1024);
    }

    private void setInitText() {
        binding.layoutActivityAboutCheckUpdate.setTitle(LanguageReadUtil.getString(this,"about_check_update"));
        binding.layoutActivityAboutService.setTitle(LanguageReadUtil.getString(this,"about_service_user_agreement"));
    }

    /**
     * Progress values of 0 and up update the dialog, -2 switches to a browser download, and any
     * other value is ignored here. The observer is tied to this activity's lifecycle.
     */
    private void setDownloadLive(){
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {

                // Progress is ignored until a version response has supplied a download URL, which
                // onDialog and the web fallback both need.
                if (model == null || StringUtil.isEmpty(model.getUpdateUrl())) {
                    return;
                }
                if (progress >= 0) {
                    // The dialog is created lazily with tag 1039, which onDialog uses to recognise
                    // its cancel. Cancelling sets the reference back to null, so a later download
                    // opens a new dialog.
                    if(mProgressDialog==null){
                        mProgressDialog=new DownloadProgressDialog(AboutActivity.this,1039,AboutActivity.this);
                        mProgressDialog.show();
                    }
                    mProgressDialog.setProgress(progress);
                } else if (progress == -2) {
                    if(mProgressDialog!=null){
                        mProgressDialog.close();
                    }
                    // Resetting to -1 stops LiveData from delivering -2 again to a reactivated
                    // observer and repeating the web fallback.
                    DownLoadProgress.getInfo().setProgress(-1);
                    UpdateUtil.updateWithWeb(AboutActivity.this, model.getUpdateUrl());
                }
            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(this,observer);
    }


    @Override
    protected void onResume() {
        if (isAgreeClick) {
            isAgreeClick = false;
            findViewById(R.id.layout_activity_about_service).setEnabled(true);
            findViewById(R.id.layout_activity_about_service).setClickable(true);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Each tapped view is disabled first to block double taps. The check-update row is
        // re-enabled in onPostGet and the agreement row in onResume.
        v.setClickable(false);
        v.setEnabled(false);

        switch (v.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.layout_activity_about_check_update:
                isCheckFlag = true;
                LoadingDialog.showDialog(this);
                HttpConnect.getAPPVersion(this, 1024);
                break;
            case R.id.layout_activity_about_service:
                startActivity(
                        new Intent(this, WebActivity.class)
                                .putExtra("DATA_data", "https://www.company.example/en/terms-conditions")
                                .putExtra("DATA_NAME", LanguageReadUtil.getString(this, "about_service_user_agreement"))
                );
                isAgreeClick = true;
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    /**
     * A version string that is not numeric leaves newV at -1, which counts as not newer. Example:
     * installed code 146, server "147" shows the update dialog; server "146" or "abc" reports the
     * latest version. An installed code of -1 also reports the latest version.
     */
    private void checkUpdate(String newVersion) {

        int newV = -1;
        try {
            newV = Integer.valueOf(newVersion);
        } catch (Exception e) {
        }
        int oldV = PhoneInfoUtil.getVerCode(this);

        if (oldV == -1 || newV <= oldV) {
            layout_update.setShowStatus(true);
            layout_update.setStatusTxt(LanguageReadUtil.getString(this, "about_last_version"));
            if (isCheckFlag) {
                new NoticeDialog(this).showSuccessDialog(LanguageReadUtil.getString(this, "about_last_version"));
            }
            return;
        }

        layout_update.setShowStatus(true);
        layout_update.setStatusTxt(LanguageReadUtil.getString(this, "about_new_version"));
        // An isPower of "1" shows a dialog with only the update button; any other value also
        // offers cancel. In the message, "||" becomes a line break.
        if ("1".equals(model.getIsPower())) {//强制升级
            new NoticeDialog(this, 1024, this)
                    .showDialogWithSure(model.getUpdateMsg().replace("||","\n"), LanguageReadUtil.getString(this, "about_version_update"));
        } else {
            new NoticeDialog(this, 1024, this)
                    .showDialog(model.getUpdateMsg().replace("||","\n"), LanguageReadUtil.getString(this, "universal_cancel"),
                            LanguageReadUtil.getString(this, "about_version_update"));
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Responses that arrive after the activity starts closing are dropped, so no dialogs are
        // attached to a dying window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();

                findViewById(R.id.layout_activity_about_check_update).setEnabled(true);
                findViewById(R.id.layout_activity_about_check_update).setClickable(true);
                // A null result means no usable response, reported as a connection error, but only
                // after a manual check.
                Map result = HttpConnectResult.getResult(msg.getData());

                if (result == null) {
                    if (isCheckFlag) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    }
                } else {
                    String code = (String) result.get("code");
                    //接口正常处理流程
                    if ("00".equals(code)) {
                        Map data = (Map) result.get("data");
                        // Missing msg and webFlag fall back to a default notice and an empty
                        // string, because both are read later by the dialog and by
                        // UpdateUtil.update.
                        if (data != null && data.size() > 0) {//正常数据
                            model.setUpdateUrl((String) data.get("downloadUrl"));
                            model.setUpdateMsg(data.get("msg") == null ? LanguageReadUtil.getString(this, "about_new_version_notice") : (String) data.get("msg"));
                            model.setIsPower((String) data.get("isPower"));
                            model.setFlag(data.get("webFlag") == null ? "" : (String) data.get("webFlag"));
                            model.setVersion((String) data.get("appVersion"));
                            checkUpdate((String) data.get("appVersion"));
                        } else {//返回空数据
                            // An empty data block is passed as "0", which is never above a real
                            // installed code, so the screen reports the latest version.
                            checkUpdate("0");
                        }
                    } else if ("99".equals(code)) {
                        if (isCheckFlag) {
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_format_error"));
                        }
                    } else {
                        if (isCheckFlag) {
                            // For other codes the server's msg is shown, or the generic connection
                            // error when msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1028:
                // Only the update dialog, created with flag 1024, triggers the download, using the
                // URL, version and webFlag stored by onPostGet.
                if (1024 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    UpdateUtil.update(this, model.getUpdateUrl(), model.getVersion(), model.getFlag());
                }
                break;
            case 1039:
                // Cancelling the progress dialog publishes -3, clears the saved download flag,
                // deletes the partly downloaded file at the path derived from the URL, and drops
                // the dialog so a new one is created next time.
                if (1031 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    DownLoadProgress.getInfo().setProgress(-3);
                    PreferencesUtils.putBoolean(this,"DOWNLOAD_APK_FLAG",false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
                    mProgressDialog=null;
                }
                break;
            default:
                break;
        }
    }
}
