/*
 * Handles a failed form submission by hiding the wait message and bringing the form back to full
 * opacity, undoing what SubmitClickListener.onClick set before sending.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FormErrorListener implements Response.ErrorListener {
    /**
     * The form whose message view and layout are reset when the request fails.
     */
    public final SubmitClickListener form;

    public FormErrorListener(SubmitClickListener form) {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        form.messageView.setVisibility(View.INVISIBLE);
        form.layout.setAlpha(1f);
    }
}
