/*
 * Drives local notifications end to end: the game's ScheduleNotification starts
 * NotificationService, the test runs that service by hand, and the alarm it sets is fired to post
 * the notification. It also checks cancel, an unknown broadcast action, non-numeric input and a
 * registration id that survives a second launch.
 */
package com.mividex.lolex.m91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mividex.jpush.JPushMainActivity;
import com.mividex.jpush.NotificationAlarm;
import com.mividex.jpush.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Jobs 10 to 12: local notifications through the alarm, and the JPush registration id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/**
	 * Shadows of the real system services, which the tests read to see scheduled alarms and posted
	 * notifications.
	 */
	Application app = RuntimeEnvironment.getApplication();
	ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** Runs the services started so far, as Android would. */
	void runStartedServices() {
		Intent started;
		// Robolectric records service starts without running them, so each queued intent is
		// drained and handed to a fresh service with flags 0 and startId 1.
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
		}
	}

	@Test
	public void scheduledNotificationIsPostedAndOpensGame() throws Exception {
		JPushMainActivity game = Game.launch().get();
		// Two requests with the same delay, ids 7 then 8; only one alarm remains afterwards, so
		// the second replaces the first.
		game.ScheduleNotification("60000", "7", "old", "replaced");
		game.ScheduleNotification("60000", "8", "Energy", "full");
		runStartedServices();

		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The delay is measured from now, after scheduling took some time, so the window allows up
		// to a second below 60000.
		long delay = alarm.triggerAtTime - System.currentTimeMillis();
		assertTrue(delay > 59000 && delay <= 60000);
		// Firing the operation sends the broadcast; idling the main looper lets the receiver post
		// before the checks run.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		// Id 7 is never posted because its alarm was replaced.
		assertNull(notes.getNotification(7));
		Notification posted = notes.getNotification(8);
		assertEquals("Energy", shadowOf(posted).getContentTitle());
		assertEquals("full", shadowOf(posted).getContentText());
		assertEquals(JPushMainActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void cancelRemovesPendingAlarm() {
		new NotificationAlarm().SetAlarm(app, 3, "t", "m", 1000);
		new NotificationAlarm().CancelAlarm(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void otherActionPostsNothing() {
		new NotificationAlarm().onReceive(app, new Intent("com.mividex.jpush.OTHER"));
		assertEquals(0, notes.size());
	}

	@Test
	public void nonNumericInputThrowsBeforeServiceStarts() throws Exception {
		JPushMainActivity game = Game.launch().get();
		// One bad delay and one bad id; each must throw NumberFormatException.
		String[][] inputs = { { "soon", "1" }, { "1000", "one" } };
		for (String[] in : inputs) {
			try {
				game.ScheduleNotification(in[0], in[1], "t", "m");
				fail();
			} catch (NumberFormatException expected) {
			}
		}
		// No service start was recorded, so parsing fails before the service is started.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void registrationIdIsKeptAfterInit() throws Exception {
		String id = Game.launch().get().QueryRegistrationID();
		assertFalse(id.isEmpty());
		// A second launch runs init again, which keeps the stored id rather than making a new one.
		assertEquals(id, Game.launch().get().QueryRegistrationID());
	}
}
