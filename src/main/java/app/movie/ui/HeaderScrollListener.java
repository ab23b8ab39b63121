/*
 * Hides the filter, tab and optional footer bars and makes the current activity fullscreen once
 * the list scrolls far enough, and brings them back when it scrolls back. The caller-owned
 * hidden[0] flag holds the current state, so each scroll callback animates only on a change and
 * not on every pixel. Entrances set VISIBLE when their animation starts and exits set GONE when it
 * ends, so each bar stays visible for its whole 200 ms animation.
 */
package app.movie.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.co.kingmovie.KingMovieApp;

public final class HeaderScrollListener implements AbsListView.OnScrollListener {
    /**
     * A single-element array lets the caller and this listener share one mutable flag; true means
     * the bars are hidden.
     */
    public final boolean[] hidden;
    public final LinearLayout tabBar;
    public final LinearLayout filterBar;
    public final LinearLayout footerBar;
    public final ListView listView;

    public HeaderScrollListener(
            ListView listView,
            boolean[] hidden,
            LinearLayout filterBar,
            LinearLayout tabBar,
            LinearLayout footerBar
    ) {
        this.listView = listView;
        this.hidden = hidden;
        this.filterBar = filterBar;
        this.tabBar = tabBar;
        this.footerBar = footerBar;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(
            AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount
    ) {
        int childCount = listView.getChildCount();
        // With no visible child there is no row top to measure, so the bars stay as they are.
        if (childCount <= 0) {
            return;
        }

        // The bars are hidden and the window goes fullscreen once the first row is within 180px of the top
        boolean showHeader = listView.getChildAt(0).getTop() > 180;
        // getChildAt(0) is the first visible row, not item 0: a top of 250 keeps the bars shown,
        // while a top of 180, or the negative top of a row scrolled partly past, hides them.
        if (showHeader) {
            if (hidden[0]) {
                YoYo.with(Techniques.FadeIn)
                        .onStart(animator -> filterBar.setVisibility(View.VISIBLE))
                        .duration(200)
                        .playOn(filterBar);
                YoYo.with(Techniques.SlideInDown)
                        .onStart(animator -> tabBar.setVisibility(View.VISIBLE))
                        .duration(200)
                        .playOn(tabBar);
                // footerBar may be null, in which case only the filter and tab bars animate.
                if (footerBar != null) {
                    YoYo.with(Techniques.SlideInDown)
                            .onStart(animator -> footerBar.setVisibility(View.VISIBLE))
                            .duration(200)
                            .playOn(footerBar);
                }
                // The window flag is changed on KingMovieApp.currentActivity, whatever activity
                // that field holds at scroll time.
                KingMovieApp.currentActivity.getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hidden[0] = false;
            }
        } else if (!hidden[0]) {
            YoYo.with(Techniques.FadeOut)
                    .onEnd(animator -> filterBar.setVisibility(View.GONE))
                    .duration(200)
                    .playOn(filterBar);
            YoYo.with(Techniques.SlideOutUp)
                    .onEnd(animator -> tabBar.setVisibility(View.GONE))
                    .duration(200)
                    .playOn(tabBar);
            if (footerBar != null) {
                YoYo.with(Techniques.SlideOutUp)
                        .onEnd(animator -> footerBar.setVisibility(View.GONE))
                        .duration(200)
                        .playOn(footerBar);
            }
            KingMovieApp.currentActivity.getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );
            hidden[0] = true;
        }
    }
}
