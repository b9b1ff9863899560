/*
 * Shows the result of a report-lost or remove-lost request, driven only by the extras
 * CardStatusActivity puts in its intent. initView reads DATA_TYPE to choose the texts, and
 * DATA_TYPE_1 with DATA_BANK_NAME to choose the icon. The confirm button finishes the screen and
 * closes ActivityManager's deal list, and onDialog handles the same relogin and logout messages as
 * the status screen.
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
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡状态修改结果 Activity
 */
public class CardStatusSuccessActivity extends BaseDealActivity implements
		OnDialogListener {
	/**
	 * A value of 1 means a removed loss; 0 or any other value shows the lost result.
	 */
	int type = 0;
	ImageView img_status;
	TextView tv_status, tv_status_notice;
	Button btn_sure;
	List<Integer> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_status_success);
		showActionLeft();
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		img_status = (ImageView) findViewById(R.id.img_activity_mastercard_status_success);
		tv_status = (TextView) findViewById(R.id.tv_activity_mastercard_status_success);
		tv_status_notice = (TextView) findViewById(R.id.tv_activity_mastercard_status_success_notice);
		btn_sure = (Button) findViewById(R.id.btn_activity_mastercard_status_success);
		btn_sure.setText(LanguageReadUtil.getString(this, "universal_sure"));
		btn_sure.setOnClickListener(this);
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with extras, as CardStatusActivity does.
		type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		if (type == 1) {// 解挂
			// Missing extras fall back to defaults: DATA_TYPE_1 "1" picks the non-type-2 icon, and
			// DATA_BANK_NAME "Unioncash" picks the Unioncash icon for a type 2 card.
			if ("2".equals(getIntent().getExtras().getString("DATA_TYPE_1", "1"))){// 类型2卡解挂图标
				if ("Unioncash".equals(getIntent().getExtras().getString("DATA_BANK_NAME", "Unioncash"))) {// Unioncash
					img_status.setImageResource(R.drawable.card_status_unlock_p);
				}else {
					img_status.setImageResource(R.drawable.card_status_unlock_paytend);
				}
			}else {
				img_status.setImageResource(R.drawable.card_status_unlock);
			}
			tv_status_notice.setText(LanguageReadUtil.getString(this,
					"card_status_success_remove_lost_notice"));
			tv_status.setText(LanguageReadUtil.getString(this,
					"card_status_success_remove_lost"));
		} else {// 挂失
			// The icon choice matches the lost state in CardStatusActivity, so both screens show
			// the same image for a lost card.
			if ("2".equals(getIntent().getExtras().getString("DATA_TYPE_1", "1"))){// 类型2卡挂失图标
				if("Unioncash".equals(getIntent().getExtras().getString("DATA_BANK_NAME", "Unioncash"))) {// Unioncash
					img_status.setImageResource(R.drawable.card_status_lost_p);
				}else {
					img_status.setImageResource(R.drawable.card_paytend_lock);
				}
			}else {
				img_status.setImageResource(R.drawable.card_status_lost);
			}
			tv_status_notice.setText(LanguageReadUtil.getString(this,
					"card_status_success_lost_notice"));
			tv_status.setText(LanguageReadUtil.getString(this,
					"card_status_success_lost"));
		}
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from ActivityManager's deal list before the base class tears it
		// down.
		ActivityManager.getInstance().removeDealActivity(CardStatusSuccessActivity.this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
			case R.id.btn_activity_mastercard_status_success:// 完成按钮

				// The screen finishes first, then ActivityManager closes the deal list; the
				// disabled button is never re-enabled because onResume here only calls the base
				// class.
				finish();
				ActivityManager.getInstance().closeDealList();

				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDialog(Message msg) {
		// Only message 1028 is handled; a DIALOG_FLAG other than 1026 or 1027, or a missing one
		// read as 0, does nothing.
		if (msg.what == 1028) {
			if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {// 重新登录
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
