package app.movie.ui;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;

import app.co.kingmovie.CategoryActivity;
import app.co.kingmovie.KingMovieApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Scroll listener of the category list: hides or shows the top bars and loads the next page near the end.
 */
public class CategoryScrollListener implements AbsListView.OnScrollListener {

    /** The category activity. */
    public final CategoryActivity categoryActivity;

    /**
     * Instantiates a new category scroll listener.
     *
     * @param categoryActivity the category activity
     */
    public CategoryScrollListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {

    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(categoryActivity.listView.getChildCount() > 0) {
            // This is the top, in pixels, of the first visible row. Scrolling down makes it
            // smaller and then negative.
            int firstRowTop = categoryActivity.listView.getChildAt(0).getTop();

            // The 180 limit is in raw pixels, not dp, so the switch point moves with screen
            // density.
            if (firstRowTop <= 180) {
                // barsHidden keeps the animations from restarting on every scroll callback.
                if (!categoryActivity.barsHidden) {
                    YoYo.with(Techniques.FadeOut).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // circleLayout becomes GONE only when the 200 ms fade ends, so it
                            // stays in layout while fading.
                            categoryActivity.circleLayout.setVisibility(View.GONE);
                        }
                    }).duration(200).playOn(categoryActivity.circleLayout);
                    YoYo.with(Techniques.SlideOutUp).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            categoryActivity.topLayout.setVisibility(View.GONE);
                        }
                    }).duration(200).playOn(categoryActivity.topLayout);

                    // Full screen is set on KingMovieApp.currentActivity, not on categoryActivity
                    // directly.
                    KingMovieApp.currentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    categoryActivity.barsHidden = true;
                }
            } else {
                // Scrolling back above 180 px reverses the hide exactly once, while the flag is
                // set.
                if (categoryActivity.barsHidden) {
                    YoYo.with(Techniques.FadeIn).onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            categoryActivity.circleLayout.setVisibility(View.VISIBLE);
                        }
                    }).duration(200).playOn(categoryActivity.circleLayout);
                    YoYo.with(Techniques.SlideInDown).onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            categoryActivity.topLayout.setVisibility(View.VISIBLE);
                        }
                    }).duration(200).playOn(categoryActivity.topLayout);

                    KingMovieApp.currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    categoryActivity.barsHidden = false;
                }
            }
        }

        // The next page loads when the last visible row is within two of the end. For example, 10
        // + 8 >= 20 - 2 at 20 items. A total of zero never triggers a load.
        if(firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount != 0){
            if(!categoryActivity.pageRequested){
                // pageRequested is set before reload so later scroll callbacks do not repeat the
                // request. CategoryResponseListener clears it on an ok response, and
                // CategoryErrorListener on a failed request.
                categoryActivity.pageRequested = true;
                CategoryActivity.requestItems(categoryActivity);
            }
        }
    }
}
