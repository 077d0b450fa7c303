/*
 * Tests member settings after guest sign-in: the push switches are kept on the device while there
 * is no push token, and user data is saved on the back end and read back at the next sign-in.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;

public class MemberSettingsTest extends JobTestBase {
	private final LorreRel lorreRel = LorreRel.getInstance();

	private String guest() {
		Result<Object> r = new Result<>();
		lorreRel.doGuest(activity(), "guest", r);
		return (String) r.await().data;
	}

	/**
	 * Runs one SDK call with a fresh Result and waits for its answer, so the calls in a test never
	 * overlap.
	 */
	private Result<Object> call(Consumer<Result<Object>> call) {
		Result<Object> r = new Result<>();
		call.accept(r);
		return r.await();
	}

	private String status() {
		// Joins the push status JSON with the three switches in the order enable, night, ad.
		return lorreRel.getPushStatus() + " " + lorreRel.getPushEnable() + lorreRel.getNightPushEnable() + lorreRel.getAdPushEnable();
	}

	@Test
	public void pushSettingsWithoutAFirebaseTokenStayOnTheDevice() throws Exception {
		// No Firebase project exists here, so sign-in gets no push token and the settings are kept locally.
		setUp(null);
		String id = guest();
		assertEquals("{\"enable\":true,\"night\":true,\"ad\":true} truetruetrue", status());
		call(r -> lorreRel.setPushEnable(false, r));
		call(r -> lorreRel.setNightPushEnable(false, r));
		call(r -> lorreRel.setAdPushEnable(false, r));
		assertEquals("{\"enable\":false,\"night\":false,\"ad\":false} falsefalsefalse", status());
		// The three-argument form sets all the switches at once: here enable on, night off and ad
		// on.
		call(r -> lorreRel.setPushEnable(true, false, true, r));
		assertEquals("{\"enable\":true,\"night\":false,\"ad\":true} truefalsetrue", status());
		assertNull(backend.member(id).get("pushToken"));
	}

	@Test
	public void userDataIsSavedAndLoadedAtSignIn() throws Exception {
		setUp(null);
		JSONObject data = new JSONObject("{\"level\":12,\"name\":\"Kim\"}");
		// Before any sign-in, the back end answers 401.
		assertEquals(401, call(r -> lorreRel.setUserData(data, r)).error.getCode());
		String id = guest();
		call(r -> lorreRel.setUserData(data, r));
		assertEquals(data.toString(), backend.member(id).get("userdata"));
		assertEquals(data.toString(), lorreRel.getUserData().toString());

		// A second setUp and sign-in must load the saved data again, and the data may arrive after
		// the sign-in answer, hence the wait.
		setUp(null);
		guest();
		waitFor(() -> lorreRel.getUserData() != null);
		assertEquals(data.toString(), lorreRel.getUserData().toString());
	}
}
