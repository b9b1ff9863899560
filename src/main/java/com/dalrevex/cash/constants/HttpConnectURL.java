package com.dalrevex.cash.constants;

import com.dalrevex.cash.utils.StringUtil;

/**
 * Every path here is a compile-time String constant, so Java copies its value into each class that
 * reads it. After changing a path, those classes must be recompiled too. The base returned by
 * getHttpURL, by contrast, is worked out at run time.
 */
public class HttpConnectURL {

    /**
     * Last fallback base for getHttpURL. It uses HTTPS and has no trailing slash, which is what
     * lets the slash-led paths below be appended directly.
     */
    public static final String BASE_CN_HTTP_URL = "https://tx.wallet-app.example";
    public static final String WEB_URL = "http://www.wallet-app.example/";

    /**
     * Runtime override of the base. It starts as null, so getHttpURL falls through to the system
     * property or the default until setHttpURL stores a value that StringUtil.isEmpty does not
     * reject. Being static, one value serves the whole process.
     */
    private static String mHttpURL;

    /**
     * Stores the value without any check. A value that StringUtil.isEmpty treats as empty is
     * stored as well, and getHttpURL then ignores it and falls back to the property or the
     * default.
     */
    public static void setHttpURL(String httpURL) {
        // Each call overwrites the previous override, and nothing of the earlier value is kept.
        mHttpURL = httpURL;
    }

    /**
     * Never returns an empty base: with no usable override it gives the system property
     * cash.server.url when set, else BASE_CN_HTTP_URL.
     */
    public static String getHttpURL() {
        // The override is checked on every call rather than cached, so a later setHttpURL takes
        // effect on the very next read.
        if (StringUtil.isEmpty(mHttpURL)) {
            // The property is looked up afresh on each call. It can be supplied at startup with
            // -Dcash.server.url=... or through System.setProperty, before the reads that should
            // see it.
            return System.getProperty("cash.server.url", BASE_CN_HTTP_URL);
        } else {
            // Returned exactly as stored, with no trimming and no slash handling. An override
            // should therefore end without a slash to join cleanly with the paths below, since
            // they all start with one.
            return mHttpURL;
        }
    }

    /**
     * These two are complete addresses rather than paths, on a host other than the base's, so they
     * need no base in front of them.
     */
    public static final String REGISTER_SERVICE_URL = "https://wallet-app.example/en/terms-conditions";
    public static final String REGISTER_PRIVACY_URL = "https://wallet-app.example/en/privacy-policy";

    //登录
    public static final String LOGIN_URL = "/api/unioncash/login.html";

    //注册相关URL
    public static final String REGISTER_URL = "/api/jupos/regist/register.html";
    /**
     * Like REGISTER_URL, the registration steps up to SEND_BASE_INFO_URL sit under
     * /api/jupos/regist/, whereas most other paths here use /api/unioncash/.
     */
    public static final String SEND_MESSAGE_CODE_URL = "/api/jupos/regist/getcheckcode.html";
    public static final String SEND_EMAIL = "/api/jupos/regist/sendemail.html";
    public static final String SEND_BASE_INFO_URL = "/api/jupos/regist/sendUserInfo.html";
    /**
     * Although grouped with registration, this path and SEND_BUSINESS_INFO_URL use the
     * /api/unioncash/ prefix, not /api/jupos/regist/.
     */
    public static final String SEND_BRANCH_INFO_URL = "/api/unioncash/sendbranchinfo.html";
    public static final String SEND_BUSINESS_INFO_URL = "/api/unioncash/commitcorpinfo.html";

    //获取更新开户时的个人信息
    public static final String GET_USER_INFO_URL = "/api/unioncash/getuserinfo.html";
    //获取人脸授权ID
    public static final String GET_FACE_SAFE_ID_URL = "/api/unioncash/getfaceauthid.html";
    //检查人脸授权状态
    public static final String CHECK_FACE_AUTH_URL = "/api/unioncash/checkfaceauth.html";
    //人脸授权
    public static final String UPDATE_FACE_TOKEN = "/api/unioncash/faceauthority.html";
    //更新身份信息
    public static final String UPDATE_OPEN_ACCOUNT_INFO_URL = "/api/unioncash/saveIdentityInfo.html";
    //验证护照号
    public static final String CHECK_PASSPORT_NUMBER_URL = "/api/unioncash/verifyIDNumber.html";
    //提交手持证件的照片
    public static final String UPDATE_PHOTO_DATA_URL = "/api/unioncash/uploaduserfile.html";
    //获取公告
    public static final String GET_NEWS_URL = "/api/unioncash/getnews.html";
    //获取所有数据
    public static final String GET_NEED_MSG_URL = "/api/unioncash/getneedmsg.html";
    //获取新闻详情
    public static final String GET_NEWS_DETAIL_URL = "/api/unioncash/getnewsdetail.html";
    //阅读新闻
    public static final String MAKE_ALL_NEWS_READ_URL = "/api/unioncash/marknewsread.html";
    //获取指定区域下级数据
    public static final String GET_CITY_LIST_URL = "/api/unioncash/gettowns.html";
    //卡列表
    public static final String CARD_GET_LIST_URL = "/api/unioncash/getmcardlist.html";
    //换绑手机号服务
    public static final String CARD_UPDATE_PHONE_URL = "/api/unioncash/updatecardholdermobile.html";
    //卡交易记录
    public static final String CARD_RECORDS_URL = "/api/unioncash/getmcardtradelist.html";
    //换绑账户
    public static final String CARD_CHANGE_PAY_PRIORITY_URL = "/api/unioncash/setpayaccountpriority.html";
    //卡账户转出
    public static final String CARD_TRANSFER_URL = "/api/unioncash/withdrawalmcard.html";
    //挂失卡/解冻卡
    public static final String CARD_CHANGE_STATUS_URL = "/api/unioncash/reportorfreemcard.html";
    //验证收货地址修改
    public static final String CARD_CHECK_ADDRESS_URL = "/api/unioncash/checkuseraddress.html";
    //获取收货地址信息
    public static final String CARD_GET_ADDRESS_URL = "/api/unioncash/getuseraddress.html";
    //更新收货地址信息
    public static final String CARD_UPDATE_ADDRESS_URL = "/api/unioncash/submiteeaaddress.html";
    //修改卡交易密码
    public static final String CARD_CHANGE_PASSWORD_URL = "/api/unioncash/setmcardpin.html";
    //查看卡交易密码
    public static final String CARD_LOOK_PASSWORD_URL = "/api/unioncash/getmastercardpin.html";
    //卡交易充值手续费用
    public static final String CARD_CHARGE_RATE_URL = "/api/unioncash/getchargefeerate.html";
    //卡交易充值
    public static final String CARD_CHARGE_URL = "/api/unioncash/chargemcard.html";
    //卡交易规则接口
    public static final String CARD_GET_RULE_URL = "/api/unioncash/getmcardtraderule.html";
    //获取调用其它接口的手续费
    public static final String CARD_GET_CARD_FEE = "/api/unioncash/getpaywayamount.html";
    //创建卡订单
    public static final String CARD_TRADE_ORDER_URL = "/api/unioncash/createmcardorder.html";
    //绑定银行卡
    public static final String CARD_BINDING_URL = "/api/unioncash/bindmcard.html";
    //获取账单列表
    public static final String CARD_APPLY_ORDER_URL = "/api/unioncash/getmasterorderlist.html";
    //获取账单详情
    public static final String CARD_APPLY_ORDER_DETAIL_URL = "/api/unioncash/getmasterorderdetail.html";
    //检查申请支付
    public static final String CARD_APPLY_CHECK_URL = "/api/unioncash/checkapplymcard.html";
    //申请支付订单
    public static final String CARD_APPLY_PAY_URL = "/api/unioncash/applymcard.html";
    //申请卡账户激活
    public static final String CARD_ACTIVATION_URL = "/api/unioncash/activemcard.html";
    //获取邮递单号
    public static final String GET_CARD_MAIL_DETAIL_URL = "/api/unioncash/queryorderexpress.html";
    //修改登录密码
    public static final String SET_LOGIN_PASSWORD_URL = "/api/unioncash/forgetpassword.html";
    //修改登录手机号
    public static final String CHANGE_LOGIN_MOBILE_URL = "/api/unioncash/modifymobile.html";
    //修改登录密码
    public static final String CHANGE_LOGIN_PASSWORD_URL = "/api/unioncash/updatepassword.html";
    //修改交易密码
    public static final String CHANGE_TRADE_PASSWORD_URL = "/api/unioncash/modifytradepwd.html";
    //验证旧交易密码
    public static final String CHECK_OLD_TRADE_PASSWORD_URL = "/api/unioncash/verifyoldtradepwd.html";
    //更新动态记录
    public static final String GET_TRADE_LIST_URL = "/api/unioncash/gettradelist.html";
    //动态记录详情
    public static final String GET_TRADE_DETAIL_URL = "/api/unioncash/gettradeinfo.html";
    //获取虚拟币的可兑换币种列表
    public static final String GET_EXCHANGE_CURRENCY_LIST_URL = "/api/unioncash/getConvertibleCurrency.html";
    //获取现金币的兑换信息
    public static final String GET_EXCHANGE_RATE_URL = "/api/unioncash/getexchangerate.html";
    //查询虚拟币
    public static final String CHECK_BUY_CURRENCY_URL = "/api/unioncash/queryVirtualCurrency.html";
    //检查虚拟币购买
    public static final String CHECK_BUY_CURRENCY_SEND_SMS_URL = "/api/unioncash/checkVirtualCurrency.html";
    //虚拟币的购买
    public static final String BUY_CURRENCY_SURE_URL = "/api/unioncash/buyVirtualCurrency.html";
    //获取现金;兑换币种限制提示
    public static final String GET_MAX_AMOUNT_URL = "/api/unioncash/getmaxexchangeaccount.html";
    //获取现金账户的兑换费率
    public static final String GET_FEE_URL = "/api/unioncash/getuserservicefee.html";
    //现金兑换
    public static final String CURRENCY_EXCHANGE_URL = "/api/unioncash/currencyexchange.html";
    //获取充值地址
    public static final String GET_RECHARGE_ADDRESS_URL = "/api/unioncash/getrechargeaddress.html";
    //提现检测接口【操作前】
    public static final String WITHDRAW_CHECK_URL = "/api/unioncash/withdrawCheck.html";
    //提现接口
    public static final String WITHDRAW_URL = "/api/unioncash/withdraw.html";
    //转帐检测接口【操作前】
    public static final String TRANSFER_CHECK_URL = "/api/unioncash/transferCheck.html";
    //转帐接口
    public static final String TRANSFER_URL = "/api/unioncash/transfer.html";
    //获取充值账户信息
    public static final String WALLET_CHARGE_URL = "/api/unioncash/getchargeaccountinfo.html";
    //保存收款方标准付款账户
    public static final String COMMON_ADD_ACCOUNT_URL = "/api/unioncash/savecomaccount.html";
    //保存收款方加密货币钱包
    public static final String SAVE_SETTLEMENT_ACCOUNT_URL = "/api/unioncash/saveSettlementAccount.html";
    //修改收款方账号
    public static final String COMMON_EDIT_ACCOUNT_URL = "/api/unioncash/updatecommonaccount.html";
    //获取用户的开通的账户信息
    public static final String GET_USER_ACCOUNT_LIST_URL = "/api/unioncash/getaccountlist.html";
    //删除收款方账户
    public static final String DELETE_COMMON_URL = "/api/unioncash/delcommonaccount.html";
    //获取收款方的列表信息
    public static final String GET_COMMON_LIST_URL = "/api/unioncash/getcommonaccountlist.html";
    //获取常用地址列表
    public static final String GET_COMMON_ACCOUNT_LIST_URL = "/api/unioncash/getcommonaddresslist.html";
    //注销账号的发送验证码
    public static final String DELETE_ACCOUNT_URL = "/api/unioncash/cancellationaccount.html";
    //校验注销账户校验码
    public static final String CHECK_VALIDATE_CODE_URL = "/api/unioncash/checkvalidatecode.html";
    //手续费清单
    public static final String SERVICE_FEE_URL = "/api/unioncash/getservicefeelist.html";
    //获取首页广告图片
    public static final String GET_ADS_PICTURES_URL = "/api/unioncash/getadinfo.html";
    //获取首页广告图片
    public static final String GET_AD_PICTURE_URL = "/api/unioncash/geteventdeadline.html";
    //获取国家代码
    public static final String GET_COUNTRY_CODE_URL = "/api/unioncash/getcountrycode.html";
    //获取数字化货币汇率
    public static final String GET_CURRENCY_RATE = "/api/unioncash/getcurrencyrate.html";
    //获取当前用户邀请信息
    public static final String GET_SHARE_INVITE_URL = "/api/unioncash/getinvitationrevenue.html";
    //获取语言列表
    public static final String GET_LANGUAGE_LIST_URL = "/api/unioncash/findenabledmaplist.html";
    //获取语言包下载地址
    public static final String GET_LANGUAGE_JSON_URL = "/api/unioncash/findkeyvaluelistbyid.html";
    //获取用于登录的图片验证码
    public static final String GET_PICTURE_VERIFICATION_URL = "/api/jupos/getSlidingCaptcha.html";
    //获取【全球快捷汇款】参数
    public static final String GET_GLOBAL_FAST_PARAMETER = "/api/unioncash/expressCusData.html";
    //获取【全球快捷汇款】规则
    public static final String GET_GLOBAL_FAST_RULE_URL = "/api/unioncash/expressLimitList.html";
    //保存收款方全球快捷汇款账户
    public static final String GLOBAL_FAST_ADD_ACCOUNT_URL = "/api/unioncash/expressSaveCusData.html";
    //获取【全球快捷汇款】国家、币种信息
    public static final String GET_GLOBAL_FAST_COUNTRY_AND_CURRENCY_URL = "/api/unioncash/expresscountry.html";
    //创建【全球快捷汇款】订单
    public static final String GLOBAL_FAST_SET_ORDER = "/api/unioncash/expresscheck.html";
    //全球快捷汇款付款
    public static final String GLOBAL_FAST_SET_ORDER_PAY = "/api/unioncash/expresstrade.html";
    //获取安卓版最新版本
    public static final String GET_APP_VERSION_URL = "/api/unioncash/getappversion.html";
    //卡到期续期推送
    public static final String GET_CARD_EXPIRED_URL = "/api/unioncash/cardexpiredremind.html";

}
