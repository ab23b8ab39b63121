package app.movie.ui;

import app.co.kingmovie.CategoryActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the category screen request; errors are ignored.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    
    /**
     * Instantiates a new category error listener.
     *
     * @param categoryActivity the category activity
     */
    public CategoryErrorListener(final CategoryActivity categoryActivity) {
        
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
