/*
 * Captures a photo of a document with the legacy Camera API and saves a cropped copy as a JPEG.
 * onCreate reads DATA_TYPE to choose the title and notice text. surfaceCreated opens the camera,
 * starts a repeating autofocus task and calls initCamera. initCamera picks the preview and picture
 * sizes and leaves preWidth, preHeight and containHeightSet for takePicture to use. The
 * take-picture button calls takePicture, which rotates the JPEG, crops it to the on-screen frame,
 * writes it to the file named by createPath and finishes with a result code. close and onStop stop
 * and release the camera and the timer.
 */
package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrevex.cash.R;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener, OnDialogListener {
	// 拍照
	
	private Camera mycamera;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private Bitmap bitmap;
	private int width;// 屏幕实际的宽度
	private int height;// 屏幕实际的高度
	/**
	 * Zero until initCamera runs. After that they hold the chosen preview size and then, in most
	 * cases, the picture size that takePicture scales screen coordinates by.
	 */
	private int preWidth = 0;
	private int preHeight = 0;
	
	/**
	 * timer runs autofocus on timer2's thread. onStop cancels and clears both, so the next
	 * surfaceCreated builds a new task.
	 */
	private Timer timer2;
	private TimerTask timer;
	TextView tv_show;
	TextView tv_right;
	TextView tv_notice;
	LinearLayout layout_preview, layout_show;
	/**
	 * Set from the DATA_TYPE extra. Values 0, 1 and 2 choose the title and notice text, and the
	 * layout listener calls showNoticeDialog for 0, 2 and 3.
	 */
	int type = 0;
	/**
	 * True when initCamera shrank layout_preview to fit the preview size. takePicture then divides
	 * by that container's height instead of the screen height.
	 */
	boolean containHeightSet = false;
	/**
	 * Set in initCamera once a picture size has been chosen for Camera.Parameters.
	 */
	boolean isPictureSizeContainFlag = false;

	/**
	 * The extras are optional. Without them type stays 0 and the title and notice keep the text
	 * from the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		TextView view = findViewById(R.id.tv_action_title);
		tv_notice = findViewById(R.id.tv_activity_camera_notice);
		layout_preview = findViewById(R.id.layout_activity_camera_preview);
		if (getIntent() != null && getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
			switch (type) {
				case 0:// 身份证正面
					view.setText(LanguageReadUtil.getString(CameraActivity.this, "id_card_positive"));
					tv_notice.setText(LanguageReadUtil.getString(CameraActivity.this, "id_card_positive_camera_notice"));
					break;
				case 1:// 身份证背面
					view.setText(LanguageReadUtil.getString(CameraActivity.this, "id_card_back"));
					tv_notice.setText(LanguageReadUtil.getString(CameraActivity.this, "id_card_back_camera_notice"));
					break;
				case 2:// 护照
					view.setText(LanguageReadUtil.getString(CameraActivity.this, "base_info_passport"));
					tv_notice.setText(LanguageReadUtil.getString(CameraActivity.this, "passport_camera_notice"));
					break;
			}
		}
		findView();
		findViewById(R.id.img_action_left).setOnClickListener(this);
		findViewById(R.id.btn_activity_camera_take_picture).setOnClickListener(this);
		tv_show = findViewById(R.id.tv_activity_camera_show);
		layout_show = findViewById(R.id.layout_activity_camera_show);
		// 初始化布局改变监听
		initOnLayoutListener();
	}

	/**
	 * 初始化布局改变监听
	 */
	private void initOnLayoutListener() {
		// Runs after the first full layout and then unregisters itself, so the notice is not shown
		// again on later layouts.
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(type == 0 || type == 2 || type == 3){
					showNoticeDialog(type);
				}
				getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	protected void onRestart() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onRestart();
	}

	/**
	 * Reapplies AutoSize's global density conversion on every resources lookup. Any exception from
	 * it is ignored, so the lookup still returns the resources.
	 */
	@Override
	public Resources getResources() {
		try {
			AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
		} catch (Exception ignored) {

		}
		return super.getResources();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Reads the full display size in pixels into width and height, which initCamera and
	 * takePicture use as the screen reference. It then registers for surface callbacks, so the
	 * camera opens only once the surface exists.
	 */
	private void findView() {
		surfaceView = findViewById(R.id.surface_activity_camera_preview);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		LogUtil.log("TAG_PIXEL_Height", height + "");
		LogUtil.log("TAG_PIXEL_Width", width + "");
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.setFocusable(true);
	}

	/**
	 * Camera.open returns the first back-facing camera. If opening or configuring the camera
	 * fails, the activity ends with result code 1041.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mycamera == null) {
			try {
				mycamera = Camera.open();
			} catch (Exception e) {
				setResult(1041);
				finish();
				return;
			}
		}
		if (mycamera != null) {
			try {
				mycamera.setPreviewDisplay(holder);
				timer2 = new Timer();
				if (timer == null) {
					timer = new TimerTask() {
						@Override
						public void run() {
							if (mycamera != null) {
								try {
									// 定时触发自动对焦
									mycamera.autoFocus(new Camera.AutoFocusCallback() {
										@Override
										public void onAutoFocus(boolean success, Camera camera) {
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					};
				}
				// The first autofocus runs 500 ms after start and then every 2500 ms, on the
				// Timer's own thread.
				timer2.schedule(timer, 500, 2500);
				initCamera();
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.log("TAG_CAMERA_EXCEPTION", e.toString());
				setResult(1041);
				finish();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * The camera is released whenever the preview surface goes away, and surfaceCreated opens it
	 * again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			close();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removes the preview callback before stopping and releasing the camera, then cancels the
	 * autofocus timer.
	 */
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
		if (timer2 != null) {
			timer2.cancel();
			timer2 = null;
		}
	}

	/**
	 * Chooses a preview size in up to three passes, then a matching picture size. It applies both
	 * with JPEG format, auto focus where supported and zoom step 2, and starts the preview.
	 * Example: on a 1080x1920 screen a 1920x1080 preview passes the first test, because 1080/1920
	 * equals 1080/1920 and its height is above 1000.
	 */
	private void initCamera() throws Exception {
		String flashMode;
		Camera.Parameters parameters = mycamera.getParameters();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();//获取相机所有支持的预览尺寸
		List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();//获取相机所有支持的照片尺寸
		int previewSize_width = 0;
		int previewSize_height = 0;
		Camera.Size size = null;
		// When only one size is supported it is used as is, with no check against the picture
		// sizes or the screen ratio.
		if (previewSizes.size() == 1) {
			previewSize_width = previewSizes.get(0).width;
			previewSize_height = previewSizes.get(0).height;
			preWidth = previewSize_width;
			preHeight = previewSize_height;
			size = previewSizes.get(0);
		} else {
			if (previewSizes.size() > 1) {
				boolean isfound = false;
				containHeightSet = false;
				for (int i = 0; i < previewSizes.size(); i++) {
					size = previewSizes.get(i);
					// 优先找高度大于1000、照片也支持且符合屏幕比例的尺寸
					if (size.height > 1000 && pictureSizes.contains(size) && Util.stringDivide(size.height + "", size.width + "") == Util.stringDivide(this.width + "", this.height + "")) {
						previewSize_width = size.width;
						previewSize_height = size.height;
						isfound = true;
						break;
					}
				}
				//  没有找到和屏幕比例一样的
				if (!isfound) {
					for (int i = 0; i < previewSizes.size(); i++) {
						// Example for this pass: on a 1080x2340 screen a 1280x720 size scales to
						// 1280*1080/720 = 1920 rows. That is less than 2340, so the size is chosen
						// and layout_preview becomes 1920 pixels tall.
						size = previewSizes.get(i);
						// 找照片也支持、按屏幕宽度缩放后高度能放进屏幕的尺寸
						if (pictureSizes.contains(size) && Util.stringSubInt(height + "", Util.stringDivide(Util.stringMultiply(size.width + "", width + "") + "", size.height + "") + "") > 0) {
							previewSize_width = size.width;
							previewSize_height = size.height;
							isfound = true;
							containHeightSet = true;
							int preview_height = Util.getStringInt(Util.stringDivide(Util.stringMultiply(size.width + "", width + "") + "", size.height + "") + "");
							// The preview container is shrunk to the scaled height so the image
							// keeps its aspect ratio. containHeightSet tells takePicture to measure
							// against this container instead of the screen height.
							layout_preview.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, preview_height));
							LogUtil.log("surface_width=" + surfaceView.getWidth());
							LogUtil.log("surface_height=" + surfaceView.getHeight());
							LogUtil.log("preview_height=" + preview_height);
							break;
						}
					}
					if (!isfound) {
						for (int i = 0; i < previewSizes.size(); i++) {
							// Same height test as the pass above, except the size need not appear
							// among the picture sizes.
							size = previewSizes.get(i);
							// 不要求照片支持，只要缩放后高度能放进屏幕
							if (Util.stringSubInt(height + "", Util.stringDivide(Util.stringMultiply(size.width + "", width + "") + "", size.height + "") + "") > 0) {
								previewSize_width = size.width;
								previewSize_height = size.height;
								isfound = true;
								containHeightSet = true;
								int preview_height = Util.getStringInt(Util.stringDivide(Util.stringMultiply(size.width + "", width + "") + "", size.height + "") + "");
								layout_preview.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, preview_height));
								LogUtil.log("surface_width=" + surfaceView.getWidth());
								LogUtil.log("surface_height=" + surfaceView.getHeight());
								LogUtil.log("preview_height=" + preview_height);
								break;
							}
						}
					}
				}
				preWidth = previewSize_width;
				preHeight = previewSize_height;
			}
		}
		LogUtil.log("width=" + width);
		LogUtil.log("height=" + height);
		LogUtil.log("preWidth=" + preWidth);
		LogUtil.log("preHeight=" + preHeight);
		int pictureSizeWidth = 0;
		int pictureSizeHeight = 0;
		isPictureSizeContainFlag = false;
		// Picks the picture size in order: the preview size itself if it is supported, else the
		// first size that shares its width or height, else the size whose width-to-height ratio is
		// closest.
		if (pictureSizes != null) {
			//  preview包含picture
			if (pictureSizes.contains(size)) {
				pictureSizeWidth = previewSize_width;
				pictureSizeHeight = previewSize_height;
				isPictureSizeContainFlag = true;
			} else {
				//因为采用的previewSize和pictureSize可能不一致，
				for (int i = 0; i < pictureSizes.size(); i++) {
					Camera.Size pictureSize = pictureSizes.get(i);
					//取宽度或者高度比例没变的比例
					if (pictureSize.width == size.width || pictureSize.height == size.height) {
						pictureSizeWidth = pictureSize.width;
						pictureSizeHeight = pictureSize.height;
						isPictureSizeContainFlag = true;
						break;
					}
				}
			}
			//没有比例一致的情况
			if (!isPictureSizeContainFlag) {
				// min_div starts at the preview ratio, so only a picture size whose ratio differs
				// by less than that amount can be chosen.
				double ratio = Util.stringDivide(size.width + "", size.height + "");
				double min_div = ratio;
				Camera.Size findSize = null;
				for (int i = 0; i < pictureSizes.size(); i++) {
					Camera.Size pictureSize = pictureSizes.get(i);
					double div = Util.stringSub(ratio + "", Util.stringDivide(pictureSize.width + "", pictureSize.height + "") + "");
					if (min_div > Math.abs(div)) {
						min_div = Math.abs(div);
						findSize = pictureSize;
					}
				}
				pictureSizeWidth = findSize.width;
				pictureSizeHeight = findSize.height;
				isPictureSizeContainFlag = true;
			}
		}
		LogUtil.log("pictureSizeWidth=" + pictureSizeWidth);
		LogUtil.log("pictureSizeHeight=" + pictureSizeHeight);
		// 设置图片的格式
		parameters.setPictureFormat(ImageFormat.JPEG);
		parameters.setPreviewSize(preWidth, preHeight);
		// 设置照片尺寸
		if (isPictureSizeContainFlag) {
			parameters.setPictureSize(pictureSizeWidth, pictureSizeHeight);
			// From here on, preWidth/preHeight hold the picture size rather than the preview size.
			// takePicture scales by them, so they must match the JPEG that Camera.takePicture delivers.
			preWidth = pictureSizeWidth;
			preHeight = pictureSizeHeight;
		}
		// 设置相机的自动对焦模式
		boolean isFocusModesContainAutoFlag = parameters.getSupportedFocusModes().contains(
				Camera.Parameters.FOCUS_MODE_AUTO);
		// Auto focus mode is set only when the camera supports it. The timer from surfaceCreated
		// then triggers each focus cycle.
		if (isFocusModesContainAutoFlag) {
			flashMode = Camera.Parameters.FOCUS_MODE_AUTO;
			parameters.setFocusMode(flashMode);
		}
		// setZoom takes an index into the camera's zoom steps, not a magnification factor.
		if (parameters.isZoomSupported()) {
			parameters.setZoom(2);
		}
		// The activity is portrait and the sensor is landscape. The saved picture is rotated by
		// the same 90 degrees in takePicture.
		mycamera.setDisplayOrientation(90);
		// The parameters are applied before startPreview, so the preview starts at the chosen
		// size.
		mycamera.setPreviewCallback(this);
		// 设置参数
		mycamera.setParameters(parameters);
		mycamera.startPreview();
		// When the picture size list is non-null, the steps above always set the flag. This branch
		// therefore runs only when that list is null, and it takes the camera's current picture
		// size.
		if (!isPictureSizeContainFlag) {
			preWidth = mycamera.getParameters().getPictureSize().width;
			preHeight = mycamera.getParameters().getPictureSize().height;
		}
	}

	/**
	 * 创建图片保存路径
	 */
	private String createPath() {
		// Uses the DATA_PATH extra when it is non-empty, otherwise a file named by the current
		// time in milliseconds inside a Unioncash folder under the public DCIM directory. Any
		// existing file at that path is deleted so the new capture replaces it.
		String path = "";
		if (getIntent() != null && getIntent().getExtras() != null && !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_PATH", ""))) {
			path = getIntent().getExtras().getString("DATA_PATH", "");
		} else {
			File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			File myDir = new File(file.getAbsolutePath() + File.separator + "Unioncash");
			myDir.mkdirs();
			path = myDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
		}
		File file1 = new File(path);
		if (file1.exists()) {
			file1.delete();
		}
		return path;
	}

	/**
	 * Releases everything surfaceCreated set up, so returning to the activity builds a new camera,
	 * timer and autofocus task.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timer2 != null) {
			timer2.cancel();
			timer2 = null;
		}
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		try {
			if (mycamera != null) {
				mycamera.setPreviewCallback(null);
				mycamera.stopPreview();
				mycamera.release();
				mycamera = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_action_left:
				finish();
				break;
			case R.id.btn_activity_camera_take_picture:
				takePicture();
				break;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

	}

	/**
	 * If Camera.takePicture itself throws, the result is 1041. A failure while decoding, cropping
	 * or writing gives RESULT_FIRST_USER. On success the result is RESULT_OK, set after the file
	 * is written.
	 */
	private void takePicture() {
		try {
			mycamera.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera camera) {
					try {
						Log.i("cam", "onPictureTaken");
						Bitmap bitmapTemp = BitmapFactory.decodeByteArray(data, 0, data.length);
						// The crop frame on screen is tv_show's width, height and x, together with
						// layout_show's y, all in screen pixels.
						int showWidth = tv_show.getWidth();
						int showHeight = tv_show.getHeight();
						int showX = (int) tv_show.getX();
						int showY = (int) layout_show.getY();

						Matrix matrix = new Matrix();
						matrix.postRotate(90);
						LogUtil.log("pictureWidth=" + preWidth);
						LogUtil.log("pictureHeight=" + preHeight);
						LogUtil.log("surface_width=" + layout_preview.getWidth());
						LogUtil.log("surface_height=" + layout_preview.getHeight());

						// Maps screen coordinates into the landscape JPEG, whose width runs along
						// the portrait screen's height. Screen x scales by preHeight/width, and
						// screen y scales by preWidth over the screen or container height.
						int x = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preHeight + "", showX + "") + "", width + "") + "");
						int y;
						int newWidth;
						int newHeight;
						if (containHeightSet) {
							y = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showY + "") + "", layout_preview.getHeight() + "") + "");
							newWidth = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showHeight + "") + "", layout_preview.getHeight() + "") + "");
						} else {
							y = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showY + "") + "", height + "") + "");
							newWidth = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showHeight + "") + "", height + "") + "");
						}
						newHeight = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preHeight + "", showWidth + "") + "", width + "") + "");
						// Example with a 1920x1080 JPEG on a 1080x1920 screen and no shrunk
						// container: showX 90 gives x = 1080*90/1080 = 90, showY 300 gives y =
						// 300, showHeight 600 gives newWidth 600, and showWidth 900 gives
						// newHeight 900. The region starting at column 300, row 90, 600 wide and
						// 900 tall is cut out and turned 90 degrees into a 900x600 image.
						Bitmap cropped = Bitmap.createBitmap(bitmapTemp, y, x, newWidth, newHeight, matrix, true);
						String path = createPath();
						File file = new File(path);
						file.createNewFile();
						BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
						// The stream is closed in finally even when compression throws. The
						// exception then reaches the outer catch.
						try {
							cropped.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
							bufferedOutputStream.flush();
						} finally {
							bufferedOutputStream.close();
						}
						setResult(RESULT_OK);
						finish();
					} catch (Exception e) {
						setResult(RESULT_FIRST_USER);
						finish();
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			setResult(1041);
			finish();
		}
	}

	/**
	 * Handles dialog callbacks. Code 1028 re-enables the back button and then acts on DIALOG_FLAG:
	 * 1026 and 1051 open LoginActivity, while 1027 calls LoginOutUtil.clean and opens
	 * BeginActivity. Each of these then closes the tracked activities and this one. Code 1030
	 * re-enables tv_right when it is set.
	 */
	@Override
	public void onDialog(Message message) {
		switch (message.what) {
			case 1028:
				findViewById(R.id.img_action_left).setClickable(true);
				findViewById(R.id.img_action_left).setEnabled(true);
				if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
					Intent intent = new Intent().setClass(CameraActivity.this, LoginActivity.class);
					startActivity(intent);
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
					Intent intent = new Intent().setClass(CameraActivity.this, BeginActivity.class);
					startActivity(intent);
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				} else if (message.getData().getInt("DIALOG_FLAG", 0) == 1051) {
					Intent intent = new Intent().setClass(CameraActivity.this, LoginActivity.class);
					startActivity(intent);
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			case 1030:// 点击弹出框按钮
				if (tv_right != null) {
					tv_right.setEnabled(true);
					tv_right.setClickable(true);
				}
				break;
		}
	}

	private void showNoticeDialog(int type) {
	}
}
