/*
 * Edits the backend's first update entry to version 2.0, code 7 and a local URL, then checks that
 * checkAppStatus reports the need to update with those values. It also checks that the popup shows
 * the update message and that its buttons drive the close listener and open the update URL.
 * openAppStore is checked to build a market link from the app's package id.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppStatusTest extends JobTestBase {
	@Test
	public void updateIsReportedAndPopupOpensTheStore() throws Exception {
		startBackend(d -> d.getJSONArray("update").getJSONObject(0).put("version", "2.0").put("version_code", "7").put("url", "http://localhost:18090/update"));
		setUp(null);
		// A one-element array lets the anonymous listener hand the status out, and waitFor polls
		// it because the callback arrives later.
		LorreRelAppStatus[] status = new LorreRelAppStatus[1];
		LorreRel.getInstance().checkAppStatus(new LorreRelAppStatusResultListener() {
			@Override public void onNeedUpdate(LorreRelAppStatus s) { status[0] = s; }
			@Override public void onMainternance(LorreRelAppStatus s) { }
			@Override public void onSuccess() { }
			@Override public void onFailure(LorreRelError e) { }
		});
		waitFor(() -> status[0] != null);
		assertEquals(LorreRelAppStatus.STATUS.NEEDUPDATE, status[0].getType());
		// The version code given as the string "7" comes back as the int 7.
		assertEquals(7, status[0].getUpdateAppVersionCode());

		Activity activity = activity();
		// Each callback appends a word, so the final string shows which callbacks ran and in what
		// order.
		String[] closed = {""};
		LorreRelAppCloseListener close = new LorreRelAppCloseListener() {
			@Override public void onNext(Object payload) { closed[0] += "next "; }
			@Override public void onClose() { closed[0] += "close "; }
		};
		LorreRel.getInstance().showAppStatusPopup(activity, status[0], close);
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version 2.0 is available. Please update.", shadowOf(popup).getMessage().toString());
		popup.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs any work the click posted before the popup is shown again.
		shadowOf(Looper.getMainLooper()).idle();
		LorreRel.getInstance().showAppStatusPopup(activity, status[0], close);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The neutral press gave onNext and the positive press gave onClose, in that order.
		assertEquals("next close ", closed[0]);
		assertEquals("http://localhost:18090/update", shadowOf(activity).getNextStartedActivity().getDataString());

		LorreRel.getInstance().openAppStore(activity);
		// The market link carries the test app's own package id.
		assertEquals("market://details?id=io.lorrerel.common", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
