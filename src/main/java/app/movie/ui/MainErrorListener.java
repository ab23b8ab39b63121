package app.movie.ui;

import app.co.kingmovie.MainActivity;

import e.a.b.r;
import e.a.b.v;

public class MainErrorListener implements r.a_2 {

    public final MainActivity activity;

    public MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(v error) {
        // Any request failure starts another domain check, the same as a non-yes reply.
        MainActivity.recheckDomain(this.activity);
    }

}
