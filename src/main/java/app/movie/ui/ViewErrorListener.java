package app.movie.ui;

import app.co.kingmovie.ViewActivity;

import e.a.b.r;
import e.a.b.v;

public class ViewErrorListener implements r.a_2 {


    public ViewErrorListener(ViewActivity activity) {
    }

    /**
     * Failures are ignored; the loading indicator stays as it was.
     */
    @Override
    public void a(v error) {
    }

}
