/*
 * Exercises CategoryActivity's paged list: how it is opened from home, what each page request
 * sends, how rows open movies, and where paging stops. Requests are read back from the backend's
 * received log, where each entry begins with its type and a space. The helpers let tests wait a
 * fixed second for requests that should not come, and match one key=value inside a logged request.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The category list, its pages and its rows. */
public class CategoryTest extends AppTest {
    private List<String> categoryRequests() {
        // Keeps the log's order, so index 0 is the first page asked for.
        return backend.received.stream().filter(r -> r.startsWith("category ")).collect(Collectors.toList());
    }

    /** Runs the app for a second more, time for any further request it would make. */
    private static void settle() {
        // Waits on wall-clock time while still idling the looper, so a request the list would make
        // in that second is sent and logged.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** Whether the logged request sent this key=value. */
    private static boolean sent(String request, String pair) {
        // The pair must sit after "{" or a space and before "," or "}". For example, "{way=1,
        // page=2}" matches "page=2" but not "page=20" or "xpage=2".
        return request.matches(".*[{ ]" + Pattern.quote(pair) + "[,}].*");
    }

    @Test
    public void firstPageShowsRowsScrollAppendsNextPageAndRowOpensMovie() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        // The search button with an empty field opens the unfiltered list.
        home.searchImage.performClick();
        CategoryActivity list = start(CategoryActivity.class, nextStarted());
        waitUntil(() -> list.listView.getChildCount() > 0);
        assertFalse(shown(list.loadingIndicator));
        // The first page holds five items, the first of them Shogun.
        assertEquals(5, list.items.size());
        assertEquals("Shogun", ((TextView) list.listView.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.listView.getChildAt(0).performClick();
        Intent movie = nextStarted();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        // A row carries the movie's id as the "id" extra; Shogun's is "6".
        assertEquals("6", movie.getStringExtra("id"));

        // A page request that fails leaves the list free to ask for that page on the next scroll.
        KingMovieApp.baseUrl = "";
        list.listView.setSelection(4);
        settle();
        KingMovieApp.baseUrl = backend.baseUrl();
        list.listView.setSelection(4);
        // The retry appends the sixth item after the five kept, rather than reloading them.
        waitUntil(() -> list.items.size() == 6);
        assertEquals("Shogun", list.items.get(0).title);
        assertEquals("The Dark Knight", list.items.get(5).title);
    }

    @Test
    public void everyPageRequestCarriesTheFiltersAndPagingStopsAtTheEnd() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(() -> shown(home.mainLayout));
        home.allSeriesLabel.performClick();
        CategoryActivity list = start(CategoryActivity.class, nextStarted());
        // Three series fit the first page; the list asks for page 2 at once, which is past the end.
        waitUntil(() -> categoryRequests().size() == 2);
        // page 2 with pageRequested still set is the list's stopped state after an empty page.
        waitUntil(() -> list.page == 2 && list.pageRequested);
        settle();
        assertEquals(3, list.items.size());
        List<String> requests = categoryRequests();
        assertEquals(2, requests.size());
        // Both pages carry way=1 from the series label, so the filter is sent on every page and
        // not only the first.
        assertTrue(requests.get(0), sent(requests.get(0), "way=1") && sent(requests.get(0), "page=1"));
        assertTrue(requests.get(1), sent(requests.get(1), "way=1") && sent(requests.get(1), "page=2"));
    }

    @Test
    public void emptyResultShowsNoRowsAndAsksNoMore() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        home.searchEdit.setText("zzz");
        home.searchImage.performClick();
        CategoryActivity list = start(CategoryActivity.class, nextStarted());
        waitUntil(() -> !shown(list.loadingIndicator));
        settle();
        assertTrue(shown(list.rootLayout));
        assertEquals(0, list.listView.getChildCount());
        // One request only: an empty first page triggers no second page.
        assertEquals(1, categoryRequests().size());
        assertTrue(sent(categoryRequests().get(0), "title=zzz"));
    }
}
