// Stand-in for NetEase (Yidun) liveness' com.netease.nis.alivedetected.DetectedListener (not served here).
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean isReady);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onPassed(boolean isPassed, String token);

    void onError(int errorCode, String msg, String token);

    void onOverTime();
}
