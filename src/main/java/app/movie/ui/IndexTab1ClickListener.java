/*
 * Click handler that calls KingMovieApp.openBest with "1"; the tab-three handler does the same
 * with "3".
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

public class IndexTab1ClickListener implements View.OnClickListener {


    public IndexTab1ClickListener(IndexActivity activity) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openBest("1");
    }

}
