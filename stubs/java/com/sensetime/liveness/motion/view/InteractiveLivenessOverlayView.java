// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.view.InteractiveLivenessOverlayView (not served here).
package com.sensetime.liveness.motion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InteractiveLivenessOverlayView extends View {
    public InteractiveLivenessOverlayView(Context context) {
        super(context);
    }

    public InteractiveLivenessOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
