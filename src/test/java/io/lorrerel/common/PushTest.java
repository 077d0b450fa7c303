/*
 * Tests notifications: remote FCM messages shown by LorreRelFCMService, and local pushes scheduled
 * as alarms, fired through LorreRelLocalReceiver and cancelled. Each shown notification is checked
 * under id 100 by its title, text and channel.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(manager);

	@Before
	public void launcherActivity() {
		// the game's launcher activity, which a tapped notification opens
		ComponentName main = new ComponentName(app, Activity.class);
		// Robolectric's package manager has no launcher activity of its own, so both the activity
		// and a MAIN/LAUNCHER filter for it are added.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/**
	 * Reads notification 100 and compares title, text and channel joined by bars in one assertion,
	 * so a failure shows all three.
	 */
	private void assertShown(String title, String text, String channel) {
		Notification n = notifications.getNotification(100);
		assertEquals(title + "|" + text + "|" + channel, n.extras.getString(Notification.EXTRA_TITLE) + "|" + n.extras.getString(Notification.EXTRA_TEXT) + "|" + n.getChannelId());
	}

	@Test
	public void remotePushIsShown() {
		LorreRelFCMService service = Robolectric.buildService(LorreRelFCMService.class).create().get();
		// A data message, whose title, content and channel come from its data keys.
		service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Sale").addData("content", "Half price").addData("channel", "events").build());
		assertShown("Sale", "Half price", "events");

		Bundle bundle = new Bundle();
		// The gcm.n keys make a notification message with only a body; the test expects the title
		// LorreRel and the channel Default in that case.
		bundle.putString("gcm.n.e", "1");
		bundle.putString("gcm.n.body", "Server back");
		service.onMessageReceived(new RemoteMessage(bundle));
		assertShown("LorreRel", "Server back", "Default");

		// Notifications are cleared so the count below sees only the next message.
		manager.cancelAll();
		// A data message with empty content shows nothing.
		service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Sale").addData("content", "").build());
		assertEquals(0, notifications.size());
	}

	@Test
	public void localPushIsScheduledFiredAndCancelled() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LorreRel lorreRel = LorreRel.getInstance();
		// Without setId, sendLocalPush returns the id the builder chose, and that id is kept so
		// the push can be cancelled later.
		int first = lorreRel.sendLocalPush(new LorreRelLocalPushBuilder(activity).setTitle("Energy").setMessage("Energy is full").setDateString("2030-01-02 03:04:05").build());
		assertEquals(7, lorreRel.sendLocalPush(new LorreRelLocalPushBuilder(activity).setId(7).setTitle("Raid").setMessage("Raid starts").setDateString("2030-01-03 10:00:00").build()));
		// An impossible date is refused with -1 and schedules nothing, so only two alarms exist.
		assertEquals(-1, lorreRel.sendLocalPush(new LorreRelLocalPushBuilder(activity).setMessage("Bad date").setDateString("2030-13-40 25:00:00").build()));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(2, alarms.getScheduledAlarms().size());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ShadowAlarmManager.ScheduledAlarm energy = alarms.peekNextScheduledAlarm();
		// The earliest alarm is the energy push, set for the exact time of its date string read in
		// the default time zone.
		assertEquals(format.parse("2030-01-02 03:04:05").getTime(), energy.getTriggerAtMs());

		// Hands the alarm's saved intent straight to the receiver, as the alarm would when it goes
		// off.
		new LorreRelLocalReceiver().onReceive(app, shadowOf(energy.operation).getSavedIntent());
		assertShown("Energy", "Energy is full", "Default");

		// Cancelling by id removes that alarm and leaves the raid push next; cancelling 7 then
		// leaves none.
		lorreRel.cancelLocalPush(activity, first);
		assertEquals(format.parse("2030-01-03 10:00:00").getTime(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
		lorreRel.cancelLocalPush(activity, 7);
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
