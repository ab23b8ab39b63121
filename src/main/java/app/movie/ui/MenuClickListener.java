package app.movie.ui;

import android.content.Intent;
import android.view.View;

import app.co.kingmovie.KingMovieApp;

import java.util.Map;

public final class MenuClickListener implements View.OnClickListener {
    public final Class activityClass;
    public final Map.Entry menuEntry;

    public MenuClickListener(Class activityClass, Map.Entry menuEntry) {
        this.activityClass = activityClass;
        this.menuEntry = menuEntry;
    }

    @Override
    public void onClick(View v) {
        // An activity class takes precedence and receives the key as its "id" extra.
        if (activityClass != null) {
            Intent intent = new Intent(KingMovieApp.currentActivity, activityClass);
            intent.putExtra("id", (String) menuEntry.getKey());
            KingMovieApp.currentActivity.startActivity(intent);
        } else if (!((String) menuEntry.getKey()).equals("setting") && !((String) menuEntry.getKey()).equals("vip")) {
            if (((String) menuEntry.getKey()).equals("watch")) {
                KingMovieApp.openWatch();
            } else if (((String) menuEntry.getKey()).equals("ticket")) {
                KingMovieApp.openTicket();
            } else if (((String) menuEntry.getKey()).equals("trans")) {
                KingMovieApp.openTrans();
            } else if (((String) menuEntry.getKey()).equals("request")) {
                KingMovieApp.openRequest();
            } else if (((String) menuEntry.getKey()).equals("out")) {
                KingMovieApp.logout();
            }
        } else {
            KingMovieApp.openPage((String) menuEntry.getKey(), "");
        }
    }
}
