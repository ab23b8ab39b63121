/*
 * Fills WatchActivity's movie list from the server's JSON reply. The top level must carry string
 * keys status, error and message. On "ok", the content is shown, the loading indicator is hidden,
 * and the "data" string is parsed again to reach its "list" array. Each entry's id, poster, title
 * and year become a MovieItem with empty kind and extra, and the adapter is notified once after
 * the loop. A JSONException is only printed, so earlier visibility changes stay.
 */
package app.movie.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.co.kingmovie.WatchActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchResponseListener implements Response.Listener<String> {

    public final WatchActivity activity;

    public WatchResponseListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject mainObject = new JSONObject(response);

            String status = mainObject.getString("status");
            String error = mainObject.getString("error");
            String message = mainObject.getString("message");

            // Statuses other than "ok" change nothing on screen.
            if(status.equals("ok")){

                // Views switch before parsing the list, so the content shows even if the list is
                // empty or malformed.
                activity.lnrMain.setVisibility(RelativeLayout.VISIBLE);
                activity.avLoadingIndicator.setVisibility(RelativeLayout.GONE);

                String data = mainObject.getString("data");

                // The code expects "data" to be a string holding JSON text, which is parsed a
                // second time here.
                JSONObject dataObject = new JSONObject(data);

                // Clearing first makes a reload replace earlier items. If an entry lacks one of
                // its four keys, the list stays partly filled and the adapter is not notified.
                this.activity.movies.clear();

                JSONArray list = dataObject.getJSONArray("list");

                // An empty list shows txtError instead of notifying the adapter.
                if(list.length() > 0) {

                    for(int i = 0; i < list.length(); i++) {

                        JSONObject entry = list.getJSONObject(i);

                        String id = entry.getString("id");
                        String poster = entry.getString("poster");
                        String title = entry.getString("title");
                        String year = entry.getString("year");

                        // For a list of two entries, movies ends with two items, each with id,
                        // year, title and poster set, and notifyDataSetChanged runs once.
                        MovieItem item = new MovieItem();
                        item.id = id;
                        item.year = year;
                        item.title = title;
                        item.poster = poster;
                        item.kind = "";
                        item.extra = "";

                        activity.movies.add(item);

                    }

                    activity.adapter.notifyDataSetChanged();

                }else{

                    activity.txtError.setVisibility(View.VISIBLE);

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
