package app.movie.ui;

import e.a.b.r;

/**
 * Ignores the reply, for requests whose response is not used.
 */
public final class EmptyResponseListener implements r.b_2 {
    @Override
    public void a(Object response) {

    }
}
