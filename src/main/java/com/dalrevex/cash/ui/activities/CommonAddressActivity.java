/*
 * Shows the saved payees for one account and lets the user filter, edit, delete or pick one to
 * send back to the calling screen. onRefresh clears both lists and calls getList, whose reply
 * reaches onPostGet as code 1024; a non-empty reply is stored in mList, copied into mShowList (the
 * list the adapter is built on), and the typed filter is then applied again. Row actions arrive at
 * onDialog as 1066 (ask to delete), 1067 (edit) and 1068 (pick and return), and a confirmed delete
 * comes back as 1028 and sends a request answered as 1026. addFlag makes onResume reload once
 * after the add or edit screen returns.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CommonAddressAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常用地址列表
 */
public class CommonAddressActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    //列表
    XListView mListView;
    /**
     * Built only on the first non-empty reply, which is also the only place mList is set, so
     * callers that check mList is non-empty before notifying never touch a null adapter.
     */
    CommonAddressAdapter mAdapter;
    //数据
    List<Map> mList;
    /**
     * Filtered rows shown on screen; row positions passed to onDialog index this list, not mList.
     */
    List<Map> mShowList;
    //更新参数
    int start = 0;
    /**
     * true means the next 1024 reply replaces mList; false (set only by onLoadMore) means it is
     * appended.
     */
    boolean isRefresh = true;
    String accountId = "";
    /**
     * Passed through getList, where "0" would be sent as an empty string and any other value
     * unchanged.
     */
    String searchType = "1";
    //添加返回刷新
    boolean addFlag = false;

    LinearLayout layout_search;
    ImageView img_search_delete;
    EditText et_input;

    //布局
    SwipeRefreshLayout layout_no;
    //提示内容
    TextView tv_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_address);
        setTitle(LanguageReadUtil.getString(CommonAddressActivity.this, "account_address_book"));
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            // If the caller gave no account number, onCreateView falls back to the currently
            // selected virtual account's accountId.
            accountId = getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER");
        }

        showActionLeft();
        showActionRight(R.drawable.account_list_add);
        onCreateView();
    }

    public void onCreateView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().size();
        }
        if (StringUtil.isEmpty(accountId)) {
            // Looks up the virtual account list at the selected index and reads its accountId.
            accountId = (String) UserInfo.getInfo().getVirtualAccount().get(UserInfo.getInfo().getSelectVirtualAccountItem()).get("accountId");
        }

        layout_search = (LinearLayout) findViewById(R.id.layout_activity_common_address);
        img_search_delete = (ImageView) findViewById(R.id.img_activity_common_address_search_delete);
        img_search_delete.setOnClickListener(CommonAddressActivity.this);
        et_input = (EditText) findViewById(R.id.et_activity_common_address_search_delete_input);
        et_input.setHint(LanguageReadUtil.getString(CommonAddressActivity.this, "universal_search"));
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query of only spaces restores the full list.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    if (mList != null && mList.size() > 0) {
                        setItemList(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // search returns false when mList is empty, so no notify is attempted before
                    // the adapter exists.
                    if (search(s.toString().trim())){
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        // layout_no is the empty or error view; pulling it down reloads, since the XListView is
        // not usable while it covers the screen.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommonAddressActivity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);

        mListView = (XListView) findViewById(R.id.list_activity_list_container);
        mListView.setXListViewListener(CommonAddressActivity.this);
        // Closed again in onPostGet case 1024, whatever the result code.
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    @Override
    protected void onResume() {
        // Cleared before reloading so later resumes, such as returning from the home screen, do
        // not fetch again.
        if (addFlag) {
            addFlag = false;
            LoadingDialog.showDialog(this);
            onRefresh();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_right:
                addFlag = true;
                Intent intent = new Intent();
                intent.setClass(CommonAddressActivity.this, CommonAddActivity.class);
                startActivity(intent);
                break;
            case R.id.img_activity_common_address_search_delete:
                et_input.setText("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Re-applies the current query after new data arrives, so a filter typed before a reload stays
     * in effect.
     */
    private void setList() {
        if (StringUtil.isEmpty(et_input.getText().toString().trim())) {
            if (mList != null && mList.size() > 0) {
                setItemList(mList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (search(et_input.getText().toString().trim())){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Case-insensitive substring match on the account number or the decoded account name. Example:
     * query "ab" keeps a row with accountNum "12AB34". Returns true whenever both mList and the
     * query are non-empty, even if nothing matches, so the screen then shows an empty list.
     */
    private boolean search(String str) {
        if (mList != null && mList.size() != 0) {
            if (StringUtil.isEmpty(str)) {
                return false;
            }
            List<Map> list = new ArrayList<>();
            for (Map item : mList) {
                // A missing or empty field counts as no match instead of throwing when toUpperCase
                // is called on it.
                if ((StringUtil.isEmpty((String) item.get("accountNum")) ? false : ((String) item.get("accountNum")).toUpperCase().contains(str.toUpperCase())) || (StringUtil.isEmpty((String) item.get("accountName")) ? false : Util.decodeSpecialStr((String) item.get("accountName")).toUpperCase().contains(str.toUpperCase()))) {
                    list.add(item);
                }
            }
            setItemList(list);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refills the existing list object instead of assigning a new one, because that object is the
     * one handed to the adapter's constructor. Copying item by item also keeps mShowList separate
     * from mList, so clearing one does not clear the other.
     */
    private void setItemList(List<Map> list) {
        if (mShowList == null) {
            mShowList = new ArrayList<>();
        } else {
            mShowList.clear();
        }
        for (Map item : list) {
            mShowList.add(item);
        }
    }

    /**
     * 常用地址列表
     *
     * @param accountId
     * @param searchType
     */
    public void getList(String accountId, String searchType) {
        // Request code 1024 routes the reply to the matching case in onPostGet.
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), accountId, "0".equals(searchType) ? "" : searchType, (OnHttpConnectListener) CommonAddressActivity.this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the screen is closing are dropped so no views or dialogs are
        // touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                // Every loading indicator is stopped before the result code is checked, so
                // failures also end the spinners.
                onLoadEnd();
                layout_no.setRefreshing(false);
                Map listResult = HttpConnectResult.getResult(msg.getData());
                // "00" is success, "98" opens a dialog with flag 1027 (session expired) and "99" a
                // dialog with flag 1026 (logged in elsewhere).
                if ("00".equals(listResult.get("code"))) {
                    Map listData = (Map) listResult.get("data");
                    // Paging is off: the whole list comes in one request, so load-more would
                    // only append the same rows again.
                    mListView.setPullLoadEnable(false);

                    //更新列表
                    if (listData.get("commonAccountList") != null && ((List) listData.get("commonAccountList")).size() > 0) {
                        layout_no.setVisibility(View.GONE);
                        // A refresh builds a new adapter over mShowList, then setList filters by
                        // any text already in the search box.
                        if (isRefresh) {
                            mList = (List<Map>) listData.get("commonAccountList");
                            setItemList(mList);
                            mAdapter = new CommonAddressAdapter(CommonAddressActivity.this, CommonAddressActivity.this, mShowList);
                            mListView.setAdapter(mAdapter);
                            setList();
                        } else {
                            List list = (List<Map>) listData.get("commonAccountList");
                            // Append path: only mList grows, and setList rebuilds mShowList from
                            // it.
                            mList.addAll(list);
                            setList();
                        }
                    } else {
                        //暂无数据
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(LanguageReadUtil.getString(CommonAddressActivity.this, "common_address_no"));
                        } else {
                            layout_no.setVisibility(View.GONE);
                        }
                    }
                } else if ("98".equals(listResult.get("code"))) {
                    // The application-wide flag is checked and set so a second reply cannot stack
                    // another re-login dialog.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CommonAddressActivity.this, 1027, CommonAddressActivity.this).showDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(listResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CommonAddressActivity.this, 1026, CommonAddressActivity.this).showDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_login_other"));
                    }
                } else {
                    //失败
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(StringUtil.isEmpty((String) listResult.get("msg")) ? LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_connect_error") : (String) listResult.get("msg"));
                    } else {
                        layout_no.setVisibility(View.GONE);
                        new NoticeDialog(CommonAddressActivity.this).showDialog(StringUtil.isEmpty((String) listResult.get("msg")) ? LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_connect_error") : (String) listResult.get("msg"));
                    }
                }
                break;

            // Delete reply; request code 1026 here is unrelated to dialog flag 1026 handled in
            // onDialog.
            case 1026:
                //删除返回
                LoadingDialog.closeDialog();
                Map deleteResult = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(deleteResult.get("code"))) {
                    //删除成功
                    onRefresh();
                    new NoticeDialog(CommonAddressActivity.this).showSuccessDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "common_address_delete_success"));
                } else if ("98".equals(deleteResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CommonAddressActivity.this, 1027, CommonAddressActivity.this).showDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_login_again"));
                    }
                } else if ("99".equals(deleteResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CommonAddressActivity.this, 1026, CommonAddressActivity.this).showDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_login_other"));
                    }
                } else {
                    //失败
                    new NoticeDialog(CommonAddressActivity.this).showDialog(StringUtil.isEmpty((String) deleteResult.get("msg")) ? LanguageReadUtil.getString(CommonAddressActivity.this, "http_connect_connect_error") : (String) deleteResult.get("msg"));
                }
                break;
        }

    }

    /**
     * 删除常用地址
     *
     * @param code
     */
    private void delete(String code) {
        LoadingDialog.showDialog(this);
        // Sends the row's id with a fixed "1" argument; the reply is code 1026 in onPostGet.
        HttpConnect.deleteCommon(UserInfo.getInfo().getMobileWithCountryCode(), code, "1", (OnHttpConnectListener) CommonAddressActivity.this, 1026);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // 1028 is the confirm button of a NoticeDialog; DIALOG_FLAG tells which dialog was
                // confirmed.
                if (1066 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //删除对话框点击确定删除
                    Map map = mShowList.get(msg.getData().getInt("DATA_data"));
                    delete((String) map.get("id"));
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //其它地方登录，重新登录
                    startActivity(new Intent().setClass(CommonAddressActivity.this, LoginActivity.class));
                    // Other open activities are closed before this one finishes, so pressing back
                    // on the login screen does not return into the account.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //登录失效，清除登录信息
                    startActivity(new Intent().setClass(CommonAddressActivity.this, BeginActivity.class));
                    // Stored login data is cleared only on the session-expired path, not when
                    // logged in elsewhere.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1066:
                //删除确认
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // Opens the confirm dialog with flag 1066 and the row position; confirming
                    // returns here as 1028.
                    new NoticeDialog(CommonAddressActivity.this, 1066, msg.getData().getInt("DATA_NUMBER"), CommonAddressActivity.this).showDialog(LanguageReadUtil.getString(CommonAddressActivity.this, "common_address_delete_sure"), LanguageReadUtil.getString(CommonAddressActivity.this, "universal_cancel"));
                }
                break;

            case 1067:
                //编辑收款人
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // Set so onResume reloads the list after the edit screen closes.
                    addFlag = true;
                    int pos = msg.getData().getInt("DATA_NUMBER");
                    Map map = mShowList.get(pos);
                    Intent intent = new Intent();
                    // DATA_TYPE_1 = 2 is sent here, while the add button starts the same screen
                    // with no extras.
                    intent.putExtra("DATA_TYPE_1", 2);
                    intent.putExtra("DATA_id", (String) map.get("id"));
                    intent.putExtra("DATA_TYPE", (String) map.get("swiftCode"));
                    intent.putExtra("DATA_NAME", (String) map.get("accountName"));
                    intent.putExtra("DATA_ADDRESS", (String) map.get("accountNum"));
                    intent.putExtra("DATA_CURRENCY", (String) map.get("currency"));
                    intent.setClass(CommonAddressActivity.this, CommonAddActivity.class);
                    startActivity(intent);
                }
                break;

            case 1068:
                //点击列表选择地址并返回
                if (msg.getData() != null && msg.getData().size() > 0) {
                    Map map = mShowList.get(msg.getData().getInt("DATA_NUMBER"));
                    // Rows marked isCanUse "0" cannot be picked; the tap is ignored and the screen
                    // stays open.
                    if ("0".equals(map.get("isCanUse"))) {
                        //不可用
                        return;
                    }
                    // Returns the row to the caller with null fields replaced by "" and the
                    // account name decoded.
                    Intent intent = new Intent();
                    intent.putExtra("DATA_COUNTRY", map.get("preCode") != null ? (String) map.get("preCode") : "");
                    intent.putExtra("DATA_MOBILE", map.get("telephone") != null ? (String) map.get("telephone") : "");
                    intent.putExtra("DATA_ADDRESS", map.get("accountNum") != null ? (String) map.get("accountNum") : "");
                    intent.putExtra("DATA_NAME", map.get("accountName") != null ? Util.decodeSpecialStr((String) map.get("accountName")) : "");
                    intent.putExtra("DATA_CODE", map.get("swiftCode") != null ? (String) map.get("swiftCode") : "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void onLoadEnd() {
        // Both are stopped because a reply may end either a refresh or a load-more.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Also clears both lists and notifies so old rows disappear while the new request is
        // running.
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
        }
        if (mShowList != null) {
            mShowList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        isRefresh = true;
        getList(accountId, searchType);
    }

    @Override
    public void onLoadMore() {
        // Not reached while onPostGet keeps load-more off.
        start += 10;
        // Makes the next 1024 reply append to mList instead of replacing it.
        isRefresh = false;
        getList(accountId, searchType);
    }
}
