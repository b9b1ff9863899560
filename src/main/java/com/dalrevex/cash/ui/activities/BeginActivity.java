/*
 * Runs the launch screen. It picks a default app language when none is saved, asks for location
 * and (below API 33) storage permissions, and records a device id and screen metrics before
 * forwarding to an ad page or a login page. Control runs from onCreate through permissions and
 * checkPermissions, then through notice dialogs (onDialog), the system prompt
 * (onRequestPermissionsResult) or the app settings screen (onActivityResult), and ends in
 * myHandler, which does the startup work and navigation. The four boolean flags, permissionFlag
 * and needJump are shared by these callbacks and decide when the flow may continue. Branch
 * sessions are started in onStart and re-initialised in onNewIntent.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.AdPictureInfo;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.services.GetAdPictureService;
import com.dalrevex.cash.services.GetCountryCodeService;
import com.dalrevex.cash.services.GetLanguageService;
import com.dalrevex.cash.services.GetLocationService;
import com.dalrevex.cash.services.SendBranchInfoService;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.BDLocationUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONObject;

/**
 * Implements OnDialogListener so that confirming a NoticeDialog created with this activity as
 * listener comes back into onDialog with the dialog's flag.
 */
public class BeginActivity extends AppCompatActivity implements OnDialogListener {

    /**
     * Each flag marks one permission step as finished, either granted or given up after repeated
     * denials; the common checks send message 0 only when all four are true. extraOk is only ever
     * assigned true.
     */
    private boolean storageOk = true;
    private boolean extraOk = true;
    private boolean locationOk = true;
    private boolean phoneOk = true;

    /**
     * Counts denials of the current single-permission request (codes 0, 2 and 3). The first denial
     * re-prompts and the second makes the step count as done. It is reset when a step completes
     * and at the start of goNext.
     */
    int permissionFlag = 0;
    //存储动态申请的权限
    private List<String> permissionLists = new ArrayList<>();
    //存储需要申请的权限
    private List<String> needRequestPermissions = new ArrayList<>();

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread. handleMessage ignores msg.what, so messages 0 and 1 are handled the same way.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Until APP_LANGUAGE_SETTING is true, the loading dialog stays up and the handler
            // re-checks every 500 ms, so navigation waits for a language to be settled. onDestroy
            // removes these pending messages, which ends the loop.
            if (!PreferencesUtils.getBoolean(BeginActivity.this, "APP_LANGUAGE_SETTING")) {
                LoadingDialog.showDialog(BeginActivity.this);
                myHandler.sendEmptyMessageDelayed(1, 500);
            } else {
                LoadingDialog.closeDialog();
                getLocation();
                // The saved ad-picture values are loaded before GetAdPictureService is started.
                // startService only queues the service, so the status check below uses these
                // stored values. With nothing saved, status is "0".
                AdPictureInfo.getInfo().setVersion(PreferencesUtils.getString(BeginActivity.this, "AD_PICTURE_VERSION", "0"));
                AdPictureInfo.getInfo().setEventStatus(PreferencesUtils.getString(BeginActivity.this, "AD_PICTURE_STATUS", "0"));
                AdPictureInfo.getInfo().setEventUrl(PreferencesUtils.getString(BeginActivity.this, "AD_PICTURE_URL", ""));
                //获取轮播图信息
                startService(new Intent(BeginActivity.this, GetAdPictureService.class));
                //初始化根据百度地图数据
                BDLocationUtil.initLocation();

                startService(new Intent(BeginActivity.this, GetLocationService.class));
                startService(new Intent(BeginActivity.this, GetCountryCodeService.class));
                startService(new Intent(BeginActivity.this, GetLanguageService.class));
                // Screen and version data go into the PhoneInfo singleton and are then persisted
                // under the SAVE_ and versionCode keys.
                PhoneInfo.getPhoneInfo().setStatusBarHeight(PhoneInfoUtil.getStatusHeight(BeginActivity.this));
                PhoneInfo.getPhoneInfo().setWinHeight(PhoneInfoUtil.getWinHeight(BeginActivity.this));
                PhoneInfo.getPhoneInfo().setWinWidth(PhoneInfoUtil.getWinWidth(BeginActivity.this));
                PhoneInfo.getPhoneInfo().setVersionCode(PhoneInfoUtil.getVerCode(BeginActivity.this));
                PhoneInfo.getPhoneInfo().setVersionName(PhoneInfoUtil.getVerName(BeginActivity.this));
                PreferencesUtils.putInt(BeginActivity.this, "SAVE_statusBarHeight", PhoneInfo.getInfo().getStatusBarHeight());
                PreferencesUtils.putInt(BeginActivity.this, "SAVE_winHeight", PhoneInfo.getInfo().getWinHeight());
                PreferencesUtils.putInt(BeginActivity.this, "SAVE_winWidth", PhoneInfo.getInfo().getWinWidth());
                PreferencesUtils.putString(BeginActivity.this, "SAVE_imsi", PhoneInfo.getInfo().getImsi());
                // The value stored as imei is whatever getPhoneImei or phoneImei last set, which
                // comes from getGoogleAdId.
                PreferencesUtils.putString(BeginActivity.this, "SAVE_imei", PhoneInfo.getInfo().getImei());
                PreferencesUtils.putInt(BeginActivity.this, "versionCode", PhoneInfo.getInfo().getVersionCode());
                PreferencesUtils.putString(BeginActivity.this, "SAVE_versionName", PhoneInfo.getInfo().getVersionName());
                // Reads the rendered size of the logo image and name text as reference values.
                // View.getHeight and getWidth return 0 for a view that has not yet been laid out.
                ImageView imageView = findViewById(R.id.img_activity_begin_flag);
                TextView txt_name = findViewById(R.id.tv_activity_begin_name);
                PhoneInfo.getInfo().setTxt_size_18(txt_name.getTextSize());
                PhoneInfo.getPhoneInfo().setHeight_33(imageView.getHeight());
                PhoneInfo.getPhoneInfo().setWidth_50(imageView.getWidth());
                PreferencesUtils.putFloat(BeginActivity.this, "SAVE_txt_size_18", PhoneInfo.getInfo().getTxt_size_18());
                PreferencesUtils.putInt(BeginActivity.this, "SAVE_33Height", PhoneInfo.getInfo().getHeight_33());
                PreferencesUtils.putInt(BeginActivity.this, "SAVE_50Width", PhoneInfo.getInfo().getWidth_50());
                PreferencesUtils.getInt(getApplicationContext(), "guide_flag", 0);

                LogUtil.log("BeginActivity:" + "EventStatus:" + AdPictureInfo.getInfo().getEventStatus());
                // Routing: event status "1" goes to SecondAdActivity. Otherwise LOGIN_FLAG true
                // with LOGIN_TYPE 1 goes to LoginWithFingerActivity, and every other case goes to
                // LoginActivity. Each branch finishes this activity so it is not left on the back
                // stack.
                if ("1".equals(AdPictureInfo.getInfo().getEventStatus())) {
                    Intent intent = new Intent();
                    intent.setClass(BeginActivity.this, SecondAdActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (PreferencesUtils.getBoolean(getApplicationContext(), "LOGIN_FLAG", false)) {
                        if (1 == PreferencesUtils.getInt(getApplicationContext(), "LOGIN_TYPE", 0)) {
                            Intent intent = new Intent();
                            intent.setClass(BeginActivity.this, LoginWithFingerActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(BeginActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(BeginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

        }

    };

    /**
     * Set when a denied permission can no longer show a rationale, which Android reports after a
     * permanent denial. When it is true, confirming notice 1044 opens the app settings screen
     * instead of asking again.
     */
    boolean needJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFull must run before setContentView, because Window.requestFeature is only allowed
        // before content is added.
        LoginOutUtil.clean();
        setFull();
        setContentView(R.layout.activity_begin);

        Util.startXGService(this);
        PreferencesUtils.putBoolean(BeginActivity.this, "DOWNLOAD_APK_FLAG", false);
        // When the launcher starts this activity on top of an existing task (it is not the task
        // root and the intent is MAIN with the LAUNCHER category), it finishes at once. The user
        // then returns to the running task instead of going through the startup flow a second
        // time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Only on a launch with no language preference saved. A Chinese system language switches
        // to traditional Chinese (Taiwan), and English switches to US English and sets change flag
        // 2. Any other language code is passed to GetLanguageService with DATA_TYPE 1.
        if (!PreferencesUtils.getBoolean(this, "APP_LANGUAGE_SETTING")) {
            if (LanguageUtil.isChinese(Locale.getDefault().getLanguage())) {
                LanguageUtil.changeLanguage(this, Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TAIWAN.getCountry(), true);
            } else if ("en".equals(Locale.getDefault().getLanguage())) {//默认语言为英文
                LanguageUtil.changeLanguage(this, Locale.ENGLISH.getLanguage(), Locale.US.getCountry(), true);
                LanguageUtil.setChangeLanguageFlag(2);
            } else {
                String lan = Locale.getDefault().getLanguage();
                startService(new Intent(this, GetLanguageService.class).putExtra("DATA_TYPE", 1)
                        .putExtra("LANGUAGE_SELECT", lan));
            }
        }
        // Cleared here so that the all-flags checks cannot pass before a storage step has
        // completed.
        storageOk = false;
        permissions();
    }

    /**
     * All granted: startup proceeds through myHandler after 2000 ms. Otherwise checkPermissions
     * has already shown notice 1044, and the flow continues in onDialog.
     */
    private void permissions() {
        LogUtil.log("permission");
        initPermissionLists();
        if (checkPermissions()) {
            myHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * Checks storage, then location, then phone state, and stops at the first one that is missing,
     * showing notice 1044, 1042 or 1045 to match. When all three are granted, the device id is
     * read. Below API 23 permissions are granted at install, so all flags are set true. In every
     * case a check 2000 ms later sends message 0 if all flags are true.
     */
    private void goNext() {
        if (Build.VERSION.SDK_INT >= 23) {
            permissionFlag = 0;
            //判断是否有存储权限
            if (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                storageOk = false;
                NoticeDialog dialog = new NoticeDialog(BeginActivity.this, 1044, BeginActivity.this);
                dialog.showDialog(LanguageReadUtil.getString(BeginActivity.this, "permission_notice"));
            } else {
                if (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    locationOk = false;
                    NoticeDialog dialog = new NoticeDialog(BeginActivity.this, 1042, BeginActivity.this);
                    dialog.showDialog(LanguageReadUtil.getString(BeginActivity.this, "permission_notice"));
                } else {
                    if (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        phoneOk = false;
                        NoticeDialog dialog = new NoticeDialog(BeginActivity.this, 1045, BeginActivity.this);
                        dialog.showDialog(LanguageReadUtil.getString(BeginActivity.this, "permission_notice"));
                    } else {
                        phoneImei();
                    }
                }
            }
        } else {
            storageOk = true;
            extraOk = true;
            locationOk = true;
            phoneOk = true;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (storageOk && extraOk && locationOk && phoneOk) {
                    myHandler.sendEmptyMessage(0);
                }
            }
        }, 2000);
    }

    /**
     * 初始化权限集合
     */
    private void initPermissionLists() {
        // Appends on every call; permissions is the only caller, once per onCreate. From API 33
        // only the two location permissions are in the list.
        permissionLists.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionLists.add(Manifest.permission.ACCESS_COARSE_LOCATION);


        if (Build.VERSION.SDK_INT < 33) {
            permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionLists.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 全面屏适配
     */
    private void setFull() {
        // From API 28, content may extend into the display cutout on the short edges. Below that,
        // the title bar is removed and the window is made fullscreen.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        // Content is laid out behind the system bars with stable insets, and the navigation bar is
        // hidden.
        int option =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;//隐藏导航栏
        BeginActivity.this.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    /**
     * Rebuilds the list of missing permissions and clears needJump on every call. With nothing
     * missing, it fetches the device id and returns true. Otherwise it shows notice 1044 and
     * returns false, and the actual request is made only when that notice is confirmed.
     */
    private boolean checkPermissions() {
        needRequestPermissions.clear();
        needJump = false;
        for (String permission : permissionLists) {
            boolean flag = false;
            //如果当前权限请求授权了则跳过
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                flag = true;
            }

            // Only logs; the rationale state here does not change needJump, which only onRequest
            // sets.
            if (flag && !ActivityCompat.shouldShowRequestPermissionRationale(BeginActivity.this, permission)) {
                LogUtil.log("neeJump1=" + permission);
            }

            //如果需要申请权限
            if (flag) {
                //将需要申请的权限添加到集合中
                needRequestPermissions.add(permission);
                LogUtil.log(permission);
            } else {
                LogUtil.log("permission=" + 0);
            }
        }
        //如果集合为空，则不需要申请权限
        if (needRequestPermissions == null || needRequestPermissions.isEmpty() || needRequestPermissions.size() == 0) {
            getPhoneImei();
            return true;
        }
        NoticeDialog dialog = new NoticeDialog(this, 1044, this);
        dialog.showDialog(LanguageReadUtil.getString(this, "permission_notice"));
        return false;
    }

    /**
     * toArray fills the presized array with the missing permissions. The result comes back with
     * code 1043 and is handled by onRequest.
     */
    private void toRequestPermissions() {
        String[] permissions = new String[needRequestPermissions.size()];
        ActivityCompat.requestPermissions(this, needRequestPermissions.toArray(permissions), 1043);
    }

    /**
     * If reading the id throws, the imei is cleared and the read is retried once. An exception
     * from the retry is not caught here.
     */
    private void getPhoneImei() {
        try {
            PhoneInfo.getPhoneInfo().setImei(getGoogleAdId(this));
            LogUtil.log("android_id1", PhoneInfo.getPhoneInfo().getImei());
            LogUtil.log("android_id2", PhoneInfo.getPhoneInfo().getImsi());
        } catch (Exception e) {
            PhoneInfo.getPhoneInfo().setImei("");
            PhoneInfo.getPhoneInfo().setImei(getGoogleAdId(this));
            LogUtil.log("android_id3", PhoneInfo.getPhoneInfo().getImei());
            LogUtil.log("android_id4", PhoneInfo.getPhoneInfo().getImsi());
        }
    }

    /**
     * Returns true once the id is recorded. From API 23, without READ_PHONE_STATE it sets phoneOk
     * false, requests that permission with code 3 and returns false, and the result is handled in
     * onRequestPermissionsResult. The value stored as imei comes from getGoogleAdId, not from
     * telephony.
     */
    private boolean phoneImei() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            phoneOk = false;
            ActivityCompat.requestPermissions(BeginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
            return false;
        } else {
            try {
                PhoneInfo.getPhoneInfo().setImei(getGoogleAdId(this));
                LogUtil.log("android_id5", PhoneInfo.getPhoneInfo().getImei());
                LogUtil.log("android_id6", PhoneInfo.getPhoneInfo().getImsi());
            } catch (Exception e) {
                PhoneInfo.getPhoneInfo().setImei("");
                PhoneInfo.getPhoneInfo().setImei(getGoogleAdId(this));
                LogUtil.log("android_id7", PhoneInfo.getPhoneInfo().getImei());
                LogUtil.log("android_id8", PhoneInfo.getPhoneInfo().getImsi());
            }
            return true;
        }
    }

    /**
     * Order of sources: the cached android_id preference, then Settings.Secure.ANDROID_ID, then a
     * generated value made of a fixed prefix, the formatted system time and 8 random characters.
     * Whatever is chosen is saved, so later calls return the same id until the preference is
     * cleared.
     */
    public String getGoogleAdId(Context context) {
        String ANDROID_ID = PreferencesUtils.getString(context, "android_id", "");
        if (StringUtil.isEmpty(ANDROID_ID)) {
            try {
                ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (StringUtil.isEmpty(ANDROID_ID)) {
                    // Also covers a platform call that returns null or empty, as judged by
                    // StringUtil.isEmpty.
                    ANDROID_ID = "Union.cash" + DateUtil.getSystemFormatTime() + RandomUtil.getRandomString(8);
                }
            } catch (Exception e) {
                ANDROID_ID = "Union.cash" + DateUtil.getSystemFormatTime() + RandomUtil.getRandomString(8);
            }
            PreferencesUtils.putString(context, "android_id", ANDROID_ID);
        }
        LogUtil.log("android_id9", ANDROID_ID);
        return ANDROID_ID;
    }

    /**
     * 申请结果回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求的结果
     */
    private void onRequest(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 1043, the batch request from toRequestPermissions. Other codes fall
        // through to the branches in onRequestPermissionsResult.
        LogUtil.log("permissions=" + Arrays.toString(permissions));
        LogUtil.log("grantResults=" + Arrays.toString(grantResults));

        if (requestCode == 1043) {
            LogUtil.log("grantResults=" + grantResults.length);
            boolean isAllEnable = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    isAllEnable = false;
                }

                // A denied permission for which no rationale may be shown is treated as
                // permanently denied. The next confirmation of notice 1044 then opens the settings
                // screen.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(BeginActivity.this, permissions[i])) {
                    LogUtil.log("needJump=" + permissions[i]);
                    needJump = true;
                }

            }
            // Example: results [GRANTED, GRANTED] read the id and start myHandler, while [GRANTED,
            // DENIED] show notice 1044 again. An empty results array, as when a request is
            // interrupted, leaves isAllEnable true and proceeds.
            if (isAllEnable) {
                getPhoneImei();
                myHandler.sendEmptyMessage(0);
            } else {
                NoticeDialog dialog = new NoticeDialog(this, 1044, this);
                dialog.showDialog(LanguageReadUtil.getString(this, "permission_notice"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // onRequest runs first for code 1043. The blocks below handle the single-permission codes
        // 0, 2 and 3, so each result is handled by only one path.
        onRequest(requestCode, permissions, grantResults);

        // Example for storage: a first denial sets permissionFlag to 1 and shows the storage
        // notice again. A second denial reaches 2, marks storage done, resets the counter and
        // moves on to the location check, then the phone check.
        if (requestCode == 0) {//存储权限
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionFlag++;
                if (permissionFlag >= 2) {
                    storageOk = true;
                    permissionFlag = 0;
                    if (checkLocationPermission()) {
                        locationOk = true;
                        if (phoneImei()) {
                            phoneOk = true;
                        }
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(BeginActivity.this, 1044, this);
                    dialog.showDialog(LanguageReadUtil.getString(BeginActivity.this, "permission_store_notice"));
                }
            } else {
                // Reached on a grant, an empty result, or when the permission is found granted
                // anyway. Storage is marked done and the location and phone steps follow in order.
                storageOk = true;
                permissionFlag = 0;
                if (checkLocationPermission()) {
                    locationOk = true;
                    if (phoneImei()) {
                        phoneOk = true;
                    }
                }
            }
        }

        // Same two-denial rule for location. Because checkLocationPermission requests both
        // location permissions together, only the first result is tested, and then both are
        // re-checked directly.
        if (requestCode == 2) {//定位权限
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                permissionFlag++;
                if (permissionFlag >= 2) {
                    locationOk = true;
                    permissionFlag = 0;
                    if (phoneImei()) {
                        phoneOk = true;
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(BeginActivity.this, 1042, this);
                    dialog.showDialog(LanguageReadUtil.getString(BeginActivity.this, "permission_location_notice"));
                }
            } else {
                locationOk = true;
                permissionFlag = 0;
                if (phoneImei()) {
                    phoneOk = true;
                }
            }
        }

        // On a first phone-state denial, phoneImei is called again, which re-requests code 3. On
        // the second denial the step is marked done and the id is still recorded through
        // getGoogleAdId.
        if (requestCode == 3) {//读取电话权限
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionFlag++;
                if (permissionFlag >= 2) {
                    phoneOk = true;
                    permissionFlag = 0;
                    PhoneInfo.getPhoneInfo().setImei(getGoogleAdId(this));
                } else {
                    if (phoneImei()) {
                        phoneOk = true;
                    }
                }
            } else {
                if (phoneImei()) {
                    phoneOk = true;
                }
            }
        }

        // Common exit for every request code. Startup continues only when all four steps are
        // marked done.
        if (storageOk && extraOk && locationOk && phoneOk) {
            myHandler.sendEmptyMessage(0);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDialog(Message message) {
        // Only messages with what 1028 are handled, and they are dispatched on the DIALOG_FLAG of
        // the confirmed notice.
        if (message.what == 1028) {
            if (1044 == message.getData().getInt("DIALOG_FLAG", 0)) {
                // After a permanent denial, the app's details page in system settings is opened.
                // Its return arrives in onActivityResult as code 1042.
                if (needJump) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 1042);
                } else {
                    toRequestPermissions();
                }
            } else if (1045 == message.getData().getInt("DIALOG_FLAG", 0)) {//电话权限
                if (phoneImei()) {
                    phoneOk = true;
                    myHandler.sendEmptyMessage(0);
                }
            } else if (1042 == message.getData().getInt("DIALOG_FLAG", 0)) {//定位权限
                if (checkLocationPermission() && phoneImei()) {
                    phoneOk = true;
                    myHandler.sendEmptyMessage(0);
                }
            } else if (1043 == message.getData().getInt("DIALOG_FLAG", 0)) {//动态权限授权
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1042);
            }
        }
    }

    @Override
    public Resources getResources() {
        try {
            // The AutoSize density adjustment is applied every time resources are fetched. Any
            // exception from it is ignored, so resource lookups still succeed.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }

        return super.getResources();
    }

    /**
     * Returns true and fetches the location when both location permissions are granted or below
     * API 23. Otherwise it clears locationOk, requests both permissions with code 2 and returns
     * false.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                locationOk = false;
                ActivityCompat.requestPermissions(BeginActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                return false;
            } else {
                getLocation();
                locationOk = true;
                return true;
            }
        } else {
            getLocation();
            return true;
        }

    }

    /**
     * Returns true when storage write permission is granted or below API 23. Otherwise it clears
     * storageOk and requests the permission with code 0, whose result is handled in
     * onRequestPermissionsResult.
     */
    private boolean checkStorePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BeginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                storageOk = false;
                ActivityCompat.requestPermissions(BeginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            }
            storageOk = true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops pending myHandler messages, including the 500 ms language poll, so navigation and
        // view lookups do not run after the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After returning from the settings screen, the missing permissions are rebuilt. If none
        // remain, message 1 starts the same startup path as message 0. Otherwise notice 1044 is
        // shown again.
        switch (requestCode) {
            case 1042:
                if (checkPermissions()) {
                    myHandler.sendEmptyMessage(1);
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * A fix of exactly (0, 0), or coordinates whose text contains "4.9E", counts as no fix. The
     * last saved coordinates are used instead, and a new request is made if those are unusable
     * too. A good fix is saved as floats for later launches.
     */
    private void getLocation() {
        LocationUtil.getInstance(this).getLngAndLat();
        LogUtil.log("LocationUtil");

        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(this, "GPS_LATITUDE1", 0));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(this, "GPS_LONGITUDE1", 0));
            if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
                LocationUtil.getInstance(this).getLngAndLat();
            }
        } else {
            // Stored as float, so precision is lower than the double values held in PhoneInfo.
            PreferencesUtils.putFloat(this, "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(this, "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
        }

    }


    //Branch


    @Override
    protected void onStart() {
        super.onStart();
        // Starts a Branch session with the launch intent's data. The universal-object listener
        // only logs. The JSON listener Base64-encodes any referring parameters and passes them to
        // SendBranchInfoService under DATA_data.
        Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(@Nullable BranchUniversalObject branchUniversalObject, @Nullable LinkProperties linkProperties, @Nullable BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    Log.e("BranchSDK_Tester", "branch init complete!");
                    if (branchUniversalObject != null) {
                        Log.e("BranchSDK_Tester", "title " + branchUniversalObject.getTitle());
                        Log.e("BranchSDK_Tester", "CanonicalIdentifier " + branchUniversalObject.getCanonicalIdentifier());
                        Log.e("BranchSDK_Tester", "metadata " + branchUniversalObject.getContentMetadata().convertToJson());
                    }
                    if (linkProperties != null) {
                        Log.e("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                        Log.e("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
                    }
                }
            }
        }).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                LogUtil.log("Branch" + ":onInitFinished");
                if (referringParams != null) {
                    LogUtil.log("Branch" + " callback:" + referringParams.toString());
                    startService(new Intent(BeginActivity.this, SendBranchInfoService.class).putExtra("DATA_data", Util.base64Encode(referringParams.toString())));
                }
                if (error != null) {
                    LogUtil.log("BranchSDK_Tester", error.getMessage());
                } else if (referringParams != null) {
                    LogUtil.log("BranchSDK_Tester", referringParams.toString());
                }
            }
        }).withData(this.getIntent().getData()).init();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, and reInit re-runs the
        // Branch session for it; the callback only logs.
        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", error.getMessage());
                } else if (referringParams != null) {
                    Log.e("BranchSDK_Tester", referringParams.toString());
                }
            }
        }).reInit();
    }

}
