/*
 * Loads all cities once from the cityList.json asset into a shared instance and serves subsets
 * filtered by country code or by parent code. The latest subset is cached in the mCityList
 * LiveData and reused when its first city already matches; otherwise it is rebuilt from cityList
 * and posted. When no city matches, GetCityService is started with the code under DATA_CODE and
 * null is returned.
 */
package com.dalrevex.cash.datas;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.services.GetCityService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityList {
    public List<City> cityList = new ArrayList<>();
    private MutableLiveData<List<City>> mCityList = new MutableLiveData<>();
    static Context mContext ;
    static CityList mList;
    public static CityList getList(Context context){
        mContext=context.getApplicationContext();
        if(mList==null){
            mList = new CityList();
            mList.doWork(context);
        }
        // Each getList call posts null, which clears the cached subset only once the main thread
        // delivers it; until then getMCityList may still return the old list.
        mList.mCityList.postValue(null);
        return mList;
    }

    public MutableLiveData<List<City>> getCityListLive(){
        return mCityList;
    }

    public void setCityList(List<City> list){
        mCityList.postValue(list);
    }

    public List<City> getCityList(){
        return cityList;
    }

    public City getCity(String cityCode){
        City city = new City(cityCode);
        int index = cityList.indexOf(city);
        // Falls back to the first city when the code is not found, and throws on an empty list.
        return cityList.get(index>=0?cityList.indexOf(city):0);
    }

    public List<City> getMCityList(){
        if(mCityList!=null){
            return mCityList.getValue();
        }
        return null;
    }

    public void doWork(Context context){
        try (InputStream inputStream1= context.getAssets().open("cityList.json");
             JsonReader jsonReader1 = new JsonReader(new InputStreamReader(inputStream1))) {
            Type type1 = new TypeToken<List<City>>(){}.getType();
            this.cityList=new Gson().fromJson(jsonReader1,type1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<City> getCityList(String countryCode){
        List<City> mCityList = getMCityList();
        if(mCityList!=null && !mCityList.isEmpty()){
            // The cache is checked by its first element only; e.g. a cached list of CN cities is
            // returned as it is for "CN".
            if(countryCode.equals(mCityList.get(0).getCountryCode())){
                return mCityList;
            }

        }
        // A cached list for another code is cleared in place, so the same object still held by the
        // LiveData is refilled rather than replaced.
        if(mCityList==null) mCityList=new ArrayList<>();
        else if(!mCityList.isEmpty()) mCityList.clear();
        for(City city : cityList){
            if(countryCode.equals(city.getCountryCode())){
                mCityList.add(city);
            }
        }

        if(mCityList!=null && !mCityList.isEmpty() && mCityList.size()>=1){
            // postValue delivers later, but the list is returned to the caller at once.
            setCityList(mCityList);
            return mCityList;
        }else {
            mContext.startService(new Intent(mContext, GetCityService.class).putExtra("DATA_CODE",countryCode));
            return null;
        }
    }


    public List<City> getCityListWithParent(String parentCode){
        List<City> mCityList = getMCityList();
        if(mCityList!=null && !mCityList.isEmpty()){
            // Same reuse rule as getCityList, keyed on the first city's parent code.
            if(parentCode.equals(mCityList.get(0).getParentcode())){
                return mCityList;
            }

        }
        if(mCityList==null) mCityList=new ArrayList<>();
        else if(!mCityList.isEmpty()) mCityList.clear();
        for(City city : cityList){
            if(parentCode.equals(city.getParentcode())){
                mCityList.add(city);
            }
        }

        if(mCityList!=null && !mCityList.isEmpty() && mCityList.size()>=1){
            setCityList(mCityList);
            return mCityList;
        }else {
            mContext.startService(new Intent(mContext, GetCityService.class).putExtra("DATA_CODE",parentCode));
            return null;
        }
    }


}
