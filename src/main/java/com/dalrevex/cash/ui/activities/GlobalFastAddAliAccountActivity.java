/*
 * Builds an add-account form from the field keys in the "tableData" list of GlobalFastAddInfo,
 * then submits the entered values. Each key becomes one row: a select row for eight picker-backed
 * keys, or a text row otherwise. A row's index is the same in dataArr, layout_contain's children
 * and commonAccounts, and its values are kept in its commonAccounts map. Selections come back
 * through onDialog (account-type popup) or onActivityResult (bank and country pickers). On
 * confirm, isCanNext validates and stores the text fields, checkSwift merges the maps into JSON
 * and posts it, and onPostGet handles the response code.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.GlobalFastAddInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SimpleMapDialog;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.JsonUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalFastAddAliAccountActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    Button btn_sure;
    LinearLayout layout_contain;

    View mView;

    /**
     * Sent as DATA_NUMBER to the bank picker.
     */
    int itemNum = 0;

    /**
     * Holds the http_flag tag of the last tapped select row; "-1" means no row has been tapped
     * yet, which onDialog case 1030 checks.
     */
    String positionClicked = "-1";
    /**
     * Server-supplied form description; this class reads "tableData", "accountTypeList" and
     * "defaultBankId" from it.
     */
    Map mDataMap;
    /**
     * Field keys in display order; index i always refers to child i of layout_contain and entry i
     * of commonAccounts.
     */
    List<String> dataArr;
    /**
     * Account-type options loaded on the first account_type tap; each map supplies "id" (stored)
     * and "name" (shown).
     */
    List<Map<String,String>> typeArr;

    /**
     * One map per row holding "http_flag", "DATA_TYPE" ("1" select, "2" text) and, once filled,
     * the field key mapped to its value.
     */
    List<Map<String,String>> commonAccounts;

    /**
     * Read from the DATA_TYPE extra; 3 relabels the button as a next step and, on success, opens
     * the confirm screen instead of the success dialog.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_fast_add_account);
        setTitle(LanguageReadUtil.getString(this,"withdraw_account_list_add"));
        showActionLeft();
        commonAccounts = new ArrayList<>();
        mDataMap = GlobalFastAddInfo.getInfo().getAddInfo();
        layout_contain = findViewById(R.id.layout_fragment_global_fast_add_account_contain);
        btn_sure = findViewById(R.id.btn_fragment_global_fast_add_account_sure);
        btn_sure.setText(LanguageReadUtil.getString(this,"btn_fragment_global_fast_add_account_sure"));
        btn_sure.setOnClickListener(this);
        type = getIntent().getExtras().getInt("DATA_TYPE",0);
        if(type == 3){
            btn_sure.setText(LanguageReadUtil.getString(this,"universal_next_step"));
        }
        // Must run after commonAccounts and layout_contain are set, because layoutAddView writes
        // to both.
        addViewWithMap();
    }

    private void addViewWithMap() {
        // If the map or its tableData list is missing or empty, no rows are added, and isCanNext
        // then returns false on every confirm.
        if(mDataMap != null && mDataMap.size()>0){
            dataArr = (List<String>) mDataMap.get("tableData");
            if (dataArr != null && !dataArr.isEmpty() && dataArr.size()>0){
                for (int i = 0;i<dataArr.size();i++){
                    layoutAddView(i);
                }
            }
        }
    }

    private void layoutAddView(int i) {
        // Unique tag for this row: current milliseconds followed by four random digits. It is set
        // on both the select view and the row view, so onClick and the result handlers can go from
        // the select's tag to the row and its index.
        final String httpFlag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        final ViewHolder localViewHolder = new ViewHolder();
        View v = LayoutInflater.from(this).inflate(R.layout.item_global_fast_add_account,null);
        localViewHolder.item_input = v.findViewById(R.id.item_global_fast_add_account_input);
        localViewHolder.item_select = v.findViewById(R.id.item_global_fast_add_account_select);
        localViewHolder.item_select.setTag(httpFlag);
        localViewHolder.item_select.setOnClickListener(this);
        Map tempMap = new HashMap();
        tempMap.put("http_flag",""+httpFlag);
        // These eight keys are chosen from a picker or popup; every other key gets a free-text
        // row.
        if ("bank_id".equals(dataArr.get(i))
                || "id_type".equals(dataArr.get(i))
                || "id_expiration_date".equals(dataArr.get(i))
                || "date_of_birth".equals(dataArr.get(i))
                || "type_account".equals(dataArr.get(i))
                || "account_type".equals(dataArr.get(i))
                || "nationality_country_iso_code".equals(dataArr.get(i))
                || "country_iso_code".equals(dataArr.get(i))) {
            localViewHolder.item_select.setVisibility(View.VISIBLE);
            localViewHolder.item_input.setVisibility(View.GONE);
            localViewHolder.item_select.setTextHint(getResourcesWithName(dataArr.get(i)));
            tempMap.put("DATA_TYPE","1");
            // Country rows are prefilled from the DATA_COUNTRY extra, so they pass validation
            // without a tap. The flag drawable name is "national_flag_" plus the lower-cased ISO
            // code, e.g. "NG" gives "national_flag_ng". Locale.ROOT keeps the lower-casing
            // independent of the device language.
            if ("nationality_country_iso_code".equals(dataArr.get(i))
                    || "country_iso_code".equals(dataArr.get(i))) {
                String countryIso = getIntent().getExtras().getString("DATA_COUNTRY");
                tempMap.put(dataArr.get(i), countryIso);
                localViewHolder.item_select.setTextFlag(getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_"+countryIso.toLowerCase(Locale.ROOT))));
                localViewHolder.item_select.setTextShow(CityAndCountryList.getList(this).getCountry(countryIso).getEnglish());
            }
        } else {
            tempMap.put("DATA_TYPE","2");
            localViewHolder.item_select.setVisibility(View.GONE);
            localViewHolder.item_input.setVisibility(View.VISIBLE);
            localViewHolder.item_input.setInputType(48);
            localViewHolder.item_input.setHint(getResourcesWithName(dataArr.get(i)));
            localViewHolder.item_input.addEditTextTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Deletes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF as
                    // they are typed.
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char charAt = s.charAt(i);
                            boolean chinese = charAt >= 0x4E00 && charAt <= 0x9FFF;
                            if (chinese) {
                                s.delete(i, i + 1);
                            }
                        }
                    }
                    // Shows the correct marker only when the trimmed text is non-empty;
                    // whitespace-only input hides it.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        localViewHolder.item_input.hintCorrectly();
                    } else {
                        if (s.toString().trim().length() > 0) {
                            localViewHolder.item_input.showCorrectly();
                        } else {
                            localViewHolder.item_input.hintCorrectly();
                        }
                    }
                }
            });
        }
        // The row's plain tag is the http flag used by findViewWithTag, and its ViewHolder is kept
        // under the separate tag_kyc_view_id key.
        v.setTag(httpFlag);
        v.setTag(R.id.tag_kyc_view_id,localViewHolder);
        // Rows are built for i = 0..n-1 in order, so add(i, ...) appends and keeps this list
        // aligned with dataArr and the child index.
        commonAccounts.add(i,tempMap);
        LogUtil.log("commonAccounts="+ Arrays.toString(commonAccounts.toArray()));
        layout_contain.addView(v,i,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private String getResourcesWithName(String dataType){
        // Label key is the field key with a prefix, e.g. "bank_id" reads
        // "global_fast_add_bank_id".
        return LanguageReadUtil.getString(this,"global_fast_add_"+dataType);
    }

    /**
     * Checks rows in order and returns false at the first empty one, marking a text row or select
     * row as in error. For text rows it also copies the trimmed text into commonAccounts under the
     * field key, so it must run before checkSwift builds the request. Rows after the first failure
     * are not rechecked or cleared.
     */
    private boolean isCanNext(){
        if(layout_contain.getChildCount()<1){
            return false;
        }
        for (int i = 0;i < layout_contain.getChildCount();i++){
            ViewHolder tag = (ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
            if("2".equals(commonAccounts.get(i).get("DATA_TYPE"))){
                String editText = ((ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id)).item_input.getEditText().trim();
                if(StringUtil.isEmpty(editText)){
                    tag.item_input.setError();
                    return false;
                } else {
                    commonAccounts.get(i).put(dataArr.get(i),editText);
                    tag.item_input.hintError();
                }
            } else if("1".equals(commonAccounts.get(i).get("DATA_TYPE"))){
                if(StringUtil.isEmpty(commonAccounts.get(i).get(dataArr.get(i)))){
                    tag.item_select.setError();
                    return false;
                } else {
                    tag.item_select.hintError();
                }
            }
        }
        return true;
    }

    @Override
    public void onDialog(Message mMessage) {
        switch (mMessage.what){
            case 1028:
                if(1067 == mMessage.getData().getInt("DIALOG_FLAG", 0)){
                    GlobalFastAddAliAccountActivity.this.setResult(-1);
                    GlobalFastAddAliAccountActivity.this.finish();
                } else if(1026 == mMessage.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(GlobalFastAddAliAccountActivity.this,LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    GlobalFastAddAliAccountActivity.this.finish();
                } else  if(1027 == mMessage.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(GlobalFastAddAliAccountActivity.this,BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    GlobalFastAddAliAccountActivity.this.finish();
                }
                break;
            // SimpleMapDialog result: DATA_NUMBER indexes typeArr. The option's "id" is stored
            // under the row's key and its "name" is shown, and the select that onClick disabled is
            // re-enabled.
            case 1037:
                if(mMessage.getData() != null && !mMessage.getData().isEmpty()
                        && 1 == mMessage.getData().getInt("DIALOG_FLAG", 0)){
                    View view =  layout_contain.findViewWithTag(positionClicked);
                    int position = layout_contain.indexOfChild(view);
                    ViewHolder tag = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                    int dataNum = mMessage.getData().getInt("DATA_NUMBER", 0);
                    commonAccounts.get(position).put(dataArr.get(position),typeArr.get(dataNum).get("id"));
                    tag.item_select.setClickable(true);
                    tag.item_select.setTextShow(typeArr.get(dataNum).get("name"));
                }
                break;
            // Re-enables the last tapped select, which onClick disabled; the "-1" check skips this
            // when no select has been tapped.
            case 1030:
                if(!"-1".equals(positionClicked)){
                    View view = layout_contain.findViewWithTag(positionClicked);
                    if (view != null){
                        ViewHolder tag = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                        tag.item_select.setClickable(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message mMessage) {
        // A response arriving after the screen is closing is ignored, so no dialog or navigation
        // starts on a dead activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LoadingDialog.closeDialog();
        switch (mMessage.what){
            case 1067:
                // onClick disabled the confirm button before submitting; it is re-enabled here
                // whatever the outcome.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                if(mMessage.getData() != null){
                    Map resultMap = HttpConnectResult.getResult(mMessage.getData());
                    // "00" is success. "98" and "99" lead to login dialogs. The shared
                    // MyApplication flag lets only one such dialog show even if several responses
                    // report it.
                    if("00".equals(resultMap.get("code"))){
                        if(type == 3) {
                            // The response data carries accountName (passed through
                            // Util.decodeSpecialStr) and accountNumber, which are forwarded with
                            // all of this screen's extras.
                            Map addInfo = (Map) resultMap.get("data");
                            startActivity(new Intent()
                                    .setClass(GlobalFastAddAliAccountActivity.this,GlobalFastConfirmActivity.class)
                                    .putExtras(getIntent().getExtras())
                                    .putExtra("DATA_NAME",Util.decodeSpecialStr((String) addInfo.get("accountName")))
                                    .putExtra("DATA_NUMBER",(String) addInfo.get("accountNumber")));
                            GlobalFastAddAliAccountActivity.this.finish();
                        }else{
                            new NoticeDialog(GlobalFastAddAliAccountActivity.this,1067,GlobalFastAddAliAccountActivity.this)
                                    .showSuccessDialog(LanguageReadUtil.getString(GlobalFastAddAliAccountActivity.this,"withdraw_add_account_success"));
                        }
                    } else if("98".equals(resultMap.get("code"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(GlobalFastAddAliAccountActivity.this,1027,GlobalFastAddAliAccountActivity.this)
                                    .showDialog(LanguageReadUtil.getString(GlobalFastAddAliAccountActivity.this,"http_connect_login_again"));
                        }
                    } else if("99".equals(resultMap.get("code"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(GlobalFastAddAliAccountActivity.this,1026,GlobalFastAddAliAccountActivity.this)
                                    .showDialog(LanguageReadUtil.getString(GlobalFastAddAliAccountActivity.this,"http_connect_login_other"));
                        }
                    } else {
                        // Any other code shows the server's msg, or a generic connection error
                        // when msg is empty.
                        new NoticeDialog(GlobalFastAddAliAccountActivity.this)
                                .showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
                                        LanguageReadUtil.getString(GlobalFastAddAliAccountActivity.this,"http_connect_connect_error"):
                                        (String) resultMap.get("msg")
                                );
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each click first disables the tapped view against double taps. It is re-enabled by a
        // failed validation, onPostGet, the dialog callbacks or onActivityResult.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_fragment_global_fast_add_account_sure:
                if (isCanNext()) {
                    checkSwift();
                } else {
                    view.setClickable(true);
                }
                break;
            case R.id.item_global_fast_add_account_select:
                // The select's tag is its row's http flag; looking the row up gives the index used
                // for dataArr and commonAccounts.
                positionClicked = (String) view.getTag();
                Util.keyboardHide(GlobalFastAddAliAccountActivity.this,view);
                View clickView = layout_contain.findViewWithTag(positionClicked);
                int position = layout_contain.indexOfChild(clickView);
                if (dataArr != null && position < dataArr.size()) {
                    if ("bank_id".equals(dataArr.get(position))) {
                        // Bank picker under request code 1037; its result is handled in
                        // onActivityResult.
                        startActivityForResult(new Intent()
                                .setClass(this, SearchSimpleListActivity.class)
                                .putExtra("DIALOG_FLAG", 1)
                                .putExtra("DATA_NUMBER", itemNum), 1037);
                    }  else if ("account_type".equals(dataArr.get(position))) {
                        if( typeArr == null || typeArr.size() < 1){
                            typeArr = (List<Map<String, String>>) GlobalFastAddInfo.getInfo().getAddInfo().get("accountTypeList");
                        }
                        // Popup anchored on the tapped select, listing each option's "name"; the
                        // choice comes back through onDialog.
                        new SimpleMapDialog(this,1,typeArr,this)
                                .setPopupWindow(view,"name");
                    } else if ("nationality_country_iso_code".equals(dataArr.get(position)) ||
                            "country_iso_code".equals(dataArr.get(position)) ) {
                        // Country picker under request code 1034; the chosen code, name and flag
                        // come back in onActivityResult.
                        startActivityForResult(new Intent()
                                .setClass(this,SearchCountryListActivity.class)
                                .putExtra("DIALOG_FLAG", 97), 1034);
                    }
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds the request body. bank_id takes the server default when the form has no bank row. The
     * row maps are merged into one, and msisdn copies ali_account. For example, rows
     * {ali_account:"a"} and {account_type:"t"} with no bank row give bank_id, ali_account,
     * account_type and msisdn.
     */
    private void checkSwift() {
        LoadingDialog.showDialog(this);
        Map map = new HashMap();

        if(!dataArr.contains("bank_id")){
            map.put("bank_id", (String) GlobalFastAddInfo.getInfo().getAddInfo().get("defaultBankId"));
        }

        // Every row map has the same "http_flag" and "DATA_TYPE" keys, so each putAll overwrites
        // them; field keys differ per row and all survive.
        for (Map paperMap : commonAccounts) {
            map.putAll(paperMap);
        }
        if(dataArr.contains("ali_account")){
            map.put("msisdn", map.get("ali_account"));
        }

        try {
            // Removes the row bookkeeping keys left by the merge so only field values are sent.
            map.remove("http_flag");
            map.remove("DATA_TYPE");
        } catch (Exception e) {
        }

        String data = JsonUtil.assemblyJson(map);
        LogUtil.log(data);

        // The reply comes back to onPostGet with what = 1067, together with the user's mobile,
        // country and currency from the extras.
        HttpConnect.globalFastAddAccount(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_COUNTRY"),
                getIntent().getExtras().getString("DATA_CURRENCY_1"),
                data,
                this,
                1067
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both picker cases re-enable the tapped select before checking the result, so a cancelled
        // picker still leaves the row tappable.
        switch (requestCode) {
            case 1037:
                View clickView = layout_contain.findViewWithTag(positionClicked);
                ViewHolder tag = (ViewHolder) clickView.getTag(R.id.tag_kyc_view_id);
                tag.item_select.setClickable(true);
                if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().size() > 0
                        && 1 == intent.getExtras().getInt("DIALOG_FLAG", 0)) {
                    int position = layout_contain.indexOfChild(clickView);
                    String code = intent.getExtras().getString("DATA_CODE","");
                    // only update when a different bank was picked
                    if (!code.equals(commonAccounts.get(position).get(dataArr.get(position)))) {
                        commonAccounts.get(position).put(dataArr.get(position),code);
                        tag.item_select.setTextShow(intent.getExtras().getString("DATA_NAME",""));
                    }
                }
                break;
            case 1034:
                // Unlike the bank case, any OK result overwrites the stored country code and the
                // shown name and flag.
                View clickView_country = layout_contain.findViewWithTag(positionClicked);
                ViewHolder tag_country = (ViewHolder) clickView_country.getTag(R.id.tag_kyc_view_id);
                tag_country.item_select.setClickable(true);
                if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().size() > 0) {
                    String code = intent.getExtras().getString("DATA_CODE","");
                    int position = layout_contain.indexOfChild(clickView_country);
                    commonAccounts.get(position).put(dataArr.get(position),code);
                    tag_country.item_select.setTextShow(intent.getExtras().getString("DATA_NAME",""));
                    // DATA_PATH is read as a drawable resource id for the chosen country's flag.
                    tag_country.item_select.setTextFlag(getResources().getDrawable(intent.getExtras().getInt("DATA_PATH")));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    /**
     * Both views exist in every row; layoutAddView hides one, so only the input (text rows) or the
     * select (picker rows) is used.
     */
    class ViewHolder {
        InputItemLayout item_input; // 输入框
        TextItemLayout item_select;
    }
}
