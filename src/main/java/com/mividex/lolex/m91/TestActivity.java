/*
 * Test harness that implements IMainFunc for PlatFuncImpl. onCreate builds the platform object,
 * registers itself on FlashActivity, wires three buttons to login, toolbar and a fixed test
 * payment, and starts FlashActivity for a result with a 2000 ms flashTime. onStop records whether
 * the process is still in the foreground, and onResume shows the SDK pause page when returning
 * from the background. The back key starts the SDK exit flow. Callbacks only log, except
 * QuitCallBack, which can finish the activity.
 */
package com.mividex.lolex.m91;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;

public class TestActivity extends Activity implements IMainFunc {

	/**
	 * Becomes false only when onStop finds the process no longer in the foreground.
	 */
	boolean isAppForeground = true;
	IPlatFunc platFunc;
	boolean quit = false;
	/**
	 * Static, so GetActivity returns the most recently created instance.
	 */
	static Activity mContent;

	public Activity GetActivity() {
		return mContent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (quit)
			finish();
		setContentView(R.layout.activity_main);
		Log.i("MainActivity", "onCreate");
		// Must be set before PlatFuncImpl is built, because its init reads the activity through
		// GetActivity.
		mContent = this;
		FlashActivity.mainFunc = this;
		platFunc = new PlatFuncImpl(this);
		platFunc.InitSDK(false);
		// InitSDK is empty in PlatFuncImpl, so this call is what registers the switch-account
		// listener before the flash screen.
		platFunc.onSdkCreate();
		InitBtn();
		doSDKFlash();
	}

	void doSDKFlash() {
		Intent intent = new Intent(mContent, FlashActivity.class);
		intent.putExtra("flashTime", 2000L);
		mContent.startActivityForResult(intent, 0);
	}

	protected void onPause() {
		super.onPause();
	};

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("MainActivity", "onStop");
		// If the process is still in the foreground at stop, for example because another screen of
		// this app is on top, the next resume shows no pause page.
		isAppForeground = isAppOnForeground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("MainActivity", "onResume");
		// After QuitCallBack(true) sets quit, resume skips the pause-page check.
		if (!quit) {
			// 从后台切回前台时显示暂停页
			if (!isAppForeground) {
				Log.i("MainActivity", "onResume open pause");
				platFunc.onSdkPause();
			}
			isAppForeground = true;
		}
	}

	/**
	 * Scans the running processes for one named like this package with IMPORTANCE_FOREGROUND. A
	 * null list gives false.
	 */
	public boolean isAppOnForeground() {
		boolean bRet = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					bRet = true;
					break;
				}
			}
		}
		return bRet;
	}

	@Override
	protected void onDestroy() {
		Log.i("1", "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("1", "KEYCODE_BACK");
			// The activity finishes only when the SDK exit completes and calls QuitCallBack(true).
			platFunc.onSdkDestroy();
		}
		return false;
	}

	void InitBtn() {
		Button loginBtn = findViewById(R.id.button_login);
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platFunc.doSdkLogin(false, false);
			}
		});
		Button toolBtn = findViewById(R.id.button_toolbar);
		toolBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platFunc.doSdkShowToolBar(true);
			}
		});
		Button payBtn = findViewById(R.id.button_pay);
		payBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fixed test order: serial, product id and name, a now and original price of 0.01,
				// count 1, and "zone1" as the pass-through text.
				platFunc.doSdkPay("123546978", "306", "306product", 0.01f,
						0.01f, 1, "zone1");
			}
		});
	}

	@Override
	public void QuitCallBack(boolean isQuit) {
		Log.e("", "QuitCallBack(" + isQuit + ")");
		// Stores the flag so onResume stops opening the pause page.
		quit = isQuit;
		if (quit)
			finish();
	}

	@Override
	public void LoginCallBack(String platID) {
		Log.e("", "LoginCallBack(" + platID + ")");
	}

	@Override
	public void SwitchCallBack(String platID) {
		Log.e("", "SwitchCallBack(" + platID + ")");
	}

	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String message) {
		Log.e("", "PayCallBack(" + pr.toString() + "," + message + ")");
	}
}
