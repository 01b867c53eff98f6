/*
 * Adds TalkingData analytics to TestActivity in the same way. After super.onCreate it initialises
 * with the resource app id and channel, then sets an anonymous account from the device id. Resume
 * and pause are reported after the superclass handlers.
 */
package com.mividex.lolex.m91;

import android.os.Bundle;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class TDTestActivity extends TestActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* TalkingData部分 */
		String tkappID = getString(R.string.td_appid);
		String channel = getString(R.string.td_channel);
		// An empty channel resource is replaced by "0".
		if (channel.length() == 0) {
			channel = "0";
		}
		TalkingDataGA.init(this, tkappID, channel);
		SetAccount();
	}

	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}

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
