/*
 * Volley error listener that keeps nothing from the view holder it is given and does nothing on
 * any error.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VerifyErrorListener implements Response.ErrorListener {
    public VerifyErrorListener(RowAdapter.ViewHolder holder) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
