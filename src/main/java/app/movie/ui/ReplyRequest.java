/*
 * Volley StringRequest that posts a reply. getParams() reads the ticket code from
 * holder.activity.data and the typed text from holder.input while it builds the body. The values
 * are therefore taken at send time, not when the request is constructed.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class ReplyRequest extends StringRequest {

    public final ReplySubmitClickListener holder;

    public ReplyRequest(ReplySubmitClickListener holder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.holder = holder;
    }

    // request headers
    @Override
    public Map<String, String> getHeaders(){
        // No custom headers are added.
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", holder.activity.data);
        params.put("text", holder.input.getText().toString());
        // Device parameters go into the same map after "code" and "text".
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
