// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (the library is not served here).
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {
    private AutoSize() {
    }

    /** The app runs in one process here, so this only makes sure the config is initialised. */
    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }

    public static void checkAndInit(Application application) {
        if (!AutoSizeConfig.getInstance().isInit()) {
            AutoSizeConfig.getInstance().init(application);
        }
    }

    /**
     * Scales these resources to the design width: dp (density, densityDpi) and sp (scaledDensity)
     * when the units manager supports them, and the chosen subunit through xdpi.
     */
    static void autoConvertDensity(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit() || resources == null) {
            return;
        }
        UnitsManager units = config.getUnitsManager();
        float screenWidth = config.getScreenWidth();
        float designWidth = config.getDesignWidthInDp();
        float density = screenWidth / designWidth;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = density * config.getInitScaledDensity() / config.getInitDensity();
        }
        if (units.getSupportSubunits() == Subunits.PT) {
            // 1pt = xdpi / 72 px, so a design width of designWidth pt fills the screen
            metrics.xdpi = screenWidth / designWidth * 72f;
        }
    }
}
