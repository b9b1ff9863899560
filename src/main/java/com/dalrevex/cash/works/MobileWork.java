/*
 * Gathers device, app, location, time-zone and clock details into a map and serialises it with
 * JsonUtil, stripping every double quote. It also scales strings against stored height and width
 * values from PhoneInfo.
 */
package com.dalrevex.cash.works;

import com.dalrevex.cash.datas.PhoneInfo;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.JsonUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class MobileWork {
    public static String getMobileInfo() {
        Map<String, Object> map = new HashMap();
        map.put("mobileID", PhoneInfo.getPhoneInfo().getImei());
        map.put("temNo", PhoneInfo.getPhoneInfo().getImsi());
        map.put("appVersion", PhoneInfo.getPhoneInfo().getVersionCode() + "");
        map.put("mobileType", PhoneInfoUtil.phoneBrand() + PhoneInfoUtil.phoneType());
        map.put("sysVersion", PhoneInfoUtil.systemVersion());
        map.put("longitude", PhoneInfo.getPhoneInfo().getLongitude());
        map.put("latitude", PhoneInfo.getPhoneInfo().getLatitude());
        map.put("timeZone", Util.getTimeZone());
        map.put("appTime", DateUtil.getSystemFormatTime());
        map.put("appName", "union.cash");

       // Removing quotes affects values as well as keys, so a value that itself contains a double
       // quote loses it.
       return JsonUtil.assemblyJson(map).replace("\"","");
    }

    public static int setHeight(String s){
        // Passes the stored height and s to Util.stringMultiply, then passes that result as a
        // string to Util.stringDivideInt with divisor "33".
        return Util.stringDivideInt("" + Util.stringMultiply(PhoneInfo.getPhoneInfo().getHeight_33() + "",s), "33");
    }

    public static int setWidth(String s){
        // Same scheme as setHeight, but with the stored width and divisor "50".
        return Util.stringDivideInt("" + Util.stringMultiply(PhoneInfo.getPhoneInfo().getWidth_50() + "",s), "50");
    }
}
