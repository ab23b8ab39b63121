/*
 * Volley string request that posts a BestActivity's id plus KingMovieApp's device parameters, with
 * an empty header map; id is read from the activity whenever Volley calls getParams.
 */
package app.movie.ui;

import app.co.kingmovie.BestActivity;
import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class BestRequest extends StringRequest {
    public final BestActivity activity;

    public BestRequest(BestActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("id", activity.id);
        // Called after the id put, so a device parameter named id would replace it.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
