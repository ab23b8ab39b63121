package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

/**
 * Differs from LikeClickListener only in the action text "dislike". The comment id is fixed when the
 * listener is built.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final LinearLayout layout;
    public final String commentId;

    public DislikeClickListener(MovieActivity activity, LinearLayout layout, String commentId) {
        this.activity = activity;
        this.layout = layout;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View view) {
        activity.addLike(layout, "dislike", commentId);
    }
}
