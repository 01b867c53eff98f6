package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Replacement for JPush, whose servers can't be had: init registers this device once, keeping its
 * registration id on the device; before that the id is empty.
 */
public class JPushInterface {
	private static boolean debugMode;

	public static void setDebugMode(boolean enable) {
		debugMode = enable;
	}

	public static void init(Context ctx) {
		SharedPreferences prefs = prefs(ctx);
		if (!prefs.contains("registration_id")) {
			prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).commit();
		}
		if (debugMode) {
			Log.d("JPush", "registered " + getRegistrationID(ctx));
		}
	}

	public static String getRegistrationID(Context ctx) {
		return prefs(ctx).getString("registration_id", "");
	}

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("jpush", Context.MODE_PRIVATE);
	}
}
