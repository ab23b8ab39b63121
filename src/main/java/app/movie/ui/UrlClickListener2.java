package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public final class UrlClickListener2 implements View.OnClickListener {
    public final String url;

    public UrlClickListener2(String url) {
        this.url = url;
    }

    /**
     * Opens the stored url through KingMovieApp.openMovie, the same as TextOpenClickListener.
     */
    @Override
    public void onClick(View v) {
        KingMovieApp.openMovie(url);
    }
}
