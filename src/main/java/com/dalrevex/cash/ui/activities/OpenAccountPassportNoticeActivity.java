/*
 * Shows localized instructions for photographing a passport, with a continue button that opens
 * OpenAccountPassportActivity and finishes this screen, so back from the form does not land here
 * again. The button is disabled when tapped and re-enabled in onResume and after the permission
 * result. onDialog handles closing notices in the same way as the form screen, except that its
 * success flag is 1062.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCameraPassportBinding;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;

public class OpenAccountPassportNoticeActivity extends BaseActivity implements OnDialogListener {
    Button btn_next;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    int faceType = 0;
    int pictureType = 0;
    /**
     * Generated view binding for the layout; every text is set through it in setInitText.
     */
    ActivityCameraPassportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, so findViewById for the continue button
        // returns the same view as binding.btnActivityOpenAccountContinueSure.
        binding  = ActivityCameraPassportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "account_user_info"));
        btn_next = (Button) findViewById(R.id.btn_activity_open_account_continue_sure);
        btn_next.setOnClickListener(this);
    }

    private void setInitText(){
        binding.passportReady.setText(LanguageReadUtil.getString(this,"camera_passport_ready"));
        binding.passportNotice1.setText(LanguageReadUtil.getString(this,"camera_show_notice_1"));
        binding.passportNotice2.setText(LanguageReadUtil.getString(this,"camera_show_notice_2"));
        binding.passportNotice3.setText(LanguageReadUtil.getString(this,"camera_show_notice_3"));
        binding.passportNotice4.setText(LanguageReadUtil.getString(this,"camera_show_notice_4"));
        binding.btnActivityOpenAccountContinueSure.setText(LanguageReadUtil.getString(this,"universal_continue"));
    }

    /**
     * Returns true when the camera permission is already held or the system is below M; otherwise
     * it requests it under code 1044 and returns false.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, permissions, 1044);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1044:
                // The continue button is re-enabled whenever the 1044 permission answer arrives.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The button is disabled before navigating so a double tap can't start the form twice;
        // onResume restores it if this screen is shown again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_continue_sure:
                startActivity(new Intent().setClass(this, OpenAccountPassportActivity.class));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // 1062 is this screen's flag for a notice that should close it; 1026, 1051 and
                // 1027 lead to login or sign-out as in the form screen.
                if (1062 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1030:
                // 1030 only restores the back button in the action bar.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }
}
