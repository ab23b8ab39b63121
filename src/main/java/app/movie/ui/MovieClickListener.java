package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

public class MovieClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final String movieId;

    public MovieClickListener(MovieActivity activity, String movieId) {
        this.activity = activity;
        this.movieId = movieId;
    }

    /**
     * The scroll is posted, not run at once, so it happens after goCommentText becomes visible and
     * is laid out.
     */
    @Override
    public void onClick(View view) {
        activity.commentOffset = movieId;
        activity.goCommentText.setVisibility(View.VISIBLE);
        activity.mainScrollView.post(new MovieScrollRunnable(this));
    }
}
