package app.co.kingmovie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.movie.ui.SliderFragment;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Home: IndexActivity's home answer fills the screen, and its taps open the other screens. */
public class HomeTest extends AppTest {
    private static Intent tap(View view) {
        view.performClick();
        return nextStarted();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static View first(LinearLayout strip) {
        // Each strip inserts at index 0, so the answer's first item is the last child.
        return strip.getChildAt(strip.getChildCount() - 1);
    }

    private static void scroll(IndexActivity index, int y) throws Exception {
        index.mainScroll.scrollTo(0, y);
        // A window tells its scroll listeners as it draws the next frame; Robolectric's windows don't draw.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(index.mainScroll.getViewTreeObserver());
    }

    /** The slider (on its second page), the four poster rows, the box strip, options, maps and the user's data. */
    @Test
    public void homeFillsTheScreen() throws Exception {
        Backend.User user = signIn("09120000001");
        IndexActivity index = home();
        assertTrue(shown(index.mainLayout));
        assertEquals(3, index.pagerAdapter.getCount());
        assertEquals(1, index.viewPager.getCurrentItem());
        View page = index.pagerAdapter.getItem(1).getView();
        assertEquals("Inception", text(page, R.id.title));
        assertEquals(3, index.lastMoviesList.getChildCount());
        assertEquals("Parasite", text(first(index.lastMoviesList), R.id.txtTitle));
        assertEquals("Shogun", text(first(index.lastSeriesList), R.id.txtTitle));
        assertEquals(2, index.lastDoubleMoviesList.getChildCount());
        assertEquals(2, index.lastDoubleSeriesList.getChildCount());
        assertEquals(3, index.boxSection.getChildCount());
        assertEquals("1", text(first(index.boxSection), R.id.number));
        assertArrayEquals(new CharSequence[] {"همه", "فیلم", "سریال"}, KingMovieApp.wayOptions);
        assertEquals(List.of("1", "2", "3"), List.copyOf(KingMovieApp.bestTitles.keySet()));
        assertTrue(KingMovieApp.awardTitles.containsKey("oscar"));
        assertEquals(List.of("1", "2"), List.copyOf(KingMovieApp.packTitles.keySet()));
        // The app keeps the mobile in userMobile.
        assertEquals(user.mobile, KingMovieApp.userMobile);
        assertEquals("false", KingMovieApp.vipActive);
        assertEquals(backend.baseUrl() + "/", KingMovieApp.browserUrl);
    }

    /** Slider page, poster and box open the movie; the "all" labels, oscar, top and table sections their lists. */
    @Test
    public void homeTapsOpenTheirScreens() {
        IndexActivity index = home();
        assertEquals("1", tap(index.pagerAdapter.getItem(1).getView()).getStringExtra("id"));
        assertEquals("2", tap(first(index.lastMoviesList)).getStringExtra("id"));
        assertEquals("6", tap(first(index.lastSeriesList).findViewById(R.id.imgPoster)).getStringExtra("id"));
        Intent box = tap(first(index.boxSection));
        assertEquals(MovieActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("3", box.getStringExtra("id"));
        assertEquals(Map.of("way", "0"), tap(index.allMoviesLabel).getSerializableExtra("params"));
        assertEquals(Map.of("way", "1"), tap(index.allSeriesLabel).getSerializableExtra("params"));
        assertEquals(Map.of("way", "0", "double", "1"), tap(index.allDoubleMoviesLabel).getSerializableExtra("params"));
        Intent dubbedSeries = tap(index.allDoubleSeriesLabel);
        assertEquals(CategoryActivity.class.getName(), dubbedSeries.getComponent().getClassName());
        assertEquals(Map.of("way", "1", "double", "1"), dubbedSeries.getSerializableExtra("params"));
        Intent award = tap(index.oscarSection);
        assertEquals(AwardActivity.class.getName(), award.getComponent().getClassName());
        assertEquals("oscar", award.getStringExtra("id"));
        assertEquals("0", award.getStringExtra("year"));
        Intent best = tap(index.topSection);
        assertEquals(BestActivity.class.getName(), best.getComponent().getClassName());
        assertEquals("1", best.getStringExtra("id"));
        assertEquals("3", tap(index.topSeriesSection).getStringExtra("id"));
        assertEquals(TableActivity.class.getName(), tap(index.tableSection).getComponent().getClassName());
    }

    /** The update and dubbed tabs switch their panels; scrolling past 70 px enters full screen and back leaves it. */
    @Test
    public void tabsSwitchAndScrollTogglesFullScreen() throws Exception {
        IndexActivity index = home();
        for (LinearLayout[] tabs : new LinearLayout[][] {{index.updateTab, index.updateContent, index.allUpdateList},
                {index.doubleTab, index.doubleContent, index.allDoubleList}}) {
            tabs[0].getChildAt(1).performClick();
            assertFalse(shown(tabs[1].getChildAt(0)));
            assertTrue(shown(tabs[1].getChildAt(1)));
            assertTrue(shown(tabs[2].getChildAt(1)));
            assertFalse(shown(tabs[2].getChildAt(0)));
        }
        scroll(index, 200);
        assertTrue(index.fullScreen);
        assertTrue((index.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        scroll(index, 0);
        assertFalse(index.fullScreen);
        assertEquals(0, index.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** A home answer whose status isn't "ok" (asked at a domain the stand-in has moved from) leaves the loading view. */
    @Test
    public void homeAnswerNotOkLeavesLoading() {
        KingMovieApp.baseUrl = backend.baseUrl().replace("127.0.0.1", "localhost");
        IndexActivity index = start(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        waitUntil(() -> !backend.received.isEmpty());
        // The answer is on its way; give it time to be delivered and handled.
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(shown(index.loadingIndicator));
        assertFalse(shown(index.mainLayout));
        assertNull(index.pagerAdapter);
    }
}
