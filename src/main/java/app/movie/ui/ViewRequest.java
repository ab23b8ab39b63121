package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.ViewActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class ViewRequest extends j {

    public final ViewActivity activity;

    public ViewRequest(ViewActivity activity, int method, String url, r.b_2 strb_2, r.a_2 errorListener) {
        super(method, url, strb_2, errorListener);
        this.activity = activity;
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
        // Sends activity.ticketCode as code. This is the same value ViewReplyClickListener passes
        // to the reply page.
        params.put("code", activity.ticketCode);
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
