/*
 * Volley error handler for WatchActivity requests. Its callback body is empty, so a failed load
 * leaves the screen unchanged.
 */
package app.movie.ui;

import app.co.kingmovie.WatchActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WatchErrorListener implements Response.ErrorListener {


    public WatchErrorListener(WatchActivity watch) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
