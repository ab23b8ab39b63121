/*
 * Volley error handler for TransActivity requests. Its callback body is empty, so a failure causes
 * no visible change.
 */
package app.movie.ui;

import app.co.kingmovie.TransActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TransErrorListener implements Response.ErrorListener {


    public TransErrorListener(TransActivity trans) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
