/*
 * Volley StringRequest with an empty headers map. For methods that send a body, the body holds
 * only what KingMovieApp.fillDeviceParams writes into a fresh map. The TransActivity argument is
 * not stored.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TransActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class TransRequest extends StringRequest {


    public TransRequest(TransActivity trans, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // request headers
    @Override
    public Map<String, String> getHeaders(){
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> getParams(){
        // A new map is built on every call, so no entries carry over between calls.
        Map<String, String> params = new HashMap<String, String>();
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
