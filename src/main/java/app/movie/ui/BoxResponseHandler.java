/*
 * Fills a BoxActivity from a response string. When status is "ok", the content replaces the
 * loading indicator. activity.items is then rebuilt from data.list, one MovieItem per entry, and
 * the adapter is notified. Unlike the award and best handlers, it sets no title. A JSONException
 * is printed and leaves any changes already made.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.BoxActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxResponseHandler implements Response.Listener<String> {
    public final BoxActivity activity;

    public BoxResponseHandler(BoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            String error = obj.getString("error");
            String message = obj.getString("message");
            if (status.equals("ok")) {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.loadingIndicator.setVisibility(View.GONE);
                String data = obj.getString("data");
                JSONObject dataObj = new JSONObject(data);
                // Items are cleared before parsing, so a missing key in entry n leaves entries 0
                // to n-1 in the list.
                activity.items.clear();
                JSONArray list = dataObj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    final String code = entry.getString("id");
                    String poster = entry.getString("poster");
                    String lTitle = entry.getString("title");
                    String week = entry.getString("week");
                    String gross = entry.getString("gross");
                    String all = entry.getString("all");
                    String number = entry.getString("number");
                    MovieItem item = new MovieItem();
                    item.id = code;
                    // number, week, gross and total keep the server's text unchanged; total comes
                    // from the key all.
                    item.number = number;
                    item.title = lTitle;
                    item.poster = poster;
                    // No type or kind is sent for these entries, so both become empty strings.
                    item.type = "";
                    item.kind = "";
                    item.gross = gross;
                    item.week = week;
                    item.total = all;
                    activity.items.add(item);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
