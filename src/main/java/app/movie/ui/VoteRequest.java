/*
 * POST form for a vote on a comment: id and way come from the constructor, cat is always comment,
 * and the device fields are added. The values are fixed when the request is created, unlike the
 * requests that read EditTexts. getHeaders returns an empty map.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class VoteRequest extends StringRequest {
    public final String id;
    public final String way;

    public VoteRequest(MovieActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id, String way) {
        super(method, url, listener, errorListener);
        this.id = id;
        this.way = way;
    }


    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();

        param.put("id", id);
        param.put("cat", "comment");
        param.put("way", way);

        KingMovieApp.fillDeviceParams(param);
        return param;
    }
}
