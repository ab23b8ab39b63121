package app.movie.ui;

import android.view.View;

import e.a.b.r;
import e.a.b.v;

public class LinkErrorListener implements r.a_2 {
    public final LinkClickListener2 owner;

    public LinkErrorListener(LinkClickListener2 owner) {
        this.owner = owner;
    }


    /**
     * Same reset as the failure branch of LinkSubmitListener: hide status, restore panel.
     */
    @Override
    public void a(v error) {
        owner.status.setVisibility(View.INVISIBLE);
        owner.panel.setAlpha(1f);
    }
}
