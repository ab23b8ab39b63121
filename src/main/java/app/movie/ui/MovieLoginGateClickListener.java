package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

/**
 * Click listener that asks for a login before sending a comment.
 */
public class MovieLoginGateClickListener implements View.OnClickListener {

    /** The movie activity. */
    public final MovieActivity movieActivity;

    /**
     * Instantiates a new movie login gate click listener.
     *
     * @param movieActivity the movie activity
     */
    public MovieLoginGateClickListener(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // An empty userSalt counts as not logged in. It shows the loginRequired popup and sends
        // nothing. Only a non-empty salt reaches sendComment.
        if(KingMovieApp.userSalt.equals("")){
            KingMovieApp.showPopup("loginRequired","");
        }else{
            MovieActivity.sendComment(movieActivity);
        }
    }
}
