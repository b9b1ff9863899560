/*
 * Collects a six-character trade password through six single-character EditText boxes, then sends
 * it to one of several HttpConnect requests chosen by the integer DATA_TYPE extra, along with
 * order details taken from the launching Intent's extras. The focus and text listeners installed
 * by addTextChange and addTextFocus share passwordArr, focusableFlag and showKeyFlag to move the
 * cursor between boxes. When the last box fills, the slots are joined into password and the
 * confirm button is enabled. Clicking confirm runs goNext, and replies arrive in onPostGet, which
 * either returns a result to the caller and finishes, or opens a NoticeDialog whose outcome
 * reaches onDialog. The forget-password link takes its own path through getNeedMsg and getFaceId
 * to a verification screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
 * 验证交易密码界面
 */
public class TradePasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * Each box is meant to hold one character, and the index order is the order of the characters
     * in the password.
     */
    EditText[] et_code = new EditText[6];                           //输入框
    Button btn_sure;                                                //下一步按钮
    /**
     * Filled only when the last box receives its character; goNext and every request method read
     * the password from here.
     */
    String password = "";                                           //密码
    /**
     * Index of the box that last kept focus under the redirection rules in addTextFocus; the soft
     * keyboard is shown on this box.
     */
    int focusableFlag = 0;                                          //获取焦点
    TextView tv_forget;                                             //忘记密码
    /**
     * One slot per box, written by the text listener. It starts as six null entries, so a slot
     * holds a character only after the listener has stored one into it.
     */
    String[] passwordArr = new String[6];                           //密码数组
    /**
     * goNext maps this value to a request, and 18 also changes the title and the success path in
     * onPostGet. Unlisted values, including the default 0, fall through to the plain password
     * check.
     */
    int type = 0;                                                   //业务类型  4充值  5购买  6兑换
    /**
     * Cleared when the last box fills, so later focus changes stop reopening the keyboard;
     * onDialog sets it back to true only on message 1030.
     */
    boolean showKeyFlag = true;                                     //显示键盘标识
    /**
     * 创建视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking both the Intent and its extras keeps type at 0 when the screen is opened
        // without extras.
        if (null != getIntent() && null != getIntent().getExtras()) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        setContentView(R.layout.activity_change_trade_password);
        // Type 18 shares this screen but shows its own title.
        if (type == 18) {
            setTitle(LanguageReadUtil.getString(this, "change_email_title"));
        } else {
            setTitle(LanguageReadUtil.getString(this, "trade_password_title"));
        }

        showActionLeft();

        TextView tv_change_trade_notice = (TextView) findViewById(R.id.tv_change_trade_notice);
        tv_change_trade_notice.setText(LanguageReadUtil.getString(this, "trade_password_notice"));
        tv_change_trade_notice.setVisibility(View.VISIBLE);

        btn_sure = (Button) findViewById(R.id.btn_activity_change_trade_password_sure);
        btn_sure.setText(LanguageReadUtil.getString(this, "universal_confirm"));
        btn_sure.setVisibility(View.VISIBLE);
        btn_sure.setOnClickListener(this);
        // The button starts disabled. Only the text listener enables it, once the sixth box is
        // filled, and it disables the button again whenever a box is emptied.
        setButtonClick(false);

        et_code[0] = (EditText) findViewById(R.id.et_activity_trade_password_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_trade_password_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_trade_password_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_trade_password_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_trade_password_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_trade_password_5);
        // addTextChange also installs the focus listener for the same box, so each box gets both
        // listeners.
        for (int i = 0; i < et_code.length; i++) {
            addTextChange(i);
        }

        tv_forget = (TextView) findViewById(R.id.tv_activity_trade_password_forget);
        tv_forget.setText(LanguageReadUtil.getString(this, "login_forget"));
        tv_forget.setVisibility(View.VISIBLE);

        tv_forget.setOnClickListener(this);

        // Starting on the first box fits the focus rules, under which box 0 keeps focus in every
        // case.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    /**
     * button点击状态
     */
    private void setButtonClick(boolean isClick) {
        // Enabled state, clickability and background drawable are switched together, so the
        // button's look follows its state.
        if (isClick) {
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setClickable(false);
            btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
        }
    }

    /**
     * 给输入框添加获得焦点监听
     *
     * @param position 位置
     */
    private void addTextFocus(final int position) {
        et_code[position].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Middle boxes redirect focus. An empty box pushes focus back one box, and a
                    // filled box whose right neighbour is also filled pushes it forward; only a
                    // filled box with an empty right neighbour keeps it. Each redirected box runs
                    // this same listener, so focus settles on the last filled box. Example: boxes
                    // 0 and 1 are filled and the user taps box 4; focus moves 4→3→2→1, box 1 keeps
                    // it and focusableFlag becomes 1. The next keystroke there then spills into
                    // box 2 through the two-character rule in addTextChange.
                    if (position > 0 && position < 5) {
                        if (StringUtil.isEmpty(passwordArr[position])) {
                            et_code[position - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[position + 1])) {
                            et_code[position + 1].requestFocus();
                        } else {
                            focusableFlag = position;
                        }
                    } else if (position == 0) {
                        focusableFlag = position;
                    } else if (position == 5) {
                        if (StringUtil.isEmpty(passwordArr[position])) {
                            et_code[position - 1].requestFocus();
                        } else {
                            focusableFlag = position;
                        }
                    }
                    LogUtil.log("showKeyFlag:" + showKeyFlag);
                    LogUtil.log("focusableFlag:" + focusableFlag);
                    // While showKeyFlag is false, which is the case after the sixth box has
                    // filled, focus can move between boxes without the keyboard reappearing.
                    if (showKeyFlag) {
                        Util.keyboardShow(TradePasswordActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * 给输入框添加输入文字监听
     *
     * @param position 位置
     */
    private void addTextChange(final int position) {
        addTextFocus(position);
        // Long-press and text selection are turned off on every box, so characters reach the boxes
        // by typing rather than through selection menus.
        et_code[position].setLongClickable(false);
        et_code[position].setTextIsSelectable(false);
        et_code[position].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The box was emptied, for example by backspace. Its slot is cleared, the
                    // button is disabled, and focus moves one box left with the cursor after that
                    // box's character, so the next backspace deletes it. Box 0 has no left
                    // neighbour and keeps focus.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[position] = "";
                        setButtonClick(false);
                        if (position > 0) {
                            et_code[position - 1].requestFocus();
                            et_code[position - 1].setSelection(passwordArr[position - 1].length());
                        }
                    } else if (s.toString().trim().length() == 2) {
                        passwordArr[position] = s.toString().trim().substring(0, 1);
                        // In the last box there is no next box for the extra character, so it is
                        // dropped. The setText with one character re-enters this listener and
                        // reaches the final branch, which builds the password.
                        if (position == 5) {
                            et_code[position].setText(passwordArr[position]);
                            et_code[position].setSelection(passwordArr[position].length());
                            return;
                        }
                        passwordArr[position + 1] = s.toString().trim().substring(1);
                        // Each setText re-enters afterTextChanged for its box with one character.
                        // When the next box is box 5, that call lands in the final branch below,
                        // which assembles the password and enables the button.
                        et_code[position].setText(passwordArr[position]);
                        et_code[position + 1].setText(passwordArr[position + 1]);
                        et_code[position + 1].setSelection(passwordArr[position + 1].length());
                        et_code[position + 1].requestFocus();
                    } else if (position == 5) {
                        showKeyFlag = false;
                        password = "";
                        // Joins slots 0 to 5 in box order; for example, the characters 1,2,3,4,5,6
                        // give password "123456".
                        for (String num : passwordArr) {
                            password = password + num;
                        }
                        LogUtil.log("type=" + type);
                        Util.keyboardHide(TradePasswordActivity.this, et_code[position]);
                        setButtonClick(true);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * 下一步
     */
    private void goNext() {
        // Every branch forwards the same assembled password; only the request and the extras it
        // reads differ. Type 18 and every unlisted value share verifyTradePassword.
        if (type == 4) {
            transfer(password);             //充值
        } else if (type == 5) {
            buySure(password);              //购买
        } else if (type == 6) {
            currencyExchange(password);     //兑换
        } else if (type == 7) {
            withdraw(password);              //提现
        } else if (type == 8) {
            applyCardPay(password);         //开卡交易密码判断
        } else if (type == 9) {
            cardChangeStatus(password, "1");//冻结卡
        } else if (type == 10) {
            cardChangeStatus(password, "2");//解冻
        } else if (type == 11) {
            cardLookPassword(password);     //查看密码
        } else if (type == 12) {
            cardCharge(password);           //卡充值
        } else if (type == 13) {
            cardTransfer(password);         //卡提现
        } else if (type == 17) {
            globalFast(password);           //全球快付
        } else if (type == 18) {
            verifyTradePassword(password);  //验证邮箱
        } else {
            verifyTradePassword(password);  //其他交易密码
        }
    }

    /**
     * 全球快付
     */
    private void globalFast(String password) {
        LoadingDialog.showDialog(this);
        // The two amount extras are converted with Util.getLongWithString2 and sent as decimal
        // strings. The password is passed as assembled, whereas the card requests further down
        // DES-encrypt it first. Tag 1024 routes the reply to the shared 1024 branch of onPostGet.
        HttpConnect.getGlobalFastPay(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
                getIntent().getExtras().getString("DATA_CURRENCY"),
                getIntent().getExtras().getString("DATA_CURRENCY_1"),
                "" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")),
                getIntent().getExtras().getString("DATA_id"),
                getIntent().getExtras().getString("DATA_RATE"),
                "" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount")),
                getIntent().getExtras().getString("DATA_NAME"),
                getIntent().getExtras().getString("DATA_NUMBER"),
                getIntent().getExtras().getString("DATA_UNIQUEID", ""),
                getIntent().getExtras().getString("DATA_DATE_2", ""),
                password, this, 1024);
    }

    /**
     * 购买下一步
     */
    private void buySure(String password) {
        LoadingDialog.showDialog(this);
        // DATA_STATUS decides how DATA_AMOUNT_1 is converted: 1 uses Util.getLongWithString, and
        // any other value, including 0 when the extra is absent, uses Util.getLongWithString2. The
        // account number is sent empty when DATA_TYPE_1 is "WalletAccount".
        int STATUS = getIntent().getExtras().getInt("DATA_STATUS");
        String RATE = getIntent().getExtras().getString("DATA_RATE");
        String CURRENCY_1 = getIntent().getExtras().getString("DATA_CURRENCY_1");
        String CURRENCY = getIntent().getExtras().getString("DATA_CURRENCY");
        String TYPE_1 = getIntent().getExtras().getString("DATA_TYPE_1");
        HttpConnect.buySendSms(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                CURRENCY, CURRENCY_1, "" + STATUS, STATUS == 1 ? "" + Util.getLongWithString(getIntent().getExtras().getString("DATA_AMOUNT_1")) : ("" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_AMOUNT_1"))),
                RATE, TYPE_1, getIntent().getExtras().getString("DATA_id"),
                "WalletAccount".equals(TYPE_1) ? "" : getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
                password, this, 1024);
    }


    /**
     * 卡查看密码
     */
    private void cardLookPassword(String password) {
        LoadingDialog.showDialog(this);
        // Uses tag 1026 instead of 1024, so the reply reaches the onPostGet branch that reads pin
        // and acsPin and hands them back to the caller.
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        HttpConnect.lookCardPassword(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                password, TradePasswordActivity.this, 1026);
    }

    /**
     * 卡冻结与解冻
     *
     * @param type 1冻结 2解冻
     */
    private void cardChangeStatus(String password, String type) {
        // Inside this method the type parameter carries the "1" or "2" status string and hides the
        // activity's type field.
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        HttpConnect.cardChangeStatus(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                password, type, this, 1024);
    }

    /**
     * 提现下一步
     */
    private void withdraw(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        // Sends only the DATA_id order id with the password; the reply is handled in the 1024
        // branch.
        HttpConnect.withdraw(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_id"),
                password, this, 1024);

    }

    /**
     * 交易密码下一步
     */
    private void transfer(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        // DATA_UNIQUEID and DATA_id are read without defaults, so an absent extra is passed on as
        // null.
        HttpConnect.transfer(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_UNIQUEID"),
                getIntent().getExtras().getString("DATA_id"),
                password, TradePasswordActivity.this, 1024);
    }

    /**
     * 卡提现下一步
     */
    private void cardTransfer(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        // For currency "EUR" the amount is converted with Util.getLongWithString2, and for any
        // other value with Util.getLongWithString. An absent currency reads as "" and so takes the
        // second conversion.
        String CURRENCY = getIntent().getExtras().getString("DATA_CURRENCY", "");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));  //订单号
        map.put("amount", "EUR".equals(CURRENCY) ? "" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount", "")) : "" + Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")));//提现金额
        map.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));   //币种
        // Here the password is DES-encrypted before it goes into the map, as in cardCharge and
        // applyCardPay.
        map.put("pin", DES.encryptDES(password, "DES_KEY_PLACEHOLDER"));         //交易密码
        map.put("accountNum", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER", ""));   //虚拟账户
        map.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));              //卡号
        HttpConnect.cardTransfer(UserInfo.getInfo().getMobileWithCountryCode(),
                map, this, 1024);
    }

    /**
     * 卡充值下一步
     */
    private void cardCharge(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        String CURRENCY = getIntent().getExtras().getString("DATA_CURRENCY", "");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));//订单号
        // Fee and amount follow the same currency rule as cardTransfer: "EUR" converts with
        // getLongWithString2, and anything else converts with getLongWithString.
        map.put("fee", "EUR".equals(CURRENCY) ? ("" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_FEE", ""))) : ("" + Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE", ""))));//手续费
        map.put("amount", "EUR".equals(CURRENCY) ? ("" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_amount", ""))) : ("" + Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", ""))));//充值金额
        map.put("accountNum", getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER", ""));//虚拟账户
        map.put("accountName", getIntent().getExtras().getString("DATA_ACCOUNT_NAME", ""));//虚拟账户名
        map.put("currency", CURRENCY);//币种
        map.put("pin", DES.encryptDES(password, "DES_KEY_PLACEHOLDER"));//交易密码
        // tradeType and paymentType are fixed to "1" for every card charge sent from this screen.
        map.put("tradeType", "1");//交易类型
        map.put("paymentType", "1");    //支付方式
        map.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));//卡号
        // The SMS code is taken from the launching Intent's DATA_CODE extra, and is empty when
        // that extra is absent.
        map.put("smsCode", getIntent().getExtras().getString("DATA_CODE", ""));//短信验证码
        HttpConnect.cardCharge(UserInfo.getInfo().getMobileWithCountryCode(),
                map, TradePasswordActivity.this, 1024);
    }

    /**
     * 卡开通下一步
     */
    private void applyCardPay(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        // Unlike cardCharge and cardTransfer, the amount, fee and balance extras are sent as the
        // raw strings from the Intent, with no conversion.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));   //订单号
        params.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));   //收卡人
        params.put("mobileCode", getIntent().getExtras().getString("DATA_COUNTRY", ""));   //区号
        params.put("localMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));   //联系电话
        params.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));   //收卡国家
        params.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));   //收卡城市
        params.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));   //邮编
        params.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));   //卡地址
        params.put("amount", getIntent().getExtras().getString("DATA_amount", ""));   //开卡最低金额
        params.put("mailingCost", getIntent().getExtras().getString("DATA_FEE", ""));   //邮费
        params.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));   //币种
        params.put("cardType", getIntent().getExtras().getString("DATA_ISSUE", ""));   //发卡组织
        params.put("pin", DES.encryptDES(password, "DES_KEY_PLACEHOLDER"));   //交易密码
        params.put("smsCode", getIntent().getExtras().getString("DATA_CODE", ""));   //短信验证码
        params.put("cardAsn", getIntent().getExtras().getString("DATA_NUMBER", ""));   //卡号
        params.put("balance", getIntent().getExtras().getString("DATA_balance", ""));   //开卡金额
        // feeType is added only when DATA_TYPE_1, read here as an int, equals 5; otherwise the key
        // is left out of the map.
        if (5 == getIntent().getExtras().getInt("DATA_TYPE_1", 0)) {
            params.put("feeType", "3");     //加急
        }
        HttpConnect.cardApplyPay(UserInfo.getInfo().getMobileWithCountryCode(),
                params, this, 1024);
    }

    /**
     * 货币兑换下一步
     */
    private void currencyExchange(String password) {
        LoadingDialog.showDialog(this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        // A DATA_STATUS of 0, which is also the value when the extra is absent, sends "sell" with
        // DATA_amount converted by getLongWithString. Any other value sends "buy" with DATA_NUMBER
        // converted by getLongWithString2.
        HttpConnect.currencyExchange(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_CURRENCY"),
                getIntent().getExtras().getString("DATA_ISSUE"),
                getIntent().getExtras().getInt("DATA_STATUS") == 0 ? "sell" : "buy",
                getIntent().getExtras().getInt("DATA_STATUS") == 0 ? "" + Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")) : "" + Util.getLongWithString2(getIntent().getExtras().getString("DATA_NUMBER")),
                getIntent().getExtras().getString("DATA_id"),
                password, getIntent().getExtras().getString("DATA_RATE"),
                TradePasswordActivity.this, 1024);
    }


    /**
     * 验证交易密码
     */
    private void verifyTradePassword(String code) {
        // In onPostGet, a success for type 18 continues into passport or face verification; for
        // every other type it returns to the caller.
        LoadingDialog.showDialog(TradePasswordActivity.this);
        Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
        HttpConnect.checkTradePassword(UserInfo.getInfo().getMobileWithCountryCode(),
                password, this, 1024);
    }

    @Override
    public void onClick(View view) {
        // Making the tapped view unclickable first stops a second tap from sending a duplicate
        // request while the first is running. On reply, onPostGet calls setClickable(btn_sure),
        // and its 1062 branch re-enables tv_forget.
        view.setClickable(false);
        Util.keyboardHide(TradePasswordActivity.this, view);
        switch (view.getId()) {
            case R.id.btn_activity_change_trade_password_sure:
                goNext();
                break;
            case R.id.tv_activity_trade_password_forget:
                getNeedMsg();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 获取需要验证信息
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(TradePasswordActivity.this);
        // The reply arrives under 1062, where the server's needMsg and needPassport values choose
        // the next verification screen.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(),
                "3", this, 1062);
    }

    /**
     * 获取faceId
     */
    private void getFaceId(String MOBILE, String tag) {
        LoadingDialog.showDialog(TradePasswordActivity.this);
        // The tag argument is "3" from the forget-password reply and "4" from the type 18 success
        // path. The reply arrives under 1025, which stores the face id and opens
        // FaceSafeVerifyActivity.
        HttpConnect.getFaceId(MOBILE, tag, this, 1025);
    }

    @Override
    public void onDialog(Message message) {
        // The DIALOG_FLAG values checked under 1028 are the same numbers (1026, 1027, 1055) that
        // onPostGet passes to its NoticeDialog constructors, and each one leads to a different
        // exit.
        switch (message.what) {
            case 1028:
                Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
                // Flag 1026 comes from the code 99 dialog. It opens LoginActivity, calls
                // ActivityManager's closeList and finishes this screen.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TradePasswordActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1055 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(1);
                    finish();
                } else if (1028 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TradePasswordActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Message 1030 lets focus changes show the keyboard again, undoing the flag cleared
            // when the last box filled.
            case 1030:
                showKeyFlag = true;
                break;
        }

    }

    @Override
    public void onPostGet(Message result) {
        // A reply can arrive after the user has left the screen; returning here stops dialogs and
        // navigation from running on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (result.what) {
            // Every request tagged 1024 lands here, so the success path depends on type only for
            // type 18.
            case 1024:
                setClickable(btn_sure);
                LoadingDialog.closeDialog();
                Util.keyboardHide(TradePasswordActivity.this, et_code[0]);
                if (null != result.getData()) {
                    // http_flag separates a server reply, an HTTP error and an exception; a result
                    // map is read only in the success case.
                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == result.getData().getInt("http_flag")) {
                        Map<String, Object> resultMap = HttpConnectResult.getResult(result.getData());
                        if (null == resultMap) {
                            new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                    showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error"));
                        } else if ("00".equals(resultMap.get("code"))) {
                            if (type == 18) {
                                if ("1".equals(UserInfo.getInfo().getUserType())) {
                                    startActivity(new Intent().setClass(TradePasswordActivity.this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 2));
                                    finish();
                                } else {
                                    getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "4");
                                }
                            } else {
                                setResult(RESULT_OK, new Intent()
                                        .putExtra("DATA_notice", (String) resultMap.get("msg"))
                                        .putExtra("DATA_REMARK", (resultMap.get("data") != null && ((Map) resultMap.get("data")).get("tips") != null) ? ((String) ((Map) resultMap.get("data")).get("tips")) : "")
                                        .putExtra("DATA_TYPE", type));
                                finish();
                            }
                        } else if ("55".equals(resultMap.get("code"))) {
                            // Code "55" shows the server message, or the generic error when it is
                            // empty, with no dialog flag, unlike the 1055 fallback further down.
                            new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                    showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) resultMap.get("msg")));
                        } else if ("98".equals(resultMap.get("code"))) {
                            // Codes 98 and 99 share one app-wide flag in MyApplication, so a
                            // dialog is shown here only when no re-login dialog has been flagged
                            // yet.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(TradePasswordActivity.this, 1027, TradePasswordActivity.this).
                                        showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_login_again"));
                            }
                        } else if ("99".equals(resultMap.get("code"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(TradePasswordActivity.this, 1026, TradePasswordActivity.this).
                                        showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_login_other"));
                            }
                        } else {
                            // Any other code shows the server message, or the generic error when
                            // it is empty. Its 1055 flag makes onDialog end the screen with result
                            // 1.
                            new NoticeDialog(TradePasswordActivity.this, 1055, TradePasswordActivity.this).
                                    showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) resultMap.get("msg")));
                        }
                    } else if (HttpConnectUtil.HTTP_FLAG_ERROR == result.getData().getInt("http_flag")) {
                        new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error"));
                    } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == result.getData().getInt("http_flag")) {
                        String httpMsg = result.getData().getString("http_message");
                        // An exception message containing "Failed to connect" or "Time_out" is
                        // replaced by the localized network error; any other message is shown as
                        // received.
                        if (!StringUtil.isEmpty(httpMsg) && (httpMsg.contains("Failed to connect") || httpMsg.contains("Time_out"))) {
                            new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                    showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_net_error"));
                        } else {
                            new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                    showDialog(httpMsg);
                        }
                    }
                }
                Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
                break;
            // Reply to cardLookPassword. The code handling matches the 1024 branch, except that
            // success also requires a non-empty data map.
            case 1026:
                setClickable(btn_sure);
                LoadingDialog.closeDialog();
                Util.keyboardHide(TradePasswordActivity.this, et_code[0]);
                if (null != result.getData()) {
                    Map<String, Object> resultMap = HttpConnectResult.getResult(result.getData());
                    if ("00".equals(resultMap.get("code"))) {
                        Map<String, String> data = (Map<String, String>) resultMap.get("data");
                        // pin goes back as DATA_CODE and acsPin as DATA_data, each replaced by ""
                        // when absent. A null or empty data map shows a 1055 dialog instead.
                        if (null != data && data.size() > 0) {
                            //返回卡密码信息
                            setResult(RESULT_OK, new Intent()
                                    .putExtra("DATA_notice", (String) resultMap.get("msg"))
                                    .putExtra("DATA_CODE", (data.get("pin") == null ? "" : data.get("pin")))
                                    .putExtra("DATA_data", (data.get("acsPin") == null ? "" : data.get("acsPin")))
                                    .putExtra("DATA_TYPE", type));
                            finish();
                        } else {
                            new NoticeDialog(TradePasswordActivity.this, 1055, TradePasswordActivity.this).
                                    showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) resultMap.get("msg")));
                        }
                    } else if ("55".equals(resultMap.get("code"))) {
                        new NoticeDialog(TradePasswordActivity.this, TradePasswordActivity.this).
                                showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) resultMap.get("msg")));
                    } else if ("98".equals(resultMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(TradePasswordActivity.this, 1027, TradePasswordActivity.this).
                                    showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_login_again"));
                        }
                    } else if ("99".equals(resultMap.get("code"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(TradePasswordActivity.this, 1026, TradePasswordActivity.this).
                                    showDialog(LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_login_other"));
                        }
                    } else {
                        new NoticeDialog(TradePasswordActivity.this, 1055, TradePasswordActivity.this).
                                showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) resultMap.get("msg")));
                    }
                }
                Util.keyboardHide(TradePasswordActivity.this, et_code[5]);
                break;
            case 1062:
                LoadingDialog.closeDialog();
                // tv_forget was made unclickable in onClick, so it is re-enabled here before the
                // reply is examined, whatever the outcome.
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                Map<String, Object> map = HttpConnectResult.getResult(result.getData());
                if ("00".equals(map.get("code"))) {
                    Map<String, Object> data = (Map<String, Object>) map.get("data");
                    // needMsg "1" is checked first and takes precedence over needPassport. The
                    // passport case then splits on user type: type "1" goes to
                    // VerifyPassportActivity, and any other user type requests a face id.
                    if (data != null && "1".equals(data.get("needMsg"))) {
                        startActivity(new Intent().setClass(TradePasswordActivity.this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));
                        finish();
                    } else if (data != null && data.get("needPassport") != null && !StringUtil.isEmpty((String) data.get("needPassport")) && "1".equals(data.get("needPassport"))) {
                        if ("1".equals(UserInfo.getInfo().getUserType())) {
                            startActivity(new Intent().setClass(TradePasswordActivity.this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));
                            finish();
                        } else {
                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                        }
                    } else {
                        // With neither requirement set, the user goes straight to
                        // SetTradePasswordActivity with this screen's DATA_CODE extra, and this
                        // activity is not finished on this path.
                        startActivity(new Intent()
                                .setClass(TradePasswordActivity.this, SetTradePasswordActivity.class)
                                .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                                .putExtra("DATA_NUMBER", ""));

                    }
                } else {
                    new NoticeDialog(TradePasswordActivity.this).
                            showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(TradePasswordActivity.this, "http_connect_connect_error") : ((String) map.get("msg")));
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, Object> result1 = HttpConnectResult.getResult(result.getData());
                if ("00".equals(result1.get("code"))) {
                    Map<String, Object> dataMap = (Map<String, Object>) result1.get("data");
                    // The face id is stored in the OpenAccountInfo singleton before
                    // FaceSafeVerifyActivity opens, with DATA_TYPE 5 when type is 18 and 3
                    // otherwise.
                    OpenAccountInfo.getInfo().setFaceId((String) dataMap.get("faceId"));
                    if (type == 18) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 5));
                    } else {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                    }

                    finish();
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result1.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : ((String) result1.get("msg")));

                }
                break;
        }
    }
}
