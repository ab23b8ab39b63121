/*
 * Posts the settings form as "mobile" and "name" taken from the form's titleField and textField,
 * with the salt and token added.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings form's request: the form's first field is the mobile, the second the name.
 */
public class SettingRequest extends FormSubmitRequest {

    public SettingRequest(ChangePasswordForm form, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(form, method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on each call; fillDeviceParams comes last, so it sets salt and token.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", form.titleField.getText().toString());
        params.put("name", form.textField.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
