package app.movie.ui;

import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.co.kingmovie.IndexActivity;

/**
 * Scroll listener of the index screen that switches full screen mode by the scroll position.
 */
public class IndexScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    /** The index activity. */
    public final IndexActivity indexActivity;

    /**
     * Instantiates a new index scroll listener.
     *
     * @param indexActivity the index activity
     */
    public IndexScrollListener(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    /* (non-Javadoc)
     * @see android.view.ViewTreeObserver.OnScrollChangedListener#onScrollChanged()
     */
    @Override
    public void onScrollChanged() {

        // While mainScroll is null, scrolling changes nothing.
        if(indexActivity.mainScroll != null) {

            // At 70 px or less the window leaves full screen, and above 70 it enters full screen.
            // The fullScreen checks change the flags only when the line is crossed.
            if (indexActivity.mainScroll.getScrollY() <= 70) {
                if (!indexActivity.fullScreen) return;
                indexActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                indexActivity.fullScreen = false;
            } else {
                if (indexActivity.fullScreen) return;
                indexActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                indexActivity.fullScreen = true;
            }

        }

    }
}
