/*
 * Click handler that opens the "vip" page only when KingMovieApp.userSalt is non-empty; otherwise
 * it shows the "loginRequired" popup with a fixed prompt. It mirrors the VIP item in
 * MenuClickListener2 but does not close the drawer.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class VipClickListener implements View.OnClickListener {


    public VipClickListener(DrawerActivity parent) {
    }

    @Override
    public void onClick(View v) {

        if (KingMovieApp.userSalt.equals("")) {
            KingMovieApp.showPopup("loginRequired", "\u0627\u06af\u0631 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f");
        } else {
            KingMovieApp.openPage("vip", "");
        }

    }

}
