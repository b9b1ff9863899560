/*
 * On logout, clears stored user and card data, resets the HTTP base URL to an empty string and
 * turns off the application's login-other-show flag.
 */
package com.dalrevex.cash.utils;

import com.dalrevex.cash.constants.HttpConnectURL;
import com.dalrevex.cash.datas.CardInfo;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.manger.MyApplication;

public class LoginOutUtil {

    /**
     * 登出清理本地信息
     */
    public static void clean() {
        //清理用户信息
        UserInfo.clean();
        //清理卡券信息
        CardInfo.clear();

        HttpConnectURL.setHttpURL("");
        MyApplication.setIsLoginOtherShow(false);
    }
}
