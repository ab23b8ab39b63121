/*
 * Volley error listener that only prints the error's stack trace and changes no UI.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PrintErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError err) {
        err.printStackTrace();
    }
}
