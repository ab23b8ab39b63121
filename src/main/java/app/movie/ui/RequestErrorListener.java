package app.movie.ui;

import app.co.kingmovie.RequestActivity;

import e.a.b.r;
import e.a.b.v;

public class RequestErrorListener implements r.a_2 {
    public RequestErrorListener(RequestActivity activity) {
    }

    @Override
    public void a(v error) {

    }
}
