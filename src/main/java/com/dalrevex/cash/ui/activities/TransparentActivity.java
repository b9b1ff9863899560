/*
 * Hosts a camera-or-album picker over an otherwise empty screen and returns the chosen image URI
 * to the caller as an activity result. On creation it asks for the camera permission where the
 * platform needs it at runtime, and either an immediate grant or a later grant leads to
 * openCamera, which shows the picker dialog with a lazily built OpenCameraOrFileUtil. The activity
 * result for request 1048 is passed to that helper, and the activity itself is the
 * ValueCallback<Uri> whose onReceiveValue sets the result. A cancelled picker, a refused
 * permission or dialog message 1030 just finish the screen.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.ui.dialogs.SelectUpdateFileDialog;
import com.dalrevex.cash.utils.OpenCameraOrFileUtil;

public class TransparentActivity extends AppCompatActivity implements OnHttpConnectListener, OnDialogListener, ValueCallback<Uri> {
    // 获取相机和相册
    OpenCameraOrFileUtil openCameraOrPictureUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the slide-in enter animation, which pairs with the slide-out exit played in finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        // Below Android M, or with the camera already granted, the picker opens at once; otherwise
        // a request is pending and onRequestPermissionsResult continues the flow.
        if (checkPermissions()) {
            openCamera();
        }
    }

    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1044 is the one onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1044);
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Re-checks the live permission state instead of reading grantResults; a
                    // refusal closes the screen without setting any result.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        finish();
                    } else {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    private void openCamera() {
        // Built once and reused, so onActivityResult talks to the same helper instance that was
        // handed to the dialog.
        if (null == openCameraOrPictureUtil)
            openCameraOrPictureUtil = new OpenCameraOrFileUtil(this);
        new SelectUpdateFileDialog(this, TransparentActivity.this).showCameraAndAlbum(this, openCameraOrPictureUtil);
    }

    @Override
    public void onPostGet(Message msg) {
    }


    @Override
    public void onDialog(Message msg) {
        // Message 1030 from the dialog closes the screen with no result.
        if (msg.what == 1030) {
            finish();
        }
    }

    /*
     * 返回拍照或选择的文件地址
     * */
    @Override
    public void onReceiveValue(Uri imageUri) {
        // -1 is Activity.RESULT_OK; the caller reads the URI from the extra DATA_TYPE_1.
        setResult(-1, new Intent()
                .putExtra("DATA_TYPE_1", imageUri)
        );
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1048:
                // Only RESULT_OK (-1) goes on to the helper, with "0" as its last argument; any
                // other result code closes the screen.
                if (resultCode == -1) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                } else {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

}
