package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

import java.util.HashMap;

/**
 * Click listener that opens the category of the latest films.
 */
public class IndexLatestFilmsClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new index latest films click listener.
     *
     * @param indexActivity the index activity
     */
    public IndexLatestFilmsClickListener(final IndexActivity indexActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        // Film listeners send way "0" and series listeners send "1". With no "double" key, no
        // dubbed filter is sent.
        params.put("way", "0");
        KingMovieApp.openCategory(params,"\u0622\u062e\u0631\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0647\u0627");
    }
}
