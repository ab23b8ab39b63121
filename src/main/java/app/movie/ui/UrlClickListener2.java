package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public final class UrlClickListener2 implements View.OnClickListener {
    public final String movieId;

    public UrlClickListener2(String movieId) {
        this.movieId = movieId;
    }

    /**
     * Opens the stored movieId through KingMovieApp.openMovie, the same as TextOpenClickListener.
     */
    @Override
    public void onClick(View v) {
        KingMovieApp.openMovie(movieId);
    }
}
