/*
 * POST body for the link submission: one value field holding the EditText contents, read when
 * Volley asks for params, plus the device fields from fillDeviceParams. getHeaders returns an
 * empty map.
 */
package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class LinkRequest extends StringRequest {
    public final EditText link;

    public LinkRequest(LinkClickListener2 owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, EditText link) {
        super(method, url, listener, errorListener);
        this.link = link;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();

        param.put("value", link.getText().toString());
        KingMovieApp.fillDeviceParams(param);

        return param;
    }
}
