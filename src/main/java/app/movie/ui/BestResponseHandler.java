/*
 * Fills a BestActivity from a response string. When status is "ok", it shows the content and sets
 * the title. It then replaces activity.items with one MovieItem per entry of data.list and
 * notifies the adapter. Any JSONException, such as one from a missing key, is printed and leaves
 * whatever was already applied.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.BestActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BestResponseHandler implements Response.Listener<String> {
    public final BestActivity activity;

    public BestResponseHandler(BestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            String error = obj.getString("error");
            String message = obj.getString("message");
            // Any other status leaves the screen as it was.
            if (status.equals("ok")) {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.loadingIndicator.setVisibility(View.GONE);
                String title = obj.getString("title");
                activity.titleView.setText(title);
                String data = obj.getString("data");
                // data arrives as its own JSON text and is parsed a second time to reach list.
                JSONObject dataObj = new JSONObject(data);
                // Cleared before the loop, so a failure partway through leaves only the entries
                // read so far.
                activity.items.clear();
                JSONArray list = dataObj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    final String code = entry.getString("id");
                    String poster = entry.getString("poster");
                    String lTitle = entry.getString("title");
                    String year = entry.getString("year");
                    String genre = entry.getString("genre");
                    String story = entry.getString("story");
                    MovieItem item = new MovieItem();
                    item.id = code;
                    item.title = lTitle;
                    item.year = year;
                    item.poster = poster;
                    item.genre = genre;
                    item.story = story;
                    // The entries carry no type or kind, so both are set to empty strings.
                    item.type = "";
                    item.kind = "";
                    activity.items.add(item);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
