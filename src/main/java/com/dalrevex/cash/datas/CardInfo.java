/*
 * Shared card state held in a lazily created singleton: fee rates and fee balances for three
 * currencies as strings, the card list and card records as LiveData of maps, and flags for
 * password input, front display and checking. setList marks cards whose numbers are in
 * mBackCardAsn with showFront false before publishing the list, so addBackCardAsn must run before
 * the list arrives for a card to be marked. The flag setters and setCardRecords post
 * asynchronously, while setList and addCardRecords set values at once. clear drops the instance so
 * the next getInfo starts from defaults.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardInfo {
    String feeRate="";
    String eurFeeBalance="0.00";
    String UsdtFeeRate="";
    String usdtFeeBalance="0.00";
    String UsdcFeeRate="";
    String usdcFeeBalance="0.00";
    /**
     * Index into the current card list, read by getSelectItem; nothing checks it against the list
     * size.
     */
    int itemSelect;
    MutableLiveData<Integer> isInputPassword =new MutableLiveData<>();
    MutableLiveData<Integer> showFront =new MutableLiveData<>();
    MutableLiveData<Integer> isCheck =new MutableLiveData<>();
    MutableLiveData<List<Map>> mCardList =new MutableLiveData<>();
    MutableLiveData<List<Map>> mCardRecords =new MutableLiveData<>();

    /**
     * Card numbers to be marked on the next setList; the same number may be added twice, and
     * removal drops only its first occurrence.
     */
    List<String> mBackCardAsn = new ArrayList<>();

    public void addBackCardAsn(String User_Id){
        if(StringUtil.isEmpty(User_Id)){
            return;
        }
        if(mBackCardAsn==null){
            mBackCardAsn = new ArrayList<>();
        }
        mBackCardAsn.add(User_Id);
    }

    public void removeBackCardAsn(String User_Id){
        if(StringUtil.isEmpty(User_Id)){
            return;
        }
        if(mBackCardAsn==null || mBackCardAsn.size()<=0){
            return;
        }
        mBackCardAsn.remove(User_Id);
    }

    public void setEurFeeBalance(String str){
        eurFeeBalance=str;
    }

    public String getEurFeeBalance(){
        return eurFeeBalance;
    }

    public void setUsdtFeeBalance(String str){
        usdtFeeBalance=str;
    }

    public String getUsdtFeeBalance(){
        return usdtFeeBalance;
    }

    public void setUsdtFeeRate(String rate){
        UsdtFeeRate=rate;
    }

    public void setUsdcFeeRate(String rate){
        UsdcFeeRate=rate;
    }

    public void setUsdcFeeBalance(String str){
        usdcFeeBalance=str;
    }

    public String getUsdcFeeBalance(){
        return usdcFeeBalance;
    }

    public String getUsdcFeeRate(){
        return UsdcFeeRate;
    }

    public String getUsdtFeeRate(){
        return UsdtFeeRate;
    }


    public void setIsInputPassword(int flag){
        // postValue delivers later on the main thread, so getIsInputPassword called right after
        // may still return the old value.
        isInputPassword.postValue(flag);
    }

    public int getIsInputPassword(){
        // Unset reads as 0 here, while the front and check flags read unset as -1.
        if(isInputPassword==null || isInputPassword.getValue()==null){
            return 0;
        }
        return isInputPassword.getValue();
    }

    public MutableLiveData<Integer> getPassword() {
        return isInputPassword;
    }

    private static CardInfo mInfo;

    private CardInfo(){
    }

    public static CardInfo getInfo(){
        if(mInfo==null){
            mInfo = new CardInfo();
        }
        return mInfo;
    }

    public void setFeeRate(String rate){
        feeRate=rate;
    }
    public String getFeeRate(){
        return feeRate;
    }

    public Map getSelectItem(){
        // Throws if no list has been set or if itemSelect lies outside it.
        return mCardList.getValue().get(itemSelect);
    }

    public void setShowFront(int show){
        showFront.postValue(show);
    }

    public MutableLiveData<Integer> getShowFrontLive(){
        return showFront;
    }

    public int getShowFront(){
        if(showFront==null || showFront.getValue()==null){
            return -1;
        }
        return showFront.getValue();
    }

    public int isCheck(){
        if(isCheck==null || isCheck.getValue()==null){
            return -1;
        }else {
            return isCheck.getValue();
        }
    }

    public MutableLiveData<Integer> isCheckLive(){
        return isCheck;
    }

    public void setCheck(int is){
        isCheck.postValue(is);
    }

    public void setItemSelect(int item){
        itemSelect=item;
    }

    public void setList(List<Map> cardList){
        if(cardList!=null && cardList.size()>0){
            if(mBackCardAsn!=null && mBackCardAsn.size()>0){
                for(String User_Id : mBackCardAsn){
                    if(StringUtil.isEmpty(User_Id)){
                        continue;
                    }
                    // Only the first map whose intactCardNo equals the number is marked; e.g. with
                    // numbers A and B and cards A, C, B, cards A and B get showFront false and C
                    // is untouched.
                    for(Map map : cardList){
                        Object intactCardNo = map.get("intactCardNo");
                        if(User_Id.equals(intactCardNo)){
                            LogUtil.log("showFront",User_Id);
                            map.put("showFront", false);
                            break;
                        }
                    }
                }
            }
        }
        LogUtil.log("setList:cardList="+cardList.size());
        // setValue notifies observers at once and must run on the main thread.
        this.mCardList.setValue(cardList);
    }

    public MutableLiveData<List<Map>> getCardRecordsLive(){
        return mCardRecords;
    }

    public List<Map> getCardRecords(){
        return mCardRecords.getValue();
    }

    public Map getCardRecordsWithNumber(String dataNumber){
        List<Map> list = mCardRecords.getValue();
        if(list==null) list=new ArrayList<>();
        for(Map map:list){
            // A record matches only when its DATA_NUMBER equals the given number and its
            // APP_LANGUAGE equals the app's current locale language.
            if(map.get("DATA_NUMBER").equals(dataNumber) && LanguageUtil.getAppLocaleLanguage().equals(map.get("APP_LANGUAGE"))) {
                LogUtil.log("records="+new Gson().toJson(map));
                return map;
            }
        }
        return null;
    }

    public void setCardRecords(List<Map> list){
        this.mCardRecords.postValue(list);
    }

    public void addCardRecords(Map record){
        // The list already held by the LiveData is changed in place; a new list is made only when
        // none has been set.
        List<Map> list = mCardRecords.getValue();
        if(list==null) list=new ArrayList<>();
        boolean isSame=false;
        for(Map map:list){
            if(map.get("DATA_NUMBER").equals(record.get("DATA_NUMBER"))){
                // An existing record with the same DATA_NUMBER is merged: keys in the new record
                // overwrite, other keys stay.
                map.putAll(record);
                LogUtil.log("addCardRecords="+new Gson().toJson(map));
                isSame=true;
                break;
            }
        }
        if(!isSame) list.add(record);
        // setValue, unlike the postValue in setCardRecords, must be called on the main thread.
        this.mCardRecords.setValue(list);
    }

    public List<Map> getList(){
        if(mCardList!=null && mCardList.getValue()!=null){
            return mCardList.getValue();
        }else {
            return null;
        }
    }

    public LiveData<List<Map>> getLiveList(){
        return mCardList;
    }

    public static void clear(){
        // Objects that kept the old instance or its LiveData keep observing it; only later getInfo
        // calls get the new one.
        mInfo=null;
    }
}
