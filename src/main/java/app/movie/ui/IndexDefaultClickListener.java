/*
 * Click handler that opens the table through KingMovieApp.openTable with an empty string; the
 * activity passed in is not kept.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;

public class IndexDefaultClickListener implements View.OnClickListener {


    public IndexDefaultClickListener(IndexActivity activity) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openTable("");
    }

}
