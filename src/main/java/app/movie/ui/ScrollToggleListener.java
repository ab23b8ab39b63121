package app.movie.ui;

import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.co.kingmovie.MovieActivity;

/**
 * Scroll listener of the movie screen that switches full screen mode by the scroll position, as
 * IndexScrollListener does on the index screen.
 */
public class ScrollToggleListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieActivity activity;

    public ScrollToggleListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // At 70 px or less the window leaves full screen, and above 70 it enters full screen.
        // isFullScreen holds the current mode, so the flags change only when the line is crossed.
        if (activity.mainScrollView.getScrollY() <= 70) {
            if (!activity.isFullScreen) return;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.isFullScreen = false;
        } else {
            if (activity.isFullScreen) return;
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.isFullScreen = true;
        }
    }
}
