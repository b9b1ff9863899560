/*
 * Loads an industry list from the asset industryList.json into a list of group maps and looks up
 * entries by code. getList(Context) reloads the singleton's list whenever it is null or empty, for
 * example after a failed read.
 */
package com.dalrevex.cash.datas;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScopeList {
    static Context mContext;
    static ScopeList mScopeList ;
    public List<Map> mList = new ArrayList<>();
    public static ScopeList getList(Context context){
        mContext = context.getApplicationContext();
        if(mScopeList ==null) {
            mScopeList = new ScopeList();
            mScopeList.doWork(context);
        }else if(mScopeList.mList == null || mScopeList.mList.isEmpty()){
            mScopeList.doWork(context);
        }
        return mScopeList;
    }
    public List<Map> getList(){
        return mList;
    }
    /**
     * Searches each group's "data" list in order and returns the first entry whose "code" equals
     * the argument, or null when nothing matches.
     */
    public Map getScopeDetail(String code) {
        for( Map map1: mList){
            List<Map> list = (List<Map>) map1.get("data");
            for( Map map:list) {
                if (map.get("code").equals(code)) {
                    return map;
                }
            }
        }
        return null;
    }
    public void doWork(Context context){
        try (InputStream inputStream =  context.getAssets().open("industryList.json" );
             JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream))) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map>>(){}.getType();
            // A read error is only printed and the previous list is kept, so the next
            // getList(Context) tries again if the list is still empty.
            mList = gson.fromJson(jsonReader, type);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
