/*
 * Builds the list of languages offered in a language picker and switches the app to the one
 * chosen. getLanguageTypes must run first: it fills mLanguageList from the saved server list or
 * from a built-in string array, and selectLanguage reads entries of that list by position. If the
 * language pack is saved and current, the switch happens at once; otherwise the pack is fetched
 * over HTTP, and onPostGet saves it and makes the same switch. Either way the app then starts
 * MainActivity, RegisterActivity or LoginActivity, checked against ActivityManager's list in that
 * order.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.services.GetAdPictureService;
import com.dalrevex.cash.services.GetLanguageService;
import com.dalrevex.cash.ui.activities.LoginActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.RegisterActivity;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageDataUtil implements OnHttpConnectListener {

    /**
     * Both public methods set this. onPostGet does nothing while it is null.
     */
    Context mContext;
    /**
     * Each entry maps the keys LANGUAGE_TYPE, LANGUAGE_SELECT, LANGUAGE_NATIONAL_FLAG,
     * DATA_COUNTRY, DATA_CODE and LANGUAGE_SAVE_VERSION.
     */
    List<Map<String, Object>> mLanguageList = new ArrayList<>();
    /**
     * Fallback locales, matched by index with the language_name string array.
     */
    List<Locale>mlist;

    String language_flag[] = {
            Locale.TAIWAN.getCountry(),
            Locale.UK.getCountry(),
            Locale.FRANCE.getCountry()
    };

    /**
     * Position of the entry whose pack is being downloaded, so onPostGet knows which entry the
     * response belongs to.
     */
    int languageSelect = 0;

    public void selectLanguage(Context context, List<Map<String, Object>> list, int position) {
        mContext = context;
        mLanguageList = list;

        // if already selected, do not have any action
        if ((Boolean) mLanguageList.get(position).get("LANGUAGE_SELECT")) {
            return;
        }

        // check language pack need update or not
        String flag = (String)mLanguageList.get(position).get("LANGUAGE_NATIONAL_FLAG");
        String version = (String)mLanguageList.get(position).get("LANGUAGE_SAVE_VERSION");
        // The app switches without downloading in two cases. The first is when the saved flag for
        // this language matches and Util.isBig does not report the list version as greater than
        // the saved one. The second is when the entry has no DATA_CODE to download with, as with
        // the built-in fallback entries.
        if ((flag.equals(LanguageReadUtil.getSavedLanguage(mContext, flag))
                && !Util.isBig(version, LanguageReadUtil.getSavedLanguageVersion(mContext, flag)))
                || StringUtil.isEmpty((String)mLanguageList.get(position).get("DATA_CODE"))) {
            //若语言包已经保存则显示，并跳转到主页面
            LanguageUtil.changeLanguage(mContext, (String)mLanguageList.get(position).get("LANGUAGE_NATIONAL_FLAG"), (String)mLanguageList.get(position).get("DATA_COUNTRY"));
            LanguageUtil.setChangeLanguageFlag(2);

            //注册和登录页面语言按钮切换后项页面的跳转处理
            Intent skip = new Intent();
            // MainActivity is chosen first, then RegisterActivity, with LoginActivity as the
            // default.
            if(ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MainActivity")){
                skip.setClass(mContext, MainActivity.class);
            }else if(ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.RegisterActivity")){
                skip.setClass(mContext, RegisterActivity.class);
            }else{
                skip.setClass(mContext, LoginActivity.class);
            }
            //启动广告图片和语言服务
            mContext.startService(new Intent().setClass(mContext, GetAdPictureService.class));
            mContext.startService(new Intent().setClass(mContext, GetLanguageService.class));

            ActivityManager.getInstance().closeList();
            // execute
            mContext.startActivity(skip);

        } else {
            //若没有保存或需要更新则下载语言包
            LoadingDialog.showDialog(mContext);
            // The position is stored before the request so onPostGet can find the entry. Request
            // code 1024 is the value onPostGet checks for.
            languageSelect = position;
            //获取语言包
            HttpConnect.getLanguageJson((String)mLanguageList.get(position).get("DATA_CODE"), this, 1024);
        }
    }

    public List<Map<String, Object>> getLanguageTypes(Context context) {
        mContext = context;
        // Default locales for the fallback list. The string array must have no more entries than
        // this list, or the fallback loop throws IndexOutOfBoundsException.
        mlist = Arrays.asList(Locale.TAIWAN,Locale.ENGLISH);
        //宣告变数，巢状式来取语言阵列
        List<String> listLanguage =
                Arrays.asList(
                        mContext.getResources().getStringArray(R.array.language_name));

        String local_default_lan = Locale.getDefault().getLanguage();
        String local_default_c = Locale.getDefault().getCountry();

        // Current app language, for example "zh", used to mark which entry is selected.
        String lan = LanguageUtil.getAppLocale(mContext).getLanguage();
        String cty = LanguageUtil.getAppLocale(mContext).getCountry();

        //解编码JSON，及判断显示国际化语言包
        String json = LanguageReadUtil.getSavedLanguageList(mContext);
        // Empty saved JSON skips straight to the fallback list.
        if (!StringUtil.isEmpty(json)) {
            Map resultMap = HttpConnectResult.getResultMap(json);
            Map<String, Object> map = (Map<String, Object>)resultMap.get("data");
            if (map != null && !map.isEmpty() && map.size() > 0) {
                List<Map<String, Object>> listCode = (List<Map<String, Object>>)map.get("resultList");
                if (listCode != null && !listCode.isEmpty() && listCode.size() > 0){
                    mlist = new ArrayList<Locale>();
                    for (Map<String, Object> mp : listCode) {
                        Map<String, Object> mapLanguage = new HashMap<>();
                        mapLanguage.put("LANGUAGE_TYPE",
                                (String) mp.get("languageChineseName"));
                        // An entry is selected when its language part matches the app's. Key "ZH"
                        // gives zh_TW, so flag "zh" and country "TW"; key "JA" gives flag "ja"
                        // with an empty country.
                        mapLanguage.put("LANGUAGE_SELECT",
                                lan.equals(LanguageReadUtil.getLocale((String) mp.get("languageKey")).getLanguage()));
                        mapLanguage.put("LANGUAGE_NATIONAL_FLAG",
                                LanguageReadUtil.getLocale((String) mp.get("languageKey")).getLanguage());
                        mapLanguage.put("DATA_COUNTRY",
                                StringUtil.isEmpty(LanguageReadUtil.getLocale((String) mp.get("languageKey")).getCountry())? "":LanguageReadUtil.getLocale((String) mp.get("languageKey")).getCountry());
                        mapLanguage.put("DATA_CODE", (String) mp.get("languageKey"));
                        mapLanguage.put("LANGUAGE_SAVE_VERSION", (String) mp.get("version"));
                        // Entries are added to whatever mLanguageList already holds.
                        mLanguageList.add(mapLanguage);
                    }
                }
            }
        }

        // Built-in entries get an empty DATA_CODE and version "0", so selectLanguage never
        // downloads a pack for them.
        if (mLanguageList == null || mLanguageList.isEmpty() || mLanguageList.size() == 0) {
            for (int i = 0; i < listLanguage.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("LANGUAGE_TYPE", listLanguage.get(i));
                map.put("DATA_COUNTRY", mlist.get(i).getCountry());

                map.put("LANGUAGE_SELECT", lan.equals(mlist.get(i).getLanguage()));
                map.put("LANGUAGE_NATIONAL_FLAG", mlist.get(i).getLanguage());
                map.put("DATA_CODE", "");
                map.put("LANGUAGE_SAVE_VERSION", "0");

                mLanguageList.add(map);
            }
        }

        // Debug output of the resource locale, the app locale and the device default locale.
        LogUtil.SystemLog4Debug("language_locale", mContext.getResources().getConfiguration().locale.getLanguage());
        LogUtil.SystemLog4Debug("language", lan);
        LogUtil.SystemLog4Debug("country", cty);
        LogUtil.SystemLog4Debug("language1", local_default_lan);
        LogUtil.SystemLog4Debug("country1", local_default_c);

        return mLanguageList;
    }



    @Override
    public void onPostGet(Message msg) {
        if (mContext == null) {
            return;
        }
        // Only responses tagged with the 1024 request code from selectLanguage are handled.
        if (msg.what == 1024) {
            Bundle d = msg.getData();
            Map<String, Object> resultMap = HttpConnectResult.getResult(d);
            Map<String, Object> map = (Map<String, Object>) resultMap.get("data");
            // The pack is saved under the entry's language flag together with its list version;
            // selectLanguage later compares against these values.
            LanguageReadUtil.saveLanguage(mContext, map, (String)mLanguageList.get(languageSelect).get("LANGUAGE_NATIONAL_FLAG"), (String)mLanguageList.get(languageSelect).get("LANGUAGE_SAVE_VERSION"));
            //切换语言
            LanguageUtil.changeLanguage(mContext, (String)mLanguageList.get(languageSelect).get("LANGUAGE_NATIONAL_FLAG"), (String)mLanguageList.get(languageSelect).get("DATA_COUNTRY"));
            LanguageUtil.setChangeLanguageFlag(2);

            //注册和登录页面语言按钮切换后项页面的跳转处理
            Intent skip = new Intent();
            if(ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.MainActivity")){
                skip.setClass(mContext, MainActivity.class);
            }else if(ActivityManager.getInstance().containActivityFromList("com.dalrevex.cash.ui.activities.RegisterActivity")){
                skip.setClass(mContext, RegisterActivity.class);
            }else{
                skip.setClass(mContext, LoginActivity.class);
            }

            // Unlike the path without a download, only the ad picture service is started here.
            LoadingDialog.closeDialog();

            //启动广告图片服务
            mContext.startService(new Intent().setClass(mContext, GetAdPictureService.class));

            ActivityManager.getInstance().closeList();
            // execute
            mContext.startActivity(skip);

        }
    }
}
