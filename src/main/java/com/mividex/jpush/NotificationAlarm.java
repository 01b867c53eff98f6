/*
 * Schedules, cancels and shows a local notification through AlarmManager. SetAlarm packs id, title
 * and message into a broadcast with the START_ALARM action and schedules it. When it fires,
 * onReceive reads the same extras, keyed by JPushMainActivity's constants, and posts the
 * notification through Noti while a partial wake lock keeps the CPU running. CancelAlarm removes
 * the scheduled broadcast.
 */
package com.mividex.jpush;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.mividex.lolex.m91.R;

public class NotificationAlarm extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {	
		// Broadcasts with any other action are ignored.
		if ("com.mividex.jpush.START_ALARM".equals(intent.getAction())){						
			Log.i("SetAlarm", "onReceive   " + intent.getAction());
			//唤醒CPU，直到Noti发送出来
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);  
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
			wl.acquire();			
			// A missing id extra falls back to 0; posting with an id that is already showing
			// replaces that notification.
			int id = intent.getIntExtra(JPushMainActivity.STR_NOTIID, 0);
			String title = intent.getStringExtra(JPushMainActivity.STR_TITLE);
			String message = intent.getStringExtra(JPushMainActivity.STR_MESSAGE);
			Noti(context,id,title,message);	
			wl.release();
		}		
	}
	
	
	
	/**
	 * requestCode only becomes the notification id extra. The PendingIntent always uses request
	 * code 10 with FLAG_UPDATE_CURRENT, so each call reuses one PendingIntent, overwrites its
	 * extras and replaces any alarm still pending. For example, a delayMills of 60000 fires about
	 * a minute later by wall-clock time and wakes the device.
	 */
	public void SetAlarm(Context context,int requestCode,String title,String message, long delayMills){
		Log.i("SetAlarm", "SetAlarm start" );
		 AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		 Intent intent=new Intent("com.mividex.jpush.START_ALARM");
		 intent.putExtra(JPushMainActivity.STR_NOTIID, requestCode);
		 intent.putExtra(JPushMainActivity.STR_TITLE, title);
		 intent.putExtra(JPushMainActivity.STR_MESSAGE, message);
		 PendingIntent pi = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);		 
		 //set the alarm to fire after delayMills
		 am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMills, pi);
	}
	
	public void CancelAlarm(Context context) {       
        // 和启动时候相同的 PendingIntent 用于取消报警设置      
        Intent intent = new Intent("com.mividex.jpush.START_ALARM");
        // This matches the intent from SetAlarm by action and request code 10, since extras do not
        // count when intents are compared; that match is what lets alarmManager.cancel find the
        // pending alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context,10, intent,PendingIntent.FLAG_CANCEL_CURRENT);      
        // AlarmManager 对象
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);      
        alarmManager.cancel(sender);      
    }   
	
	
	
	private void Noti(Context context,int id,String title,String message){ 
	    Log.i("Noti", "id:" + id + "  message:" + message);
	    
	    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		int notificationIcon = R.drawable.ic_launcher;           // 通知图标
	    CharSequence notificationTitle = title; // 通知标题
	    long when = System.currentTimeMillis();         // 通知时间
		Notification notification = new Notification(notificationIcon, notificationTitle, when);
		
		// DEFAULT_ALL uses the system sound, vibration and lights; FLAG_AUTO_CANCEL removes the
		// notification once it is tapped.
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
	
		// 点击该通知后要跳转的Activity
		Intent notificationIntent = new Intent(context.getApplicationContext(),JPushMainActivity .class);
	    // Tapping the notification opens JPushMainActivity.
	    PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, notificationIntent,0);
	    notification.setLatestEventInfo(context.getApplicationContext(), title, message, contentIntent);	    		
		if(null!=notification){
			 Log.e("notifacation", "notifacation is ok");
		}

	    mNotificationManager.notify(id, notification);	    
	}
	

	
}
