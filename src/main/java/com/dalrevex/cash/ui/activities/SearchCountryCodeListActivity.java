/*
 * Presents a searchable list of countries loaded from CityAndCountryList and returns the tapped
 * country to the caller as an activity result. onCreate reads an integer flag from the DIALOG_FLAG
 * extra and builds countryList, reordering it when the flag is 87. showDialog then wires the
 * action-bar search field and the list view. A change of the search text refills countryShowList
 * in place, from the whole list or from search matches, and setItemList applies the flag's filter
 * on each refill. The adapter holds countryShowList itself, so a refresh needs only
 * notifyDataSetChanged.
 */
package com.dalrevex.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.CountryCodeDialogAdapter;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.datas.CityAndCountryList;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchCountryCodeListActivity extends BasePurpleActivity {
	EditText et_input;

	ListView list;

	ImageView img_delete;



	CountryCodeDialogAdapter mAdapter;


	/**
	 * Codes from the euro_country_31 array, loaded on the first setItemList call that needs them,
	 * which happens only when flag is 99 or 98.
	 */
	List<String> euroCountryList;
	/*Intent flag*/
	int flag = 0;


	/**
	 * Full candidate list in display order; search scans this list, not the filtered rows.
	 */
	List<Country> countryList;
	/**
	 * Rows the adapter shows. The same instance is cleared and refilled rather than replaced,
	 * because the adapter was given this reference and would not see a new list.
	 */
	List<Country> countryShowList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
		// The theme is set before super.onCreate so it is in place before any view is inflated.
		this.setTheme(R.style.BlueActionBar);
		super.onCreate(savedInstanceState);


		if (this.getIntent()!=null&&this.getIntent().getExtras()!=null) {
			// Defaults to 0 when DIALOG_FLAG is absent, and it can only become nonzero here, so
			// the flag-87 branch below can call getExtras() without a null check.
			flag = this.getIntent().getExtras().getInt(
					"DIALOG_FLAG", 0);
		}


		this.setContentView(R.layout.activity_simple_list);


		//ActionBar
		setAction(R.layout.actionbar_search_delete, R.drawable.bg_white_card);
		this.showActionLeft();

		countryList=new ArrayList<>();
		countryList.addAll(CityAndCountryList.getList(this).getCountryList());

		// Move the passed-in countries to the top of the list
		if(flag==87)
		{
			if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_COUNTRY")))
			{
				Country country=new Country(getIntent().getExtras().getString("DATA_COUNTRY"));
				// The removal takes effect only if Country equality matches this code-only
				// instance against a loaded entry; the new instance is inserted at the front
				// either way.
				countryList.remove(country);
				countryList.add(0, country);
			}
			if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_COUNTRY_2")))
			{
				Country country=new Country(getIntent().getExtras().getString("DATA_COUNTRY_2"));
				countryList.remove(country);
				// Index 1 puts the second country directly after the first; the list must already
				// hold at least one element for this insert.
				countryList.add(1, country);
			}

		}


		this.showDialog();

	}

	public void showDialog() {

		et_input = (EditText) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.et_actionbar_search_delete_input);
		img_delete = (ImageView) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.img_actionbar_search_delete_delete);

		et_input.setHint(LanguageReadUtil.getString(this,
				"universal_search"));
		et_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field or a lone "+" restores the whole list. search strips one leading
				// "+", so a lone "+" would leave an empty key, return false and leave the rows
				// unchanged.
				if (StringUtil.isEmpty(s.toString().trim()) || "+".equals(s.toString().trim())) {
					if (countryList != null && countryList.size() != 0) {
						setItemList(countryList);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					if (search(s.toString().trim())) {
						mAdapter.notifyDataSetChanged();
					}
				}


			}
		});
		img_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the text fires afterTextChanged, which restores the full list.
				et_input.setText("");

			}
		});

		list = (ListView) this.findViewById(R.id.list_activity_list_container);

		// Fills countryShowList before the adapter is built, so the adapter receives a non-null
		// list that it keeps for later refreshes.
		setItemList(countryList);
		if(98 == flag){
			mAdapter=new CountryCodeDialogAdapter(this, countryShowList,98);
		}else {
			mAdapter = new CountryCodeDialogAdapter(this, countryShowList);
		}
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When the clicked position is larger than the row id, for example when a header
				// row shifts positions by one, step back one so the index points into
				// countryShowList: position 3 with id 2 reads item 2.
				position=position>id?(position-1):position;
				Bundle bundle = new Bundle();
				bundle.putInt("DIALOG_FLAG", flag);

				// Resource id of the flag drawable named after the lower-cased code, e.g. code
				// "FR" looks up national_flag_fr. getIdentifier returns 0 when no such drawable
				// exists.
				bundle.putInt("DATA_PATH",
						getResources().getIdentifier(
								"national_flag_"
										+ countryShowList.get(position).getCode()
												.toLowerCase(Locale.ROOT), "drawable",
								getPackageName()));

				// Flag 98 always prefers the English name and falls back to the local text when it
				// is empty. Other flags choose by whether the app language is Chinese.
				if(98==flag) {
					bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getEnglish())?countryShowList.get(position).getText():countryShowList.get(position).getEnglish());
				}else{
					if (LanguageUtil.isChinese(SearchCountryCodeListActivity.this)) {
						bundle.putString("DATA_NAME", (StringUtil.isEmpty(
								countryShowList.get(position).getText()) ? countryShowList.get(position).getEnglish() : countryShowList.get(position).getText()));
					} else {
						bundle.putString("DATA_NAME", (StringUtil.isEmpty(
								countryShowList.get(position).getEnglish()) ?countryShowList.get(position).getText() : countryShowList.get(position).getEnglish()));
					}
				}


				bundle.putString("DATA_NUMBER",countryShowList.get(position).getCountryCode());
				bundle.putString("DATA_CODE",countryShowList.get(position).getCode());
				setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
				finish();
			}

		});

	}

	/**
	 * Rebuilds countryShowList from the given list. When flag is 99 or 98 it keeps only codes
	 * found in the euro array; otherwise it copies every entry. The full list and search results
	 * both pass through here, so the filter applies to every view.
	 */
	private void setItemList(List<Country> countryNewList) {
		if(countryShowList==null)
			countryShowList=new ArrayList<>();
		else
			countryShowList.clear();
		for(Country country:countryNewList) {
			if (99 == flag ||98 == flag) {
				if (euroCountryList == null|| euroCountryList.isEmpty())
					euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
				if (euroCountryList.contains(country.getCode()))
					countryShowList.add(country);
			}
			else {
				countryShowList.add(country);

			}
		}
	}



	@Override
	public void finish() {

		Util.keyboardHide(this, this.getSupportActionBar().getCustomView()
				.findViewById(R.id.img_action_left));
		super.finish();
		// Called after super.finish so the exit animation replaces the default one for this close.
		overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
	}


	/**
	 * Keeps countries whose local name, English name, code or dialing code contains the key,
	 * ignoring case. For example, "+44" becomes "44" and matches by dialing code. Results still
	 * pass through setItemList, so the flag filter applies on top. Returns false only for an empty
	 * key or an empty countryList.
	 */
	private boolean search(String searchkey) {
		if (!StringUtil.isEmpty(searchkey)) {
			if (searchkey.startsWith("+")) {
				searchkey = searchkey.replaceFirst("\\+", "");
			}
		}

		if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(searchkey))
			return false;

		List<Country> countriesSearchList = new ArrayList<>();
		for (Country card : countryList) {
			if (!StringUtil.isEmpty(card.getText())  && card.getText()
							.toUpperCase()
							.contains(searchkey.toUpperCase()) || (!StringUtil.isEmpty(card.getEnglish())   && card.getEnglish()
							.toUpperCase()
							.contains(searchkey.toUpperCase())) || (!StringUtil.isEmpty(card.getCode()) && card.getCode()
							.toUpperCase()
							.contains(searchkey.toUpperCase())) || (!StringUtil.isEmpty(card.getCountryCode()) && card.getCountryCode()
								.toUpperCase()
								.contains(searchkey.toUpperCase()))) {
					countriesSearchList.add(card);
				}

		}
		setItemList(countriesSearchList);
		return true;
	}
}
