/*
 * Shows localized instructions before ID card capture. Pressing continue opens
 * OpenAccountIdCardActivity and finishes this screen. Dialog answers are routed through onDialog
 * by flag, as on the face screen.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCameraIdBinding;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;

/**
 * 身份信息提醒页
 */
public class OpenAccountIdCardNoticeActivity extends com.dalrevex.cash.ui.activities.BaseActivity implements OnDialogListener {

    int faceType = 0;
    //上传的图片类型
    int pictureType = 0;
    boolean isShow = false;
    com.dalrevex.cash.databinding.ActivityCameraIdBinding binding;
    Button btn_next;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before setInitText fills in its texts.
        binding = ActivityCameraIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setInitText();

        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "account_user_info"));

        btn_next = findViewById(R.id.btn_activity_open_account_continue_sure);
        btn_next.setOnClickListener(this);
    }

    private void setInitText() {
        binding.idNotice1.setText(LanguageReadUtil.getString(this, "camera_show_notice_1"));
        binding.idNotice2.setText(LanguageReadUtil.getString(this, "camera_show_notice_2"));
        binding.idNotice3.setText(LanguageReadUtil.getString(this, "camera_show_notice_3"));
        binding.idNotice4.setText(LanguageReadUtil.getString(this, "camera_show_notice_4"));
        binding.idReady.setText(LanguageReadUtil.getString(this, "camera_id_ready"));
        binding.btnActivityOpenAccountContinueSure.setText(LanguageReadUtil.getString(this, "universal_continue"));
    }

    /**
     * Returns true on API levels below 23 or when the camera is already granted. Otherwise it asks
     * for CAMERA under request 1044 and returns false.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1044);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1044: {
                // Re-enables the button that onClick disabled, whatever the user answered.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }


    @Override
    public void onClick(View v) {
        // The view is disabled to stop double taps from opening two capture screens; onResume
        // enables btn_next again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_continue_sure:
                Intent it = new Intent().setClass(this, OpenAccountIdCardActivity.class);
                // This notice screen finishes after starting capture, so going back from capture
                // skips it.
                startActivity(it);
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Enables the button again whenever the screen returns to the foreground.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028: {
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                int flag = msg.getData().getInt("DIALOG_FLAG", 0);
                if (flag == 1062) {
                    finish();
                } else if (flag == 1026 || flag == 1051) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (flag == 1027) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            }
            case 1030: {
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            }
        }
    }
}
