/*
 * Network error handler that restores loadMoreLayout's opacity and shows a connection error popup
 * tagged -3, which tells it apart from the -1 and -2 cases in MovieListListener.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MovieErrorListener2 implements Response.ErrorListener {
    public final MovieActivity activity;

    public MovieErrorListener2(MovieActivity act) {
        this.activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        activity.loadMoreLayout.setAlpha(1f);
        KingMovieApp.showPopup("customError", " -3خطای اتصال. مجددا سعی نمایید");
    }
}
