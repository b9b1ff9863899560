package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityBasicInfoBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.services.GetUserInfoService;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.Util;

/**
 * 开户资料
 * Account information hub: one row per part of the account opening, each with its review status.
 * User types "1" and "11" are business users and also get the company row, which opens the
 * company step (OpenAccountBusinessInfoActivity).
 */
public class BaseInfoActivity extends BaseActivity {
    ActivityBasicInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(LanguageReadUtil.getString(this, "account_user_info"));
        showActionLeft();
        setInitText();

        binding.layoutBasicInfoPersonal.setOnClickListener(this);
        binding.layoutBasicInfoIdCard.setOnClickListener(this);
        binding.layoutBasicInfoPassport.setOnClickListener(this);
        binding.layoutBasicInfoFaceRecognition.setOnClickListener(this);
        binding.layoutBasicInfoBusiness.setOnClickListener(this);

        // The rows are refreshed whenever GetUserInfoService has stored new user info.
        UserInfo.getInfo().getUserInfoChangFlag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                if (flag > 0) {
                    setStatus();
                }
            }
        });
    }

    private void setInitText() {
        if (isBusiness()) {
            binding.layoutBasicInfoPersonal.setTitle(LanguageReadUtil.getString(this, "business_legal_basic_info"));
        } else {
            binding.layoutBasicInfoPersonal.setTitle(LanguageReadUtil.getString(this, "person_info_title"));
        }
        binding.layoutBasicInfoIdCard.setTitle(LanguageReadUtil.getString(this, "id_card_info"));
        binding.layoutBasicInfoPassport.setTitle(LanguageReadUtil.getString(this, "passport_info"));
        binding.layoutBasicInfoFaceRecognition.setTitle(LanguageReadUtil.getString(this, "face_recognition"));
        binding.layoutBasicInfoBusiness.setTitle(LanguageReadUtil.getString(this, "open_account_business"));
    }

    private boolean isBusiness() {
        return "1".equals(UserInfo.getInfo().getUserType()) || "11".equals(UserInfo.getInfo().getUserType());
    }

    private void setStatus() {
        Util.setStatus(binding.layoutBasicInfoPersonal, UserInfo.getInfo().getBaseInfoFkStatus());
        Util.setStatus(binding.layoutBasicInfoIdCard, UserInfo.getInfo().getIdCardFkStatus());
        Util.setStatus(binding.layoutBasicInfoPassport, UserInfo.getInfo().getPassportFkStatus());
        Util.setStatus(binding.layoutBasicInfoFaceRecognition, UserInfo.getInfo().getFaceFkStatus());
        Util.setStatus(binding.layoutBasicInfoBusiness, UserInfo.getInfo().getBusinessFkStatus());
        binding.layoutBasicInfoBusiness.setVisibility(isBusiness() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.layoutBasicInfoPersonal.setClickable(true);
        binding.layoutBasicInfoIdCard.setClickable(true);
        binding.layoutBasicInfoPassport.setClickable(true);
        binding.layoutBasicInfoFaceRecognition.setClickable(true);
        binding.layoutBasicInfoBusiness.setClickable(true);
        setStatus();
        startService(new Intent().setClass(this, GetUserInfoService.class));
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_basic_info_personal:
                startActivity(new Intent().setClass(this, MyInfoBaseActivity.class));
                break;
            case R.id.layout_basic_info_id_card:
                startActivity(new Intent().setClass(this, OpenAccountIdCardNoticeActivity.class));
                break;
            case R.id.layout_basic_info_passport:
                startActivity(new Intent().setClass(this, OpenAccountPassportNoticeActivity.class));
                break;
            case R.id.layout_basic_info_face_recognition:
                startActivity(new Intent().setClass(this, OpenAccountFaceActivity.class));
                break;
            case R.id.layout_basic_info_business:
                startActivity(new Intent().setClass(this, OpenAccountBusinessInfoActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
