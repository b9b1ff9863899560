/*
 * Screen for adding a saved account entry (note, address, chain and currency) or, when the intent
 * carries DATA_TYPE_1 = 2, editing an existing one. The chosen currency decides which chain names
 * setLinkArray offers. The address can be typed or filled from ScanActivity. On confirm, isCanNext
 * validates the fields and a trade-password dialog collects a password, which is checked on the
 * server. Only after that check succeeds does goNext send the add or edit request. Dialog choices
 * come back through onDialog and network replies through onPostGet, both keyed on Message.what.
 * Both of them re-enable btn_sure, which onClick disables.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.ClickItem;
import com.dalrevex.cash.datas.OpenAccountInfo;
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
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.ui.dialogs.TradePasswordDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Description: 添加、修改常用账户信息页
 */
public class CommonAddActivity extends BaseActivity implements OnHttpConnectListener,
		OnDialogListener, OnItemClickListener {
	
	InputItemLayout item_address;
	InputItemLayout item_name;
	LinearLayout layout_24;
	TextItemLayout item_type;
	CheckBox cb_24;
	TextView tv_24;
	TextItemLayout item_link;
	ScrollView scroll_parent;
	Button btn_sure;

	/**
	 * Currency names offered in the currency picker; indexes chosen in that picker are read back
	 * from this same list.
	 */
	List<String> typeArray;
	/**
	 * Chain names for the current currency, replaced by setLinkArray whenever the currency
	 * changes.
	 */
	List<String> linkArray;

	//2=修改
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_add);

		showActionLeft();

		// Without extras, type stays 0 (add mode). So type can only be 2 when extras exist, which
		// the edit-mode code later relies on.
		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE_1",0);
		}

		if(type == 2) {
			setTitle(LanguageReadUtil.getString(this, "common_address_edit"));
		}else {
			setTitle(LanguageReadUtil.getString(this, "common_address_add"));
		}

		scroll_parent = findViewById(R.id.scroll_activity_common_parent);
		item_address = findViewById(R.id.item_activity_common_address);

		item_type = findViewById(R.id.item_activity_common_currency);
		// Taps on the currency field reach onItemClick with the SCOPE flag.
		item_type.setTextOnClick(ClickItem.ClickViewFlag.SCOPE, this);

		btn_sure = findViewById(R.id.btn_activity_common_sure);
		item_link = findViewById(R.id.item_activity_common_link_name);
		item_name = findViewById(R.id.item_activity_common_name);
		layout_24 = findViewById(R.id.layout24Hours);
		tv_24 = findViewById(R.id.tv24HoursNotice);
		tv_24.setText(LanguageReadUtil.getString(this,"common_address_24hour"));
		cb_24 = findViewById(R.id.cb24hours);
		// Unchecking the 24-hour box opens a notice dialog with flag 1066. When onDialog receives
		// a 1031 message carrying that flag, it checks the box again.
		cb_24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked) {
					new NoticeDialog(CommonAddActivity.this,
							1066,
							CommonAddActivity.this).showDialog(LanguageReadUtil.getString(CommonAddActivity.this,
							"common_address_24hour_tips1"),
							LanguageReadUtil.getString(CommonAddActivity.this,"universal_cancel"),
							LanguageReadUtil.getString(CommonAddActivity.this,"universal_confirm"));
				}
			}
		});

		setInitText();

		// On a fresh start the list is always null here. The comma-separated supported currencies
		// from UserInfo are used when present, for example "A,B" gives [A, B]; otherwise the
		// resource array is used.
		if(typeArray == null || typeArray.isEmpty()) {
			String[] array = getResources().getStringArray(R.array.common_coin_name);
			typeArray = Arrays.asList(!StringUtil.isEmpty(UserInfo.getInfo().getSupportCurrency())
					?UserInfo.getInfo().getSupportCurrency().split(","):array);
		}
		// Assumes the list has at least one entry. The first currency is the default and its chain
		// list is loaded immediately after.
		item_type.setTextShow(typeArray.get(0));

		setLinkArray(typeArray.get(0));

		item_name.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(!StringUtil.isEmpty(s.toString())) {
					item_name.showCorrectly();
				}else {
					item_name.showCorrectly();
				}
			}
		});

		item_address.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(!StringUtil.isEmpty(s.toString())) {
					//地址有输入时清除链名称的错误提示
					item_address.showCorrectly();
					item_link.hintError();
				}else {
					item_address.hintCorrectly();
				}
			}
		});
		// If the camera permission is already granted, the scanner starts at once. Otherwise
		// checkPermissions has just requested it, and the scan is started from
		// onRequestPermissionsResult instead.
		item_address.setImgIconOnClickLister(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(checkPermissions()) {
					startActivityForResult(new Intent().setClass(CommonAddActivity.this, ScanActivity.class), 1048);
				}else {
					v.setClickable(true);
				}
			}
		});

		btn_sure.setOnClickListener(this);
		// Runs after setLinkArray so that linkArray is already filled when initView decides
		// whether the chain field is selectable.
		initView();
		// Edit mode locks chain, currency and address and hides the 24-hour option.
		// editCommonAccount does not send that option anyway.
		if(type == 2) {
			//禁止修改地址、链名称、币种
			item_link.getTextView().setEnabled(false);
			item_link.setIconShow(View.GONE);

			item_type.getTextView().setEnabled(false);
			item_type.setIconShow(View.GONE);

			item_address.getEditView().setEnabled(false);
			item_address.setImgIconVisibility(View.GONE);
			layout_24.setVisibility(View.GONE);
		}
	}

	private void setInitText() {
		item_link.setTextHint(LanguageReadUtil.getString(CommonAddActivity.this,"charge_chain_name"));
		item_name.setHint(LanguageReadUtil.getString(CommonAddActivity.this,"common_address_note_optional"));
		item_name.setTitle(LanguageReadUtil.getString(CommonAddActivity.this,"common_address_note_optional_1"));
		item_address.setHint(LanguageReadUtil.getString(CommonAddActivity.this,"charge_address"));
		item_type.setTextHint(LanguageReadUtil.getString(CommonAddActivity.this,"common_coin_name"));
		btn_sure.setText(LanguageReadUtil.getString(CommonAddActivity.this,"universal_next_step"));
	}

	/**
	 * 检测相机是否断授权，及是否获取
	 */
	private boolean checkPermissions() {
		// Below API 23 there are no runtime permissions, so the method returns true. When it
		// returns false, a request with code 1044 is already pending.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
						!= PackageManager.PERMISSION_GRANTED) {
			//请求相机权限
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1044);
			return false;
		}else {
			return true;
		}
	}

	/**
	 * 所有权限请求方法的回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1044:
				// The scan icon is re-enabled whatever the outcome. The permission state is then
				// read again directly rather than taken from grantResults.
				item_address.setImgIconClickable(true);
				//CAMERA
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
						ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED) {
					startActivityForResult(new Intent().setClass(CommonAddActivity.this, ScanActivity.class), 1048);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1048:
				//扫描结果通过点击事件的回传
				item_address.setImgIconClickable(true);
				if(resultCode == RESULT_OK && data != null && data.getExtras() != null) {
					// Puts the scanned text into the address field and moves the cursor to its
					// end. A cancelled scan or a result without extras leaves the field unchanged.
					item_address.setEditText(data.getExtras().getString("SCAN_CODE_RESULT"));
					item_address.setSelection(item_address.getEditText().length());
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/* 默认初始化显示 */
	private void initView() {	
		// With no chain names, the chain is fixed to "ETH/ERC20" and cannot be changed by tapping.
		if(linkArray != null && !linkArray.isEmpty()){
			//有链名称列表时可点击选择
			item_link.setIconShow(View.VISIBLE);
			item_link.setTextOnClick(ClickItem.ClickViewFlag.TYPE, this);
		}else {
			//没有设置非可点击状态
			item_link.setIconShow(View.GONE);
			item_link.setTextShow("ETH/ERC20");
		}

			if(type == 2) {
				// Safe to read extras here because type 2 is only set when extras exist.
				// setLinkArray runs after the chain text is set, so an edited chain not in that
				// currency's list is cleared.
				item_name.setEditText(Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_NAME", "")));
				item_link.setTextShow(getIntent().getExtras().getString("DATA_TYPE", ""));
				item_type.setTextShow(getIntent().getExtras().getString("DATA_CURRENCY", ""));
				setLinkArray(getIntent().getExtras().getString("DATA_CURRENCY", ""));
				item_address.setEditText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
			}
	}

	/**
	 * 验证是否可以进入下一步
	 */
	private boolean isCanNext() {
		
		// Checks run in order (currency, address, chain). The first field that fails is marked in
		// error and the method stops there.
		if(!item_type.isFlag()) {
			item_type.setError();
			return false;
		}
		
		if (!item_address.isFlag()) {
			item_address.setError();
			return false;
		}
		
		if (!item_link.isFlag()) {
			item_link.setError();
			return false;
		}
		//ETH链地址以0x开头，Tron链地址以T开头
		if (item_link.getTextShow().startsWith("ETH")) {
			if (!item_address.getEditText().startsWith("0x")) {
				item_link.setError(LanguageReadUtil.getString(this,"common_address_link_error"));
				return false;
			}
		}else if (item_link.getTextShow().startsWith("Tron")) {
			if (!item_address.getEditText().startsWith("T")) {
				item_link.setError(LanguageReadUtil.getString(this,"common_address_link_error"));
				return false;
			}
		}
		
		return true;
	}
	
	/** 按钮点击事件  */
	@Override
	public void onClick(View view){
		// Disabled to stop repeated taps. It is re-enabled here on failed validation, or later by
		// the dialog and network callbacks.
		view.setClickable(false);

		Util.keyboardHide(this, view);
		
		switch (view.getId()) {			
		case R.id.btn_activity_common_sure://确定
			if(isCanNext()) {
				new TradePasswordDialog(this, this).showDialog("4");
			}else {
				view.setClickable(true);
			}
			break;
		default:
			super.onClick(view);
			break;
		}
	}
	
	/**
	 * 验证交易密码
	 */
	private void verifyTradePassword(String password) {
		LoadingDialog.showDialog(this);
		// The reply arrives in onPostGet under 1024, where a "00" code continues to goNext.
		HttpConnect.checkTradePassword(UserInfo.getInfo().getMobileWithCountryCode(), password, this, 1024);
	}

	/**
	 * 检测是否需要身份认证，短信验证
	 */
	private void getNeedMsg() {
		LoadingDialog.showDialog(this);
		// The reply arrives in onPostGet under 1052, which decides which verification screen comes
		// next.
		HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1052);
	}

	private void getFaceId(String mobile, String code) {
		LoadingDialog.showDialog(this);
		// The reply arrives in onPostGet under 1062.
		HttpConnect.getFaceId(mobile, code, this, 1062);
	}

	/**
	 * The parameter is a currency name and shadows the mode field type. "USDC" in any letter case
	 * selects the USDC chain list; every other currency gets the general list. Both lists from
	 * UserInfo must be non-null.
	 */
	private void setLinkArray(String type) {
		LogUtil.log("setLinkArray:currencyType="+type);
		if("USDC".equalsIgnoreCase(type)) {
			LogUtil.log("setLinkArray:getUsdcLinkArr="+"USDC");
			linkArray = UserInfo.getInfo().getUsdcLinkArr();
		}else {
			linkArray = UserInfo.getInfo().getLinkArr();
		}

		// A chain name not found in the new list is cleared so the user has to pick again. An
		// empty list keeps the current text.
		if(!StringUtil.isEmpty(item_link.getTextShow())) {
			if(!linkArray.isEmpty() && !linkArray.contains(item_link.getTextShow())) {
				item_link.setTextShow("");
			}
		}
	}

	/** 通知点击事件 */
	@Override
	public void onDialog(Message msg) {
		// The meaning of DIALOG_FLAG depends on msg.what. For example, 1026 is a forced-logout
		// notice under 1028 but the currency picker under 1037.
		switch (msg.what) {
		// Flags 1067 (the success notice) and 1028 simply close this screen. Flag 1026 opens login
		// and flag 1027 clears login data and opens BeginActivity; both close the tracked
		// activities.
		case 1028://只有一个button,点击跳回(close)
			if(1067 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				finish();
			}else if (1028 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				finish();
			}else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1027 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1037://底部弹框点击
			if(item_link != null){
				item_link.setTextClickable(true);
			}
			if(item_type != null){
				item_type.setTextClickable(true);
			}
			// Flag 1026 comes from the currency picker. The chosen index is looked up in
			// typeArray, and the chain list is reloaded for that currency.
			if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				item_type.setTextClickable(true);

				if(msg.getData() != null && msg.getData().size() > 0) {
					item_type.setTextShow(typeArray.get(msg.getData().getInt("DATA_NUMBER")));
					setLinkArray(typeArray.get(msg.getData().getInt("DATA_NUMBER")));
				}
			}else if(1024 == msg.getData().getInt("DIALOG_FLAG", 0)){
				item_link.setTextClickable(true);

				if(msg.getData() != null && msg.getData().size() > 0) {
					item_link.setTextShow(linkArray.get(msg.getData().getInt("DATA_NUMBER")));
				}
			}
			break;
		// An entered password is not trusted locally; it is sent to the server, and only a
		// successful check continues to the add or edit request.
		case 1065://交易密码输入
			if(btn_sure != null){
				btn_sure.setClickable(true);
			}
			Util.keyboardHide(this, btn_sure);
			//交易密码的确认，需要调用一次接口判断
			if(msg.getData() != null && !msg.getData().isEmpty()) {
				//交易密码
				verifyTradePassword(msg.getData().getString("DATA_CODE"));
			}
			break;
		// Forgot-password first asks the server which extra verification is needed before leaving
		// this screen.
		case 1064://交易密码框上原有的点击忘记密码
			//点击忘记密码
			if(btn_sure != null){
				btn_sure.setClickable(true);
			}
			Util.keyboardHide(this, btn_sure);
			//首先检测是否需要短信安全确认
			getNeedMsg();
			break;
		case 1031:
			if(btn_sure != null){
				btn_sure.setClickable(true);
			}
			if(1066 == msg.getData().getInt("DIALOG_FLAG", 0)){
				cb_24.setChecked(true);
			}
			break;
		}
	}

	/* 成功返回 */
	@Override
	public void onPostGet(Message msg) {
		// Replies that arrive after the screen has started finishing are ignored, so no dialog is
		// shown on a dead activity.
		if (!isFinishing() && !isDestroyed()) {
			switch (msg.what) {
			case 1024://交易密码检测
				btn_sure.setClickable(true);
				LoadingDialog.closeDialog();
				Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
				if("00".equals(map.get("code"))){
					goNext();
				}else if("98".equals(map.get("code"))){//重新登录提示
					// The shared MyApplication flag keeps more than one re-login or forced-offline
					// notice from being shown at the same time.
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
					}
				}else if("99".equals(map.get("code"))){//强制下线
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
					}
				}else{
					// Shows the server's message, or a generic connection error when the message
					// is empty.
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg"))?LanguageReadUtil.getString(this,"http_connect_connect_error"):(String)map.get("msg"));
				}
				break;
			// The success notice uses flag 1067. Closing it comes back through onDialog case 1028,
			// which finishes the screen.
			case 1026://添加、修改
				btn_sure.setClickable(true);
				LoadingDialog.closeDialog();
				Map<String, Object> map3 = HttpConnectResult.getResult(msg.getData());
				if("00".equals(map3.get("code"))){
					if(type == 2) {
						new NoticeDialog(this, 1067, this).showSuccessDialog(LanguageReadUtil.getString(this,"card_change_success"));
					}else {
						new NoticeDialog(this, 1067, this).showSuccessDialog(LanguageReadUtil.getString(this,"withdraw_add_account_success"));
					}
				}else if("98".equals(map3.get("code"))){//重新登录提示
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_again"));
					}
				}else if("99".equals(map3.get("code"))){//强制下线
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this,"http_connect_login_other"));
					}
				}else{
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map3.get("msg"))?LanguageReadUtil.getString(CommonAddActivity.this,"http_connect_connect_error"):(String)map3.get("msg"));
				}
				break;
			// btn_sure is not re-enabled here because this request comes from the forgot-password
			// path, which re-enabled it already.
			case 1052:
				LoadingDialog.closeDialog();
				Map<String, Object> map2 = HttpConnectResult.getResult(msg.getData());
				if("00".equals(map2.get("code"))){

					Map<String, Object> geMap = (Map<String, Object>)map2.get("data");
					// needMsg "1" leads to SMS verification. Otherwise needPassport "1" leads to
					// passport verification for user type "1" and to face verification for other
					// users. With neither flag set, the user goes straight to setting a new trade
					// password, taking DATA_CODE from this screen's intent. Every navigating
					// branch closes this screen.
					if("1".equals(geMap.get("needMsg"))) {
						startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 4));//短信安全确认
						finish();
					}else if(geMap != null && geMap.get("needPassport") != null
							&& !StringUtil.isEmpty((String)geMap.get("needPassport"))
							&& "1".equals(geMap.get("needPassport"))) {
						if("1".equals(UserInfo.getInfo().getUserType())) {
							startActivity(new Intent().setClass(this, VerifyPassportActivity.class).putExtra("DATA_TYPE", 4));//护照安全确认
							finish();
						}else {
							//人脸
							getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
						}
					}else {
						startActivity(new Intent().setClass(this, SetTradePasswordActivity.class).putExtra("DATA_CODE", getIntent().getExtras() != null ? getIntent().getExtras().getString("DATA_CODE", "") : "").putExtra("DATA_NUMBER", ""));
						finish();
					}
				}else{
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map2.get("msg"))?LanguageReadUtil.getString(CommonAddActivity.this,"http_connect_connect_error"):(String)map2.get("msg"));
				}
				break;
			case 1062:
				LoadingDialog.closeDialog();
				Map<String, Object> map4 = HttpConnectResult.getResult(msg.getData());

				if("00".equals(map4.get("code"))){
					Map<String, String> stringMap = (Map<String, String>)map4.get("data");
					// The face ID is stored in the shared OpenAccountInfo before
					// FaceSafeVerifyActivity is opened.
					OpenAccountInfo.getInfo().setFaceId(stringMap.get("faceId"));

					startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
							.putExtra("DATA_TYPE", 3));
					finish();
				}else{
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map4.get("msg"))?LanguageReadUtil.getString(CommonAddActivity.this,"http_connect_connect_error"):(String)map4.get("msg"));
				}
				break;
			}
		}
	}

	private void goNext() {
		// Called only after a successful password check. Mode 2 edits the existing entry; any
		// other mode adds a new one.
		if(type == 2) {
			editCommonAccount();
		}else {
			addCommonAccount();
		}
	}

	/*
     * 添加常用账户
     */
	private void addCommonAccount() {
		LoadingDialog.showDialog(this);
		// The 24-hour checkbox is sent as "1" when checked and "0" otherwise. The reply comes back
		// under 1026.
		HttpConnect.addCommonAccount(UserInfo.getInfo().getMobileWithCountryCode(),
				item_name.getEditText() ,
				item_address.getEditText(),
				item_link.getTextShow(),
				item_type.getTextShow(),
				cb_24.isChecked()?"1":"0",
				this, 1026);
	}

	/*
	 * 修改常用账户
	 */
	private void editCommonAccount() {
		LoadingDialog.showDialog(this);
		// The entry is identified by DATA_id from the intent. The reply uses the same 1026
		// handling as an add.
		HttpConnect.editCommonAccount(UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_id") ,
				item_name.getEditText(),
				item_address.getEditText(),
				item_link.getTextShow(),
				item_type.getTextShow(),
				this, 1026);
	}

	/** 点击事件，此处是Dialog的列表选择点击事件 */
	@Override
	public void onItemClick(ClickItem clickItem) {
		switch (clickItem.clickViewFlag) {
		case SCOPE:
			// A fallback only, because onCreate normally fills typeArray. It builds a list of
			// translated names from resource keys.
			if(typeArray == null || typeArray.isEmpty()) {//默认值
				String[] transferTypeName = getResources().getStringArray(R.array.transfer_type_name);
				typeArray = new ArrayList<>();
				for (String s : transferTypeName) {
					typeArray.add(LanguageReadUtil.getString(CommonAddActivity.this, s));
				}
			}
			
			Util.keyboardHide(this, item_type);			
			// Flag 1026 sends the picked index back to onDialog case 1037, which applies it to the
			// currency field.
			new SimpleDialog(this, 1026, typeArray, this).showDialog(item_type.getTextHint());
			break;
		case TYPE:
			Util.keyboardHide(this, item_link);
			// Flag 1024 sends the picked index back to onDialog case 1037, which applies it to the
			// chain field.
			new SimpleDialog(this, 1024, linkArray, this).showDialog(item_link.getTextHint());
			break;			
		default:
			break;
		}
	}
	
}
