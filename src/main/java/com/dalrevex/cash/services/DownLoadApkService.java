/*
 * Downloads an APK from the URL in the "DATA_PATH" extra using the system DownloadManager, then
 * hands the finished file to InstallApkActivity. Preferences carry state across starts:
 * "DOWNLOAD_PATH_2" holds the path of a completed download, "DOWNLOAD_APK_FLAG" marks a download
 * in progress, and "DOWNLOAD_APK_MANAGER_ID" plus the URL holds the task ID. onStartCommand either
 * installs the existing file, re-checks a stored task, or enqueues a new one. While a task runs, a
 * completion broadcast receiver and a content observer both call checkDownloadStatus. That method
 * publishes percent progress to DownLoadProgress and starts the install. If the install activity
 * can't be started, the URL is opened with ACTION_VIEW instead.
 */
package com.dalrevex.cash.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.dalrevex.cash.datas.DownLoadProgress;
import com.dalrevex.cash.ui.activities.InstallApkActivity;
import com.dalrevex.cash.utils.FileUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

public class DownLoadApkService extends Service {
    /**
     * Download URL from the start intent; it also forms part of the preference key that stores the
     * task ID.
     */
    String url = "";
    /**
     * Full target path for the file name, compared with the saved "DOWNLOAD_PATH_2" value to
     * detect a finished download.
     */
    String path = "";
    /**
     * Last published percent. The value -1 means nothing has been published yet, so the first
     * computed value, which is at least 1, always counts as new.
     */
    int progress = -1;

    String fileName = "";
    String pathWithoutName = "";
    DownloadContentObserver observer;
    /**
     * Runs on each ACTION_DOWNLOAD_COMPLETE broadcast without reading the broadcast's download ID;
     * it re-queries mTaskId instead.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent data) {
            checkDownloadStatus();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // With no intent or no extras, url keeps its current value, which is empty on a fresh
        // instance, and the service then stops itself.
        if (intent != null && intent.getExtras() != null)
            url = intent.getExtras().getString("DATA_PATH","");
        LogUtil.log("DOWNLOAD_PATH_2="+url);
        if (StringUtil.isEmpty(url)){
            stopSelf();
        }else{
            fileName = StoreFileUtil.getFileName(url);
            pathWithoutName = StoreFileUtil.getDownLoadSavePath(fileName);
            path = StoreFileUtil.getPathWithName(fileName);
            LogUtil.log("path="+path);
            LogUtil.log("pathWithoutName="+pathWithoutName);
            LogUtil.log("fileName="+fileName);
            LogUtil.log("savePath="+ PreferencesUtils.getString(this, "DOWNLOAD_PATH_2",""));
            // First case: the saved completed path equals this file's path and the file still
            // exists. The in-progress flag is cleared and installation starts with no new
            // download.
            if (PreferencesUtils.getString(this, "DOWNLOAD_PATH_2","").equals(path) && StoreFileUtil.fileIsExists(path)){
                PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false);
                openAPK(path);
            }else if(PreferencesUtils.getLong(this, "DOWNLOAD_APK_MANAGER_ID"+url,-1) > 0){
                LogUtil.log("checkDownloadManagerId=" + path);
                checkDownloadManagerId(PreferencesUtils.getLong(this, "DOWNLOAD_APK_MANAGER_ID"+url,-1));
            }else if (!PreferencesUtils.getBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false)){
                progress = -1;
                PreferencesUtils.putString(this, "DOWNLOAD_PATH_2","");
                PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",true);
                LogUtil.log("downloadWithDownloadManager=" + path);
                downloadWithDownloadManager();
            }
        }
        return super.onStartCommand(intent,flag,startId);
    }

    /**
     * ID of the DownloadManager task that checkDownloadStatus queries; it is -1 until enqueue
     * returns.
     */
    long mTaskId;
    /**
     * Set on the first successful status in checkDownloadStatus, so a later observer or broadcast
     * call with the same status doesn't launch the install again. It is reset on enqueue and while
     * the task is running.
     */
    boolean isInstallFlag = false;
    private void downloadWithDownloadManager(){
        // The stored ID is cleared first, so if enqueue fails the key holds -1, which the task-ID
        // check in onStartCommand ignores.
        PreferencesUtils.putLong(DownLoadApkService.this, "DOWNLOAD_APK_MANAGER_ID"+url,-1);
        mTaskId = -1;
        isInstallFlag = false;
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedOverRoaming(false);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(LanguageReadUtil.getString(DownLoadApkService.this,"app_name"));
        request.setDescription(LanguageReadUtil.getString(DownLoadApkService.this,"app_downloading"));
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        request.setDestinationInExternalFilesDir(DownLoadApkService.this, Environment.DIRECTORY_DOWNLOADS, pathWithoutName);
        //get the downloadmanager system service.
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        //get the download queue id
        //将下载请求放入队列， return 下载任务的ID
        mTaskId = downloadManager.enqueue(request);
        LogUtil.log("DOWNLOAD_APK_MANAGER_ID="+mTaskId);
        // The ID is saved per URL so that a later onStartCommand takes the task-ID branch and
        // resumes tracking.
        PreferencesUtils.putLong(DownLoadApkService.this, "DOWNLOAD_APK_MANAGER_ID"+url, mTaskId);
        //下载完成之后发送一个广播
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filter);
        observer = new DownloadContentObserver();
        // The observer watches the downloads provider URI and its descendants, and each change
        // triggers checkDownloadStatus.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true,observer);
    }

    /**
     * Resumes a stored task by querying its status once. A paused, failed or unusable result leads
     * to a fresh download; a running task gets its listeners attached again.
     */
    private void checkDownloadManagerId(long taskID){
        mTaskId = taskID;
        int downloadedSoFar = 0;
        int totalSize = 0;
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        query.setFilterById(mTaskId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // The status is handled only when getColumnIndex returns a positive index; -1 for a
            // missing column skips the switch.
            if (columnIndex > 0) {
                int status = cursor.getInt(columnIndex);
                switch (status) {
                    // A paused task is handled like a failure: the state is reset and the file is
                    // enqueued again.
                    case DownloadManager.STATUS_PAUSED:
                        LogUtil.log(">>>下载暂停");
                        progress = -1;
                        PreferencesUtils.putString(this, "DOWNLOAD_PATH_2","");
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",true);
                        downloadWithDownloadManager();
                        break;
                    case DownloadManager.STATUS_PENDING:
                        LogUtil.log(">>>下载延迟");
                        break;
                    // This instance has no listeners for the task yet, so the receiver and
                    // observer are registered here to follow it to completion.
                    case DownloadManager.STATUS_RUNNING:
                        isInstallFlag = false;
                        LogUtil.log(">>>正在下载");
                        //下载完成之后发送一个广播,再次绑定
                        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        registerReceiver(receiver, filter);
                        observer = new DownloadContentObserver();
                        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true,observer);

                        downloadedSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // An unknown total is replaced by 100000 so the division below has a
                        // positive divisor.
                        if (totalSize <= 0)
                            totalSize = 100000;
                        // The percent is downloaded bytes times 100 divided by the total, built
                        // from the Util string helpers. For example, 2500000 of 10000000 bytes
                        // gives 25.
                        int barVisual = Util.getStringInt("" + Util.stringDivide("" + Util.stringMultiply(downloadedSoFar + "", "100"), totalSize + ""));
                        // A zero result is raised to 1 so a started download shows some progress.
                        if (barVisual == 0)
                            barVisual = barVisual + 1;
                        LogUtil.log(">>>正在下载:allSize="+totalSize);
                        LogUtil.log(">>>正在下载:downloadSize="+downloadedSoFar);
                        LogUtil.log(">>>正在下载:progress1=" + progress);
                        LogUtil.log(">>>正在下载:progress="+barVisual);
                        // Progress is published only when it rises above the last value.
                        if (progress < barVisual){
                            progress = barVisual;
                            DownLoadProgress.getInfo().setProgress(progress);
                            DownLoadProgress.getInfo().setContentLength(totalSize);
                            DownLoadProgress.getInfo().setCurrentBytes(downloadedSoFar);
                        }
                        break;
                    // On success, the content Uri from DownloadManager is preferred when its file
                    // exists. If that file is missing the download starts again. With no Uri, the
                    // stored path is used when the file exists, and otherwise the download starts
                    // again.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        LogUtil.log(">>>下载完成:1");
                        PreferencesUtils.putString(DownLoadApkService.this, "DOWNLOAD_PATH_2",path);
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false);
                        Uri pathUri = downloadManager.getUriForDownloadedFile(mTaskId);
                        if (pathUri != null) {
                            LogUtil.log(">>>下载完成:" + pathUri);
                            if (FileUtil.uriFileIsExists(DownLoadApkService.this,pathUri)) {
                                LogUtil.log(">>>下载完成:pathUri");
                                openAPK(pathUri);
                            }else {
                                progress = -1;
                                PreferencesUtils.putString(this, "DOWNLOAD_PATH_2","");
                                PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",true);
                                downloadWithDownloadManager();
                            }
                        }else if (StoreFileUtil.fileIsExists(path)) {
                            LogUtil.log(">>>下载完成:" + path);
                            openAPK(path);
                        }else {
                            progress = -1;
                            PreferencesUtils.putString(this, "DOWNLOAD_PATH_2","");
                            PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",true);
                            downloadWithDownloadManager();
                        }
                        break;
                    // On failure the state is reset and the file is downloaded again.
                    case DownloadManager.STATUS_FAILED:
                        LogUtil.log(">>>下载失败");
                        progress = -1;
                        PreferencesUtils.putString(this, "DOWNLOAD_PATH_2","");
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",true);
                        downloadWithDownloadManager();
                        break;
                }
            }
        }
        cursor.close();
    }

    /**
     * Called by the receiver and the observer, so it can run many times for one task. Unlike
     * checkDownloadManagerId, it never re-enqueues a download.
     */
    private void checkDownloadStatus() {
        int downloadedSoFar = 0;
        int totalSize = 0;
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        query.setFilterById(mTaskId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (columnIndex > 0) {
                int status = cursor.getInt(columnIndex);
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        // A pause clears the in-progress flag; the stored task ID remains.
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false);
                        LogUtil.log(">>>下载暂停");

                        break;
                    case DownloadManager.STATUS_PENDING:
                        LogUtil.log(">>>下载延迟");
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        isInstallFlag = false;
                        LogUtil.log(">>>正在下载");
                        downloadedSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // With an unknown total the bar shows 100. Otherwise it uses the same
                        // percent formula as checkDownloadManagerId, with 0 raised to 1.
                        int barVisual = 100;
                        if (totalSize <= 0){
                            barVisual = 100;
                        }else {
                            barVisual = Util.getStringInt("" + Util.stringDivide("" + Util.stringMultiply(downloadedSoFar + "", "100"), totalSize + ""));
                            if (barVisual == 0)
                                barVisual = barVisual + 1;
                        }
                        LogUtil.log(">>>正在下载:allSize="+totalSize);
                        LogUtil.log(">>>正在下载:downloadSize="+downloadedSoFar);
                        LogUtil.log(">>>正在下载:progress="+barVisual);
                        // Any change, including a decrease, is published here.
                        if (progress != barVisual){
                            progress = barVisual;
                            DownLoadProgress.getInfo().setProgress(progress);
                            DownLoadProgress.getInfo().setContentLength(totalSize);
                            DownLoadProgress.getInfo().setCurrentBytes(downloadedSoFar);
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        LogUtil.log(">>>下载完成:2");
                        PreferencesUtils.putString(DownLoadApkService.this, "DOWNLOAD_PATH_2",path);
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false);
                        if (!isInstallFlag) {
                            isInstallFlag = true;
                            Uri pathUri = downloadManager.getUriForDownloadedFile(mTaskId);
                            if (pathUri != null && FileUtil.uriFileIsExists(DownLoadApkService.this, pathUri)) {
                                LogUtil.log(">>>下载完成:" + pathUri);
                                openAPK(pathUri);
                            } else if (StoreFileUtil.fileIsExists(path)) {
                                LogUtil.log(">>>下载完成:" + path);
                                openAPK(path);
                            } else {
                                if (!StringUtil.isEmpty(url)) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                stopSelf();
                            }
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        LogUtil.log(">>>下载失败");
                        // A failure only clears the in-progress flag; no retry starts from this
                        // path.
                        PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG",false);
                        break;
                }
            }
        }
        cursor.close();
    }

    @Override
    public void onDestroy() {
        // Only the observer is unregistered here, and any exception from unregistering is
        // swallowed.
        if (observer != null){
            try{
                getContentResolver().unregisterContentObserver(observer);
            }catch (Exception e){

            }
        }
        super.onDestroy();
    }

    /**
     * Passes the file path as the "DATA_PATH" extra. If the activity can't start, the URL is
     * opened with ACTION_VIEW. The service stops in either case.
     */
    private void openAPK(String path){
        try {
            Intent local = new Intent();
            local.setClass(this, InstallApkActivity.class);
            local.putExtra("DATA_PATH", path);
            local.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(local);
        } catch (Exception e) {
            if (!StringUtil.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        stopSelf();
    }

    /**
     * Same as the path variant, but passes the content Uri under the "DATA_PATH_1" extra.
     */
    private void openAPK(Uri path){
        try {
            Intent local = new Intent();
            local.setClass(this, InstallApkActivity.class);
            local.putExtra("DATA_PATH_1", path);
            local.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(local);
        } catch (Exception e) {
            if (!StringUtil.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        stopSelf();
    }

    /**
     * Handler bound to the looper of the thread that creates the service, so the observer's
     * onChange runs there.
     */
    Handler mHandler = new Handler();
    class DownloadContentObserver extends ContentObserver {
        public DownloadContentObserver() {
            super(mHandler);
        }

        @Override
        public void onChange(boolean selfChange) {
            checkDownloadStatus();
        }

    }

    /**
     * Start-only service: binding returns no interface.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
