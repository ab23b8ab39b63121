/*
 * A Volley string request that posts the form's title and text together with whatever
 * KingMovieApp.fillDeviceParams adds. The fields are read when Volley asks for the body, not when
 * the request is built.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class FormSubmitRequest extends StringRequest {
    public final SubmitClickListener form;

    public FormSubmitRequest(SubmitClickListener form, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.form = form;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Sends no extra headers.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // getText() is read at send time, so edits made after the click but before sending are
        // included.
        params.put("title", form.titleField.getText().toString());
        params.put("text", form.textField.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
