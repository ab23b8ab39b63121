package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class MovieDetailRequest extends j {
    public final MovieActivity activity;
    public MovieDetailRequest(MovieActivity activity, int type, String url, r.b_2 b, r.a_2 a) {
        super(type, url, b, a);
        this.activity = activity;
    }

    /**
     * Always returns an empty map.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Sends the movie id, read from the activity when this runs, plus the device params.
     */
    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.activity.movieId);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
