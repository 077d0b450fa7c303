/*
 * Opens the SDK's web page dialogs and checks the URL, headers and buttons of each. Every page is
 * opened through open, which waits for a newly showing dialog and hands back its web view. Most
 * pages are closed with the exit button so the next call can open, because while a page shows,
 * another showWebView does nothing. The notice page also has its own close rule and hides itself
 * for the rest of the day.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WebPageTest extends JobTestBase {
	private static final String HOST = "http://localhost:18090";
	private final LorreRel sdk = LorreRel.getInstance();

	/** Runs show, waits for the web page dialog it opens and gives its web view. */
	private static WebView open(Runnable show) {
		// The previous dialog is kept so the wait ends on a newly shown dialog rather than a stale
		// one.
		Dialog before = ShadowDialog.getLatestDialog();
		show.run();
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog().findViewById(100);
	}

	/** The URL the page opened by show loads, after which its exit button closes it. */
	private static String load(Runnable show) {
		String url = shadowOf(open(show)).getLastLoadedUrl();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(102).performClick();
		assertFalse(dialog.isShowing());
		return url;
	}

	@Test
	public void pagesLoadTheirUrlsWithParameters() throws Exception {
		setUp(null);
		Activity a = activity();
		Result<Object> signIn = new Result<>();
		sdk.doGuest(a, "guest", signIn);
		signIn.await();
		// The query string the FAQ, CS and notice pages get, built from the signed-in member's id
		// and token and the server language.
		String params = "?projectid=example-project&store=google&memberid=" + sdk.getMemberId() + "&token=" + sdk.getToken()
				+ "&language=" + LorreRelLocale.getServerLanguage(a) + "&device=android";

		WebView web = open(() -> sdk.showWebView(a, HOST + "/page"));
		Dialog page = ShadowDialog.getLatestDialog();
		Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
		// A plain page loads its URL unchanged, and the project, member, store and device go as
		// headers instead.
		assertEquals(HOST + "/page example-project " + sdk.getMemberId() + " google android", shadowOf(web).getLastLoadedUrl() + " "
				+ headers.get("projectid") + " " + headers.get("memberid") + " " + headers.get("store") + " " + headers.get("device"));
		// Without the back flag, view 104 is hidden.
		assertEquals(View.INVISIBLE, page.findViewById(104).getVisibility());
		sdk.showWebView(a, HOST + "/other"); // not opened over the first
		assertSame(page, ShadowDialog.getLatestDialog());
		page.findViewById(102).performClick();

		open(() -> sdk.showWebView(a, HOST + "/back", true));
		page = ShadowDialog.getLatestDialog();
		page.findViewById(104).performClick();
		// With no history to go back to, clicking it shows this toast.
		assertEquals("This is the first page.", ShadowToast.getTextOfLatestToast());
		page.findViewById(102).performClick();

		JSONObject[] closed = new JSONObject[2];
		load(() -> sdk.showWebView(a, HOST + "/one", obj -> closed[0] = obj));
		load(() -> sdk.showWebView(a, HOST + "/two", true, obj -> closed[1] = obj));
		// Closing with the exit button hands the close listener a status of -999.
		assertEquals("-999 -999", closed[0].getInt("status") + " " + closed[1].getInt("status"));

		assertEquals(HOST + "/terms", load(() -> sdk.showTerms(a)));
		assertEquals(HOST + "/privacy", load(() -> sdk.showPrivacy(a)));
		assertEquals(HOST + "/refund", load(() -> sdk.showRefund(a)));
		// The FAQ and CS pages sit under the project's path with the query built above, while
		// terms, privacy and refund load bare.
		assertEquals(HOST + "/example-ncp/cs/faq" + params, load(() -> sdk.showFaq(a)));
		assertEquals(HOST + "/example-ncp/cs/question" + params, load(() -> sdk.showCSWebView(a)));

		// the notice page closes only with "don't show today" checked, and then stays away that day
		WebView notice = open(() -> sdk.showNoticeWebView(a));
		page = ShadowDialog.getLatestDialog();
		assertEquals(HOST + "/notice" + params, shadowOf(notice).getLastLoadedUrl());
		page.findViewById(102).performClick();
		// The first exit click only runs the page's onClose script and leaves the dialog open.
		assertEquals("javascript:onClose()", shadowOf(notice).getLastLoadedUrl());
		page.findViewById(103).performClick();
		page.findViewById(102).performClick();
		assertFalse(page.isShowing());
		sdk.showNoticeWebView(a);
		// Posted work is flushed so that a new dialog would already be showing if one had been
		// opened.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(page, ShadowDialog.getLatestDialog());
	}

	@Test
	public void linksToOtherSitesOpenInTheBrowser() throws Exception {
		setUp(null);
		Activity a = activity();
		WebView web = open(() -> sdk.showWebView(a, HOST + "/page"));
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.shouldOverrideUrlLoading(web, HOST + "/next");
		// A link on the same host loads inside the web view and is sent with the project headers
		// again.
		assertEquals(HOST + "/next example-project", shadowOf(web).getLastLoadedUrl() + " " + shadowOf(web).getLastAdditionalHttpHeaders().get("projectid"));
		client.shouldOverrideUrlLoading(web, "https://example.com/away");
		// An outside link leaves the web view where it was and goes out as a browser view intent.
		assertEquals(HOST + "/next", shadowOf(web).getLastLoadedUrl());
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " https://example.com/away", browser.getAction() + " " + browser.getDataString());
		// Closed because an open page makes later showWebView calls do nothing.
		ShadowDialog.getLatestDialog().findViewById(102).performClick();
	}
}
