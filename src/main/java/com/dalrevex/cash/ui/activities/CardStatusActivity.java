/*
 * Shows the status of the card currently selected in CardInfo (lost or normal) and offers the
 * matching card actions. onCreate looks up the views, sets the localized texts and then lets
 * initView read masterInfo to choose the icon, the status texts and the buttons to show. The PIN
 * lookup, report-lost and remove-lost actions first open TradePasswordActivity for a result, and
 * onActivityResult routes each OK result to CardLookPasswordActivity or CardStatusSuccessActivity.
 * Each tapped button is disabled in onClick and all four are re-enabled in onResume. masterInfo is
 * set once in initView and read by every click and result handler.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 卡状态 Activity
 */
public class CardStatusActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener {
	ImageView img_status;
	TextView tv_title_notice, tv_status, tv_status_notice;
	Button btn_lost, btn_remove, btn_look, btn_add;
	List<Integer> mList = new ArrayList<>();
	/**
	 * Selected card's map, set in initView; every handler below reads the card number, type,
	 * affiliation and channel from this same reference.
	 */
	Map<String, Object> masterInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_status);
		showActionLeft();
		// initWidget must run before setInitText and initView, because both write to the views it
		// looks up.
		initWidget();
		setInitText();
		initView();
	}

	/**
	 * 设置文字
	 */
	private void setInitText() {
		tv_title_notice.setText(LanguageReadUtil.getString(this,
				"card_status_notice"));
		// initView sets this text again in both of its branches, so the value set here is replaced
		// right away.
		tv_status_notice.setText(LanguageReadUtil.getString(this,
				"card_status_lost_notice"));
		btn_add.setText(LanguageReadUtil.getString(this, "card_status_add"));
		btn_look.setText(LanguageReadUtil.getString(this, "card_look_password_dialog_title"));
		btn_lost.setText(LanguageReadUtil.getString(this, "card_lost"));
		btn_remove.setText(LanguageReadUtil.getString(this, "card_remove"));
	}

	/**
	 * 初始化
	 */
	private void initView() {
		masterInfo = CardInfo.getInfo().getSelectItem();
		String cardNo = (String) masterInfo.get("intactCardNo");
		// Keeps the last four characters when the number is longer than three, e.g.
		// "6222020012345678" gives "5678"; a four-character value stays whole, and shorter or
		// empty values are used as they are.
		if (!StringUtil.isEmpty(cardNo) && cardNo.length() > 3) // 截取后4位卡号
			cardNo = cardNo.substring(cardNo.length() - 4);
		setTitle(LanguageReadUtil.getString(this, "card_status_end_number") + cardNo);
		// Any status other than "6", including a missing one, falls to the normal branch.
		if ("6".equals((String) masterInfo.get("status"))) {// 已挂失
			btn_add.setVisibility(View.VISIBLE);
			btn_remove.setVisibility(View.VISIBLE);
			btn_look.setVisibility(View.GONE);
			// The icon depends on card type and affiliation: type 2 with Unioncash, type 2 with
			// any other affiliation, and every other type each get their own image.
			if ("2".equals((String) masterInfo.get("cardType"))){// 类型2卡挂失图标
				if("Unioncash".equals(masterInfo.get("affiliation"))) {// Unioncash
					img_status.setImageResource(R.drawable.card_status_lost_p);
				}else {
					img_status.setImageResource(R.drawable.card_paytend_lock);
				}
			}else {
				img_status.setImageResource(R.drawable.card_status_lost);
			}
			tv_status_notice.setText(LanguageReadUtil.getString(this,
					"card_status_remove_lost_notice"));
			btn_lost.setVisibility(View.GONE);
			tv_status.setText(LanguageReadUtil.getString(this, "card_lost"));
		} else {// 正常
			// This is the opposite button set to the lost branch, so each state shows two of the
			// four actions.
			btn_remove.setVisibility(View.GONE);
			btn_add.setVisibility(View.GONE);
			btn_look.setVisibility(View.VISIBLE);
			btn_lost.setVisibility(View.VISIBLE);
			if ("2".equals((String) masterInfo.get("cardType"))){// 类型2卡正常图标
				if("Unioncash".equals(masterInfo.get("affiliation"))) {// Unioncash
					img_status.setImageResource(R.drawable.card_uc_p);
				}else {
					img_status.setImageResource(R.drawable.card_front_p);
				}
			}else {
				img_status.setImageResource(R.drawable.card_front_v);
			}
			tv_status_notice
					.setText(LanguageReadUtil.getString(this, "card_status_lost_notice"));
			tv_status.setText(LanguageReadUtil.getString(this, "card_status_normal"));
		}
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from ActivityManager's deal list before the base class tears it
		// down.
		ActivityManager.getInstance().removeDealActivity(CardStatusActivity.this);
		super.onDestroy();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		img_status = (ImageView) findViewById(R.id.img_activity_mastercard_status);
		tv_title_notice = (TextView) findViewById(R.id.tv_activity_card_status_notice);
		tv_status = (TextView) findViewById(R.id.tv_activity_mastercard_status);
		tv_status_notice = (TextView) findViewById(R.id.tv_activity_mastercard_status_notice);
		// All four buttons route their taps to this activity's onClick.
		btn_look = (Button) findViewById(R.id.btn_activity_mastercard_status_look_password);
		btn_look.setOnClickListener(this);
		btn_lost = (Button) findViewById(R.id.btn_activity_mastercard_status_lost);
		btn_remove = (Button) findViewById(R.id.btn_activity_mastercard_status_remove_lost);
		btn_lost.setOnClickListener(this);
		btn_remove.setOnClickListener(this);
		btn_add = (Button) findViewById(R.id.btn_activity_mastercard_status_add);
		btn_add.setOnClickListener(this);
	}

	@Override
	public void onPostGet(Message msg) {
		// Late callbacks arriving after the screen is closing are dropped, so they never touch its
		// views.
		if (isFinishing() || isDestroyed()) // 检查该页面是否已经销毁，销毁则结束方法
			return;

		switch (msg.what) {

		}
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled at once to block repeat taps while the next screen opens;
		// onResume turns all four buttons back on when the user returns.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.btn_activity_mastercard_status_look_password:// 查看PIN码
			// PIN lookup (DATA_TYPE 11) and report-lost (9) share request code 1070 and are told
			// apart in onActivityResult by the DATA_TYPE sent back, while remove-lost (10) uses
			// 1024.
			startActivityForResult(
					new Intent()
							.setClass(this, TradePasswordActivity.class)
							.putExtra("DATA_NUMBER",
									(String) masterInfo.get("intactCardNo"))
							.putExtra("DATA_TYPE", 11),
					1070);

			break;
		case R.id.btn_activity_mastercard_status_lost:// 卡挂失
			startActivityForResult(
					new Intent()
							.setClass(this, TradePasswordActivity.class)
							.putExtra("DATA_NUMBER",
									(String) masterInfo.get("intactCardNo"))
							.putExtra("DATA_TYPE", 9),
					1070);

			break;
		case R.id.btn_activity_mastercard_status_remove_lost:// 取消卡挂失
			startActivityForResult(
					new Intent()
							.setClass(this, TradePasswordActivity.class)
							.putExtra("DATA_NUMBER",
									(String) masterInfo.get("intactCardNo"))
							.putExtra("DATA_TYPE", 10),
					1024);

			break;
		case R.id.btn_activity_mastercard_status_add:// 卡重发
			// Balances default to empty strings, so a currency missing from the card's info list
			// is passed on as "".
			String balance = "";
			String amount = "";
			String amount_1 = "";
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> info = (List<Map<String, Object>>) masterInfo
					.get("info");
			// Entries are matched by currency: USDT fills balance, EUR fills amount and USDC fills
			// amount_1; if a currency appears twice the later entry wins, and any other currency
			// is ignored.
			for (Map<String, Object> map : info) {
				if ("USDT".equals(map.get("currency"))) {
					balance = (String) map.get("balance");
				} else  if ("EUR".equals(map.get("currency"))) {
					amount = (String) map.get("balance");
				} else if ("USDC".equals(map.get("currency")))
					amount_1 = (String) map.get("balance");
			}
			// Type 2 cards go to CardApplyAddressActivity and every other type to
			// CardAddPayActivity; both get the same extras with DATA_TYPE 2, and neither is
			// started for a result.
			if ("2".equals((String) masterInfo.get("cardType"))){// 类型2卡
				startActivity(new Intent()
						.setClass(this, CardApplyAddressActivity.class)
						.putExtra("DATA_ACCOUNT_NAME",
								(String) masterInfo.get("accountName"))
						.putExtra("DATA_ISSUE",
								(String) masterInfo.get("cardType"))
						.putExtra("DATA_balance", balance)
						.putExtra("DATA_amount", amount)
						.putExtra("DATA_AMOUNT_1", amount_1)
						.putExtra("DATA_NUMBER",
								(String) masterInfo.get("intactCardNo"))
						.putExtra("DATA_TYPE", 2));
			}else {
				startActivity(new Intent()
						.setClass(this, CardAddPayActivity.class)
						.putExtra("DATA_ACCOUNT_NAME",
								(String) masterInfo.get("accountName"))
						.putExtra("DATA_ISSUE",
								(String) masterInfo.get("cardType"))
						.putExtra("DATA_balance", balance)
						.putExtra("DATA_amount", amount)
						.putExtra("DATA_AMOUNT_1", amount_1)
						.putExtra("DATA_NUMBER",
								(String) masterInfo.get("intactCardNo"))
						.putExtra("DATA_TYPE", 2));
			}

			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For 1070, an OK result carrying DATA_TYPE 11 opens CardLookPasswordActivity with the
		// returned DATA_CODE and DATA_data; any other OK result, including one with no data, is
		// treated as a completed report-lost.
		if (requestCode == 1070) {
			if (resultCode == RESULT_OK) {
				if(data != null && data.getExtras() != null && 11 == data.getExtras()
						.getInt("DATA_TYPE", 0)) {
					Intent intent = new Intent();
					intent.setClass(this, CardLookPasswordActivity.class);
					intent.putExtra("DATA_CODE", data.getExtras().getString("DATA_CODE"));
					intent.putExtra("DATA_data", data.getExtras().getString("DATA_data"));
					intent.putExtra("DATA_NUMBER", (String) masterInfo.get("intactCardNo"));
					intent.putExtra("DATA_ISSUE", (String) masterInfo.get("cardChannel"));
					intent.putExtra("DATA_TYPE", (String) masterInfo.get("cardType"));
					startActivity(intent);
				} else {
					// Sets check 1 on the shared CardInfo, then passes DATA_TYPE 0 (lost result)
					// with the card type and affiliation so the result screen can pick its icon;
					// finish() drops this screen so its old status is not shown again on back.
					CardInfo.getInfo().setCheck(1);
					Intent intent = new Intent();
					intent.putExtra("DATA_TYPE", 0);
					intent.putExtra("DATA_TYPE_1", (String) masterInfo.get("cardType"));
					intent.putExtra("DATA_BANK_NAME", (String) masterInfo.get("affiliation"));
					intent.setClass(this, CardStatusSuccessActivity.class);
					startActivity(intent);
					finish();
				}
			}
		} else if (requestCode == 1024) {// 解挂成功
			// This is the same hand-off as the report-lost case, but DATA_TYPE 1 makes the result
			// screen show the removed loss.
			if (resultCode == RESULT_OK) {
				CardInfo.getInfo().setCheck(1);
				Intent intent = new Intent();
				intent.putExtra("DATA_TYPE", 1);
				intent.putExtra("DATA_TYPE_1", (String) masterInfo.get("cardType"));
				intent.putExtra("DATA_BANK_NAME", (String) masterInfo.get("affiliation"));
				intent.setClass(this, CardStatusSuccessActivity.class);
				startActivity(intent);
				finish();
			}
		} else if (requestCode == 1054) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.setClass(this, CardLookPasswordActivity.class);
				intent.putExtra("DATA_NUMBER", (String) masterInfo.get("intactCardNo"));
				intent.putExtra("DATA_ISSUE", (String) masterInfo.get("cardChannel"));
				intent.putExtra("DATA_TYPE", (String) masterInfo.get("cardType"));
				startActivity(intent);
			}
		} else {
			// Any other request code is left to the base class.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the buttons that onClick disabled; this also runs on first start, when they
		// are still enabled.
		btn_add.setEnabled(true);
		btn_add.setClickable(true);
		btn_look.setEnabled(true);
		btn_look.setClickable(true);
		btn_lost.setEnabled(true);
		btn_lost.setClickable(true);
		btn_remove.setEnabled(true);
		btn_remove.setClickable(true);
	}

	@Override
	public void onDialog(Message msg) {
		// Only message 1028 is handled; a DIALOG_FLAG other than 1026 or 1027, or none at all
		// (read as 0), does nothing.
		if (msg.what == 1028) {
			if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {// 重新登录
				// The login screen is started before ActivityManager's list is closed and this
				// screen finishes.
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1027 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {// 退出登录
				startActivity(new Intent().setClass(this, BeginActivity.class));
				// Only the logout path calls LoginOutUtil.clean, after BeginActivity has been
				// started.
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}

	}

}
