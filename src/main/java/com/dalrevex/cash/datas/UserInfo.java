/*
 * Keeps the signed-in user's profile, verification, withdrawal and account data in one
 * process-wide instance that getInfo returns. Some fields are written to preferences when set and
 * reloaded lazily when read: user id, key, name, status, contact details, range, type, last steps,
 * the pay-password flag and both link lists. A getter reloads only while its in-memory value is
 * empty (or false) and the stored login flag is true. The other fields live only in memory.
 * Reloading the user id or key also starts the account and user-info services and calls CardInfo's
 * setCheck(1). Two LiveData objects tell observers about profile and account changes, and clean
 * drops the instance and clears the preferences store.
 */
package com.dalrevex.cash.datas;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.services.GetAccountService;
import com.dalrevex.cash.services.GetUserInfoService;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so instances come only from getInfo. Fields without an access
 * modifier can also be read and written directly by other classes in this package, which bypasses
 * the preference writes done in the setters.
 */
public class UserInfo {
    /**
     * Created on the first getInfo call and reset to null by clean. The next getInfo after clean
     * therefore builds a fresh object with every field back at its declared default.
     */
    private static UserInfo mInfo;
    /**
     * userId, md5Key, status, countryCode, mobile, email and refuseSteps start as null, unlike
     * most fields, which start as empty strings. When the user is not logged in, getters such as
     * getMobile hand back that null unchanged.
     */
    String userId;
    String md5Key;
    String userRange = "";
    String userType = "";
    String name = "";
    String status;
    String lastSteps = "";
    /**
     * false doubles as "not loaded yet". As a result, getHasPayPass goes back to preferences on
     * every call for as long as the value stays false.
     */
    boolean hasPayPass = false;
    String countryCode;
    String mobile;
    String email;
    String nationality = "";
    String refuseSteps;
    String baseInfoFkStatus = "";
    String surname = "";
    String givnames = "";
    String birthday = "";
    String liveCountryCode = "";
    String cityCode = "";
    String cityName = "";
    String postCode = "";
    String address = "";
    String businessFkStatus = "";
    String businessName = "";
    String businessShortName = "";
    String businessScope = "";
    String businessNumber = "";
    String businessDate = "";
    String businessValidity = "";
    String businessCountryCode = "";
    String businessCity = "";
    String businessCityName = "";
    String businessPost = "";
    String businessAddress = "";
    String businessUrl = "";
    String businessStatus = "";
    String businessStatusMsg = "";
    String idCardName = "";
    String idCardFkStatus = "";
    String idCardNo = "";
    String idCardIssueDate = "";
    String idCardExpireDate = "";
    String idCardPositiveUrl = "";
    String idCardPositiveStatus = "";
    String idCardBackUrl = "";
    String idCardBackStatus = "";
    String idCardPositiveStatusMsg = "";
    String idCardBackStatusMsg = "";
    String headUrl = "";
    String passportFkStatus = "";
    String passportNo = "";
    String passportIssueDate = "";
    String passportExpireDate = "";
    String passportUrl = "";
    String passportStatus = "";
    String passportStatusMsg = "";
    String withdrawAccountFkStatus = "";
    String withdrawAccountName = "";
    String withdrawAccountNumber = "";
    String withdrawBankName = "";
    String withdrawBankCode = "";
    String faceFkStatus = "";
    String faceFkStatusMsg = "";
    /**
     * Its integer value is pushed through setUserInfoChangFlag, and observers registered on it
     * receive each new value.
     */
    MutableLiveData<Integer> userInfoChangFlag = new MutableLiveData<>();
    /**
     * A raw, untyped map stored by reference. This class never reads inside it.
     */
    private Map realAccount;
    private List<Map> virtualAccount;
    private String totalAssets = "";
    private String supportCurrency = "";
    /**
     * Index kept alongside virtualAccount. Nothing here checks it against that list's size.
     */
    private int selectVirtualAccountItem = 0;
    MutableLiveData<Integer> accountChangFlag = new MutableLiveData<>();
    String fengkongStatus;
    /**
     * linkArr and usdcLinkArr hold lists as one comma-joined string. They are joined on set and
     * split again on get, so an element that itself contains a comma comes back as two elements.
     */
    String linkArr;
    String usdcLinkArr;

    private UserInfo() {
    }

    /**
     * Joins the list with ',' through StringUtil.listToString and persists the result under
     * "getLinkArr". A null or empty list stores "", which getLinkArr later reports as null rather
     * than as an empty list.
     */
    public void setLinkArr(List<String> arr) {
        if (arr != null && !arr.isEmpty()) {
            linkArr = StringUtil.listToString(arr, ',');
        } else {
            linkArr = "";
        }
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getLinkArr", linkArr);
    }

    /**
     * Same join-and-persist as setLinkArr, for the USDC list under "getUsdcLinkArr", and the
     * joined string is also logged.
     */
    public void setUsdcLinkArr(List<String> arr) {
        if (arr != null && !arr.isEmpty()) {
            usdcLinkArr = StringUtil.listToString(arr, ',');
        } else {
            usdcLinkArr = "";
        }
        LogUtil.log("usdcLinkArr=" + usdcLinkArr);
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getUsdcLinkArr", usdcLinkArr);
    }

    public void setSupportCurrency(String currency) {
        this.supportCurrency = currency;
    }

    /**
     * Strips one leading comma and writes the result back into the field. For example, ",USD,EUR"
     * becomes "USD,EUR". Only the first comma goes per call, so ",,USD" takes two calls to become
     * "USD".
     */
    public String getSupportCurrency() {
        if (!StringUtil.isEmpty(supportCurrency)) {
            if (supportCurrency.startsWith(",")) supportCurrency = supportCurrency.replaceFirst(",", "");
        }
        return supportCurrency;
    }

    /**
     * Reloads from preferences only if the field is empty and the user is logged in, then splits
     * on ','. "a,b" gives [a, b]. The list comes from Arrays.asList, so it is fixed-size: add or
     * remove throws UnsupportedOperationException.
     */
    public List<String> getLinkArr() {
        if (StringUtil.isEmpty(linkArr)) {
            if (isLogin()) {
                linkArr = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getLinkArr", linkArr);
            }
        }
        // Nothing stored or loaded: the field is normalised to "" and null is returned, so callers
        // must handle null rather than an empty list.
        if (StringUtil.isEmpty(linkArr)) {
            linkArr = "";
            return null;
        } else {
            String[] arr = linkArr.split(",");
            // split never returns null, but a string made only of commas, such as ",", splits to
            // zero elements because trailing empty strings are dropped. That case falls through,
            // resets the field to "" and returns null.
            if (arr != null && arr.length > 0) return Arrays.asList(arr);
            linkArr = "";
        }
        return null;
    }

    /**
     * Same reload, split and null rules as getLinkArr, applied to the USDC list, with the raw
     * string logged before splitting.
     */
    public List<String> getUsdcLinkArr() {
        if (StringUtil.isEmpty(usdcLinkArr)) {
            if (isLogin()) {
                usdcLinkArr = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getUsdcLinkArr", usdcLinkArr);
            }
        }
        if (StringUtil.isEmpty(usdcLinkArr)) {
            usdcLinkArr = "";
            return null;
        } else {
            LogUtil.log("usdcLinkArr=" + usdcLinkArr);
            String[] arr = usdcLinkArr.split(",");
            if (arr != null && arr.length > 0) return Arrays.asList(arr);
            usdcLinkArr = "";
        }
        return null;
    }

    /**
     * Creates the instance on the first call, or on the first call after clean.
     */
    public static UserInfo getInfo() {
        if (mInfo == null) {
            mInfo = new UserInfo();
        }
        return mInfo;
    }

    /**
     * Writes to preferences first, then to memory, so the value survives a process restart and
     * getUserRange can reload it.
     */
    public void setUserRange(String userRange) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getUserRange", userRange);
        this.userRange = userRange;
    }

    /**
     * Unlike getName or getStatus, this getter always ends with a normalisation step. If the field
     * is still empty after the optional reload, "" is returned instead of the raw field.
     */
    public String getUserRange() {
        if (StringUtil.isEmpty(userRange)) {
            if (isLogin()) {
                userRange = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getUserRange", userRange);
            }
        }
        if (StringUtil.isEmpty(userRange)) return "";
        return userRange;
    }

    /**
     * Persisted under "getUserType" and normalised by getUserType in the same way as the user
     * range.
     */
    public void setUserType(String type) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getUserType", type);
        this.userType = type;
    }

    public String getUserType() {
        if (StringUtil.isEmpty(userType)) {
            if (isLogin()) {
                userType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getUserType", userType);
            }
        }
        if (StringUtil.isEmpty(userType)) return "";
        return userType;
    }

    public void setTotalAssets(String total) {
        this.totalAssets = total;
    }

    /**
     * Substitutes "0.00" when empty and stores it back, so "0.00" stays in the field until
     * setTotalAssets replaces it. This value is never persisted.
     */
    public String getTotalAssets() {
        if (StringUtil.isEmpty(totalAssets)) {
            totalAssets = "0.00";
        }
        return totalAssets;
    }

    /**
     * Stored as given, with no bounds check.
     */
    public void setSelectVirtualAccountItem(int item) {
        this.selectVirtualAccountItem = item;
    }

    /**
     * This setter and the plain accessor pairs that follow, through setPostCode, keep values only
     * in memory. They are not written to preferences, so they are gone after a process restart or
     * clean until something sets them again.
     */
    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessFkStatus(String businessFkStatus) {
        this.businessFkStatus = businessFkStatus;
    }

    public String getBusinessFkStatus() {
        return businessFkStatus;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessCityName(String businessCityName) {
        this.businessCityName = businessCityName;
    }

    public String getBusinessCityName() {
        return businessCityName;
    }


    public void setBusinessCity(String businessCity) {
        this.businessCity = businessCity;
    }

    public String getBusinessCity() {
        return businessCity;
    }

    public void setBusinessShortName(String shortName) {
        this.businessShortName = shortName;
    }

    public String getBusinessShortName() {
        return businessShortName;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessCountryCode(String businessCountryCode) {
        this.businessCountryCode = businessCountryCode;
    }

    public String getBusinessCountryCode() {
        return businessCountryCode;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessValidity(String businessValidity) {
        this.businessValidity = businessValidity;
    }

    public String getBusinessValidity() {
        return businessValidity;
    }

    public void setBusinessPost(String businessPost) {
        this.businessPost = businessPost;
    }

    public String getBusinessPost() {
        return businessPost;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatusMsg(String businessStatusMsg) {
        this.businessStatusMsg = businessStatusMsg;
    }

    public String getBusinessStatusMsg() {
        return businessStatusMsg;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public int getSelectVirtualAccountItem() {
        return selectVirtualAccountItem;
    }

    public void setWithdrawAccountName(String withdrawAccountName) {
        this.withdrawAccountName = withdrawAccountName;
    }

    public void setWithdrawAccountNumber(String withdrawAccountNumber) {
        this.withdrawAccountNumber = withdrawAccountNumber;
    }

    public void setWithdrawBankName(String withdrawBankName) {
        this.withdrawBankName = withdrawBankName;
    }

    public void setWithdrawBankCode(String withdrawBankCode) {
        this.withdrawBankCode = withdrawBankCode;
    }

    public void setIdCardBackStatusMsg(String idCardBackStatusMsg) {
        this.idCardBackStatusMsg = idCardBackStatusMsg;
    }

    public void setIdCardPositiveStatusMsg(String idCardPositiveStatusMsg) {
        this.idCardPositiveStatusMsg = idCardPositiveStatusMsg;
    }

    public void setPassportStatusMsg(String passportStatusMsg) {
        this.passportStatusMsg = passportStatusMsg;
    }

    public String getIdCardBackStatusMsg() {
        return idCardBackStatusMsg;
    }

    public String getIdCardPositiveStatusMsg() {
        return idCardPositiveStatusMsg;
    }

    public String getPassportStatusMsg() {
        return passportStatusMsg;
    }

    public void setFaceFkStatusMsg(String faceFkStatusMsg) {
        this.faceFkStatusMsg = faceFkStatusMsg;
    }

    public String getFaceFkStatusMsg() {
        return faceFkStatusMsg;
    }

    public String getWithdrawAccountName() {
        return withdrawAccountName;
    }

    public String getWithdrawAccountNumber() {
        return withdrawAccountNumber;
    }

    public String getWithdrawBankCode() {
        return withdrawBankCode;
    }

    public String getWithdrawBankName() {
        return withdrawBankName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setWithdrawAccountFkStatus(String status) {
        this.withdrawAccountFkStatus = status;
    }

    public void setIdCardPositiveStatus(String status) {
        this.idCardPositiveStatus = status;
    }

    public void setIdCardBackStatus(String status) {
        this.idCardBackStatus = status;
    }

    public void setIdCardBackUrl(String url) {
        this.idCardBackUrl = url;
    }

    public void setIdCardPositiveUrl(String url) {
        this.idCardPositiveUrl = url;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setPassportStatus(String status) {
        this.passportStatus = status;
    }

    public void setPassportUrl(String url) {
        this.passportUrl = url;
    }

    public String getIdCardBackStatus() {
        return idCardBackStatus;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardPositiveStatus() {
        return idCardPositiveStatus;
    }

    public String getIdCardPositiveUrl() {
        return idCardPositiveUrl;
    }

    public String getPassportStatus() {
        return passportStatus;
    }

    public String getPassportUrl() {
        return passportUrl;
    }

    public void setFaceFkStatus(String status) {
        this.faceFkStatus = status;
    }

    public String getFaceFkStatus() {
        return faceFkStatus;
    }

    public String getBaseInfoFkStatus() {
        return baseInfoFkStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getGivnames() {
        return givnames;
    }

    public String getIdCardExpireDate() {
        return idCardExpireDate;
    }

    public String getIdCardFkStatus() {
        return idCardFkStatus;
    }

    public String getIdCardIssueDate() {
        return idCardIssueDate;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLiveCountryCode() {
        return liveCountryCode;
    }

    public String getPassportExpireDate() {
        return passportExpireDate;
    }

    public String getPassportFkStatus() {
        return passportFkStatus;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSurname() {
        return surname;
    }

    public String getWithdrawAccountFkStatus() {
        return withdrawAccountFkStatus;
    }

    public void setIdCardExpireDate(String idCardExpireDate) {
        this.idCardExpireDate = idCardExpireDate;
    }

    public void setIdCardFkStatus(String idCardFkStatus) {
        this.idCardFkStatus = idCardFkStatus;
    }

    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setLiveCountryCode(String liveCountryCode) {
        this.liveCountryCode = liveCountryCode;
    }

    public void setPassportExpireDate(String passportExpireDate) {
        this.passportExpireDate = passportExpireDate;
    }

    public void setPassportFkStatus(String passportFkStatus) {
        this.passportFkStatus = passportFkStatus;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setBaseInfoFkStatus(String baseInfoFkStatus) {
        this.baseInfoFkStatus = baseInfoFkStatus;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setGivnames(String givnames) {
        this.givnames = givnames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * setValue must run on the main thread and notifies observers at once.
     */
    public void setUserInfoChangFlag(int type) {
        userInfoChangFlag.setValue(type);
    }

    /**
     * Returns the same MutableLiveData instance every time, so callers can observe it or post
     * values to it directly.
     */
    public MutableLiveData<Integer> getUserInfoChangFlag() {
        return userInfoChangFlag;
    }

    /**
     * 实名账户
     */
    public void setRealAccount(Map account) {
        // Stores the caller's map reference, so later changes to that map show through
        // getRealAccount.
        this.realAccount = account;
    }

    public Map getRealAccount() {
        return realAccount;
    }

    /**
     * 虚拟子账户
     */
    public void setVirtualAccount(List<Map> accounts) {
        // Keeps the caller's list reference. Changes made to that list elsewhere are visible
        // through getVirtualAccount.
        this.virtualAccount = accounts;
    }

    public List<Map> getVirtualAccount() {
        return virtualAccount;
    }

    /**
     * Must be called on the main thread because of setValue.
     */
    public void setAccountChangFlag(int flag) {
        LogUtil.log("setAccountChangFlag=" + flag);
        accountChangFlag.setValue(flag);
    }

    /**
     * Same LiveData object on every call. Observers see each value passed to setAccountChangFlag.
     */
    public MutableLiveData<Integer> getAccountChangFlag() {
        return accountChangFlag;
    }

    public void setFengkongStatus(String fengkongStatus) {
        this.fengkongStatus = fengkongStatus;
    }

    public String getFengkongStatus() {
        return fengkongStatus;
    }

    /**
     * Persisted under "getHasPayPass" before the field is updated.
     */
    public void setHasPayPass(boolean hasPayPass) {
        PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), 2, "getHasPayPass", hasPayPass);
        this.hasPayPass = hasPayPass;
    }

    /**
     * true short-circuits without touching preferences. false triggers a read on every call while
     * logged in. Once true has been loaded, it stays true in memory until setHasPayPass(false) or
     * clean.
     */
    public boolean getHasPayPass() {
        if (!hasPayPass) {
            if (isLogin()) {
                hasPayPass = PreferencesUtils.getBoolean(MyApplication.getInstance().getApplicationContext(), 2, "getHasPayPass", hasPayPass);
            }
        }
        return hasPayPass;
    }

    public void setLastSteps(String lastSteps) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getLastSteps", lastSteps);
        this.lastSteps = lastSteps;
    }

    /**
     * Reloads only when empty and logged in. The returned value is whatever preferences yields,
     * with no "" normalisation.
     */
    public String getLastSteps() {
        if (StringUtil.isEmpty(lastSteps)) {
            if (isLogin()) {
                lastSteps = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getLastSteps", lastSteps);
            }
        }
        return lastSteps;
    }

    /**
     * Persisted under "getName". getName below reloads from that key under the same
     * empty-and-logged-in condition.
     */
    public void setName(String name) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getName", name);
        this.name = name;
    }

    public String getName() {
        if (StringUtil.isEmpty(name)) {
            if (isLogin()) {
                name = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getName", name);
            }
        }
        return name;
    }

    public void setRefuseSteps(String refuseSteps) {
        this.refuseSteps = refuseSteps;
    }

    public String getRefuseSteps() {
        return refuseSteps;
    }

    /**
     * Persisted under "getStatus" so that getStatus can restore it after a restart.
     */
    public void setStatus(String status) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getStatus", status);
        this.status = status;
    }

    public String getStatus() {
        if (StringUtil.isEmpty(status)) {
            if (isLogin()) {
                status = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getStatus", status);
            }
        }
        return status;
    }

    /**
     * Persisted under "getCountryCode", which getMobileWithCountryCode relies on through
     * getCountryCode.
     */
    public void setCountryCode(String countryCode) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getCountryCode", countryCode);
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        if (StringUtil.isEmpty(countryCode)) {
            if (isLogin()) {
                countryCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getCountryCode", countryCode);
            }
        }
        return countryCode;
    }

    public String getMobile() {
        if (StringUtil.isEmpty(mobile)) {
            if (isLogin()) {
                mobile = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getMobile", mobile);
            }
        }
        return mobile;
    }

    public String getEmail() {
        if (StringUtil.isEmpty(email)) {
            if (isLogin()) {
                email = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getEmail", email);
            }
        }
        return email;
    }

    /**
     * Goes through both lazy getters, so it can trigger preference reads. Country code "1" and
     * mobile "5551234" give "+15551234". A null part is appended as the text "null".
     */
    public String getMobileWithCountryCode() {
        return "+" + getCountryCode() + getMobile();
    }

    public String getNationality() {
        return nationality;
    }

    public void setEmail(String email) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getEmail", email);
        this.email = email;
    }

    public void setMobile(String mobile) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getMobile", mobile);
        this.mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Persisted under "getUserId". Once set to a non-empty value, getUserId no longer reloads or
     * starts services.
     */
    public void setUserId(String userId) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getUserId", userId);
        this.userId = userId;
    }

    /**
     * If the field is empty and the user is logged in, it reloads the id, starts both services and
     * calls CardInfo's setCheck(1). These side effects repeat on every call while the id is still
     * empty after the reload, for example when nothing was stored.
     */
    public String getUserId() {
        if (StringUtil.isEmpty(userId)) {
            if (isLogin()) {
                LogUtil.log("getUserId:setAccountChangFlag");
                userId = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getUserId", userId);
                startService();
                CardInfo.getInfo().setCheck(1);
            }
        }

        return userId;
    }

    public void setMd5Key(String md5Key) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2, "getMd5Key", md5Key);
        this.md5Key = md5Key;
    }

    /**
     * Same reload-and-side-effect path as getUserId. Here setCheck(1) runs before the services are
     * started. It repeats on each call while the key stays empty.
     */
    public String getMd5Key() {
        if (StringUtil.isEmpty(md5Key)) {
            if (isLogin()) {
                md5Key = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2, "getMd5Key", md5Key);
                CardInfo.getInfo().setCheck(1);
                startService();
            }
        }
        return md5Key;
    }

    /**
     * Starts GetAccountService and then GetUserInfoService with explicit intents on the
     * application context, so no activity reference is held.
     */
    private void startService() {
        MyApplication.getInstance().getApplicationContext().startService(new Intent().setClass(MyApplication.getInstance().getApplicationContext(), GetAccountService.class));
        //获取用户详情
        MyApplication.getInstance().getApplicationContext().startService(new Intent().setClass(MyApplication.getInstance().getApplicationContext(), GetUserInfoService.class));
    }

    /**
     * Reads "LOGIN_USER_FLAG" with a default of false. Every lazy reload in this class is gated on
     * it, so nothing is restored from preferences until that flag is true.
     */
    private boolean isLogin() {
        return PreferencesUtils.getBoolean(MyApplication.getInstance().getApplicationContext(), 2, "LOGIN_USER_FLAG", false);
    }

    /**
     * Nulls the singleton and clears the same preferences store that every read and write here
     * uses. References obtained from getInfo before this call still point to the old object and
     * keep its fields.
     */
    public static void clean() {
        mInfo = null;
        PreferencesUtils.clean(MyApplication.getInstance().getApplicationContext(), 2);
    }
}
