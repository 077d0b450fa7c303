/*
 * Tests a MyCard payment in a build for the google store with mycard payment: with no paid result
 * set up, the purchase is cancelled and nothing is recorded; a paid result becomes both the
 * purchase info and a back-end record.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import tw.com.mycard.paymentsdk.MyCardSDK;

public class MycardTest extends PurchaseTestBase {
	@Test
	public void mycardPaymentIsRecordedWithTheBackEndsAuthCode() throws Exception {
		setUpStore("google", "mycard");
		signIn();
		assertTrue(buy("gem_100", "u1").cancelled);
		assertTrue(backend.purchases().isEmpty());

		MyCardSDK.setNextPaymentPaid("{\"myCardTradeNO\":\"MC-1\",\"amount\":\"150\",\"currency\":\"TWD\"}");
		LorreRelPurchaseInfo info = buy("gem_100", "u2").info;
		assertEquals("MC-1 gem_100 150 TWD", info.getOrderId() + " " + info.getProductId() + " " + info.getPrice() + " " + info.getCurrency());
		Map<String, Object> record = backend.purchases().get(0);
		// The record stores the game's unique id as orderId, while the info carries MyCard's trade
		// number.
		assertEquals("mycard gem_100 u2", record.get("paymentId") + " " + record.get("itemId") + " " + record.get("orderId"));
	}
}
