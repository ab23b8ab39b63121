package app.movie.ui;

import app.co.kingmovie.G;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public final class SimpleRequest extends j {

    public SimpleRequest(int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }


    /**
     * Sends only device params, nothing taken from the screen.
     */
    @Override
    public Map<String, String> h() {
        Map<String, String> param = new HashMap<>();
        G.fillDeviceParams(param);
        return param;
    }
}
