package com.nd.commplatform;

/**
 * Stand-in for the 91 platform SDK's callbacks of sign-in, payment and account switch.
 */
public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}

	public interface OnSwitchAccountListener {
		void onSwitchAccount(int code);
	}
}
