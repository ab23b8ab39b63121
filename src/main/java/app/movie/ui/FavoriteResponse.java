package app.movie.ui;

import android.graphics.Color;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the addWatch reply. Its "data" carries "watch": "true" when the movie is now in the watch
 * list and "false" when it was removed.
 */
public class FavoriteResponse implements Response.Listener<String> {
    public final MovieActivity activity;

    public FavoriteResponse(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Undimmed first, as addWatch dimmed it when the request was queued.
        activity.watchLayout.setAlpha(1f);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            String err = json.getString("error");
            String msg = json.getString("message");

            if (status.equals("ok")) {
                if (err.equals("true")) {
                    String code = json.getString("code");
                    if (code.equals("loginRequired")) {
                        KingMovieApp.showPopup("loginRequired", msg);
                    } else {
                        KingMovieApp.showPopup("customError", msg);
                    }
                } else {
                    JSONObject data = new JSONObject(json.getString("data"));
                    // The same colour MovieDetailListener gives a movie already in the list.
                    if (data.getString("watch").equals("true")) {
                        activity.watchLayout.setBackgroundColor(Color.parseColor("#11cd7f"));
                    } else {
                        activity.watchLayout.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }

        } catch (JSONException jex) {
            jex.printStackTrace();
        }
    }
}
