/*
 * Drives the four list screens (best, award, box office and the weekly series table) from the
 * app's own entry points, waits until the backend's answer has filled each list, then checks row
 * text and where row and strip taps lead. Each test either taps a home section or starts
 * IndexActivity and calls a KingMovieApp.open method, then builds the requested screen with start
 * from the intent that nextStarted captured. The helpers read a row's text, find a year or weekday
 * strip button by its label, and follow a row's tap to the movie screen it opens. The last test
 * checks that scrolling the award list hides its bars and sets the window fullscreen, and that
 * scrolling back undoes both.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Locale;

/** The best, award, box office and series table lists. */
public class ListsTest extends AppTest {
    /**
     * Casts to TextView, so an id naming another kind of view throws ClassCastException, and an id
     * the row lacks gives a null view and a NullPointerException on getText.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The button of the year or weekday strip that shows this text. */
    private static View stripButton(LinearLayout strip, String label) {
        // Returns the bg view of the first child whose title matches; that inner view is the one
        // the tests tap.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (text(strip.getChildAt(i), R.id.title).equals(label)) return strip.getChildAt(i).findViewById(R.id.bg);
        }
        // A missing label fails the test here with the label in the message, rather than later
        // with a NullPointerException.
        throw new AssertionError(label + " not in the strip");
    }

    /** Taps the row and returns the id of the movie screen it opens. */
    private static String openedMovie(ListView list, int row) {
        // getChildAt counts only rows the ListView has laid out, so row is a position among the
        // visible rows, 0 being the top one.
        list.getChildAt(row).performClick();
        Intent movie = nextStarted();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        // The id extra is the same one openMovie in MovieScreenTest puts on its own intent.
        return movie.getStringExtra("id");
    }

    @Test
    public void bestFillsItsRowsAndRowOpensMovie() {
        home().topSection.performClick();
        BestActivity best = start(BestActivity.class, nextStarted());
        // The list fills only once the answer arrives, so the test polls for a first row instead
        // of asserting straight away.
        waitUntil(() -> best.listView.getChildCount() > 0);
        assertFalse(shown(best.loadingIndicator));
        assertEquals("برترین فیلم ها", best.titleView.getText().toString());
        // The films, best score first.
        assertEquals(3, best.items.size());
        // The row's title joins name and year, whereas items.get(2).title is compared as the bare
        // name.
        assertEquals("The Dark Knight 2008", text(best.listView.getChildAt(0), R.id.title));
        assertEquals("Parasite", best.items.get(2).title);
        // Row 0 opens id 3, the title MovieTest shows as The Dark Knight 2008.
        assertEquals("3", openedMovie(best.listView, 0));
    }

    @Test
    public void awardFillsRowsAndYearStripReopensTheAwardForThatYear() {
        home().oscarSection.performClick();
        AwardActivity award = start(AwardActivity.class, nextStarted());
        waitUntil(() -> award.listView.getChildCount() > 0);
        assertFalse(shown(award.loadingIndicator));
        assertEquals("جوایز اسکار 2020", award.titleView.getText().toString());
        // Opened from the home section with no year chosen, the screen settles on 2020 and puts it
        // in the title.
        assertEquals("2020", award.year);
        // The strip holds three year buttons.
        assertEquals(3, award.yearsLayout.getChildCount());
        // Best Picture, its two nominees, Best Director, its two nominees.
        assertEquals(6, award.items.size());
        // Row 0 is the Best Picture header, so row 1 is its first nominee, which opens id 2.
        assertEquals("Parasite", text(award.listView.getChildAt(1), R.id.title));
        assertEquals("2", openedMovie(award.listView, 1));

        // Choosing a year does not refill this screen; it starts a new AwardActivity carrying id
        // oscar and year 2011.
        stripButton(award.yearsLayout, "2011").performClick();
        Intent year = nextStarted();
        assertEquals(AwardActivity.class.getName(), year.getComponent().getClassName());
        assertEquals("oscar", year.getStringExtra("id"));
        assertEquals("2011", year.getStringExtra("year"));
    }

    @Test
    public void awardHeaderAndOutsideNomineeRowsHaveNoClickAndWinnerIsMarked() {
        // IndexActivity is started first, and openAward is then called directly instead of through
        // the side menu.
        start(IndexActivity.class, new Intent());
        KingMovieApp.openAward("oscar", "2011");
        AwardActivity award = start(AwardActivity.class, nextStarted());
        // The 2011 answer gives exactly three rows: a category header, then two nominees.
        waitUntil(() -> award.listView.getChildCount() == 3);
        View header = award.listView.getChildAt(0), outside = award.listView.getChildAt(1), inside = award.listView.getChildAt(2);
        assertEquals("Best Picture", text(header, R.id.titleMain));
        assertFalse(header.hasOnClickListeners());
        assertEquals("The King's Speech", text(outside, R.id.title));
        assertFalse(outside.hasOnClickListeners());
        // The unclickable nominee carries the winner mark while the clickable one does not, so
        // marking and clickability are checked separately.
        assertTrue(shown(outside.findViewById(R.id.imgWin)));
        assertTrue(inside.hasOnClickListeners());
        assertFalse(shown(inside.findViewById(R.id.imgWin)));
    }

    @Test
    public void boxFillsItsRowsAndRowOpensMovie() {
        // Box office is reached through the side menu's menuBoxOffice row, which exists on the
        // home screen.
        home().findViewById(R.id.menuBoxOffice).performClick();
        BoxActivity box = start(BoxActivity.class, nextStarted());
        waitUntil(() -> box.listView.getChildCount() > 0);
        assertFalse(shown(box.loadingIndicator));
        assertEquals(3, box.items.size());
        View first = box.listView.getChildAt(0);
        // The number column is the rank, starting at 1.
        assertEquals("1", text(first, R.id.number));
        assertEquals("The Dark Knight", text(first, R.id.title));
        // Both money columns keep one decimal and an M suffix, so a whole total still reads
        // $394.0M.
        assertEquals("$43.6M", text(first, R.id.gross));
        assertEquals("$394.0M", text(first, R.id.all));
        assertEquals("3", openedMovie(box.listView, 0));
    }

    @Test
    public void tableShowsTodayThenADayOfTheStripReopensItWithThatDaysSeries() {
        home().tableSection.performClick();
        TableActivity table = start(TableActivity.class, nextStarted());
        // Waits on the loading indicator rather than on rows, because today's weekday may have no
        // series at all.
        waitUntil(() -> !shown(table.avLoadingIndicator));
        assertEquals(7, table.lnrYearsList.getChildCount());
        // itemId is today's DayOfWeek name lower-cased with Locale.ROOT, so SUNDAY becomes sunday
        // whatever the device locale.
        assertEquals(LocalDate.now().getDayOfWeek().name().toLowerCase(Locale.ROOT), table.itemId);

        // Tapping a day starts a new TableActivity whose id extra is that day's lower-case name.
        stripButton(table.lnrYearsList, "یکشنبه").performClick();
        Intent day = nextStarted();
        assertEquals("sunday", day.getStringExtra("id"));
        TableActivity sunday = start(TableActivity.class, day);
        waitUntil(() -> sunday.listView.getChildCount() > 0);
        assertEquals(2, sunday.movies.size());
        View first = sunday.listView.getChildAt(0);
        assertEquals("Breaking Bad", text(first, R.id.title));
        assertEquals("فصل 2 قسمت 5", text(first, R.id.season));
        assertEquals("22:00", text(first, R.id.time));
        // The first Sunday row opens id 4, the series whose season tabs MovieTest checks.
        assertEquals("4", openedMovie(sunday.listView, 0));
    }

    @Test
    public void tableDayWithoutSeriesShowsTheErrorText() {
        start(IndexActivity.class, new Intent());
        // Monday has no series in the answer, so the error text shows and the list stays empty.
        KingMovieApp.openTable("monday");
        TableActivity table = start(TableActivity.class, nextStarted());
        waitUntil(() -> !shown(table.avLoadingIndicator));
        assertTrue(shown(table.txtError));
        assertEquals(0, table.movies.size());
    }

    /**
     * Runs at xhdpi density; the 150-pixel scroll below is measured at that density.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void scrollingTheListHidesTheBarsAndScrollingBackShowsThem() {
        home().oscarSection.performClick();
        AwardActivity award = start(AwardActivity.class, nextStarted());
        waitUntil(() -> award.listView.getChildCount() > 0);
        assertTrue(shown(award.topLayout));
        award.listView.scrollListBy(150);
        // Polled, because the bars are hidden after the scroll is handled and not at once.
        waitUntil(() -> !shown(award.topLayout) && !shown(award.yearsLayout));
        // Hiding the bars also sets FLAG_FULLSCREEN on the window; after scrolling back the masked
        // flag must read 0.
        assertTrue((award.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        award.listView.scrollListBy(-150);
        waitUntil(() -> shown(award.topLayout) && shown(award.yearsLayout));
        assertEquals(0, award.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
