/*
 * Click handler that makes one comment the reply target. It stores the comment id as the
 * activity's replyParentId and shows goCommentText. It then posts a MovieScrollRunnable, which
 * moves the main scroll view to the comment form.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

public class MovieClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final String commentId;

    public MovieClickListener(MovieActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View view) {
        activity.replyParentId = commentId;
        activity.goCommentText.setVisibility(View.VISIBLE);
        activity.mainScrollView.post(new MovieScrollRunnable(this));
    }
}
