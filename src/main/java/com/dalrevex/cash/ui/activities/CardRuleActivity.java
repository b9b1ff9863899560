/*
 * Fetches the card trade rules once on creation and shows one rule group, plus a notice row when
 * there is one. The response's tradeRuleList holds the groups. showType 1, the default, shows the
 * group at index 1 and offers a right action that opens a second instance with showType 2, which
 * shows the group at index 0. A non-empty "tips" value shows the notice row, and clicking it opens
 * the full notice text. Session-expiry codes raise a notice whose confirmation, through onDialog,
 * leads to LoginActivity or BeginActivity.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CardRuleAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.NoticeLeftDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardRuleActivity extends BaseActivity implements OnHttpConnectListener,OnDialogListener{
	LinearLayout layout_parent,layout_notice;
	TextView tv_notice;
	/**
	 * Holds 1 or 2, read from the DATA_TYPE extra, and picks which rule group is shown.
	 */
	int showType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_rule);
		setTitle(LanguageReadUtil.getString(this, "card_rule"));
		showActionLeft();
		if (getIntent().getExtras() != null) showType = getIntent().getExtras().getInt("DATA_TYPE", 1);
		layout_parent = (LinearLayout)findViewById(R.id.layout_card_rule_parent);
		layout_notice = (LinearLayout)findViewById(R.id.layout_card_rule_notice);
		tv_notice = (TextView)findViewById(R.id.tv_card_rule_notice);
		layout_notice.setOnClickListener(this);
		// Only the type 1 screen gets the right action, so the type 2 screen opened from it cannot
		// open another one.
		if (showType == 1) showActionRight(R.drawable.card_rules);
		getAccount();
	}
	
	/**
	 * 添加view
	 */
	private void addView(String name, List<Map> mList){
		// Each call appends one titled block to layout_parent. The list gets no adapter when the
		// group has no rules.
		View v = LayoutInflater.from(this).inflate(R.layout.item_card_rule_list, null);
		TextView title = (TextView)v.findViewById(R.id.tv_item_card_rule_title);
		title.setText(name);
		ListView list = (ListView)v.findViewById(R.id.list_item_card_rule_container);
		if (mList != null && mList.size() > 0) list.setAdapter(new CardRuleAdapter(this, mList));
		layout_parent.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * 加载文字
	 */
	public void setText(ListView listView, List<Map> mList){
		if (mList != null && mList.size() > 0) listView.setAdapter(new CardRuleAdapter(this, mList));
	}
	
	/**
	 * 获取卡规则
	 */
	private void getAccount(){
		LoadingDialog.showDialog(this);
		HttpConnect.cardGetRule(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}
	
	@Override
	public void onClick(View v) {
		// The view is disabled while its click is handled; the two handled cases enable it again.
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.layout_card_rule_notice: //notice
			NoticeLeftDialog mNoticeDialog = new NoticeLeftDialog(this);
			// "[XX]" markers in the localized text become line breaks.
			mNoticeDialog.showDialog(LanguageReadUtil.getString(this, "card_rule_notice_dialog").replace("[XX]", "\n"));
			v.setClickable(true);
			break;
		case R.id.img_action_right: //show the other rule list
			startActivity(new Intent(this, CardRuleActivity.class).putExtra("DATA_TYPE", 2));
			v.setClickable(true);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		switch (msg.what) {
		case 1024: //get card rule
			LoadingDialog.closeDialog();
			Map<String, Object> map2 = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(map2.get("code"))) {
				Map<String, Object> lData = (Map<String, Object>) map2.get("data");
				// A null or empty tips value hides the notice row.
				if (lData.get("tips") != null && !StringUtil.isEmpty((String)lData.get("tips"))){
					layout_notice.setVisibility(View.VISIBLE);
					tv_notice.setText((String)lData.get("tips"));
				}
				else{
					layout_notice.setVisibility(View.GONE);
				}
				if (lData.get("tradeRuleList") != null && ((List)lData.get("tradeRuleList")).size() > 0){
					// If the list holds fewer groups than the index asked for, or an entry has the
					// wrong type, the exception is swallowed and no group is shown. For example, a
					// single-group list on the type 1 screen shows nothing.
					try {
						if (showType == 1){
							Map map = ((List<Map>)lData.get("tradeRuleList")).get(1);
							addView((String)map.get("name"),(List<Map>)map.get("tradeRuleList"));
						}
						else{
							Map map = ((List<Map>)lData.get("tradeRuleList")).get(0);
							addView((String)map.get("name"),(List<Map>)map.get("tradeRuleList"));
						}
					} catch (Exception e) {
					}
				}
			} else if ("98".equals(map2.get("code"))){//二次登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					NoticeDialog mNoticeDialog = new NoticeDialog(this, 1027, this);
					mNoticeDialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
				}
			} else if ("99".equals(map2.get("code"))){ //顶号
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					NoticeDialog mNoticeDialog = new NoticeDialog(this, 1026, this);
					mNoticeDialog.showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
				}
			} else {
				// Any other code shows the server message, or a generic error when the message is
				// empty.
				NoticeDialog mNoticeDialog = new NoticeDialog(this);
				mNoticeDialog.showDialog(StringUtil.isEmpty((String) map2.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map2.get("msg"));
			}
			break;
		}
	}
	
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1028:
			// Confirming flag 1026 opens LoginActivity; flag 1027 also calls LoginOutUtil.clean
			// and opens BeginActivity. Both close the tracked activities and finish this one.
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();
			} else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				this.finish();
			}
			break;
		}
	}
}
