/*
 * Calls MyFirebaseMessagingService directly through onNewToken and onMessageReceived, as the
 * Firebase library would, and checks the app's static state, the screen being shown and posted
 * notifications. message builds each RemoteMessage from alternating keys and values. A charge
 * message updates KingMovieApp.vipActive and vipExpireDate and redraws the status only where the
 * vip page shows; a message of another type with both type and value posts a notification that
 * opens MainActivity, which goes on to the movie. Because those values are statics, an @After
 * method resets them after each test.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The test plays Firebase's part and calls the app's messaging service as it would. */
public class PushTest extends AppTest {
    private MyFirebaseMessagingService service;

    @Before
    public void setUpService() {
        // Robolectric builds the service and runs its onCreate, so it is ready before any test
        // calls it.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** The app's statics outlive a test; later tests start with an unpaid user again. */
    @After
    public void unpaid() {
        KingMovieApp.vipActive = "";
        KingMovieApp.vipExpireDate = "";
    }

    /**
     * Reads arguments two at a time: type, charge, value, x gives the pairs type=charge and
     * value=x; an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void newTokenIsKeptAcrossRestartAndSentWithTheNextRequest() {
        // The token is handed over as a fresh install would receive it.
        service.onNewToken("push-token-1");
        // A restart: the app starts over from what it saved.
        KingMovieApp.userToken = "";
        ((KingMovieApp) RuntimeEnvironment.getApplication()).onCreate();
        // Starting Home makes the app send its home request to the backend.
        start(IndexActivity.class, new Intent());
        waitUntil(() -> !backend.received.isEmpty());
        // The first form carries the token although userToken was cleared before onCreate ran
        // again, so the token came from saved storage.
        assertEquals("home {salt=, token=push-token-1}", backend.received.get(0));
    }

    @Test
    public void chargeMarksVipAndRefreshesTheVipPanelOnlyWhereItShows() {
        KingMovieApp.vipActive = "";
        Intent intent = new Intent().putExtra("way", "vip").putExtra("data", "");
        // The vip page is opened with no VIP, so its status starts as not active.
        PageActivity page = start(PageActivity.class, intent);
        assertEquals("اشتراک ویژه ندارید", ((TextView) page.findViewById(R.id.txtStatus)).getText().toString());
        service.onMessageReceived(message("type", "charge", "value", "1404/01/31"));
        // Polled, because the redraw happens after onMessageReceived returns.
        waitUntil(() -> shown(page.findViewById(R.id.txtExpire)));
        assertEquals("true", KingMovieApp.vipActive);
        // The message's value becomes the expire date.
        assertEquals("1404/01/31", KingMovieApp.vipExpireDate);
        assertEquals("اشتراک ویژه شما فعال است", ((TextView) page.findViewById(R.id.txtStatus)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.txtExpire)).getText().toString().endsWith("1404/01/31"));
        // A charge posts no notification.
        assertTrue(notifications().getAllNotifications().isEmpty());

        // On another screen the flags change and nothing is drawn there.
        PageActivity login = start(PageActivity.class, new Intent().putExtra("way", "login").putExtra("data", ""));
        service.onMessageReceived(message("type", "charge", "value", "1405/02/01"));
        // Runs anything posted to the main thread, so any redraw would already have happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1405/02/01", KingMovieApp.vipExpireDate);
        // The login page has no txtStatus view at all, so findViewById returns null.
        assertNull(login.findViewById(R.id.txtStatus));
    }

    @Test
    public void chargeWithNoScreenShownYetKeepsTheVipValues() {
        // The process was started for the push: no screen has been shown in it.
        KingMovieApp.currentActivity = null;
        // With no current screen the values are still stored and nothing is drawn.
        service.onMessageReceived(message("type", "charge", "value", "1404/01/31"));
        assertEquals("true", KingMovieApp.vipActive);
        assertEquals("1404/01/31", KingMovieApp.vipExpireDate);
    }

    @Test
    public void otherTypePostsANotificationThatOpensTheMovie() {
        service.onMessageReceived(message("type", "movie", "value", "1", "title", "New film", "text", "Watch it now"));
        assertEquals(1, notifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        // The notification uses channel 1 and the launcher icon, with the message's title and
        // text.
        assertEquals("1", notification.getChannelId());
        assertEquals("New film", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Watch it now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.launcher, notification.getSmallIcon().getResId());
        // The notification's PendingIntent holds an intent for MainActivity carrying the message's
        // type and value.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("movie", opened.getStringExtra("type"));
        assertEquals("1", opened.getStringExtra("value"));

        // Starting MainActivity with that intent forwards to MovieActivity with the value as id.
        start(MainActivity.class, opened);
        Intent movie = nextStarted();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("1", movie.getStringExtra("id"));
    }

    @Test
    public void messageWithoutTypeOrValuePostsNothing() {
        // One message lacks type and the other lacks value, and neither posts a notification.
        service.onMessageReceived(message("value", "1", "title", "t", "text", "x"));
        service.onMessageReceived(message("type", "movie", "title", "t", "text", "x"));
        assertEquals(0, notifications().size());
    }
}
