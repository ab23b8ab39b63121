/*
 * Routes a menu click by the entry's key. With an activity class it starts that activity from
 * KingMovieApp.currentActivity, passing the key as the "id" extra. Without one, "setting" and
 * "vip" open a page named by the key, and other keys call the matching KingMovieApp action.
 */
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
        if (activityClass != null) {
            Intent intent = new Intent(KingMovieApp.currentActivity, activityClass);
            // The key is cast to String, so entries given an activity class must have String keys.
            intent.putExtra("id", (String) menuEntry.getKey());
            KingMovieApp.currentActivity.startActivity(intent);
        } else if (!menuEntry.getKey().equals("setting") && !menuEntry.getKey().equals("vip")) {
            // Keys other than watch, ticket, trans, request and out do nothing here.
            if (menuEntry.getKey().equals("watch")) {
                KingMovieApp.openWatch();
            } else if (menuEntry.getKey().equals("ticket")) {
                KingMovieApp.openTicket();
            } else if (menuEntry.getKey().equals("trans")) {
                KingMovieApp.openTrans();
            } else if (menuEntry.getKey().equals("request")) {
                KingMovieApp.openRequest();
            } else if (menuEntry.getKey().equals("out")) {
                KingMovieApp.logout();
            }
        } else {
            KingMovieApp.openPage((String) menuEntry.getKey(), "");
        }
    }
}
