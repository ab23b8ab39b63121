package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The holder is ignored. Only the id given at construction is sent, together with the device
 * params.
 */
public class IdRequest extends StringRequest {
    public final String id;
    public IdRequest(RowAdapter.ViewHolder holder, int type, String url, Response.Listener b, Response.ErrorListener a, String id) {
        super(type, url, b, a);
        this.id = id;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.id);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
