/*
 * Tests account linking for a signed-in guest: one linking per provider is allowed, a second
 * google linking is refused with 409, and deleting one leaves the other.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class LinkingTest extends JobTestBase {
	private final LorreRel lorreRel = LorreRel.getInstance();

	/**
	 * Links username under provider with an empty second argument and a mail address built from
	 * the username, then waits for the answer.
	 */
	private Result<Object> link(String username, String provider) {
		Result<Object> r = new Result<>();
		lorreRel.doCreateLinking(username, "", provider, username + "@example.com", r);
		return r.await();
	}

	@Test
	public void twoLinkingsAreMadeFoundAndDeleted() throws Exception {
		setUp(null);
		Result<Object> guest = new Result<>();
		lorreRel.doGuest(activity(), "guest", guest);
		guest.await();
		assertNull(link("alice", "google").error);
		assertNull(link("alice.fb", "facebook").error);
		assertEquals(409, link("alice.g2", "google").error.getCode());
		assertTrue(lorreRel.doLinked("google") && lorreRel.doLinked("facebook"));

		Result<Object> deleted = new Result<>();
		lorreRel.doDeleteLinking(lorreRel.doGetLinkedId("google"), deleted);
		// The delete answer is the list of linkings that remain, here only the facebook one.
		List<?> left = (List<?>) deleted.await().data;
		assertEquals(1, left.size());
		assertFalse(lorreRel.doLinked("google"));
		assertTrue(lorreRel.doLinked("facebook"));
		assertEquals("", lorreRel.doGetLinkedId("google"));
	}
}
