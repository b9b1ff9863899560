/*
 * Lazily created singleton that only holds one raw Map, which other code sets and reads; it stays
 * null until setAddInfo is called.
 */
package com.dalrevex.cash.datas;

import java.util.Map;

public class GlobalFastAddInfo {
    private static GlobalFastAddInfo mInfo;
    Map mAddInfo;
    private GlobalFastAddInfo(){

    }
    public static GlobalFastAddInfo getInfo(){
        if( mInfo ==null)
            mInfo =new GlobalFastAddInfo();
        return mInfo;
    }
    public void setAddInfo(Map info){
        mAddInfo = info;
    }
    public Map getAddInfo(){
        return mAddInfo;
    }
}
