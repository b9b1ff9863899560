/*
 * Runs a sign-up screen that collects a dialing code, mobile number, password and optional
 * invitation code, and registers the user in two network steps. Text watchers set one validity
 * flag per field and call setButtonClick, which enables the submit button only when isCanNext
 * passes. Submitting sends an SMS code request (tag 1038) unless one went to the same number
 * within the last minute. Either way it opens VerificationCodeDialog, whose result arrives in
 * onDialog and triggers register (tag 1024). On success, login data is saved to preferences and
 * the next account-opening screen starts. The fields countryCode, codeFlagId, the flags and
 * uniqueId are shared across all these callbacks.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.databinding.ActivityRegisterBinding;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.PictureDragDialog;
import com.dalrevex.cash.ui.dialogs.SearchCountryCodeDialog;
import com.dalrevex.cash.ui.dialogs.VerificationCodeDialog;
import com.dalrevex.cash.utils.BranchUtil;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LocationUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.RegularUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import io.branch.referral.Branch;

import java.util.Locale;
import java.util.Map;

public class RegisterActivity extends BaseNoActionBarActivity implements OnClickListener, OnHttpConnectListener, OnDialogListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding has to be inflated and set as content before setInitText writes through it
		// and before initView looks up the same views by id.
		binding = ActivityRegisterBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setInitText();
		setBarBlack();
		LanguageUtil.setChangeLanguageFlag(0);
		initView();
	}
	/**
	 * Labels and hints come from LanguageReadUtil by string key, so they replace whatever text the
	 * layout declares.
	 */
	private void setInitText() {
		binding.registerCode.setText(LanguageReadUtil.getString(this,"register_referral_code"));
		binding.registerWelcome.setText(LanguageReadUtil.getString(this,"register_welcome"));
		binding.registerPhone.setText(LanguageReadUtil.getString(this,"register_phone"));
		binding.registerPasswordNotice.setText(LanguageReadUtil.getString(this,"register_password_notice"));
		binding.registerPasswordLength.setText(LanguageReadUtil.getString(this,"register_password_length"));
		binding.registerPasswordContent.setText(LanguageReadUtil.getString(this,"register_password_content"));
		binding.registerAlready.setText(LanguageReadUtil.getString(this,"register_have"));
		binding.registerLogin.setText(LanguageReadUtil.getString(this,"register_login"));
		binding.btnRegister.setText(LanguageReadUtil.getString(this,"register_sure"));

		binding.etInvitation.setHint(LanguageReadUtil.getString(this,"register_code"));
		binding.etMobile.setHint(LanguageReadUtil.getString(this,"register_mobile"));
		binding.etPassword.setHint(LanguageReadUtil.getString(this,"register_password"));
	}

	ActivityRegisterBinding binding;
	/**
	 * Dialing code without the "+"; it is part of the preference key for the last send time, and
	 * the value "86" switches the mobile check to an exact 11-character rule.
	 */
	String countryCode = "";
	/**
	 * Flag id, lower-cased to build the drawable name "national_flag_<id>", and saved as
	 * LOGIN_COUNTRY_FLAG_1 after a successful registration.
	 */
	String codeFlagId = "";
	/**
	 * Starts true because an empty invitation code counts as valid.
	 */
	boolean codeFlag = true;   //邀请码填写结果
	// 组件
	LinearLayout layout_code;
	ImageView img_code;
	LinearLayout layout_mobile;
	TextView tv_country;
	ImageView img_country;
	EditText et_mobile;
	EditText et_code;
	LinearLayout layout_country;
	EditText et_password;
	CheckBox cb_password;
	LinearLayout layout_password_notice;
	ImageView img_password_length;
	ImageView img_password_content;
	Button btn_sure;
	LinearLayout layout_login;

	// 弹出框
	PictureDragDialog mDragDialog;
	/**
	 * countryCodeFlag is set true in initView and after a selection; mobileFlag and passwordFlag
	 * start false, so the button stays disabled until their watchers accept input.
	 */
	boolean countryCodeFlag;
	boolean mobileFlag;
	boolean passwordFlag;
	/**
	 * Token from the send-code response or the verification dialog, passed on to register.
	 */
	String uniqueId = "";

	protected void initView() {
		layout_code = findViewById(R.id.layout_invitation);
		layout_code.setOnClickListener(this);
		img_code = findViewById(R.id.img_invitation);
		layout_mobile = findViewById(R.id.layout_mobile);
		layout_login = findViewById(R.id.layout_login);
		layout_login.setOnClickListener(this);
		tv_country = findViewById(R.id.tv_country);
		img_country = findViewById(R.id.img_country);
		et_mobile = findViewById(R.id.et_mobile);
		et_code = findViewById(R.id.et_invitation);
		layout_country = findViewById(R.id.layout_country);
		layout_country.setOnClickListener(this);
		et_password = findViewById(R.id.et_password);
		et_password.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
		cb_password = findViewById(R.id.cb_password);
		// Changing the input type replaces the typeface, so the asset font is applied again
		// afterwards, and the cursor is moved back to the end of the text.
		cb_password.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}else{
					et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				et_password.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
				et_password.setSelection(et_password.getText().toString().length());
		    }
		});
		layout_password_notice = findViewById(R.id.layout_password_notice);
		img_password_length = findViewById(R.id.img_password_length);
		img_password_content = findViewById(R.id.img_password_content);
		btn_sure = findViewById(R.id.btn_register);
		btn_sure.setOnClickListener(this);

		//初始化国籍信息
		String country_flag = PreferencesUtils.getString(this, "REGISTER_COUNTRY_CODE", "");
		countryCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE", "");
		codeFlagId = PreferencesUtils.getString(this, "LOGIN_COUNTRY_FLAG_1", "");
		if(!StringUtil.isEmpty(country_flag)) {
			Country country = CityAndCountryList.getList(this).getCountry(country_flag);
			if(country != null) {
				countryCode = country.getCountryCode();
				codeFlagId = country.getCode();
			}
		}
		// Falls back to "370" with flag "LT" when either value is empty or the code is "86".
		if(StringUtil.isEmpty(countryCode) || StringUtil.isEmpty(codeFlagId)) {
			countryCode = "370";
			codeFlagId = "LT";
		} else {
			if("86".equals(countryCode)) {
				countryCode = "370";
				codeFlagId = "LT";
			} else {
				// The 20-character limit is only applied when a stored, non-"86" code is kept; the
				// fallback path adds no length filter.
				et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			}
		}
		tv_country.setText("+" + countryCode);
		// Any exception while resolving the flag drawable leaves the image as the layout defines
		// it.
		try {
			img_country.setImageDrawable(getResources().getDrawable(GetResourcesUtils.getDrawableId(this,
        "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT))));
			img_country.setVisibility(View.VISIBLE);
		} catch(Exception e) {

		}

		// A code is always set by this point, so the country check passes from the start.
		countryCodeFlag = true;
		addWatcher();
	}

	// 添加监听事件
	private void addWatcher() {
		et_mobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// With code "86" the trimmed number must be exactly 11 characters; otherwise it
				// needs more than 5, so "12345" fails and "123456" passes.
				if(!StringUtil.isEmpty(countryCode) && "86".equals(countryCode)) {
					if(StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() != 11) {
						mobileFlag = false;
					} else {
						mobileFlag = true;
					}
				} else {
					if(StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() <= 5) {
						mobileFlag = false;
					} else {
						mobileFlag = true;
					}
				}
				setButtonClick();
			}
		});
		et_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Valid when the trimmed code is empty or exactly 6 characters long; for example 3
				// characters disables the button.
				if(StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() == 6) {
					codeFlag = true;
				} else {
					codeFlag = false;
				}
				setButtonClick();
			}
		});
		et_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The length rule uses the untrimmed text (at least 8 characters), while the
				// pattern rule checks the trimmed text. The notice is hidden only when both pass,
				// and each icon reflects one rule on its own.
				if(StringUtil.isEmpty(s.toString())) {
					passwordFlag = false;
					img_password_length.setImageResource(R.drawable.input_error);
					img_password_content.setImageResource(R.drawable.input_error);
					layout_password_notice.setVisibility(View.VISIBLE);
				} else if(s.toString().length() > 7 && RegularUtil.isPassword(s.toString().trim())) {
					img_password_length.setImageResource(R.drawable.input_correct);
					img_password_content.setImageResource(R.drawable.input_correct);
					passwordFlag = true;
					layout_password_notice.setVisibility(View.INVISIBLE);
				} else {
					if(s.toString().length() > 7) {
						img_password_length.setImageResource(R.drawable.input_correct);
					} else {
						img_password_length.setImageResource(R.drawable.input_error);
					}
					if(RegularUtil.isPassword(s.toString().trim())) {
						img_password_content.setImageResource(R.drawable.input_correct);
					} else {
						img_password_content.setImageResource(R.drawable.input_error);
					}
					passwordFlag = false;
					layout_password_notice.setVisibility(View.VISIBLE);
				}
				setButtonClick();
			}
		});

		et_mobile.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if(hasFocus) {
					// The selected state of the surrounding layout follows focus, so the row can
					// be styled while the field is being edited.
					layout_mobile.setSelected(true);
				} else {
					layout_mobile.setSelected(false);
				}
			}
		});

		et_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// The notice is shown on focus only while the password is still invalid, redrawn
				// from the current text; it is hidden whenever focus leaves or the password is
				// already valid.
				if(hasFocus && !passwordFlag) {
					layout_password_notice.setVisibility(View.VISIBLE);
					if(StringUtil.isEmpty(et_password.getText().toString())) {
						img_password_length.setImageResource(R.drawable.input_error);
						img_password_content.setImageResource(R.drawable.input_error);
					} else {
						if(et_password.getText().toString().length() > 7){
							img_password_length.setImageResource(R.drawable.input_correct);
						} else {
							img_password_length.setImageResource(R.drawable.input_error);
						}
						if(RegularUtil.isPassword(et_password.getText().toString().trim())){
							img_password_content.setImageResource(R.drawable.input_correct);
						} else {
							img_password_content.setImageResource(R.drawable.input_error);
						}
					}
				} else {
					layout_password_notice.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.layout_invitation:
				// Toggles the invitation field and turns the arrow 180 degrees to match.
				if(et_code.getVisibility() == View.VISIBLE) {
					et_code.setVisibility(View.GONE);
					img_code.setRotation(0);
				} else {
					et_code.setVisibility(View.VISIBLE);
					img_code.setRotation(180);
				}
				break;
			case R.id.layout_country:
				// Hides the keyboard before opening the code picker, which reports back to this
				// activity as its dialog listener.
				Util.keyboardHide(this, layout_country);
				new SearchCountryCodeDialog(RegisterActivity.this, 88, RegisterActivity.this).showDialog();
				break;
			case R.id.btn_register: // 完成
				// Checked again on click because isCanNext also refreshes the stored location as a
				// side effect.
				if(isCanNext()) {
					UserInfo.getInfo().setCountryCode(countryCode);
					UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());

					long now = System.currentTimeMillis();
					LogUtil.log("VERIFICAtion_now", now + "");
					// The key is "+", code, trimmed mobile, then "DATA_TIME", for example
					// "+370612345678DATA_TIME"; the default of 0 makes the difference huge, so a
					// number never used before always sends.
					long latestTime = PreferencesUtils.getLong(this,
							"+" + countryCode + et_mobile.getText().toString().trim()
									+ "DATA_TIME", 0);
					long time = now - latestTime;
					LogUtil.log("VERIFICAtion", time + "");
					// 距上次发送不足一分钟时不重新发送验证码
					if(time >= 60000L) {
						sendMessage();
					} else {
						// Within the minute no new request is made; the dialog reopens for the
						// code that was already sent.
						showSendMessageDialog();
					}
				}
				break;
			case R.id.layout_login:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 发送验证码
	 */
	private void sendMessage() {
		// The loading dialog stays up until onPostGet receives tag 1038. DATA_UNIQUEID is read
		// from the launching intent's extras and defaults to empty.
		LoadingDialog.showDialog(RegisterActivity.this);
		HttpConnect.sendMessageCode(
				UserInfo.getInfo().getMobileWithCountryCode(), "1", "", "",
				getIntent().getExtras().getString("DATA_UNIQUEID", ""), RegisterActivity.this,
				1038);
	}

	// 设置按钮是否可点击
	private void setButtonClick() {
		// The background is swapped together with the enabled state; this runs on every keystroke
		// in any watched field.
		if(isCanNext()) {
			btn_sure.setEnabled(true);
			btn_sure.setBackgroundResource(R.drawable.selector_btn_blue_5f_r8);
		} else {
			btn_sure.setEnabled(false);
			btn_sure.setBackgroundResource(R.drawable.bg_btn_blue_5f_t10_r8);
		}
	}

	/**
	 * 是否可以做下一步
	 */
	private boolean isCanNext() {
		// Returns false at the first failing check in this order. Once all field checks pass, the
		// result is true whatever the location branch finds.
		if(!countryCodeFlag) {					//国籍码判断
			return false;
		} else if(!mobileFlag || (countryCode.equals("86") && et_mobile.getText().toString().trim().length() != 11)) {		//手机号码判断
			return false;
		} else if(!passwordFlag) {				//密码判断
			return false;
		} else if(!codeFlag) {					//邀请码判断
			return false;
		} else if((PhoneInfo.getPhoneInfo().getDouLongitude() == 0.0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0.0)
				|| PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
			PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(RegisterActivity.this,
					"GPS_LATITUDE1", 0));
			PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(RegisterActivity.this,
					"GPS_LONGITUDE1", 0));
			if((PhoneInfo.getPhoneInfo().getDouLongitude() == 0.0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0.0)
					|| PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
				LocationUtil.getInstance(RegisterActivity.this).getLngAndLat();
			} else {
				LocationUtil.getInstance(RegisterActivity.this).getLngAndLat();
			}
		} else {
			PreferencesUtils.putFloat(RegisterActivity.this,
					"GPS_LONGITUDE1",
					(float) PhoneInfo.getPhoneInfo().getDouLongitude());
			PreferencesUtils.putFloat(RegisterActivity.this,
					"GPS_LATITUDE1",
					(float) PhoneInfo.getPhoneInfo().getDouLatitude());
		}

		return true;
	}

	// 选择国籍码结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 1034 re-enables the country row and, when extras are present, applies
		// DATA_NUMBER, DATA_CODE and the DATA_PATH drawable; any other request code goes to the
		// superclass.
		switch(requestCode) {
			case 1034:
				layout_country.setClickable(true);
				layout_country.setEnabled(true);
				if(resultCode == RESULT_OK && intent != null) {
					if(!intent.getExtras().isEmpty()) {
						String countryCode = intent.getExtras().getString("DATA_NUMBER", "");
						String countryCodeFlagId = intent.getExtras().getString("DATA_CODE", "");
						this.codeFlagId = countryCodeFlagId;
						this.countryCode = countryCode;
						countryCodeFlag = true;
						tv_country.setText("+" + countryCode);
						img_country.setImageResource(intent.getExtras().getInt("DATA_PATH"));
						img_country.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, intent);
				break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		// Responses arriving after the screen is closing are dropped, so no dialog is shown on a
		// finished activity.
		if(isFinishing() || isDestroyed()) {
			return;
		}
		Map<String, Object> map;
		switch(msg.what) {
			case 1038:
				LoadingDialog.closeDialog();
				map = HttpConnectResult.getResult(msg.getData());
				// Success code "00": the send time is stamped under the same key the click handler
				// reads, which starts the one-minute window, and the returned uniqueId is kept for
				// register.
				if("00".equals(map.get("code"))) {
					long now = System.currentTimeMillis();
					PreferencesUtils.putLong(this,
							"+" + countryCode + et_mobile.getText().toString().trim()
									+ "DATA_TIME", now);
					Map<String, String> data = (Map<String, String>) map.get("data");
					uniqueId = data.get("uniqueId");
					showSendMessageDialog();
				} else {
					// On failure, a held picture drag dialog is closed and cleared before the
					// server message is shown.
					if(mDragDialog != null){
						mDragDialog.close();
						mDragDialog = null;
					}
					NoticeDialog dialog = new NoticeDialog(RegisterActivity.this);
					dialog.showDialog((String) map.get("msg"));
				}

				break;
			case 1024:
				LoadingDialog.closeDialog();
				map = HttpConnectResult.getResult(msg.getData());
				// Success stores the mobile, login type 0, the login flag, country flag and code,
				// and the trimmed password under "<full mobile>LOGIN_PASSWORD". Email is only
				// overwritten when the response has a non-empty value.
				if("00".equals(map.get("code"))) {
					PreferencesUtils.putString(this, "LOGIN_MOBILE", UserInfo.getInfo().getMobile());
					PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
					PreferencesUtils.putBoolean(this, "LOGIN_FLAG", true);
					PreferencesUtils.putString(this, "LOGIN_COUNTRY_FLAG_1", codeFlagId);
					PreferencesUtils.putString(this, "LOGIN_COUNTRY_CODE", UserInfo.getInfo().getCountryCode());
					PreferencesUtils.putString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD",
							et_password.getText().toString().trim());
					Map<String, String> data = (Map<String, String>) map.get("data");
					UserInfo.getInfo().setMd5Key(data.get("md5Key"));
					UserInfo.getInfo().setUserId(data.get("userId"));
					if(!StringUtil.isEmpty(data.get("email"))) {
						UserInfo.getInfo().setEmail(data.get("email"));
					}
					// The new user id becomes the Branch identity before the event is logged.
					// finish then removes this screen, so Back does not return to it.
					Branch.getInstance().setIdentity(UserInfo.getInfo().getUserId());
					BranchUtil.setEvent(this, "Login_password_set");
					startActivity(new Intent(RegisterActivity.this, OpenAccountBaseInfoAddressActivity.class));
					finish();
				} else {
					NoticeDialog dialog = new NoticeDialog(RegisterActivity.this);
					dialog.showDialog((String) map.get("msg"));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 展示发送短信dialog
	 */
	private void showSendMessageDialog() {
		// The dialog is addressed to the full number with country code; its result comes back
		// through onDialog with tag 1038.
		new VerificationCodeDialog(this, this).showDialog(UserInfo.getInfo()
				.getMobileWithCountryCode(), "1", 1);
	}

	@Override
	public void onDialog(Message msg) {
		switch(msg.what) {
			case 1038: // 短信interaction
				// DATA_TYPE 1 starts a new send-code request. Any other value carries the entered
				// code in DATA_CODE, and register runs only when that code is non-empty.
				btn_sure.setClickable(true);
				if(msg.getData() != null) {
					int state = msg.getData().getInt("DATA_TYPE", 0);
					if(1 == state) {
						LogUtil.log("DIALOG_SEND_MESSAGE_FINISH");
						sendMessage();
					} else {
						String key = msg.getData().getString("DATA_CODE");
						// Keeps the previous uniqueId unless the dialog supplies a non-empty one.
						uniqueId = StringUtil.isEmpty(msg.getData().getString("DATA_UNIQUEID")) ? uniqueId : msg.getData().getString("DATA_UNIQUEID");
						if(!StringUtil.isEmpty(key)) {
							register(key);
						}
					}
				}

				break;
			case 1034:
				// After applying the picked code, setButtonClick runs again so the "86" mobile
				// rule in isCanNext is re-evaluated against the new code.
				setClickable(layout_country);
				if(msg.getData() != null && msg.getData().size() > 0){
					String countryCode = msg.getData().getString("DATA_NUMBER", "");
					String countryCodeFlagId = msg.getData().getString("DATA_CODE", "");
					this.codeFlagId = countryCodeFlagId;
					this.countryCode = countryCode;
					countryCodeFlag = true;
					tv_country.setText("+" + countryCode);
					img_country.setImageResource(msg.getData().getInt("DATA_PATH"));
					img_country.setVisibility(View.VISIBLE);
				}
				setButtonClick();
				break;
			default:
				break;
		}
	}

	/**
	 * 注册
	 */
	private void register(String key) {
		// The code is sent with a leading "+", the password trimmed and the invitation text
		// untrimmed, and it is sent even when the invitation field is hidden. The reply is handled
		// under tag 1024 in onPostGet.
		LoadingDialog.showDialog(RegisterActivity.this);
		HttpConnect.register("+" + UserInfo.getInfo().getCountryCode(),
				UserInfo.getInfo().getMobileWithCountryCode(), et_password
						.getText().toString().trim(), key, uniqueId, et_code.getText()
						.toString(), RegisterActivity.this,
				1024);
	}
}
