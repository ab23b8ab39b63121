package app.media.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue of the app, made on the application context so no activity is kept.
 */
public final class RequestQueues {
    private static RequestQueues instance;
    private final RequestQueue queue;

    private RequestQueues(Context context) {
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueues getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueues(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        queue.add(request);
    }
}
