/*
 * Click handler that opens PageActivity with way "forget" and empty data through
 * KingMovieApp.openPage, which needs currentActivity set.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;

public class ForgetButtonListener implements View.OnClickListener {
    public ForgetButtonListener(PageActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // Opens the "forget" page.
        KingMovieApp.openPage("forget", "");
    }
}
