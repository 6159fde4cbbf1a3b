/*
 * Static wrappers over one private SharedPreferences file named config, obtained once when the
 * class initialises. Each save method builds an editor, writes one value and commits
 * synchronously, returning whether the write reached storage. remove uses apply instead, so it
 * returns nothing and writes in the background. The getters return the supplied default when the
 * key is absent.
 */
package cn.com.brirerel.party.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.brirerel.party.NewPartyApplication;

import java.util.Set;

public class SPHelper {

	public static final String CONFIG = "config";
	public static final String READMARK = "read_mark_flag";
	public static final String READMARKJSON = "read_mark_json";
	public static final String FONT_SIZE = "fontSize";
	public static final String SCREEN_BRIGHTNESS = "screen_brightness";

	/**
	 * Both fields are set during class initialisation, so NewPartyApplication.getContext() must
	 * already return a usable Context the first time any SPHelper member is touched.
	 */
	private static Context context = NewPartyApplication.getContext();
	private static SharedPreferences sp = context.getSharedPreferences(CONFIG,
			Context.MODE_PRIVATE);

	public static boolean saveInt(String key, int value) {
		Editor editor = sp.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static boolean saveBoolean(String key, Boolean value) {
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean saveString(String key, String value) {
		Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public static boolean savefloat(String key, float value) {
		Editor editor = sp.edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	public static boolean saveLong(String key, Long value) {
		Editor editor = sp.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	public static boolean saveStringSet(String key, Set<String> values) {
		// Looks the file up again by name instead of using sp; within a process
		// getSharedPreferences returns the same instance for the same name, so the set lands in
		// the same store.
		Editor editor = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE).edit();
		editor.putStringSet(key, values);
		return editor.commit();
	}

	public static int getInt(String key, int value) {
		return sp.getInt(key, value);
	}

	public static boolean getBoolean(String key, Boolean value) {
		return sp.getBoolean(key, value);
	}

	public static String getString(String key, String value) {
		return sp.getString(key, value);
	}

	public static float getfloat(String key, float value) {
		return sp.getFloat(key, value);
	}

	/**
	 * The boxed Long default is unboxed before the call, so a null default throws
	 * NullPointerException; saveLong, saveBoolean and getBoolean behave the same with a null
	 * argument.
	 */
	public static Long getLong(String key, Long value) {
		return sp.getLong(key, value);
	}

	public static Set<String> getStringSet(String key, Set<String> value) {
		return sp.getStringSet(key, value);
	}

	public static void remove(String key) {
		Editor editor = sp.edit();
		editor.remove(key);
		editor.apply();
	}
}
