/*
 * Reports the reply to a request started by ForgetClickListener, through that listener's status
 * and panel. With status ok the message is shown, the panel restored and the reply field cleared;
 * any other status, or bad JSON, hides the status and restores the panel.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyResponseListener2 implements Response.Listener<String> {
    public final EditText reply;
    public final ForgetClickListener owner;

    public ReplyResponseListener2(ForgetClickListener owner, EditText reply) {
        this.owner = owner;
        this.reply = reply;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // error is read only so that its absence raises JSONException; its value does not
            // affect the branch.
            json.getString("error");
            String msg = json.getString("message");

            if (status.equals("ok")) {
                owner.status.setText(msg);
                owner.panel.setAlpha(1f);
                reply.setText("");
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
