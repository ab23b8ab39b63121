package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TicketActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The request of the ticket screen.
 */
public class TicketRequest extends StringRequest {
    
    /**
     * Instantiates a new ticket request.
     *
     * @param ticketActivity the ticket activity
     * @param method the method
     * @param url the url
     * @param listener the listener
     * @param errorListener the error listener
     */
    public TicketRequest(final TicketActivity ticketActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The activity argument is not kept. Only the method, url and listeners are passed to StringRequest.
        super(method, url, listener, errorListener);
    }

    /**
     * Returns an empty map.
     *
     * @return the map
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new empty map is returned on every call.
        return new HashMap<>();

    }

    /**
     * Returns a map filled with the device parameters.
     *
     * @return the map
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Only the entries added by fillDeviceParams are returned. This request adds no keys of
        // its own.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
