package app.movie.ui;

import app.co.kingmovie.MainActivity;

import e.a.b.r;
import e.a.b.v;

public class MainSilentErrorListener implements r.a_2 {


    public MainSilentErrorListener(MainActivity activity) {
    }

    /**
     * Unlike MainErrorListener, a failure here does nothing and triggers no domain recheck.
     */
    @Override
    public void a(v error) {
    }

}
