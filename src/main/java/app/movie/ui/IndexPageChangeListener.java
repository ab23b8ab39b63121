package app.movie.ui;

import androidx.viewpager.widget.ViewPager;

import app.co.kingmovie.IndexActivity;

/**
 * Page change listener of the index screen; all callbacks do nothing.
 */
public class IndexPageChangeListener implements ViewPager.OnPageChangeListener {
    
    /**
     * Instantiates a new index page change listener.
     *
     * @param indexActivity the index activity
     */
    public IndexPageChangeListener(final IndexActivity indexActivity) {
        
    }

    /**
     * All three callbacks are empty, so page changes and scrolling cause no action here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
