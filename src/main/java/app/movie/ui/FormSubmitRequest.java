package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class FormSubmitRequest extends j {
    public final SubmitClickListener form;

    public FormSubmitRequest(SubmitClickListener form, int type, String url, r.b_2 b, r.a_2 a) {
        super(type, url, b, a);
        this.form = form;
    }

    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Both fields are read when this runs, not when the request was built, so text edited after
     * the click is what gets sent.
     */
    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", form.titleField.getText().toString());
        params.put("text", form.textField.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
