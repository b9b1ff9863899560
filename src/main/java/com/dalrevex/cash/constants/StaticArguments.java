/*
 * Gathers app-wide constants: build identity and flags, integer codes for dialog outcomes,
 * permissions, file, camera and scan results and screen events, string keys and labels, cache file
 * and database names, and HTTP message fields. Every integer code built on 0x0400 (1024) adds an
 * offset from 0 to 55, and each offset is used exactly once. The 56 codes 1024 to 1079 therefore
 * never collide, and the next free one is 0x0400 + 56 = 1080. All members are static final, so the
 * class holds no changing state.
 */
package com.dalrevex.cash.constants;

/**
 * The primitive and String constants here are compile-time constants, so Java copies their values
 * into each class that reads them. Changing one means recompiling those classes, not just this
 * one.
 */
public class StaticArguments {

    public static final String APP_NAME = "wallet-app.example";
    /**
     * Here the code is the version name's digits run together, so 1.4.6 gives 146. Raising one
     * without the other leaves the two out of step.
     */
    public static final int APP_VERSION_CODE = 146;
    public static final String APP_VERSION_NAME = "1.4.6";
    public static final boolean APP_MARKET_GOOGLE = false;
    /**
     * Both flags are compile-time false, so javac may drop code guarded by if (isDebug) from every
     * class that reads it. Flipping either flag takes a rebuild; nothing can change it at run
     * time.
     */
    public static final boolean isDebug = false;

    //window_broad_cast
    public static final String BROAD_CAST_NAME = "window_broad_cast";
    //弹框回调
    public static final int DIALOG_SUCCESS_FINISH = 0x0400 + 4;
    /**
     * Source order here is not numeric order: DIALOG_CLOSE is +6 and DIALOG_MENU is +5. Offsets +4
     * through +17 all go to dialog outcomes.
     */
    public static final int DIALOG_CLOSE = 0x0400 + 6;
    public static final int DIALOG_MENU = 0x0400 + 5;
    public static final int DIALOG_CANCEL = 0x0400 + 7;
    public static final int DIALOG_DATE_PICKER_FINISH = 0x0400 + 8;
    public static final int DIALOG_CITY_FINISH = 0x0400 + 9;
    public static final int DIALOG_COUNTRY_FINISH = 0x0400 + 10;
    public static final int DIALOG_COUNTRY_2_FINISH = 0x0400 + 11;
    public static final int DIALOG_CURRENCY_FINISH = 0x0400 + 12;
    public static final int DIALOG_SIMPLE_FINISH = 0x0400 + 13;
    public static final int DIALOG_SEND_MESSAGE_FINISH = 0x0400 + 14;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0x0400 + 15;
    public static final int DIALOG_SAVE = 0x0400 + 16;
    public static final int DIALOG_ERROR = 0x0400 + 17;
    /**
     * Takes +3 (1027), the slot between HTTP_CONNECT_FLAG_OTHER at +2 and DIALOG_SUCCESS_FINISH at
     * +4.
     */
    public static final int RESTART = 0x0400 + 3;

    //权限
    public static final int PERMISSION_LOCATION = 0x0400 + 18;
    /**
     * The six permission codes occupy +18 to +23 (1042 to 1047), directly after DIALOG_ERROR at
     * +17.
     */
    public static final int PERMISSION_SETTING = 0x0400 + 19;
    public static final int PERMISSION_STORE = 0x0400 + 20;
    public static final int PERMISSION_IMEI = 0x0400 + 21;
    public static final int PERMISSION_CAMERA = 0x0400 + 22;
    public static final int PERMISSION_CONTACTS = 0x0400 + 23;

    //文件选择
    public static final int FILE_SELECT = 0x0400 + 32;
    /**
     * FILE_SELECT and FILE_CROP are +32 and +33 (1056 and 1057). The offsets +24 to +31 before
     * them are taken by the camera and screen codes near the end of this class.
     */
    public static final int FILE_CROP = 0x0400 + 33;

    //图片更新的状态
    public static final int PICTURE_UPDATE_ERROR = 0x0400 + 34;
    /**
     * Offsets +34 to +37 (1058 to 1061) hold the three picture-update outcomes followed by
     * UPDATE_PHOTOS.
     */
    public static final int PICTURE_UPDATE_NULL = 0x0400 + 35;
    public static final int PICTURE_UPDATE_SUCCESS = 0x0400 + 36;
    public static final int UPDATE_PHOTOS = 0x0400 + 37;

    //开通账户
    public static final int OPEN_ACCOUNT_STEP_FACE = 0x0400 + 38;
    public static final int OPEN_ACCOUNT_STEP_ID_CARD = 0x0400 + 39;

    /**
     * Written as 0x400 rather than 0x0400, but the value is the same 1024, so these stay in the
     * shared range. They take +40 and +41, then +52, +50 and +51 out of declaration order.
     */
    public static final int DIALOG_PASSWORD_FORGET = 0x400 + 40;
    public static final int DIALOG_PASSWORD_INPUT_FINISH = 0x400 + 41;
    public static final int DIALOG_CARD_APPLY_TYPE = 0x400 + 52;
    public static final int DIALOG_FINGER_SUCCESS = 0x400 + 50;
    public static final int DIALOG_FINGER_CLOSE = 0x400 + 51;

    //数据变更
    public static final String DATA_DATA = "DATA_data";
    /**
     * The string values are case-sensitive and do not always match the case of the constant name.
     * DATA_DATA holds "DATA_data" while DATA_NAME holds "DATA_NAME", so anything matching by
     * literal must use the exact value.
     */
    public static final String DATA_NOTICE = "DATA_notice";
    public static final String DATA_BALANCE = "DATA_balance";
    public static final String DATA_AMOUNT = "DATA_amount";
    public static final String DATA_NAME = "DATA_NAME";
    public static final String DATA_STATUS = "DATA_STATUS";
    public static final String DATA_ID = "DATA_id";
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String DATA_PATH = "DATA_PATH";
    public static final String DATA_TIME = "DATA_TIME";
    public static final String DATA_CURRENCY = "DATA_CURRENCY";
    public static final String DATA_FEE = "DATA_FEE";
    public static final String DATA_NUMBER = "DATA_NUMBER";
    public static final String DATA_AMOUNT_1 = "DATA_AMOUNT_1";
    public static final String DATA_TOTAL_AMOUNT = "DATA_TOTAL_AMOUNT";
    public static final String DATA_CITY = "DATA_CITY";
    public static final String DATA_CODE = "DATA_CODE";
    public static final String DATA_ADDRESS = "DATA_ADDRESS";
    public static final String DATA_PROVINCE = "DATA_PROVINCE";
    public static final String DATA_ZIP = "DATA_ZIP";
    public static final String DATA_CURRENCY_1 = "DATA_CURRENCY_1";
    public static final String DATA_DATE = "DATA_DATE";
    public static final String DATA_MOBILE = "DATA_MOBILE";
    public static final String DATA_COUNTRY_NAME = "DATA_COUNTRY_NAME";
    public static final String DATA_TYPE_1 = "DATA_TYPE_1";
    public static final String DATA_REMARK = "DATA_REMARK";
    public static final String DATA_FEE_1 = "DATA_FEE_1";
    public static final String DATA_RATE = "DATA_RATE";
    public static final String DATA_COUNTRY = "DATA_COUNTRY";
    public static final String DATA_BENID = "DATA_BENID";
    public static final String DATA_BANK_NAME = "DATA_BANK_NAME";
    public static final String DATA_BANK_COUNTRY = "DATA_BANK_COUNTRY";
    public static final String DATA_SWIFT = "DATA_SWIFT";
    public static final String DATA_ACCOUNT_NAME = "DATA_ACCOUNT_NAME";
    public static final String DATA_ACCOUNT_NUMBER = "DATA_ACCOUNT_NUMBER";
    public static final String DATA_CITY_NAME = "DATA_CITY_NAME";
    public static final String DATA_ISSUE = "DATA_ISSUE";
    public static final String DATA_CITY_2 = "DATA_CITY_2";
    public static final String DATA_UNIQUEID = "DATA_UNIQUEID";
    public static final String DATA_TYPE_2 = "DATA_TYPE_2";
    public static final String DATA_COUNTRY_2 = "DATA_COUNTRY_2";
    public static final String DATA_DATE_2 = "DATA_DATE_2";
    public static final String DATA_ADDRESS_1 = "DATA_ADDRESS_1";
    public static final String DATA_PATH_1 = "DATA_PATH_1";
    /**
     * Its value carries the DATA_ prefix even though the constant name does not.
     */
    public static final String ACCOUNT_UPDATE = "DATA_ACCOUNT_UPDATE";

    //文件路径
    public static final String FILE_PATH = "FileDownload";
    public static final String FILE_DATA_PATH = "Data";

    //首界面广告图片
    public static final String AD_PICTURE = "AD_PICTURE";
    public static final String AD_PICTURE_STATUS = "AD_PICTURE_STATUS";
    public static final String AD_PICTURE_URL = "AD_PICTURE_URL";
    public static final String BANNER_URL = "BANNER_URL";
    public static final String BANNER_SIZE = "BANNER_SIZE";
    public static final String AD_PICTURE_VERSION = "AD_PICTURE_VERSION";
    public static final String BANNER_VIEW_URL = "BANNER_VIEW_URL";
    public static final String BANNER_VIEW_VERSION = "BANNER_VIEW_VERSION";

    //应用国家
    public static final String APP_COUNTRY = "APP_COUNTRY";

    //下载
    public static final String DOWNLOAD_PATH = "DOWNLOAD_PATH_2";
    public static final String DOWNLOAD_APK_FLAG = "DOWNLOAD_APK_FLAG";
    public static final String DOWNLOAD_APK_MANAGER_ID = "DOWNLOAD_APK_MANAGER_ID";

    //缓存数据
    public static final String BUSINESS_SCOPE_DATA_FILENAME = "industryList.json";
    public static final String COUNTRY_DATA_FILENAME = "countryList.json";
    public static final String CITY_DATA_FILENAME = "cityList.json";
    public static final String RESIDENT_COUNTRY_DATA_FILENAME = "residentCountryList.json";
    public static final String TRANSFER_COUNTRY_DATA_FILENAME = "countryMaps.json";
    public static final String TRANSFER_PROVINCE_DATA_FILENAME = "provinceMaps.json";
    /**
     * Unlike the other cache file names here, this value has no .json extension.
     */
    public static final String TRANSFER_CITY_DATA_FILENAME = "TRANSFER_CITY_DATA";
    public static final String CURRENCY_DATA_FILENAME = "currencySymbols.json";

    //数据库名称
    public static final String CITY_DATABASE_NAME = "city_db";
    public static final String COUNTRY_DATABASE_NAME = "country_db";

    //Http链接
    public static final String HTTP_FLAG = "http_flag";
    public static final String HTTP_MSG = "http_message";
    public static final String HTTP_URL = "http_url";
    /**
     * These two are fixed message texts, not keys, unlike HTTP_FLAG, HTTP_MSG and HTTP_URL above.
     */
    public static final String HTTP_CONNECT_FAIL = "Failed to connect";
    public static final String HTTP_CONNECT_TIME_OUT = "Time_out";
    /**
     * The three HTTP codes take the lowest slots, 1024, 1025 and 1026, which are offsets +0 to +2
     * of the shared range. Every other code built on 0x0400 uses +3 or above.
     */
    public static final int HTTP_CONNECT_FLAG = 0x0400;
    public static final int HTTP_CONNECT_FLAG_TWO = 0x0401;
    public static final int HTTP_CONNECT_FLAG_OTHER = 0x0402;
    //下载进度
    public static final String HTTP_DOWNLOAD_PROGRESS = "HTTP_DOWNLOAD_PROGRESS";
    public static final String HTTP_DOWNLOAD_PROGRESS_contentLength = "HTTP_DOWNLOAD_PROGRESS_contentLength";
    public static final String HTTP_DOWNLOAD_PROGRESS_downloadLength = "HTTP_DOWNLOAD_PROGRESS_downloadLength";

    public static final String DIALOG_FLAG = "DIALOG_FLAG";
    public static final String DIALOG_CHECK_FLAG = "DIALOG_CHECK_FLAG";

    //登录
    public static final String LOGIN_FLAG = "LOGIN_FLAG";
    /**
     * As with DOWNLOAD_PATH and the GPS keys, the stored value carries a suffix that the name
     * lacks ("_1"). The name and the value are therefore not interchangeable.
     */
    public static final String LOGIN_COUNTRY_FLAG = "LOGIN_COUNTRY_FLAG_1";
    public static final String LOGIN_COUNTRY_CODE = "LOGIN_COUNTRY_CODE";
    public static final String LOGIN_USER_FLAG = "LOGIN_USER_FLAG";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    public static final String REGISTER_COUNTRY_CODE = "REGISTER_COUNTRY_CODE";
    public static final String STORE_PATH_FOLDER_NAME = "WalletApp";

    //国际化
    public static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";
    public static final String LANGUAGE_SELECT = "LANGUAGE_SELECT";
    public static final String LANGUAGE_SAVE_VERSION = "LANGUAGE_SAVE_VERSION";
    public static final String LANGUAGE_SUPPORT_LIST = "LANGUAGE_SUPPORT_LIST";
    public static final String LANGUAGE_NATIONAL_FLAG = "LANGUAGE_NATIONAL_FLAG";
    //改编后的语言文件名称
    public static final String APP_LANGUAGE = "APP_LANGUAGE";
    //设置为是否跟随系统语言变化
    public static final String APP_LANGUAGE_SETTING = "APP_LANGUAGE_SETTING";

    //GPS
    public static final String GPS_LATITUDE = "GPS_LATITUDE1";
    public static final String GPS_LONGITUDE = "GPS_LONGITUDE1";

    public static final String CURRENCY_ALL = "CURRENCY_ALL";

    //字体
    public static final String TEXT_FONT = "sansregular.ttf";

    //微信支付id
    public static final String WE_CHAT_PRE_PAY_ID = "WE_CHAT_PRE_PAY_ID";

    //照片上传到阿里云上的存储路径
    public static final String ALIYUN_PICTURE_PATH = "userPhoto/";

    //卡到期是否弹框的标示
    public static final String CARD_EXPIRED_DIALOG_NOTICE = "CARD_EXPIRED_DIALOG_NOTICE";

    //转账类型
    public static final String TRANSFER_TYPE = "transfer_type";

    //扫码结果
    public static final String SCAN_CODE_RESULT = "SCAN_CODE_RESULT";
    //引导页相关
    public static final String GUIDE_FLAG = "guide_flag";
    public static final String GUIDE_NO = "guide_number";
    /**
     * A plain integer rather than a key; it is not built on 0x0400 and lies outside the code
     * range.
     */
    public static final int GUIDE_NUM = 1;


    //设置支付密码
    public static final int SAFE_SET_TRADE_PASSWORD = 0x0400 + 46;
    //卡申请页面交易记录详情按钮的点击事件
    public static final int TRADE_RECORDS_ITEM_CLICK = 0x0400 + 44;
    //付款记录详情按钮的点击事件
    public static final int PAYMENT_RECORDS_ITEM_CLICK = 0x0400 + 45;
    /**
     * Offsets +24 to +26 (1048 to 1050), together with LOGIN through TRANSFER at +27 to +31, fill
     * the gap between PERMISSION_CONTACTS at +23 and FILE_SELECT at +32.
     */
    public static final int CAMERA_OR_FILE_SELECT_FILE = 0x0400 + 24;
    public static final int CAMERA_OR_PICTURE_SELECT = 0x0400 + 25;
    public static final int CAMERA_OR_PICTURE_CROP_PICTURE = 0x0400 + 26;
    //二维码扫描相关
    public static final int SCAN_CODE_SUCCESS = 0x0400 + 47;
    public static final int SCAN_CODE_FAIL = 0x0400 + 48;
    public static final int SCAN_CODE_CANCEL = 0x0400 + 49;
    /**
     * These take +53 and +54, following DIALOG_CARD_APPLY_TYPE at +52.
     */
    public static final int CARD_APPLY_PAY = 0x0400 + 53;
    public static final int CARD_ACTIVATION = 0x0400 + 54;
    /**
     * +55 (1079) is the highest offset in use, so a new code should take 0x0400 + 56.
     */
    public static final int DIALOG_CHINA_BANK_FINISH = 0x0400 + 55;
    /**
     * These take +42 and +43, between DIALOG_PASSWORD_INPUT_FINISH at +41 and
     * TRADE_RECORDS_ITEM_CLICK at +44.
     */
    public static final int COMMON_DELETE = 0x0400 + 42;
    public static final int COMMON_EDIT = 0x0400 + 43;
    public static final int LOGIN = 0x0400 + 27;
    public static final int OPEN_ACCOUNT = 0x0400 + 28;
    public static final int REGISTER = 0x0400 + 29;
    public static final int REGISTER_GET_CODE = 0x0400 + 30;
    public static final int TRANSFER = 0x0400 + 31;
}
