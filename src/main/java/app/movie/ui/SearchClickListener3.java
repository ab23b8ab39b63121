/*
 * Click handler that shows the "search" popup with an empty message; the parent argument is not
 * stored.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class SearchClickListener3 implements View.OnClickListener {


    public SearchClickListener3(DrawerActivity parent) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.showPopup("search", "");
    }

}
