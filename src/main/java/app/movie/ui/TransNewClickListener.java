package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TransActivity;

/**
 * Click listener that opens the "new" page from the transaction screen.
 */
public class TransNewClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new trans new click listener.
     *
     * @param transActivity the trans activity
     */
    public TransNewClickListener(final TransActivity transActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Opens the "new" page by name. The transaction activity passed to the constructor is not
        // kept.
        KingMovieApp.openPage("new", "");
    }
}
