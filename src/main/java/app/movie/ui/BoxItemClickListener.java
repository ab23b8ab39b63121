/*
 * Click handler that opens the movie whose code was fixed at construction, through
 * KingMovieApp.openMovie; the handler argument is not kept.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class BoxItemClickListener implements View.OnClickListener {
    public final String code;

    public BoxItemClickListener(IndexResponseHandler indexResponseHandler, String code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        KingMovieApp.openMovie(code);
    }
}
