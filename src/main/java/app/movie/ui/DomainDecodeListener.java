/*
 * Receives a Base64-encoded domain and decodes it as UTF-8 into KingMovieApp.baseUrl. It saves the
 * value under the "domain" key of the private "information" preferences, then asks MainActivity to
 * recheck the domain so the new value gets probed.
 */
package app.movie.ui;

import android.content.SharedPreferences;
import android.util.Base64;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MainActivity;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class DomainDecodeListener implements Response.Listener<String> {

    public final MainActivity activity;

    public DomainDecodeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        try {
            byte[] decoded = Base64.decode(response, Base64.DEFAULT);
            KingMovieApp.baseUrl = new String(decoded, "UTF-8");
            SharedPreferences prefs = KingMovieApp.currentActivity.getSharedPreferences("information", KingMovieApp.currentActivity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("domain", KingMovieApp.baseUrl);
            // commit() writes synchronously, so the value is stored before the recheck starts.
            editor.commit();
            MainActivity.recheckDomain(this.activity);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
