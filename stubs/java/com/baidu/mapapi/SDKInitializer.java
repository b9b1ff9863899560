// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer (not served here; the real one needs native ARM libraries).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Nothing to load here: the map engine is not present, so initialisation just succeeds. */
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
