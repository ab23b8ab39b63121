/*
 * A click listener that starts ViewActivity with the code it was built with as the "code" extra,
 * launched from KingMovieApp.currentActivity, so that field must hold a live activity when the tap
 * arrives.
 */
package app.movie.ui;

import android.content.Intent;
import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.ViewActivity;

public class ShareClickListener2 implements View.OnClickListener {
    public final String code;

    public ShareClickListener2(RowAdapter.ViewHolder holder, String code) {
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Opens the ticket's conversation; ViewActivity reads the "code" extra.
        Intent intent = new Intent(KingMovieApp.currentActivity, ViewActivity.class);
        intent.putExtra("code", code);
        KingMovieApp.currentActivity.startActivity(intent);
    }
}
