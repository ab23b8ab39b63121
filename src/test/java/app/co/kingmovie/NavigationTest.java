/*
 * Exercises IndexActivity's bottom bar, side menu and their shared popup container lnrPopup,
 * signed out and signed in, and checks each tap by the intent it starts or the popup content it
 * shows. tap clicks a view and returns the intent nextStarted captured; rows that only show a
 * popup are clicked directly and the popup is inspected. The same lnrPopup holds whichever content
 * the last action showed, so login, register, search and list content are read from it after each
 * click. The last test checks the order of back handling: popup first, then menu, then the screen.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Navigation: the bottom bar, the side menu, their popups and back, on Home as every DrawerActivity has them. */
public class NavigationTest extends AppTest {
    private static Intent tap(View view) {
        view.performClick();
        return nextStarted();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void openMenu(IndexActivity index) {
        index.findViewById(R.id.imgMenu).performClick();
        // Waits until the openMenu panel shows before any row in it is tapped.
        waitUntil(() -> shown(index.findViewById(R.id.openMenu)));
    }

    /** The popup asks to log in; its close button hides it. */
    private static void assertLoginAsked(LinearLayout popup) {
        assertTrue(shown(popup));
        assertNotNull(popup.findViewById(R.id.txtLogin));
        popup.findViewById(R.id.txtClose).performClick();
        // Polled, so the next click starts with the popup gone.
        waitUntil(() -> !shown(popup));
    }

    /** Signed out: VIP and profile ask to log in (login/register open their pages), search, home and the site address. */
    @Test
    public void bottomBarLeadsOn() throws Exception {
        // installBrowser lets the site address tap resolve to a browser.
        installBrowser();
        IndexActivity index = home();
        LinearLayout popup = index.findViewById(R.id.lnrPopup);
        index.findViewById(R.id.lnrBottomVip).performClick();
        assertTrue(shown(popup));
        // Signed out, the VIP button shows the login popup, and its login row opens PageActivity
        // on the login way.
        Intent login = tap(popup.findViewById(R.id.txtLogin));
        assertEquals(PageActivity.class.getName(), screen(login));
        assertEquals("login", login.getStringExtra("way"));
        // The profile button shows the same popup; its register row opens the register way.
        index.findViewById(R.id.lnrBottomProfile).performClick();
        assertEquals("register", tap(popup.findViewById(R.id.txtRegister)).getStringExtra("way"));
        index.findViewById(R.id.lnrBottomSearch).performClick();
        Spinner way = popup.findViewById(R.id.spnWay);
        // The search popup's spinner offers one entry per KingMovieApp.wayOptions item.
        assertEquals(KingMovieApp.wayOptions.length, way.getAdapter().getCount());
        assertEquals(IndexActivity.class.getName(), screen(tap(index.findViewById(R.id.lnrBottomHome))));
        Intent browser = tap(index.findViewById(R.id.lnrBottomAddress));
        // The started intent wraps the browser intent in EXTRA_INTENT; its data is the base URL
        // with a trailing slash.
        assertEquals(backend.baseUrl() + "/", ((Intent) browser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** Signed out: the menu's rows open Home, the latest lists, box office, the best and award menus; the rest ask to log in. */
    @Test
    public void sideMenuRowsLeadOn() {
        IndexActivity index = home();
        LinearLayout popup = index.findViewById(R.id.lnrPopup);
        openMenu(index);
        // The logout row lnrOut is hidden while signed out.
        assertFalse(shown(index.findViewById(R.id.lnrOut)));
        assertEquals(IndexActivity.class.getName(), screen(tap(index.findViewById(R.id.menuHome))));
        // Latest films and latest series differ only in the params map's way value, 0 and 1.
        assertEquals(Map.of("way", "0"), tap(index.findViewById(R.id.menuLastMovie)).getSerializableExtra("params"));
        assertEquals(Map.of("way", "1"), tap(index.findViewById(R.id.menuLastSeries)).getSerializableExtra("params"));
        assertEquals(BoxActivity.class.getName(), screen(tap(index.findViewById(R.id.menuBoxOffice))));
        // Each of these three rows asks to log in, and assertLoginAsked closes the popup before
        // the next row is tapped.
        for (int row : new int[] {R.id.menuVip, R.id.menuLogin, R.id.menuTicket}) {
            index.findViewById(row).performClick();
            assertLoginAsked(popup);
        }
        index.findViewById(R.id.menuBest).performClick();
        LinearLayout list = popup.findViewById(R.id.lnrList);
        // The best popup lists KingMovieApp.bestTitles' values in map order; row 2 shows the third
        // value and opens BestActivity with id 3.
        assertEquals(List.copyOf(KingMovieApp.bestTitles.values()).get(2), ((TextView) list.getChildAt(2)).getText().toString());
        Intent best = tap(list.getChildAt(2));
        assertEquals(BestActivity.class.getName(), screen(best));
        assertEquals("3", best.getStringExtra("id"));
        index.findViewById(R.id.menuAward).performClick();
        // Row 0 of the award popup opens the oscar award.
        Intent award = tap(((LinearLayout) popup.findViewById(R.id.lnrList)).getChildAt(0));
        assertEquals(AwardActivity.class.getName(), screen(award));
        assertEquals("oscar", award.getStringExtra("id"));
        // Leaving through a popup row also closes the menu.
        waitUntil(() -> !shown(index.findViewById(R.id.openMenu)));
    }

    /** Signed in: VIP opens the vip page, profile its popup, the menu names the profile and opens tickets; logout clears the salt. */
    @Test
    public void signedInUsersGetTheirPagesAndLogOut() {
        signIn("09120000002");
        IndexActivity index = home();
        LinearLayout popup = index.findViewById(R.id.lnrPopup);
        assertEquals("vip", tap(index.findViewById(R.id.lnrBottomVip)).getStringExtra("way"));
        index.findViewById(R.id.lnrBottomProfile).performClick();
        // Signed in, the profile button fills the popup with seven rows instead of asking to log
        // in.
        assertEquals(7, ((LinearLayout) popup.findViewById(R.id.lnrList)).getChildCount());
        openMenu(index);
        assertEquals("پروفایل کاربری", ((TextView) index.findViewById(R.id.txtMenuLogin)).getText().toString());
        assertEquals(TicketActivity.class.getName(), screen(tap(index.findViewById(R.id.menuTicket))));
        // Logout starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes Home.
        Intent start = tap(index.findViewById(R.id.lnrOut));
        assertEquals(MainActivity.class.getName(), screen(start));
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(index.isFinishing());
        assertEquals("", KingMovieApp.userSalt);
        // The saved salt reads an empty string, not the null default, so logout stores an empty
        // value instead of removing the key.
        assertEquals("", prefs().getString("userSalt", null));
    }

    /** Back closes an open popup first, then the open menu, and only then the screen. */
    @Test
    public void backClosesPopupThenMenuThenScreen() {
        IndexActivity index = home();
        LinearLayout popup = index.findViewById(R.id.lnrPopup);
        LinearLayout menu = index.findViewById(R.id.openMenu);
        openMenu(index);
        // The search popup is opened on top of the open menu to set up the back order.
        index.findViewById(R.id.lnrBottomSearch).performClick();
        // The first back closes only the popup, the second only the menu, and the screen stays
        // open.
        index.onBackPressed();
        waitUntil(() -> !shown(popup));
        assertTrue(shown(menu));
        index.onBackPressed();
        waitUntil(() -> !shown(menu));
        assertFalse(index.isFinishing());
        // Only imgBack then finishes the screen.
        index.findViewById(R.id.imgBack).performClick();
        assertTrue(index.isFinishing());
    }
}
