package com.dalrevex.cash.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.ScopeAdapter;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.databinding.ActivityOpenAccountBusinessInfoBinding;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.ScopeList;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.DateDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业资料
 * The company step of a business account: names, business scope (industry group, then the scope
 * from ScopeSearchListActivity), registration number and dates, country, city and address, sent
 * with commitcorpinfo under the names getuserinfo returns in corporationInfo.
 */
public class OpenAccountBusinessInfoActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {
    ActivityOpenAccountBusinessInfoBinding binding;
    String scopeCode = "", countryCode = "", cityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenAccountBusinessInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(LanguageReadUtil.getString(this, "open_account_business"));
        showActionLeft();
        setInitText();
        initView();
        binding.itemActivityBusinessIndustry.setTextOnClick(ClickItem.ClickViewFlag.SCOPE, this);
        binding.itemActivityBusinessDate.setTextOnClick(ClickItem.ClickViewFlag.START, this);
        binding.itemActivityBusinessExpiration.setTextOnClick(ClickItem.ClickViewFlag.END, this);
        binding.itemActivityBusinessCountry.setTextOnClick(ClickItem.ClickViewFlag.COUNTRY, this);
        binding.itemActivityBusinessCity.setTextOnClick(ClickItem.ClickViewFlag.CITY, this);
        binding.btnBusinessSubmit.setOnClickListener(this);
    }

    private void setInitText() {
        binding.itemActivityBusinessInfoName.setHint(LanguageReadUtil.getString(this, "business_info_name"));
        binding.itemActivityBusinessInfoEnglishName.setHint(LanguageReadUtil.getString(this, "business_info_english_name"));
        binding.itemActivityBusinessIndustry.setTextHint(LanguageReadUtil.getString(this, "business_info_scope"));
        binding.itemActivityBusinessNumber.setHint(LanguageReadUtil.getString(this, "business_info_number"));
        binding.itemActivityBusinessDate.setTextHint(LanguageReadUtil.getString(this, "business_info_date"));
        binding.itemActivityBusinessExpiration.setTextHint(LanguageReadUtil.getString(this, "id_card_expiration_date"));
        binding.itemActivityBusinessCountry.setTextHint(LanguageReadUtil.getString(this, "person_info_country"));
        binding.itemActivityBusinessCity.setTextHint(LanguageReadUtil.getString(this, "person_info_city"));
        binding.itemActivityBusinessPost.setHint(LanguageReadUtil.getString(this, "business_city_post"));
        binding.itemActivityBusinessAddress.setHint(LanguageReadUtil.getString(this, "person_info_address_street"));
        binding.itemActivityBusinessAddressDoor.setHint(LanguageReadUtil.getString(this, "person_info_address_door"));
        binding.btnBusinessSubmit.setText(LanguageReadUtil.getString(this, "universal_submit"));
    }

    /**
     * Shows what getuserinfo returned in corporationInfo, if anything was sent before.
     */
    private void initView() {
        if (StringUtil.isEmpty(UserInfo.getInfo().getBusinessFkStatus())) {
            return;
        }
        binding.itemActivityBusinessInfoName.setEditText(UserInfo.getInfo().getBusinessName());
        binding.itemActivityBusinessInfoEnglishName.setEditText(UserInfo.getInfo().getBusinessShortName());
        scopeCode = UserInfo.getInfo().getBusinessScope();
        Map scope = ScopeList.getList(this).getScopeDetail(scopeCode);
        if (scope != null) {
            binding.itemActivityBusinessIndustry.setTextShow(scopeName(scope));
        }
        binding.itemActivityBusinessNumber.setEditText(UserInfo.getInfo().getBusinessNumber());
        binding.itemActivityBusinessDate.setTextShow(UserInfo.getInfo().getBusinessDate());
        binding.itemActivityBusinessExpiration.setTextShow(UserInfo.getInfo().getBusinessValidity());
        countryCode = UserInfo.getInfo().getBusinessCountryCode();
        Country c = CityAndCountryList.getList(this).getCountry(countryCode);
        if (c != null) {
            binding.itemActivityBusinessCountry.setTextShow(LanguageUtil.isChinese(this) ? (StringUtil.isEmpty(c.getText()) ? c.getEnglish() : c.getText()) : (StringUtil.isEmpty(c.getEnglish()) ? c.getText() : c.getEnglish()));
        }
        cityCode = UserInfo.getInfo().getBusinessCity();
        binding.itemActivityBusinessCity.setTextShow(UserInfo.getInfo().getBusinessCityName());
        binding.itemActivityBusinessPost.setEditText(UserInfo.getInfo().getBusinessPost());
        binding.itemActivityBusinessAddress.setEditText(Util.decodeSpecialStr(UserInfo.getInfo().getBusinessAddress()));
    }

    private String scopeName(Map m) {
        return LanguageUtil.isChinese(this) ? (m.get("nameChs") == null ? (String) m.get("name") : (String) m.get("nameChs"))
                : (m.get("name") == null ? (String) m.get("nameChs") : (String) m.get("name"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_business_submit:
                if (isCanNext()) {
                    v.setClickable(false);
                    LoadingDialog.showDialog(this);
                    Map<String, Object> para = new HashMap<>();
                    para.put("companyName", binding.itemActivityBusinessInfoName.getEditText().trim());
                    para.put("companyShortName", binding.itemActivityBusinessInfoEnglishName.getEditText().trim());
                    para.put("busunessScope", scopeCode);
                    para.put("businessNumber", binding.itemActivityBusinessNumber.getEditText().trim());
                    para.put("registrationDate", binding.itemActivityBusinessDate.getTextShow());
                    para.put("validityRegistrationDate", binding.itemActivityBusinessExpiration.getTextShow());
                    para.put("countryCode", countryCode);
                    para.put("city", cityCode);
                    para.put("addrIndex", binding.itemActivityBusinessPost.getEditText().trim());
                    // Street and door as one string, joined with ", " when a door is given, Base64-encoded, as sendBaseInfo sends addrLine.
                    para.put("addrLine", Util.base64Encode(binding.itemActivityBusinessAddress.getEditText() + (StringUtil.isEmpty(binding.itemActivityBusinessAddressDoor.getEditText()) ? "" : ", ") + binding.itemActivityBusinessAddressDoor.getEditText()));
                    HttpConnect.sendOpenAccountBusinessInfo(UserInfo.getInfo().getMobileWithCountryCode(), para, this, 1024);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Fields are checked in screen order; only the first empty one is marked.
     */
    private boolean isCanNext() {
        InputItemLayout[] inputs = {binding.itemActivityBusinessInfoName, binding.itemActivityBusinessInfoEnglishName, binding.itemActivityBusinessNumber};
        for (InputItemLayout input : inputs) {
            if (StringUtil.isEmpty(input.getEditText().trim())) {
                input.setError();
                return false;
            }
        }
        TextItemLayout[] texts = {binding.itemActivityBusinessIndustry, binding.itemActivityBusinessDate, binding.itemActivityBusinessExpiration,
                binding.itemActivityBusinessCountry, binding.itemActivityBusinessCity};
        for (TextItemLayout text : texts) {
            if (StringUtil.isEmpty(text.getTextShow())) {
                text.setError();
                return false;
            }
        }
        if (StringUtil.isEmpty(binding.itemActivityBusinessAddress.getEditText().trim())) {
            binding.itemActivityBusinessAddress.setError();
            return false;
        }
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                binding.btnBusinessSubmit.setClickable(true);
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("code"))) {
                    UserInfo.getInfo().setUserInfoChangFlag(2);
                    new NoticeDialog(this, 1052, this).showSuccessDialog(LanguageReadUtil.getString(this, "business_info_update_success"));
                } else if ("98".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(map.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    new NoticeDialog(this).showDialog((String) map.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1032:
                // Flag 1 is the registration date, flag 2 its expiry.
                binding.itemActivityBusinessDate.setTextClickable(true);
                binding.itemActivityBusinessExpiration.setTextClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG")) {
                        binding.itemActivityBusinessDate.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                    } else if (2 == msg.getData().getInt("DIALOG_FLAG")) {
                        binding.itemActivityBusinessExpiration.setTextShow(msg.getData().getString("DATA_REMARK", ""));
                    }
                }
                break;
            case 1028:
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        binding.itemActivityBusinessIndustry.setTextClickable(true);
        binding.itemActivityBusinessCountry.setTextClickable(true);
        binding.itemActivityBusinessCity.setTextClickable(true);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 1035:
                scopeCode = data.getExtras().getString("DATA_CODE", "");
                binding.itemActivityBusinessIndustry.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                break;
            case 1033:
                cityCode = data.getExtras().getString("DATA_CODE", "");
                binding.itemActivityBusinessCity.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                break;
            case 1034:
                String code = data.getExtras().getString("DATA_CODE", "");
                // A new country clears the city chosen for the old one.
                if (!code.equals(countryCode)) {
                    countryCode = code;
                    cityCode = "";
                    binding.itemActivityBusinessCity.setTextShow("");
                    binding.itemActivityBusinessCountry.setTextShow(data.getExtras().getString("DATA_NAME", ""));
                    binding.itemActivityBusinessCountry.setTextFlag(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(ClickItem item) {
        switch (item.clickViewFlag) {
            case SCOPE:
                // The industry group first (ScopeAdapter's arrow mode), then its scopes.
                new AlertDialog.Builder(this)
                        .setAdapter(new ScopeAdapter(this, ScopeList.getList(this).getList(), 11), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent().setClass(OpenAccountBusinessInfoActivity.this, ScopeSearchListActivity.class).putExtra("DATA_NUMBER", which), 1035);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                binding.itemActivityBusinessIndustry.setTextClickable(true);
                            }
                        })
                        .show();
                break;
            case START:
                new DateDialog(this, 1, this).showDatePickDialog();
                break;
            case END:
                new DateDialog(this, 2, this).showDatePickDialog();
                break;
            case COUNTRY:
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 2), 1034);
                break;
            case CITY:
                if (StringUtil.isEmpty(countryCode)) {
                    binding.itemActivityBusinessCity.setError(LanguageReadUtil.getString(this, "person_info_city_error"));
                    binding.itemActivityBusinessCity.setTextClickable(true);
                } else {
                    startActivityForResult(new Intent().setClass(this, SearchCityListActivity.class).putExtra("DATA_CODE", countryCode).putExtra("DIALOG_FLAG", 1), 1033);
                }
                break;
        }
    }
}
