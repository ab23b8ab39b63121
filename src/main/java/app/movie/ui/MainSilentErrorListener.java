/*
 * Volley error handler whose callback body is empty, so a failed request changes no UI and starts
 * no retry.
 */
package app.movie.ui;

import app.co.kingmovie.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainSilentErrorListener implements Response.ErrorListener {


    public MainSilentErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
