/*
 * Application subclass that sets up process-wide services at start-up and holds a few static
 * values shared across screens. attachBaseContext runs first and wraps the base context through
 * LanguageUtil. onCreate then stores the instance and installs CrashHandler. It then initializes
 * the Intercom, Branch and map SDKs, configures AutoSize screen adaptation, and installs a
 * Cockroach handler that logs crashes. Static accessors expose the instance, a scratch string and
 * a login flag.
 */
package com.dalrevex.cash.manger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dalrevex.cash.cockroach.Cockroach;
import com.dalrevex.cash.cockroach.ExceptionHandler;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;

import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends Application {

    private static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY";

    /**
     * A shared scratch string that stays empty until setTempString is called and is lost when the
     * process dies.
     */
    private static String tempString ="";
    private static boolean isLoginOtherShow;
    public static void setIsLoginOtherShow(boolean show) {
        isLoginOtherShow=show;
    }
    public static boolean isIsLoginOtherShow() {
        return isLoginOtherShow;
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static Application getInstance() {
        return instance;
    }
    public static void setTempString(String temp) {
        tempString=temp;
    }

    public static String getTempString() {
        return tempString;
    }

    private  static Application instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        // CrashHandler becomes the default handler here, before install reads the default. The
        // black-screen path therefore reaches CrashHandler, unless a step in between changes the
        // default.
        CrashHandler.getInstance().init(this);
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // LanguageUtil's callbacks run for every activity created from this point on.
        registerActivityLifecycleCallbacks(LanguageUtil.callbacks);
        configUnits();
        install();
        // 启动接收深度链接数据的调试器
        Branch.enableLogging();
        Branch.getAutoInstance(this);
        // Privacy consent is recorded before initialize is called, and the coordinate system is
        // set to BD09LL afterwards.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

    }

    private void configUnits() {
        // After initialization, the config below turns off dp and sp scaling and adapts layouts in
        // pt subunits only, with logging off and fragment adaptation on.
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);
        //初始化自动适配配置
        AutoSizeConfig.getInstance()
                .setLog(false)
                .setCustomFragment(true)
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.PT);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The wrapped context from LanguageUtil replaces the given one before super stores it, so
        // resources resolve in the chosen language from the start.
        context = LanguageUtil.attachBaseContext(context);
        super.attachBaseContext(context);
    }
    private void install() {
        // The default handler is read once, when install runs; onMayBeBlackScreen forwards to it
        // later.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        Cockroach.install(this, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {

                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" +
                        thread + "<---", throwable);

                // The tip is logged on the main looper, even when the crash happened on another
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log("safe_mode_excep_tips");
                    }
                });
            }
            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                // Only prints and logs the throwable; no other action is taken here.
                throwable.printStackTrace();
                LogUtil.log("Cockroach Worked");
            }
            @Override
            protected void onEnterSafeMode() {
                LogUtil.log("safe_mode_tips");
            }
            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // The main thread is reported as the crashing thread, and a new "black screen"
                // RuntimeException takes the place of e, so the original exception appears only in
                // the log line.
                Thread thread = Looper.getMainLooper().getThread();
                LogUtil.log("AndroidRuntime", "--->onUncaughtExceptionHappened:" +
                        thread + "<---" + e.getMessage());
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }

}
