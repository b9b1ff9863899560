/*
 * Shows a bottom sheet where the user picks how to pay for a card charge: wallet balance, bank
 * account, USDT, a USDT address, USDC or a USDC address. A constructor stores the context and
 * listener, then showDialog builds the view, hides the rows that do not fit the given currency,
 * fills in balances from UserInfo and marks the row for the given type. Tapping a row stores that
 * row's number in flag, redraws the check icons, sends the listener message 1034 carrying the
 * number under DATA_NUMBER, and dismisses the dialog. Every dismissal also sends a 1034 with no
 * data. The icon fields and mDialog are only assigned in showDialog, so both setCbSelect methods
 * must run after it.
 */
package com.dalrevex.cash.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 选择充值方式
 * 余额 / 银行账号
 */

public class CardChargePayDialog {

    Context mContext;
    Dialog mDialog;
    /**
     * Defaults to EUR, but showDialog works from its own currency argument rather than this field.
     */
    String currency = "EUR";
    /**
     * Number of the chosen payment row, from 1 to 6 as set by the row click handlers; it starts at
     * 1 and is the value setCbSelect(ImageView) reports.
     */
    int flag = 1;

    /**
     * Check icons for the six rows; they are assigned in showDialog and redrawn by both
     * setCbSelect overloads.
     */
    ImageView cb_usdt_address,cb_wallet,cb_usdt,cb_account,cb_usdc,cb_usdc_address;

    OnDialogListener mListener;

    String subAmount = "0.00";
    int type = -1;

    public CardChargePayDialog(Context context, OnDialogListener listener){
        mContext = context;
        mListener = listener;
        // Either branch yields "0.00", since subAmount already starts with that value.
        subAmount = StringUtil.isEmpty("0.00")?"0.00":subAmount;
        currency = "EUR";
        type = -1;
    }

    public CardChargePayDialog(Context context,int type, OnDialogListener listener){
        mContext = context;
        mListener = listener;
        subAmount = StringUtil.isEmpty("0.00")?"0.00":subAmount;
        currency = "EUR";
        this.type = type;
    }

    public CardChargePayDialog(Context context,String currency,String subAmount,int type, OnDialogListener listener){
        mContext = context;
        mListener = listener;
        // An empty currency or amount, as judged by StringUtil.isEmpty, falls back to EUR or
        // "0.00".
        this.currency = StringUtil.isEmpty(currency)?"EUR":currency;
        this.subAmount = StringUtil.isEmpty(subAmount)?"0.00":subAmount;
        this.type = type;
    }



    /**
     * Builds and shows the dialog for the given currency and initially marked type; these
     * arguments shadow the fields of the same names, which this method does not read.
     */
    @SuppressLint("SetTextI18n")
    public void showDialog(String currency,int type) {

        mDialog = new Dialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_card_charge_pay);
        ImageView imgClose = mDialog.findViewById(R.id.img_dialog_mastercard_charge_pay_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismisses only while the dialog is showing; that dismissal fires the dismiss
                    // listener, which sends the data-less 1034 message.
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){

                }

            }
        });

        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_mastercard_charge_pay_title);
        tv_title.setText(LanguageReadUtil.getString(mContext, "buy_pay_select_type"));

        ((TextView) mDialog.findViewById(R.id.pay_account)).setText(LanguageReadUtil.getString(mContext, "account_wallet_name"));
        ((TextView) mDialog.findViewById(R.id.pay_usdt)).setText(LanguageReadUtil.getString(mContext, "currency_usdt"));
        ((TextView) mDialog.findViewById(R.id.pay_address)).setText(LanguageReadUtil.getString(mContext, "card_charge_usdt_address"));
        ((TextView) mDialog.findViewById(R.id.pay_usdc)).setText(LanguageReadUtil.getString(mContext, "currency_usdc"));
        ((TextView) mDialog.findViewById(R.id.pay_usdc_address)).setText(LanguageReadUtil.getString(mContext, "card_charge_usdc_address"));
        TextView tv_name = mDialog.findViewById(R.id.tv_card_charge_pay_account_name); //银行账号名称
        TextView tv_account = mDialog.findViewById(R.id.tv_card_charge_pay_account_number); //银行账号
        TextView tv_wallet_money = mDialog.findViewById(R.id.tv_card_charge_pay_wallet_balance);
        TextView tv_usdt= mDialog.findViewById(R.id.tv_card_charge_pay_usdt);
        TextView tv_usdc= mDialog.findViewById(R.id.tv_card_charge_pay_usdc);

        LinearLayout usdc_layout = mDialog.findViewById(R.id.layout_card_charge_pay_usdc);
        LinearLayout usdc_address_layout = mDialog.findViewById(R.id.layout_card_charge_pay_usdc_address);
        LinearLayout layout_wallet = mDialog.findViewById(R.id.layout_card_charge_pay_wallet);
        LinearLayout usdt = mDialog.findViewById(R.id.layout_card_charge_pay_usdt);
        LinearLayout layoutRemit = mDialog.findViewById(R.id.layout_card_charge_pay_usdt_address);
        LinearLayout layout_bank_account = mDialog.findViewById(R.id.layout_card_charge_pay_iban);

        cb_account = mDialog.findViewById(R.id.cb_card_charge_pay_iban);
        cb_wallet = mDialog.findViewById(R.id.cb_card_charge_pay_wallet);
        cb_usdt = mDialog.findViewById(R.id.cb_card_charge_pay_usdt);
        cb_usdt_address = mDialog.findViewById(R.id.cb_card_charge_pay_usdt_address);
        cb_usdc = mDialog.findViewById(R.id.cb_card_charge_pay_usdc);
        cb_usdc_address = mDialog.findViewById(R.id.cb_card_charge_pay_usdc_address);

        //初始化界面
        if("USDT".equals(currency)){//隐藏
            // For USDT only the USDT balance row stays visible; the EUR branch below keeps the
            // wallet and bank account rows, and the USDC branch keeps the two USDC rows. Any other
            // currency hides nothing in this chain.
            layout_bank_account.setVisibility(View.GONE);
            layout_wallet.setVisibility(View.GONE);
            usdc_layout.setVisibility(View.GONE);
            usdc_address_layout.setVisibility(View.GONE);
            layoutRemit.setVisibility(View.GONE);
        }else if("EUR".equals(currency)){
            usdt.setVisibility(View.GONE);
            layoutRemit.setVisibility(View.GONE);
            usdc_layout.setVisibility(View.GONE);
            usdc_address_layout.setVisibility(View.GONE);
        }else if("USDC".equals(currency)){//隐藏
            layout_bank_account.setVisibility(View.GONE);
            layout_wallet.setVisibility(View.GONE);
            usdt.setVisibility(View.GONE);
            layoutRemit.setVisibility(View.GONE);
        }

        // The bank account row is hidden for every currency, overriding the EUR branch, so its
        // click handler cannot fire while the row stays gone.
        layout_bank_account.setVisibility(View.GONE);

        tv_name.setText("Paytend");
        // The account number is still filled in from UserInfo's withdraw account even though its
        // row is hidden.
        tv_account.setText(UserInfo.getInfo().getWithdrawAccountNumber());

        // The EUR balance reads availableBalance from the real account map, replaces the first
        // XXXX in the template and appends EUR. For example, the template "Balance XXXX" with a
        // formatted value of 10.50 gives "Balance :10.50EUR". The step is skipped when the map is
        // null or empty, which leaves the layout's own text.
        if("EUR".equals(currency)&&UserInfo.getInfo().getRealAccount()!=null&&UserInfo.getInfo().getRealAccount().size()>0){
            tv_wallet_money.setText(LanguageReadUtil.getString(mContext, "account_balance").replaceFirst("XXXX", ":"+ Util.numberShow((String)UserInfo.getInfo().getRealAccount().get("availableBalance"))) + "EUR");
        }
        if(!"EUR".equals(currency)&&UserInfo.getInfo().getVirtualAccount()!=null&&UserInfo.getInfo().getVirtualAccount().size()>0){
            // Scans the virtual account entries for the first one whose currency matches, writes
            // its balance to the USDT or USDC row, then stops. Here the currency goes inside the
            // replacement and every XXXX is replaced. If nothing matches, both rows keep their
            // layout text.
            for(Map map : UserInfo.getInfo().getVirtualAccount()){
                if(currency.equals(map.get("currency"))){
                    if("USDT".equals(currency)){
                        tv_usdt.setText(LanguageReadUtil.getString(mContext, "account_balance").replace("XXXX", ":"+ Util.numberShow((String)map.get("availableBalance")) + currency)) ;
                    }else if("USDC".equals(currency)){
                        tv_usdc.setText(LanguageReadUtil.getString(mContext, "account_balance").replace("XXXX", ":"+ Util.numberShow((String)map.get("availableBalance")) + currency)) ;
                    }
                    break;
                }
            }

        }
        // Marks the row for type without notifying the listener or dismissing; values outside 1 to
        // 6, such as the default -1, mark nothing.
        setCbSelect(type);
        layoutRemit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A flag of -2 is kept as it is, so the tap still marks this row but reports -2
                // instead of 4; every handler below follows the same rule with its own number.
                if(flag!=-2){
                    flag = 4;
                }
                setCbSelect(cb_usdt_address);
            }
        });
        layout_bank_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag!=-2){
                    flag = 2;
                }
                setCbSelect(cb_account);
            }
        });

        layout_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag!=-2){
                    flag = 1;
                }
                setCbSelect(cb_wallet);
            }
        });
        usdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag!=-2){
                    flag = 3;
                }
                setCbSelect(cb_usdt);
            }
        });

        usdc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag!=-2){
                    flag = 5;
                }
                setCbSelect(cb_usdc);
            }
        });
        usdc_address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag!=-2){
                    flag = 6;
                }
                setCbSelect(cb_usdc_address);
            }
        });


        // 当dialog消失时触发该事件
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (mListener != null) {
                    Message message = new Message();
                    // This message carries no Bundle. After a row tap the listener therefore gets
                    // the DATA_NUMBER message first and then this one, while closing without a
                    // choice yields only this one.
                    message.what = 1034;
                    mListener.onDialog(message);
                }
            }
        });

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置显示在底部
        // Full screen width, with the height fitted to the content.
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mDialog.getWindow().setAttributes(attributes);
        try {
            // Reapplies the AutoSize library's density conversion to the global resources before
            // showing; any failure is ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){

        }
        try {
            // Errors from show are swallowed, so the dialog may simply not appear and no message
            // is sent.
            mDialog.show();
        }catch (Exception e){

        }
    }

    /**
     * 代表 flag
     * @param fg
     */
    private void setCbSelect(int fg){

        // Resets the wallet, bank, USDT and USDT address icons, then marks the one matching fg (1
        // wallet, 2 bank, 3 USDT, 4 USDT address, 5 USDC, 6 USDC address). Unlike the ImageView
        // overload, it neither reports nor dismisses.
        cb_usdt_address.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_wallet.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_usdt.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_account.setImageResource(R.drawable.check_box_icon_circle_no);

        if(1==fg){
            cb_wallet.setImageResource(R.drawable.check_box_icon_circle_blue);
        }else if(2 == fg){
            cb_account.setImageResource(R.drawable.check_box_icon_circle_blue);
        }else if(3==fg){
            cb_usdt.setImageResource(R.drawable.check_box_icon_circle_blue);
        }else if(4==fg){
            cb_usdt_address.setImageResource(R.drawable.check_box_icon_circle_blue);
        } else if(5==fg){
            cb_usdc.setImageResource(R.drawable.check_box_icon_circle_blue);
        }else if(6==fg){
            cb_usdc_address.setImageResource(R.drawable.check_box_icon_circle_blue);
        }

    }

    /**
     * Handles a row tap: clears all six icons, marks img, reports flag to the listener as message
     * 1034 with DATA_NUMBER, then dismisses, which also fires the data-less dismiss message.
     * Callers must set flag first, as the row handlers do.
     */
    private void setCbSelect(ImageView img){
        cb_usdt_address.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_wallet.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_usdt.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_account.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_usdc.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_usdc_address.setImageResource(R.drawable.check_box_icon_circle_no);
        img.setImageResource(R.drawable.check_box_icon_circle_blue);
        if (mListener != null) {
            Message message = new Message();
            message.what = 1034;

            Bundle bundle = new Bundle();
            bundle.putInt("DATA_NUMBER", flag);

            message.setData(bundle);

            mListener.onDialog(message);
        }
        try{
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }catch (Exception e){

        }

    }
}
