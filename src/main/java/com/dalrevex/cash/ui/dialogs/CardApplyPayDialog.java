/*
 * Presents a bottom sheet where the user picks how to pay for a card, from the euro wallet, a USDC
 * balance or one of the bank accounts passed in as maps, and reports the choice to an
 * OnDialogListener with message code 1034. The constructors only store amounts, the account list
 * and the listener; showDialog builds the sheet, fills balances from UserInfo and wires the
 * handlers. The selection handlers share flag, positionSelect and the radio icons that setCbSelect
 * keeps in sync, and the confirm handler packs flag and positionSelect into a Bundle. Accounts
 * after the first are inflated by layoutAddView into a collapsible container, each row tagged so
 * its click can find its own ViewHolder.
 */
package com.dalrevex.cash.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class CardApplyPayDialog{

    BottomSheetDialog mDialog;
    Context mContext;
    OnDialogListener mListener; //点击监听
    TextView tv_amount;
    String currency = "EUR";
    /**
     * Payment source sent as DATA_NUMBER: 1 for the wallet (the default), 2 for USDC, 3 for a bank
     * account, or -2 when the amount is not above zero; once it is -2, the selection handlers no
     * longer change it.
     */
    int flag = 1;
    /**
     * Euro price; null or empty input becomes 0.00 in every constructor.
     */
    String subAmount = "0.00";
    /**
     * USDC price shown when the USDC row is picked; constructors without this argument keep
     * 0.000000, the others store the argument as given.
     */
    String usdcAmount = "0.000000";
    ImageView cb_usdc, cb_account, cb_wallet;
    int type = -1;
    /**
     * Index into mCommon of the chosen bank account: 0 for the fixed first row, otherwise the
     * added row's child index in layout_iban plus one.
     */
    int positionSelect = 0;
    /**
     * Bank accounts read by the keys bankCode, accountName and accountNum; only the constructor
     * taking common sets it, so the others hide all account rows.
     */
    List<Map> mCommon;
    LinearLayout layout_iban;
    public CardApplyPayDialog(Context context, String amount, int payType, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        subAmount = (StringUtil.isEmpty(amount) ? "0.00" : amount);
        currency = "EUR";

        type = payType;
    }
    public CardApplyPayDialog(Context context, String amount, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        subAmount = (StringUtil.isEmpty(amount) ? "0.00" : amount);
        currency = "EUR";

        type = -1;
    }
    public CardApplyPayDialog(Context context, String usdcAmount, String amount, int payType, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        this.usdcAmount = usdcAmount;
        subAmount = (StringUtil.isEmpty(amount) ? "0.00" : amount);

        type = payType;
    }
    public CardApplyPayDialog(Context context, String usdcAmount, String amount, int payType,List<Map> common, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        this.usdcAmount = usdcAmount;
        subAmount = (StringUtil.isEmpty(amount) ? "0.00" : amount);

        type = payType;
        mCommon = common;
    }
    public CardApplyPayDialog(Context context, String usdcAmount, String amount, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
        this.usdcAmount = usdcAmount;
        subAmount = (StringUtil.isEmpty(amount) ? "0.00" : amount);

        type = -1;
    }

    public void showDialog(String title) {
        mDialog = new BottomSheetDialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_card_apply_pay);
        ((TextView) mDialog.findViewById(R.id.pay_account)).setText(LanguageReadUtil.getString(mContext, "account_wallet_name"));
        ((TextView) mDialog.findViewById(R.id.pay_usdc)).setText(LanguageReadUtil.getString(mContext, "currency_usdc"));
        ((TextView) mDialog.findViewById(R.id.pay_amount)).setText(LanguageReadUtil.getString(mContext, "card_apply_pay_amount"));
        tv_amount = mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_amount);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_title)).setText(title);


        ((ImageView) mDialog.findViewById(R.id.img_dialog_mastercard_apply_pay_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });
        TextView tv_account_name = mDialog.findViewById(R.id.tv_card_apply_pay_account_name);
        TextView tv_account_number= mDialog.findViewById(R.id.tv_card_apply_pay_account_number);
        TextView tv_wallet_balance= mDialog.findViewById(R.id.tv_card_apply_pay_wallet_balance);
        TextView tv_usdc= mDialog.findViewById(R.id.tv_card_apply_pay_usdc);
        LinearLayout layout_wallet_select= mDialog.findViewById(R.id.layout_card_apply_pay_wallet);
        LinearLayout layout_usdc_select= mDialog.findViewById(R.id.layout_card_apply_pay_usdc);
        LinearLayout layout_other_select= mDialog.findViewById(R.id.layout_card_apply_pay_iban);
        layout_iban= mDialog.findViewById(R.id.layout_other_iban);
        TextView tv_account_iban= mDialog.findViewById(R.id.pay_account_iban);
        LinearLayout layout_all_iban= mDialog.findViewById(R.id.layout_show_all);
        TextView tv_all= mDialog.findViewById(R.id.tv_show_all);
        ImageView img_all= mDialog.findViewById(R.id.img_pay_all_arrow);
        ImageView img_account_head= mDialog.findViewById(R.id.img_card_apply_pay_account_head);
        cb_account= mDialog.findViewById(R.id.cb_card_apply_pay_iban);
        cb_wallet= mDialog.findViewById(R.id.cb_card_apply_pay_wallet);
        cb_usdc= mDialog.findViewById(R.id.cb_card_apply_pay_usdc);
        // With no accounts, the account row, the extra-account container, its heading and the
        // show-all toggle are hidden.
        if(mCommon ==null || mCommon.isEmpty()){
            layout_other_select.setVisibility(View.GONE);
            layout_iban.setVisibility(View.GONE);
            tv_account_iban.setVisibility(View.GONE);
            layout_all_iban.setVisibility(View.GONE);
        }else {
            // A single account fills only the fixed row; values are joined with an empty string,
            // so a missing key becomes the text null instead of failing a cast.
            if(mCommon.size() == 1){
                layout_iban.setVisibility(View.GONE);
                layout_all_iban.setVisibility(View.GONE);
                Map map = mCommon.get(0);
                if(map != null && !map.isEmpty()){
                    String number = mCommon.get(0).get("bankCode")+"";
                    // The bank code prefix picks one of two head images; the same test is repeated
                    // for the other rows in layoutAddView.
                    if (number != null && number.startsWith("UAPULT22"))
                        img_account_head.setImageResource(R.drawable.bank_head_paytend);
                    else
                        img_account_head.setImageResource(R.drawable.bank_flag_other);
                    tv_account_name.setText(Util.decodeSpecialStr(mCommon.get(0).get("accountName")+""));
                    tv_account_number.setText(mCommon.get(0).get("accountNum")+"");
                }

            }else {
                // Entry 0 fills the fixed row and entry i goes into layout_iban at child index i -
                // 1. With three accounts, entries 1 and 2 become children 0 and 1, so tapping the
                // second added row gives positionSelect 1 + 1 = 2, matching its index in mCommon.
                for (int i = 0; i < mCommon.size(); i++) {
                    if (i == 0) {
                        String string = (String) mCommon.get(0).get("bankCode");
                        if (string != null && string.startsWith("UAPULT22"))
                            img_account_head.setImageResource(R.drawable.bank_head_paytend);
                        else
                            img_account_head.setImageResource(R.drawable.bank_flag_other);
                        tv_account_name.setText(Util.decodeSpecialStr((String) mCommon.get(0).get("accountName")));
                        tv_account_number.setText((String) mCommon.get(0).get("accountNum"));
                    } else {
                        layoutAddView(layout_iban, mCommon.get(i), i - 1);
                    }

                }
            }
        }

        // Toggles the extra-account list; the label and the 180-degree arrow rotation follow its
        // visibility.
        layout_all_iban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(layout_iban.getVisibility() == View.VISIBLE){
                    layout_iban.setVisibility(View.GONE);
                    tv_all.setText(LanguageReadUtil.getString(mContext, "records_select_trade_type_all"));
                    img_all.setRotation(0);
                }else {
                    layout_iban.setVisibility(View.VISIBLE);
                    tv_all.setText(LanguageReadUtil.getString(mContext, "card_close"));
                    img_all.setRotation(180);
                }
            }
        });

        // The real account's availableBalance replaces XXXX with a colon, the formatted amount and
        // EUR.
        if(UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().size() > 0){
            tv_wallet_balance.setText(LanguageReadUtil.getString(mContext, "account_balance")
                    .replace("XXXX", ":" + Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")) + "EUR"));
        }
        if(UserInfo.getInfo().getVirtualAccount() != null && UserInfo.getInfo().getVirtualAccount().size() > 0){
            // Uses the first virtual account whose currency is USDC; here only the first XXXX is
            // replaced and USDC is appended after the whole localized string. Without such an
            // account the label keeps its layout text.
            for (Map map : UserInfo.getInfo().getVirtualAccount()) {
                if ("USDC".equals(map.get("currency"))) {
                    tv_usdc.setText(LanguageReadUtil.getString(mContext, "account_balance")
                            .replaceFirst("XXXX", ":" + Util.numberShow((String) map.get("availableBalance"))) + "USDC");
                    break;
                }
            }
        }
        // The sheet opens showing the euro amount, matching the default wallet choice.
        tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol( mContext, "EUR", subAmount));
        layout_other_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selection handler leaves -2 alone, so a free purchase stays free whichever
                // row is tapped.
                if(flag!=-2){
                    flag= 3;
                }
                // The fixed account row always stands for entry 0 of mCommon.
                positionSelect = 0;
                setCbSelect(cb_account);
                BranchUtil.setEvent(mContext, "Select_PaytendIBAN_payment_BuyCard");
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol( mContext, "EUR", subAmount));
            }
        });
        layout_wallet_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag!=-2){
                    flag= 1;
                }
                setCbSelect(cb_wallet);
                BranchUtil.setEvent(mContext, "Select_Euro_payment_BuyCard");
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol( mContext, "EUR", subAmount));
            }
        });
        layout_usdc_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag!=-2){
                    flag= 2;
                }
                setCbSelect(cb_usdc);
                BranchUtil.setEvent(mContext, "Select_USDC_payment_BuyCard");
                // Only the USDC choice switches the shown amount to usdcAmount; the other choices
                // show subAmount in EUR.
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol( mContext, "USDC", usdcAmount));
            }
        });
        TextView tv_sure = mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_sure);
        tv_sure.setText(LanguageReadUtil.getString(mContext, "card_apply_pay_sure"));
        // When Util.isBig(subAmount, "0") is false, the button shows the free label and flag
        // becomes -2 before any row can be tapped.
        if(!Util.isBig(subAmount, "0")){
            tv_sure.setText(LanguageReadUtil.getString(mContext, "card_apply_pay_free"));
            flag = -2;
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dismissal, so this data-carrying 1034 arrives
                // ahead of the empty one sent by the dismiss listener.
                if(mListener != null){
                    BranchUtil.setEvent(mContext, "Click_confirm_payment_BuyCard");
                    Message message = new Message();
                    message.what = 1034;
                    Bundle bundle=new Bundle();
                    // DATA_id is added only for a bank account choice, together with DATA_NUMBER
                    // 3.
                    bundle.putInt("DATA_NUMBER", flag);
                    if(flag==3){
                        bundle.putInt("DATA_id", positionSelect);
                    }
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });
        // Every dismissal, whether from the close icon, confirm or a swipe, sends a 1034 message
        // without a bundle.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1034;
                    mListener.onDialog(message);
                }
            }
        });
        try{
            // Re-applies the AutoSize global density to the app resources before showing; failures
            // are ignored.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }
    /**
     * Inflates one bank-account row and inserts it at location in layout_contain. The row root and
     * its clickable inner layout share a tag built from the current time and four random digits,
     * and the root also carries the ViewHolder under tag_kyc_view_id, so a click can find its row
     * and its radio icon.
     */
    private void layoutAddView(LinearLayout layout_contain, Map content , int location){
        String tag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();
        View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_iban, null);
        holder.tv_account = item_view.findViewById(R.id.tv_card_apply_pay_account_number);
        holder.tv_name= item_view.findViewById(R.id.tv_card_apply_pay_account_name);
        holder.img_head= item_view.findViewById(R.id.img_item_pay_iban_head);
        holder.item_select= item_view.findViewById(R.id.cb_card_apply_pay_iban);
        holder.layout_iban= item_view.findViewById(R.id.layout_card_apply_pay_iban);
        holder.layout_iban.setTag(tag);

        holder.layout_iban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemTag = (String) v.getTag();
                // findViewWithTag checks the row root before its children, so the root is returned
                // and indexOfChild gives its position among the added rows.
                View itemView = layout_contain.findViewWithTag(itemTag);
                ViewHolder holder = (ViewHolder) itemView.getTag(R.id.tag_kyc_view_id);
                positionSelect = layout_contain.indexOfChild(itemView) + 1;
                if(flag!=-2){
                    flag=3;
                }
                setCbSelect(holder.item_select);
                BranchUtil.setEvent(mContext, "Select_PaytendIBAN_payment_BuyCard");
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol( mContext, "EUR", subAmount));
            }
        });

        String number = (String) content.get("bankCode");
        if(number != null && number.startsWith("UAPULT22"))
            holder.img_head.setImageResource(R.drawable.bank_head_paytend);
        else
            holder.img_head.setImageResource(R.drawable.bank_flag_other);

        // Multi-account entries are cast to String here, unlike the single-account path, which
        // joins values with an empty string.
        holder.tv_name.setText(Util.decodeSpecialStr((String) content.get("accountName")));
        holder.tv_account.setText((String) content.get("accountNum"));
        item_view.setTag(tag);
        item_view.setTag(R.id.tag_kyc_view_id, holder);
        // 定义布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 添加到指定位置
        layout_contain.addView(item_view, location, layoutParams);
    }
    /**
     * Clears the three fixed radio icons and the icon of every added row, then marks image. It
     * relies on showDialog having set the cb fields and on each child of layout_iban carrying a
     * ViewHolder under tag_kyc_view_id.
     */
    private void setCbSelect(ImageView image){
        cb_wallet.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_usdc.setImageResource(R.drawable.check_box_icon_circle_no);
        cb_account.setImageResource(R.drawable.check_box_icon_circle_no);
        if(layout_iban != null && layout_iban.getChildCount()>0) {
            for (int i = 0; i < layout_iban.getChildCount(); i++) {
                ViewHolder itemHolder = (ViewHolder) layout_iban.getChildAt(i).getTag(R.id.tag_kyc_view_id);
                itemHolder.item_select.setImageResource(R.drawable.check_box_icon_circle_no);
            }
        }
        image.setImageResource(R.drawable.check_box_icon_circle_blue);
    }
    /**
     * Per-row view references for an added account, stored on the row root so click handlers and
     * setCbSelect can reach the row's radio icon.
     */
    class ViewHolder{
        ImageView img_head, item_select;
        TextView tv_name, tv_account;
        LinearLayout layout_iban;
    }

}
