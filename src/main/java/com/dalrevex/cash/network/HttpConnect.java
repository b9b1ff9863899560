package com.dalrevex.cash.network;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.dalrevex.cash.constants.HttpConnectURL;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.utils.DES;
import com.dalrevex.cash.utils.JsonUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.RandomUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpConnect {
	/**随机码位数**/
	private static int nonce_length = 32;

	/**
	 * 获取银行卡过期提醒
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getCardExpired(String mobile, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/cardexpiredremind.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取后台设置的多语言数组
	 * @param listener
	 * @param flag
	 */
	public static void getLanguageList(OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile","999");
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/findenabledmaplist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 通过后台定义的key获取后台多语言文本
	 * @param key
	 * @param listener
	 * @param flag
	 */
	public static void getLanguageJson(String key, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile","999");
		params.put("languageKey",key);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/findkeyvaluelistbyid.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取物流单号
	 * @param mobile
	 * @param orderId
	 * @param listener
	 * @param flag
	 */
	public static void getCardOrderMail(String mobile, String orderId, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("orderId", orderId);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/queryorderexpress.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取国家号码
	 * @param mobile 手机号码（带国家区号）
	 * @param listener
	 * @param flag
	 */
	public static void getCountryCode(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
        String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getcountrycode.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取消息需要验证码或faceid配置
	 * @param mobile
	 * @param type
	 * @param listener
	 * @param flag
	 */
	public static void getNeedMsg(String mobile, String type, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<>();
		params.put("mobile",mobile);
		params.put("type", type);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getneedmsg.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取faceid
	 * @param mobile
	 * @param type
	 * @param listener
	 * @param flag
	 */
	public static void getFaceId(String mobile, String type, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<>();
		params.put("mobile",mobile);
		params.put("type", type);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getfaceauthid.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 断网上传图片
	 * @param fileType
	 * @param fileIndex
	 * @param fileData
	 * @param tradeId
	 * @param addiData
	 * @param faceId
	 * @param listener
	 * @param flag
	 */
	public static void updatePhotosOrFileOffLine(String fileType, String fileIndex, String fileData
			, String tradeId, String addiData, String faceId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<>();
		params.put("mobile", UserInfo.getInfo().getMobileWithCountryCode());
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("fileType", fileType);
		params.put("tradeId", tradeId);
		params.put("orderNo", tradeId);
		params.put("faceId", faceId);
		params.put("fileIndex", fileIndex);
		//附属信息，有才传
		if(!StringUtil.isEmpty(addiData)){
			params.put("addiData", addiData);
		}
		params.put("fileData", fileData);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/uploaduserfile.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 验证faceid
	 * @param mobile
	 * @param faceId
	 * @param listener
	 * @param flag
	 */
	public static void checkFaceSafe(String mobile, String faceId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("faceId", faceId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/checkfaceauth.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 全球快付
	 * @param mobile
	 * @param payAccountNo  付款账号
	 * @param currency  付款币种
	 * @param exCurrency    收款币种
	 * @param amount    付款金额
	 * @param orderNo   订单号
	 * @param rate  汇率
	 * @param exAmount  收款金额
	 * @param benAccountName   收款人
	 * @param benAccountNo   收款账号
	 * @param uniqueId   验证谷歌码用
	 * @param validateCode  验证码
	 * @param password 交易密码
	 * @param listener
	 * @param flag
	 */
	public static void getGlobalFastPay(String mobile, String payAccountNo, String currency, String exCurrency
			, String amount, String orderNo, String rate, String exAmount, String benAccountName, String benAccountNo
			, String uniqueId, String validateCode, String password, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("payAccountNo", payAccountNo);
		params.put("orderNo",orderNo);
		params.put("amount", amount);
		params.put("currency",currency);
		params.put("rate", rate);
		params.put("exCurrency", exCurrency);
		params.put("exAmount", exAmount);
		params.put("benAccountName", Util.base64Encode(benAccountName));
		params.put("benAccountNo", benAccountNo);
		params.put("uniqueId", uniqueId);
		params.put("validateCode", validateCode);
		params.put("password", DES.encryptDES(password, "YOUR_PAY_DES_KEY"));
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expresstrade.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取转账手续费
	 * @param mobile
	 * @param feeType
	 * @param telephone
	 * @param benAccountNum
	 * @param amount
	 * @param currency
	 * @param payAccountId
	 * @param listener
	 * @param flag
	 */
	public static void getTradeFee(String mobile, String feeType, String telephone, String benAccountNum
			, String amount, String currency, String payAccountId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("payAccountId", payAccountId);
		params.put("feeType",feeType);
		params.put("amount", amount);
		params.put("telephone",telephone);
		params.put("benAccountNum", benAccountNum);
		params.put("currency", currency);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getuserservicefee.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 添加常用账号展示列表
	 * @param mobile
	 * @param accountNum
	 * @param id
	 * @param enAccountName
	 * @param accountNumOrgin
	 * @param enBankName
	 * @param bankCode
	 * @param accType 账户类型
	 * @param idno
	 * @param telephone
	 * @param accountType
	 * @param currencyType
	 * @param listener
	 * @param flag
	 */
	public static void addCommonAccountToList(String mobile, String accountNumOrgin, String id, String enAccountName, String accountNum
			, String enBankName, String bankCode, String accType, String idno, String telephone, String accountType, String currencyType
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("accountNum", accountNum);
		params.put("localAccountNum", accountNumOrgin);
		params.put("accType", accType);
		params.put("enAccountName", Util.base64Encode(enAccountName));
		String idParams = "-1".equals(id) || StringUtil.isEmpty(id) ? "" : id;
		params.put("id", idParams);
		params.put("idno", idno);
		params.put("enBankName", Util.base64Encode(enBankName));
		params.put("bankCode", bankCode);
		params.put("telephone",telephone);
		params.put("accountType", accountType);
		params.put("currencyType", currencyType);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expressSaveCusData.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 添加常用账号
	 * @param mobile
	 * @param accountName
	 * @param accountNum
	 * @param swiftCode
	 * @param currency
	 * @param isWithdrawalLocked 是否禁止转账
	 * @param listener
	 * @param flag
	 */
	public static void addCommonAccount(String mobile, String accountName, String accountNum
			, String swiftCode, String currency, String isWithdrawalLocked, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("accountNum", accountNum);
		params.put("isWithdrawalLocked",isWithdrawalLocked);
		params.put("accountName", Util.base64Encode(accountName));
		params.put("swiftCode", swiftCode);
		params.put("currency", currency);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/savecomaccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	public static void editCommonAccount(String mobile, String id, String accountName, String accountNum
			, String swiftCode, String currency, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("accountNum", accountNum);
		params.put("accountName", Util.base64Encode(accountName));
		params.put("swiftCode", swiftCode);
		String idParams = "-1".equals(id) || StringUtil.isEmpty(id) ? "" : id;
		params.put("id", idParams);
		params.put("currency", currency);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/updatecommonaccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取账号最大可转入、转出金额
	 * @param mobile
	 * @param payAccountId
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param payAccountType 操作账户
	 * @param listener
	 * @param flag
	 */
	public static void getMax(String mobile, String payAccountId, String sellCurrency, String buyCurrency
			, String payAccountType, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("payAccountId", payAccountId);
		params.put("sellCurrency", sellCurrency);
		params.put("buyCurrency", buyCurrency);
		params.put("payAccountType",payAccountType);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmaxexchangeaccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 添加收款方（常用账户）
	 * @param mobile
	 * @param countryCode
	 * @param currency
	 * @param accountParams // 根据所需字段进行组合
	 * @param listener
	 * @param flag
	 */
	public static void globalFastAddAccount(String mobile, String countryCode, String currency, String accountParams
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("countryCode", countryCode);
		params.put("currency", currency);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//字段们
		params.put("accountParams",Util.base64Encode(accountParams));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expressSaveCusData.html";

		HttpConnect.httpConnectMapWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取全球快付规则
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getGlobalFastRule(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expressLimitList.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取后台支持的国家和币种
	 * @param mobile 国际电话号码
	 * @param listener
	 * @param flag
	 */
	public static void getCountryAndCurrency(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expresscountry.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取实时汇率
	 * @param mobile
	 * @param countryCode
	 * @param currency 付款币种
	 * @param exCurrency 收款币种
	 * @param queryType 查询方式
	 * @param listener
	 * @param flag
	 */
	public static void getCurrencyRate(String mobile, String countryCode, String currency, String exCurrency
			, String queryType, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("currency", currency);
		params.put("feeType", queryType);
		params.put("countryCode", countryCode);
		params.put("exCurrency", exCurrency);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getcurrencyrate.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 全球快付接口
	 * @param mobile
	 * @param reserved 未使用
	 * @param countryCode
	 * @param currency
	 * @param exCurrency
	 * @param amount
	 * @param orderNo
	 * @param rate
	 * @param exAmount
	 * @param fee
	 * @param enRemark
	 * @param feeExchangeRate
	 * @param listener
	 * @param flag
	 */
	public static void getGlobalFast(String mobile, String reserved, String countryCode, String currency, String exCurrency
			, String amount, String orderNo, String rate, String exAmount, String fee, String enRemark, String feeExchangeRate
			, OnHttpConnectListener listener, int flag){

		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("orderNo",orderNo);
		params.put("amount",amount);
		params.put("currency",currency);
		params.put("rate", rate);
		params.put("countryCode", countryCode);
		params.put("exCurrency", exCurrency);
		params.put("exAmount", exAmount);
		params.put("feeExchangeRate", feeExchangeRate);
		params.put("enRemark", Util.base64Encode(enRemark));
		params.put("fee", fee);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expresscheck.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 根据国家、币种查询常用账户列表
	 * @param mobile
	 * @param type
	 * @param countryCode
	 * @param exCurrency
	 * @param accountId
	 * @param listener
	 * @param flag
	 */
	public static void getCommonAccountList(String mobile, String type, String countryCode, String exCurrency
			, String accountId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("type",type);
		params.put("countryCode",countryCode);
		params.put("exCurrency",exCurrency);
		params.put("accountId",accountId);
		params.put("userId",UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getcommonaccountlist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取全部常用账号
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getCommonAccountList(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getcommonaddresslist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取添加需要的相关参数
	 * @param mobile 手机号码
	 * @param countryCode 国家号码
	 * @param currency 币种
	 * @param listener
	 * @param flag
	 */
	public static void getAddParameter(String mobile, String countryCode, String currency
			, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("countryCode", countryCode);
		params.put("currency", currency);
		params.put("userId", UserInfo.getInfo().getUserId());
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/expressCusData.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	public static void sendBranchInfo(String mobile, String branchInfo, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("branchInfo", branchInfo);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/sendbranchinfo.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取图片验证码
	 * @param email
	 * @param listener
	 * @param flag
	 */
	public static void getPictureVerification(String email, OnHttpConnectListener listener, int flag){
		int randomNum = RandomUtil.getRandomNum(60);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("email", email);
		params.put("random", randomNum + "");
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = Util.getNewMd5Key(origin, randomNum, email);
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/getSlidingCaptcha.html";

		HttpConnect.httpConnectMapWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取广告页面
	 * @param listener
	 * @param flag
	 */
	public static void getAdsPicture(OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",UserInfo.getInfo().getMobileWithCountryCode());
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getadinfo.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取广告页面
	 * @param key
	 * @param listener
	 * @param flag
	 */
	public static void getAdPicture(String key, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", key);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/geteventdeadline.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 注销帐户
	 * @param mobile
	 * @param remark
	 * @param listener
	 * @param flag
	 */
	public static void submitDeleteAccount(String mobile, String remark, OnHttpConnectListener listener, int flag){
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("remark", remark);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		params.put("nonce_str",RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/cancellationaccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查询充值用户间的账号详情
	 * @param key
	 * @param listener
	 * @param flag
	 */
	public static void getChargeDetail(String key, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", key);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getchargeaccountinfo.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查看消息详情
	 * @param key
	 * @param messageId
	 * @param listener
	 * @param flag
	 */
	public static void getMessageDetail(String key, String messageId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", key);
		params.put("newsId", messageId);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getnewsdetail.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 分页查询消息列表
	 * @param key
	 * @param messageType 消息类型
	 * @param listener
	 * @param flag
	 */
	public static void getMessageList(String key, int messageType, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", key);
		params.put("msgType", messageType + "");
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getnews.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 将消息全部标记为已读
	 * @param key
	 * @param listener
	 * @param flag
	 */
	public static void makeMessageAllRead(String key, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", key);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/marknewsread.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查询用户地址
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void cardCheckAddress(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/checkuseraddress.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 激活卡
	 * @param mobile
	 * @param cardAsn
	 * @param cvv
	 * @param expiredDate
	 * @param listener
	 * @param flag
	 */
	public static void cardActivation(String mobile, String cardAsn, String cvv, String expiredDate
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("cardAsn",cardAsn);
		params.put("cvv", Util.base64Encode(cvv));
		params.put("expiredDate",expiredDate);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/activemcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取银行卡的流水
	 * @param mobile
	 * @param cardAsn
	 * @param start
	 * @param maxResult
	 * @param beginDate
	 * @param endDate
	 * @param tradeType 交易类型
	 * @param currency 币种
	 * @param listener
	 * @param flag
	 */
	public static void getCardTradeList(String mobile, String cardAsn, String start, String maxResult
			, String beginDate, String endDate
			, String tradeType, String currency, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("cardAsn",cardAsn);
		params.put("tradeType",tradeType);
		params.put("currency", currency);
		params.put("start", start);
		params.put("maxResult", maxResult);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		//语言等...
		params.put("locale", LanguageUtil.getAppLocaleLanguageKey());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmcardtradelist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 卡转账
	 * @param mobile
	 * @param payaccountMap 付款给账户参数
	 * @param listener
	 * @param flag
	 */
	public static void cardTransfer(String mobile, Map<String, String> payaccountMap
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//往总参数里面加付款给入参数
		params.putAll(payaccountMap);
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/withdrawalmcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 卡充值
	 * @param mobile
	 * @param accountMap 付款账户
	 * @param listener
	 * @param flag
	 */
	public static void cardCharge(String mobile, Map<String, String> accountMap
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//往总参数里面加付款账户参数
		params.putAll(accountMap);
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/chargemcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 卡充值生成订单
	 * @param mobile
	 * @param orderNo
	 * @param currency
	 * @param accountType
	 * @param amount
	 * @param fee
	 * @param cardAsn
	 * @param paymentType
	 * @param remark
	 * @param benAccountNum
	 * @param benName
	 * @param listener
	 * @param flag
	 */
	public static void cardChargeOrder(String mobile, String orderNo, String currency, String accountType
			, String amount, String fee, String cardAsn, String paymentType, String remark
			, String benAccountNum, String benName, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("orderNo",orderNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("currency",currency);
		params.put("tradeType",accountType);
		params.put("amount",amount);
		params.put("cardAsn",cardAsn);
		params.put("fee",fee);
		params.put("paymentType",paymentType);
		params.put("remark",remark);
		params.put("benAccountNum",benAccountNum);
		params.put("benName",benName);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/createmcardorder.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取显示的手续费规则
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void cardGetChargeRate(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getchargefeerate.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取订单详细信息
	 * @param userNo
	 * @param orderId
	 * @param listener
	 * @param flag
	 */
	public static void cardGetOrderDetail(String userNo, String orderId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",userNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("orderId",orderId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmasterorderdetail.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取所有订单信息
	 * @param userNo
	 * @param start
	 * @param maxResult
	 * @param listener
	 * @param flag
	 */
	public static void cardGetOrderList(String userNo, String start, String maxResult
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",userNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("start",start);
		params.put("maxResult",maxResult);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmasterorderlist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 申请银行卡检查参数
	 * @param mobile
	 * @param mapParams
	 * @param listener
	 * @param flag
	 */
	public static void cardApplyCheck(String mobile, Map<String, String> mapParams
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		params.putAll(mapParams);
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/checkapplymcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 欧洲地址提交
	 * @param mobile
	 * @param mapParams
	 * @param listener
	 * @param flag
	 */
	public static void cardUpdateAddress(String mobile, Map<String, String> mapParams
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		params.putAll(mapParams);
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/submiteeaaddress.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 申请银行卡
	 * @param mobile
	 * @param mapParams
	 * @param listener
	 * @param flag
	 */
	public static void cardApplyPay(String mobile, Map<String, String> mapParams
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		params.putAll(mapParams);
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/applymcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 绑定银行卡
	 * @param mobile
	 * @param lastName
	 * @param firstName
	 * @param cardNo
	 * @param listener
	 * @param flag
	 */
	public static void cardBinding(String mobile, String lastName, String firstName, String cardNo
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("surname",lastName);
		params.put("givnames",firstName);
		params.put("cardAsn",cardNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/bindmcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取卡费用
	 * @param mobile
	 * @param countryCode
	 * @param listener
	 * @param flag
	 */
	public static void cardGetFee(String mobile, String countryCode, OnHttpConnectListener listener, int flag){
		cardGetFee(mobile, countryCode, "", "", listener, flag);
	}

	/**
	 * 获取卡费用
	 * @param mobile
	 * @param countryCode
	 * @param feeType
	 * @param cardNo
	 * @param listener
	 * @param flag
	 */
	public static void cardGetFee(String mobile, String countryCode, String feeType, String cardNo
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("countryCode",countryCode);
		params.put("feeType",feeType);
		params.put("cardAsn",cardNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getpaywayamount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查询用户面单地址
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void cardGetAddress(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getuseraddress.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 卡设置密码/修改密码/忘记密码
	 * @param mobile
	 * @param type
	 * @param cardAsn 卡编号
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @param listener
	 * @param flag
	 */
	public static void cardChangePassword(String mobile, String type, String cardAsn, String oldPassword, String newPassword
			, OnHttpConnectListener listener, int flag) {
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("cardAsn", cardAsn);
		String oriPinParams = StringUtil.isEmpty(oldPassword) ? "" : DES.encryptDES(oldPassword, "YOUR_DES_KEY");
		params.put("oriPin", oriPinParams);
		String newPinParams = StringUtil.isEmpty(newPassword) ? "" : DES.encryptDES(newPassword, "YOUR_DES_KEY");
		params.put("newPin", newPinParams);
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/setmcardpin.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取银行卡规则
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void cardGetRule(String mobile, OnHttpConnectListener listener, int flag) {
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmcardtraderule.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}
	/** 银行卡冻结 - 解冻
	 * @param mobile
	 * @param cardAsn
	 * @param pin 卡密码
	 * @param type
	 * @param listener
	 * @param flag
	 */
	public static void cardChangeStatus(String mobile, String cardAsn, String pin, String type
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("cardAsn", cardAsn);
		params.put("type", type);
		String pinParams = StringUtil.isEmpty(pin) ? "" : DES.encryptDES(pin, "YOUR_DES_KEY");
		params.put("pin", pinParams);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/reportorfreemcard.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 银行卡密码查询
	 * @param mobile
	 * @param cardAsn
	 * @param pin 卡密码
	 * @param listener
	 * @param flag
	 */
	public static void lookCardPassword(String mobile, String cardAsn, String pin
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("cardAsn", cardAsn);
		String pinParams = StringUtil.isEmpty(pin) ? "" : DES.encryptDES(pin, "YOUR_DES_KEY");
		params.put("pin", pinParams);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmastercardpin.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 设置优先支付币种
	 * @param mobile
	 * @param cardId
	 * @param currency
	 * @param listener
	 * @param flag
	 */
	public static void cardChangePayPriority(String mobile, String cardId, String currency
			, OnHttpConnectListener listener, int flag) {
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("cardId", cardId);
		params.put("currency", currency);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/setpayaccountpriority.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查询所有银行卡内容 - 对应展示内容
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getCardList(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getmcardlist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取邀请收益
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getShareInvite(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobile);
		params.put("userId",UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getinvitationrevenue.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 买入确定按钮
	 * @param mobile
	 * @param orderNum
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param buyDouble
	 * @param sellDouble
	 * @param rate
	 * @param smsNum
	 * @param type
	 * @param accountId
	 * @param accountNum
	 * @param listener
	 * @param flag
	 */
	public static void buySure(String mobile, String orderNum, String sellCurrency, String buyCurrency
			, String buyDouble, String sellDouble, String rate, String smsNum, String type
			, String accountId, String accountNum, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("orderNo", orderNum);
		params.put("exchangeRate", rate);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("virtualCurrency", sellCurrency);
		params.put("payCurrency", buyCurrency);
		params.put("amountTarget", buyDouble);
		params.put("amount", sellDouble);
		params.put("payAccountId", accountId);
		params.put("payAccountNum", accountNum);
		params.put("payAccountType", type);
		params.put("smsCode", smsNum);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/buyVirtualCurrency.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 买入确定按钮 - 发送短信
	 * @param mobile
	 * @param orderNum
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param buyDouble
	 * @param sellDouble
	 * @param rate
	 * @param type
	 * @param accountId
	 * @param accountNum
	 * @param cardPassword
	 * @param listener
	 * @param flag
	 */
	public static void buySendSms(String mobile, String orderNum, String sellCurrency, String buyCurrency
			, String buyDouble, String sellDouble, String rate, String type, String accountId, String accountNum
			, String cardPassword, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("orderNo", orderNum);
		params.put("exchangeRate", rate);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("virtualCurrency", sellCurrency);
		params.put("payCurrency", buyCurrency);
		params.put("amountTarget", buyDouble);
		params.put("amount", sellDouble);
		String payPasswordParams = StringUtil.isEmpty(cardPassword) ? "" : DES.encryptDES(cardPassword, "YOUR_DES_KEY");
		params.put("payPassword", payPasswordParams);
		params.put("payAccountId", accountId);
		params.put("payAccountNum", accountNum);
		params.put("payAccountType", type);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/checkVirtualCurrency.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 部分 检查买入、卖出金额等
	 * @param mobile
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param sellDouble
	 * @param buyDouble
	 * @param type
	 * @param accountId
	 * @param accountNum
	 * @param listener
	 * @param flag
	 */
	public static void buyCheck(String mobile, String sellCurrency, String buyCurrency, String sellDouble
			, String buyDouble, String type, String accountId, String accountNum
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("virtualCurrency", sellCurrency);
		params.put("payCurrency", buyCurrency);
		params.put("amountTarget", sellDouble);
		params.put("amount", buyDouble);
		params.put("payAccountId", accountId);
		params.put("payAccountNum", accountNum);
		params.put("payAccountType", type);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/queryVirtualCurrency.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 上传图片token
	 * @param mobile
	 * @param token
	 * @param listener
	 * @param flag
	 */
	public static void updatePhotosToken(String mobile, String token, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("token", token);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/faceauthority.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 检查app版本
	 * @param listener
	 * @param flag
	 */
	public static void getAPPVersion(OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", "100");
		params.put("lanVersion", "100");
		params.put("appName", "union.cash");
		params.put("mobileType", "1");
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getappversion.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取服务费列表
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getServiceFee(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		//是否是新接口
		params.put("isNew", "1");
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getservicefeelist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 提现准备 - 检查金额等
	 * @param mobile
	 * @param withdraw
	 * @param accountId
	 * @param accountNum
	 * @param tradeId
	 * @param listener
	 * @param flag
	 */
	public static void withdrawCheck(String mobile, String withdraw, String accountId, String accountNum, String tradeId
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("amount", withdraw);
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("orderNo", tradeId);
		params.put("accountId", accountId);
		params.put("accountNum", accountNum);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/withdrawCheck.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 立即提现
	 * @param mobile
	 * @param tradeId
	 * @param tradePassword
	 * @param listener
	 * @param flag
	 */
	public static void withdraw(String mobile, String tradeId, String tradePassword, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		String payPasswordParams = DES.encryptDES(tradePassword, "YOUR_DES_KEY");
		params.put("payPassword", payPasswordParams);
		params.put("orderNo", tradeId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/withdraw.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 转账
	 * @param mobile
	 * @param uniqueId
	 * @param tradeId
	 * @param tradePassword
	 * @param listener
	 * @param flag
	 */
	public static void transfer(String mobile, String uniqueId, String tradeId, String tradePassword
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("uniqueId", uniqueId);
		String payPasswordParams = DES.encryptDES(tradePassword, "YOUR_DES_KEY");
		params.put("payPassword", payPasswordParams);
		params.put("orderNo", tradeId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/transfer.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 删除常用账号
	 * @param mobile
	 * @param accountId
	 * @param type
	 * @param listener
	 * @param flag
	 */
	public static void deleteCommon(String mobile, String accountId, String type, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("commonAccountId", accountId);
		params.put("type", type);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/delcommonaccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 转账规则
	 * @param mobile
	 * @param sellCurrency
	 * @param name
	 * @param account
	 * @param amount
	 * @param tradeId
	 * @param layoutType
	 * @param listener
	 * @param flag
	 */
	public static void transferCheck(String mobile, String sellCurrency, String name
			, String account, String amount, String tradeId, String layoutType
			, OnHttpConnectListener listener, int flag){
		transferCheck(mobile, sellCurrency, name, account, amount, tradeId, layoutType, "", listener, flag);
	}

	/**
	 * 转账规则
	 * @param mobile
	 * @param sellCurrency
	 * @param name
	 * @param account
	 * @param amount
	 * @param tradeId
	 * @param layoutType
	 * @param telephone
	 * @param listener
	 * @param flag
	 */
	public static void transferCheck(String mobile, String sellCurrency, String name
			, String account, String amount, String tradeId, String layoutType, String telephone
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("currency", sellCurrency);
		params.put("benAccountNum", account);
		params.put("benAccountName", Util.base64Encode(name));
		params.put("amount", amount);
		params.put("telephone", telephone);
		params.put("orderNo", tradeId);
		params.put("linkName", layoutType);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/transferCheck.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 货币兑换
	 * @param mobile
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param amountTarget
	 * @param amount
	 * @param tradeId
	 * @param tradePassword
	 * @param exChangeRate
	 * @param listener
	 * @param flag
	 */
	public static void currencyExchange(String mobile, String sellCurrency, String buyCurrency
			, String amountTarget, String amount, String tradeId, String tradePassword
			, String exChangeRate, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("sellCurrency", sellCurrency);
		params.put("buyCurrency", buyCurrency);
		params.put("fixedType", amountTarget);
		params.put("amount", amount);
		params.put("orderNo", tradeId);
		params.put("rate", exChangeRate);
		String pwdParams = DES.encryptDES(tradePassword, "YOUR_DES_KEY");
		params.put("payPassword", pwdParams);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/currencyexchange.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取兑换汇率
	 * @param mobile
	 * @param sellCurrency
	 * @param buyCurrency
	 * @param amountTarget
	 * @param amount
	 * @param listener
	 * @param flag
	 */
	public static void getCurrencyExchangeRate(String mobile, String sellCurrency, String buyCurrency
			, String amountTarget, String amount, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("sellCurrency", sellCurrency);
		params.put("buyCurrency", buyCurrency);
		params.put("fixedType", amountTarget);
		params.put("amount", amount);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getexchangerate.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取币种
	 * @param mobile
	 * @param sellCurrency
	 * @param listener
	 * @param flag
	 */
	public static void getCurrencyList(String mobile, String sellCurrency, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("currency", sellCurrency);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getConvertibleCurrency.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取现金充值地址
	 * @param mobile
	 * @param accountDesc
	 * @param currency
	 * @param listener
	 * @param flag
	 */
	public static void getRechargeAddress(String mobile, String accountDesc, String currency
			, OnHttpConnectListener listener, int flag){
		getRechargeAddress(mobile, accountDesc, currency, "", listener, flag);
	}

	/**
	 * 获取现金充值地址
	 * @param mobile
	 * @param accountDesc
	 * @param currency
	 * @param cardAsn
	 * @param listener
	 * @param flag
	 */
	public static void getRechargeAddress(String mobile, String accountDesc, String currency
			, String cardAsn, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("cardAsn", cardAsn);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("currency", currency);
		params.put("accountDesc", accountDesc);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getrechargeaddress.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 默认账户展示
	 * @param mobile
	 * @param accountId
	 * @param type
	 * @param listener
	 * @param flag
	 */
	public static void getCommonList(String mobile, String accountId, String type
			, OnHttpConnectListener listener, int flag){
		getCommonList(mobile, accountId, type, "", listener, flag);
	}

	/**
	 * 默认账户展示
	 * @param mobile
	 * @param accountId
	 * @param type
	 * @param needWalletAccount - 是否需要钱包账户
	 * @param listener
	 * @param flag
	 */
	public static void getCommonList(String mobile, String accountId, String type
			, String needWalletAccount, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("needWalletAccount", needWalletAccount);
		params.put("accountId", accountId);
		params.put("type", type);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getcommonaccountlist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取交易详情
	 * @param mobile
	 * @param tradeId
	 * @param listener
	 * @param flag
	 */
	public static void getTradeDetail(String mobile, String tradeId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("tradeId", tradeId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/gettradeinfo.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取交易流水
	 * @param mobile
	 * @param accountId
	 * @param pageIndex
	 * @param listener
	 * @param flag
	 */
	public static void getTradeList(String mobile, String accountId, String pageIndex
			, OnHttpConnectListener listener, int flag){
		getTradeList(mobile, accountId, pageIndex, "", "", "", "", listener, flag);
	}

	/**
	 * 获取交易流水
	 * @param mobile
	 * @param accountId
	 * @param pageIndex
	 * @param pageCount
	 * @param beginDate
	 * @param endDate
	 * @param tradeType
	 * @param listener
	 * @param flag
	 */
	public static void getTradeList(String mobile, String accountId, String pageIndex, String pageCount
			, String beginDate, String endDate, String tradeType, OnHttpConnectListener listener, int flag){
		getTradeList(mobile, accountId, "", pageIndex, pageCount, beginDate, endDate, tradeType, listener, flag);
	}

	/**
	 * 获取交易流水
	 * @param mobile
	 * @param accountId
	 * @param cardAsn
	 * @param pageIndex
	 * @param pageCount
	 * @param beginDate
	 * @param endDate
	 * @param tradeType
	 * @param listener
	 * @param flag
	 */
	public static void getTradeList(String mobile, String accountId, String cardAsn
			, String pageIndex, String pageCount, String beginDate, String endDate, String tradeType
			, OnHttpConnectListener listener, int flag){

		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("accountId", accountId);
		params.put("cardAsn", cardAsn);
		params.put("tradeType", tradeType);
		params.put("pageIndex", pageIndex);
		params.put("pageCount", pageCount);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/gettradelist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	public static void verifyPassport(String mobile, String passportCode
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("idno", passportCode);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/verifyIDNumber.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 检查旧交易密码
	 * @param mobile
	 * @param oldPassword
	 * @param listener
	 * @param flag
	 */
	public static void checkTradePassword(String mobile, String oldPassword
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		String oldPasswordParams = DES.encryptDES(oldPassword, "YOUR_DES_KEY");
		params.put("oldPassword", oldPasswordParams);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/verifyoldtradepwd.html";

		HttpConnect.httpConnectMapWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 注册 - 企业注册
	 * @param params
	 * @param listener
	 * @param flag
	 */
	public static void sendOpenAccountBusinessInfo(String mobile, Map<String, Object> params
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, Object> upParams = new HashMap<String, Object>();
		upParams.put("mobile", mobile);
		upParams.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		upParams.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		upParams.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//其他参数
		upParams.putAll(params);
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/commitcorpinfo.html";

		HttpConnect.httpConnectMapWithMD5Post(upParams, md5Key, url, listener, flag);
	}

	/**
	 * 注册 - 基础信息填写
	 * @param params
	 * @param listener
	 * @param flag
	 */
	public static void sendOpenAccountBaseInfo(String mobile, Map<String, Object> params
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, Object> upParams = new HashMap<String, Object>();
		upParams.put("mobile", mobile);
		upParams.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		upParams.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		upParams.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//其他参数
		upParams.putAll(params);
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/saveIdentityInfo.html";

		HttpConnect.httpConnectMapWithMD5Post(upParams, md5Key, url, listener, flag);
	}

	/**
	 * 保存结算账户
	 * @param mobile
	 * @param accountName
	 * @param accountNum
	 * @param bankName
	 * @param bankCode
	 * @param listener
	 * @param flag
	 */
	public static void saveSettlementAccount(String mobile, String accountName, String accountNum
			, String bankName, String bankCode, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("types", "2");
		params.put("accountName", accountName);
		params.put("accountNum", accountNum);
		params.put("bankName", bankName);
		params.put("bankCode", bankCode);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/saveSettlementAccount.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 上传图片
	 * @param fileType
	 * @param fileIndex
	 * @param fileData
	 * @param tradeId
	 * @param listener
	 * @param flag
	 */
	public static void updatePhotosOrFile(String fileType, String fileIndex, String fileData
			, String tradeId, OnHttpConnectListener listener, int flag){
		updatePhotosOrFile(fileType, fileIndex, fileData, tradeId, "", listener, flag);
	}

	/**
	 * 上传图片
	 * @param fileType
	 * @param fileIndex
	 * @param fileData
	 * @param tradeId
	 * @param faceId
	 * @param listener
	 * @param flag
	 */
	public static void updatePhotosOrFile(String fileType, String fileIndex, String fileData
			, String tradeId, String faceId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("fileData", fileData);
		if(!StringUtil.isEmpty(faceId))
			params.put("faceId", faceId);
		params.put("mobile", UserInfo.getInfo().getMobileWithCountryCode());
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("fileType", fileType);
		params.put("tradeId", tradeId);
		params.put("fileIndex", fileIndex);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/uploaduserfile.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 设置交易密码
	 * @param mobile
	 * @param uniqueId
	 * @param passportCode
	 * @param confirmPassword
	 * @param listener
	 * @param flag
	 */
	public static void setTradePassword(String mobile, String uniqueId, String passportCode
			, String confirmPassword, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("uniqueId", uniqueId);
		params.put("idno", passportCode);
		String newPwdParams = DES.encryptDES(confirmPassword, "YOUR_DES_KEY");
		params.put("newPassword", newPwdParams);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/modifytradepwd.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 修改密码
	 * @param mobile
	 * @param oldPwd
	 * @param newPwd
	 * @param listener
	 * @param flag
	 */
	public static void changePassword(String mobile, String oldPwd, String newPwd
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		String oldPwdParams = StringUtil.isEmpty(oldPwd)? "" : DES.encryptDES(oldPwd, "YOUR_DES_KEY");
		params.put("oldPassword", oldPwdParams);
		String newPwdParams = DES.encryptDES(newPwd, "YOUR_DES_KEY");
		params.put("newPassword", newPwdParams);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/updatepassword.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 修改银行卡预留手机号
	 * @param mobile
	 * @param sendCode
	 * @param smsCode
	 * @param bankCode
	 * @param uniqueId	唯一标识码，谷歌验证器用
	 * @param listener
	 * @param flag
	 */
	public static void changeCardMobile(String mobile, String sendCode, String smsCode
			, String bankCode, String uniqueId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("mobileCode", sendCode);
		params.put("cardAsn", bankCode);
		params.put("validateCode", smsCode);
		params.put("uniqueId", uniqueId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/updatecardholdermobile.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 修改手机号
	 * @param newPhone
	 * @param oldCode
	 * @param smsCode
	 * @param uniqueId
	 * @param listener
	 * @param flag
	 */
	public static void changeMobile(String newPhone, String oldCode, String smsCode
			, String uniqueId, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("newMobile", newPhone);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("mobileCode", oldCode);
		params.put("validateCode", smsCode);
		params.put("uniqueId", uniqueId);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/modifymobile.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 查询用户数据
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getUserInfo(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getuserinfo.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 设置登录密码  - 忘记密码设置
	 * @param mobile 需要国家号码
	 * @param newPassword 重新输入的密码
	 * @param passportCode 护照证件号
	 * @param listener
	 * @param flag
	 */
	public static void setLoginPassword(String mobile, String newPassword, String passportCode
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("idno", passportCode);
		String newPwdParams = DES.encryptDES(newPassword, "YOUR_DES_KEY");
		params.put("password", newPwdParams);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/forgetpassword.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取基础信息 -- 地址
	 * @param mobile
	 * @param countryCode
	 * @param listener
	 * @param flag
	 */
	public static void getCityList(String mobile, String countryCode, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("countryCode", countryCode);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/gettowns.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 获取账户情况
	 * @param mobile
	 * @param listener
	 * @param flag
	 */
	public static void getUserAccount(String mobile, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/getaccountlist.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 登录
	 * @param username
	 * @param password
	 * @param listener
	 * @param flag
	 */
	public static void login(String username, String password, OnHttpConnectListener listener, int flag){
		login(username, password, "", listener, flag);
	}

	/**
	 * 登录
	 * @param username
	 * @param password
	 * @param validateCode
	 * @param listener
	 * @param flag
	 */
	public static void login(String username, String password, String validateCode, OnHttpConnectListener listener, int flag){
		login(username, password, validateCode, "", listener, flag);
	}

	/**
	 * 登录
	 * @param username
	 * @param password
	 * @param validateCode
	 * @param isFingerprint
	 * @param listener
	 * @param flag
	 */
	public static void login(String username, String password, String validateCode, String isFingerprint, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",username);
		String encryptPassword = DES.encryptDES(password, "YOUR_DES_KEY");
		params.put("password",encryptPassword);
		params.put("validateCode",validateCode);
		params.put("isFingerprint", isFingerprint);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = "YOUR_APP_MD5_KEY";
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/unioncash/login.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 邮件发送
	 * @param mobileNo
	 * @param email
	 * @param types
	 * @param bizType
	 * @param listener
	 * @param flag
	 */
	public static void sendEmail(String mobileNo, String email, String types, String bizType, OnHttpConnectListener listener, int flag){
		sendEmail(mobileNo, email, types, bizType, "", listener, flag);
	}

	/**
	 * 邮件发送
	 * @param mobileNo
	 * @param email
	 * @param types
	 * @param bizType
	 * @param imgCode
	 * @param listener
	 * @param flag
	 */
	public static void sendEmail(String mobileNo, String email, String types, String bizType, String imgCode, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobileNo);
		params.put("userId", UserInfo.getInfo().getUserId());
		params.put("email", email);
		params.put("types",types);
		params.put("validCode", imgCode);
		params.put("sendType", bizType);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/sendemail.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 注册 - 个人注册
	 * @param params
	 * @param listener
	 * @param flag
	 */
	public static void sendBaseInfo(String mobile, Map<String, Object> params
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, Object> upParams = new HashMap<String, Object>();
		upParams.put("mobile", mobile);
		upParams.put("userId", UserInfo.getInfo().getUserId());
		//手机信息
		upParams.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		upParams.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//其他参数
		upParams.putAll(params);
		//md5Key
		String md5Key = UserInfo.getInfo().getMd5Key();
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/sendUserInfo.html";

		HttpConnect.httpConnectMapWithMD5Post(upParams, md5Key, url, listener, flag);
	}

	/**
	 * 注册
	 * @param mobileCode
	 * @param mobile
	 * @param password
	 * @param emailCode
	 * @param uniqueId
	 * @param invitationCode
	 * @param listener
	 * @param flag
	 */
	public static void register(String mobileCode, String mobile, String password,
									   String emailCode, String uniqueId, String invitationCode, OnHttpConnectListener listener, int flag){
		int randomNum = RandomUtil.getRandomNum(60);
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobileCode",mobileCode);
		params.put("mobile", mobile);
		params.put("random", randomNum + "");
		String pwdParams = DES.encryptDES(password, "YOUR_DES_KEY");
		params.put("password",pwdParams);
		params.put("validateCode",emailCode);
		params.put("uniqueId", uniqueId);
		params.put("invitationCode", invitationCode);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = Util.getNewMd5Key(origin, randomNum, mobile);
		//后台地址 - URL路径
        String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/register.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 验证码发送
	 * @param mobileNo
	 * @param bizType
	 * @param listener
	 * @param flag
	 */
	public static void sendMessageCode(String mobileNo, String bizType, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobileNo);
		params.put("bizType", bizType);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = origin;
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/getcheckcode.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 验证码发送
	 * @param mobileNo
	 * @param bizType
	 * @param bizData
	 * @param listener
	 * @param flag
	 */
	public static void sendMessageCode(String mobileNo, String bizType, String bizData
			, OnHttpConnectListener listener, int flag){
		//参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile",mobileNo);
		params.put("userId",UserInfo.getInfo().getUserId());
		params.put("bizType", bizType);
		params.put("bizData", bizData);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = origin;
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/getcheckcode.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	public static void sendMessageCode(String mobileNo, String bizType, String xaxis, String yaxis
			, OnHttpConnectListener listener, int flag){
		sendMessageCode(mobileNo, bizType, xaxis, yaxis, "", listener, flag);
	}

	public static void sendMessageCode(String mobileNo, String bizType, String xaxis, String yaxis
			, String idCode, OnHttpConnectListener listener, int flag){
		int randomNum = RandomUtil.getRandomNum(60);
		//参数
		Map<String, String> params = new HashMap<String, String>();
		if(bizType.equals("11") || bizType.equals("12"))
			params.put("email",mobileNo);
		else
			params.put("mobile", mobileNo);
		params.put("bizType", bizType);
		if (!StringUtil.isEmpty(xaxis)){
			params.put("xaxis", xaxis);
			params.put("yaxis", yaxis);
		}
		params.put("uniqueId", "" + idCode);
		params.put("random", "" + randomNum);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = Util.getNewMd5Key(origin, randomNum, mobileNo);
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/getcheckcode.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

	/**
	 * 单独验证验证码
	 * @param mobileNo
	 * @param bizType
	 * @param idCode
	 * @param googleCode
	 * @param listener
	 * @param flag
	 */
	public static void verifyMessageCode(String mobileNo, String bizType, String idCode, String googleCode,
											  OnHttpConnectListener listener, int flag){
		int randomNum = RandomUtil.getRandomNum(60);
		//参数
		Map<String, String> params = new HashMap<String, String>();
		if(bizType.equals("11") || bizType.equals("12"))
			params.put("email",mobileNo);
		else
			params.put("mobile", mobileNo);
		params.put("bizType", bizType);
		if (!StringUtil.isEmpty(idCode)){
			params.put("uniqueId", idCode);
			params.put("emailCode", googleCode);
		}
		//检测属性随机生成码
		params.put("random", "" + randomNum);
		//手机信息
		params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
		//随机码
		params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
		//md5Key
		String origin = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";			// Token
		String md5Key = Util.getNewMd5Key(origin, randomNum, mobileNo);
		//后台地址 - URL路径
		String url = HttpConnectURL.getHttpURL() + "/api/jupos/regist/getcheckcode.html";

		HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
	}

    /**
     * 验证验证码是否过期
     * @param mobileNo
     * @param validateCode
     * @param bizType
     * @param listener
     * @param flag
     */
    public static void checkValidateCode(String mobileNo,String validateCode, String bizType,
                                       OnHttpConnectListener listener, int flag){
        //参数
        Map<String, String> params = new HashMap<>();
        params.put("mobile",mobileNo);
        params.put("userId", UserInfo.getInfo().getUserId());
        params.put("validateCode", validateCode);
        params.put("bizType",bizType);
        //手机信息
        params.put("mobileInfo", PhoneInfoUtil.getMobileInfo());
        //随机码
        params.put("nonce_str", RandomUtil.getRandomStr(nonce_length));
        //md5Key
        String md5Key = "YOUR_APP_MD5_KEY";
        //后台地址 - URL路径
        String url = HttpConnectURL.getHttpURL() + "/api/unioncash/checkvalidatecode.html";

        HttpConnect.httpConnectWithMD5Post(params, md5Key, url, listener, flag);
    }

	/**
     * 网络请求 - MD5加密过的
     * @param params
     * @param md5Key
     * @param url
     * @param mListener
     * @param flag
     */
    public static void httpConnectWithMD5Post(final Map<String, String> params, final String md5Key, final String url, final OnHttpConnectListener mListener, final int flag){
    	if(!StringUtil.isEmpty(md5Key) && (!StringUtil.isEmpty(params.get("mobileNo"))
				|| !StringUtil.isEmpty(params.get("newMobile"))
				|| !StringUtil.isEmpty(params.get("mobile"))
				|| !StringUtil.isEmpty(params.get("email")))){
			class UploadTask extends AsyncTask<Map<String,String>, Integer, Bundle>{
	    		public UploadTask(){
	    		}

	    		@Override
	    		protected void onPostExecute(Bundle result) {
	    			Map<String, String> data = new HashMap<String, String>();
	    			data.put("reqstr", result.getString("reqstr", ""));
	    			data.put("signature", result.getString("signature", ""));
	    			data.put("version", "1.0");
	    			//语言等...
	    			data.put("locale", LanguageUtil.getAppLocaleLanguageKey());
	    	        LogUtil.log("__URL__" + url);
	    	        HttpConnectUtil.HttpPost(data, url, mListener, flag);
	    		}

	    		@Override
	    		protected Bundle doInBackground(Map<String, String>... arg0) {
					String json= JsonUtil.assemblyJson(arg0[0]);
					String signature = "";
					try {
						signature = Util.calcMD5(json + md5Key);
					} catch (Exception e) {
					}

					Bundle bundle = new Bundle();
					bundle.putString("reqstr", URLEncoder.encode(json));
					bundle.putString("signature", URLEncoder.encode(signature));

					return bundle;
	    		}
	    	}

	    	new UploadTask().execute(params);
    	}else{
    		//printLog log
     		LogUtil.log("url=" + url);

        	//http请求返回参数
    		Message msg = new Message();
    		msg.what = flag;
    		Bundle data = new Bundle();
    		data.putInt("http_flag", HttpConnectUtil.HTTP_FLAG_SUCCESS);
    		String message = "{\"code\":\"98\",\"msg\":\"" + LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_login_again") + "\"}";
    		data.putString("http_message", message);
			msg.setData(data);

    		mListener.onPostGet(msg);
    	}
    }

    /**
     * 网络请求 - MD5加密过的 - Map类型
     * @param params
     * @param md5Key
     * @param url
     * @param mListener
     * @param flag
     */
    public static void httpConnectMapWithMD5Post(Map<String, Object> params, String md5Key, String url, OnHttpConnectListener mListener, int flag){
    	//加密所用的json
    	String json = JsonUtil.assemblyMapJson(params);

    	if(!StringUtil.isEmpty(md5Key) && (!StringUtil.isEmpty((String) params.get("mobileNo"))
				|| !StringUtil.isEmpty((String) params.get("newMobile"))
				|| !StringUtil.isEmpty((String) params.get("email"))
				|| !StringUtil.isEmpty((String) params.get("mobile")))){
			String signature = "";
			try {
				signature = Util.calcMD5(json + md5Key);
			} catch (Exception e) {
			}

			Map<String, String> data = new HashMap<String, String>();
			data.put("reqstr", URLEncoder.encode(json));
			data.put("signature", URLEncoder.encode(signature));
			data.put("version", "1.0");
			//语言等...
			data.put("locale", LanguageUtil.getAppLocaleLanguageKey());

	        LogUtil.log("__URL__" + url);

        	HttpConnectUtil.HttpPost(data, url, mListener, flag);
    	}else{
    		//printLog log
    		LogUtil.log("url=" + url);

    		//http请求返回参数
    		Message msg = new Message();
    		msg.what = flag;
    		Bundle data = new Bundle();
    		data.putInt("http_flag", HttpConnectUtil.HTTP_FLAG_SUCCESS);
    		String message = "{\"code\":\"98\",\"msg\":\"" + LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_login_again") + "\"}";
    		data.putString("http_message", message);
			msg.setData(data);

    		mListener.onPostGet(msg);
    	}
    }

    public static void httpConnectWithMD5Get(final Map<String, String> params, final String md5Key, final String url, final OnHttpConnectListener mListener, final int flag){
    	//加密所用的json
	    String json = JsonUtil.assemblyJson(params);
	    	String signature = "";
			try {
				signature = Util.calcMD5(json + md5Key);
			} catch (Exception e) {
			}

			Map<String, String> data = new HashMap<String, String>();
			data.put("reqstr", URLEncoder.encode(json));
			data.put("signature", URLEncoder.encode(signature));
			data.put("version", "1.0");
			//语言等...
			data.put("locale", LanguageUtil.getAppLocaleLanguageKey());

        String httpUrl = HttpConnectUtil.getUrlWithParas(url, data);
		HttpConnectUtil.HttpGet(httpUrl, mListener, flag);
    }
}
