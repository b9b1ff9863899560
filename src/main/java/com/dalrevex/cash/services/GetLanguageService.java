/*
 * Refreshes the app's downloadable translation for one language and, in switch mode, applies it.
 * The first request fetches and saves the list of available languages. If the matching entry's
 * version is newer, the overloaded getLanguageList downloads that language's strings. The download
 * callback then stops the service; otherwise the list callback does. The type and localLanguage
 * fields, set on each start, steer both callbacks.
 */
package com.dalrevex.cash.services;

import android.content.Intent;
import android.os.IBinder;

import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GetLanguageService extends BaseService {
    /**
     * 1 means an explicit switch to localLanguage. Any other value checks the current app language
     * for an update.
     */
    int type = 0;
    String localLanguage = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getExtras() != null) {
            type = intent.getExtras().getInt("DATA_TYPE", 0);
            localLanguage = intent.getExtras().getString("LANGUAGE_SELECT", "");
        }
        getLanguageList();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getLanguageList() {
        HttpConnect.getLanguageList(new OnHttpConnectListener() {
            @Override
            public void onPostGet(android.os.Message msg) {
                if (!isRunning) return;

                LoadingDialog.closeDialog();
                List<Map<String, String>> list;
                Map resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("code"))) {
                    Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                    list = (List<Map<String, String>>) dataMap.get("resultList");
                    String language = "";
                    String version = "";
                    LanguageReadUtil.saveLanguageList(GetLanguageService.this, msg.getData().getString("http_message"));
                    // In switch mode the version to beat is "0", so the entry only needs to be
                    // newer than "0" per Util.isBig. Otherwise the saved version for the app
                    // locale is used.
                    if (type == 1) {
                        language = localLanguage;
                        version = "0";
                    } else {
                        language = LanguageReadUtil.getSavedLanguageDefault(GetLanguageService.this, LanguageUtil.getAppLocaleLanguage());
                        version = LanguageReadUtil.getSavedLanguageVersion(GetLanguageService.this, LanguageUtil.getAppLocaleLanguage());
                    }
                    if (!StringUtil.isEmpty(language)) {
                        for (Map<String, String> map : list) {
                            if (map == null || map.isEmpty()) continue;

                            // The first entry whose languageKey maps to the wanted language
                            // decides. A newer version starts the download and returns, leaving
                            // stopSelf to the second callback. An equal or older version breaks
                            // out of the loop.
                            if (LanguageReadUtil.getLocale(map.get("languageKey")).getLanguage().equals(language)) {
                                if (Util.isBig(map.get("version"), version)) {
                                    getLanguageList(language, map.get("version"), map.get("languageKey"));
                                    return;
                                }
                                break;
                            }
                        }
                    }
                }
                // Reached when the list fetch failed, no language was set, no entry matched or the
                // version was not newer. In switch mode the app then falls back to English with
                // the US country and sets the flag to 2.
                if (type == 1) {
                    LanguageUtil.changeLanguage(GetLanguageService.this, Locale.ENGLISH.getLanguage(), Locale.US.getCountry(), true);
                    LanguageUtil.setChangeLanguageFlag(2);
                }
                stopSelf();
            }
        }, 1024);
    }

    private void getLanguageList(final String language, String version, String languageKey) {
        HttpConnect.getLanguageJson(languageKey, new OnHttpConnectListener() {
            @Override
            public void onPostGet(android.os.Message msg) {
                if (!isRunning) return;

                if ("00".equals(HttpConnectResult.getResult(msg.getData()).get("code"))) {
                    Map resultMap = HttpConnectResult.getResult(msg.getData());
                    // The strings are saved with the language and the version from the list entry.
                    LanguageReadUtil.saveLanguage(GetLanguageService.this, (Map<String, String>) resultMap.get("data"), language, version);
                }
                // In switch mode the language is applied even if the download failed, with the
                // country taken from the languageKey's locale.
                if (type == 1) {
                    LanguageUtil.changeLanguage(GetLanguageService.this, language, LanguageReadUtil.getLocale(languageKey).getCountry(), true);
                    LanguageUtil.setChangeLanguageFlag(2);
                }
                stopSelf();
            }
        }, 1024);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
