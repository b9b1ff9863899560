/*
 * Keeps one shared set of ad picture values (status, version and event URL) in a lazily created
 * singleton, with defaults of "0", "0" and an empty URL.
 */
package com.dalrevex.cash.datas;

import com.dalrevex.cash.utils.StringUtil;

public class AdPictureInfo {
    private String eventStatus = "0";
    private String version = "0";
    private String eventUrl = "";
    private static AdPictureInfo mInfo;
    private AdPictureInfo(){}
    public static AdPictureInfo getInfo(){
        if(mInfo==null){
            mInfo = new AdPictureInfo();
        }
        return mInfo;
    }

    public void setEventStatus(String eventStatus){
        this.eventStatus=eventStatus;
    }

    public String getEventStatus(){
        // An empty status is overwritten with "-1" and stored, so this read changes the field and
        // later reads return "-1" as well.
        if(StringUtil.isEmpty(eventStatus)) eventStatus="-1";
        return eventStatus;
    }

    public void setEventUrl(String eventUrl){
        this.eventUrl=eventUrl;
    }

    public String getEventUrl(){
        return eventUrl;
    }

    public void setVersion(String version){
        this.version=version;
    }
    public String getVersion(){
        return version;
    }
}
