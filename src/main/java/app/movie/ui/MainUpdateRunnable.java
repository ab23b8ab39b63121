/*
 * Runnable that calls MainActivity.openIndexFrom for the stored activity, so that step can be
 * posted and run later.
 */
package app.movie.ui;

import app.co.kingmovie.MainActivity;

public class MainUpdateRunnable implements Runnable {

    public final MainActivity activity;

    public MainUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.openIndexFrom(this.activity);
    }

}
