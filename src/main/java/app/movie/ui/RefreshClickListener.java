/*
 * Click handler that calls KingMovieApp.openBrowser on each tap; the activity argument is not
 * stored.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class RefreshClickListener implements View.OnClickListener {


    public RefreshClickListener(DrawerActivity activity) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openBrowser();
    }

}
