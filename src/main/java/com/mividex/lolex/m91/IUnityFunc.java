package com.mividex.lolex.m91;

/**
 * Entry points called from Unity. Callbacks use the object name stored by Init, so Init must come
 * first.
 */
public interface IUnityFunc {	
	// call in Unity3d (for callback and set the unity object name) 
	public void Init(String objName);
	
	// call in Unity3d
	public void Login();	
	
	// call in Unity3d	
	public void Pay(String payID,String productID, String productName,float nowPrice, float originPrice,int num, String zone);
	
	// call in Unity3d
	public void ShowToolBar(boolean isShow);
			
	// call in Unity3d
	public void Quit();
	
	
}
