/*
 * StringRequest whose form body holds only the device fields from fillDeviceParams; getHeaders is
 * not overridden, so Volley's default headers apply.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class SimpleRequest extends StringRequest {

    public SimpleRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        KingMovieApp.fillDeviceParams(param);
        return param;
    }
}
