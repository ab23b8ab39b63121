/*
 * Same action as BoxItemClickListener, attached to the poster image: a click opens the stored code
 * via KingMovieApp.openMovie.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class BoxPosterClickListener implements View.OnClickListener {
    public final String code;

    public BoxPosterClickListener(IndexResponseHandler indexResponseHandler, String code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        KingMovieApp.openMovie(code);
    }
}
