package com.nd.commplatform;

import android.content.Context;

/**
 * Stand-in for the 91 platform SDK's callbacks of its pause and exit pages.
 */
public class NdPageCallbackListener {
	public abstract static class OnPauseCompleteListener {
		public OnPauseCompleteListener(Context ctx) {
		}

		public abstract void onComplete();
	}

	public abstract static class OnExitCompleteListener {
		public OnExitCompleteListener(Context ctx) {
		}

		public abstract void onComplete();
	}
}
