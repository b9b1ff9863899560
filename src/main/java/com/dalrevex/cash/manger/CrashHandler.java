/*
 * Replaces the default uncaught-exception handler for all threads with one that writes a crash
 * report and then shuts the app down. init must be called with the Application, and it keeps
 * whichever handler was the default before. When a crash arrives, uncaughtException starts a
 * worker thread that builds the report with getExceptionDetail and stores it through
 * StoreFileUtil. The handler then waits 300 ms and calls ActivityManager.exitApplication, which
 * finishes screens, stops services and kills the process.
 */
package com.dalrevex.cash.manger;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StoreFileUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Application mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Map<String, String> infos = new HashMap<String, String>();
    /**
     * The timestamp pattern puts a hyphen between every field and forms the first line of each
     * report.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");


    private CrashHandler() {
    }


    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application ctx) {
        mContext = ctx;
        // The old handler must be read before the next line runs; otherwise this handler would
        // capture itself as the fallback.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mDefaultHandler == null) {
            LogUtil.log("mDefaultHandler:null");
        }
        // handleException returns false only for a null throwable, so the old handler is called
        // just in that case.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
            return;
        }
        try {
            // The pause gives the report thread a short head start before the process is killed; a
            // report that is not written within 300 ms is lost.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Log.e(TAG, "error : ", e);
        }
        LogUtil.log("exitApplication");
        ActivityManager.getInstance().exitApplication();
    }


    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        // An exception whose toString is empty gets no report, yet true is still returned, so the
        // caller still sleeps and exits.
        if (ex == null || ex.toString().length() == 0) {
        } else {
            new Thread() {
                public void run() {
                    // prepare and loop give this worker its own message loop; loop blocks, so the
                    // thread stays alive until the process dies.
                    Looper.prepare();
                    final String crashReport = getExceptionDetail(ex);
                    try {
                        // The report is written only while external storage is mounted; otherwise
                        // it is skipped without any log.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                            StoreFileUtil.storeFile(StoreFileUtil.getStorePath("Data"), "exception", crashReport);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        LogUtil.log("handleException:exitApplication");
                        // A storage failure ends the app from this worker thread, possibly before
                        // the 300 ms wait in uncaughtException has finished.
                        ActivityManager.getInstance().exitApplication();
                    }
                    Looper.loop();
                }
            }.start();
        }
        return true;
    }


    private String getExceptionDetail(Throwable ex) {
        String date = formatter.format(new Date());
        StringBuffer exceptionDetail = new StringBuffer(date + "\n");
        // Each entry in infos adds one key=value line after the timestamp.
        Iterator iter = infos.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            exceptionDetail.append(key + "=" + value + "\n");
        }
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        // Each cause is printed again as its own full trace after the trace of ex.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = writer.toString();
        exceptionDetail.append(result);
        return exceptionDetail.toString();
    }

}
