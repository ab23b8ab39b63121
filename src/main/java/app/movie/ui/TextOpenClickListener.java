/*
 * Click listener that opens the movie whose id it was built with through KingMovieApp.openMovie;
 * the id is fixed when the listener is created.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public final class TextOpenClickListener implements View.OnClickListener {
    public final String movieId;

    public TextOpenClickListener(String movieId) {
        this.movieId = movieId;
    }

    /**
     * Same action as UrlClickListener2: opens movieId through KingMovieApp.openMovie.
     */
    @Override
    public void onClick(View v) {
        KingMovieApp.openMovie(movieId);
    }
}
