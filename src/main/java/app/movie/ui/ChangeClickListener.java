/*
 * Click handler that opens PageActivity with way "change" and empty data through
 * KingMovieApp.openPage, which needs currentActivity set.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;

public class ChangeClickListener implements View.OnClickListener {
    public ChangeClickListener(PageActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // Opens the "change" (password) page.
        KingMovieApp.openPage("change", "");
    }
}
