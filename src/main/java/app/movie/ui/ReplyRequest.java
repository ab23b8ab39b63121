package app.movie.ui;

import app.co.kingmovie.KingMovieApp;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class ReplyRequest extends j {

    public final ReplySubmitClickListener holder;

    public ReplyRequest(ReplySubmitClickListener holder, int method, String url, r.b_2 strb_2, r.a_2 errorListener) {
        super(method, url, strb_2, errorListener);
        this.holder = holder;
    }

    // request headers
    @Override
    public Map<String, String> g(){
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> h(){
        Map<String, String> params = new HashMap<String, String>();
        // Sends holder.activity.data as the code. PageActivity must have it set before the body is
        // built.
        params.put("code", holder.activity.data);
        // The reply text is read from the input when the body is built, not at construction.
        params.put("text", holder.input.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
