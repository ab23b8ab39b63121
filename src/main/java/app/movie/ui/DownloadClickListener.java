/*
 * Dims the clicked row's layout to alpha 0.3 and, 300 ms later, runs a DownloadTask on the Handler
 * of the clicking thread. The task restores full opacity and then opens or downloads url according
 * to type.
 */
package app.movie.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.MovieActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final LinearLayout layout;
    public final String type;
    public final String url;

    public DownloadClickListener(MovieActivity activity, LinearLayout layout, String type, String url) {
        this.activity = activity;
        this.layout = layout;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        this.layout.setAlpha(0.3f);

        new Handler().postDelayed(new DownloadTask(this), 300);
    }
}
