package com.mividex.lolex.m91;

import static org.robolectric.Shadows.shadowOf;

import com.mividex.jpush.JPushMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start (README), not a test: launches the manifest's launcher activity under Robolectric,
 * lets the splash run, then does Unity's part and prints each message Unity is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	int shown;

	@Test
	public void run() throws Exception {
		JPushMainActivity game = Game.launch().get();
		FlashActivity splash = Game.splash(game);
		System.out.println("splash result " + shadowOf(splash).getResultCode() + ", game running: " + !game.isFinishing());

		game.Init("PlatformManager");
		game.Login();
		print("Login()");
		game.ShowToolBar(true);
		print("ShowToolBar(true)");
		game.Pay("order-1", "306", "306product", 0.01f, 0.01f, 1, "zone1");
		print("Pay(...)");
		game.Quit();
		print("Quit()");
	}

	void print(String call) {
		System.out.println(call);
		List<String> sent = Game.unity();
		for (; shown < sent.size(); shown++) {
			System.out.println("  Unity <- " + sent.get(shown));
		}
	}
}
