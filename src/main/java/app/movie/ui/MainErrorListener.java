/*
 * Volley error handler for MainActivity requests. Any network or server failure calls
 * MainActivity.recheckDomain, the same path a reply other than "yes" takes.
 */
package app.movie.ui;

import app.co.kingmovie.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity.recheckDomain(this.activity);
    }

}
