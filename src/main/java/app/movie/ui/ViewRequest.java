/*
 * Volley StringRequest that posts the ticket code from ViewActivity.ticketCode plus the device
 * parameters. The code is read when getParams() runs, so a change to ticketCode made before
 * sending is picked up.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.ViewActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class ViewRequest extends StringRequest {

    public final ViewActivity activity;

    public ViewRequest(ViewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    // request headers
    @Override
    public Map<String, String> getHeaders(){
        // An empty map means no extra headers.
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", activity.ticketCode);
        // Device parameters share the map and are added after "code".
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
