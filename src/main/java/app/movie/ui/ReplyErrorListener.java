/*
 * Volley error handler for a reply submission. It hides the status text and resets the form's
 * opacity to 1, undoing ReplySubmitClickListener's busy state.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ReplyErrorListener implements Response.ErrorListener {

    public final ReplySubmitClickListener holder;

    public ReplyErrorListener(ReplySubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.layout.setAlpha(1);
    }

}
