/*
 * Exercises each call Unity makes on the game activity and reads the answers from the Unity-tagged
 * log. Setup resets the shared platform's login and pay results, launches the game, completes the
 * splash and calls Init with Platform, so every expected message starts with Platform.
 */
package com.mividex.lolex.m91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mividex.jpush.JPushMainActivity;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdLoginStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Jobs 2 to 8: Unity's calls on MainActivity, answered through UnitySendMessage. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
	/**
	 * One shared platform instance outlives each test, so start resets its login and pay results.
	 */
	NdCommplatform nd = NdCommplatform.getInstance();
	ActivityController<JPushMainActivity> launched;
	JPushMainActivity game;

	@Before
	public void start() throws Exception {
		nd.setLoginResult(0, NdLoginStatus.AccountLogin);
		nd.setPayCode(NdCommplatform.PAY_UNPAID);
		launched = Game.launch();
		game = launched.get();
		// The splash runs before Init so the SDK is already inited when Unity's calls arrive.
		Game.splash(game);
		game.Init("Platform");
	}

	String lastUnity() {
		List<String> sent = Game.unity();
		// Returns null when nothing was sent, which roleLoginSendsNothing relies on.
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	@Test
	public void loginSendsUinAndSession() {
		game.Login();
		String sent = lastUnity();
		assertEquals("Platform.LoginCallBack(" + nd.getLoginUin() + "," + nd.getSessionId() + ")", sent);
	}

	@Test
	public void loginOutcomesOtherThanAccountToastAndSendEmpty() {
		// A guest sign-in and codes -12, -31 and -7 each send an empty LoginCallBack and show
		// their own toast; for -7 the toast carries the code.
		Object[][] outcomes = { { 0, NdLoginStatus.GuestLogin, "游客登录成功" }, { -12, null, "取消账号登录" },
				{ -31, null, "游客转正成功" }, { -7, null, "登录失败，错误代码：-7" } };
		for (Object[] o : outcomes) {
			nd.setLoginResult((Integer) o[0], (NdLoginStatus) o[1]);
			game.Login();
			assertEquals("Platform.LoginCallBack()", lastUnity());
			assertEquals(o[2], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void payIsUnpaidByDefault() {
		game.Pay("order-1", "306", "306product", 0.01f, 0.01f, 1, "zone1");
		assertEquals("Platform.PayCallBack(fail)", lastUnity());
	}

	@Test
	public void payCodesGiveTheirResults() {
		// -4004 and -6004 both map to none, and an unlisted code such as -1 falls back to fail.
		Object[][] codes = { { 0, "success" }, { -18003, "fail" }, { -18004, "cancel" }, { -4004, "none" },
				{ -6004, "none" }, { -1, "fail" } };
		for (Object[] c : codes) {
			nd.setPayCode((Integer) c[0]);
			game.Pay("order-1", "306", "306product", 0.01f, 0.01f, 1, "zone1");
			assertEquals("Platform.PayCallBack(" + c[1] + ")", lastUnity());
		}
	}

	@Test
	public void toolbarIsMadeOnceThenShownOrHidden() {
		game.ShowToolBar(true);
		// Drains the queued calls so the toolbar has been shown before its state is read.
		Game.unity();
		PlatFuncImpl plat = (PlatFuncImpl) game.platFunc;
		assertTrue(plat.toolBar.isVisible());
		Object made = plat.toolBar;
		game.ShowToolBar(false);
		Game.unity();
		assertSame(made, plat.toolBar);
		assertFalse(plat.toolBar.isVisible());
	}

	@Test
	public void roleLoginSendsNothing() {
		game.RoleLogin("r1", "role", "3", 1, "zone1");
		assertNull(lastUnity());
	}

	@Test
	public void pauseShowsPausePageOnlyOnceInited() throws Exception {
		game.Pause();
		Game.unity();
		assertEquals("退出暂停页", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A launch whose splash never ran is not inited, so Pause shows no toast.
		JPushMainActivity notInited = Game.launch().get();
		notInited.Pause();
		Game.unity();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitShowsExitPageAndTellsUnity() {
		game.Quit();
		assertEquals("Platform.QuitCallBack()", lastUnity());
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void destroyExitsOnce() {
		// Destroy leads to the exit path, and QuitCallBack is counted to prove it is sent only
		// once.
		launched.pause().stop().destroy();
		assertEquals(1, Collections.frequency(Game.unity(), "Platform.QuitCallBack()"));
	}

	@Test
	public void switchAccountAsksUnityToRelogin() {
		// Fires the listener the activity registered; code 0 makes the activity ask Unity to log
		// in again.
		nd.switchAccount(0);
		assertEquals("Platform.LoginCallBack(relogin)", lastUnity());
	}
}
