package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.WatchActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class WatchRequest extends j {


    public WatchRequest(WatchActivity watch, int method, String url, r.b_2 strb_2, r.a_2 errorListener) {
        super(method, url, strb_2, errorListener);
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
        // The body carries only the device fields; nothing from the watch argument is added.
        Map<String, String> params = new HashMap<String, String>();
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
