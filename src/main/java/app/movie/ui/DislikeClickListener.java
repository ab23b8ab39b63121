package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

/**
 * Differs from LikeClickListener only in the action text "dislike". The movie id is fixed when the
 * listener is built.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final LinearLayout layout;
    public final String movieId;

    public DislikeClickListener(MovieActivity activity, LinearLayout layout, String movieId) {
        this.activity = activity;
        this.layout = layout;
        this.movieId = movieId;
    }

    @Override
    public void onClick(View view) {
        activity.addLike(layout, "dislike", movieId);
    }
}
