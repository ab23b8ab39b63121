/*
 * On a network error for registration, hides the owner's status text and restores the panel to
 * full opacity so the form can be sent again.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterClickListener2 owner;

    public RegisterErrorListener(RegisterClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.status.setVisibility(View.INVISIBLE);
        owner.panel.setAlpha(1f);
    }
}
