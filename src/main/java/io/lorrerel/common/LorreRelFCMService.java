/*
 * Turns incoming Firebase Cloud Messaging messages into a single system notification.
 * onMessageReceived picks a title, body, channel and optional image URL, taking them from the data
 * payload first, then from the notification part, then from app string resources, and passes them
 * to makeDefaultNotification. That overload finds the package's launcher activity class and calls
 * the six-argument overload. The six-argument overload builds the tap intent, creates the channel
 * on Oreo and above, optionally downloads a big picture through getBitmapByImageUrl, and posts the
 * notification under a fixed id. Exceptions at each step are caught and printed, so none reach the
 * messaging service.
 */
package io.lorrerel.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutionException;

public class LorreRelFCMService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";
    private final String KEY_PREVPUSHID = "PrevPushId";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // remoteMessage null 체크
        if(remoteMessage == null){
            Log.d(TAG, "remoteMessage is null");
            return;
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Collapse: " + remoteMessage.getCollapseKey());
        Log.d(TAG, "MessageId: " + remoteMessage.getMessageId());
        Log.d(TAG, "MessageType: " + remoteMessage.getMessageType());
        Log.d(TAG, "SentTime: " + remoteMessage.getSentTime());

        // The data payload takes priority: when it has any entry, the notification part only fills
        // in a missing title or body. Notification-only messages go to the else-if branch below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            try {
                Map<String, String> payload = remoteMessage.getData();
                String title = getApplicationContext().getResources().getString(R.string.lorrerel_app_title);
                String channelID = getApplicationContext().getResources().getString(R.string.lorrerel_push_default_channel);
                String content = "";

                // A "title" key that is present but empty keeps the app-title resource and does
                // not fall back to the notification title. For example, data {"title":""} with
                // notification title "Sale" shows the app title.
                if (payload != null && payload.containsKey("title")) {
                    if(TextUtils.isEmpty(payload.get("title")) == false)
                    {
                        title = payload.get("title");
                    }
                }else if ( remoteMessage.getNotification() != null && TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) == false ){
                    title = remoteMessage.getNotification().getTitle();
                }

                // The sender's string is used as-is, so it becomes both the channel id and, when
                // the channel is first created, its visible name.
                if (payload != null && payload.containsKey("channel")) {
                    channelID = payload.get("channel");
                }

                // Unlike title, a present "content" key wins even when it is empty. An empty body
                // makes makeDefaultNotification post nothing.
                if (payload != null && payload.containsKey("content")) {
                    content = payload.get("content");
                }else if ( remoteMessage.getNotification() != null && TextUtils.isEmpty(remoteMessage.getNotification().getBody()) == false ){
                    content = remoteMessage.getNotification().getBody();
                }

                String imageUrl = "";

                if(payload != null && payload.containsKey("imageUrl")){
                    imageUrl = payload.get("imageUrl");
                }

                // -1 means there is no large-icon drawable resource.
                makeDefaultNotification(title, content, -1, channelID, imageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification Title localization key: " + remoteMessage.getNotification().getTitleLocalizationKey());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification Body localization key: " + remoteMessage.getNotification().getBodyLocalizationKey());
            Log.d(TAG, "Message Notification Tag: " + remoteMessage.getNotification().getTag());

            try {
                String title = getApplicationContext().getResources().getString(R.string.lorrerel_app_title);
                if(TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) == false)
                {
                    title = remoteMessage.getNotification().getTitle();
                }
                String channelID = getApplicationContext().getResources().getString(R.string.lorrerel_push_default_channel);
                // No image URL is passed here, so a notification-only message gets the big-text
                // style.
                makeDefaultNotification(title, remoteMessage.getNotification().getBody(), -1, channelID, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the drawable by name at run time. getIdentifier returns 0 when the app package has
     * no such resource.
     */
    private int getSmallIcon(Context context){
        return context.getResources().getIdentifier("ic_stat_lorrerel_small", "drawable", context.getPackageName());
    }



    /**
     * Resolves the activity to open on tap from the package's launcher intent. If
     * getLaunchIntentForPackage returns null, the NullPointerException from getComponent lands in
     * the outer catch and nothing is posted.
     */
    private void makeDefaultNotification(String title, String message, int icon, String channel, String imageUrl) {
        try {
            String packageName = getApplicationContext().getPackageName();
            Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            String mainClassName = launchIntent.getComponent().getClassName();
            Log.d(TAG, "Class = " + mainClassName);
            // Any exception from Class.forName or from building and posting the notification
            // triggers one retry, posted to the main looper 100 ms later. A second failure is only
            // printed.
            try {
                makeDefaultNotification(title, message, icon, Class.forName(mainClassName), channel, imageUrl);
            } catch (Exception e) {
                try {
                    final Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                makeDefaultNotification(title, message, icon, Class.forName(mainClassName), channel, imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 100);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void makeDefaultNotification(String title, String message, int icon, Class<?> c, String channel, String imageUrl) {
        Log.d(TAG, "makeDefaultNoti - "+title+", message : " + message);
        // A null or empty body means no notification at all, even when a title was given.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // NEW_TASK is needed because the activity is started from a service context, not from an
        // activity.
        Intent intent = new Intent(getApplicationContext(), c);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = null;

        // Android 12 and above require an explicit mutability flag, so FLAG_IMMUTABLE is added
        // there. Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse and update one
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flag | PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flag);
        }

        NotificationManager notificationmanager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not change its importance. Calling this for
        // every message therefore only applies IMPORTANCE_HIGH the first time a channel id is
        // seen.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //오레오 이상
            NotificationChannel notificationChannel = null;

            notificationChannel = new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH);
            notificationmanager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channel)
            .setSmallIcon(getSmallIcon(getApplicationContext()))
            .setTicker(message)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true);

        // Only a real drawable id sets a large icon from resources. A bitmap loaded from imageUrl
        // below replaces it.
        if (icon != -1) {
            Bitmap bm = BitmapFactory.decodeResource(getApplicationContext().getResources(), icon);
            builder.setLargeIcon(bm);
        }

        Bitmap bitmap = null;

        if(!TextUtils.isEmpty(imageUrl)){
            // Blocks the current thread until the image loads or the load fails.
            bitmap = getBitmapByImageUrl(imageUrl);
        }

        if(bitmap != null){
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

            builder.setLargeIcon(bitmap);
            bigPictureStyle.bigPicture(bitmap);
            // Clearing bigLargeIcon hides the thumbnail in the expanded view, so the picture shows
            // only once there.
            bigPictureStyle.bigLargeIcon(null);
            builder.setStyle(bigPictureStyle);
        }else{
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
        }

        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Because the id is fixed at 100, each new push replaces the previous notification instead
        // of stacking.
        notificationmanager.notify(100, builder.build());
    }

    private Bitmap getBitmapByImageUrl(String imageUrl){
        Bitmap bitmap = null;

        // Target size is 64 dp in pixels. For example, density 3.0 gives round(192.0) = 192, so
        // the image is requested at 192 by 192.
        int largeIconSize = Math.round(64 * getApplicationContext().getResources().getDisplayMetrics().density);

        // submit().get() waits synchronously for Glide. Any failure leaves bitmap null, and the
        // caller then uses the big-text style.
        try {
            bitmap = Glide.with(getApplicationContext()).asBitmap().load(imageUrl).submit(largeIconSize, largeIconSize).get();
        }catch (ExecutionException e) {
            Log.e(TAG, "ExecutionException occurs. check the trace log.");
            e.printStackTrace();
        } catch (InterruptedException e) {
            Log.e(TAG, "InterruptedException occurs. check the trace log.");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "Exception occurs. check the trace log.");
            e.printStackTrace();
        }

        return bitmap;
    }
}
