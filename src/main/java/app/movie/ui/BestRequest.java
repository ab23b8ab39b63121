package app.movie.ui;

import app.co.kingmovie.BestActivity;
import app.co.kingmovie.G;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class BestRequest extends j {
    public final BestActivity activity;

    public BestRequest(BestActivity activity, int post, String profilePath, r.b_2 listener, r.a_2 listener1) {
        super(post, profilePath, listener, listener1);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {
        return new HashMap<String, String>();
    }

    /**
     * activity.id is read on each call, so it must be set before the request runs.
     */
    @Override
    public Map<String, String> h() {
        Map<String, String> params = new HashMap();
        params.put("id", activity.id);
        G.fillDeviceParams(params);
        return params;
    }
}
