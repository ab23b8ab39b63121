/*
 * Handles the reply to a domain probe. A body of exactly "yes" makes the candidate domain the
 * app's baseUrl and routes onward through MainActivity.routeIntent. Any other body asks
 * MainActivity to recheck the domain.
 */
package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MainActivity;

import com.android.volley.Response;

public class DomainCheckListener implements Response.Listener<String> {

    public final MainActivity activity;
    public final String domain;

    public DomainCheckListener(MainActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

    @Override
    public void onResponse(String response){
        if(response.equals("yes")){
            KingMovieApp.baseUrl = domain;
            MainActivity.routeIntent(this.activity);
        }else{
            MainActivity.recheckDomain(this.activity);
        }
    }

}
