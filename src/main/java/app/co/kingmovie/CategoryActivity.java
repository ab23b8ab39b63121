package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.os.Bundle;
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

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filtered search list: reads filters from a "params" map in the intent and loads results from the
 * category endpoint.
 */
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
    public boolean loading = false;
    public String way = "";
    public int page = 1;
    public String cast = "";
    public String genre = "";
    public boolean hasMore = false;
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
        this.loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avLoading);
        this.rootLayout = (RelativeLayout) findViewById(R.id.lnrMain);
        this.listView = (ListView) findViewById(R.id.listView);
        this.titleView = (TextView) findViewById(R.id.txtTitle);
        this.topLayout = (LinearLayout) findViewById(R.id.lnrTop);
        this.circleLayout = (LinearLayout) findViewById(R.id.lnrCircle);
        KingMovieApp.applyFont(KingMovieApp.appContext, this.titleView, "samim");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any extras at all mean "params" must be present; a null map makes getParam throw
            // NullPointerException.
            HashMap serializableExtra = (HashMap) getIntent().getSerializableExtra("params");
            this.way = getParam(serializableExtra, "way");
            this.cast = getParam(serializableExtra, "cast");
            this.title = getParam(serializableExtra, "title");
            this.genre = getParam(serializableExtra, "genre");
            this.lang = getParam(serializableExtra, "lang");
            this.country = getParam(serializableExtra, "country");
            this.score = getParam(serializableExtra, "score");
            this.age = getParam(serializableExtra, "age");
            this.sort = getParam(serializableExtra, "sort");
            // The keys "from", "to" and "double" fill fields with different names.
            this.fromYear = getParam(serializableExtra, "from");
            this.toYear = getParam(serializableExtra, "to");
            this.doubleFeature = getParam(serializableExtra, "double");
            // The title comes from the extras, not from the params map.
            this.titleView.setText(extras.getString("title"));
        }
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(2);
        this.items = new ArrayList<>();
        this.adapter = new RowAdapter(this.items, "search");
        this.listView.setAdapter(this.adapter);
        // The first load is queued before the scroll listener is attached.
        loadItems();
        this.listView.setOnScrollListener(new CategoryScrollListener(this));
    }

    /**
     * A static entry point so other classes holding the activity can trigger another load.
     */
    public static void requestItems(CategoryActivity activity) {
        activity.loadItems();
    }

    /**
     * A missing key gives "", matching the fields' defaults; a key that maps to null still returns
     * null.
     */
    public final String getParam(HashMap<String, String> hashMap, String str) {
        return hashMap.containsKey(str) ? hashMap.get(str) : "";
    }

    /**
     * Each call queues a new request with no check of the loading flag, so callers must avoid
     * duplicate loads.
     */
    public final void loadItems() {
        CategoryRequest categoryRequest = new CategoryRequest(this, 1, StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=category"), new CategoryResponseListener(this), new CategoryErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(categoryRequest);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Runs on every focus gain; 4866 is immersive sticky (4096) with stable and
        // hide-navigation layout (256, 512) and hide navigation (2).
        if (z) {
            // immersive sticky mode with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(4866);
        }
    }
}
