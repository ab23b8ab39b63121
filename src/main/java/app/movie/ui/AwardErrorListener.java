package app.movie.ui;

import app.co.kingmovie.AwardActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Does nothing on error, so the screen keeps whatever state it had.
 */
public class AwardErrorListener implements r.a_2 {
    public AwardErrorListener(AwardActivity awardActivity) {
    }

    @Override
    public void a(v error) {
    }
}
