package com.mividex.lolex.m91;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mividex.jpush.JPushMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android would, and reads what Unity is sent.
 */
class Game {

	/** The manifest's launcher activity, created and resumed. */
	@SuppressWarnings("unchecked")
	static ActivityController<JPushMainActivity> launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mividex.lolex.m91");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (ActivityController<JPushMainActivity>) Robolectric.buildActivity(launcher, launch).setup();
	}

	/** Runs the splash that host started for result, and hands its result back. */
	static FlashActivity splash(Activity host) {
		ShadowActivity.IntentForResult start = shadowOf(host).getNextStartedActivityForResult();
		FlashActivity splash = Robolectric.buildActivity(FlashActivity.class, start.intent).setup().get();
		shadowOf(host).receiveResult(start.intent, shadowOf(splash).getResultCode(),
				shadowOf(splash).getResultIntent());
		return splash;
	}

	/** Every message Unity has been sent, once the queued calls have run. */
	static List<String> unity() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			sent.add(item.msg);
		}
		return sent;
	}
}
