package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's host activity (an engine, not rebuilt here): a plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
