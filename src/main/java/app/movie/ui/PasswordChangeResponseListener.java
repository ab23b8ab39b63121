/*
 * Parses the JSON reply to a password change and restores the form. The reply must hold string
 * keys "status", "error" and "message". On status "ok", the server message replaces the status
 * text and both fields are cleared. Any other status, or a JSONException, hides the status text.
 * All three paths set the form's alpha back to 1.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordChangeResponseListener implements Response.Listener<String> {

    public final ChangePasswordClickListener holder;
    public final EditText passwordField;
    public final EditText repasswordField;

    public PasswordChangeResponseListener(ChangePasswordClickListener holder, EditText passwordField, EditText repasswordField) {
        this.holder = holder;
        this.passwordField = passwordField;
        this.repasswordField = repasswordField;
    }

    @Override
    public void onResponse(String response)
    {
        try {
            JSONObject mainObject = new JSONObject(response);
            // getString throws if any of the three keys is missing, so a reply without "error"
            // ends in the catch block.
            String status = mainObject.getString("status");
            String error = mainObject.getString("error");
            String message = mainObject.getString("message");
            if(status.equals("ok")){
                // The status text stays visible, now showing the server's message instead of the
                // waiting text.
                holder.statusText.setText(message);
                holder.layout.setAlpha(1);
                this.passwordField.setText("");
                this.repasswordField.setText("");
            }else{
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.layout.setAlpha(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.layout.setAlpha(1);
        }
    }

}
