/*
 * Runs a face liveness check and uploads its results as a chain of uploads. The button first makes
 * sure the camera permission is granted, then opens MotionLivenessActivity, or FaceActivity when
 * faceType is 2, under request 1062. On RESULT_OK from the liveness screen, ImageManager's results
 * are uploaded one at a time as pictureType 8, then 9, then 10. Each step starts when
 * onUpdateCallback reports what 1060 for the previous one. The FaceActivity path sends a verify
 * token whose reply onPostGet uses to move the same pictureType chain. After the last upload, a
 * success dialog with flag 1062 closes the screen through onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.motion.util.PreferenceUtil;
import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityOpenAccountFaceBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.UpdateCallback;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.PictureUpdateUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活体检测界面
 */
public class OpenAccountFaceActivity extends BaseActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>
        , OnDialogListener {

    ActivityOpenAccountFaceBinding binding;

    Button btn_next;

    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    int faceType = 0;//0 商汤 ；2 网易易盾
    //上传的图片类型
    int pictureType = 0;
    /**
     * Set once an upload failure dialog is shown and cleared when a new upload chain starts, so
     * each chain shows at most one failure dialog.
     */
    boolean isShow = false;
    List<Integer> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before setInitText, which writes into
        // its views.
        binding = ActivityOpenAccountFaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setInitText();

        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "face_recognition"));

        btn_next = findViewById(R.id.btn_activity_open_account_continue_sure);
        btn_next.setOnClickListener(this);
    }

    private void setInitText() {
        binding.faceNotice1.setText(LanguageReadUtil.getString(this, "face_notice_1"));
        binding.faceNotice2.setText(LanguageReadUtil.getString(this, "face_notice_2"));
        binding.faceNotice3.setText(LanguageReadUtil.getString(this, "face_notice_3"));
        binding.facePicture1.setText(LanguageReadUtil.getString(this, "face_to_phone"));
        binding.facePicture2.setText(LanguageReadUtil.getString(this, "face_light"));
        binding.facePicture3.setText(LanguageReadUtil.getString(this, "face_slow"));
        binding.btnActivityOpenAccountContinueSure.setText(LanguageReadUtil.getString(this, "face_begin"));
    }

    /**
     * Returns true on API levels below 23 or when the camera is already granted. Otherwise it asks
     * for CAMERA under request 1044 and returns false, so the caller stops and
     * onRequestPermissionsResult restarts the flow.
     */
    private boolean checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
                // The button was disabled in onClick, so it is re-enabled whether the permission
                // was granted or denied, letting the user try again.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                // The permission is checked again instead of reading grantResults. When granted,
                // the launcher matching faceType runs again, and this time its checkPermissions
                // call passes.
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (faceType == 2) {
                        start163Face();
                    } else {
                        startLivenessActivity();
                    }
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    private void startLivenessActivity() {
        // faceType is set before the permission check so that both the permission callback and
        // onActivityResult pick the liveness path.
        faceType = 0;
        if (checkPermissions()) {

            // A failed native library load is caught and only logged, so the liveness screen is
            // still launched.
            try {
                System.loadLibrary("nllvm1624503266");
                LogUtil.log("loadLibrary1:nllvm1624503266");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                LogUtil.log("loadLibrary:nllvm1624503266");
            }

            // PreferenceUtil must be initialised before getDifficulty and getSequence read from
            // it.
            PreferenceUtil.init(this);
            Intent intent = new Intent(this, MotionLivenessActivity.class);
            intent.putExtra("extra_difficulty", PreferenceUtil.getDifficulty());
            intent.putExtra("extra_voice", false);
            intent.putExtra("extra_sequences", PreferenceUtil.getSequence());
            // Request 1062 is shared with FaceActivity; onActivityResult tells the two apart only
            // by faceType.
            startActivityForResult(intent, 1062);
        }
    }

    /**
     * Picks the payload by pictureType: 8 sends the first image, 9 the second, and 10 the protobuf
     * data from ImageManager. Each is sent as "jpeg" with this activity as the callback. Any other
     * value shows the loading dialog but uploads nothing.
     */
    private void upLoadPicture() {
        LoadingDialog.showDialog(this);
        LogUtil.log("upLoadPicture:pictureType=" + pictureType);
        List<byte[]> photos = ImageManager.getInstance().getImageResult();
        // Indexes 0 and 1 exist here because onActivityResult starts the chain only when there are
        // at least two images.
        if (pictureType == 8) {
            PictureUpdateUtil.uploadPicture(8, photos.get(0), "jpeg", "", this);
        } else if (pictureType == 9) {
            PictureUpdateUtil.uploadPicture(9, photos.get(1), "jpeg", "", this);
        } else if (pictureType == 10) {
            PictureUpdateUtil.uploadPicture(10, ImageManager.getInstance().getmProtobufData(), "jpeg", "", this);
        }
    }


    /**
     * 进入易盾的人脸验证
     */
    private void start163Face() {
        // faceType is set before the permission check so that onRequestPermissionsResult
        // relaunches this screen once the camera is granted.
        faceType = 2;
        if (checkPermissions()) {
            Intent it = new Intent(this, FaceActivity.class);
            startActivityForResult(it, 1062);
        }
    }


    @Override
    public void onClick(View v) {
        // The tapped view is disabled to block repeated launches; onResume and the permission
        // callback enable btn_next again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_continue_sure:
                startLivenessActivity();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    private void openCamera() {
        if (checkPermissions()) {
            // The helper is created lazily and kept in the field, because onActivityResult
            // forwards a 1049 result only when it is non-null.
            if (openCameraOrPictureUtil == null) {
                openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
            }
            openCameraOrPictureUtil.openPositiveCamera(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Enables the button again after returning from the liveness screen or the permission
        // prompt.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    @Override
    public void onUpdateCallback(int type, Message msg) {
        // type names the upload that finished. what 1060 moves the chain forward, for example 8
        // starts the upload of 9. what 1058 shows an error, guarded by isShow so only the first
        // failure in a chain is shown.
        switch (type) {
            case 8:
                LoadingDialog.closeDialog();
                if (msg.what == 1060) {
                    pictureType = 9;
                    upLoadPicture();
                } else if (msg.what == 1058) {
                    if (!isShow) {
                        this.isShow = true;
                        LoadingDialog.closeDialog();
                        // An empty message becomes the "face_again" text. A message containing
                        // "Failed to connect" or "Time_out" becomes the network error text.
                        // Anything else is shown as the server sent it.
                        String message = (String) msg.obj;
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        if (StringUtil.isEmpty(message)) {
                            message = LanguageReadUtil.getString(this, "face_again");
                        } else {
                            if (message.contains("Failed to connect") || message.contains("Time_out")) {
                                message = LanguageReadUtil.getString(this, "http_connect_net_error");
                            }
                        }
                        noticeDialog.showDialog(message);
                    }
                }
                break;

            case 9:
                LoadingDialog.closeDialog();
                if (msg.what == 1060) {
                    pictureType = 10;
                    upLoadPicture();
                } else if (msg.what == 1058) {

                    if (!isShow) {
                        this.isShow = true;
                        LoadingDialog.closeDialog();
                        String message = (String) msg.obj;
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        if (StringUtil.isEmpty(message)) {
                            message = LanguageReadUtil.getString(this, "face_again");
                        } else {
                            if (message.contains("Failed to connect") || message.contains("Time_out")) {
                                message = LanguageReadUtil.getString(this, "http_connect_net_error");
                            }
                        }
                        noticeDialog.showDialog(message);
                    }

                }
                break;

            case 10:
                LoadingDialog.closeDialog();
                if (msg.what == 1060) {
                    // Last step of the chain: the user info change flag is set to 4 and a
                    // "Face_verified" event is sent. The success dialog carries flag 1062, so
                    // confirming it finishes the activity.
                    UserInfo.getInfo().setUserInfoChangFlag(4);

                    BranchUtil.setEvent(OpenAccountFaceActivity.this, "Face_verified");

                    //弹出图片上传成功的提示
                    NoticeDialog noticeDialog = new NoticeDialog(OpenAccountFaceActivity.this, 1062, this);
                    noticeDialog.showSuccessDialog(LanguageReadUtil.getString(OpenAccountFaceActivity.this, "face_update_success"));
                } else if (msg.what == 1058) {


                    if (!isShow) {
                        this.isShow = true;
                        LoadingDialog.closeDialog();
                        String message = (String) msg.obj;
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        if (StringUtil.isEmpty(message)) {
                            message = LanguageReadUtil.getString(this, "face_again");
                        } else {
                            if (message.contains("Failed to connect") || message.contains("Time_out")) {
                                message = LanguageReadUtil.getString(this, "http_connect_net_error");
                            }
                        }
                        noticeDialog.showDialog(message);
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1049 belongs to the camera helper. Request 1062 is the liveness result, from
        // either MotionLivenessActivity or FaceActivity.
        switch (requestCode) {
            case 1049: {
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            }

            case 1062: {
                // A cancelled check only closes the loading dialog, with no message.
                if (resultCode == RESULT_CANCELED) {
                    LoadingDialog.closeDialog();
                } else {
                    if (resultCode == RESULT_OK) {
                        if (faceType == 2) {
                            // FaceActivity returns its token in the "DATA_data" extra, and the
                            // token is posted to the server before any image upload.
                            String verifyToken = data.getExtras().getString("DATA_data");
                            updateToken(verifyToken);
                        } else {
                            List<byte[]> photos = ImageManager.getInstance().getImageResult();
                            // With fewer than two images the chain cannot read index 1, so an
                            // error dialog is shown instead of uploading.
                            if (photos == null || photos.size() < 2) {
                                LoadingDialog.closeDialog();
                                String noticeStr = LanguageReadUtil.getString(this, "open_account_face_str_error");
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(noticeStr);
                            } else {
                                // A new chain clears isShow so its first failure can show a
                                // dialog, then starts with the first image as type 8.
                                isShow = false;
                                pictureType = 8;
                                upLoadPicture();
                            }
                        }

                    } else {
                        // Any other result code uses the "DATA_notice" extra when the result
                        // carries extras. Otherwise, or when that key is missing, it falls back to
                        // the default error text.
                        LoadingDialog.closeDialog();
                        String noticeStr = LanguageReadUtil.getString(this, "open_account_face_str_error");
                        if (data != null && data.getExtras() != null && data.getExtras().size() > 0) {
                            noticeStr = data.getExtras().getString("DATA_notice", LanguageReadUtil.getString(this, "open_account_face_str_error"));
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(noticeStr);
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(noticeStr);
                        }
                    }
                }

                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

        }
    }

    /**
     * Posts the mobile number with country code and the token under request 1026; the reply
     * arrives in onPostGet.
     */
    private void updateToken(String verifyToken) {
        LoadingDialog.showDialog(this);
        HttpConnect.updatePhotosToken(UserInfo.getInfo().getMobileWithCountryCode(), verifyToken, this, 1026);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are dropped, as are
        // replies for other request codes.
        if (!isFinishing() && !isDestroyed() && msg.what == 1026) {
            LoadingDialog.closeDialog();
            Map<String, String> result = HttpConnectResult.getResult(msg.getData());
            // Code "00" moves the chain by the current pictureType the same way a 1060 callback
            // does. For example, at 8 it sets 9 and uploads the second image; at 10 it shows the
            // success dialog.
            if ("00".equals(result.get("code"))) {
                if (pictureType == 8) {
                    pictureType = 9;
                    upLoadPicture();
                } else if (pictureType == 9) {
                    pictureType = 10;
                    upLoadPicture();
                } else if (pictureType == 10) {
                    UserInfo.getInfo().setUserInfoChangFlag(4);
                    //弹出图片上传成功的提示
                    NoticeDialog noticeDialog = new NoticeDialog(this, 1062, this);
                    noticeDialog.showSuccessDialog(LanguageReadUtil.getString(this, "face_update_success"));
                }

            } else if ("98".equals(result.get("code"))) {

                // The app-wide flag in MyApplication keeps a second re-login dialog from stacking
                // up. Code "98" uses dialog flag 1027, which onDialog routes to BeginActivity
                // after clearing login data.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    NoticeDialog noticeDialog = new NoticeDialog(this, 1027, this);
                    String noticeStr = LanguageReadUtil.getString(this, "http_connect_login_again");
                    noticeDialog.showDialog(noticeStr);
                }

            } else if ("99".equals(result.get("code"))) {

                // Code "99" uses dialog flag 1026, which onDialog routes to LoginActivity.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                    String noticeStr = LanguageReadUtil.getString(this, "http_connect_login_other");
                    noticeDialog.showDialog(noticeStr);
                }

            } else {
                // Any other code shows the server's "msg", or a generic connection error when that
                // is empty.
                String msgNotice = result.get("msg");
                if (StringUtil.isEmpty(msgNotice)) {
                    msgNotice = LanguageReadUtil.getString(this, "http_connect_connect_error");
                }
                NoticeDialog noticeDialog = new NoticeDialog(this);
                noticeDialog.showDialog(msgNotice);
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Both 1028 and 1030 re-enable the action bar's back button. Only 1028 also acts on
        // DIALOG_FLAG: 1062 closes this screen, 1026 or 1051 open LoginActivity and close the
        // tracked activities, and 1027 also clears login data before opening BeginActivity.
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

    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            // Glide scales the image to fit 1000×1000 and caches the transformed resource on disk.
            // When it is ready, it is uploaded as type 8.
            RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    updatePicture(resource, 8);
                }
            };
            Glide.with(this).load(uri).apply(options).into(simpleTarget);
            // The button is shown at once, without waiting for the image to finish loading.
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    private void updatePicture(Drawable drawable, int type) {
        // The loading dialog is shown first and is expected to be closed by the upload's callback.
        LoadingDialog.showDialog(this);
        PictureUpdateUtil.uploadPicture(type, drawable, "jpeg", "", this);
    }

}
