/*
 * Success screen shown at the end of a transaction. DATA_TYPE from the intent picks which amount
 * extra to show, its sign, the texts, the image and where the button leads. Every screen opened
 * with extras starts GetAccountService. Back, the right action and the button all call
 * closeDealList and then finish, so the user does not return into the finished transaction.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.services.GetAccountService;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

/**
 * 完成界面
 */
public class CompleteActivity extends BaseDealActivity {
    //图片
    ImageView img_picture;
    //金额
    TextView tv_amount;
    //支付结果
    TextView tv_success;
    //再来一次
    Button btn_regain;
    //类型
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the right action text to the generic "complete" label; tapping it is handled in
        // onClick as tv_action_right.
        showActionRightTv(LanguageReadUtil.getString(CompleteActivity.this, "universal_complete"));
        setContentView(R.layout.activity_complete);
        tv_amount = (TextView) findViewById(R.id.tv_activity_complete_amount);
        tv_success = (TextView) findViewById(R.id.tv_activity_complete_success);
        img_picture = (ImageView) findViewById(R.id.img_activity_complete_picture);
        btn_regain = (Button) findViewById(R.id.btn_activity_complete_again);
        // Default button text; only the types handled below replace it.
        btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "withdraw_complete_again"));
        btn_regain.setOnClickListener(CompleteActivity.this);
        // With no extras there is nothing to show, so the screen closes at once and type stays 0.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().size() <= 0) {
            finish();
        } else {
            // Types other than 4, 5, 6, 7, 8, 12, 13 and 17 match no branch and leave the layout's
            // defaults.
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            //启动服务 获取账户信息
            startService(new Intent().setClass(CompleteActivity.this, GetAccountService.class));
            //提现
            if (type == 4) {
                // Withdrawal: "-" + formatted DATA_amount + currency code, with no space between
                // them.
                tv_amount.setText("-" + Util.numberShow(getIntent().getExtras().getString("DATA_amount")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "withdraw_complete_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "withdraw_complete_again"));
                img_picture.setImageResource(R.drawable.withdraw_complete);
            } else if (type == 5) {
                // Types 5 and 6 share texts and image and differ only in the sign before the
                // amount.
                tv_amount.setText("+" + Util.numberShow(getIntent().getExtras().getString("DATA_amount")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "buy_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "buy_again"));
                img_picture.setImageResource(R.drawable.exchange_success);
            } else if (type == 6) {
                tv_amount.setText("-" + Util.numberShow(getIntent().getExtras().getString("DATA_amount")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "buy_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "buy_again"));
                img_picture.setImageResource(R.drawable.exchange_success);
            } else if (type == 7) {
                //提现付款
                tv_amount.setText("-" + Util.numberShow(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "withdraw_complete_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "withdraw_complete_again"));
                img_picture.setImageResource(R.drawable.withdraw_complete);
            } else if (type == 17) {
                //国际快汇
                tv_amount.setText("-" + Util.numberShow(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "global_fast_complete"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "global_fast_str_complete_again"));
                img_picture.setImageResource(R.drawable.withdraw_complete);
            } else if (type == 12) {
                //银行卡充值
                String amount = getIntent().getExtras().getString("DATA_amount");
                String currency = getIntent().getExtras().getString("DATA_CURRENCY");
                String amountShow = "";
                // EUR amounts go through Util.doubleToString and all other currencies through
                // Util.doubleToString4 before numberShow adds display formatting.
                if ("EUR".equals(currency)) {
                    amountShow = Util.doubleToString(Util.getStringDouble(amount));
                } else {
                    amountShow = Util.doubleToString4(Util.getStringDouble(amount));
                }
                // Card top-up is shown with "+"; type 13 below uses the same formatting with "-".
                tv_amount.setText("+" + Util.numberShow(amountShow) + currency);
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "transfer_complete_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "transfer_complete_again"));
                img_picture.setImageResource(R.drawable.withdraw_complete);
            } else if (type == 13) {
                //银行卡提现
                String amount = getIntent().getExtras().getString("DATA_amount");
                String currency = getIntent().getExtras().getString("DATA_CURRENCY");
                String amountShow = "";
                if ("EUR".equals(currency)) {
                    amountShow = Util.doubleToString(Util.getStringDouble(amount));
                } else {
                    amountShow = Util.doubleToString4(Util.getStringDouble(amount));
                }
                tv_amount.setText("-" + Util.numberShow(amountShow) + currency);
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "buy_success"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "universal_complete"));
                img_picture.setImageResource(R.drawable.withdraw_complete);
            } else if (type == 8) {
                //卡片申请
                BranchUtil.setEvent(CompleteActivity.this,"Successfully_apply_card");
                // For card applications the amount view shows the success title instead of a
                // number.
                tv_amount.setText(LanguageReadUtil.getString(CompleteActivity.this, "card_apply_success"));
                tv_success.setText(LanguageReadUtil.getString(CompleteActivity.this, "card_apply_success_notice"));
                btn_regain.setText(LanguageReadUtil.getString(CompleteActivity.this, "universal_sure"));
                img_picture.setImageResource(R.drawable.card_apply_success);
                if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_notice",""))){
                    tv_success.setText(getIntent().getExtras().getString("DATA_notice",""));
                }
                // Checked after DATA_notice, so when both extras are set DATA_REMARK is the one
                // shown.
                if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_REMARK",""))){
                    tv_success.setText(getIntent().getExtras().getString("DATA_REMARK",""));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the deal screens are closed instead of only leaving this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getInstance().closeDealList();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Disabled first so a quick second tap cannot open the next screen twice.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_complete_again:
                // Types 4, 5, 6, 7, 17 and 12 start a new transaction; types 8 and 13 fall through
                // and simply close.
                if (type == 4) {
                    startActivity(new Intent().setClass(CompleteActivity.this, TransferActivity.class).putExtra("DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY")).putExtra("DATA_ACCOUNT_NUMBER", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER")));
                } else if (type == 5) {
                    startActivity(new Intent().setClass(CompleteActivity.this, CurrencyExchangeActivity.class).putExtra("DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY")).putExtra("DATA_ACCOUNT_NUMBER", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER")));
                } else if (type == 6) {
                    startActivity(new Intent().setClass(CompleteActivity.this, CurrencyExchangeActivity.class).putExtra("DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY")).putExtra("DATA_ACCOUNT_NUMBER", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER")));
                } else if (type == 7) {
                    startActivity(new Intent().setClass(CompleteActivity.this, WithdrawActivity.class));
                } else if (type == 17) {
                    startActivity(new Intent().setClass(CompleteActivity.this, GlobalFast1Activity.class));
                } else if (type == 12) {
                    // Passes DATA_data on as DATA_NUMBER so the card top-up screen reopens for the
                    // same card.
                    startActivity(new Intent().setClass(CompleteActivity.this, CardChargeActivity.class).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_data")).putExtra("DATA_NAME", getIntent().getExtras().getString("DATA_NAME")));
                }
                // Runs for every type, after any new screen has been started.
                ActivityManager.getInstance().closeDealList();
                finish();
                break;

            case R.id.tv_action_right:
                // The right action behaves like back.
                ActivityManager.getInstance().closeDealList();
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

}
