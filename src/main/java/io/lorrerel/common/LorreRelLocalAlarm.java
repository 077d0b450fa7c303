/*
 * Schedules and cancels one-shot local-notification alarms. registerRelativeTime turns a
 * LorreRelLocalPushBuilder into a broadcast PendingIntent carrying the title and message, parses
 * the builder's date string, and hands both to AlarmManager. cancel rebuilds a matching
 * PendingIntent from the id and receiver class and removes the alarm. The last builder passed in
 * is kept so getId can report its id.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LorreRelLocalAlarm {
    /**
     * Parsing uses lenient mode off, so out-of-range fields such as month 13 fail instead of
     * rolling over.
     */
    final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    PendingIntent sender = null;
    LorreRelLocalPushBuilder builder = null;

    void registerRelativeTime(LorreRelLocalPushBuilder builder) {

        if (builder == null) {
            return;
        }
        // The builder is stored before the sender and date checks. getId therefore returns this id
        // even when no alarm gets set because the message is empty or parsing fails.
        this.builder = builder;

        LorreRelLog.v("registerRelativeTime - " + builder.toString());

        sender = getSender(builder.getActivity(), builder.getId(), builder.getTitle(), builder.getMessage(), builder.getReceiverClass());

        if (sender == null) {
            LorreRelLog.w("sender null");
            return;
        }

        try {

            SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
            formatter.setLenient(false);
            // The text is read as wall-clock time in the device's default time zone, and the alarm
            // fires at that absolute moment.
            Date date = formatter.parse(builder.getDateString());
            LorreRelLog.d("date - " + date + ", " + date.getTime());

            AlarmManager am = (AlarmManager) builder.getActivity().getSystemService(Activity.ALARM_SERVICE);
            // M and above use setExactAndAllowWhileIdle so the alarm also fires in Doze. KitKat
            // and above need setExact because plain set may be delivered inexactly there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                am.setExact(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
            }

            LorreRelLog.d("set alarm");
        } catch (Exception e) {
            LorreRelLog.e("failed alarm!" ,e);
        }
    }

    /**
     * Returns null for an empty message, so nothing is scheduled. The id is the request code: a
     * different id gives a separate alarm, while the same id reuses the PendingIntent and
     * FLAG_UPDATE_CURRENT replaces its extras.
     */
    private PendingIntent getSender(Activity _activity, int _id, String _title, String _message, Class<?> _classReceiver) {

        if (TextUtils.isEmpty(_message)) {
            LorreRelLog.w("message is empty");
            return null;
        }

        Intent intent = new Intent(_activity, _classReceiver);
        intent.putExtra("title", _title);
        intent.putExtra("message", _message);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(_activity, _id, intent, PendingIntent.FLAG_IMMUTABLE|flag);
        }
        else {
            return PendingIntent.getBroadcast(_activity, _id, intent, flag);
        }
    }

    /**
     * Returns -1 until registerRelativeTime has been given a non-null builder.
     */
    public int getId() {
        if (this.builder == null) {
            return -1;
        }

        return this.builder.getId();
    }

    /**
     * Must rebuild an intent matching the scheduled one (same receiver class and same id) so the
     * PendingIntent matches; extras are not part of matching. A null receiver means
     * LorreRelLocalReceiver.
     */
    void cancel(Activity _activity, int _id, Class<?> _classReceiver) {
        LorreRelLog.v("cancel - " + _id);


        try {
            Intent intent = new Intent(_activity, (_classReceiver == null ? LorreRelLocalReceiver.class : _classReceiver));
            PendingIntent sender = null;


            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent, and am.cancel then
            // removes alarms that match this intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                sender = PendingIntent.getBroadcast(_activity, _id, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);
            else
                sender = PendingIntent.getBroadcast(_activity, _id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            AlarmManager am = (AlarmManager) _activity.getSystemService(Activity.ALARM_SERVICE);
            am.cancel(sender);
        } catch (Exception e) {
            LorreRelLog.e("failed to cancel alarm!", e);
        }
    }
}
