/*
 * Tests LorreRelPermission on a Robolectric activity. A request that names no permissions does
 * nothing. A request with permissions goes to the activity, and its results are split into granted
 * and denied lists. A request for permissions already held is answered at once.
 */
package io.lorrerel.common;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
	private final List<String> results = new ArrayList<>();
	/**
	 * Records each answer as request code, outcome and permission list, in the order the answers
	 * arrive.
	 */
	private final LorreRelPermission.onPermissionResult listener = new LorreRelPermission.onPermissionResult() {
		public void onPermissionsGranted(int requestCode, List<String> perms) {
			results.add(requestCode + " granted " + perms);
		}

		public void onPermissionsDenied(int requestCode, List<String> perms) {
			results.add(requestCode + " denied " + perms);
		}
	};

	@Test
	public void permissionsAreRequestedAndAnswered() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		LorreRelPermission permission = new LorreRelPermission(activity);

		permission.requestPermissions(3, "needed", listener);
		// No permission is named, so no request reaches the activity and the listener hears
		// nothing.
		assertNull(shadow.getLastRequestedPermission());
		assertEquals(0, results.size());

		permission.requestPermissions(5, "needed", listener, CAMERA, ACCESS_FINE_LOCATION);
		assertEquals(5, shadow.getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] {CAMERA, ACCESS_FINE_LOCATION}, shadow.getLastRequestedPermission().requestedPermissions);
		// Answers as the system would, with CAMERA granted and location denied, so the listener
		// gets one call of each kind for code 5.
		permission.onRequestPermissionsResult(5, new String[] {CAMERA, ACCESS_FINE_LOCATION}, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
		assertEquals("[5 granted [" + CAMERA + "], 5 denied [" + ACCESS_FINE_LOCATION + "]]", results.toString());

		results.clear();
		shadowOf(activity.getApplication()).grantPermissions(CAMERA);
		permission.requestPermissions(6, "needed", listener, CAMERA);
		// The last request is still code 5: CAMERA is already granted, so no new request is made
		// and code 6 is reported granted straight away.
		assertEquals(5, shadow.getLastRequestedPermission().requestCode);
		assertEquals("[6 granted [" + CAMERA + "]]", results.toString());
	}
}
