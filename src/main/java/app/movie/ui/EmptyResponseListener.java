/*
 * Volley success listener that ignores the response, for requests whose reply needs no handling.
 */
package app.movie.ui;

import com.android.volley.Response;

public final class EmptyResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {

    }
}
