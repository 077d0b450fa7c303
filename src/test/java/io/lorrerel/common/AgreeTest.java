/*
 * Tests the agreement dialog under Robolectric by opening it through the SDK, clicking views by id
 * or by their visible text, and checking both the LorreRelAgreeInfo handed to the callback and
 * what the backend records for the member. open, press and find are the shared tools: open waits
 * for the dialog, and press turns a label into a click on whichever enclosing view has a listener.
 * guardianMailSent prepares the GDPR under-14 path for two tests, which then diverge at the
 * guardian-code step. Other tests cover the e-mail send and check calls, opening the dialog while
 * setup is still loading, and locale-independent parsing of JSON-built builders.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AgreeTest extends JobTestBase {
	/**
	 * LorreRel is a singleton, so every test works on the same instance and prepares it through
	 * setUp or startBackend before calling into it.
	 */
	private final LorreRel sdk = LorreRel.getInstance();

	/**
	 * Showing the dialog may happen after other queued work, so this polls until Robolectric's
	 * latest dialog is a LorreRelAgreeDialog and then returns that dialog.
	 */
	private static Dialog open(Runnable show) {
		show.run();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelAgreeDialog);
		return ShadowDialog.getLatestDialog();
	}

	/** Presses the button that shows text (the text itself, or the layout around it). */
	private static void press(View root, String text) {
		// find returns null when no TextView shows exactly this text, and the loop below then
		// throws, which fails the test.
		View v = find(root, text);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		// The click goes to the view itself or its nearest ancestor with a listener, such as a row
		// layout wrapping a label.
		v.performClick();
	}

	/**
	 * Searches depth-first in child order and returns the first TextView whose text equals the
	 * string exactly, or null; buttons match too because Button extends TextView.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		// The instanceof test in the loop condition ends the loop at once for leaf views.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * A missing id makes getText throw on null, and a view that is not a TextView fails the cast.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Adapts a Result to the listener type that sendAgreeEmail and checkAgreeEmail take,
	 * forwarding success and failure unchanged.
	 */
	private static LorreRelNetworkListener<String> net(Result<String> r) {
		return new LorreRelNetworkListener<String>() {
			@Override public void onSuccess(String s) { r.onSuccess(s); }
			@Override public void onFailure(LorreRelError e) { r.onFailure(e); }
		};
	}

	/**
	 * After a guest sign-in, submitting with nothing checked keeps the dialog open, and agree-all
	 * followed by submit closes it with push on and night off. The backend later shows termsofuse,
	 * and setAgreeInfo then stores a GDPR item.
	 */
	@Test
	public void termsAreAgreedAndSent() throws Exception {
		setUp(null);
		Activity a = activity();
		Result<Object> signIn = new Result<>();
		sdk.doGuest(a, "guest", signIn);
		signIn.await();
		// The same map is polled below, so the backend has to update this record in place for
		// those waits to succeed.
		Map<String, Object> member = backend.member(sdk.getMemberId());

		Result<LorreRelAgreeInfo> agreed = new Result<>();
		Dialog dialog = open(() -> sdk.showAgreeDialog(a, agreed));
		assertEquals("Terms of service | Agree | I agree to the privacy policy", text(dialog, 3) + " | " + text(dialog, 65) + " | " + text(dialog, 66));
		dialog.findViewById(512).performClick(); // nothing checked: the dialog stays
		assertFalse(agreed.done);
		dialog.findViewById(64).performClick(); // agree to all
		dialog.findViewById(512).performClick();
		// emailVerified is the empty string when no guardian address was verified.
		assertEquals("{\"agree\":true,\"agreePush\":true,\"agreeNight\":false,\"emailVerified\":\"\"}", agreed.await().data.toJSONString());
		assertFalse(dialog.isShowing());
		// The upload finishes after the callback, so the backend record is polled rather than read
		// once.
		waitFor(() -> String.valueOf(member.get("agree")).contains("termsofuse=true"));

		Result<Object> set = new Result<>();
		sdk.setAgreeInfo(new LorreRelAgreeInfo(true, false, false, 3, Arrays.asList("gdpr_privacy")), set);
		assertNull(set.await().error);
		// Only the GDPR list is checked on the backend here.
		waitFor(() -> String.valueOf(member.get("gdpr")).contains("gdpr_privacy"));
	}

	/** Opens the GDPR agreement as a player under 14 and sends the code to the guardian's address. */
	private Dialog guardianMailSent(Result<LorreRelAgreeInfo> agreed) throws Exception {
		// The backend data gets GDPR enabled before setUp, so the SDK loads the GDPR-enabled
		// configuration.
		startBackend(d -> d.getJSONObject("gdpr").put("enable", true));
		setUp(null);
		Activity a = activity();
		// setAgeCertificationShow(true) adds the age choice that press then selects by its label.
		Dialog dialog = open(() -> sdk.showAgreeDialog(a, new LorreRelAgreeBuilder().setAgeCertificationShow(true), agreed));
		press(dialog.getWindow().getDecorView(), "I am under 14");
		EditText email = dialog.findViewById(112);
		// An address without an at sign is rejected with a toast before the valid one is tried.
		email.setText("parent.example.com");
		dialog.findViewById(144).performClick();
		assertEquals("Check the e-mail address.", ShadowToast.getTextOfLatestToast());
		email.setText("parent@example.com");
		dialog.findViewById(144).performClick();
		// Polled because this toast appears only after the send completes.
		waitFor(() -> "The e-mail has been sent.".equals(ShadowToast.getTextOfLatestToast()));
		return dialog;
	}

	/**
	 * Confirming returns to the agreement list, where the required privacy item must be checked
	 * before submit succeeds. The result then carries GDPR status 4, both items and the guardian
	 * address. The e-mail API is also tried directly with a wrong and a right code.
	 */
	@Test
	public void underAgeNeedsAVerifiedGuardianEmail() throws Exception {
		Result<LorreRelAgreeInfo> agreed = new Result<>();
		Dialog dialog = guardianMailSent(agreed);
		press(dialog.getWindow().getDecorView(), "Confirm");
		// The list is back once view 64 exists again.
		waitFor(() -> dialog.findViewById(64) != null); // verified: back to the list

		dialog.findViewById(512).performClick(); // the required privacy story is not checked
		assertFalse(agreed.done);
		assertEquals("Privacy policy | Push notifications", text(dialog, 65) + " | " + text(dialog, 66));
		dialog.findViewById(65).performClick();
		dialog.findViewById(66).performClick();
		dialog.findViewById(512).performClick();
		LorreRelAgreeInfo info = agreed.await().data;
		// TreeSet sorts the items, so the assertion does not depend on list order.
		assertEquals("true false 4 [gdpr_privacy, gdpr_push_normal] parent@example.com",
				info.isAgreePush() + " " + info.isAgreeNight() + " " + info.getAgreeGDPRStatus() + " " + new TreeSet<>(info.getAgreeGDPR()) + " " + info.getEmailVerified());

		Result<String> sent = new Result<>(), wrong = new Result<>(), checked = new Result<>();
		sdk.sendAgreeEmail("guardian@example.com", net(sent));
		// The backend returns the code in the key field, which lets the test send the right value
		// to checkAgreeEmail.
		String key = new JSONObject(sent.await().data).getString("key");
		sdk.checkAgreeEmail("guardian@example.com", "wrong", net(wrong));
		assertEquals("verify failed.", wrong.await().error.getMessage());
		sdk.checkAgreeEmail("guardian@example.com", key, net(checked));
		// A matching code yields status 1, while a wrong one fails with the message checked above.
		assertEquals(1, new JSONObject(checked.await().data).getInt("status"));
	}

	/**
	 * setup loads asynchronously. The loop runs main-looper tasks one at a time and stops once
	 * isReady turns true, so the dialog opens while the GDPR data may still be arriving.
	 */
	@Test
	public void theDialogOpensWhileSetupStillLoadsTheGdprData() throws Exception {
		startBackend(null);
		Activity a = activity();
		sdk.setup(RuntimeEnvironment.getApplication(), null);
		// one main-thread task at a time, to stop right after the answer that makes the SDK ready
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Gives up after 2000 rounds and sleeps 10 ms on idle rounds so answers from background
		// threads can post.
		for (int i = 0; !sdk.isReady() && i < 2000; i++) {
			if (main.isIdle()) Thread.sleep(10);
			else main.runOneTask();
		}
		// The test passes only if the dialog still appears in that half-loaded state.
		open(() -> sdk.showAgreeDialog(a, new Result<>()));
	}

	/**
	 * Editing the address after the mail was sent makes Confirm fail. Going back and taking the
	 * 14-or-older path must then report an empty emailVerified instead of either address.
	 */
	@Test
	public void aFailedGuardianCheckIsNotReportedAsVerified() throws Exception {
		Result<LorreRelAgreeInfo> agreed = new Result<>();
		Dialog dialog = guardianMailSent(agreed);
		View root = dialog.getWindow().getDecorView();
		((EditText) dialog.findViewById(112)).setText("other@example.com"); // not the address the code went to
		press(root, "Confirm");
		waitFor(() -> "The code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
		press(root, "Back");
		press(root, "I am 14 or older");
		dialog.findViewById(65).performClick();
		press(root, "Start");
		assertEquals("", agreed.await().data.getEmailVerified());
	}

	/**
	 * The Turkish default locale changes case mapping of the letter i, so locale-default case
	 * conversion of keys like material_red would yield different strings. The finally block
	 * restores the locale for later tests.
	 */
	@Test
	public void builtFromJsonTheTitleStaysAndThemesReadInAnyLocale() throws Exception {
		setUp(null);
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertEquals("Terms of service", new LorreRelAgreeBuilder("{\"theme\": \"material_red\"}").getHeaderTitle());
			// Passes as long as this constructor does not throw.
			new LorreRelVoidBuilder("{\"theme\": \"material_red\"}");
		} finally {
			Locale.setDefault(locale);
		}
	}
}
