/*
 * Shows the languages the app can switch to, then restarts the app's activities in the chosen one.
 * getAdapter builds one row map per language. Rows come from the saved server language list when
 * one is stored, and from built-in resources otherwise. The click listener decides per row whether
 * the language can be applied at once or its strings must first be downloaded. A download goes
 * through HttpConnect with request code 1024 and returns in onPostGet, which reads the row index
 * kept in languageSelect, stores the strings and applies them. onDialog applies a language chosen
 * through a dialog message that carries a row index.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.LanguageAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.services.GetAdPictureService;
import com.dalrevex.cash.services.GetLanguageService;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener{
    /**
     * One map per language row, shared by the adapter and every handler. Keys are LANGUAGE_TYPE
     * (display name), LANGUAGE_SELECT (Boolean, true when it matches the current app language),
     * LANGUAGE_NATIONAL_FLAG (language code), DATA_COUNTRY, DATA_CODE (server key, empty for
     * built-in rows) and LANGUAGE_SAVE_VERSION.
     */
    List<Map<String, Object>> mLanguageList = new ArrayList<Map<String,Object>>();
    String[] language_flag = {Locale.TAIWAN.getCountry(), Locale.UK.getCountry(), Locale.FRANCE.getCountry()};

    LanguageAdapter mAdapter;
    /**
     * Built-in locales for the fallback rows, read by index in step with the language_name
     * resource array.
     */
    List<Locale> mlist;
    ListView list_language;
    /**
     * Row index of the language whose strings are being downloaded, kept so onPostGet can find the
     * same row when the response arrives.
     */
    int languageSelect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setTitle(LanguageReadUtil.getString(this, "language_title"));
        showActionLeft();
        // The ListView sits inside an included layout, so it is looked up through the include's
        // root view.
        list_language = (ListView) findViewById(R.id.include_activity_language_list).findViewById(R.id.list_layout_simple_list);
        list_language.setDividerHeight(0);
        // getAdapter must run before setAdapter, because it fills mLanguageList and creates
        // mAdapter.
        getAdapter();
        list_language.setAdapter(mAdapter);
        list_language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the reported position is larger than the row id, it is shifted down by one
                // so it indexes mLanguageList by the row id's numbering; when they are equal it is
                // used as is.
                position = (position > id) ? position - 1 : position;
                // Clicking the row that is already the app language does nothing.
                if(!((Boolean)mLanguageList.get(position).get("LANGUAGE_SELECT"))){
                    String value = (String) mLanguageList.get(position).get("LANGUAGE_NATIONAL_FLAG");
                    String version = (String) mLanguageList.get(position).get("LANGUAGE_SAVE_VERSION");
                    // Since && binds tighter than ||, the language is applied at once either when
                    // the saved copy for this language code matches and Util.isBig(listed version,
                    // saved version) is false, or when the row has no DATA_CODE. Built-in fallback
                    // rows have an empty DATA_CODE, so they never trigger a download.
                    if(value.equals(LanguageReadUtil.getSavedLanguage(LanguageActivity.this, value)) && !Util.isBig(version, LanguageReadUtil.getSavedLanguageVersion(LanguageActivity.this, value))
                            || StringUtil.isEmpty((String) mLanguageList.get(position).get("DATA_CODE"))){
                        LanguageUtil.changeLanguage(LanguageActivity.this
                                , (String) mLanguageList.get(position).get("LANGUAGE_NATIONAL_FLAG")
                                , (String) mLanguageList.get(position).get("DATA_COUNTRY"));
                        LanguageUtil.setChangeLanguageFlag(2);
                        LanguageActivity.this.setBaseLanguage();
                        Intent intent = new Intent();
                        // Login is opened when MainActivity is not in ActivityManager's list, Main
                        // when it is. The tracked list is closed through closeList before the new
                        // activity starts.
                        if(!ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MainActivity")){
                            intent.setClass(LanguageActivity.this, LoginActivity.class);
                        }else{
                            intent.setClass(LanguageActivity.this, MainActivity.class);
                        }
                        startService(new Intent().setClass(LanguageActivity.this, GetAdPictureService.class));
                        startService(new Intent().setClass(LanguageActivity.this, GetLanguageService.class));
                        ActivityManager.getInstance().closeList();
                        startActivity(intent);
                    }else{
                        // Otherwise the strings must be fetched. The row index is stored before
                        // the request so onPostGet can use it, and 1024 is the request code
                        // onPostGet checks.
                        LoadingDialog.showDialog(LanguageActivity.this);
                        languageSelect = position;
                        HttpConnect.getLanguageJson((String) mLanguageList.get(position).get("DATA_CODE"), LanguageActivity.this, 1024);
                    }
                }
            }
        });
    }

    /**
     * Builds mLanguageList and mAdapter. Rows come from the saved server list when it parses to a
     * non-empty data.resultList. Otherwise one row is built per entry of the language_name array,
     * paired by index with mlist. Rows are appended without clearing, so a second call would
     * duplicate them.
     */
    public void getAdapter(){
        mlist = Arrays.asList(new Locale[] {Locale.TAIWAN, Locale.ENGLISH});
        List<String> list_language = Arrays.asList(getResources().getStringArray(R.array.language_name));
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String change_language = LanguageUtil.getAppLocale(this).getLanguage();
        String change_country = LanguageUtil.getAppLocale(this).getCountry();

        List<Map<String, String>> languageList = new ArrayList<Map<String,String>>();
        String listStr = LanguageReadUtil.getSavedLanguageList(this);
        if(!StringUtil.isEmpty(listStr)){
            Map<String, Object> dataMap = HttpConnectResult.getResultMap(listStr);
            Map map = (Map) dataMap.get("data");
            if(map != null && !map.isEmpty() && map.size() > 0){
                List list = (List) map.get("resultList");
                if(list != null && !list.isEmpty() && list.size() > 0){
                    // mlist is replaced by an empty list here. The fallback loop that reads it
                    // runs only when no server row was added, and each entry in this non-empty
                    // list adds a row.
                    mlist = new ArrayList<Locale>();
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext()){
                        Map map1 = (Map) iterator.next();
                        Map<String, Object> map2 = new HashMap<String, Object>();
                        map2.put("LANGUAGE_TYPE", (String) map1.get("languageChineseName"));
                        // Each entry's languageKey is turned into a Locale by
                        // LanguageReadUtil.getLocale. Its language code becomes
                        // LANGUAGE_NATIONAL_FLAG and marks the row selected when it equals the
                        // current app language.
                        map2.put("LANGUAGE_SELECT", change_language.equals(LanguageReadUtil.getLocale((String) map1.get("languageKey")).getLanguage()));
                        map2.put("LANGUAGE_NATIONAL_FLAG", LanguageReadUtil.getLocale((String) map1.get("languageKey")).getLanguage());
                        // A country that StringUtil.isEmpty reports empty is stored as "".
                        map2.put("DATA_COUNTRY", StringUtil.isEmpty(LanguageReadUtil.getLocale((String) map1.get("languageKey")).getCountry()) ? "" : LanguageReadUtil.getLocale((String) map1.get("languageKey")).getCountry());
                        map2.put("DATA_CODE", (String) map1.get("languageKey"));
                        map2.put("LANGUAGE_SAVE_VERSION", (String) map1.get("version"));
                        mLanguageList.add(map2);
                    }
                }
            }
        }
        // Fallback rows get DATA_CODE "" and version "0", so clicking them applies the language
        // locally without a download.
        if(mLanguageList == null || mLanguageList.isEmpty() || mLanguageList.size() == 0){
            for(int i=0; i<list_language.size(); i++){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("LANGUAGE_TYPE", list_language.get(i));
                map.put("LANGUAGE_SELECT", change_language.equals(mlist.get(i).getLanguage()));
                map.put("LANGUAGE_NATIONAL_FLAG", mlist.get(i).getLanguage());
                map.put("DATA_COUNTRY", mlist.get(i).getCountry());
                map.put("DATA_CODE", "");
                map.put("LANGUAGE_SAVE_VERSION", "0");
                mLanguageList.add(map);
            }
        }
        // Debug logs compare the resource configuration, the app locale from LanguageUtil and the
        // system default locale.
        LogUtil.SystemLog4Debug("language_locale", getResources().getConfiguration().locale.getLanguage());

        LogUtil.SystemLog4Debug("language", change_language);
        LogUtil.SystemLog4Debug("country", change_country);
        LogUtil.SystemLog4Debug("language1", language);
        LogUtil.SystemLog4Debug("country1", country);
        mAdapter = new LanguageAdapter(LanguageActivity.this, mLanguageList);
    }

    @Override
    public void onDialog(Message msg) {
        // 1028 is the dialog message this screen acts on, and DIALOG_FLAG carries the row index, 0
        // when absent. Unlike the click path, it does not set the change flag or start services,
        // and it picks Login or Main by whether UserInfo has a user id.
        if(msg.what == 1028){
            LanguageUtil.changeLanguage(this, (String) mLanguageList.get(msg.getData().getInt("DIALOG_FLAG", 0)).get("LANGUAGE_NATIONAL_FLAG"), (String)mLanguageList.get(msg.getData().getInt("DIALOG_FLAG", 0)).get("DATA_COUNTRY"));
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

    @Override
    public void onPostGet(Message msg) {
        // The isFinishing and isDestroyed checks skip a response that arrives after the screen has
        // gone, and 1024 matches the request code used by the click listener. The data map is
        // saved under the row's language code and listed version, the values the click listener
        // later compares with getSavedLanguage and getSavedLanguageVersion.
        if(!isFinishing() && !isDestroyed() && msg.what == 1024){
            LanguageReadUtil.saveLanguage(this, (Map) HttpConnectResult.getResult(msg.getData()).get("data")
                    , (String) mLanguageList.get(languageSelect).get("LANGUAGE_NATIONAL_FLAG")
                    , (String) mLanguageList.get(languageSelect).get("LANGUAGE_SAVE_VERSION"));
            LanguageUtil.changeLanguage(this
                    , (String) mLanguageList.get(languageSelect).get("LANGUAGE_NATIONAL_FLAG")
                    , (String) mLanguageList.get(languageSelect).get("DATA_COUNTRY"));
            LanguageUtil.setChangeLanguageFlag(2);
            LanguageActivity.this.setBaseLanguage();
            Intent intent = new Intent();
            // Here the target is chosen by whether UserInfo has a user id, not by the activity
            // list as in the click path.
            if(StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
                intent.setClass(this, LoginActivity.class);
            }else{
                intent.setClass(this, MainActivity.class);
            }
            // Closes the loading dialog shown by the click listener. Only GetAdPictureService is
            // started on this path.
            LoadingDialog.closeDialog();
            startService(new Intent().setClass(this, GetAdPictureService.class));
            ActivityManager.getInstance().closeList();
            startActivity(intent);
        }
    }
}
