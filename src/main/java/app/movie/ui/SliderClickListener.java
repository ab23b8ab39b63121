/*
 * Click handler that opens the movie whose id the given SliderFragment holds, reading fragment.id
 * at click time.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class SliderClickListener implements View.OnClickListener {
    public final SliderFragment fragment;

    public SliderClickListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KingMovieApp.openMovie(fragment.id);
    }
}
