/*
 * Shows the box office list. Unlike the other list screens, it reads no intent extras and sets a
 * fixed title in code. onCreate binds the shared category layout, attaches an empty MovieItem list
 * to a RowAdapter in "box" mode and queues a POST request. The request, response handler and error
 * listener all receive this activity and can reach its public fields. The navigation bar is kept
 * hidden through focus changes.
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

import app.movie.ui.BoxErrorListener;
import app.movie.ui.BoxRequest;
import app.movie.ui.BoxResponseHandler;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MovieItem;
import app.movie.ui.RowAdapter;

import app.util.text.StringUtils;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class BoxActivity extends DrawerActivity {
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout rootLayout;
    public ListView listView;
    public TextView titleView;
    public LinearLayout circleLayout;
    public LinearLayout topLayout;
    public ArrayList<MovieItem> items;
    public ArrayAdapter adapter;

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
        // The title comes from this literal, not from the intent, so every launch shows the same
        // heading.
        this.titleView.setText("باکس آفیس");
        this.items = new ArrayList<>();
        this.adapter = new RowAdapter(this.items, "box");
        this.listView.setAdapter(this.adapter);
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        KingMovieApp.bindScrollListener(this.listView, this.circleLayout, this.topLayout, null);
        // Built from KingMovieApp.baseUrl and "/?type=box". Queuing happens last, after the
        // adapter and scroll listener are in place, so the reply finds the list ready.
        BoxRequest boxRequest = new BoxRequest(this, Request.Method.POST, StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=box"), new BoxResponseHandler(this), new BoxErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(boxRequest);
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
