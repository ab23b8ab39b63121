/*
 * Reports the outcome of the link submission on the owner's status text. With status ok the server
 * message is shown, the panel restored and the link field cleared. Any other status, or a reply
 * that is not valid JSON or lacks a key, hides the status and restores the panel.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkSubmitListener implements Response.Listener<String> {
    public final EditText link;
    public final LinkClickListener2 owner;

    public LinkSubmitListener(LinkClickListener2 owner, EditText link) {
        this.owner = owner;
        this.link = link;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // The error value is read only so that a missing key raises JSONException; its content
            // does not change the outcome.
            json.getString("error");
            String msg = json.getString("message");

            if (status.equals("ok")) {
                owner.status.setText(msg);
                owner.panel.setAlpha(1f);
                link.setText("");
            } else {
                owner.status.setVisibility(View.INVISIBLE);
                owner.panel.setAlpha(1f);
            }
        } catch (JSONException jex) {
            jex.printStackTrace();
            owner.status.setVisibility(View.INVISIBLE);
            owner.panel.setAlpha(1f);
        }
    }
}
