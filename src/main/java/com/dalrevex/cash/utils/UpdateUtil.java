/*
 * Starts an app update either by opening the given path with an ACTION_VIEW intent or by handing
 * it to DownLoadApkService.
 */
package com.dalrevex.cash.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalrevex.cash.services.DownLoadApkService;

public class UpdateUtil {

    public static void update(Activity activity, String path, String number, String type) {
        // Type "9" selects the view intent; every other value, including null, takes the service
        // path.
        if ("9".equals(type)) {
            updateWithWeb(activity, path);
        } else {
            update(activity, path, number);
        }
    }

    private static void update(Activity activity, String path, String number) {
        // When DOWNLOAD_APK_FLAG is true in the default preferences file, no service is started
        // and a localized toast is shown instead.
        boolean downApk = PreferencesUtils.getBoolean(activity, "DOWNLOAD_APK_FLAG", false);
        if (!downApk) {
            activity.startService(new Intent(activity, DownLoadApkService.class)
                    .putExtra("DATA_NUMBER", number).putExtra("DATA_PATH", path));
        } else {
            Toast.makeText(activity, LanguageReadUtil.getString(activity, "update_apk_download_back"), Toast.LENGTH_SHORT).show();
        }
    }

    public static void updateWithWeb(Activity activity, String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
