/*
 * Runnable that scrolls one HorizontalScrollView, kept from construction, to x 200000; the
 * IndexResponseHandler argument is not stored.
 */
package app.movie.ui;

import android.widget.HorizontalScrollView;

public class ScrollToEndTask implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollToEndTask(IndexResponseHandler indexResponseHandler, HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Scroll as far right as the content allows
        scrollView.scrollTo(200000, 0);
    }
}
