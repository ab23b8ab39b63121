package app.movie.ui;

import app.co.kingmovie.TicketActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Error listener for the ticket screen request; errors are ignored.
 */
public class TicketErrorListener implements r.a_2 {
    
    /**
     * Instantiates a new ticket error listener.
     *
     * @param ticketActivity the ticket activity
     */
    public TicketErrorListener(final TicketActivity ticketActivity) {
        
    }

    /**
     * On error response.
     *
     * @param e the error
     */
    @Override
    public void a(v e) {

    }
}
