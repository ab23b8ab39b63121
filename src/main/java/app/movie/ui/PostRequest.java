package app.movie.ui;

import app.co.kingmovie.G;
import app.co.kingmovie.RequestActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters are built fresh on each call.
 */
public class PostRequest extends j {
    public PostRequest(RequestActivity requestActivity, int post, String profilePath, r.b_2 listener, r.a_2 listener1) {
        super(post, profilePath, listener, listener1);
    }

    @Override
    public Map<String, String> g() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> h() {
        // Only the device parameters are included; no field of RequestActivity is read.
        Map<String, String> params = new HashMap();
        G.fillDeviceParams(params);
        return params;
    }
}
