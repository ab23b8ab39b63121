package app.movie.ui;

import app.co.kingmovie.CategoryActivity;

import e.a.b.r;
import e.a.b.v;

/**
 * Error listener for the category screen request; errors are ignored.
 */
public class CategoryErrorListener implements r.a_2 {
    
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
    public void a(v e) {

    }
}
