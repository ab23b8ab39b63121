package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

/** Start: MainActivity finds and checks the backend's domain, then routes on to Home or the pushed screen. */
public class StartTest extends AppTest {
    private static MainActivity main(String type, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type != null) intent.putExtra("type", type).putExtra("value", value);
        return start(MainActivity.class, intent);
    }

    /** The start command: no saved domain, so it is fetched from analyticsUrl, saved and checked; Home opens after 10 s. */
    @Test
    public void startShowsHome() throws Exception {
        prefs().edit().remove("domain").commit();
        KingMovieApp.baseUrl = "";
        MainActivity main = main(null, null);
        waitUntil(() -> main.container.hasOnClickListeners());
        assertEquals(backend.baseUrl(), prefs().getString("domain", ""));
        assertEquals(backend.baseUrl(), KingMovieApp.baseUrl);
        assertEquals("check {}", backend.received.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        IndexActivity index = start(IndexActivity.class, next);
        waitUntil(() -> !shown(index.loadingIndicator));
        assertTrue(shown(index.mainLayout));
        assertEquals(backend.seed.getJSONArray("slider").length(), index.pagerAdapter.getCount());
    }

    /** The start screen has no bottom bar or side menu, whose Home would open before the domain is known. */
    @Test
    public void startScreenHasNoDrawer() {
        MainActivity main = main(null, null);
        assertNull(main.findViewById(R.id.lnrBottomHome));
        assertNull(main.findViewById(R.id.openMenu));
    }

    /** A saved domain is checked at once, without the analytics address, and a tap on lnrMain skips the delay. */
    @Test
    public void savedDomainIsCheckedFirstAndATapGoesHome() {
        KingMovieApp.analyticsUrl = "";
        MainActivity main = main(null, null);
        waitUntil(() -> main.container.hasOnClickListeners());
        assertEquals("[check {}]", backend.received.toString());
        main.container.performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A saved domain that answers other than "yes", or not at all, is replaced by the analytics address's one. */
    @Test
    public void staleDomainIsFetchedAgain() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String moved = backend.baseUrl().replace("127.0.0.1", "localhost");
        for (String stale : new String[] {moved, "http://127.0.0.1:" + closed}) {
            prefs().edit().putString("domain", stale).commit();
            MainActivity main = main(null, null);
            waitUntil(() -> main.container.hasOnClickListeners());
            assertEquals(backend.baseUrl(), prefs().getString("domain", ""));
            assertEquals(backend.baseUrl(), KingMovieApp.baseUrl);
        }
    }

    /** A notification's extras: movie and ticket open their screens, url offers a browser, anything else waits for Home. */
    @Test
    public void notificationExtrasRoute() throws Exception {
        installBrowser();
        MainActivity movie = main("movie", "4");
        Intent next = nextStarted();
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
        assertTrue(movie.isFinishing());
        main("ticket", "");
        assertEquals(TicketActivity.class.getName(), nextStarted().getComponent().getClassName());
        main("url", "http://example.org/news");
        next = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        assertEquals("http://example.org/news", ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        MainActivity other = main("news", "7");
        waitUntil(() -> other.container.hasOnClickListeners());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
