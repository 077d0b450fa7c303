/*
 * Signs in and redeems coupons through a blocking helper: two known codes succeed, an unknown code
 * fails with 404 and a reused one with 409.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CouponTest extends PurchaseTestBase {
	private Result<Object> coupon(String number) {
		Result<Object> r = new Result<>();
		// The JSON string goes along with each redemption.
		LorreRel.getInstance().coupon(number, "{\"server\":1}", r);
		return r.await();
	}

	@Test
	public void eachCouponIsUsedOnce() throws Exception {
		setUp(null);
		signIn();
		assertEquals("The coupon has been used.", coupon("WELCOME2024").data);
		assertEquals("The coupon has been used.", coupon("SPRINGGIFT").data);
		assertEquals(404, coupon("NOSUCHCOUPON").error.getCode());
		assertEquals(409, coupon("WELCOME2024").error.getCode());
	}
}
