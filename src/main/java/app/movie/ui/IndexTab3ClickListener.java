/*
 * Click handler that calls KingMovieApp.openBest with "3", matching the tab-one handler, which
 * passes "1".
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

public class IndexTab3ClickListener implements View.OnClickListener {


    public IndexTab3ClickListener(IndexActivity activity) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openBest("3");
    }

}
