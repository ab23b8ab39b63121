/*
 * Click handler that opens a category search: the search field's text, read at click time, goes
 * under key title, with a fixed heading.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.IndexActivity;

import java.util.HashMap;

public class SearchButtonListener implements View.OnClickListener {
    public final IndexActivity activity;

    public SearchButtonListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", activity.searchEdit.getText().toString() + "");
        KingMovieApp.openCategory(params, "جستجوی فیلم/سریال");
    }
}
