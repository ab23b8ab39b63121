/*
 * Volley error listener for the movie-detail request. It keeps nothing from the activity it is
 * given and does nothing on any error.
 */
package app.movie.ui;

import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MovieErrorListener implements Response.ErrorListener {
    public MovieErrorListener(MovieActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
