/*
 * Checks guest sign-in against the test back end: before setUp it fails, the first sign-in creates
 * a back-end member whose id it returns, a repeat keeps that id, and a stored id the back end no
 * longer knows is replaced by a new member.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuestSignInTest extends JobTestBase {
	private Result<Object> guest() {
		Result<Object> r = new Result<>();
		LorreRel.getInstance().doGuest(activity(), "guest", r);
		return r.await();
	}

	@Test
	public void guestIsCreatedOnceAndReused() throws Exception {
		assertNotNull("sign-in before setup", guest().error);
		setUp(null);
		Result<Object> first = guest();
		String memberId = LorreRel.getInstance().getMemberId();
		assertEquals(memberId, first.data);
		assertNotNull(backend.member(memberId));
		assertTrue(LorreRel.getInstance().isSigned());
		String token = LorreRel.getInstance().getToken();

		assertEquals(memberId, guest().data);
		// The token changes on each sign-in, so the earlier token must differ even though the
		// member is the same.
		assertNotEquals(token, LorreRel.getInstance().getToken());

		// a stored member the back end no longer knows is replaced by a new one
		LorreRelSharedPref.set(activity(), LorreRelSharedPref.NAME_LORREREL_COMMON, LorreRelSharedPref.KEY_GUESTMEMBERID, "gone");
		Object replaced = guest().data;
		assertNotEquals(memberId, replaced);
		assertNotNull(backend.member((String) replaced));
	}
}
