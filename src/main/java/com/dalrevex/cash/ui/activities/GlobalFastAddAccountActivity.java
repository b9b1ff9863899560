/*
 * Builds a form for adding an account from the map held by GlobalFastAddInfo, shows one row per
 * field key, collects the values and sends them as JSON through HttpConnect.globalFastAddAccount.
 * The ordered key list dataArr, the per-row value maps in commonAccounts and the child views of
 * layout_contain are kept index-aligned. When a row's selector is tapped, its random tag is kept
 * in positionClicked so the row can be found again. Pickers report back through onDialog and
 * onActivityResult, and a change of account type or bank rebuilds the rows from getViewParameters.
 * Submitting runs isCanNext, which copies typed text into the maps, before checkSwift merges and
 * sends them; the reply arrives in onPostGet.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.datas.GlobalFastAddInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.network.HttpConnectUtil;
import com.dalrevex.cash.ui.dialogs.DateDialog;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.ui.dialogs.SimpleDialog;
import com.dalrevex.cash.ui.dialogs.SimpleMapDialog;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.JsonUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnHttpConnectListener for the submit reply and OnDialogListener for picker and notice
 * dialog results; both come back as Messages keyed by the request or dialog codes used below.
 */
public class GlobalFastAddAccountActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener {

	/**
	 * 提交按钮
	 */
	Button btn_sure;

	// 用于显示的提示性的 数据
	List<String> dataArr;
	// 本页面显示的 数据
	List<Map<String, String>> commonAccounts;

	/**
	 * Holds one row view per entry of dataArr, in the same order, so a child index is also an
	 * index into dataArr and commonAccounts.
	 */
	LinearLayout layout_contain;

	/**
	 * Tag of the row whose selector was tapped last; "-1" means none yet, and the 1030 dialog case
	 * skips its lookup in that state.
	 */
	String positionClicked = "-1";

	/**
	 * Taken from the DATA_TYPE extra; 3 turns the submit button into a next-step button and sends
	 * a successful reply on to GlobalFastConfirmActivity instead of showing a success dialog.
	 */
	int type = 0;

	/**
	 * Bank and wallet entries from the add-info map, refreshed on every getViewParameters call;
	 * each entry carries id, name and the string indexes of its KYC and account field groups.
	 */
	List<Map> walletList, bankList;

	// 0代表银行帐号,1代表电子钱包
	int typeAccount = 0;
	/**
	 * Index of the chosen entry in bankList or walletList, whichever typeAccount selects; set from
	 * the DATA_id extra of the bank picker and reset to 0 whenever the account type changes.
	 */
	int bankItem = 0;
	/**
	 * Localized labels for the account type picker, built on the first tap; the picked position is
	 * used directly as the new typeAccount value.
	 */
	List<String> accountArr;
	/**
	 * Add-info map read once in onCreate; its receivingPubParams, receivingKycParams,
	 * receivingAccParams, bankList and walletList entries drive the rows.
	 */
	Map mDataMap;

	/**
	 * Shared by the id_type and account_type rows: each row's picker loads its own list here, so
	 * it holds the list of the picker opened last.
	 */
	List<Map<String, String>> typeArr;

	/**
	 * Each row inflates both an input field and a selector; layoutAddView shows one and hides the
	 * other, and the holder is stored on the row view under tag_kyc_view_id.
	 */
	class ViewHolder {
		InputItemLayout item_input;
		TextItemLayout item_select;
	}

	/**
	 * Requires intent extras: DATA_TYPE is read here, and DATA_COUNTRY and DATA_CURRENCY_1 are
	 * read later for country rows and the request.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_global_fast_add_account);
		setTitle(LanguageReadUtil.getString(this,
				"withdraw_account_list_add"));
		showActionLeft();

		commonAccounts = new ArrayList<Map<String, String>>();

		Map getData = GlobalFastAddInfo.getInfo().getAddInfo();
		mDataMap = getData;

		layout_contain = (LinearLayout) this
				.findViewById(R.id.layout_fragment_global_fast_add_account_contain);

		btn_sure = (Button) this
				.findViewById(R.id.btn_fragment_global_fast_add_account_sure);
		btn_sure.setText(LanguageReadUtil.getString(this,
				"btn_fragment_global_fast_add_account_sure"));
		btn_sure.setOnClickListener(this);

		type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		if (type == 3) {
			btn_sure.setText(LanguageReadUtil.getString(this,
					"universal_next_step"));
		}
		// Starts on the bank type with its first entry; getViewParameters switches to wallets if
		// there are no banks.
		typeAccount = 0;
		bankItem = 0;
		addViewWithMap();
	}

	/**
	 * Returns the ordered field keys for the current typeAccount and bankItem, or null when the
	 * add-info map is empty. The public keys come first, "type_account" goes to the front only
	 * when both banks and wallets exist, and then the KYC and account groups named by the chosen
	 * entry's index strings are appended. Example: public [a, b], both lists present, bank entry
	 * with receivingKycParamsIndex "1" and receivingAccParamsIndex "0" gives [type_account, a, b]
	 * followed by receivingKycParams[1] and receivingAccParams[0]. An empty index string adds no
	 * group.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<String> getViewParameters() {

		if (mDataMap == null || mDataMap.size() <= 0) {
			return null;
		}

		List<String> viewParameters = new ArrayList<String>();

		List<String> receivingPubParams = (List<String>) mDataMap
				.get("receivingPubParams");
		List<List<String>> receivingKycParams = (List<List<String>>) mDataMap
				.get("receivingKycParams");
		List<List<String>> receivingAccParams = (List<List<String>>) mDataMap
				.get("receivingAccParams");
		// layoutAddView reads these fields for the bank_id row, so they must be refreshed here
		// before any row is built.
		bankList = (List<Map>) mDataMap.get("bankList");
		walletList = (List<Map>) mDataMap.get("walletList");

		viewParameters.addAll(receivingPubParams);

		// A negative index is treated as the first entry.
		if (bankItem < 0) {
			bankItem = 0;
		}

		// 默认值为 银行帐号
		if (typeAccount == 0) {
			if (bankList != null && !bankList.isEmpty()) {
				// 含有选择方式的选框
				if (walletList != null && !walletList.isEmpty()) {
					// The type row is only needed when there is something to switch between; with
					// one kind of list it is left out.
					viewParameters.add(0, "type_account");
				}

				if (!StringUtil.isEmpty((String) bankList.get(bankItem).get(
						"receivingKycParamsIndex")))
					viewParameters
							.addAll(receivingKycParams.get(Util
									.getStringInt((String) bankList
											.get(bankItem).get(
													"receivingKycParamsIndex"))));

				if (!StringUtil.isEmpty((String) bankList.get(bankItem).get(
						"receivingAccParamsIndex")))
					viewParameters
							.addAll(receivingAccParams.get(Util
									.getStringInt((String) bankList
											.get(bankItem).get(
													"receivingAccParamsIndex"))));
			} else if (walletList != null && !walletList.isEmpty()) {
				// 没有银行时改用电子钱包
				typeAccount = 1;
				// Falling back also resets the entry index, so fields come from the first wallet,
				// and the switched typeAccount is what layoutAddView and the bank picker then see.
				bankItem = 0;
				if (!StringUtil.isEmpty((String) walletList.get(0).get(
						"receivingKycParamsIndex")))
					viewParameters
							.addAll(receivingKycParams.get(Util
									.getStringInt((String) walletList
											.get(bankItem).get(
													"receivingKycParamsIndex"))));

				if (!StringUtil.isEmpty((String) walletList.get(bankItem).get(
						"receivingAccParamsIndex")))
					viewParameters
							.addAll(receivingAccParams.get(Util
									.getStringInt((String) walletList
											.get(bankItem).get(
													"receivingAccParamsIndex"))));
			}
		} else if (typeAccount == 1) {
			// Mirror of the bank branch for wallets, falling back to banks when the wallet list is
			// empty; with neither list, only the public keys are returned.
			if (walletList != null && !walletList.isEmpty()) {
				// 含有选择方式的选框
				if (bankList != null && !bankList.isEmpty()) {
					viewParameters.add(0, "type_account");
				}

				if (!StringUtil.isEmpty((String) walletList.get(bankItem).get(
						"receivingKycParamsIndex")))
					viewParameters
							.addAll(receivingKycParams.get(Util
									.getStringInt((String) walletList
											.get(bankItem).get(
													"receivingKycParamsIndex"))));

				if (!StringUtil.isEmpty((String) walletList.get(bankItem).get(
						"receivingAccParamsIndex")))
					viewParameters
							.addAll(receivingAccParams.get(Util
									.getStringInt((String) walletList
											.get(bankItem).get(
													"receivingAccParamsIndex"))));
			} else if (bankList != null && !bankList.isEmpty()) {
				// 没有电子钱包时改用银行帐号
				typeAccount = 0;
				bankItem = 0;

				if (!StringUtil.isEmpty((String) bankList.get(0).get(
						"receivingKycParamsIndex")))
					viewParameters
							.addAll(receivingKycParams.get(Util
									.getStringInt((String) bankList
											.get(bankItem).get(
													"receivingKycParamsIndex"))));

				if (!StringUtil.isEmpty((String) bankList.get(bankItem).get(
						"receivingAccParamsIndex")))
					viewParameters
							.addAll(receivingAccParams.get(Util
									.getStringInt((String) bankList
											.get(bankItem).get(
													"receivingAccParamsIndex"))));
			}
		}

		return viewParameters;
	}

	/**
	 * Builds rows for the whole key list, inserting each at its list index, so layout_contain and
	 * commonAccounts must be empty when this runs.
	 */
	@SuppressWarnings("unchecked")
	private void addViewWithMap() {
		dataArr = getViewParameters();
		if (dataArr != null && !dataArr.isEmpty() && dataArr.size() > 0)
			for (int i = 0; i < dataArr.size(); i++) {
				layoutAddView(i);
			}
	}

	/**
	 * 重新排列布局
	 * 
	 * @param data
	 */
	private void changeAddView(List<String> data) {
		// 获取原布局集合
		List<String> dataOld = new ArrayList<String>();
		// Rows whose key survives keep their view and entered value; only missing keys are removed
		// and new keys inserted. Example: old [type_account, bank_id, a, b], new [type_account,
		// bank_id, c, a]: b is removed at index 3, then c is inserted at index 2, giving
		// [type_account, bank_id, c, a].
		dataOld.addAll(dataArr);

		// 删除不再需要的原有view
		for (int i = dataArr.size() - 1; i >= 0; i--) {

			// Walking backward means removing index i leaves the lower indexes, still to be
			// checked, unchanged in all three lists.
			if (!data.contains(dataArr.get(i))) {
				commonAccounts.remove(i);
				layout_contain.removeViewAt(i);
				dataOld.remove(i);
			}
		}

		// 重置需要展示的数据
		dataArr = data;

		// 重新布局 添加view
		for (int i = 0; i < dataArr.size(); i++) {
			// Inserting in ascending order puts each new row at its final index, which requires
			// the kept keys to have the same relative order in both lists.
			if (!dataOld.contains(dataArr.get(i)))
				layoutAddView(i);
		}

	}

	/**
	 * Creates the row for dataArr.get(i) and inserts its view and value map at index i of
	 * layout_contain and commonAccounts. The listed picker keys get a selector with DATA_TYPE "1";
	 * any other key gets a text field with DATA_TYPE "2". Country, type and bank rows are preset
	 * with a value; other selector rows start empty and fail isCanNext until a pick is made.
	 */
	private void layoutAddView(int i) {
		// The current time in milliseconds plus four random digits; shared by the row and its
		// selector so a click can find the row's current index even after rows are inserted or
		// removed.
		@SuppressWarnings("unchecked")
		String http_flag = System.currentTimeMillis()
				+ RandomUtil.getRandomNumStr(4);

		final ViewHolder viewHolder = new ViewHolder();

		View v = LayoutInflater.from(this).inflate(
				R.layout.item_global_fast_add_account, null);

		viewHolder.item_input = (InputItemLayout) v
				.findViewById(R.id.item_global_fast_add_account_input);
		viewHolder.item_select = (TextItemLayout) v
				.findViewById(R.id.item_global_fast_add_account_select);
		viewHolder.item_select.setTag(http_flag);
		viewHolder.item_select.setOnClickListener(this);
		// 设置默认值
		Map<String, String> item = new HashMap<String, String>();
		// checkSwift strips this key and DATA_TYPE before sending, so only field values reach the
		// request.
		item.put("http_flag", http_flag + "");

		if ("bank_id".equals(dataArr.get(i))
				|| "id_type".equals(dataArr.get(i))
				|| "id_expiration_date".equals(dataArr.get(i))
				|| "date_of_birth".equals(dataArr.get(i))
				|| "type_account".equals(dataArr.get(i))
				|| "account_type".equals(dataArr.get(i))
				|| "nationality_country_iso_code".equals(dataArr.get(i))
				|| "country_iso_code".equals(dataArr.get(i))) {

			viewHolder.item_select.setVisibility(View.VISIBLE);
			viewHolder.item_input.setVisibility(View.GONE);

			viewHolder.item_select
					.setTextHint(getResourcesWithName(dataArr.get(i)));
			item.put("DATA_TYPE", "1");

			if ("nationality_country_iso_code".equals(dataArr.get(i))
					|| "country_iso_code".equals(dataArr.get(i))) {
				// Country rows are preset with the DATA_COUNTRY code; the flag drawable is looked
				// up by name, e.g. "PH" gives "national_flag_ph", and the country's English name
				// is shown.
				String isoCode = getIntent().getExtras().getString(
						"DATA_COUNTRY");
				item.put(dataArr.get(i), isoCode);
				viewHolder.item_select.setTextFlag(getResources().getDrawable(
						GetResourcesUtils.getDrawableId(this,
								"national_flag_" + isoCode.toLowerCase(Locale.ROOT))));
				viewHolder.item_select.setTextShow(CityAndCountryList.getList(
						this).getCountry(isoCode).getEnglish());
			} else if ("type_account".equals(dataArr.get(i))) {
				// Value "1" for wallet and "0" for bank, matching typeAccount.
				if (typeAccount == 1) {
					item.put(dataArr.get(i), "1");
					viewHolder.item_select.setTextShow(LanguageReadUtil
							.getString(this, "global_fast_add_type_wallet"));
				} else {
					item.put(dataArr.get(i), "0");
					viewHolder.item_select.setTextShow(LanguageReadUtil
							.getString(this, "global_fast_add_type_bank"));
				}
			} else if ("bank_id".equals(dataArr.get(i))) {
				// Presets the entry at bankItem so this row is never empty; wallet rows look up
				// their hint under the key with a "_wallet" suffix.
				if (typeAccount == 1) {
					item.put(dataArr.get(i),
							(String) walletList.get(bankItem).get("id"));
					LogUtil.log(dataArr.get(i) + ":"
							+ item.get(dataArr.get(i)));
					viewHolder.item_select
							.setTextHint(getResourcesWithName(dataArr.get(i)
									+ "_wallet"));
					viewHolder.item_select.setTextShow((String) walletList
							.get(bankItem).get("name"));
				} else {
					item.put(dataArr.get(i),
							(String) bankList.get(bankItem).get("id"));
					LogUtil.log(dataArr.get(i) + ":"
							+ item.get(dataArr.get(i)));
					viewHolder.item_select
							.setTextHint(getResourcesWithName(dataArr.get(i)));
					viewHolder.item_select.setTextShow((String) bankList
							.get(bankItem).get("name"));
				}
			}
		} else {
			// Typed text is not stored yet; isCanNext copies it into this map at submit time.
			item.put("DATA_TYPE", "2");

			viewHolder.item_select.setVisibility(View.GONE);
			viewHolder.item_input.setVisibility(View.VISIBLE);

			viewHolder.item_input
					.setHint(getResourcesWithName(dataArr.get(i)));
			viewHolder.item_input.addEditTextTextWatcher(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// 过滤中文字符
					if (s.length() > 0) {
						// Deletes characters in the range 0x4E00 to 0x9FFF from the field as they
						// are typed.
						for (int i = 0; i < s.length(); i++) {
							char c = s.charAt(i);
							if (c >= 0x4E00 && c <= 0x9FFF) {
								s.delete(i, i + 1);
							}
						}
					}

					// Shows the field's indicator for any non-blank text and hides it for blank or
					// whitespace-only text.
					if (StringUtil.isEmpty(s.toString().trim())) {
						viewHolder.item_input.hintCorrectly();
					} else if (s.toString().trim().length() > 0) {
						viewHolder.item_input.showCorrectly();
					} else {
						viewHolder.item_input.hintCorrectly();
					}

				}
			});

		}

		// findViewWithTag matches the plain tag; the holder goes under a separate key so both can
		// be read later.
		v.setTag(http_flag);
		v.setTag(R.id.tag_kyc_view_id, viewHolder);

		// Using the same index in both containers keeps commonAccounts aligned with the child
		// views.
		commonAccounts.add(i, item);

		LogUtil.log("commonAccounts=" + Arrays.toString(commonAccounts.toArray()));
		layout_contain.addView(v, i, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 获取资源名称
	 * 
	 * @param name
	 * @return
	 */
	private String getResourcesWithName(String name) {
		// Looks up the string resource named "global_fast_add_" plus the key, e.g.
		// "bank_id_wallet" becomes "global_fast_add_bank_id_wallet"; when none exists or reading
		// it throws, the raw key is shown.
		int id = GetResourcesUtils.getStringId(this, "global_fast_add_" + name);
		if (id == -1) {
			return name;
		}
		try {
			return getResources().getString(id);
		} catch (Exception e) {
			return name;
		}
	}

	/**
	 * 验证
	 * 
	 * @return
	 */
	private boolean isCanNext() {
		// Checks rows top to bottom and stops at the first empty one, marking it and returning
		// false; rows checked before it have their error marks cleared. A form with no rows also
		// fails.
		if (layout_contain.getChildCount() < 1) {
			return false;
		}
		View view = null;
		for (int i = 0; i < layout_contain.getChildCount(); i++) {
			view = layout_contain.getChildAt(i);

			ViewHolder viewHolder = (ViewHolder) view
					.getTag(R.id.tag_kyc_view_id);
			if ("2".equals(commonAccounts.get(i).get("DATA_TYPE"))) {
				String result = viewHolder.item_input.getEditText().trim();
				if (StringUtil.isEmpty(result)) {
					viewHolder.item_input.setError();
					return false;
				} else {
					// Typed text only reaches commonAccounts here, so checkSwift must run after
					// this method has returned true.
					commonAccounts.get(i).put(dataArr.get(i), result);
					viewHolder.item_input.hintError();
				}
			} else if ("1".equals(commonAccounts.get(i).get("DATA_TYPE"))) {
				// Selector rows already hold their value in the map, put there by layoutAddView or
				// a picker result.
				if (StringUtil.isEmpty(commonAccounts.get(i).get(dataArr.get(i)))) {
					viewHolder.item_select.setError();
					return false;
				} else {
					viewHolder.item_select.hintError();
				}
			}

		}
		return true;
	}

	/**
	 * Receives results from the notice, date and list dialogs opened here; for selector results
	 * the row is found through positionClicked and its selector is made clickable again, undoing
	 * onClick.
	 */
	@Override
	public void onDialog(Message msg) {

		switch (msg.what) {

		// 错误提示信息确定按钮
		case 1028:
			// DIALOG_FLAG is the code the NoticeDialog was created with: 1067 is the success
			// dialog and returns RESULT_OK to the caller, 1026 follows response code 99 and opens
			// LoginActivity, and 1027 follows code 98, clears the login state and opens
			// BeginActivity; both of those close the activity list first.
			if (1067 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				setResult(RESULT_OK);
				finish();
			} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1027 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent()
						.setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();

			}
			break;

		// 日期选择结果
		case 1032:
			// The long picker (id_expiration_date) sends the date in obj, the plain one
			// (date_of_birth) in DATA_REMARK.
			String date = msg.obj != null ? (String) msg.obj : msg.getData().getString("DATA_REMARK");
			// The date is stored as the value for the tapped row's key and shown in its selector.
			if (date != null) {
				View view = layout_contain.findViewWithTag(positionClicked);
				int index = layout_contain.indexOfChild(view);
				ViewHolder viewHolder = (ViewHolder) view
						.getTag(R.id.tag_kyc_view_id);
				commonAccounts.get(index).put(dataArr.get(index),
						date);
				viewHolder.item_select.setClickable(true);
				viewHolder.item_select.setTextShow(date);
			}
			break;
		case 1030:
			// Only makes the last tapped selector clickable again; no value changes.
			if (!"-1".equals(positionClicked)) {
				View view = layout_contain.findViewWithTag(positionClicked);
				if (view != null) {
					ViewHolder viewHolder = (ViewHolder) view
							.getTag(R.id.tag_kyc_view_id);
					viewHolder.item_select.setClickable(true);
				}
			}
			break;
		// 列表选择结果
		case 1037:
			View view = layout_contain.findViewWithTag(positionClicked);
			if (view != null) {
				int index = layout_contain.indexOfChild(view);
				ViewHolder viewHolder = (ViewHolder) view
						.getTag(R.id.tag_kyc_view_id);
				viewHolder.item_select.setClickable(true);
				if (msg.getData() != null && !msg.getData().isEmpty()) {
					// Flag 1 comes from the id_type or account_type list: DATA_NUMBER indexes
					// typeArr, whose entry's id is stored while its name is shown.
					if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
						int dataInt = msg.getData().getInt("DATA_NUMBER", 0);
						commonAccounts.get(index).put(dataArr.get(index),
								typeArr.get(dataInt).get("id"));
						viewHolder.item_select.setTextShow(typeArr.get(dataInt)
								.get("name"));
					} else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
						// Flag 2 comes from the account type list; the picked position becomes
						// typeAccount directly, 0 for bank and 1 for wallet.
						int dataInt = msg.getData().getInt("DATA_NUMBER", 0);
						if (typeAccount != dataInt) {

							bankItem = 0;
							typeAccount = dataInt;

							viewHolder.item_select
									.setTextShow(accountArr.get(dataInt));

							// Switching type discards every row and entered value and rebuilds
							// from the first entry of the new list, since the field groups differ
							// per type; picking the current type changes nothing.
							layout_contain.removeAllViews();
							commonAccounts.clear();

							addViewWithMap();
						}
					}
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Handles the reply of the add request that checkSwift sends under code 1067.
	 */
	@Override
	public void onPostGet(Message msg) {
		// Replies that arrive while the screen is closing are dropped, since no dialog can be
		// shown then.
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// 关闭进度
		LoadingDialog.closeDialog();

		switch (msg.what) {
		case 1067:
			// Re-enables the submit button that onClick disabled, whatever the outcome, so the
			// user can retry.
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			// 关闭进度
			LoadingDialog.closeDialog();

			if (msg.getData() != null) {
				// 请求成功
				if (HttpConnectUtil.HTTP_FLAG_SUCCESS == msg.getData().getInt("http_flag")) {
					// A null map means the reply could not be parsed; it is reported as a
					// connection error.
					Map data = HttpConnectResult.getResultMap(msg.getData()
							.getString("http_message"));

					// 解析失败
					if (data == null)
						new NoticeDialog(GlobalFastAddAccountActivity.this)
								.showDialog(LanguageReadUtil.getString(
										GlobalFastAddAccountActivity.this,
										"http_connect_connect_error"));
					// 解析成功
					else {
						if ("00".equals(data.get("code"))) {
							// Code "00" is success. With type 3 the confirm screen gets this
							// screen's extras plus the returned account name and number, and this
							// screen finishes; otherwise a success dialog with flag 1067 leads to
							// RESULT_OK in onDialog.
							if (type == 3) {
								Map da = (Map) data.get("data");
								startActivity(new Intent()
										.setClass(this,
												GlobalFastConfirmActivity.class)
										.putExtras(getIntent().getExtras())
										.putExtra(
												"DATA_NAME",
												Util.decodeSpecialStr((String) da
														.get("accountName")))
										.putExtra(
												"DATA_NUMBER",
												(String) da.get("accountNumber")));
								finish();
							} else {
								new NoticeDialog(
										GlobalFastAddAccountActivity.this,
										1067,
										GlobalFastAddAccountActivity.this)
										.showSuccessDialog(LanguageReadUtil
												.getString(
														GlobalFastAddAccountActivity.this,
														"withdraw_add_account_success"));
							}
						} else if ("98".equals(data.get("code"))) {
							// The MyApplication flag is set before the notice shows, so once it is
							// set, later 98 or 99 replies show no further notice.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(
										GlobalFastAddAccountActivity.this,
										1027,
										GlobalFastAddAccountActivity.this)
										.showDialog(LanguageReadUtil
												.getString(
														GlobalFastAddAccountActivity.this,
														"http_connect_login_again"));
							}
						} else if ("99".equals(data.get("code"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(
										GlobalFastAddAccountActivity.this,
										1026,
										GlobalFastAddAccountActivity.this)
										.showDialog(LanguageReadUtil
												.getString(
														GlobalFastAddAccountActivity.this,
														"http_connect_login_other"));
							}
						} else {
							// Any other code shows the server's msg, or the generic connection
							// error when msg is empty.
							new NoticeDialog(GlobalFastAddAccountActivity.this)
									.showDialog(StringUtil.isEmpty((String) data
											.get("msg")) ? LanguageReadUtil
											.getString(
													GlobalFastAddAccountActivity.this,
													"http_connect_connect_error")
											: (String) data.get("msg"));
						}
					}

				}
				// 请求异常
				else if (HttpConnectUtil.HTTP_FLAG_ERROR == msg.getData().getInt("http_flag")) {
					new NoticeDialog(GlobalFastAddAccountActivity.this)
							.showDialog(LanguageReadUtil.getString(
									GlobalFastAddAccountActivity.this,
									"http_connect_connect_error"));
				} else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == msg.getData().getInt("http_flag")) {
					// Exception messages containing "Failed to connect" or "Time_out" get the
					// localized network error; other messages are shown as they are.
					String error = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(error)
							&& (error.contains("Failed to connect") || error
									.contains("Time_out"))) {
						new NoticeDialog(GlobalFastAddAccountActivity.this)
								.showDialog(LanguageReadUtil.getString(
										GlobalFastAddAccountActivity.this,
										"http_connect_net_error"));
					} else
						new NoticeDialog(GlobalFastAddAccountActivity.this)
								.showDialog(error);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Every click first disables the tapped view to block repeat taps; it is re-enabled when its
	 * dialog or result comes back, or right away when validation fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		v.setClickable(false);
		switch (v.getId()) {
		// 提交按钮
		case R.id.btn_fragment_global_fast_add_account_sure:
			// 输入框判断
			if (isCanNext())
				checkSwift();
			else {
				v.setClickable(true);
			}
			break;
		case R.id.item_global_fast_add_account_select:
			// The selector's tag equals its row's tag, so the container yields the row and its
			// current index.
			positionClicked = (String) v.getTag();
			Util.keyboardHide(this, v);
			View view = layout_contain.findViewWithTag(positionClicked);
			int index = layout_contain.indexOfChild(view);

			if (dataArr == null || index >= dataArr.size())
				return;

			// id_type and account_type both load typeArr before showing it, so the list-result
			// handler reads whichever of them was opened last.
			if ("id_type".equals(dataArr.get(index))) {
				typeArr = (List<Map<String, String>>) GlobalFastAddInfo
						.getInfo().getAddInfo().get("idTypeList");
				new SimpleMapDialog(
						GlobalFastAddAccountActivity.this,
						1,
						typeArr, GlobalFastAddAccountActivity.this)
						.setPopupWindow(v, "name");
			} else if ("date_of_birth".equals(dataArr.get(index))) {
				new DateDialog(GlobalFastAddAccountActivity.this,
						1,
						GlobalFastAddAccountActivity.this).showDialog();
			} else if ("id_expiration_date".equals(dataArr.get(index))) {
				new DateDialog(GlobalFastAddAccountActivity.this,
						2,
						GlobalFastAddAccountActivity.this)
						.showLongDatePickDialog();
			} else if ("type_account".equals(dataArr.get(index))) {
				// The labels are built once from the resource array, each entry used as a key for
				// LanguageReadUtil, and reused on later taps.
				if (accountArr == null || accountArr.size() < 1) {
					String[] strs = getResources().getStringArray(
							R.array.global_fast_add_type_account_array);
					accountArr = new ArrayList<String>();
					for (String str : strs) {
						accountArr.add(LanguageReadUtil.getString(this,
								str + ""));
					}
				}
				new SimpleDialog(
						GlobalFastAddAccountActivity.this,
						2,
						accountArr, GlobalFastAddAccountActivity.this)
						.setPopupWindow(v
								.findViewById(R.id.tv_layout_text_item_show));
			} else if ("bank_id".equals(dataArr.get(index))) {
				// DIALOG_FLAG 2 asks the search screen for wallets and 1 for banks;
				// onActivityResult accepts the result under 1037 only when its DIALOG_FLAG is 1 or
				// 2.
				startActivityForResult(new Intent()
						.setClass(this, SearchSimpleListActivity.class)
						.putExtra("DIALOG_FLAG", typeAccount == 1 ? 2 : 1),
						1037);
			} else if ("account_type".equals(dataArr.get(index))) {
				typeArr = (List<Map<String, String>>) GlobalFastAddInfo
						.getInfo().getAddInfo().get("accountTypeList");
				new SimpleMapDialog(
						GlobalFastAddAccountActivity.this,
						1,
						typeArr, GlobalFastAddAccountActivity.this)
						.setPopupWindow(v, "name");
			} else if ("nationality_country_iso_code"
					.equals(dataArr.get(index))
					|| "country_iso_code".equals(dataArr.get(index))) {
				// The picked country comes back under request code 1034 with its code, name and
				// flag drawable id.
				startActivityForResult(new Intent()
						.setClass(this, SearchCountryListActivity.class)
						.putExtra("DIALOG_FLAG", 97),
						1034);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Builds the request body from all rows and sends it; must follow a true isCanNext, which puts
	 * typed text into the maps. The loading dialog shown here is closed in onPostGet.
	 */
	private void checkSwift() {
		// 显示进度
		LoadingDialog.showDialog(GlobalFastAddAccountActivity.this);

		Map<String, String> dataNew = new HashMap<String, String>();

		// Without a bank row, the add-info map's defaultBankId is sent as bank_id.
		if (!dataArr.contains("bank_id")) {
			LogUtil.log("bank_id=" + "add");
			dataNew.put("bank_id",
					(String) GlobalFastAddInfo.getInfo().getAddInfo()
					.get("defaultBankId"));
		}

		// Row maps are merged in row order; each carries http_flag and DATA_TYPE, so those keys
		// end up with the last row's values and are removed below.
		for (Map<String, String> d : commonAccounts) {
			dataNew.putAll(d);
		}

		// An ali_account value is also sent under msisdn.
		if (dataArr.contains("ali_account")) {
			dataNew.put("msisdn", dataNew.get("ali_account"));
		}
		
		try{
			dataNew.remove("http_flag");
			dataNew.remove("DATA_TYPE");
		}catch(Exception e){
			
		}
		LogUtil.log("dataArr=" + Arrays.toString(dataArr.toArray()));
		String str = JsonUtil.assemblyJson(dataNew);
		LogUtil.log("map=" + str);
		// The listener and code 1067 route the reply to onPostGet; country and currency come from
		// the extras this screen was opened with.
		HttpConnect.globalFastAddAccount(
				UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_COUNTRY"),
				getIntent().getExtras().getString("DATA_CURRENCY_1"),
				str, this, 1067);
	}

	/**
	 * Both cases re-enable the tapped selector first, including when the user backs out without a
	 * pick.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1034:
			View view = layout_contain.findViewWithTag(positionClicked);
			ViewHolder viewHolder = (ViewHolder) view
					.getTag(R.id.tag_kyc_view_id);
			viewHolder.item_select.setClickable(true);
			// DATA_CODE is stored for the row's key, DATA_NAME is shown, and DATA_PATH is used as
			// a drawable id for the flag.
			if (resultCode == RESULT_OK && data != null
					&& data.getExtras() != null && data.getExtras().size() > 0) {
				String result = data.getExtras().getString("DATA_CODE", "");
				int index = layout_contain.indexOfChild(view);
				commonAccounts.get(index).put(dataArr.get(index), result);
				viewHolder.item_select.setTextShow(data.getExtras().getString(
						"DATA_NAME", ""));
				viewHolder.item_select.setTextFlag(getResources().getDrawable(
						data.getExtras().getInt("DATA_PATH")));
			}
			break;
		case 1037:
			view = layout_contain.findViewWithTag(positionClicked);
			viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
			viewHolder.item_select.setClickable(true);
			if (resultCode == RESULT_OK && data != null
					&& data.getExtras() != null
					&& data.getExtras().size() > 0
					&& (2 == data.getExtras().getInt("DIALOG_FLAG", 0)
					|| 1 == data.getExtras().getInt("DIALOG_FLAG", 0))) {
				int index = layout_contain.indexOfChild(view);
				String code = data.getExtras().getString("DATA_CODE", "");
				// Re-picking the current id changes nothing; a new id stores the code, takes
				// DATA_id as the new bankItem and rebuilds the field list, since the chosen entry
				// decides which KYC and account groups appear.
				if (!code.equals(commonAccounts.get(index).get(
						dataArr.get(index)))){
					commonAccounts.get(index).put(dataArr.get(index), code);
					viewHolder.item_select.setTextShow(data.getExtras()
							.getString("DATA_NAME", ""));

					bankItem = data.getExtras().getInt("DATA_id", 0);

					// changeAddView keeps the bank_id row and every other kept row with their
					// values, so the code stored above survives the rebuild.
					changeAddView(getViewParameters());
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

}
