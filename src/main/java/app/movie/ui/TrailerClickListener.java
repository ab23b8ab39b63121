package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MovieActivity;

/**
 * Opens a trailer card in the overlay: "trailer" and "movie" play the url, any other type shows it
 * as an image.
 */
public class TrailerClickListener implements View.OnClickListener {
    public final MovieDetailListener holder;
    public final String type;
    public final String url;

    public TrailerClickListener(MovieDetailListener holder, String type, String url) {
        this.holder = holder;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        MovieActivity.playTrailerOrMovie(holder.activity, type, url);
    }
}
