/*
 * Turns an award response string into screen state on an AwardActivity. Only a status of "ok"
 * changes anything. In that case the loading indicator gives way to the content and the title is
 * set. One clickable year chip is then inflated for each entry of the top-level year array.
 * Finally activity.items is refilled from data.list and the adapter is notified. A year chip
 * marked selected highlights itself and also sets activity.year, which AwardRequest.getParams
 * reads. A JSONException, including one from any absent key, stops the work where it happened and
 * is only printed.
 */
package app.movie.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.AwardActivity;
import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardResponseHandler implements Response.Listener<String> {
    public final AwardActivity activity;

    public AwardResponseHandler(AwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // status, error and message must all be present; getString throws on a missing key,
            // landing in the catch before any view changes.
            String error = obj.getString("error");
            String message = obj.getString("message");
            if (status.equals("ok")) {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.yearsLayout.setVisibility(View.VISIBLE);
                activity.loadingIndicator.setVisibility(View.GONE);
                String title = obj.getString("title");
                activity.titleView.setText(title);
                String data = obj.getString("data");
                // data holds the list as a separate JSON object, parsed from its string value; the
                // year chips come from the outer object instead.
                JSONObject dataObj = new JSONObject(data);
                JSONArray years = obj.getJSONArray("year");
                for (int i = 0; i < years.length(); i++) {
                    JSONObject yearEntry = years.getJSONObject(i);
                    final String year = yearEntry.getString("year");
                    String selected = yearEntry.getString("selected");
                    LayoutInflater inflater = LayoutInflater.from(KingMovieApp.appContext);
                    View v = inflater.inflate(R.layout.year, null);
                    LinearLayout bg = v.findViewById(R.id.bg);
                    // If several entries are marked yes, they all turn blue, and activity.year
                    // ends as the last of them.
                    if (selected.equals("yes")) {
                        activity.year = year;
                        bg.setBackgroundColor(Color.parseColor("#1191CD"));
                    }
                    TextView titleText = v.findViewById(R.id.title);
                    titleText.setText(year);
                    KingMovieApp.applyFont(KingMovieApp.currentActivity, titleText, "samim");
                    bg.setOnClickListener(new LinkClickListener(this, year));
                    // Index 0 prepends, so chips appear in reverse order: years [2019, 2020, 2021]
                    // leave 2021 as the first child.
                    activity.yearsLayout.addView(v, 0);
                }
                activity.yearsScroll.postDelayed(new ScrollRunnable(this), 100);
                activity.items.clear();
                JSONArray list = dataObj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    final String code = entry.getString("id");
                    String poster = entry.getString("poster");
                    String lTitle = entry.getString("title");
                    String type = entry.getString("type");
                    String way = entry.getString("way");
                    String inner = entry.getString("inner");
                    String winner = entry.getString("win");
                    MovieItem item = new MovieItem();
                    item.id = code;
                    item.title = lTitle;
                    item.poster = poster;
                    item.type = type;
                    // The entry's way value is stored in kind; inner and win are copied as text.
                    item.kind = way;
                    item.inner = inner;
                    item.win = winner;
                    activity.items.add(item);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
