package app.movie.ui;

import app.co.kingmovie.TicketActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the ticket screen request; errors are ignored.
 */
public class TicketErrorListener implements Response.ErrorListener {
    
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
    public void onErrorResponse(VolleyError e) {

    }
}
