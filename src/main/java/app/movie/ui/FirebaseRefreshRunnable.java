package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MyFirebaseMessagingService;

/**
 * Runnable that reloads the VIP panel.
 */
public class FirebaseRefreshRunnable implements Runnable {
    
    /**
     * Instantiates a new firebase refresh runnable.
     *
     * @param myFirebaseMessagingService the my firebase messaging service
     */
    public FirebaseRefreshRunnable(final MyFirebaseMessagingService myFirebaseMessagingService) {
        
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // The service passed to the constructor is not kept. run only calls loadVipPanel.
        KingMovieApp.loadVipPanel();
    }
}
