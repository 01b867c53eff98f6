/*
 * Main activity that, after its base activity's setup, turns on JPush logging and initialises
 * JPush. It then offers two calls: ScheduleNotification hands delay, id, title and text to
 * NotificationService as intent extras, and QueryRegistrationID returns JPush's registration id.
 * The extra key constants are shared with NotificationAlarm.
 */
package com.mividex.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.mividex.lolex.m91.TDMainActivity;

public class JPushMainActivity extends TDMainActivity {
	static public String STR_NOTIID = "noti_id";
	static public String STR_TITLE = "title";
	static public String STR_MESSAGE = "message";
	static public String STR_DELAYMILLS = "delay_mills";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
		JPushInterface.init(this);     		// 初始化 JPush
	}
	
	
	/**
	 * delayMills and notiID arrive as decimal strings; a non-numeric or out-of-range value throws
	 * NumberFormatException before the service is started.
	 */
	public void ScheduleNotification(String delayMills,String notiID,String title,String message){
	    Intent pushIntent = new Intent(this, NotificationService.class);
	    pushIntent.putExtra(STR_DELAYMILLS, Long.parseLong(delayMills));
	    pushIntent.putExtra(STR_NOTIID, Integer.parseInt(notiID));
	    pushIntent.putExtra(STR_TITLE, title);
	    pushIntent.putExtra(STR_MESSAGE, message);	   
	    startService(pushIntent);  		
	}
	
	public String QueryRegistrationID(){
		Log.i("lolex", "RegistrationID = " + JPushInterface.getRegistrationID(this));
		return JPushInterface.getRegistrationID(this);
	}
	

}
