package io.lorrerel.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import io.lorrerel.backend.LorreRelBackend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs that go through the back end: each test starts the back-end stand-in on the port that
 * lorrerel_api_url names (optionally with its project data changed) and sets the SDK up against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	/**
	 * Set by startBackend and stopped after each test. Every back end uses port 18090, so a test
	 * that starts a second one must stop this one first.
	 */
	protected LorreRelBackend backend;

	/** A change to the stand-in's project data. */
	protected interface Edit {
		void accept(JSONObject data) throws Exception;
	}

	/** Starts the stand-in with the default project data, changed by edit when it is not null. */
	protected LorreRelBackend startBackend(Edit edit) throws Exception {
		// Stays null when the default project data is used.
		Path file = null;
		if (edit != null) {
			JSONObject data = new JSONObject(new String(LorreRelBackend.class.getResourceAsStream("/lorrerel-backend.json").readAllBytes(), StandardCharsets.UTF_8));
			edit.accept(data);
			file = Files.createTempFile("lorrerel-backend", ".json");
			Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The port must match the one lorrerel_api_url names.
		backend = LorreRelBackend.start(18090, file);
		// The back end's socket URL goes into the device settings before setup runs.
		LorreRelSharedPref.set(RuntimeEnvironment.getApplication(), LorreRelSharedPref.NAME_LORREREL_DEVICE, LorreRelSharedPref.KEY_SOCKET, backend.socketUrl());
		return backend;
	}

	/** Starts the stand-in and sets the SDK up against it, as a game does at launch. */
	protected void setUp(LorreRelAppStatusListener listener) throws Exception {
		setUp(RuntimeEnvironment.getApplication(), listener);
	}

	/** The same, with the game's own context (and so its own settings). */
	protected void setUp(Context context, LorreRelAppStatusListener listener) throws Exception {
		// A back end the test already started is kept.
		if (backend == null) startBackend(null);
		LorreRel.getInstance().setup(context, listener);
		// setup goes on to load the GDPR data and the URLs after it is ready; a game's next call may need them
		LorreRel sdk = LorreRel.getInstance();
		waitFor(() -> sdk.isReady() && sdk.getGDPRInfo() != null && sdk.initializeUrlsData != null);
	}

	@After
	public void stopBackend() {
		if (backend != null) backend.stop();
	}

	protected static Activity activity() {
		// Each call builds and resumes a new activity.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until the condition holds, as the app's main thread would. */
	protected static void waitFor(BooleanSupplier condition) {
		// There is a 20 second deadline. The check after the loop turns a timeout into a failure
		// rather than a hang.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// Callbacks posted to the main thread run only when the paused looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				// Keeps the interrupt flag set. The loop still runs until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Collects what a listener receives. */
	protected static class Result<T> implements LorreRelListener<T>, LorreRelCommonListener {
		public T data;
		public LorreRelError error;
		public boolean done;

		/**
		 * Every callback marks done, so await returns on success and on failure alike.
		 */
		@Override public void onSuccess(T data) { this.data = data; done = true; }
		@Override public void onSuccess() { done = true; }
		@Override public void onFailure(LorreRelError error) { this.error = error; done = true; }

		/** Waits for the answer and gives it. */
		public Result<T> await() {
			waitFor(() -> done);
			return this;
		}
	}
}
