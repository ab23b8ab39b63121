package app.movie.ui;

import app.co.kingmovie.BoxActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Error listener for the box screen request; errors are ignored.
 */
public class BoxErrorListener implements r.a_2 {
    
    /**
     * Instantiates a new box error listener.
     *
     * @param boxActivity the box activity
     */
    public BoxErrorListener(final BoxActivity boxActivity) {
        
    }

    /**
     * On error response.
     *
     * @param e the error
     */
    @Override
    public void a(v e) {

    }
}
