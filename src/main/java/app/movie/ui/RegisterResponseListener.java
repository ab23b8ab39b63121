/*
 * Reads the register reply. With status ok and error "true" the server message is shown and the
 * panel restored. With status ok otherwise a completion message is shown and the returned salt
 * goes to PageActivity.saveSalt. Any other status, or a JSON failure, hides the status and
 * restores the panel.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.PageActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener implements Response.Listener<String> {
    public final RegisterClickListener2 owner;

    public RegisterResponseListener(RegisterClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            String err = json.getString("error");
            String msg = json.getString("message");


            if (status.equals("ok")) {
                if (err.equals("true")) {
                    owner.status.setText(msg);
                    owner.panel.setAlpha(1f);
                } else {
                    // The panel stays dimmed on this path; only the message changes before
                    // saveSalt runs.
                    owner.status.setText("ثبت نام تکمیل شد. در حال انتقال ...");

                    String salt = json.getString("salt");
                    PageActivity.saveSalt(owner.activity, salt);
                }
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
