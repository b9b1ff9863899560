package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.databinding.ActivityGlobalFast1Binding;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.OnItemClickListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.CurrencyUtil;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 全球快汇
 * Country and receiving currency come from expresscountry, the quote (rate, feeRate, minFee,
 * maxFee) from getcurrencyrate. Either amount can be typed; the other one, the fee and the total
 * follow. Next sends expresscheck and opens GlobalFastAccountList1Activity with the extras the
 * confirm and trade password screens read.
 */
public class GlobalFast1Activity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {
	ActivityGlobalFast1Binding binding;
	EditText et_send, et_receive;

	/**
	 * countryList entries hold countryCode and currency.
	 */
	List<Map> countryList;
	String countryCode = "";
	String currency = "EUR";
	String exCurrency = "";
	String rate = "", feeRate = "", minFee = "", maxFee = "", feeExchangeRate = "";
	String fee = "0.00";
	String orderNo = "";
	/**
	 * Set while one amount field writes the other, so their watchers do not call each other.
	 */
	boolean isChanging = false;

	private DecimalFormat df = new DecimalFormat("#####0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGlobalFast1Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setInitText();
		ActivityManager.getInstance().addDealActivityToList(this);
		ActivityManager.getInstance().addDealParentActivityToList(this);
		setTitle(LanguageReadUtil.getString(this, "global_fast_title"));
		showActionLeft();

		et_send = binding.etActivityGlobalFastSendAmount;
		et_receive = binding.etActivityGlobalFastReceiveAmount;
		et_send.addTextChangedListener(new AmountWatcher(et_send));
		et_receive.addTextChangedListener(new AmountWatcher(et_receive));

		if (UserInfo.getInfo().getRealAccount() != null && UserInfo.getInfo().getRealAccount().get("currency") != null) {
			currency = (String) UserInfo.getInfo().getRealAccount().get("currency");
			binding.tvGlobalFastBalance.setText(LanguageReadUtil.getString(this, "withdraw_balance") + ":" + Util.numberShow((String) UserInfo.getInfo().getRealAccount().get("availableBalance")) + currency);
		}
		binding.tvActivityGlobalFastSendCurrency.setText(currency);
		binding.imgActivityGlobalFastSendCurrency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currency));

		binding.itemActivityGlobalFastCountry.setTextOnClick(ClickItem.ClickViewFlag.COUNTRY, this);
		binding.tvGlobalFastWithdraw.setOnClickListener(this);
		binding.layoutActivityGlobalFastRule.setOnClickListener(this);
		binding.btnActivityGlobalFastSure.setOnClickListener(this);

		getCountry();
	}

	private void setInitText() {
		binding.fastPay.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_transfer_amount"));
		binding.fastTransfer.setText(LanguageReadUtil.getString(this, "global_fast_str_confirm_receive_amount"));
		binding.fastRate.setText(LanguageReadUtil.getString(this, "currency_exchange_detail_rate"));
		binding.fastFee.setText(LanguageReadUtil.getString(this, "currency_exchange_detail_fee"));
		binding.fastTotal.setText(LanguageReadUtil.getString(this, "transfer_detail_total"));
		binding.tvGlobalFastWithdraw.setText(LanguageReadUtil.getString(this, "withdraw_max"));
		binding.etActivityGlobalFastSendAmount.setHint(LanguageReadUtil.getString(this, "withdraw_amount_enter"));
		binding.itemActivityGlobalFastCountry.setTextHint(LanguageReadUtil.getString(this, "card_apply_country"));
		binding.itemActivityGlobalFastPostscript.setHint(LanguageReadUtil.getString(this, "wallet_charge_remark"));
		binding.btnActivityGlobalFastSure.setText(LanguageReadUtil.getString(this, "universal_next_step"));
	}

	/**
	 * Keeps two decimals like the withdraw amount field, then recomputes the other amount.
	 */
	class AmountWatcher implements TextWatcher {
		EditText editText;

		AmountWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.toString().contains(".")) {
				if (s.length() - 1 - s.toString().indexOf(".") > 2) {
					s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
					editText.setText(s);
					editText.setSelection(s.length());
				}
			}
			if (s.toString().trim().equals(".")) {
				s = "0" + s;
				editText.setText(s);
				editText.setSelection(2);
			}
			if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
				if (!s.toString().substring(1, 2).equals(".")) {
					editText.setText(s.subSequence(0, 1));
					editText.setSelection(1);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (isChanging) {
				return;
			}
			isChanging = true;
			if (editText == et_send) {
				et_receive.setText(StringUtil.isEmpty(s.toString().trim()) || StringUtil.isEmpty(rate) ? "" : Util.doubleToStr(Util.stringMultiply(s.toString().trim(), rate)));
			} else {
				et_send.setText(StringUtil.isEmpty(s.toString().trim()) || !Util.isBig(rate, "0") ? "" : Util.doubleToStr(Util.stringDivide(s.toString().trim(), rate)));
			}
			isChanging = false;
			setFee();
		}
	}

	/**
	 * fee = amount x feeRate, kept between minFee and maxFee; total = amount + fee.
	 */
	private void setFee() {
		String amount = et_send.getText().toString().trim();
		if (StringUtil.isEmpty(amount) || StringUtil.isEmpty(feeRate)) {
			fee = "0.00";
		} else {
			fee = Util.doubleToStr(Util.stringMultiply(amount, feeRate));
			if (!StringUtil.isEmpty(minFee) && Util.isBig(minFee, fee)) {
				fee = Util.doubleToStr(Util.getStringDouble(minFee));
			} else if (!StringUtil.isEmpty(maxFee) && Util.isBig(fee, maxFee)) {
				fee = Util.doubleToStr(Util.getStringDouble(maxFee));
			}
		}
		binding.tvActivityGlobalFastFee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, fee));
		binding.tvActivityGlobalFastTotal.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, Util.doubleToStr(Util.stringAdd(amount, fee))));
	}

	private void setCountry(Map map) {
		countryCode = (String) map.get("countryCode");
		exCurrency = (String) map.get("currency");
		Country country = CityAndCountryList.getList(this).getCountry(countryCode);
		binding.itemActivityGlobalFastCountry.setTextShow(country == null ? countryCode : (LanguageUtil.isChinese(this) ? country.getText() : country.getEnglish()));
		binding.tvActivityGlobalFastReceiveCurrency.setText(exCurrency);
		binding.imgActivityGlobalFastReceiveCurrency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, exCurrency));
		rate = "";
		binding.tvActivityGlobalFastRate.setText("");
		getRate();
	}

	private void getCountry() {
		LoadingDialog.showDialog(this);
		HttpConnect.getCountryAndCurrency(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}

	private void getRate() {
		LoadingDialog.showDialog(this);
		HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, currency, exCurrency, "", this, 1025);
	}

	private String getTradeId() {
		return "GF" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}

	private boolean canNext() {
		if (StringUtil.isEmpty(countryCode)) {
			binding.itemActivityGlobalFastCountry.setError();
			return false;
		}
		if (0 == Util.getLongWithString(et_send.getText().toString().trim())) {
			new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "withdraw_amount_no"));
			return false;
		}
		return true;
	}

	private void globalFastCheck() {
		LoadingDialog.showDialog(this);
		orderNo = getTradeId();
		HttpConnect.getGlobalFast(UserInfo.getInfo().getMobileWithCountryCode(), "", countryCode, currency, exCurrency,
				"" + Util.getLongWithString2(et_send.getText().toString().trim()), orderNo, rate,
				"" + Util.getLongWithString2(et_receive.getText().toString().trim()), "" + Util.getLongWithString2(fee),
				binding.itemActivityGlobalFastPostscript.getEditText(), feeExchangeRate, this, 1026);
	}

	@Override
	public void onItemClick(ClickItem item) {
		if (item.clickViewFlag == ClickItem.ClickViewFlag.COUNTRY) {
			if (countryList == null || countryList.isEmpty()) {
				binding.itemActivityGlobalFastCountry.setTextClickable(true);
				getCountry();
				return;
			}
			String[] codes = new String[countryList.size()];
			for (int i = 0; i < countryList.size(); i++) {
				codes[i] = (String) countryList.get(i).get("countryCode");
			}
			// Flag 11 lists only the countries passed in DATA_COUNTRY; the pick comes back as
			// DATA_CODE (DATA_id can't tell CN from CN_ALIPAY, which share a dial code).
			startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
					.putExtra("DIALOG_FLAG", 11).putExtra("DATA_COUNTRY", codes), 1034);
		}
	}

	@Override
	public void onClick(View v) {
		v.setClickable(false);
		switch (v.getId()) {
			case R.id.tv_global_fast_withdraw:
				// Largest amount whose amount plus fee fits the balance, as on the withdraw screen.
				if (UserInfo.getInfo().getRealAccount() != null && !StringUtil.isEmpty(feeRate)) {
					String balance = (String) UserInfo.getInfo().getRealAccount().get("availableBalance");
					String all = df.format(Util.stringDivide2(balance, Util.stringAdd("1", feeRate) + "")).replace(",", ".");
					if (!StringUtil.isEmpty(minFee) && Util.isBig(minFee, Util.stringMultiply(all, feeRate) + "")) {
						all = df.format(Util.stringSub(balance, minFee)).replace(",", ".");
					} else if (!StringUtil.isEmpty(maxFee) && Util.isBig(Util.stringMultiply(all, feeRate) + "", maxFee)) {
						all = df.format(Util.stringSub(balance, maxFee)).replace(",", ".");
					}
					if (Util.isBig(all, "0")) {
						et_send.setText(all);
						et_send.setSelection(et_send.getText().toString().length());
					}
				}
				v.setClickable(true);
				break;
			case R.id.layout_activity_global_fast_rule:
				startActivity(new Intent().setClass(this, GlobalFastRuleWithTabActivity.class));
				v.setClickable(true);
				break;
			case R.id.btn_activity_global_fast_sure:
				Util.keyboardHide(this, v);
				if (canNext()) {
					globalFastCheck();
				} else {
					v.setClickable(true);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1034:
				binding.itemActivityGlobalFastCountry.setTextClickable(true);
				if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().size() > 0) {
					for (Map country : countryList) {
						if (country.get("countryCode").equals(data.getExtras().getString("DATA_CODE"))) {
							setCountry(country);
							binding.itemActivityGlobalFastCountry.setTextShow(data.getExtras().getString("DATA_NAME", ""));
						}
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		Map result = HttpConnectResult.getResult(msg.getData());
		switch (msg.what) {
			case 1024:
				// 国家和币种
				LoadingDialog.closeDialog();
				if ("00".equals(result.get("code"))) {
					Map map = (Map) result.get("data");
					countryList = map == null ? null : (List<Map>) map.get("countryList");
					if (countryList != null && !countryList.isEmpty()) {
						setCountry(countryList.get(0));
					}
					return;
				}
				break;
			case 1025:
				// 汇率和手续费
				LoadingDialog.closeDialog();
				if ("00".equals(result.get("code"))) {
					Map map = (Map) result.get("data");
					rate = map.get("rate") != null ? (String) map.get("rate") : "";
					feeRate = map.get("feeRate") != null ? (String) map.get("feeRate") : "";
					minFee = map.get("minFee") != null ? (String) map.get("minFee") : "";
					maxFee = map.get("maxFee") != null ? (String) map.get("maxFee") : "";
					feeExchangeRate = map.get("feeExchangeRate") != null ? (String) map.get("feeExchangeRate") : "";
					binding.tvActivityGlobalFastRate.setText("1 " + currency + " = " + rate + " " + exCurrency);
					// The typed amount is quoted again with the new rate.
					et_send.setText(et_send.getText().toString());
					return;
				}
				break;
			case 1026:
				// 全球快汇校验
				LoadingDialog.closeDialog();
				binding.btnActivityGlobalFastSure.setClickable(true);
				if ("00".equals(result.get("code"))) {
					Map map = (Map) result.get("data");
					Intent intent = new Intent().setClass(this, GlobalFastAccountList1Activity.class);
					intent.putExtra("DATA_TYPE", 1)
							.putExtra("DATA_COUNTRY", countryCode)
							.putExtra("DATA_CURRENCY", currency)
							.putExtra("DATA_CURRENCY_1", exCurrency)
							.putExtra("DATA_ACCOUNT_NUMBER", (String) UserInfo.getInfo().getRealAccount().get("accountId"))
							.putExtra("DATA_TOTAL_AMOUNT", et_send.getText().toString().trim())
							.putExtra("DATA_amount", et_receive.getText().toString().trim())
							.putExtra("DATA_FEE", fee)
							.putExtra("DATA_RATE", rate)
							.putExtra("DATA_id", orderNo)
							.putExtra("DATA_REMARK", binding.itemActivityGlobalFastPostscript.getEditText());
					if (map != null) {
						intent.putExtra("DATA_ISSUE", "1".equals(map.get("needSms")))
								.putExtra("DATA_UNIQUEID", map.get("uniqueId") == null ? "" : (String) map.get("uniqueId"))
								.putExtra("DATA_DATE", map.get("settlementDate") == null ? "" : (String) map.get("settlementDate"));
					}
					startActivity(intent);
					return;
				}
				break;
			default:
				return;
		}
		if ("98".equals(result.get("code"))) {
			if (!MyApplication.isIsLoginOtherShow()) {
				MyApplication.setIsLoginOtherShow(true);
				new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
			}
		} else if ("99".equals(result.get("code"))) {
			if (!MyApplication.isIsLoginOtherShow()) {
				MyApplication.setIsLoginOtherShow(true);
				new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
			}
		} else {
			new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) result.get("msg"));
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1028:
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		binding.btnActivityGlobalFastSure.setClickable(true);
		super.onResume();
	}
}
