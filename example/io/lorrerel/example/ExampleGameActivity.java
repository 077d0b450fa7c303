// Example: a game's activity using the LorreRel SDK. It sets the SDK up with an app-status
// listener; once the SDK is ready the player starts, which signs in as a guest and shows the
// member id and the project's config. ExampleGame runs it under Robolectric against the back-end
// stand-in.
package io.lorrerel.example;

import android.app.Activity;
import android.os.Bundle;

import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelAppStatus;
import io.lorrerel.common.LorreRelAppStatusListener;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelListener;

import java.util.ArrayList;
import java.util.List;

public class ExampleGameActivity extends Activity {
	/** What came back, line by line. */
	final List<String> lines = new ArrayList<>();
	/**
	 * Polled by ExampleGame's wait loop; volatile so a write from a callback thread is seen there.
	 */
	volatile boolean signInDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only update and maintenance states are reported here, and each becomes a line for the
		// run to print.
		LorreRel.getInstance().setup(this, new LorreRelAppStatusListener() {
			@Override
			public void onNeedUpdate(LorreRelAppStatus status) {
				lines.add("update needed: " + status.getCurrentAppVersion() + " -> " + status.getUpdateAppVersion() + " at " + status.getUrl());
			}

			@Override
			public void onMainternance(LorreRelAppStatus status) {
				lines.add("maintenance: " + status.getMessage());
			}
		});
	}

	/** The player starts the game once the SDK is ready: guest sign-in, then the member id and the config. */
	void start() {
		LorreRel.getInstance().doGuest(this, "guest", new LorreRelListener<String>() {
			@Override
			public void onSuccess(String memberId) {
				lines.add("member id: " + memberId);
				lines.add("config: " + LorreRel.getInstance().getConfigs());
				// Set on both outcomes, so the run's wait also ends when sign-in fails.
				signInDone = true;
			}

			@Override
			public void onFailure(LorreRelError error) {
				lines.add("sign-in failed: " + error.getCode() + " " + error.getMessage());
				signInDone = true;
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with the setup call in onCreate.
		LorreRel.getInstance().onDestroy();
		super.onDestroy();
	}
}
