/*
 * Drives the home screen's two search entry points and checks the intent each one starts. The
 * popup turns its spinner choices and a typed title into a params map, while the home search box
 * sends only the typed title. The popup test also starts CategoryActivity with that intent, waits
 * for the list to load from the test backend, and then checks that the last recorded request
 * carries every filter. Both tests use helpers inherited from AppTest and the shared backend's log
 * of received requests.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The search popup and the home search box open the category list with the search. */
public class SearchTest extends AppTest {
    /**
     * Both search paths put this title extra on the CategoryActivity intent, and both tests
     * compare against this one constant.
     */
    private static final String SEARCH_TITLE = "جستجوی فیلم/سریال";

    /** Selects the option with this text; fails when the spinner doesn't hold it. */
    private static void select(View popup, int id, String option) {
        Spinner spinner = popup.findViewById(id);
        // Compares each adapter item's toString with the option and selects the first one that is
        // equal. A missing option falls out of the loop into the AssertionError, so a renamed
        // option fails the test instead of leaving the default selection in place.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(option)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(option + " not in the spinner");
    }

    @Test
    public void popupSpinnersHoldHomeOptionsAndSubmitOpensCategoryWithFilters() {
        IndexActivity home = home();
        home.proImage.performClick();
        // The popup's views are looked up only after the tap on proImage.
        View popup = home.findViewById(R.id.lnrPopup);
        // "All" and the two ways of the home answer.
        assertEquals(3, ((Spinner) popup.findViewById(R.id.spnWay)).getAdapter().getCount());
        select(popup, R.id.spnWay, "سریال");
        select(popup, R.id.spnGenre, "Drama");
        select(popup, R.id.spnFrom, "2015");
        ((EditText) popup.findViewById(R.id.edtTitle)).setText("da");
        popup.findViewById(R.id.txtSearch).performClick();

        Intent intent = nextStarted();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SEARCH_TITLE, intent.getStringExtra("title"));
        Map<String, String> filters = new HashMap<>();
        // The seven filters the test never touches are all expected with the same default text.
        // Because the whole map is compared, any key the intent adds or drops fails the test.
        for (String any : new String[]{"lang", "country", "score", "age", "sort", "double", "to"}) filters.put(any, "همه");
        filters.put("title", "da");
        filters.put("way", "سریال");
        filters.put("genre", "Drama");
        filters.put("from", "2015");
        assertEquals(filters, intent.getSerializableExtra("params"));
        CategoryActivity list = start(CategoryActivity.class, intent);
        // The list loads asynchronously, so its size is polled before the exact count is asserted.
        waitUntil(() -> list.items.size() > 0);
        assertEquals(1, list.items.size());
        assertEquals("Dark", list.items.get(0).title);
        // The list's request carries every filter, and a cast that the search leaves empty.
        String request = backend.received.get(backend.received.size() - 1);
        // cast is not among the intent's params, yet the request must carry it with an empty
        // value. That is why it is added only after the comparison with the params above.
        filters.put("cast", "");
        // This is a substring check for key=value. The whole request is passed as the message, so
        // a failure shows what was sent.
        filters.forEach((key, value) -> assertTrue(request, request.contains(key + "=" + value)));
    }

    @Test
    public void homeSearchBoxOpensCategoryWithTypedTitle() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        home.searchEdit.setText("knight");
        home.searchImage.performClick();
        Intent intent = nextStarted();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SEARCH_TITLE, intent.getStringExtra("title"));
        // A single-entry map: the search box sends no filter keys at all, unlike the popup.
        assertEquals(Map.of("title", "knight"), intent.getSerializableExtra("params"));
    }
}
