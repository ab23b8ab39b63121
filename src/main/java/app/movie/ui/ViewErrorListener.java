/*
 * Volley error handler for ViewActivity requests. Its callback body is empty, so a failure leaves
 * the screen unchanged.
 */
package app.movie.ui;

import app.co.kingmovie.ViewActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ViewErrorListener implements Response.ErrorListener {


    public ViewErrorListener(ViewActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
