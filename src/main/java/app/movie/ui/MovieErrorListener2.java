package app.movie.ui;

import app.co.kingmovie.G;
import app.co.kingmovie.MovieActivity;

import e.a.b.r;
import e.a.b.v;

public class MovieErrorListener2 implements r.a_2 {
    public final MovieActivity activity;

    public MovieErrorListener2(MovieActivity act) {
        this.activity = act;
    }

    /**
     * Request failure path: restore loadMoreLayout and show the popup tagged -3.
     */
    @Override
    public void a(v err) {
        activity.loadMoreLayout.setAlpha(1f);
        G.showPopup("customError", " -3خطای اتصال. مجددا سعی نمایید");
    }
}
