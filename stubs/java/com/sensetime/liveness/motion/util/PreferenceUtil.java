// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.util.PreferenceUtil (not served here).
package com.sensetime.liveness.motion.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The liveness settings kept in preferences: difficulty and the sequence of motions. */
public final class PreferenceUtil {
    private static final int DIFFICULTY_NORMAL = 2;
    /** Motion types, as the liveness screen reads them from "extra_sequences". */
    private static final int MOTION_BLINK = 0;
    private static final int MOTION_MOUTH = 1;
    private static final int MOTION_NOD = 2;
    private static final int MOTION_YAW = 3;

    private static final String PREFS = "sensetime_liveness_motion";
    private static final String KEY_DIFFICULTY = "difficulty";
    private static final String KEY_SEQUENCE = "sequence";
    private static SharedPreferences preferences;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getDifficulty() {
        return preferences.getInt(KEY_DIFFICULTY, DIFFICULTY_NORMAL);
    }

    public static int[] getSequence() {
        String stored = preferences.getString(KEY_SEQUENCE, MOTION_BLINK + "," + MOTION_MOUTH + "," + MOTION_NOD + "," + MOTION_YAW);
        String[] parts = stored.split(",");
        int[] sequence = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            sequence[i] = Integer.parseInt(parts[i].trim());
        }
        return sequence;
    }
}
