/*
 * Shows a list fetched with a POST of type=watch, drawn by a RowAdapter in "watch" mode on the
 * activity_category layout. It uses no action button, extras or list padding. onCreate binds the
 * views, applies fonts, sets the title and adapter, hides the navigation bar and binds scroll
 * handling without a years strip, then queues a WatchRequest. WatchResponseListener and
 * WatchErrorListener receive this activity and can use its public fields.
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

import app.movie.ui.MovieItem;
import app.movie.ui.WatchResponseListener;
import app.movie.ui.WatchErrorListener;
import app.movie.ui.WatchRequest;
import app.movie.ui.DrawerActivity;
import app.movie.ui.RowAdapter;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class WatchActivity extends DrawerActivity {

    public AVLoadingIndicatorView avLoadingIndicator;
    public RelativeLayout      lnrMain;
    public LinearLayout        lnrTop;
    public LinearLayout        lnrCircle;
    public TextView            txtTitle;
    public TextView            txtError;
    public ListView            listView;

    public ArrayList<MovieItem> movies;
    public ArrayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Must precede the findViewById calls. The layout is shared with the other list screens;
        // the lnrNew and years-strip views they look up are left unbound here.
        setContentView(R.layout.activity_category);

        // ui registration
        avLoadingIndicator = findViewById(R.id.avLoading);
        lnrMain = findViewById(R.id.lnrMain);
        listView    = findViewById(R.id.listView);
        txtTitle= findViewById(R.id.txtTitle);
        lnrTop= findViewById(R.id.lnrTop);
        lnrCircle= findViewById(R.id.lnrCircle);
        txtError = findViewById(R.id.txtError);

        // set font
        KingMovieApp.applyFont( KingMovieApp.currentActivity, txtTitle,    "samim" );
        KingMovieApp.applyFont( KingMovieApp.currentActivity, txtError,    "samim" );

        // update ui elements
        txtTitle.setText("لیست علاقه مندی");

        // set listview & adapter
        movies = new ArrayList<>();
        adapter = new RowAdapter(movies, "watch");
        // movies is the list handed to the adapter, and it starts empty.
        listView.setAdapter(adapter);

        // hide navigation bar
        View decorView=getWindow().getDecorView();
        // Only the hide-navigation flag is set now; onWindowFocusChanged adds the layout-stable
        // and immersive-sticky flags on focus.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // bind scroll listener to listview
        KingMovieApp.bindScrollListener(listView, lnrCircle, lnrTop, null);

        // send API request
        WatchRequest request = new WatchRequest(
                this,
                Request.Method.POST,
                KingMovieApp.baseUrl + "/?type=watch",
                new WatchResponseListener(this),
                new WatchErrorListener(this));
        // The last step of onCreate, after all fields are assigned; the queue is obtained with the
        // application context.
        RequestQueues.getInstance( KingMovieApp.appContext ).addToRequestQueue(request);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        View decorView=getWindow().getDecorView();
        // Nothing happens on focus loss; focus gain reapplies the full flag set.
        if(hasFocus)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
