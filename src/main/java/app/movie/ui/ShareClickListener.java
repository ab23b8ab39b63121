package app.movie.ui;

import android.content.Intent;
import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

/**
 * Shares the movie's title and the site address as plain text through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MovieActivity activity;

    public ShareClickListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.titleText.getText() + "\n" + KingMovieApp.browserUrl);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
