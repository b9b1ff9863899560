/*
 * Shows a bottom sheet where the user filters card transaction records by trade type, card number
 * and date range, then passes the chosen filter to the caller through OnDialogListener. showDialog
 * builds the views and wires click handlers that update the shared fields selectType, cardTemp and
 * cardType. It resets everything to defaults before showing. The card picker reads CardInfo's list
 * through SimpleDialog, and each date field opens SelectDateDialog, which fills both dates at
 * once. Confirming packs the fields into a Bundle on a message with what 1038, and every
 * dismissal, including the one after confirming, sends a further 1038 message with no data.
 */
package com.dalrevex.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class CardRecordsSelectDialog {

    /**
     * Index into list_type of the chosen trade type, 0 to 5, set by the six type buttons and read
     * on confirm; for example tapping the deposit button sets 1, and confirm then sends
     * list_type.get(1).
     */
    int selectType = 0;
    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    TextView tv_withdraw, tv_deposit, tv_all, tv_balance, tv_payment, tv_fee, tv_card, tv_start, tv_end;
    ImageView img_card;
    Button btn_sure;
    /**
     * Full card number sent as DATA_NUMBER; it starts as the card passed to showDialog and changes
     * when the user picks another card or resets.
     */
    String cardTemp = "";
    /**
     * Card type sent as DATA_TYPE_1; it stays the type passed to showDialog when CardInfo has no
     * card list.
     */
    String cardType = "";
    /**
     * Trade type labels from the card_records_type array, indexed by selectType, so the array
     * needs at least six entries for every button to produce a label.
     */
    List<String> list_type;

    public CardRecordsSelectDialog(Context context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        list_type = Arrays.asList(mContext.getResources().getStringArray(R.array.card_records_type));
    }

    /**
     * Builds and shows the filter sheet; type and card are the defaults restored by the reset
     * button and used when CardInfo holds no cards. Each call creates a new Dialog and replaces
     * mDialog and every view field.
     */
    public void showDialog(final String type, final String card) {
        this.cardType = type;
        this.cardTemp = card;
        // An exception while building the views ends setup silently at that point; the density
        // conversion and show below still run in their own try blocks.
        try {
            mDialog = new Dialog(mContext, R.style.BottomInAndOutTheme);
            mDialog.setContentView(R.layout.dialog_card_records_select);
            TextView tv_action_title = ((TextView) mDialog.findViewById(R.id.tv_action_title));
            tv_action_title.setText(LanguageReadUtil.getString(mContext, "records_select_title"));
            //type
            TextView select_type = ((TextView) mDialog.findViewById(R.id.select_type));
            select_type.setText(LanguageReadUtil.getString(mContext, "card_select_type"));
            TextView select_number = ((TextView) mDialog.findViewById(R.id.select_number));
            select_number.setText(LanguageReadUtil.getString(mContext, "mastercard_str_apply_pay_card_number"));
            TextView select_date = ((TextView) mDialog.findViewById(R.id.select_date));
            select_date.setText(LanguageReadUtil.getString(mContext, "records_date"));
            TextView select_to = ((TextView) mDialog.findViewById(R.id.select_to));
            select_to.setText(LanguageReadUtil.getString(mContext, "records_select_date_to"));
            // Each of the six type buttons stores its fixed index in selectType and calls setType
            // so that only that button is highlighted.
            tv_all = ((TextView) mDialog.findViewById(R.id.tv_type_all));
            tv_all.setText(LanguageReadUtil.getString(mContext, "records_select_trade_type_all"));
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 0;
                    setType(tv_all);
                }
            });
            tv_deposit = ((TextView) mDialog.findViewById(R.id.tv_type_deposit));
            tv_deposit.setText(LanguageReadUtil.getString(mContext, "trade_type_in"));
            tv_deposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 1;
                    setType(tv_deposit);
                }
            });
            tv_withdraw = ((TextView) mDialog.findViewById(R.id.tv_type_withdraw));
            tv_withdraw.setText(LanguageReadUtil.getString(mContext, "trade_type_out"));
            tv_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 2;
                    setType(tv_withdraw);
                }
            });
            tv_balance = ((TextView) mDialog.findViewById(R.id.tv_type_balance));
            tv_balance.setText(LanguageReadUtil.getString(mContext, "trade_type_balance"));
            tv_balance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 3;
                    setType(tv_balance);
                }
            });
            tv_payment = ((TextView) mDialog.findViewById(R.id.tv_type_payment));
            tv_payment.setText(LanguageReadUtil.getString(mContext, "trade_type_payment"));
            tv_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 4;
                    setType(tv_payment);
                }
            });
            tv_fee = ((TextView) mDialog.findViewById(R.id.tv_type_fee));
            tv_fee.setText(LanguageReadUtil.getString(mContext, "trade_type_month_fee"));
            tv_fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType = 5;
                    setType(tv_fee);
                }
            });
            tv_card = ((TextView) mDialog.findViewById(R.id.tv_card_number));
            tv_card.setHint(LanguageReadUtil.getString(mContext, "mastercard_str_apply_pay_card_number"));
            img_card = (ImageView) mDialog.findViewById(R.id.img_card_type);
            tv_start = ((TextView) mDialog.findViewById(R.id.tv_date_start));
            tv_start.setHint(LanguageReadUtil.getString(mContext, "records_select_start_date"));
            tv_end = ((TextView) mDialog.findViewById(R.id.tv_date_end));
            tv_end.setHint(LanguageReadUtil.getString(mContext, "records_select_end_date"));
            LinearLayout layout_card = (LinearLayout)mDialog.findViewById(R.id.layout_card);
            layout_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the picker list from the full card numbers stored under intactCardNo;
                    // when CardInfo has no cards, the card passed in becomes the only choice, so
                    // the picked index is 0 in that case.
                    List<String> cards = new ArrayList<String>();
                    //get cards
                    if (CardInfo.getInfo().getList() != null){
                        for (Map<String, String > map: CardInfo.getInfo().getList()) {
                            cards.add(map.get("intactCardNo"));
                        }
                    }
                    if (cards.isEmpty()){
                        cards.add(card);
                    }
                    SimpleDialog dialog = new SimpleDialog(mContext, 0, cards, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            if (msg.getData() != null && !msg.getData().isEmpty()){
                                // DATA_NUMBER is the position picked in SimpleDialog. It indexes
                                // both cards and CardInfo's list, which line up because cards was
                                // built from that list in order. For example, with two stored
                                // cards, picking position 1 takes the second card's number and its
                                // cardType; with no stored cards, the type parameter is kept.
                                cardTemp = cards.get(msg.getData().getInt("DATA_NUMBER"));
                                // Only the display is shortened to the first six and last four
                                // digits, while cardTemp keeps the full number for the result.
                                tv_card.setText(Util.getNumberFront6AndEnd4(cardTemp));
                                cardType = CardInfo.getInfo().getList() != null && !CardInfo.getInfo().getList().isEmpty() ? (String) CardInfo.getInfo().getList().get(msg.getData().getInt("DATA_NUMBER")).get("cardType") : type;
                            }
                        }
                    });
                    dialog.showDialog(LanguageReadUtil.getString(mContext, "mastercard_str_apply_pay_card_number"), true);
                }
            });
            final LinearLayout layout_date = (LinearLayout) mDialog.findViewById(R.id.layout_date);
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Disabling the field until the date picker reports back stops a second tap
                    // from opening another picker; the callback re-enables it whatever the result.
                    v.setClickable(false);
                    SelectDateDialog dialog = new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            v.setClickable(true);
                            if (msg.getData() != null && !msg.getData().isEmpty()){
                                // The picker returns a start and an end date together, so both
                                // fields are overwritten whichever field opened it.
                                tv_start.setText(msg.getData().getString("DATA_DATE"));
                                tv_end.setText(msg.getData().getString("DATA_DATE_2"));
                            }
                        }
                    });
                    // The start field opens the picker with 0 and the end field with 1; both
                    // handle the returned range the same way.
                    dialog.showDatePickDialog(0);
                }
            });
            tv_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    v.setClickable(false);
                    SelectDateDialog dialog = new SelectDateDialog(mContext, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            v.setClickable(true);
                            if (msg.getData() != null && !msg.getData().isEmpty()){
                                tv_start.setText(msg.getData().getString("DATA_DATE"));
                                tv_end.setText(msg.getData().getString("DATA_DATE_2"));
                            }
                        }
                    });
                    dialog.showDatePickDialog(1);
                }
            });
            final Button btn_reset = (Button) mDialog.findViewById(R.id.btn_detail_reset);
            btn_reset.setText(LanguageReadUtil.getString(mContext, "universal_reset"));
            btn_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset restores the opening state: all types selected, the original card and
                    // type, the default card image and empty dates.
                    selectType = 0;
                    setType(tv_all);
                    cardTemp = card;
                    tv_card.setText(Util.getFront6AndEnd4(cardTemp));
                    cardType = type;
                    img_card.setImageResource(R.drawable.card_master_head);
                    tv_end.setText("");
                    tv_start.setText("");
                }
            });
            // Initial state is the all button selected, the given card shortened for display and
            // no dates, so confirming straight away sends empty date strings.
            selectType = 0;
            setType(tv_all);
            tv_card.setText(Util.getFront6AndEnd4(cardTemp));
            img_card.setImageResource(R.drawable.card_master_head);
            tv_end.setText("");
            tv_start.setText("");
            btn_sure = (Button) mDialog.findViewById(R.id.btn_detail_sure);
            btn_sure.setText(LanguageReadUtil.getString(mContext, "universal_confirm"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the full card number, the label for selectType, the card
                    // type and the trimmed date texts; empty date fields are sent as empty
                    // strings.
                    Message msg = new Message();
                    msg.what = 1038;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DIALOG_FLAG", true);
                    bundle.putString("DATA_NUMBER", cardTemp);
                    bundle.putString("DATA_TYPE", list_type.get(selectType));
                    bundle.putString("DATA_TYPE_1", cardType);
                    bundle.putString("DATA_DATE", tv_start.getText().toString().trim());
                    bundle.putString("DATA_DATE_2", tv_end.getText().toString().trim());
                    msg.setData(bundle);
                    // The listener receives this data message first; dismissing then triggers the
                    // dismiss listener, which sends a second 1038 message without data.
                    mCloseListener.onDialog(msg);
                    try {
                        mDialog.dismiss();
                    }catch (Exception e){
                    }
                }
            });
            mDialog.setCancelable(true);
            // Runs on every dismissal, whether by confirm, the back key or a tap outside, so the
            // caller gets a data-less 1038 message whenever the sheet closes.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1038;
                        mCloseListener.onDialog(msg);
                    }
                }
            });
            // Pins the sheet to the bottom of the screen, full width and as tall as its content.
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
        //AutoSize适配
        try {
            // Reapplies AutoSize's global density to the resources before showing so that the
            // sheet's dimensions follow the library's scaling.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            // Wrapped so that a failed setup or an error from show is ignored rather than thrown
            // to the caller.
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Clears selection and sets the grey colour on all six type buttons, then marks only tv as
     * selected in blue, so exactly one type looks active. It relies on showDialog having assigned
     * the six button fields first.
     */
    private void setType(TextView tv){
        tv_all.setSelected(false);
        tv_withdraw.setSelected(false);
        tv_deposit.setSelected(false);
        tv_all.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_withdraw.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_deposit.setTextColor(mContext.getResources().getColor(R.color.gray_8f));

        tv_balance.setSelected(false);
        tv_payment.setSelected(false);
        tv_fee.setSelected(false);
        tv_balance.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_payment.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
        tv_fee.setTextColor(mContext.getResources().getColor(R.color.gray_8f));

        tv.setSelected(true);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_5f));
    }
}
