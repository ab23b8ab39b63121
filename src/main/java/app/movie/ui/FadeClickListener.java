/*
 * Gives a clicked row pressed feedback by dimming layout to alpha 0.3, then after 300 ms runs a
 * PlayerLaunchTask that is handed this listener with its public activity, layout and url.
 */
package app.movie.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

public class FadeClickListener implements View.OnClickListener {
    public final LinearLayout layout;
    public final MovieActivity activity;
    public final String url;

    public FadeClickListener(MovieActivity activity, LinearLayout layout, String url) {
        this.activity = activity;
        this.layout = layout;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        layout.setAlpha(0.3f);
        new Handler().postDelayed(new PlayerLaunchTask(this), 300);
    }
}
