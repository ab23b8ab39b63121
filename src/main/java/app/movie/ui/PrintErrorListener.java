package app.movie.ui;

import e.a.b.r;
import e.a.b.v;

public final class PrintErrorListener implements r.a_2 {
    @Override
    public void a(v err) {
        err.printStackTrace();
    }
}
