/*
 * Lists the best-rated entries. onCreate binds views from the shared category layout, takes an
 * optional "id" extra and attaches an empty MovieItem list to a RowAdapter in "top" mode. It then
 * queues a POST request, handing this activity to the request, its response handler and its error
 * listener, which can reach the public fields. The navigation bar is hidden at start and hidden
 * again on each focus gain.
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

import app.movie.ui.BestErrorListener;
import app.movie.ui.BestRequest;
import app.movie.ui.BestResponseHandler;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MovieItem;
import app.movie.ui.RowAdapter;

import app.util.text.StringUtils;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class BestActivity extends DrawerActivity {
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout rootLayout;
    public ListView listView;
    public TextView titleView;
    public LinearLayout circleLayout;
    public LinearLayout topLayout;
    public String id = "";
    public ArrayAdapter adapter;
    public ArrayList<MovieItem> items;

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
            // Extras lacking "id" make getString return null, which overwrites the "" default.
            this.id = extras.getString("id");
        }
        this.items = new ArrayList<>();
        this.adapter = new RowAdapter(this.items, "top");
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.listView.setAdapter(this.adapter);
        // No years strip on this screen, so the fourth argument is null.
        KingMovieApp.bindScrollListener(this.listView, this.circleLayout, this.topLayout, null);
        // The URL is KingMovieApp.baseUrl plus "/?type=best", sent as POST. The reply arrives
        // asynchronously, after onCreate has returned.
        BestRequest bestRequest = new BestRequest(this, Request.Method.POST, StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=best"), new BestResponseHandler(this), new BestErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(bestRequest);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain.
        if (hasFocus) {
            // immersive sticky mode with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
