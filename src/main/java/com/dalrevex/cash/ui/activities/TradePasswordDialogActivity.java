/*
 * Collects a six-digit trade PIN through six single-character boxes, then either returns the
 * digits to the calling screen or sends them with one of several server requests. Each box has a
 * focus listener and a text watcher. The watchers push overflowing input into the next box, and
 * when the last box gets text, the six passwordArr entries are joined into password and returned
 * as the DATA_CODE result. The request paths take their parameters from the launching intent's
 * extras and choose a path by the type field. Replies reach onPostGet, and notice dialogs report
 * their dismissal through onDialog.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.OpenAccountInfo;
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
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click, HTTP-reply and dialog listener, so every request and notice started
 * here calls back into this instance.
 */
public class TradePasswordDialogActivity extends AppCompatActivity implements View.OnClickListener, OnHttpConnectListener, OnDialogListener {

    /**
     * The six PIN boxes, left to right; index i here matches passwordArr[i].
     */
    EditText[] et_code = new EditText[6];

    TextView tv_title, tv_forget;

    /**
     * Concatenation of the passwordArr entries, rebuilt when the sixth box receives text; goNext
     * hands it to the request methods.
     */
    String password = "";

    /**
     * Index of the box where the focus listener last let focus settle; the keyboard is shown for
     * that box.
     */
    int focusableFlag = 0;

    /**
     * One character per box, kept in step with the box texts by the watchers and read by the focus
     * listener to decide where focus may rest.
     */
    String[] passwordArr = new String[6];

    /**
     * Selects the request in goNext and the follow-up in onPostGet; read from the DATA_TYPE extra
     * and left at 0 when the intent carries no extras.
     */
    int type = 0;

    /**
     * While true, a box gaining focus pops the keyboard; cleared once the PIN is complete so
     * closing the screen does not reopen it, and set again by dialog message 1030.
     */
    boolean showKeyFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are checked before reading because the activity may be started without any.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        setContentView(R.layout.dialog_trade_password);

        et_code[0] = findViewById(R.id.et_layout_trade_password_0);
        et_code[1] = findViewById(R.id.et_layout_trade_password_1);
        et_code[2] = findViewById(R.id.et_layout_trade_password_2);
        et_code[3] = findViewById(R.id.et_layout_trade_password_3);
        et_code[4] = findViewById(R.id.et_layout_trade_password_4);
        et_code[5] = findViewById(R.id.et_layout_trade_password_5);

        // Each box gets both listeners here, since addTextChange also calls addTextFocus for the
        // same index.
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        // All visible texts come from LanguageReadUtil by key rather than from string resources.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(LanguageReadUtil.getString(this, "trade_password_title"));
        TextView password_notice = (TextView) findViewById(R.id.password_notice);
        password_notice.setText(LanguageReadUtil.getString(this, "trade_password_notice"));

        tv_forget = findViewById(R.id.tv_layout_trade_password_forget);
        tv_forget.setText(LanguageReadUtil.getString(this, "login_forget"));
        tv_forget.setVisibility(View.VISIBLE);
        tv_forget.setOnClickListener(this);

        // Entry starts in the first box; later characters reach the other boxes by overflowing
        // rightward through the watchers.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    //添加一个焦点监听
    private void addTextFocus(int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Boxes 1 to 4: an empty box passes focus left, a filled box whose right
                    // neighbour is also filled passes it right, otherwise focus stays. Each
                    // requestFocus fires this listener again on the target box, so focus walks
                    // until it settles. Example: boxes 0 to 2 hold digits and box 4 is tapped; box
                    // 4 is empty so box 3 is asked, box 3 is empty so box 2 is asked, box 2 is
                    // filled with box 3 empty, so focusableFlag becomes 2.
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        }else{
                            focusableFlag = index;
                        }
                    } else if (index == 0) {
                        if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        }else{
                            focusableFlag = index;
                        }
                    } else if (index == 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        }else{
                            focusableFlag = index;
                        }
                    }

                    LogUtil.log("showKeyFlag:" + showKeyFlag);
                    LogUtil.log("focusableFlag:" + focusableFlag);

                    // Runs on every hop as well as the last, each time aimed at focusableFlag, the
                    // box where focus most recently settled.
                    if (showKeyFlag) {
                        Util.keyboardShow(TradePasswordDialogActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });

    }

    //添加一个文本改变监听
    private void addTextChange(int index) {
        //添加焦点监听
        addTextFocus(index);

        // Long-press and selection are turned off so text changes only by typing and deleting,
        // keeping the one-character-per-box shape the watcher expects.
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // A cleared box empties its entry and moves focus left with the cursor after
                    // the previous character, so repeated deletes walk back through the boxes.
                    if (StringUtil.isEmpty(editable.toString().trim())) {

                        passwordArr[index] = "";

                        if (index > 0) {
                            et_code[index - 1].requestFocus();
                            et_code[index - 1].setSelection(passwordArr[index - 1].length());
                        }

                    } else if (editable.toString().trim().length() == 2) {

                        passwordArr[index] = editable.toString().trim().substring(0, 1);
                        passwordArr[index + 1] = editable.toString().trim().substring(1);

                        et_code[index].setText(passwordArr[index]);
                        et_code[index + 1].setText(passwordArr[index + 1]);

                        et_code[index + 1].setSelection(passwordArr[index + 1].length());
                        et_code[index + 1].requestFocus();

                    } else if (index == 5) {

                        // Cleared before the keyboard is hidden and the screen finishes, so focus
                        // changes during teardown do not pop the keyboard again.
                        showKeyFlag = false;

                        // Example: entries "1","2","3","4","5","6" join to "123456".
                        password = "";
                        for (String text : passwordArr) {
                            password = password + text;
                        }

                        LogUtil.log("type=" + type);

                        Util.keyboardHide(TradePasswordDialogActivity.this, et_code[index]);

                        // The plain digits go back to the launching screen under DATA_CODE; the
                        // type field is only logged here, not used to pick a request.
                        setResult(RESULT_OK, new Intent().putExtra("DATA_CODE", password));
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Maps type to the request that carries the PIN. Types 9 and 10 share cardChangeStatus with
     * report types "1" and "2". Type 18 and every unlisted type both verify the password; 18
     * differs only in how onPostGet handles success.
     */
    private void goNext() {
        if (type == 4) {
            transfer(password);
        } else if (type == 5) {
            buySure(password);
        } else if (type == 6) {
            currencyExchange(password);
        } else if (type == 7) {
            withdraw(password);
        } else if (type == 8) {
            applyCardPay(password);
        } else if (type == 9) {
            cardChangeStatus(password, "1");
        } else if (type == 10) {
            cardChangeStatus(password, "2");
        } else if (type == 11) {
            cardLookPassword(password);
        } else if (type == 12) {
            cardCharge(password);
        } else if (type == 13) {
            cardTransfer(password);
        } else if (type == 17) {
            globalFast(password);
        } else if (type == 18) {//查询是否需要验证护照
            verifyTradePassword(password);
        } else {
            verifyTradePassword(password);
        }
    }

    /**
     * Both amount extras go through Util.getLongWithString2 before being sent as strings;
     * DATA_UNIQUEID and DATA_DATE_2 default to empty when absent. The reply comes back under
     * request code 1024.
     */
    private void globalFast(String code) {
        LoadingDialog.showDialog(this);

        HttpConnect.getGlobalFastPay(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
                getIntent().getExtras().getString("DATA_CURRENCY"),
                getIntent().getExtras().getString("DATA_CURRENCY_1"),
                Util.getLongWithString2(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")) + "",
                getIntent().getExtras().getString("DATA_id"),
                getIntent().getExtras().getString("DATA_RATE"),
                Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount")) + "",
                getIntent().getExtras().getString("DATA_NAME"),
                getIntent().getExtras().getString("DATA_NUMBER"),
                getIntent().getExtras().getString("DATA_UNIQUEID", ""),
                getIntent().getExtras().getString("DATA_DATE_2", ""),
                code, TradePasswordDialogActivity.this, 1024);
    }

    private void buySure(String code) {
        LoadingDialog.showDialog(this);

        // DATA_STATUS picks the amount conversion: 1 uses Util.getLongWithString, any other value
        // Util.getLongWithString2.
        int status = getIntent().getExtras().getInt("DATA_STATUS");
        String currency_type_change = getIntent().getExtras().getString("DATA_RATE");
        String currency_to = getIntent().getExtras().getString("DATA_CURRENCY_1");
        String currency_from = getIntent().getExtras().getString("DATA_CURRENCY");
        // This local String shadows the int type field for the rest of the method; it is read from
        // DATA_TYPE_1.
        String type = getIntent().getExtras().getString("DATA_TYPE_1");

        // When DATA_TYPE_1 is "WalletAccount" the account number is sent as empty; otherwise the
        // DATA_ACCOUNT_NUMBER extra is sent.
        HttpConnect.buySendSms(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                currency_from,
                currency_to,
                status + "",//买卖
                status == 1 ? Util.getLongWithString(getIntent().getExtras().getString("DATA_AMOUNT_1")) + "" : Util.getLongWithString2(getIntent().getExtras().getString("DATA_AMOUNT_1")) + "",
                currency_type_change,
                type,
                getIntent().getExtras().getString("DATA_id"),
                "WalletAccount".equals(type) ? "" : getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
                code,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * Uses request code 1026 rather than 1024 because onPostGet answers this one by returning the
     * card pin fields instead of the generic result.
     */
    private void cardLookPassword(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);
        HttpConnect.lookCardPassword(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                code,
                TradePasswordDialogActivity.this, 1026);
    }

    /**
     * reportType is the only thing that differs between types 9 and 10.
     */
    private void cardChangeStatus(String code, String reportType) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);
        HttpConnect.cardChangeStatus(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                code,
                reportType,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * Sends a withdrawal identified by the DATA_id extra; like the other submit paths it hides the
     * keyboard and waits for code 1024.
     */
    private void withdraw(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);
        HttpConnect.withdraw(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_id"),
                code,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * Sends a transfer identified by the DATA_UNIQUEID and DATA_id extras.
     */
    private void transfer(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);
        HttpConnect.transfer(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_UNIQUEID"),
                getIntent().getExtras().getString("DATA_id"),
                code,
                TradePasswordDialogActivity.this, 1024);
    }

    private void cardTransfer(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);

        // Currency decides the amount conversion: "EUR" uses getLongWithString2, any other value
        // uses getLongWithString, including the "" read when the extra is missing.
        String currency = getIntent().getExtras().getString("DATA_CURRENCY", "");

        Map<String, String> params = new HashMap<>();
        params.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
        params.put("amount", "EUR".equals(currency) ? (Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount", "")) + "") : (Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")) + ""));
        params.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));
        // The map-based requests put the PIN through DES.encryptDES with a fixed key string before
        // sending; the argument-list requests hand code to HttpConnect as it is.
        params.put("pin", DES.encryptDES(code, "DES_KEY_PLACEHOLDER"));
        params.put("accountNum", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER", ""));
        params.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));
        HttpConnect.cardTransfer(
                UserInfo.getInfo().getMobileWithCountryCode(),
                params,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * Fee and amount follow the same EUR rule as cardTransfer; tradeType and paymentType are fixed
     * at "1", and the SMS code from DATA_CODE is sent along.
     */
    private void cardCharge(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);

        String currency = getIntent().getExtras().getString("DATA_CURRENCY", "");

        Map<String, String> params = new HashMap<>();
        params.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
        params.put("fee", "EUR".equals(currency) ? (Util.getLongWithString2(getIntent().getExtras().getString("DATA_FEE", "")) + "") : (Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE", "")) + ""));
        params.put("amount", "EUR".equals(currency) ? (Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount", "")) + "") : (Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")) + ""));
        params.put("accountNum", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER", ""));
        params.put("accountName", getIntent().getExtras().getString("DATA_ACCOUNT_NAME", ""));
        params.put("currency", currency);
        params.put("pin", DES.encryptDES(code, "DES_KEY_PLACEHOLDER"));
        params.put("tradeType", "1");
        params.put("paymentType", "1");
        params.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));
        params.put("smsCode", getIntent().getExtras().getString("DATA_CODE", ""));
        HttpConnect.cardCharge(
                UserInfo.getInfo().getMobileWithCountryCode(),
                params,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * Amount, mailing cost and balance are sent as the raw extra strings, with no conversion.
     */
    private void applyCardPay(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);

        Map<String, String> params = new HashMap<>();
        params.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
        params.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
        params.put("mobileCode", getIntent().getExtras().getString("DATA_COUNTRY", ""));
        params.put("localMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
        params.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
        params.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
        params.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
        params.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
        params.put("amount", getIntent().getExtras().getString("DATA_amount", ""));
        params.put("mailingCost", getIntent().getExtras().getString("DATA_FEE", ""));
        params.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));
        params.put("cardType", getIntent().getExtras().getString("DATA_ISSUE", ""));
        params.put("pin", DES.encryptDES(code, "DES_KEY_PLACEHOLDER"));
        params.put("smsCode", getIntent().getExtras().getString("DATA_CODE", ""));
        params.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));
        params.put("balance", getIntent().getExtras().getString("DATA_balance", ""));
        // feeType is added only when the int extra DATA_TYPE_1 equals 5; otherwise the key is
        // absent from the map.
        if (5 == getIntent().getExtras().getInt("DATA_TYPE_1", 0)) {
            params.put("feeType", "3");
        }
        HttpConnect.cardApplyPay(
                UserInfo.getInfo().getMobileWithCountryCode(),
                params,
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * DATA_STATUS 0 sends "sell" with DATA_amount through getLongWithString; any other value sends
     * "buy" with DATA_NUMBER through getLongWithString2.
     */
    private void currencyExchange(String code) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);

        HttpConnect.currencyExchange(
                UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_CURRENCY"),
                getIntent().getExtras().getString("DATA_ISSUE"),
                getIntent().getExtras().getInt("DATA_STATUS") == 0 ? "sell" : "buy",//买卖
                getIntent().getExtras().getInt("DATA_STATUS") == 0 ? Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")) + "" :
                        Util.getLongWithString2(getIntent().getExtras().getString("DATA_NUMBER")) + "",
                getIntent().getExtras().getString("DATA_id"),
                code,
                getIntent().getExtras().getString("DATA_RATE"),
                TradePasswordDialogActivity.this, 1024);
    }

    /**
     * The loading dialog is closed right after being shown, so no spinner stays up during this
     * request. The password field is sent, which is the same string goNext passes in as code.
     */
    private void verifyTradePassword(final String code) {

        LoadingDialog.showDialog(this);
        Util.keyboardHide(this, et_code[5]);

        LoadingDialog.closeDialog();
        HttpConnect.checkTradePassword(
                UserInfo.getInfo().getMobileWithCountryCode(),
                password,
                TradePasswordDialogActivity.this, 1024);
    }

    @Override
    public void onClick(View view) {

        // The tapped view stays unclickable until something re-enables it; for the forget link,
        // the 1062 branch of onPostGet does that on success and on failure.
        view.setClickable(false);
        Util.keyboardHide(this, view);

        switch (view.getId()) {
            case R.id.btn_activity_change_trade_password_sure:

                goNext();

                break;
            case R.id.tv_layout_trade_password_forget:

                getNeedMsg();
                break;
        }
    }

    /**
     * Asks the server, with type "3", which step a PIN reset needs; the answer arrives as 1062.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", TradePasswordDialogActivity.this, 1062);
    }

    /**
     * The reply arrives as 1025, where the face id is stored and a face verification screen is
     * opened.
     */
    private void getFaceId(String phone, String type) {
        LoadingDialog.showDialog(this);

        HttpConnect.getFaceId(phone, type, TradePasswordDialogActivity.this, 1025);
    }

    @Override
    public void onDialog(Message message) {

        switch (message.what) {
            case 1030:
                showKeyFlag = true;
                break;

            case 1028:
                Util.keyboardHide(this, et_code[5]);
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1055 == message.getData().getInt("DIALOG_FLAG", 0)) {

                    setResult(1);
                    finish();

                } else if (1028 == message.getData().getInt("DIALOG_FLAG", 0)) {

                    setResult(RESULT_OK);
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {

        // Replies that arrive after the screen began closing are dropped, so no dialog or activity
        // is started from a finishing screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        switch (message.what) {

            case 1025: {
                LoadingDialog.closeDialog();
                Map<String, Object> data = HttpConnectResult.getResult(message.getData());

                // On "00" the face id is kept in the OpenAccountInfo singleton for the next
                // screen. Type 18 opens face verification with DATA_TYPE 5; any other type opens
                // it with DATA_TYPE 3.
                if ("00".equals(data.get("code"))) {
                    Map<String, String> data1 = (Map<String, String>) data.get("data");

                    OpenAccountInfo.getInfo().setFaceId(data1.get("faceId"));

                    if (type == 18) {
                        startActivity(new Intent().setClass(TradePasswordDialogActivity.this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 5));
                    } else {
                        startActivity(new Intent().setClass(TradePasswordDialogActivity.this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 3));
                    }

                    finish();
                } else {
                    // Errors keep the screen open; a blank msg falls back to the localized
                    // connection error text.
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) data.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                    (String) data.get("msg"));
                }

                break;
            }

            // Shared reply for every submit path and for the password check.
            case 1024:
                LoadingDialog.closeDialog();
                Util.keyboardHide(this, et_code[0]);

                if (message.getData() != null) {
                    int status = message.getData().getInt("http_flag");
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == status) {

                        final Map<String, Object> db_user = HttpConnectResult.getResult(message.getData());

                        if (db_user == null) {
                            new NoticeDialog(this, this)
                                    .showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                        } else {

                            // On "00", type 18 goes on to passport or face verification. Any other
                            // type finishes with RESULT_OK, the server msg as DATA_notice,
                            // data.tips (or "") as DATA_REMARK, and the type echoed back as
                            // DATA_TYPE.
                            if ("00".equals(db_user.get("code"))) {

                                if (type == 18) {

                                    // Users whose type is "1" go to passport verification. Others
                                    // first fetch a face id with type "4", and its 1025 reply then
                                    // opens face verification with DATA_TYPE 5.
                                    if ("1".equals(UserInfo.getInfo().getUserType())) {
                                        startActivity(new Intent().setClass(TradePasswordDialogActivity.this, VerifyPassportActivity.class)
                                                .putExtra("DATA_TYPE", 2));
                                        finish();
                                    } else {
                                        getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "4");
                                    }

                                } else {

                                    setResult(RESULT_OK, new Intent()
                                            .putExtra("DATA_notice", (String) db_user.get("msg"))
                                            .putExtra("DATA_REMARK", db_user.get("data") == null ? "" :
                                                    (((Map) db_user.get("data")).get("tips")) == null ? "" : (String) ((Map) db_user.get("data")).get("tips"))
                                            .putExtra("DATA_TYPE", type));
                                    finish();
                                }

                            } else if ("55".equals(db_user.get("code"))) {

                                // Code "55" uses the dialog without one of the exit flags that
                                // onDialog acts on, so only the message is shown.
                                new NoticeDialog(this, this)
                                        .showDialog(StringUtil.isEmpty((String) db_user.get("msg")) ?
                                                LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                                (String) db_user.get("msg"));
                            } else if ("98".equals(db_user.get("code"))) {

                                // The application-wide flag lets only one relogin notice show at a
                                // time. "98" carries flag 1027, which onDialog turns into a logout
                                // to the start screen.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);

                                    new NoticeDialog(this, 1027, this)
                                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                                }

                            } else if ("99".equals(db_user.get("code"))) {

                                // "99" carries flag 1026, which onDialog turns into a move to the
                                // login screen.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);

                                    new NoticeDialog(this, 1026, this)
                                            .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                                }

                            } else {

                                // Any other code uses flag 1055, so dismissing the notice finishes
                                // this screen with result code 1.
                                new NoticeDialog(this, 1055, this)
                                        .showDialog(StringUtil.isEmpty((String) db_user.get("msg")) ?
                                                LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                                (String) db_user.get("msg"));
                            }
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == status) {

                        // A transport failure only shows a notice; the screen stays open for
                        // another attempt.
                        new NoticeDialog(this, this)
                                .showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == status) {

                        final String error = message.getData().getString("http_message");

                        // Exception text that mentions a failed connect or a timeout gets the
                        // localized network message; any other text is shown as received.
                        if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            new NoticeDialog(this, this)
                                    .showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
                        } else {
                            new NoticeDialog(this, this)
                                    .showDialog(error);
                        }
                    }
                }

                Util.keyboardHide(this, et_code[5]);

                break;

            // Reply to cardLookPassword. It counts as success only when data holds at least one
            // entry; pin and acsPin are then returned as DATA_CODE and DATA_data, each "" when
            // missing.
            case 1026:
                LoadingDialog.closeDialog();
                Util.keyboardHide(this, et_code[0]);

                if (message.getData() != null) {

                    final Map<String, Object> db_user = HttpConnectResult.getResult(message.getData());

                    if ("00".equals(db_user.get("code"))) {

                        final Map<String, String> data1 = (Map<String, String>) db_user.get("data");
                        if (data1 != null && data1.size() > 0) {
                            setResult(RESULT_OK, new Intent()
                                    .putExtra("DATA_notice", (String) db_user.get("msg"))
                                    .putExtra("DATA_CODE", data1.get("pin") == null ? "" : data1.get("pin"))
                                    .putExtra("DATA_data", data1.get("acsPin") == null ? "" : data1.get("acsPin"))
                                    .putExtra("DATA_TYPE", type));
                            finish();
                        } else {
                            // A "00" reply whose data is empty or absent is treated like a
                            // failure, with flag 1055.
                            new NoticeDialog(this, 1055, this)
                                    .showDialog(StringUtil.isEmpty((String) db_user.get("msg")) ?
                                            LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                            (String) db_user.get("msg"));
                        }

                    } else if ("55".equals(db_user.get("code"))) {

                        new NoticeDialog(this, this)
                                .showDialog(StringUtil.isEmpty((String) db_user.get("msg")) ?
                                        LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                        (String) db_user.get("msg"));
                    } else if ("98".equals(db_user.get("code"))) {

                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);

                            new NoticeDialog(this, 1027, this)
                                    .showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                        }

                    } else if ("99".equals(db_user.get("code"))) {

                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);

                            new NoticeDialog(this, 1026, this)
                                    .showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                        }

                    } else {

                        new NoticeDialog(this, 1055, this)
                                .showDialog(StringUtil.isEmpty((String) db_user.get("msg")) ?
                                        LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                        (String) db_user.get("msg"));
                    }
                }

                Util.keyboardHide(this, et_code[5]);

                break;

            // Reply to getNeedMsg; the forget link is re-enabled first so it can be tapped again
            // whatever the outcome.
            case 1062:

                LoadingDialog.closeDialog();
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);

                final Map<String, Object> needMsgResult = HttpConnectResult.getResult(message.getData());
                if ("00".equals(needMsgResult.get("code"))) {

                    Map<String, String> data = (Map<String, String>) needMsgResult.get("data");

                    // needMsg "1" goes to SMS verification with DATA_TYPE 4. Otherwise,
                    // needPassport "1" requires passport verification for user type "1" or a face
                    // id fetch with type "3" for others. When neither is required, the flow goes
                    // straight to setting a new PIN.
                    if (data != null && "1".equals(data.get("needMsg"))) {
                        startActivity(new Intent().setClass(TradePasswordDialogActivity.this, RegisterVerificationCodeActivity.class)
                                .putExtra("DATA_TYPE", 4));
                        finish();
                    } else {

                        if (data != null && data.get("needPassport") != null && !StringUtil.isEmpty(data.get("needPassport")) && "1".equals(data.get("needPassport"))) {

                            if ("1".equals(UserInfo.getInfo().getUserType())) {
                                startActivity(new Intent().setClass(this, VerifyPassportActivity.class)
                                        .putExtra("DATA_TYPE", 4));
                                finish();
                            } else {
                                getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                            }

                        } else {
                            // Unlike the other branches, this one does not finish the screen, so
                            // it stays underneath. DATA_CODE from this screen's launch extras is
                            // forwarded, and DATA_NUMBER is empty.
                            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
                                    .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                                    .putExtra("DATA_NUMBER", ""));
                        }
                    }
                } else {

                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty((String) needMsgResult.get("msg")) ?
                                    LanguageReadUtil.getString(this, "http_connect_connect_error") :
                                    (String) needMsgResult.get("msg"));
                }
                break;

            default:
        }
    }
}
