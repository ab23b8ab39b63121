/*
 * On a network error for the link request, hides the owner's status text and returns its panel to
 * full opacity, so the form can be used again.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LinkErrorListener implements Response.ErrorListener {
    public final LinkClickListener2 owner;

    public LinkErrorListener(LinkClickListener2 owner) {
        this.owner = owner;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        owner.status.setVisibility(View.INVISIBLE);
        owner.panel.setAlpha(1f);
    }
}
