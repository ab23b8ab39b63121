/*
 * Click handler that calls KingMovieApp.openIndex() on every tap; the constructor argument is not
 * stored.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class ActionClickListener implements View.OnClickListener {


    public ActionClickListener(DrawerActivity parent) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openIndex();
    }

}
