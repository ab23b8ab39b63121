package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

/**
 * Click listener that hides the comment view and resets the comment offset.
 */
public class MovieHideClickListener implements View.OnClickListener {

    /** The movie activity. */
    public final MovieActivity movieActivity;

    /**
     * Instantiates a new movie hide click listener.
     *
     * @param movieActivity the movie activity
     */
    public MovieHideClickListener(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The comment view is hidden and the offset is reset to the string "0" together. The
        // offset is kept as text, not as a number.
        movieActivity.goCommentText.setVisibility(View.GONE);
        movieActivity.replyParentId = "0";
    }
}
