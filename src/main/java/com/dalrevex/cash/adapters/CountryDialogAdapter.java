/*
 * Lists Country entries for a dialog as a name and a flag, without a dialing code. Naming follows
 * the flag field: 98 puts English first, and any other value follows LanguageUtil.isChinese. A
 * null entry leaves the row's views as they were, and the flag image is set only when the resource
 * lookup returns an id other than 0 or -1.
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

public class CountryDialogAdapter extends BaseAdapter {
	Context mContext;
	List<Country> commonAccounts;
	/**
	 * -1 by default. The three-argument constructor sets it, and only 98 alters naming.
	 */
	int flag = -1;
	public CountryDialogAdapter(Context mContext, List<Country> commonAccounts){
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	
	public CountryDialogAdapter(Context mContext, List<Country> commonAccounts, int f){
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);
			holder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry is skipped instead of bound, so the row keeps whatever its views last
		// showed.
		if(country != null){
			// flag 98 forces the English name
			if(98 == flag){
				holder.tv_name.setText(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish());
			}else{
				holder.tv_name.setText(LanguageUtil.isChinese(mContext) ?
						(StringUtil.isEmpty(country.getText()) ? country.getEnglish() : country.getText()) :
						(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish()));
			}
			holder.img_flag.setVisibility(View.VISIBLE);

			// An empty code yields the bare "national_flag_" name instead of calling toLowerCase
			// on it. Otherwise "FR", for example, becomes national_flag_fr, lower-cased with
			// Locale.ROOT to stay independent of the device language.
			String name = "national_flag_" + (StringUtil.isEmpty(country.getCode()) ? "" : country.getCode().toLowerCase(Locale.ROOT));
			int drawable_id = GetResourcesUtils.getDrawableId(mContext, name);

			// Ids 0 and -1 are both treated as no drawable. In that case setImageResource is not
			// called and the view keeps its current image.
			if(drawable_id != -1 && drawable_id != 0){
				holder.img_flag.setImageResource(drawable_id);
			}

		}

		return convertView;
	}

	class ViewHolder{
		TextView tv_name;
		ImageView img_flag;
	}
}
