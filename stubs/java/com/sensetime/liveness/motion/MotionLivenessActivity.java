// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.MotionLivenessActivity (not served here; the real one drives the camera through a native engine).
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * No camera or liveness engine here: the screen passes at once with RESULT_OK, leaving in
 * ImageManager one blank placeholder picture for the start and one for each motion of
 * "extra_sequences".
 */
public class MotionLivenessActivity extends Activity {
    private static final int PICTURE_WIDTH = 480;
    private static final int PICTURE_HEIGHT = 640;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] sequence = getIntent().getIntArrayExtra("extra_sequences");
        int count = 1 + (sequence == null ? 0 : sequence.length);
        byte[] picture = blankPicture();
        List<byte[]> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            images.add(picture.clone());
        }
        ImageManager.getInstance().setImageResult(images);
        setResult(RESULT_OK);
        finish();
    }

    private static byte[] blankPicture() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
