/*
 * Click handler that opens the "reply" page through KingMovieApp.openPage, passing the
 * ViewActivity's ticketCode as it stands at the moment of the tap.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.ViewActivity;

public class ViewReplyClickListener implements View.OnClickListener {

    public final ViewActivity activity;

    public ViewReplyClickListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.openPage("reply", activity.ticketCode);
    }

}
