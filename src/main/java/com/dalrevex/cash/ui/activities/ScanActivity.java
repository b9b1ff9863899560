/*
 * Runs a camera QR-code scanner and returns the decoded text to the caller with RESULT_OK, as the
 * extra SCAN_CODE_RESULT. The camera opens only once a preview surface exists: onResume either
 * calls initCamera directly or registers for surfaceCreated. initCamera then creates a
 * CaptureActivityHandler, whose results reach handleDecode or setScanResult. onPause stops that
 * handler and closes the camera driver, so each resume opens them again. A picked gallery image
 * can also be decoded off the main thread by parsePhoto; a beep and a vibration mark each camera
 * decode, and the light button toggles the torch.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.zxing.camera.CameraManager;
import com.dalrevex.cash.zxing.decoding.CaptureActivityHandler;
import com.dalrevex.cash.zxing.decoding.InactivityTimer;
import com.dalrevex.cash.zxing.decoding.QRCodeDecoder;
import com.dalrevex.cash.zxing.decoding.ScanListener;
import com.dalrevex.cash.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 普通二维码扫描
 */
public class ScanActivity extends BaseChangeActionbarActivity implements SurfaceHolder.Callback,
        ScanListener , OnDialogListener {

    /**
     * The beep plays at one tenth of full player volume on the music stream.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds for each decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Null whenever the camera is not running: it is set in initCamera, cleared in onPause, and
     * exposed to the decoding code through getHandler.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
     * camera can open at once.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null on every resume and passed to CaptureActivityHandler as they are.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    boolean isFlash = false;
    TextView tv_right,tv_light;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_scan);
        setAction(R.layout.actionbar_alpha, R.drawable.bg_alpha);
        setTitle(LanguageReadUtil.getString(this,"scan_title"));
        showActionLeft();
        tv_light = (TextView) findViewById(R.id.tv_activity_scan_light);
        tv_light.setText(LanguageReadUtil.getString(this, "scan_light_open"));
        tv_light.setOnClickListener(this);
        // Initialised here, before any CameraManager.get() call in onResume, surfaceCreated or
        // setLight.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCanvasVisible(true);
        hasSurface = false;
        // Notified on each decode and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // After a pause the surface may still exist, so the camera reopens directly. On a first
        // start, opening waits for the surfaceCreated callback.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is skipped in silent or vibrate ringer modes, while vibration is turned on
        // regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled first, and only the light button is re-enabled in this
        // method, so it can be toggled again and again.
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.tv_action_right:
                break;
            case R.id.tv_activity_scan_light:
                isFlash = !isFlash;
                setLight(isFlash);
                view.setEnabled(true);
                view.setClickable(true);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void setLight(boolean isOpen) {
        try {
            Camera camera = CameraManager.get().getCamera();
            Camera.Parameters parameters = camera.getParameters();
            // Torch mode keeps the flash lit during preview, and the preview is restarted after
            // the parameters are applied. Any exception, for example when no camera is open, is
            // caught, and the button then has no effect.
            parameters.setFlashMode(isOpen ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the driver closes and set to null, so initCamera builds a
        // new one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The beep player is released here rather than in onPause, so one player serves all
        // resumes; initBeepSound skips creation while it exists.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String result = obj.getText();
        // An empty decode shows a notice flagged 1072, and onDialog finishes the activity on a
        // 1028 message with that flag. Any other text is returned in both the result code and a
        // resultFlag extra.
        if (result.equals("")) {
            NoticeDialog noticeDialog = new NoticeDialog(this, 1072, this);
            noticeDialog.showDialog(LanguageReadUtil.getString(this, "scan_code_fail"));
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("SCAN_CODE_RESULT", result);
            bundle.putInt("resultFlag", RESULT_OK);
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Any failure to open the camera ends the screen with result code 1072 and no intent,
            // so the caller gets neither RESULT_OK nor a scan text.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            setResult(1072, null);
            finish();
            return;
        } catch (RuntimeException e) {
            setResult(1072, null);
            finish();
            return;
        }
        // Only one handler is made per camera opening; onPause clears it.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Request 1071 carries a picked image: its content URI is turned into a file path and
            // decoded. A missing URI or an unresolved path shows the scan_picture_no notice
            // instead.
            case 1071:
                tv_right.setEnabled(true);
                tv_right.setClickable(true);
                if (resultCode == RESULT_OK) {
                    if (intent.getData() != null) {
                        String path = getRealFilePath(this, intent.getData());
                        if (path == null) {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(LanguageReadUtil.getString(this, "scan_picture_no"));
                            LogUtil.log("路径获取失败");
                        } else {
                            parsePhoto(path);
                        }
                    } else {
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(LanguageReadUtil.getString(this, "scan_picture_no"));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * 根据uri 找到图片的path
     */
    private String getRealFilePath(final Context context, final Uri contentUri) {
        // Queries the media store's DATA column. If the resolver returns no cursor, the URI's own
        // path is used, and an empty cursor gives null.
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{
                MediaStore.Images.Media.DATA
        }, null, null, null);
        String filePath = null;
        if (null == cursor) {
            filePath = contentUri.getPath();
        } else {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * Decoding runs in doInBackground, away from the main thread. onPostExecute runs back on the
     * main thread: an empty result shows a failure notice, and a non-empty one is returned exactly
     * like a camera scan.
     */
    private void parsePhoto(final String path) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                return QRCodeDecoder.syncDecodeQRCode(path);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (StringUtil.isEmpty(s)) {
                    NoticeDialog noticeDialog = new NoticeDialog(ScanActivity.this);
                    noticeDialog.showDialog(LanguageReadUtil.getString(ScanActivity.this, "scan_picture_fail"));
                    LogUtil.log("图片获取失败,请重试");
                } else {
                    LogUtil.log(s);
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("SCAN_CODE_RESULT", s);
                    bundle.putInt("resultFlag", RESULT_OK);
                    resultIntent.putExtras(bundle);
                    ScanActivity.this.setResult(RESULT_OK, resultIntent);
                    finish();
                }

            }
        }.execute(path);
    }

    @Override
    public void setScanResult(int code, Intent result) {
        // RESULT_OK passes the handler's intent through and finishes. Code 1 starts the given
        // intent while the scanner stays open, and all other codes are ignored.
        switch (code) {
            case RESULT_OK:
                setResult(code, result);
                finish();
                break;
            case 1:
                startActivity(result);
                break;
            default:

                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1028:
                // Only the empty-decode notice, flagged 1072, closes the scanner; other dialogs
                // leave it running.
                if (1072 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // The player is built once, and only while the beep is allowed; volume keys are pointed at
        // the music stream it uses. The resource descriptor is closed after setDataSource, and an
        // IOException leaves mediaPlayer null, so playBeepSoundAndVibrate skips the sound.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        // Sound needs both the ringer check and a prepared player; vibration depends only on the
        // vibrate flag.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each beep so that the same prepared player can start again on the next
            // decode.
            mediaPlayer.seekTo(0);
        }
    };

}
