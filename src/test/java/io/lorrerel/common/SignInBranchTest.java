/*
 * Drives guest sign-in through the two dialogs that can hold it back: a consent page for a project
 * whose back-end data turns GDPR on for the EU, and a list of refunded purchases. Each test starts
 * a local back end and the SDK, signs in with the guest helper and waits for the dialog class it
 * expects. The still-pending Result proves that sign-in waits on the dialog. In the consent case
 * the page's JavaScript bridge is called directly to finish sign-in.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class SignInBranchTest extends JobTestBase {
	private final LorreRel lorreRel = LorreRel.getInstance();

	/**
	 * Starts a guest sign-in without waiting, so a test can inspect the dialog while the Result is
	 * still pending.
	 */
	private Result<Object> guest() {
		Result<Object> r = new Result<>();
		lorreRel.doGuest(activity(), "guest", r);
		return r;
	}

	@Test
	public void signInAnswered420ShowsTheGdprPageThenSignsInAgain() throws Exception {
		startBackend(SetupTest.with("{gdpr: {enable: true, eu: true, stories: [{key: 'gdpr_privacy', required: true}, {key: 'gdpr_push_normal', required: false}]}}"));
		setUp(null);
		Result<Object> signIn = guest();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelGDPRDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ShadowWebView web = shadowOf((WebView) dialog.findViewById(100));
		// The page URL carries the project, the member, the eu flag from the back-end data, the
		// country, the address the back end saw the request come from, and the language.
		assertEquals("http://localhost:18090/gdpr?projectid=example-project&memberid=" + lorreRel.getMemberId() + "&eu=true&country=KR&remoteip=127.0.0.1&language=en", web.getLastLoadedUrl());
		assertFalse(signIn.done);
		// a link to another site opens in the browser, without the member's headers and the bridge
		web.getWebViewClient().shouldOverrideUrlLoading((WebView) dialog.findViewById(100), "https://example.com/away");
		// The browser intent gets the outside URL, while the web view stays on the consent page.
		assertEquals("https://example.com/away", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertTrue(web.getLastLoadedUrl().startsWith("http://localhost:18090/gdpr?"));

		// the page stores the member's choice with the token the refusal handed out, then reports it
		List<String> checked = Arrays.asList("gdpr_privacy", "gdpr_push_normal");
		Result<Object> stored = new Result<>();
		new LorreRelGraphQLRequest(backend.baseUrl()).setGDPR("example-project", 1, checked, "", new LorreRelNetworkListener<Object>() {
			@Override public void onSuccess(Object data) { stored.onSuccess(data); }
			@Override public void onFailure(LorreRelError error) { stored.onFailure(error); }
		});
		assertNull(stored.await().error);
		Object bridge = web.getJavascriptInterface("LorreRelInterface");
		// The bridge is reached only as an Object, so Success is looked up by its name and its
		// String parameter and invoked by reflection.
		Method success = bridge.getClass().getMethod("Success", String.class);
		success.setAccessible(true);
		success.invoke(bridge, "{\"checkedCategoryIds\":[\"gdpr_privacy\",\"gdpr_push_normal\"]}");

		assertFalse(dialog.isShowing());
		// Sign-in finishes only after the bridge reports, and its result is the member id.
		assertEquals(lorreRel.getMemberId(), signIn.await().data);
		assertTrue(lorreRel.isSigned());
		assertEquals(checked, lorreRel.getGDPRCheckedList());
	}

	@Test
	public void signInAnswered408ShowsTheVoidedPurchases() throws Exception {
		setUp(null);
		guest().await();
		Result<Object> bought = new Result<>();
		// This order id is one the back end's data lists as voided, so the next sign-in is held by
		// the refund dialog.
		lorreRel.doPurchase(LorreRelPaymentType.GOOGLE, "GPA.3300-0000-0000-00001", "", "gem_100", "", "KR", "KRW", 1200, "", bought);
		bought.await();

		Result<Object> signIn = guest();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelVoidDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Refunded purchases", ((TextView) dialog.findViewById(0x02)).getText().toString());
		ListView list = dialog.findViewById(0x12);
		assertEquals(1, list.getAdapter().getCount());
		TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.voideditem);
		// A row joins the item's name with the purchase currency and price, here gem_100 bought
		// for 1200 KRW.
		assertEquals("100 gems - KRW 1200", row.getText().toString());
		assertFalse(signIn.done);
	}
}
