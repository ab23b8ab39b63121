/*
 * Opens MovieActivity on backend titles through openMovie and checks how the answer is laid out:
 * detail texts, genre and writer tags, cast and trailer cards, and download links whose form
 * depends on sign-in, VIP state and whether the title has links. Several containers insert each
 * new child at index 0, so the answer's first item is the last child and assertions index from the
 * end. Tag and cast taps are checked through assertOpensCategory, which reads the CategoryActivity
 * intent the tap starts. Tests that sign in or make a user VIP do so before calling openMovie, and
 * open a fresh screen after each change.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

/** The movie screen's details, tags, cast, trailers and download links. */
public class MovieTest extends MovieScreenTest {

    /**
     * Map.of equality means the params extra must hold exactly one entry, key to value; any extra
     * filter fails the check.
     */
    private static void assertOpensCategory(View tag, String key, String value, String title) {
        tag.performClick();
        Intent intent = nextStarted();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Map.of(key, value), intent.getSerializableExtra("params"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void detailsFillTheScreenAndHideTheLoading() {
        // Title 3 is The Dark Knight.
        MovieActivity movie = openMovie("3");
        assertTrue(shown(movie.mainLayout));
        assertFalse(shown(movie.loadingIndicator));
        assertEquals("The Dark Knight 2008", movie.titleText.getText().toString());
        assertEquals("Batman faces the Joker, who wants to watch Gotham burn.", movie.storyText.getText().toString());
        assertEquals("152 دقیقه", movie.timeText.getText().toString());
        // Genres read right to left: the last one, without a separator, comes first.
        assertEquals("Drama", ((TextView) movie.genreLayout.getChildAt(0)).getText().toString());
        // Every genre but the last carries a separator and a trailing space, as child 2 shows.
        assertEquals("Action، ", ((TextView) movie.genreLayout.getChildAt(2)).getText().toString());
        // Writers are joined with a comma and space, and the first writer's text carries it.
        assertEquals("Jonathan Nolan, ", ((TextView) movie.writerLayout.getChildAt(0)).getText().toString());
        assertEquals("Christian Bale", text(movie.castLayout.getChildAt(1), R.id.txtTitle));
        assertEquals(1, movie.trailerLayout.getChildCount());
        assertEquals(5, movie.lastSuggestLayout.getChildCount());
        // The screen's request to the backend carries the opened id, seen in the first movie form
        // received.
        assertTrue(received("movie").get(0).contains("id=3"));
    }

    @Test
    public void tagsAndCastOpenTheCategoryWithThatFilter() {
        MovieActivity movie = openMovie("3");
        assertOpensCategory(movie.genreLayout.getChildAt(0), "genre", "drama", "ژانر : Drama");
        // A writer tag opens the same cast filter as a cast card, here with key cast and value
        // nm7.
        assertOpensCategory(movie.writerLayout.getChildAt(0), "cast", "nm7", "مشاهده آثار Jonathan Nolan");
        // Cast cards are inserted at index 0, so the first of the answer sits last.
        assertOpensCategory(movie.castLayout.getChildAt(1), "cast", "nm8", "مشاهده آثار Christian Bale");
    }

    @Test
    public void aTrailerOpensTheOverlayWithVideoInThePlayerAndAnImageInImgShow() {
        // Title 1 has both a video and an image trailer.
        MovieActivity movie = openMovie("1");
        View player = movie.findViewById(R.id.playerShow);
        View image = movie.findViewById(R.id.imgShow);
        // Trailer cards are inserted at index 0 too: the video (first in the answer) is the last card.
        movie.trailerLayout.getChildAt(1).performClick();
        // Polled, because the overlay shows only after the tap has been handled.
        waitUntil(() -> shown(movie.trailerContainer));
        assertTrue(shown(player));
        assertFalse(shown(image));
        assertNotNull(movie.player);
        // videoUrl is the backend's base URL followed by the file's path.
        assertEquals(backend.baseUrl() + "/files/inception-trailer.mp4", movie.videoUrl);

        // Tapping the image card while the overlay is open switches it in place: the image shows
        // and the player hides.
        movie.trailerLayout.getChildAt(0).performClick();
        assertTrue(shown(image));
        assertFalse(shown(player));
        // Playback is stopped before the test ends.
        movie.stopPlayback();
    }

    @Test
    public void anImageOverlayShowsNoSubtitleButtonBeforeAnyVideo() {
        MovieActivity movie = openMovie("1");
        movie.trailerLayout.getChildAt(0).performClick();
        waitUntil(() -> shown(movie.trailerContainer));
        // With no video played yet, the overlay opened on an image keeps the subtitle button
        // hidden.
        assertFalse(shown(movie.subtitleLayout));
    }

    @Test
    public void forVipAFilmsLinksListFlatAndASeriesLinksSitInSeasonTabsThatSwitch() {
        signIn("09120000001");
        // VIP is granted before the screen opens, because links show only to a VIP.
        backend.makeVip("09120000001", "1405/01/01");
        MovieActivity film = openMovie("1");
        LinearLayout links = film.contentDownloadLayout;
        assertFalse(shown(film.emptyLinkLayout));
        // A film gets no season tab strip; its links sit directly in contentDownloadLayout.
        assertFalse(shown(film.seasonScrollView));
        // Each group's header, then its links.
        assertEquals(5, links.getChildCount());
        // Group headers and links share the txtTitle id: child 0 is a header, child 1 its first
        // link, child 4 the subtitle link.
        assertEquals("1080p BluRay", text(links.getChildAt(0), R.id.txtTitle));
        assertEquals("Play / download 1080p", text(links.getChildAt(1), R.id.txtTitle));
        assertEquals("Persian subtitle", text(links.getChildAt(4), R.id.txtTitle));

        // Title 4 is a series, so the same layout is split into season tabs.
        MovieActivity series = openMovie("4");
        LinearLayout tabs = series.seasonLayout;
        LinearLayout seasons = series.contentDownloadLayout;
        assertTrue(shown(series.seasonScrollView));
        // Tabs and rows are both inserted at index 0: season 1 is last and shows first.
        assertEquals("فصل 1", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Only one season block is visible at a time; season 1, last in the layout, shows first.
        assertTrue(shown(seasons.getChildAt(1)));
        assertFalse(shown(seasons.getChildAt(0)));
        // Tapping tab 0, season 2, hides season 1's block and shows season 2's.
        tabs.getChildAt(0).performClick();
        assertTrue(shown(seasons.getChildAt(0)));
        assertFalse(shown(seasons.getChildAt(1)));
        // In a season the quality tabs show their group of links.
        LinearLayout season2 = (LinearLayout) seasons.getChildAt(0);
        // Inside a season block, child 0 is a HorizontalScrollView wrapping the quality tabs and
        // child 1 holds one group of links per quality.
        LinearLayout qualities = (LinearLayout) ((HorizontalScrollView) season2.getChildAt(0)).getChildAt(0);
        LinearLayout groups = (LinearLayout) season2.getChildAt(1);
        // A quality's group stays hidden until its tab is tapped.
        assertFalse(shown(groups.getChildAt(0)));
        qualities.getChildAt(0).performClick();
        assertTrue(shown(groups.getChildAt(0)));
        // Within a group, child 0 is the header and child 1 the first episode link.
        assertEquals("Episode 1", text(((LinearLayout) groups.getChildAt(0)).getChildAt(1), R.id.txtTitle));
    }

    @Test
    public void withoutVipTheAlertShowsAndItsTapAsksToLogInOrOpensTheVipPage() {
        // A guest and a signed-in user without VIP see the same alert; only what its tap does
        // differs.
        String alert = "جهت دانلود ابتدا اشتراک ویژه تهیه نمایید\nبرای تهیه حساب اینجا کلیک کنید";
        MovieActivity guest = openMovie("1");
        assertTrue(shown(guest.emptyLinkLayout));
        assertEquals(alert, ((TextView) guest.emptyLinkLayout.getChildAt(0)).getText().toString());
        assertEquals(0, guest.contentDownloadLayout.getChildCount());
        guest.emptyLinkLayout.performClick();
        // For a guest the tap shows the login popup, the one with txtLogin.
        assertNotNull(popup(guest).findViewById(R.id.txtLogin));

        signIn("09120000002");
        MovieActivity member = openMovie("1");
        assertEquals(alert, ((TextView) member.emptyLinkLayout.getChildAt(0)).getText().toString());
        assertEquals(0, member.contentDownloadLayout.getChildCount());
        member.emptyLinkLayout.performClick();
        // For a signed-in user the tap starts PageActivity on the vip page instead.
        Intent page = nextStarted();
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("vip", page.getStringExtra("way"));
    }

    @Test
    public void aTitleWithoutLinksSaysTheyComeSoonEvenToVip() {
        signIn("09120000003");
        backend.makeVip("09120000003", "1405/01/01");
        MovieActivity movie = openMovie("2");
        assertTrue(shown(movie.emptyLinkLayout));
        // Title 2 has no links, so even a VIP gets this alert and no rows.
        assertEquals("لینک های دانلود به زودی قرار خواهند گرفت", ((TextView) movie.emptyLinkLayout.getChildAt(0)).getText().toString());
        assertEquals(0, movie.contentDownloadLayout.getChildCount());
    }
}
