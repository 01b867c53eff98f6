/*
 * Unity player activity that owns the platform function object. onCreate builds a PlatFuncImpl for
 * this activity and calls its onSdkCreate. onResume and onDestroy forward to onSdkResume and
 * onSdkDestroy while platFunc is non-null. HandlerType names the message kinds that subclasses
 * route to platFunc.
 */
package com.mividex.lolex.m91;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class BaseUnityActivity extends UnityPlayerActivity {
	
	// platform fuction implementation
	protected IPlatFunc platFunc;
	
	// enum of handler type
	enum HandlerType{
		INIT,	   	// 导出函数
		LOGIN,		// 导出函数
		TOOLBAR,	// 导出函数
		PAY,		// 导出函数		
		INVITE,		// 没对应的导出函数
		GRADE,		// 没对应的导出函数
		BLOG,		// 没对应的导出函数
		SHARE,		// 没对应的导出函数
		MANAGER,	// 没对应的导出函数
		INFO,		// 导出函数
		WHOPLAY,	// 没对应的导出函数
		BIND,		// 没对应的导出函数		
		LOGOUT,		// 没对应的导出函数		
		PAUSE,		// 导出函数
		QUIT,		// 导出函数
		ONPAUSE,
		ONDESTROY,
		ONRESUME,
		ONCREATE,
		;
		
		/**
		 * Maps a Message.what value back to its constant by ordinal, the inverse of ordinal(); a
		 * value outside 0 to 18 throws ArrayIndexOutOfBoundsException.
		 */
		public static HandlerType GetValue(int i){ 
			return HandlerType.values()[i]; 
		} 		
	} // enum HandlerType
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platFunc = new PlatFuncImpl(this);
		
		platFunc.onSdkCreate();
		
	}

	
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();	
		
		if(platFunc != null){
			platFunc.onSdkResume();
		}
				
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(platFunc != null){
			platFunc.onSdkDestroy();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}


}
