// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (the library is not served here).
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    /** Application meta-data naming the design width, as in the library. */
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private boolean log;
    private boolean customFragment;
    private int designWidthInDp;
    private int screenWidth;
    private float initDensity;
    private float initScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the design width from the manifest meta-data; without it the design width is the
     * screen's own width in dp, so dp sizes stay as they are.
     */
    AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        designWidthInDp = 0;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (designWidthInDp <= 0) {
            designWidthInDp = Math.max(1, Math.round(screenWidth / initDensity));
        }
        return this;
    }

    boolean isInit() {
        return application != null;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }
}
