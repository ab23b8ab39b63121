package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public final class TextOpenClickListener implements View.OnClickListener {
    public final String url;

    public TextOpenClickListener(String url) {
        this.url = url;
    }

    /**
     * Same action as UrlClickListener2: opens url through KingMovieApp.openMovie.
     */
    @Override
    public void onClick(View v) {
        KingMovieApp.openMovie(url);
    }
}
