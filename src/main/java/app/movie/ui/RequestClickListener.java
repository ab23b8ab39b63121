/*
 * On every click, opens the "request" page through KingMovieApp.openPage with an empty second
 * argument; the constructor keeps nothing.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.RequestActivity;

public class RequestClickListener implements View.OnClickListener {
    public RequestClickListener(RequestActivity activity) {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openPage("request", "");
    }
}
