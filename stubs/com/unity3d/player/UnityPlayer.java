package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player (an engine, not rebuilt here): UnitySendMessage logs, under the tag
 * "Unity", what the game object would receive.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String objName, String method, String message) {
		Log.i("Unity", objName + "." + method + "(" + message + ")");
	}
}
