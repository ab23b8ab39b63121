/*
 * Parses a verification reply that must contain status, error and message keys, and also code when
 * status is ok. No value is stored, and the view holder argument is dropped.
 */
package app.movie.ui;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResponseListener implements Response.Listener<String> {
    public VerifyResponseListener(RowAdapter.ViewHolder holder) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            String status  = result.getString("status");
            String error   = result.getString("error");
            result.getString("message");
            if (status.equals("ok")) {
                // A missing code on the ok path throws, and the exception is only printed.
                result.getString("code");
                error.equals("true");
            }
        } catch (JSONException e) {e.printStackTrace();}
    }
}
