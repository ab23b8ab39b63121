/*
 * Click handler that calls KingMovieApp.showPopup with search and an empty string; the activity
 * argument is dropped.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.IndexActivity;

public class SearchClickListener2 implements View.OnClickListener {
    public SearchClickListener2(IndexActivity indexActivity) {
    }

    @Override
    public void onClick(View view) {
        KingMovieApp.showPopup("search", "");
    }
}
