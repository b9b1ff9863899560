/*
 * Shows the user's saved accounts for one destination country and currency, lets them add or
 * delete one, and passes a chosen account on to GlobalFastConfirmActivity. Each server call goes
 * through HttpConnect with a request code: 1024 for the list, 1054 for the add-form parameters and
 * 1066 for a delete. The reply comes back in onPostGet, which switches on that code, while dialog
 * and list-row events come back in onDialog under their own codes. The clickType field guards
 * actions: add (1), select (3) and delete requests proceed only while it is -1, and onResume, a
 * closed dialog, and the 1054 and 1066 replies set it back. Add pages are started for result code
 * 1067, and a RESULT_OK return reloads the list.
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
import com.dalrevex.cash.adapters.GlobalFastCommonAddressAdapter;
import com.dalrevex.cash.datas.GlobalFastAddInfo;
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
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全球快汇选择账户
 * */
public class GlobalFastAccountList1Activity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    /**
     * 适配器
     */
    GlobalFastCommonAddressAdapter mAdapter;
    /**
     * 列表容器
     */
    XListView mListView;

    /**
     * 数据
     */
    List<Map> mList;
    /**
     * 无数据提示——补充父容器
     */
    SwipeRefreshLayout layout_no;
    /**
     * 无数据提示
     */
    TextView tv_no;
    /**
     * 添加按钮
     */
    Button btn_add;
    /**
     * 从转账选择页面到账户列表、如果数据为0，跳转到添加页面
     * 0、默认操作
     * 1、从转账选择页面到账户列表、如果数据为0，跳转到添加页面
     */
    int type = 0;
    /**
     * 是否刷新
     */
    boolean isRefresh = true;

    /**
     * 点击类型
     * -1、默认操作
     * 1、新增
     * 3、选择
     */
    int clickType = -1;
    /**
     * 币种
     * */
    String currency;

    /**
     * The action-bar right icon is the add entry and reaches onClick as img_action_right; initView
     * must run after setContentView because it looks up the layout's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //设置视图
        setContentView(R.layout.activity_global_fast_account_list);
        //设置右侧图标
        showActionRight(R.drawable.account_list_add);
        //设置左侧图标
        showActionLeft();
        //设置标题
        setTitle(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "withdraw_select_account"));
        //初始化
        initView();
    }

    /**
     * 初始化
     */
    public void initView(){
        //按钮
        btn_add = (Button)findViewById(R.id.btn_account_list_add);
        //设置文案
        btn_add.setText(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "global_fast_add"));
        //设置监听
        btn_add.setOnClickListener(this);
        // The starting intent must carry an extras bundle, since getExtras() is dereferenced
        // directly here, in getList and in addAccount. With type 1 an empty list opens the add
        // flow at once and tapping a row opens the confirm page; with any other type onDialog
        // ignores row selection.
        type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        // Kept for getList; addAccount reads the currency extra again on its own.
        currency = getIntent().getExtras().getString("DATA_CURRENCY_1","");
        // The empty-state text sits inside this SwipeRefreshLayout so the user can pull to retry
        // even when the list shows nothing.
        layout_no = (SwipeRefreshLayout)findViewById(R.id.layout_activity_xlist_no);
        //下拉刷新
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Qualified so that it calls the activity's onRefresh; an unqualified call here
                // would resolve to this anonymous listener's own method.
                GlobalFastAccountList1Activity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
        //列表
        mListView = (XListView) findViewById(R.id.list_activity_list_container);
        // Pull-down on the list reaches this activity's onRefresh.
        mListView.setXListViewListener(this);
        // Paging is not used; onLoadMore is empty, so only full reloads happen.
        mListView.setPullLoadEnable(false);
        //加载
        LoadingDialog.showDialog(GlobalFastAccountList1Activity.this);
        //获取数据
        onRefresh();
    }

    /**
     * 获取列表数据
     */
    public void getList(){
        //请求网络
        HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(),"5", getIntent().getExtras().getString("DATA_COUNTRY",""), currency, UserInfo.getInfo().getUserId(), GlobalFastAccountList1Activity.this, 1024);

    }

    @Override
    public void onClick(View v){
        // The tapped view is disabled first to block repeated taps while a request or new page is
        // pending. The action-bar icon and the bottom add button are re-enabled in onResume, after
        // the 1054 response and on return from the add page.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_xlist_refresh:
                //刷新
                onRefresh();
                break;
            // Both the action-bar icon and the bottom add button lead to the same add flow.
            case R.id.img_action_right:
            case R.id.btn_account_list_add:
                //新增
                addAccount();
                break;
            default:
                //返回等
                super.onClick(v);
                // Remaining ids, such as the back icon, go to the base activity.
                break;
        }
    }

    /**
     * 获取添加必要参数
     */
    public void getAddParameter(String country, String currency){
        //加载
        LoadingDialog.showDialog(GlobalFastAccountList1Activity.this);
        //提交网络请求
        HttpConnect.getAddParameter(UserInfo.getInfo().getMobileWithCountryCode(), country, currency, GlobalFastAccountList1Activity.this, 1054);

    }

    /**
     * 新增账户
     * */
    private void addAccount(){
        // These are read without defaults. For "CNY" the country picks a local page: "CN" opens
        // the China bank page and "CN_ALIPAY" the Alipay page. Any other currency first fetches
        // the form definition from the server (1054), and onPostGet opens the page when it
        // arrives.
        String country = getIntent().getExtras().getString("DATA_COUNTRY");
        String currency = getIntent().getExtras().getString("DATA_CURRENCY_1");
        //人民币（中国国内银行卡、支付宝账号）
        if("CNY".equals(currency)){
            if("CN".equals(country)){//中国
                // All original extras are forwarded, with DATA_TYPE forced to 1; the result
                // returns to onActivityResult under 1067.
                startActivityForResult(new Intent(GlobalFastAccountList1Activity.this, GlobalFastAddChinaBankAccountActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_TYPE",1), 1067);
            }else if("CN_ALIPAY".equals(country)){//支付宝
                // For Alipay the form definition is built locally from a JSON literal instead of
                // being fetched: a localized display name, a default bank id and the tableData
                // field list (last name, first name, account).
                Map<String, Object> map = HttpConnectResult.getResultMap("{\"paramsList\":{\"name\":\"" + LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "global_fast_add_ali_pay") + "\",\"defaultBankId\":\"3541\",\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}");
                Map<String, Object> resource = (Map<String, Object>) map.get("paramsList");
                // The definition is cached only when it is non-empty; the Alipay page is started
                // either way.
                if(resource != null && !resource.isEmpty() && resource.size() > 0){
                    //设置cache粘稠数据
                    GlobalFastAddInfo.getInfo().setAddInfo(resource);
                }
                startActivityForResult(new Intent().setClass(GlobalFastAccountList1Activity.this, GlobalFastAddAliAccountActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_TYPE",1), 1067);
            }

        }else{//其他
            // Shows the loading dialog and posts request 1054.
            getAddParameter(country, currency);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only 1067, the code used for every add page, is handled here.
        switch(requestCode){
            case 1067:
                //新增账户页面返回
                setActionRightImgClick();
                // The list is reloaded only on RESULT_OK, so backing out of an add page leaves the
                // current rows as they are.
                if(resultCode == RESULT_OK){
                    //加载中
                    LoadingDialog.showDialog(GlobalFastAccountList1Activity.this);
                    //重新获取列表
                    onRefresh();
                }
                break;
            default:
                // Other request codes go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Every branch that handles a reply first closes the loading dialog that was opened when the
     * request was sent.
     */
    @Override
    public void onPostGet(Message msg){
        // A reply can arrive after the user has left the page; it is dropped so that no view is
        // touched and no dialog is shown on a finishing activity.
        if(this.isFinishing() || this.isDestroyed())
            return;
        switch (msg.what) {
            case 1054:
                //获取添加参数结束
                //加载结束
                LoadingDialog.closeDialog();
                //点击状态置为默认状态
                clickType = -1;
                setActionRightImgClick();
                btn_add.setEnabled(true);
                btn_add.setClickable(true);
                //解析result数据
                Map<String, Object> map2 = HttpConnectResult.getResult(msg.getData());
                // This reply is parsed from the whole Bundle with getResult, not from http_message
                // with getResultMap as the other codes are. A null result covers every failure and
                // shows the generic connection error.
                if(null == map2){
                    //服务器异常
                    new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                }else{
                    // On "00" the data.paramsMap object becomes the cached form definition and the
                    // generic add page opens. If paramsMap is missing or empty, no page opens and
                    // no message is shown.
                    if("00".equals(map2.get("code"))){
                        Map<String, Object> map22 = (Map<String, Object>)map2.get("data");
                        Map<String, Object> resource = (Map<String, Object>)map22.get("paramsMap");
                        if(resource != null && !resource.isEmpty() && resource.size() > 0){
                            //设置cache粘稠数据
                            GlobalFastAddInfo.getInfo().setAddInfo(resource);
                            //跳转到新增页面
                            startActivityForResult(new Intent().setClass(GlobalFastAccountList1Activity.this, GlobalFastAddAccountActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_TYPE",1), 1067);
                        }
                    }else if("98".equals(map2.get("code"))){
                        // The application-wide flag is checked and set together, so when several
                        // replies report 98 or 99 only the first one shows a login dialog.
                        // Confirming this dialog comes back as 1028 with DIALOG_FLAG 1027.
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            //重新登录
                            new NoticeDialog(GlobalFastAccountList1Activity.this,1027,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_again"));
                        }
                    }else if("99".equals(map2.get("code"))){
                        // Confirming this dialog comes back as 1028 with DIALOG_FLAG 1026, which
                        // opens the login page.
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            //其他地点登录
                            new NoticeDialog(GlobalFastAccountList1Activity.this,1026,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_other"));
                        }
                    } else{
                        //其他异常
                        new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(StringUtil.isEmpty((String) map2.get("msg"))? LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map2.get("msg"));
                    }
                }
                break;
            case 1024:
                //列表
                //加载结束
                LoadingDialog.closeDialog();
                //数据加载结束设置
                onLoadEnd();
                // Stops the spinner on the empty-state layout; onLoadEnd above stops the list's
                // own spinners. Whichever one the user pulled then ends.
                layout_no.setRefreshing(false);
                // The Bundle's http_flag is SUCCESS, ERROR or EXCEPTION. Each failure follows one
                // rule: while isRefresh is set, the message goes into the empty-state text and
                // that layout is shown; otherwise the layout is hidden and the message appears in
                // a dialog.
                if(msg.getData() != null){
                    if(HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")){
                        //请求成功
                        Map<String, Object> map1 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(map1 == null){
                            //服务器异常
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                            }
                        }else{
                            //请求成功
                            if("00".equals(map1.get("code"))){
                                Map<String, Object> map12 = (Map<String, Object>)map1.get("data");
                                // Data counts as present only when commonAccountList exists and
                                // has at least one entry; a missing or empty list takes the
                                // no-data path.
                                if(map12.get("commonAccountList") != null && ((List<Map>)map12.get("commonAccountList")).size() > 0){
                                    //有数据
                                    layout_no.setVisibility(View.GONE);
                                    if(isRefresh){
                                        // The list from the response replaces mList as a whole.
                                        mList = (List<Map>)map12.get("commonAccountList");
                                        Map<String,Object> mapNew = new HashMap<>();
                                        // One extra map with itemType "-2" is appended after the
                                        // accounts. For 2 accounts mList holds 3 entries: indexes
                                        // 0 and 1 are accounts and 2 is this entry. Row indexes in
                                        // onDialog read mList directly, so 0 to n-1 stay the
                                        // server's accounts.
                                        mapNew.put("itemType", "-2");
                                        mList.add(mapNew);
                                        // A new adapter is built on each successful load, over
                                        // mList; onRefresh later clears that same list and
                                        // notifies the adapter.
                                        mAdapter = new GlobalFastCommonAddressAdapter(GlobalFastAccountList1Activity.this, GlobalFastAccountList1Activity.this, mList);
                                        mListView.setAdapter(mAdapter);
                                    }
                                }else{
                                    //无数据
                                    if(isRefresh){
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "common_account_no"));
                                        // When the page was opened to choose an account, an empty
                                        // list goes straight into the add flow.
                                        if(type == 1){
                                            //跳转到添加页面
                                            addAccount();
                                        }
                                    }else{
                                        layout_no.setVisibility(View.GONE);
                                    }
                                }
                            }else if("10".equals(map1.get("code"))){
                                //无数据
                                if(isRefresh){
                                    // Code "10" is also treated as no data. It starts the same add
                                    // flow, but shows the server's msg, or the generic error when
                                    // msg is empty.
                                    if(type == 1){
                                        //跳转到添加页面
                                        addAccount();
                                    }
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) map1.get("msg"))? LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map1.get("msg"));
                                }else{
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(StringUtil.isEmpty((String) map1.get("msg"))? LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map1.get("msg"));
                                }
                            }else if("98".equals(map1.get("code"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    //重新登录
                                    new NoticeDialog(GlobalFastAccountList1Activity.this,1027,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_again"));
                                }
                            }else if("99".equals(map1.get("code"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    //其他地点登录
                                    new NoticeDialog(GlobalFastAccountList1Activity.this,1026,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_other"));
                                }
                            } else{
                                //其他异常
                                if(isRefresh){
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) map1.get("msg"))? LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map1.get("msg"));
                                }else{
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(StringUtil.isEmpty((String) map1.get("msg"))? LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map1.get("msg"));
                                }
                            }
                        }
                    }else if(HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")){
                        //服务器异常
                        if(isRefresh){
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                        }else{
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                        }
                    }else if(HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")){
                        //网络异常
                        String errorMsg = msg.getData().getString("http_message");
                        // Network exceptions are matched by text: a message containing "Failed to
                        // connect" or "Time_out" becomes the localized network error, and any
                        // other message is shown as it came.
                        if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
                            //连接失败或超时
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_net_error"));
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_net_error"));
                            }
                        }else{
                            //其他错误信息
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(errorMsg);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(errorMsg);
                            }
                        }
                    }
                }
                break;
            // The delete reply only shows dialogs. The success dialog carries flag 1024, and
            // confirming it (1028 with DIALOG_FLAG 1024) reloads the list.
            case 1066:
                //删除
                //加载结束
                LoadingDialog.closeDialog();
                //点击状态置为默认状态
                clickType = -1;
                if(msg.getData() != null){
                    if(HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")){
                        //请求成功
                        Map<String, Object> map1 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(map1 == null){
                            //服务器获取异常
                            new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                        }else{
                            // Success is shown through a dialog that calls back into onDialog
                            // instead of refreshing here, so the list reloads once the user
                            // confirms.
                            if("00".equals(map1.get("code"))){
                                //请求成功
                                new NoticeDialog(GlobalFastAccountList1Activity.this,1024,this).showSuccessDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "common_address_delete_success"));
                            }else if("98".equals(map1.get("code"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    //重新登录
                                    new NoticeDialog(GlobalFastAccountList1Activity.this,1027,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_again"));
                                }
                            }else if("99".equals(map1.get("code"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    //其他地点登录
                                    new NoticeDialog(GlobalFastAccountList1Activity.this,1026,GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_login_other"));
                                }
                            } else{
                                //服务器异常
                                new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(StringUtil.isEmpty((String) map1.get("msg"))?LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error") : (String) map1.get("msg"));
                            }
                        }
                    }else if(HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")){
                        //服务器异常
                        new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_connect_error"));
                    }else if(HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")){
                        //网络异常
                        String errorMsg = msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
                            //连接失败或超时
                            new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "http_connect_net_error"));
                        }else{
                            //其他错误信息
                            new NoticeDialog(GlobalFastAccountList1Activity.this).showDialog(errorMsg);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        //点击状态置为默认状态
        clickType = -1;
        // Returning to this page clears any pending click state and re-enables the add icon and
        // button, so a page that finished without reporting back cannot leave the screen locked.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        btn_add.setEnabled(true);
        btn_add.setClickable(true);
        // The click state and buttons are reset before the base class resumes.
        super.onResume();
    }

    /**
     * Reached only after the user confirms the delete dialog. It shows the loading dialog, and the
     * reply comes back in onPostGet as 1066.
     */
    private void delete(String id){
        //加载框
        LoadingDialog.showDialog(GlobalFastAccountList1Activity.this);
        //网络请求
        HttpConnect.deleteCommon(UserInfo.getInfo().getMobileWithCountryCode(), id, "2",GlobalFastAccountList1Activity.this,1066);
    }

    /**
     * Events arrive by msg.what. 1066 asks to delete a row, 1030 is a closed dialog, 1068 selects
     * a row and 1067 is an add tap. 1028 is a confirmed dialog, and its DIALOG_FLAG tells which
     * dialog was confirmed.
     */
    @Override
    public void onDialog(Message msg){
        switch (msg.what) {
            // DATA_NUMBER is the row index, and negative values are ignored. The confirm dialog
            // carries that index with flag 1066, and the index comes back on 1028.
            case 1066:
                //删除
                if (clickType == -1 && msg.getData().getInt("DATA_NUMBER") > -1) {
                    new NoticeDialog(GlobalFastAccountList1Activity.this, 1066, msg.getData().getInt("DATA_NUMBER"),this).showDialog(
                            LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "common_account_delete_sure"),//确认要删除此账户
                            LanguageReadUtil.getString(GlobalFastAccountList1Activity.this, "universal_cancel"));//取消
                }
                break;
            case 1030:
                //关闭弹框
                clickType = -1;
                // Closing any dialog frees the click guard, so the next add, select or delete can
                // proceed.
                break;
            case 1068:
                //选择账户
                if (clickType == -1 && type == 1) {
                    //点击状态置为选择
                    clickType = 3;
                    // clickType stays 3 until onResume resets it, so a second tap while the
                    // confirm page opens does nothing.
                    Intent intent = new Intent();
                    intent.setClass(GlobalFastAccountList1Activity.this, GlobalFastConfirmActivity.class);
                    // All original extras go on, and the two extras below are added after them.
                    // DATA_NUMBER therefore replaces any value of that key from the starting
                    // intent with the account number.
                    intent.putExtras(getIntent().getExtras());
                    // The name comes from enAccountName after Util.decodeSpecialStr; the index is
                    // the same mList position as the tapped row.
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));//账户名
                    intent.putExtra("DATA_NUMBER", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));//账号
                    startActivity(intent);
                }
                break;
            case 1067:
                //点击新增
                if (clickType == -1) {
                    //点击状态置为新增
                    clickType = 1;
                    // clickType stays 1 until the 1054 reply or onResume resets it, which blocks
                    // repeated add taps meanwhile.
                    addAccount();
                }
                break;
            // DIALOG_FLAG defaults to 0, which matches no branch, so a confirmation without a flag
            // does nothing. For a delete the confirmed row index is read from the DATA_data extra
            // and mapped to that row's id in mList.
            case 1028:
                //弹框确认
                if(1024 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    //加载框
                    LoadingDialog.showDialog(GlobalFastAccountList1Activity.this);
                    //重新获取列表
                    onRefresh();
                }else if(1066 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    //删除数据
                    delete((String)mList.get(msg.getData().getInt("DATA_data")).get("id"));
                }else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    //登录
                    startActivity(new Intent().setClass(GlobalFastAccountList1Activity.this, LoginActivity.class));
                    // The login page is started, then the activities held by ActivityManager are
                    // closed, and this page finishes too.
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1027 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    //跳转到启动页
                    startActivity(new Intent().setClass(GlobalFastAccountList1Activity.this, BeginActivity.class));
                    //清除用户数据
                    LoginOutUtil.clean();
                    //关闭所有Activity
                    ActivityManager.getInstance().closeList();
                    // The local user data is cleared through LoginOutUtil before the start page
                    // takes over, then every tracked activity and this one are closed.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Load-more was turned off in initView, so this has nothing to do.
     */
    @Override
    public void onLoadMore(){
        //不支持加载更多
    }

    /**
     * 数据加载结束数据重置
     */
    private void onLoadEnd(){
        // Both are stopped because the reply does not record whether a refresh or a load-more
        // started it.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    /**
     * This single reload path serves the first load, both pull gestures, the refresh button, a
     * successful add and the delete-success confirmation.
     */
    @Override
    public void onRefresh(){
        //重置数据
        if(mList != null && !mList.isEmpty()){
            // The list handed to the adapter is emptied and the adapter is notified, so old rows
            // disappear while the new request runs.
            mList.clear();
        }
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        // Sets the list's refresh-time label to the current system time.
        mListView.setRefreshTime(DateUtil.getSystemTime());
        // Set before the request so that the 1024 reply puts failure messages in the empty-state
        // layout.
        isRefresh = true;
        // Posts request 1024 with the phone number including country code, the DATA_COUNTRY extra,
        // currency and user id; the reply is handled in onPostGet.
        getList();
    }

}
