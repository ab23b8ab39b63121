/*
 * A Volley string request whose body carries the id given at construction plus the parameters
 * added by KingMovieApp.fillDeviceParams. The holder argument is accepted but not kept.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class IdRequest extends StringRequest {
    /**
     * Fixed at construction and sent as the id parameter of every body this request builds.
     */
    public final String id;
    public IdRequest(RowAdapter.ViewHolder holder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id) {
        super(method, url, listener, errorListener);
        this.id = id;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.id);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
