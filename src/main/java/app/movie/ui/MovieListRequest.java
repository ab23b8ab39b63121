/*
 * POST form for fetching comments: id is the MovieActivity's movieId and limit is its current
 * commentLimit, both read when Volley builds the body, plus the device fields. getHeaders returns
 * an empty map.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import app.util.text.StringUtils;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class MovieListRequest extends StringRequest {
    public final MovieActivity activity;

    public MovieListRequest(MovieActivity act, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = act;
    }


    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> getParams() {
        // limit follows commentLimit when this map is built, and MovieListListener raises it by
        // 20 per successful page.
        Map<String, String> param = new HashMap<>();
        // StringBuilder.append writes a null movieId as the text null, so id is always present in
        // the form.
        StringBuilder id = StringUtils.newBuilder("");
        id.append(activity.movieId);
        param.put("id", id.toString());
        param.put("limit", "" + activity.commentLimit);
        KingMovieApp.fillDeviceParams(param);
        return param;
    }
}
