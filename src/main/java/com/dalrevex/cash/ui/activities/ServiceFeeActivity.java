package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevex.cash.adapters.FeeAdapter;
import com.dalrevex.cash.databinding.ActivityServiceFeeListBinding;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务费列表
 * The rows come from getservicefeelist, whose data is the list of fee maps FeeAdapter reads.
 */
public class ServiceFeeActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
	ActivityServiceFeeListBinding binding;
	FeeAdapter mAdapter;
	List<Map> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityServiceFeeListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setTitle(LanguageReadUtil.getString(this, "main_user_fee"));
		showActionLeft();
		// The rows are shown by the RecyclerView; the plain list is not used.
		binding.listActivityListContainer.setVisibility(View.GONE);
		binding.recyclerContainer.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new FeeAdapter(this, mList);
		binding.recyclerContainer.setAdapter(mAdapter);
		getFee();
	}

	/**
	 * 获取服务费
	 */
	private void getFee(){
		LoadingDialog.showDialog(this);
		HttpConnect.getServiceFee(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		switch (msg.what) {
		case 1024: //get service fee
			LoadingDialog.closeDialog();
			Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(map.get("code"))) {
				mList.clear();
				if (map.get("data") != null) {
					mList.addAll((List<Map>) map.get("data"));
				}
				mAdapter.notifyDataSetChanged();
			} else if ("98".equals(map.get("code"))){//二次登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
				}
			} else if ("99".equals(map.get("code"))){ //顶号
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
				}
			} else {
				new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map.get("msg"));
			}
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1028:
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
