/*
 * Volley error callback for AwardActivity requests; the constructor keeps nothing and
 * onErrorResponse returns without acting on the error.
 */
package app.movie.ui;

import app.co.kingmovie.AwardActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AwardErrorListener implements Response.ErrorListener {
    public AwardErrorListener(AwardActivity awardActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
