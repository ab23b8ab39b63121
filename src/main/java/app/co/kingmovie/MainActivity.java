/*
 * Startup screen that settles on a server domain before moving on. onCreate calls checkDomain,
 * which either tests the domain saved under "domain" in the "information" preferences with a
 * type=check POST, or fetches one from analyticsUrl. The check's outcome goes to
 * DomainCheckListener and the fetch's outcome to DomainDecodeListener. checkCount carries state
 * across repeated checkDomain calls made through recheckDomain. routeIntent acts on the type and
 * value extras that notifications put on the launch intent, and openIndexActivity moves on to the
 * home screen.
 */
package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.movie.ui.DomainCheckListener;
import app.movie.ui.DomainDecodeListener;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MainErrorListener;
import app.movie.ui.MainRefreshClickListener;
import app.movie.ui.MainSilentErrorListener;
import app.movie.ui.MainUpdateRunnable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class MainActivity extends DrawerActivity {
    public TextView titleView, descriptionView;
    public LinearLayout container;
    /**
     * Counts checkDomain passes made while a domain is saved; it starts at 1 and rises once per
     * such pass.
     */
    public int checkCount = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleView = findViewById(R.id.txtTitle);
        descriptionView = findViewById(R.id.txtDes);
        container = findViewById(R.id.lnrMain);
        KingMovieApp.applyFont(this, titleView, "samim_bold");
        KingMovieApp.applyFont(this, descriptionView, "samim");
        checkDomain();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public final void checkDomain() {
        SharedPreferences currentSettings = getSharedPreferences("information", Context.MODE_PRIVATE);
        String currentDomain = currentSettings.getString("domain", "");
        // With nothing saved, a fetch is sent and checkCount is left unchanged, so each such call
        // fetches again until a domain is stored.
        if (currentDomain.equals(""))
            fetchDomain();
        else {
            // The saved domain is checked on the first and third attempt; the second attempt fetches it again
            if (checkCount != 1 && checkCount != 3) {
                if (checkCount == 2)
                    fetchDomain();
                currentDomain = "";
            }
            checkCount++;
            if (!currentDomain.equals("")) {
                String checkUrl = currentDomain + "/?type=check";
                StringRequest postReq = new StringRequest(Request.Method.POST, checkUrl, new DomainCheckListener(this, currentDomain), new MainErrorListener(this));
                RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(postReq);
            }
        }
    }

    public final void openIndexActivity() {
        // Compares the simple class name of KingMovieApp.currentActivity, so the home screen
        // starts only while a MainActivity is current. finish then takes this screen out of the
        // back stack.
        if (KingMovieApp.currentActivity.getClass().getSimpleName().equals("MainActivity")) {
            startActivity(new Intent(KingMovieApp.currentActivity, IndexActivity.class));
            finish();
        }
    }
    public final void fetchDomain() {
        StringRequest postReq = new StringRequest(Request.Method.POST, KingMovieApp.analyticsUrl, new DomainDecodeListener(this), new MainSilentErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(postReq);
    }

    public static void routeIntent(final MainActivity activity) {
        // These extras come from the intent built in MyFirebaseMessagingService.showNotification.
        Bundle extras = activity.getIntent().getExtras();
        boolean open = false;
        if (extras != null) {
            String objectType = extras.getString("type");
            String objectValue = extras.getString("value");
            KingMovieApp.currentActivity = activity;
            // "movie" and "ticket" open their screen and close this one. "category", any other
            // type, a missing type or no extras at all fall through to the default path below.
            if (objectType != null) {
                if (objectType.equals("movie")) {
                    KingMovieApp.openMovie(objectValue);
                    activity.finish();
                } else if (objectType.equals("ticket")) {
                    KingMovieApp.openTicket();
                    activity.finish();
                } else if (objectType.equals("category")) {
                    open = true;
                } else if (objectType.equals("url")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(objectValue));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooserIntent = Intent.createChooser(intent, "Select a browser");
                    // If no app can handle the URL, nothing is started and open stays false, so
                    // the refresh listener and delayed update are not set up.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(chooserIntent);
                        activity.finish();
                    }
                } else
                    open = true;
            } else
                open = true;
        } else
            open = true;
        // Default path: tapping the container triggers MainRefreshClickListener, and
        // MainUpdateRunnable runs after 10000 ms. The Handler posts to the calling thread's
        // looper, so routeIntent must be called on a thread that has a Looper.
        if (open) {
            activity.container.setOnClickListener(new MainRefreshClickListener(activity));
            Handler handler = new Handler();
            handler.postDelayed(new MainUpdateRunnable(activity), 10000);
        }
    }

    /**
     * Static wrapper so other classes can rerun checkDomain and advance checkCount.
     */
    public static void recheckDomain(MainActivity activity) {
        activity.checkDomain();
    }

    /**
     * Static wrapper for openIndexActivity, which keeps its current-activity guard.
     */
    public static void openIndexFrom(MainActivity activity) {
        activity.openIndexActivity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores immersive mode on each regain of focus, since the system can bring the
        // navigation bar back while focus is elsewhere.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
