/*
 * Fetches data with a POST of type=table and shows it in a RowAdapter list in "table" mode on the
 * activity_category layout. onCreate binds the views, including the years strip (scrYearsList and
 * lnrYearsList), and reads an optional "id" extra into itemId. It then sets the title and hides
 * the navigation bar before queueing the TableRequest. TableWeekResponseListener and
 * TableErrorListener receive this activity and can use its public fields. onWindowFocusChanged
 * reapplies immersive mode when the window regains focus.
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

import app.movie.ui.MovieItem;
import app.movie.ui.TableWeekResponseListener;
import app.movie.ui.TableErrorListener;
import app.movie.ui.TableRequest;
import app.movie.ui.DrawerActivity;
import app.movie.ui.RowAdapter;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Weekly series table on the shared activity_category layout. It and the award screen are the
 * only screens that bind the horizontal years strip.
 */
public class TableActivity extends DrawerActivity {

    public AVLoadingIndicatorView avLoadingIndicator;
    public RelativeLayout      lnrMain;
    public LinearLayout        lnrTop;
    public LinearLayout        lnrCircle;
    public LinearLayout        lnrYearsList;
    public HorizontalScrollView scrYearsList;
    public TextView            txtTitle;
    public TextView            txtError;
    public ListView            listView;
    /**
     * Starts empty and is set from the "id" extra in onCreate. If extras exist but hold no "id"
     * key, Bundle.getString yields null, which replaces the empty default.
     */
    public String              itemId = "";

    public ArrayList<MovieItem> movies;
    public ArrayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_category);

        // ui registration
        avLoadingIndicator = findViewById(R.id.avLoading);
        lnrMain = findViewById(R.id.lnrMain);
        listView    = findViewById(R.id.listView);
        txtTitle= findViewById(R.id.txtTitle);
        lnrTop= findViewById(R.id.lnrTop);
        lnrCircle= findViewById(R.id.lnrCircle);
        scrYearsList= findViewById(R.id.scrYearsList);
        lnrYearsList= findViewById(R.id.lnrYearsList);
        txtError = findViewById(R.id.txtError);

        // set font
        KingMovieApp.applyFont( KingMovieApp.currentActivity, txtTitle,    "samim" );
        KingMovieApp.applyFont( KingMovieApp.currentActivity, txtError,    "samim" );

        // read extras
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the launching intent carried no extras; itemId then keeps
        // its empty default.
        if (extras != null) {
            itemId = extras.getString("id");
        }

        // update ui elements
        txtTitle.setText("جدول پخش سریال ها");

        // hide navigation bar
        View decorView=getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // set listview & adapter
        movies = new ArrayList<>();
        adapter = new RowAdapter(movies, "table");
        listView.setAdapter(adapter);

        // set top and bottom padding
        listView.setPadding( 0, KingMovieApp.dp(140), 0, KingMovieApp.dp(80) );

        // bind scroll listener to listview
        KingMovieApp.bindScrollListener(listView, lnrCircle, lnrTop, lnrYearsList);
        
        // send API request
        TableRequest request = new TableRequest(
                this,
                Request.Method.POST,
                KingMovieApp.baseUrl + "/?type=table",
                new TableWeekResponseListener(this),
                new TableErrorListener(this));
        // Queued after the adapter is assigned, so the response listener given this activity finds
        // movies and adapter already set.
        RequestQueues.getInstance( KingMovieApp.appContext ).addToRequestQueue(request);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        View decorView=getWindow().getDecorView();
        // Losing focus does nothing. Regaining it replaces the plain hide flag from onCreate with
        // the full layout-stable, hide-navigation and immersive-sticky set.
        if(hasFocus)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
