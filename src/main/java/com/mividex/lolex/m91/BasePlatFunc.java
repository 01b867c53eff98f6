package com.mividex.lolex.m91;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the platform bindings: the host activity, its callbacks and a loading indicator shown
 * on it.
 */
public abstract class BasePlatFunc {
	protected Activity mContent;
	protected IMainFunc mainFunc;
	ProgressDialog loading;

	protected void showLoading() {
		if (loading == null) {
			loading = new ProgressDialog(mContent);
			loading.setMessage("Loading...");
			loading.setCancelable(false);
		}
		loading.show();
	}

	protected void hideLoading() {
		if (loading != null) {
			loading.dismiss();
		}
	}
}
