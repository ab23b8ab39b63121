package app.movie.ui;

import e.a.b.r;
import e.a.b.v;

/**
 * Ignores both the holder and the error; a failure has no visible effect.
 */
public class VerifyErrorListener implements r.a_2 {
    public VerifyErrorListener(RowAdapter.ViewHolder holder) {
    }

    @Override
    public void a(v error) {
    }
}
