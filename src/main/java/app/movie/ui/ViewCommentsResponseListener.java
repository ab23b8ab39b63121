/*
 * Fills ViewActivity's message list from the server's JSON reply. The top level must hold string
 * keys status, error and message. When status is "ok", the content is shown, the loading indicator
 * is hidden, and the "data" string is parsed again to reach its "list" array. Each entry's date,
 * text and sender become a MovieItem, and the adapter is notified once after all entries are
 * added. A JSONException is only printed.
 */
package app.movie.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.co.kingmovie.ViewActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewCommentsResponseListener implements Response.Listener<String> {

    public final ViewActivity activity;

    public ViewCommentsResponseListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject mainObject = new JSONObject(response);

            String status = mainObject.getString("status");
            String error = mainObject.getString("error");
            String message = mainObject.getString("message");

            // Any status other than "ok" leaves every view's visibility untouched.
            if(status.equals("ok")){

                // Visibility switches before the list is read, so the content shows even when the
                // list turns out to be empty or malformed.
                activity.lnrMain.setVisibility(RelativeLayout.VISIBLE);
                activity.avLoadingIndicator.setVisibility(RelativeLayout.GONE);

                String data = mainObject.getString("data");

                // "data" is read as a string holding JSON text, so it is parsed a second time
                // here.
                JSONObject dataObject = new JSONObject(data);

                // Clearing first makes a repeated load replace earlier entries. If an entry fails
                // to parse, the list stays partly filled and the adapter is not notified.
                this.activity.movies.clear();

                JSONArray list = dataObject.getJSONArray("list");

                // An empty list shows txtError instead of notifying the adapter.
                if(list.length() > 0) {

                    for(int i = 0; i < list.length(); i++) {

                        JSONObject entry = list.getJSONObject(i);

                        String date = entry.getString("date");
                        String text = entry.getString("text");
                        String sender = entry.getString("sender");

                        MovieItem item = new MovieItem();
                        item.title = "";
                        item.sender = sender;
                        item.text = text;
                        item.date = date;
                        // Each item carries only date, text and sender, with empty title and extra
                        // and kind "title". For a three-entry list, movies ends with three items
                        // and notifyDataSetChanged runs once.
                        item.kind = "title";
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
