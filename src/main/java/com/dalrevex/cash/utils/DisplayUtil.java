/*
 * Reads screen width, height and status-bar height and converts dip to pixels for layout code.
 * Width and height come from the default display's metrics, and getRealHeight subtracts the
 * status-bar height from that height.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.dalrevex.cash.manger.MyApplication;

public class DisplayUtil {

	/**
	 * 获得屏幕宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// If the window service is unavailable the metrics stay unfilled, so the size returned is
		// 0.
		if (wm != null)
			wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 获得屏幕高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		if (wm != null)
			wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * 获得状态栏的高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {

		int statusHeight = 0;
		int resourceId;
		// The height comes from the platform's own dimen resource; getIdentifier returns 0 when it
		// is absent, which leaves the height at 0.
		resourceId = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");

		if (resourceId > 0) {

			statusHeight = context.getResources().getDimensionPixelOffset(
					resourceId);
		}

		return statusHeight;
	}
	
	public static int getRealHeight(Context context){
		return getScreenHeight(context) - getStatusBarHeight(context);
	}


	/**
	 * dip转换px
	 *
	 * @param dipValue
	 * @return
	 */
	public static int dip2px(float dipValue) {
		// Uses the application instance's metrics, so no Context is needed but MyApplication must
		// exist; the float result is truncated, e.g. 10 dip at density 2.75 gives 27.5 and returns
		// 27.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
				MyApplication.getInstance().getResources().getDisplayMetrics());
	}
}
