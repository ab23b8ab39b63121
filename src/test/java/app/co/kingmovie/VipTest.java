/*
 * Opens PageActivity from the fifth profile entry and checks what it shows for each kind of user.
 * For a user without VIP, it shows the status text, a renewal line, the packs and a buy button
 * whose tap leads to a browser chooser. The second test makes the user VIP and turns selling off
 * before the page opens, and expects an expiry line with no packs and no buy button.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;


/** PageActivity's "vip" way, filled from the home answer, and the buy button that opens the site. */
public class VipTest extends AppTest {
    private static String text(PageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPanelShowsTheUnpaidStatusAndPacksAndBuyOpensTheSiteInABrowser() throws Exception {
        Backend.User user = signIn("09122000001");
        installBrowser();

        PageActivity page = start(PageActivity.class, fromProfile(home(), 5));
        assertEquals("اشتراک ویژه ندارید", text(page, R.id.txtStatus));
        assertEquals(View.GONE, page.findViewById(R.id.txtExpire).getVisibility());
        assertTrue(text(page, R.id.txtRenew).startsWith("اشتراک ویژه"));
        LinearLayout packs = page.findViewById(R.id.lnrPacks);
        // The seeded answer holds two packs, each shown as its own TextView, and the first pack's
        // text is checked verbatim.
        assertEquals(2, packs.getChildCount());
        assertEquals("یک ماهه - 50,000 تومان", ((TextView) packs.getChildAt(0)).getText().toString());

        page.findViewById(R.id.txtBuy).performClick();
        // The started intent is a chooser, and the VIEW intent sits inside it as EXTRA_INTENT,
        // read here with the typed getParcelableExtra.
        Intent view = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The site address the button opens is the backend's base URL plus a trailing slash.
        assertEquals(backend.baseUrl() + "/", view.getDataString());
        // Buying happens on the site; the tap makes nobody VIP.
        assertFalse(user.vip);
    }

    @Test
    public void aVipUserSeesTheActiveStatusWithItsExpiryAndNoPacksWhileTheSiteSellsNone() throws Exception {
        signIn("09122000002");
        // Both changes come before home() runs, so the answer the page is filled from already
        // reflects them.
        backend.makeVip("09122000002", "1404/12/29");
        // buy is stored as the string "false", and with it both lnrPacks and txtBuy are expected
        // to be GONE.
        backend.seed.put("buy", "false");
        PageActivity page = start(PageActivity.class, fromProfile(home(), 5));
        assertEquals("اشتراک ویژه شما فعال است", text(page, R.id.txtStatus));
        assertEquals("تاریخ پایان اشتراک: 1404/12/29", text(page, R.id.txtExpire));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtExpire).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lnrPacks).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txtBuy).getVisibility());
    }
}
