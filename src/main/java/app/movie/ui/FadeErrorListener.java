/*
 * On a Volley error, sets the given view back to full opacity so it no longer looks faded if it
 * was dimmed while the request ran.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FadeErrorListener implements Response.ErrorListener {
    public final View view;

    public FadeErrorListener(MovieActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.setAlpha(1f);
    }
}
