/*
 * Holds app-wide state in one lazily created instance that getInfo returns: a map, a type string
 * that defaults to "0", a print message and a login flag. Two LiveData fields let any thread post
 * a message-count change or a records-refresh signal, and observers receive these on the main
 * thread. clean drops the instance, so the next getInfo builds a fresh one with default values,
 * while anyone still holding the old instance keeps observing its LiveData.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.MutableLiveData;

import com.dalrevex.cash.utils.LogUtil;

import java.util.Map;

public class XgPushInfo {

    private  XgPushInfo(){

    }
    private static XgPushInfo mInfo;
    Map map;
    String type="0";
    String printMsg="";
    boolean xgLogin=false;

    public MutableLiveData<Boolean> getRecordsRefresh() {
        return recordsRefresh;
    }

    private MutableLiveData<Integer> messageChange=new MutableLiveData<>();
    private MutableLiveData<Boolean> recordsRefresh=new MutableLiveData<>();

    public MutableLiveData<Integer> getMessageChange() {
     return messageChange;
    }

    public void setMessageChange(int value) {
       messageChange.postValue(value);
    }

    public void setRecordsRefresh(boolean refresh) {
        recordsRefresh.postValue(refresh);
    }

    public static XgPushInfo getInfo(){
        if (mInfo==null){
            mInfo=new XgPushInfo();
        }
        return mInfo;
    }
    public void setXgLogin(boolean login) {
        xgLogin=login;
    }
    public boolean isXgLogin(){
        return  xgLogin;
    }

    public static void clean(){
        mInfo=null;
    }

    public void setMap(Map map) {
        this.map = map;
    }
    public Map getMap() {
        return map;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setPrintMsg(String printMsg) {
        this.printMsg = printMsg;
        LogUtil.log(printMsg);
    }

    public String getPrintMsg() {
        return printMsg;
    }
}
