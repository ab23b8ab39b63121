package app.movie.ui;

import android.view.View;

import e.a.b.r;
import e.a.b.v;

public class RegisterErrorListener implements r.a_2 {
    public final RegisterClickListener2 owner;

    public RegisterErrorListener(RegisterClickListener2 owner) {
        this.owner = owner;
    }

    /**
     * Same reset as the failure branches of RegisterResponseListener: hide status, restore panel.
     */
    @Override
    public void a(v error) {
        owner.status.setVisibility(View.INVISIBLE);
        owner.panel.setAlpha(1f);
    }
}
