/*
 * Shows the user's messages in two tabs and lets the user mark every message read. Each tab hosts
 * a MessageRecordsListFragment, told by a DATA_TYPE argument of 1 or 2 which list to load.
 * onCreate reads the launching DATA_TYPE extra, builds the tabs through initTabHost and
 * prepareTabView, and may then switch tabs. The action-bar icon opens a confirmation dialog whose
 * result can lead to readAll, which sends the request and handles the reply in a callback. Replies
 * that end the session show a notice with this activity as OnDialogListener, and onDialog then
 * moves to the login or start screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnFragmentChangeListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.services.GetMessagesService;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.fragments.MessageRecordsListFragment;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

/**
 * @description : 消息界面
 */
public class MessageRecordsActivity extends BaseActivity implements OnFragmentChangeListener, OnDialogListener {
    FragmentTabHost myTabhost;
    /**
     * Set from the launching intent's DATA_TYPE extra and stays -1 when the intent has no extras;
     * only the value 1 changes the opening tab.
     */
    int type = -1;

    boolean isFirstShow = false;
    boolean isSecondShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.setChangeLanguageFlag(0);
        if (null != getIntent() && null != getIntent().getExtras()) {
            // A launch with extras but no DATA_TYPE key gives 0, which keeps the first tab.
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        setTitle(LanguageReadUtil.getString(this, "message_title"));
        showActionLeft();
        showActionRight(R.drawable.message_all);
        setContentView(R.layout.activity_message_records);
        // The tab host has to be built before a tab can be chosen below.
        initTabHost();
        if (type == 1) {
            // Tag "1" is the second tab, so a launch with DATA_TYPE 1 opens the list whose
            // fragment gets DATA_TYPE 2, and the listener installed in initTabHost restyles the
            // labels.
            myTabhost.setCurrentTabByTag(String.valueOf(1));
        }
    }


    /**
     * 初始化标签
     */
    private void initTabHost() {
        myTabhost = findViewById(android.R.id.tabhost);
        // setup with the support FragmentManager and the tabcontent container has to run before
        // any addTab call.
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        TabHost.TabSpec[] spec = new TabHost.TabSpec[4];
        // Tags are tab positions written as strings; onTabChanged parses the tag back to an int
        // and compares it with each child index, so tags and positions must stay equal.
        spec[0] = myTabhost.newTabSpec(String.valueOf(0));
        View personView = prepareTabView(this, LanguageReadUtil.getString(this, "message_person"), 0);
        spec[0].setIndicator(personView);
        Bundle personParam = new Bundle();
        // The first tab's fragment gets DATA_TYPE 1 and the second tab's gets DATA_TYPE 2.
        personParam.putInt("DATA_TYPE", 1);
        myTabhost.addTab(spec[0], MessageRecordsListFragment.class, personParam);
        spec[1] = myTabhost.newTabSpec(String.valueOf(1));
        View publicView = prepareTabView(this, LanguageReadUtil.getString(this, "message_public"), 1);
        spec[1].setIndicator(publicView);
        Bundle publicParam = new Bundle();
        publicParam.putInt("DATA_TYPE", 2);
        myTabhost.addTab(spec[1], MessageRecordsListFragment.class, publicParam);
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // On each change every label is restyled: the selected one gets 16sp bold dark
                // text and the others get 14sp regular grey, matching the styles prepareTabView
                // sets at start.
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
                    TextView tv = myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_message_records_label_name);
                    if (i == Integer.valueOf(tabId)) {
                        tv.setTextSize(16);
                        tv.getPaint().setFakeBoldText(true);
                        tv.setTextColor(ContextCompat.getColor(MessageRecordsActivity.this, R.color.black_19));
                    } else {
                        tv.setTextSize(14);
                        tv.getPaint().setFakeBoldText(false);
                        tv.setTextColor(ContextCompat.getColor(MessageRecordsActivity.this, R.color.gray_8f));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the right action icon is handled here; any other click goes to BaseActivity.
        if (v.getId() == R.id.img_action_right) {
            new NoticeDialog(MessageRecordsActivity.this, 1, new OnDialogListener() {
                @Override
                public void onDialog(Message message) {
                    // Runs for every dialog outcome, but the read-all request is sent only when
                    // the dialog reports what 1028.
                    setActionRightImgClick();
                    if (message.what == 1028) {
                        readAll();
                    }
                }
            }).showTitleDialog(R.drawable.notice_waring, R.string.message_read_all, R.string.message_read_all_notice, R.string.universal_cancel, R.string.universal_sure);
        } else {
            super.onClick(v);
        }
    }


    /**
     * 发起全部已读模板
     */
    private void readAll() {
        // The loading dialog stays up until the callback closes it, which the callback does first,
        // whatever the reply.
        LoadingDialog.showDialog(this);
        HttpConnect.makeMessageAllRead(UserInfo.getInfo().getMobileWithCountryCode(), (msg) -> {
            LoadingDialog.closeDialog();
            Map result = HttpConnectResult.getResult(msg.getData());
            // A null parsed result is shown as the generic connection error string.
            if (null == result) {
                int flag = R.string.http_connect_connect_error;
                new NoticeDialog(MessageRecordsActivity.this).showDialog(getResources().getString(flag));
            } else if ("00".equals(result.get("code"))) {
                // On success the message service is started again and the activity relaunches
                // itself with the same intent, with transitions set to 0 so no animation shows.
                // The tabs reload their lists, and the same DATA_TYPE reopens the same tab.
                startService(new Intent().setClass(this, GetMessagesService.class));
                overridePendingTransition(0, 0);
                Intent intent = getIntent();
                finish();
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("98".equals(result.get("code"))) {
                // The application-wide flag lets one session notice show; once it is set, later 98
                // or 99 replies show nothing. The 1027 passed to the dialog is what onDialog reads
                // to choose the start screen.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(MessageRecordsActivity.this, 1027, this).showDialog(R.string.http_connect_login_again);
                }
            } else if ("99".equals(result.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(MessageRecordsActivity.this, 1026, this).showDialog(R.string.http_connect_login_other);
                }
            } else {
                int flag;
                // Flag 0 means the server's own msg text is shown; an empty msg falls back to the
                // connection error string.
                if (StringUtil.isEmpty((String) result.get("msg"))) {
                    flag = R.string.http_connect_connect_error;
                } else {
                    flag = 0;
                }
                new NoticeDialog(MessageRecordsActivity.this).showDialog(flag != 0 ? getResources().getString(flag) : (String) result.get("msg"));
            }
        }, 1024);
    }

    /**
     * 设置导航栏
     *
     * @param context  上下文
     * @param text     标题
     * @param position 位置
     * @return view
     */
    private View prepareTabView(Context context, String text, int position) {
        // Position 0 is styled as selected because the tab host opens on the first tab.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_message_records_label, null);
        TextView tv = view.findViewById(R.id.tv_tab_message_records_label_name);
        tv.setText(text);
        if (position == 0) {
            tv.setTextSize(16);
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(getResources().getColor(R.color.black_19));
        } else {
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(false);
            tv.setTextColor(getResources().getColor(R.color.gray_8f));
        }
        return view;
    }

    /**
     * Fragment change messages are accepted and ignored.
     */
    @Override
    public void onChange(Message msg) {
    }


    @Override
    public void onDialog(Message msg) {
        // Only results with what 1028 act, and the DIALOG_FLAG the notice was built with picks the
        // screen. 1026 opens LoginActivity, while 1027 opens BeginActivity and also calls
        // LoginOutUtil.clean. Both paths run ActivityManager closeList before this activity
        // finishes.
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //其他设备登录
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //重新开始
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }


}
