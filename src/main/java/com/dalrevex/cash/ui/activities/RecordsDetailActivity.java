/*
 * Shows the details of one trade: the amount and type in a list header, followed by labelled rows
 * chosen by trade type. onCreate reads accountType, adds the header and calls initList. initList
 * picks a matching pair of label and key string arrays from the DATA_TYPE code, then requests the
 * detail as 1024. onPostGet walks both arrays in step and formats each value from the response
 * according to its key. It keeps only rows whose value is not empty, then builds the adapter.
 * onDialog copies a tapped value to the clipboard and handles confirmation of the re-login
 * notices.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.RecordDetailAdapter;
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
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsDetailActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
    ListView list_records;
    TextView tv_amount,tv_type;
    LinearLayout scroll_contain;
    RecordDetailAdapter mAdapter;
    /**
     * Label keys for LanguageReadUtil, paired by index with itemTypes. The loop in onPostGet runs
     * over this array's length, so itemTypes must be at least as long.
     */
    String[] itemNames;
    /**
     * Response keys, one per label. Each key also selects how its value is formatted.
     */
    String[] itemTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_detail);
        setAction();
        setTitle(LanguageReadUtil.getString(this, "records_detail_title"));
        showActionLeft();
        // accountType is set only when the intent has extras; otherwise it stays 0.
        if(getIntent() != null&&getIntent().getExtras() != null&&getIntent().getExtras().size() > 0){
            accountType = getIntent().getExtras().getInt("DATA_TYPE_1", 0);
        }
        scroll_contain = findViewById(R.id.scroll_activity_records_details_contain);
        list_records = findViewById(R.id.list_activity_trade_records_detail_container);
        // The header is added here, before onPostGet sets any adapter.
        setList();
        // Assumes the extras exist, since getExtras is dereferenced directly.
        initList(getIntent().getExtras().getString("DATA_TYPE", ""));
    }

    /**
     * Rows with keys name, value and sometimes show. Rows are appended on each successful reply.
     */
    List<Map<String, String>> mList = new ArrayList();
    /**
     * 1 selects the non-account arrays for codes 122, 130 and 121. Any other value selects the
     * account arrays.
     */
    int accountType = 0;

    private void setList() {
        list_records.addHeaderView(getAmountView());
    }

    private View getAmountView() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_record_detail_amount, null);
        tv_amount = (TextView) view
                .findViewById(R.id.tv_layout_record_detail_amount);
        tv_type = (TextView) view.findViewById(R.id.tv_layout_record_detail_type);
        return view;
    }

    public void initList(String mFlag) {
        switch (mFlag) {
            // Codes 122 and 130 share a field set, which is chosen by accountType.
            case "122":
            case "130":
                if (accountType == 1) {
                    itemNames = getResources().getStringArray(R.array.trade_records_detail_buy_item_name);
                    itemTypes = getResources().getStringArray(R.array.trade_records_detail_buy_item_type);
                } else {
                    itemNames = getResources().getStringArray(R.array.trade_records_detail_account_buy_item_name);
                    itemTypes = getResources().getStringArray(R.array.trade_records_detail_account_buy_item_type);
                }
                break;
            case "100":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_charge_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_charge_item_type);

                break;
            // 121 with accountType 0 uses the same arrays as code 110.
            case "121":
                if (accountType == 1) {
                    itemNames = getResources().getStringArray(R.array.trade_records_detail_out_item_name);
                    itemTypes = getResources().getStringArray(R.array.trade_records_detail_out_item_type);
                } else {
                    itemNames = getResources().getStringArray(R.array.trade_records_detail_account_transfer_out_item_name);
                    itemTypes = getResources().getStringArray(R.array.trade_records_detail_account_transfer_out_item_type);
                }
                break;
            case "150":
            // 150 and 151 share the consumption field set.
            case "151":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_consumption_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_consumption_item_type);
                break;
            case "123":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_sell_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_sell_item_type);
                break;
            case "110":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_account_transfer_out_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_account_transfer_out_item_type);
                break;
            case "600":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_account_global_fast_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_account_global_fast_item_type);
                break;
            // 120, 200, 500 and any unknown code all fall back to the "in" field set.
            case "120":
            case "200":
            case "500":
            default:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_in_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_in_item_type);
                break;
        }
        // The request is sent only after both arrays are set, so onPostGet never finds them null.
        getDetail(getIntent()
                .getExtras()
                .getString("DATA_NUMBER", ""));
    }

    /**
     * The loading dialog is closed at the start of the 1024 branch in onPostGet.
     */
    public void getDetail(String id) {
        LoadingDialog.showDialog(this);
        HttpConnect.getTradeDetail(UserInfo.getInfo().getMobileWithCountryCode(), id, this, 1024);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // copy the tapped value to the clipboard
            case 1068:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // The value is placed on the clipboard as plain text, under a fixed label.
                    String address = msg.getData().getString("DATA_ADDRESS");
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("account address", address);
                    cm.setPrimaryClip(mClipData);
                    new NoticeDialog(this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                }
                break;
            // notice dialog confirmed
            case 1028:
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

    @Override
    public void onPostGet(Message msg) {
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
            // A null result shows the generic connection error, and no rows are built.
            if (map == null) {
                new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
            } else {
                if ("00".equals(map.get("code"))) {
                    Map<String, Object> mData = (Map<String, Object>) map.get("data");
                    if (mData != null) {
                        // The header text is the prefix, the formatted amount and the currency,
                        // joined with no separators.
                        tv_amount.setText(mData.get("prefix") + Util.numberShow((String) mData.get("amount")) + mData.get("currency"));
                        setBackColor((String) mData.get("currency"),(String) mData.get("prefix"));
                        for (int i = 0; i < itemNames.length; i++) {
                            Map<String, String> mMap = new HashMap<>();
                            // Each label is looked up through LanguageReadUtil by its key.
                            mMap.put("name", LanguageReadUtil.getString(this, itemNames[i]));
                            if("tradeType".equals(itemTypes[i])){
                                String type = "";
                                // Codes 121 and 120 always use the local type name. Other codes
                                // prefer the server's tradeTypeTxt and fall back to the local
                                // name.
                                if("121".equals(mData.get(itemTypes[i]))||"120".equals(mData.get(itemTypes[i]))){
                                    type = Util.getTradeTypeName(this, (String) mData.get(itemTypes[i]));
                                }else if(!StringUtil.isEmpty((String) mData.get("tradeTypeTxt"))){
                                    type = (String) mData.get("tradeTypeTxt");
                                }else{
                                    type = Util.getTradeTypeName(this, (String) mData.get(itemTypes[i]));
                                }
                                // Keeps only the text before the first "(". For example,
                                // "Transfer(out)" becomes "Transfer"; then a tradeTypeSign of "S"
                                // makes it "Transfer(S)".
                                if(!StringUtil.isEmpty(type)&&type.contains("(")){
                                    type = type.substring(0,type.indexOf("("));
                                }

                                if(mData.get("tradeTypeSign") != null&&!StringUtil.isEmpty((String) mData.get("tradeTypeSign"))){
                                    type+="("+(String) mData.get("tradeTypeSign")+")";
                                }
                                mMap.put("value", type);
                                // The same type text is shown in the header as well as in the row.
                                tv_type.setText(type);
                            }else {
                                if ("benAccountName".equals(itemTypes[i])||"benNameStr".equals(itemTypes[i])) {
                                    // Names are passed through Util.decodeSpecialStr. A missing
                                    // name gives "", so that row is dropped.
                                    mMap.put("value", StringUtil.isEmpty((String) mData.get(itemTypes[i])) ? "" : (Util.decodeSpecialStr((String) mData.get(itemTypes[i]))));
                                } else if ("fee".equals(itemTypes[i])||"txnAmount".equals(itemTypes[i])||"txAmount".equals(itemTypes[i])) {
                                    if (!StringUtil.isEmpty((String) mData.get(itemTypes[i]))) {
                                        mMap.put("value", Util.numberShow((String) mData.get(itemTypes[i])) + (String) mData
                                                .get("currency"));
                                    }
                                } else if ("relatedAmount".equals(itemTypes[i])) {
                                    if (!StringUtil.isEmpty((String) mData.get(itemTypes[i]))) {
                                        mMap.put("value",
                                                Util.numberShow((String) mData.get(itemTypes[i])) + (String) mData
                                                        .get("relatedCurrency"));
                                    }
                                } else if ("benAccNum".equals(itemTypes[i])||"benAccountNum".equals(itemTypes[i])) {
                                    if (!StringUtil.isEmpty((String) mData.get(itemTypes[i]))) {
                                        // Account numbers are shown shortened by
                                        // Util.getNumberFront6AndEnd4. A missing one leaves no
                                        // value, so the row is dropped.
                                        mMap.put("value", Util.getNumberFront6AndEnd4((String) mData.get(itemTypes[i])));
                                    }
                                } else if("txHash".equals(itemTypes[i])){
                                    if(!StringUtil.isEmpty((String) mData.get(itemTypes[i]))){
                                        mMap.put("value", (String) mData.get(itemTypes[i]));
                                        // Only rows that carry a hash get show set to "0"; other
                                        // rows have no show key.
                                        mMap.put("show", "0");
                                    }else{
                                        mMap.put("value", "");
                                    }
                                }else if("reverseAmount".equals(itemTypes[i])||"reverseFee".equals(itemTypes[i])){
                                    if (!StringUtil.isEmpty((String) mData.get(itemTypes[i]))) {
                                        mMap.put("value", Util.numberShow((String) mData.get(itemTypes[i])) + (String) mData
                                                .get("reverseCurrency"));
                                    }
                                }else if("121".equals(getIntent().getExtras().getString("DATA_TYPE", ""))&&accountType == 1&&"benAccountNum".equals(itemTypes[i])) {
                                    mMap.put("value", (String) mData.get(itemTypes[i]));
                                    mMap.put("show", "0");
                                }else if("bankCode".equals(itemTypes[i])){
                                    if(!StringUtil.isEmpty((String) mData.get(itemTypes[i]))){
                                        String temp = Util.getNameWithCode(this, (String) mData.get(itemTypes[i]));
                                        if(!StringUtil.isEmpty(temp)){
                                            mMap.put("value", temp);
                                        }else{
                                            mMap.put("value", (String) mData.get("benBankName"));
                                        }
                                    }else{
                                        mMap.put("value", (String) mData.get("benBankName"));
                                    }

                                }else {
                                    // Every other key is logged and copied as is. A value that is
                                    // not a String fails the cast and becomes "".
                                    LogUtil.log(itemTypes[i]);
                                    try{
                                        mMap.put("value", (String) mData.get(itemTypes[i]));
                                    }catch (Exception e){
                                        mMap.put("value", "");
                                    }
                                }
                            }
                            // Rows with an empty value are left out, so the list can be shorter
                            // than the arrays.
                            if (!StringUtil.isEmpty(mMap.get("value"))) {
                                mList.add(mMap);
                            }
                        }
                        mAdapter = new RecordDetailAdapter(this, this, mList);
                        list_records.setAdapter(mAdapter);
                    }
                } else if ("98".equals(map.get("code"))) {
                    // Codes 98 and 99 each show a single notice, guarded by the app-wide flag. Its
                    // confirmation returns through onDialog case 1028 with flag 1027 or 1026.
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
                    // Any other code shows the server's msg, or the generic connection error when
                    // msg is empty.
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil
                                    .getString(this, "http_connect_connect_error") : (String) map.get("msg"));
                }
            }
        }
    }

    private void setBackColor(String currency,String prefix) {
    }
}
