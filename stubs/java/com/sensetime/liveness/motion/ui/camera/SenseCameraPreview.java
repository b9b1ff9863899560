// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.ui.camera.SenseCameraPreview (not served here; no camera preview runs here).
package com.sensetime.liveness.motion.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SenseCameraPreview extends FrameLayout {
    public SenseCameraPreview(Context context) {
        super(context);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
