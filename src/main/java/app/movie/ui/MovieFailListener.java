package app.movie.ui;

import app.co.kingmovie.MovieActivity;

import e.a.b.r;
import e.a.b.v;

public class MovieFailListener implements r.a_2 {
    public final MovieActivity activity;

    public MovieFailListener(MovieActivity act) {
        this.activity = act;
    }

    /**
     * Only restores sendCommentLayout opacity. No message is shown.
     */
    @Override
    public void a(v error) {
        activity.sendCommentLayout.setAlpha(1f);
    }
}
