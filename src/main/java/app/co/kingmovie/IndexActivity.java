/*
 * Builds the home screen. onCreate looks up every section view, sets fonts and click listeners,
 * and sets up a centred poster carousel. It then POSTs a home-page request whose response goes to
 * IndexResponseHandler and whose errors go to IndexErrorListener. The public view fields are the
 * state that those listeners and handlers can reach through the activity reference each one is
 * given. ScalePageTransformer shrinks carousel pages by their distance from the centre slot, and
 * SliderPagerAdapter serves the carousel fragments from its pages list.
 */
package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.movie.ui.DrawerActivity;
import app.movie.ui.EmptyStub;
import app.movie.ui.IndexDefaultClickListener;
import app.movie.ui.IndexDoubleFilmsClickListener;
import app.movie.ui.IndexDoubleSeriesClickListener;
import app.movie.ui.IndexErrorListener;
import app.movie.ui.IndexLatestFilmsClickListener;
import app.movie.ui.IndexLatestSeriesClickListener;
import app.movie.ui.IndexOscarClickListener;
import app.movie.ui.IndexPageChangeListener;
import app.movie.ui.IndexRequest;
import app.movie.ui.IndexResponseHandler;
import app.movie.ui.IndexScrollListener;
import app.movie.ui.IndexTab1ClickListener;
import app.movie.ui.IndexTab3ClickListener;
import app.movie.ui.SearchButtonListener;
import app.movie.ui.SearchClickListener2;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IndexActivity extends DrawerActivity {
    public ViewPager viewPager;
    public TextView genreLabel, suggestTitle, allSeriesLabel, allMoviesLabel, allDoubleSeriesLabel, allDoubleMoviesLabel;
    public EditText searchEdit;
    public LinearLayout tableSection, oscarSection, topSection, topSeriesSection, boxSection, lastSeriesList, lastMoviesList, lastDoubleSeriesList, lastDoubleMoviesList, allUpdateList, allDoubleList, updateTab, updateContent, doubleTab, doubleContent;
    public ScrollView mainScroll;
    public RelativeLayout mainLayout;
    public ImageView proImage, searchImage;
    public List<EmptyStub> items = new ArrayList<>();
    public SliderPagerAdapter pagerAdapter;
    public boolean fullScreen = false;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * Page scaler for the carousel; onCreate builds it with minScale 0.65 and the padding ratio as
     * scaleRatio, and only those two values enter transformPage.
     */
    public class ScalePageTransformer implements ViewPager.PageTransformer {
        public int xOffset, yOffset;
        public float minScale, scaleRatio;

        public ScalePageTransformer(int aXOffset, int aYOffset, float aMinScale, float aRatio) {
            xOffset = aXOffset;
            yOffset = aYOffset;
            minScale = aMinScale;
            scaleRatio = aRatio;
        }

        @Override
        public void transformPage(View page, float position) {
            // The centre page sits at scaleRatio (the padding offset); pages shrink with their distance from it.
            float distance = Math.abs(position - scaleRatio);
            // Linear falloff clamped at minScale. With minScale 0.65 and scaleRatio 0.42: position
            // 0.42 gives 1.0; position 1.42 gives distance 1 and 1 - 0.35 = 0.65; position 2.42
            // would give 0.3 but is clamped to 0.65, so pages a step or more away all share the
            // smallest size.
            float scale = Math.max(minScale, 1 - distance * (1 - minScale));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    /**
     * Static entry to buildOptionList for callers that hold the activity only as an argument.
     */
    public static CharSequence[] buildOptions(IndexActivity activity, JSONArray optionJSON) {
        return activity.buildOptionList(optionJSON);
    }

    /**
     * Returns a fixed first entry followed by each array element's toString, in array order, so
     * ["a","b"] becomes three entries. If reading an element throws JSONException, the trace is
     * printed and an empty array is returned rather than a partial list, because optionArray is
     * replaced only after the loop finishes.
     */
    public final CharSequence[] buildOptionList(JSONArray optionJSON) {
        CharSequence[] optionArray = new CharSequence[] {};
        List<CharSequence> options = new ArrayList<>();
        try {
            options.add("همه");
            for (int i = 0; i < optionJSON.length(); i++)
                options.add(optionJSON.get(i).toString());
            optionArray = options.toArray(new CharSequence[options.size()]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return optionArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        loadingIndicator = findViewById(R.id.avLoading);
        genreLabel = findViewById(R.id.txtGenre);
        tableSection = findViewById(R.id.lnrTable);
        searchEdit = findViewById(R.id.edtSearch);
        lastSeriesList = findViewById(R.id.lnrLastSeries);
        lastMoviesList = findViewById(R.id.lnrLastMovies);
        lastDoubleSeriesList = findViewById(R.id.lnrLastDSeries);
        lastDoubleMoviesList = findViewById(R.id.lnrLastDMovies);
        oscarSection = findViewById(R.id.lnrOscar);
        topSection = findViewById(R.id.lnrTop);
        topSeriesSection = findViewById(R.id.lnrTopSeries);
        boxSection = findViewById(R.id.lnrBox);
        this.suggestTitle = findViewById(R.id.txtTitleSuggest);
        mainScroll = findViewById(R.id.scrMain);
        mainLayout = findViewById(R.id.lnrMain);
        proImage = findViewById(R.id.imgPro);
        searchImage = findViewById(R.id.imgSearchNow);
        updateTab = findViewById(R.id.lnrTabUpdate);
        updateContent = findViewById(R.id.lnrContentUpdate);
        doubleTab = findViewById(R.id.lnrTabDouble);
        doubleContent = findViewById(R.id.lnrContentDouble);
        allUpdateList = findViewById(R.id.lnrAllUpdate);
        allMoviesLabel = findViewById(R.id.txtAllMovie);
        allSeriesLabel = findViewById(R.id.txtAllSeries);
        allDoubleList = findViewById(R.id.lnrAllDouble);
        allDoubleMoviesLabel = findViewById(R.id.txtAllDMovie);
        allDoubleSeriesLabel = findViewById(R.id.txtAllDSeries);
        // Fonts are applied only after all views are bound. In the four section blocks child 0
        // gets the bold face and child 1 the regular one, so those layouts must keep that child
        // order.
        KingMovieApp.applyFont(this, genreLabel, "samim");
        KingMovieApp.applyFont(this, this.suggestTitle, "samim_bold");
        KingMovieApp.applyFont(this, searchEdit, "samim");
        KingMovieApp.applyFont(this, allUpdateList, "samim");
        KingMovieApp.applyFont(this, allDoubleList, "samim");
        KingMovieApp.applyFont(this, updateTab, "samim_bold");
        KingMovieApp.applyFont(this, doubleTab, "samim_bold");
        KingMovieApp.applyFont(this, oscarSection.getChildAt(0), "samim_bold");
        KingMovieApp.applyFont(this, oscarSection.getChildAt(1), "samim");
        KingMovieApp.applyFont(this, topSection.getChildAt(0), "samim_bold");
        KingMovieApp.applyFont(this, topSection.getChildAt(1), "samim");
        KingMovieApp.applyFont(this, tableSection.getChildAt(0), "samim_bold");
        KingMovieApp.applyFont(this, tableSection.getChildAt(1), "samim");

        KingMovieApp.applyFont(this, topSeriesSection.getChildAt(0), "samim_bold");
        KingMovieApp.applyFont(this, topSeriesSection.getChildAt(1), "samim");
        // Each label and section gets its own listener object, and each listener holds this
        // activity.
        allSeriesLabel.setOnClickListener(new IndexLatestSeriesClickListener(this));
        allMoviesLabel.setOnClickListener(new IndexLatestFilmsClickListener(this));
        allDoubleSeriesLabel.setOnClickListener(new IndexDoubleSeriesClickListener(this));
        allDoubleMoviesLabel.setOnClickListener(new IndexDoubleFilmsClickListener(this));
        oscarSection.setOnClickListener(new IndexOscarClickListener(this));
        topSection.setOnClickListener(new IndexTab1ClickListener(this));
        topSeriesSection.setOnClickListener(new IndexTab3ClickListener(this));
        tableSection.setOnClickListener(new IndexDefaultClickListener(this));
        proImage.setOnClickListener(new SearchClickListener2(this));
        searchImage.setOnClickListener(new SearchButtonListener(this));
        KingMovieApp.bindTabClicks(updateTab, updateContent, allUpdateList);
        KingMovieApp.bindTabClicks(doubleTab, doubleContent, allDoubleList);
        // Side padding for the carousel is a third of the screen width minus 90. For screenWidth
        // 1080: 1080 / 3.2 = 337.5, truncated to 337, minus 90 gives 247 px on each side.
        int padding = (int) (((double) KingMovieApp.screenWidth) / 3.2);
        padding = padding - 90;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Ratio of one side's padding to the centre page width, passed to the transformer as the
        // centre position. With a 1080 px display and padding 247 this is 247 / (1080 - 494) = 247
        // / 586 ≈ 0.42.
        float paddingRatio = ((float) padding) / (size.x - padding * 2);
        viewPager = findViewById(R.id.viewPager);
        // With clipping to padding off, the neighbouring pages show inside the side padding. The
        // negative page margin then pulls them 90 px closer, so they overlap the centre page's
        // edges.
        viewPager.setClipToPadding(false);
        viewPager.setPageTransformer(false, new ScalePageTransformer(0, 0, 0.65f, paddingRatio));
        viewPager.setPageMargin(-90);
        viewPager.setPadding(padding, 0, padding, 0);
        int width = KingMovieApp.screenWidth;
        width = width - padding * 2;
        // Height is 1.5 times the centre page width, a 2:3 poster shape. For width 586 that is 879
        // px, and dp(40) more is added to the pager height below.
        int height = (int) (width * 1.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height + KingMovieApp.dp(40);
        viewPager.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(new IndexPageChangeListener(this));
        // Queued last, once all views and listeners are in place; this is a POST to baseUrl with
        // type=home, and both the response handler and the error listener receive this activity.
        String pageUrl = KingMovieApp.baseUrl + "/?type=home";
        IndexRequest postReq = new IndexRequest(this, Request.Method.POST, pageUrl, new IndexResponseHandler(this), new IndexErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(postReq);
        // Hides the navigation bar at start. This flag on its own is cleared by the system on the
        // first touch, which is why onWindowFocusChanged sets a fuller set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Every scroll change of mainScroll is reported to IndexScrollListener.
        mainScroll.getViewTreeObserver().addOnScrollChangedListener(new IndexScrollListener(this));
    }
    /**
     * Adapter backed by the pages list: getCount and getItem read it directly. Callers must fill
     * pages before the adapter is attached, or call notifyDataSetChanged after changing it,
     * because a PagerAdapter's count must match what the ViewPager last saw.
     */
    public class SliderPagerAdapter extends FragmentStatePagerAdapter {
        public SliderPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public final List<Fragment> pages = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        @Override
        public int getCount() {
            return pages.size();
        }
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive sticky mode each time the window regains focus, for example after a
        // dialog or on return from another app, because the system can show the navigation bar
        // again in between. The LAYOUT flags lay content out as if the bar were hidden, so it does
        // not jump when the bar appears.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
