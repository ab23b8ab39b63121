package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

/**
 * Click listener that opens the Oscar award page.
 */
public class IndexOscarClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new index oscar click listener.
     *
     * @param indexActivity the index activity
     */
    public IndexOscarClickListener(final IndexActivity indexActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Both arguments are fixed: the key "oscar" and the value "0".
        KingMovieApp.openAward("oscar", "0");
    }
}
