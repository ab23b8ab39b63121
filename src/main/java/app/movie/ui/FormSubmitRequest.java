package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class FormSubmitRequest extends StringRequest {
    public final SubmitClickListener form;

    public FormSubmitRequest(SubmitClickListener form, int type, String url, Response.Listener b, Response.ErrorListener a) {
        super(type, url, b, a);
        this.form = form;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Both fields are read when this runs, not when the request was built, so text edited after
     * the click is what gets sent.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", form.titleField.getText().toString());
        params.put("text", form.textField.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
