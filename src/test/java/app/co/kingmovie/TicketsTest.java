/*
 * Walks the ticket, request and payment flows against the test backend. Each list screen is opened
 * through fromProfile, its empty state is awaited, and lnrNew leads to a PageActivity form whose
 * answer text is read from container. Each test signs in its own mobile number, so the
 * Backend.User state it inspects (tickets, requests, payments) belongs to that test alone. Rows
 * are built through each list's adapter, so assertions can read rows that were never laid out. The
 * last test reaches the ticket list through a pushed notification while signed out.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import org.json.JSONObject;
import org.junit.Test;

/** Tickets, requests and payments: the list screens, their rows and PageActivity's forms. */
public class TicketsTest extends AppTest {
    /**
     * Reads the text of the TextView with this id under the given view. A missing id gives a
     * NullPointerException, and a view of another type gives a ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the form's field, taps its button and waits until the answer restores the panel. */
    private static void post(Activity page, int field, String value) {
        ((EditText) page.findViewById(field)).setText(value);
        // The wait relies on the click lowering lnrStart's alpha below 1 before it returns. The
        // wait then ends when the answer sets the alpha back to 1f.
        View button = page.findViewById(R.id.lnrStart);
        button.performClick();
        waitUntil(() -> button.getAlpha() == 1f);
    }

    /**
     * Asks the adapter for a new view with no convertView, so each call binds a fresh row even if
     * the ListView has never been laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void newTicketIsListedAndItsRowOpensItsMessagesToReplyTo() throws Exception {
        Backend.User user = signIn("09121000001");
        // The index given to fromProfile picks the screen. In these tests, 1 opens tickets, 3
        // opens requests and 2 opens payments.
        TicketActivity none = start(TicketActivity.class, fromProfile(home(), 1));
        // A new user has no tickets, so the empty state's txtError must appear before the form is
        // opened.
        waitUntil(() -> shown(none.txtError));
        none.lnrNew.performClick();
        PageActivity form = start(PageActivity.class, nextStarted());
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Broken link");
        post(form, R.id.edtText, "Episode 2 does not play");
        // The code is read back from the user's stored ticket rather than hard-coded, and the
        // form's message must contain it.
        String code = user.tickets.getJSONObject(0).getString("code");
        assertEquals("تیکت شماره " + code + " ثبت شد", text(form.container, R.id.txtError));

        // A new TicketActivity is started so the list is fetched again, now with the new ticket.
        TicketActivity tickets = start(TicketActivity.class, fromProfile(form, 1));
        waitUntil(() -> tickets.movies.size() == 1);
        View ticket = row(tickets.listView, 0);
        assertEquals("Broken link", text(ticket, R.id.title));
        ticket.performClick();
        Intent opened = nextStarted();
        assertEquals(code, opened.getStringExtra("code"));
        ViewActivity view = start(ViewActivity.class, opened);
        // The ticket holds a single message: the text posted with it, sent under the signed-in
        // user's name.
        waitUntil(() -> view.movies.size() == 1);
        assertEquals("Episode 2 does not play", text(row(view.listView, 0), R.id.text));
        assertEquals("Tester", text(row(view.listView, 0), R.id.sender));
        // The ticket list keeps binding its own rows after the messages' list was built.
        assertEquals("Broken link", text(row(tickets.listView, 0), R.id.title));

        view.lnrNew.performClick();
        PageActivity reply = start(PageActivity.class, nextStarted());
        post(reply, R.id.edtText, "Still broken");
        assertEquals("پاسخ شما ثبت شد", text(reply.container, R.id.txtError));
        // The backend logs each call with its type first and then its form, so this checks that
        // the reply carried the ticket's code.
        assertTrue(backend.received.stream().anyMatch(r -> r.startsWith("reply ") && r.contains("code=" + code)));
        // Index 1 is used because message 0 is the ticket's original text.
        assertEquals("Still broken", user.tickets.getJSONObject(0).getJSONArray("messages").getJSONObject(1).getString("text"));
    }

    @Test
    public void requestsListTheAdminReplyWhoseButtonOpensTheNamedMovie() {
        Backend.User user = signIn("09121000002");
        RequestActivity none = start(RequestActivity.class, fromProfile(home(), 3));
        waitUntil(() -> shown(none.txtError));
        none.lnrNew.performClick();
        PageActivity form = start(PageActivity.class, nextStarted());
        // This link contains the words of a stored title, so the backend names that title in its
        // reply. The second post names none.
        post(form, R.id.edtLink, "https://www.imdb.com/find?q=the-dark-knight");
        assertEquals("درخواست شما ثبت شد", text(form.container, R.id.txtError));
        // A successful post clears the field, and the second post reuses the same form.
        assertEquals("", text(form.container, R.id.edtLink));
        post(form, R.id.edtLink, "Some unknown film");
        assertEquals(2, user.requests.length());

        RequestActivity requests = start(RequestActivity.class, fromProfile(form, 3));
        // With two requests listed newest first, row 0 is the unmatched second post.
        waitUntil(() -> requests.movies.size() == 2);
        // Newest first: a reply that names no title has no open button.
        assertEquals(View.GONE, row(requests.listView, 0).findViewById(R.id.open).getVisibility());
        View found = row(requests.listView, 1);
        assertEquals("https://www.imdb.com/find?q=the-dark-knight", text(found, R.id.title));
        assertEquals("پاسخ مدیریت : موجود است: The Dark Knight", text(found, R.id.text));
        found.findViewById(R.id.open).performClick();
        Intent movie = nextStarted();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        // The open button starts MovieActivity with the reply's code, which is the matched title's
        // id.
        assertEquals("3", movie.getStringExtra("id"));
    }

    @Test
    public void paymentsListTheUsersPaymentsAndNoneShowsTxtError() throws Exception {
        Backend.User user = signIn("09121000003");
        IndexActivity home = home();
        TransActivity none = start(TransActivity.class, fromProfile(home, 2));
        waitUntil(() -> shown(none.txtError));

        // Payments appear only when a test adds one. This edits the backend user's list directly
        // before the next screen is opened.
        user.payments.put(new JSONObject().put("title", "یک ماهه - 50,000 تومان").put("date", "1403/01/01"));
        // The screen is opened again so the list is fetched once more and now returns the single
        // payment.
        TransActivity trans = start(TransActivity.class, fromProfile(none, 2));
        waitUntil(() -> trans.movies.size() == 1);
        View payment = row(trans.listView, 0);
        assertEquals("یک ماهه - 50,000 تومان", text(payment, R.id.title));
        // The row shows the payment's date in its active field.
        assertEquals("1403/01/01", text(payment, R.id.active));
        assertEquals(View.GONE, trans.txtError.getVisibility());
    }

    @Test
    public void signedOutThePushedTicketListIsEmptyAndANewTicketIsRefused() {
        // A pushed "ticket" opens the list without a login check.
        start(MainActivity.class, new Intent().putExtra("type", "ticket").putExtra("value", ""));
        // For a pushed ticket, MainActivity starts TicketActivity at once. With no user signed in,
        // the backend answers with an empty list, so txtError shows.
        TicketActivity tickets = start(TicketActivity.class, nextStarted());
        waitUntil(() -> shown(tickets.txtError));

        tickets.lnrNew.performClick();
        PageActivity form = start(PageActivity.class, nextStarted());
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Hello");
        post(form, R.id.edtText, "Anyone?");
        // With no user signed in, the form still posts and shows the backend's sign-in refusal
        // text.
        assertEquals("ابتدا وارد حساب کاربری شوید", text(form.container, R.id.txtError));
    }
}
