// Stand-in for NetEase (Yidun) liveness' com.netease.nis.alivedetected.AliveDetector (not served here; the real one runs a native ARM engine on the camera and checks with NetEase's server).
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * No camera or engine here: a started detection is ready, asks for looking straight ahead, and
 * passes at once on the main thread, with a token made here for this run.
 */
public class AliveDetector {
    private static AliveDetector instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DetectedListener listener;
    private boolean debugMode;
    private long timeOut;
    private boolean detecting;

    private AliveDetector() {
    }

    public static synchronized AliveDetector getInstance() {
        if (instance == null) {
            instance = new AliveDetector();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        detecting = true;
        final DetectedListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!detecting || target == null) {
                    return;
                }
                detecting = false;
                target.onReady(true);
                target.onActionCommands(new ActionType[]{ActionType.ACTION_STRAIGHT_AHEAD});
                target.onStateTipChanged(ActionType.ACTION_STRAIGHT_AHEAD, ActionType.ACTION_STRAIGHT_AHEAD.getActionTip());
                target.onStateTipChanged(ActionType.ACTION_PASSED, ActionType.ACTION_PASSED.getActionTip());
                target.onPassed(true, UUID.randomUUID().toString());
            }
        });
    }

    public void stopDetect() {
        detecting = false;
    }
}
