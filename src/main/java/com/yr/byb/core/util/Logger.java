package com.yr.byb.core.util;

import android.util.Log;

/**
 * Log facade whose methods all do nothing while isDevelop is false.
 */
public class Logger {
	private static final String SEPERATE = "+++++++++";
	private static String CORE_TAG = "Byb_LogManager";
	/**
	 * Defaults to true, so logging is on until setDevelop(false) is called.
	 */
	private static boolean isDevelop = true;

	public static int d(String tag, String msg,
			Throwable throwable) {
		if (isDevelop)
			return Log.d(tag, msg, throwable);
		else
			return 0;
	}

	public static void d(Exception exception) {
		if (isDevelop) {
			Log.d(CORE_TAG, SEPERATE
					+ exception.getClass().getSimpleName() + SEPERATE,
					exception);
		}
	}

	public static void d(String msg) {
		if (isDevelop)
			Log.d(CORE_TAG, msg);
	}

	public static void d(String msg, Exception exception) {
		// Here msg is used as the log tag and the message is the exception class name between
		// separators.
		if (isDevelop) {
			Log.d(msg, SEPERATE + exception.getClass().getSimpleName()
					+ SEPERATE, exception);
		}
	}

	public static void d(String tag, String msg) {
		if (isDevelop)
			Log.d(tag, msg);
	}

	public static void e(Exception exception) {
		if (isDevelop) {
			Log.e(CORE_TAG, SEPERATE
					+ exception.getClass().getSimpleName() + SEPERATE,
					exception);
		}
	}

	public static void e(String msg) {
		if (isDevelop)
			Log.e(CORE_TAG, msg);
	}

	public static void e(String msg, Exception exception) {
		if (isDevelop) {
			Log.e(msg, SEPERATE + exception.getClass().getSimpleName()
					+ SEPERATE, exception);
		}
	}

	public static void e(String tag, String msg) {
		if (isDevelop)
			Log.e(tag, msg);
	}

	public static void i(String msg) {
		if (isDevelop)
			Log.i(CORE_TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isDevelop)
			Log.i(tag, msg);
	}

	public static boolean isDevelopMode() {
		return isDevelop;
	}

	public static void setDevelop(boolean flag) {
		isDevelop = flag;
	}

	public static void v(String msg) {
		if (isDevelop)
			Log.v(CORE_TAG, msg);
	}

	public static void v(String tag, String msg) {
		if (isDevelop)
			Log.v(tag, msg);
	}

	public static void w(String msg) {
		if (isDevelop)
			Log.w(CORE_TAG, msg);
	}

	public static void w(String tag, String msg) {
		if (isDevelop)
			Log.w(tag, msg);
	}

	/**
	 * Changes the tag for every later single-argument call process-wide.
	 */
	public static void setCoreTag(String coreTag) {
		CORE_TAG = coreTag;
	}
}
