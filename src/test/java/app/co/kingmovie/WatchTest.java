/*
 * Adds a title to the watch list and takes it off through MovieActivity's watchLayout and
 * WatchActivity's delete button. The tests check both the button's background colour and the
 * backend user's watch list. The colour is the visible state: MARKED while the title is listed and
 * transparent once it is removed. A tap while signed out must bring up the login popup and leave
 * the colour unmarked. The list screen is reached as a user reaches it, through the bottom bar's
 * profile and then its first row.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import backend.Backend;

import org.junit.Test;

import java.util.List;

/** The watch list: add from the movie screen, the list screen, removing a row. */
public class WatchTest extends MovieScreenTest {
    /**
     * Background colour of watchLayout while the title is on the list, held as the int that
     * Color.parseColor returns.
     */
    private static final int MARKED = Color.parseColor("#11cd7f");

    private static int color(View view) {
        // The cast needs a ColorDrawable background, so any other background type throws
        // ClassCastException and fails the test.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Opens the watch list as the user does: the bottom bar's profile, then its first row. */
    private static WatchActivity openWatchList(MovieActivity movie) {
        movie.findViewById(R.id.lnrBottomProfile).performClick();
        ((LinearLayout) movie.findViewById(R.id.lnrList)).getChildAt(0).performClick();
        return start(WatchActivity.class, nextStarted());
    }

    @Test
    public void theWatchButtonAddsTheTitleTheListShowsItAndDeleteRemovesIt() {
        Backend.User user = signIn("09120000021");
        MovieActivity movie = openMovie("1");
        movie.watchLayout.performClick();
        // Polled because the colour changes some time after the tap. After that, the user's list
        // must hold only "1".
        waitUntil(() -> color(movie.watchLayout) == MARKED);
        assertEquals(List.of("1"), user.watch);

        WatchActivity watch = openWatchList(movie);
        // Polls the ListView's laid-out children rather than the adapter, so the row read next is
        // a real child view.
        waitUntil(() -> watch.listView.getChildCount() == 1);
        View row = watch.listView.getChildAt(0);
        assertEquals("Inception 2010", text(row, R.id.title));
        row.findViewById(R.id.imgDelete).performClick();
        // The adapter drops the row at once, while the backend's removal is awaited separately.
        assertEquals(0, watch.adapter.getCount());
        waitUntil(() -> user.watch.isEmpty());
    }

    @Test
    public void aListedTitleOpensMarkedAndASecondTapTakesItOffSignedOutTheTapAsksToLogIn() {
        MovieActivity guest = openMovie("1");
        guest.watchLayout.performClick();
        waitUntil(() -> popup(guest) != null);
        assertNotNull(popup(guest).findViewById(R.id.txtLogin));
        assertNotEquals(MARKED, color(guest.watchLayout));

        Backend.User user = signIn("09120000022");
        // The same guest screen is tapped again after signing in, without reopening it.
        guest.watchLayout.performClick();
        waitUntil(() -> color(guest.watchLayout) == MARKED);
        MovieActivity movie = openMovie("1");
        // A new screen for the same title opens already marked, so the state is read when the
        // screen opens, not carried over from the earlier screen.
        assertEquals(MARKED, color(movie.watchLayout));
        movie.watchLayout.performClick();
        // A second tap takes the title off, and the background becomes Color.TRANSPARENT.
        waitUntil(() -> color(movie.watchLayout) == Color.TRANSPARENT);
        assertTrue(user.watch.isEmpty());
    }

    @Test
    public void anEmptyWatchListShowsItsText() {
        Backend.User user = signIn("09120000023");
        WatchActivity watch = openWatchList(openMovie("1"));
        waitUntil(() -> shown(watch.txtError));
        assertEquals(0, watch.adapter.getCount());
        // The first recorded watch request must carry the signed-in user's salt.
        assertTrue(received("watch").get(0).contains("salt=" + user.salt));
    }
}
