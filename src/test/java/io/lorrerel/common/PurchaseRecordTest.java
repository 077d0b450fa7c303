/*
 * Tests purchases reported by the game itself: each order id is recorded once on the back end, a
 * third-party payment is recorded too, and a voided purchase can be bought back.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseRecordTest extends PurchaseTestBase {
	private static final String VOIDED = "GPA.3300-0000-0000-00001";

	/**
	 * Reports a Google purchase of item under order, with a fixed signature, a fixed receipt,
	 * country KR and a price of 1200 KRW.
	 */
	private Result<Object> record(String order, String item) {
		Result<Object> r = new Result<>();
		LorreRel.getInstance().doPurchase(LorreRelPaymentType.GOOGLE, order, "sig", item, "receipt", "KR", "KRW", 1200, "{}", r);
		return r.await();
	}

	@Test
	public void gameSentPurchasesAreRecordedOncePerOrder() throws Exception {
		setUp(null);
		signIn();
		assertNull(record("GPA.1", "gem_100").error);
		assertNull(record("GPA.2", "gem_500").error);
		// Repeating order GPA.1 is refused with 409 and adds no record, so the back end ends up
		// holding three records.
		assertEquals(409, record("GPA.1", "gem_100").error.getCode());
		Result<Object> other = new Result<>();
		LorreRel.getInstance().sendPurchaseByThirdPartySDK("gem_500", "T-1", "KRW", 5900, "google", "toss", "u1", other);
		assertNull(other.await().error);
		assertEquals("GPA.1 GPA.2 T-1", backend.purchases().get(0).get("orderId") + " " + backend.purchases().get(1).get("orderId") + " " + backend.purchases().get(2).get("orderId"));
	}

	@Test
	public void voidedPurchaseIsBoughtBackFromTheDialog() throws Exception {
		setUp(null);
		Activity activity = signIn();
		assertNull(record(VOIDED, "gem_100").error);
		LorreRel.getInstance().showVoidDialog(activity, new LorreRelVoidBuilder(), new Result<>());
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelVoidDialog);
		// 0x12 is the id of the dialog's purchase list; the click picks its first entry, the
		// voided purchase.
		ListView list = ShadowDialog.getLatestDialog().findViewById(0x12);
		list.performItemClick(null, 0, 0); // the Google purchase without Play Store fails, as the dialog tells
		assertEquals("The item information could not be read.", ShadowToast.getTextOfLatestToast());

		Result<Object> back = new Result<>();
		// Reports the new purchase with the voided order id before the new order id; the back end
		// keeps the voided id on the new record.
		LorreRel.getInstance().doPurchaseVoided(LorreRelPaymentType.GOOGLE, VOIDED, "GPA.3300-0000-0000-00002", "sig", "gem_100", "receipt", "KR", "KRW", 1200, "{}", back);
		assertNull(back.await().error);
		assertEquals(VOIDED, backend.purchases().get(1).get("voidedId"));
	}
}
