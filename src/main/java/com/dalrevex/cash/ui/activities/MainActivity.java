/*
 * Hosts the app's main screen, a three-tab bar, and links it to the shared user state, the network
 * layer and notice dialogs. onCreate builds the tabs, watches the UserInfo change flags so that
 * background refresh services start when they rise, and requests account info. The HttpConnect
 * reply comes back through onPostGet, matched by the request code passed with the call. Error
 * replies and the back key open NoticeDialogs tagged with a flag id, and onDialog reads that flag
 * back to open card records, return to a login or start screen, or exit the application.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;
import androidx.lifecycle.Observer;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnFragmentChangeListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.services.GetAccountService;
import com.dalrevex.cash.services.GetMessagesService;
import com.dalrevex.cash.services.GetUserInfoService;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.fragments.MainCardFragment;
import com.dalrevex.cash.ui.fragments.MainFragment;
import com.dalrevex.cash.ui.fragments.MainUserFragment;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;

import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends BaseNoActionBarActivity implements View.OnClickListener, OnFragmentChangeListener, OnDialogListener, OnHttpConnectListener {
    /**
     * Set once in initTabHost and read again by the tab-change listener to recolour every tab
     * label.
     */
    FragmentTabHost myTabhost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.setChangeLanguageFlag(0);
        setContentView(R.layout.activity_main);
        initTabHost();
        // The observers are registered before the account request is sent, so a flag raised while
        // the request is running is still seen.
        setUserInfoChange();
        getAccountInfo();
    }

    /**
     * Shows the loading dialog before the request; case 1024 in onPostGet closes it, so the code
     * passed here and the case label must stay equal.
     */
    private void getAccountInfo() {
        LoadingDialog.showDialog(MainActivity.this);
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    /**
     * 获取地址审核信息
     */
    private void checkUserAddress(){
        // Sends request code 1052; case 1052 in onPostGet closes this loading dialog and, if a
        // card address was refused, shows a dialog tagged 1034.
        LoadingDialog.showDialog(MainActivity.this);
        HttpConnect.cardCheckAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1052);
    }

    /**
     * 监听用户信息及余额信息是否有变化
     */
    private void setUserInfoChange(){
        // The message service is started once, when the screen is created, whatever the flags
        // hold.
        startService(new Intent().setClass(MainActivity.this, GetMessagesService.class));
        Observer<Integer> getUserInfoChang = new Observer<Integer>() {
            @Override
            public void onChanged(Integer aChar) {
                // Only values above 1 trigger a refresh: a flag of 1 does nothing, while 2 starts
                // GetUserInfoService.
                if (aChar > 1) {
                    LogUtil.log("UserInfo.getInfo().getUserInfoChangFlag");
                    startService(new Intent().setClass(MainActivity.this, GetUserInfoService.class));
                }
            }
        };
        Observer<Integer> getAccountChang = new Observer<Integer>() {
            @Override
            public void onChanged(Integer aChar) {
                if (aChar > 1) {
                    LogUtil.log("UserInfo.getInfo().getAccountChang");
                    startService(new Intent().setClass(MainActivity.this, GetAccountService.class));
                }
            }
        };
        // Observing with the activity as lifecycle owner ties both observers to this screen, so
        // they stop when it is destroyed.
        UserInfo.getInfo().getAccountChangFlag().observe(this, getAccountChang);
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, getUserInfoChang);
    }

    /**
     * 初始化底部菜单栏
     */
    private void initTabHost() {
        setBaseLanguage();
        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // 获得Tabs的Spec
        TabHost.TabSpec[] mSpec = new TabHost.TabSpec[3];
        // 设置Tab的索引及名称
        mSpec[0] = myTabhost.newTabSpec(String.valueOf(0));
        // 设置Tab的指示器外观
        mSpec[0].setIndicator(prepareTabView(MainActivity.this, R.drawable.draw_main_tab_home_icon, LanguageReadUtil.getString(MainActivity.this, "main_home")));
        // 设置Tab的内容视图
        myTabhost.addTab(mSpec[0], MainFragment.class, null);

        // 设置另一个Tab的索引及名称
        mSpec[1] = myTabhost.newTabSpec(String.valueOf(1));
        mSpec[1].setIndicator(prepareTabView(MainActivity.this, R.drawable.draw_main_tab_card_icon, LanguageReadUtil.getString(MainActivity.this, "main_card")));
        myTabhost.addTab(mSpec[1], MainCardFragment.class, null);

        // Tab ids are the strings "0", "1" and "2", equal to each tab's position, which the change
        // listener below depends on.
        mSpec[2] = myTabhost.newTabSpec(String.valueOf(2));
        mSpec[2].setIndicator(prepareTabView(MainActivity.this, R.drawable.draw_main_tab_account_icon, LanguageReadUtil.getString(MainActivity.this, "main_account")));
        myTabhost.addTab(mSpec[2], MainUserFragment.class, null);

        // Recolours all labels on every switch: for tabId "1", child 1 turns blue and children 0
        // and 2 turn gray.
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
                    TextView textView = myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_name);
                    // Integer.valueOf throws on an id that is not a number, so new tabs must keep
                    // numeric ids.
                    if (i == Integer.valueOf(tabId)) {
                        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_5f));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.gray_be));
                    }
                }
            }
        });
    }

    /**
     * 设置底部tab的内容
     * @param context     上下文对象
     * @param icon        图片
     * @param text        文字
     */
    private View prepareTabView(Context context, int icon, String text) {
        // Each label is inflated with no parent; the tab host attaches it when the spec is added.
        setBaseLanguage();
        View view = LayoutInflater.from(context).inflate(R.layout.tab_main_label, null);
        ((ImageView) view.findViewById(R.id.img_tab_main_label_icon)).setImageResource(icon);
        TextView textView  = view.findViewById(R.id.tv_name);
        textView.setText(text);
        // Only the home label starts blue, because the change listener runs only on a later switch
        // and tab 0 is the one shown first.
        if (LanguageReadUtil.getString(MainActivity.this, "main_home") == text) {
            textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_5f));
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves this screen directly; it asks for confirmation through a dialog tagged
        // 1028.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            new NoticeDialog(MainActivity.this, 1028, this).showDialog(LanguageReadUtil.getString(MainActivity.this, "main_user_login_out_notice"),
                    LanguageReadUtil.getString(MainActivity.this, "universal_cancel"), LanguageReadUtil.getString(MainActivity.this, "main_user_exit"));
            // Returning true consumes the key, so the default finish of the activity does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only message code 1028 is handled; inside it, the DIALOG_FLAG set when each dialog was built
     * picks the action.
     */
    @Override
    public void onDialog(Message msg) {
        // The DIALOG_FLAG values below are the ids this class gives its NoticeDialogs: 1034 for
        // the address refusal, 1028 for the back-key exit, 1026 for login elsewhere and 1027
        // for an expired session.
        switch (msg.what) {
            case 1028:
                if (1034 == msg.getData().getInt("DIALOG_FLAG")) {       //地址审核失败后的提示框
                    startActivity(new Intent().setClass(MainActivity.this, CardOrderRecordsListActivity.class));
                } else if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {   //退出程序
                    LoginOutUtil.clean();
                    // Finishing this screen and then calling exitApplication closes the app after
                    // the user data has been cleared.
                    MainActivity.this.finish();
                    ActivityManager.getInstance().exitApplication();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {   //被异地登录
                    LoginOutUtil.clean();
                    startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
                    // closeList runs after the login screen is started, so the new login screen is
                    // launched before the other listed screens are closed.
                    ActivityManager.getInstance().closeList();
                    MainActivity.this.finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // For an expired session the app goes back to BeginActivity, not
                    // LoginActivity, after the user data is cleared.
                    startActivity(new Intent().setClass(MainActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    MainActivity.this.finish();
                }
                break;
        }
    }


    @Override
    public void onChange(Message message) {

    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the user has left; showing a dialog on a finishing or destroyed
        // activity would fail, so they are dropped.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        Map<String, Object> map;
        switch (msg.what) {
            case 1024:   //请求账户信息
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getUserInfoResult(HttpConnectResult.getResult(msg.getData()));
                // On "00" nothing more is done here; account changes reach the screen through the
                // UserInfo flags and services.
                if ("00".equals(map.get("code"))) {
                } else if ("98".equals(map.get("code"))) {
                    // The shared flag in MyApplication lets only one login-expired or
                    // login-elsewhere dialog show at a time, even when several replies report it.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MainActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(MainActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) { //被异地登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MainActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(MainActivity.this, "http_connect_login_other"));
                    }
                } else {
                    // Any other code shows the server's own msg text in a plain dialog with no
                    // flag, so closing it triggers no action.
                    new NoticeDialog(MainActivity.this).showDialog((String) map.get("msg"));
                }
                break;
            case 1052:        //地址审核
                LoadingDialog.closeDialog();
                // This reply is read with the generic getResult, not getUserInfoResult, so codes
                // 98 and 99 get no special handling here.
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    // The inner data map replaces the outer one, so code is no longer readable
                    // after this line.
                    map = (Map<String, Object>) map.get("data");
                    // isRefuse is compared as the string "1"; any other value, including a missing
                    // key, shows nothing.
                    if ("1".equals(map.get("isRefuse"))) {     //判断是否有被拒绝的卡
                        //不成功
                        new NoticeDialog(MainActivity.this, 1034, this).showDialog(
                                LanguageReadUtil.getString(this, "card_address_error"),
                                LanguageReadUtil.getString(MainActivity.this, "universal_cancel"),
                                LanguageReadUtil.getString(this, "card_address_again"));
                    }
                }
                break;
        }

    }
}
