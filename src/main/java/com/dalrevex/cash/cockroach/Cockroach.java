package com.dalrevex.cash.cockroach;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.dalrevex.cash.cockroach.compat.IActivityKiller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Crash guard. After an uncaught exception on the main thread, the main loop is restarted there
 * (safe mode) instead of letting the process die, and every later exception on it is caught.
 * An exception while an activity is launched, resumed, paused or stopped also finishes that
 * activity, so no half-built screen is left behind.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sIsSafeMode = false;

    private Cockroach() {
    }

    public static void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        hookActivityThread();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
                if (thread == Looper.getMainLooper().getThread()) {
                    checkBlackScreen(throwable);
                    safeMode();
                }
            }
        });
    }

    private static void safeMode() {
        if (sIsSafeMode) {
            return;
        }
        sIsSafeMode = true;
        sExceptionHandler.onEnterSafeMode();
        while (true) {
            try {
                Looper.loop();
                // loop() only returns once its looper has quit.
                sIsSafeMode = false;
                return;
            } catch (Throwable e) {
                checkBlackScreen(e);
                sExceptionHandler.onBandageExceptionHappened(e);
            }
        }
    }

    private static void checkBlackScreen(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.view.Choreographer".equals(element.getClassName())) {
                sExceptionHandler.onMayBeBlackScreen(e);
                return;
            }
        }
    }

    /**
     * Wraps the lifecycle messages of ActivityThread's handler mH: when one throws, the activity
     * it was for is finished and the exception goes on to the main loop.
     */
    private static void hookActivityThread() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field mHField = activityThreadClass.getDeclaredField("mH");
            mHField.setAccessible(true);
            final Handler mH = (Handler) mHField.get(activityThread);
            Field callbackField = Handler.class.getDeclaredField("mCallback");
            callbackField.setAccessible(true);
            final IActivityKiller killer = new ActivityKiller();
            callbackField.set(mH, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (!isLifecycleMessage(msg.what)) {
                        return false;
                    }
                    try {
                        mH.handleMessage(msg);
                    } catch (RuntimeException | Error e) {
                        if (msg.what == 107) {
                            killer.finishResumeActivity(msg);
                        } else if (msg.what == 101 || msg.what == 102) {
                            killer.finishPauseActivity(msg);
                        } else if (msg.what == 103 || msg.what == 104) {
                            killer.finishStopActivity(msg);
                        } else {
                            killer.finishLaunchActivity(msg);
                        }
                        throw e;
                    }
                    return true;
                }
            });
        } catch (Throwable e) {
            // Without the hook only the activity finishing is lost; the main loop is still guarded.
        }
    }

    /**
     * EXECUTE_TRANSACTION (159) carries every lifecycle step from API 28 on. Before that:
     * LAUNCH_ACTIVITY 100, PAUSE_ACTIVITY(_FINISHING) 101/102, STOP_ACTIVITY_SHOW/HIDE 103/104,
     * RESUME_ACTIVITY 107.
     */
    private static boolean isLifecycleMessage(int what) {
        if (Build.VERSION.SDK_INT >= 28) {
            return what == 159;
        }
        return what == 100 || what == 101 || what == 102 || what == 103 || what == 104 || what == 107;
    }

    /**
     * Finishes the activity a lifecycle message was for, through the system's activity service.
     */
    private static class ActivityKiller implements IActivityKiller {

        @Override
        public void finishLaunchActivity(Message msg) {
            finish(msg);
        }

        @Override
        public void finishResumeActivity(Message msg) {
            finish(msg);
        }

        @Override
        public void finishPauseActivity(Message msg) {
            finish(msg);
        }

        @Override
        public void finishStopActivity(Message msg) {
            finish(msg);
        }

        private void finish(Message msg) {
            try {
                IBinder token = getToken(msg.obj);
                if (token == null) {
                    return;
                }
                Object service;
                if (Build.VERSION.SDK_INT >= 31) {
                    service = Class.forName("android.app.ActivityClient").getMethod("getInstance").invoke(null);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    service = Class.forName("android.app.ActivityTaskManager").getMethod("getService").invoke(null);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    service = Class.forName("android.app.ActivityManager").getMethod("getService").invoke(null);
                } else {
                    service = Class.forName("android.app.ActivityManagerNative").getMethod("getDefault").invoke(null);
                }
                for (Method method : service.getClass().getMethods()) {
                    Class<?>[] types = method.getParameterTypes();
                    if ("finishActivity".equals(method.getName()) && types.length == 4 && types[0] == IBinder.class) {
                        // The last argument is finishTask (boolean) before API 24, an int after.
                        method.invoke(service, token, Activity.RESULT_CANCELED, null, types[3] == boolean.class ? (Object) false : (Object) 0);
                        return;
                    }
                }
            } catch (Throwable e) {
            }
        }

        /**
         * The token is msg.obj itself, or held by it: getActivityToken() of the framework's
         * ClientTransaction (API 28+), field token of an ActivityClientRecord, or arg1 of SomeArgs.
         */
        private IBinder getToken(Object obj) throws Exception {
            if (obj instanceof IBinder) {
                return (IBinder) obj;
            }
            for (Method method : obj.getClass().getMethods()) {
                if ("getActivityToken".equals(method.getName()) && method.getParameterTypes().length == 0) {
                    return (IBinder) method.invoke(obj);
                }
            }
            for (String name : new String[]{"token", "arg1"}) {
                try {
                    Field field = obj.getClass().getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value instanceof IBinder) {
                        return (IBinder) value;
                    }
                } catch (NoSuchFieldException e) {
                }
            }
            return null;
        }
    }
}
