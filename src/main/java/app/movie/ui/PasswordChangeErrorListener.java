/*
 * Volley error handler for a password change. It hides the status text and sets the form back to
 * full opacity, undoing what ChangePasswordClickListener set before sending.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PasswordChangeErrorListener implements Response.ErrorListener {

    public final ChangePasswordClickListener holder;

    public PasswordChangeErrorListener(ChangePasswordClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.layout.setAlpha(1);
    }

}
