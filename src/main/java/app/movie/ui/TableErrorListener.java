package app.movie.ui;

import app.co.kingmovie.TableActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the table screen request; errors are ignored.
 */
public class TableErrorListener implements Response.ErrorListener {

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
    public void onErrorResponse(VolleyError e) {

    }
}
