package app.movie.ui;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.TableActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The request of the table screen.
 */
public class TableRequest extends StringRequest {
    
    /** The table activity. */
    public final TableActivity tableActivity;

    /**
     * Instantiates a new table request.
     *
     * @param tableActivity the table activity
     * @param method the method
     * @param url the url
     * @param listener the listener
     * @param errorListener the error listener
     */
    public TableRequest(final TableActivity tableActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The activity is kept so that getParams() reads itemId when the parameters are built, not
        // when the request is created.
        this.tableActivity = tableActivity;
        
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
     * Returns the selected table id together with the device parameters.
     *
     * @return the map
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // TableWeekResponseListener sets itemId from the tab marked selected, and the value is
        // read at call time.
        params.put("table", tableActivity.itemId);
        // Device parameters are put after "table", so a device key of the same name would replace
        // it.
        KingMovieApp.fillDeviceParams(params);
        return params;
    }
}
