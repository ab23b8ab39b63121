/*
 * Shows a filtered, paged list of items. onCreate copies filter values from a serialized "params"
 * map into string fields, attaches an empty list to a RowAdapter in "search" mode, queues the
 * first POST request and installs a CategoryScrollListener. loadItems builds and queues a fresh
 * CategoryRequest on each call. The request, its listeners and the scroll listener all receive
 * this activity, so they can read the public filter and paging fields.
 */
package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.movie.ui.CategoryErrorListener;
import app.movie.ui.CategoryRequest;
import app.movie.ui.CategoryResponseListener;
import app.movie.ui.CategoryScrollListener;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MovieItem;
import app.movie.ui.RowAdapter;

import app.util.text.StringUtils;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryActivity extends DrawerActivity {
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout rootLayout;
    public ListView listView;
    public TextView titleView;
    public LinearLayout circleLayout;
    public LinearLayout topLayout;
    public String title = "";
    public ArrayAdapter adapter;
    public ArrayList<MovieItem> items;
    /**
     * Not changed inside this class, like page and pageRequested below. Any change comes from code
     * that holds this activity.
     */
    public boolean barsHidden = false;
    public String way = "";
    /**
     * Starts at 1 for the first request queued in onCreate.
     */
    public int page = 1;
    public String cast = "";
    public String genre = "";
    public boolean pageRequested = false;
    public String lang = "";
    public String country = "";
    public String score = "";
    public String age = "";
    public String sort = "";
    public String fromYear = "";
    public String toYear = "";
    public String doubleFeature = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        this.loadingIndicator = findViewById(R.id.avLoading);
        this.rootLayout = findViewById(R.id.lnrMain);
        this.listView = findViewById(R.id.listView);
        this.titleView = findViewById(R.id.txtTitle);
        this.topLayout = findViewById(R.id.lnrTop);
        this.circleLayout = findViewById(R.id.lnrCircle);
        KingMovieApp.applyFont(KingMovieApp.appContext, this.titleView, "samim");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the intent has any extras, it must also carry a "params" map, because getParam
            // calls containsKey on it directly.
            HashMap params = (HashMap) getIntent().getSerializableExtra("params");
            this.way = getParam(params, "way");
            this.cast = getParam(params, "cast");
            this.title = getParam(params, "title");
            this.genre = getParam(params, "genre");
            this.lang = getParam(params, "lang");
            this.country = getParam(params, "country");
            this.score = getParam(params, "score");
            this.age = getParam(params, "age");
            this.sort = getParam(params, "sort");
            // The map keys "from", "to" and "double" land in fromYear, toYear and doubleFeature.
            this.fromYear = getParam(params, "from");
            this.toYear = getParam(params, "to");
            this.doubleFeature = getParam(params, "double");
            // The heading comes from the separate "title" extra, while the title field above comes
            // from the params map, so the two can differ.
            this.titleView.setText(extras.getString("title"));
        }
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.items = new ArrayList<>();
        this.adapter = new RowAdapter(this.items, "search");
        this.listView.setAdapter(this.adapter);
        // The first page is queued before the scroll listener is attached, so the initial load
        // does not depend on a scroll event.
        loadItems();
        // This replaces KingMovieApp.bindScrollListener, which the award, best and box screens
        // use. The listener receives the activity and can call requestItems.
        this.listView.setOnScrollListener(new CategoryScrollListener(this));
    }

    /**
     * Static entry point that simply forwards to loadItems on the given activity.
     */
    public static void requestItems(CategoryActivity activity) {
        activity.loadItems();
    }

    /**
     * Example: with params {"genre"="x"}, "genre" gives "x" and "cast" gives "". A key mapped to
     * null still returns null.
     */
    public final String getParam(HashMap<String, String> params, String key) {
        return params.containsKey(key) ? params.get(key) : "";
    }

    /**
     * Each call queues a new request to baseUrl plus "/?type=category". Nothing here stops two
     * calls from running at once.
     */
    public final void loadItems() {
        CategoryRequest categoryRequest = new CategoryRequest(this, Request.Method.POST, StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=category"), new CategoryResponseListener(this), new CategoryErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(categoryRequest);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Plain HIDE_NAVIGATION is dropped on interaction, so the sticky immersive flags are set
        // again whenever focus comes back.
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain.
        if (hasFocus) {
            // immersive sticky mode with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
