/*
 * Main game activity that bridges Unity and the platform SDK. On create it opens FlashActivity for
 * a result and finishes if that returns RESULT_CANCELED. Unity calls such as Login, Pay and Quit
 * pack their arguments into a Bundle and post a Message to PlatHandler, which maps it back to a
 * HandlerType and calls the matching platFunc method. Platform results return through the
 * IMainFunc callbacks to the Unity object named in Init.
 */
package com.mividex.lolex.m91;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainActivity extends BaseUnityActivity implements IMainFunc, IUnityFunc {	
	
    // new Activity for sub sdk
	static Activity mContent;

	// call in Unity3d (for callback and set the unity object name)
	String objName;
	
    
	@Override
	public Activity GetActivity() {
		return mContent;
	}
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate creates platFunc in BaseUnityActivity, so it must run before PlatHandler
        // captures it below.
        super.onCreate(savedInstanceState);
                
    	mContent = this;
    	
    	// bind MainActivity to FlashActivity
    	FlashActivity.mainFunc = this;
    	
    	// create plat handler for platFunc
    	platHandler = new PlatHandler(platFunc);
    	
    	
    	// do sdk flash    	
    	doSDKFlash();
    	
    }
    
    
    boolean isInited ;
    void doSDKFlash(){
    	// jump to splash
    	Intent intent = new Intent(mContent,FlashActivity.class);
    	intent.putExtra("flashTime", 2000L);    	
    	// Request code 0; the outcome arrives in onActivityResult.
    	mContent.startActivityForResult(intent, 0);
    }
    
	
    private boolean isAppForeground = true;
    @Override
	protected void onStop() {
    	super.onStop();    	
    	// Records whether the app was still in front when this activity stopped, so onResume can
    	// tell a return from the background apart from other stop and resume cycles.
    	isAppForeground = isAppOnForeground();
    	Log.i("MainActiviy", "onStop isFore = " + isAppForeground);
	}
    
    @Override
	protected void onResume() {
    	super.onResume();	
    	// super.onResume has already called onSdkResume; onSdkPause is added only after a return
    	// from the background.
    	if(!isAppForeground){
    		Log.i("MainActivity", "onResume open pause");
    		platFunc.onSdkPause();
    	}
    	
    	isAppForeground = true;
	}

    
	/**
	 * Scans running processes for one named after the package with foreground importance. It
	 * returns false when the list is null or nothing matches, so a process named differently from
	 * the package is never counted.
	 */
	public boolean isAppOnForeground() {	
	    // Returns a list of application processes that are running on the device	
	    ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);	
	    String packageName = getApplicationContext().getPackageName();	
	    boolean rtn = false;	
	    List<RunningAppProcessInfo> appProcesses= activityManager.getRunningAppProcesses();	
	    if (appProcesses == null) return rtn;
	    
	    for (RunningAppProcessInfo appProcess : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (appProcess.processName.equals(packageName) && 
	            appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            rtn = true;
	            break;
	        }
	    }	
	    return rtn;
	}
	

	@Override
	public void LoginCallBack(String platID) {
		// objName stays null until Unity calls Init, so callbacks need Init to have run first.
		UnityPlayer.UnitySendMessage(objName,"LoginCallBack", platID);
	} // LoginCallBack

	
	@Override
	public void SwitchCallBack(String platID) {		
		// An account switch reuses Unity's LoginCallBack method, so Unity handles it like a fresh
		// login with the new platform id.
		UnityPlayer.UnitySendMessage(objName,"LoginCallBack",platID);
	} // SwitchCallBack
	
	
	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String productID) {		
		Log.i("", "Main PayCallBack pr = "+ pr.toString());
		
		// Unity receives the enum constant's name: success, fail, cancel or none.
		UnityPlayer.UnitySendMessage(objName,"PayCallBack",pr.toString());
				
	} // PayCallBack	

	@Override
	public void QuitCallBack(boolean isQuit) {
		// Nothing is sent when isQuit is false; a quit sends an empty string.
		if(isQuit)		
			UnityPlayer.UnitySendMessage(objName,"QuitCallBack","");
		
	} // QuitCallBack
	
	// ======== implements Unity interface ==========

	@Override
	public void Init(String objName) {
		this.objName = objName;
	}

	@Override
	public void Login() {
		// Each Unity request becomes a Message whose what is the HandlerType ordinal. PlatHandler
		// was created in onCreate, so it runs the request on that thread rather than on the
		// calling thread.
		Message msg = new Message();
		msg.what = HandlerType.LOGIN.ordinal();
		Bundle data = new Bundle();
		msg.setData(data);
		platHandler.sendMessage(msg);
	}

	@Override
	public void Pay(String payID,String productID, String productName,
			float nowPrice, float originPrice, int num, String zone) {
		Message msg = new Message();
		msg.what = HandlerType.PAY.ordinal();
		Bundle data = new Bundle();
		// These Bundle keys must match the ones read in the PAY case of handleMessage.
		data.putString("payID", payID);
		data.putString("productID", productID);
		data.putString("productName", productName);
		data.putFloat("nowPrice", nowPrice);
		data.putFloat("originPrice", originPrice);
		data.putInt("num", num);
		data.putString("zone", zone);
		msg.setData(data);
		platHandler.sendMessage(msg);
	}

	@Override
	public void ShowToolBar(boolean isShow) {
		Message msg = new Message();
		msg.what = HandlerType.TOOLBAR.ordinal();
		Bundle data = new Bundle();
		data.putBoolean("isShow", isShow);
		msg.setData(data);
		platHandler.sendMessage(msg);
	}
	
	/**
	 * Sent as INFO, which PlatHandler turns into doSdkRoleLogin.
	 */
	public void RoleLogin(String roleID, String roleName,String roleGrade, int zoneID, String zoneName) {
		Message msg = new Message();
		msg.what = HandlerType.INFO.ordinal();
		Bundle data = new Bundle();
		data.putString("roleID", roleID);
		data.putString("roleName", roleName);
		data.putString("roleGrade", roleGrade);
		data.putInt("zoneID", zoneID);
		data.putString("zoneName", zoneName);
		msg.setData(data);
		platHandler.sendMessage(msg);
	}
	
	public void Pause() {
		Message msg = new Message();
		msg.what = HandlerType.PAUSE.ordinal();
		msg.setData(new Bundle());
		platHandler.sendMessage(msg);
	}

	@Override
	public void Quit() {
		Message msg = new Message();
		msg.what = HandlerType.QUIT.ordinal();
		Bundle data = new Bundle();	
		msg.setData(data);
		platHandler.sendMessage(msg);		
	}
	
	// ===== Override Acvtivies Function =======
	@Override
	protected void onDestroy() {		
		Log.i("", "MainActivity Destory()");
		
		// release sdk when quit game
		if(platFunc != null){				
			platFunc.onSdkDestroy();
			// released here, so BaseUnityActivity.onDestroy does not release it again
			platFunc = null;
		}
		
		super.onDestroy();
		
	}
	
	/**
	 * Only RESULT_CANCELED is handled. Besides flagQuit, leaving the splash with back also
	 * delivers it, which finishes this activity.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {			
			// splash activity return a error code to quit game
			if(resultCode == RESULT_CANCELED)
				finish();
	}
	
	
	// ======== Handler & mothdo for Platfunct ===========	
	protected PlatHandler platHandler;
	
	/**
	 * Holds platFunc only through a weak reference. Messages are dispatched by HandlerType, and
	 * types with no case here, such as INVITE or ONCREATE, are ignored.
	 */
	static class PlatHandler extends Handler{
    	WeakReference<IPlatFunc> platFunc;		
    	
		public PlatHandler(IPlatFunc platFuncIns) {			
			platFunc = new WeakReference<IPlatFunc>(platFuncIns);
		}
		
		@Override
		public void handleMessage(Message msg) {
			IPlatFunc platFuncIns = platFunc.get();		
			
			HandlerType cbType = HandlerType.GetValue(msg.what);			
			Bundle data = msg.getData();
			switch (cbType) {
			case INIT:
				{
					boolean isContinueLogin = data.getBoolean("continueLogin");	
					platFuncIns.InitSDK(isContinueLogin);		
				}				
				break;
			case LOGIN:
				{					
					// Login from Unity always passes false for both the first-login and
					// force-login flags.
					platFuncIns.doSdkLogin(false, false);
				}				
				break;
			case TOOLBAR:
				{
					boolean isShow = data.getBoolean("isShow");					
					platFuncIns.doSdkShowToolBar(isShow);
				}				
				break;
			case PAY:
				{
					String payID = data.getString("payID");	
					String productID = data.getString("productID");	
					String productName = data.getString("productName");
					float nowPrice = data.getFloat("nowPrice");
					float originPrice = data.getFloat("originPrice");
					int num = data.getInt("num");
					String zone = data.getString("zone");
					
					platFuncIns.doSdkPay(payID,productID,  productName, nowPrice, originPrice, num, zone);
				}				
				break;
			case INFO:	{
					String info_roleID = data.getString("roleID");	
					String info_roleName = data.getString("roleName");	
					String info_roleGrade = data.getString("roleGrade");
					int info_zoneID = data.getInt("zoneID");
					String info_zoneName = data.getString("zoneName");
									
					platFuncIns.doSdkRoleLogin(info_roleID, info_roleName,info_roleGrade, info_zoneID, info_zoneName);
				}
				break;
			case PAUSE:
				platFuncIns.onSdkPause();
				break;
			case QUIT:
				// QUIT is handled by onSdkDestroy, not doSdkQuit.
				platFuncIns.onSdkDestroy();
				break;
			default:
				break;
			}
		}
		
	}; // class PlatHandler
	
	
}
