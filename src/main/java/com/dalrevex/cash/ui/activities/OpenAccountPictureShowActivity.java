/*
 * Shows the ID-card or passport photo handed in through the intent, lets the user retake it, and
 * returns the chosen image Uri to the caller. onCreate reads the picture type and Uri from the
 * extras, sets the title from the type and loads the image with Glide. Tapping reshoot checks the
 * camera permission and then opens a SelectUpdateTypeDialog backed by a shared
 * OpenCameraOrPictureUtil. Camera results with request code 1049 go to that helper, and
 * onReceiveValue swaps in a new Uri. Clicked views are disabled in onClick and re-enabled in
 * onResume, in the permission and activity results, and by dialog message 1030.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCameraShowBinding;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;

public class OpenAccountPictureShowActivity extends BaseActivity implements
        ValueCallback<Uri>,
        OnDialogListener {
    ImageView img_picture;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    Button btn_sure;
    /**
     * Stays -1 until onCreate reads DATA_TYPE. Only 0, 1 and 2 choose a title; any other value
     * leaves the title unset.
     */
    int pictureType = -1;
    /**
     * The image currently shown, and the one returned when the user taps continue; onReceiveValue
     * replaces it.
     */
    Uri uri = null;
    TextView tv_reshoot;
    ActivityCameraShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws. A missing DATA_TYPE key reads as 0, which selects the front-of-ID-card
        // title.
        pictureType = getIntent().getExtras().getInt("DATA_TYPE");
        uri = getIntent().getExtras().getParcelable("DATA_PATH_1");
        if (pictureType == 0) {
            setTitle(LanguageReadUtil.getString(OpenAccountPictureShowActivity.this, "id_card_positive"));
        } else if (1 == pictureType) {
            setTitle(LanguageReadUtil.getString(OpenAccountPictureShowActivity.this, "id_card_back"));
        } else if (2 == pictureType) {
            setTitle(LanguageReadUtil.getString(OpenAccountPictureShowActivity.this, "passport_homepage"));
        }

        img_picture = findViewById(R.id.img_camera_show);
        tv_reshoot = findViewById(R.id.tv_reshoot);

        btn_sure = findViewById(R.id.btn_continue_sure);
        btn_sure.setOnClickListener(this);
        tv_reshoot.setOnClickListener(this);

        // Limits the decoded image to 1000x1000 and caches only the transformed resource on disk;
        // onReceiveValue builds the same options for retaken images.
        RequestOptions options = new RequestOptions()
                .override(1000, 1000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide
                .with(OpenAccountPictureShowActivity.this)
                .load(uri)
                .apply(options)
                .into(img_picture);
    }

    /**
     * 描述:动态设置TextView文本
     */
    private void setInitText() {
        binding.showNotice1.setText(LanguageReadUtil.getString(this, "camera_show_notice_1"));
        binding.showNotice2.setText(LanguageReadUtil.getString(this, "camera_show_notice_2"));
        binding.showNotice3.setText(LanguageReadUtil.getString(this, "camera_show_notice_3"));
        binding.showNotice4.setText(LanguageReadUtil.getString(this, "camera_show_notice_4"));
        binding.btnContinueSure.setText(LanguageReadUtil.getString(this, "universal_continue"));
        binding.tvReshoot.setText(LanguageReadUtil.getString(this, "camera_show_reshoot"));
    }

    /**
     * 描述:相机授权
     * */

    private boolean checkPermissions() {
        // Below Android M, permissions are granted at install, so the method returns true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1044 is matched in onRequestPermissionsResult. Returning false
                // makes onClick skip openCamera; the camera then opens from that callback once the
                // permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA
                },1044);
                return false;
            }
        }
        return true;
        // 这里就不处理 Android M以下的情况了，默认以上都有权限
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1044:
                // Re-enables reshoot, which onClick disabled. If the permission was denied, this
                // is the only effect, and the user can tap again.
                tv_reshoot.setClickable(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }

    /**
     * 描述:打开照相机
     * */
    private void openCamera() {
        // The helper is created once and kept so onActivityResult can pass the camera result back
        // to the same instance.
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(OpenAccountPictureShowActivity.this);
        }
        // pictureType is passed on so the dialog knows which document is being retaken.
        new SelectUpdateTypeDialog(this, this).showChooseNumDialog(OpenAccountPictureShowActivity.this, openCameraOrPictureUtil, pictureType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores reshoot when the user returns from the camera or picker, since onClick disabled
        // it.
        tv_reshoot.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // Disables the tapped view to block repeated taps. Reshoot is re-enabled elsewhere, while
        // continue finishes the activity.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.tv_reshoot:
                if (checkPermissions()) {
                    openCamera();
                }
                break;
            case R.id.btn_continue_sure:
                // Returns the Uri under "DATA_TYPE_1", a different key from the incoming
                // "DATA_PATH_1". It is either the original image or a replacement delivered to
                // onReceiveValue.
                setResult(RESULT_OK, new Intent().putExtra("DATA_TYPE_1", uri));
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onReceiveValue(Uri value) {
        // A null value is ignored, so the previous image and uri stay in place.
        if (value != null) {
            //创建图片请求选项
            RequestOptions options = new RequestOptions()
                    .override(1000, 1000)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The field is updated before loading, so a later tap on continue returns the new
            // image.
            this.uri = value;
            //开始加载
            Glide
                    .with(OpenAccountPictureShowActivity.this)
                    .load(uri)
                    .apply(options)
                    .into(img_picture);
        }
    }

    /**
     * 处理打开相机后的返回结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only a RESULT_OK with an existing helper is forwarded, with "0" as the extra
            // argument. A cancel just re-enables reshoot.
            case 1049:
                tv_reshoot.setClickable(true);
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialog(Message message) {
        // For 1028, the action-bar back button is re-enabled first, then DIALOG_FLAG decides. 1052
        // finishes; 1026 and 1051 open LoginActivity and close the tracked activities; 1027 also
        // calls LoginOutUtil.clean and opens BeginActivity. A missing flag reads as 0, which
        // matches no branch.
        switch (message.what) {
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

                if (1052 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountPictureShowActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (message.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    startActivity(new Intent().setClass(OpenAccountPictureShowActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountPictureShowActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1030:
                // For 1030, only the reshoot text and the back button are restored; the screen
                // stays open.
                tv_reshoot.setClickable(true);
                tv_reshoot.setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;

            default:
                break;
        }
    }
}
