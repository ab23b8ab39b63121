/*
 * Dispatches taps on drawer menu items by view id. Home starts IndexActivity, and the two
 * latest-list items open a category with a "way" parameter. The other items show a popup by key or
 * open a page. The VIP, login and ticket items check KingMovieApp.userSalt first and show the
 * "loginRequired" popup when it is empty. Every item that shows a popup closes the drawer first;
 * the home, category and box-office items leave it open.
 */
package app.movie.ui;

import android.content.Intent;
import android.view.View;

import app.co.kingmovie.IndexActivity;
import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

import java.util.HashMap;

public class MenuClickListener2 implements View.OnClickListener {


    public final DrawerActivity activity;

    public MenuClickListener2(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A switch on R.id values needs them to be compile-time constants, which holds in an
        // application module but not in a library module. Ids not listed here do nothing.
        switch (v.getId()) {

            case R.id.menuHome:

                // The intent starts from KingMovieApp.currentActivity rather than the stored
                // activity, so this case relies on that static being set.
                Intent intent = new Intent(KingMovieApp.currentActivity, IndexActivity.class);
                KingMovieApp.currentActivity.startActivity(intent);
                break;

            case R.id.menuLastMovie:

                HashMap<String, String> movieParameters = new HashMap<String, String>();
                // The "way" value picks the list: "0" here and "1" in the next case. The second
                // openCategory argument is the title string.
                movieParameters.put("way", "0");
                KingMovieApp.openCategory(movieParameters, "\u0622\u062e\u0631\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0647\u0627");

                break;

            case R.id.menuLastSeries:

                HashMap<String, String> seriesParameters = new HashMap<String, String>();
                seriesParameters.put("way", "1");
                KingMovieApp.openCategory(seriesParameters, "\u0622\u062e\u0631\u06cc\u0646 \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627");

                break;

            case R.id.menuVip:

                // The drawer closes before the login check, so it closes in both branches.
                DrawerActivity.closeMenu(this.activity);
                // An empty userSalt sends the user to the login prompt. Any non-empty value
                // passes, with no further check here.
                if (KingMovieApp.userSalt.equals("")) {
                    KingMovieApp.showPopup("loginRequired", "\u0627\u06af\u0631 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                } else {
                    KingMovieApp.openPage("vip", "");
                }
                break;

            case R.id.menuLogin:

                DrawerActivity.closeMenu(this.activity);
                if (KingMovieApp.userSalt.equals("")) {
                    KingMovieApp.showPopup("loginRequired", "\u0627\u06af\u0631 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                } else {
                    // With a salt set, this item shows the "profile" popup with an empty message.
                    KingMovieApp.showPopup("profile", "");
                }
                break;

            case R.id.menuBest:

                DrawerActivity.closeMenu(this.activity);
                KingMovieApp.showPopup("listMenuTop", "\u0644\u0637\u0641\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                break;

            case R.id.menuAward:

                DrawerActivity.closeMenu(this.activity);
                KingMovieApp.showPopup("listMenuAward", "\u0644\u0637\u0641\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                break;

            case R.id.menuBoxOffice:

                // Box office opens without closing the drawer and without a login check.
                KingMovieApp.openBox();
                break;

            case R.id.menuTicket:

                DrawerActivity.closeMenu(this.activity);
                // This condition is inverted compared with the VIP and login cases, but the
                // outcome is the same: tickets open only when userSalt is non-empty.
                if (!KingMovieApp.userSalt.equals("")) {
                    KingMovieApp.openTicket();
                } else {
                    KingMovieApp.showPopup("loginRequired", "\u0627\u06af\u0631 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                }

                break;

        }

    }

}
