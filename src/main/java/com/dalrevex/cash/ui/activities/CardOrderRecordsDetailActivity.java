/*
 * Shows one card-application order. The id passed in the DATA_NUMBER extra is sent to the
 * order-detail request, and initEdit writes a successful reply's data map into the screen's rows,
 * hiding most rows when their field is empty. Server codes 98 and 99 raise a single app-wide login
 * notice, and its result comes back through onDialog to restart at the guide or login screen. The
 * copy icon, tracking link and address button act on values already shown. The address button sets
 * flag so that onResume requests the order again when the address screen returns.
 */
package com.dalrevex.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityCardOrderDetailBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

/*
申卡订单记录详情
 */

public class CardOrderRecordsDetailActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * View binding for the same layout that the findViewById lookups below read; here it supplies
     * the root view and, in setInitText, the localized captions.
     */
    ActivityCardOrderDetailBinding binding;

    LinearLayout layout_old, layout_new, layout_card, layout_mail, layout_address, layout_time;
    Button btn_add;
    TextView tv_new, tv_old, tv_card, tv_order_type, tv_mail_company, tv_mail_bill, tv_mail_search, tv_fee, tv_create,
            tv_post, tv_type, tv_number, tv_status, tv_name, tv_name_hint, tv_mobile, tv_address, tv_time;
    ImageView img_mail_copy;

    /**
     * Order id sent with every detail request and forwarded to the address screen; it keeps this
     * empty default only when the activity starts without extras.
     */
    String id = "";

    //1-已跳转填写地址，返回时重新加载
    int flag = 0;

    /**
     * Builds the screen and starts the detail request only when the launching intent carries
     * extras; without them the rows keep their layout defaults and no loading dialog appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setInitText();
        setTitle(LanguageReadUtil.getString(this, "card_order_detail_title"));
        showActionLeft();

        layout_old = findViewById(R.id.layout_activity_master_order_detail_old_card);
        tv_old = findViewById(R.id.tv_activity_mastercard_order_detail_old_card);
        layout_new = findViewById(R.id.layout_activity_master_order_detail_new_card);
        tv_new = findViewById(R.id.tv_activity_mastercard_order_detail_new_card);
        layout_card = findViewById(R.id.layout_activity_master_order_detail_card);
        tv_card = findViewById(R.id.tv_activity_mastercard_order_detail_card);
        tv_order_type = findViewById(R.id.tv_activity_mastercard_order_detail_type);
        layout_mail = findViewById(R.id.layout_activity_master_order_detail_post_company);
        tv_mail_company = findViewById(R.id.tv_activity_mastercard_order_detail_post_company);
        tv_mail_bill = findViewById(R.id.tv_activity_mastercard_order_detail_post_bill);
        tv_mail_search = findViewById(R.id.tv_activity_mastercard_order_detail_post_search);
        // The tracking link, copy icon and add button all report to this activity's onClick, which
        // tells them apart by view id.
        tv_mail_search.setOnClickListener(this);
        img_mail_copy = findViewById(R.id.img_activity_mastercard_order_detail_post_copy);
        img_mail_copy.setOnClickListener(this);
        tv_fee = findViewById(R.id.tv_activity_mastercard_order_detail_card_fee);
        tv_create = findViewById(R.id.tv_card_order_detail_create_fee);
        tv_post = findViewById(R.id.tv_card_order_detail_post_fee);
        tv_type = findViewById(R.id.tv_activity_mastercard_order_detail_card_type);
        tv_number = findViewById(R.id.tv_activity_mastercard_order_detail_number);
        tv_status = findViewById(R.id.tv_activity_mastercard_order_detail_status);
        tv_name = findViewById(R.id.tv_activity_mastercard_order_detail_receiver);
        tv_name_hint = findViewById(R.id.tv_activity_mastercard_order_detail_receiver_hint);
        tv_mobile = findViewById(R.id.tv_activity_mastercard_order_detail_mobile);
        tv_address = findViewById(R.id.tv_activity_mastercard_order_detail_address);
        layout_address = findViewById(R.id.layout_activity_mastercard_order_detail_address);
        tv_time = findViewById(R.id.tv_activity_mastercard_order_detail_time);
        layout_time = findViewById(R.id.layout_activity_mastercard_order_detail_time);
        //申请卡片地址按钮
        btn_add = (Button) findViewById(R.id.btn_card_order_detail_add);
        btn_add.setOnClickListener(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getString returns null when DATA_NUMBER is absent, so id can become null here
            // instead of the empty default, and that value is what checkIsSend sends.
            id = getIntent().getExtras().getString("DATA_NUMBER");
            checkIsSend(id);
        }
    }

    /**
     * Fills each static caption from a LanguageReadUtil key; the value rows beside them are filled
     * later by initEdit.
     */
    private void setInitText() {
        binding.cardOrderType.setText(LanguageReadUtil.getString(this, "card_order_type"));
        binding.cardPaymentAmount.setText(LanguageReadUtil.getString(this, "buy_pay_amount"));
        binding.cardFee.setText(LanguageReadUtil.getString(this, "card_apply_fee"));
        binding.cardType.setText(LanguageReadUtil.getString(this, "card_apply_type"));
        binding.cardShipping.setText(LanguageReadUtil.getString(this, "card_post_fee"));
        binding.cardNo.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_number"));
        binding.cardOrderDetails.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_status"));
        binding.cardShippingCompany.setText(LanguageReadUtil.getString(this, "card_order_mail_company"));
        binding.cardShippingOrder.setText(LanguageReadUtil.getString(this, "card_order_mail_bill"));
        binding.cardNumberNew.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_new_card"));
        binding.cardNumberOld.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_old_card"));
        binding.cardNumber.setText(LanguageReadUtil.getString(this, "mastercard_str_apply_pay_card_number"));
        binding.tvActivityMastercardOrderDetailReceiverHint.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_receiver"));
        binding.cardMobile.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_mobile"));
        binding.cardAddress.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_address"));
        binding.btnCardOrderDetailAdd.setText(LanguageReadUtil.getString(this, "card_order_add"));
    }

    @Override
    protected void onResume() {
        // Reloads only when flag is 1, which onClick sets before opening the address screen;
        // clearing flag first stops later resumes from fetching again, and the add button is
        // re-enabled in case the reloaded status is still 6.
        if (flag == 1) {
            flag = 0;
            btn_add.setEnabled(true);
            btn_add.setClickable(true);
            checkIsSend(id);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Handles the three detail-screen controls by id; any other view id falls through to the
        // base class handler.
        int viewId = v.getId();
        if (viewId == R.id.btn_card_order_detail_add) {
            //填写地址申请卡片
            flag = 1;
            // Forwards the same id this screen was opened with under DATA_NUMBER, together with
            // DATA_TYPE 2.
            startActivity(new Intent().setClass(this, CardCompleteAddressActivity.class)
                    .putExtra("DATA_NUMBER", id)
                    .putExtra("DATA_TYPE", 2));
        } else if (viewId == R.id.img_activity_mastercard_order_detail_post_copy) {
            //邮寄单号复制
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the tracking number as it is displayed, trimmed, so it matches whatever
            // initEdit last wrote into that row.
            ClipData clip = ClipData.newPlainText("post info", tv_mail_bill.getText().toString().trim());
            clipboard.setPrimaryClip(clip);
            NoticeDialog dialog = new NoticeDialog(this, this);
            dialog.showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
        } else if (viewId == R.id.tv_activity_mastercard_order_detail_post_search) {
            //查看邮寄详情
            startActivity(new Intent(this, CardOrderMailDetailActivity.class)
                    .putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER"))
                    .putExtra("DATA_NAME", tv_mail_company.getText().toString())
                    .putExtra("DATA_id", tv_mail_bill.getText().toString())
                    .putExtra("DATA_ADDRESS", tv_address.getText().toString()));
        } else {
            super.onClick(v);
        }
    }

    /**
     * Maps one order's string fields onto the screen. Most optional rows follow one rule: a null
     * or empty value hides the row, otherwise the value is shown. The post-fee row is also hidden
     * further down for cardType 1, whatever mailingCost holds.
     */
    private void initEdit(Map<String, String> map) {
        // orderType 4 shows the binding label; any other value, including a missing one, shows the
        // buy label.
        if ("4".equals(map.get("orderType"))) {
            tv_order_type.setText(LanguageReadUtil.getString(this, "card_order_type_binding"));
        } else {
            tv_order_type.setText(LanguageReadUtil.getString(this, "card_order_type_buy"));
        }
        // The old, new and single card-number rows are checked separately, so an order can show
        // any combination of the three.
        if (map.get("oldCardAsn") == null || StringUtil.isEmpty(map.get("oldCardAsn"))) {
            layout_old.setVisibility(View.GONE);
        } else {
            layout_old.setVisibility(View.VISIBLE);
            tv_old.setText(map.get("oldCardAsn"));
        }
        if (map.get("newCardAsn") == null || StringUtil.isEmpty(map.get("newCardAsn"))) {
            layout_new.setVisibility(View.GONE);
        } else {
            layout_new.setVisibility(View.VISIBLE);
            tv_new.setText(map.get("newCardAsn"));
        }
        if (map.get("cardAsn") == null || StringUtil.isEmpty(map.get("cardAsn"))) {
            layout_card.setVisibility(View.GONE);
        } else {
            layout_card.setVisibility(View.VISIBLE);
            tv_card.setText(map.get("cardAsn"));
        }
        // The fee, price and mailing-cost rows are looked up by id on each call and hidden when
        // their value is empty.
        if (map.get("cardFee") == null || StringUtil.isEmpty(map.get("cardFee"))) {
            findViewById(R.id.layout_card_order_detail_payment).setVisibility(View.GONE);
        } else {
            tv_fee.setText(map.get("cardFee"));
        }
        if (map.get("price") == null || StringUtil.isEmpty(map.get("price"))) {
            findViewById(R.id.layout_card_order_detail_create).setVisibility(View.GONE);
        } else {
            tv_create.setText(map.get("price"));
        }
        if (map.get("mailingCost") == null || StringUtil.isEmpty(map.get("mailingCost"))) {
            findViewById(R.id.layout_card_order_detail_post).setVisibility(View.GONE);
        } else {
            tv_post.setText(map.get("mailingCost"));
        }
        String type1 = map.get("cardType");
        String type2 = map.get("cardChannel");
        // Both branches require cardChannel not to be 2. For example, cardType 2 with cardChannel
        // 1 shows the card_master_entity label, while cardChannel 2, or a cardType other than 1 or
        // 2, leaves tv_type with the text it already had.
        if ("1".equals(type1) && !"2".equals(type2)) {
            //虚拟卡
            tv_type.setText(LanguageReadUtil.getString(this, "card_master_virtual"));
        } else if ("2".equals(type1) && !"2".equals(type2)) {
            //实体卡
            tv_type.setText(LanguageReadUtil.getString(this, "card_master_entity"));
        }
        // orderNo is written without an emptiness check, as are the status and phone rows.
        tv_number.setText(map.get("orderNo"));
        String status = map.get("orderStatus");
        //填写地址申请卡片
        btn_add.setVisibility(View.GONE);
        // The add button was hidden just above and only status 6 shows it again, so a reload after
        // the address is submitted hides it once the status moves on. Status 2, or any unlisted
        // value, shows a single space.
        if ("1".equals(status)) {
            //待审核
            tv_status.setText(LanguageReadUtil.getString(this, "base_info_status_wait_review"));
        } else if ("3".equals(status)) {
            //生成卡片
            tv_status.setText(LanguageReadUtil.getString(this, "card_order_status_card"));
        } else if ("4".equals(status)) {
            //邮寄
            tv_status.setText(LanguageReadUtil.getString(this, "card_order_status_mail"));
        } else if ("5".equals(status)) {
            //已收卡
            tv_status.setText(LanguageReadUtil.getString(this, "card_order_status_received"));
        } else if ("6".equals(status)) {
            //填写地址申请卡片
            tv_status.setText(LanguageReadUtil.getString(this, "card_order_status_add"));
            btn_add.setVisibility(View.VISIBLE);
        } else {
            //其他状态
            tv_status.setText(" ");
        }
        // The tracking number alone decides whether the logistics row appears. The company text is
        // copied from logisticsCompany without its own check, and the tracking link needs
        // showExpress equal to 1.
        if (map.get("logisticsNo") == null || StringUtil.isEmpty(map.get("logisticsNo"))) {
            layout_mail.setVisibility(View.GONE);
        } else {
            layout_mail.setVisibility(View.VISIBLE);
            tv_mail_bill.setText(map.get("logisticsNo"));
            tv_mail_company.setText(map.get("logisticsCompany"));
            if (map.get("showExpress") != null && "1".equals(map.get("showExpress"))) {
                tv_mail_search.setVisibility(View.VISIBLE);
            } else {
                tv_mail_search.setVisibility(View.GONE);
            }
        }
        if (map.get("contactName") == null || StringUtil.isEmpty(map.get("contactName"))) {
            findViewById(R.id.layout_card_order_detail_receiver).setVisibility(View.GONE);
        } else {
            tv_name.setText(map.get("contactName"));
        }
        tv_mobile.setText(map.get("contactPhone"));
        // cardType 1 relabels the name row as the card holder and hides both the address row and
        // the post-fee row, overriding the mailingCost check above; every other cardType takes the
        // receiver label and an address row that depends on addrLine.
        if ("1".equals(map.get("cardType"))) {
            //虚拟卡
            tv_name_hint.setText(LanguageReadUtil.getString(this, "card_holder"));
            layout_address.setVisibility(View.GONE);
            findViewById(R.id.layout_card_order_detail_post).setVisibility(View.GONE);
        } else {
            //实体卡
            tv_name_hint.setText(LanguageReadUtil.getString(this, "mastercard_str_order_detail_receiver"));
            if (map.get("addrLine") == null || StringUtil.isEmpty(map.get("addrLine"))) {
                layout_address.setVisibility(View.GONE);
            } else {
                layout_address.setVisibility(View.VISIBLE);
                tv_address.setText(map.get("addrLine"));
            }
        }
        // The tips text goes into the time row, which is shown only when StringUtil.isEmpty
        // reports it non-empty.
        if (StringUtil.isEmpty(map.get("tips"))) {
            layout_time.setVisibility(View.GONE);
        } else {
            layout_time.setVisibility(View.VISIBLE);
            tv_time.setText(map.get("tips"));
        }
    }

    /**
     * Shows the loading dialog and requests the order under the user's mobile with country code.
     * Request code 1024 is how onPostGet recognizes the reply, and closing the dialog is left to
     * that callback.
     */
    private void checkIsSend(String id) {
        LoadingDialog.showDialog(this);
        HttpConnect.cardGetOrderDetail(UserInfo.getInfo().getMobileWithCountryCode(),
                id, this, 1024);
    }

    /**
     * Receives the NoticeDialog result raised by onPostGet as message 1028, carrying the
     * DIALOG_FLAG given to the dialog. Flag 1026, from server code 99, opens the login screen;
     * flag 1027, from code 98, also calls LoginOutUtil.clean and opens the guide screen. Both
     * close ActivityManager's list and finish this activity.
     */
    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1028) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //去登录
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                //引导页
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive while the screen is finishing or destroyed are dropped before any
        // view or dialog is touched.
        if (isFinishing() || isDestroyed()) return;
        if (msg.what == 1024) {
            // The loading dialog is closed before any result check, so it also closes when
            // http_flag reports failure; a failed transport then shows nothing further.
            LoadingDialog.closeDialog();
            if (msg.getData() != null && HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
                Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
                if (map == null) {
                    //数据解析出错
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(LanguageReadUtil.getString(this,
                            "http_connect_connect_error"));
                } else {
                    // Code 00 carries the order fields in data; the unchecked cast assumes every
                    // value there is a String.
                    if ("00".equals(map.get("code"))) {
                        //成功
                        @SuppressWarnings("unchecked") Map<String, String> data = (Map<String, String>) map.get("data");
                        initEdit(data);
                    } else if ("98".equals(map.get("code"))) {
                        //需重新登录
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1027,
                                    this);
                            noticeDialog.showDialog(LanguageReadUtil.getString(this,
                                    "http_connect_login_again"));
                        }
                    } else if ("99".equals(map.get("code"))) {
                        //在其他地方登录
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1026,
                                    this);
                            noticeDialog.showDialog(LanguageReadUtil.getString(this,
                                    "http_connect_login_other"));
                        }
                    } else {
                        //其他错误
                        NoticeDialog dialog = new NoticeDialog(this);
                        // Any other code shows the server's msg, falling back to the generic
                        // connection error when msg is empty.
                        dialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                (String) map.get("msg"));
                    }
                }
            }
        }
    }
}
