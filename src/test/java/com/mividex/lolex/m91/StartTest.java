/*
 * Checks the launch handshake: the game starts the splash for result, the splash inits the SDK,
 * returns RESULT_OK and finishes, and a canceled result closes the game.
 */
package com.mividex.lolex.m91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mividex.jpush.JPushMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher starts the splash, which inits the 91 SDK. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashInitsSdkAndGameRuns() throws Exception {
		JPushMainActivity game = Game.launch().get();
		assertFalse(PlatFuncImpl.inited);

		FlashActivity splash = Game.splash(game);
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		assertTrue(splash.isFinishing());
		assertTrue(PlatFuncImpl.inited);
		assertFalse(game.isFinishing());
	}

	@Test
	public void canceledSplashClosesGame() throws Exception {
		JPushMainActivity game = Game.launch().get();
		// Request code 0 and null data; the cancel code alone is enough to finish the game.
		game.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertTrue(game.isFinishing());
	}
}
