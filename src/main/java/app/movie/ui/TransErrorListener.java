package app.movie.ui;

import app.co.kingmovie.TransActivity;

import e.a.b.r;
import e.a.b.v;

public class TransErrorListener implements r.a_2 {


    public TransErrorListener(TransActivity trans) {
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void a(v error) {
    }

}
