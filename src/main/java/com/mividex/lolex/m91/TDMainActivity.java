/*
 * Adds TalkingData analytics to MainActivity. onCreate initialises it with the app id and channel
 * from resources, then registers an anonymous account keyed by the device id. onResume and onPause
 * forward to TalkingDataGA after the superclass runs.
 */
package com.mividex.lolex.m91;

import android.os.Bundle;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class TDMainActivity extends MainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* TalkingData部分 */
		String tkappID = getString(R.string.td_appid);
		String channel = getString(R.string.td_channel);
		// An empty channel resource falls back to "0".
		if (channel.length() == 0) {
			channel = "0";
		}
		TalkingDataGA.init(this, tkappID, channel);
		SetAccount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
	}

	void SetAccount() {
		TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA
				.getDeviceId(this));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		Log.i("SetAccount", "Set End");
	}
}
