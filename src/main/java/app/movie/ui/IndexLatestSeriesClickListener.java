package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

import java.util.HashMap;

/**
 * Click listener that opens the category of the latest series.
 */
public class IndexLatestSeriesClickListener implements View.OnClickListener {
    
    /**
     * Instantiates a new index latest series click listener.
     *
     * @param indexActivity the index activity
     */
    public IndexLatestSeriesClickListener(final IndexActivity indexActivity) {
        
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        // Series listeners send way "1" and film listeners send "0". With no "double" key, no
        // dubbed filter is sent.
        params.put("way", "1");
        KingMovieApp.openCategory(params,"\u0622\u062e\u0631\u06cc\u0646 \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627");
    }
}
