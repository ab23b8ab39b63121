/*
 * Click handler that shows one of two popups. When KingMovieApp.userSalt is empty, it shows
 * "loginRequired" with a fixed prompt; otherwise it shows "profile" with an empty message. This
 * mirrors the login item in MenuClickListener2 but leaves the drawer open.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;

public class ProfileClickListener implements View.OnClickListener {


    public ProfileClickListener(DrawerActivity parent) {
    }

    @Override
    public void onClick(View v) {
        // warning starts empty, so the profile branch passes "" as the message.
        String warning = "";
        String key;
        if(KingMovieApp.userSalt.equals("")){
            warning = "\u0627\u06af\u0631 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f";
            key = "loginRequired";
        }else{
            key = "profile";
        }
        KingMovieApp.showPopup(key, warning);
    }

}
