/*
 * Lists the user's card-application orders ten at a time in an XListView with pull-to-refresh and
 * load-more. onRefresh and onLoadMore set the shared start offset and isRefresh mode before
 * getList sends request 1024. onPostGet then reads isRefresh to decide whether the reply replaces
 * mList or is appended, and whether errors go to the empty-state view or a dialog. Tapping a
 * status-6 order sets refreshFlag so onResume reloads from the first page on return, and codes 98
 * and 99 lead through a login notice to onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CardOrderRecordsAdapter;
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

/*
申卡订单
 */
public class CardOrderRecordsListActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {

    /**
     * Empty-state container; as a SwipeRefreshLayout, pulling it also calls onRefresh, and
     * first-page errors are written into its text.
     */
    SwipeRefreshLayout layout_no;
    XListView mListView;
    ImageView img_no;
    TextView tv_no;
    CardOrderRecordsAdapter mAdapter;

    /**
     * Offset of the last page loaded, moved in steps of 10 to match the page size getList sends.
     */
    int start = 0;
    /**
     * True for a first-page load and false for load-more; onPostGet reads it to choose between
     * replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * Rows backing the adapter; null until the first non-empty refresh, and replaced by each later
     * one.
     */
    List<Map<String, String>> mList;
    //列表返回刷新标志
    int refreshFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_xlist);
        setTitle(LanguageReadUtil.getString(this, "card_order"));
        showActionLeft();
        onCreateView();
    }

    public void onCreateView() {
        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CardOrderRecordsListActivity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
        img_no = (ImageView) findViewById(R.id.img_activity_xlist_no);

        mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the click position is larger than the row id, the position is moved down by
                // one before indexing mList. For example, position 3 with id 2 reads mList.get(2);
                // otherwise the position is used as given.
                if (position > id) {
                    position--;
                }
                // Only status 6 marks the list stale; taps on other orders return to the list
                // unchanged.
                if ("6".equals(mList.get(position).get("orderStatus"))) {
                    //是否跳转到地址填写页面
                    refreshFlag = 1;
                }
                startActivity(new Intent(CardOrderRecordsListActivity.this,
                        CardOrderRecordsDetailActivity.class)
                        .putExtra("DATA_NUMBER", mList.get(position).get("id")));
            }
        });
        // The first page is requested as soon as the views are wired, under the loading dialog
        // that onPostGet closes.
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    @Override
    protected void onResume() {
        // Reloads from offset 0 only after a status-6 order was opened; the flag is cleared first
        // so later resumes do not fetch again.
        if (refreshFlag == 1) {
            refreshFlag = 0;
            LoadingDialog.showDialog(this);
            onRefresh();
        }
        super.onResume();
    }

    /**
     * 获取订单列表
     */
    public void getList() {
        // Sends offset and page size as strings; request code 1024 is what onPostGet matches.
        HttpConnect.cardGetOrderList(UserInfo.getInfo().getMobileWithCountryCode(), start + "", "10",
                this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Late replies on a closing screen are dropped before any view is touched.
        if (isFinishing() || isDestroyed()) return;
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // Each 1024 reply, whatever its outcome, first stops both XListView indicators and the
            // swipe spinner.
            onLoadEnd();
            layout_no.setRefreshing(false);
            // A load-more offset is kept only when the page arrives successfully.
            if (!isRefresh) {
                // Undoes onLoadMore's advance, so failed, malformed or 98/99 replies leave start
                // on the previous page. For example, start 0 becomes 10 in onLoadMore, returns to
                // 0 here, and only code 00 below sets it back to 10.
                start -= 10;
            }

            if (msg.getData() != null && HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
                if (map == null) {
                    //数据解析出错
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        layout_no.setVisibility(View.GONE);
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    }
                } else {
                    if ("00".equals(map.get("code"))) {
                        //成功
                        if (!isRefresh) {
                            start += 10;
                        }
                        @SuppressWarnings("unchecked") Map<String, Object> data =
                                (Map<String, Object>) map.get("data");
                        //总计条数
                        String str = (String) data.get("total");
                        // A missing or non-numeric total makes Integer.valueOf throw, and the
                        // catch leaves count at 0, which turns load-more off below.
                        int count = 0;
                        try {
                            count = Integer.valueOf(str);
                        } catch (Exception e) {
                            count = 0;
                        }
                        // With a total of 25, start 0 gives 10 < 25 and start 10 gives 20 < 25, so
                        // load-more stays on; start 20 gives 30 >= 25 and it is turned off.
                        if (start + 10 >= count) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                        }
                        //列表数据
                        if (data.get("orderList") != null && ((List<Map<String, String>>) data.get("orderList")).size() > 0) {
                            layout_no.setVisibility(View.GONE);
                            // A refresh replaces mList and builds a new adapter, while load-more
                            // appends to the existing mList, so an earlier refresh must have set
                            // it.
                            if (isRefresh) {
                                mList = (List<Map<String, String>>) data.get("orderList");
                                mAdapter = new CardOrderRecordsAdapter(this, mList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mList.addAll((List<Map<String, String>>) data.get("orderList"));
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            //无数据
                            if (isRefresh) {
                                // An empty first page shows the empty state with the card image;
                                // an empty later page leaves the current rows as they are.
                                layout_no.setVisibility(View.VISIBLE);
                                img_no.setImageResource(R.drawable.card_no);
                                tv_no.setText(LanguageReadUtil.getString(this,
                                        "card_order_list_no"));
                            } else {
                                layout_no.setVisibility(View.GONE);
                            }
                        }
                    } else if ("98".equals(map.get("code"))) {

                        //需重新登录
                        if (!MyApplication.isIsLoginOtherShow()) {
                            // The shared MyApplication flag allows a single login notice. Code 98
                            // uses dialog flag 1027 and code 99 uses 1026, and onDialog reads both
                            // back.
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1027,
                                    this);
                            noticeDialog.showDialog(LanguageReadUtil.getString(this,
                                    "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //在其他地方登录
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1026,
                                    this);
                            noticeDialog.showDialog(LanguageReadUtil.getString(this,
                                    "http_connect_login_other"));
                        }
                    } else {
                        //其他错误
                        if (isRefresh) {
                            // Errors on a first-page load go into the empty-state view; on
                            // load-more the rows stay and a dialog shows the message.
                            layout_no.setVisibility(View.VISIBLE);
                            img_no.setImageResource(R.drawable.card_no);
                            tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                    (String) map.get("msg"));
                        } else {
                            layout_no.setVisibility(View.GONE);
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                    (String) map.get("msg"));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Flag 1026 opens the login screen; flag 1027 also calls LoginOutUtil.clean and opens the
        // guide screen. Both close ActivityManager's list and finish this activity.
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //去登录
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //引导页
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    /**
     * Stops both XListView indicators, because onPostGet does not track which one started the
     * request.
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        isRefresh = true;
        getList();
    }

    @Override
    public void onLoadMore() {
        start += 10;
        isRefresh = false;
        getList();
    }
}
