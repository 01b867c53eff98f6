/*
 * Fullscreen splash screen, started for a result, that initialises the NdCommplatform SDK and
 * reports the outcome to its caller. onCreate shows the splash layout and calls init91SDK, which
 * reads the app id and key from resources and passes them to ndInit along with a completion
 * listener. Flag 0 leads to flagNormal, which marks PlatFuncImpl as initialised and returns
 * RESULT_OK. Any other flag returns RESULT_CANCELED, and both paths finish the activity.
 */
package com.mividex.lolex.m91;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;

public class FlashActivity extends Activity {
	Activity mContent;
	/**
	 * MainActivity sets this before it starts this activity; init91SDK hands its activity to the
	 * SDK as context, so it must be non-null by then.
	 */
	public static IMainFunc mainFunc; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mContent = this;
		setContentView(R.layout.plat_splash);
		
		init91SDK();
	}
	
	OnInitCompleteListener mOnInitCompleteListener ;
	
	private void init91SDK() {
		Log.i("com.mividex.lolex.m91 (Session Filter)", "init91SDK");
		boolean isDebugMode = getResources().getBoolean(R.bool.debugmode);
		if (isDebugMode) {
			NdCommplatform.getInstance().ndSetDebugMode(0);
		}
		NdCommplatform.getInstance().ndSetScreenOrientation(0);
		mOnInitCompleteListener = new OnInitCompleteListener() {
			@Override
			protected void onComplete(int ndFlag) {
				Log.i("MainActivity", "ndFlag = " + ndFlag);
				// Only flag 0 counts as success; every other value takes the quit path.
				switch (ndFlag) {
				case 0: { // init success
					Log.i("MainActivity", "Init\tEnd FLAG_NORMAL");
					flagNormal();
					break;
				}
				default:
					Log.e(this.getClass().getName(), "Need Update!");
					flagQuit();
					break;
				}
			}
		};

		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(mainFunc.GetActivity());
		int appid = mContent.getResources().getInteger(R.integer.appid);
		String appkey = mContent.getString(R.string.appkey);
		Log.i(this.getClass().getName(), "appid = " + appid + ", appkey = "
				+ appkey);
		appInfo.setAppId(appid);
		appInfo.setAppKey(appkey);

		appInfo.setNdVersionCheckStatus(0);

		NdCommplatform.getInstance().ndInit(mContent, appInfo,
				mOnInitCompleteListener);		
	}


	void flagNormal(){
		PlatFuncImpl.inited = true;
		Intent intent = new Intent(mContent, MainActivity.class);
		setResult(RESULT_OK, intent);
		mContent.finish();
	}
	
	void flagQuit(){
		Intent failIntent = new Intent(mContent, MainActivity.class);
		setResult(RESULT_CANCELED, failIntent);			
		mContent.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the completion listener when the splash closes.
		if(mOnInitCompleteListener!=null)
			mOnInitCompleteListener.destroy();
	}
}
