/*
 * Runs the face liveness check for an account flow and moves on to the next screen when the server
 * confirms it. The confirm button launches a liveness screen for a result. On success the activity
 * either uploads the first captured image under tag 8 and then asks the server for the verdict
 * under tag 1061, or, for the other engine, posts a returned token under tag 1026. The shared
 * fields faceType, faceStatus and isShow carry state between these asynchronous callbacks.
 * initView keeps the picture, notice text and button in step with the current status.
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
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalrevex.cash.datas.OpenAccountInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.UpdateCallback;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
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

/*
* 人脸活体验证
* */
public class FaceSafeVerifyActivity extends BaseActivity implements OnHttpConnectListener , UpdateCallback, ValueCallback<Uri>, OnDialogListener {

    ImageView img_picture;		//人脸识别结果图片
    TextView tv_notice;			//人脸识别结果提示
    Button btn_next;			//下一步

    /*
    * DATA_TYPE	2：离线注册
    *              3：设置交易密码
    * faceType  0:人脸识别SDK
    *           2:163人脸识别（FaceActivity）
    * */
    int faceType = 0;

    int pictureType = 0;

    //DATA_TYPE
    int type = 0;

    /**
     * Mirrors the last status passed to initView (0 unverified, 1 waiting, 2 failed, 3 passed);
     * onClick reads it to decide between finishing and retrying.
     */
    int faceStatus = 0;

    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    /**
     * Guards the failure callbacks in onUpdateCallback so a failed upload switches to the failure
     * view at most once per attempt; onClick clears it before each new attempt.
     */
    boolean isShow = false;

    List<Integer> mList = new ArrayList<Integer>();

    /**
     * Reads the flow type, binds the three views and sets their starting text; no check is started
     * until the confirm button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_safe_verify);
        showActionLeft();
        //活体认证
        setTitle(LanguageReadUtil.getString(this,"face_safe_verify_title"));

        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly. A missing DATA_TYPE falls back to 0, which done() does not route anywhere.
        type = getIntent().getExtras().getInt("DATA_TYPE",0);

        img_picture = (ImageView) findViewById(R.id.img_face_safe_picture);
        tv_notice = (TextView) findViewById(R.id.tv_face_safe_notice);
        btn_next = (Button) findViewById(R.id.btn_face_safe_verify_sure);

        btn_next.setOnClickListener(this);

        tv_notice.setText(LanguageReadUtil.getString(this,"face_safe_verify_notice"));

        btn_next.setText(LanguageReadUtil.getString(this,"universal_confirm"));

    }

    /*
    * 检查权限
    * */
    private boolean checkPermissions() {
        // Returns true when the camera may be used now, either on pre-M devices or when the
        // permission is already granted. Otherwise it fires the request with code 1044 and returns
        // false, and the flow resumes in onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M ) {
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1044);
                return false;
            }
        }
        return true;
    }

    // 权限允许之后，回调此方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1044 is handled here; any other request code goes to the base class.
        switch (requestCode) {
            case 1044:
                // Re-enables the confirm button that onClick disabled, so the user can retry even
                // if permission was denied.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                //检查权限合法性
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                    // faceType was set by whichever launcher asked for permission, so the same
                    // engine is started again once the camera is granted.
                    if(faceType == 2) {
                        start163Face();
                    }else {
                        startLivenessActivity();
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*
    * 启动人脸识别SDK
    * */
    private void startLivenessActivity(){
        // Set before the permission check so that a grant arriving later in
        // onRequestPermissionsResult relaunches this engine.
        faceType = 0;
        //检查权限，并且启动人脸识别SDK
        if(checkPermissions()) {
            //loadLibrary
            try {
                // A load failure is only printed and logged; the liveness screen is still
                // launched.
                System.loadLibrary("nllvm1624503266");
            }catch(UnsatisfiedLinkError error) {
                error.printStackTrace();
                LogUtil.log("loadLibrary:nllvm1624503266");
            }

            // PreferenceUtil must be initialised before its difficulty and sequence getters supply
            // the extras below.
            PreferenceUtil.init(this);
            Intent intent = new Intent(this, MotionLivenessActivity.class);
            intent.putExtra("extra_difficulty", PreferenceUtil.getDifficulty());
            intent.putExtra("extra_voice", false);
            intent.putExtra("extra_sequences", PreferenceUtil.getSequence());
            // Both engines use request code 1062, so onActivityResult relies on faceType to tell
            // their results apart.
            startActivityForResult(intent, 1062);
        }
    }

    /*
    * 启动163人脸识别
    * */
    private void start163Face() {
        // Marks the alternate engine so that onActivityResult treats a RESULT_OK as carrying a
        // token in DATA_data.
        faceType = 2;
        if(checkPermissions()) {
            startActivityForResult(new Intent(this, FaceActivity.class), 1062);
        }
    }

    //防止重复点击
    @Override
    public void onClick(View v) {
        // The clicked view stays disabled until onResume or the permission callback enables it
        // again, which blocks double taps while a screen is being launched.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            // With status 3 the check has already passed, so the button finishes with RESULT_OK;
            // any other status starts a new liveness attempt.
            case R.id.btn_face_safe_verify_sure:
                //根据验证结果
                if(faceStatus == 3) {
                    //直接退出
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // Clears the once-only failure guard so that this new attempt's failure can
                    // update the view.
                    isShow = false;
                    //开启人脸识别
                    startLivenessActivity();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /*
    * 启动拍摄照片
    * */
    private void openCamera() {
        // Creates the camera helper lazily and reuses it afterwards; nothing happens without
        // camera permission.
        if(checkPermissions()) {
            if(openCameraOrPictureUtil == null) {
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
        // The button is disabled on every click, so re-enabling it on resume lets the user retry
        // after returning from a launched screen.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    /*
    * 人脸识别返回成功，告知服务器并开始进行用户验证
    * */
    private void updateToken(String token) {
        // The response comes back to onPostGet with what = 1026, which closes this loading dialog.
        LoadingDialog.showDialog(this);
        HttpConnect.updatePhotosToken( UserInfo.getInfo().getMobileWithCountryCode(),
                token,this, 1026);
    }

    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            // Downscales the picture to at most 1000x1000 and keeps only the transformed resource
            // on disk.
            RequestOptions myOptions = new RequestOptions()
                    .override(1000, 1000)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // The upload starts only once Glide delivers the drawable, under the same tag 8 that
            // onUpdateCallback handles.
            Glide.with(this).load(uri).apply(myOptions).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    //上传
                    updatePicture((Drawable) resource, 8);
                }
            });

            // Runs straight away, before the asynchronous load finishes.
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    private void updatePicture(Drawable drawable, int type) {
        // The loading dialog is closed later by the upload or result callbacks, not here.
        LoadingDialog.showDialog(this);
        PictureUpdateUtil.uploadPicture(type, drawable, "jpeg", "", this);
    }

    /*
   * 界面展示
   * faceStatus 0:未验证
   *            1:验证中
   *            2：验证失败
   *            3: 验证成功
   * */
    private void initView(int faceStatus) {
        // Stores the status before drawing it, so onClick always acts on the state shown on
        // screen.
        this.faceStatus = faceStatus;
        switch (faceStatus) {
            case 3:
                //验证成功
                img_picture.setImageResource(R.drawable.face_safe_success);
                tv_notice.setText(LanguageReadUtil.getString(this,"face_safe_verify_success"));
                btn_next.setVisibility(View.VISIBLE);
                break;
            case 2:
                //验证失败
                img_picture.setImageResource(R.drawable.face_safe_fail);
                tv_notice.setText(LanguageReadUtil.getString(this,"face_safe_verify_fail"));
                btn_next.setVisibility(View.VISIBLE);
                break;
            case 1:
                //验证中
                Glide.with(this).asGif().load(R.drawable.face_safe_wait).into(img_picture);
                tv_notice.setText(LanguageReadUtil.getString(this,"face_safe_verify_wait"));
                btn_next.setVisibility(View.INVISIBLE);
                break;
            default:
                //未验证
                img_picture.setImageResource(R.drawable.face_safe_verify);
                tv_notice.setText(LanguageReadUtil.getString(this,"face_safe_verify_notice"));
                btn_next.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
    * 图片服务器数据
    * */
    @Override
    public void onUpdateCallback(int tag, Message msg) {
        // Only tag 8 uploads are handled. Result 1060 means the image was stored, and the server
        // is then asked for the verdict; 1058 and 1059 both end in the failure view.
        switch (tag) {
            case 8:
                //人脸识别
                //成功msg.what为1060
                if(msg.what == 1060) {
                    // Uses the stored face id; the reply reaches onPostGet with what = 1061.
                    HttpConnect.checkFaceSafe(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountInfo.getInfo().getFaceId(),
                            this, 1061);
                }else if(msg.what == 1058) {
                    // Only 1058 closes the loading dialog; 1059 switches the view without doing
                    // so.
                    if(!isShow) {
                        isShow = true;
                        LoadingDialog.closeDialog();
                        String data = (String) msg.obj;
                        initView(2);
                    }
                }else if(msg.what == 1059) {
                    if(!isShow) {
                        isShow = true;
                        initView(2);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 1 means failure with an optional notice, 0 means the user backed out, and -1
        // (RESULT_OK) means the capture succeeded.
        switch (requestCode) {
            case 1062:
                //人脸识别
                if(resultCode == 1) {
                    LoadingDialog.closeDialog();
                    initView(2);
                    String tip = "";
                    // Falls back to the generic error text when the result carries no extras at
                    // all.
                    if(data == null || data.getExtras() == null || data.getExtras().size() < 1) {
                        tip = LanguageReadUtil.getString(this,"open_account_face_str_error");
                    } else {
                        tip = data.getExtras().getString("DATA_notice");
                    }
                    //提示信息
                    new NoticeDialog(this).showDialog(tip);
                }else if(resultCode == 0) {
                    //返回
                    LoadingDialog.closeDialog();
                    //不做操作
                } else if (resultCode == -1) {
                    //人脸识别成功
                    if(faceType == 2) {
                        //返回token,上传到服务器
                        updateToken(data.getExtras().getString("DATA_data"));
                    }else {
                        // Images are read from the shared ImageManager rather than from the
                        // intent.
                        List<byte[]> list = ImageManager.getInstance().getImageResult();
                        // Fewer than two images count as a failure, although only the first image
                        // is uploaded.
                        if (list == null || list.size() < 2) {
                            LoadingDialog.closeDialog();
                            initView(2);
                        }else {
                            LoadingDialog.showDialog(this);
                            upLoadPicture();
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /*
    * 上传照片到图片服务器
    * */
    private void upLoadPicture() {
        //上传图片
        initView(1);
        List<byte[]> list = ImageManager.getInstance().getImageResult();
        // Flow type 2 with no user id yet, as during offline registration, uses the offline
        // upload; every other case uses the normal upload. Both pass the stored face id and tag 8.
        if(type == 2 && StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
            LogUtil.log("uploadPictureOffLine");
            PictureUpdateUtil.uploadPictureOffLine(8, list.get(0),
                    "jpeg", "", OpenAccountInfo.getInfo().getFaceId(), this);
        }else {
            PictureUpdateUtil.uploadPicture(8, list.get(0),
                    "jpeg", "", OpenAccountInfo.getInfo().getFaceId(), this);
        }

    }

    @Override
    public void onPostGet(Message msg) {

        // Replies can arrive after the activity is closing, so they are dropped to avoid touching
        // a finished UI.
        if(isFinishing() || isDestroyed()) {
            return;
        }

        switch (msg.what) {
            case 1061:
                //人脸识别结果
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
                    // Code "00" is the only path that reads authStatus; "1" counts as passed, and
                    // any other value stores the new faceId returned by the server so the next
                    // attempt sends it.
                    if("00".equals(resultMap.get("code"))) {
                        Map<String, String> map = (Map<String, String>) resultMap.get("data");
                        //authStatus正确
                        if("1".equals(map.get("authStatus"))) {
                            //验证成功
                            initView(3);
                            // Navigation depends on the DATA_TYPE read in onCreate; for types it
                            // does not handle, the activity stays on the success view.
                            done();
                        }else {
                            //验证失败，faceId 重新生成并记录
                            OpenAccountInfo.getInfo().setFaceId(map.get("faceId"));
                            //验证失败
                            initView(2);
                        }
                    }else if("98".equals(resultMap.get("code"))) {
                        // The application-wide flag lets only one expired-session or other-device
                        // dialog appear, even if several screens get the same reply.
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            //登录过期请重新登录
                            new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                        }
                    }else if("99".equals(resultMap.get("code"))) {
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            //在其它设备登录
                            new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                        }
                    }else {
                        // Any other code, including a non-"00" code that is not 98 or 99, is shown
                        // as a verification failure.
                        initView(2);
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    // http_flag separates a parsed reply from a connection error and from an
                    // exception that carries its text in http_message.
                    if(HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                        Map<String, Object> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap == null) {
                            //数据错误
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_connect_error"));
                        }else if("00".equals(resultMap.get("code"))) {
                            BranchUtil.setEvent(this, "Face_verified");
                            // The dialog is tagged 1062 so that its closing reaches onDialog with
                            // that flag.
                            new NoticeDialog(this, 1062, this).showSuccessDialog(LanguageReadUtil.getString(this,"face_update_success"));
                        }else if("98".equals(resultMap.get("code"))) {
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                //登录过期请重新登录
                                new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                            }
                        }else if("99".equals(resultMap.get("code"))) {
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                //在其它设备登录
                                new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                            }
                        }else {
                            // Shows the server's msg, or the generic error when msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this,"http_connect_connect_error") : (String) resultMap.get("msg"));
                        }
                    }else if(HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                        //网络未正常链接
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_connect_error"));
                    }else if(HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        // A message such as "Failed to connect to host" or one containing
                        // "Time_out" maps to the generic network text; any other non-empty text,
                        // or an empty one, is shown as is.
                        if(StringUtil.isEmpty(error) || (!error.contains("Failed to connect") && !error.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(error);
                        }else {
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_net_error"));
                        }
                    }

                }

                break;
        }
    }

    /* 进入下一步操作
    * DATA_TYPE	2：离线注册
    *              3：设置交易密码
    *              4：修改绑定手机号
    *              5：修改绑定邮箱
    * */
    private void done() {
        // Type 5 opens the email change screen, 4 opens the mobile screen with DATA_TYPE 3, 3
        // opens trade-password setup and forwards DATA_CODE, and 2 opens login-password setup;
        // each of these also finishes this activity.
        if(type == 5) {
            //修改邮箱
            //绑定邮箱
            startActivity(new Intent().setClass(this, ChangeEmailActivity.class));
            finish();
        }else if(type == 4) {
            // The next screen is given DATA_TYPE 3, not this activity's own type.
            startActivity(new Intent().setClass(this, MobileAndCodeActivity.class).putExtra("DATA_TYPE",3));
            finish();
        }else if(type == 3) {
            //设置交易密码
            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
                    .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                    .putExtra("DATA_NUMBER", ""));
            finish();
        }else if(type == 2) {
            // DATA_NUMBER is passed empty, and DATA_TYPE 2 carries the offline registration flow
            // forward.
            startActivity(new Intent().setClass(this, SetLoginPasswordActivity.class).putExtra("DATA_NUMBER", "").putExtra("DATA_TYPE",2));
            finish();
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Closing a dialog first re-enables the action bar's back icon. For 1028, DIALOG_FLAG then
        // picks the destination: 1026 and 1051 go to login, and 1027 goes to the start screen
        // after clearing the session.
        switch (msg.what) {
            case 1028:
                //返回登录界面
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // A missing DIALOG_FLAG reads as 0, which matches no branch, so only the back icon
                // is restored.
                if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //返回引导页
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // The session data is cleared before the activity stack is closed, so that no
                    // later screen sees the expired login.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // This path only restores the back icon; the screen stays where it is.
            case 1030:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }
}
