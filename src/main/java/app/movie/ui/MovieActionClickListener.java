package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

public class MovieActionClickListener implements View.OnClickListener {
    public final MovieActivity activity;

    public MovieActionClickListener(MovieActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click calls requestComments on the activity given at construction.
     */
    @Override
    public void onClick(View view) {
        activity.requestComments();
    }
}
