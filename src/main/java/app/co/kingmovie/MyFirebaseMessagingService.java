package app.co.kingmovie;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import b.e.b_2;
import b.g.a.g_2;

import app.movie.ui.FirebaseRefreshRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;

import e.e.c.l.v;
import e.e.c.l.x;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public NotificationManager notificationManager;

    @Override
    public void b(String s) {
        KingMovieApp.userToken = s;
    }

    @Override
    public void a(x remoteMessage) {
        if (remoteMessage.c == null && v.a(remoteMessage.a)) {
            remoteMessage.c = new x.a_2(new v(remoteMessage.a), null);
        }
        x.a_2 notification = remoteMessage.c;
        if (remoteMessage.b == null) {
            Bundle bundle = remoteMessage.a;
            b_2<String, String> dataMap = new b_2<>();
            // Collect the string payload, skipping the reserved keys
            for (String key : bundle.keySet()) {
                Object entry = bundle.get(key);
                if (entry instanceof String) {
                    String entryValue = (String) entry;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, entryValue);
                    }
                }
            }
            remoteMessage.b = dataMap;
        }
        Map<String, String> data = remoteMessage.b;
        String type = data.get("type");
        String value = data.get("value");
        if (type != null) {
            if (type.equals("charge")) {
                KingMovieApp.vipActive = "true";
                KingMovieApp.vipExpireDate = value;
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
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", intentType);
        intent.putExtra("value", intentValue);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        g_2 mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("1") == null) {
                String description = "StreamBox";
                NotificationChannel channel = new NotificationChannel("1", description, NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
            mBuilder = new g_2(context, "1");
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.c(messageTitle);
            mBuilder.N.icon = R.drawable.launcher;
            mBuilder.b(messageBody);
            mBuilder.a(Color.WHITE);
            mBuilder.a(true);
            mBuilder.f = contentIntent;
            mBuilder.N.tickerText = g_2.a(messageTitle);
            mBuilder.N.vibrate = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
        } else {
            mBuilder = new g_2(context, "1");
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.c(messageTitle);
            mBuilder.N.icon = R.drawable.launcher;
            mBuilder.b(messageBody);
            mBuilder.a(Color.WHITE);
            mBuilder.a(true);
            mBuilder.f = contentIntent;
            mBuilder.N.tickerText = g_2.a(messageTitle);
            mBuilder.N.vibrate = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
            mBuilder.l = 1;
        }
        Notification notification = mBuilder.a();
        notificationManager.notify(0, notification);
    }
}
