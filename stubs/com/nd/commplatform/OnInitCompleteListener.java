package com.nd.commplatform;

/**
 * Stand-in for the 91 platform SDK's init callback.
 */
public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int ndFlag);

	public void destroy() {
	}
}
