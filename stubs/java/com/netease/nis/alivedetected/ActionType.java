// Stand-in for NetEase (Yidun) liveness' com.netease.nis.alivedetected.ActionType (not served here).
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD(0, "Look straight ahead"),
    ACTION_TURN_HEAD_TO_RIGHT(1, "Turn your head to the right"),
    ACTION_TURN_HEAD_TO_LEFT(2, "Turn your head to the left"),
    ACTION_OPEN_MOUTH(3, "Open your mouth"),
    ACTION_BLINK_EYES(4, "Blink your eyes"),
    ACTION_ERROR(5, "Wrong action"),
    ACTION_PASSED(6, "Passed");

    private final int actionID;
    private final String actionTip;

    ActionType(int actionID, String actionTip) {
        this.actionID = actionID;
        this.actionTip = actionTip;
    }

    public int getActionID() {
        return actionID;
    }

    public String getActionTip() {
        return actionTip;
    }
}
