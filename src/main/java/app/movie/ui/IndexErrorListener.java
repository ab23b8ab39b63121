package app.movie.ui;

import app.co.kingmovie.IndexActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Does nothing on error, so the index keeps showing its loading state.
 */
public class IndexErrorListener implements r.a_2 {
    public IndexErrorListener(IndexActivity indexActivity) {
    }

    @Override
    public void a(v error) {
    }
}
