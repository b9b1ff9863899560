package com.dalrevex.cash.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.MessageRecordsAdapter;
import com.dalrevex.cash.classes.News;
import com.dalrevex.cash.datas.MessageListViewModel;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnFragmentChangeListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MessageRecordsDetailActivity;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.views.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the messages for one category, chosen by the DATA_TYPE argument. The list lives in an
 * activity-scoped view model keyed by type, so fragments of other types in the same activity share
 * that model.
 */
public class MessageRecordsListFragment extends BaseFragment implements OnHttpConnectListener, XListView.IXListViewListener, OnDialogListener {
    View passportView;

    MessageRecordsAdapter mAdapter;
    XListView mListView;

    OnFragmentChangeListener changeListener;

    ImageView img_no;
    TextView tv_no;
    SwipeRefreshLayout layout_no;
    MessageListViewModel viewModel;

    int type = 0;

    int start = 0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentChangeListener, or this cast throws
        // ClassCastException on attach.
        changeListener = (OnFragmentChangeListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept after the first call, so the list and its listeners are built
        // once and later calls reuse them.
        if (null == passportView) {
            // Arguments must be set before this runs. A missing DATA_TYPE key falls back to type
            // 0.
            type = getArguments().getInt("DATA_TYPE", 0);
            // Scoped to the activity, so the loaded list outlives this fragment's view.
            viewModel = ViewModelProviders.of(getActivity()).get(MessageListViewModel.class);

            passportView = inflater.inflate(R.layout.activity_simple_xlist, null);
            mListView = passportView.findViewById(R.id.list_activity_xlist_container);
            mListView.setXListViewListener(this);
            // Only pull-to-refresh is active, and onLoadMore does nothing.
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(true);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // the list has a header row, so positions are shifted by one
                    viewModel.setItemSelect(type,position - 1 < 0 ? position : position - 1);
                    // The id arrives as a Double-parsable value and is truncated to an int string,
                    // e.g. 42.0 becomes "42".
                    startActivity(new Intent(getContext(), MessageRecordsDetailActivity.class).
                            putExtra("DATA_id", Double.valueOf(viewModel.getList(type).get(position -1 < 0 ? position : position - 1).getId()).intValue() + ""));

                    viewModel.getList(type).get(position - 1 < 0 ? position : position - 1).setIsRead("2");
                    // The opened item is marked read ("2") only in the local list, so its row
                    // redraws at once. The next refresh replaces it with server data.
                    mAdapter.notifyDataSetChanged();
                }
            });


            // Empty-state container with its own swipe refresh, so the user can retry while the
            // list is hidden.
            layout_no = passportView.findViewById(R.id.layout_activity_xlist_no);
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    MessageRecordsListFragment.this.onRefresh();
                }
            });
            img_no = passportView.findViewById(R.id.img_activity_xlist_no);
            tv_no = passportView.findViewById(R.id.tv_activity_xlist_no);
        }
        // A reused view may still be attached to the previous container. Adding it to a new parent
        // while attached throws IllegalStateException.
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if (parent != null) {
            parent.removeView(passportView);
        }
        return passportView;
    }

    @Override
    public void onResume() {
        // Every return to the screen shows the loading dialog and reloads the list.
        LoadingDialog.showDialog(getContext());
        onRefresh();
        super.onResume();
    }

    private void getList(){
        // 1024 is the request tag that comes back as msg.what in onPostGet.
        HttpConnect.getMessageList(UserInfo.getInfo().getMobileWithCountryCode(), type, this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Responses can arrive after the fragment has left its activity. Dropping them here avoids
        // touching detached views or a null context.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || getContext() == null || isRemoving()) return;
        switch (msg.what){
            case 1024:
                // The dialog and both refresh spinners are cleared before the code is checked, so
                // they stop whatever the outcome.
                LoadingDialog.closeDialog();
                mListView.stopRefresh();
                layout_no.setRefreshing(false);
                Map<String, Object> objData = (Map<String, Object>) HttpConnectResult.getResult(msg.getData());
                if ("00".equals(objData.get("code"))){
                    Map<String, Object> data = (Map<String, Object>)objData.get("data");

                    Message msg1 = new Message();
                    Bundle bundle1 = new Bundle();
                    // hasNew is compared as text, so both Boolean true and the string "true"
                    // count. The listener receives it with message 1069, and this fragment's type
                    // under DATA_NUMBER.
                    bundle1.putBoolean("DATA_TYPE", "true".equals(data.get("hasNew") + ""));
                    bundle1.putInt("DATA_NUMBER", type);
                    msg1.setData(bundle1);
                    msg1.what = 1069;
                    changeListener.onChange(msg1);

                    // A null or empty newList shows the empty state, and the previous adapter
                    // stays in place.
                    if (null != (List)data.get("newList") && ((List)data.get("newList")).size() > 0){
                        layout_no.setVisibility(View.GONE);
                        List<Map<String, Object>> l = (List<Map<String, Object>>)data.get("newList");
                        List<News> list = new ArrayList<>();
                        for (Map<String, Object> news : l) {
                            list.add(HttpConnectResult.toNews(news));
                        }
                        viewModel.setList(type, list);
                        // A new adapter is built on every successful load instead of updating the
                        // old one.
                        mAdapter = new MessageRecordsAdapter(getActivity(), viewModel.getList(type));
                        mListView.setAdapter(mAdapter);
                    }else {
                        layout_no.setVisibility(View.VISIBLE);
                        img_no.setVisibility(View.VISIBLE);
                        img_no.setImageResource(R.drawable.message_icon_list_no);
                        tv_no.setVisibility(View.VISIBLE);
                        tv_no.setText(LanguageReadUtil.getString(getContext(),"message_list_no"));
                    }
                }else if ("98".equals(objData.get("code"))){
                    // The shared flag keeps only one re-login dialog open when several requests
                    // return 98 or 99. The dialog tag, 1027 or 1026, picks the action in onDialog.
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(), 1027, MessageRecordsListFragment.this).
                                showDialog(LanguageReadUtil.getString(getContext(),"http_connect_login_again"));
                    }
                }else if ("99".equals(objData.get("code"))){
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(), 1026, MessageRecordsListFragment.this)
                                .showDialog(LanguageReadUtil.getString(getContext(),"http_connect_login_other"));
                    }
                }else {
                    // Any other code shows the server's msg text unchanged.
                    new NoticeDialog(getActivity()).showDialog((String)objData.get("msg"));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        mListView.setRefreshTime(DateUtil.getSystemTime());
        getList();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDialog(Message msg) {
        // The DIALOG_FLAG that created the dialog decides where the user goes.
        if (msg.what == 1028){
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
                // For 1026: open login, close every tracked activity, then finish this one.
                startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                ActivityManager.getInstance().closeList();
                getActivity().finish();
            }
            else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)){
                startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                // For 1027, stored login data is also cleared before returning to the start
                // screen.
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                getActivity().finish();
            }
        }
    }
}
