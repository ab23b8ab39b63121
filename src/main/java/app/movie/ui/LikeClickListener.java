package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

/**
 * Differs from DislikeClickListener only in the action text "like". The comment id is fixed when the
 * listener is built.
 */
public class LikeClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final LinearLayout layout;
    public final String commentId;

    public LikeClickListener(MovieActivity activity, LinearLayout layout, String commentId) {
        this.activity = activity;
        this.layout = layout;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View view) {
        activity.addLike(layout, "like", commentId);
    }
}
