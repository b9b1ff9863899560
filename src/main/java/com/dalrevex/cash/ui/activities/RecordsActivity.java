/*
 * Shows a paged list of trade records for one account, filtered by trade type and date range.
 * onCreateView reads the first filter from the launching intent, wires the swipe and list
 * listeners and calls onRefresh. onRefresh and onLoadMore set the shared offset `start` and the
 * `isRefresh` flag, then call getList, which sends request 1024. onPostGet uses that flag to
 * either replace the rows or append to them, and to choose how an empty page or an error is shown.
 * Filter choices, whether from a dialog (onDialog 1038) or an activity result (1056), go through
 * setDate, which stores the filter and refreshes.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CurrencyRecordsAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.AccountRecordsSelectDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.RecordsSelectDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.XListView;

import java.util.List;
import java.util.Map;

public class RecordsActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    /**
     * Backing list of the shown rows. On a refresh the adapter is built on this same list object,
     * so the later clear and addAll become visible through notifyDataSetChanged.
     */
    List<Map<String, Object>> mList;
    XListView mListView;
    CurrencyRecordsAdapter mAdapter;
    TextView tv_no;
    /**
     * Swipe container around the empty/error text. Pulling it also calls onRefresh, so the user
     * can retry from the empty state.
     */
    SwipeRefreshLayout layout_no;


    /**
     * Row offset of the page last requested. It is always a multiple of 10: reset to 0 on refresh,
     * raised by 10 on load-more and lowered by 10 again when that page fails.
     */
    int start = 0;
    String endDate;
    /**
     * Trade type filter. getList sends "0" to the server as an empty string.
     */
    String type = "";
    String startDate;
    /**
     * True while the pending request is a refresh and false while it is a load-more; onPostGet
     * reads it to decide whether to replace or append rows and where to show errors.
     */
    boolean isRefresh = true;
    /**
     * Read from DATA_NUMBER with no default, so it can be null if the extra is absent.
     */
    String accountId = "";
    /**
     * "EUR" selects the account filter dialog here, and makes the detail screen open with
     * accountType 0.
     */
    String currency = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list_x);
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "records_title"));
        showActionRight(R.drawable.records_select);
        currency = getIntent().getExtras().getString("DATA_CURRENCY", "");
        // Builds the list and starts the first load.
        onCreateView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_right:
                // Each filter dialog gets this activity as its listener.
                if ("EUR".equals(currency)) {
                    new AccountRecordsSelectDialog(this, this).showDialog();
                } else {
                    new RecordsSelectDialog(this, this).showDialog();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // date filter selected
            case 1056:
                setActionRightImgClick();
                if (resultCode == RESULT_OK && data != null
                        && data.getExtras() != null) {
                    // These locals shadow the fields; setDate copies them into the fields.
                    String startDate = data.getExtras().getString("DATA_DATE", "");
                    String endDate = data.getExtras().getString("DATA_DATE_2", "");
                    type = data.getExtras().getString("DATA_TYPE", "");
                    setDate(startDate, endDate, type);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void onCreateView() {
        if (getIntent() != null) {
            type = getIntent().getExtras().getString("DATA_TYPE", "");
            startDate = getIntent().getExtras().getString("DATA_DATE", "");
            endDate = getIntent().getExtras().getString("DATA_DATE_2", "");
            // Unlike the other extras, this one has no default value.
            accountId = getIntent().getExtras().getString("DATA_NUMBER");
        }
        layout_no = findViewById(R.id.layout_activity_xlist_no);
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecordsActivity.this.onRefresh();
            }

        });
        tv_no = findViewById(R.id.tv_activity_xlist_no);
        mListView = findViewById(R.id.list_activity_list_container);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // account for the list header
                if (position > id) {
                    position--;
                }
                Bundle mBundle = new Bundle();
                // Only id, tradeType and prefix are forwarded; DATA_TYPE_1 is not set here, so the
                // detail screen keeps its default accountType of 0.
                mBundle.putString("DATA_NUMBER", (String) mList.get(position).get("id"));
                mBundle.putString("DATA_TYPE", (String) mList.get(position).get("tradeType"));
                mBundle.putString("DIALOG_FLAG", (String) mList.get(position).get("prefix"));
                Intent mIntent = new Intent();
                mIntent.putExtras(mBundle);
                mIntent.setClass(RecordsActivity.this, RecordsDetailActivity.class);
                startActivity(mIntent);
            }
        });
        // The loading dialog stays up until onPostGet closes it.
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    /**
     * Replaces all three filter fields together, then restarts from the first page.
     */
    public void setDate(String startDate, String endDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    public void getList(String accountId, String type, String startDate, String endDate) {
        // The page number is derived from the offset with a page size of 10. For example, start 20
        // gives page "3".
        HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(), accountId,
                (start / 10 + 1) + "", "10", startDate,
                endDate, "0".equals(type) ? "" : type,
                this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
       // A reply that arrives after the screen is closing is dropped before any view is touched.
       if(isFinishing() || isDestroyed()){
           return;
       }
        if (msg.what == 1024) {
            // The loader and both list indicators are stopped before the result code is checked,
            // so no spinner is left running on any outcome.
            LoadingDialog.closeDialog();
            onLoadEnd();
            layout_no.setRefreshing(false);
            Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(map.get("code"))) {
                Map<String, Object> mData = (Map<String, Object>) map.get("data");
                String totalText = (String) mData.get("total");
                int total = 0;
                // If total is missing or not a number, it stays 0, which turns load-more off.
                try {
                    total = Integer.valueOf(totalText);
                } catch (Exception e) {

                }
                // For example, with total 25: start 10 gives 20 < 25, so load-more stays on; start
                // 20 gives 30 ≥ 25, so it turns off.
                if (start + 10 >= total) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                if (mData.get("tradeList") == null
                        || ((List<Map<String, Object>>) mData.get("tradeList")).size() <= 0) {
                    // An empty first page shows the no-records text. An empty load-more page keeps
                    // the rows already shown.
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(LanguageReadUtil.getString(this, "records_no"));
                    } else {
                        layout_no.setVisibility(View.GONE);
                    }
                } else {
                    layout_no.setVisibility(View.GONE);
                    if (isRefresh) {
                        // The server's list becomes the backing list, and a new adapter is built
                        // on it.
                        mList = (List<Map<String, Object>>) mData.get("tradeList");
                        mAdapter = new CurrencyRecordsAdapter(this, this, mList);
                        mListView.setAdapter(mAdapter);
                    } else {
                        List<Map<String, Object>> mList = (List<Map<String, Object>>) mData
                                .get("tradeList");

                        // Appends to the field; the local of the same name holds only the new
                        // page.
                        this.mList.addAll(mList);
                        mAdapter.notifyDataSetChanged();

                    }
                }
            } else if ("98".equals(map.get("code"))) {
                // The app-wide flag makes sure only one such notice is shown. Flags 1027 here and
                // 1026 below are matched in onDialog case 1028.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1027, this)
                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                }
            } else if ("99".equals(map.get("code"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1026, this)
                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                }
            } else {
                // On a refresh the error text goes into the empty view, using the server's msg or
                // a generic message when msg is empty.
                if (isRefresh) {
                    layout_no.setVisibility(View.VISIBLE);
                    tv_no.setText(
                            StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error")
                                    : (String) map.get("msg"));
                } else {
                    // The failed page is asked for again on the next load-more.
                    start = start - 10;
                    layout_no.setVisibility(View.GONE);
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error")
                                    : (String) map.get("msg"));
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // filter dialog result
            case 1038:
                setActionRightImgClick();
                // An empty or null bundle leaves the current filter unchanged.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    type = msg.getData().getString("DATA_TYPE");
                    startDate = msg.getData().getString("DATA_DATE");
                    endDate = msg.getData().getString("DATA_DATE_2");
                    setDate(startDate, endDate, type);

                }
                break;
            // item label clicked
            case 1068:
                if (msg.getData() != null&&msg.getData().size() > 0) {
                    // The position arrives as DATA_NUMBER and is used as a direct index into
                    // mList, with no header adjustment.
                    int position = msg.getData().getInt("DATA_NUMBER");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("DATA_NUMBER", (String) mList.get(position).get("id"));
                    mBundle.putString("DATA_TYPE", (String) mList.get(position).get("tradeType"));
                    mBundle.putString("DIALOG_FLAG", (String) mList.get(position).get("prefix"));
                    // The detail screen uses 1 to pick its non-account field sets for some trade
                    // types.
                    mBundle.putInt("DATA_TYPE_1", "EUR".equals(currency)?0:1);
                    Intent mIntent = new Intent();
                    mIntent.putExtras(mBundle);
                    mIntent.setClass(this, RecordsDetailActivity.class);
                    startActivity(mIntent);
                }
                break;
            // notice dialog confirmed
            case 1028:
                // 1026 opens the login screen. 1027 clears the login state and opens the start
                // screen. Both close the tracked activities and then this one.
                if (1026 == msg.getData().getInt("DIALOG_FLAG",
                        0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG",
                        0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
        }
    }

    /**
     * Called on every 1024 reply, so both pull indicators are reset whether the request was a
     * refresh or a load-more.
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        // The old rows are cleared at once so they are not shown while the new first page loads.
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        isRefresh = true;
        getList(accountId, type, startDate, endDate);
    }

    @Override
    public void onLoadMore() {
        // The offset is raised before the request. onPostGet lowers it again if the page fails.
        start = start + 10;
        isRefresh = false;
        getList(accountId, type, startDate, endDate);
    }
}
