/*
 * Handles push messaging events. onNewToken keeps a new token in KingMovieApp and in the
 * "information" preferences, and onMessageReceived reads the data payload. A "charge" type updates
 * the in-memory VIP fields and asks the current screen to refresh. Any other type with a value
 * becomes a notification whose tap opens MainActivity with the same type and value as extras,
 * which MainActivity.routeIntent reads.
 */
package app.co.kingmovie;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.movie.ui.FirebaseRefreshRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Looked up on the first notification and reused after that.
     */
    public NotificationManager notificationManager;

    @Override
    public void onNewToken(String token) {
        KingMovieApp.userToken = token;
        // Saved for KingMovieApp.onCreate, as this is called only when the token changes.
        SharedPreferences.Editor editor = getSharedPreferences("information", Context.MODE_PRIVATE).edit();
        editor.putString("userToken", token);
        // commit writes synchronously, so the token is on disk before this method returns.
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // The data payload: its "type" and "value" say what to open
        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        String value = data.get("value");
        // A message with no type, or with a type other than charge and no value, is dropped
        // without any action.
        if (type != null) {
            if (type.equals("charge")) {
                KingMovieApp.vipActive = "true";
                KingMovieApp.vipExpireDate = value;
                // With no screen shown yet in this process there is no VIP page to refresh.
                if (KingMovieApp.currentActivity != null)
                    KingMovieApp.currentActivity.runOnUiThread(new FirebaseRefreshRunnable(this));
            } else if (value != null) {
                String title = data.get("title");
                String text = data.get("text");
                showNotification(title, text, type, value, this);
            }
        }
    }

    public void showNotification(String messageTitle, String messageBody, String intentType, String intentValue, Context context) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared and the
        // existing instance receives this intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", intentType);
        intent.putExtra("value", intentValue);
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel "1" is created only once. Android then keeps the channel's first settings,
            // so later changes to its importance or vibration here do not reach devices where it
            // already exists.
            if (notificationManager.getNotificationChannel("1") == null) {
                String channelName = "StreamBox";
                NotificationChannel channel = new NotificationChannel("1", channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
            mBuilder = new NotificationCompat.Builder(context, "1");
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent and
            // creates a new one carrying the latest type and value.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentTitle(messageTitle);
            mBuilder.setSmallIcon(R.drawable.launcher);
            mBuilder.setContentText(messageBody);
            mBuilder.setColor(Color.WHITE);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setTicker(messageTitle);
            mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Below Android O there are no channels, so the channel id is ignored and priority is
            // set on the builder itself.
            mBuilder = new NotificationCompat.Builder(context, "1");
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentTitle(messageTitle);
            mBuilder.setSmallIcon(R.drawable.launcher);
            mBuilder.setContentText(messageBody);
            mBuilder.setColor(Color.WHITE);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setTicker(messageTitle);
            mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        Notification notification = mBuilder.build();
        // With the fixed id 0, each new notification replaces the previous one rather than adding
        // another.
        notificationManager.notify(0, notification);
    }
}
