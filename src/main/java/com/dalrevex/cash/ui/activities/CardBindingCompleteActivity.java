/*
 * Shows the result of a successful card binding. When the previous screen passed a pin in the
 * DATA_CODE extra, it decrypts the pin with DES and reveals the row holding it. Leaving by the
 * confirm button, the action bar back image or the back key closes the activities in
 * ActivityManager's deal list and finishes this one, so the user does not land back in the binding
 * flow.
 */
package com.dalrevex.cash.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardBindingCompleteBinding;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;

public class CardBindingCompleteActivity extends BaseDealActivity {
    LinearLayout layout_pin;
    TextView tv_pin;
    Button btn_sure;
    ActivityCardBindingCompleteBinding binding;
    TextView tvTips;
    ImageView ivFlagTrue,ivFlagCard;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardBindingCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "card_binding_success"));
        
        ivFlagTrue = (ImageView) findViewById(R.id.iv_activity_mastercard_binding_complete_flag_true);
        
        tvTips = (TextView) findViewById(R.id.tv_activity_mastercard_binding_complete_tips);
        
        // An empty DATA_CODE, which the binding screen sends when the server gave no pin, leaves
        // the pin row as the layout defines it; tv_pin and layout_pin are only looked up in this
        // branch and stay null otherwise.
        if (getIntent() != null && getIntent().getExtras() != null
                && !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_CODE", ""))) {
            String pin = getIntent().getExtras().getString("DATA_CODE");
            // The extra holds the pin in encrypted form, and DES.decryptMode turns it into the
            // text shown.
            pin = DES.decryptMode("DES_KEY_PLACEHOLDER", pin);
            tv_pin = (TextView) findViewById(R.id.tv_activity_mastercard_binding_complete_pin);
            layout_pin = (LinearLayout) findViewById(R.id.layout_activity_mastercard_binding_complete_pin);
            tv_pin.setText(pin);
            layout_pin.setVisibility(View.VISIBLE);
        }
        
        btn_sure = (Button) findViewById(R.id.btn_activity_mastercard_recharge_complete_sure);
        btn_sure.setOnClickListener(this);
    }
    
    private void setInitText() {
        binding.cardPinCode.setText(LanguageReadUtil.getString(this, "mastercard_str_binding_success_password"));
        binding.tvActivityMastercardBindingCompleteTips.setText(LanguageReadUtil.getString(this, "mastercard_str_binding_success_notice"));
        binding.cardPinNotice.setText(LanguageReadUtil.getString(this, "mastercard_str_binding_success_password_notice"));
        binding.btnActivityMastercardRechargeCompleteSure.setText(LanguageReadUtil.getString(this, "universal_sure"));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_mastercard_recharge_complete_sure:
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            // The action bar back image is handled here in the same way as the confirm button,
            // instead of by the base class.
            case R.id.img_action_left:
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default back handling does not also run; other keys go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            ActivityManager.getInstance().closeDealList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
