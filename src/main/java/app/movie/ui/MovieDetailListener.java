/*
 * Turns the JSON movie-detail reply into the content of a MovieActivity screen. On status "ok" it
 * reveals the main layout and fills the optional reason and body texts. It then builds the
 * download section, the poster, tags, text fields, comments, suggestions, cast row and trailer
 * row, and finally posts a DetailReadyRunnable to the main scroll view. The download section takes
 * one of three shapes: a notice chosen by link.allow, a season-tabbed tree when way is "1", or a
 * flat list of groups otherwise. A missing key throws JSONException, which is only printed, so
 * anything built before the failure stays on screen.
 */
package app.movie.ui;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;
import app.co.kingmovie.R;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieDetailListener implements Response.Listener<String> {

    /**
     * The screen whose views this listener fills. It is also handed to each cast
     * FilterClickListener.
     */
    public final MovieActivity activity;

    public MovieDetailListener(MovieActivity activity) { this.activity = activity; }

    /**
     * Runs with the raw reply body. A status other than "ok" does nothing at all, so mainLayout
     * stays hidden and loadingIndicator keeps showing.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // All three top-level keys must exist; a missing one throws before the status is even
            // compared.
            String status = result.getString("status");
            String error = result.getString("error");
            String message = result.getString("message");

            if (status.equals("ok")) {
                // The content is revealed before any movie field is parsed, so a parse failure
                // further down leaves a partly filled screen visible.
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.loadingIndicator.setVisibility(View.GONE);
                // data is read as a string and parsed a second time into its own object.
                JSONObject data = new JSONObject(result.getString("data"));
                // Reading id makes the parse fail here if the reply has no id, even though the
                // value is not kept.
                data.getString("id");
                String poster = data.getString("poster");
                String title = data.getString("title");
                String year = data.getString("year");
                String genre = data.getString("genre");
                String story = data.getString("story");
                String director = data.getString("director");
                String writer = data.getString("writer");
                String country = data.getString("country");
                String age = data.getString("age");
                String time = data.getString("time");
                String lang = data.getString("lang");
                String vote = data.getString("vote");
                String voter = data.getString("voter");
                String like = data.getString("like");
                String watch = data.getString("watch");
                String meta = data.getString("meta");
                String way = data.getString("way");
                // Each view is shown only when its value is non-empty; otherwise it keeps its
                // current visibility.
                String reason = data.getString("reason");
                String text = data.getString("text");
                if (!reason.equals("")) {
                    // Concatenating the Spanned from Html.fromHtml onto a String calls its
                    // toString, so the reason shows as plain text without HTML styling, after a
                    // fixed label and a line break.
                    activity.reasonText.setText("دلیل به روز رسانی :\n" + Html.fromHtml(reason));
                    activity.reasonText.setVisibility(View.VISIBLE);
                }
                if (!text.equals("")) {
                    activity.bodyText.setText(Html.fromHtml(text));
                    activity.bodyText.setVisibility(View.VISIBLE);
                }
                String link = data.getString("link");
                // link is also a string holding JSON and is parsed again; its allow key picks the
                // shape of the download section.
                JSONObject linkJSON = new JSONObject(link);
                String allow = linkJSON.getString("allow");
                // Only the exact values "empty" and "false" show a notice. Both reuse the first
                // child of emptyLinkLayout, which must be a TextView or the cast throws
                // ClassCastException, which is not caught here.
                if (allow.equals("empty")) {
                    ((TextView) activity.emptyLinkLayout.getChildAt(0)).setText("لینک های دانلود به زودی قرار خواهند گرفت");
                    activity.emptyLinkLayout.setVisibility(View.VISIBLE);
                } else if (allow.equals("false")) {
                    ((TextView) activity.emptyLinkLayout.getChildAt(0)).setText("جهت دانلود ابتدا اشتراک ویژه تهیه نمایید\nبرای تهیه حساب اینجا کلیک کنید");
                    activity.emptyLinkLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // link.data is required only on this branch; the notice branches never read
                    // it.
                    JSONArray linkData = linkJSON.getJSONArray("data");
                    // way "1" builds two levels of tabs. Each entry of linkData becomes a season
                    // tab, and each item in that season's list becomes an inner tab with its own
                    // group of link headers and links.
                    if (way.equals("1")) {
                        activity.seasonScrollView.setVisibility(View.VISIBLE);
                        // Clearing first leaves contentDownloadLayout holding only the season rows
                        // added below, so its children line up with the season tabs when
                        // bindTabClicks pairs the two containers.
                        activity.contentDownloadLayout.removeAllViews();
                        for (int q = 0; q < linkData.length(); q++) {
                            JSONObject tabData  = linkData.getJSONObject(q);
                            String tabTitle     = tabData.getString("title");
                            String tabList      = tabData.getString("list");
                            TextView tabText    = KingMovieApp.createTab(tabTitle, q);
                            // Inserting at index 0 reverses the order. With three seasons the
                            // children of seasonLayout end up as 2, 1, 0, so the first season sits
                            // at the right end.
                            activity.seasonLayout.addView(tabText, 0);
                            // One delayed scroll is posted per season, each 100 ms after its own
                            // pass.
                            activity.seasonScrollView.postDelayed(new ScrollRightRunnable(activity.seasonScrollView), 100);
                            // New views use KingMovieApp.currentActivity as their context, while
                            // inflated views below use appContext.
                            LinearLayout tabRow = new LinearLayout(KingMovieApp.currentActivity);
                            LinearLayout.LayoutParams tabLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tabRow.setLayoutParams(tabLP);
                            tabRow.setOrientation(LinearLayout.VERTICAL);
                            HorizontalScrollView listScroll = new HorizontalScrollView(KingMovieApp.currentActivity);
                            LinearLayout.LayoutParams linkLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            listScroll.setLayoutParams(linkLP);
                            listScroll.setHorizontalScrollBarEnabled(false);
                            // Padding is 15 dp left, 0 top, 30 dp right and 15 dp bottom. Turning
                            // off clipToPadding lets the tabs draw into that padding while
                            // scrolling.
                            listScroll.setPadding(KingMovieApp.dp(15), 0, KingMovieApp.dp(30), KingMovieApp.dp(15));
                            listScroll.setClipToPadding(false);
                            // fillViewport stretches linkRow to at least the scroll view's width,
                            // so its right gravity pushes a short row of tabs to the right edge.
                            listScroll.setFillViewport(true);

                            LinearLayout linkRow = new LinearLayout(KingMovieApp.currentActivity);
                            linkRow.setOrientation(LinearLayout.HORIZONTAL);
                            linkRow.setGravity(Gravity.RIGHT);
                            // The season's list is stored as a string and is parsed again here.
                            JSONArray list = new JSONArray(tabList);
                            // Inner tabs are appended, not inserted at 0, so the first list item
                            // is the leftmost inner tab.
                            for (int w = 0; w < list.length(); w++) {
                                JSONObject listObj = list.getJSONObject(w);
                                String listTitle = listObj.getString("title");
                                TextView listText = KingMovieApp.createTab(listTitle, 1);
                                linkRow.addView(listText);
                            }
                            listScroll.addView(linkRow);
                            tabRow.addView(listScroll);
                            listScroll.postDelayed(new ScrollRightRunnable(listScroll), 100);
                            LinearLayout listRow = new LinearLayout(KingMovieApp.currentActivity);
                            LinearLayout.LayoutParams listLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            listRow.setLayoutParams(listLP);
                            listRow.setOrientation(LinearLayout.VERTICAL);
                            // A second pass over the same list builds one group per inner tab in
                            // the same order, so group p in listRow lines up with inner tab p in
                            // linkRow.
                            for (int p = 0; p < list.length(); p++) {
                                JSONObject listObj = list.getJSONObject(p);
                                listObj.getString("title");
                                String listArray = listObj.getString("list");
                                LinearLayout groupLinear = new LinearLayout(KingMovieApp.currentActivity);
                                LinearLayout.LayoutParams groupLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                groupLinear.setLayoutParams(groupLP);
                                groupLinear.setOrientation(LinearLayout.VERTICAL);
                                // Each list item holds its own list of headed link sets, again
                                // stored as a string.
                                JSONArray inList = new JSONArray(listArray);
                                for (int l = 0; l < inList.length(); l++) {
                                    JSONObject inObject = inList.getJSONObject(l);
                                    String inTitle = inObject.getString("title");
                                    String inList2 = inObject.getString("list");
                                    String color = "";
                                    // The color is taken from the season object, not from
                                    // inObject, so every header in one season shares it. Without a
                                    // color key the strip keeps its layout background.
                                    if (tabData.has("color")) {
                                        color = tabData.getString("color");
                                    }
                                    // Inflating with a null parent drops the layout attributes on
                                    // the XML root, so the view gets default params when it is
                                    // added to groupLinear.
                                    View v = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.up_link, null);
                                    LinearLayout itemLayout = (LinearLayout) v;
                                    // The root of up_link must be a LinearLayout whose first child
                                    // is the colored strip.
                                    View switchView = itemLayout.getChildAt(0);
                                    // Only color1 and color2 change the strip; any other value
                                    // leaves it as inflated.
                                    if (color.equals("color1")) {
                                        switchView.setBackgroundColor(Color.parseColor("#5ef5c8"));
                                    }
                                    else if (color.equals("color2")) {
                                        switchView.setBackgroundColor(Color.parseColor("#f55e90"));
                                    }
                                    TextView txtTitle = v.findViewById(R.id.txtTitle);
                                    TextView txtDetail = v.findViewById(R.id.txtDetail);
                                    // In tabbed mode the detail line is always hidden, because
                                    // this data has no des field.
                                    txtDetail.setVisibility(View.GONE);
                                    txtTitle.setText(inTitle);
                                    KingMovieApp.applyFont(KingMovieApp.currentActivity, txtTitle, "samim");
                                    groupLinear.addView(v);
                                    JSONArray lList = new JSONArray(inList2);
                                    // The links parsed from inList2 go into the same group as
                                    // their header through activity.addLinks.
                                    activity.addLinks(lList, groupLinear);
                                }
                                // Every group starts hidden, regardless of which inner tab is
                                // first.
                                groupLinear.setVisibility(View.GONE);
                                listRow.addView(groupLinear);
                            }
                            tabRow.addView(listRow);
                            // Pairs the inner tab row with its group container once both are fully
                            // built.
                            KingMovieApp.bindTabClicks(linkRow, listRow, null);
                            // Only the first season's row starts visible, and every other row is
                            // GONE.
                            if (q == 0) {
                                tabRow.setVisibility(View.VISIBLE);
                            }
                            else {
                                tabRow.setVisibility(View.GONE);
                            }
                            // Rows are also inserted at index 0, mirroring the season tabs. With
                            // three seasons both containers read 2, 1, 0, so child i of
                            // seasonLayout and child i of contentDownloadLayout belong to the same
                            // season.
                            activity.contentDownloadLayout.addView(tabRow, 0);
                        }
                        // Called once after the loop, when both containers hold every season.
                        KingMovieApp.bindTabClicks(activity.seasonLayout, activity.contentDownloadLayout, null);
                    }
                    else {
                        // Flat mode appends each group's header and then its links to
                        // contentDownloadLayout in linkData order. This branch does not clear the
                        // layout first.
                        for (int q = 0; q < linkData.length(); q++) {
                            JSONObject groupObj = linkData.getJSONObject(q);
                            String groupTitle = groupObj.getString("title");
                            String groupDetail = groupObj.getString("des");
                            String list = groupObj.getString("list");
                            // Here every group must have a color key, whereas the tabbed branch
                            // treats color as optional.
                            String color = groupObj.getString("color");
                            View v = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.up_link, null);
                            LinearLayout itemLayout = (LinearLayout) v;
                            View switchView = itemLayout.getChildAt(0);
                            if (color.equals("color1")) {
                                switchView.setBackgroundColor(Color.parseColor("#5ef5c8"));
                            }
                            else if (color.equals("color2")) {
                                switchView.setBackgroundColor(Color.parseColor("#f55e90"));
                            }
                            TextView txtTitle = v.findViewById(R.id.txtTitle);
                            TextView txtDetail = v.findViewById(R.id.txtDetail);
                            txtTitle.setText(groupTitle);
                            txtDetail.setText(groupDetail);
                            // An empty des hides the detail line, so the header shows only its
                            // title.
                            if (groupDetail.equals("")) {
                                txtDetail.setVisibility(View.GONE);
                            }
                            // Unlike tabbed mode, the font is applied to the whole inflated view,
                            // not just the title.
                            KingMovieApp.applyFont(KingMovieApp.currentActivity, v, "samim");
                            activity.contentDownloadLayout.addView(v);
                            JSONArray lList = new JSONArray(list);
                            activity.addLinks(lList, activity.contentDownloadLayout);
                        }
                    }
                }
                // Only the exact string "true" recolors watchLayout; any other value leaves its
                // background unchanged.
                if (watch.equals("true")) {
                    activity.watchLayout.setBackgroundColor(Color.parseColor("#11cd7f"));
                }
                // The poster is 240 dp wide with a 2:3 ratio. If dp(240) gives 480 px, the height
                // is 480 * 1.5 = 720.
                int width = KingMovieApp.dp(240);
                int height = (int) (width * 1.5);
                carbon.widget.LinearLayout.LayoutParams posterParams = new carbon.widget.LinearLayout.LayoutParams(width, height);
                activity.posterImage.setLayoutParams(posterParams);
                // Picasso loads the poster in the background and sets it when it arrives, so the
                // rest of the method does not wait for it.
                Picasso.get().load(poster).into(activity.posterImage);
                JSONArray genreArray = data.getJSONArray("genreArray");
                // Writers and directors are both tagged with the cast type, and genres with their
                // own type.
                activity.addTags(genreArray, activity.genreLayout, "genre");
                JSONArray writerArray = data.getJSONArray("writerArray");
                activity.addTags(writerArray, activity.writerLayout, "cast");
                JSONArray directorArray = data.getJSONArray("directorArray");
                activity.addTags(directorArray, activity.directorLayout, "cast");
                // Title and year are joined with a single space.
                activity.titleText.setText(title + " " + year);
                activity.genreText.setText(genre);
                activity.directorText.setText(director);
                activity.writerText.setText(writer);
                activity.countryText.setText(country);
                // The running time gets a fixed unit suffix, and the voter count below gets a " /
                // From " prefix.
                activity.timeText.setText(time + " دقیقه");
                activity.metaText.setText(meta);
                activity.ageText.setText(age);
                activity.languageText.setText(lang);
                activity.voteText.setText(vote);
                activity.voterText.setText(" / From " + voter);
                activity.likeText.setText(like);
                // Unlike the reason, the story is set as the Spanned itself, so its HTML styling
                // is kept.
                activity.storyText.setText(Html.fromHtml(story));
                JSONArray comment = data.getJSONArray("comment");
                // The comment array is handed to the activity together with a starting value of 0.
                activity.showComments(comment, 0);
                JSONArray suggest = data.getJSONArray("suggest");
                // Suggested titles are drawn as posters by KingMovieApp.addPosters into
                // lastSuggestLayout.
                KingMovieApp.addPosters(suggest, activity.lastSuggestLayout);
                JSONArray cast = data.getJSONArray("cast");
                // Each cast entry becomes a poster tile. Tiles are inserted at index 0, so the
                // first cast member ends up last in castLayout.
                for (int q = 0; q < cast.length(); q++) {
                    JSONObject castObj = cast.getJSONObject(q);
                    String code = castObj.getString("code");
                    String name = castObj.getString("name");
                    // simple is read only so that a cast entry without it fails the parse.
                    castObj.getString("simple");
                    String image = castObj.getString("image");
                    View v = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.post, null);
                    ImageView imgThumb = v.findViewById(R.id.imgPoster);
                    TextView txtTitle = v.findViewById(R.id.txtTitle);
                    TextView txtGenre = v.findViewById(R.id.txtGenre);
                    TextView txtYear = v.findViewById(R.id.txtYear);
                    // Truncation happens before the 40 px is taken off. At 1080 px wide, 1080 /
                    // 4.1 truncates to 263, so the width is 223 and the height is 334.
                    int thumbWidth = (int) (KingMovieApp.screenWidth / 4.1) - (10 * 4);
                    carbon.widget.LinearLayout.LayoutParams thumbParams = new carbon.widget.LinearLayout.LayoutParams(thumbWidth, (int) (thumbWidth * 1.5));
                    imgThumb.setLayoutParams(thumbParams);
                    txtGenre.setVisibility(View.GONE);
                    txtYear.setVisibility(View.GONE);
                    txtTitle.setText(name);
                    Picasso.get().load(image).into(imgThumb);
                    // Cast names use a fixed 11 dip text size, whatever the layout sets.
                    txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    KingMovieApp.applyFont(KingMovieApp.currentActivity, txtTitle, "samim");
                    // The tile and its image each get their own FilterClickListener carrying the
                    // same cast code and name.
                    v.setOnClickListener(new FilterClickListener(activity, "cast", code, name));
                    imgThumb.setOnClickListener(new FilterClickListener(activity, "cast", code, name));
                    activity.castLayout.addView(v, 0);
                }
                // castLayout's parent must be a HorizontalScrollView. Any other parent throws
                // ClassCastException, which is not caught here.
                HorizontalScrollView castScroll = (HorizontalScrollView) activity.castLayout.getParent();
                castScroll.postDelayed(new ScrollRightRunnable(castScroll), 100);
                JSONArray trailer = data.getJSONArray("trailer");
                // With no trailers the whole trailer block, found by id on the activity, is hidden
                // instead of being left empty.
                if (trailer.length() > 0) {
                    for (int q = 0; q < trailer.length(); q++) {
                        JSONObject tObj = trailer.getJSONObject(q);
                        String trailerType = tObj.getString("type");
                        String view = tObj.getString("view");
                        String image = tObj.getString("image");
                        View v = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.post, null);
                        ImageView imgThumb = v.findViewById(R.id.imgPoster);
                        TextView txtTitle = v.findViewById(R.id.txtTitle);
                        TextView txtGenre = v.findViewById(R.id.txtGenre);
                        TextView txtYear = v.findViewById(R.id.txtYear);
                        // At 1080 px wide, 1080 / 2.5 = 432, minus 40 gives a width of 392, and
                        // the height is 392 / 1.6 = 245.
                        int thumbWidth = (int) (KingMovieApp.screenWidth / 2.5) - (10 * 4);
                        // Trailer tiles are landscape, with width / 1.6 as the height, unlike the
                        // 1.5-times-taller cast tiles.
                        int thumbHeight = (int) (thumbWidth / 1.6);
                        carbon.widget.LinearLayout.LayoutParams thumbParams = new carbon.widget.LinearLayout.LayoutParams(thumbWidth, thumbHeight);
                        imgThumb.setLayoutParams(thumbParams);
                        txtGenre.setVisibility(View.GONE);
                        txtYear.setVisibility(View.GONE);
                        // INVISIBLE keeps the title's space in the tile, unlike GONE used for
                        // genre and year.
                        txtTitle.setVisibility(View.INVISIBLE);
                        Picasso.get().load(image).into(imgThumb);
                        KingMovieApp.applyFont(KingMovieApp.currentActivity, txtTitle, "samim");
                        // Each trailer tile passes this listener, the trailer type and its view
                        // value to TrailerClickListener. Like the cast tiles, they are inserted at
                        // index 0.
                        v.setOnClickListener(new TrailerClickListener(this, trailerType, view));
                        imgThumb.setOnClickListener(new TrailerClickListener(this, trailerType, view));
                        activity.trailerLayout.addView(v, 0);
                    }
                    HorizontalScrollView trailerScroll = (HorizontalScrollView) activity.trailerLayout.getParent();
                    trailerScroll.postDelayed(new ScrollRightRunnable(trailerScroll), 100);
                }
                else {
                    LinearLayout parentTrailer = activity.findViewById(R.id.lnrParentTrailer);
                    parentTrailer.setVisibility(View.GONE);
                }
                // Posted last, so it runs on the UI thread only after this method returns, and
                // only when parsing got this far without throwing.
                activity.mainScrollView.post(new DetailReadyRunnable(this));
            }
        } catch (JSONException e) {
            // The error is only printed, and views already shown or added stay as they are.
            e.printStackTrace();
        }
    }
}
