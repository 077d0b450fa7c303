// Runs the example game's activity under Robolectric against the back-end stand-in, started
// in-process on the port that lorrerel_api_url names, and prints what came back.
package io.lorrerel.example;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.lorrerel.backend.LorreRelBackend;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void run() throws Exception {
		LorreRelBackend backend = LorreRelBackend.start(18090);
		try {
			// The license server would store the chat address; here the run does.
			LorreRelSharedPref.set(RuntimeEnvironment.getApplication(), LorreRelSharedPref.NAME_LORREREL_DEVICE, LorreRelSharedPref.KEY_SOCKET, backend.socketUrl());
			ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class).setup();
			// One 60-second deadline covers both waits, so a stalled SDK or sign-in ends the run
			// rather than hanging it.
			long end = System.currentTimeMillis() + 60000;
			while (!LorreRel.getInstance().isReady() && System.currentTimeMillis() < end) idle();
			// Called only once the SDK reports ready or the deadline has passed.
			game.get().start();
			while (!game.get().signInDone && System.currentTimeMillis() < end) idle();
			for (String line : game.get().lines) System.out.println(line);
			String memberId = LorreRel.getInstance().getMemberId();
			System.out.println("member " + memberId + " issued by the stand-in: " + (backend.member(memberId) != null));
			assertNotNull(backend.member(memberId));
			game.pause().stop().destroy();
		}
		finally {
			// Stopped in finally so the port is freed even when a wait or the assertion fails.
			backend.stop();
		}
	}

	/**
	 * Runs queued main-looper tasks, then sleeps briefly so work on other threads can progress
	 * before the next check.
	 */
	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(20);
	}
}
