/*
 * Shows a transfer confirmation screen whose figures all come from the launching intent's extras,
 * then leads the user on to the trade password. Pressing confirm checks the cached available
 * balance. If DATA_ISSUE is set, it first requests an SMS code (request 1054), opens a
 * verification dialog, and forwards the entered code and the server's uniqueId to
 * TradePasswordActivity. Otherwise it goes to TradePasswordActivity at once. A RESULT_OK from that
 * screen (request 1070) opens CompleteActivity with the merged extras and closes this one. The
 * confirm button is disabled on tap and enabled again on resume, on a failed check, or when the
 * code request answers.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityGlobalFastConfirmBinding;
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
import com.dalrevex.cash.ui.dialogs.VerificationCodeDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.Map;

public class GlobalFastConfirmActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
	
	TextView tv_remark;
	
	TextView tv_number;
	TextView tv_receive_amount;
	TextView tv_receipt_name;
	TextView tv_receipt_number;
	TextView tv_amount;
	TextView tv_fee;
	TextView tv_total;
	TextView tv_date;
	TextView tv_rate;
	LinearLayout layout_date;
	
	Button btn_sure;
	
	ActivityGlobalFastConfirmBinding binding;
	
	String currencyType = "";
	
	/**
	 * Holds the uniqueId from the data map of the last "00" code-send reply. It is empty before
	 * any reply or when the server sent none, and it is forwarded with the entered code to
	 * TradePasswordActivity.
	 */
	String uniqueId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding fills the static labels in setInitText, so it must be assigned before that
		// call. Later findViewById lookups need the content view already set.
		binding = ActivityGlobalFastConfirmBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setInitText();
		setTitle(LanguageReadUtil.getString(this, "currency_exchange_detail_bill_sure"));
		showActionLeft();
		
		tv_remark = (TextView) findViewById(R.id.tv_activity_global_fast_confirm_remark);
		
		tv_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_account);
		tv_receive_amount = (TextView) findViewById(R.id.tv_activity_payment_confirm_receive_amount);
		tv_receipt_name = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_name);
		tv_receipt_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_account);
		tv_amount = (TextView) findViewById(R.id.tv_activity_payment_confirm_amount);
		tv_fee = (TextView) findViewById(R.id.tv_activity_payment_confirm_fee);
		tv_total = (TextView) findViewById(R.id.tv_activity_payment_confirm_total);
		tv_date = (TextView) findViewById(R.id.tv_activity_payment_confirm_date);
		tv_rate = (TextView) findViewById(R.id.tv_activity_payment_confirm_rate);
		layout_date = (LinearLayout) findViewById(R.id.layout_activity_payment_confirm_date);

		btn_sure = (Button) findViewById(R.id.btn_activity_payment_confirm_sure);
		btn_sure.setOnClickListener(this);
		
		// Needs the launching intent to carry extras, because initEdit reads getExtras() without a
		// null check.
		initEdit();
	}

	/**
	 * Label texts are looked up by key through LanguageReadUtil rather than being taken from the
	 * layout, so each label follows the app's own language setting.
	 */
	private void setInitText() {
		binding.fastPaymentInfo.setText(LanguageReadUtil.getString(this, "payment_confirm_str_payment_info"));
		binding.fastPaymentAmount.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_transfer_amount"));
		binding.fastFee.setText(LanguageReadUtil.getString(this, "currency_exchange_detail_fee"));
		binding.fastExchangeRate.setText(LanguageReadUtil.getString(this, "currency_exchange_detail_rate"));
		binding.fastAccount.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_account_number"));
		binding.fastTotal.setText(LanguageReadUtil.getString(this, "transfer_detail_total"));
		binding.fastRate.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_rate_info"));
		binding.fastReceiveInfo.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_receive_info"));
		binding.fastReceiveAmount.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_receive_amount"));
		binding.fastReceiveName.setText(LanguageReadUtil.getString(this, "transfer_detail_name"));
		binding.fastReceiveAccount.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_receive_number"));
		binding.fastReceiveDate.setText(LanguageReadUtil.getString(this, "transfer_detail_date"));
		binding.btnActivityPaymentConfirmSure.setText(LanguageReadUtil.getString(this, "universal_next_step"));
	}

	/**
	 * Compares the availableBalance string from the user's cached real-account map with
	 * DATA_TOTAL_AMOUNT through Util.stringSub. When that map is null or empty, "0" is used as the
	 * balance. A result below zero shows the not-enough-balance notice and blocks the next step.
	 * DATA_FEE is not part of this check, though the displayed total includes it.
	 */
	private boolean isEnough(){
		double durString = 0;
		if (UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().size() > 0) {
			String date = (String) UserInfo.getInfo().getRealAccount().get("availableBalance");
			durString = Util.stringSub(date, getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", ""));
		}else {
			durString = Util.stringSub("0", getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", ""));
		}
		
		if (durString < 0) {
			new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "universal_balance_no_enough"));
			return false;
		}else {
			return true;
		}
	}
	
	/**
	 * Only the balance check currently decides whether confirm may proceed.
	 */
	private boolean isCanNext(){
		return isEnough();
	}

	public void onClick(View v) {
		
		// Disabled first so repeated taps cannot start a second check or code request. On the
		// confirm path it is enabled again here on failure, in onPostGet for 1054, or in onResume.
		v.setClickable(false);
		v.setEnabled(false);
		switch(v.getId()){
		case R.id.btn_activity_payment_confirm_sure:
			if (isCanNext()) {
				checkIsSend();
			}else {
				v.setClickable(true);
				v.setEnabled(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * 初始化编辑框
	 */
	private void initEdit(){
		
		currencyType = getIntent().getExtras().getString("DATA_CURRENCY");
		// The amount is shown in the transfer currency DATA_CURRENCY; the same currency formats
		// the fee and the total below.
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, currencyType, getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")));
		
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_RATE", ""))) {
			tv_rate.setText(getIntent().getExtras().getString("DATA_RATE", ""));
		}
		
		// When a second fee DATA_FEE_1 is present, the fee line shows DATA_FEE in the transfer
		// currency followed by DATA_FEE_1 in EUR in parentheses.
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_FEE_1", ""))) {
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, currencyType, getIntent().getExtras().getString("DATA_FEE")) +
					"(" + CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, "EUR", getIntent().getExtras().getString("DATA_FEE_1")) + ")");
		}else {
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, currencyType, getIntent().getExtras().getString("DATA_FEE")));
		}
		// The displayed total is DATA_TOTAL_AMOUNT combined with DATA_FEE through Util.stringAdd,
		// formatted back to a string in the transfer currency.
		tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, currencyType, Util.doubleToStr(Util.stringAdd(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"), getIntent().getExtras().getString("DATA_FEE")))));

		tv_receipt_name.setText(getIntent().getExtras().getString("DATA_NAME"));
		tv_receipt_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
		tv_number.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"));
		// A missing or empty DATA_DATE hides the whole date row. Otherwise the date is prefixed
		// with the localized date label.
		if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", ""))) {
			layout_date.setVisibility(View.GONE);
		}else {
			tv_date.setText(LanguageReadUtil.getString(this, "transfer_detail_date") + getIntent().getExtras().getString("DATA_DATE"));
		}
		// The receive side uses its own currency, DATA_CURRENCY_1, and the lower-case key
		// DATA_amount. Its "" default lets trim() run when the key is absent.
		tv_receive_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(GlobalFastConfirmActivity.this, getIntent().getExtras().getString("DATA_CURRENCY_1"), getIntent().getExtras().getString("DATA_amount", "").trim()));
		tv_remark.setText(getIntent().getExtras().getString("DATA_REMARK", ""));
		
	}
	
	/**
	 * 下一步
	 */
	private void checkIsSend(){
		// When DATA_ISSUE is true, it asks for a code of type "5" tied to DATA_UNIQUEID, and the
		// reply arrives in onPostGet as 1054. When it is false or absent, it skips the code step
		// and requests the password directly.
		if (getIntent().getExtras().getBoolean("DATA_ISSUE")) {
			LoadingDialog.showDialog(this);
			HttpConnect.sendMessageCode(UserInfo.getInfo().getMobileWithCountryCode(), "5", getIntent().getExtras().getString("DATA_UNIQUEID"), this, 1054);
		}else {
			Intent intent = new Intent();
			intent.setClass(this, TradePasswordActivity.class);
			intent.putExtras(getIntent().getExtras());
			// DATA_TYPE 17 is also passed on to CompleteActivity, so both screens see the same
			// flow type.
			intent.putExtra("DATA_TYPE", 17);
			startActivityForResult(intent, 1070);
		}
	}
	
	@Override
	public void onDialog(Message msg) {
		
			switch(msg.what){
			// 1028 comes back from a NoticeDialog built with a flag. Flag 1026 (from the "99"
			// reply) goes to login. Flag 1027 (from the "98" reply) also clears the login state
			// and returns to BeginActivity. Both close the activities tracked by ActivityManager.
			case 1028:
				if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
					startActivity(new Intent().setClass(GlobalFastConfirmActivity.this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(1027==msg.getData().getInt("DIALOG_FLAG",0)){
					startActivity(new Intent().setClass(GlobalFastConfirmActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				
				break;
			case 1038:
				btn_sure.setClickable(true);
				Util.keyboardHide(GlobalFastConfirmActivity.this, btn_sure);
				if (msg.getData() != null) {
					// DATA_TYPE 1 reruns checkIsSend, so a fresh code request goes out. Any other
					// type carries the entered code in DATA_CODE, and an empty code does nothing.
					if (1 == msg.getData().getInt("DATA_TYPE", 0)) {
						LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
							checkIsSend();
					}else {
						String codeL = msg.getData().getString("DATA_CODE");
						
						if (!StringUtil.isEmpty(codeL)) {
							Util.keyboardHide(GlobalFastConfirmActivity.this, btn_sure);
							
							Intent intent = new Intent();
							intent.setClass(GlobalFastConfirmActivity.this, TradePasswordActivity.class);
							intent.putExtras(getIntent().getExtras());
							// The code travels under DATA_DATE_2, alongside the uniqueId kept from
							// the send reply.
							intent.putExtra("DATA_DATE_2", codeL);
							intent.putExtra("DATA_UNIQUEID", uniqueId);
							intent.putExtra("DATA_TYPE", 17);
							startActivityForResult(intent, 1070);
							
						}
						
					}
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onResume() {
		// Runs on every return to this screen, including a cancelled password entry, so the button
		// is usable again.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}

	@Override
	public void onPostGet(Message msg) {
		// Replies that arrive after the activity is finishing or destroyed are dropped, so no
		// dialog is shown on a dead window.
		if (!isFinishing() && !isDestroyed()) {
			switch (msg.what) {
			case 1054:
				// Enabled and the loading dialog closed whatever the outcome, so a failed request
				// never leaves the screen stuck.
				btn_sure.setClickable(true);
				btn_sure.setEnabled(true);
				LoadingDialog.closeDialog();
				if (msg.getData() != null) {
					if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
						Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (null == resultMap) {
							new NoticeDialog(GlobalFastConfirmActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
						}else {
							if ("00".equals(resultMap.get("code"))) {
								// Saves the send time in preferences under the mobile number plus
								// "DATA_TIME".
								PreferencesUtils.putLong(this, UserInfo.getInfo().getMobileWithCountryCode() + "DATA_TIME", System.currentTimeMillis());
								Map map = (Map) resultMap.get("data");
								uniqueId = map.get("uniqueId") != null && !StringUtil.isEmpty((String)map.get("uniqueId")) ? (String)map.get("uniqueId") : "";
								
								new VerificationCodeDialog(GlobalFastConfirmActivity.this, GlobalFastConfirmActivity.this).showDialog(UserInfo.getInfo().getMobileWithCountryCode(), "5");
							}else if ("98".equals(resultMap.get("code"))) {
								// The app-wide isLoginOtherShow flag lets only one session notice
								// show, even if several requests return "98" or "99".
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(GlobalFastConfirmActivity.this, 1027, GlobalFastConfirmActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
								}
							}else if ("99".equals(resultMap.get("code"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(GlobalFastConfirmActivity.this, 1026, GlobalFastConfirmActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
								}
							}else {
								// Other codes show the server's msg, or a generic connection error
								// when msg is empty.
								new NoticeDialog(GlobalFastConfirmActivity.this).showDialog(
										StringUtil.isEmpty((String)resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String)resultMap.get("msg"));
							}
						}
					}else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
						new NoticeDialog(GlobalFastConfirmActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
					}else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")){
						String message = msg.getData().getString("http_message");
						// Exception text containing "Failed to connect" or "Time_out" becomes the
						// localized network error; any other text is shown as it is.
						if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
							new NoticeDialog(GlobalFastConfirmActivity.this).showDialog(LanguageReadUtil.getString(this, "http_connect_net_error"));
						}else {
							new NoticeDialog(GlobalFastConfirmActivity.this).showDialog(message);
						}
					}
				}
				break;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1070: {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.putExtras(getIntent().getExtras());
				// The result extras are added after the original ones, so on any shared key the
				// password screen's value wins.
				intent.putExtras(data.getExtras());
				intent.putExtra("DATA_TYPE", 17);
				intent.setClass(this, CompleteActivity.class);
				startActivity(intent);
				finish();
			}
			
			break;
		}
		// A RESULT_OK here must carry DATA_CODE and DATA_NUMBER, which are forwarded as
		// DATA_DATE_2 and DATA_UNIQUEID, matching the path in onDialog.
		case 1054: {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.setClass(this, TradePasswordActivity.class);
				intent.putExtras(getIntent().getExtras());
				intent.putExtra("DATA_DATE_2", data.getExtras().getString("DATA_CODE"));
				intent.putExtra("DATA_UNIQUEID", data.getExtras().getString("DATA_NUMBER"));
				intent.putExtra("DATA_TYPE", 17);
				startActivityForResult(intent, 1070);
			}
			break;
		}
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
}
