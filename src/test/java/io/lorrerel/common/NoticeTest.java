/*
 * Tests the notice dialog built from the back end's notices: its pages, images and clicks, the
 * don't-show-today choice, and showing one event by name. Its views are found by fixed ids: 101 is
 * the pager, 103 the don't-show-today button and 104 the button that closes it.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class NoticeTest extends JobTestBase {
	private final LorreRel sdk = LorreRel.getInstance();

	/** Runs show and gives the notice dialog it opens, once its pages are laid out. */
	private static Dialog open(Runnable show) {
		// Keeps the dialog shown before so the wait can tell when a new one opens.
		Dialog before = ShadowDialog.getLatestDialog();
		show.run();
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		// One more idle lets the pager lay out its pages, so getChildAt finds them.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** The image URL Glide was asked to load into a page. */
	private static Object image(ViewPager pager, int page) throws Exception {
		// Glide keeps its request on the view under this tag, and the request's model field, read
		// by reflection, is the URL being loaded.
		Object request = pager.getChildAt(page).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
		Field model = request.getClass().getDeclaredField("model");
		model.setAccessible(true);
		return model.get(request);
	}

	@Test
	public void noticesPageOpenAndStayAwayForTheDay() throws Exception {
		setUp(null);
		Activity a = activity();
		StringBuilder schemes = new StringBuilder();
		Dialog notice = open(() -> sdk.showNotice(a, schemes::append));
		ViewPager pager = notice.findViewById(101);
		// There are two pages: the notice and the spring event, as their image names show.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, notice.findViewById(103).getVisibility());
		assertEquals("http://localhost:18090/images/notice1_en.png http://localhost:18090/images/spring_en.png", image(pager, 0) + " " + image(pager, 1));
		pager.getChildAt(0).performClick(); // the notice's page opens its URL
		assertEquals("http://localhost:18090/notice/1", shadowOf(a).getNextStartedActivity().getDataString());
		pager.setCurrentItem(1);
		pager.getChildAt(1).performClick(); // the event's page hands its scheme on and closes
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("game://event/spring", schemes.toString());
		assertFalse(notice.isShowing());

		notice = open(() -> sdk.showNotice(a, schemes::append));
		notice.findViewById(103).performClick(); // don't show today
		notice.findViewById(104).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(notice.isShowing());
		// With today's notices turned off, showing again opens no new dialog, so the latest dialog
		// is still the closed one.
		sdk.showNotice(a, schemes::append);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(notice, ShadowDialog.getLatestDialog());
		notice = open(() -> sdk.showNotice(a, false, schemes::append)); // without the button it still shows
		assertEquals(View.GONE, notice.findViewById(103).getVisibility());
		notice.findViewById(104).performClick();

		// An unknown event only logs a message, so the test waits on the log rather than on a
		// dialog.
		sdk.showEvent(a, "summer", schemes::append); // no such event: nothing to show
		waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("There is nothing to show.")));
		Dialog event = open(() -> sdk.showEvent(a, "spring", schemes::append));
		// showEvent shows just the named event, as a single page.
		assertEquals(1, ((ViewPager) event.findViewById(101)).getAdapter().getCount());
	}
}
