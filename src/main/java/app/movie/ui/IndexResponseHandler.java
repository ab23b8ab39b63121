/*
 * Turns the home response string into app-wide and screen state. Most of it is written into static
 * fields and maps on KingMovieApp: purchase and address values, the user's details, nine option
 * lists from buildOptions, and the pack, best and award title maps. The rest goes to the
 * IndexActivity: a new slider adapter with one SliderFragment per slide, four poster lists filled
 * by KingMovieApp.addPosters, and a strip of box posters scrolled to its end. Each getString and
 * getJSONArray call needs its key, so one missing field stops the remaining steps while earlier
 * ones stay applied.
 */
package app.movie.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.R;

import carbon.widget.LinearLayout;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the index response: shared option lists and title maps first, then the slider and the
 * box strip. Only JSONException is caught.
 */
public class IndexResponseHandler implements Response.Listener<String> {
    public final IndexActivity activity;

    public IndexResponseHandler(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            String error = obj.getString("error");
            String message = obj.getString("message");
            // Any status other than ok leaves both KingMovieApp and the screen untouched.
            if (status.equals("ok")) {
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.loadingIndicator.setVisibility(View.GONE);
                String data = obj.getString("data");
                // The slider, poster and box arrays sit inside data, which is parsed from its own
                // string; the settings, user and option arrays read below sit on the outer object.
                JSONObject dataObj = new JSONObject(data);
                KingMovieApp.packStatus = obj.getString("buy");
                KingMovieApp.renewHtml = obj.getString("buyText");
                KingMovieApp.browserUrl = obj.getString("homeAddress");
                String user = obj.getString("user");
                // A user value whose text is exactly [] means there is no user block, and the five
                // user fields then keep their earlier values.
                if (!user.equals("[]")) {
                    JSONObject userObj = new JSONObject(user);
                    KingMovieApp.userMobile = userObj.getString("mobile");
                    KingMovieApp.userEmail = userObj.getString("email");
                    KingMovieApp.userName = userObj.getString("name");
                    KingMovieApp.vipExpireDate = userObj.getString("vipDate");
                    KingMovieApp.vipActive = userObj.getString("vip");
                }
                JSONArray jWay = obj.getJSONArray("way");
                // Each option list is replaced by whatever buildOptions returns for its array, in
                // the fixed order way, lang, country, score, age, genre, years, sort, double.
                KingMovieApp.wayOptions = IndexActivity.buildOptions(activity, jWay);
                JSONArray jLang = obj.getJSONArray("lang");
                KingMovieApp.langOptions = IndexActivity.buildOptions(activity, jLang);
                JSONArray jCountry = obj.getJSONArray("country");
                KingMovieApp.countryOptions = IndexActivity.buildOptions(activity, jCountry);
                JSONArray jScore = obj.getJSONArray("score");
                KingMovieApp.scoreOptions = IndexActivity.buildOptions(activity, jScore);
                JSONArray jAge = obj.getJSONArray("age");
                KingMovieApp.ageOptions = IndexActivity.buildOptions(activity, jAge);
                JSONArray jGenre = obj.getJSONArray("genre");
                KingMovieApp.genreOptions = IndexActivity.buildOptions(activity, jGenre);
                JSONArray jYears = obj.getJSONArray("years");
                KingMovieApp.yearOptions = IndexActivity.buildOptions(activity, jYears);
                JSONArray jSort = obj.getJSONArray("sort");
                KingMovieApp.sortOptions = IndexActivity.buildOptions(activity, jSort);
                JSONArray jDouble = obj.getJSONArray("double");
                KingMovieApp.doubleOptions = IndexActivity.buildOptions(activity, jDouble);
                // Cleared before refilling, so ids the server no longer sends disappear; if an id
                // repeats, the later title wins.
                KingMovieApp.packTitles.clear();
                JSONArray jPacks = obj.getJSONArray("pack");
                for (int i = 0; i < jPacks.length(); i++) {
                    JSONObject list = jPacks.getJSONObject(i);
                    String lId = list.getString("id");
                    String lTitle = list.getString("title");
                    KingMovieApp.packTitles.put(lId, lTitle);
                }
                KingMovieApp.bestTitles.clear();
                JSONArray jBest = obj.getJSONArray("best");
                for (int i = 0; i < jBest.length(); i++) {
                    JSONObject list = jBest.getJSONObject(i);
                    String lId = list.getString("id");
                    String lTitle = list.getString("title");
                    KingMovieApp.bestTitles.put(lId, lTitle);
                }
                KingMovieApp.awardTitles.clear();
                JSONArray jAward = obj.getJSONArray("award");
                for (int i = 0; i < jAward.length(); i++) {
                    JSONObject list = jAward.getJSONObject(i);
                    // Award titles are keyed by slug, not id.
                    String lId = list.getString("slug");
                    String lTitle = list.getString("title");
                    KingMovieApp.awardTitles.put(lId, lTitle);
                }
                // A new adapter is made per response; pages and titles grow in step, one pair per
                // slide.
                activity.pagerAdapter = activity.new SliderPagerAdapter(activity.getSupportFragmentManager());
                JSONArray j_slider = dataObj.getJSONArray("slider");
                for (int i = 0; i < j_slider.length(); i++) {
                    JSONObject list = j_slider.getJSONObject(i);
                    String lId = list.getString("id");
                    String lPoster = list.getString("poster");
                    String lTitle = list.getString("title");
                    String lYear = list.getString("year");
                    String genre = list.getString("genre");
                    String vote = list.getString("vote");
                    String voter = list.getString("voter");
                    String lDouble = list.getString("double");
                    activity.pagerAdapter.pages.add(new SliderFragment(lId, lPoster, lTitle, lYear, vote, lDouble));
                    activity.pagerAdapter.titles.add("Slider");
                    // activity.items gets one EmptyStub per slide, on top of whatever it already
                    // holds.
                    EmptyStub item = new EmptyStub();
                    activity.items.add(item);
                }
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // Starts on the second page, index 1, rather than the first.
                activity.viewPager.setCurrentItem(1);
                // series, movie, seriesDouble and movieDouble each fill one of the activity's four
                // lists.
                KingMovieApp.addPosters(dataObj.getJSONArray("series"), activity.lastSeriesList);
                KingMovieApp.addPosters(dataObj.getJSONArray("movie"), activity.lastMoviesList);
                KingMovieApp.addPosters(dataObj.getJSONArray("seriesDouble"), activity.lastDoubleSeriesList);
                KingMovieApp.addPosters(dataObj.getJSONArray("movieDouble"), activity.lastDoubleMoviesList);
                JSONArray j_box = dataObj.getJSONArray("box");
                for (int i = 0; i < j_box.length(); i++) {
                    JSONObject list = j_box.getJSONObject(i);
                    final String lCode = list.getString("code");
                    String lNumber = list.getString("number");
                    String lPoster = list.getString("poster");
                    LayoutInflater inflater = LayoutInflater.from(KingMovieApp.appContext);
                    View v = inflater.inflate(R.layout.box_small, null);
                    ImageView iv = v.findViewById(R.id.imgPoster);
                    TextView number = v.findViewById(R.id.number);
                    int space = 40;
                    // Four boxes share the screen width, less 40 each: a 1080-wide screen gives
                    // (int)(1080 / 4.1) = 263, minus 40 is 223 wide, and 223 * 1.5 = 334.5
                    // truncates to 334 high.
                    int width = (int) (KingMovieApp.screenWidth / 4.1) - space;
                    double height = width * 1.5;
                    iv.setLayoutParams(new LinearLayout.LayoutParams(width, (int) height));
                    number.setText(lNumber);
                    // Picasso fetches the image asynchronously with no callback, so this loop does
                    // not wait for it.
                    Picasso.get().load(lPoster).into(iv, null);
                    KingMovieApp.applyFont(KingMovieApp.currentActivity, number, "samim");
                    // The whole box and its poster each get a listener, and both open the same
                    // code.
                    v.setOnClickListener(new BoxItemClickListener(this, lCode));
                    iv.setOnClickListener(new BoxPosterClickListener(this, lCode));
                    // Prepending at index 0 reverses the array: the first box entry ends up as the
                    // last child.
                    activity.boxSection.addView(v, 0);
                }
                // boxSection's parent must be a HorizontalScrollView, or this cast throws
                // ClassCastException, which the JSONException catch does not handle.
                HorizontalScrollView boxScroll = (HorizontalScrollView) activity.boxSection.getParent();
                // After 100 ms, ScrollToEndTask moves the strip to its far end, where the first
                // box entry sits after the reversal above.
                boxScroll.postDelayed(new ScrollToEndTask(this, boxScroll), 100);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
