/*
 * Turns the server's JSON reply into rows of RequestActivity's movies list and redraws its
 * adapter. Only status "ok" changes the screen: the main layout appears, the loading indicator
 * hides, and the list is rebuilt from data.list. A JSONException, such as one from a missing key,
 * is printed and stops parsing wherever it occurred.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.RequestActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestResponseHandler implements Response.Listener<String> {
    public final RequestActivity activity;

    public RequestResponseHandler(RequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Each getString throws on a missing key, so status, error and message must all be
            // present before anything is shown.
            String status = obj.getString("status");
            String error = obj.getString("error");
            String message = obj.getString("message");
            if (status.equals("ok")) {
                activity.lnrMain.setVisibility(View.VISIBLE);
                activity.avLoadingIndicator.setVisibility(View.GONE);
                // data is read as text and parsed again, so it can arrive either as a nested
                // object or as a JSON string.
                String data = obj.getString("data");
                JSONObject object = new JSONObject(data);
                // The list is cleared first so the rows reflect only this reply; a parse error
                // partway through leaves the items added so far, without notifying the adapter.
                activity.movies.clear();
                JSONArray array = object.getJSONArray("list");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String reply = jsonObject.getString("reply");
                        String titleText = jsonObject.getString("title");
                        String active = jsonObject.getString("active");
                        String items = jsonObject.getString("replyArray");
                        // replyArray is parsed as an object: its code becomes the row url and its
                        // text becomes the reply.
                        JSONObject replyObj = new JSONObject(items);
                        String code = replyObj.getString("code");
                        String txt = replyObj.getString("text");
                        MovieItem movieItem = new MovieItem();
                        movieItem.reply = txt;
                        movieItem.url = code;
                        movieItem.title = titleText;
                        movieItem.active = active;
                        // Kind "title" means RowAdapter sets no row click listener on these items.
                        movieItem.kind = "title";
                        movieItem.type = "";
                        activity.movies.add(movieItem);
                    }
                } else {
                    activity.txtError.setVisibility(View.VISIBLE);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
