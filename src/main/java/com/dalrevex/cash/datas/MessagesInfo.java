/*
 * Lazily created singleton holding the current message list, two show flags and a LiveData flag
 * that says whether any messages exist; setMessages keeps that flag in step with the list.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessagesInfo {
    private static MessagesInfo mInfo ;
    private List<Map> messages = new ArrayList<>();
    private boolean isFirstShow = false;
    private boolean isSecondShow = false;
    private MutableLiveData<Boolean> hasNewFlag = new MutableLiveData<>();
    private MessagesInfo(){

    }
    public void setFirstShow(boolean show){
        isFirstShow = show;
    }
    public boolean isFirstShow(){
        return isFirstShow;
    }
    public void setSecondShow(boolean show){
        isSecondShow = show;
    }
    public boolean isSecondShow(){
        return isSecondShow;
    }
    /**
     * A non-empty list posts true, and a null or empty list posts false; a list of 3 maps, for
     * example, posts true.
     */
    public void setMessages(List<Map> list){
        messages = list;
        if(list!=null && list.size()>0)
            setHasNewFlag( true);
        else
            setHasNewFlag( false);

    }
    public List<Map> getMessages(){
        return messages;
    }
    public MutableLiveData<Boolean> getHasNewFlagLive(){
        return hasNewFlag ;
    }
    /**
     * Falls back to false before any value arrives; because setHasNewFlag uses postValue, this can
     * still return the previous value right after setMessages.
     */
    public boolean getHasNewFlag(){
        if(hasNewFlag == null || hasNewFlag.getValue() == null) return false;
        return hasNewFlag.getValue();
    }
    public void setHasNewFlag(boolean hasNew){
        hasNewFlag.postValue(hasNew);
    }
    public static MessagesInfo getInfo(){
        if( mInfo == null){
            mInfo = new MessagesInfo();

        }
        return mInfo;
    }
}
