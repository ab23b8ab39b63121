/*
 * Parses the JSON reply to a reply submission and restores the form held by
 * ReplySubmitClickListener. On status "ok", it shows the server message and clears the input. Any
 * other status, or JSON that is invalid or missing keys, hides the status text. Every path resets
 * the form's alpha to 1.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyResponseListener implements Response.Listener<String> {

    public final ReplySubmitClickListener holder;

    public ReplyResponseListener(ReplySubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response)
    {
        try {
            JSONObject mainObject = new JSONObject(response);
            // All three keys are read with getString, so a reply missing any of them goes to the
            // catch block.
            String status = mainObject.getString("status");
            String error = mainObject.getString("error");
            String message = mainObject.getString("message");
            if(status.equals("ok")){
            holder.statusText.setText(message);
            holder.layout.setAlpha(1);
            holder.input.setText("");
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
