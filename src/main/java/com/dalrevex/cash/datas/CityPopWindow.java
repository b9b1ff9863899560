/*
 * Looks up the cities of one country for a picker flow: getCity tries the cached CityList first,
 * and otherwise shows a loading dialog and waits on CityList's LiveData. When flag is 1, the city
 * matching cityCode, or else the first city, is sent to the listener as message 1033 with
 * DATA_NAME and DATA_CODE in its bundle. Call order matters: getCity stores cityCode and the
 * cached list before it registers the observer, because the observer reads both.
 */
package com.dalrevex.cash.datas;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.StringUtil;

import java.util.List;

public class CityPopWindow {

    ListView mListView;
    List<City> countryList;
    String cityCode;
    View mShowView;
    FragmentActivity mContext;
    private OnDialogListener mCloseListener;
    /**
     * Only the value 1 makes the window report a city; any other value just caches the list and
     * closes the loading dialog.
     */
    int flag;
    String code;

    public CityPopWindow(FragmentActivity context, String code,OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.code = code;
    }
    public CityPopWindow(FragmentActivity context, String code,int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
        this.code = code;
    }

    private void initContact() {

        Observer mObserver = new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> temp) {
                // Acts only while no list is held; once countryList is filled, by getCity or by an
                // earlier change, later updates are ignored.
                if(countryList==null || countryList.isEmpty()){
                    if(temp==null ) {
                        // nothing loaded: close the dialog without a selection
                        if(mCloseListener != null) {
                            Message message = new Message();
                            message.what = 1033;
                            mCloseListener.onDialog(message);
                        }
                        return;
                    }
                }else return;
                // A list for another country is skipped, which leaves the loading dialog up until
                // a change carrying this window's code arrives.
                if(!code.equals(temp.get(0).getCountryCode()) ){
                    return;
                }
                if(flag != 1){
                    LoadingDialog.closeDialog();
                    countryList = temp;
                    return;
                }
                LoadingDialog.closeDialog();
                countryList = temp;
                if(flag == 1){
                    // indexOf probes with a City built from cityCode, so matching relies on City's
                    // equals; a code that is not in the list falls back to the first city,
                    // temp.get(0).
                    City city = new City(cityCode);
                    if(temp.indexOf(city)>=0)
                        city = temp.get( temp.indexOf(city));
                    else city = temp.get(0);
                    if(mCloseListener != null && city != null) {
                        Message message = new Message();
                        message.what = 1033;
                        Bundle data = new Bundle();
                        // The name sent is getName, or getNameChs when getName is empty.
                        data.putString("DATA_NAME", StringUtil.isEmpty(city.getName()) ? city.getNameChs() : city.getName());
                        data.putString("DATA_CODE", city.getCode());
                        message.setData(data);
                        mCloseListener.onDialog(message);
                    }
                }
            }
        };
        LiveData<List<City>> liveData = CityList.getList(mContext).getCityListLive();
        liveData.observe(mContext,mObserver);
    }
    /**
     * Each call registers one more observer, bound to the activity's lifecycle.
     */
    public void getCity(String cityCode){
        this.cityCode = cityCode;
        countryList = CityList.getList(mContext).getCityList(code);
        initContact();
        // A cached list for this country is used at once; otherwise the loading dialog is shown
        // and the observer finishes the work when the data arrives.
        if(countryList== null  || !code.equals(countryList.get(0).getCountryCode()))
            LoadingDialog.showDialog(mContext);
        else {
            if (flag == 1) {
                City city = new City(cityCode);
                if (countryList.indexOf(city) >= 0)
                    city = countryList.get(countryList.indexOf(city));
                else city = countryList.get(0);
                if (mCloseListener != null && city != null) {
                    Message message = new Message();
                    message.what = 1033;
                    Bundle data = new Bundle();
                    data.putString("DATA_NAME", StringUtil.isEmpty(city.getName()) ? city.getNameChs() : city.getName());
                    data.putString("DATA_CODE", city.getCode());
                    message.setData(data);
                    mCloseListener.onDialog(message);
                }
            }
        }
    }

}
