/*
 * Opens the third-party payment activity on its own with a payment URL and checks how its page
 * reports back: the headers the page loads with, and the result code and extras set for a paid,
 * failed, malformed or closed report. Each report finishes its activity, so every case opens a
 * fresh one.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ThirdPayActivityTest {
	private static final String URL = "http://localhost:18090/ncp/pay?projectid=p1&productid=gem_100";

	/**
	 * The activity reads the project, store and page URL from these extras, and setup drives it
	 * through create, start and resume.
	 */
	private LorreRelThirdPayActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LorreRelThirdPayActivity.class);
		intent.putExtra("projectid", "p1");
		intent.putExtra("store", "google");
		intent.putExtra("url", URL);
		return Robolectric.buildActivity(LorreRelThirdPayActivity.class, intent).setup().get();
	}

	private WebView web(LorreRelThirdPayActivity activity) {
		// The web view is the first child of the content frame.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private Intent result(LorreRelThirdPayActivity activity, int resultCode) {
		assertTrue(activity.isFinishing());
		assertEquals(resultCode, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent();
	}

	private LorreRelThirdPayActivity.AndroidBridge bridge(LorreRelThirdPayActivity activity) {
		return (LorreRelThirdPayActivity.AndroidBridge) shadowOf(web(activity)).getJavascriptInterface("LorreRelInterface");
	}

	@Test
	public void pageReportsPaidFailedOrClosed() {
		LorreRelThirdPayActivity activity = open();
		ShadowWebView web = shadowOf(web(activity));
		assertEquals(URL, web.getLastLoadedUrl());
		Map<String, String> header = web.getLastAdditionalHttpHeaders();
		// The store and project come from the extras, while the device and SDK version are added
		// by the activity.
		assertEquals("p1 google android 3.0.0", header.get("projectid") + " " + header.get("store") + " " + header.get("device") + " " + header.get("sdkversion"));

		LorreRelThirdPayActivity paying = open();
		bridge(paying).Success("{\"uniqueid\":\"u1\",\"orderid\":\"o1\",\"productid\":\"gem_100\"}");
		Intent paid = result(paying, 1);
		assertEquals("u1 o1 gem_100", paid.getStringExtra("uniqueid") + " " + paid.getStringExtra("orderid") + " " + paid.getStringExtra("productid"));

		LorreRelThirdPayActivity failing = open();
		// The failure JSON has an unquoted key, which org.json accepts, and the activity finishes
		// with code 0 carrying errcode and message.
		bridge(failing).Failure("{errcode:3002, message:\"card declined\"}");
		Intent failed = result(failing, 0);
		assertEquals(3002, failed.getIntExtra("errcode", -9));
		assertEquals("card declined", failed.getStringExtra("message"));

		LorreRelThirdPayActivity garbled = open();
		bridge(garbled).Success("not json");
		// A Success that isn't JSON is turned into a failure with errcode 5000; the -9 default
		// proves the extra is set.
		assertEquals(5000, result(garbled, 0).getIntExtra("errcode", -9));

		LorreRelThirdPayActivity closing = open();
		bridge(closing).CloseWindow("");
		// Closing and the back key both finish with -1, the value of Activity.RESULT_OK.
		result(closing, -1);

		activity.onBackPressed();
		result(activity, -1);
	}
}
