/*
 * Wraps Android SharedPreferences in static helpers that save and read strings, numbers, booleans
 * and arrays; most return the given default, or false for writes, when the Context is null. Calls
 * without a mode use the file named by PREFERENCE_NAME. Calls with an int mode go through
 * getPreferences(Context, int), which picks the user-info file, the language file or that same
 * default file. Calls with a name string use a language file named PREFERENCE_LANGUAGE plus that
 * name. Every write ends with commit(), so it is saved synchronously and its boolean result is
 * returned.
 */
package com.dalrevex.cash.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Preferences操作工具类
 */
public class PreferencesUtils {

	/**
	 * Preferences文件名称
	 */
	public static String PREFERENCE_NAME = "TrineaAndroidCommon";

	/**
	 * These names, like PREFERENCE_NAME above, are public and not final, so reassigning one moves
	 * every later read and write of that file to a different file.
	 */
	public static String PREFERENCE_LANGUAGE = "union_cash_language_preferences";
	public static String PREFERENCE_USER_NAME = "union_cash_user_info_preferences";

	/**
	 * Stores an array as a count under key plus one entry per element under key followed by its
	 * index, all in one commit. For key "k" and {"x","y"} it writes "k"=2, "k0"="x", "k1"="y".
	 * Entries from an earlier, longer array past the new length stay in the file, but
	 * getStringArray only reads up to the stored count.
	 */
	public static boolean putStringArray(Context context, String key, String[] array){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, array.length);
		for(int i=0; i<array.length; i++){
			editor.putString(key+i, array[i]);
		}
		return editor.commit();
	}

	/**
	 * 移除字符串
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean remove(Context context, String key){
		if (context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();

		// Any exception from remove is swallowed so commit still runs and reports the outcome.
		try {
			editor.remove(key);
		} catch (Exception e) {
		}
		return editor.commit();
	}

	/**
	 * The default is a new empty array, so callers get length 0 rather than null.
	 */
	public static String[] getStringArray(Context context, String key){
		return getStringArray(context, key, new String[]{});
	}

	/**
	 * Reads the count written by putStringArray, then each indexed entry, using "" for a missing
	 * element. A count of 0, whether absent or from saving an empty array, returns defaultArray,
	 * so an empty saved array reads back as the default.
	 */
	public static String[] getStringArray(Context context, String key, String[] defaultArray){
		if(context==null){
			return defaultArray;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		int size = settings.getInt(key, 0);
		if(size==0){
			return defaultArray;
		}
		String[] array = new String[size];
		for(int i=0; i<array.length; i++){
			array[i] = settings.getString(key+i, "");
		}
		return array;
	}
	
	/**
	 * Same layout as putStringArray with int entries: key holds the length and key+i holds element
	 * i.
	 */
	public static boolean putIntArray(Context context, String key, int[] array){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, array.length);
		for(int i=0; i<array.length; i++){
			editor.putInt(key+i, array[i]);
		}
		return editor.commit();
	}
	
	public static int[] getIntArray(Context context, String key){
		return getIntArray(context, key, new int[]{});
	}
	
	/**
	 * Missing elements read as 0; a stored count of 0 returns defaultArray.
	 */
	public static int[] getIntArray(Context context, String key, int[] defaultArray){
		if(context==null){
			return defaultArray;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		int size = settings.getInt(key, 0);
		if(size==0){
			return defaultArray;
		}
		int[] array = new int[size];
		for(int i=0; i<array.length; i++){
			array[i] = settings.getInt(key+i, 0);
		}
		return array;
	}


	/**
	 * 保存字符串
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putString(Context context, String key, String value){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * 保存字符串
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putLanguageString(Context context, String key, String value){
		if(context==null){
			return false;
		}
		// Mode 3 selects the PREFERENCE_LANGUAGE file, which the three-argument getLanguageString
		// reads.
		SharedPreferences.Editor editor = getPreferences(context,3).edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * 保存字符串集合，键名加上"STRING_"前缀
	 * @param context
	 * @param value1
	 * @param key
	 * @return
	 */
	public static boolean putLanguageMap(Context context,Map<String, String> value1, String key){
		if(context==null){
			return false;
		}
		// The file is PREFERENCE_LANGUAGE followed by key, so each key gets its own file; entries
		// already in it and not in the map are kept.
		SharedPreferences.Editor editor = getPreferences(context,key).edit();
		// 遍历每一个字段
		for (String name : value1.keySet()) {
			// Example: key "x" and map {"ok":"OK"} writes STRING_ok="OK" into file
			// union_cash_language_preferencesx, so readers must pass the prefixed key.
			editor.putString("STRING_"+name, value1.get(name));
		}
		return editor.commit();
	}

	/**
	 * 保存字符串
	 * @param context
	 * @param key
	 * @param value
	 * @param name
	 * @return
	 */
	public static boolean putLanguageString(Context context, String key, String value,String name){
		if(context==null){
			return false;
		}
		// Writes to the per-name language file, not the mode-3 one; getLanguageString with the
		// same name reads it back.
		SharedPreferences.Editor editor = getPreferences(context,name).edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * 获取字符串，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return String
	 */
	public static String getLanguageString(Context context, String key, String defaultValue, String name){
		if(context==null){
			return defaultValue;
		}
		return getPreferences(context, name).getString(key, defaultValue);
	}

	/**
	 * 获取字符串，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return String
	 */
	public static String getLanguageString(Context context, String key, String defaultValue){
		if(context==null){
			return defaultValue;
		}
		return getPreferences(context, 3).getString(key, defaultValue);
	}

	/**
	 * 获取字符串，如果没有返回null
	 * @param context
	 * @param key
	 * @return String
	 */
	public static String getString(Context context, String key){
		// A null default lets callers tell a missing key from a stored value.
		return getString(context, key, null);
	}
	
	/**
	 * 获取字符串，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return String
	 */
	public static String getString(Context context, String key, String defaultValue){
		if(context==null){
			return defaultValue;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}
	
	/**
	 * 保存整形值
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putInt(Context context, String key, int value){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		return editor.commit();
	}
	
	/**
	 * 获取整形值，默认值为-1
	 * @param context
	 * @param key
	 * @return int
	 */
	public static int getInt(Context context, String key){
		// -1 is returned both for a missing key and for a stored -1, so the two cannot be told
		// apart here.
		return getInt(context, key, -1);
	}
	
	/**
	 * 获取整形值，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return int
	 */
	public static int getInt(Context context, String key, int defaultValue){
		if(context==null){
			return defaultValue;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getInt(key, defaultValue);
	}
	
	/**
	 * 保存长整形值
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putLong(Context context, String key, long value){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		return editor.commit();
	}
	
	/**
	 * 获取长整形值，默认值为-1
	 * @param context
	 * @param key
	 * @return long
	 */
	public static long getLong(Context context, String key){
		return getLong(context, key, -1);
	}
	
	/**
	 * 获取长整形值，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return long
	 */
	public static long getLong(Context context, String key, long defaultValue){
		if(context==null){
			return defaultValue;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getLong(key, defaultValue);
	}
	
	/**
	 * 保存浮点值
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putFloat(Context context, String key, float value){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putFloat(key, value);
		return editor.commit();
	}
	
	/**
	 * 获取浮点值，默认值为-1
	 * @param context
	 * @param key
	 * @return float
	 */
	public static float getFloat(Context context, String key){
		return getFloat(context, key, -1f);
	}
	
	/**
	 * 获取浮点值，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return float
	 */
	public static float getFloat(Context context, String key, float defaultValue){
		if(context==null){
			return defaultValue;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getFloat(key, defaultValue);
	}
	
	/**
	 * 保存布尔值
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putBoolean(Context context, String key, boolean value){
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}
	
	/**
	 * 获取布尔值，默认值为false
	 * @param context
	 * @param key
	 * @return boolean
	 */
	public static boolean getBoolean(Context context, String key){
		return getBoolean(context, key, false);
	}
	
	/**
	 * 获取布尔值，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return boolean
	 */
	public static boolean getBoolean(Context context, String key, boolean defaultValue){
		if(context==null){
			return defaultValue;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}

	/**
	 * 保存布尔值
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putBoolean(Context context, int mode, String key, boolean value) {
		// A key that StringUtil.isEmpty rejects is refused before any file is opened, returning
		// false; the mode-less putBoolean has no such check.
		if (context == null || StringUtil.isEmpty(key)) {
			return false;
		}
		SharedPreferences.Editor editor = getPreferences(context, mode).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}


	/**
	 * 保存字符串
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putString(Context context,int mode, String key, String value) {
		if (context == null || StringUtil.isEmpty(key)) {
			return false;
		}
		SharedPreferences.Editor editor = getPreferences(context, mode).edit();
		editor.putString(key, value);
		return editor.commit();
	}
	/**
	 * 获取布尔值，如果没有返回默认值defaultValue
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return boolean
	 */
	public static boolean getBoolean(Context context,int mode, String key, boolean defaultValue) {
		if(context==null){
			return defaultValue;
		}
		return getPreferences(context, mode).getBoolean(key, defaultValue);
	}

	public static int getInt(Context context, int mode, String key, int defaultValue) {
		if(context==null){
			return defaultValue;
		}
		return getPreferences(context, mode).getInt(key, defaultValue);
	}

	public static boolean putInt(Context context, int mode, String key, int value) {
		if(context==null){
			return false;
		}
		SharedPreferences.Editor editor = getPreferences(context, mode).edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static String getString(Context context, int mode, String key, String defaultValue) {
		if(context==null){
			return defaultValue;
		}
		return getPreferences(context, mode).getString(key, defaultValue);
	}

	/**
	 * Removes every entry of the file chosen by mode; any mode other than 2 or 3 wipes the default
	 * file that all mode-less methods share. The Context must be non-null, as it goes straight to
	 * getPreferences.
	 */
	public static boolean clean(Context context, int mode) {
		SharedPreferences.Editor editor = getPreferences(context, mode).edit();
		try {
			editor.clear();
		} catch (Exception e) {
		}
		return editor.commit();
	}

	/**
	 * 移除所有保存对象
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean clean(Context context, String key) {

		// Clears the per-name language file PREFERENCE_LANGUAGE plus key, the one putLanguageMap
		// fills.
		SharedPreferences.Editor editor = getPreferences(context, key).edit();

		try {
			editor.clear();

		} catch (Exception e) {
		}

		return editor.commit();
	}

	/**
	 * 根据字符串获取配置信息
	 * @param context
	 * @param name
	 * @return
	 */
	public static SharedPreferences getPreferences(Context context, String name) {
		// The name is appended with no separator, e.g. "x" gives union_cash_language_preferencesx.
		return context.getSharedPreferences(PREFERENCE_LANGUAGE + name,
				Context.MODE_PRIVATE);
	}


	/**
	 * 获取配置信息：2为用户信息，3为语言，其它为默认
	 * @param context
	 * @param mode
	 * @return
	 */
	public static SharedPreferences getPreferences(Context context, int mode) {
		// Mode 2 is the user-info file and 3 the language file; any other value, including 0 or
		// negative, falls back to PREFERENCE_NAME, so mode 1 and the mode-less methods share data.
		if (mode == 2) {
			return context.getSharedPreferences(PREFERENCE_USER_NAME, Context.MODE_PRIVATE);
		} else if (mode == 3) {
			return context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE);
		} else {
			return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		}
	}

}
