package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Replacement for TalkingData's account, whose servers can't be had: the current account and its
 * type are kept and recorded in the log.
 */
public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS
	}

	private static TDGAAccount current;
	private final String accountId;
	private AccountType accountType;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		if (current == null || !current.accountId.equals(accountId)) {
			current = new TDGAAccount(accountId);
		}
		return current;
	}

	public void setAccountType(AccountType type) {
		accountType = type;
		Log.i(TalkingDataGA.TAG, "account " + accountId + " type " + accountType);
	}
}
