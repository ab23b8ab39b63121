package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TicketActivity;

/**
 * Click listener that opens the "new" page from the ticket screen.
 */
public class TicketNewClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new ticket new click listener.
     *
     * @param ticketActivity the ticket activity
     */
    public TicketNewClickListener(final TicketActivity ticketActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Opens the "new" page by name. The ticket activity passed to the constructor is not kept.
        KingMovieApp.openPage("new", "");
    }
}
