package app.movie.ui;

import android.widget.HorizontalScrollView;

/**
 * Scrolls to the right end. 200000 only has to exceed the content width.
 */
public final class ScrollRightRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollRightRunnable(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // a large x offset is clamped to the far right end
        scrollView.scrollTo(200000, 0);
    }
}
