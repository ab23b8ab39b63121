/*
 * Holds the app-wide state, UI helpers and screen openers that the activities and listeners call
 * statically. At startup, onCreate loads the saved salt and token from the "information"
 * preferences, and the request classes add them to their params through fillDeviceParams. The
 * popup, tab, poster and opener helpers all act on currentActivity, so it must refer to the
 * activity on screen before any of them runs. Popups are built inside that activity's lnrPopup
 * container, and hidePopup fades them out again. logout clears the saved salt and restarts at
 * MainActivity, while loadVipPanel redraws the vip page from the vip and pack fields.
 */
package app.co.kingmovie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.movie.ui.FadeOutRunnable;
import app.movie.ui.FontSpinnerAdapter;
import app.movie.ui.HeaderScrollListener;
import app.movie.ui.LoginClickListener;
import app.movie.ui.MenuClickListener;
import app.movie.ui.RegisterClickListener;
import app.movie.ui.ScrollRightRunnable;
import app.movie.ui.SearchClickListener;
import app.movie.ui.TabClickListener;
import app.movie.ui.TextOpenClickListener;
import app.movie.ui.UrlClickListener2;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application and the app's global helper: shared state, fonts, popups, tabs and the
 * openers of every screen.
 */
public class KingMovieApp extends Application {
    /**
     * Set in onCreate; dp and optionSpinner read it, so they work only after the application has
     * been created.
     */
    public static Context appContext;
    /**
     * Nothing in this class assigns it; showPopup, hidePopup, createTab, every opener and logout
     * all read it, so it must point to the activity now shown.
     */
    public static Activity currentActivity;
    /**
     * Read once in onCreate in pixels, so it stays at the startup width; addPosters sizes every
     * card from it.
     */
    public static int screenWidth;
    /**
     * Request URLs are built as baseUrl plus a query such as "/?type=login" or "/?type=setting",
     * so it must be filled before any request is queued.
     */
    public static String baseUrl = "";
    public static String analyticsUrl = "";
    // "" means signed out. The token is the push token the server needs to reach this device.
    public static String userSalt = "";
    public static String userToken = "";
    public static String userMobile = "";
    public static String userEmail = "";
    public static String userName = "";
    /**
     * Compared as text: loadVipPanel treats only "true" as an active subscription, and packStatus
     * "false" hides the pack list and buy button.
     */
    public static String vipActive = "";
    public static String vipExpireDate = "";
    public static String packStatus = "";
    public static String renewHtml = "";
    /**
     * The address that openBrowser and the vip panel's buy button open.
     */
    public static String browserUrl = "";
    // Search options come with the home response; until then each list holds only "all".
    public static CharSequence[] wayOptions = {"همه"};
    public static CharSequence[] langOptions = {"همه"};
    public static CharSequence[] countryOptions = {"همه"};
    public static CharSequence[] scoreOptions = {"همه"};
    public static CharSequence[] ageOptions = {"همه"};
    public static CharSequence[] genreOptions = {"همه"};
    public static CharSequence[] yearOptions = {"همه"};
    public static CharSequence[] sortOptions = {"همه"};
    public static CharSequence[] doubleOptions = {"همه"};
    // Linked maps keep the server's order: pack id, best list id and award slug to title.
    public static Map<String, String> packTitles = new LinkedHashMap<>();
    public static Map<String, String> bestTitles = new LinkedHashMap<>();
    public static Map<String, String> awardTitles = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The salt is written here by PageActivity.saveUserSalt and cleared by logout.
        SharedPreferences settings = getSharedPreferences("information", Context.MODE_PRIVATE);
        // A missing key gives "", which is the signed-out value used throughout.
        userSalt = settings.getString("userSalt", "");
        userToken = settings.getString("userToken", "");
        // Taken from the string resource analytics_url rather than from any server reply.
        analyticsUrl = getString(R.string.analytics_url);
    }

    /**
     * The font is loaded from assets as font plus ".ttf", so "samim" means samim.ttf, and a new
     * Typeface is made for each text view reached.
     */
    public static void applyFont(Context context, View view, String font) {
        // Goes down every group and sets the font on each text view; a null view is skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), font + ".ttf"));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(context, group.getChildAt(i), font);
            }
        }
    }

    /**
     * Converts dp to pixels, rounding half up by adding 0.5 before the cast: with density 1.5,
     * dp(3) gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dp(int value) {
        return (int) (value * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Overwrites any "salt" or "token" key the caller put in params, so these two always carry the
     * current in-memory values.
     */
    public static void fillDeviceParams(Map<String, String> params) {
        // Always put last by the requests; the salt tells the server who is asking.
        params.put("salt", userSalt);
        params.put("token", userToken);
    }

    /**
     * The container is emptied first, so only one popup shows at a time; type picks the layout,
     * and a message of "" hides the message line.
     */
    public static void showPopup(String type, String message) {
        LinearLayout popup = currentActivity.findViewById(R.id.lnrPopup);
        popup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        View content;
        // An empty message for loginRequired is replaced by the default prompt, so this popup
        // always shows text.
        if (type.equals("loginRequired")) {
            content = inflater.inflate(R.layout.popup_login, popup, false);
            if (message.equals("")) {
                message = "برای ادامه ابتدا وارد حساب کاربری خود شوید";
            }
            content.findViewById(R.id.txtLogin).setOnClickListener(new LoginClickListener());
            content.findViewById(R.id.txtRegister).setOnClickListener(new RegisterClickListener());
        } else if (type.equals("search")) {
            content = inflater.inflate(R.layout.popup_search, popup, false);
            EditText title = content.findViewById(R.id.edtTitle);
            Spinner way = optionSpinner(content, R.id.spnWay, wayOptions);
            Spinner genre = optionSpinner(content, R.id.spnGenre, genreOptions);
            Spinner lang = optionSpinner(content, R.id.spnLang, langOptions);
            Spinner country = optionSpinner(content, R.id.spnCountry, countryOptions);
            Spinner score = optionSpinner(content, R.id.spnScore, scoreOptions);
            Spinner age = optionSpinner(content, R.id.spnAge, ageOptions);
            Spinner sort = optionSpinner(content, R.id.spnSort, sortOptions);
            Spinner dubbed = optionSpinner(content, R.id.spnDouble, doubleOptions);
            Spinner from = optionSpinner(content, R.id.spnFrom, yearOptions);
            Spinner to = optionSpinner(content, R.id.spnTo, yearOptions);
            content.findViewById(R.id.txtSearch).setOnClickListener(new SearchClickListener(title, way, genre, lang, country, score, age, sort, dubbed, from, to));
        } else if (type.equals("profile") || type.equals("listMenuTop") || type.equals("listMenuAward")) {
            content = inflater.inflate(R.layout.popup_list, popup, false);
            LinearLayout list = content.findViewById(R.id.lnrList);
            // A null class lets MenuClickListener pick the screen by the row's key.
            Class target = null;
            // Stays bestTitles for listMenuTop; profile swaps in a fixed map and listMenuAward
            // swaps in awardTitles.
            Map<String, String> rows = bestTitles;
            if (type.equals("profile")) {
                rows = new LinkedHashMap<>();
                rows.put("watch", "لیست علاقه مندی");
                rows.put("ticket", "تیکت و پشتیبانی");
                rows.put("trans", "سوابق پرداخت");
                rows.put("request", "درخواست ها");
                rows.put("setting", "تنظیمات کاربری");
                rows.put("vip", "اشتراک ویژه دانلود");
                rows.put("out", "خروج از حساب کاربری");
            } else if (type.equals("listMenuTop")) {
                target = BestActivity.class;
            } else {
                rows = awardTitles;
                target = AwardActivity.class;
            }
            // A LinkedHashMap iterates in insertion order, so the rows appear in the order they
            // were put or received.
            for (Map.Entry<String, String> entry : rows.entrySet()) {
                TextView row = new TextView(currentActivity);
                row.setText(entry.getValue());
                row.setTextColor(Color.parseColor("#ffffff"));
                row.setGravity(Gravity.RIGHT);
                row.setPadding(dp(12), dp(10), dp(12), dp(10));
                // Each row gets its own listener holding the target class and its key and title
                // entry.
                row.setOnClickListener(new MenuClickListener(target, entry));
                list.addView(row);
            }
        } else {
            // customError, and any other type, shows only the message.
            content = inflater.inflate(R.layout.popup_message, popup, false);
        }
        // Every popup layout must contain txtMessage and txtClose, because they are looked up on
        // the content whatever the type.
        TextView messageView = content.findViewById(R.id.txtMessage);
        messageView.setText(message);
        if (message.equals("")) {
            messageView.setVisibility(View.GONE);
        }
        content.findViewById(R.id.txtClose).setOnClickListener(v -> hidePopup());
        // A tap on the overlay around the content closes it too.
        popup.setOnClickListener(v -> hidePopup());
        popup.addView(content);
        // Applied after addView, so the newly built rows and the message get the font as well.
        applyFont(currentActivity, popup, "samim");
        popup.setVisibility(View.VISIBLE);
        // The container is made visible before the 250 ms fade in, so the animation is seen.
        YoYo.with(Techniques.FadeIn).duration(250).playOn(popup);
    }

    /**
     * Gives the spinner with this id an adapter over the options; it returns the spinner so
     * showPopup can hand it to SearchClickListener.
     */
    private static Spinner optionSpinner(View content, int id, CharSequence[] options) {
        Spinner spinner = content.findViewById(id);
        spinner.setAdapter(new FontSpinnerAdapter(appContext, R.layout.simple_spinner_item, options));
        return spinner;
    }

    public static void hidePopup() {
        // lnrPopup is its own content container, so it is both hidden and emptied.
        LinearLayout popup = currentActivity.findViewById(R.id.lnrPopup);
        // The fade out is posted to the popup's message queue; FadeOutRunnable gets the same view
        // as both the view to hide and the view to empty.
        popup.post(new FadeOutRunnable(popup, popup));
    }

    /**
     * Both directions run for 300 ms with the caller's technique, so a slide in and a slide out
     * must be passed as different techniques.
     */
    public static void animateToggle(LinearLayout layout, boolean show, Techniques technique) {
        // Visible as the slide in starts, gone only when the slide out ends.
        if (show) {
            YoYo.with(technique)
                    .onStart(animator -> layout.setVisibility(View.VISIBLE))
                    .duration(300)
                    .playOn(layout);
        } else {
            YoYo.with(technique)
                    .onEnd(animator -> layout.setVisibility(View.GONE))
                    .duration(300)
                    .playOn(layout);
        }
    }

    /**
     * Each binding gets a fresh one-element array starting at false, which acts as a flag the
     * listener can change.
     */
    public static void bindScrollListener(ListView listView, LinearLayout circleLayout, LinearLayout topLayout, LinearLayout yearsLayout) {
        listView.setOnScrollListener(new HeaderScrollListener(listView, new boolean[]{false}, circleLayout, topLayout, yearsLayout));
    }

    /**
     * Each child must be a TextView, or the cast throws; each listener gets its tab's index i,
     * counted from 0 from the left child.
     */
    public static void bindTabClicks(LinearLayout tabRow, LinearLayout panels, LinearLayout extraPanels) {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView tab = (TextView) tabRow.getChildAt(i);
            tab.setOnClickListener(new TabClickListener(tabRow, panels, extraPanels, i, tab));
        }
    }

    /**
     * Gives every tab the inactive look that createTab gives tabs after the first; the transparent
     * background also drops the tab_active drawable.
     */
    public static void resetTabs(LinearLayout tabRow) {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView tab = (TextView) tabRow.getChildAt(i);
            tab.setBackgroundColor(Color.TRANSPARENT);
            tab.setTextColor(Color.parseColor("#9fb3c8"));
        }
    }

    /**
     * The index only chooses the starting look; the click handling is attached afterwards by
     * bindTabClicks.
     */
    public static TextView createTab(String title, int index) {
        TextView tab = new TextView(currentActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        tab.setLayoutParams(params);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(12), dp(6), dp(12), dp(6));
        applyFont(currentActivity, tab, "samim");
        // Only the first tab starts with the active look, as TabClickListener gives it.
        if (index == 0) {
            tab.setBackgroundResource(R.drawable.tab_active);
            tab.setTextColor(Color.parseColor("#060d16"));
        } else {
            tab.setBackgroundColor(Color.TRANSPARENT);
            tab.setTextColor(Color.parseColor("#9fb3c8"));
        }
        return tab;
    }

    /**
     * A JSONException on a missing key stops the loop, but the cards added before it stay in the
     * strip.
     */
    public static void addPosters(JSONArray items, LinearLayout strip) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String id = item.getString("id");
            View v = LayoutInflater.from(appContext).inflate(R.layout.post, null);
            ImageView imgPoster = v.findViewById(R.id.imgPoster);
            TextView txtTitle = v.findViewById(R.id.txtTitle);
            TextView txtGenre = v.findViewById(R.id.txtGenre);
            TextView txtYear = v.findViewById(R.id.txtYear);
            // The same card size as the box strip: a quarter of the screen less 40 px, 1.5 times as high.
            int posterWidth = (int) (screenWidth / 4.1) - (10 * 4);
            imgPoster.setLayoutParams(new carbon.widget.LinearLayout.LayoutParams(posterWidth, (int) (posterWidth * 1.5)));
            txtTitle.setText(item.getString("title"));
            txtGenre.setText(item.getString("genre"));
            txtYear.setText(item.getString("year"));
            Picasso.get().load(item.getString("poster")).into(imgPoster);
            applyFont(currentActivity, v, "samim");
            // A tap on the card and a tap on the poster go to different listeners, both given the
            // item id.
            v.setOnClickListener(new UrlClickListener2(id));
            imgPoster.setOnClickListener(new TextOpenClickListener(id));
            // Inserted at index 0, so the first item ends up rightmost, where the strip is scrolled.
            strip.addView(v, 0);
        }
        // The strip's direct parent must be a HorizontalScrollView, or this cast throws.
        HorizontalScrollView scroll = (HorizontalScrollView) strip.getParent();
        // Delayed 100 ms so the new cards are laid out before the strip is scrolled to its right
        // end.
        scroll.postDelayed(new ScrollRightRunnable(scroll), 100);
    }

    /**
     * Each opener starts its screen from currentActivity and passes its values as string extras
     * under fixed keys.
     */
    public static void openMovie(String id) {
        Intent intent = new Intent(currentActivity, MovieActivity.class);
        intent.putExtra("id", id);
        currentActivity.startActivity(intent);
    }

    public static void openCategory(Map<String, String> params, String title) {
        Intent intent = new Intent(currentActivity, CategoryActivity.class);
        // CategoryActivity reads the params back as a HashMap.
        intent.putExtra("params", new HashMap<>(params));
        intent.putExtra("title", title);
        currentActivity.startActivity(intent);
    }

    public static void openAward(String id, String year) {
        Intent intent = new Intent(currentActivity, AwardActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("year", year);
        currentActivity.startActivity(intent);
    }

    public static void openBest(String id) {
        Intent intent = new Intent(currentActivity, BestActivity.class);
        intent.putExtra("id", id);
        currentActivity.startActivity(intent);
    }

    public static void openTable(String id) {
        Intent intent = new Intent(currentActivity, TableActivity.class);
        intent.putExtra("id", id);
        currentActivity.startActivity(intent);
    }

    /**
     * way names the page to show, for example "change" or "forget", and data is passed as "" by
     * the listeners that open those pages.
     */
    public static void openPage(String way, String data) {
        Intent intent = new Intent(currentActivity, PageActivity.class);
        intent.putExtra("way", way);
        intent.putExtra("data", data);
        currentActivity.startActivity(intent);
    }

    public static void openBox() {
        currentActivity.startActivity(new Intent(currentActivity, BoxActivity.class));
    }

    public static void openIndex() {
        currentActivity.startActivity(new Intent(currentActivity, IndexActivity.class));
    }

    public static void openTicket() {
        currentActivity.startActivity(new Intent(currentActivity, TicketActivity.class));
    }

    public static void openTrans() {
        currentActivity.startActivity(new Intent(currentActivity, TransActivity.class));
    }

    public static void openRequest() {
        currentActivity.startActivity(new Intent(currentActivity, RequestActivity.class));
    }

    public static void openWatch() {
        currentActivity.startActivity(new Intent(currentActivity, WatchActivity.class));
    }

    public static void openBrowser() {
        openUrl(browserUrl);
    }

    private static void openUrl(String url) {
        // The same way MainActivity opens a pushed url: a chooser, only if a browser can take it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserIntent = Intent.createChooser(intent, "Select a browser");
        // If no app can handle the url, nothing is started and the user sees nothing.
        if (intent.resolveActivity(currentActivity.getPackageManager()) != null) {
            currentActivity.startActivity(chooserIntent);
        }
    }

    /**
     * Only the salt is cleared, in the preferences and in memory; the token and the other user
     * fields keep their values.
     */
    public static void logout() {
        // The inverse of PageActivity.saveUserSalt: the salt is cleared and the app starts over.
        SharedPreferences settings = currentActivity.getSharedPreferences("information", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userSalt", "");
        // commit writes synchronously, so the cleared salt is stored before the restart.
        editor.commit();
        userSalt = "";
        Intent intent = new Intent(currentActivity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so Back cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentActivity.startActivity(intent);
        currentActivity.finish();
    }

    public static void loadVipPanel() {
        // A push can refresh the panel on any screen; only the vip page has it.
        if (!(currentActivity instanceof PageActivity) || !((PageActivity) currentActivity).way.equals("vip")) {
            return;
        }
        // The panel is rebuilt from scratch on each call, so repeated pushes do not stack panels.
        LinearLayout data = currentActivity.findViewById(R.id.lnrData);
        data.removeAllViews();
        View panel = LayoutInflater.from(currentActivity).inflate(R.layout.vip, data, false);
        TextView status = panel.findViewById(R.id.txtStatus);
        TextView expire = panel.findViewById(R.id.txtExpire);
        TextView renew = panel.findViewById(R.id.txtRenew);
        LinearLayout packs = panel.findViewById(R.id.lnrPacks);
        TextView buy = panel.findViewById(R.id.txtBuy);
        if (vipActive.equals("true")) {
            status.setText("اشتراک ویژه شما فعال است");
            expire.setText("تاریخ پایان اشتراک: " + vipExpireDate);
        } else {
            status.setText("اشتراک ویژه ندارید");
            expire.setVisibility(View.GONE);
        }
        // renewHtml is shown as formatted HTML, not as plain text.
        renew.setText(Html.fromHtml(renewHtml));
        // One plain white row per pack title, in the order packTitles holds them.
        for (String title : packTitles.values()) {
            TextView pack = new TextView(currentActivity);
            pack.setText(title);
            pack.setTextColor(Color.parseColor("#ffffff"));
            packs.addView(pack);
        }
        // The purchase happens on the site; the server then pushes "charge" to the app.
        if (packStatus.equals("false") || packTitles.isEmpty()) {
            packs.setVisibility(View.GONE);
            buy.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden by the check above.
        buy.setOnClickListener(v -> openBrowser());
        data.addView(panel);
        applyFont(currentActivity, data, "samim");
    }
}
