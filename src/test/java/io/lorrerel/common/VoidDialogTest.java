/*
 * Shows the voided-purchases dialog after guest sign-in and reads its title and rows back as one
 * string. With no voided purchase the SDK answers 6000 and shows no dialog. After two purchases
 * whose order ids the back-end data marks as voided, both are listed, the support button opens the
 * support page, and the debug variant fills the list with sample rows.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VoidDialogTest extends JobTestBase {
	private final LorreRel sdk = LorreRel.getInstance();

	/** The title and rows a voided-purchases dialog shows. */
	private static String shown(Dialog dialog) {
		StringBuilder out = new StringBuilder(((TextView) dialog.findViewById(0x02)).getText());
		ListView list = dialog.findViewById(0x12);
		// Passing null for the recycled view makes the adapter build each row fresh.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(" | ").append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.voideditem)).getText());
		}
		return out.toString();
	}

	private void purchase(String order, String item, double price) {
		Result<Object> r = new Result<>();
		sdk.doPurchase(LorreRelPaymentType.GOOGLE, order, "", item, "", "KR", "KRW", price, "", r);
		assertNull(r.await().error);
	}

	@Test
	public void voidedPurchasesAreListedAndSupportOpens() throws Exception {
		// GPA.2 joins the voided list; the other order id used below is already voided in the
		// default data.
		startBackend(d -> d.getJSONArray("voided").put(new JSONObject().put("orderId", "GPA.2")));
		setUp(null);
		Activity a = activity();
		Result<Object> signIn = new Result<>();
		sdk.doGuest(a, "guest", signIn);
		signIn.await();

		Result<Object> none = new Result<>(); // nothing voided yet: no dialog
		sdk.showVoidDialog(a, new LorreRelVoidBuilder(), none);
		assertEquals(6000, none.await().error.getCode());
		assertNull(ShadowDialog.getLatestDialog());

		purchase("GPA.3300-0000-0000-00001", "gem_100", 1200);
		purchase("GPA.2", "gem_500", 5900);
		sdk.showVoidDialog(a, new LorreRelVoidBuilder(), new Result<>());
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Refunded purchases | 100 gems - KRW 1200 | 500 gems - KRW 5900", shown(dialog));

		dialog.findViewById(0x102).performClick(); // the support button opens the support page
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelWebViewDialog);
		WebView page = ShadowDialog.getLatestDialog().findViewById(100);
		// Only the path is compared, because the query string is cut off at the first question
		// mark.
		assertEquals("http://localhost:18090/example-ncp/cs/question", shadowOf(page).getLastLoadedUrl().split("\\?")[0]);

		sdk.showVoidDialogDebug(a, new LorreRelVoidBuilder().setHeaderTitle("Debug"), new Result<>());
		String debug = shown(ShadowDialog.getLatestDialog()); // seven sample rows
		// The first 29 characters are the title and first row, "Debug | itemname 0 - KRW 1000",
		// and splitting on the separator gives 8 parts: the title plus seven rows.
		assertEquals("Debug | itemname 0 - KRW 1000 | 8", debug.substring(0, 29) + " | " + debug.split(" \\| ").length);
	}
}
