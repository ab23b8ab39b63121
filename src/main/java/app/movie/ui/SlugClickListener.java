/*
 * Click handler that opens the table for the slug fixed at construction, via
 * KingMovieApp.openTable; the listener argument is not stored.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class SlugClickListener implements View.OnClickListener {
    public final String slug;

    public SlugClickListener(TableWeekResponseListener tableWeekResponseListener, String slug) {
        this.slug = slug;
    }

    @Override
    public void onClick(View view) {
        KingMovieApp.openTable(slug);
    }
}
