/*
 * Works out where a download is saved and passes the URL, that path, the listener and the tag to
 * HttpConnectUtil.HttpDownLoadGet. The file name comes from the caller, else from the text after
 * the URL's last "/", else from the formatted system time.
 */
package com.dalrevex.cash.network;

import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;

/**
 * 文件下载类
 */
public class HttpConnectDownload {
    //文件下载，文件名取自地址
    public static void download(String strurl, OnHttpConnectListener httpConnect, int tag) {
        // For "/files/report.pdf" the name is "report.pdf". A URL ending in "/" gives an empty
        // segment, so the time string is used instead.
        String filename = StringUtil.isEmpty(strurl.substring(strurl.lastIndexOf("/") + 1)) ? DateUtil.getSystemFormatTime() : strurl.substring(strurl.lastIndexOf("/") + 1);
        String dest = StoreFileUtil.getStoreFile(filename);
        HttpConnectUtil.HttpDownLoadGet(strurl, dest, httpConnect, tag);
    }

    //文件下载
    public static void download(String strurl, String filename, OnHttpConnectListener httpConnect, int tag) {
        // An empty caller name falls back to the URL segment. The check below then covers a URL
        // that ends in "/".
        if (StringUtil.isEmpty(filename)) {
            filename = strurl.substring(strurl.lastIndexOf("/") + 1);
        }
        String dest = StoreFileUtil.getStoreFile(StringUtil.isEmpty(filename) ? DateUtil.getSystemFormatTime() : filename);
        HttpConnectUtil.HttpDownLoadGet(strurl, dest, httpConnect, tag);
    }
}
