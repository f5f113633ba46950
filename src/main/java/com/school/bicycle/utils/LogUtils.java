/*
 * Thin static wrappers that pass tag and message straight to android.util.Log at the matching
 * level.
 */
package com.school.bicycle.utils;

import android.util.Log;

public class LogUtils {

	private static final boolean isRelase = false;

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

}
