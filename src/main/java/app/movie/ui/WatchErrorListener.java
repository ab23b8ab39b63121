package app.movie.ui;

import app.co.kingmovie.WatchActivity;

import e.a.b.r;
import e.a.b.v;

public class WatchErrorListener implements r.a_2 {


    public WatchErrorListener(WatchActivity watch) {
    }

    /**
     * Failures are ignored; the loading indicator and errorView keep their state.
     */
    @Override
    public void a(v error) {
    }

}
