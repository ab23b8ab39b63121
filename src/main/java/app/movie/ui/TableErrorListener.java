package app.movie.ui;

import app.co.kingmovie.TableActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Error listener for the table screen request; errors are ignored.
 */
public class TableErrorListener implements r.a_2 {

    /**
     * Instantiates a new table error listener.
     *
     * @param tableActivity the table activity
     */
    public TableErrorListener(final TableActivity tableActivity) {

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
