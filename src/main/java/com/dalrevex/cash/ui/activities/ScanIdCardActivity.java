package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrevex.cash.R;
import com.dalrevex.cash.databinding.ActivityScanIdcardBinding;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.works.ScanIdWithPictureWork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 扫描身份证
 * Started by SelectUpdateTypeDialog for request 1063 with DATA_TYPE 1 (front) or 2 (back). Preview
 * frames are read with the etop OCR through ScanIdWithPictureWork until the requested side is
 * recognised. RESULT_OK returns the saved picture as DATA_PATH (front) or DATA_PATH_1 (back) with
 * the recognised fields; 1050 asks the caller to take a photo instead; 1063 carries an error text
 * in DATA_data.
 */
public class ScanIdCardActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {
	ActivityScanIdcardBinding binding;
	private Camera mycamera;
	private SurfaceHolder surfaceHolder;
	int type = 1;
	/**
	 * True while one frame is being recognised, so frames arriving meanwhile are dropped.
	 */
	boolean isScanning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityScanIdcardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		if (getIntent() != null && getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 1);
		}
		if (type == 2) {
			binding.tvActivityScanIdCardTitle.setText(LanguageReadUtil.getString(this, "id_card_back"));
			binding.tvActivityIdCardNotice.setText(LanguageReadUtil.getString(this, "id_card_back_camera_notice"));
		} else {
			binding.tvActivityScanIdCardTitle.setText(LanguageReadUtil.getString(this, "id_card_positive"));
			binding.tvActivityIdCardNotice.setText(LanguageReadUtil.getString(this, "id_card_positive_camera_notice"));
		}
		binding.tvActivityScanIdCardNoScan.setText(LanguageReadUtil.getString(this, "update_picture_camera"));
		binding.imgActionLeft.setOnClickListener(this);
		binding.tvActivityScanIdCardNoScan.setOnClickListener(this);

		surfaceHolder = binding.surfaceActivityIdcard.getHolder();
		surfaceHolder.addCallback(this);
	}

	@Override
	public Resources getResources() {
		try {
			AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
		} catch (Exception ignored) {
		}
		return super.getResources();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (mycamera == null) {
				mycamera = Camera.open();
			}
			mycamera.setPreviewDisplay(holder);
			Camera.Parameters parameters = mycamera.getParameters();
			if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			mycamera.setParameters(parameters);
			// Portrait screen on a landscape sensor, as in CameraActivity.
			mycamera.setDisplayOrientation(90);
			mycamera.setPreviewCallback(this);
			mycamera.startPreview();
		} catch (Exception e) {
			LogUtil.log("ScanIdCardActivity:camera:" + e.toString());
			setResult(1063, new Intent().putExtra("DATA_data", LanguageReadUtil.getString(this, "scan_picture_fail")));
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		close();
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		if (isScanning || isFinishing()) {
			return;
		}
		isScanning = true;
		final Camera.Size size = camera.getParameters().getPreviewSize();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The NV21 frame is turned into a JPEG, which is both read by the OCR and saved as
				// the picture handed back.
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				new YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(new Rect(0, 0, size.width, size.height), 100, out);
				final byte[] jpeg = out.toByteArray();
				Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
				final Bundle bundle = bitmap == null ? null : ScanIdWithPictureWork.ReadPicture(ScanIdCardActivity.this, bitmap, type);
				// ReadPicture recycles the bitmap only when it recognised something.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bundle != null && bundle.getBoolean("DIALOG_FLAG") && !isFinishing()) {
							onScanned(jpeg, bundle);
						} else {
							isScanning = false;
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Saves the recognised frame and returns it with the fields read from it.
	 */
	private void onScanned(byte[] jpeg, Bundle bundle) {
		try {
			File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			File file = new File(dir, "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream outputStream = new FileOutputStream(file);
			try {
				outputStream.write(jpeg);
				outputStream.flush();
			} finally {
				outputStream.close();
			}
			bundle.putString(type == 2 ? "DATA_PATH_1" : "DATA_PATH", file.getAbsolutePath());
			setResult(RESULT_OK, new Intent().putExtras(bundle));
		} catch (Exception e) {
			setResult(1063, new Intent().putExtra("DATA_data", LanguageReadUtil.getString(this, "scan_picture_fail")));
		}
		close();
		finish();
	}

	private void close() {
		try {
			if (mycamera != null) {
				mycamera.setPreviewCallback(null);
				mycamera.stopPreview();
				mycamera.release();
				mycamera = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		close();
	}

	@Override
	public void onClick(View v) {
		v.setClickable(false);
		switch (v.getId()) {
			case R.id.img_action_left:
				finish();
				break;
			case R.id.tv_activity_scan_id_card_no_scan:
				// The caller takes a photo with the camera instead.
				setResult(1050);
				finish();
				break;
		}
	}
}
