package app.movie.ui;

import app.co.kingmovie.G;
import app.co.kingmovie.MovieActivity;

import app.media.text.StringUtils;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class MovieListRequest extends j {
    public final MovieActivity activity;

    public MovieListRequest(MovieActivity act, int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = act;
    }


    @Override
    public Map<String, String> g() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> h() {
        // limit follows pageSize when this map is built, and MovieListListener raises pageSize by
        // 20 per successful page.
        Map<String, String> param = new HashMap<>();
        StringBuilder idk = StringUtils.newBuilder("");
        idk.append(activity.movieId);
        param.put("id", idk.toString());
        param.put("limit", "" + activity.pageSize);
        G.fillDeviceParams(param);
        return param;
    }
}
