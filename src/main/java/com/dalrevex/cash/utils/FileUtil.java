package com.dalrevex.cash.utils;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class FileUtil {

    /**
     * True when the content behind the uri can be opened for reading.
     */
    public static boolean uriFileIsExists(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            in.close();
            return true;
        } catch (Exception e) {
            LogUtil.log("uriFileIsExists:Exception=" + e.getMessage());
            return false;
        }
    }
}
