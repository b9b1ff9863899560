/*
 * Saves a bitmap as a PNG into the shared image collection through MediaStore, under
 * DCIM/UnionCash, after creating that folder path with mkDir. saveImage inserts a row, streams the
 * compressed image into it and deletes the row again if any step throws.
 */
package com.dalrevex.cash.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStoreUtil {

    /**
     * 插入一个bitmap到媒体库
     *
     * @param context     上下文
     * @param bmp         图片
     * @param displayName 名称
     */
    public static boolean saveImage(Context context, Bitmap bmp, String displayName) {
        OutputStream fos = null;
        Uri uri = null;
        // Environment.DIRECTORY_DCIM is the bare name "DCIM", so the path is relative, e.g.
        // DCIM/UnionCash. It serves as RELATIVE_PATH and as the prefix of the DATA column.
        String path = Environment.DIRECTORY_DCIM
                + File.separator + "UnionCash";
        LogUtil.log("存储的路径：" + path);
        mkDir(path);
        String fileName = path
                + File.separator
                + displayName + ".png";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, displayName);
        contentValues.put(MediaStore.MediaColumns.DATA, fileName);
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        ContentResolver resolver = context.getContentResolver();
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(uri);
            // The quality value has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                // 如果生成文件出现异常，则删除这个文件
                resolver.delete(uri, null, null);
            }
            return false;
        } finally {
            // The bitmap is recycled whether or not saving worked, so callers cannot use it after
            // this call.
            bmp.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void mkDir(String dir) {
        // Builds the path one segment at a time, creating only the segments after the first.
        // "DCIM/UnionCash" splits into [DCIM, UnionCash] and creates DCIM/UnionCash if it is
        // absent. A leading slash gives an empty first segment, so "/a/b" creates /a and then
        // /a/b.
        String[] dirs = dir.split("/");
        String temp = "";
        for (int i = 1; i < dirs.length; i++) {
            temp += "/" + dirs[i];
            File folder = new File(dirs[0] + temp);
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
    }

}
