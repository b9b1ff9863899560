/*
 * Converts Android images between Base64 text, PNG byte arrays, Bitmaps and Drawables; it also
 * scales, recompresses and stitches them, and converts them to NV21 YUV bytes. The
 * Drawable-to-byte and byte-to-Drawable paths just chain the single-step converters, so a null at
 * either step comes out as null. All methods are static and share no state. getNV21FromBitmap
 * reads the pixels and hands them to encodeYUV420SP, which fills the buffer.
 */
package com.dalrevex.cash.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 圖片工具類
 */
public class ImageUtil {

	/**
	 * base64转为bitmap
	 * @param base64String
	 * @return
	 */
	public static Bitmap stringToBitmap(String base64String) {
		// Returns null when decoding throws, for example on text that is not valid Base64.
		// BitmapFactory also yields null for bytes it cannot read as an image.
		Bitmap bmp = null;
		try {
			byte[] bt = Base64.decode(base64String, Base64.DEFAULT);
			bmp = BitmapFactory.decodeByteArray(bt, 0, bt.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * bitmap转为base64
	 * @param bitmap
	 * @return
	 */
	public static String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 does not change the output. DEFAULT flags make
		// the Base64 text include line breaks.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bt = baos.toByteArray();
		String base64 = Base64.encodeToString(bt, Base64.DEFAULT);
		return base64;
	}

	/**
	 * Bitmap转换到byte数组
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToByte(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		return os.toByteArray();
	}

	/**
	 * byte数组转换到bitmap
	 * @param bytes
	 * @return
	 */
	public static Bitmap byteToBitmap(byte[] bytes) {
		// Null and zero-length arrays give null without calling the decoder.
		if (bytes != null && bytes.length != 0) {
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} else {
			return null;
		}
	}

	/**
	 * 从Drawable获取到bitmap
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}

		// Only BitmapDrawable instances are accepted; any other Drawable subclass makes this cast
		// throw ClassCastException.
		BitmapDrawable bitMapDrawable = (BitmapDrawable) drawable;
		Bitmap bitmap = bitMapDrawable.getBitmap();

		return bitmap;
	}

	/**
	 * 从bitmap转换到Drawable
	 * @param bitmap
	 * @return
	 */
	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Drawable drawable = (Drawable) new BitmapDrawable(bitmap);

		return drawable;
	}

	/**
	 * Drawable转换到byte数组
	 * @param drawable
	 * @return
	 */
	public static byte[] drawableToByte(Drawable drawable) {
		Bitmap bitmap = drawableToBitmap(drawable);
		byte[] bytes = bitmapToByte(bitmap);

		return bytes;
	}

	/**
	 * byte数组转换到Drawable
	 * @param bytes
	 * @return
	 */
	public static Drawable byteToDrawable(byte[] bytes) {
		Bitmap bitmap = byteToBitmap(bytes);
		Drawable drawable = bitmapToDrawable(bitmap);

		return drawable;
	}

	/**
	 * 图像缩放，宽度为width，高度为heght
	 * @param bitmap
	 * @param wSpace
	 * @param hSpace
	 * @return
	 */
	public static Bitmap scaleImageTo(Bitmap bitmap, int wSpace, int hSpace) {
		// Each ratio is the target size over the current size, so a 200x100 bitmap scaled to
		// 100x100 gets sx 0.5 and sy 1.0.
		return scaleImage(
				bitmap,
				(float) wSpace / (float) bitmap.getWidth(),
				(float) hSpace
						/ (float) bitmap.getHeight());
	}

	/**
	 * 图像缩放,缩放比例为x和y
	 * @param bitmap
	 * @param sx
	 * @param sy
	 * @return
	 */
	public static Bitmap scaleImage(Bitmap bitmap, float sx, float sy) {
		if (bitmap == null)
			return null;
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		// Builds a new bitmap from the whole source through the scale matrix, with filtering
		// turned on for smoother resampling.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	private static void closeInputStream(InputStream is) {
		if (is == null)
			return;
		try {
			// A failing close is rethrown as an unchecked RuntimeException, so callers need no
			// throws clause.
			is.close();
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		}
	}

	public static Bitmap compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 90;
		// The loop runs while length/1024 exceeds 100, that is while the JPEG is at least 103424
		// bytes. It tries quality 90, 80 and so on down to 0 and then stops whatever the size, so
		// the result can still be larger.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
			if (options < 0)
				break;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The result is decoded from the JPEG bytes, so it carries the lossy compression rather
		// than the original pixels.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	public static Bitmap toConformBitmap(Bitmap background, Bitmap foreground, Bitmap handstitchline) {
		if (background == null || foreground == null || handstitchline == null) {
			return null;
		}
		// The output is background width plus foreground width wide, and background height plus
		// line height tall. A 100x50 background, 30x40 foreground and 80x10 line give 130x60, and
		// any area not drawn over stays transparent.
		int bgWidth = background.getWidth();
		int bgHeight = background.getHeight();
		// create the new blank bitmap
		Bitmap newbmp = Bitmap.createBitmap(bgWidth + foreground.getWidth(), bgHeight + handstitchline.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newbmp);
		// draw bg into
		cv.drawBitmap(background, 0, 0, null);// 在 0，0坐标开始画入背景
		// draw fg into
		cv.drawBitmap(foreground, bgWidth, 0, null);// 在背景右侧画入fg
		// draw handstitchline into
		cv.drawBitmap(handstitchline, 0, bgHeight, null);// 在背景下方画入handstitchline
		// The save and restore pair leaves the canvas state unchanged.
		cv.save();// 保存
		cv.restore();// 恢复
		return newbmp;
	}

	public static byte[] getNV21FromBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] argb = new int[w * h];
		bitmap.getPixels(argb, 0, w, 0, 0, w, h);
		String ws = "" + w * h * 3;
		// The buffer length comes from Util.stringDivideInt, called with the text of w*h*3 and
		// "2"; for a 4x2 bitmap that text is "24".
		byte[] yuv = new byte[Util.stringDivideInt(ws, "2")];
		// 将RGB数据转换成NV21
		encodeYUV420SP(yuv, argb, w, h);
		return yuv;
	}

	public static void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
		// Y bytes fill the first width*height entries, and chroma bytes start right after them at
		// uvIndex.
		final int frameSize = width * height;
		int yIndex = 0;
		int uvIndex = frameSize;
		int R, G, B, Y, U, V;
		int index = 0;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				R = (argb[index] & 0xff0000) >> 16;
				G = (argb[index] & 0xff00) >> 8;
				B = (argb[index] & 0xff) >> 0;
				// well known RGB to YUV algorithm
				Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
				V = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
				U = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
				// NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
				// meaning for every 4 Y pixels there are 1 V and 1 U. Note the sampling is every other
				// pixel AND every other scanline.
				yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
				// Chroma is written only on even rows where the running pixel index is even. For a
				// 4x2 image that is index 0 and 2, giving two pairs, so 8 Y bytes plus 4 chroma
				// bytes make 12.
				if (j % 2 == 0 && index % 2 == 0) {
					// Each chroma write is checked against the end of the array; when there is no
					// room the index still advances but nothing is stored.
					if (uvIndex < yuv420sp.length - 1) {
						yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
					} else {
						uvIndex++;
					}
					if (uvIndex < yuv420sp.length) {
						yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
					} else {
						uvIndex++;
					}
				}
				index++;
			}
		}
	}
}
