/*
 * Volley error callback for a RequestActivity request; its body is empty, so a failed request
 * changes nothing on screen.
 */
package app.movie.ui;

import app.co.kingmovie.RequestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {
    public RequestErrorListener(RequestActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
