/*
 * Opens the login page through KingMovieApp.openPage each time the attached view is clicked,
 * passing an empty second argument.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public final class LoginClickListener implements View.OnClickListener {
    public LoginClickListener() {
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openPage("login", "");
    }
}
