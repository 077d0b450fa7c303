/*
 * Checks member identity across the SDK's sign-in paths against the local back end: linked social
 * accounts, third-party user ids, the plug-in login server, and guest sign-out and deletion. Each
 * helper waits for its Result and gives back the member id, so tests can compare the ids from
 * repeated or differing sign-ins.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignInTest extends JobTestBase {
	private final LorreRel lorreRel = LorreRel.getInstance();

	/**
	 * Links with a fixed token and an email made from the username, and the result data is the
	 * member id.
	 */
	private Object social(String username, String provider) {
		Result<Object> r = new Result<>();
		lorreRel.doLinkingByUser(activity(), username, "social-token", provider, username + "@example.com", r);
		return r.await().data;
	}

	/**
	 * Returns the whole Result so a test can read the error as well as the member id.
	 */
	private Result<Object> thirdParty(String userId) {
		Result<Object> r = new Result<>();
		lorreRel.doLoginByThirdPartySDK(activity(), userId, "thirdparty", r);
		return r.await();
	}

	private Object plugIn(String username) {
		Result<Object> r = new Result<>();
		lorreRel.doPlugInByUser(activity(), username, "plugin-token", "plugin", "", r);
		return r.await().data;
	}

	@Test
	public void socialAccountFindsItsLinkedMember() throws Exception {
		setUp(null);
		Object alice = social("alice", "google");
		assertNotNull(backend.member((String) alice));
		assertTrue(lorreRel.isSigned());
		assertEquals(alice, social("alice", "google"));
		assertNotEquals(alice, social("bob", "google"));
	}

	@Test
	public void thirdPartyUserIdSignsInItsMember() throws Exception {
		setUp(null);
		Object member = thirdParty("sdk-user-7").data;
		assertNotNull(backend.member((String) member));
		assertEquals(member, thirdParty("sdk-user-7").data);
		assertEquals(3, thirdParty("").error.getCode());
	}

	@Test
	public void plugInServerNamesTheMemberOrFallsBackToLinking() throws Exception {
		setUp(null);
		Object known = plugIn("player-1");
		// The plug-in server resolves player-1 to the third-party user plugin-user-1, so both
		// paths land on one member.
		assertEquals(known, thirdParty("plugin-user-1").data);
		Object unknown = plugIn("player-2");
		assertNotEquals(known, unknown);
		// player-2 is unknown to the plug-in server, so it ends up as the member linked under the
		// plugin provider.
		assertEquals(unknown, social("player-2", "plugin"));
	}

	@Test
	public void signOutAndDeleteTheAccount() throws Exception {
		startBackend(d -> d.getJSONObject("project").remove("ncp")); // a project without push service settings
		setUp(null);
		Result<Object> notSigned = new Result<>();
		lorreRel.doLogout("guest", notSigned);
		// Logging out before any sign-in fails with code 4.
		assertEquals(4, notSigned.await().error.getCode());

		Result<Object> guest = new Result<>();
		lorreRel.doGuest(activity(), "guest", guest);
		String memberId = (String) guest.await().data;
		Result<Object> logout = new Result<>();
		lorreRel.doLogout("guest", logout);
		assertNull(logout.await().error);
		assertFalse(lorreRel.isSigned());

		guest = new Result<>();
		lorreRel.doGuest(activity(), "guest", guest);
		// A guest who logged out and signs in again gets back the same member.
		assertEquals(memberId, guest.await().data);
		Result<Object> delete = new Result<>();
		lorreRel.doDeleteMember("guest", delete);
		assertNull(delete.await().error);
		assertFalse(lorreRel.isSigned());
		// Deleting removes the member from the back end, so the next guest sign-in makes a new
		// one.
		assertNull(backend.member(memberId));
		guest = new Result<>();
		lorreRel.doGuest(activity(), "guest", guest);
		assertNotEquals(memberId, guest.await().data);
	}
}
