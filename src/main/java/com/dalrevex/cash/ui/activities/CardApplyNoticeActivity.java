/*
 * Shows the card application notice screen. onCreate fills the localized labels, reads the card
 * type from the launching intent, picks the card image and requests the card fee with request code
 * 1026. The reply comes back through onPostGet, which either shows the fee or opens a NoticeDialog
 * tagged 1027, 1026 or 1052. When onDialog later receives message 1028, that tag decides whether
 * to finish this screen, go to login, or clean up and go to the start screen. The apply button
 * disables itself on click, and onResume enables it again.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardIllustrateBinding;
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

import java.util.Map;

/**
 * 申请卡页面
 */

public class CardApplyNoticeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    ActivityCardIllustrateBinding binding;
    ImageView img_card;
    Button layout_apply;
    /**
     * Card type from the "DATA_ISSUE" extra. "2" selects the alternate image and the address step,
     * and "1" selects the "v" fee field. Any other value, including the "" default, takes the
     * other branches.
     */
    String cardType = "0";
    TextView tv_fee;

    /**
     * Fee as formatted text, replaced once a successful 1026 reply arrives.
     */
    String cardFee = "0.00";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardIllustrateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        Bundle bundle = getIntent().getExtras();
        cardType = bundle.getString("DATA_ISSUE", "");
        showActionLeft();

        img_card = (ImageView) findViewById(R.id.img_card);
        tv_fee = (TextView) findViewById(R.id.tv_card_fee);
        layout_apply = (Button) findViewById(R.id.layout_card_apply);
        layout_apply.setOnClickListener(this);
        if ("2".equals(cardType)) {
            img_card.setImageResource(R.drawable.card_uc_p);
        } else {
            img_card.setImageResource(R.drawable.card_front_v);
        }
        // Sends an empty fee argument and relies on the server's reply to fill tv_fee.
        getApplyPay("");
    }

    private void setInitText() {
        binding.cardFee.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_apply_fee"));
        binding.cardUse.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_use_rule"));
        // The "[XX]" markers in the localized rule text become line breaks.
        binding.cardUseDetail.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_use_rule_1").replace("[XX]", "\n"));
        binding.cardType.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_type"));
        binding.cardTypeDouble.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_type_double"));
        binding.layoutCardApply.setText(LanguageReadUtil.getString(CardApplyNoticeActivity.this, "card_apply_soon"));
    }

    /**
     * Opens the loading dialog, which onPostGet closes when the 1026 reply is handled.
     */
    private void getApplyPay(String fee) {
        LoadingDialog.showDialog(CardApplyNoticeActivity.this);
        HttpConnect.cardGetFee(
                UserInfo.getInfo().getMobileWithCountryCode(),
                fee,
                CardApplyNoticeActivity.this,
                1026);

    }

    @Override
    public void onClick(View view) {
        // Disabling the view blocks a second tap from starting the next screen twice. onResume
        // enables the apply button again when the user returns.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()){
            case R.id.layout_card_apply:
                // Type "2" goes to the address step first. Every other type goes straight to
                // payment, and both pass the type along.
                if (cardType.equals("2")){
                    startActivity(new Intent().setClass(this, CardApplyAddressActivity.class)
                            .putExtra("DATA_ISSUE", cardType));
                }else {
                    startActivity( new Intent().setClass(this, CardApplyPayActivity.class)
                            .putExtra("DATA_ISSUE", cardType));
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onResume() {
        if (layout_apply!=null){
            layout_apply.setClickable(true);
            layout_apply.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onPostGet(Message msg) {
        // Ignores replies that arrive after the screen is finishing or destroyed, so no views or
        // dialogs are touched.
        if (isFinishing()||isDestroyed()){
            return;
        }
        switch (msg.what) {
            case 1026:
                LoadingDialog.closeDialog();
                Map<String,Object> reMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(reMap.get("code"))) {
                    Map<String, Object> data = (Map<String, Object>) reMap.get("data");
                    // A null or empty data map leaves the "0.00" placeholder state unchanged.
                    if(data!=null && data.size()>0){
                        Map<String, String> eurWallet = (Map<String, String>) data.get("eurWallet");
                        if ("1".equals(cardType)){
                            // The raw "v" field is passed with "100" to Util.stringDivide2,
                            // formatted by Util.doubleToStr, and prefixed with the
                            // currency_eur_icon string. The else branch does the same with the "s"
                            // field.
                            cardFee = Util.doubleToStr(Util.stringDivide2(eurWallet.get("v"),"100"));
                            tv_fee.setText(getResources().getString(R.string.currency_eur_icon)+cardFee);
                        }else {
                            cardFee = Util.doubleToStr(Util.stringDivide2(eurWallet.get("s"),"100"));
                            tv_fee.setText(getResources().getString(R.string.currency_eur_icon)+cardFee);
                        }

                    }
                } else if ("98".equals(reMap.get("code"))) {
                    // The shared MyApplication flag is set before the dialog is shown. Only the
                    // first screen to see this code shows it while the flag stays set.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardApplyNoticeActivity.this,1027,this).showDialog(
                                LanguageReadUtil.getString(CardApplyNoticeActivity.this,"http_connect_login_again"));
                    }
                } else if ("99".equals(reMap.get("code"))) {
                    if(!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        // Code 99 tags its dialog 1026, which onDialog maps to the login screen.
                        // Code 98 uses 1027, which cleans up and opens BeginActivity.
                        new NoticeDialog(this, 1026, this).showDialog(
                                LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // Any other code shows the server's msg, or a localized connection error when
                    // msg is empty. Tag 1052 makes onDialog finish this screen.
                    new NoticeDialog(this, 1052,this).showDialog(
                            StringUtil.isEmpty((String) reMap.get("msg"))?
                                    LanguageReadUtil.getString(this,"http_connect_connect_error"):
                                    (String) reMap.get("msg"));
                }
                break;
        }

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // DIALOG_FLAG defaults to 0, which matches no branch, so an untagged 1028 message
                // does nothing.
                if (1052 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    CardApplyNoticeActivity.this.finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CardApplyNoticeActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CardApplyNoticeActivity.this, BeginActivity.class));
                    // LoginOutUtil.clean runs before ActivityManager closes its list and this
                    // screen finishes.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
