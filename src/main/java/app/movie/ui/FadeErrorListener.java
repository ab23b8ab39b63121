package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

import e.a.b.r;
import e.a.b.v;

public class FadeErrorListener implements r.a_2 {
    public final View view;

    public FadeErrorListener(MovieActivity activity, View view1) {
        this.view = view1;
    }

    /**
     * Restores full opacity of view when the request fails, as LikeResponseListener does on a
     * reply.
     */
    @Override
    public void a(v error) {
        view.setAlpha(1f);
    }
}
