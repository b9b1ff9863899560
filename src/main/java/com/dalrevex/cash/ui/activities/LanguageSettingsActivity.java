/*
 * Offers a fixed choice between two built-in languages, and on a click switches the app to the
 * chosen one and restarts into Login or Main. getAdapter builds rows from the language_name and
 * language_national_flag resource arrays. The rows are paired by index with mlist and
 * language_flag, which the click listener and onDialog use to pick the language and country codes.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.LanguageAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.services.GetAdPictureService;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageSettingsActivity extends BaseActivity implements OnDialogListener{
    /**
     * Here LANGUAGE_NATIONAL_FLAG holds a drawable resource id, not a language code as in
     * LanguageActivity.
     */
    List<Map<String, Object>> mLanguageList = new ArrayList<Map<String,Object>>();
    /**
     * Locales paired by index with the language_name array and language_flag: index 0 is Taiwan,
     * index 1 English.
     */
    Locale[] mlist;
    /**
     * Country codes passed with mlist's language codes. For index 1 the click applies language
     * "en" with country "GB".
     */
    String[] language_flag = {Locale.TAIWAN.getCountry(), Locale.UK.getCountry()};
    LanguageAdapter mAdapter;
    ListView list_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_settings);
        setTitle(LanguageReadUtil.getString(this, "language_title"));
        showActionLeft();
        list_language = (ListView) findViewById(R.id.list_layout_simple_list);
        getAdapter();
        list_language.setAdapter(mAdapter);
        list_language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is reduced by one when it exceeds the row id, so one index serves
                // mLanguageList, mlist and language_flag alike.
                position = (position > id) ? position - 1 : position;
                if(!((Boolean)mLanguageList.get(position).get("LANGUAGE_SELECT"))){
                    // No download step here: the language is applied straight from the built-in
                    // arrays, so row 0 gives "zh" with "TW".
                    LanguageUtil.changeLanguage(LanguageSettingsActivity.this, mlist[position].getLanguage(), language_flag[position]);
                    LogUtil.log(language);
                    LanguageUtil.setChangeLanguageFlag(2);
                    LanguageSettingsActivity.this.setBaseLanguage();
                    Intent intent = new Intent();
                    // Login is opened unless MainActivity is still in ActivityManager's list. The
                    // list is closed before the new activity starts.
                    if(!ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MainActivity")){
                        intent.setClass(LanguageSettingsActivity.this, LoginActivity.class);
                    }else{
                        intent.setClass(LanguageSettingsActivity.this, MainActivity.class);
                    }
                    startService(new Intent().setClass(LanguageSettingsActivity.this, GetAdPictureService.class));
                    ActivityManager.getInstance().closeList();
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds one row per language_name entry, holding its flag drawable id, its name, and whether
     * its language equals the current app language. The loop reads mlist[i] for each name, so the
     * arrays must stay the same length.
     */
    public void getAdapter(){
        mlist = new Locale[]{Locale.TAIWAN, Locale.ENGLISH};
        String[] language_name = getResources().getStringArray(R.array.language_name);
        TypedArray languageImg = getResources().obtainTypedArray(R.array.language_national_flag);
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String change_language = LanguageUtil.getAppLocale(this).getLanguage();
        String change_country = LanguageUtil.getAppLocale(this).getCountry();
        for(int i=0; i < language_name.length; i++){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("LANGUAGE_NATIONAL_FLAG", languageImg.getResourceId(i, 0));
            map.put("LANGUAGE_TYPE", language_name[i]);
            map.put("LANGUAGE_SELECT", change_language.equals(mlist[i].getLanguage()));
            mLanguageList.add(map);
        }
        // The TypedArray is recycled once the resource ids have been copied out, since it cannot
        // be read after recycle.
        languageImg.recycle();
        LogUtil.SystemLog4Debug("language_locale", getResources().getConfiguration().locale.getLanguage());

        LogUtil.SystemLog4Debug("language", change_language);
        LogUtil.SystemLog4Debug("country", change_country);
        LogUtil.SystemLog4Debug("language1", language);
        LogUtil.SystemLog4Debug("country1", country);
        mAdapter = new LanguageAdapter(LanguageSettingsActivity.this, mLanguageList);
    }

    @Override
    public void onDialog(Message msg) {
        // DIALOG_FLAG indexes mlist and language_flag, defaulting to 0. The target is Login when
        // UserInfo has no user id, and Main otherwise.
        if(msg.what == 1028){
            LanguageUtil.changeLanguage(this, mlist[msg.getData().getInt("DIALOG_FLAG", 0)].getLanguage(), language_flag[msg.getData().getInt("DIALOG_FLAG", 0)]);
            Intent intent = new Intent();
            if(StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
                intent.setClass(this, LoginActivity.class);
            }else{
                intent.setClass(this, MainActivity.class);
            }
            ActivityManager.getInstance().closeList();
            startActivity(intent);
        }

    }

}
