package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MainActivity;

import com.android.volley.Response;

public class DomainCheckListener implements Response.Listener {

    public final MainActivity activity;
    public final String domain;

    public DomainCheckListener(MainActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

    @Override
    public void onResponse(Object response){
        String result = (String) response;
        // Only an exact "yes" body adopts this domain as baseUrl and routes on. Anything else,
        // even "yes" with whitespace, rechecks.
        if(result.equals("yes")){
            KingMovieApp.baseUrl = domain;
            MainActivity.routeIntent(this.activity);
        }else{
            MainActivity.recheckDomain(this.activity);
        }
    }

}
