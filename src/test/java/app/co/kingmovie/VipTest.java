package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;


/** J17: PageActivity's "vip" way, filled from the home answer, and the buy button that opens the site's buy page. */
public class VipTest extends AppTest {
    private static String text(PageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPanelShowsTheUnpaidStatusAndPacksAndBuyOpensTheBuyPageInABrowser() throws Exception {
        Backend.User user = signIn("09122000001");
        installBrowser();

        PageActivity page = start(PageActivity.class, fromProfile(home(), 5));
        assertEquals("اشتراک ویژه ندارید", text(page, R.id.txtStatus));
        assertEquals(View.GONE, page.findViewById(R.id.txtExpire).getVisibility());
        assertTrue(text(page, R.id.txtRenew).startsWith("اشتراک ویژه"));
        RadioGroup packs = page.findViewById(R.id.rdgPacks);
        assertEquals(2, packs.getChildCount());
        assertEquals("یک ماهه - 50,000 تومان", ((RadioButton) packs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) packs.getChildAt(0)).isChecked());

        packs.getChildAt(1).performClick();
        page.findViewById(R.id.txtBuy).performClick();
        Intent view = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.baseUrl() + "/?type=buy&pack=2", view.getDataString());
        // Buying happens on the site; the tap makes nobody VIP.
        assertFalse(user.vip);
    }

    @Test
    public void aVipUserSeesTheActiveStatusWithItsExpiryAndNoPacksWhileTheSiteSellsNone() throws Exception {
        signIn("09122000002");
        backend.makeVip("09122000002", "1404/12/29");
        backend.seed.put("buy", "false");
        PageActivity page = start(PageActivity.class, fromProfile(home(), 5));
        assertEquals("اشتراک ویژه شما فعال است", text(page, R.id.txtStatus));
        assertEquals("تاریخ پایان اشتراک: 1404/12/29", text(page, R.id.txtExpire));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtExpire).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rdgPacks).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txtBuy).getVisibility());
    }
}
