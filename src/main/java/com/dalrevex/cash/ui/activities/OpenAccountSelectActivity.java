/*
 * Lets the user choose a personal or business account. Each choice stores a user type code in the
 * shared UserInfo singleton, then opens BaseInfoActivity and closes this screen, so back
 * navigation does not return here.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.utils.LanguageReadUtil;

public class OpenAccountSelectActivity extends BaseActivity {
    LinearLayout btn_business, btn_person;

    TextView tv_business, tv_personal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_open_account_select_business_or_person);
        setTitle(LanguageReadUtil.getString(this, "open_account_select"));
        showActionLeft();

        tv_business = findViewById(R.id.open_business);
        tv_personal = findViewById(R.id.open_personal);
        tv_personal.setText(LanguageReadUtil.getString(this, "open_account_person"));
        tv_business.setText(LanguageReadUtil.getString(this, "open_account_business"));

        btn_person = findViewById(R.id.tv_activity_open_account_person);
        btn_business = findViewById(R.id.tv_activity_open_account_business);
        // Both layouts use this activity as their listener, so taps arrive in onClick below.
        btn_business.setOnClickListener(this);

        btn_person.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view so a double tap cannot start BaseInfoActivity twice. Ids not
        // handled here are passed to the base class.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_activity_open_account_person:
                // The person choice stores "21" and the business choice stores "11". The type is
                // set before the next screen starts, so the value is already in UserInfo when it
                // opens.
                UserInfo.getInfo().setUserType("21");
                startActivity(new Intent().setClass(this, BaseInfoActivity.class));
                finish();
                break;

            case R.id.tv_activity_open_account_business:
                UserInfo.getInfo().setUserType("11");
                startActivity(new Intent().setClass(this, BaseInfoActivity.class));
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }
}
