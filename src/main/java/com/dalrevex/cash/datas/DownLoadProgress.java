/*
 * Process-wide singleton that holds a download's byte counts and an integer progress published
 * through LiveData, so code on any thread can post progress and main-thread observers receive it.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.MutableLiveData;

import com.dalrevex.cash.utils.LogUtil;

public class DownLoadProgress {
    private static DownLoadProgress mProgress ;
    MutableLiveData<Integer> progress  = new MutableLiveData<>();
    long currentBytes = 0;
    long contentLength = 0;
    private DownLoadProgress(){
    }
    public static DownLoadProgress getInfo(){
        if( mProgress == null)
            mProgress = new DownLoadProgress();
        return mProgress;
    }
    /**
     * Negative lengths are clamped to 0, so -1 stores 0; setCurrentBytes applies the same rule.
     */
    public void setContentLength(long contentLength){
        this.contentLength = 0 > contentLength? 0: contentLength;
    }
    public void setCurrentBytes(long currentBytes){
        this.currentBytes = 0 > currentBytes? 0: currentBytes;
    }
    public long getContentLength(){
        return this.contentLength;
    }
    public long getCurrentBytes(){
        return this.currentBytes;
    }
    /**
     * Returns -1 until a value has arrived; because setProgress uses postValue, a value posted
     * just now may not be visible here yet.
     */
    public int getProgress(){
        if(progress == null || progress.getValue() == null)
            return -1;
        return progress.getValue();
    }
    public MutableLiveData<Integer> getProgressLive(){
        return progress;
    }
    public void setProgress( int progress){
        LogUtil.log("setProgress:progress"+progress);
        this.progress.postValue(progress);
    }
}
