package app.movie.ui;

import app.co.kingmovie.G;
import app.co.kingmovie.MovieActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class VoteRequest extends j {
    public final String id;
    public final String way;

    public VoteRequest(MovieActivity activity, int method, String url, r.b_2 listener, r.a_2 errorListener, String id, String way) {
        super(method, url, listener, errorListener);
        this.id = id;
        this.way = way;
    }


    @Override
    public Map<String, String> g() {
        return new HashMap<>();
    }


    /**
     * cat is fixed to comment, so id names a comment. way is sent as given, with device params
     * added last.
     */
    @Override
    public Map<String, String> h() {
        Map<String, String> param = new HashMap<>();

        param.put("id", id);
        param.put("cat", "comment");
        param.put("way", way);

        G.fillDeviceParams(param);
        return param;
    }
}
