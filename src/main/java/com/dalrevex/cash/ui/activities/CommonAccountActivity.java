/*
 * Lists the signed-in user's common accounts from the server and lets the user add, edit or delete
 * them through CommonAddActivity and confirmation dialogs. Every resume shows the loading dialog
 * and calls onRefresh, which clears the shown rows and asks HttpConnect for a new list under
 * request code 1024. The reply comes back in onPostGet, which either builds a new adapter or fills
 * the empty-state view. Dialog callbacks arrive in onDialog and are routed by message code to
 * editing, deleting (request 1066) or the re-login screens; row actions carry a position in
 * DATA_NUMBER. The clickType field and the disabled views block a second tap from starting a
 * duplicate action until the activity resumes or a reply arrives.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CommonAccountAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.XListView;

import java.util.List;
import java.util.Map;

/**
 * @descs: 常用账户列表页面
 */
public class CommonAccountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    /**
     * Empty-state container, shown with tv_no's message when a refresh yields no rows or an error.
     * Its own swipe gesture also calls onRefresh.
     */
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    XListView mListView;
    Button btn_add;
    /**
     * Decides how a list reply problem is shown. When true, it goes into the empty-state view;
     * when false, the empty view is hidden and the problem pops up in a NoticeDialog. onRefresh
     * sets it to true before each request.
     */
    boolean isRefresh = true;
    /**
     * Rows from the last successful list reply, also handed to the adapter. Row positions in
     * dialog messages are indexes into this list.
     */
    List<Map> mList;
    CommonAccountAdapter mAdapter;
    /**
     * -1 means no row action is pending. It is set to 1 when an edit screen is opened, so later
     * row taps and delete requests are ignored. It goes back to -1 in onResume, after a delete
     * reply, and on dialog message 1030.
     */
    int clickType = -1;

    /**
     * Sets up the layout, the right-hand add icon and the title, then wires the views. No data is
     * loaded here; onResume, which follows, starts the first refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_fast_account_list);
        showActionRight(R.drawable.account_list_add);
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "account_address_book"));
        initView();
    }

    /**
     * Hooks both refresh gestures, the empty view's swipe and the list's pull-down, to the same
     * onRefresh, so either one reloads the whole list.
     */
    public void initView() {
        btn_add = findViewById(R.id.btn_account_list_add);
        btn_add.setOnClickListener(this);
        layout_no = findViewById(R.id.layout_activity_xlist_no);
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommonAccountActivity.this.onRefresh();
            }
        });
        tv_no = findViewById(R.id.tv_activity_xlist_no);
        mListView = findViewById(R.id.list_activity_list_container);
        mListView.setXListViewListener(this);
        // The whole list arrives in one reply, so paging stays off and onLoadMore has nothing to
        // do.
        mListView.setPullLoadEnable(false);
    }

    /**
     * Asks for the list belonging to the signed-in mobile number. Request code 1024 is the value
     * onPostGet matches to handle the reply.
     */
    public void getList() {
        HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), CommonAccountActivity.this, 1024);
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled first so repeated taps cannot open several add screens.
        // btn_add is enabled again in onResume when the user comes back.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.btn_account_list_add:
            case R.id.img_action_right:
                goToAdd();
                break;
            case R.id.btn_activity_xlist_refresh:
                onRefresh();
                break;
            default:
                super.onClick(view);
        }
    }

    private void goToAdd() {
        Intent intent = new Intent();
        intent.setClass(this, CommonAddActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1067 is handled here, and on RESULT_OK the list reloads behind the
        // loading dialog. Any other code goes to the base class.
        switch (requestCode) {
            case 1067:
                setActionRightImgClick();
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(this);
                    onRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostGet(Message mes) {
        // Replies can arrive after the user has left the screen. Skipping them keeps dialogs and
        // view updates away from a finishing or destroyed activity.
        if (!isFinishing() && !isDestroyed()) {
            switch (mes.what) {
                case 1066: //删除 =====================================
                    LoadingDialog.closeDialog();
                    // A delete reply ends the pending row action whether it succeeded or not, so
                    // rows accept taps again.
                    clickType = -1;
                    if (mes.getData() != null) {
                        //连接成功
                        if (HttpConnectUtil.HTTP_FLAG_SUCCESS == mes.getData().getInt("http_flag")) {
                            // The body in http_message is parsed into a map. A null map means it
                            // could not be read, and the user sees the generic connection error.
                            Map resultMap = HttpConnectResult.getResultMap(mes.getData().getString("http_message"));
                            if (resultMap == null) {
                                //提示，连接错误
                                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                            } else {
                                if ("00".equals(resultMap.get("code"))) {
                                    // The success dialog is tagged 1024. Confirming it comes back
                                    // to onDialog as 1028 with DIALOG_FLAG 1024, which reloads the
                                    // list.
                                    new NoticeDialog(this, 1024, this).showSuccessDialog(LanguageReadUtil.getString(this, "common_address_delete_success"));
                                } else if ("98".equals(resultMap.get("code"))) {
                                    //重新登录
                                    //跳到重新登录页面
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        // The app-wide flag is set before the dialog opens, so
                                        // later replies with a re-login code show no second notice
                                        // while it stays set. Confirming flag 1027 clears the
                                        // session and opens BeginActivity.
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                                    }
                                } else if ("99".equals(resultMap.get("code"))) {
                                    //顶号，重新登录
                                    //跳到重新登录页面
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        // Same guard for code 99. This dialog is tagged 1026, and
                                        // confirming it opens LoginActivity without calling
                                        // LoginOutUtil.clean.
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                                    }
                                } else {
                                    //提示错误
                                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                                }
                            }

                        } else if (HttpConnectUtil.HTTP_FLAG_ERROR == mes.getData().getInt("http_flag")) {
                            //提示错误
                            new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));

                        } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == mes.getData().getInt("http_flag")) {
                            //提示错误—无法连接网络
                            String text = mes.getData().getString("http_message");
                            // Exception texts containing "Failed to connect" or "Time_out" become
                            // the localized network error. Any other text, including an empty one,
                            // is shown as it is.
                            if (!StringUtil.isEmpty(text) && (text.contains("Failed to connect") || text.contains("Time_out"))) {
                                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                            } else {
                                //提示错误信息
                                new NoticeDialog(this).showDialog(text);
                            }

                        }

                    }
                    break;
                case 1024: //获取列表 =====================================
                    // The loading dialog, the list's header and footer spinners and the swipe
                    // indicator are all stopped first. This way no branch below leaves progress UI
                    // running.
                    LoadingDialog.closeDialog();
                    onLoadEnd();
                    layout_no.setRefreshing(false);
                    if (mes.getData() != null) {
                        //连接成功
                        if (HttpConnectUtil.HTTP_FLAG_SUCCESS == mes.getData().getInt("http_flag")) {
                            Map resultMap = HttpConnectResult.getResultMap(mes.getData().getString("http_message"));
                            // During a refresh the error text fills the empty view. Otherwise the
                            // empty view is hidden and a dialog shows the error.
                            if (resultMap == null) {
                                //提示，连接错误
                                if (isRefresh) {
                                    //刷新时在空页面显示
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                                }
                            } else {
                                if ("00".equals(resultMap.get("code"))) {
                                    Map map = (Map) resultMap.get("data");
                                    // A missing or empty commonAccountList counts as no accounts.
                                    // For example, code "00" with an empty list during a refresh
                                    // shows the common_account_no text in the empty view.
                                    if (map.get("commonAccountList") == null || ((List) map.get("commonAccountList")).size() <= 0) {
                                        //没数据
                                        if (isRefresh) {
                                            //刷新时在空页面显示
                                            layout_no.setVisibility(View.VISIBLE);
                                            tv_no.setText(LanguageReadUtil.getString(this, "common_account_no"));
                                        } else {
                                            layout_no.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //有数据
                                        layout_no.setVisibility(View.GONE);
                                        if (isRefresh) {
                                            //最开始刷新列表
                                            mList = (List<Map>) map.get("commonAccountList");
                                            //初始化列表
                                            mAdapter = new CommonAccountAdapter(this, this, mList);
                                            // Each refresh with rows builds a new adapter on the
                                            // new list rather than updating the old one.
                                            mListView.setAdapter(mAdapter);
                                        }
                                    }
                                } else if ("10".equals(resultMap.get("code"))) {
                                    //没数据
                                    if (isRefresh) {
                                        //刷新时在空页面显示
                                        layout_no.setVisibility(View.VISIBLE);
                                        // The server's msg is preferred here. An empty or missing
                                        // msg falls back to the generic connection error text, so
                                        // msg "" shows http_connect_connect_error.
                                        tv_no.setText(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                                    }

                                } else if ("98".equals(resultMap.get("code"))) {
                                    //重新登录
                                    //跳到重新登录页面
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        // Same re-login handling as the delete reply: confirming
                                        // 98 leads to BeginActivity, and confirming 99 leads to
                                        // LoginActivity.
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                                    }
                                } else if ("99".equals(resultMap.get("code"))) {
                                    //顶号，重新登录
                                    //跳到重新登录页面
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                                    }
                                } else {
                                    //提示错误
                                    if (isRefresh) {
                                        //刷新时在空页面显示
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));
                                    }

                                }
                            }

                        } else if (HttpConnectUtil.HTTP_FLAG_ERROR == mes.getData().getInt("http_flag")) {
                            //提示错误
                            if (isRefresh) {
                                //刷新时在空页面显示
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                            }
                        } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == mes.getData().getInt("http_flag")) {
                            //提示错误—无法连接网络
                            String text = mes.getData().getString("http_message");
                            // Same text matching as the delete reply, but here isRefresh decides
                            // between the empty view and a dialog.
                            if (!StringUtil.isEmpty(text) && (text.contains("Failed to connect") || text.contains("Time_out"))) {
                                if (isRefresh) {
                                    //刷新时在空页面显示
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(LanguageReadUtil.getString(this, "http_connect_net_error"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                                }
                            } else {
                                //提示错误信息
                                if (isRefresh) {
                                    //刷新时在空页面显示
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(text);
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(this).showDialog(text);
                                }
                            }
                        }
                    }
                    break;
                default:

                    break;
            }

        }
    }


    @Override
    protected void onResume() {
        // Any resume, including a return from the add or edit screen, clears the pending row
        // action. It also re-enables the add controls that onClick disabled.
        clickType = -1;
        setActionRightImgClick();
        if (null != btn_add) {
            btn_add.setEnabled(true);
            btn_add.setClickable(true);
        }

        // The list reloads on every resume, which is how additions and edits made in
        // CommonAddActivity show up here.
        LoadingDialog.showDialog(CommonAccountActivity.this);
        onRefresh();

        super.onResume();

    }


    private void delete(String id) {
        LoadingDialog.showDialog(this);
        // Request code 1066 sends the reply to the delete branch of onPostGet. The "2" argument is
        // sent unchanged with every delete.
        HttpConnect.deleteCommon(UserInfo.getInfo().getMobileWithCountryCode(), id, "2", CommonAccountActivity.this, 1066);
    }

    @Override
    public void onDialog(Message mes) {
        switch (mes.what) {
            case 1066: //删除====================================================================================
                // A delete request from a row is ignored while an edit is pending. Otherwise a
                // confirmation dialog tagged 1066 carries the row position, so the confirm step
                // can find the account.
                if (clickType == -1) {
                    // A negative position names no row, so no confirmation is shown.
                    if (mes.getData().getInt("DATA_NUMBER") > -1) {
                        new NoticeDialog(CommonAccountActivity.this, 1066, mes.getData().getInt("DATA_NUMBER"), CommonAccountActivity.this).showDialog(LanguageReadUtil.getString(this, "common_account_delete_sure"), LanguageReadUtil.getString(CommonAccountActivity.this, "universal_cancel"));
                        break;
                    }
                }
                break;
            case 1030: // 按钮点击
                clickType = -1;
                break;
            case 1067: // 按钮点击
                if (clickType == -1) {
                    // 进入下一步
                    clickType = 1;
                    // DATA_NUMBER is the row's index in mList and must be a valid index there. The
                    // row's id, swiftCode, accountName, accountNum and currency go to
                    // CommonAddActivity as string extras, together with DATA_TYPE_1 set to 2.
                    int position = mes.getData().getInt("DATA_NUMBER");
                    Map map = mList.get(position);
                    //跳转编辑页
                    Intent intent = new Intent();
                    intent.putExtra("DATA_TYPE_1", 2);
                    intent.putExtra("DATA_id", (String) map.get("id"));
                    intent.putExtra("DATA_TYPE", (String) map.get("swiftCode"));
                    intent.putExtra("DATA_NAME", (String) map.get("accountName"));
                    intent.putExtra("DATA_ADDRESS", (String) map.get("accountNum"));
                    intent.putExtra("DATA_CURRENCY", (String) map.get("currency"));
                    intent.setClass(this, CommonAddActivity.class);
                    startActivity(intent);
                    break;
                }
                break;
            case 1028: //弹窗确认===============================================================================================
                // Message 1028 is a confirmation, and DIALOG_FLAG says which dialog was confirmed:
                // 1024 reloads, 1066 deletes, and 1026 and 1027 lead to re-login.
                if (1024 == mes.getData().getInt("DIALOG_FLAG", 0)) {
                    LoadingDialog.showDialog(CommonAccountActivity.this);
                    onRefresh();
                } else if (1066 == mes.getData().getInt("DIALOG_FLAG", 0)) {
                    // The confirm dialog returns the row position under DATA_data. It is read back
                    // to look up the id of the account to delete.
                    String id = (String) mList.get(mes.getData().getInt("DATA_data")).get("id");
                    delete(id);
                } else if (1026 == mes.getData().getInt("DIALOG_FLAG", 0)) {
                    //跳转重新登录页面
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    // After the login screen starts, closeList on the shared ActivityManager runs
                    // and this activity finishes, so this screen leaves the back stack.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == mes.getData().getInt("DIALOG_FLAG", 0)) {
                    //跳转重新登录页面
                    Intent intent = new Intent();
                    intent.setClass(this, BeginActivity.class);
                    startActivity(intent);
                    // Unlike flag 1026, this path also calls LoginOutUtil.clean before closing the
                    // screens.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:

                break;
        }
    }


    private void onLoadEnd() {
        // Ends both the pull-down header and the load-more footer, whichever one started the
        // request.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Old rows are cleared and the adapter is notified before the request. The list then shows
        // empty while the reply is pending, and a failed reload leaves no stale rows on screen.
        if (null != mList && !mList.isEmpty()) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The list header's last-refresh time is stamped now, when the request starts, not when
        // the reply arrives.
        mListView.setRefreshTime(DateUtil.getSystemTime());
        isRefresh = true;
        getList();
    }

    @Override
    public void onLoadMore() {

    }
}
