/*
 * Click listener that calls KingMovieApp.logout; DrawerActivity attaches it to the lnrOut row.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class OutClickListener implements View.OnClickListener {
    public OutClickListener(DrawerActivity activity) {

    }

    @Override
    public void onClick(View view) {
        KingMovieApp.logout();
    }
}
