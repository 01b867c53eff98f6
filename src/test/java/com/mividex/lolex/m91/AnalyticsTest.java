/*
 * Checks that both the launched game and the analytics test screen log the TalkingDataGA init, the
 * anonymous account and the session start in that order, and log a session end once paused.
 */
package com.mividex.lolex.m91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 9: TalkingData in TDMainActivity (through the launcher) and TDTestActivity. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void initAccountAndSessionAreRecorded() throws Exception {
		checkRecorded(Game.launch());
		// Clears the first screen's entries so the second check reads its own log from index 0.
		ShadowLog.clear();
		checkRecorded(Robolectric.buildActivity(TDTestActivity.class).setup());
	}

	void checkRecorded(ActivityController<? extends Activity> screen) {
		Activity activity = screen.get();
		// Read before pausing; getDeviceId stores the id on its first call, so it matches the id
		// that init logged.
		String device = TalkingDataGA.getDeviceId(activity);
		screen.pause();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TalkingDataGA");
		// an empty td_channel goes in as "0"
		assertEquals("init appId=local-td-appid channel=0 device=" + device, logs.get(0).msg);
		assertEquals("account " + device + " type ANONYMOUS", logs.get(1).msg);
		assertEquals("session start " + activity.getClass().getSimpleName(), logs.get(2).msg);
		// Only the prefix is compared, since the end entry carries the elapsed milliseconds.
		assertTrue(logs.get(3).msg.startsWith("session end " + activity.getClass().getSimpleName()));
	}
}
