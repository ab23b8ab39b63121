package app.movie.ui;

import app.co.kingmovie.CategoryActivity;
import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The request of the category screen.
 */
public class CategoryRequest extends StringRequest {
    
    /** The category activity. */
    public final CategoryActivity categoryActivity;

    /**
     * Instantiates a new category request.
     *
     * @param categoryActivity the category activity
     * @param method the method
     * @param url the url
     * @param listener the listener
     * @param errorListener the error listener
     */
    public CategoryRequest(final CategoryActivity categoryActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The activity is kept so that getParams() reads the filters and page when the parameters are
        // built.
        this.categoryActivity = categoryActivity;
    }

    /**
     * Returns an empty map.
     *
     * @return the map
     */
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();

    }

    /**
     * Returns the category filters and page together with the device parameters.
     *
     * @return the map
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("way", categoryActivity.way);
        params.put("cast", categoryActivity.cast);
        params.put("genre", categoryActivity.genre);
        params.put("lang", categoryActivity.lang);
        params.put("age", categoryActivity.age);
        params.put("country", categoryActivity.country);
        params.put("from", categoryActivity.fromYear);
        params.put("to", categoryActivity.toYear);
        params.put("title", categoryActivity.title);
        params.put("score", categoryActivity.score);
        params.put("sort", categoryActivity.sort);
        params.put("double", categoryActivity.doubleFeature);
        // The page is sent as a decimal string, for example page 2 becomes "2".
        // CategoryResponseListener raises it after each ok response.
        params.put("page", ""+ categoryActivity.page);

        // Device parameters are put last, so a device key matching a filter name would replace
        // that filter.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
