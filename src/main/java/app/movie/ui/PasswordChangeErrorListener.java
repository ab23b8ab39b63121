package app.movie.ui;

import android.view.View;

import e.a.b.r;
import e.a.b.v;

public class PasswordChangeErrorListener implements r.a_2 {

    public final ChangePasswordClickListener holder;

    public PasswordChangeErrorListener(ChangePasswordClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(v error) {
        // On failure, hides the status text and restores the full opacity that was lowered to 0.2
        // on submit.
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.layout.setAlpha(1);
    }

}
