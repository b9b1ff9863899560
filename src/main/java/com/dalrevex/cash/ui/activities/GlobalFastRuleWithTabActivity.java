/*
 * Fetches the global-fast limit rules once on creation and, on a "00" reply, builds tabs of
 * GlobalFastRuleFragment. Each fragment gets the whole response bundle plus DATA_TYPE_1, where 0
 * means bank and 1 means wallet. There are two tabs only when both limitList and walletLimitList
 * have entries; otherwise there is one, and its tab strip is hidden. Session codes "98" and "99"
 * show a single notice whose flag comes back through onDialog to send the user to BeginActivity or
 * LoginActivity.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.fragments.GlobalFastRuleFragment;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class GlobalFastRuleWithTabActivity extends BaseActivity implements  OnDialogListener, OnHttpConnectListener {

	FragmentTabHost myTabhost;
	/**
	 * Holds the response's limitList (bank limits); it is set only after a successful reply.
	 */
	List<Map> mapList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_records);
		setTitle(LanguageReadUtil.getString(this, "card_rule"));
		showActionLeft();
		// The loading dialog shown here is closed in onPostGet when reply 1024 arrives.
		checkSwift();
	}
	
	private void checkSwift(){
		LoadingDialog.showDialog(this);
		HttpConnect.getGlobalFastRule(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}
	
	private void initTabHost(Bundle data) {

        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		// Expects a "data" map holding limitList and walletLimitList. Either list may be missing
		// or empty.
		Map map = (Map<String, String>) HttpConnectResult.getResult(data).get("data");
		mapList = (List<Map>) map.get("limitList");
		List<Map> walletList = (List<Map>) map.get("walletLimitList");
		// 银行和钱包两类限额都有时才显示两个标签页
		int k = (walletList == null || walletList.isEmpty()) || (mapList == null || mapList.isEmpty()) ? 1 : 2;
		
        // Example: limitList has three entries and walletLimitList is empty, so k is 1. The only
        // tab is bank with DATA_TYPE_1 0, and the tab strip is hidden below.
        TabHost.TabSpec[] tabSpec = new TabHost.TabSpec[k];
        
        // With two tabs, index 0 is bank and index 1 is wallet. With one tab, it is bank when
        // limitList has entries and wallet otherwise. If both lists are empty, the single tab is
        // the bank tab.
        for (int i = 0; i < tabSpec.length; i++) {
            // The tab tag is the index as text; onTabChanged parses it back with Integer.valueOf
            // to find the selected label.
            tabSpec[i] = myTabhost.newTabSpec(String.valueOf(i));

            Bundle bundle = new Bundle();
			// Every tab receives a copy of the full response, so the fragment must pick its list
			// by DATA_TYPE_1.
			bundle.putAll(data);
			
			View view = null;
			if (i == 0 && ((mapList != null && !mapList.isEmpty()) || walletList == null || walletList.isEmpty())) {
				view = prepareTabView(this, LanguageReadUtil.getString(this, "global_fast_add_type_bank"), i);
				bundle.putInt("DATA_TYPE_1", i);
			}else if (i == 1 || (walletList != null && !walletList.isEmpty())){
				view = prepareTabView(this, LanguageReadUtil.getString(this, "global_fast_add_type_wallet"), i);
				// A lone wallet tab still sits at index 0 with tag "0", so it gets the selected
				// style, but DATA_TYPE_1 is fixed to 1.
				bundle.putInt("DATA_TYPE_1", 1);
			}
			
			tabSpec[i].setIndicator(view);
            
			
			myTabhost.addTab(tabSpec[i], GlobalFastRuleFragment.class, bundle);
            
            // Set again on each pass, but each listener is the same. It restyles every label: 16sp
            // bold black_19 for the selected tab and 14sp plain gray_8f for the rest.
            myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				
				@Override
				public void onTabChanged(String tabId) {
					for (int j = 0; j < myTabhost.getTabWidget().getChildCount(); j++) {
						TextView textView = (TextView) myTabhost.getTabWidget().getChildTabViewAt(j).findViewById(R.id.tv_tab_trade_records_label_name);
						if (j == Integer.valueOf(tabId)) {
							textView.setTextSize(16);
							textView.getPaint().setFakeBoldText(true);
							textView.setTextColor(getResources().getColor(R.color.black_19));
						}else {
							textView.setTextSize(14);
							textView.getPaint().setFakeBoldText(false);
							textView.setTextColor(getResources().getColor(R.color.gray_8f));
						}
					}
				}
			});
        }
        // With one tab there is nothing to switch, so the strip is hidden and only the content
        // shows.
        if (1 == tabSpec.length) {
			myTabhost.getTabWidget().setVisibility(View.GONE);
		}
    }

    
    private View prepareTabView(Context context, String labelStr, int index){
    	// Inflated without a parent. Index 0 starts in the selected style because it is the first
    	// current tab, matching what onTabChanged applies later.
    	View view = LayoutInflater.from(context).inflate(R.layout.global_fast_ruler_label, null);
    	TextView textView =  (TextView) view.findViewById(R.id.tv_tab_trade_records_label_name);
    	textView.setText(labelStr);
    	
    	if (index == 0) {
    		textView.setTextSize(16);
    		textView.getPaint().setFakeBoldText(true);
			textView.setTextColor(getResources().getColor(R.color.black_19));
		}else {
			textView.setTextSize(14);
			textView.getPaint().setFakeBoldText(false);
			textView.setTextColor(getResources().getColor(R.color.gray_8f));
		}
    	return view;
    }
	
	@Override
	public void onDialog(Message msg) {
		if (msg.what == 1028) {
			// Flags 1026 and 1051 both go to login. Flag 1027 clears the login state and returns
			// to BeginActivity. All of them close the tracked activities first.
			if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (msg.getData().getInt("DIALOG_FLAG",0) == 1051) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1027==msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}

	@Override
	public void onPostGet(Message msg) {
		if (!isFinishing() && !isDestroyed()) {
			switch (msg.what) {
				case 1024:
					LoadingDialog.closeDialog();
					Map result = HttpConnectResult.getResult(msg.getData());
					// A null parsed result, such as an unreadable reply, shows the generic
					// connection error, and no tabs are built.
					if (null == result) {
						new NoticeDialog(this).showDialog(LanguageReadUtil.getString(this, "http_connect_connect_error"));
					}else if ("00".equals(result.get("code"))) {
						initTabHost(msg.getData());
					}else if ("98".equals(result.get("code"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
						}
					}else if ("99".equals(result.get("code"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
	        				MyApplication.setIsLoginOtherShow(true);
	        				new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
	        			}
					}else {
						new NoticeDialog(GlobalFastRuleWithTabActivity.this).showDialog(
								StringUtil.isEmpty((String)result.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String)result.get("msg"));
					}
					
					break;
			}
		}
	}
}
