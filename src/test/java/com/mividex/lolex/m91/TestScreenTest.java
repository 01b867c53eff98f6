/*
 * Checks that the test screens' buttons reach the platform and report through the log: login logs
 * the uin and session, the toolbar button shows the toolbar, pay logs the unpaid failure, and back
 * on the analytics screen logs the quit and finishes it.
 */
package com.mividex.lolex.m91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdLoginStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 13: the test screen's buttons and its back key. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

	String lastLog() {
		// The screens' callbacks log under an empty tag, so the last entry under it is the latest
		// callback result.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void buttonsReachTheirCallbacks() {
		NdCommplatform nd = NdCommplatform.getInstance();
		nd.setLoginResult(0, NdLoginStatus.AccountLogin);
		nd.setPayCode(NdCommplatform.PAY_UNPAID);
		TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
		// Resuming the screen must not log the line that opens the pause page.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity"))
			assertNotEquals("onResume open pause", item.msg);

		screen.findViewById(R.id.button_login).performClick();
		assertEquals("LoginCallBack(" + nd.getLoginUin() + "," + nd.getSessionId() + ")", lastLog());
		screen.findViewById(R.id.button_toolbar).performClick();
		assertTrue(((PlatFuncImpl) screen.platFunc).toolBar.isVisible());
		screen.findViewById(R.id.button_pay).performClick();
		// The unpaid default code gives fail with an empty second field.
		assertEquals("PayCallBack(fail,)", lastLog());
	}

	@Test
	public void backKeyQuits() {
		TDTestActivity screen = Robolectric.buildActivity(TDTestActivity.class).setup().get();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("QuitCallBack(true)", lastLog());
		assertTrue(screen.isFinishing());
	}
}
