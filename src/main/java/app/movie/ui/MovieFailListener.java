/*
 * On a Volley error, makes sendCommentLayout fully opaque again, the same reset
 * SubmitResponseListener does on success, so the send area is usable after a failed request.
 */
package app.movie.ui;

import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MovieFailListener implements Response.ErrorListener {
    public final MovieActivity activity;

    public MovieFailListener(MovieActivity act) {
        this.activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.sendCommentLayout.setAlpha(1f);
    }
}
