/*
 * Click handler that runs MainActivity.openIndexFrom again for the stored activity, the same call
 * MainUpdateRunnable makes when run.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.MainActivity;

public class MainRefreshClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openIndexFrom(activity);
    }

}
