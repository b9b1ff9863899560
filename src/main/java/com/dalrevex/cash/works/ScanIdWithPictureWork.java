/*
 * Reads identity-card text from a bitmap with the SIDCard engine and packs the fields into a
 * Bundle. Each call initialises the engine with a licence file under PATH, converts the bitmap to
 * NV21 and runs recognition. For the front side it stores name, number and address, and for the
 * back side the issue and expiry dates. Before every return the engine is uninitialised and the
 * static api is reset, so each call starts a fresh engine. DIALOG_FLAG is true only when the
 * recognised side matches type_flag.
 */
package com.dalrevex.cash.works;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.etop.SIDCard.SIDCardAPI;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.utils.ImageUtil;
import com.dalrevex.cash.utils.LogUtil;

import java.io.File;

public class ScanIdWithPictureWork {

    /**
     * Created lazily on each call and released before that call returns.
     */
    private static SIDCardAPI api;
    private static final String UserID = "YOUR_SIDCARD_USER_ID";
    static String FilePath = "";
    /**
     * On Android 11 and above this is replaced by a folder inside the app's external Downloads
     * directory.
     */
    private static String PATH = Environment.getExternalStorageDirectory().toString() + "/SIDCard/";

    /**
     * 读取本地图片，返回识别到的信息
     */
    public static Bundle ReadPicture(Activity activity, Bitmap bitmap, int type_flag) {
        try {
            if (api == null) {
                api = new SIDCardAPI();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PATH = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "SIDCard/";
            }
            LogUtil.log("path=" + PATH);
            FilePath = PATH + UserID + ".lic";
            LogUtil.log("FilePath=" + FilePath);
            //授权证书文件存放目录

            char[] result = new char[256];// 缓存返回识别到的信息
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
            int width, nRet, Height, r;
            // A non-zero init result is only logged; recognition is still attempted below.
            nRet = api.SIDCardKernalInit("", FilePath, UserID, 2, 3, tm, activity);
            if (nRet != 0) {
                LogUtil.log("nRet!=0");
            } else {
                api.SIDCardSetRecogType(0);
            }
            width = bitmap.getWidth();
            Height = bitmap.getHeight();
            Bundle bundle = new Bundle();
            // The recognition call takes NV21 data, so the bitmap is converted first.
            byte[] data = ImageUtil.getNV21FromBitmap(bitmap);
            r = api.SIDCardRecognizeNV21(data, width, Height, result, 256);
            LogUtil.log("r=" + r);
            if (r == 0) {// 表示返回成功后，则提取所需信息
                // After a successful read the caller's bitmap is recycled and must not be drawn
                // again; on failure it is left intact.
                bitmap.recycle();
                int type = api.SIDCardGetRecogType();
                if (type == 1) {
                    String st1 = api.SIDCardGetResult(0);  // 姓名
                    String st2 = api.SIDCardGetResult(5);  // 号码
                    String st5 = api.SIDCardGetResult(4);  // 地址
                    bundle.putString("DATA_NAME", st1);
                    bundle.putString("DATA_NUMBER", st2);
                    bundle.putString("DATA_ADDRESS", st5);
                    if (api != null) {
                        api.SIDCardKernalUnInit();
                        api = null;
                    }
                    if (type_flag == 1) {
                        bundle.putBoolean("DIALOG_FLAG", true);
                        return bundle;
                    } else {
                        bundle.putBoolean("DIALOG_FLAG", false);
                        return bundle;
                    }
                } else if (type == 2) {
                    // For example "20150102-20250102" becomes issue "2015-01-02" and expiry
                    // "2025-01-02"; a part of seven characters or fewer is kept as read.
                    String st3 = api.SIDCardGetResult(7); // 签发日期和有效期
                    String[] st_array = st3.split("-");
                    String st4 = st_array[0];
                    LogUtil.log(st4);
                    if (st4.length() > 7) {
                        st4 = st4.substring(0, 4) + "-" + st4.substring(4, 6) + "-" + st4.substring(6, 8);
                    }
                    String st6 = "";
                    // Without a dash in the result the expiry stays empty.
                    if (st_array.length > 1) {
                        st6 = st_array[1];//有效期
                        LogUtil.log(st6);
                        if (st6.length() > 7) {
                            // Only the last eight characters are kept, dropping anything before
                            // the date.
                            st6 = st6.substring(st6.length() - 8);
                            st6 = st6.substring(0, 4) + "-" + st6.substring(4, 6) + "-" + st6.substring(6);
                        }
                    }
                    bundle.putString("DATA_ISSUE", st4);//签发日期
                    bundle.putString("DATA_TIME", st6);//有效期
                    if (api != null) {
                        api.SIDCardKernalUnInit();
                        api = null;
                    }
                    if (type_flag == 2) {
                        bundle.putBoolean("DIALOG_FLAG", true);
                        return bundle;
                    } else {
                        bundle.putBoolean("DIALOG_FLAG", false);
                        return bundle;
                    }
                }
            }
            // Reached when recognition fails or the side type is neither 1 nor 2.
            bundle.putBoolean("DIALOG_FLAG", false);
            if (api != null) {
                api.SIDCardKernalUnInit();
                api = null;
            }
            return bundle;
        } catch (Exception e) {
            LogUtil.log("ReadPicture exception=" + e);
            if (api != null) {
                api.SIDCardKernalUnInit();
                api = null;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("DIALOG_FLAG", false);
            return bundle;
        }
    }
}
