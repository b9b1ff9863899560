/*
 * Lists Country entries for a dialog, each row showing the dialing code after a plus sign, a
 * localised name and a flag image looked up by resource name. The flag field picks the naming
 * rule: 98 prefers the English name, and any other value follows LanguageUtil.isChinese.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.utils.GetResourcesUtils;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;
import java.util.Locale;

public class CountryCodeDialogAdapter extends BaseAdapter {
	Context mContext;
	List<Country> commonAccounts;
	/**
	 * Stays -1 unless the three-argument constructor sets it, and only the value 98 changes
	 * behaviour.
	 */
	int flag = -1;
	public CountryCodeDialogAdapter(Context mContext, List<Country> commonAccounts){
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	
	public CountryCodeDialogAdapter(Context mContext, List<Country> commonAccounts, int f){
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		flag = f;
	}
	
	@Override
	public int getCount() {
		if(commonAccounts != null){
			return commonAccounts.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(commonAccounts != null){
			return commonAccounts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Country country = commonAccounts.get(position);
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country_code, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);
			holder.tv_code = (TextView) convertView.findViewById(R.id.tv_item_country_code);
			holder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// A country code of 44, for example, shows as "+44".
		holder.tv_code.setText("+" + country.getCountryCode());
		// flag 98 forces the English name
		if(98 == flag){
			holder.tv_name.setText(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish());
		}else{
			// Each branch falls back to the other name when its preferred one is empty. Chinese
			// tries getText, then getEnglish, and every other language tries getEnglish, then
			// getText.
			holder.tv_name.setText(LanguageUtil.isChinese(mContext) ? 
					(StringUtil.isEmpty(country.getText()) ? country.getEnglish() : country.getText()) : 
						(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish()));
		}
		holder.img_flag.setVisibility(View.VISIBLE);						
		// The drawable name uses the country's code lower-cased with Locale.ROOT, so the result
		// does not depend on the device language, e.g. "GB" looks up national_flag_gb. The
		// returned id is passed on unchecked.
		holder.img_flag.setImageResource(GetResourcesUtils.getDrawableId(mContext, "national_flag_" + 
				country.getCode().toLowerCase(Locale.ROOT)));
		
		return convertView;
	}

	class ViewHolder{
		TextView tv_name;
		TextView tv_code;
		ImageView img_flag;
	}
}
