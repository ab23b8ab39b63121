package app.movie.ui;

import app.co.kingmovie.BestActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Does nothing on error; the loading state stays as it was.
 */
public class BestErrorListener implements r.a_2 {
    public BestErrorListener(BestActivity bestActivity) {
    }

    @Override
    public void a(v error) {
    }
}
