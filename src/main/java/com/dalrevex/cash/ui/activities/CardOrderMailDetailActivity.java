/*
 * Shows where a card order was mailed and how the shipment is progressing. The carrier, bill
 * number and address come from the intent extras. onCreate then calls checkIsSend, which requests
 * tracking data under request code 1024. onPostGet either puts the trace entries into a
 * CardMailDetailAdapter list or hides the list and shows the server's tips text. The copy icon
 * puts the bill number on the clipboard, and onDialog handles the login notices raised by "98" and
 * "99" replies.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CardMailDetailAdapter;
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
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

/*
 * 邮寄地址界面
 * */
public class CardOrderMailDetailActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * tv_no is shown, with the server's tips text, only when tracking cannot be displayed.
     */
    TextView tv_company, tv_bill, tv_address, tv_no;
    ImageView img_mail_copy;
    ListView mList;
    CardMailDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_order_mail);
        setTitle(LanguageReadUtil.getString(this, "card_order_mail_search"));
        showActionLeft();
        ((TextView) findViewById(R.id.card_shipping)).setText(LanguageReadUtil.getString(this, "card_apply_receive_address"));
        tv_company = findViewById(R.id.tv_card_order_mail_company);
        tv_bill = findViewById(R.id.tv_card_order_mail_bill);
        img_mail_copy = findViewById(R.id.img_card_order_mail_copy);
        img_mail_copy.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_card_order_mail_address);
        tv_no = findViewById(R.id.tv_card_order_mail_no);
        mList = findViewById(R.id.list_card_order_mail_container);
        // Without extras, no fields are filled and no tracking request is sent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String cardNumber = getIntent().getExtras().getString("DATA_NUMBER");
            tv_company.setText(getIntent().getExtras().getString("DATA_NAME", ""));
            tv_bill.setText(getIntent().getExtras().getString("DATA_id", ""));
            tv_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
            // DATA_NUMBER is read without a default, so a missing extra sends a null card number.
            checkIsSend(cardNumber);
        }
    }

    /**
     * Makes a new adapter on each call, so the list always shows exactly the trace entries passed
     * in.
     */
    private void initEdit(List<Map> mData) {
        mAdapter = new CardMailDetailAdapter(this, mData);
        mList.setAdapter(mAdapter);
    }

    /**
     * The loading dialog opened here is closed when the 1024 reply arrives in onPostGet.
     */
    private void checkIsSend(String cardNumber) {
        LoadingDialog.showDialog(this);
        HttpConnect.getCardOrderMail(UserInfo.getInfo().getMobileWithCountryCode(), cardNumber, this, 1024);
    }

    @Override
    public void onClick(View v) {
        //复制
        switch (v.getId()) {
            case R.id.img_card_order_mail_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bill number text, trimmed, with the clip label "post info".
                cmb.setPrimaryClip(ClipData.newPlainText("post info", tv_bill.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Tag 1026 goes to LoginActivity; tag 1027 also clears the login data and goes to
            // BeginActivity. Both close the other tracked screens.
            case 1028:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity((new Intent()).setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity((new Intent()).setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Makes the copy icon both enabled and clickable again.
            case 1030://恢复复制按钮
                if (img_mail_copy != null) {
                    img_mail_copy.setEnabled(true);
                    img_mail_copy.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the screen is closing are ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024://获取邮寄信息
                LoadingDialog.closeDialog();
                // If the message has no data bundle, only the loading dialog is closed.
                if (msg.getData() != null) {
                    Map map = HttpConnectResult.getResult(msg.getData());
                    if (map == null) {
                        new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else {
                        if ("00".equals(map.get("code"))) {
                            Map mData = (Map) map.get("data");
                            // Only a showExpress of "1" fills the trace list; any other value, or
                            // none, hides the list and shows the tips text.
                            if ("1".equals(mData.get("showExpress")))//可以查询邮寄信息
                                initEdit((List<Map>) mData.get("fullTraceDetail"));
                            else {//不可查询邮寄信息
                                mList.setVisibility(View.GONE);
                                tv_no.setVisibility(View.VISIBLE);
                                tv_no.setText((String) mData.get("tips"));
                            }
                        } else if ("98".equals(map.get("code"))) {
                            // Only one login notice appears at a time across screens, because of
                            // the shared flag.
                            if (!MyApplication.isIsLoginOtherShow()) {//再次退出登录
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(map.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                            }
                        } else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
                    }
                }
                break;
        }
    }
}
