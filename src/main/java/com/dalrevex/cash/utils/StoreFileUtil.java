/*
 * Builds file paths under a "Unioncash" folder, creating directories on demand, and writes,
 * deletes and clears files. Two roots are used: getStorePath() and getStoreOtherPath sit under the
 * shared external storage root, while getStorePath(fileType) and getStoreFile(fileType, fileName)
 * sit under the app's external Downloads directory. getPath, getFileName and getPathWithName turn
 * a URL or name into a file name, falling back to a formatted time from DateUtil. getPath and
 * getPathWithName then place it in the FileDownload folder of the app root. getStoreFilePath and
 * getDownLoadSavePath only build relative strings and touch no files.
 */
package com.dalrevex.cash.utils;

import android.os.Environment;

import com.dalrevex.cash.manger.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

public class StoreFileUtil {

    private static String STORE_PATH_FOLDER_NAME = "Unioncash";

    /**
     * Returns true only when the path exists; any exception while checking, such as from a null
     * path, counts as absent.
     */
    public static boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                LogUtil.log("fileIsExists=false");
                return false;
            }

        } catch (Exception e) {
            LogUtil.log("fileIsExists:Exception=" + e.getMessage());
            return false;
        }
        LogUtil.log("fileIsExists=true");
        return true;
    }

    /**
     * 获取存取路径
     *
     * @return
     */
    public static String getStorePath() {
        String storePath = Environment.getExternalStorageDirectory() + "/"
                + STORE_PATH_FOLDER_NAME;
        File file = new File(storePath);
        // The mkdirs result is ignored, so the returned path may not exist if creation fails.
        if (!file.exists()) {
            file.mkdirs();
        }
        return storePath;
    }

    /**
     * 获取其它文件存储路径
     *
     * @return
     */
    public static String getStoreOtherPath(String filePath) {
        String storePath = Environment.getExternalStorageDirectory() + "/"
                + filePath;
        File file = new File(storePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return storePath;
    }

    /**
     * 获取本类型文件路径
     * @param fileType
     * @return
     */
    public static String getStorePath(String fileType) {
        String storePath = getBasePath() + "/"
                + fileType;
        File file = new File(storePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return storePath;
    }

    /**
     * 获取存储的本类型文件
     *
     * @param fileName
     * @return
     */
    public static String getStoreFile(String fileName) {
        // Uses the shared external root, not the app directory that getStoreFile(fileType,
        // fileName) uses.
        return getStorePath() + "/" + fileName;
    }

    private static String getBasePath(){
        // Example result: <app external Downloads dir>/Unioncash; getStorePath("img") then adds
        // /img.
        return MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+STORE_PATH_FOLDER_NAME;
    }

    /**
     * 获取存储的其它类型文件
     *
     * @param fileType
     * @param fileName
     * @return
     */
    public static String getStoreFile(String fileType, String fileName) {
        String savePath = getStorePath(fileType) + "/" + fileName;
        LogUtil.log("savePath="+savePath);
        return savePath;
    }

    public static String getStoreFilePath(String fileType,String fileName){
        return STORE_PATH_FOLDER_NAME + "/"+fileType + "/" + fileName;
    }


    /**
     * Creates the directory if needed and overwrites any existing file; content is encoded with
     * the platform default charset, and the stream is closed even when write fails.
     */
    public static void storeFile(String path, String fileName, String fileContent)
            throws Exception {
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        File file = new File(path, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(fileContent.getBytes());
        } finally {
            fos.close();
        }
    }

    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            // Directories and missing paths return false without deleting.
            if (file.isFile() && file.exists()) {
                return file.delete();
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 根据一个网络连接(绝对地址)获取本地保存路径
     *
     * @param relateUrl
     * @return
     */
    public static String getPath(String relateUrl) {
        String add_savePath;
        String filename;
        if (!StringUtil.isEmpty(relateUrl)) {
            // Takes everything after the last '/', e.g. "a/b.apk" gives "b.apk"; a trailing slash
            // leaves an empty name, so a time string is used instead. A string without '/' is used
            // whole, since lastIndexOf returns -1.
            filename = relateUrl.substring(relateUrl.lastIndexOf("/") + 1);
            if (StringUtil.isEmpty(filename)) {
                filename = DateUtil.getSystemFormatTime();
            }
        } else {
            filename = DateUtil.getSystemFormatTime();
        }
        // The result is <app root>/Unioncash/FileDownload/<name>, with the folder created.
        add_savePath = StoreFileUtil.getStoreFile("FileDownload", filename);
        return add_savePath;
    }

    /**
     * 根据一个网络连接(绝对地址)获取文件名称
     *
     * @param relateUrl
     * @return
     */
    public static String getFileName(String relateUrl) {
        String filename;
        if (!StringUtil.isEmpty(relateUrl)) {
            filename = relateUrl.substring(relateUrl.lastIndexOf("/") + 1);
            if (StringUtil.isEmpty(filename)) {
                filename = DateUtil.getSystemFormatTime();
            }
        } else {
            filename = DateUtil.getSystemFormatTime();
        }
        return filename;
    }

    public static String getPathWithName(String filename){
        String add_savePath;
        if (StringUtil.isEmpty(filename)) {
            filename = DateUtil.getSystemFormatTime();
        }
        add_savePath = StoreFileUtil.getStoreFile("FileDownload", filename);
        return add_savePath;
    }

    /**
     * 获取附件存放相对路径
     *
     * @param filename 文件名称
     * @return
     */
    public static String getDownLoadSavePath(String filename) {
        return STORE_PATH_FOLDER_NAME + "/FileDownload/" + filename;
    }

    public static String getDownLoadSavePath() {
        return STORE_PATH_FOLDER_NAME + "/FileDownload";
    }

    /**
     * 清理缓存
     *
     * @param path 缓存文件路径
     */
    public static void clearTemp(String path) {
        try {
            File file = new File(path);
            // Deletes only the direct children; a null list, from a missing path or a
            // non-directory, does nothing, and non-empty subdirectories stay because File.delete
            // fails on them.
            File[] tempList = file.listFiles();
            if (tempList != null) {
                for (int i = 0; i < tempList.length; i++) {
                    tempList[i].delete();
                }
            }
        } catch (Exception e) {
        }
    }
}
