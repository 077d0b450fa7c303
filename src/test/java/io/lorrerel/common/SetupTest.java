/*
 * Tests what setUp loads from the test back end, and how the app status listener hears about
 * maintenance and updates. setUpWith restarts the back end with changed top-level entries and sets
 * up again, so each step adds at most one status line.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SetupTest extends JobTestBase {
	/**
	 * Status lines in the order the listener received them; the last maintenance status is kept so
	 * its JSON can be checked.
	 */
	private final List<String> status = new ArrayList<>();
	private LorreRelAppStatus maintenance;
	private final LorreRelAppStatusListener listener = new LorreRelAppStatusListener() {
		@Override public void onNeedUpdate(LorreRelAppStatus s) { status.add("update " + s.getUpdateAppVersion() + " " + s.isForce() + " " + s.getUrl()); }
		@Override public void onMainternance(LorreRelAppStatus s) { maintenance = s; status.add("maintenance " + s.getMessage() + " " + s.getUrl()); }
	};

	@Test
	public void setupLoadsConfigGdprAndUrls() throws Exception {
		setUp(null);
		LorreRel lorreRel = LorreRel.getInstance();
		waitFor(() -> lorreRel.getGDPRInfo() != null && lorreRel.initializeUrlsData != null);
		assertEquals("60", lorreRel.getConfig("max_level"));
		assertEquals("{\"notice_version\":\"3\",\"max_level\":\"60\",\"event_banner\":\"spring\"}", lorreRel.getConfigs().toString());
		assertEquals("KR 127.0.0.1 true", lorreRel.getCountry() + " " + lorreRel.getRemoteIP() + " " + lorreRel.isSandbox());
		assertEquals(3, lorreRel.getGDPRInfo().initializeGDPR().gdprStory().size());
		assertEquals("http://localhost:18090/terms", lorreRel.initializeUrlsData.initializeUrls().cs_term());
	}

	/** An edit of the back-end data that replaces its top-level entries with those of json. */
	static Edit with(String json) {
		// Keys missing from json are left as they are, so with("{}") restarts the back end with
		// the default data.
		return data -> {
			JSONObject change = new JSONObject(json);
			for (Iterator<String> keys = change.keys(); keys.hasNext();) {
				String key = keys.next();
				data.put(key, change.get(key));
			}
		};
	}

	private void setUpWith(String json) throws Exception {
		// The old back end is stopped first, because the new one starts on the same port, 18090.
		if (backend != null) backend.stop();
		startBackend(with(json));
		setUp(listener);
	}

	@Test
	public void maintenanceAndUpdateAreReported() throws Exception {
		String open = "startedAt: '0', endedAt: '99999999999', url: 'http://localhost:18090/m', message: [{lang: 'en', value: 'Back soon', default: true}]";
		String force = "update: [{store_id: '', version: '9.0', version_code: '99', is_force: true, url: ''}]";
		// Maintenance for the google store comes before the forced update, so only the maintenance
		// line is reported.
		setUpWith("{maintenance: {stores: ['google'], " + open + "}, " + force + "}");
		waitFor(() -> status.size() == 1);
		Locale locale = Locale.getDefault();
		// The status JSON type is checked under a Turkish default locale, where case changes of
		// the letter i differ, and the locale is restored either way.
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertEquals("maintenance", new JSONObject(maintenance.toJSONString()).getString("type"));
		} finally {
			Locale.setDefault(locale);
		}
		// Maintenance only for store one does not apply here, so the forced update is reported,
		// and its empty url becomes the Play Store link of this package.
		setUpWith("{maintenance: {stores: ['one'], " + open + "}, " + force + "}");
		waitFor(() -> status.size() == 2);
		// With the default data, the back end offers version 1.0 as an optional update.
		setUpWith("{}");
		waitFor(() -> status.size() == 3);
		assertEquals("[maintenance Back soon http://localhost:18090/m, update 9.0 true market://details?id=io.lorrerel.common, update 1.0 false market://details?id=io.lorrerel.common]", status.toString());

		// an update that is not needed: wait until the SDK has compared the version codes
		ShadowLog.clear();
		// With version code 0, no update is reported even though it is forced; the wait is on the
		// version-code log line because nothing else marks the end of the check.
		setUpWith("{update: [{store_id: '', version: '1.0', version_code: '0', is_force: true, url: ''}]}");
		waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("check version code")));
		assertEquals(3, status.size());
	}
}
