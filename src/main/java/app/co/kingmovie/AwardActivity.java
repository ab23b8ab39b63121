/*
 * Shows a list of award entries. onCreate binds views from the shared category layout, reads the
 * "id" and optional "year" extras, and attaches an empty MovieItem list to a RowAdapter. It then
 * queues a POST request whose response handler and error listener both receive this activity. The
 * fields are public, so those callbacks can reach the views, list and adapter when the reply comes
 * back. onWindowFocusChanged keeps the navigation bar hidden while the screen is shown.
 */
package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.movie.ui.AwardErrorListener;
import app.movie.ui.AwardRequest;
import app.movie.ui.AwardResponseHandler;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MovieItem;
import app.movie.ui.RowAdapter;

import app.util.text.StringUtils;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AwardActivity extends DrawerActivity {
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout rootLayout;
    public ListView listView;
    public TextView titleView;
    public LinearLayout circleLayout;
    public LinearLayout topLayout;
    public LinearLayout yearsLayout;
    public HorizontalScrollView yearsScroll;
    public String id = "";
    public String year = "";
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
        this.yearsScroll = findViewById(R.id.scrYearsList);
        this.yearsLayout = findViewById(R.id.lnrYearsList);
        KingMovieApp.applyFont(KingMovieApp.appContext, this.titleView, "samim");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString returns null when "id" is absent, so extras without it replace the
            // "" default with null.
            this.id = extras.getString("id");
            // The containsKey check leaves year at "" when the caller passes no year.
            if (extras.containsKey("year")) {
                this.year = extras.getString("year");
            }
        }
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.items = new ArrayList<>();
        this.adapter = new RowAdapter(this.items, "award");
        this.listView.setAdapter(this.adapter);
        this.listView.setPadding(0, KingMovieApp.dp(122), 0, KingMovieApp.dp(80));
        // This screen and the table screen pass a years layout; the others pass null here.
        KingMovieApp.bindScrollListener(this.listView, this.circleLayout, this.topLayout, this.yearsLayout);
        // The endpoint joins KingMovieApp.baseUrl and "/?type=award". Volley runs the request off
        // the main thread, so onCreate returns before any reply and the list starts empty.
        AwardRequest awardRequest = new AwardRequest(this, Request.Method.POST, StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=award"), new AwardResponseHandler(this), new AwardErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(awardRequest);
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
