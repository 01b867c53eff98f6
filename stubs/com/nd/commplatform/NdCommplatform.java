package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginStatus;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the 91 platform SDK (sign-in and billing services, not rebuilt here). Init answers
 * 0 when the app info carries an id and a key; sign-in, the pause page and the exit page complete
 * at once; payment answers unpaid unless a test's own call sets another code. The switch-account
 * listener is kept so a run can fire it as the platform's screen would.
 */
public class NdCommplatform {
	/** The code of an unpaid order. */
	public static final int PAY_UNPAID = -18003;

	private static NdCommplatform instance;

	private NdMiscCallbackListener.OnSwitchAccountListener switchAccountListener;
	private NdLoginStatus loginStatus = NdLoginStatus.NotLogin;
	private int loginCode = 0;
	private NdLoginStatus loginAs = NdLoginStatus.AccountLogin;
	private int payCode = PAY_UNPAID;
	private final String uin = String.valueOf(100000 + new Random().nextInt(900000));
	private String sessionId = "";

	public static synchronized NdCommplatform getInstance() {
		if (instance == null) {
			instance = new NdCommplatform();
		}
		return instance;
	}

	public void ndSetDebugMode(int mode) {
	}

	public void ndSetScreenOrientation(int orientation) {
	}

	public void ndInit(Context ctx, NdAppInfo appInfo, OnInitCompleteListener listener) {
		boolean hasKey = appInfo.getAppKey() != null && appInfo.getAppKey().length() > 0;
		listener.onComplete(appInfo.getAppId() > 0 && hasKey ? 0 : -1);
	}

	public void setOnSwitchAccountListener(NdMiscCallbackListener.OnSwitchAccountListener listener) {
		switchAccountListener = listener;
	}

	/** The platform's switch-account screen: hands its result to the kept listener. */
	public void switchAccount(int code) {
		if (switchAccountListener != null) {
			switchAccountListener.onSwitchAccount(code);
		}
	}

	public void ndLogin(Context ctx, NdMiscCallbackListener.OnLoginProcessListener listener) {
		ndLoginEx(ctx, listener);
	}

	public void ndLoginEx(Context ctx, NdMiscCallbackListener.OnLoginProcessListener listener) {
		if (loginCode == 0) {
			loginStatus = loginAs;
			sessionId = UUID.randomUUID().toString();
		}
		listener.finishLoginProcess(loginCode);
	}

	/** A test's own call: the code and status that sign-in completes with (0, account by default). */
	public void setLoginResult(int code, NdLoginStatus status) {
		loginCode = code;
		loginAs = status;
	}

	public void ndLogout(int flag, Context ctx) {
		loginStatus = NdLoginStatus.NotLogin;
		sessionId = "";
	}

	public NdLoginStatus ndGetLoginStatus() {
		return loginStatus;
	}

	public String getLoginUin() {
		return loginStatus == NdLoginStatus.NotLogin ? "" : uin;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void ndUniPayAsyn(NdBuyInfo buyInfo, Context ctx, NdMiscCallbackListener.OnPayProcessListener listener) {
		listener.finishPayProcess(payCode);
	}

	/** A test's own call: the code that payments answer with. */
	public void setPayCode(int code) {
		payCode = code;
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		listener.onComplete();
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		listener.onComplete();
	}
}
