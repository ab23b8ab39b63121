/*
 * Handles the reply to posting a comment. The send area is restored and errorText shows a waiting
 * message first. With status ok the server message replaces it, and without the error flag the
 * comment box is also cleared and goCommentText hidden. A non-ok status leaves the waiting message
 * showing.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;

import app.co.kingmovie.MovieActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponseListener implements Response.Listener<String> {
    public final EditText commentText;
    public final MovieActivity activity;

    public SubmitResponseListener(MovieActivity act, EditText editText) {
        this.activity = act;
        this.commentText = editText;
    }

    @Override
    public void onResponse(String response) {
        activity.sendCommentLayout.setAlpha(1f);
        activity.errorText.setText("لطفا صبر نمایید ...");
        activity.errorText.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            String err = json.getString("error");
            String msg = json.getString("message");


            if (status.equals("ok")) {
                if (err.equals("true")) {
                    activity.errorText.setText(msg);
                } else {
                    commentText.setText("");
                    activity.errorText.setText(msg);
                    activity.goCommentText.setVisibility(View.GONE);
                    // CommentRequest sends replyParentId as parent, so the next comment goes out
                    // with parent "0".
                    activity.replyParentId = "0";
                }

            }

        } catch (JSONException jex) {
            // On a parse failure the waiting text also stays visible; only the layout's alpha is
            // reset.
            activity.sendCommentLayout.setAlpha(1f);
            jex.printStackTrace();
        }
    }
}
