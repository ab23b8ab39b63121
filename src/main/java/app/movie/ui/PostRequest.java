/*
 * Volley string request whose only form parameters are those KingMovieApp.fillDeviceParams writes
 * into a fresh map, sent with an empty header map; the RequestActivity argument is not stored.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.RequestActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class PostRequest extends StringRequest {
    public PostRequest(RequestActivity requestActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
