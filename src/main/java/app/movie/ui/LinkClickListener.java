package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class LinkClickListener implements View.OnClickListener {
    public final AwardResponseHandler holder;
    public final String key;

    public LinkClickListener(AwardResponseHandler awardResponseHandler, String key) {
        this.holder = awardResponseHandler;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // Opens the award for key within the id of the handler's activity.
        KingMovieApp.openAward(holder.activity.id,this.key);
    }
}
