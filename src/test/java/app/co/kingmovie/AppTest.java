package app.co.kingmovie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's own code under Robolectric against the backend stand-in, started in-process on 127.0.0.1, port 0,
 * with the saved domain and the analytics address pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        KingMovieApp.analyticsUrl = backend.baseUrl() + "/analytics";
        KingMovieApp.baseUrl = backend.baseUrl();
        prefs().edit().putString("domain", backend.baseUrl()).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("information", Context.MODE_PRIVATE);
    }

    /** Runs the main looper (and the clock) until done, for at most 30 s of real time (slow machines included). */
    protected static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Not asked again: a condition may take what it waits for (nextStarted does).
        assertTrue("timed out", met);
    }

    protected static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens Home as MainActivity does and waits until its home answer has filled it (the loading view hidden). */
    protected static IndexActivity home() {
        IndexActivity index = start(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        waitUntil(() -> !shown(index.loadingIndicator));
        return index;
    }

    /** Installs a browser for http addresses, as a device has one (Robolectric's package manager has none). */
    protected static void installBrowser() throws Exception {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
    }

    /** Taps the bottom bar's profile button, then the popup's row (watch, ticket, trans, request, setting, vip, out). */
    protected static Intent fromProfile(Activity screen, int row) {
        screen.findViewById(R.id.lnrBottomProfile).performClick();
        ((android.widget.LinearLayout) screen.findViewById(R.id.lnrList)).getChildAt(row).performClick();
        return nextStarted();
    }

    /** Registers a user on the stand-in (the test's own call) and signs the app in with its salt. */
    protected Backend.User signIn(String mobile) {
        Backend.User user = new Backend.User();
        user.mobile = mobile;
        user.name = "Tester";
        user.password = "secret";
        backend.users.add(user);
        KingMovieApp.userSalt = user.salt;
        prefs().edit().putString("userSalt", user.salt).commit();
        return user;
    }
}
