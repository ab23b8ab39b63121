package app.movie.ui;

import app.co.kingmovie.BoxActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the box screen request; errors are ignored.
 */
public class BoxErrorListener implements Response.ErrorListener {
    
    /**
     * Instantiates a new box error listener.
     *
     * @param boxActivity the box activity
     */
    public BoxErrorListener(final BoxActivity boxActivity) {
        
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
