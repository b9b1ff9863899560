package com.dalrevex.cash.zxing.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.dalrevex.cash.zxing.view.ViewfinderView;

/**
 * The scanning screen as CaptureActivityHandler sees it.
 */
public interface ScanListener {
    void handleDecode(Result result, Bitmap barcode);

    ViewfinderView getViewfinderView();

    Handler getHandler();

    void setScanResult(int code, Intent result);

    void drawViewfinder();
}
