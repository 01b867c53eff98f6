/*
 * Callbacks from the platform layer to the main game activity, which MainActivity implements to
 * relay results into Unity.
 */
package com.mividex.lolex.m91;

import android.app.Activity;

public interface IMainFunc {
	// new Activity for sub sdk
	public Activity GetActivity();

	public void LoginCallBack(String platID);

	public void SwitchCallBack(String platID);

	// callback  
	public void PayCallBack(IPlatFunc.PayResult pr, String productID);
	
	// callback
	public void QuitCallBack(boolean isQuit);
			
}
