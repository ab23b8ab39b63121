package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

/**
 * Click listener that adds the movie to the watch list.
 */
public class MovieActionClickListener2 implements View.OnClickListener {

    /** The movie activity. */
    public final MovieActivity movieActivity;

    /**
     * Instantiates a new movie action click listener.
     *
     * @param movieActivity the movie activity
     */
    public MovieActionClickListener2(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Calls the static addWatch with the stored activity. No login check is made before it.
        MovieActivity.addWatch(movieActivity);
    }
}
