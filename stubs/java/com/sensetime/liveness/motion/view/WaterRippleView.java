// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.view.WaterRippleView (not served here).
package com.sensetime.liveness.motion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaterRippleView extends View {
    public WaterRippleView(Context context) {
        super(context);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
