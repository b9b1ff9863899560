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
 * Picks a picture from the album (which 0), any file (1) or a new photo from the camera (2), all
 * with request code 1048. The caller passes the result to onResult, which hands the Uri to the
 * callback given when opening.
 */
public class OpenCameraOrFileUtil {
    private static final int REQUEST_CODE = 1048;
    Activity mActivity;
    ValueCallback<Uri> mUploadMessage;
    /**
     * Where the camera writes the photo; null after an album or file pick.
     */
    Uri mCameraUri;

    public OpenCameraOrFileUtil(Activity activity) {
        this.mActivity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which) {
        mUploadMessage = uploadMsg;
        mCameraUri = null;
        Intent intent;
        if (which == 2) {
            File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera_" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            mCameraUri = FileProvider.getUriForFile(mActivity, "com.dalrevex.cash.apk.file.provider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (which == 1) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Called from onActivityResult for request 1048.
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
}
