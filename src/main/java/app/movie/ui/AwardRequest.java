package app.movie.ui;

import app.co.kingmovie.AwardActivity;
import app.co.kingmovie.G;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class AwardRequest extends j {
    public final AwardActivity activity;

    public AwardRequest(AwardActivity activity, int post, String profilePath, r.b_2 listener, r.a_2 listener1) {
        super(post, profilePath, listener, listener1);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {
        return new HashMap<String, String>();
    }

    /**
     * id and year are read from the activity on each call. The year set by the last award response
     * marked "yes" is the one used.
     */
    @Override
    public Map<String, String> h() {
        Map<String, String> params = new HashMap();
        params.put("id", activity.id);
        params.put("year", activity.year);
        G.fillDeviceParams(params);
        return params;
    }
}
