/*
 * Volley StringRequest with no custom headers. For methods that send a body, the body holds only
 * the entries KingMovieApp.fillDeviceParams writes into a new map. The WatchActivity argument is
 * not stored.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.WatchActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class WatchRequest extends StringRequest {


    public WatchRequest(WatchActivity watch, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
        Map<String, String> params = new HashMap<String, String>();
        // A fresh map is built on each call, so repeated calls never accumulate entries.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
