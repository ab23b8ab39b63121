package app.movie.ui;

import android.content.Intent;
import android.view.View;

import app.co.kingmovie.MovieActivity;

/**
 * Click listener that opens a chooser to pick a file of any type.
 */
public class MovieFileChooserClickListener implements View.OnClickListener {

    /** The movie activity. */
    public final MovieActivity movieActivity;

    public MovieFileChooserClickListener(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT);

        // Request code 1 is what marks this result when it returns to the activity.
        movieActivity.startActivityForResult(Intent.createChooser(intent, "Select a file"), 1);
    }
}
