/*
 * A Volley string request for one movie's details. It sends the activity's movieId as the id
 * parameter together with the parameters added by KingMovieApp.fillDeviceParams.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class MovieDetailRequest extends StringRequest {
    public final MovieActivity activity;
    public MovieDetailRequest(MovieActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // movieId is read when Volley builds the body, not when the request is created, so its
        // value at send time is what goes out.
        params.put("id", this.activity.movieId);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
