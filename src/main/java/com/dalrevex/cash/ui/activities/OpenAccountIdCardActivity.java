/*
 * Collects and submits the identity card for an account opening: the front and back photos, the
 * name, the card number and the issue and expiry dates. The screen first restores any earlier
 * submission from the cached UserInfo, and it stays editable only when nothing was submitted yet
 * or the earlier one was rejected. Tapping a photo slot asks for camera permission, opens the
 * camera or gallery chooser, and sends the picked Uri to a preview screen. The preview result
 * loads the image and runs OCR on a background thread to fill in the fields. Submitting uploads
 * the front image, then the back image, then posts the form. The shared pictureFlag steers each of
 * these steps to the right side of the card.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.listeners.UpdateCallback;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.network.PictureUpdateUtil;
import com.dalrevex.cash.ui.dialogs.DateDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;
import com.dalrevex.cash.utils.RegularUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;
import com.dalrevex.cash.works.ScanIdWithPictureWork;

import java.util.HashMap;
import java.util.Map;

/**
 * One activity acts as click, HTTP, upload, file-chooser, dialog and item-click callback, so each
 * callback tells its cases apart by request code, message what value or DIALOG_FLAG value rather
 * than by listener object.
 */
public class OpenAccountIdCardActivity extends BaseActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>, OnDialogListener, OnItemClickListener {

    InputItemLayout item_name,//姓名
            item_number;//号码
    TextItemLayout item_birth,//签发日期
            item_date;//有效期
    ImageView img_picture,//图片1
            img_back,//图片2
            img_picture_camera,//上传成功图片1
            img_back_camera,//上传成功图片2
            img_picture_status,//上传状态
            img_back_status;//上传状态
    RelativeLayout layout_picture,//图片1
            layout_back;//图片2
    TextView tv_back_error,//背面错误
            tv_picture_error;//正面错误
    /**
     * Created lazily in openCamera and reused after that; cameraTakePhoto and the chooser result
     * handling both depend on it already existing.
     */
    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    Button btn_sure;//提交

    /**
     * Set by a tap on a photo slot and read again when the chooser, the preview and the OCR result
     * come back. Submitting resets it to 0, and the upload chain then moves it to 1, so after a
     * submit it tracks upload progress rather than the last tapped slot.
     */
    int pictureFlag = 0;//0图片一=正面，1图片二=背面
    /**
     * Becomes true when an image is loaded for the front, either from the server URL or from a
     * preview result. A rejected status resets it to false, so isCanNext forces a new upload.
     */
    boolean pictureUpdateFlag;//图片一是否已选择
    boolean backUpdateFlag;//图片二是否已选择

    /**
     * The OCR copy of the previewed image is shared with the scan thread. onStop and onDestroy
     * recycle it, which is why the thread checks isRecycled before each pass.
     */
    Bitmap scanBitmap;
    /**
     * Sent as isOcr "1" or "0" in sendIdCardInfo. It is cleared when a front-side scan starts and
     * set only when a scan or the comparison result supplies the name and number.
     */
    boolean isOCRFlag = false;//是否ORC扫描识别成功

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_id_card);
        setTitle(LanguageReadUtil.getString(this, "id_card_info"));
        showActionLeft();
        item_name = (InputItemLayout) findViewById(R.id.item_activity_my_info_id_card_name);//姓名
        item_number = (InputItemLayout) findViewById(R.id.item_activity_my_info_id_card_number);//号码
        item_birth = (TextItemLayout) findViewById(R.id.item_activity_my_info_id_card_birthday);//签发日期
        item_date = (TextItemLayout) findViewById(R.id.item_activity_my_info_id_card_expiration);//有效日期
        img_picture = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_1);//图片1
        img_back = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_2);//图片2
        layout_picture = (RelativeLayout) findViewById(R.id.rl_myInfo4LegalPersonId_1);//图片1
        layout_back = (RelativeLayout) findViewById(R.id.rl_myInfo4LegalPersonId_2);//图片2
        layout_back.setOnClickListener(this);
        img_picture_camera = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_1_d);//上传成功图片1
        img_back_camera = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_2_d);//上传成功图片2
        img_picture_status = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_1_error);//上传状态
        img_back_status = (ImageView) findViewById(R.id.iv_myInfo4LegalPersonId_2_error);//上传状态
        tv_back_error = (TextView) findViewById(R.id.tv_myInfo4LegalPersonId_id2_error);//背面错误
        tv_picture_error = (TextView) findViewById(R.id.tv_myInfo4LegalPersonId_id1_error);//正面错误
        btn_sure = (Button) findViewById(R.id.tv_myInfo4LegalPersonId_submit);//提交
        // Hints and labels come from LanguageReadUtil instead of string resources. initView runs
        // last, after the watchers exist, because it decides which controls stay active.
        setInitText();
        addTextWatcher();
        initView();
    }

    /**
     * 设置文本
     */
    private void setInitText() {
        item_name.setHint(LanguageReadUtil.getString(this, "id_card_name_chinese"));
        item_number.setHint(LanguageReadUtil.getString(this, "id_card_license_number"));
        item_birth.setTextHint(LanguageReadUtil.getString(this, "passport_issue_date"));
        item_date.setTextHint(LanguageReadUtil.getString(this, "id_card_expiration_date"));
        TextView title1 = (TextView) findViewById(R.id.tv_myInfo4LegalPersonId_1_title);//图片1标题
        TextView title2 = (TextView) findViewById(R.id.tv_myInfo4LegalPersonId_2_title);//图片2标题
        title1.setText(LanguageReadUtil.getString(this, "id_card_positive"));
        title2.setText(LanguageReadUtil.getString(this, "id_card_back"));
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_submit"));//提交
    }

    /**
     * 数据显示
     */
    private void initView() {
        // Only users with "CN" nationality see the name field. For everyone else it is emptied and
        // marked with showCorrectly, as the watchers do for accepted input, because a hidden field
        // could never be filled in before submit.
        if ("CN".equals(UserInfo.getInfo().getNationality())) {//中国国籍
            item_name.setVisibility(View.VISIBLE);
        } else {

            item_name.setVisibility(View.GONE);
            item_name.setEditText("");
            item_name.showCorrectly();
            LogUtil.log("item_name:flag=" + item_name.isFlag());
        }

        // A non-empty IdCardFkStatus means a card was already submitted, so the stored images,
        // dates, name and masked number are shown. An empty status falls to the else branch, where
        // the form starts blank and editable.
        if (!StringUtil.isEmpty(UserInfo.getInfo().getIdCardFkStatus())) {
            // Images are resized to at most 1000x1000 and the decoded resource is cached on disk.
            // The same options are reused for every Glide load on this screen.
            RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存及大小
            if (!StringUtil.isEmpty(UserInfo.getInfo().getIdCardPositiveUrl())){
                pictureUpdateFlag=true;
                img_picture_camera.setVisibility(View.GONE);
                tv_picture_error.setVisibility(View.INVISIBLE);
                Glide.with(OpenAccountIdCardActivity.this).load(UserInfo.getInfo().getIdCardPositiveUrl()).apply(options).into(img_picture);
            }
            // A side whose status is "2" is still displayed but counts as not uploaded, so submit
            // is blocked until that side is replaced. The server message, if any, is shown under
            // the image.
            if ("2".equals(UserInfo.getInfo().getIdCardPositiveStatus())) {//驳回
                pictureUpdateFlag = false;
                img_picture_status.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(UserInfo.getInfo().getIdCardPositiveStatusMsg())) {
                    tv_picture_error.setVisibility(View.VISIBLE);
                    tv_picture_error.setText(UserInfo.getInfo().getIdCardPositiveStatusMsg());
                }
            }
            if (!StringUtil.isEmpty(UserInfo.getInfo().getIdCardBackUrl())){
                backUpdateFlag=true;
                img_back_camera.setVisibility(View.GONE);
                tv_back_error.setVisibility(View.INVISIBLE);
                Glide.with(OpenAccountIdCardActivity.this).load(UserInfo.getInfo().getIdCardBackUrl()).apply(options).into(img_back);
            }
            if ("2".equals(UserInfo.getInfo().getIdCardBackStatus())) {//驳回
                img_back_status.setVisibility(View.VISIBLE);
                backUpdateFlag=false;
                if (!StringUtil.isEmpty(UserInfo.getInfo().getIdCardBackStatusMsg())) {
                    tv_back_error.setVisibility(View.VISIBLE);
                    tv_back_error.setText(UserInfo.getInfo().getIdCardBackStatusMsg());
                }
            }

            item_birth.setTextShow(UserInfo.getInfo().getIdCardIssueDate());//签发日期
            item_date.setTextShow(UserInfo.getInfo().getIdCardExpireDate());//有效日期
            if ("CN".equals(UserInfo.getInfo().getNationality())) {//中国国籍
                item_name.setEditText(UserInfo.getInfo().getIdCardName());
                LogUtil.log("item_name:flag=" + item_name.isFlag());
            } else {
                item_name.setEditText("");
                item_name.showCorrectly();
                LogUtil.log("item_name:flag=" + item_name.isFlag());
            }
            String maskedIdNo="";//身份证显示
            // Numbers of two characters or fewer are shown as they are. Longer ones keep their
            // first and last two characters, so "110101199001011234" becomes "11*** *** ***34".
            // sendIdCardInfo and onPostGet detect the "*** *** ***" marker and substitute the real
            // stored number.
            if (StringUtil.isEmpty(UserInfo.getInfo().getIdCardNo()) || UserInfo.getInfo().getIdCardNo().length() <= 2){
                item_number.setEditText(UserInfo.getInfo().getIdCardNo());//身份证号
            }else {
                maskedIdNo=UserInfo.getInfo().getIdCardNo().substring(0, 2)+"*** *** "+"***"+UserInfo.getInfo().getIdCardNo().substring(UserInfo.getInfo().getIdCardNo().length() - 2);
                item_number.setEditText(maskedIdNo);//身份证号
            }
            item_number.showCorrectly();
            // The screen is reopened for editing only when the whole record is rejected ("2"); any
            // other status leaves it read-only with the submit button hidden.
            if ("2".equals(UserInfo.getInfo().getIdCardFkStatus())) {//驳回
                setClickLister(true);//等于2点击激活
                // The first time the number field gains focus, its masked text is cleared so the
                // user types a full number instead of editing the stars. The listener then removes
                // itself so later focus changes keep what was typed.
                item_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            item_number.setEditText("");
                            item_number.setOnFocusChangeListener(null);
                        }
                    }
                });
            } else {
                setClickLister(false);
            }

        } else {
            setClickLister(true);//等于初始点击激活
        }
    }

    /**
     * 设置监听事件
     */
    private void setClickLister(boolean flag) {
        // True wires all the click targets and shows submit; false makes every input inert and
        // hides submit. The false branch is used both for read-only records and after a successful
        // submit.
        if (flag) {
            layout_picture.setOnClickListener(this);
            layout_back.setOnClickListener(this);
            item_birth.setTextOnClick(ClickItem.ClickViewFlag.BIRTH, this);
            item_date.setTextOnClick(ClickItem.ClickViewFlag.DATE, this);
            btn_sure.setVisibility(View.VISIBLE);
            btn_sure.setClickable(true);
            btn_sure.setOnClickListener(this);
            item_number.setEnabled(true);
            item_name.setEnabled(true);
        } else {
            layout_picture.setClickable(false);
            layout_back.setClickable(false);
            item_birth.setClickable(false);
            item_date.setClickable(false);
            btn_sure.setClickable(false);
            btn_sure.setVisibility(View.GONE);
            item_number.setFocusable(false);
            item_name.setEnabled(false);
        }
    }

    /**
     * 添加文本监听事件
     */
    private void addTextWatcher() {
        item_name.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name counts as valid once its trimmed text has at least two characters: "Li"
                // passes, while "L" or "  " does not.
                if (!StringUtil.isEmpty(s.toString().trim())
                        && s.toString().trim().length() > 1) {
                    item_name.showCorrectly();
                } else {
                    item_name.hintCorrectly();
                }
            }
        });
        item_number.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    // A user whose nationality and residence are both "CN" must enter a number
                    // that RegularUtil.isLegalId accepts. Everyone else only needs more than four
                    // trimmed characters, so "AB123" passes and "AB12" does not.
                    if ("CN".equals(UserInfo.getInfo().getNationality())
                            && "CN".equals(UserInfo.getInfo().getLiveCountryCode())) {//中国国籍及居住国家代码
                        if (RegularUtil.isLegalId(s.toString().trim())) {
                            item_number.showCorrectly();
                        } else {
                            item_number.hintCorrectly();
                        }
                    } else {
                        if (s.toString().trim().length() > 4) {
                            item_number.showCorrectly();
                        } else {
                            item_number.hintCorrectly();
                        }
                    }
                } else {
                    item_number.hintCorrectly();
                }
            }
        });
    }

    private void openCamera() {
        // Without permission, checkPermissions starts the system request and this returns. The
        // flow resumes from onRequestPermissionsResult, which calls openCamera again once the
        // permission is granted.
        if (checkPermissions()) {
            if (openCameraOrPictureUtil == null) {
                openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
            }
            //选择相机拍照、相册上传
            SelectUpdateTypeDialog selectUpdateTypeDialog = new SelectUpdateTypeDialog(this, this);
            // The dialog receives the shared chooser utility and pictureFlag, so the side being
            // captured travels with the request.
            selectUpdateTypeDialog.showChooseNumDialog(OpenAccountIdCardActivity.this, openCameraOrPictureUtil, pictureFlag);
        }
    }

    private void cameraTakePhoto() {
        // Skips the selection dialog and opens the chooser in mode 0 for the current pictureFlag
        // side. It is used when the comparison screen asks for a retake, and it requires
        // openCameraOrPictureUtil to already exist.
        openCameraOrPictureUtil.openFileChooser(this, 0, pictureFlag);//直接启动相机功能
    }

    /**
     * pause后重设置控件状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The front slot becomes clickable again whenever the screen returns to the foreground,
        // undoing the double-tap guard in onClick after the chooser or preview closes.
        layout_picture.setEnabled(true);
        layout_picture.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Each tapped view disables itself so a double tap cannot start two choosers or two
        // uploads. It is re-enabled later by the permission result, the chooser result, onResume,
        // dialog callback 1030, onUpdateCallback, or directly here when validation fails.
        v.setClickable(false);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rl_myInfo4LegalPersonId_1://图片一
                pictureFlag = 0;
                openCamera();
                break;
            case R.id.rl_myInfo4LegalPersonId_2://图片二
                pictureFlag = 1;
                openCamera();
                break;
            case R.id.tv_myInfo4LegalPersonId_submit://提交
                // A passing check starts a chain: upload the front as type 1, and the success
                // callback uploads the back as type 2 and then posts the form.
                if (isCanNext()) {
                    pictureFlag = 0;
                    updatePicture(img_picture, 1);//上传图片一
                } else {
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
        }

    }

    /**
     * 判断相机权限
     */
    private boolean checkPermissions() {
        // Runtime permission checks apply only from Android 6.0 (API 23) on. Older versions treat
        // the install-time grant as enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1044);
            // 返回false, 表明现阶段不具备拍照条件
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1044: {
                layout_picture.setClickable(true);
                layout_back.setClickable(true);
                // The check is repeated instead of reading grantResults. The slots are re-enabled
                // first, so a denial leaves the user free to tap again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//有相机权限，执行拍照功能
                    openCamera();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * 检测是否可以下一步
     */
    private boolean isCanNext() {
        // Checks run in screen order and stop at the first failure, so the user sees one error at
        // a time: front image, back image, name, number, issue date, then expiry date.
        if (!pictureUpdateFlag) {
            tv_picture_error.setVisibility(View.VISIBLE);
            tv_picture_error.setText(LanguageReadUtil.getString(this, "id_card_picture_positive_no"));//请上传您的身份证的正面
            return false;
        }
        if (!backUpdateFlag) {
            tv_back_error.setVisibility(View.VISIBLE);
            tv_back_error.setText(LanguageReadUtil.getString(this, "id_card_picture_back_no"));//请上传您的身份证的背面
            return false;
        }
        if (!item_name.isFlag()) {
            item_name.setError();
            return false;
        }else {
            LogUtil.log("item_name:flag=" + item_name.isFlag());
        }
        if (!item_number.isFlag()) {
            item_number.setError();
            return false;
        }
        if (!item_birth.isFlag()) {
            item_birth.setError();
            return false;
        }
        if (!item_date.isFlag()) {
            item_date.setError();
            return false;
        }
        return true;
    }

    /**
     * 调用相机拍照或访问本地相册的回调
     */
    @Override
    public void onReceiveValue(Uri uri) {
        // A null Uri means the chooser was cancelled, so nothing happens. Otherwise the preview
        // gets the side index and the image, and its answer comes back under request code 1056.
        if (uri != null) {//将Uri传给预览页面
            startActivityForResult(new Intent(OpenAccountIdCardActivity.this, OpenAccountPictureShowActivity.class).putExtra("DATA_TYPE", pictureFlag).putExtra("DATA_PATH_1", uri), 1056);
        }
    }

    /**
     * 开启异步线程上传图片
     *
     * @param type      1身份证正面，2身份证反面
     */
    private void updatePicture(ImageView imageView, int type) {
        LoadingDialog.showDialog(this);
        // The drawable currently shown in the ImageView is what gets uploaded, so the image must
        // be loaded before submit. The result arrives in onUpdateCallback, and the loading dialog
        // stays open until the whole chain ends or an upload fails.
        PictureUpdateUtil.uploadPicture(type, imageView.getDrawable(), "jpeg", "", this);
    }

    /**
     * 个人认证身份证更新
     */
    private void sendIdCardInfo() {
        Map<String, Object> params = new HashMap<String, Object>();//上送参数
        params.put("type", "1");//个人
        params.put("namecn", item_name.getEditText());//中文姓名
        // isOCRFlag reports whether the name and number came from a successful scan or comparison
        // rather than from typing.
        params.put("isOcr", !isOCRFlag ? "0" : "1");//是否ocr识别成功  0.未识别或识别失败 1.识别成功
        params.put("idno", item_number.getEditText().contains("*** *** ***") ? UserInfo.getInfo().getIdCardNo() : item_number.getEditText());//身份证号，未修改时用原号码
        params.put("idnoIssueDate", item_birth.getTextShow());//身份证开始时间
        params.put("idnoExpiryDate", item_date.getTextShow());//身份证结束时间
        // Request code 1024 is what onPostGet matches to recognise this reply.
        HttpConnect.sendOpenAccountBaseInfo(UserInfo.getInfo().getMobileWithCountryCode(), params, this, 1024);
    }

    //更新图片信息
    @Override
    public void onUpdateCallback(int what, Message msg) {
        // The submit button is re-enabled on every upload callback, success or failure, which
        // undoes the double-tap guard from onClick.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        if (msg.what == 1060) {//通用上传服务器图片成功
            // pictureFlag was reset to 0 on submit, so the first success is the front: switch to 1
            // and upload the back. The second success, with the flag now 1, sends the form fields.
            if (pictureFlag == 0) {
                pictureFlag = 1;
                updatePicture(img_back, 2);//上传图片二
            } else if (pictureFlag == 1) {
                sendIdCardInfo();
            }
        } else if (msg.what == 1058) {
            LoadingDialog.closeDialog();//关闭加载动画
            String message = (String) msg.obj;
            NoticeDialog noticeDialog = new NoticeDialog(OpenAccountIdCardActivity.this);
            if (StringUtil.isEmpty(message)) {
                noticeDialog.showDialog(LanguageReadUtil.getString(this, "update_picture_again"));
            } else if (message.contains("Failed to connect") || message.contains("Time_out")) {//网络异常
                noticeDialog.showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
            } else {
                noticeDialog.showDialog(message);
            }
        }
    }

    /**
     * 页面交互
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // This is the chooser's own activity result. It is handed back to the utility on
            // success, and the picked Uri then reaches onReceiveValue, this activity's
            // ValueCallback entry point, which opens the preview.
            case 1049://照片选择回调
                layout_picture.setClickable(true);
                layout_back.setClickable(true);
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");//通知系统上传
                }
                break;
            case 1063://对比驳回
                // A result code equal to the request code carries an error text in DATA_data,
                // which is shown in a notice dialog.
                if (resultCode == 1063) {//其他错误回退
                    if (data != null) {
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(data.getExtras().getString("DATA_data"));
                    }
                } else if (resultCode == RESULT_OK) {//成功
                    // The side is again chosen by pictureFlag. The front takes its path and the
                    // recognised name and number, and marks the data as OCR-derived. The back
                    // takes its own path key plus the issue and expiry dates.
                    if (data != null) {
                        RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存及大小
                        if (pictureFlag == 0) {//正面
                            String path = data.getExtras().getString("DATA_PATH");
                            pictureUpdateFlag = true;
                            img_picture_camera.setVisibility(View.GONE);
                            img_picture_status.setVisibility(View.GONE);
                            tv_picture_error.setVisibility(View.INVISIBLE);
                            Glide.with(OpenAccountIdCardActivity.this).load(path).apply(options).into(img_picture);
                            isOCRFlag = true;
                            item_name.setEditText(data.getExtras().getString("DATA_NAME", ""));
                            item_number.setEditText(data.getExtras().getString("DATA_NUMBER", ""));

                        } else {//反面
                            String pathBack = data.getExtras().getString("DATA_PATH_1");
                            backUpdateFlag = true;
                            img_back_status.setVisibility(View.GONE);
                            img_back_camera.setVisibility(View.GONE);
                            tv_back_error.setVisibility(View.INVISIBLE);
                            Glide.with(OpenAccountIdCardActivity.this).load(pathBack).apply(options).into(img_back);
                            item_birth.setTextShow(data.getExtras().getString("DATA_ISSUE", ""));
                            item_date.setTextShow(data.getExtras().getString("DATA_TIME", ""));
                        }
                    }
                } else if (resultCode == 1050) {//重传
                    cameraTakePhoto();
                }
                break;
            case 1056://图片预览回调
                if (resultCode == RESULT_OK) {//对比通过
                    RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存及大小
                    // The preview hands back the Uri to show under DATA_TYPE_1. Each side first
                    // loads it into its slot and then decodes it a second time as a Bitmap for
                    // scanning.
                    Uri uri_show = data.getExtras().getParcelable("DATA_TYPE_1");
                    if (pictureFlag == 0) {//正面
                        pictureUpdateFlag = true;
                        img_picture_camera.setVisibility(View.GONE);
                        img_picture_status.setVisibility(View.GONE);
                        tv_picture_error.setVisibility(View.INVISIBLE);
                        Glide.with(OpenAccountIdCardActivity.this).load(uri_show).apply(options).into(img_picture);//加载照片
                        //读取识别姓名、号码
                        Glide.with(this).asBitmap().load(uri_show).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The scan works on its own copy of the decoded bitmap, so
                                // recycling scanBitmap does not touch the bitmap Glide delivered.
                                scanBitmap = Bitmap.createBitmap(resource);
                                isOCRFlag = false;
                                // The scan runs off the main thread, so up to five OCR passes don't
                                // freeze the screen. The views are written on the main thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            LogUtil.log("pictureFlag=" + pictureFlag + ";SCAN");
                                            if (!scanBitmap.isRecycled()) {
                                                LogUtil.log("getNationality=" + UserInfo.getInfo().getNationality());
                                                if ("CN".equals(UserInfo.getInfo().getNationality())) {//中国国籍
                                                    // Up to five OCR passes are tried on the same image,
                                                    // stopping at the first one whose bundle has
                                                    // DIALOG_FLAG true. Only "CN" nationality users are
                                                    // scanned; for anyone else the bitmap is simply
                                                    // recycled.
                                                    for (int i = 0; i < 5; i++) {//若有不成功则5次循环，否则跳出循环
                                                        // onStop or onDestroy may recycle the shared bitmap
                                                        // while this loop runs, so it is checked before each
                                                        // pass.
                                                        if (scanBitmap.isRecycled()) {
                                                            break;
                                                        }
                                                        // Mode 1 reads the front side for name and number;
                                                        // the back-side thread uses mode 2 for the dates.
                                                        Bundle bundle = ScanIdWithPictureWork.ReadPicture(OpenAccountIdCardActivity.this, scanBitmap, 1);
                                                        // Results are dropped once the activity is finishing
                                                        // or destroyed, so views are never written after
                                                        // teardown. Any exception in the thread is
                                                        // swallowed, and the fields then simply stay as they
                                                        // were.
                                                        if (!isFinishing() && !isDestroyed() && bundle.getBoolean("DIALOG_FLAG")) {//扫描成功
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    item_name.setEditText(bundle.getString("DATA_NAME", ""));
                                                                    item_number.setEditText(bundle.getString("DATA_NUMBER", ""));
                                                                    isOCRFlag = true;
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    }
                                                }
                                                // The bitmap is released as soon as scanning ends,
                                                // whether or not a pass succeeded.
                                                scanBitmap.recycle();
                                                scanBitmap = null;
                                            }

                                        } catch (Exception e) {
                                        }
                                    }
                                }.start();
                            }
                        });
                    } else {//反面

                        backUpdateFlag = true;
                        img_back_status.setVisibility(View.GONE);
                        img_back_camera.setVisibility(View.GONE);
                        tv_back_error.setVisibility(View.INVISIBLE);
                        Glide.with(OpenAccountIdCardActivity.this).load(uri_show).apply(options).into(img_back);
                        //读取识别签发、过期时间
                        Glide.with(this).asBitmap().load(uri_show).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                scanBitmap = Bitmap.createBitmap(resource);
                                // The scan runs off the main thread, so up to five OCR passes don't
                                // freeze the screen. The views are written on the main thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (!scanBitmap.isRecycled()) {
                                                if ("CN".equals(UserInfo.getInfo().getNationality())) {//中国国籍
                                                    for (int i = 0; i < 5; i++) {//若有不成功则5次循环，否则跳出循环
                                                        if (scanBitmap.isRecycled()) {
                                                            LogUtil.log("resource.isRecycled");
                                                            break;
                                                        }
                                                        Bundle bundle = ScanIdWithPictureWork.ReadPicture(OpenAccountIdCardActivity.this, scanBitmap, 2);
                                                        if (!isFinishing() && !isDestroyed() && bundle.getBoolean("DIALOG_FLAG")) {//扫描成功
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    item_birth.setTextShow(bundle.getString("DATA_ISSUE", ""));
                                                                    item_date.setTextShow(bundle.getString("DATA_TIME", ""));
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    }
                                                }
                                                scanBitmap.recycle();
                                                scanBitmap = null;
                                            }

                                        } catch (Exception e) {
                                        }
                                    }
                                }.start();
                            }
                        });
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop() {
        // Frees the scan bitmap when the screen leaves view, and any running scan thread stops at
        // its next isRecycled check. Exceptions are only logged so that super.onStop still runs.
        try {
            if (scanBitmap != null && !scanBitmap.isRecycled()) {
                scanBitmap.recycle();
                scanBitmap = null;
                LogUtil.log("onStop:scanBitmap:recycle");
            }
        } catch (Exception e) {
            LogUtil.log("onStop:scanBitmap" + e.getMessage());
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Applies the same release as onStop, in case the bitmap is still held when the activity
        // is destroyed.
        try {
            if (scanBitmap != null && !scanBitmap.isRecycled()) {
                scanBitmap.recycle();
                scanBitmap = null;
                LogUtil.log("onDestroy:scanBitmap:recycle");
            }
        } catch (Exception e) {
            LogUtil.log("onDestroy:scanBitmap" + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * 网络返回数据验证
     */
    @Override
    public void onPostGet(Message msg) {
        // Late network replies for a closing screen are ignored so no dialog is shown on a dead
        // window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg.what == 1024) {//更新个人信息
            LoadingDialog.closeDialog();//关闭动画
            if (msg.getData() != null) {
                // http_flag separates three outcomes: a parsed server reply, a connection failure,
                // and an exception whose message is shown as-is.
                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {//请求成功
                    Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(OpenAccountIdCardActivity.this).showDialog(LanguageReadUtil.getString(this, "update_picture_again"));//网络异常，请重试
                    } else if ("00".equals(map.get("code"))) {//更新成功
                        setClickLister(false);//提交成功，禁止再次操作
                        UserInfo.getInfo().setIdCardFkStatus("0");
                        UserInfo.getInfo().setIdCardExpireDate(item_date.getTextShow());
                        UserInfo.getInfo().setIdCardIssueDate(item_birth.getTextShow());
                        UserInfo.getInfo().setIdCardNo(item_number.getEditText().contains("*** *** ***") ? UserInfo.getInfo().getIdCardNo() : item_number.getEditText());
                        UserInfo.getInfo().setIdCardPositiveStatus("0");
                        UserInfo.getInfo().setIdCardBackStatus("0");
                        // Sets the user-info change flag to 2 on the shared UserInfo object, for
                        // code elsewhere that reads it.
                        UserInfo.getInfo().setUserInfoChangFlag(2);
                        new NoticeDialog(OpenAccountIdCardActivity.this, 1052, OpenAccountIdCardActivity.this).showSuccessDialog(LanguageReadUtil.getString(this, "id_card_update_success"));//身份证信息更新成功
                    } else if ("98".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(OpenAccountIdCardActivity.this, 1027, OpenAccountIdCardActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));

                        }

                    } else if ("99".equals(map.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(OpenAccountIdCardActivity.this, 1026, OpenAccountIdCardActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }

                    } else {
                        // Any other code shows the server's msg, or a generic retry text when msg
                        // is empty.
                        new NoticeDialog(OpenAccountIdCardActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(this, "update_picture_again") : (String) map.get("msg"));
                    }
                } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {//未连接
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));//联网错误，检查您的网络设置
                } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
                }
            }
        }
    }

    /**
     * 对话框回调
     */
    @Override
    public void onDialog(Message handler) {
        switch (handler.what) {

            // Case 1028 first re-enables the action-bar back image, then acts on the DIALOG_FLAG
            // tag carried by the dialog that was shown.
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Tag 1052 comes from the success dialog in onPostGet; the form is already locked,
                // so the screen just closes.
                if (1052 == handler.getData().getInt("DIALOG_FLAG", 0)) {//修改认证信息成功，关闭界面
                    finish();
                } else if (1026 == handler.getData().getInt("DIALOG_FLAG", 0)) {//token失效标记
                    //创建intent用于跳转到LoginActivity
                    Intent intent = new Intent();
                    intent.setClass(OpenAccountIdCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                    //关闭其它页面
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (handler.getData().getInt("DIALOG_FLAG", 0) == 1051) {
                    //创建intent用于跳转到LoginActivity
                    Intent intent = new Intent();
                    intent.setClass(OpenAccountIdCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                    //关闭其它页面
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == handler.getData().getInt("DIALOG_FLAG", 0)) {//token失效标记
                    //创建intent用于跳转到BeginActivity
                    Intent intent = new Intent();
                    intent.setClass(OpenAccountIdCardActivity.this, BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    //关闭其它页面
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Case 1030 re-enables both photo slots and the back image, covering taps that onClick
            // disabled.
            case 1030:
                layout_back.setClickable(true);
                layout_back.setEnabled(true);
                layout_picture.setClickable(true);
                layout_picture.setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            // The date dialogs were created in onItemClick with 1 for the issue date and 2 for the
            // expiry date. That same number returns as DIALOG_FLAG and picks which field gets the
            // chosen DATA_REMARK text.
            case 1032://时间选择返回
                item_birth.setTextClickable(true);
                item_date.setTextClickable(true);
                if (handler.getData() != null && !handler.getData().isEmpty() && 1 == handler.getData().getInt("DIALOG_FLAG")) {//签发时间返回
                    item_birth.setTextShow(handler.getData().getString("DATA_REMARK", ""));
                    item_birth.showCorrectly();
                } else if (handler.getData() != null && !handler.getData().isEmpty() && 2 == handler.getData().getInt("DIALOG_FLAG")) {//有效时间返回
                    item_date.setTextShow(handler.getData().getString("DATA_REMARK", ""));
                    item_date.showCorrectly();
                }
                break;

        }
    }

    /**
     * 点击
     */
    @Override
    public void onItemClick(ClickItem clickItem) {
        switch (clickItem.clickViewFlag) {
            // The keyboard is hidden first so it does not cover the date picker.
            case BIRTH://选择签发时间
                Util.keyboardHide(this, item_birth);
                new DateDialog(this, 1, this).showDatePickDialog();
                break;
            case DATE://选择有效时间
                Util.keyboardHide(this, item_date);
                new DateDialog(this, 2, this).showDatePickDialog();
                break;
        }
    }
}
