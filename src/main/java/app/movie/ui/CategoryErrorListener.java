package app.movie.ui;

import app.co.kingmovie.CategoryActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the category screen request: a failed page clears pageRequested, so a later scroll asks for it again.
 */
public class CategoryErrorListener implements Response.ErrorListener {

    /** The category activity. */
    public final CategoryActivity categoryActivity;
    
    /**
     * Instantiates a new category error listener.
     *
     * @param categoryActivity the category activity
     */
    public CategoryErrorListener(final CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    /**
     * On error response.
     *
     * @param e the error
     */
    @Override
    public void onErrorResponse(VolleyError e) {
        categoryActivity.pageRequested = false;
    }
}
