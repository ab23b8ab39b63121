/*
 * A Volley string request that posts the mobile and password typed into the two fields, plus the
 * salt and token from KingMovieApp. LoginClickListener2 builds a new one on each click.
 */
package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the two login fields plus device params.
 */
public class LoginRequest extends StringRequest {
    public final EditText mobileInput;
    public final EditText passwordInput;

    public LoginRequest(LoginClickListener2 owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, EditText mobile, EditText password) {
        super(method, url, listener, errorListener);
        this.mobileInput = mobile;
        this.passwordInput = password;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns an empty map, so the request adds no extra headers.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        // The fields' text is read when Volley asks for the params, not when the request is built;
        // fillDeviceParams runs last, so it sets salt and token.
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobileInput.getText().toString());
        param.put("password", passwordInput.getText().toString());
        KingMovieApp.fillDeviceParams(param);
        return param;
    }
}
