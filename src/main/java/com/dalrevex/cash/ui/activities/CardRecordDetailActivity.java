/*
 * Shows the details of one trade record. The intent's DATA_TYPE picks two parallel string arrays:
 * label keys and the field names to read from the reply. DATA_NUMBER is then sent with
 * getTradeDetail under tag 1024. onPostGet fills a header with the amount and trade type, then
 * builds one name/value row per array index and keeps only rows whose value is non-empty. onDialog
 * handles copying an address to the clipboard (1068) and the session notices (1026 and 1027) that
 * end in the login or begin screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardRecordDetailActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    LinearLayout scroll_contain;
    ListView list_records;
    RecordDetailAdapter mAdapter;
    TextView tv_amount,tv_type;

    /**
     * Each row is a map with "name", "value" and, for hashes, "show". onPostGet only appends to
     * this list.
     */
    List<Map<String,String>> mList = new ArrayList<>();

    /**
     * Parallel arrays: itemNames[i] is a language key for the label and itemTypes[i] is the reply
     * field that gives the value. Index i must mean the same row in both.
     */
    String[] itemNames,itemTypes;

    int accountType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_detail);
        setAction();
        setTitle(LanguageReadUtil.getString(this,"records_detail_title"));
        showActionLeft();

        scroll_contain = findViewById(R.id.scroll_activity_records_details_contain);
        list_records = findViewById(R.id.list_activity_trade_records_detail_container);
        // The amount header is added here, before onPostGet sets any adapter.
        setList();

        // A missing DATA_TYPE defaults to "" and so falls to the default branch of initList.
        initList(getIntent().getExtras().getString("DATA_TYPE",""));

    }

    private void setList() {
        list_records.addHeaderView(getAmountView());
    }
    private View getAmountView(){
        // Inflated without a parent because the ListView takes ownership of it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_record_detail_amount,null);
        tv_amount = view.findViewById(R.id.tv_layout_record_detail_amount);
        tv_type = view.findViewById(R.id.tv_layout_record_detail_type);
        return view;
    }

    /**
     * Several codes share one layout: "122" and "130" both use the account-buy arrays. "100", an
     * empty type or any unknown code falls back to the "in" arrays.
     */
    public void initList(String type){
        switch (type){
            case "110":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_cash_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_cash_item_type);
                break;
            case "120":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_transfer_in_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_transfer_in_item_type);
                break;
            case "121":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_transfer_out_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_transfer_out_item_type);
                break;
            case "200":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_settlement_adjustment_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_settlement_adjustment_item_type);
                break;
            case "122":
            case "130":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_account_buy_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_account_buy_item_type);
                break;
            case "123":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_sell_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_sell_item_type);
                break;
            case "150":
            case "151":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_consumption_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_consumption_item_type);
                break;
            case "300":
            case "400":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_balance_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_balance_item_type);
                break;
            case "500":
                itemNames = getResources().getStringArray(R.array.trade_records_detail_fee_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_fee_item_type);
                break;
            case "100":
            default:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_in_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_in_item_type);
                break;
        }
        // The request is sent only after the arrays are set, because onPostGet loops over them as
        // soon as the reply arrives.
        getDetail(getIntent().getExtras().getString("DATA_NUMBER",""));

    }


    public void getDetail(String number){
        LoadingDialog.showDialog(this);
        HttpConnect.getTradeDetail(UserInfo.getInfo().getMobileWithCountryCode(),number,this,1024);
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 1028:
                if(1026 == msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1027 == msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1068:
                // Copies only when the adapter sent a non-empty bundle; the DATA_ADDRESS value
                // becomes the plain-text clip.
                if(msg.getData()!=null && msg.getData().size() > 0 ){
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("account address" , msg.getData().getString("DATA_ADDRESS")));
                    new NoticeDialog(this).showSuccessDialog(LanguageReadUtil.getString(this,"recharge_copy_success"));
                }
                break;

        }


    }

    @Override
    public void onPostGet(Message msg) {
        if(isFinishing() || isDestroyed()){
            return;
        }
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                // A reply that could not be read gives a null map, which is shown as the generic
                // connection error before any code is checked.
                if(map == null){
                    new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this,"http_connect_connect_error"));
                }
                else if("00".equals(map.get("code"))){
                    Map mapResult =(Map)map.get("data");
                    if(mapResult!=null){
                        // The header joins three fields: prefix "-", amount "25" and currency
                        // "USD" give "-" plus the numberShow form of "25" plus "USD".
                        tv_amount.setText((String)mapResult.get("prefix")+Util.numberShow((String)mapResult.get("amount"))+(String)mapResult.get("currency"));
                        setBackColor((String)mapResult.get("prefix"));
                        // Each array index yields at most one row, so the arrays decide both which
                        // fields appear and their order.
                        for(int i=0;i<itemNames.length;i++){
                            Map map1 = new HashMap<String,String>();
                            map1.put("name", LanguageReadUtil.getString(this,itemNames[i]));
                            // The server's tradeTypeTxt is preferred. Otherwise the tradeType code
                            // is turned into a name by Util.getTradeTypeName, and either text also
                            // goes into the header.
                            if("tradeType".equals(itemTypes[i])){
                                if(!StringUtil.isEmpty((String)mapResult.get("tradeTypeTxt"))){
                                    map1.put("value", (String)mapResult.get("tradeTypeTxt"));
                                    tv_type.setText((String)mapResult.get("tradeTypeTxt"));
                                }else{
                                    map1.put("value", Util.getTradeTypeName(this,(String)mapResult.get(itemTypes[i])));
                                    tv_type.setText(Util.getTradeTypeName(this,(String)mapResult.get(itemTypes[i])));
                                }

                            }
                            else if("benAccountName".equals(itemTypes[i])){
                                // Starts as "" so that an absent name gives an empty value and the
                                // row is dropped below; only non-empty names are passed to
                                // Util.decodeSpecialStr.
                                String benName = "";
                                if(!StringUtil.isEmpty((String)mapResult.get(itemTypes[i]))){
                                    benName = Util.decodeSpecialStr((String)mapResult.get(itemTypes[i]));
                                }
                                map1.put("value", benName);
                            }
                            else if("txHash".equals(itemTypes[i])){
                                // A non-empty hash row gets "show" = "0" for the adapter; an empty
                                // hash is stored as "" and later dropped.
                                if(!StringUtil.isEmpty((String)mapResult.get(itemTypes[i]))){
                                    map1.put("value", (String)mapResult.get(itemTypes[i]));
                                    map1.put("show", "0");
                                }else{
                                    map1.put("value", "");
                                }

                            }
                            else if("txnAmount".equals(itemTypes[i])){
                                // Each amount pairs with its own currency field: txnAmount with
                                // txnCurrency, fee and txAmount with currency, and the reverse
                                // fields with reverseCurrency. An empty amount leaves no value, so
                                // that row is skipped.
                                if(!StringUtil.isEmpty((String)mapResult.get(itemTypes[i]))){
                                    String amount = Util.numberShow((String)mapResult.get(itemTypes[i])) + (String)mapResult.get("txnCurrency");
                                    map1.put("value", amount);
                                }
                            }else if("fee".equals(itemTypes[i]) || "txAmount".equals(itemTypes[i])){
                                if(!StringUtil.isEmpty((String)mapResult.get(itemTypes[i]))){
                                    String amount = Util.numberShow((String)mapResult.get(itemTypes[i])) + (String)mapResult.get("currency");
                                    map1.put("value", amount);
                                }
                            }else if("reverseAmount".equals(itemTypes[i]) || "reverseFee".equals(itemTypes[i])){
                                if(!StringUtil.isEmpty((String)mapResult.get(itemTypes[i]))){
                                    String amount = Util.numberShow((String)mapResult.get(itemTypes[i])) + (String)mapResult.get("reverseCurrency");
                                    map1.put("value", amount);
                                }
                            }else{
                                // Any other field is shown as the raw string from the reply under
                                // its itemTypes key.
                                map1.put("value", (String)mapResult.get(itemTypes[i]));
                            }
                            // This filter is why, for example, a record without a fee shows no fee
                            // row instead of a blank one.
                            if(!StringUtil.isEmpty((String) map1.get("value"))){
                                mList.add(map1);
                            }
                        }
                        // Built once after the loop from the finished list, so the rows appear all
                        // at once.
                        mAdapter = new RecordDetailAdapter(this,this,mList);
                        list_records.setAdapter(mAdapter);
                    }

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
                    // Unlike the list screen, other failures appear in a dialog, using the server
                    // message if one is present.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg"))? LanguageReadUtil.getString(this,"http_connect_connect_error"):(String)map.get("msg"));
                }
                break;
        }
    }


    private void setBackColor(String prefix){

    }

}
