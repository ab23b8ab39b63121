package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TransActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity argument is not kept. Headers are empty and the body holds only the device fields
 * added by fillDeviceParams.
 */
public class TransRequest extends j {


    public TransRequest(TransActivity trans, int method, String url, r.b_2 strb_2, r.a_2 errorListener) {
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
        Map<String, String> params = new HashMap<String, String>();
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
