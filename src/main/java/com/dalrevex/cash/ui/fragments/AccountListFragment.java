/*
 * Lists the user's common settlement accounts for one virtual account and lets the user add, edit
 * and delete them. initView sets the texts and calls the no-argument onCreateView, which wires the
 * views, fixes accountId and makes the first request. Later reloads come from the swipe layout,
 * the XListView listener, a user-info change of type 4 or a successful delete. Replies reach
 * onPostGet by request tag (1024 for the list, 1026 for a delete), and adapter and dialog actions
 * reach onDialog carrying row indexes into mList. start and isRefresh tell onPostGet whether a
 * reply replaces or extends the list.
 */
package com.dalrevex.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.SettlementAccountAdapter;
import com.dalrevex.cash.databinding.ActivityAccountListBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.BindingSettlementAccountActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.XListView;

import java.util.List;
import java.util.Map;

/**
 * 结算账户列表
 */
public class AccountListFragment extends BaseFragment implements
        OnHttpConnectListener,
        View.OnClickListener,
        OnDialogListener,
        XListView.IXListViewListener {
    /**
     * View binding for the layout. Its root is handed to the base class's getView, and setInitText
     * reads views through it.
     */
    ActivityAccountListBinding binding;

    /**
     * Empty-state container that also hosts the swipe-to-refresh gesture.
     */
    SwipeRefreshLayout layout_no;
    Button btn_add;
    TextView tv_no;
    //账户列表
    XListView mListView;
    /**
     * Rows shown by mAdapter. On a refresh it is the list object taken straight from the reply,
     * and dialog indexes point into it.
     */
    List<Map> mList;
    SettlementAccountAdapter mAdapter;
    //起始页面
    int start = 0;
    //是否刷新，是删除原列表，否添加到原列表
    boolean isRefresh = true;
    /**
     * Account whose common accounts are listed. It is filled once from the selected virtual
     * account while still empty.
     */
    String accountId = "";
    /**
     * Account type sent with every list request; deletes send the same "2".
     */
    String searchType = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityAccountListBinding.inflate(inflater);
        return getView(binding.getRoot());
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        setInitText();
        onCreateView();
    }

    private void setInitText() {
        binding.tvCardChargeNotice.setText(LanguageReadUtil.getString(getContext(), "settlement_account_notice"));
        binding.btnActivityXlistRefresh.setText(LanguageReadUtil.getString(getContext(), "global_fast_add"));
    }

    /**
     * 初始化界面
     */
    public void onCreateView() {
        if (StringUtil.isEmpty(accountId)) {
            // Reads accountId from the virtual account at the selected item index held in
            // UserInfo.
            accountId = (String) UserInfo.getInfo().getVirtualAccount().get(UserInfo.getInfo().getSelectVirtualAccountItem()).get("accountId");
        }
        btn_add = mView.findViewById(R.id.btn_activity_xlist_refresh);
        // The empty-state button doubles as the add button.
        btn_add.setOnClickListener(this);
        layout_no = mView.findViewById(R.id.layout_activity_xlist_no);
        // Swiping on the empty-state layout runs the same reload as the list's own
        // pull-to-refresh.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AccountListFragment.this.onRefresh();
            }
        });
        tv_no = mView.findViewById(R.id.tv_activity_xlist_no);
        mListView = mView.findViewById(R.id.list_activity_list_container);
        mListView.setXListViewListener(this);
        // The loading dialog is closed in onPostGet when the 1024 reply arrives.
        LoadingDialog.showDialog(getContext());
        onRefresh();
        setUserInfoChange();
    }

    /**
     * 监听用户信息修改
     */
    private void setUserInfoChange() {
        // Change type 4 reloads the list behind a loading dialog; other types are ignored.
        Observer<Integer> userInfoObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer changType) {
                // 更新UI
                if (changType.intValue() == 4) {
                    //刷新
                    LoadingDialog.showDialog(getContext());
                    AccountListFragment.this.onRefresh();
                }
            }
        };

        // With the fragment as lifecycle owner, changes are delivered only while it is active, and
        // the observer is dropped when the fragment is destroyed.
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, userInfoObserver);
    }

    /**
     * 触发事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        //防止双击
        v.setClickable(false);
        // Every clicked view is disabled, but only btn_add is enabled again, in onResume, after
        // the opened screen returns.
        if (v.getId() == R.id.btn_activity_xlist_refresh) {//添加
            startActivity(new Intent().setClass(getContext(), BindingSettlementAccountActivity.class));
        }
    }

    /**
     * 重启此界面
     */
    @Override
    public void onResume() {
        // btn_add is still null if the view was never set up.
        if (null != btn_add)
            btn_add.setClickable(true);
        super.onResume();
    }

    /**
     * 获取常用账户列表
     */
    public void getList(String accountId, String accountType) {
        // The page offset start is not sent. The tag 1024 comes back as msg.what in onPostGet.
        HttpConnect.getCommonList(UserInfo.getInfo().getMobileWithCountryCode(), accountId, accountType, this, 1024);
    }

    /**
     * 得到信息
     *
     * @param msg
     */
    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the fragment has left its activity are dropped, because the
        // code below touches views and opens dialogs.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() ||
                getActivity().isDestroyed() || getContext() == null || isRemoving()) {
            return;
        }
        switch (msg.what) {
            case 1024://账户列表
                LoadingDialog.closeDialog();
                // The list's refresh and load-more indicators and the swipe indicator are all
                // stopped, whatever the outcome.
                onLoadEnd();
                layout_no.setRefreshing(false);
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    Map data = (Map) map.get("data");
                    // Paging is off: the request sends no page offset and the whole list comes
                    // at once, so load-more would only append the same rows again.
                    mListView.setPullLoadEnable(false);
                    //判断账户数量
                    if (data.get("commonAccountList") != null && ((List) data.get("commonAccountList")).size() > 0) {
                        //数量不为空
                        layout_no.setVisibility(View.GONE);
                        // A refresh adopts the reply's list and builds a fresh adapter; a
                        // load-more appends to mList and only notifies.
                        if (isRefresh) {//刷新添加以下步骤
                            mList = (List) data.get("commonAccountList");
                            mAdapter = new SettlementAccountAdapter(getActivity(), this, mList);
                            mListView.setAdapter(mAdapter);
                        } else {//添加更多时更新列表
                            List mapList = (List) data.get("commonAccountList");
                            mList.addAll(mapList);
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        //账户为空
                        if (isRefresh) {
                            // Only a refresh with no rows shows the empty state; an empty
                            // load-more keeps the current rows visible.
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(LanguageReadUtil.getString(getContext(), "common_account_no"));
                        } else {
                            //添加更多时数据为空
                            layout_no.setVisibility(View.GONE);
                        }
                    }
                } else if ("98".equals(map.get("code"))) {
                    // The application-wide flag lets only one re-login dialog open at a time. Its
                    // tag, 1027 or 1026, returns in onDialog as DIALOG_FLAG.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(getActivity(), 1027, this);
                        noticeDialog.showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    //打开dialog通知用户已在别处登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                    }
                } else {
                    // On a refresh the error text goes into the empty state; on a load-more the
                    // rows stay and the error shows in a dialog. Example: a load-more moves start
                    // from 0 to 10, and if that reply fails start goes back to 0.
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    } else {
                        // The failed page is asked for again on the next load-more.
                        start = start - 10;
                        layout_no.setVisibility(View.GONE);
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                Map mapPassword = HttpConnectResult.getResult(msg.getData());
                // After a successful delete the list is reloaded from offset 0 and a success
                // dialog is shown.
                if ("00".equals(mapPassword.get("code"))) {
                    onRefresh();
                    NoticeDialog dialog = new NoticeDialog(getActivity());
                    dialog.showSuccessDialog(LanguageReadUtil.getString(getContext(), "common_address_delete_success"));
                } else if ("98".equals(mapPassword.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(getActivity(), 1027, this);
                        noticeDialog.showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_again"));
                    }
                } else if ("99".equals(mapPassword.get("code"))) {
                    //打开dialog通知用户已在别处登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(), 1026, this).showDialog(LanguageReadUtil.getString(getContext(), "http_connect_login_other"));
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(getActivity());
                    dialog.showDialog(StringUtil.isEmpty((String) mapPassword.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) mapPassword.get("msg"));
                }
                break;
        }
    }

    /**
     * 删除常用账户
     */
    private void delete(String accountId) {
        LoadingDialog.showDialog(getContext());
        // Tag 1026 routes the reply to the delete branch of onPostGet.
        HttpConnect.deleteCommon(UserInfo.getInfo().getMobileWithCountryCode(), accountId, "2", this, 1026);
    }

    /**
     * 关闭了弹窗
     *
     * @param msg
     */
    @Override
    public void onDialog(Message msg) {
        LogUtil.log("" + msg.what);
        switch (msg.what) {
            case 1028:
                // DIALOG_FLAG 1066 is the delete confirmation built in the 1066 branch below. The
                // row index is read from DATA_data, and that row's id is sent to delete.
                if (1066 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    delete((String) mList.get(msg.getData().getInt("DATA_data")).get("id"));
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //打开登录界面
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Unlike the 1026 path, the 98 path also clears stored login data and returns
                    // to the begin screen.
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            // Both tags open the binding screen with DATA_TYPE 2, prefilled from the row at index
            // DATA_NUMBER; bankCode travels as DATA_SWIFT.
            case 1067:
            case 1068:
                //编辑账户
                if (msg.getData() != null && msg.getData().size() > 0) {
                    Map map = mList.get(msg.getData().getInt("DATA_NUMBER"));
                    Intent intent = new Intent();
                    intent.setClass(getContext(),BindingSettlementAccountActivity.class);
                    intent.putExtra("DATA_TYPE", 2);
                    intent.putExtra("DATA_BANK_NAME", (String) map.get("bankName"));
                    intent.putExtra("DATA_SWIFT", (String) map.get("bankCode"));
                    intent.putExtra("DATA_NUMBER", (String) map.get("accountNum"));
                    intent.putExtra("DATA_NAME", (String) map.get("accountName"));
                    startActivity(intent);
                }
                break;
            case 1066:
                // An empty bundle is ignored. Otherwise a confirmation dialog is built with tag
                // 1066 and the row index, and its answer returns through the 1028 branch.
                if (msg.getData() != null && msg.getData().size() > 0) {
                    NoticeDialog dialog = new NoticeDialog(getActivity(), 1066, msg.getData().getInt("DATA_NUMBER"), this);
                    dialog.showDialog(LanguageReadUtil.getString(getContext(), "common_account_delete_sure"), LanguageReadUtil.getString(getContext(), "universal_cancel"));
                }
                break;
        }
    }

    /**
     * 停止刷新
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    /**
     * 下拉刷新
     **/
    @Override
    public void onRefresh() {
        //重置页面和是否刷新标记
        this.start = 0;
        // The stored refresh time is updated before the rows are cleared and the request goes out.
        mListView.setRefreshTime(DateUtil.getSystemTime());
        //初始化列表数据并通知更改
        if (null != mList && !mList.isEmpty())
            mList.clear();
        // mList is the adapter's own list, so after the clear above this notify empties the screen
        // until the reply arrives.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        //设置为刷新
        isRefresh = true;
        //得到数据
        getList(accountId, searchType);
    }

    /**
     * 刷新更多
     **/
    @Override
    public void onLoadMore() {
        // Not reached while onPostGet keeps load-more off.
        this.start = this.start + 10;
        //设置为更多
        isRefresh = false;
        //得到数据
        getList(accountId, searchType);
    }

}
