/*
 * Hands an APK to the system package installer and then closes. The file arrives either as a ready
 * Uri in DATA_PATH_1 or as a file path in DATA_PATH. On Android 8.0 through 10, it first checks
 * the permission to install unknown apps. If that is missing, it opens the matching settings page,
 * retries when that page returns RESULT_OK, and finishes otherwise.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallApkActivity extends BaseActivity {
    String path = "";
    Uri fileUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is nothing to install, so the activity closes immediately.
        if (getIntent() == null || getIntent().getExtras() == null){
            finish();
        }else {
            path = getIntent().getExtras().getString("DATA_PATH", "");
            fileUri = (Uri) getIntent().getExtras().getParcelable("DATA_PATH_1");
            installApkO(this, path);
        }
    }

    private void installApkO(Context context, String path){
        // The permission check applies only from O up to, but not including, R. Other versions go
        // straight to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            boolean isPermission = getPackageManager().canRequestPackageInstalls();
            if(isPermission){
                installApk(context, path);
            }else{
                //请求安装未知来源应用的权限
                Uri packageURI = Uri.parse("package:"+getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                // The settings result comes back under 10086 in onActivityResult.
                startActivityForResult(intent,10086);
            }
        } else {
            installApk(context, path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086){
            if (resultCode == RESULT_OK) {
                installApkO(this, path);
            }else{
                finish();
            }
        }
    }

    public void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // A supplied Uri takes precedence over the path. On N and later, the installer is granted
        // read access to it; below N, only the new-task flag is set.
        if (fileUri != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }else{
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }
        }else{
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(context, "com.dalrevex.cash.apk.file.provider", file);
                //Android 7.0 及以上，对目标文件路径授读权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }else{
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
        }
        context.startActivity(intent);
        // Closes right after starting the installer, so this activity never stays on screen behind
        // it.
        finish();
    }
}
