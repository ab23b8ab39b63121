/*
 * Runnable that calls KingMovieApp.loadVipPanel when run; the constructor argument is not stored.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;

public class PageLoadRunnable implements Runnable {


    public PageLoadRunnable(PageActivity activity) {
    }

    @Override
    public void run() {
        KingMovieApp.loadVipPanel();
    }

}
