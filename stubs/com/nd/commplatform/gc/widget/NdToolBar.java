package com.nd.commplatform.gc.widget;

import android.content.Context;

/**
 * Stand-in for the 91 platform SDK's floating toolbar: it keeps whether it is shown.
 */
public class NdToolBar {
	private boolean visible;

	public static NdToolBar create(Context ctx, int place) {
		return new NdToolBar();
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}
}
