package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

/**
 * Click listener that runs the movie activity's second action.
 */
public class MovieSecondActionClickListener implements View.OnClickListener {

    /** The movie activity. */
    public final MovieActivity movieActivity;

    /**
     * Instantiates a new movie second action click listener.
     *
     * @param movieActivity the movie activity
     */
    public MovieSecondActionClickListener(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Calls MovieActivity.stopPlayback on the stored activity and does nothing
        // else.
        movieActivity.stopPlayback();
    }
}
