/*
 * Handles the server's reply to a vote. The view is made opaque again, the JSON is read, and the
 * new up and down counts are written into that view's txtLike and txtDislike. With status ok and
 * error "true", a code of loginRequired opens the login popup and any other code opens a generic
 * error popup with the server message.
 */
package app.movie.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;
import app.co.kingmovie.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeResponseListener implements Response.Listener<String> {
    public final View view;

    public LikeResponseListener(MovieActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        Log.i("errorCheck", "a: " + response);
        view.setAlpha(1f);
        try {
            JSONObject json = new JSONObject(response);
            // getString throws if status, error or message is missing, which sends control to the
            // catch and leaves the counts unchanged.
            String status = json.getString("status");
            String err = json.getString("error");
            String msg = json.getString("message");


            // A status other than ok shows no popup and changes no counts.
            if (status.equals("ok")) {
                if (err.equals("true")) {
                    String code = json.getString("code");
                    if (code.equals("loginRequired")) {
                        KingMovieApp.showPopup("loginRequired", msg);
                    } else {
                        KingMovieApp.showPopup("customError", msg);
                    }
                } else {
                    String up = json.getString("up");
                    String down = json.getString("down");
                    TextView txtLike = view.findViewById(R.id.txtLike);
                    TextView txtDislike = view.findViewById(R.id.txtDislike);
                    txtLike.setText("" + up);
                    txtDislike.setText("" + down);
                }
            }

        } catch (JSONException jex) {
            view.setAlpha(1f);
            jex.printStackTrace();
        }
    }
}
