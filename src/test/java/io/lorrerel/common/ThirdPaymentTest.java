/*
 * Buys through the web payment page. The SDK starts its payment activity for a result, and the
 * answer fed back through onActivityResult reaches the purchase listener that PurchaseTestBase
 * holds as paid.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ThirdPaymentTest extends PurchaseTestBase {
	@Test
	public void webPaymentPageAnswersThePurchaseListener() throws Exception {
		setUp(null);
		Activity activity = signIn();
		LorreRel.getInstance().purchaseThirdPayments(activity, "gem_999");
		// An unknown product is answered with 5002 on the purchase listener.
		assertEquals(5002, paid.await().error.getCode());

		LorreRel.getInstance().purchaseThirdPayments(activity, "gem_100", "u1", "s1", "p1", "e1");
		// The activity is started asynchronously, so the test waits until it is queued.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(4275, started.requestCode);
		assertEquals("example-project google", started.intent.getStringExtra("projectid") + " " + started.intent.getStringExtra("store"));
		String url = started.intent.getStringExtra("url");
		// The page path comes from the project's data, and the extra arguments appear as uniqueid,
		// serverid, playerid and etc.
		assertTrue(url, url.startsWith("http://localhost:18090/example-ncp/pay?projectid=example-project&platform=android&memberid=" + LorreRel.getInstance().getMemberId() + "&"));
		assertTrue(url, url.contains("&productid=gem_100&storeid=google&") && url.contains("&uniqueid=u1&serverid=s1&playerid=p1&etc=e1&"));

		// Reset so that the next await sees only the answer to this result.
		paid.reset();
		LorreRel.getInstance().onActivityResult(4275, 1, new Intent().putExtra("uniqueid", "u1").putExtra("orderid", "o1").putExtra("productid", "gem_100"));
		LorreRelPurchaseInfo info = paid.await().info;
		assertEquals("u1 o1 gem_100", info.getUniqueId() + " " + info.getOrderId() + " " + info.getProductId());
		paid.reset();
		// A -1 result with no intent is reported as a cancel.
		LorreRel.getInstance().onActivityResult(4275, -1, null);
		assertTrue(paid.await().cancelled);

		// A one-element array lets the lambda store the list it polls, since the third-payments
		// list fills asynchronously.
		LorreRelPurchaseDetailList[] items = new LorreRelPurchaseDetailList[1];
		waitFor(() -> (items[0] = LorreRel.getInstance().getPurchaseThirdPaymentsDetailList()) != null && items[0].size() == 3);
		assertEquals("gem_100 USD 0.99 gem_500", items[0].get(1).getProductId() + " " + items[0].get(1).getPrice_currency_code() + " " + items[0].get(1).getPrice_amount() + " " + items[0].get(2).getProductId());
	}
}
