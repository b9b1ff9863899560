/*
 * Loads country and city lists once from the countryList.json and cityList.json assets into a
 * shared instance, then splits cities with the codes CN, LT and US into their own lists.
 * getCityList returns those lists directly, and for any other code it starts GetCityService with
 * the code under DATA_CODE and returns null. Lookups by code build a probe City or Country and
 * rely on its equals through indexOf. mCityList is LiveData filled only through setCityList.
 */
package com.dalrevex.cash.datas;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.classes.Country;
import com.dalrevex.cash.services.GetCityService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityAndCountryList {
    public List<City> cityList = new ArrayList<>();
    public List<Country> countryList = new ArrayList<>();
    private MutableLiveData<List<City>> mCityList = new MutableLiveData<>();
    public List<City> cnCityList = new ArrayList<>();
    public List<City> usCityList = new ArrayList<>();
    public List<City> ltCityList = new ArrayList<>();
    static CityAndCountryList mList;
    static Context mContext ;
    /**
     * The context is replaced on every call, but the assets are read only once, with the context
     * of the first call. The static field keeps the latest app context for starting the service.
     */
    public static CityAndCountryList getList(Context context){
        mContext=context.getApplicationContext();
        if(mList==null){
            mList = new CityAndCountryList();
            mList.doWork(context);
        }
        return mList;
    }

    public MutableLiveData<List<City>> getCityListLive(){
        return mCityList;
    }

    public void setCityList(List<City> list){
        mCityList.postValue(list);
    }

    public List<City> getCityList(String countryCode){
        if("CN".equals(countryCode)){
            return cnCityList;
        }else if("LT".equals(countryCode)){
            return ltCityList;
        }else if("US".equals(countryCode)){
            return usCityList;
        }else {
            // mContext is the application context saved by getList, so this needs getList to have
            // run first.
            mContext.startService(new Intent(mContext, GetCityService.class).putExtra("DATA_CODE",countryCode));
            return null;
        }
    }

    public List<City> getCityList(){
        return cityList;
    }

    /**
     * An unknown code falls back to the first city; e.g. with cities [A, B], getCity("Z") returns
     * A, and an empty list throws IndexOutOfBoundsException.
     */
    public City getCity(String cityCode){
        City city = new City(cityCode);
        int index = cityList.indexOf(city);
        return cityList.get(index>=0?cityList.indexOf(city):0);
    }

    public Country getCountry(String countryCode){
        Country country = new Country(countryCode);
        // Unlike getCity, an unknown code yields null here.
        return countryList.indexOf(country)>=0?countryList.get(countryList.indexOf(country)):null;
    }

    public String getCountryWithCountryCode(String countryCode){
        // The two-argument probe with type 0 is matched through Country.equals, and the code of
        // the match is returned, or an empty string if there is none.
        Country country = new Country(countryCode,0);
        if(countryList.indexOf(country)>=0){
            return countryList.get(countryList.indexOf(country)).getCode();
        }else {
            return "";
        }
    }

    public Country getCountry(String cityCode,int type){
        Country country = new Country(cityCode,type);
        int index = countryList.indexOf(country);
        // Falls back to the first country when nothing matches.
        return countryList.get(index>=0?countryList.indexOf(country):0);
    }

    public List<City> getCnCityList() {
        return cnCityList;
    }

    public List<City> getLtCityList() {
        return ltCityList;
    }

    public List<City> getUsCityList() {
        return usCityList;
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public void doWork(Context context){
        // Both assets are opened before either is parsed, so if either cannot be opened the catch
        // runs and both lists stay empty; Gson parse errors are unchecked and are not caught here.
        try (InputStream inputStream = context.getAssets().open("countryList.json");
             JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream));
             InputStream inputStream1= context.getAssets().open("cityList.json");
             JsonReader jsonReader1 = new JsonReader(new InputStreamReader(inputStream1))) {
            Type type = new TypeToken<List<Country>>(){}.getType();
            Type type1 = new TypeToken<List<City>>(){}.getType();
            this.countryList=new Gson().fromJson(jsonReader,type);
            this.cityList=new Gson().fromJson(jsonReader1,type1);
            // Runs only after both lists are parsed, since it splits cityList.
            selectCity();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void selectCity(){
        // Cities are appended without clearing first, so a second call adds every CN, LT and US
        // city again.
        for(City city : cityList){
            if("CN".equals(city.getCountryCode())){
                cnCityList.add(city);
            }else if("LT".equals(city.getCountryCode())){
                ltCityList.add(city);
            }else if("US".equals(city.getCountryCode())){
                usCityList.add(city);
            }
        }
    }

}
