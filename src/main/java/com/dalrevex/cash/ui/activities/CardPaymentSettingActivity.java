/*
 * Shows the signed-in user's cards in a pull-to-refresh list and lets the user pick which card is
 * charged first. onCreate builds the views, and onRefresh sends the card-list request tagged 1024.
 * onPostGet handles that reply and the priority-change reply tagged 1025. The adapter reports a
 * choice through onDialog as message 1036, which calls changePayPriority. Confirming the success
 * notice (flag 1054) reloads the list, while codes "98" and "99" lead, through a notice shown once
 * app-wide, to the begin or login screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CardPaymentSettingsAdapter;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardPaymentSettingActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener{

    /**
     * Replaced by a new adapter on every successful list load, so rows always come from the latest
     * reply.
     */
    CardPaymentSettingsAdapter mAdapter;
    SwipeRefreshLayout layout_refresh;
    ListView mListView;
    TextView tv_notice;
    LinearLayout layout_no;
    TextView tv_no;

    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment_setting);
        // Screen texts come from LanguageReadUtil keys rather than string resources.
        setTitle(LanguageReadUtil.getString(this,"account_payment_setting"));
        showActionLeft();
        tv_notice = findViewById(R.id.tv_notice);
        tv_notice.setText(LanguageReadUtil.getString(this,"bank_deduction_settings"));
        onCreateView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
        super.onClick(v);
    }

    public void onCreateView(){
        layout_no = findViewById(R.id.layout_no);
        layout_refresh = findViewById(R.id.layout_activity_list_refresh);
        // A pull on the list runs the same onRefresh as the first load, but without the loading
        // dialog.
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CardPaymentSettingActivity.this.onRefresh();
            }
        });

        tv_no = findViewById(R.id.tv_activity_xlist_no);
        mListView = findViewById(R.id.list_activity_list_container);

        // Closed again in onPostGet case 1024, so the first load blocks the screen until the reply
        // arrives.
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    /**
     * number and currency come from the row the user chose; the reply arrives in onPostGet as tag
     * 1025.
     */
    public void changePayPriority(String number,String currency){
        LoadingDialog.showDialog(this);
        HttpConnect.cardChangePayPriority(UserInfo.getInfo().getMobileWithCountryCode(),number,currency,this,1025);
    }

/************************************************************getData*************************************************************/
    public void getList(){
        // The tag 1024 is handed back as msg.what, which is how onPostGet tells this reply apart
        // from 1025.
        HttpConnect.getCardList(UserInfo.getInfo().getMobileWithCountryCode(),this,1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the user has left; touching views of a finishing activity is
        // avoided by dropping them here.
        if(isFinishing() || isDestroyed()){
            return;
        }
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();
                layout_refresh.setRefreshing(false);
                Map map = HttpConnectResult.getResult(msg.getData());

                LogUtil.log(map.size()+"");
                // The rows shown below are read from CardInfo.getInfo(), not from map; map only
                // supplies the code and message.
                map = HttpConnectResult.getCardInfoResult(map);
                if("00".equals(map.get("code"))){
                    List<Map> list = CardInfo.getInfo().getList();
                    // A null or empty list shows the empty panel with the card_empty text;
                    // otherwise the panel is hidden and a new adapter is set.
                    if(list == null || list.size() == 0){
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(LanguageReadUtil.getString(this,"card_empty"));
                    }else{
                        layout_no.setVisibility(View.GONE);
                        mAdapter = new CardPaymentSettingsAdapter(this,list,this);
                        mListView.setAdapter(mAdapter);
                    }
                }else if("98".equals(map.get("code"))){
                    // The flag in MyApplication is shared by all screens, so when several requests
                    // fail at once only one re-login notice appears. Tag 1027 tells onDialog to
                    // log out.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1027,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                    }
                }else if("99".equals(map.get("code"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1026,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                    }
                }else{
                    layout_no.setVisibility(View.VISIBLE);
                    // The server message is shown when present; otherwise a generic connection
                    // error text is used.
                    tv_no.setText(StringUtil.isEmpty((String)map.get("msg"))? LanguageReadUtil.getString(this,"http_connect_connect_error"):(String)map.get("msg"));
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                if("00".equals(map.get("code"))){
                    // Tag 1054 makes confirming this notice reload the list in onDialog.
                    new NoticeDialog(this,1054,this).showSuccessDialog(LanguageReadUtil.getString(this,"card_change_success"));
                }else if("98".equals(map.get("code"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1027,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
                    }
                }else if("99".equals(map.get("code"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,1026,this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
                    }
                }else{
                    layout_no.setVisibility(View.VISIBLE);
                    tv_no.setText(StringUtil.isEmpty((String)map.get("msg"))? LanguageReadUtil.getString(this,"http_connect_connect_error"):(String)map.get("msg"));
                }

                break;
        }

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 1028:
                // Message 1028 carries DIALOG_FLAG, which is compared with the tags this class
                // gave each NoticeDialog. A missing flag reads as 0 and matches no branch.
                if(1054 == msg.getData().getInt("DIALOG_FLAG",0)){
                    LoadingDialog.showDialog(this);
                    onRefresh();
                }else if(1026 == msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    // Other tracked activities are closed so that the back button cannot return
                    // into the old session.
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1027 == msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Unlike the 1026 path, the 1027 path clears the stored login before going to
                    // the begin screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1036://选择
                    // An empty bundle is ignored, so no request is sent without a chosen card.
                    if(msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() >0 ){
                       changePayPriority(msg.getData().getString("DATA_NUMBER"),msg.getData().getString("DATA_CURRENCY"));
                    }
                break;
        }


    }

    /**
     * The current rows are redrawn at once; fresh data replaces them when the 1024 reply builds a
     * new adapter.
     */
    public void onRefresh(){
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        getList();
    }

}
