package com.nd.commplatform.entry;

import android.content.Context;

/**
 * Stand-in for the 91 platform SDK's app info handed to init; init reads the id and
 * the key.
 */
public class NdAppInfo {
	private int appId;
	private String appKey;

	public void setCtx(Context ctx) {
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setNdVersionCheckStatus(int status) {
	}
}
