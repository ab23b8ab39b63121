package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

/**
 * Click listener that opens the VIP page, asking for a login first.
 */
public class MovieVipClickListener implements View.OnClickListener {

    /**
     * Instantiates a new movie vip click listener.
     *
     * @param movieActivity the movie activity
     */
    public MovieVipClickListener(MovieActivity movieActivity) {

    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // An empty userSalt shows the loginRequired popup. The vip page opens only for a non-empty
        // salt.
        if(KingMovieApp.userSalt.equals("")){
            KingMovieApp.showPopup("loginRequired","");
        }else{
            KingMovieApp.openPage("vip", "");
        }
    }
}
