/*
 * Volley error callback for BestActivity requests; it stores nothing from its constructor and
 * ignores each error it receives.
 */
package app.movie.ui;

import app.co.kingmovie.BestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BestErrorListener implements Response.ErrorListener {
    public BestErrorListener(BestActivity bestActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
