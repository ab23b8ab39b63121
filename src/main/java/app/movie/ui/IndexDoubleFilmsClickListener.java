package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

import java.util.HashMap;

/**
 * Click listener that opens the category of the latest dubbed films.
 */
public class IndexDoubleFilmsClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new index double films click listener.
     *
     * @param indexActivity the index activity
     */
    public IndexDoubleFilmsClickListener(final IndexActivity indexActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("way", "0");
        // The key "double" set to "1" is the only difference from the plain films listener, which
        // sends way "0" alone.
        params.put("double", "1");
        KingMovieApp.openCategory(params,"\u0622\u062e\u0631\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u062f\u0648\u0628\u0644\u0647");
    }
}
