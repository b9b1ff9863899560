// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (the library is not served here).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Applies the global adaptation (based on the design width) to these resources. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources);
    }
}
