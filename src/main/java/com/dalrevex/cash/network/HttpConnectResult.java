/*
 * Turns raw HTTP results into Maps or JSONObjects and copies chosen fields of successful responses
 * into the shared UserInfo and CardInfo singletons. getResultString and getResult read the
 * "http_flag" and "http_message" entries of a Bundle and build a map whose "code" and "msg"
 * describe the outcome, parsing the body through getResultMap. The get*Result methods then take
 * such a map and write its fields into the singletons only when "code" is "00" and "data" is
 * non-empty. They return that same map. Most failure paths produce code "404" with a localized
 * message from LanguageReadUtil rather than throwing. Gson yields JSON numbers as Double, so ids
 * and statuses are cast through double to int before being made into strings.
 */
package com.dalrevex.cash.network;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalrevex.cash.classes.City;
import com.dalrevex.cash.classes.News;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求数据解析
 */
public class HttpConnectResult {

    //json处理
    public static Map getResultMap(String json) {
        // Logs the raw body before parsing, so bodies that fail to parse are logged too.
        LogUtil.log(json);
        Gson gson = new Gson();
        // With a raw Map target, Gson builds nested maps and lists and stores every JSON number as
        // a Double. That is why later code casts values to Double.
        Type type = new TypeToken<Map>() {
        }.getType();

        try {
            //将JSON的String 转成一个Map对象
            Map map = gson.fromJson(json, type);
            return map;
        } catch (Exception e) {
            // A malformed body becomes a synthetic {"code":"404","msg":<localized format error>}
            // map, so callers see an ordinary failure code instead of an exception.
            String errorInfo = "{\"code\":\"404\",\"msg\":\"" + LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_format_error") + "\"}";
            Map map = gson.fromJson(errorInfo, type);
            return map;
        }
    }

    //Map<String,String>
    public static Map<String, String> getResultMapString(String json) {
        Gson gson = new Gson();
        // With String values, a body holding a nested object or array fails to bind and falls
        // through to the 404 map below.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();

        try {
            Map map = gson.fromJson(json, type);
            return map;
        } catch (Exception e) {
            String errorInfo = "{\"code\":\"404\",\"msg\":\"" + LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_format_error") + "\"}";
            Map map = gson.fromJson(errorInfo, type);
            return map;
        }
    }

    //字符串转JSONObject，格式错误时返回错误信息
    public static JSONObject getJSONObject(String json) {
        // An empty body gives null rather than the 404 object, so callers must handle both
        // outcomes.
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed text is replaced by the same 404 shape that getResultMap uses. null is
            // returned only if even that cannot be built.
            String errorInfo = "{\"code\":\"404\",\"msg\":\"" + LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_format_error") + "\"}";
            try {
                return new JSONObject(errorInfo);
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        }
    }

    //获取数据
    public static Map<String, String> getMap(Map infoMap) {
        // This is an unchecked cast with no conversion, so values keep the types Gson gave them,
        // such as Double for numbers.
        return (Map<String, String>) infoMap;
    }

    //Map2JsonString
    public static String toJson(Map map) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map>() {
        }.getType();
        // Serializes the map back to JSON text so it can be rebound to a class.
        return gson.toJson(map, type);
    }

    //数据转成新闻
    public static News toNews(Map map) {
        Gson gson = new Gson();
        // The round trip through JSON text lets Gson bind the map's entries onto News fields.
        News news = gson.fromJson(toJson(map), News.class);
        return news;
    }

    //数据转成城市
    public static City toCity(Map map) {
        Gson gson = new Gson();
        // Uses the same round trip as toNews, but targets City.
        City city = gson.fromJson(toJson(map), City.class);
        return city;
    }

    //获取数据格式
    public static Map<String, String> getResultString(Bundle bundle) {
        // If "http_flag" matches none of the three flags below, this empty map is returned with no
        // "code" at all.
        Map<String, String> map = new HashMap<>();
        if (bundle == null) {
            map = new HashMap<>();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        } else if (HttpConnectUtil.HTTP_FLAG_SUCCESS == bundle.getInt("http_flag")) {
            map = HttpConnectResult.getResultMap(bundle.getString("http_message"));
            // A null map here means the body was empty, which getResultMap does not turn into a
            // 404.
            if (map == null) {
                map = new HashMap<>();
                map.put("code", "404");
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
            } else if (!"00".equals(map.get("code"))
                    && !"98".equals(map.get("code"))
                    && !"99".equals(map.get("code"))
                    && StringUtil.isEmpty(map.get("msg"))) {
                // Codes other than "00", "98" and "99" that come with a blank msg get a localized
                // connection error. For example, {"code":"01"} gains that msg, while {"code":"99"}
                // stays without one.
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
            }
        } else if (HttpConnectUtil.HTTP_FLAG_ERROR == bundle.getInt("http_flag")) {
            map = new HashMap<>();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == bundle.getInt("http_flag")) {
            String msg = bundle.getString("http_message");
            map = new HashMap<>();
            // Exception text containing "Failed to connect" or "Time_out" is shown as the
            // localized network error. Any other text, which may be null, is passed through as
            // msg.
            if (!StringUtil.isEmpty(msg) && (msg.contains("Failed to connect") || msg.contains("Time_out"))) {
                map.put("code", "404");
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error"));
            } else {
                map.put("code", "404");
                map.put("msg", msg);
            }
        }
        return map;
    }

    //获取数据内容
    public static Map getResult(Bundle bundle) {
        // Follows the same flow as getResultString, but returns the raw Map so nested "data"
        // objects and lists keep their Gson types for the get*Result methods.
        Map map = new HashMap();
        if (bundle == null) {
            map = new HashMap<>();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        } else if (HttpConnectUtil.HTTP_FLAG_SUCCESS == bundle.getInt("http_flag")) {
            map = HttpConnectResult.getResultMap(bundle.getString("http_message"));
            if (map == null) {
                map = new HashMap<>();
                map.put("code", "404");
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
            } else if (!"00".equals(map.get("code"))
                    && !"98".equals(map.get("code"))
                    && !"99".equals(map.get("code"))
                    && StringUtil.isEmpty((String) map.get("msg"))) {
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
            }
        } else if (HttpConnectUtil.HTTP_FLAG_ERROR == bundle.getInt("http_flag")) {
            map = new HashMap<>();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        } else if (HttpConnectUtil.HTTP_FLAG_EXCEPTION == bundle.getInt("http_flag")) {
            String msg = bundle.getString("http_message");
            map = new HashMap<>();
            // Uses the same timeout and connect-failure match as getResultString.
            if (!StringUtil.isEmpty(msg) && (msg.contains("Failed to connect") || msg.contains("Time_out"))) {
                map.put("code", "404");
                map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error"));
            } else {
                map.put("code", "404");
                map.put("msg", msg);
            }
        }
        return map;
    }

    //登录信息数据
    public static Map getLoginResult(Map infoMap) {
        // Works on the caller's own map. A null or empty input is swapped for a 404 map, so the
        // result is never null and the "00" check below simply fails.
        Map map = infoMap;
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        }

        if ("00".equals(map.get("code"))) {
            // "data" must be a JSON object, which Gson delivers as a Map.
            Map userMap = (Map) map.get("data");
            if (userMap != null && userMap.size() > 0) {
                UserInfo.getInfo().setMd5Key((String) userMap.get("key"));
                // userId arrives as a Double, so 1024.0 becomes 1024 and then "1024". A missing id
                // stores "".
                UserInfo.getInfo().setUserId(userMap.get("userId") == null ? "" : "" + (int) (double) ((Double) userMap.get("userId")));
                // A missing status defaults to "3", and a missing lastStep defaults to "0".
                UserInfo.getInfo().setStatus(userMap.get("status") == null ? "3" : "" + (int) (double) ((Double) userMap.get("status")));
                // The name is overwritten only when the response carries a non-blank value,
                // trimmed. Otherwise the name already in UserInfo stays.
                if (userMap.get("name") != null && !StringUtil.isEmpty((String) userMap.get("name"))) {
                    UserInfo.getInfo().setName(((String) userMap.get("name")).trim());
                }
                UserInfo.getInfo().setSurname(userMap.get("surname") == null ? "" : (String) userMap.get("surname"));
                UserInfo.getInfo().setGivnames(userMap.get("givnames") == null ? "" : (String) userMap.get("givnames"));
                // Both chain lists are stored as the parsed lists themselves, or null when absent.
                UserInfo.getInfo().setLinkArr(userMap.get("chainList") == null ? null : (List<String>) userMap.get("chainList"));
                UserInfo.getInfo().setUsdcLinkArr(userMap.get("chainUsdcList") == null ? null : (List<String>) userMap.get("chainUsdcList"));
                UserInfo.getInfo().setEmail(userMap.get("email") == null ? "" : (String) userMap.get("email"));
                UserInfo.getInfo().setUserRange(userMap.get("userRange") == null ? "" : (String) userMap.get("userRange"));
                UserInfo.getInfo().setUserType(userMap.get("userType") == null ? "" : (String) userMap.get("userType"));
                // hasPayPass must be a JSON boolean, unboxed from Boolean. It defaults to false.
                UserInfo.getInfo().setHasPayPass(userMap.get("hasPayPass") == null ? false : (boolean) userMap.get("hasPayPass"));
                UserInfo.getInfo().setLastSteps(userMap.get("lastStep") == null ? "0" : "" + (int) (double) ((Double) userMap.get("lastStep")));
                UserInfo.getInfo().setRefuseSteps(userMap.get("refuseSteps") == null ? "" : (String) userMap.get("refuseSteps"));
            }
        }
        return map;
    }

    //银行卡信息数据
    public static Map getCardInfoResult(Map infoMap) {
        Map map = infoMap;
        if (map == null || map.isEmpty()) {
            LogUtil.log("getCardInfoResult=null");
            map = new HashMap();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        }

        if ("00".equals(map.get("code"))) {
            Map userMap = (Map) map.get("data");
            if (userMap != null && userMap.size() > 0) {
                // The card list is replaced whenever accountList is present. An empty list
                // clears the previous cards.
                if (userMap.get("accountList") != null) {
                    // Logs how many cards arrived before they are stored.
                    LogUtil.log("HttpResult:cardList=" + ((List<Map>) userMap.get("accountList")).size());
                    CardInfo.getInfo().setList((List<Map>) userMap.get("accountList"));
                }
            }
        }
        return map;
    }

    //用户信息数据
    public static Map getUserInfoResult(Map infoMap) {
        // Each nested section below is applied only when it is present and non-empty. A missing
        // section leaves the earlier UserInfo values in place.
        Map map = infoMap;
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        }

        if ("00".equals(map.get("code"))) {
            Map userMap = (Map) map.get("data");
            if (userMap != null && userMap.size() > 0) {
                // fengkongStatus is stored as-is and may be null, unlike the fields below, which
                // default to "".
                UserInfo.getInfo().setFengkongStatus((String) userMap.get("fengkongStatus"));
                UserInfo.getInfo().setUserRange(userMap.get("userRange") == null ? "" : (String) userMap.get("userRange"));
                // "userInfo" holds the personal details, each defaulting to "" when absent.
                Map userInfo = (Map) userMap.get("userInfo");
                if (userInfo != null && userInfo.size() > 0) {
                    UserInfo.getInfo().setBaseInfoFkStatus(userInfo.get("fkStatus") == null ? "" : (String) userInfo.get("fkStatus"));
                    UserInfo.getInfo().setSurname(userInfo.get("surname") == null ? "" : (String) userInfo.get("surname"));
                    UserInfo.getInfo().setGivnames(userInfo.get("givnames") == null ? "" : (String) userInfo.get("givnames"));
                    UserInfo.getInfo().setBirthday(userInfo.get("birthday") == null ? "" : (String) userInfo.get("birthday"));
                    UserInfo.getInfo().setNationality(userInfo.get("nationalityCode") == null ? "" : (String) userInfo.get("nationalityCode"));
                    UserInfo.getInfo().setLiveCountryCode(userInfo.get("countryCode") == null ? "" : (String) userInfo.get("countryCode"));
                    UserInfo.getInfo().setCityCode(userInfo.get("cityCode") == null ? "" : (String) userInfo.get("cityCode"));
                    UserInfo.getInfo().setCityName(userInfo.get("cityName") == null ? "" : (String) userInfo.get("cityName"));
                    UserInfo.getInfo().setPostCode(userInfo.get("postCode") == null ? "" : (String) userInfo.get("postCode"));
                    UserInfo.getInfo().setEmail(userInfo.get("email") == null ? "" : (String) userInfo.get("email"));
                    UserInfo.getInfo().setAddress(userInfo.get("addrLine") == null ? "" : (String) userInfo.get("addrLine"));
                }

                // "idnoInfo" fills the ID card fields.
                Map idnoInfo = (Map) userMap.get("idnoInfo");
                if (idnoInfo != null && idnoInfo.size() > 0) {
                    UserInfo.getInfo().setIdCardName(idnoInfo.get("namecn") == null ? "" : (String) idnoInfo.get("namecn"));
                    UserInfo.getInfo().setIdCardFkStatus(idnoInfo.get("fkStatus") == null ? "" : (String) idnoInfo.get("fkStatus"));
                    UserInfo.getInfo().setIdCardNo(idnoInfo.get("idno") == null ? "" : (String) idnoInfo.get("idno"));
                    UserInfo.getInfo().setIdCardIssueDate(idnoInfo.get("idnoIssueDate") == null ? "" : (String) idnoInfo.get("idnoIssueDate"));
                    UserInfo.getInfo().setIdCardExpireDate(idnoInfo.get("idnoExpireDate") == null ? "" : (String) idnoInfo.get("idnoExpireDate"));
                }

                // "passportInfo" fills the passport fields.
                Map passportInfo = (Map) userMap.get("passportInfo");
                if (passportInfo != null && passportInfo.size() > 0) {
                    UserInfo.getInfo().setPassportFkStatus(passportInfo.get("fkStatus") == null ? "" : (String) passportInfo.get("fkStatus"));
                    UserInfo.getInfo().setPassportNo(passportInfo.get("passportCode") == null ? "" : (String) passportInfo.get("passportCode"));
                    UserInfo.getInfo().setPassportIssueDate(passportInfo.get("issueDate") == null ? "" : (String) passportInfo.get("issueDate"));
                    UserInfo.getInfo().setPassportExpireDate(passportInfo.get("expiryDate") == null ? "" : (String) passportInfo.get("expiryDate"));
                }

                // "corporationInfo" fills the business fields.
                Map businessInfo = (Map) userMap.get("corporationInfo");
                if (businessInfo != null && businessInfo.size() > 0) {
                    UserInfo.getInfo().setBusinessName(businessInfo.get("companyName") == null ? "" : (String) businessInfo.get("companyName"));
                    UserInfo.getInfo().setBusinessShortName(businessInfo.get("companyShortName") == null ? "" : (String) businessInfo.get("companyShortName"));
                    UserInfo.getInfo().setBusinessScope(businessInfo.get("busunessScope") == null ? "" : (String) businessInfo.get("busunessScope"));
                    UserInfo.getInfo().setBusinessNumber(businessInfo.get("businessNumber") == null ? "" : (String) businessInfo.get("businessNumber"));
                    UserInfo.getInfo().setBusinessDate(businessInfo.get("registrationDate") == null ? "" : (String) businessInfo.get("registrationDate"));
                    UserInfo.getInfo().setBusinessValidity(businessInfo.get("validityRegistrationDate") == null ? "" : (String) businessInfo.get("validityRegistrationDate"));
                    UserInfo.getInfo().setBusinessCountryCode(businessInfo.get("countryCode") == null ? "" : (String) businessInfo.get("countryCode"));
                    UserInfo.getInfo().setBusinessCity(businessInfo.get("city") == null ? "" : (String) businessInfo.get("city"));
                    UserInfo.getInfo().setBusinessCityName(businessInfo.get("cityName") == null ? "" : (String) businessInfo.get("cityName"));
                    UserInfo.getInfo().setBusinessPost(businessInfo.get("addrIndex") == null ? "" : (String) businessInfo.get("addrIndex"));
                    UserInfo.getInfo().setBusinessAddress(businessInfo.get("addrLine") == null ? "" : (String) businessInfo.get("addrLine"));
                    UserInfo.getInfo().setBusinessFkStatus(businessInfo.get("fkStatus") == null ? "" : (String) businessInfo.get("fkStatus"));
                }

                // "settlementInfo" fills the withdraw account fields.
                Map withdrawAccountInfo = (Map) userMap.get("settlementInfo");
                if (withdrawAccountInfo != null && withdrawAccountInfo.size() > 0) {
                    UserInfo.getInfo().setWithdrawAccountFkStatus(withdrawAccountInfo.get("fkStatus") == null ? "" : (String) withdrawAccountInfo.get("fkStatus"));
                    UserInfo.getInfo().setWithdrawAccountName(withdrawAccountInfo.get("accountName") == null ? "" : (String) withdrawAccountInfo.get("accountName"));
                    UserInfo.getInfo().setWithdrawAccountNumber(withdrawAccountInfo.get("accountNum") == null ? "" : (String) withdrawAccountInfo.get("accountNum"));
                    UserInfo.getInfo().setWithdrawBankName(withdrawAccountInfo.get("bankName") == null ? "" : (String) withdrawAccountInfo.get("bankName"));
                    UserInfo.getInfo().setWithdrawBankCode(withdrawAccountInfo.get("bankCode") == null ? "" : (String) withdrawAccountInfo.get("bankCode"));
                }

                List<Map> plist = (List<Map>) userMap.get("plist");
                if (plist != null && !plist.isEmpty() && plist.size() > 0) {
                    // The language is checked once before the loop. A Chinese locale takes each
                    // entry's "msg", and any other locale takes "msgEn".
                    boolean isChinese = LanguageUtil.isChinese(MyApplication.getInstance().getApplicationContext());
                    for (Map fileMap : plist) {
                        // type arrives as a Double and is cast to int. A missing type becomes 0,
                        // which matches no branch, so that entry is skipped. A later entry with
                        // the same type overwrites an earlier one.
                        int type = fileMap.get("type") == null ? 0 : (int) (double) ((Double) fileMap.get("type"));
                        if (1 == type) {
                            UserInfo.getInfo().setIdCardPositiveUrl(fileMap.get("fileUrl") == null ? "" : (String) fileMap.get("fileUrl"));
                            // The status follows the same Double-to-int-to-string path, so 2.0 is
                            // stored as "2".
                            UserInfo.getInfo().setIdCardPositiveStatus(fileMap.get("fengkongStatus") == null ? "" : "" + (int) (double) ((Double) fileMap.get("fengkongStatus")));
                            UserInfo.getInfo().setIdCardPositiveStatusMsg(isChinese ? (fileMap.get("msg") != null ? (String) fileMap.get("msg") : "") : (fileMap.get("msgEn") != null ? (String) fileMap.get("msgEn") : ""));
                        } else if (2 == type) {
                            UserInfo.getInfo().setIdCardBackUrl(fileMap.get("fileUrl") == null ? "" : (String) fileMap.get("fileUrl"));
                            UserInfo.getInfo().setIdCardBackStatus(fileMap.get("fengkongStatus") == null ? "" : "" + (int) (double) ((Double) fileMap.get("fengkongStatus")));
                            UserInfo.getInfo().setIdCardBackStatusMsg(isChinese ? (fileMap.get("msg") != null ? (String) fileMap.get("msg") : "") : (fileMap.get("msgEn") != null ? (String) fileMap.get("msgEn") : ""));
                        } else if (3 == type) {
                            UserInfo.getInfo().setPassportUrl(fileMap.get("fileUrl") == null ? "" : (String) fileMap.get("fileUrl"));
                            UserInfo.getInfo().setPassportStatus(fileMap.get("fengkongStatus") == null ? "" : "" + (int) (double) ((Double) fileMap.get("fengkongStatus")));
                            UserInfo.getInfo().setPassportStatusMsg(isChinese ? (fileMap.get("msg") != null ? (String) fileMap.get("msg") : "") : (fileMap.get("msgEn") != null ? (String) fileMap.get("msgEn") : ""));
                        } else if (8 == type) {
                            // Type 8 stores only a status and a message, with no URL.
                            UserInfo.getInfo().setFaceFkStatus(fileMap.get("fengkongStatus") == null ? "" : "" + (int) (double) ((Double) fileMap.get("fengkongStatus")));
                            UserInfo.getInfo().setFaceFkStatusMsg(isChinese ? (fileMap.get("msg") != null ? (String) fileMap.get("msg") : "") : (fileMap.get("msgEn") != null ? (String) fileMap.get("msgEn") : ""));
                        } else if (11 == type) {
                            // Type 11 stores its "suffix" value as the business URL rather than
                            // reading "fileUrl".
                            UserInfo.getInfo().setBusinessUrl(fileMap.get("suffix") == null ? "" : (String) fileMap.get("suffix"));
                            UserInfo.getInfo().setBusinessStatus(fileMap.get("fengkongStatus") == null ? "" : "" + (int) (double) ((Double) fileMap.get("fengkongStatus")));
                            UserInfo.getInfo().setBusinessStatusMsg(isChinese ? (fileMap.get("msg") != null ? (String) fileMap.get("msg") : "") : (fileMap.get("msgEn") != null ? (String) fileMap.get("msgEn") : ""));
                        } else if (16 == type) {
                            // Type 16 sets only the head URL.
                            UserInfo.getInfo().setHeadUrl(fileMap.get("fileUrl") == null ? "" : (String) fileMap.get("fileUrl"));
                        }
                    }
                }
            }
        }
        // Returns the input map, or the 404 substitute, unchanged.
        return map;
    }

    //用户资产数据
    public static Map getUserAccountResult(Map infoMap) {
        Map map = infoMap;
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            map.put("code", "404");
            map.put("msg", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error"));
        }

        if ("00".equals(map.get("code"))) {
            Map userMap = (Map) map.get("data");
            // totalAssets is set whenever "data" exists, even when it is empty, in which case null
            // is stored.
            if (userMap != null) {
                UserInfo.getInfo().setTotalAssets((String) userMap.get("totalAssets"));
            }
            if (userMap != null && userMap.size() > 0) {
                // The virtual account list is replaced only by a non-empty list. An empty list
                // keeps the earlier accounts, unlike the card list in getCardInfoResult.
                if (userMap.get("virtualAccount") != null && ((List<Map>) userMap.get("virtualAccount")).size() > 0) {
                    UserInfo.getInfo().setVirtualAccount((List<Map>) userMap.get("virtualAccount"));
                }

                Map realAccount = (Map) userMap.get("realAccount");
                // realAccount likewise replaces the stored value only when it is a non-empty map.
                if (realAccount != null && realAccount.size() > 0) {
                    UserInfo.getInfo().setRealAccount(realAccount);
                }
            }
        }
        return map;
    }
}
