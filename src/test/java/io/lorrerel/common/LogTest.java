/*
 * Checks which LorreRelLog levels reach Android's log: all five while sandboxed after initialize,
 * only warnings and errors after setExternal, and none after onDestroy.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
	private void logAll(String mode) {
		LorreRelLog.v(mode);
		LorreRelLog.d(mode);
		LorreRelLog.i(mode);
		LorreRelLog.w(mode);
		LorreRelLog.e(mode, new IllegalStateException("boom"));
	}

	@Test
	public void allLevelsWhileSandboxedOnlyWarningsAndErrorsInRelease() {
		LorreRelLog.onDestroy();
		LorreRelLog.initialize();
		logAll("sandbox");
		LorreRelLog.setExternal();
		logAll("release");
		LorreRelLog.onDestroy();
		logAll("after");

		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only the SDK's messages are counted and onDestroy's own lines are skipped; each tag
			// must start with this test class's name.
			if (item.msg.startsWith("LORREREL: ") && !item.msg.contains("onDestroy")) {
				assertTrue(item.tag, item.tag.startsWith("LogTest:"));
				logged.add(item.type + " " + item.msg.split("\n")[0]);
			}
		}
		// Types are Android log priorities, 2 for verbose up to 6 for error, so the release run
		// keeps only 5 and 6.
		assertEquals("[2 LORREREL: sandbox, 3 LORREREL: sandbox, 4 LORREREL: sandbox, 5 LORREREL: sandbox, 6 LORREREL: sandbox, 5 LORREREL: release, 6 LORREREL: release]", logged.toString());
	}
}
