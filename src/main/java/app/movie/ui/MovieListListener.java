/*
 * Handles a page of comments for MovieActivity. loadMoreLayout is restored first. With status ok
 * and no error flag, commentLimit grows by 20 and the data array goes to showComments with 0 as
 * the second argument. An error flag shows the server message, a non-ok status shows the -1 popup
 * and a parse failure the -2 popup.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieListListener implements Response.Listener<String> {
    public final MovieActivity activity;

    public MovieListListener(MovieActivity act) {
        this.activity = act;
    }

    @Override
    public void onResponse(String response) {
        activity.loadMoreLayout.setAlpha(1f);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            String err = json.getString("error");
            String msg = json.getString("message");

            if (status.equals("ok")) {
                if (err.equals("true")) {
                    KingMovieApp.showPopup("customError", msg);
                } else {
                    // commentLimit is raised before getJSONArray, so a missing data key still
                    // leaves it 20 higher while skipping showComments.
                    activity.commentLimit = activity.commentLimit + 20;
                    JSONArray data = json.getJSONArray("data");

                    activity.showComments(data, 0);

                }
            } else {
                KingMovieApp.showPopup("customError", " -1خطای اتصال. مجددا سعی نمایید");
            }
        } catch (JSONException jex) {
            activity.loadMoreLayout.setAlpha(1f);
            jex.printStackTrace();
            KingMovieApp.showPopup("customError", " -2خطای اتصال. مجددا سعی نمایید");
        }
    }
}
