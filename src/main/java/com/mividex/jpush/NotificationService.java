/*
 * Runs one alarm-scheduling request per start and then ends; a missing id or delay extra reads as
 * 0, and the title and message pass through as given.
 */
package com.mividex.jpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by JPushMainActivity.ScheduleNotification. Hands the STR_ extras to
 * NotificationAlarm.SetAlarm, then stops.
 */
public class NotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new NotificationAlarm().SetAlarm(this,
				intent.getIntExtra(JPushMainActivity.STR_NOTIID, 0),
				intent.getStringExtra(JPushMainActivity.STR_TITLE),
				intent.getStringExtra(JPushMainActivity.STR_MESSAGE),
				intent.getLongExtra(JPushMainActivity.STR_DELAYMILLS, 0));
		// Stopping by startId ends the service only if no later start has arrived since.
		stopSelf(startId);
		// The service is not restarted after being killed, so a lost request is not redelivered.
		return START_NOT_STICKY;
	}
}
