/*
 * Collects a passport number, issue and expiry dates and a photo of the passport's main page, and
 * submits them in two steps. First the picture in img_picture is uploaded through
 * PictureUpdateUtil; only when onUpdateCallback reports 1060 does sendPassportInfo post the text
 * fields with request code 1024, handled in onPostGet. Data held in the UserInfo singleton decides
 * at start whether the form is blank, prefilled and editable, or read-only. pictureFlag records
 * whether a picture is ready to submit. A picture is chosen by passing the camera permission
 * check, then a selection dialog, then a preview screen whose result 1056 loads the image.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.OpenCameraOrPictureUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own listener for clicks, HTTP replies, upload results, picked Uris, dialog
 * closes and item clicks, so every flow returns to one of its callbacks.
 */
public class OpenAccountPassportActivity extends BaseActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>, OnDialogListener, OnItemClickListener {
    InputItemLayout item_number;
    TextItemLayout item_issue, item_date;
    ImageView img_picture, img_picture_camera, img_picture_status;
    TextView tv_passport, tv_picture_error;
    Button btn_sure;
    RelativeLayout layout_picture;
    /**
     * Created lazily in openCamera or onActivityResult, and reused so that result 1049 reaches the
     * instance that handled the picking.
     */
    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    /**
     * True once img_picture holds a picture that may be submitted. It is set by a stored URL or a
     * confirmed preview, and cleared when the stored picture has status "2"; isCanNext refuses to
     * submit while it is false.
     */
    boolean pictureFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_passport);
        setTitle(LanguageReadUtil.getString(this, "passport_info"));
        showActionLeft();

        item_number = (InputItemLayout) findViewById(R.id.item_activity_my_info_passport_number);
        item_issue = (TextItemLayout) findViewById(R.id.item_activity_my_info_passport_issue);
        item_date = (TextItemLayout) findViewById(R.id.item_activity_my_info_passport_expiration);
        img_picture = (ImageView) findViewById(R.id.iv_myInfo4LegalPassPort_img);
        layout_picture = (RelativeLayout) findViewById(R.id.rl_myInfo4LegalPassPort);
        img_picture_camera = (ImageView) findViewById(R.id.iv_myInfo4LegalPassPort_img_d);
        img_picture_status = (ImageView) findViewById(R.id.iv_myInfo4LegalPassPort_img_error);
        tv_picture_error = (TextView) findViewById(R.id.tv_myInfo4LegalPassPort_img_error);
        tv_passport = (TextView) findViewById(R.id.tv_myInfo4LegalPassPort_title);
        btn_sure = (Button) findViewById(R.id.tv_myInfo4LegalPassPort_submit);

        setInitText();
        addTextWatcher();
        initView();
    }

    private void setInitText() {
        tv_passport.setText(LanguageReadUtil.getString(this, "passport_homepage"));
        item_number.setHint(LanguageReadUtil.getString(this, "passport_number"));
        item_issue.setTextHint(LanguageReadUtil.getString(this, "passport_issue_date"));
        item_date.setTextHint(LanguageReadUtil.getString(this, "id_card_expiration_date"));
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_submit"));
    }

    private void initView() {
        // With no FkStatus stored, the fields stay empty and every control is enabled; otherwise
        // the stored values are shown and FkStatus decides whether they can be changed.
        if (StringUtil.isEmpty(UserInfo.getInfo().getPassportFkStatus())) {
            setClickLister(true);
        } else {
            // Caps the decoded image at 1000x1000 and caches the transformed resource on disk; the
            // same options are used for the picked picture in onActivityResult.
            RequestOptions ro = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (!StringUtil.isEmpty(UserInfo.getInfo().getPassportUrl())) {
                // A stored picture URL counts as an acceptable picture, unless the status check
                // below clears it again.
                pictureFlag = true;
                img_picture_camera.setVisibility(View.GONE);
                tv_picture_error.setVisibility(View.INVISIBLE);
                Glide.with(this).load(UserInfo.getInfo().getPassportUrl()).apply(ro).into(img_picture);
            }
            // Status "2" marks the stored picture as rejected. pictureFlag is reset so a new one
            // must be picked, the error icon is shown, and the server's message is shown when it
            // is present.
            if ("2".equals(UserInfo.getInfo().getPassportStatus())) {
                pictureFlag = false;
                img_picture_status.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(UserInfo.getInfo().getPassportStatusMsg())) {
                    tv_picture_error.setText(UserInfo.getInfo().getPassportStatusMsg());
                    tv_picture_error.setVisibility(View.VISIBLE);
                }
            }
            item_issue.setTextShow(UserInfo.getInfo().getPassportIssueDate());
            item_date.setTextShow(UserInfo.getInfo().getPassportExpireDate());
            // Show only the first and last two characters of the stored passport number
            String passportNo = StringUtil.isEmpty(UserInfo.getInfo().getPassportNo()) || UserInfo.getInfo().getPassportNo().length() <= 2 ?
                    UserInfo.getInfo().getPassportNo() : UserInfo.getInfo().getPassportNo().substring(0, 2) + "*** *** ***" + UserInfo.getInfo().getPassportNo().substring(UserInfo.getInfo().getPassportNo().length() - 2);
            // For example "AB123456" is shown as "AB*** *** ***56"; the "*** *** ***" marker is
            // what sendPassportInfo and onPostGet look for to send and keep the full stored number
            // instead.
            item_number.setEditText(passportNo);
            // Only FkStatus "2" reopens a prefilled form for editing; any other non-empty value
            // leaves it read-only.
            if ("2".equals(UserInfo.getInfo().getPassportFkStatus())) {
                // Clear the masked number once the user starts editing it
                item_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            item_number.setEditText("");
                            // The listener removes itself after the first focus, so later focus
                            // changes don't wipe what the user has typed.
                            item_number.setOnFocusChangeListener(null);
                        }
                    }
                });
                setClickLister(true);
            } else {
                setClickLister(false);
            }
        }
    }

    /**
     * When true, wires the picture area, both date items (flags START and DATE, routed to
     * onItemClick) and the submit button to this activity. When false, makes them unclickable,
     * hides submit and stops the number field taking focus, which gives the read-only view used
     * after a successful submit.
     */
    private void setClickLister(boolean isEnable) {
        if (isEnable) {
            layout_picture.setOnClickListener(this);
            item_issue.setTextOnClick(ClickItem.ClickViewFlag.START, this);
            item_date.setTextOnClick(ClickItem.ClickViewFlag.DATE, this);
            btn_sure.setVisibility(View.VISIBLE);
            btn_sure.setOnClickListener(this);
            item_number.setEnabled(true);
        } else {
            layout_picture.setClickable(false);
            item_issue.setClickable(false);
            item_date.setClickable(false);
            btn_sure.setClickable(false);
            btn_sure.setVisibility(View.GONE);
            item_number.setFocusable(false);
        }
    }

    private void addTextWatcher() {
        item_number.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "   " gets the hint state, not the
                // correct state.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    item_number.showCorrectly();
                } else {
                    item_number.hintCorrectly();
                }
            }
        });
    }

    /**
     * Returns true when the camera can be used at once. Otherwise it asks for permission under
     * code 1044 and returns false, and the flow resumes in onRequestPermissionsResult.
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
                // onClick made the picture area unclickable before asking, so it is re-enabled
                // here whatever the answer; the picker opens only if permission is now granted.
                layout_picture.setClickable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (checkPermission == PackageManager.PERMISSION_GRANTED) {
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
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        // The dialog gets the shared util, so a camera or gallery result comes back through
        // onActivityResult 1049 and a picked Uri through onReceiveValue.
        SelectUpdateTypeDialog dialog = new SelectUpdateTypeDialog(this, this);
        dialog.showChooseNumDialog(this, openCameraOrPictureUtil, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the picture area after returning from the camera, gallery or preview, since
        // onClick disabled it when it was tapped.
        layout_picture.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first to block double taps. Submit is re-enabled on failed
        // validation or in onUpdateCallback. The picture area is re-enabled by onResume, the
        // permission result, result 1049 or dialog 1030.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_myInfo4LegalPassPort_submit:
                if (isCanNext()) {
                    // Uploads whatever drawable img_picture currently shows; the text fields are
                    // sent only after the upload callback succeeds.
                    updatePicture(img_picture, 3);
                } else {
                    v.setClickable(true);
                }
                break;
            case R.id.rl_myInfo4LegalPassPort:
                if (checkPermissions()) {
                    openCamera();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks run in the order picture, number, issue date, expiry date and stop at the first
     * failure, so only one error is marked at a time.
     */
    private boolean isCanNext() {
        if (!pictureFlag) {
            tv_picture_error.setVisibility(View.VISIBLE);
            tv_picture_error.setText(LanguageReadUtil.getString(this, "passport_homepage_picture_no"));
            return false;
        }
        if (!item_number.isFlag()) {
            item_number.setError();
            return false;
        }
        if (!item_issue.isFlag()) {
            item_issue.setError();
            return false;
        }
        if (!item_date.isFlag()) {
            item_date.setError();
            return false;
        }
        return true;
    }

    @Override
    public void onReceiveValue(Uri value) {
        // A null Uri means nothing was picked and is ignored; otherwise the preview screen gets it
        // under DATA_PATH_1 with DATA_TYPE 2 and answers with request code 1056.
        if (value != null) {
            Intent intent = new Intent(this, OpenAccountPictureShowActivity.class);
            intent.putExtra("DATA_TYPE", 2);
            intent.putExtra("DATA_PATH_1", value);
            startActivityForResult(intent, 1056);
        }
    }

    private void updatePicture(ImageView img, int id) {
        // The loading dialog stays open through both the upload and the info request; it is closed
        // on upload failure 1058 or in onPostGet.
        LoadingDialog.showDialog(this);
        PictureUpdateUtil.uploadPicture(id, img.getDrawable(), "jpeg", "", this);
    }

    private void sendPassportInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        // An unchanged masked number is replaced by the stored full number
        map.put("passportCode", item_number.getEditText().contains("*** *** ***") ? UserInfo.getInfo().getPassportNo() : item_number.getEditText());
        map.put("issueDate", item_issue.getTextShow());
        map.put("expiryDate", item_date.getTextShow());
        // Request code 1024 is the value onPostGet switches on for this reply.
        HttpConnect.sendOpenAccountBaseInfo(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
    }

    @Override
    public void onUpdateCallback(int code, Message msg) {
        // Submit is re-enabled for either outcome; 1060 goes on to sending the fields, while 1058
        // ends the attempt with a notice.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        if (msg.what == 1060) {
            sendPassportInfo();
        } else if (msg.what == 1058) {
            LoadingDialog.closeDialog();
            String msgFlag = (String) msg.obj;
            NoticeDialog noticeDialog = new NoticeDialog(this);
            // An empty error gets the generic retry text; texts containing "Failed to connect" or
            // "Time_out" become the network error text; any other text is shown as received.
            if (StringUtil.isEmpty(msgFlag)) {
                msgFlag = LanguageReadUtil.getString(this, "update_picture_again");
            } else if (msgFlag.contains("Failed to connect") || msgFlag.contains("Time_out")) {
                msgFlag = LanguageReadUtil.getString(this, "http_connect_net_error");
            }
            noticeDialog.showDialog(msgFlag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1056:
                if (resultCode == RESULT_OK) {
                    RequestOptions ro = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    // The preview screen returns the confirmed picture Uri in the DATA_TYPE_1
                    // extra.
                    Bundle bundle = data.getExtras();
                    Uri file = bundle.getParcelable("DATA_TYPE_1");
                    Glide.with(this).load(file).apply(ro).into(img_picture);
                    // A newly confirmed picture replaces any rejected one, so the error text and
                    // status icon are hidden and submit validation can pass.
                    pictureFlag = true;
                    tv_picture_error.setVisibility(View.INVISIBLE);
                    img_picture_camera.setVisibility(View.GONE);
                    img_picture_status.setVisibility(View.GONE);
                }
                break;
            case 1049:
                // Re-enabled whether the capture succeeded or was cancelled, since a cancelled
                // result is not passed on.
                layout_picture.setClickable(true);
                if (resultCode == RESULT_OK) {
                    // Only successful results are passed on to the util created in openCamera,
                    // or to a new one if the screen was recreated meanwhile.
                    if (openCameraOrPictureUtil == null) {
                        openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                    }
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
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // getInt defaults to 0 when the flag is missing, so a notice without a flag
                // matches no branch and only the back button is restored.
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    // ActivityManager's tracked screens are closed so back from login doesn't
                    // return into the logged-out flow.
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
            case 1032:
                // Both date items are re-enabled on every date-dialog message. A null or empty
                // bundle leaves the text unchanged. Flag 1 or 2 matches the value given to
                // DateDialog in onItemClick, and DATA_REMARK holds the chosen date text.
                item_issue.setTextClickable(true);
                item_date.setTextClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG")) {
                        item_issue.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                        item_issue.showCorrectly();
                    } else if (2 == msg.getData().getInt("DIALOG_FLAG")) {
                        item_date.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                        item_date.showCorrectly();
                    }
                }
                break;
            case 1030:
                layout_picture.setClickable(true);
                layout_picture.setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the screen has started finishing are dropped, so no dialog is
        // shown on a closing window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "update_picture_again"));
                        } else if ("00".equals(resultMap.get("code"))) {
                            setClickLister(false);
                            UserInfo.getInfo().setPassportFkStatus("0");
                            UserInfo.getInfo().setPassportExpireDate(item_date.getTextShow());
                            UserInfo.getInfo().setPassportIssueDate(item_issue.getTextShow());
                            // Same masked-number substitution as sendPassportInfo, so UserInfo
                            // keeps the full number, not the masked text.
                            UserInfo.getInfo().setPassportNo(item_number.getEditText().contains("*** *** ***") ? UserInfo.getInfo().getPassportNo() : item_number.getEditText());
                            UserInfo.getInfo().setPassportStatus("0");
                            UserInfo.getInfo().setUserInfoChangFlag(3);
                            // This notice carries flag 1052, so closing it reaches onDialog 1028
                            // and finishes the screen.
                            new NoticeDialog(this, 1052, this).showSuccessDialog(LanguageReadUtil.getString(this, "passport_update_success"));
                        } else if ("98".equals(resultMap.get("code"))) {
                            // The application-wide flag lets only one session notice appear; while
                            // it is set, further "98" or "99" replies show nothing.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(resultMap.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                            }
                        } else {
                            // Any other code shows the server's msg, or the generic retry text
                            // when msg is empty.
                            new NoticeDialog(this).showDialog(
                                    StringUtil.isEmpty((String) resultMap.get("msg")) ?
                                            LanguageReadUtil.getString(this, "update_picture_again") :
                                            (String) resultMap.get("msg"));
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
                        // For HTTP_FLAG_EXCEPTION the raw http_message is shown as it is.
                        new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(ClickItem clickItem) {
        // The keyboard is hidden before the picker opens. START opens the issue date picker with
        // flag 1 and DATE the expiry picker with flag 2; the chosen date returns in onDialog case
        // 1032.
        switch (clickItem.clickViewFlag) {
            case START:
                Util.keyboardHide(this, item_issue);
                new DateDialog(this, 1, this).showDatePickDialog();
                break;
            case DATE:
                Util.keyboardHide(this, item_date);
                new DateDialog(this, 2, this).showDatePickDialog();
                break;
            default:
                break;
        }
    }
}
