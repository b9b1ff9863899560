/*
 * Shows a success message after a credential change, chosen from the DATA_TYPE extra. Types 1 and
 * 2 each set their own title and notice, while 0, any other value or missing extras keep the
 * login-password title and the notice from the layout. The right-hand action text closes the
 * screen.
 */
package com.dalrevex.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageReadUtil;

public class CardChangeCompleteActivity extends BaseDealActivity {
    TextView tv_title, tv_notice;
    int type = 0; // 0 登录密码 1 pin码 2 3ds密码
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_change_complete);
        showActionRightTv(LanguageReadUtil.getString(this, "universal_complete"));
        tv_title = (TextView) findViewById(R.id.tv_activity_complete_title);
        tv_notice = (TextView) findViewById(R.id.tv_mastercard_change_complete_notice);
        // Default title, replaced below only for types 1 and 2.
        tv_title.setText(LanguageReadUtil.getString(this, "login_password_change_success"));
        
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (type == 1) {
                tv_title.setText(LanguageReadUtil.getString(this, "card_change_pin_success"));
                tv_notice.setText(LanguageReadUtil.getString(this, "card_change_pin_success_notice"));
            } else if (type == 2){
                tv_title.setText(LanguageReadUtil.getString(this, "card_change_success"));
                tv_notice.setText(LanguageReadUtil.getString(this, "card_change_acs_success_notice"));
            }
    
        }
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the right action text is handled here; every other click, including the action
            // bar back image, goes to the base class.
            case R.id.tv_action_right:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
