/*
 * Turns a received broadcast into a notification that opens the app's launcher activity. onReceive
 * looks up the launcher activity of its own package, reads the "title" and "message" extras and
 * passes them to makeDefaultNotification. That method creates the channel on Android O and later,
 * builds a big-text notification with vibration and the default sound, and posts it. A broadcast
 * without extras posts nothing, and any exception along the way, such as a missing launch intent,
 * is caught and logged.
 */
package io.lorrerel.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class LorreRelLocalReceiver extends BroadcastReceiver
{
    final String TAG = LorreRelLocalReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.i(TAG, "receive alarm");

        try
        {
            String packageName = context.getPackageName();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the resulting NullPointerException ends in the catch below.
            String mainClass = launchIntent.getComponent().getClassName();

            if (intent.getExtras() != null)
            {
                // Passing -1 as the icon skips the large icon. The channel id and the channel name
                // are both the same string resource.
                makeDefaultNotification(context, intent.getExtras().getString("title"), intent.getExtras().getString("message"), -1, Class.forName(mainClass), context.getResources().getString(R.string.lorrerel_push_default_channel));
            }
        }
        catch(Exception e)
        {
            LorreRelLog.e("onReceive error", e);
        }
    }

    private int getSmallIcon(Context context)
    {
        // Returns 0 when the app has no drawable named ic_stat_lorrerel_small.
        return context.getResources().getIdentifier("ic_stat_lorrerel_small", "drawable", context.getPackageName());
    }

    private void makeDefaultNotification(final Context context, final String title, final String msg, final int icon, final Class<?> activityClass, final String channel)
    {
        Log.d("Push", "makeDefaultNoti : title >> "+title+" msg >> "+msg);

        Intent intent = new Intent(context, activityClass);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification from this receiver
        // share one PendingIntent, which is updated in place. FLAG_IMMUTABLE keeps other apps from
        // altering the wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating a channel whose id already exists does not change its importance, so after
            // the first call this only keeps the channel present.
            NotificationChannel channelNotice = new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channelNotice);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
            .setSmallIcon(getSmallIcon(context))
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true);

        // -1 is the "no large icon" marker, so no bitmap is decoded for it.
        if (icon != -1)
        {
            Bitmap icon_large = BitmapFactory.decodeResource(context.getResources(), icon);
            builder.setLargeIcon(icon_large);
        }

        // Priority is what ranks the notification below Android O, where there are no channels; on
        // newer versions the channel importance applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(title);
        style.bigText(msg);
        builder.setStyle(style);

        builder.setContentIntent(pendingIntent);

        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // The fixed id 100 means each new notification replaces the one still shown instead of
        // stacking beside it.
        notificationManager.notify(100, builder.build());
    }
}
