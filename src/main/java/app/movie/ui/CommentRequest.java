/*
 * Builds the POST form for a comment. getParams reads the movie id and reply parent from the
 * MovieActivity and the text from the EditText whenever Volley asks for the body, then adds the
 * shared device fields. getHeaders returns an empty map, so no extra headers are added.
 */
package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class CommentRequest extends StringRequest {
    public final EditText input;
    public final MovieActivity activity;

    public CommentRequest(MovieActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, EditText editText) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.input = editText;
    }


    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put("id", activity.movieId);
        // The text is read when getParams runs, not when the request is created, so the body holds
        // whatever the field contains at that moment.
        param.put("text", input.getText().toString());
        // replyParentId goes out as parent. SubmitResponseListener resets it to "0" after a
        // successful post.
        param.put("parent", activity.replyParentId);
        KingMovieApp.fillDeviceParams(param);

        return param;
    }
}
