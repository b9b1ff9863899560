/*
 * Turns a resource name into its generated id at runtime by calling Resources.getIdentifier with a
 * fixed resource type and the app's own package name. Every method returns 0 when no resource of
 * that name and type exists, so callers must check for 0 before using the id.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.content.res.Resources;

public class GetResourcesUtils {

	/**
	 * 通过资源文件的名字获取对应的ID
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public static int getId(Context context, String id) {
		Resources resources = context.getResources();
		return resources.getIdentifier(id, "id", context.getPackageName());
	}

	public static int getStringId(Context context,String id){
		Resources resources=context.getResources(); 
		return resources.getIdentifier(id, "string", context.getPackageName());
	}

	public static int getDrawableId(Context context, String id){
		// -1 is returned only if getIdentifier throws; a name that simply does not exist yields 0,
		// as in the other methods.
		int drawableId = -1;
		try {
			drawableId = context.getResources().getIdentifier(id, "drawable",
					context.getPackageName());
		}catch (Exception e){

		}

		return drawableId;
	}

	public static int getLayoutId(Context context, String id){
		return context.getResources().getIdentifier(id, "layout",
				context.getPackageName());
	}

	public static int getStyleId(Context context, String id){
		return context.getResources().getIdentifier(id, "style",
				context.getPackageName());
	}

	public static int getColorId(Context context, String id){
		return context.getResources().getIdentifier(id, "color",
				context.getPackageName());
	}

	public static int getDimenId(Context context, String id){
		return context.getResources().getIdentifier(id, "dimen",
				context.getPackageName());
	}

	public static int getAnimId(Context context, String id){
		return context.getResources().getIdentifier(id, "anim",
				context.getPackageName());
	}

	public static int getMenuId(Context context, String id){
		return context.getResources().getIdentifier(id, "menu",
				context.getPackageName());
	}
}
