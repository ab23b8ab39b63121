package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

/**
 * The holder is ignored. Only the id given at construction is sent, together with the device
 * params.
 */
public class IdRequest extends j {
    public final String id;
    public IdRequest(RowAdapter.ViewHolder holder, int type, String url, r.b_2 b, r.a_2 a, String id) {
        super(type, url, b, a);
        this.id = id;
    }

    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.id);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
