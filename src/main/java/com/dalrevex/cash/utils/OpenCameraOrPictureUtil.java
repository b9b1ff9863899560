package com.dalrevex.cash.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes an identity picture with the camera or picks one from the album, both with request code
 * 1049. The caller passes the result to onResult, which hands the picture's Uri to the callback
 * given when opening.
 */
public class OpenCameraOrPictureUtil {
    private static final int REQUEST_CODE = 1049;
    Activity mActivity;
    ValueCallback<Uri> mUploadMessage;
    /**
     * Where the camera writes the photo; null after an album pick.
     */
    Uri mCameraUri;

    public OpenCameraOrPictureUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * which 0 opens the camera, any other value the album.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which) {
        openFileChooser(uploadMsg, which, 0);
    }

    /**
     * dataType (0 ID front, 1 ID back, 2 passport) names the photo file.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which, int dataType) {
        mUploadMessage = uploadMsg;
        if (which == 0) {
            openCamera("picture_" + dataType, false);
        } else {
            mCameraUri = null;
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mActivity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Front camera, for the face picture.
     */
    public void openPositiveCamera(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        openCamera("face", true);
    }

    /**
     * Called from onActivityResult for request 1049: an album pick carries its Uri in data, a
     * photo is at the Uri the camera was given.
     */
    public void onResult(int resultCode, Intent data, String flag) {
        if (mUploadMessage == null) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            result = data != null && data.getData() != null ? data.getData() : mCameraUri;
        }
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    private void openCamera(String name, boolean front) {
        File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + "_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        mCameraUri = FileProvider.getUriForFile(mActivity, "com.dalrevex.cash.apk.file.provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (front) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }
}
