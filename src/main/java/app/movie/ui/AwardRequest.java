/*
 * Volley string request that sends an AwardActivity's id and year as form parameters, along with
 * the device parameters KingMovieApp adds, under an empty header map. The activity is held, so its
 * fields are read whenever Volley asks for the parameters.
 */
package app.movie.ui;

import app.co.kingmovie.AwardActivity;
import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class AwardRequest extends StringRequest {
    public final AwardActivity activity;

    public AwardRequest(AwardActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
        params.put("year", activity.year);
        // Runs after the two puts, so any key it also writes replaces id or year.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
