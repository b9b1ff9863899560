/*
 * Shows a card's transaction records ten at a time, with filters for date range, trade type and
 * currency. The intent supplies the card, its balances and the first filters; onCreateView fills
 * the header and starts the first load, and every filter or card change ends in onRefresh.
 * onRefresh and onLoadMore move the start offset and set isRefresh, then getList sends request
 * 1024. When the answer reaches onPostGet, its rows either replace the list or are appended to it.
 * Session-expiry codes raise a notice; its confirmation comes back through onDialog and leaves for
 * a login screen.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.AccountTradeRecordsAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.CardRecordsSelectDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.XListView;

import java.util.List;
import java.util.Map;

/**
 * 卡交易记录
 *
 */
public class CardRecordsActivity extends BaseActivity implements OnHttpConnectListener,
		OnDialogListener,XListView.IXListViewListener{
	AccountTradeRecordsAdapter mAdapter;
	/**
	 * Rows behind mAdapter. Load-more appends into this same list, so it must stay the adapter's
	 * list between pages.
	 */
	List<Map<String, Object>> mList;
	XListView mListView;
	SwipeRefreshLayout layout_no;
	TextView tv_no;
	LinearLayout layout_card;
	ImageView img_card;
	TextView tv_card,tv_eur,tv_usdt,tv_usdc;
	/**
	 * Row offset of the page being requested. It moves in steps of 10 to match the page size that
	 * getList sends.
	 */
	int start = 0;
	String startDate, endDate;
	String type = "";//交易类型
	String currency = "";//币种
	/**
	 * Tells onPostGet whether the response replaces the list (refresh) or is appended to it (load
	 * more).
	 */
	boolean isRefresh = true;
	String cardAsn = "";
	String cardType = "";
	/**
	 * This default only stands when there is no intent; onCreateView overwrites it with the extra
	 * or an empty string.
	 */
	String bankName = "Unioncash";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_records);
		// 设置标题
		setTitle(LanguageReadUtil.getString(this, "records_title"));
		// 显示返回按钮
		showActionLeft();
		// 显示筛选按钮
		showActionRight(R.drawable.records_select);
		onCreateView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_action_right: // 显示筛选弹出层
		// Both the filter icon and the card row open the same selection dialog, seeded with the
		// current card type and number.
		case R.id.layout_card_records_number: // 显示筛选弹出层
			new CardRecordsSelectDialog(this,this).showDialog(cardType,cardAsn);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1056: //选择日期后
			//显示右上角按钮
			setActionRightImgClick();
			setClickable(layout_card);
			// A cancelled pick or missing extras leaves the old filters and the list as they were.
			if (resultCode == RESULT_OK) {
				if (data != null && data.getExtras() != null) {
					setDate(data.getExtras().getString("DATA_DATE", ""),
							data.getExtras().getString("DATA_DATE_2", ""),
							data.getExtras().getString("DATA_TYPE", ""),
							data.getExtras().getString("DATA_CURRENCY", ""));
				}
			}
			break;
		case 1052: //选择卡后，更换显示
			layout_card.setClickable(true);
			layout_card.setEnabled(true);
			if (resultCode == RESULT_OK) {
				if (data != null && data.getExtras() != null) {
					String number = data.getExtras().getString("DATA_NUMBER", "");
					// Picking the card already shown does not reload.
					if (!cardAsn.equals(number)){
						setCard(number, data.getExtras().getString("DATA_TYPE_1", ""));
					}
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	public void onCreateView() {
		if (getIntent() != null) {
			type = getIntent().getExtras().getString("DATA_TYPE", "");
			startDate = getIntent().getExtras().getString("DATA_DATE", "");
			endDate = getIntent().getExtras().getString("DATA_DATE_2", "");
			cardAsn = getIntent().getExtras().getString("DATA_NUMBER");
			cardType = getIntent().getExtras().getString("DATA_TYPE_1", "");
			bankName = getIntent().getExtras().getString("DATA_BANK_NAME","");
		}

		// 初始化元素
		layout_card = findViewById(R.id.layout_card_records_number);
		layout_card.setOnClickListener(this);
		tv_card = findViewById(R.id.tv_card_records_number);
		img_card = findViewById(R.id.img_card_records_type);
		tv_eur = findViewById(R.id.tv_card_front_eur);
		tv_usdt = findViewById(R.id.tv_card_front_usdt);
		tv_usdc = findViewById(R.id.tv_card_front_usdc);

		// Balances are shown as passed in; this screen never refreshes them.
		tv_eur.setText(getIntent().getExtras().getString("DATA_amount"));
		tv_usdt.setText(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"));
		tv_usdc.setText(getIntent().getExtras().getString("DATA_AMOUNT_1"));

		tv_card.setText(Util.getFront6AndEnd4(cardAsn));
		// Card image: type "2" with bank "Unioncash" gets card_uc_wait, any other type "2" gets
		// card_front_p, and every other type gets card_order_v. setDate repeats this choice.
		if ("2".equals(cardType)){
			if ("Unioncash".equals(bankName)) img_card.setImageResource(R.drawable.card_uc_wait);
			else img_card.setImageResource(R.drawable.card_front_p);
		}
		else img_card.setImageResource(R.drawable.card_order_v);

		layout_no = findViewById(R.id.layout_activity_xlist_no);
		// Swiping the empty-state view runs the same refresh as pulling the list.
		layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				CardRecordsActivity.this.onRefresh();
			}
		});
		tv_no = findViewById(R.id.tv_activity_xlist_no);
		mListView = findViewById(R.id.list_activity_list_container);
		mListView.setXListViewListener(this);
		// 设置点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// 进入详情页面
				if (position > id) {
					position--;
				}
				Bundle mBundle = new Bundle();
				mBundle.putString("DATA_NUMBER", (String) mList.get(position).get("id"));
				mBundle.putString("DATA_TYPE", (String) mList.get(position).get("tradeType"));
				mBundle.putString("DIALOG_FLAG", (String) mList.get(position).get("prefix"));
				Intent mIntent = new Intent();
				mIntent.putExtras(mBundle);
				mIntent.setClass(CardRecordsActivity.this, CardRecordDetailActivity.class);
				startActivity(mIntent);
			}
		});

		// The loading dialog is closed when response 1024 arrives in onPostGet.
		LoadingDialog.showDialog(this);
		onRefresh();
	}

	/**
	 * Stores the new number, picks the row background from the given type ("2" or not) and reloads
	 * from the first page.
	 */
	private void setCard(String cardAsn, String cardType){
		this.cardAsn = cardAsn;
		tv_card.setText(cardAsn);
		if ("2".equals(cardType)){
			layout_card.setBackgroundResource(R.drawable.bg_card_blue_8);
		}
		else layout_card.setBackgroundResource(R.drawable.card_records_v);
		LoadingDialog.showDialog(this);
		onRefresh();
	}

	/**
	 * Stores all four filters, redraws the masked card label and the card image, then reloads from
	 * the first page.
	 */
	public void setDate(String startDate, String endDate, String type, String currency){
		this.startDate = startDate;
		this.endDate = endDate;
		this.type = type;
		this.currency = currency;
		tv_card.setText(Util.getFront6AndEnd4(cardAsn));
		if ("2".equals(cardType)){
			if ("Unioncash".equals(bankName)) img_card.setImageResource(R.drawable.card_uc_wait);
			else img_card.setImageResource(R.drawable.card_front_p);
		}
		else img_card.setImageResource(R.drawable.card_order_v);
		LoadingDialog.showDialog(this);
		onRefresh();
	}

	/**
	 * 查询交易记录
	 */
	public void getList(String cardAsn, String type, String startDate, String endDate) {
		// Asks for ten rows from offset start. A type of "0" is sent as an empty string, and
		// currency comes from the field rather than from a parameter.
		HttpConnect.getCardTradeList(UserInfo.getInfo().getMobileWithCountryCode(), cardAsn, start + "", "10", startDate, endDate,
				"0".equals(type) ? "" : type, currency, this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		// Responses that arrive after the screen has started closing are dropped.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		switch (msg.what) {
		case 1024: // 查询列表
			LoadingDialog.closeDialog();
			onLoadEnd();
			layout_no.setRefreshing(false);
			Map<String, Object> map2 = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(map2.get("code"))) {
				Map<String, Object> lData = (Map<String, Object>) map2.get("data");
				String size = (String) lData.get("total");
				int total = 0;
				// A missing or non-numeric total throws here and leaves total at 0, which turns
				// load-more off.
				try {
					total = Integer.valueOf(size);
				} catch (Exception e) {
				}
				// For example, start 20 and total 25 gives 30 >= 25, so no further page is
				// offered; start 0 and total 40 gives 10 < 40, so load-more stays on.
				if (start + 10 >= total) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				if (lData.get("dataList") != null && ((List)lData.get("dataList")).size() > 0) {
					layout_no.setVisibility(View.GONE);
					if (isRefresh) {
						mList = (List<Map<String, Object>>) lData.get("dataList");
						mAdapter = new AccountTradeRecordsAdapter(this, mList);
						mListView.setAdapter(mAdapter);
					} else {
						List<Map<String, Object>> list = (List<Map<String, Object>>) lData.get("dataList");
						mList.addAll(list);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					// An empty first page shows the "no records" view; an empty later page just
					// hides it and keeps the rows already shown.
					if (isRefresh) {
						layout_no.setVisibility(View.VISIBLE);
						tv_no.setText(LanguageReadUtil.getString(this, "records_no"));
					} else {
						layout_no.setVisibility(View.GONE);
					}
				}
			} else if ("98".equals(map2.get("code"))){//二次登录
				// The app-wide flag is set before the notice is shown, so later session-expiry
				// responses, here or on other screens that check it, do not stack more notices.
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
				// On a first-page failure, the server message, or a generic error when it is
				// empty, is shown in the empty view.
				if (isRefresh) {
					layout_no.setVisibility(View.VISIBLE);
					tv_no.setText(StringUtil.isEmpty((String) map2.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map2.get("msg"));
				} else {
					// Undoes onLoadMore's step so that the next load-more asks for the same page
					// again.
					start -= 10;
					layout_no.setVisibility(View.GONE);
					NoticeDialog mNoticeDialog = new NoticeDialog(this);
					mNoticeDialog.showDialog(StringUtil.isEmpty((String) map2.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) map2.get("msg"));
				}
			}
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1028:
			// Flag 1026 (from code "99") opens LoginActivity; flag 1027 (from code "98") also
			// calls LoginOutUtil.clean and opens BeginActivity. Either way the tracked activities
			// are closed and this one is finished.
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
		case 1038: //选择日期后
			//显示右上角按钮
			setActionRightImgClick();
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				// Values from the dialog overwrite type, dates, card number and card type.
				// Currency keeps its current value, and setDate then reloads.
				type = msg.getData().getString("DATA_TYPE");
				startDate = msg.getData().getString("DATA_DATE");
				endDate = msg.getData().getString("DATA_DATE_2");
				cardAsn = msg.getData().getString("DATA_NUMBER");
				cardType = msg.getData().getString("DATA_TYPE_1");
				setDate(startDate, endDate, type, currency);
			}
			break;
		}
	}

	/**
	 * 加载结束
	 */
	private void onLoadEnd() {
		mListView.stopLoadMore();
		mListView.stopRefresh();
	}

	@Override
	public void onRefresh() {
		start = 0;
		mListView.setRefreshTime(DateUtil.getSystemTime());

		// mAdapter is assigned together with mList, so it exists whenever the list is non-empty.
		// Clearing first keeps stale rows off screen while the first page loads.
		if (mList != null && !mList.isEmpty()) {
			mList.clear();
			mAdapter.notifyDataSetChanged();
		}

		isRefresh = true;
		getList(cardAsn, type, startDate, endDate);
	}

	@Override
	public void onLoadMore() {
		// Moves to the next page of ten; onPostGet rolls this back if the request fails.
		start += 10;
		isRefresh = false;
		getList(cardAsn, type, startDate, endDate);
	}
}
