package com.nd.commplatform.entry;

/**
 * Stand-in for the 91 platform SDK's sign-in states.
 */
public enum NdLoginStatus {
	NotLogin, GuestLogin, AccountLogin
}
