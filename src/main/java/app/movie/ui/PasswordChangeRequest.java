/*
 * Volley StringRequest that posts a password-change form. ChangePasswordClickListener builds it
 * and hands it to the shared queue.
 */
package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends both password fields. Their text is read each time getParams() builds the body, not
 * captured in the constructor.
 */
public class PasswordChangeRequest extends StringRequest {

    public final EditText passwordField;
    public final EditText repasswordField;

    /**
     * The holder argument is accepted but not kept; only the two fields are stored.
     */
    public PasswordChangeRequest(ChangePasswordClickListener holder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, EditText passwordField,  EditText repasswordField) {
        super(method, url, listener, errorListener);
        this.passwordField = passwordField;
        this.repasswordField = repasswordField;
    }

    // request headers
    @Override
    public Map<String, String> getHeaders(){
        // An empty map adds no headers beyond the ones Volley sets itself.
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<String, String>();
        // Both values are sent exactly as typed; this class does not compare them.
        params.put("password", passwordField.getText().toString());
        params.put("repassword", repasswordField.getText().toString());
        // fillDeviceParams gets the same map and is called last, after both password keys are in
        // place.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
