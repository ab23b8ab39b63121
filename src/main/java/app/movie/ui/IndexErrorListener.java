/*
 * Volley error callback for IndexActivity requests; nothing is stored by the constructor and
 * onErrorResponse takes no action.
 */
package app.movie.ui;

import app.co.kingmovie.IndexActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IndexErrorListener implements Response.ErrorListener {
    public IndexErrorListener(IndexActivity indexActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
