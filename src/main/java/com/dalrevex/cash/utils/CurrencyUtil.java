/*
 * Maps a currency code to display text, symbols and flag drawables. Four codes are matched first
 * against strings from LanguageReadUtil; other codes fall back to a bundled JSON asset of symbols,
 * to a list supplied through setCurrency, or to string and drawable resources whose names are
 * built from the lower-cased code through GetResourcesUtils. The list in currencyArr is static and
 * shared by every caller, so getCurrencyName only sees entries after setCurrency has stored them.
 * The two methods holding a fixed list of eight codes decide whether a symbol goes before the
 * amount or the code goes after it.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CurrencyUtil {


    /**
     * Matching ignores case, so "eth" and "ETH" give the same localized name; any code outside the
     * six listed, including null, is returned unchanged.
     */
    public static String getCurrencyNotice(Context context, String currencyCode) {
        if("EUR".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_eur_name");
        }else if("USDT".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_usdt_name");
        }else if("ETH".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_eth_name");
        }else if("OKEY".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_okey_name");
        }else if("BTC".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_btc_name");
        }else if("USDC".equalsIgnoreCase(currencyCode)){
            return LanguageReadUtil.getString(context, "currency_usdc_name");
        }

        return currencyCode;
    }

    public static String getCurrencyWithCountry(Context context, String currencyCode) {
        String currencyName = "";
        if ("CN".equals(currencyCode))
            currencyName = LanguageReadUtil.getString(context, "currency_cny");
        else
            currencyName = LanguageReadUtil.getString(context, "currency_cny");
        return currencyName;
    }



    /**
     * Reads and parses the asset on every call; nothing is cached. Closing the JsonReader in
     * try-with-resources also closes the asset stream under it. Any failure, such as a missing
     * asset or malformed JSON, is printed and null is returned, which getCurrencySymbol checks
     * for.
     */
    private static Map<String, String> getCurrencyMap(Context cx) {

        Map<String, String> mapX = null;
        try {
            AssetManager assetManager = cx.getAssets();
            InputStream inputStream = assetManager.open("currencySymbols.json");
            try (JsonReader reader = new JsonReader(new InputStreamReader(inputStream))) {
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type,
                // which Gson needs to build the map.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                mapX = new Gson().fromJson(reader, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapX;
    }

    /**
     * The code is compared case-sensitively with the strings LanguageReadUtil returns for the keys
     * currency_eur, currency_dollar, currency_gbp and currency_cny. For any other code the JSON
     * asset is loaded and looked up, so the result is null when the map lacks the code and empty
     * only when the asset could not be read.
     */
    public static String getCurrencySymbol(Context context, String currencyCode) {
        String currencySymbol = "";

        if (LanguageReadUtil.getString(context, "currency_eur").equals(currencyCode)) {
            currencySymbol = LanguageReadUtil.getString(context, "currency_eur_icon");
        } else if (LanguageReadUtil.getString(context, "currency_dollar").equals(currencyCode)) {
            currencySymbol = LanguageReadUtil.getString(context, "currency_dollar_icon");
        } else if (LanguageReadUtil.getString(context, "currency_gbp").equals(currencyCode)) {
            currencySymbol = LanguageReadUtil.getString(context, "currency_gbp_icon");
        } else if (LanguageReadUtil.getString(context, "currency_cny").equals(currencyCode)) {
            currencySymbol = LanguageReadUtil.getString(context, "currency_cny_icon");
        }else {
            Map<String, String> map = getCurrencyMap(context);
            if (map != null)
                currencySymbol = map.get(currencyCode);
        }

        return currencySymbol;
    }

    /**
     * Each entry is read by its "code", "text" and "english" keys. setCurrency replaces the
     * reference with the caller's list, and a null list makes getCurrencyName skip straight to the
     * resource lookup.
     */
    private static List<Map> currencyArr = new ArrayList<>();

    public static void setCurrency(List<Map> array){
        currencyArr = array;
    }

    /**
     * The first four codes use the same key matching as getCurrencySymbol. Otherwise currencyArr
     * is scanned for the first entry whose code equals currencyCode, taking its "text" value when
     * LanguageUtil reports Chinese and "english" otherwise; entries with an empty code are
     * skipped.
     */
    public static String getCurrencyName(Context context, String currencyCode) {
        String currencyName = "";

        if (LanguageReadUtil.getString(context, "currency_eur").equals(currencyCode)) {
            currencyName = LanguageReadUtil.getString(context, "currency_eur_name");
        } else if (LanguageReadUtil.getString(context, "currency_dollar").equals(currencyCode)) {
            currencyName = LanguageReadUtil.getString(context, "currency_dollar_name");
        } else if (LanguageReadUtil.getString(context, "currency_gbp").equals(currencyCode)) {
            currencyName = LanguageReadUtil.getString(context, "currency_gbp_name");
        } else if (LanguageReadUtil.getString(context, "currency_cny").equals(currencyCode)) {
            currencyName = LanguageReadUtil.getString(context, "currency_cny_name");
        } else {
            if (null != currencyArr){
                for (Map mapX : currencyArr){
                    if (StringUtil.isEmpty((String) mapX.get("code")))continue;
                    if (((String) mapX.get("code")).equals(currencyCode)){
                        currencyName = (String) mapX.get(LanguageUtil.isChinese(context) ? "text" : "english") ;
                        break;
                    }
                }
            }

            // If the list gave nothing, a string resource named from the lower-cased code is
            // tried, e.g. "BTC" becomes currency_btc_name. A null code, a missing resource or any
            // other failure is swallowed and leaves the name empty.
            if (StringUtil.isEmpty(currencyName)) {
                currencyName = "";
                try {
                    int marketId = GetResourcesUtils.getStringId(context, "currency_" + currencyCode.toLowerCase(Locale.ROOT) + "_name");
                    currencyName = context.getResources().getString(marketId);
                } catch (Exception e) {
                }
            }
        }

        return currencyName;
    }

    /**
     * Looks up a drawable named currency_flag_ plus the lower-cased code, e.g. "EUR" gives
     * currency_flag_eur; a null code ends in the catch and yields null.
     */
    public static Drawable getCurrencyFlag(Context context, String currencyCode) {
        Drawable img = null;
        try {
            int currencyId = GetResourcesUtils.getDrawableId(context, "currency_flag_" + currencyCode.toLowerCase(Locale.ROOT));
            // -1 comes only when getIdentifier threw; an unknown name yields 0 instead, whose
            // getDrawable call throws and is caught, so both cases return null.
            if (currencyId == -1) return null;
            img = context.getResources().getDrawable(currencyId);
        } catch (Exception E) {

        }
        return img;
    }


    /**
     * For the eight listed codes the symbol from getCurrencySymbol is put in front of the amount;
     * any other code is appended right after the amount with no space, e.g. "10" and "BTC" give
     * "10BTC". The membership test is case-sensitive.
     */
    public static String getAmountAndCurrencySymbol(Context context, String currencyCode, String amount){
        List<String> legalCurrencyList = Arrays.asList("EUR","USD","GBP","CNY","HKD","JPY","AUD","CAD");
        if (legalCurrencyList.contains(currencyCode))
            return CurrencyUtil.getCurrencySymbol(context, currencyCode) + amount;
        else
            return amount + currencyCode;
    }

    /**
     * Uses the same eight-code list as getAmountAndCurrencySymbol, so both lists must be edited
     * together to keep the two methods consistent; codes outside the list come back as given.
     */
    public static String getCurrencySymbolOrName(Context context, String currencyCode){
        List<String> legalCurrencyList = Arrays.asList("EUR","USD","GBP","CNY","HKD","JPY","AUD","CAD");
        if (legalCurrencyList.contains(currencyCode))
            return CurrencyUtil.getCurrencySymbol(context, currencyCode);
        else
            return currencyCode;
    }

}
