// Stand-in for the etop ID-card OCR engine com.etop.SIDCard.SIDCardAPI (not served here; the real one is a licensed native engine).
package com.etop.SIDCard;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The kernel starts, but there is no recognition engine, so every picture is "not recognised". */
public class SIDCardAPI {
    /** The engine's "recognition failed" result. */
    private static final int RECOGNIZE_FAILED = -1;

    public int SIDCardKernalInit(String devCode, String licensePath, String userId, int nType, int nLanguage,
                                 TelephonyManager telephonyManager, Context context) {
        return 0;
    }

    public int SIDCardSetRecogType(int type) {
        return 0;
    }

    public int SIDCardRecognizeNV21(byte[] nv21, int width, int height, char[] result, int resultLength) {
        return RECOGNIZE_FAILED;
    }

    /** 0: nothing recognised. */
    public int SIDCardGetRecogType() {
        return 0;
    }

    public String SIDCardGetResult(int index) {
        return "";
    }

    public int SIDCardKernalUnInit() {
        return 0;
    }
}
