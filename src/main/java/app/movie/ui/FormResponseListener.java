/*
 * Parses the JSON reply to a form submission and restores the form. On status "ok" it shows the
 * server's message and clears both input fields. On any other status, or if parsing fails, it
 * hides the message instead.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FormResponseListener implements Response.Listener<String> {
    public final SubmitClickListener form;

    public FormResponseListener(SubmitClickListener form) {
        this.form = form;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // All three keys are read with getString, so a reply without error or message throws
            // JSONException and takes the catch path even when status is ok.
            String status = result.getString("status");
            String error = result.getString("error");
            String message = result.getString("message");
            if (status.equals("ok")) {
                // The message view stays visible on success, now showing the server text in place
                // of the wait message.
                form.messageView.setText(message);
                form.layout.setAlpha(1f);
                form.titleField.setText("");
                form.textField.setText("");
            } else {
                form.messageView.setVisibility(View.INVISIBLE);
                form.layout.setAlpha(1f);
            }
        } catch (JSONException e) {e.printStackTrace(); form.messageView.setVisibility(View.INVISIBLE); form.layout.setAlpha(1f);}
    }
}
