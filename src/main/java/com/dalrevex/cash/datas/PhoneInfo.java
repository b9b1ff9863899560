/*
 * Lazily created singleton that caches device and display values (identifiers, app version, screen
 * and bar sizes, text size, location) and saves some of them through PreferencesUtils.
 * getPhoneInfo restores saved values when it creates the instance, while getInfo creates it
 * without them, so whichever of the two runs first decides whether stored values are loaded.
 * Several getters read preferences again when the in-memory value is empty or not positive.
 */
package com.dalrevex.cash.datas;

import com.dalrevex.cash.constants.StaticArguments;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

public class PhoneInfo {
    private static PhoneInfo mInfo ;
    /**
     * The values are the names the data is stored under, so renaming one orphans anything already
     * saved under the old name.
     */
    public static final String SAVE_imei = "SAVE_imei", SAVE_versionCode="versionCode",SAVE_versionName="SAVE_versionName",SAVE_statusBarHeight = "SAVE_statusBarHeight", SAVE_imsi = "SAVE_imsi",
            SAVE_winWidth = "SAVE_winWidth", SAVE_winHeight = "SAVE_winHeight", SAVE_33Height = "SAVE_33Height",SAVE_50Width="SAVE_50Width",SAVE_txt_size_18="SAVE_txt_size_18";
    private int versionCode = -1;
    private String versionName = "";
    private String imei = "",imsi="";
    /**
     * 75 applies only when the instance came from getInfo; getPhoneInfo replaces it with the saved
     * value or 50.
     */
    private int statusBarHeight = 75;
    private int actionBarHeight = 50;
    private int winHeight = 0;
    private int winWidth = 0;
    private double longitude =0,latitude  = 0;
    int height_33 = 0,width_50 = 0;
    float txt_size_18 = 0 ;
    private PhoneInfo(){
    }
    public void setLatitude(double latitude){
        this.latitude = latitude;
    }
    /**
     * Returns Java's double-to-string form, so before setLatitude is called this reads "0.0".
     */
    public String getLatitude(){
        return  this.latitude +"";
    }
    public double getDouLatitude(){
        return  this.latitude ;
    }
    public void setLongitude(double longitude){
        this.longitude = longitude;
    }
    public String getLongitude(){
        return  this.longitude +"";
    }
    public double getDouLongitude(){
        return this.longitude;
    }
    public int getHeight_33() {

        return height_33;
    }

    public void setHeight_33(int height) {
        LogUtil.log("height="+height);
        this.height_33 = height;
    }

    public int getWidth_50() {

        return width_50;
    }

    public void setWidth_50(int width) {
        this.width_50 = width;
    }

    public void setTxt_size_18(float txt_size_18){
        this.txt_size_18 = txt_size_18;
    }
    /**
     * A size of 0 or less triggers a preference read on each call until a positive value is stored
     * or set.
     */
    public float getTxt_size_18(){
        if( txt_size_18 <=0){
            txt_size_18 = PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), PhoneInfo.SAVE_txt_size_18, 0);
        }
        return txt_size_18;
    }

    public void setActionBarHeight(int actionBarHeight ){
        this.actionBarHeight = actionBarHeight;
    }
    /**
     * Falls back to a stored preference when the field is 0 or less; the field starts at 50, so
     * this happens only after setActionBarHeight stores a non-positive value.
     */
    public int getActionBarHeight( ){
        if( actionBarHeight <=0){
            actionBarHeight = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), PhoneInfo.SAVE_statusBarHeight, 0);
        }
        return actionBarHeight;
    }

    public static PhoneInfo getInfo(){
        if( mInfo == null)
            mInfo = new PhoneInfo();
        return mInfo;
    }
    /**
     * Fills each field from preferences, using defaults when a key is absent: 50 for the status
     * bar, 40 for height_33, 60 for width_50, 0 for the window sizes, and the built-in version
     * name and code. This runs only when the instance is created here.
     */
    public static PhoneInfo getPhoneInfo(){
        if( mInfo == null){
            mInfo = new PhoneInfo();
            mInfo.setImei( PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, ""));
            mInfo.setImsi( PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, ""));
            mInfo.setVersionName( PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_versionName, StaticArguments.APP_VERSION_NAME));
            mInfo.setVersionCode(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_versionCode, StaticArguments.APP_VERSION_CODE));
            mInfo.setWinWidth( PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_winWidth, 0));
            mInfo.setWinHeight( PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_winHeight, 0));
            mInfo.setStatusBarHeight( PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_statusBarHeight, 50));
            mInfo.setHeight_33( PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_33Height, 40));
            mInfo.setWidth_50( PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_50Width, 60));


        }
        return mInfo;
    }

    public void setVersionCode( int versionCode ) {
        this.versionCode= versionCode;
    }
    /**
     * Any code below 1, including the initial -1, is replaced by StaticArguments.APP_VERSION_CODE,
     * and that value is kept.
     */
    public int getVersionCode() {
        if( versionCode < 1)
            versionCode = StaticArguments.APP_VERSION_CODE;
        return versionCode;
    }
    public void setVersionName(String versionName) {
        this.versionName= versionName;
    }
    public String getVersionName() {
        return versionName;
    }

    /**
     * A non-empty value is saved under both "android_id" and SAVE_imei before it is kept in
     * memory; an empty value is held only in memory.
     */
    public void setImei(String imei ) {
        if( !StringUtil.isEmpty(imei)) {
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), "android_id", imei);
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, imei);
        }
        this.imei= imei;
    }
    public int getStatusBarHeight(){
        return statusBarHeight;
    }
    public int getWinHeight(){
        return winHeight;
    }
    public int getWinWidth(){
        return winWidth;
    }
    public String getImei() {
        // An empty in-memory value falls back to the saved one, so clearing it with setImei("") is
        // undone on the next read.
        if(StringUtil.isEmpty(imei)){
            imei = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, "");
        }
        return imei;
    }
    public String getImsi() {
        if( StringUtil.isEmpty(imsi)){
            imsi = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, "");
        }
        return imsi;
    }
    /**
     * Uses the same save-then-hold rule as setImei, under SAVE_imsi only.
     */
    public void setImsi(String imsi) {
        if( !StringUtil.isEmpty(imsi))
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, imsi);
        this.imsi = imsi;
    }
    public void setStatusBarHeight(int height) {
        this.statusBarHeight = height;
    }
    public void setWinHeight(int height) {
        this.winHeight = height;
    }
    public void setWinWidth(int width) {
        this.winWidth = width;
    }
}
