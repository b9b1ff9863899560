package com.dalrevex.cash.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dalrevex.cash.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the main thread: starts the preview, passes preview frames to a decode thread
 * one at a time until one holds a code, and then hands the result to the screen.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;

    private static final int STATE_PREVIEW = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_DONE = 2;

    private final ScanListener listener;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private int state;

    /**
     * decodeFormats null means QR codes only; characterSet null leaves the text encoding to ZXing.
     */
    public CaptureActivityHandler(ScanListener listener, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }

            /**
             * The whole frame is searched; a QR code is found in any orientation.
             */
            private void decode(byte[] data, int width, int height) {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                Result rawResult = null;
                try {
                    rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException re) {
                } finally {
                    reader.reset();
                }
                if (rawResult != null) {
                    int[] pixels = source.renderThumbnail();
                    Bitmap bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                    Message.obtain(CaptureActivityHandler.this, DECODE_SUCCEEDED, new Object[]{rawResult, bitmap}).sendToTarget();
                } else {
                    Message.obtain(CaptureActivityHandler.this, DECODE_FAILED).sendToTarget();
                }
            }
        };
        state = STATE_SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (state == STATE_DONE) {
            return;
        }
        switch (message.what) {
            case AUTO_FOCUS:
                // Focus keeps repeating while the preview runs.
                if (state == STATE_PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                state = STATE_SUCCESS;
                Object[] decoded = (Object[]) message.obj;
                listener.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
                break;
            case DECODE_FAILED:
                // Not found in this frame: try the next one.
                state = STATE_PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; no message reaches the screen afterwards.
     */
    public void quitSynchronously() {
        state = STATE_DONE;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    private void restartPreviewAndDecode() {
        if (state == STATE_SUCCESS) {
            state = STATE_PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            listener.drawViewfinder();
        }
    }
}
