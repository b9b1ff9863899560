package com.dalrevex.cash.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalrevex.cash.datas.PhoneInfo;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs a fixed sequence of Branch events one at a time, two seconds apart. The static number is
 * the index of the next event to send.
 */
public class BranchUtil {
    static int number = 0;
    static Context context;

    // logs the event, then schedules the next one in the list two seconds later
    static Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    LogUtil.log("BranchSDK", "event=" + (String)msg.obj);
                    BranchUtil.setEvent(context, (String)msg.obj);
                    // number advances only after an event is sent. Once it reaches the list size,
                    // clickEvent sends nothing more.
                    number++;
                    mHandler.sendEmptyMessageDelayed(2, 2000);
                    break;
                case 2:
                    clickEvent(context);
                    break;
            }
        }
    };

    public static void setEvent(Context context, String event){
        new BranchEvent(event)
                .addContentItems()
                .addCustomDataProperty("mobile_id", PhoneInfo.getPhoneInfo().getImei())
                .addCustomDataProperty("mobile_info", PhoneInfoUtil.getMobileInfo())
                .logEvent(context);
    }

    public static void clickEvent(Context context){
        // The context is held statically so the delayed handler can reuse it, and the most recent
        // caller's context replaces any earlier one.
        BranchUtil.context = context;
        List<String> list = new ArrayList<String>();
        // The list order sets the send order. Inserting an entry changes which events a partly
        // finished sequence still sends.
        list.add(BRANCH_STANDARD_EVENT.LOGIN.getName());
        list.add("Login_password_set");
        list.add("Successfully_registered");
        list.add("Email_verified");
        list.add("Face_verified");
        list.add("Click_apply_card");
        list.add("Billing_address_submitted");
        list.add("Mailing_address_submitted");
        list.add("Select_Euro_payment_BuyCard");
        list.add("Select_USDT_payment_BuyCard");
        list.add("Select_PaytendIBAN_payment_BuyCard");
        list.add("Click_confirm_payment_BuyCard");
        list.add("Successfully_apply_card");

        // Calling clickEvent while a sequence is running starts a second chain, and both chains
        // advance the shared number.
        if (number < list.size()){
            Message msg = new Message();
            msg.what = 1;
            msg.obj = list.get(number);
            mHandler.sendMessage(msg);
            LogUtil.log("BranchSDK", "number=" + number);
        }
    }
}
