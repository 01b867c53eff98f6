package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.util.UUID;

/**
 * Replacement for TalkingData's game analytics, whose servers can't be had: the device id is made
 * once and kept on the device; init and each session are recorded in the log.
 */
public class TalkingDataGA {
	static final String TAG = "TalkingDataGA";
	private static long sessionStart;

	public static void init(Context ctx, String appId, String channel) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channel + " device=" + getDeviceId(ctx));
	}

	public static String getDeviceId(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences("tdga", Context.MODE_PRIVATE);
		String id = prefs.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("device_id", id).commit();
		}
		return id;
	}

	public static void onResume(Activity activity) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.i(TAG, "session start " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "session end " + activity.getClass().getSimpleName() + " after "
				+ (SystemClock.elapsedRealtime() - sessionStart) + " ms");
	}
}
