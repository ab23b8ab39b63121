package app.movie.ui;

import app.co.kingmovie.MovieActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Ignores both the activity and the error, so a failed load changes no view.
 */
public class MovieErrorListener implements r.a_2 {
    public MovieErrorListener(MovieActivity activity) {
    }

    @Override
    public void a(v error) {
    }
}
