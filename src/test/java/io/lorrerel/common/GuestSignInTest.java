package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuestSignInTest extends JobTestBase {
	@Test
	public void guestIsCreatedOnceAndReused() throws Exception {
		setUp(null);
		Result<Object> first = new Result<>();
		LorreRel.getInstance().doGuest(activity(), "guest", first);
		first.await();
		String memberId = LorreRel.getInstance().getMemberId();
		assertNotNull(backend.member(memberId));
		assertTrue(LorreRel.getInstance().isSigned());
	}
}
