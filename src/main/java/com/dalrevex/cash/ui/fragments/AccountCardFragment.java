/*
 * Shows the user's card accounts in a list and routes the card actions chosen from it. On the
 * first view creation, the DATA_TYPE argument decides whether the base initView runs (0) or the
 * card list is fetched. The fetched rows land in mapList, which backs the adapter and which the
 * dialog callbacks index into. Add and replace actions first go through TradePasswordActivity; a
 * RESULT_OK there makes onActivityResult open the add or replace screen for the row at
 * selectPosition and finish the host activity. Server codes 98 and 99 lead to a re-login dialog
 * whose confirmation clears the activity stack.
 */
package com.dalrevex.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.AccountCardAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.activities.BeginActivity;
import com.dalrevex.cash.ui.activities.CardAddPayActivity;
import com.dalrevex.cash.ui.activities.CardApplyAddressActivity;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.TradePasswordActivity;
import com.dalrevex.cash.ui.dialogs.CardReplaceTypeDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.NoticeLeftDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.views.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 卡账户列表界面
 */
public class AccountCardFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {
    /**
     * Root view inflated once and kept, so later onCreateView calls return the same tree with its
     * list and adapter intact.
     */
    View homeView;
    /**
     * Card rows from the last successful reply, with null or empty entries dropped. It is null
     * when the server returned none or failed, and positions in dialog messages index into it.
     */
    List<Map> mapList;
    /**
     * Empty-state container that also carries the swipe-to-refresh gesture. It is hidden whenever
     * cards are shown, so refresh is reachable only from the empty state.
     */
    SwipeRefreshLayout layout_no;
    Button btn_refresh;
    TextView tv_no;
    XListView listView;
    /**
     * Screen mode read from the DATA_TYPE argument, 2 when absent. Mode 0 skips the card request,
     * and the 1037 and 1069 dialog actions run only when it is 1.
     */
    int type = 0;
    /**
     * Row recorded in the 1069 branch; gotoAddCard and gotoReplaceCard read the account at this
     * index after the password check succeeds. Starts at -1.
     */
    int selectPosition = -1;

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener setup run only the first time; a recreated view reuses the cached
        // tree instead of fetching again.
        if (null == homeView) {
            homeView = inflater.inflate(R.layout.activity_account_list, null);
            layout_no = homeView.findViewById(R.id.layout_activity_xlist_no);
            //视图刷新
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // In mode 0 no card request is made, so the gesture does nothing.
                    if (type != 0)
                        getList();
                }
            });
            btn_refresh = homeView.findViewById(R.id.btn_activity_xlist_refresh);
            btn_refresh.setVisibility(View.GONE);
            tv_no = homeView.findViewById(R.id.tv_activity_xlist_no);
            listView = homeView.findViewById(R.id.list_activity_list_container);
            // The list's own pull gestures are off; reloading goes through the swipe layout
            // instead.
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
            type = getArguments().getInt("DATA_TYPE", 2);
            if (type == 0) {
                initView();
            } else {
                getList();
            }
        }
        // A View may have only one parent, so the cached root is detached from the container it
        // was last attached to before it is returned; attaching it again would otherwise throw.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }

    /**
     * 得到卡片列表数据
     */
    private void getList() {
        // The loading dialog opened here is closed in onPostGet when the reply tagged 1024
        // arrives.
        LoadingDialog.showDialog(getContext());
        HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // The reply can arrive after the user has left the screen. Touching views or opening
        // dialogs on a detached fragment would fail, so stale replies are dropped.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() ||
                getActivity().isDestroyed() || getContext() == null || isRemoving()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                try {
                    // Any exception from stopping the refresh indicator is swallowed so the reply
                    // is still processed.
                    layout_no.setRefreshing(false);
                } catch (Exception e) {
                }
                if (msg.getData() != null) {
                    Map map = HttpConnectResult.getResult(msg.getData());
                    // "00" is success and "98" and "99" end the session. Any other code is shown
                    // as an error, using the server's msg or a fallback text.
                    if ("00".equals(map.get("code"))) {
                        Map data = (Map) map.get("data");
                        // A missing or empty accountList leaves mapList null, which initCardView
                        // shows as the empty state.
                        if (data.get("accountList") != null && ((List) data.get("accountList")).size() > 0) {
                            mapList = new ArrayList<Map>();
                            for (Map bill : ((List<Map>) data.get("accountList"))) {
                                if (bill != null && bill.size() > 0) {
                                    Map addMap = HttpConnectResult.getMap(bill);
                                    mapList.add(addMap);
                                }
                            }
                        } else {
                            mapList = null;
                        }
                        initCardView();
                    } else if ("98".equals(map.get("code"))) {
                        // The application-wide flag keeps only one re-login dialog open even if
                        // several screens get a 98 or 99 reply. The dialog's tag, 1027 or 1026,
                        // comes back in onDialog as DIALOG_FLAG.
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
                        // On other errors the old rows are discarded so the empty state shows
                        // behind the message.
                        mapList = null;
                        initCardView();
                        NoticeDialog dialog = new NoticeDialog(getActivity());
                        dialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(getContext(), "http_connect_connect_error") : (String) map.get("msg"));
                    }
                }
                break;
        }
    }

    /**
     * 生成卡片列表
     */
    private void initCardView() {
        // A fresh adapter is built on every load that has rows, instead of updating the old one.
        if (mapList == null || mapList.size() == 0) {
            layout_no.setVisibility(View.VISIBLE);
        } else {
            layout_no.setVisibility(View.GONE);
            AccountCardAdapter adapter = new AccountCardAdapter(getActivity(), this, mapList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // Message 1028 comes from the notice dialogs created in this class, and
                // DIALOG_FLAG carries the tag each was built with. 1078 is the add notice shown in
                // the 1037 branch.
                if (1078 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    gotoVerifyPassword(1065);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //打开登录界面
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    // The activity stack is cleared and this activity finished, so the user cannot
                    // go back into a screen tied to the old session.
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    // Unlike the 1026 path, the 98 path also clears stored login data and returns
                    // to the begin screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    getActivity().finish();
                }
                break;
            // Card action from the adapter. DIALOG_FLAG is the row index in mapList; DATA_TYPE 1
            // leads to the replace flow and other values to the add flow.
            case 1037:
                if (msg.getData() == null || msg.getData().isEmpty() || type != 1)
                    return;
                int id = msg.getData().getInt("DIALOG_FLAG");
                Map map = mapList.get(id);
                if (msg.getData().getInt("DATA_TYPE") == 1) {
                    // An expiredStatus of "0" stops this flow at a notice. Otherwise the password
                    // check runs with 1070, which leads to gotoReplaceCard.
                    if ("0".equals(map.get("expiredStatus"))) {
                        NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                        noticeDialog.showTitleDialog(LanguageReadUtil.getString(getActivity(), "title_notice"), LanguageReadUtil.getString(getActivity(), "card_no_expired_notice"), LanguageReadUtil.getString(getActivity(), "universal_sure"));
                    } else
                        gotoVerifyPassword(1070);
                } else if (!"6".equals(map.get("status")) && !"1".equals(map.get("pinLock"))) {
                    // Unless status is "6" or pinLock is "1", the user first confirms a notice
                    // tagged 1078, whose confirmation in the 1028 branch starts the same password
                    // check. The [XX] marker in its text becomes a line break.
                    NoticeLeftDialog dialog = new NoticeLeftDialog(getContext(), 1078, this);
                    dialog.showTitleDialog(R.drawable.dialog_notice,
                            LanguageReadUtil.getString(getContext(), "card_dialog_add"),
                            LanguageReadUtil.getString(getContext(), "card_add_lock_notice").replace("[XX]", "\n"),
                            LanguageReadUtil.getString(getContext(), "universal_cancel"),
                            LanguageReadUtil.getString(getContext(), "universal_confirm"));
                } else {
                    // Cards with status "6" or pinLock "1" skip the notice and go straight to the
                    // password check.
                    gotoVerifyPassword(1065);
                }
                break;
            case 1069:
                if (msg.getData() == null || msg.getData().isEmpty() || type != 1)
                    return;
                // Replace request, where DATA_id is the row index. Status "8", status "9" and
                // expiredStatus "3" each stop at a notice, checked in that order.
                int index = msg.getData().getInt("DATA_id");
                if ("8".equals(mapList.get(index).get("status"))) {
                    new NoticeDialog(getActivity()).showDialog(LanguageReadUtil.getString(getContext(), "NewLan00504"));
                } else if ("9".equals(mapList.get(index).get("status"))) {
                    NoticeDialog dialog = new NoticeDialog(getActivity());
                    dialog.showDialog(LanguageReadUtil.getString(getContext(), "card_status_replace_notice"));
                } else if ("3".equals(mapList.get(index).get("expiredStatus"))) {
                    NoticeDialog dialog = new NoticeDialog(getActivity());
                    dialog.showDialog(LanguageReadUtil.getString(getContext(), "card_status_replace_notice"));
                } else {
                    // Only this path records the row for the later gotoAddCard or gotoReplaceCard
                    // call.
                    selectPosition = index;
                    // The result of the cardType "2" test is handed to
                    // CardReplaceTypeDialog.showDialog as its flag.
                    boolean isVirtualCard = "2".equals((String) mapList.get(index).get("cardType"));
                    CardReplaceTypeDialog dialog = new CardReplaceTypeDialog(getContext(), index, this);
                    dialog.showDialog(isVirtualCard);
                }
                break;
        }
    }

    /**
     * 验证密码页面
     */
    private void gotoVerifyPassword(int requestCode) {
        // DATA_TYPE 19 is the mode passed to TradePasswordActivity. The requestCode decides in
        // onActivityResult whether add (1065) or replace (1070) follows.
        Intent intent = new Intent(getActivity(), TradePasswordActivity.class);
        intent.putExtra("DATA_TYPE", 19);
        startActivityForResult(intent, requestCode);//启动意图对象
    }

    /**
     * 界面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1065:
                // Only RESULT_OK from the password screen proceeds. The next screen is started and
                // the host activity finished, so pressing back skips this list.
                if (resultCode == Activity.RESULT_OK) {
                    gotoAddCard();
                    getActivity().finish();
                }
                break;
            case 1070:
                if (resultCode == Activity.RESULT_OK) {
                    gotoReplaceCard();
                    getActivity().finish();
                }
                break;
            default:
                // Request codes not started here go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 打开前往添加卡片界面
     */
    private void gotoAddCard() {
        // Uses the account recorded in selectPosition; its info list holds one entry per currency
        // balance.
        Map account = mapList.get(selectPosition);
        String balanceUsdt = "";
        String balanceEur = "";
        String balanceUsdc = "";
        // USDT and EUR are exclusive branches, while USDC is checked separately. A currency that
        // never appears keeps "", and a repeated one keeps its last balance. Example: info [{USDT,
        // "5"}, {USDC, "2"}] gives balanceUsdt "5", balanceEur "" and balanceUsdc "2".
        for (Map bill : (List<Map>) account.get("info")) {
            if ("USDT".equals(bill.get("currency"))) {
                balanceUsdt = (String) bill.get("balance");
            } else if ("EUR".equals(bill.get("currency"))) {
                balanceEur = (String) bill.get("balance");
            }
            if ("USDC".equals(bill.get("currency"))) {
                balanceUsdc = (String) bill.get("balance");
            }
        }
        // A cardType of "2" goes to CardApplyAddressActivity and any other value to
        // CardAddPayActivity. Both get the same extras with DATA_TYPE 2, and the USDT, EUR and
        // USDC balances travel as DATA_balance, DATA_amount and DATA_AMOUNT_1.
        if ("2".equals((String) account.get("cardType"))) {
            startActivity(new Intent().setClass(getContext(), CardApplyAddressActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) account.get("accountName"))
                    .putExtra("DATA_ISSUE", (String) account.get("cardType"))
                    .putExtra("DATA_balance", balanceUsdt)
                    .putExtra("DATA_amount", balanceEur)
                    .putExtra("DATA_AMOUNT_1", balanceUsdc)
                    .putExtra("DATA_NUMBER", (String) account.get("intactCardNo"))
                    .putExtra("DATA_TYPE", 2));
        } else {
            startActivity(new Intent().setClass(getContext(), CardAddPayActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) account.get("accountName"))
                    .putExtra("DATA_ISSUE", (String) account.get("cardType"))
                    .putExtra("DATA_balance", balanceUsdt)
                    .putExtra("DATA_amount", balanceEur)
                    .putExtra("DATA_AMOUNT_1", balanceUsdc)
                    .putExtra("DATA_NUMBER", (String) account.get("intactCardNo"))
                    .putExtra("DATA_TYPE", 2));
        }
    }

    /**
     * 打开前往换卡置换界面
     */
    private void gotoReplaceCard() {
        String balanceUsdt = "";
        String balanceEur = "";
        String balanceUsdc = "";
        // Balances are collected by the same rules as in gotoAddCard.
        for (Map bill : (List<Map>) mapList.get(selectPosition).get("info")) {
            if ("USDT".equals(bill.get("currency"))) {
                balanceUsdt = (String) bill.get("balance");
            } else if ("EUR".equals(bill.get("currency"))) {
                balanceEur = (String) bill.get("balance");
            }
            if ("USDC".equals(bill.get("currency"))) {
                balanceUsdc = (String) bill.get("balance");
            }
        }
        // Replace mode is DATA_TYPE 5. Unlike the add path, DATA_ISSUE carries cardChannel, and
        // cardType goes in DATA_TYPE_1.
        startActivity(new Intent(getActivity(), CardApplyAddressActivity.class)
                .putExtra("DATA_ACCOUNT_NAME", (String) mapList.get(selectPosition).get("accountName"))
                .putExtra("DATA_ISSUE", (String) mapList.get(selectPosition).get("cardChannel"))
                .putExtra("DATA_TYPE_1", (String) mapList.get(selectPosition).get("cardType"))
                .putExtra("DATA_balance", balanceUsdt)
                .putExtra("DATA_amount", balanceEur)
                .putExtra("DATA_AMOUNT_1", balanceUsdc)
                .putExtra("DATA_NUMBER", (String) mapList.get(selectPosition).get("intactCardNo"))
                .putExtra("DATA_TYPE", 5));
    }
}
