package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

/**
 * Differs from DislikeClickListener only in the action text "like". The movie id is fixed when the
 * listener is built.
 */
public class LikeClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final LinearLayout layout;
    public final String movieId;

    public LikeClickListener(MovieActivity activity, LinearLayout layout, String movieId) {
        this.activity = activity;
        this.layout = layout;
        this.movieId = movieId;
    }

    @Override
    public void onClick(View view) {
        activity.addLike(layout, "like", movieId);
    }
}
